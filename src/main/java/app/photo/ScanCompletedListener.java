/*
 * Receives media scanner completion callbacks and does nothing with the scanned path or Uri.
 */
package app.photo;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class ScanCompletedListener
        implements MediaScannerConnection.OnScanCompletedListener {
   @Override
   public final void onScanCompleted(String path, Uri uri) {
   }
}
