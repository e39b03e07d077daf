package login;

import app.database.dao.Credential;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import async.Dispatchers;

import builders.BuildersKt;

import com.fentario.ilias.R;

import config.BuildConfig;

import java.util.List;

import navigation.LoginLauncher;

import ref.Element;

import support.Intrinsics;

import text.StringUtils;

public final class AccountItemClickListener implements AdapterView.OnItemClickListener {
    public final Element credentials;
    public final FragmentActivity activity;
    public final Fragment fragment;
    public final PopupWindow popupWindow;
    public final Integer fragmentId;

    public AccountItemClickListener(Element credentials, FragmentActivity activity, Fragment fragment, PopupWindow popupWindow, Integer fragmentId) {
        this.credentials = credentials;
        this.activity = activity;
        this.fragment = fragment;
        this.popupWindow = popupWindow;
        this.fragmentId = fragmentId;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        Intrinsics.checkNotNullParameter("$credentials", credentials);
        Intrinsics.checkNotNullParameter("$activity", activity);
        Intrinsics.checkNotNullParameter("$fragment", fragment);
        Intrinsics.checkNotNullParameter("$popupWindow", popupWindow);
        // position indexes the loaded credential list. A null list or a null entry gives a null
        // userId; an out-of-range position throws.
        List accounts = (List) this.credentials.value;
        Credential account;
        String userId;
        if (accounts != null && (account = (Credential)accounts.get(position)) != null) {
            userId = account.userId;
        } else {
            userId = null;
        }
        accounts = (List) this.credentials.value;
        String token = null;
        if (accounts != null) {
            Credential credential = (Credential)accounts.get(position);
            if (credential != null) {
                token = credential.password;
            }
        }
        int canLogin;
        if (token == null || StringUtils.isBlank(token)) {
            canLogin = 1;
        } else {
            canLogin = 0;
        }

        canLogin ^= 1;
        // The user id is logged only in debug builds.
        if (BuildConfig.DEBUG) {
            String message = "popupView.setOnItemClickListener: userId=" + userId;
            Log.d("t", message);
        }

        // Without a stored password there is no automatic login: a toast is shown and the login
        // screen opens.
        if (canLogin == 0) {
            Toast.makeText(activity, activity.getApplicationContext().getString(R.string.message_error_cannot_login_no_password), 0).show();
            LoginLauncher.launch(fragment, null, null, 6);
        } else {
            // The login runs on the IO dispatcher; this method does not wait for it.
            BuildersKt.launch(Intrinsics.createScope(), Dispatchers.IO, new LoginCoroutine(userId, activity, fragment, fragmentId, null), 2);
        }

        // The popup is dismissed in both branches.
        this.popupWindow.dismiss();
    }
}
