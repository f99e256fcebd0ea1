/*
 * Holds a nested InteractWaiter interface that declares no methods.
 */
package io.github.quarovex.pg.util;

public class EventWaiter {
    public interface InteractWaiter {

    }
}
