/*
 * Lists the minigame kinds, each with a lower-case subname; getBySubname matches it ignoring case
 * and returns null when nothing matches.
 */
package io.github.quarovex.pg.game;

public enum GameType {

    SPLEEF("spleef"), COLOUR_RUSH("colourrush");

    public String subname;

    GameType(String name) {
        subname = name;
    }

    public static GameType getBySubname(String name) {
        for (GameType g : values()) {
            if (g.subname.equalsIgnoreCase(name)) {
                return g;
            }
        }
        return null;
    }

}
