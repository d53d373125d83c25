/*
 * Maps a Pinterest list response into domain Photo objects, one per pin and in response order, as
 * an RxJava map step. Each photo gets the pin id, the album and notification flag given to the
 * constructor, and two image urls derived from the pin's 564x url. The two kind branches run
 * identical code.
 */
package app.data;

import com.soltevik.glitter.data.remote.response.ListPhotoPinterestResponse;
import com.soltevik.glitter.data.remote.response.Pin;
import com.soltevik.glitter.domain.Photo;

import kotlin.text.StringsKt;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

public final class PinterestPhotoMapper implements Function1 {
    public final int kind;
    public final String album;
    public final boolean fromNotif;

    public PinterestPhotoMapper(String album, int kind, boolean fromNotif) {
        this.kind = kind;
        this.album = album;
        this.fromNotif = fromNotif;
    }

    // Turns each pin into a photo stamped with the current time; the 564x image url is rewritten to the large and thumbnail sizes.
    @Override
    public Object invoke(Object apiResponse) {
        switch (this.kind) {
            case 0: {
                boolean fromNotif = this.fromNotif;
                String album = this.album;
                ListPhotoPinterestResponse response = (ListPhotoPinterestResponse) apiResponse;
                // A response with no pins gives an empty list, which LocalPhotoSaver then skips.
                Iterable<Pin> pins = response.getData().getPins();
                ArrayList<Photo> photos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pins, 10));

                for (Pin pin : pins) {
                    // Each pin gets a new formatter using the default locale and time zone, at
                    // minute precision. Photos mapped in one call therefore usually share the same
                    // created value.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    // Example: a url containing "/564x/ab.jpg" becomes "/1200x/ab.jpg" for the
                    // path and "/474x/ab.jpg" for the thumbnail. Every "564x" in the url is
                    // replaced, and the match is case-sensitive.
                    photos.add(new Photo(pin.getId(), album, sdf.format(new Date()), StringsKt.replace(pin.getImages().getX564().getUrl(), "564x", "1200x", false), StringsKt.replace(pin.getImages().getX564().getUrl(), "564x", "474x", false), fromNotif));
                }

                // The album is kept as given, spaces included; dashing happens only when the
                // photos are stored.
                return photos;
            }
            default: {
                boolean fromNotif = this.fromNotif;
                String album = this.album;
                ListPhotoPinterestResponse response = (ListPhotoPinterestResponse) apiResponse;
                Iterable<Pin> pins = response.getData().getPins();
                ArrayList<Photo> photos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pins, 10));

                for (Pin pin : pins) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    photos.add(new Photo(pin.getId(), album, sdf.format(new Date()), StringsKt.replace(pin.getImages().getX564().getUrl(), "564x", "1200x", false), StringsKt.replace(pin.getImages().getX564().getUrl(), "564x", "474x", false), fromNotif));
                }

                return photos;
            }
        }
    }
}
