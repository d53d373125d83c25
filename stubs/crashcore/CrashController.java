// Stand-in for the Crashlytics controller: records log lines in memory on its own worker thread.
package crashcore;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CrashController {
    public final ExecutorService worker = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "crash-worker");
        thread.setDaemon(true);
        return thread;
    });
    private final List<String> lines = new ArrayList<>();

    // Each line reads "<elapsed ms> <message>".
    public synchronized void record(long elapsedMs, String message) {
        lines.add(elapsedMs + " " + message);
    }

    public synchronized List<String> lines() {
        return new ArrayList<>(lines);
    }
}
