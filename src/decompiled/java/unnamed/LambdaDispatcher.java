/*
 * Packs many unrelated two-argument callbacks into one class. The kind byte picks a branch of
 * invoke, and that branch casts captured and both arguments to the types it needs. Twelve branches
 * pass a captured model, a Composer and an Integer of changed flags to a UI text helper and return
 * its result. The others render content, handle change notifications under a lock, check coroutine
 * context elements, update shared state without a lock, or search strings. The locals waiter,
 * result and flag start as null, null and false on every call and serve the branches as scratch
 * values.
 */
package unnamed;

import android.content.res.Configuration;
import android.graphics.RectF;

import com.cysatec.spolokh.MainActivity;
import com.cysatec.spolokh.app.AppModel;
import com.cysatec.spolokh.app.LocalAppModelKt;
import com.cysatec.spolokh.core.api.AdminOrgDetails;
import com.cysatec.spolokh.core.api.CallEntry;
import com.cysatec.spolokh.core.api.LegalDocSummary;
import com.cysatec.spolokh.core.api.NetworkMonitor;
import com.cysatec.spolokh.core.api.Product;
import com.cysatec.spolokh.designsystem.PaletteKt;
import com.cysatec.spolokh.features.admin.AdminViewKt;
import com.cysatec.spolokh.features.chat.ChatViewKt;
import com.cysatec.spolokh.features.guide.CallListViewKt;
import com.cysatec.spolokh.features.guide.DecisionSheetKt;
import com.cysatec.spolokh.features.guide.DepartureDetailViewKt;
import com.cysatec.spolokh.features.guide.DepartureDetailViewKt$EditPickupsDialog$EditableRow;
import com.cysatec.spolokh.features.guide.DeparturePane;
import com.cysatec.spolokh.features.guide.DeparturesFilter;
import com.cysatec.spolokh.features.guide.DeparturesViewKt;
import com.cysatec.spolokh.features.guide.NewDepartureSheetKt;
import com.cysatec.spolokh.features.guide.NewDepartureSheetKt$NewDepartureDialog$EditablePickup;
import com.cysatec.spolokh.features.guide.WeatherChoice;
import com.cysatec.spolokh.features.legal.LegalViewsKt;
import com.cysatec.spolokh.features.onboarding.GuideSignInViewKt;
import com.cysatec.spolokh.features.onboarding.SignInMode;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public final class LambdaDispatcher implements TwoArgLambda {
    /**
     * Selects the branch of invoke; any value outside 0 to 28, including negative bytes, falls
     * through to the default multi-string search.
     */
    public final byte kind;
    /**
     * Receiver of the callback; its expected type depends on kind, for example a char array for 28
     * and a List of strings for the default branch.
     */
    public final Object captured;

    public LambdaDispatcher(final Object captured, final byte kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(final Object first, final Object second) {
        byte kind = this.kind;
        // result stays null unless a branch sets it, so branches that return result give null when
        // nothing is found.
        Waiter waiter = null;
        Object result = null;
        boolean flag = false;
        switch (kind) {
            // Text branches like this one hand the captured model, the Composer and the flags
            // straight to a helper and return whatever it produces.
            case 0:
                return AdminViewKt.renderOrgDetails((AdminOrgDetails) captured, (Composer) first, (Integer) second);
            case 1: {
                RectMapper mapper = (RectMapper) captured;
                RectF from = (RectF) first;
                RectF to = (RectF) second;
                // Both rectangles go through RectUtils.toBounds first, so the mapper never
                // receives the RectF values themselves.
                return mapper.map(RectUtils.toBounds(from), RectUtils.toBounds(to));
            }
            case 2:
                return CallListViewKt.smsForContactLabel((CallEntry) captured, (Composer) first, (Integer) second);
            case 3:
                return CallListViewKt.smsQueueTitle((SmsQueueEntry) captured, (Composer) first, (Integer) second);
            case 4:
                return ChatViewKt.OnlineStatusText((NetworkMonitor) captured, (Composer) first, (Integer) second);
            case 5: {
                // The first argument is only null-checked. The second is tested against three
                // capability types independently, so one object can be tracked, released and
                // deactivated in a single call.
                ChangeTracker tracker = (ChangeTracker) captured;
                ((Integer) first).getClass();
                if (second instanceof TrackedObject) {
                    TrackedObject tracked = (TrackedObject) second;
                    ObjectSet trackedSet = (ObjectSet) tracker.tracked;
                    // The tracked set is created lazily on the first TrackedObject and stored back
                    // on the tracker, so later calls add to the same set.
                    if (trackedSet == null) {
                        ObjectSet empty = ObjectSets.EMPTY;
                        trackedSet = new ObjectSet();
                        tracker.tracked = trackedSet;
                    }
                    // A tracked object is added to the set first and then pushed onto the
                    // tracker's queue.
                    trackedSet.addElement(tracked);
                    ((ObjectQueue) tracker.queue).push(tracked);
                }
                if (second instanceof ReleasableObject) {
                    tracker.release((ReleasableObject) second);
                }
                if (second instanceof Deactivatable) {
                    ((Deactivatable) second).deactivate();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                ScopeTask task = (ScopeTask) captured;
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                ComposeRuntime.render(task, composer, ConstantHolder.ofInt(1));
                return Unit.INSTANCE;
            }
            case 7:
                return DecisionSheetKt.choiceTitle((WeatherChoice) captured, (Composer) first, (Integer) second);
            case 8: {
                LabeledItem item = (LabeledItem) captured;
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                ComposerImpl impl = (ComposerImpl) composer;
                // The label read is wrapped in a replace group that this branch opens and closes
                // itself, which keeps the composer's group starts and ends balanced.
                impl.startReplaceGroup(666084174);
                TraceKey trace = ComposableDefaults.TRACE;
                String label = item.label;
                impl.end(false);
                return label;
            }
            case 9:
                return DepartureDetailViewKt.detailHeader((DeparturePane) captured, (Composer) first, (Integer) second);
            case 10:
                return DepartureDetailViewKt.editableRowLabel((DepartureDetailViewKt$EditPickupsDialog$EditableRow) captured,
                        (Composer) first, (Integer) second);
            case 11:
                return DeparturesViewKt.FilterChipLabel((DeparturesFilter) captured, (Composer) first, (Integer) second);
            case 12: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                // flag is still false here, so shouldRun only tests whether the low two bits of
                // changed differ from 2. For example, changed 2 or 6 gives false, and 0, 1 or 3
                // gives true; forced is bit 0.
                boolean shouldRun = (changed & 3) != 2 ? true : flag;
                int forced = changed & 1;
                ComposerImpl impl = (ComposerImpl) composer;
                if (impl.shouldExecute(forced, shouldRun)) {
                    TraceKey trace = ComposableDefaults.TRACE;
                    throw null;
                }
                // When the composer reports that nothing needs executing, the branch skips to the
                // end of its group instead of emitting content.
                impl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 13:
                return GuideSignInViewKt.signInModeTitle((SignInMode) captured, (Composer) first, (Integer) second);
            case 14: {
                ComposableHook hook = (ComposableHook) captured;
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                hook.render(composer, ConstantHolder.ofInt(1));
                return Unit.INSTANCE;
            }
            case 15:
                return LegalViewsKt.documentTitle((LegalDocSummary) captured, (Composer) first, (Integer) second);
            case 16: {
                ValueEmitter emitter = (ValueEmitter) captured;
                Scope scope = (Scope) first;
                emitter.emit(((ValueHolder) second).value);
                return Unit.INSTANCE;
            }
            case 17: {
                MainActivity activity = (MainActivity) captured;
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                int noFlags = MainActivity.NO_FLAGS;
                // Same gating as branch 12: for example, changed 3 runs the body and changed 2
                // skips to the group end.
                boolean shouldRun = (changed & 3) != 2;
                int forced = changed & 1;
                ComposerImpl impl = (ComposerImpl) composer;
                if (impl.shouldExecute(forced, shouldRun)) {
                    TraceKey trace = ComposableDefaults.TRACE;
                    // night-mode bits of the current configuration
                    if ((((Configuration) impl.consume(LocalConfigHolder.LOCAL)).uiMode & 0x30) == 32) {
                        // For example, uiMode 0x21 masked with 0x30 leaves 0x20, which is 32, so
                        // flag becomes true; any other masked value keeps the initial false.
                        flag = true;
                    }
                    Boolean dark = flag;
                    // The remembered StateLambda is rebuilt only when the activity instance or the
                    // dark flag changed, or when the slot still holds the empty marker. Otherwise
                    // the stored instance is reused, so its identity stays the same across
                    // recompositions.
                    boolean invalid = impl.changedInstance(activity) | impl.changed(flag);
                    Object remembered = impl.rememberedValue();
                    remember: {
                        if (!invalid) {
                            Composer.Companion.getClass();
                            if (remembered != ComposerCompanion.EMPTY) {
                                break remember;
                            }
                        }
                        remembered = new StateLambda((byte) 2, activity, flag);
                        impl.updateRememberedValue(remembered);
                    }
                    // The remembered lambda is passed to EffectHost.run together with the boxed
                    // dark flag.
                    EffectHost.run(dark, (ModifierFunction) remembered, impl);
                    CompositionLocal localAppModel = LocalAppModelKt.getLocalAppModel();
                    AppModel appModel = activity.appModel;
                    // appModel is a late-initialised property, so reading it before it is assigned
                    // throws rather than providing null to the tree.
                    if (appModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("appModel");
                        throw null;
                    }
                    // The app model and the dark flag are both provided as composition locals
                    // around the content lambda, so content built inside can read them.
                    CompositionLocalHost.provide(new ProvidedValue[]{localAppModel.provides(appModel), PaletteKt.getLocalIsDark().provides(flag)},
                            ComposableLambdaFactory.create(1498480986, new ContentLambda(flag), impl), impl, 56);
                } else {
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 18: {
                // Under the registry lock, a RemoveAction built from the notified set runs on
                // every key of observed. Then every pending Signal gets Unit and pending is
                // cleared.
                SubscriptionRegistry registry = (SubscriptionRegistry) captured;
                Set set = (Set) first;
                CoroutineMarker marker = (CoroutineMarker) second;
                synchronized (registry.lock) {
                    ObjectMap observed = registry.observed;
                    RemoveAction action = new RemoveAction(set, registry, (byte) 22);
                    FunctionArity.check(1, action);
                    Object[] keys = observed.keys;
                    long[] metadata = observed.metadata;
                    // metadata packs one control byte per slot, eight per long. last is the index
                    // of the final group scanned, and a length below 2 leaves nothing to scan.
                    int last = metadata.length - 2;
                    // scan the occupied slots of the open-addressing table
                    if (last >= 0) {
                        int group = 0;
                        while (true) {
                            long word = metadata[group];
                            // A byte counts as occupied when its high bit is clear. The mask keeps
                            // bit 7 of a byte only when bit 7 is set and bit 0 is clear. The
                            // comparison with 0x8080808080808080 (the negative literal) is
                            // therefore unequal exactly when some byte breaks that pattern, and
                            // groups where every byte matches it are skipped whole.
                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                // count is 8 for every group before last and 7 for the last one.
                                // With last 1, group 0 gives ~(-1)>>>31 = 0, so count is 8, and
                                // group 1 gives ~0>>>31 = 1, so count is 7. Metadata of length 3
                                // therefore yields 15 slots.
                                int count = 8 - (~(group - last) >>> 31);
                                for (int slot = 0; slot < count; slot++) {
                                    if ((word & 0xffL) < 128L) {
                                        // The key index is group * 8 + slot, which matches the
                                        // byte just tested after the earlier 8-bit shifts.
                                        action.invoke(keys[(group << 3) + slot]);
                                    }
                                    word >>= 8;
                                }
                                // Only the last group has count 7, so this ends the scan once the
                                // final group has been read.
                                if (count != 8) {
                                    break;
                                }
                            }
                            // Ends the scan when the last group was skipped by the group test
                            // above.
                            if (group == last) {
                                break;
                            }
                            group++;
                        }
                    }
                    ObjectSet pending = registry.pending;
                    Object[] elements = pending.elements;
                    long[] pendingMetadata = pending.metadata;
                    int pendingLast = pendingMetadata.length - 2;
                    if (pendingLast >= 0) {
                        int group = 0;
                        while (true) {
                            long word = pendingMetadata[group];
                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                int count = 8 - (~(group - pendingLast) >>> 31);
                                for (int slot = 0; slot < count; slot++) {
                                    if ((word & 0xffL) < 128L) {
                                        ((Signal) elements[(group << 3) + slot]).send(Unit.INSTANCE);
                                    }
                                    word >>= 8;
                                }
                                if (count != 8) {
                                    break;
                                }
                            }
                            if (group == pendingLast) {
                                break;
                            }
                            group++;
                        }
                    }
                    // Clearing happens inside the lock and after sending, so the next notification
                    // does not send these signals again unless they are re-added.
                    registry.pending.clear();
                }
                return Unit.INSTANCE;
            }
            case 19:
                return NewDepartureSheetKt.buildPointLabel((NewDepartureSheetKt$NewDepartureDialog$EditablePickup) captured,
                        (Composer) first, (Integer) second);
            case 20:
                return NewDepartureSheetKt.buildProductTitle((Product) captured, (Composer) first, (Integer) second);
            case 21: {
                StateFlowHolder holder = (StateFlowHolder) captured;
                Set set = (Set) first;
                CoroutineMarker marker = (CoroutineMarker) second;
                synchronized (holder.lock) {
                    // Only when the holder's state compares at or after Idle are the notified
                    // objects copied into pendingChanges and a continuation created; otherwise the
                    // call does nothing.
                    if (((FlowState) holder.state.getValue()).compareTo(FlowState.Idle) >= 0) {
                        ObjectSet pendingChanges = holder.pendingChanges;
                        // An ObjectSetView is read through its backing table with the same slot
                        // scan as above, avoiding the Set iterator; both paths apply the same
                        // filter.
                        if (set instanceof ObjectSetView) {
                            ObjectSet backing = ((ObjectSetView) set).backing;
                            Object[] elements = backing.elements;
                            long[] metadata = backing.metadata;
                            int last = metadata.length - 2;
                            // scan the occupied slots of the open-addressing table
                            if (last >= 0) {
                                int group = 0;
                                while (true) {
                                    long word = metadata[group];
                                    if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                        int count = 8 - (~(group - last) >>> 31);
                                        for (int slot = 0; slot < count; slot++) {
                                            if ((word & 0xffL) < 128L) {
                                                Object element = elements[(group << 3) + slot];
                                                // Objects that are not Tagged are always kept;
                                                // Tagged ones are kept only when hasFlag(1) returns
                                                // true.
                                                if (!(element instanceof Tagged) || ((Tagged) element).hasFlag(1)) {
                                                    pendingChanges.add(element);
                                                }
                                            }
                                            word >>= 8;
                                        }
                                        if (count != 8) {
                                            break;
                                        }
                                    }
                                    if (group == last) {
                                        break;
                                    }
                                    group++;
                                }
                            }
                        } else {
                            for (Object element : set) {
                                if (element instanceof Tagged && !((Tagged) element).hasFlag(1)) {
                                    continue;
                                }
                                pendingChanges.add(element);
                            }
                        }
                        // The continuation is created while the lock is still held, after all
                        // changes are recorded.
                        result = holder.createContinuation();
                    }
                }
                // Resumption happens after the synchronized block, so whatever the resumed
                // continuation runs does not run while holding holder.lock.
                if (result != null) {
                    Unit unit = Unit.INSTANCE;
                    ((CancellableContinuation) result).resumeWith(unit);
                }
                return Unit.INSTANCE;
            }
            case 22: {
                ContextHolder holder = (ContextHolder) captured;
                // Fold step over coroutine context elements. count is the running total, and each
                // element is compared with the collector's element under the same key.
                int count = (Integer) first;
                CoroutineContextElement element = (CoroutineContextElement) second;
                ContextKey key = element.getKey();
                CoroutineContextElement collectElement = holder.collector.get(key);
                // For the Job key, the emitting job must descend from the collector's job, and any
                // SafeCollector jobs in between are walked through.
                if (key == CoroutineKeys.Job) {
                    Job collectJob = (Job) collectElement;
                    Job job = (Job) element;
                    // walk up to the first parent that is not a scope coroutine
                    while (job != null) {
                        // The walk stops at the collector's job or at the first job that is not a
                        // SafeCollector; a SafeCollector without a parent handle ends it with
                        // result null.
                        if (job == collectJob || !(job instanceof SafeCollector)) {
                            result = job;
                            break;
                        }
                        SafeCollector collector = (SafeCollector) job;
                        // The parent handle is read with a volatile Unsafe access at a fixed field
                        // offset, so a value written by another thread is seen.
                        ChildHandle handle = (ChildHandle) UnsafeHolder.UNSAFE.getObjectVolatile(collector, JobFields.PARENT_HANDLE_OFFSET);
                        if (handle != null) {
                            job = handle.getParent();
                            continue;
                        }
                        job = null;
                    }
                    // If the walk ended anywhere but collectJob, this throws. With a null
                    // collectJob, only a walk that ends in null passes.
                    if (result != collectJob) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                + result + ", expected child of " + collectJob
                                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                                .toString());
                    }
                    // A matching Job adds one only when the collector itself has a job.
                    if (collectJob != null) {
                        count++;
                    }
                } else if (element != collectElement) {
                    // A differing element drops the count to Integer.MIN_VALUE, and later matches
                    // only increment from there. For example, starting at 0 with match, mismatch,
                    // match gives 1, then MIN_VALUE, then MIN_VALUE + 1.
                    count = Integer.MIN_VALUE;
                } else {
                    count++;
                }
                return count;
            }
            case 23: {
                SliderViewModel model = (SliderViewModel) captured;
                float from = (Float) first;
                float to = (Float) second;
                // Launches a SetValueTask carrying both floats in the model's scope and returns
                // true at once, without waiting for the task.
                Launcher.launch(model.scope(), null, null, new SetValueTask(model, from, to, null), 3);
                return Boolean.TRUE;
            }
            case 24: {
                PaddingContent content = (PaddingContent) captured;
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                content.render(composer, ConstantHolder.ofInt(7));
                return Unit.INSTANCE;
            }
            case 25: {
                LastValueHolder holder = (LastValueHolder) captured;
                Scope scope = (Scope) first;
                ValueHolder value = (ValueHolder) second;
                // The scope is closed before lastValue is stored.
                scope.close();
                holder.lastValue = value.value;
                return Unit.INSTANCE;
            }
            case 26: {
                SubscriberRegistry registry = (SubscriberRegistry) captured;
                Set set = (Set) first;
                CoroutineMarker marker = (CoroutineMarker) second;
                synchronized (registry.lock) {
                    // Decides under the lock whether to wake registry.waiter. With no entries set
                    // it checks the notified set against keys; otherwise it scans entries for an
                    // element the notified set contains.
                    ObjectSet entries = registry.entries;
                    if (entries == null) {
                        if (CollectionUtils.containsAny((Iterable) set, registry.keys)) {
                            waiter = registry.waiter;
                            result = waiter;
                        }
                    } else {
                        Object[] elements = entries.elements;
                        long[] metadata = entries.metadata;
                        int last = metadata.length - 2;
                        // scan the occupied slots of the open-addressing table
                        if (last >= 0) {
                            int group = 0;
                            search: while (true) {
                                long word = metadata[group];
                                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                    int count = 8 - (~(group - last) >>> 31);
                                    for (int slot = 0; slot < count; slot++) {
                                        if ((word & 0xffL) < 128L && set.contains(elements[(group << 3) + slot])) {
                                            waiter = registry.waiter;
                                            result = waiter;
                                            // The labelled break stops the scan at the first hit,
                                            // because one hit is enough to wake the waiter.
                                            break search;
                                        }
                                        word >>= 8;
                                    }
                                    if (count != 8) {
                                        break;
                                    }
                                }
                                if (group == last) {
                                    break;
                                }
                                group++;
                            }
                        }
                    }
                }
                // result mirrors waiter, so the resume runs outside the lock and only when a match
                // found a non-null waiter.
                if (result != null) {
                    waiter.resume(Unit.INSTANCE);
                }
                return Unit.INSTANCE;
            }
            case 27: {
                StateSetter setter = (StateSetter) captured;
                Set set = (Set) first;
                CoroutineMarker marker = (CoroutineMarker) second;
                // Merges the notified set into setter.ref without a lock. A null value becomes the
                // set itself, a Set becomes the union of both, and a List is concatenated with the
                // set. Any other stored value logs a warning and a stack trace and returns null
                // without touching ref.
                AtomicReference ref = setter.ref;
                retry: while (true) {
                    Object current = ref.get();
                    Collection collection;
                    if (current == null) {
                        collection = (Collection) set;
                    } else if (current instanceof Set) {
                        collection = CollectionFactory.unionOf(new Set[]{(Set) current, set});
                    } else {
                        if (!(current instanceof List)) {
                            ComposableDefaults.warn("Unexpected notification");
                            Exceptions.logStackTrace();
                            return result;
                        }
                        Collection existing = (Collection) current;
                        collection = CollectionUtils.concatList(CollectionFactory.toSetOf(set), existing);
                    }
                    // If compareAndSet fails while ref still holds current, the same merged value
                    // is retried. If ref changed, the outer loop rebuilds the merge from the new
                    // value, so a concurrent update is not overwritten.
                    while (!ref.compareAndSet(current, collection)) {
                        if (ref.get() != current) {
                            continue retry;
                        }
                    }
                    // After a successful swap, the action gets a SwitchTask only while the setter
                    // reports itself enabled.
                    if (setter.isEnabled()) {
                        setter.action.invoke(new SwitchTask(setter, (byte) 14));
                    }
                    result = Unit.INSTANCE;
                    return result;
                }
            }
            case 28: {
                final char[] chars = (char[]) captured;
                final CharSequence sequence = (CharSequence) first;
                int startIndex = (Integer) second;
                // getClass only null-checks the sequence.
                sequence.getClass();
                // Case-sensitive search for the first index at or after startIndex that holds any
                // captured char. A hit becomes a pair of that index and length 1; a miss returns
                // null.
                int index = StringUtils.indexOfAny(sequence, chars, startIndex, false);
                if (index >= 0) {
                    return new FsEntry(index, 1);
                }
                return result;
            }
            default: {
                // Finds the earliest position at or after startIndex where any captured string
                // starts, and returns that position with the matched string's length, or null.
                final List list = (List) captured;
                final CharSequence sequence = (CharSequence) first;
                int startIndex = (Integer) second;
                sequence.getClass();
                FsEntry match;
                search: {
                    // A one-element list skips the position-by-position scan and delegates to
                    // StringUtils.indexOf with that string.
                    if (list.size() == 1) {
                        String single = (String) CollectionUtils.firstOf(list);
                        int index = StringUtils.indexOf(sequence, single, startIndex, false, 4);
                        if (index >= 0) {
                            Integer found = index;
                            match = new FsEntry(found, single);
                        } else {
                            match = null;
                        }
                    } else {
                        // A negative startIndex is clamped to 0 before the range up to
                        // sequence.length() is built.
                        IntProgression range = new IntRangeSpan(startIndex = startIndex < 0 ? 0 : startIndex, sequence.length(), 1);
                        int step = range.step;
                        int last = range.last;
                        if (sequence instanceof String) {
                            // An empty range, such as a start beyond last, returns null without
                            // scanning.
                            if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                                while (true) {
                                    // At each position the list is tried in order, and the first
                                    // string that matches wins. For example, list ["ca", "b"] on
                                    // "abcab" from 0 gives position 1 with length 1.
                                    Iterator iterator = list.iterator();
                                    Object candidate;
                                    String text;
                                    do {
                                        if (!iterator.hasNext()) {
                                            candidate = null;
                                            break;
                                        }
                                        candidate = iterator.next();
                                        text = (String) candidate;
                                    } while (!text.regionMatches(0, (String) sequence, startIndex, text.length()));
                                    String matched = (String) candidate;
                                    if (matched != null) {
                                        Integer found = startIndex;
                                        match = new FsEntry(found, matched);
                                        break search;
                                    }
                                    if (startIndex == last) {
                                        break;
                                    }
                                    startIndex += step;
                                }
                                match = null;
                            } else {
                                match = null;
                            }
                        } else if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                            while (true) {
                                Iterator iterator = list.iterator();
                                Object candidate;
                                String text;
                                do {
                                    if (!iterator.hasNext()) {
                                        candidate = null;
                                        break;
                                    }
                                    candidate = iterator.next();
                                    text = (String) candidate;
                                } while (!StringUtils.regionMatchesAt(text, 0, sequence, startIndex, text.length(), false));
                                String matched = (String) candidate;
                                if (matched != null) {
                                    Integer found = startIndex;
                                    match = new FsEntry(found, matched);
                                    break search;
                                }
                                if (startIndex == last) {
                                    break;
                                }
                                startIndex += step;
                            }
                            match = null;
                        } else {
                            match = null;
                        }
                    }
                }
                // The intermediate pair holds the matched string itself; here it is turned into a
                // position and a length.
                if (match != null) {
                    Object position = match.first;
                    Integer length = ((String) match.second).length();
                    result = new FsEntry(position, length);
                }
                return result;
            }
        }
    }

    public LambdaDispatcher(final Object captured, final int flags, final byte kind) {
        this.kind = kind;
        this.captured = captured;
    }
}
