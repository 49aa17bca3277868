/*
 * Runs one of many unrelated small actions, chosen by the kind byte and applied to the single
 * payload object. The actions include websocket helpers, classpath and jar scanning, bundle
 * building, observer batch flushing, sending a text classification action, starting a camera
 * handler thread, and camera characteristic lookups. Each branch casts payload to the type it
 * needs, so a payload that does not match its kind fails with ClassCastException. Kind 11 returns
 * the payload unchanged, and any kind outside 0 to 23 reads the stream configuration map. Any
 * throwable, checked or not, leaves invoke as is through rethrow.
 */
package unnamed;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.app.RemoteAction;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import androidx.camera.camera2.compat.quirk.UltraWideFlashCaptureUnderexposureQuirk;

import com.cysatec.spolokh.features.guide.TourMediaEditorKt;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.concurrent.Executor;

import okhttp3.internal.ws.RealWebSocket;
import okhttp3.internal.ws.WebSocketWriter;

public final class SwitchTask implements ActionCallback {
    /**
     * Values 0 to 23 have their own cases; any other value, including a negative byte, reaches the
     * default branch.
     */
    public final byte kind;
    public final Object payload;

    public SwitchTask(Object payload, byte kind) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Fixes kind 18, so invoke starts a camera handler thread and registers it with the given
     * TaskDispatcher.
     */
    public SwitchTask(ConfigHolder configHolder, TaskDispatcher taskDispatcher) {
        this.kind = (byte) 18;
        this.payload = taskDispatcher;
    }

    @Override
    public final Object invoke() {
        try {
            // Stays null unless kind 8 replaces it with a non-empty bundle.
            Object result = null;
            byte kind = this.kind;
            Object target = this.payload;
            switch (kind) {
                case 0:
                    return ((ValueSource) target).produce();
                case 1:
                    EventHolder eventHolder = (EventHolder) target;
                    EventSource eventSource = eventHolder.source;
                    EventState eventState = new EventState();
                    Object ownerValue = eventSource.owner.value;
                    return eventState;
                case 2:
                    // Maps the supplied float to two levels: 0.5 gives 0.3, while 1.0 or 2.0 give
                    // 1.0. NaN fails the comparison and also gives 0.3.
                    return !(((FloatSupplier) target).invoke() >= 1.0f) ? 0.3f : 1.0f;
                case 3:
                    // Kinds 3 to 5 each forward to a different RealWebSocket helper, and each
                    // takes a different payload type.
                    return RealWebSocket.b((RealWebSocket) target);
                case 4:
                    return RealWebSocket.a((WebSocketWriter) target);
                case 5:
                    return RealWebSocket.c((FrameData) target);
                case 6:
                    // Builds the list of classpath roots visible to the loader. Resource roots
                    // that pass the ot1.c check against file become directory entries, and jars
                    // found through their manifests become zip file systems. The returned list
                    // puts archives before directories.
                    y73 resourceFileSystem = (y73) target;
                    ClassLoader classLoader = resourceFileSystem.x;
                    FileSystemBase system = resourceFileSystem.y;
                    Enumeration<URL> resources = classLoader.getResources("");
                    ArrayList urls = Collections.list(resources);
                    ArrayList directories = new ArrayList();
                    Iterator it = urls.iterator();
                    while (it.hasNext()) {
                        URL url = (URL) it.next();
                        FsEntry entry;
                        if (!ot1.c(url.getProtocol(), "file")) {
                            entry = null;
                        } else {
                            // new File(url.toURI()) can throw URISyntaxException, which rethrow
                            // passes on unchanged.
                            entry = new FsEntry(system, FsPathFactory.fromFile(FsPath.Companion, new File(url.toURI())));
                        }
                        if (entry != null) {
                            directories.add(entry);
                        }
                    }
                    // Each jar that carries a manifest is found through the URL of that manifest.
                    Enumeration<URL> manifests = classLoader.getResources("META-INF/MANIFEST.MF");
                    ArrayList manifestUrls = Collections.list(manifests);
                    ArrayList archives = new ArrayList();
                    Iterator manifestIterator = manifestUrls.iterator();
                    while (manifestIterator.hasNext()) {
                        URL manifestUrl = (URL) manifestIterator.next();
                        String location = manifestUrl.toString();
                        FsEntry entry;
                        if (!oq3.m(location, "jar:file:", false)) {
                            entry = null;
                        } else {
                            // The text from index 4, just past the jar: prefix, up to
                            // separatorIndex is parsed as a file URI. For
                            // jar:file:/a/b.jar!/META-INF/MANIFEST.MF with the separator at the !,
                            // that text is file:/a/b.jar. A separatorIndex of -1 yields no entry.
                            int separatorIndex = hq3.A(6, location, "!");
                            if (separatorIndex == -1) {
                                entry = null;
                            } else {
                                FsPath zipPath = FsPathFactory.fromFile(FsPath.Companion, new File(URI.create(location.substring(4, separatorIndex))));
                                // The handle is closed on every path: the catch below closes it
                                // before rethrowing, and the normal path closes it after the index
                                // is built.
                                FileHandleBase handle = system.openReadOnly(zipPath);
                                ZipArchiveFileSystem zipFileSystem;
                                try {
                                    long size = handle.size();
                                    // The scan starts 22 bytes before the end, so any file shorter
                                    // than 22 bytes is rejected at once.
                                    long scanOffset = size - 22L;
                                    if (scanOffset < 0L) {
                                        throw new IOException("not a zip: size=" + handle.size());
                                    }
                                    // The scan never goes further back than 65558 bytes from the
                                    // end, nor below offset 0. For a 100-byte file it runs from
                                    // offset 78 down to 0; for a 100000-byte file it runs from
                                    // 99978 down to 34442.
                                    long stopOffset = Math.max(size - 65558L, 0L);
                                    EndOfCentralDirectory endRecord;
                                    int commentLength;
                                    // Scan backwards for the end of central directory record.
                                    while (true) {
                                        BufferedSourceBase source = new BufferedSourceBase(handle.sourceAt(scanOffset));
                                        try {
                                            // Each candidate offset gets a fresh source. The
                                            // finally block closes that source whether or not the
                                            // signature matched, including when the loop breaks.
                                            if (source.readInt() == 101010256) {
                                                // Shorts are read as signed values and masked with
                                                // 0xffff, so a raw -1 becomes 65535.
                                                int diskNumber = source.readShort() & 0xffff;
                                                int directoryDisk = source.readShort() & 0xffff;
                                                long entryCount = source.readShort() & 0xffff;
                                                // Only single-disk archives are accepted: both disk
                                                // numbers must be 0, and the entry count on this
                                                // disk must equal the total.
                                                if (entryCount != (source.readShort() & 0xffff) || diskNumber != 0 || directoryDisk != 0) {
                                                    throw new IOException("unsupported zip: spanned");
                                                }
                                                source.skip(4L);
                                                // The offset is read as an unsigned 32-bit value, so
                                                // it stays non-negative for any offset below 4 GiB.
                                                long directoryOffset = source.readInt() & 0xffffffffL;
                                                commentLength = source.readShort() & 0xffff;
                                                endRecord = new EndOfCentralDirectory(entryCount, directoryOffset, commentLength);
                                                // The comment is read only to advance past it. Its
                                                // text is dropped, but its length is kept for the
                                                // zip64 record.
                                                source.readText(commentLength);
                                                break;
                                            }
                                        } finally {
                                            source.close();
                                        }
                                        scanOffset--;
                                        if (scanOffset < stopOffset) {
                                            throw new IOException("not a zip: end of central directory signature not found");
                                        }
                                    }
                                    // A zip64 locator may precede the end of central directory record.
                                    long locatorOffset = scanOffset - 20L;
                                    if (locatorOffset > 0L) {
                                        BufferedSourceBase locator = new BufferedSourceBase(handle.sourceAt(locatorOffset));
                                        try {
                                            if (locator.readInt() == 117853008) {
                                                int directoryDisk = locator.readInt();
                                                long zip64Offset = locator.readLong();
                                                // The total disk count must be 1, and the disk
                                                // holding the zip64 record must be 0.
                                                if (locator.readInt() != 1 || directoryDisk != 0) {
                                                    throw new IOException("unsupported zip: spanned");
                                                }
                                                // When the locator matches, endRecord is rebuilt
                                                // from the 64-bit entry count and directory offset
                                                // read here. The comment length from the classic
                                                // record is kept.
                                                BufferedSourceBase zip64Source = new BufferedSourceBase(handle.sourceAt(zip64Offset));
                                                try {
                                                    int signature = zip64Source.readInt();
                                                    // A mismatch names both the expected and the actual
                                                    // values in hex, via ZipReader.toHex.
                                                    if (signature != 101075792) {
                                                        throw new IOException("bad zip: expected " + ZipReader.toHex(101075792) + " but was " + ZipReader.toHex(signature));
                                                    }
                                                    zip64Source.skip(12L);
                                                    int diskNumber = zip64Source.readInt();
                                                    int zip64DirectoryDisk = zip64Source.readInt();
                                                    long entryCount = zip64Source.readLong();
                                                    if (entryCount != zip64Source.readLong() || diskNumber != 0 || zip64DirectoryDisk != 0) {
                                                        throw new IOException("unsupported zip: spanned");
                                                    }
                                                    zip64Source.skip(8L);
                                                    endRecord = new EndOfCentralDirectory(entryCount, zip64Source.readLong(), commentLength);
                                                } catch (Throwable zip64Error) {
                                                    try {
                                                        zip64Source.close();
                                                    } catch (Throwable zip64CloseError) {
                                                        ThrowableUtil.addSuppressed(zip64Error, zip64CloseError);
                                                    }
                                                    throw zip64Error;
                                                }
                                                zip64Source.close();
                                            }
                                        } catch (Throwable locatorError) {
                                            try {
                                                locator.close();
                                            } catch (Throwable locatorCloseError) {
                                                ThrowableUtil.addSuppressed(locatorError, locatorCloseError);
                                            }
                                            throw locatorError;
                                        }
                                        locator.close();
                                    }
                                    ArrayList entries = new ArrayList();
                                    BufferedSourceBase directorySource = new BufferedSourceBase(handle.sourceAt(endRecord.centralDirectoryOffset));
                                    try {
                                        long entryCount = endRecord.entryCount;
                                        // Entries are read one after another, by count, starting
                                        // at the central directory offset. An entry whose local
                                        // header offset is at or past that directory is rejected,
                                        // and only entries accepted by y73.d are indexed.
                                        for (long entryNumber = 0L; entryNumber < entryCount; entryNumber++) {
                                            ZipEntryRecord zipEntry = ZipReader.readEntry(directorySource);
                                            if (zipEntry.offset >= endRecord.centralDirectoryOffset) {
                                                throw new IOException("bad zip: local file header offset >= central directory offset");
                                            }
                                            if (y73.d(zipEntry)) {
                                                entries.add(zipEntry);
                                            }
                                        }
                                    } catch (Throwable directoryError) {
                                        try {
                                            directorySource.close();
                                        } catch (Throwable directoryCloseError) {
                                            ThrowableUtil.addSuppressed(directoryError, directoryCloseError);
                                        }
                                        throw directoryError;
                                    }
                                    directorySource.close();
                                    LinkedHashMap entryIndex = ZipReader.buildIndex(entries);
                                    zipFileSystem = new ZipArchiveFileSystem(zipPath, system, entryIndex);
                                } catch (Throwable error) {
                                    if (handle != null) {
                                        try {
                                            handle.close();
                                        } catch (Throwable closeError) {
                                            ThrowableUtil.addSuppressed(error, closeError);
                                        }
                                    }
                                    throw error;
                                }
                                // A failure to close after a successful read is ignored.
                                try {
                                    handle.close();
                                } catch (Throwable ignored) {
                                }
                                // Each jar yields a single FsEntry over its own zip file system.
                                entry = new FsEntry(zipFileSystem, y73.B);
                            }
                        }
                        if (entry != null) {
                            archives.add(entry);
                        }
                    }
                    // Archives come first in the combined list, ahead of the plain directories.
                    return ListUtil.concat(archives, directories);
                case 7:
                    DeferredValue deferredValue = (DeferredValue) target;
                    Object current = deferredValue.value;
                    // A non-null value is passed together with its holder to the mapper. A null
                    // value is reported through reportUninitialized, and null is returned if that
                    // call comes back.
                    if (current != null) {
                        return deferredValue.mapper.map(deferredValue, current);
                    }
                    Exceptions.reportUninitialized("Value should be initialized");
                    return null;
                case 8:
                    BundleWriter bundleWriter = ((BundleHolder) target).writer;
                    if (bundleWriter != null) {
                        // Starts from an empty bundle for the writer to fill. Null is returned
                        // when there is no writer or when the writer added nothing.
                        FsEntry[] pairs = new FsEntry[0];
                        Bundle bundle = BundleUtil.create(Arrays.copyOf(pairs, 0));
                        bundleWriter.write(bundle);
                        if (!bundle.isEmpty()) {
                            result = bundle;
                        }
                    }
                    return result;
                case 9:
                    ListenerHolder listenerHolder = (ListenerHolder) target;
                    // Registers a new Listener bound to this holder.
                    listenerHolder.listeners().add(new Listener(listenerHolder));
                    return KotlinUnit.INSTANCE;
                case 10:
                    PointHolder pointHolder = (PointHolder) target;
                    // The looked-up data is stored as it is, and its four edges are copied into a
                    // separate PointRecord. When the lookup finds nothing, both fields become
                    // null.
                    PointData pointData = (PointData) Registry.lookup(pointHolder, DefaultKey.INSTANCE);
                    pointHolder.data = pointData;
                    PointRecord pointRecord = null;
                    if (pointData != null) {
                        pointRecord = new PointRecord(pointData.left, pointData.top, pointData.right, pointData.bottom);
                    }
                    pointHolder.copy = pointRecord;
                    return KotlinUnit.INSTANCE;
                case 11:
                    // Breaking out of the switch makes kind 11 return the payload itself.
                    break;
                case 12:
                    RouteHolder routeHolder = (RouteHolder) target;
                    return RouteFactory.create(routeHolder, routeHolder.spec);
                case 13:
                    LocationHolder locationHolder = (LocationHolder) target;
                    // The state is read up to three times. A packed value equal to the fixed
                    // constant, or one rejected by isInvalid, gives null without calling the
                    // resolver.
                    if (((PackedOffset) locationHolder.offsetState.getValue()).packed == 9205357640488583168L || PackedOffset.isInvalid(((PackedOffset) locationHolder.offsetState.getValue()).packed)) {
                        return null;
                    }
                    return locationHolder.resolver.resolve(((PackedOffset) locationHolder.offsetState.getValue()).packed);
                case 14:
                    BatchRunner batchRunner = (BatchRunner) target;
                    // Repeats the flush while hasPending reports more work, so work queued during
                    // a flush is handled in the same call.
                    do {
                        synchronized (batchRunner.lock) {
                            if (!batchRunner.running) {
                                // The running flag is set and cleared under the lock, which keeps
                                // flushes of one runner from overlapping. The finally block clears
                                // the flag even if a callback throws.
                                batchRunner.running = true;
                                try {
                                    ObserverList observerList = batchRunner.observers;
                                    // Each entry's callback receives every element held in its
                                    // set, and the set is cleared once its elements have been
                                    // visited.
                                    Object[] observerEntries = observerList.items;
                                    int count = observerList.size;
                                    for (int entryPosition = 0; entryPosition < count; entryPosition++) {
                                        ObserverEntry observerEntry = (ObserverEntry) observerEntries[entryPosition];
                                        ObserverSet observerSet = observerEntry.values;
                                        ModifierFunction modifierFunction = observerEntry.callback;
                                        Object[] elements = observerSet.elements;
                                        long[] metadata = observerSet.metadata;
                                        // Groups 0 through lastGroup are visited, where lastGroup
                                        // is the metadata length minus 2. A metadata array of
                                        // length 0 or 1 visits nothing.
                                        int lastGroup = metadata.length - 2;
                                        if (lastGroup >= 0) {
                                            int group = 0;
                                            while (true) {
                                                long slots = metadata[group];
                                                // Visit the occupied slots of each eight-slot group.
                                                if ((((~slots) << 7) & slots & -9187201950435737472L) != -9187201950435737472L) {
                                                    int shift = 8;
                                                    // Gives 8 slots for groups before lastGroup and 7
                                                    // for lastGroup itself. With lastGroup 1: for group
                                                    // 0, the difference is -1, its complement is 0, the
                                                    // shift gives 0, and slotCount is 8. For group 1,
                                                    // the shift gives 1 and slotCount is 7.
                                                    int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                                                    for (int slot = 0; slot < slotCount; slot++) {
                                                        // A low byte below 128 marks a slot whose element
                                                        // goes to the callback. The byte is then shifted out
                                                        // so the next slot's byte reaches the bottom.
                                                        if ((255 & slots) < 128) {
                                                            modifierFunction.invoke(elements[(group << 3) + slot]);
                                                        }
                                                        slots >>= shift;
                                                        shift = 8;
                                                    }
                                                    // Only lastGroup has fewer than 8 slots, so the walk
                                                    // ends there. A lastGroup that fails the mask test
                                                    // ends through the group check below instead.
                                                    if (slotCount != 8) {
                                                        break;
                                                    }
                                                }
                                                if (group == lastGroup) {
                                                    break;
                                                }
                                                group++;
                                            }
                                        }
                                        observerSet.clear();
                                    }
                                } finally {
                                    batchRunner.running = false;
                                }
                            }
                        }
                    } while (batchRunner.hasPending());
                    return KotlinUnit.INSTANCE;
                case 15:
                    RemoteAction remoteAction = (RemoteAction) target;
                    PendingIntent pendingIntent = remoteAction.getActionIntent();
                    // From API 34 the intent is sent with basic activity options. On every version
                    // cancellation is only logged.
                    if (Build.VERSION.SDK_INT >= 34) {
                        try {
                            pendingIntent.send(ActivityOptionsHelper.configure(ActivityOptions.makeBasic()).toBundle());
                        } catch (PendingIntent.CanceledException e) {
                            Log.e("TextClassification", "error sending pendingIntent: " + pendingIntent + " error: " + e);
                        }
                    } else {
                        try {
                            pendingIntent.send();
                        } catch (PendingIntent.CanceledException e) {
                            Log.e("TextClassification", "error sending pendingIntent: " + pendingIntent + " error: " + e);
                        }
                    }
                    return KotlinUnit.INSTANCE;
                case 16:
                    ModifierHolder modifierHolder = (StateModifierNode) target;
                    // Only an attached node gets a freshly created state; a detached node gets the
                    // shared NodeState.DEFAULT.
                    if (modifierHolder.attached) {
                        return NodeStateFactory.create(modifierHolder);
                    }
                    return NodeState.DEFAULT;
                case 17:
                    CleanupTarget cleanupTarget = (CleanupTarget) target;
                    // The callback is dropped first, then clearing, disposal and release run in
                    // that order. The result is always TRUE.
                    cleanupTarget.callback = null;
                    Cleanup.clear(cleanupTarget);
                    Disposer.dispose(cleanupTarget);
                    Releaser.release(cleanupTarget);
                    return Boolean.TRUE;
                case 18:
                    TaskDispatcher taskDispatcher = (TaskDispatcher) target;
                    // The thread must be started before getLooper, because HandlerThread.getLooper
                    // returns null for a thread that is not alive. The thread is also handed to
                    // the dispatcher as a ThreadCallback under TaskKind.THREAD.
                    HandlerThread handlerThread = new HandlerThread("CXCP-Camera-H", -3);
                    handlerThread.start();
                    taskDispatcher.register(TaskKind.THREAD, new ThreadCallback(handlerThread, (byte) 1));
                    return new Handler(handlerThread.getLooper());
                case 19:
                    // Runs a nested SwitchTask whose result must be a Handler, such as kind 18
                    // returns; any other result makes the cast fail.
                    return (Handler) ((SwitchTask) target).invoke();
                case 20:
                    return (Executor) ((ExecutorTask) target).invoke();
                case 21:
                    ToggleHolder toggleHolder = (ToggleHolder) target;
                    // Passes the opposite of the current state, so a checked toggle reports false.
                    toggleHolder.onToggle.invoke(Boolean.valueOf(!toggleHolder.checked));
                    return KotlinUnit.INSTANCE;
                case 22:
                    return TourMediaEditorKt.launchPhotoPicker((PhotoPickerRequest) target);
                case 23:
                    // True only when the camera's quirk set contains the
                    // UltraWideFlashCaptureUnderexposureQuirk class.
                    return ((CameraInfoProvider) ((CameraHolder) target).camera).quirks().contains(UltraWideFlashCaptureUnderexposureQuirk.class);
                default:
                    CharacteristicsHolder characteristicsHolder = (CharacteristicsHolder) target;
                    CameraCharacteristicsSource characteristicsSource = characteristicsHolder.characteristics;
                    CameraCharacteristics.Key<StreamConfigurationMap> key = CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP;
                    // A missing map is reported through reportMissing, and null is returned if
                    // that call comes back; otherwise the value is cast to StreamConfigurationMap.
                    Object configurationMap = ((CharacteristicsAccess) characteristicsSource).get(key);
                    if (configurationMap == null) {
                        Exceptions.reportMissing("Required value was null.");
                        return null;
                    }
                    return (StreamConfigurationMap) configurationMap;
            }
            return target;
        } catch (Throwable thrown) {
            // Catching Throwable here lets the checked IOException and URISyntaxException from
            // kind 6 leave invoke, which declares neither, without being wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable is thrown as it is and the declared
        // return is never reached.
        throw (T) thrown;
    }
}
