/*
 * Serves as a Kotlin Function1 callback whose behaviour depends on mode, with target and extra
 * holding the objects that mode casts them to. Mode 0 takes an AppUpdateInfo and either starts the
 * update flow for the splash activity or lets the splash proceed. Mode 1 and any other mode take a
 * photo list and derive the current album number from the last photo. They then count the photos
 * whose album equals the query plus that number, and request either the next album or the same
 * one. Mode 1 sends the request to PhotoViewModel.fetchPhotos, the default to
 * UpdateDataService.fetchAlbum.
 */
package app.photo;

import com.soltevik.glitter.domain.Photo;
import com.soltevik.glitter.presentation.main.SplashActivity;
import com.soltevik.glitter.service.UpdateDataService;
import com.google.android.play.core.appupdate.ActivityIntentSenderStarter;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerImpl;
import com.google.android.play.core.appupdate.AppUpdateOptions;

import ads.update.PhotoViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateCheckFunction implements Function1 {
    public final Object target;
    public final Object extra;
    /**
     * Selects the branch in invoke; target and extra must have the types that branch casts them
     * to, or invoke throws ClassCastException.
     */
    public final int mode;

    public UpdateCheckFunction(int mode, Object target, Object extra) {
        this.mode = mode;
        this.target = target;
        this.extra = extra;
    }

    @Override // Function1
    public final Object invoke(Object value) {
        try {
            Unit unit = Unit.INSTANCE;
            switch (this.mode) {
                case 0:
                    AppUpdateManager updateManager = (AppUpdateManager) this.target;
                    SplashActivity splashActivity = (SplashActivity) this.extra;
                    AppUpdateInfo updateInfo = (AppUpdateInfo) value;
                    // The update flow starts only when updateInfo.updateAvailability equals 2. Any other value
                    // proceeds past the splash.
                    if (updateInfo.updateAvailability == 2) {
                        AppUpdateManagerImpl managerImpl = (AppUpdateManagerImpl) updateManager;
                        int requestCode = splashActivity.updateRequestCode;
                        managerImpl.getClass();
                        byte updateType = 1;
                        // With updateType 1, flags is 1 | 2 = 3, so the options branch runs; the
                        // else branch would name whichever of the two bits is missing.
                        byte flags = (byte) (updateType | 2);
                        if (flags == 3) {
                            AppUpdateOptions options = new AppUpdateOptions(updateType, false);
                            ActivityIntentSenderStarter starter = new ActivityIntentSenderStarter(splashActivity);
                            // Setting updateFlowStarted before starting means the same update info launches the
                            // flow at most once.
                            if (updateInfo.getPendingIntent(options) != null && !updateInfo.updateFlowStarted) {
                                updateInfo.updateFlowStarted = true;
                                // Starts the update flow as an activity result request, so the
                                // outcome returns to splashActivity under updateRequestCode.
                                starter.activity.startIntentSenderForResult(updateInfo.getPendingIntent(options).getIntentSender(), requestCode, null, 0, 0, 0, null);
                            }
                        } else {
                            StringBuilder sb = new StringBuilder();
                            if ((flags & updateType) == 0) {
                                sb.append(" appUpdateType");
                            }
                            if ((flags & 2) == 0) {
                                sb.append(" allowAssetPackDeletion");
                            }
                            throw new IllegalStateException("Missing required properties:".concat(sb.toString()));
                        }
                    } else {
                        splashActivity.proceed();
                    }
                    return unit;
                case 1:
                    PhotoViewModel photoViewModel = (PhotoViewModel) this.target;
                    String query = (String) this.extra;
                    List photos = (List) value;
                    Intrinsics.checkNotNull(photos);
                    // The album of the photo picked by CollectionsKt.lastOrNull gives the current number. When
                    // there is no photo, the number starts at 1.
                    Photo lastPhoto = (Photo) CollectionsKt.lastOrNull(photos);
                    String album = lastPhoto != null ? lastPhoto.getAlbum() : null;
                    int number;
                    if (album != null) {
                        // The album number is made of the digits in the album name
                        StringBuilder digits = new StringBuilder();
                        int length = album.length();
                        for (int index = 0; index < length; index++) {
                            char ch = album.charAt(index);
                            if (Character.isDigit(ch)) {
                                digits.append(ch);
                            }
                        }
                        // Example: album abc12 keeps the digits 12, so number is 12. An album name
                        // with no digits gives an empty string, and parseInt throws
                        // NumberFormatException, which leaves invoke.
                        number = Integer.parseInt(digits.toString());
                    } else {
                        number = 1;
                    }
                    Iterable<Photo> iterable = photos;
                    ArrayList matches = new ArrayList<>();
                    for (Photo candidate : iterable) {
                        String candidateAlbum = candidate.getAlbum();
                        Pattern space = Pattern.compile(" ");
                        Intrinsics.checkNotNullExpressionValue(space, "compile(...)");
                        Intrinsics.checkNotNullParameter(query, "input");
                        // Spaces in the query become dashes before the number is appended, so
                        // query sea view with number 3 matches album sea-view3.
                        String dashedQuery = space.matcher(query).replaceAll("-");
                        Intrinsics.checkNotNullExpressionValue(dashedQuery, "replaceAll(...)");
                        if (Intrinsics.areEqual(candidateAlbum, dashedQuery + number)) {
                            matches.add(candidate);
                        }
                    }
                    // Exactly 50 matches request number + 1; 1 to 49 matches request the current
                    // number again; zero matches request nothing. The request uses the original
                    // query with its spaces, for example sea view4.
                    if (matches.size() == 50) {
                        photoViewModel.fetchPhotos(query + (number + 1));
                    } else if (!matches.isEmpty()) {
                        photoViewModel.fetchPhotos(query + number);
                    }
                    return unit;
                default:
                    // Repeats the mode 1 computation, but calls UpdateDataService.fetchAlbum and
                    // moves on at 48 or more matches instead of exactly 50.
                    UpdateDataService updateDataService = (UpdateDataService) this.target;
                    String query2 = (String) this.extra;
                    List photos2 = (List) value;
                    Intrinsics.checkNotNull(photos2);
                    Photo lastPhoto2 = (Photo) CollectionsKt.lastOrNull(photos2);
                    String album2 = lastPhoto2 != null ? lastPhoto2.getAlbum() : null;
                    int albumNumber;
                    if (album2 != null) {
                        StringBuilder digits2 = new StringBuilder();
                        int length2 = album2.length();
                        for (int index = 0; index < length2; index++) {
                            char ch = album2.charAt(index);
                            if (Character.isDigit(ch)) {
                                digits2.append(ch);
                            }
                        }
                        albumNumber = Integer.parseInt(digits2.toString());
                    } else {
                        albumNumber = 1;
                    }
                    Iterable<Photo> iterable2 = photos2;
                    ArrayList matches2 = new ArrayList<>();
                    for (Photo candidate : iterable2) {
                        String candidateAlbum = candidate.getAlbum();
                        Pattern space = Pattern.compile(" ");
                        Intrinsics.checkNotNullExpressionValue(space, "compile(...)");
                        Intrinsics.checkNotNullParameter(query2, "input");
                        String dashedQuery = space.matcher(query2).replaceAll("-");
                        Intrinsics.checkNotNullExpressionValue(dashedQuery, "replaceAll(...)");
                        if (Intrinsics.areEqual(candidateAlbum, dashedQuery + albumNumber)) {
                            matches2.add(candidate);
                        }
                    }
                    // Example: with albumNumber 2, 48 or more matches fetch query + 3, 1 to 47
                    // fetch query + 2, and zero fetch nothing.
                    if (matches2.size() >= 48) {
                        updateDataService.fetchAlbum(query2 + (albumNumber + 1));
                    } else if (!matches2.isEmpty()) {
                        updateDataService.fetchAlbum(query2 + albumNumber);
                    }
                    return unit;
            }
        } catch (Throwable thrown) {
            // Every exception, including a NumberFormatException from the album digits or the
            // IllegalStateException from mode 0, leaves invoke unchanged rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
