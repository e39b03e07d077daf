/*
 * Adapts an AnalyticsProxy to the BaseAnalytics type by forwarding each overridden call to the
 * proxy held in the delegate field, with its arguments unchanged, and returning whatever the proxy
 * returns. It keeps no state of its own beyond that reference, so every result, null and exception
 * comes from the wrapped proxy.
 */
package app.analytics;

import android.os.Bundle;

import measurement.AnalyticsProxy;

import java.util.List;
import java.util.Map;

public final class AnalyticsDelegate extends BaseAnalytics {
    /**
     * This is set once in the constructor and left public, so callers can also reach the wrapped
     * proxy directly; the constructor does not check it for null.
     */
    public final AnalyticsProxy delegate;

    public AnalyticsDelegate(AnalyticsProxy analyticsProxy) {
        delegate = analyticsProxy;
    }

    @Override
    public final String getAppInstanceId() {
        return this.delegate.getAppInstanceId();
    }

    @Override
    public final void setUserId(String id) {
        this.delegate.setUserId(id);
    }

    @Override
    public final List getConditionalUserProperties(String origin, String propertyNamePrefix) {
        return this.delegate.getConditionalUserProperties(origin, propertyNamePrefix);
    }

    @Override
    public final Map getUserProperties(String origin, String propertyNamePrefix, boolean z) {
        return this.delegate.getUserProperties(origin, propertyNamePrefix, z);
    }

    @Override
    public final void clearUserData(String str) {
        this.delegate.clearUserData(str);
    }

    @Override
    public final int getUserPropertyLimit(String str) {
        return this.delegate.getUserPropertyLimit(str);
    }

    @Override
    public final String getCurrentScreenName() {
        return this.delegate.getCurrentScreenName();
    }

    @Override
    public final void setDefaultEventParameters(Bundle bundle) {
        this.delegate.setDefaultEventParameters(bundle);
    }

    @Override
    public final String getGmpAppId() {
        return this.delegate.getGmpAppId();
    }

    @Override
    public final void logEvent(String origin, String name, Bundle param) {
        this.delegate.logEvent(origin, name, param);
    }

    @Override
    public final void setConditionalUserProperty(String origin, String name, Bundle params) {
        this.delegate.setConditionalUserProperty(origin, name, params);
    }

    @Override
    public final long getCurrentTimeMillis() {
        return this.delegate.getCurrentTimeMillis();
    }

    @Override
    public final String getAppId() {
        return this.delegate.getAppId();
    }
}
