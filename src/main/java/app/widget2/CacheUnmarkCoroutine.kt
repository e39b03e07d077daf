/*
 * Removes widget wid's updating mark from the shared cache under the shared mutex; unmarked ids
 * stay unchanged.
 */
package app.widget2

suspend fun cacheUnmarkCoroutine(
    iliasWidgetProvider: IliasWidgetProvider,
    wid: Int
) {
    iliasWidgetProvider.mutex.lock()
    if (IliasWidgetProvider.cache.keys.contains(wid)) {
        IliasWidgetProvider.cache.remove(wid)
    }
    iliasWidgetProvider.mutex.unlock()
}
