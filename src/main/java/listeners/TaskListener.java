package listeners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import timber.log.Timber;

/**
 * Listeners of the in-app review flow: kind 27 logs its completion, kind 28 its failure.
 */
public final class TaskListener implements OnCompleteListener, OnFailureListener {
    public final int kind;

    public TaskListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        if (Timber.treeCount() > 0) {
            Timber.d("review flow completed");
        }
    }

    @Override
    public void onFailure(Exception e) {
        Timber.e(e);
    }
}
