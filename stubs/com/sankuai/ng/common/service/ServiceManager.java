// Stand-in for the maker's service manager: the implementation of a service interface, found through java.util.ServiceLoader (META-INF/services).
package com.sankuai.ng.common.service;

import java.util.ServiceLoader;

public final class ServiceManager {
    private ServiceManager() {
    }

    /** The first implementation listed for the interface, or null; the arguments are not used. */
    public static <T> T getService(Class<T> service, Object... args) {
        for (T impl : ServiceLoader.load(service)) {
            return impl;
        }
        return null;
    }
}
