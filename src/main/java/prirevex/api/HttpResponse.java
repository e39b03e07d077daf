package prirevex.api;

import com.android.volley.NetworkResponse;

/**
 * A Volley response with its decoded body (a String for text requests, a model.BinaryFile for
 * raw ones) and the raw response, whose headers carry the cookies.
 */
public final class HttpResponse {
    public final Object body;
    public final NetworkResponse networkResponse;

    public HttpResponse(Object body, NetworkResponse networkResponse) {
        this.body = body;
        this.networkResponse = networkResponse;
    }
}
