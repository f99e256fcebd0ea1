// Stand-in for CraftBukkit 1.13.2: a player's inventory.
package org.bukkit.craftbukkit.v1_13_R2.inventory;

import net.minecraft.server.v1_13_R2.EntityHuman;
import net.minecraft.server.v1_13_R2.EnumItemSlot;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * The hands and armour (slots 0 and 36 to 40) are the server entity's equipment.
 */
public class CraftInventoryPlayer extends CraftInventory implements PlayerInventory {
    private final EntityHuman human;

    public CraftInventoryPlayer(HumanEntity owner, EntityHuman human) {
        super(owner, 41, "container.inventory");
        this.human = human;
    }

    private static EnumItemSlot slot(int index) {
        switch (index) {
            case 0:
                // Slot 0 is always the main hand here, unlike CraftBukkit, where the main hand is
                // whichever hotbar slot (0 to 8) is selected.
                return EnumItemSlot.MAINHAND;
            case 36:
                return EnumItemSlot.FEET;
            case 37:
                return EnumItemSlot.LEGS;
            case 38:
                return EnumItemSlot.CHEST;
            case 39:
                return EnumItemSlot.HEAD;
            case 40:
                return EnumItemSlot.OFFHAND;
            default:
                return null;
        }
    }

    @Override
    public ItemStack getItem(int index) {
        EnumItemSlot s = slot(index);
        if (s == null) {
            return super.getItem(index);
        }
        net.minecraft.server.v1_13_R2.ItemStack item = human.getEquipment(s);
        return item.isEmpty() ? null : CraftItemStack.asCraftMirror(item);
    }

    @Override
    public void setItem(int index, ItemStack item) {
        EnumItemSlot s = slot(index);
        if (s == null) {
            super.setItem(index, item);
        } else {
            human.setSlot(s, CraftItemStack.asNMSCopy(item));
        }
    }

    @Override
    public ItemStack getItemInMainHand() {
        return CraftItemStack.asCraftMirror(human.getEquipment(EnumItemSlot.MAINHAND));
    }

    @Override
    public void setItemInMainHand(ItemStack item) {
        setItem(0, item);
    }

    @Override
    public ItemStack getItemInOffHand() {
        return CraftItemStack.asCraftMirror(human.getEquipment(EnumItemSlot.OFFHAND));
    }
}
