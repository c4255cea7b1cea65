// Stand-in for the platform's application container loader (outside code): tells an application its base home
// directory. Setting: system property bsp.base.home.<name> or bsp.base.home, else env BSP_BASE_HOME, else the
// working directory.
package com.huawei.bsp.framework;

public final class FrameworkLoader {
    private FrameworkLoader() {
    }

    public static String getBaseHome(String name) {
        String home = System.getProperty("bsp.base.home." + name);
        if (home == null || home.isEmpty()) {
            home = System.getProperty("bsp.base.home");
        }
        if (home == null || home.isEmpty()) {
            home = System.getenv("BSP_BASE_HOME");
        }
        return (home == null || home.isEmpty()) ? System.getProperty("user.dir") : home;
    }
}
