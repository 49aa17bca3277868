/*
 * Protocol-buffer-style message with two string fields, name and value, both starting empty. A
 * single DEFAULT_INSTANCE is created and registered with GeneratedMessage in the static
 * initializer. dynamicMethod answers the generated-message runtime's requests for metadata, new
 * instances and the default instance.
 */
package unnamed;

public final class KeyValueMessage extends GeneratedMessage implements MessageOrBuilder {
    private static final KeyValueMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private String name_ = "";
    private String value_ = "";

    static {
        KeyValueMessage keyValueMessage = new KeyValueMessage();
        DEFAULT_INSTANCE = keyValueMessage;
        GeneratedMessage.registerDefaultInstance(KeyValueMessage.class, keyValueMessage);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessage other) {
        // Dispatches on method - 1. Case 0 returns the byte 1, case 2 returns RawMessageInfo built
        // on the default instance, case 3 a new empty message, case 4 a DefaultInstanceInfo, and
        // case 5 the default instance itself. Case 1 and every other value fall through to null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", ""};
                KeyValueMessage defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objects);
            case 3:
                return new KeyValueMessage();
            case 4:
                return new DefaultInstanceInfo(DEFAULT_INSTANCE, (byte) 16);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
