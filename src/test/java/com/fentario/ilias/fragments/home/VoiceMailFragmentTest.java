/*
 * Checks the voicemail tab of MainActivity against a local AccountSite server: listing the
 * messages, playing one, sharing its saved file and deleting one. setUp starts the server, opens
 * the tab for account 10254871 and waits for its three rows. A test can call open again to switch
 * to another account, which replaces the activity. Login and other blocking work run through
 * offMain on a worker thread, while waitFor idles the main looper between short sleeps.
 * chooseAction drives the long-press dialog that share and delete both use.
 */
package com.fentario.ilias.fragments.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import accountsite.AccountSite;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.billing.PrirevexRepository;
import app.billing.VoicemailPlayer;
import app.prefs.PrefKey;
import app.tasks.HomeSupport;
import app.tasks.MultiFactory2;
import app.util.ActionBar;
import com.fentario.ilias.R;
import com.fentario.ilias.activities.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.function.BooleanSupplier;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The voicemail tab against the account-site stand-in: list, play, share and delete a message. */
@RunWith(RobolectricTestRunner.class)
public class VoiceMailFragmentTest {
    private AccountSite site;
    /**
     * The seeded account the tests take expected data from and change on the server.
     */
    private AccountSite.Account account;
    private MainActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        site = AccountSite.start();
        account = site.account("10254871");
        list = open(account);
        // The seeded account has three messages, and the tests use rows 0 to 2.
        waitFor(() -> list.getChildCount() == 3);
    }

    /** Logs in as [shown] on the site, makes it the app's user, starts the app and opens the voicemail tab; returns its list. */
    private RecyclerView open(AccountSite.Account shown) throws Exception {
        Context context = androidx.test.core.app.ApplicationProvider.getApplicationContext();
        HomeSupport.getSettingsStore(context).putString2(PrefKey.API_URL, site.baseUrl());
        HomeSupport.getSettingsStore(context).putString2(PrefKey.AUTH_LOGGED_USERID, shown.id);
        PrirevexRepository repository = MultiFactory2.getCacheInstance(context);
        // Java calls the suspending login through BuildersKt.runBlocking, passing the block's
        // continuation as the suspend function's last parameter.
        offMain(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> repository.loginWithCredentialsTask(context, shown.id, shown.password, (Continuation) c)));
        // Each call builds a new activity and overwrites the field, so later waits read the newest
        // one.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> activity.findViewById(R.id.fragment_home_bottom_navigation) != null);
        ((BottomNavigationView) activity.findViewById(R.id.fragment_home_bottom_navigation)).setSelectedItemId(R.id.menu_home_voicemail);
        waitFor(() -> activity.findViewById(R.id.fragment_voicemail_recyclerview) != null);
        return activity.findViewById(R.id.fragment_voicemail_recyclerview);
    }

    @After
    public void tearDown() {
        site.stop();
    }

    @Test
    public void listShowsTheServersMessagesOrTheEmptyView() throws Exception {
        for (int i = 0; i < 3; i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.list_item_voicemail_title);
            // Rows are expected in the same order as the server's messages.
            assertEquals(account.messages.get(i).sender, title.getText().toString());
        }
        // A second open switches the app to the account that has no messages.
        RecyclerView empty = open(site.account("10388142"));
        waitFor(() -> activity.findViewById(R.id.fragment_voicemail_no_elements_view).isShown());
        // empty is the new activity's list, not the one from setUp.
        assertEquals(0, empty.getAdapter().getItemCount());
    }

    @Test
    public void playFetchesTheAudioAndStartsThePlayer() {
        AccountSite.Message message = account.messages.get(0);
        // The player is expected to save the audio as the message id plus .wav in the voicemail
        // directory.
        File file = new File(ActionBar.getVoicemailPath(activity) + "/" + message.id + ".wav");
        // ShadowMediaPlayer needs media info registered for a data source before it can play it;
        // here that is a 5000 ms clip with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, Uri.parse("file:///" + file.getPath())), new ShadowMediaPlayer.MediaInfo(5000, 0));
        list.getChildAt(0).performClick();
        waitFor(() -> VoicemailPlayer.instance != null && VoicemailPlayer.instance.mediaPlayer != null && VoicemailPlayer.instance.mediaPlayer.isPlaying());
        assertTrue(file.isFile());
        // The saved file has exactly the number of audio bytes the server holds.
        assertEquals(message.audio.length, file.length());
        // Kept so the check after stop reads this instance's player field.
        VoicemailPlayer player = VoicemailPlayer.instance;
        list.getChildAt(0).findViewById(R.id.list_item_voicemail_stop_button).performClick();
        waitFor(() -> player.mediaPlayer == null);
    }

    @Test
    public void shareSendsTheSavedFile() {
        AccountSite.Message message = account.messages.get(1);
        // Row 1, action 1 (share).
        chooseAction(1, 1);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is served through the app's file provider.
        assertEquals("com.fentario.ilias.fileprovider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("/" + message.id + ".wav"));
    }

    @Test
    public void deleteRemovesTheMessageOnTheServerAndFromTheList() {
        String id = account.messages.get(2).id;
        // Row 2, action 0 (delete).
        chooseAction(2, 0);
        // Both the server's copy and the list row must be gone.
        waitFor(() -> account.message(id) == null && list.getAdapter().getItemCount() == 2);
    }

    /** Long-presses row [row] and taps [action] (0 delete, 1 share) in the dialog. */
    private void chooseAction(int row, int action) {
        list.getChildAt(row).performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position and id are both passed as action.
        dialog.getListView().performItemClick(dialog.getListView().getChildAt(action), action, action);
    }

    /** Idles the main looper (where Volley delivers and the UI jobs run) until the condition holds. */
    private static void waitFor(BooleanSupplier condition) {
        // A 10-second deadline, checked before each idle.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(5); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    private static <T> T offMain(Callable<T> call) throws Exception {
        FutureTask<T> task = new FutureTask<>(call);
        new Thread(task).start();
        // waitFor keeps the main looper moving while the task runs, and task.get then returns the
        // result or rethrows the failure wrapped in an ExecutionException.
        waitFor(task::isDone);
        return task.get();
    }
}
