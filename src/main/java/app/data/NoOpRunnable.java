package app.data;

import io.reactivex.rxjava3.functions.Action;

/**
 * Its run does nothing; insertToLokal hands it over as the task.
 */
public final class NoOpRunnable implements Action {
    @Override
    public void run() {
    }
}
