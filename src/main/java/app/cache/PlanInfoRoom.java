/*
 * Holds one line's cached plan page as immutable data: the plan name, start and link, then a text
 * and a link each for general conditions, prices, privacy, services and the contract summary.
 * Callers read it through the public final fields.
 */
package app.cache;

import kotlin.jvm.internal.Intrinsics;

/**
 * Row of the PlanInfoRoom table: the plan name and start, and the six info/link pairs of the plan
 * page. Only userId is required.
 */
public final class PlanInfoRoom {
    public final String userId;
    public final String planName;
    public final String planStart;
    /**
     * From here on, each …Info field is followed by its …Url field, and the constructor takes its
     * arguments in the same order.
     */
    public final String planUrl;
    public final String generalConditionsInfo;
    public final String generalConditionsUrl;
    public final String pricesInfo;
    public final String pricesUrl;
    public final String privacyInfo;
    public final String privacyUrl;
    public final String servicesInfo;
    public final String servicesUrl;
    public final String contractSummaryInfo;
    public final String contractSummaryUrl;

    public PlanInfoRoom(String userId, String planName, String planStart, String planUrl, String generalConditionsInfo, String generalConditionsUrl, String pricesInfo, String pricesUrl, String privacyInfo, String privacyUrl, String servicesInfo, String servicesUrl, String contractSummaryInfo, String contractSummaryUrl) {
        // A null userId throws here before any field is assigned. All other arguments are stored
        // as given, null included.
        Intrinsics.checkNotNullParameter(userId, "userId");
        this.userId = userId;
        this.planName = planName;
        this.planStart = planStart;
        this.planUrl = planUrl;
        this.generalConditionsInfo = generalConditionsInfo;
        this.generalConditionsUrl = generalConditionsUrl;
        this.pricesInfo = pricesInfo;
        this.pricesUrl = pricesUrl;
        this.privacyInfo = privacyInfo;
        this.privacyUrl = privacyUrl;
        this.servicesInfo = servicesInfo;
        this.servicesUrl = servicesUrl;
        this.contractSummaryInfo = contractSummaryInfo;
        this.contractSummaryUrl = contractSummaryUrl;
    }
}
