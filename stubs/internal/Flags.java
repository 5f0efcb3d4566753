// Stand-in for the ad SDK's flag set (outside code no registry here serves): background loading is off.
package internal;

import android.content.Context;

public final class Flags {
    public static final Flag backgroundLoadFlag = new Flag(false);

    public static void initialize(Context context) {
    }
}
