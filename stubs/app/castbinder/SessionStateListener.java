// Stand-in for a library internal (compile-only): cast session state listener.
package app.castbinder;

import android.content.SharedPreferences;
import android.os.Bundle;
import binder.Driver;

public class SessionStateListener extends Driver {
    public SessionStateListener(SharedPreferences prefs, SessionLogger logger, Bundle extras, String packageName) {
    }
}
