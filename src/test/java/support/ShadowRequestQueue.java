/*
 * Replaces Volley's queue under Robolectric: start does nothing, and add only appends to a static
 * list that nothing here clears. reply and fail act on the newest entry.
 */
package support;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonRequest;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps every request the app queues instead of sending it, so a test can hand the reply or the
 * error to the listeners the app registered. Nothing reaches the network.
 */
@Implements(RequestQueue.class)
public class ShadowRequestQueue {
    public static final List<Request<?>> requests = new ArrayList<>();

    @Implementation
    protected void start() {
    }

    @Implementation
    protected <T> Request<T> add(Request<T> request) {
        requests.add(request);
        return request;
    }

    public static Request<?> last() {
        // Throws IndexOutOfBoundsException when nothing has been queued.
        return requests.get(requests.size() - 1);
    }

    /** Hands a reply to the success listener of the last queued request. */
    public static void reply(Object response) throws Exception {
        // deliverResponse is protected, hence the reflection; the last request must be a
        // JsonRequest and the response must be of its type, or invoke throws.
        Method deliver = JsonRequest.class.getDeclaredMethod("deliverResponse", Object.class);
        deliver.setAccessible(true);
        deliver.invoke(last(), response);
    }

    public static void fail(VolleyError error) {
        last().deliverError(error);
    }
}
