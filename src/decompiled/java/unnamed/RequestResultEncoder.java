/*
 * Firebase ObjectEncoder singleton. Its static block chains FieldDescriptor builders for request,
 * result and durationMs through EncoderRegistry, passing the numbers 1, 2 and 3.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class RequestResultEncoder implements ObjectEncoder {
    public static final RequestResultEncoder INSTANCE = new RequestResultEncoder();

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("request");
        FieldDescriptor.Builder next = EncoderRegistry.tagAndNext(1, builder, "result");
        EncoderRegistry.tagLast(3, EncoderRegistry.tagAndNext(2, next, "durationMs"));
    }

    @Override
    public final void encode(Object obj, Object objectEncoderContext) {
        if (obj == null) {
            throw null;
        }
        throw new ClassCastException();
    }
}
