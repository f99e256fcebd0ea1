/*
 * Empty interface with no members.
 */
package io.github.quarovex.pg.nms;

public interface PathFinder {

}
