/*
 * Firebase ObjectEncoder reached through the single INSTANCE; loading the class runs ld4 helpers
 * over a FieldDescriptor builder named "options" with the name "errorCode" and the numbers 1 and
 * 2.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ErrorCodeEncoder3 implements ObjectEncoder {

  public static final ErrorCodeEncoder3 INSTANCE = new ErrorCodeEncoder3();

  static {
    ld4.o(2, ld4.m(1, FieldDescriptor.builder("options"), "errorCode"));
  }

  @Override
  public void encode(Object o, Object o2) {
    if (o == null) {
      ObjectEncoderContext context = (ObjectEncoderContext) o2;
      throw new NullPointerException();
    }
    throw new ClassCastException();
  }
}
