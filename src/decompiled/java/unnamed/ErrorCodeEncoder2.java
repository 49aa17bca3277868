/*
 * Firebase ObjectEncoder singleton that registers an errorCode field with tag 1; its encode method
 * ends every call in an exception.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ErrorCodeEncoder2 implements ObjectEncoder {
    public static final ErrorCodeEncoder2 INSTANCE = new ErrorCodeEncoder2();

    static {
        EncoderRegistry.fieldWithTag(1, FieldDescriptor.builder("errorCode"));
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        // A null value throws NullPointerException through throw null; any other value throws
        // ClassCastException.
        if (value == null) {
            ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
            throw null;
        }
        throw new ClassCastException();
    }
}
