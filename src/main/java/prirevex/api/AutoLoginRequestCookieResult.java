/*
 * Holds the outcome of an auto-login cookie request: a cookie that must not be null and a jwt that
 * may be null. Equality, hashing and the text form all use both fields.
 */
package prirevex.api;

import kotlin.jvm.internal.Intrinsics;

public final class AutoLoginRequestCookieResult {
    public final String cookie;

    public final String jwt;

    public AutoLoginRequestCookieResult(
        String cookie,
        String jwt
    ) {
        // Construction fails when cookie is null, which lets hashCode call cookie.hashCode without
        // a null check.
        Intrinsics.checkNotNullParameter(
            cookie,
            "cookie"
        );
        this.cookie = cookie;
        this.jwt = jwt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AutoLoginRequestCookieResult)) {
            return false;
        }
        AutoLoginRequestCookieResult other = (AutoLoginRequestCookieResult) obj;
        if (!Intrinsics.areEqual(
            this.cookie,
            other.cookie
        )) {
            return false;
        }
        // areEqual counts two null jwt values as equal, so results that match on cookie and both
        // lack a jwt compare equal.
        if (!Intrinsics.areEqual(
            this.jwt,
            other.jwt
        )) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as cookieHash * 31 + jwtHash, with a null jwt counting as 0, so
        // objects that are equal also hash alike.
        int result = this.cookie.hashCode() * 31;
        return (this.jwt == null ? 0 : this.jwt.hashCode()) + result;
    }

    @Override
    public final String toString() {
        // The text contains the raw cookie and jwt values.
        return "AutoLoginRequestCookieResult(cookie=" + this.cookie + ", jwt=" + this.jwt + ")";
    }
}
