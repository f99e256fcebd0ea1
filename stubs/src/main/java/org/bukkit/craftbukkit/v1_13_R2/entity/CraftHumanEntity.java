// Stand-in for CraftBukkit 1.13.2: the Bukkit view of a human server entity.
package org.bukkit.craftbukkit.v1_13_R2.entity;

import net.minecraft.server.v1_13_R2.EntityHuman;

import org.bukkit.craftbukkit.v1_13_R2.CraftServer;
import org.bukkit.craftbukkit.v1_13_R2.inventory.CraftInventoryPlayer;
import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class CraftHumanEntity extends CraftLivingEntity implements HumanEntity {
    private final CraftInventoryPlayer inventory;

    public CraftHumanEntity(CraftServer server, EntityHuman entity) {
        super(server, entity);
        this.inventory = new CraftInventoryPlayer(this, entity);
    }

    @Override
    public EntityHuman getHandle() {
        return (EntityHuman) entity;
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    /** Shows the title, then one line per filled slot: "<slot>: <MATERIAL> x<amount>". */
    @Override
    public InventoryView openInventory(Inventory inv) {
        show("inventory: " + inv.getTitle());
        for (int i = 0; i < inv.getSize(); i++) {
            ItemStack s = inv.getItem(i);
            if (s != null) {
                show(i + ": " + s.getType() + " x" + s.getAmount());
            }
        }
        // A bare view not tied to the inventory, unlike CraftBukkit, which opens a container on
        // the client and returns its view.
        return new InventoryView() {
        };
    }

    /** A line that this entity's client would show; no client is connected to a non-player. */
    protected void show(String line) {
    }
}
