/*
 * Single-method callback that takes a raw List and is declared to throw z40.
 */
package unnamed;

import java.util.List;

public interface ListConsumer {
    void consume(List list) throws z40;
}
