/*
 * Lazily created shared registry that maps service names to implementation objects. registerMap
 * stores under a lock on the map and replaces any earlier entry for the same name; getServiceImpl
 * returns that entry, or null.
 */
package com.huawei.vmf.qat.common.external;

import java.util.HashMap;

public class VmtToSwingRegister { // NO_UCD
    public static VmtToSwingRegister getInstance() {
        return VmtToSwingRegisterSingleton.INSTANCE;
    }

    /**
     * 单例持有类.定义当Java程序首次加载VmtToSwingRegister时不创建instance实例，
     * 懒加载机制利用JVM机制（类加载机制和保证初始化机制）来保证线程安全
     */
    private static final class VmtToSwingRegisterSingleton {
        private static final VmtToSwingRegister INSTANCE = new VmtToSwingRegister();
    }

    /**
     * A HashMap, so a null name is accepted as a key like any other.
     */
    private HashMap<String, Object> vmtToSwingInstancesMap = new HashMap<>();

    public void registerMap(String serviceName, Object serviceImpl) {
        synchronized (vmtToSwingInstancesMap) {
            vmtToSwingInstancesMap.put(serviceName, serviceImpl);
        }
    }

    public Object getServiceImpl(String serviceName) {
        synchronized (vmtToSwingInstancesMap) {
            return vmtToSwingInstancesMap.get(serviceName);
        }
    }
}
