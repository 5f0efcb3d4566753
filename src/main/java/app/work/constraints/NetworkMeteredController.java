/*
 * A WorkManager constraint controller for work whose required network type is METERED, fed by the
 * shared network state tracker. isConstrained holds the work back unless the network is connected
 * and, on API 26 and later, also metered.
 */
package app.work.constraints;

import android.content.Context;
import android.os.Build;

import androidx.work.impl.model.WorkSpec;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import androidx.work.Logger;
import androidx.work.NetworkType;

import androidx.work.impl.constraints.NetworkState;

import androidx.work.impl.constraints.trackers.NetworkStateTracker;
import androidx.work.impl.constraints.trackers.Trackers;

public final class NetworkMeteredController extends ConstraintController<NetworkState> {

    public static final String TAG = Logger.tagWithPrefix("NetworkMeteredCtrlr");

    public NetworkMeteredController(Context context, TaskExecutor taskExecutor) {
        super((NetworkStateTracker) Trackers.getInstance(context, taskExecutor).getNetworkStateTracker());
    }

    @Override
    public final boolean matchesState(WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.METERED;
    }

    @Override
    public final boolean isConstrained(Object _state) {
        NetworkState state = (NetworkState) _state;
        if (Build.VERSION.SDK_INT < 26) {
            // Before API 26 the metered flag is not checked, so any connection satisfies the
            // constraint, and each check logs this warning.
            Logger.get().warning(TAG, "Metered network constraint is not supported before API 26, only checking for connected state.");
            return !state.isConnected();
        }
        return !(state.isConnected() && state.isMetered());
    }
}
