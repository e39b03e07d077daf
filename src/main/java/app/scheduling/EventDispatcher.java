/*
 * Marker type: a BaseListener that declares no members of its own.
 */
package app.scheduling;

import app.listeners.BaseListener;

public interface EventDispatcher extends BaseListener {}
