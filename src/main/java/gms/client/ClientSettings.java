/*
 * Immutable bundle of connection parameters: the account, two package names, API options and two
 * scope sets. The constructor wraps the given scopes read-only and copies them into
 * requiredScopes. If scopes or options are null, it falls back to an empty set and to a_2.a.
 */
package gms.client;

import android.accounts.Account;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import androidx.collection.ArraySet;

import k4.a_2;

public final class ClientSettings {
    public final Account account;
    public final String clientPackageName;
    public final a_2 apiOptions;
    public final String rootPackageName;
    public final Set scopes;
    public final Set requiredScopes;
    public Integer scopeCount;

    public ClientSettings(Account account, ArraySet scopeCollection, String rootPackageName, String clientPackageName, a_2 apiOptions) {
        this.account = account;
        // Wrapping does not copy the set, so later changes to the passed ArraySet show through
        // scopes.
        Set unmodifiableSet = scopeCollection == null ? Collections.emptySet() : Collections.unmodifiableSet(scopeCollection);
        this.scopes = unmodifiableSet;
        Map emptyMap = Collections.emptyMap();
        this.clientPackageName = clientPackageName;
        this.rootPackageName = rootPackageName;
        this.apiOptions = apiOptions == null ? a_2.a : apiOptions;
        HashSet hashSet = new HashSet(unmodifiableSet);
        // The map is empty, so this branch never runs, and requiredScopes ends up an equal
        // snapshot of scopes.
        Iterator it = emptyMap.values().iterator();
        if (it.hasNext()) {
            throw null;
        }
        this.requiredScopes = Collections.unmodifiableSet(hashSet);
    }
}
