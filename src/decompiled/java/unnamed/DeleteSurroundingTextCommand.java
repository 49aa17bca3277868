/*
 * Command holding two non-negative counts. Applying it calls buffer.a twice: first on the range
 * from buffer.c forward by lengthAfterCursor, then on the range ending at buffer.b and reaching
 * back by lengthBeforeCursor. Both range ends are clamped to stay within 0 and text.a(). Equality
 * and hashing use both counts.
 */
package unnamed;

public final class DeleteSurroundingTextCommand implements zz0 {

    public final int lengthBeforeCursor;

    public final int lengthAfterCursor;

    /**
     * Both fields are assigned before the check, so a negative count is only reported through
     * gq1.a with the two values in the message.
     */
    public DeleteSurroundingTextCommand(int lengthBeforeCursor, int lengthAfterCursor) {
        this.lengthBeforeCursor = lengthBeforeCursor;
        this.lengthAfterCursor = lengthAfterCursor;
        if (!(lengthBeforeCursor >= 0 && lengthAfterCursor >= 0)) {
            gq1.a("Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, were " + lengthBeforeCursor + " and " + lengthAfterCursor + " respectively.");
        }
    }

    @Override
    public final void a(b01 buffer) {
        int i = buffer.c;
        ys2 text = buffer.a;
        int end = i + this.lengthAfterCursor;
        // On overflow the end is clamped to the text length
        if (((i ^ end) & (this.lengthAfterCursor ^ end)) < 0) {
            end = text.a();
        }
        buffer.a(buffer.c, Math.min(end, text.a()));
        // buffer.b is read after the first call, so the second range uses whatever value that call
        // leaves.
        int start = buffer.b - this.lengthBeforeCursor;
        // On overflow the start is clamped to zero
        if (((this.lengthBeforeCursor ^ buffer.b) & (buffer.b ^ start)) < 0) {
            start = 0;
        }
        buffer.a(Math.max(0, start), buffer.b);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeleteSurroundingTextCommand)) {
            return false;
        }
        DeleteSurroundingTextCommand other = (DeleteSurroundingTextCommand) obj;
        if (this.lengthBeforeCursor != other.lengthBeforeCursor) {
            return false;
        }
        return this.lengthAfterCursor == other.lengthAfterCursor;
    }

    @Override
    public final int hashCode() {
        // Example: counts 2 and 3 hash to 2 * 31 + 3 = 65.
        return (this.lengthBeforeCursor * 31) + this.lengthAfterCursor;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DeleteSurroundingTextCommand(lengthBeforeCursor=");
        sb.append(this.lengthBeforeCursor);
        sb.append(", lengthAfterCursor=");
        return s61.q(sb, this.lengthAfterCursor, ')');
    }
}
