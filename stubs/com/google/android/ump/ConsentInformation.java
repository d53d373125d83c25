// Stand-in for the User Messaging Platform's ConsentInformation (only its update-failure listener is used).
package com.google.android.ump;

public interface ConsentInformation {
    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
