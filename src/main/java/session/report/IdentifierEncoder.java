/*
 * Firebase object encoder that writes a value's identifier as one field named "identifier". It
 * holds no state, so the single shared INSTANCE can be reused for every value.
 */
package session.report;

import java.io.IOException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class IdentifierEncoder implements ObjectEncoder<Object> {
    public static final IdentifierEncoder INSTANCE = new IdentifierEncoder();
    public static final FieldDescriptor IDENTIFIER_KEY = FieldDescriptor.of("identifier");

    @Override
    public final void encode(Object value, ObjectEncoderContext context) throws IOException {
        // The value must be an IdentifiedReport that is also an IdentifiedReportData; anything
        // else fails a cast with ClassCastException.
        IdentifiedReport identifiedReport = (IdentifiedReport) value;
        ObjectEncoderContext objectEncoderContext = context;
        objectEncoderContext.add(IDENTIFIER_KEY, ((IdentifiedReportData) identifiedReport).identifier);
    }
}
