/*
 * Declares the photo data operations as RxJava sources that callers subscribe to. Single returns
 * one result, Completable reports only success or failure, and Observable and Flowable deliver
 * lists of photos.
 */
package com.soltevik.glitter.domain.repository;

import com.soltevik.glitter.domain.Photo;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * Photos of the albums: fetched from the pins API and cached in the local database, and the
 * favourites.
 */
public interface PhotoRepository {
    Observable<List<Photo>> getPhoto(String username, String album, boolean fromNotif);

    /**
     * A two-argument form for callers with no notification origin. It passes fromNotif as false.
     */
    default Observable<List<Photo>> getPhoto(String username, String album) {
        return getPhoto(username, album, false);
    }

    Completable insertToLokal(List<Photo> data);

    Flowable<List<Photo>> getPhotoFromLocal(String album);

    Single<List<Photo>> getPhotoFromLocalSingle(String album);

    Single<Integer> getRowCount(String album);

    Completable deleteFav(Photo photo);

    Completable insertToFav(Photo photo);

    Single<List<Photo>> findFavById(String photoId);

    Flowable<List<Photo>> findFavPhotos();
}
