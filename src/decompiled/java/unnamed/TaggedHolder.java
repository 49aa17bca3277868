/*
 * A multi-purpose holder: each constructor stores a type byte and fills an untyped payload, and
 * most methods cast that payload to what they need, so calling one on a holder built for another
 * role fails with ClassCastException. onError and onSuccess also switch on the type, treating 16
 * as a Completer. parsePathData turns SVG-style path text into command objects, using a holder's
 * payload as a reusable float buffer. Other members wrap a single object: image planes, a
 * profile-install receiver, a state flow, an autofill manager or a per-id cache.
 */
package unnamed;

import android.graphics.Region;
import android.media.Image;
import android.util.Log;
import android.view.View;
import android.view.autofill.AutofillManager;

import androidx.camera.camera2.compat.quirk.CloseCameraDeviceOnCameraGraphCloseQuirk;
import androidx.camera.camera2.compat.quirk.ExtraCroppingQuirk;
import androidx.profileinstaller.ProfileInstallReceiver;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TaggedHolder implements ErrorReceiver, Flow, SuccessReceiver, CompressionListener, ValueSource, FutureChainer, ClassChecker, PlaneSource, OffsetResolver {
   /**
    * Set by the constructor. onError and onSuccess read it; other methods rely only on the
    * payload's runtime class.
    */
   public final byte type;
   /**
    * Not final: parsePathData swaps in a larger float array when the buffer fills, and assignOnce
    * fills it once.
    */
   public Object payload;
   public static TaggedHolder instance;
   public static final SnapshotState emptyState = new SnapshotState(0, false, false, 0, 0);
   /**
    * Paired with Versions.FIRST in the RuleSet that every type without its own case in the byte
    * constructor receives.
    */
   public static final ByteTag defaultValue = new ByteTag((byte) 8);

   public TaggedHolder(Object payload, byte type) {
      this.type = type;
      this.payload = payload;
   }

   /**
    * Leaves payload null, which assignOnce requires before its first call. The int argument is
    * ignored.
    */
   public TaggedHolder(byte type, int unused) {
      this.type = type;
   }

   public TaggedHolder(com.google.android.gms.common.internal.a connection) {
      this.type = 6;
      Objects.requireNonNull(connection);
      this.payload = connection;
   }

   public TaggedHolder(boolean value) {
      this.type = 5;
      this.payload = new AtomicBoolean(value);
   }

   /**
    * Builds one row of ArcSegment for each interval between consecutive timePoints, so values
    * needs timePoints.length rows. Each row pairs (x, y) coordinates from the start and end rows.
    * With timePoints of length 3 there are 2 intervals, and a start row of 4 floats yields 2
    * segments per row.
    */
   public TaggedHolder(int[] arcModes, float[] timePoints, float[][] values) {
      this.type = 3;
      int segmentCount = timePoints.length - 1;
      ArcSegment[][] arcs = new ArcSegment[segmentCount][];
      // lastMode remembers the last 1 or 2 picked, so modes 0, 4 and 5 do not disturb the
      // alternation. Starting at 1, two consecutive 3 entries give 2 and then 1.
      int lastMode = 1;
      int mode = 1;
      int next;
      for (int i = 0; i < segmentCount; i = next) {
         // mode 3 alternates between 1 and 2 on each segment; unknown modes keep the previous one
         switch (arcModes[i]) {
            case 0:
               mode = 3;
               break;
            case 1:
               lastMode = 1;
               mode = lastMode;
               break;
            case 2:
               lastMode = 2;
               mode = lastMode;
               break;
            case 3:
               lastMode = lastMode != 1 ? 1 : 2;
               mode = lastMode;
               break;
            case 4:
               mode = 4;
               break;
            case 5:
               mode = 5;
               break;
         }

         float[] start = values[i];
         next = i + 1;
         float[] end = values[next];
         float startTime = timePoints[i];
         float endTime = timePoints[next];
         // Half the row length rounded up; a 4-float row gives 2.
         int arcCount = start.length % 2 + start.length / 2;
         ArcSegment[] segment = new ArcSegment[arcCount];
         for (int j = 0; j < arcCount; j++) {
            int k = j << 1;
            segment[j] = new ArcSegment(startTime, endTime, start[k], start[k + 1], mode, end[k], end[k + 1]);
         }
         arcs[i] = segment;
      }
      this.payload = arcs;
   }

   /**
    * Type 21. The host argument is not stored. A CopyOnWriteArrayList allows iteration while
    * elements are added.
    */
   public TaggedHolder(ListenerHost host) {
      this.type = 21;
      this.payload = new CopyOnWriteArrayList<>();
   }

   /**
    * Types with their own case get a matching payload. Every other value, listed or not, falls
    * through to the default RuleSet.
    */
   public TaggedHolder(byte type) {
      this.type = type;
      switch(type) {
         case 0:
         case 1:
         case 2:
         case 3:
         case 4:
         case 5:
         case 6:
         case 10:
         case 11:
         case 13:
         case 14:
         case 15:
         case 16:
         case 17:
         case 19:
         case 21:
         case 22:
         case 23:
         case 25:
         case 26:
         default:
            Rule[] rules = {Versions.FIRST, defaultValue};
            this.payload = new RuleSet(rules);
            break;
         case 7:
            this.payload = (Object) EmptyMarker.INSTANCE;
            break;
         case 8:
            this.payload = new ChangeTracker();
            break;
         case 9:
            // Type 9 holds this camera quirk found in the shared quirk list; type 27 does the same
            // for ExtraCroppingQuirk.
            this.payload = (CloseCameraDeviceOnCameraGraphCloseQuirk) QuirkRegistry.quirks().find(CloseCameraDeviceOnCameraGraphCloseQuirk.class);
            break;
         case 12:
            this.payload = StateFlowFactory.create(Sentinels.unset);
            break;
         case 18:
            this.payload = new SlotArray(new Slot[16]);
            break;
         case 20:
            ManagedValues store = new ManagedValues();
            this.payload = store;
            // Installs only a store not yet installed. entered is set afterwards, so the
            // diagnostic fires only for a store already entered but not installed.
            if (!store.installed) {
               if (store.entered) {
                  Diagnostics.report("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
               }

               store.install();
               store.entered = true;
            }
            break;
         case 24:
            this.payload = new LongSparseMap(null);
            break;
         case 27:
            this.payload = (ExtraCroppingQuirk) QuirkRegistry.quirks().find(ExtraCroppingQuirk.class);
            break;
         case 28:
            this.payload = new Region();
            break;
         case 29:
            // Initial capacity 9 for the contributions that addContribution appends.
            this.payload = new ArrayList(9);
            break;
      }
   }

   /**
    * Synchronized so threads racing on the first call still share one instance. It is built with
    * type 0 and a null payload.
    */
   public synchronized static TaggedHolder getInstance() {
      TaggedHolder holder = instance;
      if (holder == null) {
         holder = new TaggedHolder((byte) 0, 0);
         instance = holder;
      }

      return holder;
   }

   /**
    * Requires holder.payload to be a float[] of length at least 1. It serves as a scratch buffer
    * and may be replaced by a larger one, which later calls reuse. Each command letter yields
    * commands from the numbers after it, and the returned list keeps the text's order.
    */
   public static ArrayList parsePathData(TaggedHolder holder, String pathData) {
      ArrayList cmds = new ArrayList();

      int length = pathData.length();
      int pos = 0;
      // Trims characters at or below the space code from both ends, so leading or trailing
      // whitespace adds nothing.
      while (pos < length && Intrinsics.compare(pathData.charAt(pos), 32) <= 0) {
         pos++;
      }
      while (length > pos && Intrinsics.compare(pathData.charAt(length - 1), 32) <= 0) {
         length--;
      }

      int count = 0;

      while (pos < length) {
         int next;
         char op;
         // find the next command letter; 'e' belongs to an exponent, not a command
         while (true) {
            next = pos + 1;
            op = pathData.charAt(pos);
            // OR-ing 0x20 lowercases ASCII letters. The product is at most zero only when lower
            // lies between 'a' and 'z'.
            int lower = op | 0x20;
            if ((lower - 122) * (lower - 97) <= 0 && lower != 101) {
               break;
            }
            // No command letter is left before the end, so op 0 skips parsing and the outer loop
            // stops.
            if (next >= length) {
               op = 0;
               break;
            }
            pos = next;
         }

         if (op != 0) {
            int opLower = op | 0x20;

            // z and Z take no numbers, so the number loop is skipped for them.
            if (opLower != 122) {
               while (next < length && Intrinsics.compare(pathData.charAt(next), 32) <= 0) {
                  next++;
               }

               boolean isArc = opLower == 97;

               count = 0;
               numbers:
               while (true) {
                  long value;
                  // the two arc flags may be written without separators, so each is read as one character
                  if (isArc && 3 <= count && count < 5) {
                     value = PathParser.parseNumber(next, Math.min(next + 1, length), pathData);
                  } else {
                     value = PathParser.parseNumber(next, length, pathData);
                  }
                  // parseNumber packs the index after the number in the high 32 bits and the
                  // float's bits in the low 32. A NaN value is not stored.
                  next = (int) (value >>> 32);
                  float number = Float.intBitsToFloat((int) (value & 0xffffffffL));

                  if (!Float.isNaN(number)) {
                     float[] buf = (float[]) holder.payload;
                     int newCount = count + 1;
                     buf[count] = number;
                     // Grows after the write, so a free slot always remains: a 4-float buffer
                     // filled at index 3 becomes 8 floats.
                     if (newCount >= buf.length) {
                        float[] grown = new float[newCount << 1];
                        holder.payload = grown;
                        System.arraycopy(buf, 0, grown, 0, buf.length);
                     }
                     count = newCount;
                  }

                  // skip spaces and commas; stop at the end or after an unparseable number
                  while (true) {
                     if (next < length) {
                        char cc = pathData.charAt(next);
                        if (Intrinsics.compare(cc, 32) <= 0 || cc == ',') {
                           next++;
                           continue;
                        }
                        // A stored number followed by another character keeps reading. A NaN, or
                        // reaching the end, ends this command's numbers.
                        if (!Float.isNaN(number)) {
                           break;
                        }
                     }
                     break numbers;
                  }
               }
            }

            // Now convert buffer into segments depending on command
            float[] buf = (float[]) holder.payload;

            // Each command consumes numbers in fixed groups and drops a short tail: L with 5
            // numbers makes 2 lines and ignores the fifth.
            switch (op) {
               case 'A':
                  for (int i = 0; i <= count - 7; i += 7) {
                     cmds.add(new AbsArcTo(buf[i], buf[i + 1], buf[i + 2], Float.compare(buf[i + 3], 0.0F) != 0, Float.compare(buf[i + 4], 0.0F) != 0, buf[i + 5], buf[i + 6]));
                  }
                  break;

               case 'C':
                  for (int i = 0; i <= count - 6; i += 6) {
                     cmds.add(new AbsCubicTo(buf[i], buf[i + 1], buf[i + 2], buf[i + 3], buf[i + 4], buf[i + 5]));
                  }
                  break;

               case 'H':
                  for (int i = 0; i <= count - 1; i++) {
                     cmds.add(new AbsHorizontalTo(buf[i]));
                  }
                  break;

               case 'L':
                  for (int i = 0; i <= count - 2; i += 2) {
                     cmds.add(new AbsLineTo(buf[i], buf[i + 1]));
                  }
                  break;

               case 'M':
                  // As in SVG, a move's first pair moves and each later pair draws a line. Fewer
                  // than 2 numbers emit nothing.
                  if (count >= 2) {
                     cmds.add(new AbsMoveTo(buf[0], buf[1]));
                     for (int i = 2; i <= count - 2; i += 2) {
                        cmds.add(new AbsLineTo(buf[i], buf[i + 1]));
                     }
                  }
                  break;

               case 'Q':
                  for (int i = 0; i <= count - 4; i += 4) {
                     cmds.add(new AbsQuadTo(buf[i], buf[i + 1], buf[i + 2], buf[i + 3]));
                  }
                  break;

               case 'S':
                  for (int i = 0; i <= count - 4; i += 4) {
                     cmds.add(new AbsSmoothCubicTo(buf[i], buf[i + 1], buf[i + 2], buf[i + 3]));
                  }
                  break;

               case 'T':
                  for (int i = 0; i <= count - 2; i += 2) {
                     cmds.add(new AbsSmoothQuadTo(buf[i], buf[i + 1]));
                  }
                  break;

               case 'V':
                  for (int i = 0; i <= count - 1; i++) {
                     cmds.add(new AbsVerticalTo(buf[i]));
                  }
                  break;

               case 'Z':
               case 'z':
                  cmds.add(PathClose.INSTANCE);
                  break;

               case 'a':
                  for (int i = 0; i <= count - 7; i += 7) {
                     cmds.add(new RelArcTo(buf[i], buf[i + 1], buf[i + 2], Float.compare(buf[i + 3], 0.0F) != 0, Float.compare(buf[i + 4], 0.0F) != 0, buf[i + 5], buf[i + 6]));
                  }
                  break;

               case 'c':
                  for (int i = 0; i <= count - 6; i += 6) {
                     cmds.add(new RelCubicTo(buf[i], buf[i + 1], buf[i + 2], buf[i + 3], buf[i + 4], buf[i + 5]));
                  }
                  break;

               case 'h':
                  for (int i = 0; i <= count - 1; i++) {
                     cmds.add(new RelHorizontalTo(buf[i]));
                  }
                  break;

               case 'l':
                  for (int i = 0; i <= count - 2; i += 2) {
                     cmds.add(new RelLineTo(buf[i], buf[i + 1]));
                  }
                  break;

               case 'm':
                  if (count >= 2) {
                     cmds.add(new RelMoveTo(buf[0], buf[1]));
                     for (int i = 2; i <= count - 2; i += 2) {
                        cmds.add(new RelLineTo(buf[i], buf[i + 1]));
                     }
                  }
                  break;

               case 'q':
                  for (int i = 0; i <= count - 4; i += 4) {
                     cmds.add(new RelQuadTo(buf[i], buf[i + 1], buf[i + 2], buf[i + 3]));
                  }
                  break;

               case 's':
                  for (int i = 0; i <= count - 4; i += 4) {
                     cmds.add(new RelSmoothCubicTo(buf[i], buf[i + 1], buf[i + 2], buf[i + 3]));
                  }
                  break;

               case 't':
                  for (int i = 0; i <= count - 2; i += 2) {
                     cmds.add(new RelSmoothQuadTo(buf[i], buf[i + 1]));
                  }
                  break;

               case 'v':
                  for (int i = 0; i <= count - 1; i++) {
                     cmds.add(new RelVerticalTo(buf[i]));
                  }
                  break;

               // Letters such as b pass the letter scan but have no command, so they throw here.
               default:
                  throw new IllegalArgumentException("Unknown command for: " + op);
            }
            pos = next;
         } else {
            pos = next;
         }
      }

      return cmds;
   }

   /**
    * Sets payload only while it is still null. A later call goes to UnknownIndexThrower.fail() and
    * keeps the first source.
    */
   public static void assignOnce(TaggedHolder holder, ValueSource source) {
      ValueSource current = (ValueSource) holder.payload;
      if (current == null) {
         holder.payload = source;
      } else {
         UnknownIndexThrower.fail();
      }
   }

   /**
    * Type 16 passes the error to its Completer. Every other type ignores the error and closes its
    * Resource payload.
    */
   @Override
   public void onError(Throwable cash) {
      switch (this.type) {
         case 16:
            ((Completer) this.payload).setException(cash);
            break;
         default:
            ((Resource) this.payload).close();
            break;
      }
   }

   /**
    * Translates a profile-install result code to its name; any code outside 1 to 8, 10 and 11
    * gives an empty message. Codes 6 to 8 are logged as errors with resultData cast to Throwable,
    * and the others at debug level. The code is then stored on the ProfileInstallReceiver payload.
    */
   @Override
   public void onResult(int resultCode, Serializable resultData) {
      String message;
      switch(resultCode) {
         case 1:
            message = "RESULT_INSTALL_SUCCESS";
            break;
         case 2:
            message = "RESULT_ALREADY_INSTALLED";
            break;
         case 3:
            message = "RESULT_UNSUPPORTED_ART_VERSION";
            break;
         case 4:
            message = "RESULT_NOT_WRITABLE";
            break;
         case 5:
            message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
            break;
         case 6:
            message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
            break;
         case 7:
            message = "RESULT_IO_EXCEPTION";
            break;
         case 8:
            message = "RESULT_PARSE_EXCEPTION";
            break;
         default:
            message = "";
            break;
         case 10:
            message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
            break;
         case 11:
            message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
      }

      if (resultCode != 6 && resultCode != 7 && resultCode != 8) {
         Log.d("ProfileInstaller", message);
      } else {
         Log.e("ProfileInstaller", message, (Throwable)resultData);
      }

      ((ProfileInstallReceiver) this.payload).setResultCode(resultCode);
   }

   /**
    * This and the other two plane getters read an Image.Plane payload.
    */
   @Override
   public ByteBuffer getBuffer2() {
      return ((Image.Plane) this.payload).getBuffer();
   }

   @Override
   public int getRowStride2() {
      return ((Image.Plane) this.payload).getRowStride();
   }

   /**
    * Type 16 completes its Completer with the value and, if set throws, forwards that throwable as
    * the exception. Other types ignore the value.
    */
   @Override
   public void onSuccess(Object it) {
      switch (this.type) {
         case 16:
            Completer completer = (Completer) this.payload;

            try {
               completer.set(it);
            } catch (Throwable e) {
               completer.setException(e);
            }
            break;
         default:
            Void result = (Void) it;
            break;
      }

   }

   @Override
   public void onProfileCompressed() {
      Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
   }

   /**
    * Offsets and sizes are packed longs with x in the high 32 bits and y in the low 32. The parent
    * offset from the payload callback is added before aligning. Only x depends on layout
    * direction; y always passes true.
    */
   @Override
   public long resolveOffset(IntOffset offset, long size, LayoutDirection layoutDirection, long alignmentSize) {
      long parentOffset = ((PackedSize) ((ActionCallback) this.payload).invoke()).packedValue;
      int x = Alignment.align(offset.x + (int) (parentOffset >> 32), (int) (alignmentSize >> 32), (int) (size >> 32), layoutDirection == LayoutDirection.Ltr);
      int y = Alignment.align(offset.y + (int) (parentOffset & 0xffffffffL), (int) (alignmentSize & 0xffffffffL), (int) (size & 0xffffffffL), true);
      // Masking y keeps a negative y from sign-extending over x: x 3 and y -1 pack as
      // 0x00000003FFFFFFFF.
      return (long) x << 32 | y & 0xffffffffL;
   }

   @Override
   public int getPixelStride2() {
      return ((Image.Plane) this.payload).getPixelStride();
   }

   /**
    * Forwards to the inner source set by assignOnce. Before that it calls
    * UnknownIndexThrower.fail() and returns null if that call returns.
    */
   @Override
   public Object get() {
      ValueSource inner = (ValueSource) this.payload;
      if (inner != null) {
         return inner.get();
      } else {
         UnknownIndexThrower.fail();
         return null;
      }
   }

   /**
    * A zero code continues on the connection itself. Any other code goes to the connection's
    * callback holder when one is set, and is otherwise dropped.
    */
   @Override
   public void handleResult(ResultData result) {
      boolean ok = result.code == 0;
      com.google.android.gms.common.internal.a connection = (com.google.android.gms.common.internal.a) this.payload;
      if (ok) {
         connection.g(null, connection.x);
      } else {
         CallbackHolder cb = connection.o;
         if (cb != null) {
            ((ResultCallback) cb.callback).deliver(result);
         }
      }
   }

   /**
    * Rejects null through Exceptions.fail instead of adding it.
    */
   public void addContribution(Object obj) {
      ArrayList contributions = (ArrayList) this.payload;
      if (obj != null) {
         contributions.add(obj);
      } else {
         Exceptions.fail("Set contributions cannot be null");
      }
   }

   /**
    * checkState allows one completer per ChainFuture; the returned string only labels the chain.
    */
   @Override
   public Object chainFuture(Completer completer) {
      ChainFuture futureChain = (ChainFuture) this.payload;
      Preconditions.checkState(futureChain.completer == null, "The result can only set once!");
      futureChain.completer = completer;
      return "FutureChain[" + futureChain + "]";
   }

   /**
    * The cast rejects other payload types and getClass throws NullPointerException on a null
    * payload, so this only checks the payload.
    */
   public void checkClass() {
      ClassCheck checkClass = (ClassCheck) payload;
      checkClass.getClass();
   }

   /**
    * Adapts the collector before delegating. A suspended result is returned as is, so the caller
    * suspends too, and completion yields KotlinUnit.INSTANCE.
    */
   @Override
   public Object collect(FlowCollector collector, Continuation continuation) {
      CollectorAdapter wrappedCollector = new CollectorAdapter(collector, (byte) 0);
      Object safeFlow = ((Flow) payload).collect(wrappedCollector, continuation);
      return safeFlow == CoroutineIntrinsics.COROUTINE_SUSPENDED ? safeFlow : KotlinUnit.INSTANCE;
   }

   /**
    * Reads the payload flow, which the type-12 constructor starts at Sentinels.unset.
    */
   public State getCurrentState() {
      MutableStateFlow stateFlow = (MutableStateFlow) payload;
      return (State) stateFlow.getValue();
   }

   public void notifyVisibilityChanged(View view, int virtualId, boolean visible) {
      AutofillManager autofillManager = (AutofillManager) this.payload;
      autofillManager.notifyViewVisibilityChanged(view, virtualId, visible);
   }

   /**
    * For each requested item, pairs its current data with the baseline left by the previous call
    * for the same id, then updates the cache: visible items are stored and hidden ones removed. An
    * id seen for the first time, with value 5 and size 8, uses 5 as baseline and 8 as resolved.
    */
   public Snapshot buildSnapshot(SnapshotRequest req, OwnerHost ownerHost) {
      LongSparseMap cache = (LongSparseMap) this.payload;
      ArrayList entries = (ArrayList) req.entries;
      LongSparseMap snapshotMap = new LongSparseMap(entries.size());
      int i = 0;
      for (int size = entries.size(); i < size; i++) {
         ItemRecord item = (ItemRecord) entries.get(i);
         CacheEntry cacheEntry = (CacheEntry) cache.get(item.id);
         long baseline;
         boolean flagB;
         long resolved;
         if (cacheEntry == null) {
            baseline = item.value;
            resolved = item.size;
            flagB = false;
         } else {
            baseline = cacheEntry.startValue;
            flagB = cacheEntry.stale;
            // A cached item resolves its stored raw value through ownerHost instead of using the
            // item's size.
            resolved = ownerHost.resolve(cacheEntry.rawValue);
         }
         ChangeRecord change = new ChangeRecord(item.id, item.value, item.size, item.visible, item.width, baseline, resolved, flagB, item.flagA, item.flagB, item.flagC, item.flagD);
         snapshotMap.put(change, item.id);
         if (item.visible) {
            CacheEntry entry = new CacheEntry(item.value, item.extra, item.visible);
            cache.put(entry, item.id);
         } else {
            cache.remove(item.id);
         }
      }
      Snapshot result = new Snapshot();
      result.map = snapshotMap;
      result.request = req;
      return result;
   }

   /**
    * Compare-and-set loop: a new state replaces Pending, unset, or a Ranked state of lower
    * priority, and an Other state is kept. Any other current type reaches Exceptions.unreachable
    * and returns without writing.
    */
   public void updateState(State newState) {
      MutableStateFlow flow = (MutableStateFlow) this.payload;

      while (true) {
         Object current = flow.getValue();
         State currentState = (State) current;
         boolean replaceWithNew = false;

         if (currentState instanceof Pending) {
            replaceWithNew = true;
         } else if (!Intrinsics.areEqual(currentState, Sentinels.unset)) {
            if (currentState instanceof Ranked) {
               if (newState.priority > ((State) currentState).priority) {
                  replaceWithNew = true;
               }
            } else if (!(currentState instanceof Other)) {
               Exceptions.unreachable();
               return;
            }
         } else {
            replaceWithNew = true;
         }

         // null values are stored as NULL_VALUE
         Object expected = current == null ? Defaults.NULL_VALUE : current;
         // Keeping the current value still writes it back, so the compare-and-set succeeds unless
         // another writer changed the flow meanwhile, in which case the loop rereads.
         Object newValue = replaceWithNew ? newState : expected;
         newValue = newValue == null ? Defaults.NULL_VALUE : newValue;

         if (flow.compareAndSet(expected, newValue)) {
            break;
         }
      }
   }
}
