/*
 * Declares a Saver class that has no fields or methods.
 */
package io.github.quarovex.pg.util;

public class Saver {

}
