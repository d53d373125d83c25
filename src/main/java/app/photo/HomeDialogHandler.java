package app.photo;

import com.soltevik.glitter.presentation.main.HomeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog callback. Every kind dismisses the stored dialog, finishes the activity and returns
 * Unit.INSTANCE. Only kind 2 also writes the "rate_dialog" preference first.
 */
public final class HomeDialogHandler implements Function1 {
    public final int kind;
    public final HomeActivity activity;
    public final com.afollestad.materialdialogs.MaterialDialog dialog;

    public HomeDialogHandler(com.afollestad.materialdialogs.MaterialDialog dialog, HomeActivity activity, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.activity = activity;
    }

    /**
     * This constructor always sets kind 2, the only branch that records the rate preference.
     */
    public HomeDialogHandler(HomeActivity activity, com.afollestad.materialdialogs.MaterialDialog dialog) {
        this.kind = 2;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;

        int kind = this.kind;
        com.afollestad.materialdialogs.MaterialDialog dialog = this.dialog;
        HomeActivity activity = this.activity;

        switch (kind) {
            case 0: {
                com.afollestad.materialdialogs.MaterialDialog dialogArg = (com.afollestad.materialdialogs.MaterialDialog) value;
                // value must be a non-null MaterialDialog. The dialog that gets dismissed is the
                // stored one, not this argument.
                Intrinsics.checkNotNullParameter(dialogArg, "it");
                dialog.dismiss();
                activity.finish();
                return unit;
            }

            case 1: {
                com.afollestad.materialdialogs.MaterialDialog dialogArg = (com.afollestad.materialdialogs.MaterialDialog) value;
                Intrinsics.checkNotNullParameter(dialogArg, "it");
                dialog.dismiss();
                activity.finish();
                return unit;
            }

            default: {
                com.afollestad.materialdialogs.MaterialDialog dialogArg = (com.afollestad.materialdialogs.MaterialDialog) value;
                Intrinsics.checkNotNullParameter(dialogArg, "it");
                // Remember that the rating dialog has been handled
                ((settings.SettingsHolder) activity.ratePrefsHolder.getValue()).putBoolean("rate_dialog", true);
                // Dismiss runs before finish so the dialog's window does not outlive the activity.
                dialog.dismiss();
                activity.finish();
                return unit;
            }
        }
    }
}
