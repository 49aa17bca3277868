/*
 * Passes text.y.length() and a one-character bullet string to oq3.j, wraps the result in a new oh
 * and pairs it with rl2.b in a q44; all instances compare equal.
 */
package unnamed;

public final class BulletMaskTransformation implements me4 {
    @Override
    public final q44 a(oh text) {
        Object companion = oh.Companion;
        String bullet = String.valueOf('\u2022');
        String masked = oq3.j(text.y.length(), bullet);
        return new q44(new oh(masked), rl2.b);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof BulletMaskTransformation;
    }

    @Override
    public final int hashCode() {
        return 8226;
    }
}
