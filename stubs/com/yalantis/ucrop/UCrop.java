// Stand-in for UCrop's builder: starts UCropActivity with the source, destination and ratios.
package com.yalantis.ucrop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;

import com.yalantis.ucrop.model.AspectRatio;

import java.util.ArrayList;
import java.util.Arrays;

public final class UCrop {
    public static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final String EXTRA_RATIOS = "com.yalantis.ucrop.Ratios";
    public static final String EXTRA_SELECTED_RATIO = "com.yalantis.ucrop.SelectedRatio";

    // Read from Java as UCrop.Companion.getOutput(data), the shape of a Kotlin companion.
    public static final Companion Companion = new Companion();

    private final Bundle extras = new Bundle();

    private UCrop(Uri source, Uri destination) {
        extras.putParcelable(EXTRA_INPUT_URI, source);
        extras.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withOptions(Options options) {
        extras.putAll(options.bundle);
        return this;
    }

    public Intent getIntent(Context context) {
        return new Intent(context, UCropActivity.class).putExtras(extras);
    }

    public void start(Context context, ActivityResultLauncher<Intent> launcher) {
        launcher.launch(getIntent(context));
    }

    public static final class Companion {
        private Companion() {
        }

        // The cropped picture's Uri from the crop screen's result, or null.
        public Uri getOutput(Intent data) {
            return data.getParcelableExtra(EXTRA_OUTPUT_URI);
        }
    }

    public static final class Options {
        final Bundle bundle = new Bundle();

        /**
         * Unlike uCrop, which throws IllegalArgumentException when selectedIndex is not below the
         * number of ratios, this stub stores any index unchecked.
         */
        public void setAspectRatioOptions(int selectedIndex, AspectRatio... ratios) {
            bundle.putInt(EXTRA_SELECTED_RATIO, selectedIndex);
            bundle.putSerializable(EXTRA_RATIOS, new ArrayList<>(Arrays.asList(ratios)));
        }
    }
}
