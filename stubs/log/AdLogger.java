// Stand-in for the ad SDK's logger (obfuscated internal): writes to the Android log.
package log;

import android.util.Log;

public final class AdLogger {
    public static void error(String message) {
        Log.e("Ads", message);
    }
}
