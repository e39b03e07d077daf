/*
 * Checks PrirevexApi's login against a local AccountSite, and its account-page parser against
 * markup alone. The login test takes a seeded account from the site, logs in with its password and
 * compares the returned GeneralInfo with the account's fields. It then logs in with a wrong
 * password and expects a RESPONSE error. Blocking api calls go through offMain, and the site is
 * stopped in a finally.
 */
package prirevex.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import accountsite.AccountSite;
import android.os.Looper;
import app.billing.ApiResult;
import app.billing.ErrorType;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import model.GeneralInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The login page round-trip against the account-site stand-in, through the app's own PrirevexApi. */
@RunWith(RobolectricTestRunner.class)
public class PrirevexApiLoginTest {

    @Test
    public void seededAccountLogsInAndWrongPasswordFails() throws Exception {
        AccountSite site = AccountSite.start();
        try {
            AccountSite.Account account = site.account("10254871");
            PrirevexApi api = new PrirevexApi(RuntimeEnvironment.getApplication(), site.baseUrl());

            ApiResult ok = offMain(() -> api.login(account.id, account.password, false));
            assertTrue(ok.success);
            GeneralInfo info = (GeneralInfo) ok.data;
            assertEquals(account.name, info.userFullName);
            assertEquals(account.id, info.userId);
            // The parsed phone number has no spaces, so the expected value is the seeded phone
            // with its spaces removed.
            assertEquals(account.phone.replace(" ", ""), info.userPhoneNumber);
            // The account's credit is expected in userEmail, so this pins the field the parser
            // fills with it.
            assertEquals(account.credit, info.userEmail);

            ApiResult wrong = offMain(() -> api.login(account.id, "not-the-password", false));
            assertFalse(wrong.success);
            // On a wrong password the site answers 200 with the login page again, so the failure
            // is a RESPONSE error and not a network one.
            assertEquals(ErrorType.RESPONSE, wrong.errorType);
        } finally {
            site.stop();
        }
    }

    @Test
    public void anAccountPageWithTheNameAloneStillParses() {
        // Markup with only the name block, and no id, phone or credit, must still give a
        // GeneralInfo holding the name.
        GeneralInfo info = PrirevexApi.Companion.parseAccountPage(
                "<div class=\"current-user__infos\"><div>Maria Bianchi</div></div>");
        assertEquals("Maria Bianchi", info.userFullName);
    }

    /** Runs a blocking call on its own thread while the main looper (where Volley delivers) is idled. */
    private static ApiResult offMain(Callable<ApiResult> call) throws Exception {
        FutureTask<ApiResult> task = new FutureTask<>(call);
        new Thread(task).start();
        // Calling get() at once would deadlock, because the worker waits for a delivery that only
        // this thread can run by idling; the 2 ms sleep gives the worker time between idles.
        while (!task.isDone()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(2);
        }
        // Any exception the call threw comes back wrapped in an ExecutionException.
        return task.get();
    }
}
