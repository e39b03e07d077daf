/*
 * Value holder with final fields bundling cached general info, a threshold list, a login name and
 * a pro flag. It provides field-by-field equality, a matching hash and a readable string form.
 */
package app.widget2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class WidgetData {
    public final app.cache.GeneralInfoRoom info;
    public final List thresholds;
    public final String loginName;
    public final boolean isPro;
    
    public WidgetData(app.cache.GeneralInfoRoom info, List thresholds, String loginName, boolean isPro) {
        super();
        this.info = info;
        this.thresholds = thresholds;
        this.loginName = loginName;
        this.isPro = isPro;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WidgetData)) {
            return false;
        }
        WidgetData other2 = (WidgetData) other;
        app.cache.GeneralInfoRoom info = other2.info;
        // Fields are compared null-safely in declared order, and the first difference ends the
        // check.
        if (!Intrinsics.areEqual(this.info, info)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thresholds, other2.thresholds)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.loginName, other2.loginName)) {
            return false;
        }
        return this.isPro == other2.isPro;
    }

    @Override
    public final int hashCode() {
        app.cache.GeneralInfoRoom info = this.info;
        int i = 0;
        int i2 = 1;
        // The hash folds the fields as ((h(info)*31 + h(thresholds))*31 + h(loginName))*31 +
        // (isPro ? 1 : 0), with null fields counting as 0. With all three references null it is 1
        // when isPro is true and 0 when it is false.
        int intValue = (info == null ? 0 : info.hashCode()) * 31;
        List thresholds = this.thresholds;
        int intValue2 = (intValue + (thresholds == null ? 0 : thresholds.hashCode())) * 31;
        String loginName = this.loginName;
        if (loginName != null)
            i = loginName.hashCode();
        int i3 = (intValue2+i)*31;
        boolean isPro = this.isPro;
        // Both branches add 1 for true and 0 for false, matching the boolean comparison in equals.
        if (!isPro)
            return i3 + (isPro ? i2 : 0);
        else
            return i3+i2;
    }

    @Override
    public final String toString() {
        return "WidgetData(info="+info+", thresholds="+thresholds+", loginName="+loginName+", isPro="+isPro+")";
    }

}
