/*
 * Holds the saved ints, objects, label and result that DecisionOutbox.send uses while suspended.
 * invokeSuspend stores the value it is resumed with, sets the top bit of label, and calls send
 * again, passing null and this same object.
 */
package com.cysatec.spolokh.core.store;

import unnamed.ck0;
import unnamed.fk0;
import unnamed.jo0;

@jo0(c = "com.cysatec.spolokh.core.store.DecisionOutbox", f = "DecisionOutbox.kt", l = {151, 158}, m = "send")
final class SendContinuation extends fk0 {

    int savedInt0;

    int savedInt1;

    Object savedObject0;

    Object savedObject1;

    Object savedObject2;

    int label;

    Object result;

    final DecisionOutbox outbox;

    public SendContinuation(DecisionOutbox outbox, ck0 completion) {
        super(completion);

        this.outbox = outbox;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= 0x80000000;
        return this.outbox.send(null, this);
    }
}
