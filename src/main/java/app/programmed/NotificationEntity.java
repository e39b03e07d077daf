package app.programmed;

/**
 * Row of the NotificationProgrammed table. An id of 0 lets the insert pick a new one. The flags
 * hold 0 or 1, the times are epoch milliseconds and type is a ProgrammedNotificationType ordinal.
 */
public final class NotificationEntity {
    public final long id;
    public final String userId;
    public final Integer hasShown;
    public final Long shownOn;
    public final Integer hasPostponed;
    public final Integer canBePostponed;
    public final Long finalDeadline;
    public final Long scheduledAt;
    public final Integer type;

    public NotificationEntity(long id, String userId, Integer hasShown, Long shownOn, Integer hasPostponed, Integer canBePostponed, Long finalDeadline, Long scheduledAt, Integer type) {
        this.id = id;
        this.userId = userId;
        this.hasShown = hasShown;
        this.shownOn = shownOn;
        this.hasPostponed = hasPostponed;
        this.canBePostponed = canBePostponed;
        this.finalDeadline = finalDeadline;
        this.scheduledAt = scheduledAt;
        this.type = type;
    }
}
