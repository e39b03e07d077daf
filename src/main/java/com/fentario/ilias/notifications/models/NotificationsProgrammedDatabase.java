package com.fentario.ilias.notifications.models;

import database.MigrationFactory;

import i1.w_2;

import notificationsdb.NotificationDao;

/**
 * Room-style database for NotificationProgrammed rows, reached only through the DAO below.
 */
public abstract class NotificationsProgrammedDatabase extends w_2 {
    public static final MigrationFactory MIGRATION_FACTORY = new MigrationFactory(1);

    public abstract NotificationDao getNotificationProgrammedDao();
}
