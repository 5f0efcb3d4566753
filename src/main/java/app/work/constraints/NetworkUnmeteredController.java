/*
 * A WorkManager constraint controller for work that needs an unmetered network, which also covers
 * TEMPORARILY_UNMETERED from API 30. The work is held back while the device is offline or the
 * network is metered, with no API-level branch.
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

public final class NetworkUnmeteredController extends ConstraintController<NetworkState> {

    public NetworkUnmeteredController(Context context, TaskExecutor taskExecutor) {
        super((NetworkStateTracker) Trackers.getInstance(context, taskExecutor).getNetworkStateTracker());
    }

    @Override
    public final boolean matchesState(WorkSpec workSpec) {
        NetworkType type = workSpec.constraints.getRequiredNetworkType();
        // Below API 30, work that requests TEMPORARILY_UNMETERED is not matched by this
        // controller.
        return type == NetworkType.UNMETERED ||
                (Build.VERSION.SDK_INT >= 30 && type == NetworkType.TEMPORARILY_UNMETERED);
    }

    @Override
    public final boolean isConstrained(Object _state) {
        NetworkState state = (NetworkState) _state;
        return !state.isConnected() || state.isMetered();
    }
}
