package app.programmed;

/**
 * Kind of a programmed notification; NotificationEntity.type stores its ordinal.
 */
public enum ProgrammedNotificationType {
    RENEWAL_REMINDER
}
