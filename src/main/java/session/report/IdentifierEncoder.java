package session.report;

import java.io.IOException;
import k7.b_2;
import k7.c_2;
import k7.d_2;

public final class IdentifierEncoder implements c_2 {
    public static final IdentifierEncoder INSTANCE = new IdentifierEncoder();
    public static final b_2 IDENTIFIER_KEY = b_2.a("identifier");

    @Override
    public final void a(Object value, Object context) throws IOException {
        IdentifiedReport identifiedReport = (IdentifiedReport) value;
        d_2 objectEncoderContext = (d_2) context;
        // Only the identifier is written; a value that is not IdentifiedReportData throws
        // ClassCastException here.
        objectEncoderContext.c(IDENTIFIER_KEY, ((IdentifiedReportData) identifiedReport).identifier);
    }
}
