// Stand-in for CraftBukkit 1.13.2: the Bukkit view of a living server entity.
package org.bukkit.craftbukkit.v1_13_R2.entity;

import net.minecraft.server.v1_13_R2.EntityLiving;

import org.bukkit.craftbukkit.v1_13_R2.CraftServer;
import org.bukkit.entity.LivingEntity;

public class CraftLivingEntity extends CraftEntity implements LivingEntity {
    public CraftLivingEntity(CraftServer server, EntityLiving entity) {
        super(server, entity);
    }

    @Override
    public EntityLiving getHandle() {
        return (EntityLiving) entity;
    }
}
