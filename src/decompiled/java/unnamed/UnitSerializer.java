/*
 * KSerializer for Kotlin's Unit. It forwards the descriptor, encoding and decoding to a
 * DelegateSerializer. After the delegate has read its input, deserialize always returns
 * KotlinUnit.INSTANCE.
 */
package unnamed;

public final class UnitSerializer implements KSerializer {
    public static final UnitSerializer INSTANCE = new UnitSerializer();
    public final DelegateSerializer delegate = new DelegateSerializer();

    @Override
    public final Object deserialize(Decoder decoder) {
        delegate.deserialize(decoder);
        return KotlinUnit.INSTANCE;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return delegate.getDescriptor();
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        KotlinUnit kotlinUnit = (KotlinUnit) obj;
        // The cast followed by getClass stops a non-Unit value with ClassCastException and null
        // with NullPointerException, before the delegate sees either.
        kotlinUnit.getClass();
        delegate.serialize(encoder, kotlinUnit);
    }
}
