/*
 * Declares a Room database with seven abstract accessors, each returning one data-access object;
 * CacheDatabase_Impl supplies their bodies. instance is a volatile static slot for a shared
 * database object, and Companion is a static MultiFactory2.
 */
package com.fentario.ilias.models;

import app.cache.DatabaseSession;
import app.cache.GeneralInfoDao;
import app.cache.LineDao;
import app.cache.PlanInfoDao;
import app.cache.ProfileInfoDao;
import app.cache.ThresholdsRepository;
import app.cache.UsageRepository;

import app.tasks.MultiFactory2;

import androidx.room.RoomDatabase;

public abstract class CacheDatabase extends RoomDatabase {
    /**
     * volatile makes a database object stored by one thread visible to every other thread reading
     * this field.
     */
    public static volatile CacheDatabase instance;
    public static final MultiFactory2 Companion = new MultiFactory2(3, 0);

    public abstract GeneralInfoDao getGeneralInfoDao();

    public abstract LineDao getOptionsAndServicesDao();

    public abstract PlanInfoDao getPlanInfoDao();

    public abstract ProfileInfoDao getProfileInfoDao();

    public abstract ThresholdsRepository getThresholdsDao();

    public abstract UsageRepository getUsageItemDao();

    public abstract DatabaseSession getVoiceMailMessageDao();
}
