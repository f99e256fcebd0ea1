/*
 * Fixed set of temperament values that a character reports through getPersonality.
 */
package io.github.quarovex.pg.cpu;

public enum AIPersonality {

    DEFAULT, CHEERY, MISCHIEVOUS, GRUMPY, SAD, STERN

}
