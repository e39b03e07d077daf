/*
 * Marks widget wid as updating in the shared cache while holding the shared mutex.
 */
package app.widget2

suspend fun cacheMarkCoroutine(
    iliasWidgetProvider: IliasWidgetProvider,
    wid: Int
) {
    iliasWidgetProvider.mutex.lock()
    IliasWidgetProvider.cache[wid] = true
    iliasWidgetProvider.mutex.unlock()
}
