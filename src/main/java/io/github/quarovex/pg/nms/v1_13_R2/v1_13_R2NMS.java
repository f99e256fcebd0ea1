/*
 * Binds the NPC support for this server version to `NMSInterface`, with `setupList` filling the
 * NPC equipment rankings.
 */
package io.github.quarovex.pg.nms.v1_13_R2;

import io.github.quarovex.pg.nms.INPC;
import io.github.quarovex.pg.nms.NMSInterface;
import io.github.quarovex.pg.nms.v1_13_R2.npcutils.NPC;

public class v1_13_R2NMS implements NMSInterface {
    @Override
    public INPC getNPCManager() {
        return null;
    }

    @Override
    public void setupList() {
        NPC.setupList();
    }

    @Override
    public void sendChatPackets() {        }
}
