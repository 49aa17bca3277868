/*
 * Function reference whose invoke does one of four jobs, chosen by kind. Kind 0 marks the receiver
 * View for content capture and wraps its session, and kind 1 asks a ViewOwner to provide. Kind 2
 * sends queued focus status changes for a NodeChain, and any other kind resolves a NodeHolder's
 * focusNode. Kind 2 with no active target sends Inactive to every queued listener. Otherwise the
 * active node's ancestors get its status or ActiveParent, and the remaining listeners get
 * Inactive.
 */
package unnamed;

import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

public final class ViewCaptureAction extends FunctionReferenceBase implements ActionCallback {
    public final byte kind;

    public ViewCaptureAction(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    View view = (View) this.receiver;
                    // The value 1 is View.IMPORTANT_FOR_CONTENT_CAPTURE_YES. If the View then has
                    // no content capture session, the result is null rather than a wrapper.
                    view.setImportantForContentCapture(1);
                    ContentCaptureSession contentCaptureSession = view.getContentCaptureSession();
                    if (contentCaptureSession == null) {
                        return null;
                    }
                    return new CaptureWrapper((byte) 11, contentCaptureSession, view, false);
                }
            case 1:
                return ((ViewOwner) this.receiver).provide();
            case 2:
                {
                    NodeChain owner = (NodeChain) this.receiver;
                    HashObjectSet targets = owner.focusTargets;
                    HashObjectSet listeners = owner.eventNodes;
                    FocusController focusController = owner.focusController;
                    Node activeNode = focusController.activeTarget();
                    FocusStatus inactive = FocusStatus.Inactive;
                    if (activeNode == null) {
                        // every pending listener becomes inactive
                        Object[] elements = listeners.elements;
                        long[] metadata = listeners.metadata;
                        // metadata holds one word for each group of eight slots, and
                        // elements[group * 8 + slot] is the matching listener. An array shorter
                        // than two words means no group is scanned.
                        int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                            int group = 0;
                            while (true) {
                                long word = metadata[group];
                                // A word that fails this mask test is skipped without visiting any
                                // of its slots.
                                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                    // The final group scans 7 slots and earlier groups scan 8.
                                    // When group < lastGroup the shifted sign bit is 0, and when
                                    // group == lastGroup it is 1.
                                    int count = 8 - (~(group - lastGroup) >>> 31);
                                    for (int slot = 0; slot < count; slot++) {
                                        // A slot is notified only when its low metadata byte is
                                        // below 128. Shifting by 8 then brings the next slot's
                                        // byte into the low position.
                                        if ((word & 0xffL) < 128L) {
                                            ((FocusListener) elements[(group << 3) + slot]).onStatusChanged(inactive);
                                        }
                                        word >>= 8;
                                    }
                                    // A count below 8 happens only on the last group, so this exit
                                    // agrees with the group == lastGroup check below.
                                    if (count != 8) {
                                        break;
                                    }
                                }
                                if (group == lastGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                    } else if (activeNode.isAttached) {
                        // Reached only for an attached active node. A detached one skips all
                        // notifications and goes straight to the reset and clearing below.
                        if (targets.contains(activeNode)) {
                            activeNode.refreshFocus();
                        }
                        // Read after the refresh, so the ancestors receive any status that
                        // refreshFocus produced.
                        FocusStatus activeStatus = activeNode.status();
                        if (!activeNode.node.isAttached) {
                            StateChecks.fail("visitAncestors called on an unattached node");
                        }
                        BaseNode node = activeNode.node;
                        TreeNode treeNode = NodeLookup.treeNodeOf(activeNode);
                        // Listeners met while this count is 0 or 1 receive activeStatus. Once a
                        // second node with bit 0x400 has been passed, the listeners above it
                        // receive ActiveParent.
                        int focusTargetCount = 0;
                        // walk up the ancestors and notify the listeners found on the way
                        while (treeNode != null) {
                            // A tree node's chain is walked only if its head's aggregate kind set
                            // shares a bit with 0x1400. Otherwise the loop moves straight on to
                            // the parent.
                            if ((((BaseNode) treeNode.nodes.head).aggregateKindSet & 0x1400) != 0) {
                                for (; node != null; node = node.parent) {
                                    int kindSet = node.kindSet;
                                    if ((kindSet & 0x1400) != 0) {
                                        if ((kindSet & 0x400) != 0) {
                                            focusTargetCount++;
                                        }
                                        if (node instanceof FocusListener && listeners.contains(node)) {
                                            if (focusTargetCount <= 1) {
                                                ((FocusListener) node).onStatusChanged(activeStatus);
                                            } else {
                                                ((FocusListener) node).onStatusChanged(FocusStatus.ActiveParent);
                                            }
                                            // Removing a notified listener keeps it out of the
                                            // Inactive pass that follows, so no listener receives
                                            // both.
                                            listeners.remove(node);
                                        }
                                    }
                                }
                            }
                            // The walk continues at the parent's tail node and climbs through
                            // parent links. A null parent ends the loop.
                            treeNode = treeNode.getParent();
                            if (treeNode != null) {
                                NodeList nodes = treeNode.nodes;
                                if (nodes != null) {
                                    node = (TailNode) nodes.tail;
                                    continue;
                                }
                            }
                            node = null;
                        }
                        // the listeners left over become inactive
                        Object[] elements = listeners.elements;
                        // Same group scan as the no-target case, now run over only the listeners
                        // the ancestor walk did not remove.
                        long[] metadata = listeners.metadata;
                        int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                            int group = 0;
                            while (true) {
                                long word = metadata[group];
                                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                    int count = 8 - (~(group - lastGroup) >>> 31);
                                    for (int slot = 0; slot < count; slot++) {
                                        if ((word & 0xffL) < 128L) {
                                            ((FocusListener) elements[(group << 3) + slot]).onStatusChanged(inactive);
                                        }
                                        word >>= 8;
                                    }
                                    if (count != 8) {
                                        break;
                                    }
                                }
                                if (group == lastGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                    }
                    // After the notifications, the controller is reset when it has no active
                    // target or when its root reports Inactive.
                    if (focusController.activeTarget() == null || focusController.root.status() == inactive) {
                        focusController.reset();
                    }
                    // Every kind-2 run, whichever branch it took, clears both queued sets and the
                    // scheduled flag, so the next run starts empty.
                    targets.clear();
                    listeners.clear();
                    owner.scheduled = false;
                    return KotlinUnit.INSTANCE;
                }
            default:
                // Any kind other than 0 to 2 reads the NodeHolder's focusNode and returns whatever
                // Node.resolve makes of it.
                return Node.resolve(((NodeHolder) this.receiver).focusNode);
        }
    }
}
