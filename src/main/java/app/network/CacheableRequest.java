/*
 * Sends a Volley GET whose query string is built from a parameter map. The raw body is handed to a
 * RequestFuture as an HttpResponse that wraps a BinaryFile typed by Content-Type, and a Volley
 * cache Entry is derived from the response headers. The constructor fixes the final URL and
 * headers once, and getUrl and getHeaders just return them. Volley calls parseNetworkResponse and
 * then passes its result on to deliverResponse, which forwards it to the listener.
 */
package app.network;

import android.util.Log;

import com.android.volley.Cache.Entry;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;

import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.RequestFuture;

import com.fentario.ilias.BuildConfig;

import prirevex.api.HttpResponse;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import model.BinaryFile;


import util.AppHelpers;

public final class CacheableRequest extends Request {
    public final HashMap headers;
    public final RequestFuture listener;
    public final String url;

    /**
     * Method 0 is Volley's GET. The error future becomes the base Request's error listener, while
     * the response future receives successful results.
     */
    public CacheableRequest(String url, RequestFuture response, RequestFuture error, HashMap params, HashMap headers) {
        super(0, url, error);
        this.listener = response;
        this.headers = headers;
        String urlString = super.getUrl();
        Intrinsics.checkNotNullExpressionValue(urlString, "getUrl(...)");
        // Query params are appended to the base URL once here, so getUrl always returns this
        // combined string.
        this.url = AppHelpers.appendQueryParams(urlString, params);
        if (BuildConfig.DEBUG) Log.d("c", "init: Created request to " + this.url);
        // Turns off Volley's cache for this request.
        setShouldCache(false);
    }

    @Override
    public final void deliverResponse(Object response) {
        HttpResponse httpResponse = (HttpResponse) response;
        Intrinsics.checkNotNullParameter(httpResponse, "response");
        listener.onResponse(httpResponse);
    }

    @Override
    public final Map getHeaders() {
        Map headers = this.headers;
        // A null headers map becomes an empty map, so Volley never receives null.
        if (headers == null) {
            headers = Collections.emptyMap();
            Intrinsics.checkNotNullExpressionValue(headers, "getHeaders(...)");
        }
        return headers;
    }

    @Override
    public final String getUrl() {
        return this.url;
    }

    @Override
    public final Response parseNetworkResponse(NetworkResponse response) {
        long softTtl;
        Map headers = response.headers;
        String contentType = headers != null ? (String) headers.get("Content-Type") : null;
        // A missing Content-Type is typed as the empty string rather than null.
        if (contentType == null) contentType = "";
        byte[] binaryData = response.data;
        BinaryFile file = new BinaryFile(contentType, binaryData);
        HttpResponse custom = new HttpResponse(file, response);
        long now = System.currentTimeMillis();
        Entry entry = null;
        if (headers != null) {
            // Date
            String dateStr = (String) headers.get("Date");
            // An absent Date header gives 0, which later blocks the Expires-based fallback.
            long serverDate = dateStr != null ? HttpHeaderParser.parseDateAsEpoch(dateStr) : 0L;
            // Cache-Control directives
            String cacheControl = (String) headers.get("Cache-Control");
            boolean cacheControl2 = false;
            long maxAge = 0L;
            long staleWhileRevalidate = 0L;
            boolean revalidate = false;
            // Breaking out of this block on no-cache or no-store skips building an Entry, so entry
            // stays null; a response with no headers map also yields a null entry.
            label417: {
                if (cacheControl != null) {
                    String[] parts = cacheControl.split(",", 0);
                    for (String s : parts) {
                        String action = s.trim();
                        if (!action.equals("no-cache") && !action.equals("no-store")) {
                            if (action.startsWith("max-age=")) {
                                try {
                                    // Offset 8 is the length of "max-age=", so the text after it
                                    // is parsed as seconds.
                                    maxAge = Long.parseLong(action.substring(8));
                                } catch (Exception exception) {
                                    // malformed value: the previous one stays
                                }
                            }
                            else if (action.startsWith("stale-while-revalidate=")) {
                                try {
                                    // Offset 23 is the length of "stale-while-revalidate=".
                                    staleWhileRevalidate = Long.parseLong(action.substring(23));
                                } catch (Exception exception2) {
                                    // malformed value: the previous one stays
                                }
                            }
                            else if (action.equals("must-revalidate") || action.equals("proxy-revalidate")) {
                                revalidate = true;
                            }
                        } else {
                            break label417;
                        }
                    }
                    // This is reached only when no directive was no-cache or no-store, and it
                    // marks that Cache-Control decides the TTLs.
                    cacheControl2 = true;
                } else {
                    cacheControl2 = false;
                }
                // Expires
                String expires = (String) headers.get("Expires");
                long serverExpires = expires != null ? HttpHeaderParser.parseDateAsEpoch(expires) : 0L;
                // Last-Modified
                String lastMod = (String) headers.get("Last-Modified");
                long lastModified = lastMod != null ? HttpHeaderParser.parseDateAsEpoch(lastMod) : 0L;
                // ETag
                String etag = (String) headers.get("ETag");
                long ttl;
                if (cacheControl2) {
                    // For example, max-age=60 with stale-while-revalidate=30 gives softTtl
                    // now+60000 and ttl now+90000; with must-revalidate or proxy-revalidate, ttl
                    // stays now+60000.
                    softTtl = now + maxAge * 1000L;
                    if (revalidate) {
                        ttl = softTtl;
                    } else {
                        ttl = softTtl + staleWhileRevalidate * 1000L;
                    }
                } else {
                    ttl = 0L;
                    // Without Cache-Control, an Expires at or after Date sets both TTLs to now
                    // plus their gap, e.g. Date T and Expires T+3600000 ms give now+3600000;
                    // otherwise both are 0.
                    if (serverDate > 0L && serverExpires >= serverDate) {
                        softTtl = now + (serverExpires - serverDate);
                        ttl = softTtl;
                    } else {
                        softTtl = 0L;
                    }
                }
                Entry entry2 = new Entry();
                entry2.data = binaryData;
                entry2.etag = etag;
                entry2.softTtl = softTtl;
                entry2.ttl = ttl;
                entry2.serverDate = serverDate;
                entry2.lastModified = lastModified;
                entry2.responseHeaders = headers;
                entry2.allResponseHeaders = response.allHeaders;
                entry = entry2;
            }
        }
        // The result is the custom HttpResponse, and entry may be null.
        return Response.success(custom, entry);
    }
}
