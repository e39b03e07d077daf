// Stand-in for Firebase Crashlytics' CurrentTimeProvider as the merged MultiFactory2 receives it
// (not served). (The settings-store accessor once spelled UsageCalculator.getSettingsStore is
// app.tasks.HomeSupport.getSettingsStore.)
package app.tasks;

public final class UsageCalculator {
}
