/*
 * Converts a list of domain photos into PhotoEntity rows and writes them all through one
 * PhotoDao.insertAll call. It returns Unit, so it can run as a side effect inside a stream. Kind 0
 * lets any conversion or insert error escape to the caller, while every other kind catches it.
 * Spaces in album names become dashes before storage, which is the form the repository's local
 * queries rebuild.
 */
package app.data;

import com.soltevik.glitter.domain.Photo;

import dao.PhotoDao;
import entity.PhotoEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import timber.log.Timber;

public final class LocalPhotoSaver implements Function1 {
    /**
     * 0 selects the path that lets failures propagate; any other value selects the catching path.
     */
    public final int kind;
    public final PhotoRepositoryImpl repository;

    public LocalPhotoSaver(PhotoRepositoryImpl repository, int kind) {
        this.kind = kind;
        this.repository = repository;
    }

    // Caches fetched photos locally; with kind 1 a failure is only logged.
    @Override
    public Object invoke(Object fetchedPhotos) {
        Unit result = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                List list = (List) fetchedPhotos;
                // An empty list never reaches the DAO, so nothing is written and Unit is still
                // returned.
                if (!list.isEmpty()) {
                    PhotoDao photoDao = this.repository.photoDao;
                    Iterable photos = CollectionsKt.toList(list);
                    // The list is presized from the photo count; 10 is used only when the iterable
                    // is not a collection.
                    ArrayList<PhotoEntity> entities = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(photos, 10));

                    for (Photo photo : (Iterable<Photo>) photos) {
                        String photoId = photo.getPhotoId();
                        String album = photo.getAlbum();
                        Pattern pattern = Pattern.compile(" ");
                        // Example: album "Summer Pics" is stored as "Summer-Pics". Each space
                        // becomes its own dash, so "A  B" becomes "A--B".
                        String albumSlug = pattern.matcher(album).replaceAll("-");
                        String created = photo.getCreated();
                        String path = photo.getPath();
                        String thumbnail = photo.getThumbnail();
                        boolean fromNotif = photo.isFromNotif();
                        entities.add(new PhotoEntity(photoId, albumSlug, created, path, thumbnail, fromNotif));
                    }

                    // With no catch on this path, an exception from insertAll leaves invoke, and
                    // through doOnNext it turns the stream into an error.
                    photoDao.insertAll(entities);
                }

                return result;
            }
            default: {
                List list = (List) fetchedPhotos;
                if (!list.isEmpty()) {
                    // The conversion loop is inside the try as well, so a failure on any photo,
                    // such as a null album in the matcher, abandons the whole batch.
                    try {
                        PhotoDao photoDao = this.repository.photoDao;
                        Iterable photos = CollectionsKt.toList(list);
                        ArrayList<PhotoEntity> entities = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(photos, 10));

                        for (Photo photo : (Iterable<Photo>) photos) {
                            String photoId = photo.getPhotoId();
                            String album = photo.getAlbum();
                            Pattern pattern = Pattern.compile(" ");
                            String albumSlug = pattern.matcher(album).replaceAll("-");
                            String created = photo.getCreated();
                            String path = photo.getPath();
                            String thumbnail = photo.getThumbnail();
                            boolean fromNotif = photo.isFromNotif();
                            entities.add(new PhotoEntity(photoId, albumSlug, created, path, thumbnail, fromNotif));
                        }

                        photoDao.insertAll(entities);
                    } catch (Exception e) {
                        // The exception never leaves this method. Its message reaches Timber.d
                        // only when Timber.treeCount() is above zero, and the list is then not stored.
                        if (Timber.treeCount() > 0) {
                            String message = e.getLocalizedMessage();
                            Timber.d(message);
                        }
                    }
                }

                return result;
            }
        }
    }
}
