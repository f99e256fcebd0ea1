// Stand-in for CraftBukkit 1.13.2: a Bukkit item stack backed by a server item stack, so its NBT tag is kept.
package org.bukkit.craftbukkit.v1_13_R2.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public final class CraftItemStack extends ItemStack {
    private final net.minecraft.server.v1_13_R2.ItemStack handle;

    private CraftItemStack(net.minecraft.server.v1_13_R2.ItemStack handle) {
        this.handle = handle;
    }

    /** A server copy of the stack (its tag included); AIR for null. */
    public static net.minecraft.server.v1_13_R2.ItemStack asNMSCopy(ItemStack original) {
        if (original instanceof CraftItemStack) {
            return ((CraftItemStack) original).handle.cloneItemStack();
        }
        // A plain Bukkit stack keeps only its type and amount here, while CraftBukkit also carries
        // over its durability and item meta.
        return original == null ? new net.minecraft.server.v1_13_R2.ItemStack(Material.AIR, 0)
                : new net.minecraft.server.v1_13_R2.ItemStack(original.getType(), original.getAmount());
    }

    public static CraftItemStack asBukkitCopy(net.minecraft.server.v1_13_R2.ItemStack original) {
        return new CraftItemStack(original.cloneItemStack());
    }

    /** A Bukkit view of that very server stack: changes go through to it. */
    public static CraftItemStack asCraftMirror(net.minecraft.server.v1_13_R2.ItemStack original) {
        return new CraftItemStack(original);
    }

    @Override
    public Material getType() {
        return handle.getBukkitType();
    }

    @Override
    public void setType(Material type) {
        handle.setBukkitType(type);
    }

    @Override
    public int getAmount() {
        return handle.getCount();
    }

    @Override
    public void setAmount(int amount) {
        handle.setCount(amount);
    }

    @Override
    protected Object getTagForComparison() {
        return handle.getTag();
    }

    @Override
    public CraftItemStack clone() {
        return new CraftItemStack(handle.cloneItemStack());
    }
}
