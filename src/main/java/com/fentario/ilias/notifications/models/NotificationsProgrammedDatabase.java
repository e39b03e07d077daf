/*
 * Abstract Room database that hands out its NotificationDao through one getter and holds a shared
 * MigrationFactory built with the value 1.
 */
package com.fentario.ilias.notifications.models;

import androidx.room.RoomDatabase;

import app.notifications.dao.NotificationDao;

import database.MigrationFactory;



public abstract class NotificationsProgrammedDatabase extends RoomDatabase {
    public static final MigrationFactory MIGRATION_FACTORY = new MigrationFactory(1);

    public abstract NotificationDao getNotificationProgrammedDao();
}
