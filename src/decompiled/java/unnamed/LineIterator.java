/*
 * Splits a CharSequence lazily into lines, treating \n, \r and \r\n as separators. hasNext
 * searches from position for the next separator and caches the line end and the separator length.
 * state is 0 when nothing is cached, 1 when a line is ready and 2 when iteration is over. next
 * returns the cached slice and moves position past the separator.
 */
package unnamed;

import java.util.Iterator;

public final class LineIterator implements Iterator, IteratorMarker {
    public int position;
    public int end;
    public int nextIndex;
    public byte state;
    public final CharSequence text;

    public LineIterator(CharSequence charSequence) {
        this.text = charSequence;
    }

    @Override
    public final boolean hasNext() {
        byte b = this.state;
        if (b != 0) {
            return b == 1;
        }
        int i = this.nextIndex;
        // nextIndex holds the separator length of the last line found: 1, 2, or -1 when no
        // separator remained. It starts at 0, and a value of -1 ends the iteration on the
        // following call.
        int delimiterLength = 2;
        if (i < 0) {
            this.state = (byte) 2;
            return false;
        }
        CharSequence charSequence = this.text;
        int lineEnd = charSequence.length();
        int index = this.position;
        int length = charSequence.length();
        while (true) {
            if (index >= length) {
                // no more line breaks: the rest of the text is the last line
                delimiterLength = -1;
                break;
            }
            char charAt = charSequence.charAt(index);
            if (charAt != '\n' && charAt != '\r') {
                index++;
                continue;
            }
            int following;
            // A \r directly followed by \n keeps the length 2; a lone \r or \n uses 1. For
            // "a\r\nb" the first line ends at 1 with length 2, so position moves to 3 and the next
            // line is "b". Text ending in a separator, such as "a\n", yields a final empty line,
            // and empty text yields one empty line.
            if (charAt != '\r' || (following = index + 1) >= charSequence.length() || charSequence.charAt(following) != '\n') {
                delimiterLength = 1;
            }
            lineEnd = index;
            break;
        }
        this.state = (byte) 1;
        this.nextIndex = delimiterLength;
        this.end = lineEnd;
        return true;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            this.state = (byte) 0;
            int lineEnd = this.end;
            int lineStart = this.position;
            // After the last line, position becomes end - 1, which is harmless because the -1 in
            // nextIndex stops the next hasNext before position is read.
            this.position = this.nextIndex + lineEnd;
            return this.text.subSequence(lineStart, lineEnd).toString();
        }
        Exceptions.noSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
