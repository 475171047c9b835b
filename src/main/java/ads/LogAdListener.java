/*
 * Ad log listener that ignores every event it receives.
 */
package ads;

import adlog.AdLogEvent;
import adlog.AdLogListener;

public class LogAdListener implements AdLogListener {
    @Override
    public void onAdLog(AdLogEvent event) {
    }
}
