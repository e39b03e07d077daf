/*
 * Loads one plan-related account page on the calling thread and stores its parsed result in an
 * AppState owned by the caller. run gets the URL from the API's planUrl or planCondUrl function
 * and sends a GET carrying the API's cookie. It then waits up to the API's timeout and, if
 * checkResponse reports no error, parses the body. Kind 0 writes bufferPool from the plan page;
 * any other kind writes preferences from the conditions page, so the two kinds touch different
 * fields of the same object.
 */
package prirevex.api;

import android.util.Log;


import app.network.NetworkClient;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

import kotlin.collections.MapsKt;

import model.AppState;

import kotlin.Pair;

/**
 * Failures inside the try block are only logged and leave the target field unchanged. These
 * include a failed wait, a null response or body, or a response rejected by checkResponse.
 */
public final class PlanFetcher implements Runnable {
    public final int kind;

    public final PrirevexApi api;

    /**
     * Receives the parsed result; run returns nothing, so callers read the outcome from here.
     */
    public final AppState info;

    public PlanFetcher(
        PrirevexApi prirevexApi,
        AppState appState,
        int i
    ) {
        this.kind = i;
        this.api = prirevexApi;
        this.info = appState;
    }

    @Override
    public final void run() {

        int i = this.kind;
        AppState appState = this.info;
        PrirevexApi prirevexApi = this.api;
        // kind 0 loads the plan page, any other kind the plan conditions page
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(
                    prirevexApi,
                    "this$0"
                );
                Intrinsics.checkNotNullParameter(
                    appState,
                    "$info"
                );
                try {
                    NetworkClient networkClient = prirevexApi.cNet;
                    // planUrl is invoked on every run, so the URL reflects the API's state at that
                    // moment.
                    String url = (String) prirevexApi.planUrl.invoke();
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
                    // A null response throws here and is caught below, where it is logged as
                    // "getPlan.plan: api error".
                    Intrinsics.checkNotNull(response);
                    if (PrirevexApi.checkResponse(response) != null) {
                        Log.e(
                            "PrirevexAPI",
                            "getPlan.plan: error"
                        );
                        break;
                    }
                    Object body = response.body;
                    Intrinsics.checkNotNull(body);
                    // Overwrites bufferPool only on success; on any failure the earlier value
                    // stays.
                    appState.bufferPool = PrirevexApi.parseActivationPage((String) body);
                } catch (Exception e) {
                    Log.e(
                        "PrirevexAPI",
                        "getPlan.plan: api error " + e
                    );
                    break;
                }
                // Without this break, a successful kind-0 run would fall through into the default
                // branch and also fetch the conditions page.
                break;
            default:
                Intrinsics.checkNotNullParameter(
                    prirevexApi,
                    "this$0"
                );
                Intrinsics.checkNotNullParameter(
                    appState,
                    "$info"
                );
                try {
                    NetworkClient networkClient = prirevexApi.cNet;
                    String url = (String) prirevexApi.planCondUrl.invoke();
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
                            "getPlan.planCond: error"
                        );
                        break;
                    }
                    Object body = response.body;
                    Intrinsics.checkNotNull(body);
                    // Kinds other than 0 store the conditions-page result in preferences, leaving
                    // bufferPool to a kind-0 run.
                    appState.preferences = PrirevexApi.parseConsumptionLinks((String) body);
                } catch (Exception e) {
                    Log.e(
                        "PrirevexAPI",
                        "getPlan.planCond: api error " + e
                    );
                    break;
                }
        }
    }
}
