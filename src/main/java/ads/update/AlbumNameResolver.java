/*
 * Receives the photo list loaded for an album and publishes it on the owner's loadingState. It
 * then picks the album to fetch next through PhotoViewModel.fetchPhoto. The choice uses the album
 * number found in the last photo's album name and a threshold of 48 photos matching that album.
 */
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

public final class AlbumNameResolver implements Function1 {
    public final PhotoViewModel owner;
    public final String albumName;
    public final String userId;

    public AlbumNameResolver(PhotoViewModel photoViewModel, String albumName, String userId) {
        this.owner = photoViewModel;
        this.albumName = albumName;
        this.userId = userId;
    }

    @Override
    public final Object invoke(Object value) {
        List list = (List) value;
        owner.loadingState.setValue(new PhotoStateLoaded(list));
        boolean isEmpty = list.isEmpty();
        // An empty list fetches albumName + "1", for example "Cars" gives "Cars1". The name keeps
        // its original case here.
        if (isEmpty) {
            owner.fetchPhoto(albumName + (list.size() + 1), userId);
        } else {
            String lowerName = albumName.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerName, "toLowerCase(...)");
            // When the list already holds AppState.initPhotoCount photos or more, nothing further
            // is fetched.
            if (list.size() < AppState.initPhotoCount) {
                Photo photo = (Photo) CollectionsKt.lastOrNull(list);
                // Album number: the digits of that photo's album name, 1 when there are none
                String digits = null;
                String photoAlbum = photo != null ? photo.getAlbum() : null;
                if (photoAlbum != null) {
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < photoAlbum.length(); i++) {
                        char c = photoAlbum.charAt(i);
                        if (Character.isDigit(c)) {
                            sb.append(c);
                        }
                    }
                    // Digits are collected wherever they appear, so "a1b2" gives 12. A digit run
                    // too large for an int makes parseInt throw NumberFormatException.
                    String allDigits = sb.toString();
                    if (!allDigits.isEmpty()) {
                        digits = allDigits;
                    }
                }
                int albumNumber = digits != null ? Integer.parseInt(digits) : 1;
                List albumPhotos = new ArrayList();
                for (Object element : (Iterable) list) {
                    String album = ((Photo) element).getAlbum();
                    Pattern space = Pattern.compile(" ");
                    Intrinsics.checkNotNullExpressionValue(space, "compile(...)");
                    // Matching uses the lowercased name with spaces turned into hyphens, plus the
                    // number. For albumName "New Cars" and a last album "new-cars3", only photos
                    // whose album is exactly "new-cars3" are counted.
                    String target = space.matcher(lowerName).replaceAll("-");
                    Intrinsics.checkNotNullExpressionValue(target, "replaceAll(...)");
                    if (Intrinsics.areEqual(album, target + albumNumber)) {
                        albumPhotos.add(element);
                    }
                }

                // 48 or more photos in this album: fetch the next numbered one
                if (albumPhotos.size() >= 48) {
                    // The fetch uses lowerName, which keeps its spaces, not the hyphenated target.
                    // In the example, 48 or more matches fetch "new cars4", and fewer fetch "new
                    // cars3".
                    owner.fetchPhoto(lowerName + (albumNumber + 1), userId);
                } else {
                    owner.fetchPhoto(lowerName + albumNumber, userId);
                }
            }
        }

        return Unit.INSTANCE;
    }
}
