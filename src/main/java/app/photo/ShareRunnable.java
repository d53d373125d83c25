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

/**
 * Mode 0 announces that a file was saved. Any other mode shares the file through a content URI.
 */
public final class ShareRunnable implements Runnable {
    public final PhotoViewActivity activity;
    public final String path;
    public final int mode;

    public ShareRunnable(PhotoViewActivity photoViewActivity, String str, int i) {
        this.mode = i;
        this.activity = photoViewActivity;
        this.path = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                String str = this.path;
                PhotoViewActivity photoViewActivity = this.activity;
                photoViewActivity.dismissProgressDialog();
                photoViewActivity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + str)));
                String message = "Photo saved in " + photoViewActivity.getString(R.string.app_name) + " Folder";
                photoViewActivity.showAd(new PhotoActionRunnable(photoViewActivity, message, 1), true);
                return;
            default:
                PhotoViewActivity photoViewActivity2 = this.activity;
                photoViewActivity2.dismissProgressDialog();
                // The authority must equal the provider declared as package name plus
                // ".fileprovider".
                String authority = photoViewActivity2.getPackageName() + ".fileprovider";
                File file = new File(this.path);
                SimplePathStrategy pathStrategy = SimplePathStrategy.forProvider(photoViewActivity2, authority);
                try {
                    String canonicalPath = file.getCanonicalPath();
                    Iterator it = pathStrategy.roots.entrySet().iterator();
                    Map.Entry entry = null;
                    // Pick the most specific configured root containing the file
                    while (it.hasNext()) {
                        Map.Entry entry2 = (Map.Entry) it.next();
                        String path = ((File) entry2.getValue()).getPath();
                        // The longest matching root wins. For a file at /r/files/a.jpg with roots
                        // /r and /r/files, /r/files is chosen.
                        if (SimplePathStrategy.belongsToRoot(canonicalPath, path) && (entry == null || path.length() > ((File) entry.getValue()).getPath().length())) {
                            entry = entry2;
                        }
                    }
                    if (entry == null) {
                        throw new IllegalArgumentException("Failed to find configured root that contains " + canonicalPath);
                    }
                    String path2 = ((File) entry.getValue()).getPath();
                    // The root and its separator are stripped: root /r/files and path
                    // /r/files/a.jpg give "a.jpg". A root that ends in "/" is stripped without the
                    // extra character.
                    String substring = path2.endsWith("/") ? canonicalPath.substring(path2.length()) : canonicalPath.substring(path2.length() + 1);
                    String encode = Uri.encode((String) entry.getKey());
                    // "/" stays unescaped so subfolders survive in the URI, which takes the form
                    // <root name>/<sub/path>.
                    String encode2 = Uri.encode(substring, "/");
                    StringBuilder sb = new StringBuilder();
                    sb.append(encode);
                    sb.append("/");
                    sb.append(encode2);
                    Uri build = new Uri.Builder().scheme("content").authority(pathStrategy.authority).encodedPath(sb.toString()).build();
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("image/*");
                    intent.putExtra("android.intent.extra.STREAM", build);
                    photoViewActivity2.startActivity(Intent.createChooser(intent, photoViewActivity2.getString(R.string.share_photo)));
                    return;
                } catch (IOException e) {
                    // A canonical-path failure is reported as IllegalArgumentException, and the
                    // cause is dropped.
                    throw new IllegalArgumentException("Failed to resolve canonical path for ".concat(file.toString()));
                }
        }
    }
}
