package prirevex.api;

import android.util.Log;

import app.http.HttpResponse;

import app.network.NetworkClient;

import i6.b_2;

import java.util.concurrent.TimeUnit;

import k9.d_2;

import model.OptionsAndServices;

import r8.e_2;

/**
 * Fetches one account page with the session cookie and stores the parsed result in the shared
 * OptionsAndServices. Kind 0 writes only options and other kinds write only services. So one
 * fetcher of each kind can fill the same object without overwriting the other's field.
 */
public final class OptionsAndServicesFetcher implements Runnable {
    public final int kind;

    public final PrirevexApi api;

    public final OptionsAndServices optionsAndServices;

    public OptionsAndServicesFetcher(
        PrirevexApi prirevexApi,
        OptionsAndServices optionsAndServices,
        int i
    ) {
        this.kind = i;
        this.api = prirevexApi;
        this.optionsAndServices = optionsAndServices;
    }

    @Override
    public final void run() {

        int i = this.kind;
        OptionsAndServices optionsAndServices = this.optionsAndServices;
        PrirevexApi prirevexApi = this.api;
        // kind 0 loads the options page, any other kind the services page
        switch (i) {
            case 0:
                b_2.k(
                    "this$0",
                    prirevexApi
                );
                b_2.k(
                    "$optionsAndServices",
                    optionsAndServices
                );
                // Any failure, including the bounded wait below, is logged and swallowed. The
                // target field then keeps whatever value it had before.
                try {
                    NetworkClient networkClient = prirevexApi.httpClient;
                    String url = (String) prirevexApi.optionsUrl.b();
                    String cookie = prirevexApi.cookie;
                    // Blocks the calling thread for at most prirevexApi.timeoutSeconds seconds while
                    // waiting for the page. Any failure of that wait lands in the catch below.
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
                    // A non-null result from checkResponse means the page is not usable. Options
                    // is left unchanged.
                    if (PrirevexApi.checkResponse(response) != null) {
                        Log.e(
                            "PrirevexAPI",
                            "getOptionsAndServices.options: error"
                        );
                        break;
                    }
                    Object body = response.body;
                    b_2.h(body);
                    // Reached only after the check passes, so a failed fetch never clears options
                    // that were already loaded.
                    optionsAndServices.options = PrirevexApi.parseServiceStatus((String) body);
                } catch (Exception e) {
                    Log.e(
                        "PrirevexAPI",
                        "getOptionsAndServices.options: api error " + e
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
                    "$optionsAndServices",
                    optionsAndServices
                );
                try {
                    NetworkClient networkClient = prirevexApi.httpClient;
                    String url = (String) prirevexApi.servicesUrl.b();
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
                    // Same rule as the options branch: a non-null check result leaves services
                    // unchanged.
                    if (PrirevexApi.checkResponse(response) != null) {
                        Log.e(
                            "PrirevexAPI",
                            "getOptionsAndServices.services: error"
                        );
                        break;
                    }
                    Object body = response.body;
                    b_2.h(body);
                    optionsAndServices.services = PrirevexApi.parseServiceFlags((String) body);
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
