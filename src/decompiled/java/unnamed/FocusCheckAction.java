/*
 * A one-argument action whose kind byte picks its behaviour. Kind 0 takes an ActionResult and,
 * when the host's focused view has no focus itself or in a descendant, builds a search rectangle
 * from the focus owner's root bounds shifted into the focused view's screen position. It then
 * marks the result consumed if FocusSearch.canReach reports nothing reachable in the direction
 * taken from the input. Every other kind only looks up the focused view. Both paths return
 * KotlinUnit.INSTANCE.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

public final class FocusCheckAction extends LambdaBase implements ModifierFunction {
   public final byte kind;
   public final FocusHost host;

   public FocusCheckAction(FocusHost host, byte kind) {
	   super(1);
      this.kind = kind;
      this.host = host;
   }

   @Override
   public final Object invoke(Object p1) {
      byte kind = this.kind;
      KotlinUnit unit = KotlinUnit.INSTANCE;
      FocusHost host = this.host;
      switch (kind) {
         case 0: {
            ActionResult result = (ActionResult) p1;
            View focusedView = FocusLookup.findFocusedView(host);
            if (!focusedView.isFocused() && !focusedView.hasFocus()) {
               FocusOwner focusOwner = ((OwnerHost) OwnerLookup.owner(host)).getFocusOwner();
               View anchorView = AnchorLookup.anchorView(host);
               Integer direction = FocusSearch.direction(result.input);
               int[] anchorLocation = new int[2];
               anchorView.getLocationOnScreen(anchorLocation);
               int[] focusedLocation = new int[2];
               focusedView.getLocationOnScreen(focusedLocation);
               FocusBounds bounds = BoundsLookup.root(((FocusOwnerImpl) focusOwner).node);
               NormalizedRect rect;
               // With no root bounds the rectangle stays null, and canReach is called with null.
               if (bounds != null) {
                  rect = BoundsLookup.toRect(bounds);
               } else {
                  rect = null;
               }

               Rect searchRect;
               if (rect != null) {
                  int anchorX = anchorLocation[0];
                  int focusedX = focusedLocation[0];
                  int anchorY = anchorLocation[1];
                  int focusedY = focusedLocation[1];
                  // Adds the anchor-minus-focused screen offset to each edge; for example, left 10
                  // with anchorX 100 and focusedX 40 gives 70.
                  searchRect = new Rect((int) rect.left + anchorX - focusedX, (int) rect.top + anchorY - focusedY, (int) rect.right + anchorX - focusedX, (int) rect.bottom + anchorY - focusedY);
               } else {
                  searchRect = null;
               }

               if (!FocusSearch.canReach(focusedView, direction, searchRect)) {
                  result.consumed = true;
               }
            }
            break;
         }
         default: {
            ActionResult result = (ActionResult) p1;
            FocusLookup.findFocusedView(host);
            break;
         }
      }

      return unit;
   }
}
