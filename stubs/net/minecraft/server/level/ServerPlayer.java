// Stand-in for Minecraft: the player is its own inventory and menu.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.item.ItemStack;

public class ServerPlayer {
    public final List<Object> effects = new ArrayList<>();
    public final List<ItemStack> items = new ArrayList<>();
    public final List<ItemStack> offhand = new ArrayList<>();
    public final ServerPlayer inventoryMenu = this;

    public boolean hasEffect(Object effect) { return effects.contains(effect); }
    public ServerPlayer getInventory() { return this; }
    /**
     * Empty here, whereas Minecraft's menu sends changed slots to the client.
     */
    public void broadcastChanges() { }
}
