/*
 * Firebase ObjectEncoder singleton. Its static block builds FieldDescriptors for deviceInfos and
 * errorInfo through EncoderRegistry, passing the numbers 1 and 2.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ErrorInfoEncoder implements ObjectEncoder {
    public static final ErrorInfoEncoder INSTANCE = new ErrorInfoEncoder();

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("deviceInfos");
        EncoderRegistry.tagLast(2, EncoderRegistry.tagAndNext(1, builder, "errorInfo"));
    }

    @Override
    public final void encode(Object obj, Object objectEncoderContext) {
        if (obj == null) {
            throw null;
        }
        throw new ClassCastException();
    }
}
