package com.fentario.ilias.auth.models;

import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

import credentials.CredentialDao;

/**
 * Room-style database "credential" holding the saved accounts, reached through the DAO below.
 */
public abstract class CredentialsDatabase extends RoomDatabase {
    /** Schema migrations handed to the builder; the schema has a single version. */
    public static final Migration[] MIGRATIONS = new Migration[0];

    public abstract CredentialDao credentialDao();
}
