// Stand-in for the Crashlytics task that writes one log line on the controller's worker.
package crashcore;

public final class LogMessageTask implements Runnable {
    private final CrashController controller;
    private final long elapsedMs;
    private final String message;

    public LogMessageTask(CrashController controller, long elapsedMs, String message) {
        this.controller = controller;
        this.elapsedMs = elapsedMs;
        this.message = message;
    }

    @Override
    public void run() {
        controller.record(elapsedMs, message);
    }
}
