/*
 * A WorkManager constraint controller for work that needs NetworkType.CONNECTED, fed by the shared
 * network state tracker. From API 26 the network must also be validated; on older versions a
 * connection alone is enough.
 */
package app.work.constraints;

import android.content.Context;
import android.os.Build;

import androidx.work.impl.model.WorkSpec;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import androidx.work.NetworkType;

import androidx.work.impl.constraints.NetworkState;

import androidx.work.impl.constraints.trackers.NetworkStateTracker;
import androidx.work.impl.constraints.trackers.Trackers;

public final class NetworkConnectedController extends ConstraintController<NetworkState> {

    public NetworkConnectedController(Context context, TaskExecutor taskExecutor) {
        super((NetworkStateTracker) Trackers.getInstance(context, taskExecutor).getNetworkStateTracker());
    }

    @Override
    public final boolean matchesState(WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.CONNECTED;
    }

    @Override
    public final boolean isConstrained(Object _state) {
        NetworkState state = (NetworkState) _state;
        if (Build.VERSION.SDK_INT >= 26) {
            // Constrained when either check fails; for example, a connected but unvalidated
            // network keeps the work waiting.
            return !(state.isConnected() && state.isValidated());
        }
        return !state.isConnected();
    }
}
