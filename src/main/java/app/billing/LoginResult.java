/*
 * Immutable value holder for a login outcome: a success flag, an optional Element cause and any
 * payload. It has value-style equals, hashCode and toString.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;

public final class LoginResult {
    public final boolean ok;
    public final Element errorCause;
    public final Object payload;

    public LoginResult(boolean ok, Element errorCause, Object payload) {
        this.ok = ok;
        this.errorCause = errorCause;
        this.payload = payload;
    }

    /**
     * Mask bit 2 discards errorCause: mask 2 gives a null cause, while mask 0 keeps it. This
     * constructor always sets payload to null.
     */
    public LoginResult(boolean ok, Element errorCause, int mask) {
        this(ok, (mask & 2) != 0 ? null : errorCause, null);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoginResult)) {
            return false;
        }
        LoginResult loginResult = (LoginResult) obj;
        // errorCause is compared by identity, and payload by equals.
        if (this.ok != loginResult.ok || this.errorCause != loginResult.errorCause) {
            return false;
        }
        return Intrinsics.areEqual(this.payload, loginResult.payload);
    }

    @Override
    public final int hashCode() {
        // Combines the fields as (ok*31 + cause)*31 + payload, with null counted as 0. For
        // example, ok true with both other fields null hashes to 961.
        int okHash = this.ok ? 1 : 0;
        int result = okHash * 31;
        Element cause = this.errorCause;
        int hashCode = (result + (cause == null ? 0 : cause.hashCode())) * 31;
        Object data = this.payload;
        return hashCode + (data != null ? data.hashCode() : 0);
    }

    @Override
    public final String toString() {
        boolean ok = this.ok;
        Element cause = this.errorCause;
        Object data = this.payload;
        return "LoginResult(ok=" + ok + ", errorCause=" + cause + ", payload=" + data + ")";
    }
}
