package app.work.constraints;

import android.content.Context;
import android.os.Build;

import model.WorkSpec;

import executor.TaskExecutor;

import work.NetworkType;

import network.NetworkState;

import trackers.NetworkStateTracker;
import trackers.Trackers;

public final class NetworkUnmeteredController extends ConstraintController<NetworkState> {

    public NetworkUnmeteredController(Context context, TaskExecutor taskExecutor) {
        super((NetworkStateTracker) Trackers.getInstance(context, taskExecutor).networkStateTracker);
    }

    @Override
    public final boolean matchesState(WorkSpec workSpec) {
        NetworkType type = workSpec.constraints.requiredNetworkType;
        // TEMPORARILY_UNMETERED work is matched here only from API 30. Below that, this controller
        // does not track it.
        return type == NetworkType.UNMETERED ||
                (Build.VERSION.SDK_INT >= 30 && type == NetworkType.TEMPORARILY_UNMETERED);
    }

    @Override
    public final boolean isNetworkAllowed(Object _state) {
        NetworkState state = (NetworkState) _state;
        // True when disconnected or metered, which means the unmetered requirement is not met.
        return !state.isConnected || state.isMetered;
    }
}
