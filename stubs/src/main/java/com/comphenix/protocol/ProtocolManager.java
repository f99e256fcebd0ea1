// Stand-in for ProtocolLib: its packet manager (nothing of it is called beyond getting it).
package com.comphenix.protocol;

public interface ProtocolManager {
}
