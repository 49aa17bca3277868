/*
 * Validates a PIN string, returning null when it is acceptable or a Russian message otherwise. The
 * checks run in order: exact length, all characters digits, then rejection of PINs whose
 * neighbouring digits are all equal, all rising by one or all falling by one.
 */
package com.cysatec.spolokh.designsystem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import java.util.Collections;
import kotlin.Pair;

public final class Pin {
    public static final int $stable = 0;
    public static final int LENGTH = 5;
    public static final Pin INSTANCE = new Pin();

    private Pin() {
    }

    public static String problem(String pin) {
        pin.getClass();
        if (pin.length() != LENGTH) {
            return "PIN — ровно 5 цифр";
        }
        ArrayList digits = new ArrayList();
        int i = 0;
        while (true) {
            int length = pin.length();
            Integer num = null;
            if (i >= length) {
                break;
            }
            // Character.digit also accepts non-ASCII decimal digits, unlike the ASCII filter in
            // PinFieldKt. A letter is skipped: "12a45" leaves four digits and gets the length
            // message.
            int digit = Character.digit(pin.charAt(i), 10);
            if (digit >= 0) {
                num = digit;
            }
            if (num != null) {
                digits.add(num);
            }
            i++;
        }
        if (digits.size() != LENGTH) {
            return "PIN — ровно 5 цифр";
        }
        // pairs of neighbouring digits
        Iterator it = digits.iterator();
        Collection pairs;
        if (!it.hasNext()) {
            pairs = Collections.emptyList();
        } else {
            // Five digits give four neighbour pairs, e.g. 13579 gives (1,3), (3,5), (5,7), (7,9);
            // after the length checks the list cannot be empty.
            ArrayList zipped = new ArrayList();
            Object previous = it.next();
            while (it.hasNext()) {
                Object next = it.next();
                zipped.add(new Pair<>(previous, next));
                previous = next;
            }
            pairs = zipped;
        }
        String tooSimple = "Слишком простой PIN: одна цифра или цифры подряд";
        if (!pairs.isEmpty()) {
            // all digits the same
            Iterator equalPairs = pairs.iterator();
            Pair entry;
            // Running out of pairs means every pair was equal, as in 11111.
            do {
                if (!equalPairs.hasNext()) {
                    return tooSimple;
                }
                entry = (Pair) equalPairs.next();
            } while (((Number) entry.getFirst()).intValue() == ((Number) entry.getSecond()).intValue());
            if (!pairs.isEmpty()) {
                // ascending run
                Iterator ascendingPairs = pairs.iterator();
                Pair ascending;
                // Running out of pairs means every step was +1, as in 12345; 89012 passes because
                // 9 to 0 is not +1.
                do {
                    if (!ascendingPairs.hasNext()) {
                        return tooSimple;
                    }
                    ascending = (Pair) ascendingPairs.next();
                } while (((Number) ascending.getSecond()).intValue() == ((Number) ascending.getFirst()).intValue() + 1);
                if (!pairs.isEmpty()) {
                    // descending run
                    for (Pair descending : (Collection<Pair>) pairs) {
                        // The first pair that is not a step of −1 makes the PIN acceptable, so
                        // 13579 returns null here.
                        if (((Number) descending.getSecond()).intValue() != ((Number) descending.getFirst()).intValue() - 1) {
                            return null;
                        }
                    }
                }
            }
        }
        // After the checks above this is reached only when every pair descends by one, as in
        // 54321.
        return tooSimple;
    }
}
