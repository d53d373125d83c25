package app.photo2;

import wa.a_2;

/**
 * Its run does nothing; insertToLokal hands it over as the task.
 */
public final class NoOpRunnable implements a_2 {
    @Override
    public void run() {
    }
}
