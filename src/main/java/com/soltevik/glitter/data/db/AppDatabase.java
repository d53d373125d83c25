/*
 * Declares the Room database with its photo and favorite DAO accessors.
 */
package com.soltevik.glitter.data.db;

import dao.FavoriteDao;
import dao.PhotoDao;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    public abstract PhotoDao photoDao();
    public abstract FavoriteDao favoriteDao();
}
