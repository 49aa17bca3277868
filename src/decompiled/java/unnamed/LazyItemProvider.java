/*
 * Lazy-list item provider that takes its count and fallback keys from an ItemsSource and looks
 * keys up first in an IntervalList. It renders each item inside a restartable composable group
 * that hosts the item with the content's state holder.
 */
package unnamed;

public final class LazyItemProvider implements LazyItemProviderType
{
    public final ContentSource content;
    public final ItemsSource items;
    public final IntervalList intervals;

    public LazyItemProvider(ContentSource content, ItemsSource items, IntervalList intervals) {
        this.content = content;
        this.items = items;
        this.intervals = intervals;
    }

    @Override
    public final int getItemCount() {
        return this.items.list.size;
    }

    @Override
    public final void renderItem(final Object item, final int index, final UiComposer composer, final int changed) {
        final UiComposerImpl impl = (UiComposerImpl) composer;
        impl.startRestartGroup(-1201380429);
        // change flags: index in bits 1-3, item in bits 4-6, this provider in bits 7-9
        final int dirty = (impl.changedInt(index) ? 4 : 2) | changed | (impl.changed(item) ? 32 : 16) | (impl.changedInstance(this) ? 256 : 128);
        // 146 is 2|16|128, the value when index, item and provider each report unchanged and bit 0
        // is clear. Only in that case may shouldExecute let the body be skipped.
        if (impl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            final TraceState traceState = ComposeDebug.tracing;
            // The shifts swap the two flag groups to fit hostItem's item-first order: item flags
            // move from bits 4-6 to bits 1-3, and index flags move from bits 1-3 to bits 4-6.
            TransitionObservableStateKt.hostItem(item, index, this.content.stateHolder, ComposableLambdas.rememberLambda(1142237095, new ItemBodyLambda(this, index, (byte) 3), impl), impl, dirty >> 3 & 0xE | 0xC00 | dirty << 3 & 0x70);
        }
        else {
            impl.skipToGroupEnd();
        }
        final RestartScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.block = new RestartLambda(this, index, item, changed, (byte) 13);
        }
    }

    @Override
    public final int indexOf(Object o) {
        return this.intervals.indexOfKey(o);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LazyItemProvider)) {
            return false;
        }
        final ItemsSource otherItems = ((LazyItemProvider)o).items;
        // Equality and hashCode depend only on items; content and intervals are ignored.
        return EqualityUtils.areEqual(this.items, otherItems);
    }

    @Override
    public final Object getKey(final int n) {
        final IntervalList intervals = this.intervals;
        final Object[] array = (Object[])intervals.keys;
        // Keys are stored from index intervals.first onward. For example, with first 10 and five
        // keys, n 12 reads slot 2, while n 16 or a null slot falls back to items.keyAt.
        final int n2 = n - intervals.first;
        Object o2;
        if (n2 >= 0 && n2 < array.length) {
            o2 = array[n2];
        }
        else {
            o2 = null;
        }
        if (o2 == null) {
            return this.items.keyAt(n);
        }
        return o2;
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode();
    }
}
