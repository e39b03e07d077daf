package app.tasks;

/**
 * Which of a usage page's two lists: DATA the calls and data sessions (the right-hand title shown),
 * OPTIONS the SMS and MMS. The ordinal picks the row layout in UsageAdapter and the views in
 * SubmitListLambda.
 */
public enum UsageSection {
    DATA,
    OPTIONS
}
