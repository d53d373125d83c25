// Stand-in for UCrop's R class: in a merged build the library's ids take the app's values.
package com.yalantis.ucrop;

public final class R {
    public static final class id {
        public static final int home = com.soltevik.glitter.R.id.home;
    }
}
