/*
 * Kind 0 walks a string and yields the IntRangeSpan pieces that lie between matches. It asks the
 * function in MatchInput.c for the next match from a search index, as an index and length pair, or
 * null when none is left. state is -1 while the next piece is not yet computed, 1 when nextItem
 * holds it and 0 when finished. hasNext and next compute pieces lazily through calculateNext. Kind
 * 1 only stores fields through its own constructor.
 */
package unnamed;

import java.util.Iterator;

public final class RegexMatchIterator implements Iterator, IteratorMarker
{
    public final byte kind;
    public final Object input;
    public int state;
    public int nextStart;
    public int nextSearchIndex;
    public Object nextItem;

    public RegexMatchIterator(final MatchInput input) {
        this.kind = 0;
        this.input = input;
        this.state = -1;
        // Coercing 0 into 0..length always gives 0, so both cursors start at the beginning of the
        // string.
        this.nextSearchIndex = this.nextStart = RangesUtils.coerceIn(0, 0, ((String)input.b).length());
    }

    public final void calculateNext() {
        final MatchInput matchInput = (MatchInput)this.input;
        final String s = (String)matchInput.b;
        int state;
        if (this.nextSearchIndex < 0) {
            this.state = 0;
            this.nextItem = null;
            return;
        }
        // Reached after an empty match at the end. For "abc" with an empty match at 3,
        // nextSearchIndex becomes 4, so this emits the empty closing span from 3 to 2.
        if (this.nextSearchIndex > s.length()) {
            this.nextItem = new IntRangeSpan(this.nextStart, s.length() - 1, 1);
            this.nextSearchIndex = -1;
        }
        else {
            final FsEntry fsEntry = (FsEntry)((TwoArgLambda)matchInput.c).invoke(s, this.nextSearchIndex);
            if (fsEntry == null) {
                this.nextItem = new IntRangeSpan(this.nextStart, s.length() - 1, 1);
                this.nextSearchIndex = -1;
            }
            else {
                // Example for "a,b" with a match on the comma: index 1 and length 1 give the piece
                // 0 until 1, nextStart 2 and nextSearchIndex 2. The next search returns null,
                // which yields the span 2 to 2.
                final int intValue = ((Number)fsEntry.first).intValue();
                // This local holds the match length first and is then reused as the extra step.
                state = ((Number)fsEntry.second).intValue();
                this.nextItem = RangesUtils.until(this.nextStart, intValue);
                this.nextStart = intValue + state;
                // an empty match advances the search by one character
                if (state == 0) {
                    state = 1;
                }
                else {
                    state = 0;
                }
                this.nextSearchIndex = this.nextStart + state;
            }
        }
        this.state = 1;
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            default: {
                throw null;
            }
            case 0: {
                if (this.state == -1) {
                    this.calculateNext();
                }
                return this.state == 1;
            }
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            default: {
                throw null;
            }
            case 0: {
                if (this.state == -1) {
                    this.calculateNext();
                }
                if (this.state == 0) {
                    Exceptions.noSuchElement();
                    return null;
                }
                final IntRangeSpan nextItem = (IntRangeSpan)this.nextItem;
                this.nextItem = null;
                // Resetting to -1 makes the following hasNext or next compute the next piece.
                this.state = -1;
                return nextItem;
            }
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            default: {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
            case 0: {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
    }

    public RegexMatchIterator(final SlotSource source, final int state, final SourceInfo info, final SourcePath path) {
        this.kind = 1;
        this.nextItem = source;
        this.state = state;
        this.input = path;
        this.nextStart = source.version;
    }
}
