// Stand-in for a library internal (compile-only): connection callbacks.
package connection;

import android.os.Bundle;

public interface ConnectionCallbacks {
    void onConnected(Bundle bundle);

    void onConnectionSuspended(int reason, boolean received);
}
