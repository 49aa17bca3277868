/*
 * Firebase ObjectEncoder reached through the single INSTANCE; loading the class runs ld4 helpers
 * over a FieldDescriptor builder named "result" with the name "ok" and the numbers 1 and 2.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ResultEncoder implements ObjectEncoder {

  public static final ResultEncoder INSTANCE = new ResultEncoder();

  static {
    ld4.o(2, ld4.m(1, FieldDescriptor.builder("result"), "ok"));
  }

  @Override
  public void encode(Object obj, Object o2) {
    if (obj == null) {
      ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) o2;
      throw new NullPointerException();
    }
    throw new ClassCastException();
  }
}
