/*
 * When run, performs one timeout action on its target. The type given at construction chooses the
 * action, and the target is cast to what that action expects.
 */
package app.ads.component;

import android.os.RemoteException;
import android.util.Log;

import logging.ClientCallback;

public final class SignalTimeoutTask implements Runnable {

    public final int type;
    public final Object target;

    public SignalTimeoutTask(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        // Type 0 fails a pending signal request; any other type completes the callback with a disabled log sink.
        switch (type) {
            case 0:
                SignalRequest signal = (SignalRequest) target;
                // Failing while holding the request's monitor makes this step exclusive with other
                // code synchronized on the same request. A RemoteException from fail is ignored,
                // so the task ends normally.
                synchronized (signal) {
                    try {
                        signal.fail("Signal collection timeout.");
                    } catch (RemoteException remoteException) {
                    }
                }
                return;
            default:
                ClientCallback callback = (ClientCallback) target;
                DisabledLogSink listener = new DisabledLogSink();
                Log.d("GASS", "Clearcut logging disabled");
                callback.complete(new LogClient(listener));
                return;
        }
    }
}
