// Stand-in for WorkManager 2.7's androidx.work.impl.constraints.controllers.ConstraintController: the
// real one's constructor and abstract methods are package-private, so app.work.constraints cannot
// extend it. Holds the tracker and declares the two checks the controllers implement.
package app.work.constraints;

import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.model.WorkSpec;

public abstract class ConstraintController<T> {
    public final ConstraintTracker<T> tracker;

    public ConstraintController(ConstraintTracker<T> tracker) {
        this.tracker = tracker;
    }

    /** True when the work spec asks for this controller's constraint. */
    public abstract boolean matchesState(WorkSpec workSpec);

    /** True when the tracked state fails the constraint. */
    public abstract boolean isConstrained(Object state);
}
