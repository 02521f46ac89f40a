// Stand-in for Minecraft.
package net.minecraft.core.registries;

import java.util.HashMap;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;

public class BuiltInRegistries {
    public static final Registry<MobEffect> MOB_EFFECT = new Registry<>();
    public static final Registry<Object> ITEM = new Registry<>();
    public static final Registry<DataComponentType<?>> DATA_COMPONENT_TYPE = new Registry<>();

    /**
     * Anything can be added by plain map put at any time here, whereas Minecraft's built-in
     * registries freeze after startup.
     */
    public static class Registry<T> extends HashMap<ResourceLocation, T> {
        public ResourceLocation getKey(T value) { return keySet().stream().filter(key -> get(key) == value).findFirst().orElse(null); }
        public Holder<T> wrapAsHolder(T value) { return new Holder<>(value); }
    }
}
