/*
 * Server-version implementation of NMSInterface. Only setupList does work, filling NPC's static
 * equipment rank tables; getNPCManager returns null and sendChatPackets does nothing.
 */
package io.github.quarovex.pg.nms.v1_12_R1;

import io.github.quarovex.pg.nms.INPC;
import io.github.quarovex.pg.nms.NMSInterface;
import io.github.quarovex.pg.nms.v1_12_R1.npcutils.NPC;

public class v1_12_R1NMS implements NMSInterface {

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
