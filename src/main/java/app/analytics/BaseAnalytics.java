/*
 * Abstract base that declares AnalyticsProxy for subclasses and adds no members.
 */
package app.analytics;

import measurement.AnalyticsProxy;

public abstract class BaseAnalytics implements AnalyticsProxy {}
