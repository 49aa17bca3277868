/*
 * Walks modifier-node trees using bit 262144 (1 << 18) as a filter, either upward through ancestor
 * layout nodes or downward through a subtree, and invokes a visitor on p54 nodes whose n() key
 * matches. The two ancestor walks let the visitor stop everything by returning false. The two
 * subtree walks read an n54 result that can cancel all work or skip one branch. Each walk unfolds
 * tr0 nodes into their flagged delegates, using a lazily created rg2 stack. Matching uses either
 * an explicit key or the starting node's own key and runtime class.
 */
package unnamed;

public abstract class TreeVisitors {
    /**
     * Returns modifier.d applied to a new ql2 built from f; f is passed through unchanged.
     */
    public static jd2 withPadding(jd2 modifier, float f) {
        return modifier.d(new ql2(f));
    }

    /**
     * Requires start.x.c0 to be true, otherwise fq1.b is called with a message. The walk then
     * starts at start.x.C inside the layout node from nq5.g(start) and moves outward through v()
     * until that yields null.
     */
    public static final void visitAncestorsByKey(sr0 start, Object key, vd1 visitor) {
        if (!((id2) start).x.c0) {
            fq1.b("visitAncestors called on an unattached node");
        }
        id2 modifierNode = ((id2) start).x.C;
        d02 layoutNode = nq5.g(start);
        while (layoutNode != null) {
            // Bit 262144 on the B field of this layout node's v0.g is checked first; when it is
            // clear, no node of this layout node is scanned.
            if ((((id2) layoutNode.v0.g).B & 262144) != 0) {
                // Nodes are followed through their C field, and only those whose A field has bit
                // 262144 are unfolded.
                for (; modifierNode != null; modifierNode = modifierNode.C) {
                    if ((modifierNode.A & 262144) != 0) {
                        id2 current = modifierNode;
                        rg2 stack = null;
                        while (current != null) {
                            // Only a p54 whose n() equals key reaches the visitor. A Boolean false
                            // return ends the whole walk; true, or a key that does not match,
                            // moves on to the next node from the stack.
                            if (current instanceof p54) {
                                p54 traversable = (p54) current;
                                boolean proceed = true;
                                if (key.equals(traversable.n())) {
                                    proceed = (Boolean) visitor.invoke(traversable);
                                }
                                if (!proceed) {
                                    return;
                                }
                            } else if ((current.A & 262144) != 0 && (current instanceof tr0)) {
                                tr0 delegating = (tr0) current;
                                int i = 0;
                                // A single matching delegate is visited next; more of them go on the stack
                                for (id2 delegate = delegating.e0; delegate != null; delegate = delegate.H) {
                                    if ((delegate.A & 262144) != 0) {
                                        i++;
                                        if (i == 1) {
                                            current = delegate;
                                        } else {
                                            // Example: flagged delegates d1, d2, d3 first set
                                            // current = d1. At d2 the stack is created, d1 and d2
                                            // are pushed and current is cleared. Then d3 is
                                            // pushed.
                                            if (stack == null) {
                                                stack = new rg2(new id2[16]);
                                            }
                                            if (current != null) {
                                                stack.c(current);
                                                current = null;
                                            }
                                            stack.c(delegate);
                                        }
                                    }
                                }
                                // With exactly one flagged delegate the loop restarts on it
                                // without touching the stack; with none or several it falls
                                // through and takes a node from nq5.c.
                                if (i == 1) {
                                    continue;
                                }
                            }
                            current = nq5.c(stack);
                        }
                    }
                }
            }
            // Once the chain is scanned, the walk moves to the next layout node from v() and
            // restarts at the ou3 taken from its v0.f, or at null when there is no v0.
            layoutNode = layoutNode.v();
            if (layoutNode != null) {
                v00 chain = layoutNode.v0;
                if (chain != null) {
                    modifierNode = (ou3) chain.f;
                    continue;
                }
            }
            modifierNode = null;
        }
    }

    /**
     * Same walk as visitAncestorsByKey, but node supplies the criteria: a p54 is visited only when
     * ot1.c accepts node.n() against its n() and both have exactly the same runtime class, so
     * subclasses do not match.
     */
    public static final void visitAncestorsOfSameType(p54 node, vd1 visitor) {
        id2 modifierNode = (id2) node;
        if (!modifierNode.x.c0) {
            fq1.b("visitAncestors called on an unattached node");
        }
        id2 modifierNode2 = modifierNode.x.C;
        d02 layoutNode = nq5.g(node);
        while (layoutNode != null) {
            if ((((id2) layoutNode.v0.g).B & 262144) != 0) {
                for (; modifierNode2 != null; modifierNode2 = modifierNode2.C) {
                    if ((modifierNode2.A & 262144) != 0) {
                        id2 current = modifierNode2;
                        rg2 stack = null;
                        while (current != null) {
                            if (current instanceof p54) {
                                p54 traversable = (p54) current;
                                boolean proceed = true;
                                if (ot1.c(node.n(), traversable.n()) && node.getClass() == traversable.getClass()) {
                                    proceed = (Boolean) visitor.invoke(traversable);
                                }
                                if (!proceed) {
                                    return;
                                }
                            } else if ((current.A & 262144) != 0 && (current instanceof tr0)) {
                                tr0 delegating = (tr0) current;
                                int i = 0;
                                for (id2 delegate = delegating.e0; delegate != null; delegate = delegate.H) {
                                    if ((delegate.A & 262144) != 0) {
                                        i++;
                                        if (i == 1) {
                                            current = delegate;
                                        } else {
                                            if (stack == null) {
                                                stack = new rg2(new id2[16]);
                                            }
                                            if (current != null) {
                                                stack.c(current);
                                                current = null;
                                            }
                                            stack.c(delegate);
                                        }
                                    }
                                }
                                if (i == 1) {
                                    continue;
                                }
                            }
                            current = nq5.c(stack);
                        }
                    }
                }
            }
            layoutNode = layoutNode.v();
            if (layoutNode != null) {
                v00 chain = layoutNode.v0;
                if (chain != null) {
                    modifierNode2 = (ou3) chain.f;
                    continue;
                }
            }
            modifierNode2 = null;
        }
    }

    /**
     * Requires start.x.c0 to be true, else fq1.b gets a message. The branches stack starts with
     * x.H when present, otherwise with whatever nq5.a adds for x. Each round takes the entry at
     * index A - 1 through l, and the walk returns once A is 0.
     */
    public static final void visitSubtreeByKey(sr0 start, String str, vd1 visitor) {
        if (!((id2) start).x.c0) {
            fq1.b("visitSubtreeIf called on an unattached node");
        }
        rg2 branches = new rg2(new id2[16]);
        id2 modifierNode3 = ((id2) start).x;
        id2 modifierNode4 = modifierNode3.H;
        if (modifierNode4 == null) {
            nq5.a(branches, modifierNode3);
        } else {
            branches.c(modifierNode4);
        }
        branchLoop:
        while (true) {
            int i = branches.A;
            if (i == 0) {
                return;
            }
            id2 modifierNode2 = (id2) branches.l(i - 1);
            // Entries whose B field lacks bit 262144 are not scanned, but nq5.a is still called on
            // them at the end of the round.
            if ((modifierNode2.B & 262144) != 0) {
                // The scan follows H from the entry and stops at the first node whose c0 is false,
                // so later nodes in the same chain are not visited this round.
                for (id2 modifierNode5 = modifierNode2; modifierNode5 != null && modifierNode5.c0; modifierNode5 = modifierNode5.H) {
                    if ((modifierNode5.A & 262144) != 0) {
                        id2 current = modifierNode5;
                        rg2 stack = null;
                        while (current != null) {
                            if (current instanceof p54) {
                                p54 traversable = (p54) current;
                                n54 action;
                                // Only a p54 whose n() equals str reaches the visitor; every other
                                // p54 counts as ContinueTraversal.
                                if (str.equals(traversable.n())) {
                                    action = (n54) visitor.invoke(traversable);
                                } else {
                                    action = n54.ContinueTraversal;
                                }
                                // CancelTraversal returns at once and drops all remaining
                                // branches.
                                if (action == n54.CancelTraversal) {
                                    return;
                                }
                                // SkipSubtreeAndContinueTraversal jumps to the next round, so
                                // nq5.a is not called for this entry and the rest of its chain is
                                // not scanned.
                                if (action == n54.SkipSubtreeAndContinueTraversal) {
                                    continue branchLoop;
                                }
                            } else if ((current.A & 262144) != 0 && (current instanceof tr0)) {
                                tr0 delegating = (tr0) current;
                                int i2 = 0;
                                // Delegates are unfolded exactly as in visitAncestorsByKey: one
                                // flagged delegate is followed directly, and several go onto a
                                // stack with initial capacity 16.
                                for (id2 delegate = delegating.e0; delegate != null; delegate = delegate.H) {
                                    if ((delegate.A & 262144) != 0) {
                                        i2++;
                                        if (i2 == 1) {
                                            current = delegate;
                                        } else {
                                            if (stack == null) {
                                                stack = new rg2(new id2[16]);
                                            }
                                            if (current != null) {
                                                stack.c(current);
                                                current = null;
                                            }
                                            stack.c(delegate);
                                        }
                                    }
                                }
                                if (i2 == 1) {
                                    continue;
                                }
                            }
                            current = nq5.c(stack);
                        }
                    }
                }
            }
            // nq5.a receives the branches stack and this entry only after the entry's chain has
            // been fully scanned.
            nq5.a(branches, modifierNode2);
        }
    }

    /**
     * Same walk as visitSubtreeByKey, with the match taken from node: ot1.c must accept node.n()
     * against the candidate's n() and the runtime classes must be identical; otherwise the
     * candidate counts as ContinueTraversal.
     */
    public static final void visitSubtreeOfSameType(p54 node, vd1 visitor) {
        id2 modifierNode = (id2) node;
        if (!modifierNode.x.c0) {
            fq1.b("visitSubtreeIf called on an unattached node");
        }
        rg2 branches = new rg2(new id2[16]);
        id2 modifierNode3 = modifierNode.x;
        id2 modifierNode4 = modifierNode3.H;
        if (modifierNode4 == null) {
            nq5.a(branches, modifierNode3);
        } else {
            branches.c(modifierNode4);
        }
        branchLoop:
        while (true) {
            int i = branches.A;
            if (i == 0) {
                return;
            }
            id2 modifierNode2 = (id2) branches.l(i - 1);
            if ((modifierNode2.B & 262144) != 0) {
                for (id2 modifierNode5 = modifierNode2; modifierNode5 != null && modifierNode5.c0; modifierNode5 = modifierNode5.H) {
                    if ((modifierNode5.A & 262144) != 0) {
                        id2 current = modifierNode5;
                        rg2 stack = null;
                        while (current != null) {
                            if (current instanceof p54) {
                                p54 traversable = (p54) current;
                                n54 action;
                                if (ot1.c(node.n(), traversable.n()) && node.getClass() == traversable.getClass()) {
                                    action = (n54) visitor.invoke(traversable);
                                } else {
                                    action = n54.ContinueTraversal;
                                }
                                if (action == n54.CancelTraversal) {
                                    return;
                                }
                                if (action == n54.SkipSubtreeAndContinueTraversal) {
                                    continue branchLoop;
                                }
                            } else if ((current.A & 262144) != 0 && (current instanceof tr0)) {
                                tr0 delegating = (tr0) current;
                                int i2 = 0;
                                for (id2 delegate = delegating.e0; delegate != null; delegate = delegate.H) {
                                    if ((delegate.A & 262144) != 0) {
                                        i2++;
                                        if (i2 == 1) {
                                            current = delegate;
                                        } else {
                                            if (stack == null) {
                                                stack = new rg2(new id2[16]);
                                            }
                                            if (current != null) {
                                                stack.c(current);
                                                current = null;
                                            }
                                            stack.c(delegate);
                                        }
                                    }
                                }
                                if (i2 == 1) {
                                    continue;
                                }
                            }
                            current = nq5.c(stack);
                        }
                    }
                }
            }
            nq5.a(branches, modifierNode2);
        }
    }
}
