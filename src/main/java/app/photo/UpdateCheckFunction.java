package app.photo;

import android.app.Activity;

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

/**
 * Mode 0 handles an update check on the splash screen. Mode 1 and the default choose the next
 * album to fetch, for the view model and for the service respectively.
 */
public final class UpdateCheckFunction implements Function1 {
    public final Object target;
    public final Object extra;
    public final int mode;

    public UpdateCheckFunction(int i, Object obj, Object obj2) {
        this.mode = i;
        this.target = obj;
        this.extra = obj2;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        try {
            Unit unit = Unit.INSTANCE;
            switch (this.mode) {
                case 0:
                    AppUpdateManager updateManager = (AppUpdateManager) this.target;
                    SplashActivity splashActivity = (SplashActivity) this.extra;
                    AppUpdateInfo updateInfo = (AppUpdateInfo) obj;
                    int screenId = SplashActivity.SCREEN_ID;
                    // The update flow starts only when updateInfo.updateAvailability equals 2. Any other value
                    // proceeds past the splash.
                    if (updateInfo.updateAvailability == 2) {
                        AppUpdateManagerImpl managerImpl = (AppUpdateManagerImpl) updateManager;
                        int requestCode = splashActivity.updateRequestCode;
                        managerImpl.getClass();
                        byte b = (byte) 1;
                        // flags is always 1 | 2 = 3, so the check below passes. The else branch
                        // would name each missing bit.
                        byte flags = (byte) (b | ((byte) 2));
                        if (flags == 3) {
                            AppUpdateOptions options = new AppUpdateOptions(b, false);
                            ActivityIntentSenderStarter starter = new ActivityIntentSenderStarter(splashActivity);
                            // Setting updateFlowStarted before starting means the same update info launches the
                            // flow at most once.
                            if (updateInfo.getPendingIntent(options) != null && !updateInfo.updateFlowStarted) {
                                updateInfo.updateFlowStarted = true;
                                ((Activity) starter.activity).startIntentSenderForResult(updateInfo.getPendingIntent(options).getIntentSender(), requestCode, null, 0, 0, 0, null);
                            }
                        } else {
                            StringBuilder sb = new StringBuilder();
                            if ((flags & b) == 0) {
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
                    String str = (String) this.extra;
                    List list = (List) obj;
                    Intrinsics.checkNotNull(list);
                    // The album of the photo picked by CollectionsKt.lastOrNull gives the current number. When
                    // there is no photo, the number starts at 1.
                    Photo photo = (Photo) CollectionsKt.lastOrNull(list);
                    String album = photo != null ? photo.getAlbum() : null;
                    int parseInt;
                    if (album != null) {
                        // The album number is made of the digits in the album name
                        StringBuilder digits = new StringBuilder();
                        int length = album.length();
                        for (int index = 0; index < length; index++) {
                            char charAt = album.charAt(index);
                            if (Character.isDigit(charAt)) {
                                digits.append(charAt);
                            }
                        }
                        // For example, "Nature 12" gives 12 and "007" gives 7. An album with no
                        // digits, or one with more digits than an int holds, makes parseInt throw
                        // NumberFormatException.
                        parseInt = Integer.parseInt(digits.toString());
                    } else {
                        parseInt = 1;
                    }
                    Iterable<Photo> iterable = list;
                    ArrayList arrayList = new ArrayList<>();
                    for (Photo photo2 : iterable) {
                        String album2 = photo2.getAlbum();
                        // A photo counts only when its album equals the query with spaces turned
                        // into "-" plus the number. For example, "Sea View" with 3 gives
                        // "Sea-View3".
                        Pattern compile = Pattern.compile(" ");
                        Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
                        Intrinsics.checkNotNullParameter(str, "input");
                        String replaceAll = compile.matcher(str).replaceAll("-");
                        Intrinsics.checkNotNullExpressionValue(replaceAll, "replaceAll(...)");
                        if (Intrinsics.areEqual(album2, replaceAll + parseInt)) {
                            arrayList.add(photo2);
                        }
                    }
                    // Exactly 50 matches fetches the next number, 1 to 49 refetches the current
                    // one, and 0 fetches nothing. The query is passed with its spaces kept, so
                    // "Sea View" with 3 becomes "Sea View4".
                    if (arrayList.size() == 50) {
                        photoViewModel.fetchPhotos(str + (parseInt + 1));
                    } else if (!arrayList.isEmpty()) {
                        photoViewModel.fetchPhotos(str + parseInt);
                    }
                    return unit;
                default:
                    UpdateDataService updateDataService = (UpdateDataService) this.target;
                    String str2 = (String) this.extra;
                    List list2 = (List) obj;
                    int serviceId = UpdateDataService.SERVICE_ID;
                    Intrinsics.checkNotNull(list2);
                    Photo photo3 = (Photo) CollectionsKt.lastOrNull(list2);
                    String album3 = photo3 != null ? photo3.getAlbum() : null;
                    int albumNumber;
                    if (album3 != null) {
                        StringBuilder digits2 = new StringBuilder();
                        int length2 = album3.length();
                        for (int index = 0; index < length2; index++) {
                            char charAt2 = album3.charAt(index);
                            if (Character.isDigit(charAt2)) {
                                digits2.append(charAt2);
                            }
                        }
                        albumNumber = Integer.parseInt(digits2.toString());
                    } else {
                        albumNumber = 1;
                    }
                    Iterable<Photo> iterable2 = list2;
                    ArrayList arrayList2 = new ArrayList<>();
                    for (Photo photo4 : iterable2) {
                        String album4 = photo4.getAlbum();
                        Pattern compile2 = Pattern.compile(" ");
                        Intrinsics.checkNotNullExpressionValue(compile2, "compile(...)");
                        Intrinsics.checkNotNullParameter(str2, "input");
                        String replaceAll2 = compile2.matcher(str2).replaceAll("-");
                        Intrinsics.checkNotNullExpressionValue(replaceAll2, "replaceAll(...)");
                        if (Intrinsics.areEqual(album4, replaceAll2 + albumNumber)) {
                            arrayList2.add(photo4);
                        }
                    }
                    // The service's threshold is 48 or more, unlike the exact 50 used for the view
                    // model.
                    if (arrayList2.size() >= 48) {
                        updateDataService.fetchAlbum(str2 + (albumNumber + 1));
                    } else if (!arrayList2.isEmpty()) {
                        updateDataService.fetchAlbum(str2 + albumNumber);
                    }
                    return unit;
            }
        } catch (Throwable thrown) {
            // Checked exceptions are rethrown as they are, without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
