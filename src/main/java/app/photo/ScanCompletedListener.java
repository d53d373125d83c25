package app.photo;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.soltevik.glitter.presentation.main.PhotoViewActivity;

/**
 * The completion of a media scan triggers no further work here.
 */
public final class ScanCompletedListener
        implements MediaScannerConnection.OnScanCompletedListener {
   @Override
   public final void onScanCompleted(String path, Uri uri) {
      int requestCode = PhotoViewActivity.REQUEST_CODE;
   }
}
