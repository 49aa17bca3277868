/*
 * Singleton Firebase ObjectEncoder. Its static initializer first creates INSTANCE, then chains
 * EncoderRegistry.nextField and finishField. The chain starts from a FieldDescriptor builder for
 * "name" and passes "stages" and "runMiniBenchmark" with the numbers 1 to 3.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class BenchmarkStageEncoder implements ObjectEncoder {
    public static final BenchmarkStageEncoder INSTANCE;

    static {
        INSTANCE = new BenchmarkStageEncoder();
        // The innermost nextField call runs first, so number 1 is applied before 2, and
        // finishField with 3 runs last.
        EncoderRegistry.finishField(3, EncoderRegistry.nextField(2, EncoderRegistry.nextField(1, FieldDescriptor.builder("name"), "stages"), "runMiniBenchmark"));
    }

    @Override
    public final void encode(final Object value, final Object context) {
        if (value == null) {
            final ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
