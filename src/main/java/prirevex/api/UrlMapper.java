/*
 * Builds account URLs that need one string argument: an auto-login link for kind 0, a
 * voicemail-message delete link for kind 2, and a plain voicemail-message link for any other kind.
 * The argument is appended as given, without URL encoding, and baseUrl is read again on each call.
 */
package prirevex.api;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class UrlMapper extends kotlin.jvm.internal.Lambda implements Function1 {
    public final int kind;

    public final PrirevexApi api;

    public UrlMapper(
        PrirevexApi prirevexApi,
        int i
    ) {
        super(1);
        this.kind = i;
        this.api = prirevexApi;
    }

    /**
     * With baseUrl "B" and msgId "7", kind 2 gives
     * "B/account/segreteria-telefonica/messaggio_vocale?id=7&action=delete". Kind 1 gives the same
     * URL without "&action=delete".
     */
    public final String buildUrl(String str) {
        int i = this.kind;
        PrirevexApi prirevexApi = this.api;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(
                    str,
                    "jwt"
                );
                return prirevexApi.baseUrl + "/account/?autolog=" + str;
            case 2:
                Intrinsics.checkNotNullParameter(
                    str,
                    "msgId"
                );
                return prirevexApi.baseUrl + "/account/segreteria-telefonica/messaggio_vocale?id=" + str + "&action=delete";
            default:
                Intrinsics.checkNotNullParameter(
                    str,
                    "msgId"
                );
                return prirevexApi.baseUrl + "/account/segreteria-telefonica/messaggio_vocale?id=" + str;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Every branch casts to String and calls buildUrl, so a non-String argument fails with
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return buildUrl((String) obj);
            case 2:
                return buildUrl((String) obj);
            default:
                return buildUrl((String) obj);
        }
    }
}
