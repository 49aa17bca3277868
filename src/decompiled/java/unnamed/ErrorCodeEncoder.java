/*
 * Singleton Firebase ObjectEncoder whose class initializer registers one field descriptor,
 * errorCode, with tag 1.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ErrorCodeEncoder implements ObjectEncoder
{
    public static final ErrorCodeEncoder INSTANCE = new ErrorCodeEncoder();

    static {
        // Static initializers run in source order, so this registration happens once, after
        // INSTANCE has been built.
        EncoderRegistry.withTag(1, FieldDescriptor.builder("errorCode"));
    }

    @Override
    public final void encode(final Object o, final Object o2) {
        if (o == null) {
            final ObjectEncoderContext context = (ObjectEncoderContext)o2;
            throw null;
        }
        throw new ClassCastException();
    }
}
