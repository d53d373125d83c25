package com.soltevik.glitter.data.db;

import dao.FavoriteDao;
import dao.PhotoDao;

import storage.BaseDatabase;

/**
 * DAO implementations come from AppDatabase_Impl, created lazily once per database instance.
 */
public abstract class AppDatabase extends BaseDatabase {
    public abstract PhotoDao photoDao();
    public abstract FavoriteDao favoriteDao();
}
