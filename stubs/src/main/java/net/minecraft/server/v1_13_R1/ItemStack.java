// Stand-in (compile only) for the 1.13 (v1_13_R1) server internals.
package net.minecraft.server.v1_13_R1;

public class ItemStack {
}
