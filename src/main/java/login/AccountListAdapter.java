/*
 * Adapts a list of saved accounts to two-line rows of a list view. It keeps the given list itself,
 * not a copy, so getCount, getItem and getView always read that list's current contents.
 */
package login;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.database.dao.Credential;

import com.fentario.ilias.R;

import java.util.List;

/** Rows of the saved-accounts chooser: the account's name, then its id and phone number. */
public final class AccountListAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final List<Credential> credentials;

    public AccountListAdapter(LayoutInflater inflater, List<Credential> credentials) {
        this.inflater = inflater;
        this.credentials = credentials;
    }

    @Override
    public int getCount() {
        return credentials.size();
    }

    @Override
    public Credential getItem(int position) {
        return credentials.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an account's id shifts whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is. Both texts are set on every call, so no text from an
        // earlier account stays behind.
        View row = convertView != null ? convertView : inflater.inflate(R.layout.fragment_switch_login_item, parent, false);
        Credential credential = credentials.get(position);
        // The name shown is a non-blank given name, else the full name, else the user id.
        String name = credential.name != null && !credential.name.isBlank() ? credential.name : credential.userFullname;
        ((TextView) row.findViewById(R.id.fragment_switch_login_item_name)).setText(name != null ? name : credential.userId);
        // With id "u1" and phone "555" the line reads "u1 · 555". A null or empty phone leaves
        // just "u1".
        String phone = credential.phoneNumber != null ? credential.phoneNumber : "";
        ((TextView) row.findViewById(R.id.fragment_switch_login_item_details))
                .setText(phone.isEmpty() ? credential.userId : credential.userId + " · " + phone);
        return row;
    }
}
