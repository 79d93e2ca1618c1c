package com.telmeno.core.base.services;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Hands out the core's services; the core's own implementations are there from the start. */
public final class ServiceLocator {
    /**
     * A concurrent map so lookups work from any thread; getService returns null for a type with no
     * entry.
     */
    private static final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    static {
        services.put(IModuleSceneAdService.class, new ModuleSceneAdService());
        services.put(IUserService.class, new UserService());
    }

    public static <T> T getService(Class<T> type) {
        return type.cast(services.get(type));
    }
}
