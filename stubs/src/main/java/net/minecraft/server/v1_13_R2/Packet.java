// Stand-in for the 1.13.2 server internals: a packet; with no client connected, sent packets are dropped.
package net.minecraft.server.v1_13_R2;

public interface Packet<T> {
}
