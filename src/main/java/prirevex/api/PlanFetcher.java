package prirevex.api;

import android.util.Log;

import app.http.HttpResponse;

import app.network.NetworkClient;

import i6.b_2;

import java.util.concurrent.TimeUnit;

import k9.d_2;

import model.AppState;

import r8.e_2;

/**
 * Fetches a plan page with the session cookie and stores the parsed result in the shared AppState.
 * Kind 0 writes only bufferPool and other kinds write only preferences, so both fetches can target
 * the same state.
 */
public final class PlanFetcher implements Runnable {
    public final int kind;

    public final PrirevexApi api;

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
                b_2.k(
                    "this$0",
                    prirevexApi
                );
                b_2.k(
                    "$info",
                    appState
                );
                // Errors and a failed wait are logged and dropped. The field keeps its previous
                // value.
                try {
                    NetworkClient networkClient = prirevexApi.httpClient;
                    String url = (String) prirevexApi.planUrl.b();
                    String cookie = prirevexApi.cookie;
                    // Waits on the calling thread for at most timeoutSeconds seconds for the
                    // response.
                    HttpResponse response = (HttpResponse) NetworkClient.get(
                        networkClient,
                        url,
                        d_2.Z(
                            new e_2[]{
                                new e_2(
                                    "Cookie",
                                    cookie
                                )
                            }
                        ),
                        2
                    ).get(
                        prirevexApi.timeoutSeconds,
                        TimeUnit.SECONDS
                    );
                    b_2.h(response);
                    // A non-null result means failure; bufferPool is left as it was.
                    if (PrirevexApi.checkResponse(response) != null) {
                        Log.e(
                            "PrirevexAPI",
                            "getPlan.plan: error"
                        );
                        break;
                    }
                    Object body = response.body;
                    b_2.h(body);
                    // The plan page is read by parseActivationPage, and it is assigned only after
                    // the check passes.
                    appState.bufferPool = PrirevexApi.parseActivationPage((String) body);
                } catch (Exception e) {
                    Log.e(
                        "PrirevexAPI",
                        "getPlan.plan: api error " + e
                    );
                    break;
                }
                break;
            default:
                b_2.k(
                    "this$0",
                    prirevexApi
                );
                b_2.k(
                    "$info",
                    appState
                );
                try {
                    NetworkClient networkClient = prirevexApi.httpClient;
                    String url = (String) prirevexApi.planCondUrl.b();
                    String cookie = prirevexApi.cookie;
                    HttpResponse response = (HttpResponse) NetworkClient.get(
                        networkClient,
                        url,
                        d_2.Z(
                            new e_2[]{
                                new e_2(
                                    "Cookie",
                                    cookie
                                )
                            }
                        ),
                        2
                    ).get(
                        prirevexApi.timeoutSeconds,
                        TimeUnit.SECONDS
                    );
                    b_2.h(response);
                    // Same check as above; on failure preferences stays unchanged.
                    if (PrirevexApi.checkResponse(response) != null) {
                        Log.e(
                            "PrirevexAPI",
                            "getPlan.planCond: error"
                        );
                        break;
                    }
                    Object body = response.body;
                    b_2.h(body);
                    // The conditions page result goes into preferences through
                    // parseConsumptionLinks.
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
