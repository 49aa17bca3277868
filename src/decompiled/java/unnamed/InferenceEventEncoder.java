/*
 * A singleton Firebase ObjectEncoder whose static block passes EncoderRegistry a descriptor built
 * from the name inferenceCommonLogEvent, the number 1 and the name imageInfo. encode writes
 * nothing: null input raises NullPointerException and anything else raises ClassCastException.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class InferenceEventEncoder implements ObjectEncoder {
   public static final InferenceEventEncoder INSTANCE = new InferenceEventEncoder();

   static {
      EncoderRegistry.message(2, EncoderRegistry.protoField(1, FieldDescriptor.builder("inferenceCommonLogEvent"), "imageInfo"));
   }

   @Override
   public void encode(Object it, Object ctx) {
      if (it == null) {
         ObjectEncoderContext context = (ObjectEncoderContext) ctx;
         throw null;
      }
      throw new ClassCastException();
   }
}
