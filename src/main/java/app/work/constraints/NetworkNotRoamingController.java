/*
 * A WorkManager constraint controller for work whose required network type is NOT_ROAMING, fed by
 * the shared network state tracker. isConstrained holds the work back unless the network is
 * connected and, on API 24 and later, also not roaming.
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

public final class NetworkNotRoamingController extends ConstraintController<NetworkState> {

    public static final String TAG = Logger.tagWithPrefix("NetworkNotRoamingCtrlr");

    public NetworkNotRoamingController(Context context, TaskExecutor taskExecutor) {
        super((NetworkStateTracker) Trackers.getInstance(context, taskExecutor).getNetworkStateTracker());
    }

    @Override
    public final boolean matchesState(WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.NOT_ROAMING;
    }

    @Override
    public final boolean isConstrained(Object _state) {
        NetworkState state = (NetworkState) _state;
        if (Build.VERSION.SDK_INT < 24) {
            Logger.get().warning(TAG, "Not-roaming network constraint is not supported before API 24, only checking for connected state.");
            // Before API 24 roaming is not checked, so any connection satisfies the constraint,
            // and each check logs this warning.
            return !state.isConnected();
        }
        return !(state.isConnected() && state.isNotRoaming());
    }
}
