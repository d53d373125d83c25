/*
 * Runs a follow-up step for PhotoViewActivity once a photo exists at path. Mode 0 dismisses the
 * progress dialog, asks the media scanner through a broadcast to index the file, and shows an ad
 * whose follow-up action carries a saved message. Any other mode dismisses the dialog, builds a
 * content URI for the file from the roots of the app's file provider, and opens a share chooser
 * for that URI.
 */
package app.photo;

import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.soltevik.glitter.R;
import com.soltevik.glitter.presentation.main.PhotoViewActivity;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

import fileprovider.SimplePathStrategy;

public final class ShareRunnable implements Runnable {
    public final PhotoViewActivity activity;
    public final String path;
    public final int mode;

    public ShareRunnable(PhotoViewActivity activity, String path, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.path = path;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                activity.dismissProgressDialog();
                activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + path)));
                String message = "Photo saved in " + activity.getString(R.string.app_name) + " Folder";
                activity.showAd(new PhotoActionRunnable(activity, message, 1), true);
                return;
            default:
                activity.dismissProgressDialog();
                // The authority is the package name plus .fileprovider; for package a.b it is
                // a.b.fileprovider.
                String authority = activity.getPackageName() + ".fileprovider";
                File file = new File(this.path);
                SimplePathStrategy pathStrategy = SimplePathStrategy.forProvider(activity, authority);
                try {
                    // Resolving the canonical path removes .. segments and symbolic links, so
                    // roots are compared against the real location; an IOException here becomes an
                    // IllegalArgumentException below.
                    String canonicalPath = file.getCanonicalPath();
                    Iterator iterator = pathStrategy.roots.entrySet().iterator();
                    Map.Entry best = null;
                    // Pick the most specific configured root containing the file
                    while (iterator.hasNext()) {
                        Map.Entry candidate = (Map.Entry) iterator.next();
                        String rootPath = ((File) candidate.getValue()).getPath();
                        // Example: with roots /d/files and /d/files/img and a file at
                        // /d/files/img/a.jpg, if belongsToRoot accepts both roots, the longer path
                        // /d/files/img wins.
                        if (SimplePathStrategy.belongsToRoot(canonicalPath, rootPath) && (best == null || rootPath.length() > ((File) best.getValue()).getPath().length())) {
                            best = candidate;
                        }
                    }
                    if (best == null) {
                        throw new IllegalArgumentException("Failed to find configured root that contains " + canonicalPath);
                    }
                    String bestRootPath = ((File) best.getValue()).getPath();
                    // Cuts the root and its separator from the path: root /d/files/img and file
                    // /d/files/img/a.jpg give a.jpg. A root that already ends in / has only its
                    // own length removed.
                    String relativePath = bestRootPath.endsWith("/") ? canonicalPath.substring(bestRootPath.length()) : canonicalPath.substring(bestRootPath.length() + 1);
                    String encodedName = Uri.encode((String) best.getKey());
                    // Keeping / unencoded preserves subfolders in the URI path, while the root
                    // name is escaped in full.
                    String encodedPath = Uri.encode(relativePath, "/");
                    StringBuilder sb = new StringBuilder();
                    sb.append(encodedName);
                    sb.append("/");
                    sb.append(encodedPath);
                    Uri contentUri = new Uri.Builder().scheme("content").authority(pathStrategy.authority).encodedPath(sb.toString()).build();
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("image/*");
                    // The receiving app reads the image through EXTRA_STREAM; the chooser title
                    // comes from the share_photo string.
                    intent.putExtra("android.intent.extra.STREAM", contentUri);
                    activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_photo)));
                    return;
                } catch (IOException e) {
                    throw new IllegalArgumentException("Failed to resolve canonical path for ".concat(file.toString()));
                }
        }
    }
}
