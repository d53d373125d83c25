// Stand-in for a layout of UCrop's crop screen controls: a plain empty layout.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.widget.FrameLayout;

public class ControlLayout extends FrameLayout {
    public ControlLayout(Context context) {
        super(context);
    }
}
