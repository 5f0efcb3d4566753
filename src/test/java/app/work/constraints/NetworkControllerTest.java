/*
 * Checks which WorkSpecs each network constraint controller tracks and when it reports a network
 * state as constraining, with isConstrained true meaning the work must wait. The state helper's
 * four flags are, in order, connected, validated, metered and not roaming. Each controller gets
 * the application context and one task executor backed by a single-thread executor.
 */
package app.work.constraints;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class NetworkControllerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * One executor instance is shared by every controller built in a test.
     */
    private final WorkManagerTaskExecutor executor =
            new WorkManagerTaskExecutor(Executors.newSingleThreadExecutor());

    /**
     * Builds a spec whose only constraint is the required network type, so matchesState depends on
     * that type alone.
     */
    private static WorkSpec work(NetworkType type) {
        WorkSpec spec = new WorkSpec("id", "Worker");
        spec.constraints = new Constraints.Builder().setRequiredNetworkType(type).build();
        return spec;
    }

    private static NetworkState state(boolean connected, boolean validated, boolean metered, boolean notRoaming) {
        return new NetworkState(connected, validated, metered, notRoaming);
    }

    @Test
    public void connectedNeedsAValidatedNetwork() {
        NetworkConnectedController controller = new NetworkConnectedController(context, executor);
        assertTrue(controller.matchesState(work(NetworkType.CONNECTED)));
        assertFalse(controller.matchesState(work(NetworkType.METERED)));
        // Connected and validated frees the work; losing either flag constrains it.
        assertFalse(controller.isConstrained(state(true, true, false, true)));
        assertTrue(controller.isConstrained(state(true, false, false, true)));
        assertTrue(controller.isConstrained(state(false, false, false, true)));
    }

    @Test
    public void meteredRoamingAndUnmeteredReadTheirFlags() {
        NetworkMeteredController metered = new NetworkMeteredController(context, executor);
        // The metered controller frees work only when the metered flag is set and constrains it
        // when the flag is clear.
        assertFalse(metered.isConstrained(state(true, true, true, true)));
        assertTrue(metered.isConstrained(state(true, true, false, true)));

        NetworkNotRoamingController notRoaming = new NetworkNotRoamingController(context, executor);
        assertTrue(notRoaming.matchesState(work(NetworkType.NOT_ROAMING)));
        assertFalse(notRoaming.isConstrained(state(true, true, false, true)));
        // Only the fourth flag matters here: clearing it, which means roaming, constrains the
        // work.
        assertTrue(notRoaming.isConstrained(state(true, true, false, false)));

        NetworkUnmeteredController unmetered = new NetworkUnmeteredController(context, executor);
        assertTrue(unmetered.matchesState(work(NetworkType.TEMPORARILY_UNMETERED)));
        // Unmetered but roaming still frees the work, since this controller checks only the
        // metered flag and connectivity.
        assertFalse(unmetered.isConstrained(state(true, true, false, false)));
        assertTrue(unmetered.isConstrained(state(true, true, true, true)));
        assertTrue(unmetered.isConstrained(state(false, false, false, true)));
    }
}
