// Stand-in for the ad SDK's background executors (outside code no registry here serves).
package internal;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class BackgroundExecutors {
    public static final Executor executor = Executors.newSingleThreadExecutor();
}
