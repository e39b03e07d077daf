/*
 * Builds the saved-account database through AppHelpers and checks a full round trip for one
 * credential: insert it, rename it with updateByUser, read it back by user id and compare its
 * fields, then delete it and expect the lookup to return null. Each group of DAO calls runs on its
 * own single-thread executor and get() waits for it, so the test thread never touches Room
 * directly.
 */
package com.fentario.ilias.auth.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import app.database.dao.Credential;

import credentials.CredentialDao;

import util.AppHelpers;

import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The saved-account database: a login stores a Credential that later jobs read back by id. */
@RunWith(RobolectricTestRunner.class)
public class CredentialsDatabaseTest {
    @Test
    public void savesAndReadsBackACredential() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        CredentialsDatabase db = AppHelpers.buildCredentialsDatabase(context);
        // Room refuses the main thread, which is the test thread under Robolectric.
        Credential read = Executors.newSingleThreadExecutor().submit(() -> {
            CredentialDao dao = db.credentialDao();
            dao.insert(new Credential("u1", "Ada Lovelace", "3330001111", "enc", "c=1", 1700000000, ""));
            // The assertion on read.name shows that updateByUser sets the name of the row with
            // this user id.
            dao.updateByUser("Work", "u1");
            return dao.findByUserId("u1");
        }).get();
        assertEquals("Ada Lovelace", read.userFullname);
        assertEquals("c=1", read.cookie);
        // The cookie expiry comes back as an Integer, so it is compared as a boxed value.
        assertEquals(Integer.valueOf(1700000000), read.cookieExp);
        assertEquals("Work", read.name);
        // Deletes the exact entity that was read back and then looks it up again; null means the
        // row is gone.
        assertNull(Executors.newSingleThreadExecutor().submit(() -> {
            db.credentialDao().delete(read);
            return db.credentialDao().findByUserId("u1");
        }).get());
        // Closes the database built by this test.
        db.close();
    }
}
