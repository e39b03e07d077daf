/*
 * Volley request that decodes the response body as UTF-8 text into an HttpResponse and hands it to
 * a RequestFuture. It takes optional query params, which are baked into the URL, plus optional
 * form params and headers. A mask argument lets callers null out any of those three maps, and
 * errors pass unchanged to the error listener given to the base Request.
 */
package app.network;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;

import com.android.volley.toolbox.RequestFuture;

import com.fentario.ilias.BuildConfig;

import com.android.volley.VolleyError;

import prirevex.api.HttpResponse;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.Charsets;

import util.AppHelpers;

public final class TextRequest extends Request {
    /**
     * Log tag for the debug-only creation message.
     */
    public static final String TAG = TextRequest.class.getSimpleName();
    public final HashMap headers;
    public final RequestFuture listener;
    /**
     * Guards the read of listener in deliverResponse.
     */
    public final Object lock;
    public final HashMap postParams;
    public final String url;

    public TextRequest(int method, String url, RequestFuture response, HashMap params, HashMap postParams, HashMap headers, RequestFuture error, int mask) {
        super(method, url, error);
        Intrinsics.checkNotNullParameter(url, "mUrl");
        // mask bits select the default (null) params, postParams and headers
        if ((mask & 16) != 0) params = null;
        if ((mask & 32) != 0) postParams = null;
        if ((mask & 64) != 0) headers = null;
        this.listener = response;
        this.postParams = postParams;
        this.headers = headers;
        String urlString = super.getUrl();
        Intrinsics.checkNotNullExpressionValue(urlString, "getUrl(...)");
        // Query params are appended once here, and getUrl returns only this string.
        this.url = AppHelpers.appendQueryParams(urlString, params);
        lock = new Object();
        if (BuildConfig.DEBUG) Log.d(TAG, "init: Created request to ".concat(url));
    }

    @Override
    public final void deliverError(VolleyError error) {
        super.deliverError(error);
    }

    @Override
    public final void deliverResponse(Object response) {
        HttpResponse res = (HttpResponse) response;
        RequestFuture respListener;
        synchronized (lock) {
            respListener = listener;
        }
        // A null listener makes delivery a no-op.
        if (respListener != null) {
            respListener.onResponse(res);
        }
    }

    /**
     * This override is empty and never calls Request.cancel, so Volley's canceled flag for this
     * request stays unset.
     */
    @Override
    public final void cancel() {
    }

    @Override
    public final Map getHeaders() {
        Map headers = this.headers;
        if (headers == null) {
            headers = Collections.emptyMap();
            Intrinsics.checkNotNullExpressionValue(headers, "getHeaders(...)");
        }
        return headers;
    }

    @Override
    public final Map getParams() {
        // For methods that carry a body, Volley builds the form body from this map; null means no
        // body parameters.
        HashMap params = this.postParams;
        if (params != null) {
            return params;
        }
        return null;
    }

    @Override
    public final String getUrl() {
        return this.url;
    }

    @Override
    public final VolleyError parseNetworkError(VolleyError volleyError) {
        return volleyError;
    }

    @Override
    public final Response parseNetworkResponse(NetworkResponse response) {
        byte[] data = response.data;
        Intrinsics.checkNotNullExpressionValue(data, "data");
        // The body is decoded as UTF-8 regardless of any charset in Content-Type, and no cache
        // Entry is returned.
        String responseStr = new String(data, Charsets.UTF_8);
        HttpResponse resp = new HttpResponse(responseStr, response);
        return Response.success(resp, null);
    }
}
