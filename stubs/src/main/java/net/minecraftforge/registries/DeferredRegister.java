// Stand-in for Forge's DeferredRegister: queues entries and adds them on the mod bus's RegisterEvent.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public final class DeferredRegister<T> {
    private final Map<String, T> registry;
    private final String namespace;
    private final Map<RegistryObject<T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(Map<String, T> registry, String namespace) {
        this.registry = registry;
        this.namespace = namespace;
    }

    public static <T> DeferredRegister<T> create(Map<String, T> registry, String namespace) {
        return new DeferredRegister<>(registry, namespace);
    }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        RegistryObject<I> entry = new RegistryObject<>(namespace + ":" + name);
        @SuppressWarnings("unchecked")
        RegistryObject<T> queued = (RegistryObject<T>) entry;
        entries.put(queued, supplier);
        return entry;
    }

    public void register(IEventBus modEventBus) {
        modEventBus.register(this);
    }

    @SubscribeEvent
    public void addEntries(RegisterEvent event) {
        // The event argument is ignored, so any RegisterEvent adds every queued entry, while
        // Forge's DeferredRegister acts only on the event for its own registry.
        entries.forEach((entry, supplier) -> {
            entry.value = supplier.get();
            registry.put(entry.id, entry.value);
        });
    }
}
