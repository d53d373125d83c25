// Stand-in for the User Messaging Platform's UserMessagingPlatform (only its form-load failure listener is used).
package com.google.android.ump;

public class UserMessagingPlatform {
    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError error);
    }
}
