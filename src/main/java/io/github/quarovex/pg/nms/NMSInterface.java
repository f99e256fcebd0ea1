/*
 * Entry point to server-version code: it hands out the NPC manager, sends chat packets and fills
 * lookup lists.
 */
package io.github.quarovex.pg.nms;

public interface NMSInterface {

	INPC getNPCManager();

	void sendChatPackets();

	void setupList();
}
