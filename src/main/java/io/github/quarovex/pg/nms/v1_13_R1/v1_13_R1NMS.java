/*
 * Supplies NMSInterface for this server version, forwarding list setup to NPC.setupList() while
 * sendChatPackets does nothing.
 */
package io.github.quarovex.pg.nms.v1_13_R1;

import io.github.quarovex.pg.nms.INPC;
import io.github.quarovex.pg.nms.NMSInterface;
import io.github.quarovex.pg.nms.v1_13_R1.npcutils.NPC;

public class v1_13_R1NMS implements NMSInterface {

    @Override
    public INPC getNPCManager() {
        return null;
    }

    @Override
    public void sendChatPackets() {
    }

    @Override
    public void setupList() {
        NPC.setupList();
    }
}
