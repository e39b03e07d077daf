/*
 * Reads under the shared mutex whether widget wid is marked updating; absent means false.
 */
package app.widget2

suspend fun cacheLookupCoroutine(
    iliasWidgetProvider: IliasWidgetProvider,
    wid: Int
): Boolean {
    iliasWidgetProvider.mutex.lock()
    var isUpdating = IliasWidgetProvider.cache[wid] == true
    iliasWidgetProvider.mutex.unlock()
    return isUpdating
}
