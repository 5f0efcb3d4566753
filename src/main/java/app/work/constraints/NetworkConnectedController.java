package app.work.constraints;

import android.content.Context;
import android.os.Build;

import model.WorkSpec;

import executor.TaskExecutor;

import work.NetworkType;

import network.NetworkState;

import trackers.NetworkStateTracker;
import trackers.Trackers;

/**
 * Constraint controller for work whose required network type is CONNECTED.
 */
public final class NetworkConnectedController extends ConstraintController<NetworkState> {

    public NetworkConnectedController(Context context, TaskExecutor taskExecutor) {
        super((NetworkStateTracker) Trackers.getInstance(context, taskExecutor).networkStateTracker);
    }

    @Override
    public final boolean matchesState(WorkSpec workSpec) {
        return workSpec.constraints.requiredNetworkType == NetworkType.CONNECTED;
    }

    @Override
    public final boolean isNetworkAllowed(Object _state) {
        NetworkState state = (NetworkState) _state;
        // The result is true when the state fails the requirement. From API 26 the network must
        // also be validated; below that, being connected is enough.
        if (Build.VERSION.SDK_INT >= 26) {
            return !(state.isConnected && state.isValidated);
        }
        return !state.isConnected;
    }
}
