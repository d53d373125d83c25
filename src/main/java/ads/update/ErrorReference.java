/*
 * Function reference to PhotoViewModel.onError, usable wherever a one-argument function taking a
 * Throwable is expected. On each call it rejects a null Throwable and logs the error's localized
 * message at error level through Timber. The receiver kept by FunctionReferenceImpl is the view
 * model whose onError is referenced, and the name and descriptor strings passed to super are what
 * Kotlin reflection reports for this reference.
 */
package ads.update;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;

public final class ErrorReference extends FunctionReferenceImpl implements Function1 {
    public final int mode;

    public ErrorReference(Object receiver, int mode) {
        // Arity 1 matches the single Throwable parameter named in the descriptor.
        super(1, receiver, PhotoViewModel.class, "onError", "onError(Ljava/lang/Throwable;)V", 0);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object value) {
        // The receiver is cast to PhotoViewModel below, so it must be one or the cast throws
        // ClassCastException.
        // All four paths do the same work: check the Throwable, then log its localized message
        // only when Timber.treeCount() is positive. Mode changes nothing observable.
        switch (mode) {
            case 0:
                Throwable error = (Throwable) value;
                switch (mode) {
                    case 0:
                        // A null value throws here before any logging; a null receiver then fails
                        // at getClass on the next line with NullPointerException.
                        Intrinsics.checkNotNullParameter(error, "p0");
                        ((PhotoViewModel) receiver).getClass();
                        if (Timber.treeCount() > 0) {
                            // An error built without a message is logged as "null".
                            String localizedMessage = String.valueOf(error.getLocalizedMessage());
                            // String.valueOf never returns null, so this check always passes.
                            Intrinsics.checkNotNullExpressionValue(localizedMessage, "getLocalizedMessage(...)");
                            Timber.e(localizedMessage);
                            break;
                        }
                        break;
                    default:
                        Intrinsics.checkNotNullParameter(error, "p0");
                        ((PhotoViewModel) receiver).getClass();
                        if (Timber.treeCount() > 0) {
                            String localizedMessage = String.valueOf(error.getLocalizedMessage());
                            Intrinsics.checkNotNullExpressionValue(localizedMessage, "getLocalizedMessage(...)");
                            Timber.e(localizedMessage);
                            break;
                        }
                        break;
                }
                // Function1 must return an object, so Unit.INSTANCE stands for the void result of
                // onError.
                return Unit.INSTANCE;
            default:
                Throwable error2 = (Throwable) value;
                switch (mode) {
                    case 0:
                        Intrinsics.checkNotNullParameter(error2, "p0");
                        ((PhotoViewModel) receiver).getClass();
                        if (Timber.treeCount() > 0) {
                            String localizedMessage = String.valueOf(error2.getLocalizedMessage());
                            Intrinsics.checkNotNullExpressionValue(localizedMessage, "getLocalizedMessage(...)");
                            Timber.e(localizedMessage);
                            break;
                        }
                        break;
                    default:
                        Intrinsics.checkNotNullParameter(error2, "p0");
                        ((PhotoViewModel) receiver).getClass();
                        if (Timber.treeCount() > 0) {
                            String localizedMessage = String.valueOf(error2.getLocalizedMessage());
                            Intrinsics.checkNotNullExpressionValue(localizedMessage, "getLocalizedMessage(...)");
                            Timber.e(localizedMessage);
                            break;
                        }
                        break;
                }
                return Unit.INSTANCE;
        }
    }
}
