/*
 * Maps a numeric kind to one account-page URL under the API's base address, and invoke returns the
 * same string as buildUrl. Each call joins the current baseUrl with a fixed path, and only kind 1
 * also rewrites the scheme.
 */
package prirevex.api;

import kotlin.jvm.functions.Function0;

import kotlin.text.StringsKt;

/**
 * Supplies one account-page URL. The kind fixes the page at construction, while prirevexApi.baseUrl
 * is read again on every call, so the result follows baseUrl as it is at call time.
 */
public final class AccountUrlProvider extends kotlin.jvm.internal.Lambda implements Function0 {
    /**
     * Picks the branch in buildUrl. Values 0 to 9 and 11 have their own paths; any other value,
     * such as 10 or a negative number, gets the voicemail page from the default branch.
     */
    public final int kind;

    public final PrirevexApi api;

    public AccountUrlProvider(
        PrirevexApi prirevexApi,
        int i
    ) {
        super(0);
        this.kind = i;
        this.api = prirevexApi;
    }

    public final String buildUrl() {
        int i = this.kind;
        PrirevexApi prirevexApi = this.api;
        switch (i) {
            case 0:
                return String.join("", 
                    prirevexApi.baseUrl,
                    "/account/"
                );
            case 1:
                // account page on the plain http scheme
                return StringsKt.replace(
                    prirevexApi.baseUrl,
                    "https://",
                    "http://",
                    false
                ).concat("/account/");
            case 2:
                return String.join("", 
                    prirevexApi.baseUrl,
                    "/account/le-mie-opzioni"
                );
            case 3:
                return String.join("", 
                    prirevexApi.baseUrl,
                    "/account/le-mie-opzioni/data-ceiling"
                );
            case 4:
                return String.join("", 
                    prirevexApi.baseUrl,
                    "/account/le-mie-opzioni/blocco-numeri-a-pagamento"
                );
            case 5:
                return String.join("", 
                    prirevexApi.baseUrl,
                    "/account/le-mie-opzioni/maritime"
                );
            case 6:
                return String.join("", 
                    prirevexApi.baseUrl,
                    "/account/la-mia-offerta"
                );
            case 7:
                return String.join("", 
                    prirevexApi.baseUrl,
                    "/account/le-condizioni-della-mia-offerta"
                );
            case 8:
                return String.join("", 
                    prirevexApi.baseUrl,
                    "/account/dati-personali"
                );
            case 9:
                return String.join("", 
                    prirevexApi.baseUrl,
                    "/account/i-miei-servizi"
                );
            // The returned string ends at "details=" with nothing after it.
            case 11:
                return String.join("", 
                    prirevexApi.baseUrl,
                    "/account/conso-et-factures?details="
                );
            // Reached by kind 10 and by every value not listed above.
            default:
                return String.join("", 
                    prirevexApi.baseUrl,
                    "/account/segreteria-telefonica"
                );
        }
    }

    @Override
    public final Object invoke() {

        // Every branch calls buildUrl, so this switch adds no behaviour of its own; the
        // kind-specific work happens only in buildUrl.
        switch (this.kind) {
            case 0:
                return buildUrl();
            case 1:
                return buildUrl();
            case 2:
                return buildUrl();
            case 3:
                return buildUrl();
            case 4:
                return buildUrl();
            case 5:
                return buildUrl();
            case 6:
                return buildUrl();
            case 7:
                return buildUrl();
            case 8:
                return buildUrl();
            case 9:
                return buildUrl();
            case 11:
                return buildUrl();
            default:
                return buildUrl();
        }
    }
}
