// Stand-in for UCrop's crop screen: cuts the largest centred rectangle of the selected ratio
// from the input picture, writes it as JPEG to the output Uri and returns that Uri.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import com.yalantis.ucrop.model.AspectRatio;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class UCropActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri input = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri output = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            Bitmap source;
            try (InputStream in = getContentResolver().openInputStream(input)) {
                source = BitmapFactory.decodeStream(in);
            }
            if (source == null) {
                throw new IOException("Cannot decode " + input);
            }
            Bitmap cropped = crop(source, selectedRatio(intent));
            try (OutputStream out = getContentResolver().openOutputStream(output)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        } catch (IOException | RuntimeException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    // x / y of the selected ratio; without ratios the picture keeps its own shape.
    @SuppressWarnings("unchecked")
    private static float selectedRatio(Intent intent) {
        List<AspectRatio> ratios = (List<AspectRatio>) intent.getSerializableExtra(UCrop.EXTRA_RATIOS);
        if (ratios == null || ratios.isEmpty()) {
            return 0f;
        }
        AspectRatio ratio = ratios.get(Math.min(intent.getIntExtra(UCrop.EXTRA_SELECTED_RATIO, 0), ratios.size() - 1));
        return ratio.getX() / ratio.getY();
    }

    // The largest centred rectangle of width / height = ratio.
    static Bitmap crop(Bitmap source, float ratio) {
        int width = source.getWidth();
        int height = source.getHeight();
        if (ratio <= 0f) {
            return source;
        }
        if (width > height * ratio) {
            width = Math.max(1, Math.round(height * ratio));
        } else {
            height = Math.max(1, Math.round(width / ratio));
        }
        return Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
    }
}
