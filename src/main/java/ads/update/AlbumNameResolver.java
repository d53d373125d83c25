package ads.update;

import appdata.AppState;

import com.soltevik.glitter.domain.Photo;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import state.PhotoStateLoaded;

import kotlin.jvm.functions.Function1;

/**
 * Posts the loaded list, then picks the next album name to fetch from it.
 */
public final class AlbumNameResolver implements Function1 {
    public final PhotoViewModel owner;
    public final String albumName;
    public final String albumTitle;

    public AlbumNameResolver(PhotoViewModel photoViewModel, String albumName, String albumTitle) {
        this.owner = photoViewModel;
        this.albumName = albumName;
        this.albumTitle = albumTitle;
    }

    @Override
    public final Object invoke(Object value) {
        PhotoViewModel photoViewModel = this.owner;
        List list = (List) value;
        photoViewModel.loadingState.setValue(new PhotoStateLoaded(list));
        boolean isEmpty = list.isEmpty();
        String name = this.albumName;
        String title = this.albumTitle;
        // An empty list fetches name + "1", for example "Cars" gives "Cars1". The name keeps its
        // original case here.
        if (isEmpty) {
            photoViewModel.fetchPhoto(name + (list.size() + 1), title);
        } else {
            // Locale.ROOT keeps lowercasing the same on every device locale.
            String lowerCase = name.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
            // At or above initPhotoCount photos, nothing more is fetched.
            if (list.size() < AppState.initPhotoCount) {
                Photo photo = (Photo) CollectionsKt.lastOrNull(list);
                // Album number: the digits of that photo's album name, 1 when there are none
                String digits = null;
                String photoAlbum = photo != null ? photo.getAlbum() : null;
                if (photoAlbum != null) {
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < photoAlbum.length(); i++) {
                        char charAt = photoAlbum.charAt(i);
                        if (Character.isDigit(charAt)) {
                            sb.append(charAt);
                        }
                    }
                    String album = sb.toString();
                    if (!album.isEmpty()) {
                        digits = album;
                    }
                }
                // Digits are joined from anywhere in the name, so "a1b2" gives 12. A digit run
                // beyond int range makes parseInt throw NumberFormatException.
                int album_digits = digits != null ? Integer.parseInt(digits) : 1;
                List foundPhotos_list = new ArrayList();
                for (Object element : (Iterable) list) {
                    String album1 = ((Photo) element).getAlbum();
                    // Matching uses spaces turned into '-': "Sport Cars" with number 12 is
                    // compared as "sport-cars12".
                    Pattern compile = Pattern.compile(" ");
                    Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
                    String target = compile.matcher(lowerCase).replaceAll("-");
                    Intrinsics.checkNotNullExpressionValue(target, "replaceAll(...)");
                    if (Intrinsics.areEqual(album1, target + album_digits)) {
                        foundPhotos_list.add(element);
                    }
                }

                // 48 or more photos in this album: fetch the next numbered one
                if (foundPhotos_list.size() >= 48) {
                    // Fetching keeps the spaces, so 48 matches for "Sport Cars" album 12 fetches
                    // "sport cars13".
                    photoViewModel.fetchPhoto(lowerCase + (album_digits + 1), title);
                } else {
                    photoViewModel.fetchPhoto(lowerCase + album_digits, title);
                }
            }
        }

        return Unit.INSTANCE;
    }
}
