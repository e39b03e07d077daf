/*
 * Handles a tap on a row of the saved-accounts popup list. The row position indexes the credential
 * list held in the shared ObjectRef, and the row's userId and passwordEnc are read from it. A
 * non-blank passwordEnc starts a LoginCoroutine on the IO dispatcher. A missing or blank one shows
 * an error toast and calls Navigator.navigate instead. In every case the popup is dismissed
 * afterwards.
 */
package login;

import app.database.dao.Credential;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.billing.Navigator;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import com.fentario.ilias.R;

import com.fentario.ilias.BuildConfig;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;



public final class AccountItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Holder whose element is the List of Credential shown in the popup; it is read on each click,
     * so a list put into the holder later is seen here.
     */
    public final Ref.ObjectRef credentials;
    public final FragmentActivity activity;
    public final Fragment fragment;
    public final PopupWindow popupWindow;
    public final Integer fragmentId;

    public AccountItemClickListener(Ref.ObjectRef credentials, FragmentActivity activity, Fragment fragment, PopupWindow popupWindow, Integer fragmentId) {
        this.credentials = credentials;
        this.activity = activity;
        this.fragment = fragment;
        this.popupWindow = popupWindow;
        this.fragmentId = fragmentId;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        Intrinsics.checkNotNullParameter(credentials, "$credentials");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(fragment, "$fragment");
        Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
        List accounts = (List) this.credentials.element;
        Credential account;
        String userId;
        // A null list or a null entry gives a null userId; a position beyond the list size throws
        // from List.get.
        if (accounts != null && (account = (Credential)accounts.get(position)) != null) {
            userId = account.userId;
        } else {
            userId = null;
        }
        accounts = (List) this.credentials.element;
        String token = null;
        if (accounts != null) {
            Credential credential = (Credential)accounts.get(position);
            if (credential != null) {
                token = credential.passwordEnc;
            }
        }
        int canLogin;
        // Worked values: passwordEnc "abc" gives 0 here, flipped to 1 below, so login runs; null
        // or "  " gives 1, flipped to 0, so the error path runs.
        if (token == null || StringsKt.isBlank(token)) {
            canLogin = 1;
        } else {
            canLogin = 0;
        }

        canLogin ^= 1;
        if (BuildConfig.DEBUG) {
            String message = "popupView.setOnItemClickListener: userId=" + userId;
            Log.d("t", message);
        }

        if (canLogin == 0) {
            Toast.makeText(activity, activity.getApplicationContext().getString(R.string.message_error_cannot_login_no_password), Toast.LENGTH_SHORT).show();
            Navigator.navigate(fragment, null, null, 6);
        } else {
            // Login work runs on the IO dispatcher in a fresh MainScope that this listener does
            // not keep or cancel.
            BuildersKt.launch(CoroutineScopeKt.MainScope(), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoginCoroutine(userId, activity, fragment, fragmentId, null));
        }

        this.popupWindow.dismiss();
    }
}
