/*
 * Owns one Volley RequestQueue and turns GET and POST calls into TextRequests. Each request
 * reports both success and failure to a RequestFuture, which is returned to the caller to wait on.
 */
package app.network;

import android.content.Context;

import com.android.volley.RequestQueue;

import com.android.volley.toolbox.RequestFuture;

import java.util.HashMap;

import com.android.volley.toolbox.Volley;

import kotlin.jvm.internal.Intrinsics;

import prirevex.api.HttpResponse;

public final class NetworkClient {
    public final RequestQueue queue;

    public NetworkClient(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        queue = Volley.newRequestQueue(context);
    }

    // flag bit 4 stands for the default (null) headers
    public static RequestFuture<HttpResponse> get(NetworkClient client, String url, HashMap headers, int flags) {
        if ((flags & 4) != 0) headers = null;
        Intrinsics.checkNotNullParameter(url, "url");
        final RequestFuture<HttpResponse> future = RequestFuture.newFuture();
        // Mask 288 has bit 32 set, so TextRequest nulls postParams; the query params are already
        // null here.
        TextRequest request = new TextRequest(0, url, future, null, null, headers, future, 288);
        client.queue.add(request);
        return future;
    }

    public final RequestFuture<HttpResponse> post(String url, HashMap params, HashMap headers) {
        Intrinsics.checkNotNullParameter(url, "url");
        final RequestFuture<HttpResponse> future = RequestFuture.newFuture();
        // Mask 272 has bit 16 set, which nulls the already-null query params, so the map goes out
        // only as postParams.
        TextRequest request = new TextRequest(1, url, future, null, params, headers, future, 272);
        queue.add(request);
        return future;
    }
}
