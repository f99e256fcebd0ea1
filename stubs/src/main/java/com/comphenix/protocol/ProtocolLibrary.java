// Stand-in for ProtocolLib: access to the protocol manager.
package com.comphenix.protocol;

public final class ProtocolLibrary {
    private static final ProtocolManager MANAGER = new ProtocolManager() {
    };

    private ProtocolLibrary() {
    }

    public static ProtocolManager getProtocolManager() {
        return MANAGER;
    }
}
