// Stand-in for a library internal (compile-only): connection failure listener.
package connection;

import com.google.android.gms.common.ConnectionResult;

public interface FailureListener {
    void onConnectionFailed(ConnectionResult result);
}
