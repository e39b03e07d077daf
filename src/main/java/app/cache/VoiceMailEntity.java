package app.cache;

import kotlin.jvm.internal.Intrinsics;

/**
 * Row of the VoiceMailMessageRoom table. The key is (msgId, userId); date is in epoch milliseconds.
 */
public final class VoiceMailEntity {
    public final String msgId;
    public final String userId;
    public final String sender;
    public final Long date;
    public final String length;
    public final Boolean isNew;

    public VoiceMailEntity(String msgId, String userId, String sender, Long date, String length, Boolean isNew) {
        Intrinsics.checkNotNullParameter(msgId, "msgId");
        Intrinsics.checkNotNullParameter(userId, "userId");
        this.msgId = msgId;
        this.userId = userId;
        this.sender = sender;
        this.date = date;
        this.length = length;
        this.isNew = isNew;
    }
}
