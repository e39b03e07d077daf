/*
 * Groups one ThresholdsRepository built with the argument 4 and one AppPreferences instance.
 */
package model;

import app.cache.ThresholdsRepository;

public final class AppState {

    public ThresholdsRepository bufferPool = new ThresholdsRepository(4);

    public AppPreferences preferences = new AppPreferences();
}
