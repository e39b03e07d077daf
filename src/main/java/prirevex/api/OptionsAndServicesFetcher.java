/*
 * Fetches either the options page or the services page of an account on the calling thread and
 * stores the parsed flags in a CombinedFlags object owned by the caller. run sends a GET with the
 * API's cookie, waits up to the API's timeout and checks the response; only on success does it
 * overwrite one field of that object. Kind 0 fills basicFlags and any other kind fills
 * extendedFlags. One runner of each kind can therefore fill both halves of the same object without
 * overwriting each other.
 */
package prirevex.api;

import android.util.Log;


import app.network.NetworkClient;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

import kotlin.collections.MapsKt;

import model.CombinedFlags;

import kotlin.Pair;

/**
 * Failures inside the try block are logged under "PrirevexAPI" and leave the target field as it
 * was. These include a failed wait, a null response or body, or a response rejected by
 * checkResponse.
 */
public final class OptionsAndServicesFetcher implements Runnable {
    public final int kind;

    public final PrirevexApi api;

    /**
     * Belongs to the caller. run writes one of its fields and returns nothing, so the fetched
     * results are read from this object afterwards.
     */
    public final CombinedFlags optionsAndServices;

    public OptionsAndServicesFetcher(
        PrirevexApi prirevexApi,
        CombinedFlags optionsAndServices,
        int i
    ) {
        this.kind = i;
        this.api = prirevexApi;
        this.optionsAndServices = optionsAndServices;
    }

    @Override
    public final void run() {

        int i = this.kind;
        CombinedFlags optionsAndServices = this.optionsAndServices;
        PrirevexApi prirevexApi = this.api;
        // kind 0 loads the options page, any other kind the services page
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(
                    prirevexApi,
                    "this$0"
                );
                Intrinsics.checkNotNullParameter(
                    optionsAndServices,
                    "$optionsAndServices"
                );
                try {
                    NetworkClient networkClient = prirevexApi.cNet;
                    String url = (String) prirevexApi.optionsUrl.invoke();
                    // The cookie is read when run executes, not at construction, so a cookie set
                    // on the API in between is the one sent.
                    String cookie = prirevexApi.cookie;
                    // Blocks the calling thread for at most prirevexApi.timeoutSeconds seconds while
                    // waiting for the page. Any failure of that wait lands in the catch below.
                    HttpResponse response = (HttpResponse) NetworkClient.get(
                        networkClient,
                        url,
                        MapsKt.hashMapOf(
                            new Pair[]{
                                new Pair(
                                    "Cookie",
                                    cookie
                                )
                            }
                        ),
                        2
                    ).get(
                        prirevexApi.timeout,
                        TimeUnit.SECONDS
                    );
                    // A null response throws here and is caught below, where it is logged as an
                    // api error like a network failure.
                    Intrinsics.checkNotNull(response);
                    // A non-null result from checkResponse marks the response as failed; the break
                    // leaves basicFlags untouched.
                    if (PrirevexApi.checkResponse(response) != null) {
                        Log.e(
                            "PrirevexAPI",
                            "getOptionsAndServices.options: error"
                        );
                        break;
                    }
                    Object body = response.body;
                    Intrinsics.checkNotNull(body);
                    // Replaces basicFlags as a whole with the parsed value; it does not merge with
                    // the old value.
                    optionsAndServices.basicFlags = PrirevexApi.parseServiceStatus((String) body);
                } catch (Exception e) {
                    Log.e(
                        "PrirevexAPI",
                        "getOptionsAndServices.options: api error " + e
                    );
                    break;
                }
                // Without this break, a successful kind-0 run would fall through into the default
                // branch and also fetch the services page.
                break;
            // Repeats the kind-0 steps against servicesUrl, and its log messages are tagged
            // "services".
            default:
                Intrinsics.checkNotNullParameter(
                    prirevexApi,
                    "this$0"
                );
                Intrinsics.checkNotNullParameter(
                    optionsAndServices,
                    "$optionsAndServices"
                );
                try {
                    NetworkClient networkClient = prirevexApi.cNet;
                    String url = (String) prirevexApi.servicesUrl.invoke();
                    String cookie = prirevexApi.cookie;
                    HttpResponse response = (HttpResponse) NetworkClient.get(
                        networkClient,
                        url,
                        MapsKt.hashMapOf(
                            new Pair[]{
                                new Pair(
                                    "Cookie",
                                    cookie
                                )
                            }
                        ),
                        2
                    ).get(
                        prirevexApi.timeout,
                        TimeUnit.SECONDS
                    );
                    Intrinsics.checkNotNull(response);
                    if (PrirevexApi.checkResponse(response) != null) {
                        Log.e(
                            "PrirevexAPI",
                            "getOptionsAndServices.services: error"
                        );
                        break;
                    }
                    Object body = response.body;
                    Intrinsics.checkNotNull(body);
                    // Writes only extendedFlags, so basicFlags stays under the control of a kind-0
                    // run.
                    optionsAndServices.extendedFlags = PrirevexApi.parseServiceFlags((String) body);
                } catch (Exception e) {
                    Log.e(
                        "PrirevexAPI",
                        "getOptionsAndServices.services: api error " + e
                    );
                    break;
                }
        }
    }
}
