// Stand-in for GMS GoogleApi (play-services-base, not served): the API it calls, its manager, key
// and exception mapper; Api and ClientKey stand for GMS Api and Api.ClientKey.
package gmsapi;

import android.content.Context;

import apicalls.ApiKey;
import apicalls.ApiManager;

public abstract class ApiClientBase {
    public final Context context;
    public final Api api;
    public final ApiManager apiManager = new ApiManager();
    public final ApiKey apiKey = new ApiKey();
    public final Object exceptionMapper = null;

    public ApiClientBase(Context context, Api api, ApiSettings settings) {
        this.context = context;
        this.api = api;
    }

    public static final class Api {
        public final Object clientBuilder;
        public final ClientKey clientKey;

        public Api(Object clientBuilder, ClientKey clientKey) {
            this.clientBuilder = clientBuilder;
            this.clientKey = clientKey;
        }
    }

    public static final class ClientKey {
    }
}
