/*
 * Handles taps on the home screen's menu entries. The kind fixed at construction picks one action
 * per listener instance, and each click either shows a dialog or starts an activity from the
 * stored HomeActivity.
 */
package app.photo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.soltevik.glitter.R;
import com.soltevik.glitter.presentation.main.FavoriteActivity;
import com.soltevik.glitter.presentation.main.HomeActivity;

import com.afollestad.materialdialogs.MaterialDialog;

// kind: 0 disclaimer, 1 favorites, 2 share app, otherwise more apps
public final class HomeMenuClickListener implements View.OnClickListener {
    public final int kind;
    public final HomeActivity activity;

    public HomeMenuClickListener(HomeActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        // Only Context methods are needed below, so the activity is held as a Context.
        Context activity = this.activity;
        switch (kind) {
            case 0:
                MaterialDialog dialog = new MaterialDialog(activity, MaterialDialog.getDEFAULT_BEHAVIOR());
                // Puts the dialog_disclaimer layout into the dialog through
                // SharedHelpers.customView before it is shown.
                SharedHelpers.customView(dialog, R.layout.dialog_disclaimer, true, false, 54);
                dialog.show();
                break;
            case 1:
                activity.startActivity(new Intent(activity, FavoriteActivity.class));
                break;
            case 2:
                // The link is built from this app's own package name, so it opens this package's
                // store details page.
                String url = "http://play.google.com/store/apps/details?id=" + activity.getPackageName();
                // Share text is the share_message string, a single space, then the link.
                String shareText = activity.getString(R.string.share_message) + " " + url;
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.TEXT", shareText);
                intent.setType("text/plain");
                // createChooser always shows a picker titled "Share to" instead of going straight
                // to a default app.
                activity.startActivity(Intent.createChooser(intent, "Share to"));
                break;
            default:
                // more_app_link must parse as a URI, and if no app handles ACTION_VIEW for it,
                // startActivity throws ActivityNotFoundException.
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(activity.getString(R.string.more_app_link))));
                break;
        }
    }
}
