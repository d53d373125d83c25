// Stand-in for the Crashlytics core: its start time and the controller that records log lines.
package crashcore;

public final class CrashCore {
    public final long startTime = System.currentTimeMillis();
    public final CrashController controller = new CrashController();
}
