// Stand-in for the ad SDK's logger (outside code no registry here serves).
package internal;

import android.util.Log;

public final class AdLog {
    public static void info(String message) {
        Log.i("Ads", message);
    }
}
