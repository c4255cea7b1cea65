package com.huawei.trans.hftp;

/**
 * Service access of the HFTP (NE file transfer) bundle: its services are the program's beans.
 */
public final class Activator {
    /**
     * No instances. The class only forwards lookups to the framework's bean registry.
     */
    private Activator() {
    }

    /**
     * @param clazz the service's interface or class
     * @param <T> the service's type
     * @return the bean of that type (the first, for an interface), or null when there is none
     */
    public static <T> T getService(Class<T> clazz) {
        return com.huawei.vmf.adapter.framework.Activator.getBean(clazz);
    }
}
