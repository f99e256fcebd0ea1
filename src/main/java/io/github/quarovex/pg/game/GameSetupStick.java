/*
 * Marks items with a boolean wand NBT tag and tests for it through the server's internal item
 * copies. GameSetup uses both methods to recognise its setup stick.
 */
package io.github.quarovex.pg.game;

import net.minecraft.server.v1_13_R2.NBTTagCompound;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_13_R2.inventory.CraftItemStack;
import org.bukkit.inventory.ItemStack;

public class GameSetupStick extends ItemStack {

    public GameSetupStick(Material material, int amount, byte data) {
        super(material, amount, data);
    }

    /**
     * Replaces the copy's whole tag with one holding only wand, so any other tag data is dropped;
     * the argument itself is left as is.
     */
    public static ItemStack addNBTTag(ItemStack stack) {
        NBTTagCompound tag = new NBTTagCompound();
        tag.setBoolean("wand", true);
        net.minecraft.server.v1_13_R2.ItemStack nmsStack = CraftItemStack.asNMSCopy(stack);
        nmsStack.setTag(tag);
        return CraftItemStack.asBukkitCopy(nmsStack);
    }
    /**
     * An item with no tag at all counts as untagged.
     */
    public static boolean hasNBTTag(ItemStack stack) {
        net.minecraft.server.v1_13_R2.ItemStack nmsStack = CraftItemStack.asNMSCopy(stack);
        if (nmsStack.hasTag()) {
            return nmsStack.getTag().getBoolean("wand");
        } else {
            return false;
        }

    }

}
