/*
 * Immutable row of per-user usage thresholds, the type passed to insertThreshold, with value-based
 * equals, hashCode and toString over all sixteen fields. Only userId and type are required; every
 * other field may be null. The two data amounts are Doubles, each paired with its own unit string,
 * while the call, SMS, MMS and data money amounts are strings.
 */
package app.cache;

import kotlin.jvm.internal.Intrinsics;

public final class ThresholdsRoom {

    public final String userId;

    public final String type;

    public final String callsQuantity;

    public final String callsMoney;

    public final String callsMax;

    public final String smsQuantity;

    public final String smsMoney;

    public final String smsMax;

    /**
     * Numeric amount whose unit is kept separately in dataUsedUnit; dataMax has its own unit
     * field, so the two values need not share a unit.
     */
    public final Double dataUsed;

    public final String dataUsedUnit;

    public final Double dataMax;

    public final String dataMaxUnit;

    public final String dataMoney;

    public final String mmsQuantity;

    public final String mmsMoney;

    public final String mmsMax;

    /**
     * userId and type are rejected when null, which lets hashCode use them without null checks.
     * The other fourteen values are stored as given, null included.
     */
    public ThresholdsRoom(String userId, String type, String callsQuantity, String callsMoney, String callsMax, String smsQuantity, String smsMoney, String smsMax, Double dataUsed, String dataUsedUnit, Double dataMax, String dataMaxUnit, String dataMoney, String mmsQuantity, String mmsMoney, String mmsMax) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(type, "type");
        this.userId = userId;
        this.type = type;
        this.callsQuantity = callsQuantity;
        this.callsMoney = callsMoney;
        this.callsMax = callsMax;
        this.smsQuantity = smsQuantity;
        this.smsMoney = smsMoney;
        this.smsMax = smsMax;
        this.dataUsed = dataUsed;
        this.dataUsedUnit = dataUsedUnit;
        this.dataMax = dataMax;
        this.dataMaxUnit = dataMaxUnit;
        this.dataMoney = dataMoney;
        this.mmsQuantity = mmsQuantity;
        this.mmsMoney = mmsMoney;
        this.mmsMax = mmsMax;
    }

    /**
     * Compares the fields in declaration order and stops at the first difference. areEqual treats
     * two nulls as equal and otherwise uses equals, so the Double fields follow Double.equals: NaN
     * equals NaN, while 0.0 and -0.0 differ.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ThresholdsRoom)) {
            return false;
        } else {
            ThresholdsRoom that = (ThresholdsRoom)other;
            if (!Intrinsics.areEqual(this.userId, that.userId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.type, that.type)) {
                return false;
            } else if (!Intrinsics.areEqual(this.callsQuantity, that.callsQuantity)) {
                return false;
            } else if (!Intrinsics.areEqual(this.callsMoney, that.callsMoney)) {
                return false;
            } else if (!Intrinsics.areEqual(this.callsMax, that.callsMax)) {
                return false;
            } else if (!Intrinsics.areEqual(this.smsQuantity, that.smsQuantity)) {
                return false;
            } else if (!Intrinsics.areEqual(this.smsMoney, that.smsMoney)) {
                return false;
            } else if (!Intrinsics.areEqual(this.smsMax, that.smsMax)) {
                return false;
            } else if (!Intrinsics.areEqual(this.dataUsed, that.dataUsed)) {
                return false;
            } else if (!Intrinsics.areEqual(this.dataUsedUnit, that.dataUsedUnit)) {
                return false;
            } else if (!Intrinsics.areEqual(this.dataMax, that.dataMax)) {
                return false;
            } else if (!Intrinsics.areEqual(this.dataMaxUnit, that.dataMaxUnit)) {
                return false;
            } else if (!Intrinsics.areEqual(this.dataMoney, that.dataMoney)) {
                return false;
            } else if (!Intrinsics.areEqual(this.mmsQuantity, that.mmsQuantity)) {
                return false;
            } else if (!Intrinsics.areEqual(this.mmsMoney, that.mmsMoney)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.mmsMax, that.mmsMax);
            }
        }
    }

    /**
     * Standard 31-multiplier chain over the same fields as equals, with 0 for a null field. An
     * empty string also hashes to 0, so rows that differ only in mmsMax being null versus "" share
     * a hash yet are not equal, which the hashCode contract allows.
     */
    @Override
    public final int hashCode() {
        int result = this.userId.hashCode();
        result = result * 31 + this.type.hashCode();
        result = result * 31 + (this.callsQuantity == null ? 0 : this.callsQuantity.hashCode());
        result = result * 31 + (this.callsMoney == null ? 0 : this.callsMoney.hashCode());
        result = result * 31 + (this.callsMax == null ? 0 : this.callsMax.hashCode());
        result = result * 31 + (this.smsQuantity == null ? 0 : this.smsQuantity.hashCode());
        result = result * 31 + (this.smsMoney == null ? 0 : this.smsMoney.hashCode());
        result = result * 31 + (this.smsMax == null ? 0 : this.smsMax.hashCode());
        result = result * 31 + (this.dataUsed == null ? 0 : this.dataUsed.hashCode());
        result = result * 31 + (this.dataUsedUnit == null ? 0 : this.dataUsedUnit.hashCode());
        result = result * 31 + (this.dataMax == null ? 0 : this.dataMax.hashCode());
        result = result * 31 + (this.dataMaxUnit == null ? 0 : this.dataMaxUnit.hashCode());
        result = result * 31 + (this.dataMoney == null ? 0 : this.dataMoney.hashCode());
        result = result * 31 + (this.mmsQuantity == null ? 0 : this.mmsQuantity.hashCode());
        result = result * 31 + (this.mmsMoney == null ? 0 : this.mmsMoney.hashCode());
        result = result * 31 + (this.mmsMax == null ? 0 : this.mmsMax.hashCode());
        return result;
    }

    /**
     * Prints every field in declaration order as ThresholdsRoom(userId=..., type=..., ...),
     * showing the word null for absent values.
     */
    @Override
    public final String toString() {
        String userId = this.userId;
        String type = this.type;
        return "ThresholdsRoom(userId=" + userId + ", type=" + type + ", callsQuantity=" + this.callsQuantity + ", callsMoney=" + this.callsMoney + ", callsMax=" + this.callsMax + ", smsQuantity=" + this.smsQuantity + ", smsMoney=" + this.smsMoney + ", smsMax=" + this.smsMax + ", dataUsed=" + this.dataUsed + ", dataUsedUnit=" + this.dataUsedUnit + ", dataMax=" + this.dataMax + ", dataMaxUnit=" + this.dataMaxUnit + ", dataMoney=" + this.dataMoney + ", mmsQuantity=" + this.mmsQuantity + ", mmsMoney=" + this.mmsMoney + ", mmsMax=" + this.mmsMax + ")";
    }
}
