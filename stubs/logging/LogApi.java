// Stand-in for a library internal (compile-only): logging API.
package logging;

import com.google.android.gms.common.api.Api;

public class LogApi {
    public static Api<Api.ApiOptions.NoOptions> api;
}
