/*
 * Provides one static Object that any code can synchronize on.
 */
package compat;

public abstract class SyncLock {

    public static final Object lock = new Object();
}
