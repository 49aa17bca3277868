/*
 * Indexes observer methods by event and calls them by reflection. The constructor inverts a
 * method-to-event map into event-to-method lists. dispatchObservers takes one such list and
 * invokes each method on the target, choosing the arguments from the method's argCount.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ObserverRegistry {
   public final HashMap methodToEvent;
   /**
    * Built in the constructor. Each event's list holds its methods in the source map's iteration
    * order.
    */
   public final HashMap eventToMethods;

   public ObserverRegistry(HashMap methodToEvent) {
      super();
      this.methodToEvent = methodToEvent;
      this.eventToMethods = new HashMap<>();

      for (Map.Entry entry : (Set<Map.Entry>) methodToEvent.entrySet()) {
         ObserverEvent event = (ObserverEvent) entry.getValue();
         List methods = (List) this.eventToMethods.get(event);
         if (methods == null) {
            methods = new ArrayList<>();
            this.eventToMethods.put(event, methods);
         }

         methods.add((ObserverMethod) entry.getKey());
      }
   }

   /**
    * A null list does nothing. The list is walked from the last index down to 0, so methods
    * appended later run first.
    */
   public static void dispatchObservers(List methods, Event2 source, ObserverEvent event, Observer target) {
      if (methods != null) {
         for (int index = methods.size() - 1; index >= 0; --index) {
            ObserverMethod observerMethod = (ObserverMethod) methods.get(index);
            Method method = observerMethod.method;

            try {
               byte argCount = observerMethod.argCount;
               if (argCount != 0) {
                  if (argCount != 1) {
                     if (argCount == 2) {
                        method.invoke(target, source, event);
                     }
                  } else {
                     method.invoke(target, source);
                  }
               } else {
                  // A null argument array calls the method with no arguments. An argCount other
                  // than 0, 1 or 2 invokes nothing.
                  method.invoke(target, null);
               }
            } catch (InvocationTargetException e) {
               // A throwing observer is logged, ends the whole dispatch and is rethrown to the
               // caller, so methods at lower indices are not called.
               Logger.error("Failed to call observer method", e.getCause());
               throw new RuntimeException("Failed to call observer method", e.getCause());
            } catch (IllegalAccessException e) {
               throw new RuntimeException(e);
            }
         }
      }
   }

}
