/*
 * Builds option-toggle URLs for account pages, or in other kinds turns one HTML usage row into a
 * UsageItem. For kinds 0 to 4, invoke unboxes and casts its two untyped arguments and passes them
 * to buildOptionUrl; other kinds parse the row inline. A toggle URL encodes the flag as "1" or
 * "0". It does so either as a name=value query on a fixed options subpage, or as update/activate
 * parameters on the URL returned by the API's optionsUrl or servicesUrl function.
 */
package prirevex.api;

import android.util.Log;

import com.fentario.ilias.BuildConfig;

import app.util2.CallBlockHelper;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import model.ItemLists;

import app.cache.UsageType;

import model.UsageItem;

import kotlin.Unit;

import org.jsoup.nodes.Element;

/**
 * Two-argument function whose holder type depends on kind. Kinds 0–4 expect an PrirevexApi and build
 * option-toggle URLs; any other kind expects an ItemLists and parses one usage row. A mismatched
 * holder fails with ClassCastException on the first call.
 */
public final class OptionUrlFunction extends kotlin.jvm.internal.Lambda implements Function2 {
    /**
     * Sets both which branch runs and how holder is cast when a call is made.
     */
    public final int kind;

    /**
     * Stored untyped and cast only at call time, so a wrong type is not detected at construction.
     */
    public final Object holder;

    public OptionUrlFunction(
        Object obj,
        int i
    ) {
        super(2);
        this.kind = i;
        this.holder = obj;
    }

    /**
     * Kinds 0, 2 and 3 append "key=1" or "key=0" after a fixed path on baseUrl. For example,
     * baseUrl "B", key "k" and true with kind 2 give
     * "B/account/le-mie-opzioni/blocco-numeri-a-pagamento?k=1". Kind 1 and the default take their
     * base from another function and use update/activate parameters instead. The key is appended
     * without URL encoding.
     */
    public final String buildOptionUrl(
        String optionName,
        boolean isEnabled
    ) {
        String value;
        int i = this.kind;
        Object obj = this.holder;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(
                    optionName,
                    "key"
                );
                StringBuilder sb = new StringBuilder();
                sb.append(((PrirevexApi) obj).baseUrl);
                sb.append("/account/le-mie-opzioni/data-ceiling?");
                sb.append(optionName);
                sb.append("=");
                if (isEnabled) {
                    value = "1";
                } else {
                    value = "0";
                }
                sb.append(value);
                return sb.toString();
            case 1:
                Intrinsics.checkNotNullParameter(
                    optionName,
                    "key"
                );
                StringBuilder sb2 = new StringBuilder();
                // optionsUrl is invoked on every call, so the URL follows whatever that function
                // returns now. Key "k" with false gives "<options URL>?update=k&activate=0".
                sb2.append(((PrirevexApi) obj).optionsUrl.invoke());
                sb2.append("?update=");
                sb2.append(optionName);
                sb2.append("&activate=");
                String str = isEnabled ? "1" : "0";
                sb2.append(str);
                return sb2.toString();
            case 2:
                Intrinsics.checkNotNullParameter(
                    optionName,
                    "key"
                );
                StringBuilder sb3 = new StringBuilder();
                sb3.append(((PrirevexApi) obj).baseUrl);
                sb3.append("/account/le-mie-opzioni/blocco-numeri-a-pagamento?");
                sb3.append(optionName);
                sb3.append("=");
                sb3.append(isEnabled ? "1" : "0");
                return sb3.toString();
            case 3:
                Intrinsics.checkNotNullParameter(
                    optionName,
                    "key"
                );
                StringBuilder sb4 = new StringBuilder();
                sb4.append(((PrirevexApi) obj).baseUrl);
                sb4.append("/account/le-mie-opzioni/maritime?");
                sb4.append(optionName);
                sb4.append("=");
                sb4.append(isEnabled ? "1" : "0");
                return sb4.toString();
            // Kind 4 ends up here, as does any unlisted kind, and the URL targets the services
            // page through servicesUrl.
            default:
                Intrinsics.checkNotNullParameter(
                    optionName,
                    "key"
                );
                StringBuilder sb5 = new StringBuilder();
                sb5.append(((PrirevexApi) obj).servicesUrl.invoke());
                sb5.append("?update=");
                sb5.append(optionName);
                sb5.append("&activate=");
                String str2 = isEnabled ? "1" : "0";
                sb5.append(str2);
                return sb5.toString();
        }
    }

    /**
     * For kinds 0 to 4, obj must be a String and obj2 a non-null Boolean; a null obj2 fails when
     * it is unboxed.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {

        switch (this.kind) {
            case 0:
                return buildOptionUrl(
                    (String) obj,
                    ((Boolean) obj2).booleanValue()
                );
            case 1:
                return buildOptionUrl(
                    (String) obj,
                    ((Boolean) obj2).booleanValue()
                );
            case 2:
                return buildOptionUrl(
                    (String) obj,
                    ((Boolean) obj2).booleanValue()
                );
            case 3:
                return buildOptionUrl(
                    (String) obj,
                    ((Boolean) obj2).booleanValue()
                );
            case 4:
                return buildOptionUrl(
                    (String) obj,
                    ((Boolean) obj2).booleanValue()
                );
            default:
                // parses one usage row and adds it to the holder's item list
                Element line = (Element) obj;
                UsageType typeUsage = (UsageType) obj2;
                Intrinsics.checkNotNullParameter(
                    line,
                    "line"
                );
                Intrinsics.checkNotNullParameter(
                    typeUsage,
                    "typeUsage"
                );
                // Every span is removed first so that its text stays out of the field reads below.
                // This changes the passed Element itself, not a copy.
                line.select("span").remove();
                UsageItem usageItem = new UsageItem();
                String text = line.select(".country").text();
                Intrinsics.checkNotNullExpressionValue(
                    text,
                    "text(...)"
                );
                // Each field is the combined text of the elements matching a class selector, then
                // trimmed. A row without that class gives an empty string rather than null.
                String country = StringsKt.trim(text).toString();
                Intrinsics.checkNotNullParameter(
                    country,
                    "<set-?>"
                );
                usageItem.country = country;
                String text2 = line.select(".type").text();
                Intrinsics.checkNotNullExpressionValue(
                    text2,
                    "text(...)"
                );
                String type = StringsKt.trim(text2).toString();
                Intrinsics.checkNotNullParameter(
                    type,
                    "<set-?>"
                );
                usageItem.type = type;
                String text3 = line.select(".number").text();
                Intrinsics.checkNotNullExpressionValue(
                    text3,
                    "text(...)"
                );
                String number = StringsKt.trim(text3).toString();
                Intrinsics.checkNotNullParameter(
                    number,
                    "<set-?>"
                );
                usageItem.number = number;
                String text4 = line.select(".start_time").text();
                Intrinsics.checkNotNullExpressionValue(
                    text4,
                    "text(...)"
                );
                // The start time is read with the pattern "dd/MM/yy, HH:mm:ss", so "05/03/24,
                // 14:07:09" is taken as day 05, month 03, with a two-digit year.
                usageItem.date = CallBlockHelper.parseDate(
                    StringsKt.trim(text4).toString(),
                    "dd/MM/yy, HH:mm:ss"
                );
                String text5 = line.select(".quantity").text();
                Intrinsics.checkNotNullExpressionValue(
                    text5,
                    "text(...)"
                );
                String quantity = StringsKt.trim(text5).toString();
                Intrinsics.checkNotNullParameter(
                    quantity,
                    "<set-?>"
                );
                usageItem.quantity = quantity;
                String text6 = line.select(".price").text();
                Intrinsics.checkNotNullExpressionValue(
                    text6,
                    "text(...)"
                );
                String cost = StringsKt.trim(text6).toString();
                Intrinsics.checkNotNullParameter(
                    cost,
                    "<set-?>"
                );
                usageItem.cost = cost;
                // The usage type passed by the caller is stored on the item as its location.
                usageItem.location = typeUsage;
                ((ItemLists) this.holder).pendingItems.add(usageItem);
                // Debug builds log each parsed item together with its computed id; release builds
                // skip computeId entirely.
                if (BuildConfig.DEBUG) {
                    String computeId = usageItem.computeId();
                    Log.d(
                        "PrirevexAPI",
                        "parseLatestUsageInfo: Parsed item " + usageItem + " (" + computeId + ")"
                    );
                }
                // Returns Unit because the row's result is the item added to the holder's
                // pendingItems list, not a return value.
                return Unit.INSTANCE;
        }
    }
}
