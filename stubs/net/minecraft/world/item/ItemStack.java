// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.HashMap;
import net.minecraft.core.component.DataComponentType;

public class ItemStack {
    private final Object item;
    private final HashMap<DataComponentType<?>, Object> components = new HashMap<>();

    public ItemStack(Object item) { this.item = item; }
    /**
     * Only a null item counts as empty here, whereas Minecraft also treats air or a count of zero
     * or less as empty.
     */
    public boolean isEmpty() { return item == null; }
    public Object getItem() { return item; }
    public Object get(DataComponentType<?> type) { return components.get(type); }
    public <T> void set(DataComponentType<T> type, T value) { components.put(type, value); }
}
