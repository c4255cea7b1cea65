/*
 * Supplies the superclass with a static map from Integer keys to TEVBBeanObserverIF observers
 * through getBeanObserverMap. The map is created once when the class loads, and initBeanObserver
 * adds no entries, so it stays empty unless the returned map is filled elsewhere.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice_v2r8c01;

import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.TEVBBeanObserverIF;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.TEVBNEOperWrapperSuper;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能： ETH管理命令封装类<br>
 */

public class TEVBNEOperWrapper extends TEVBNEOperWrapperSuper {

    private static Map<Integer, TEVBBeanObserverIF> beanObserverMap = new HashMap<Integer, TEVBBeanObserverIF>();

    static {
        // Runs after the field initializer above, so the map already exists when initBeanObserver
        // is called.
        TEVBNEOperWrapper.initBeanObserver();
    }

    /**
     * 构造函数
     *
     */
    public TEVBNEOperWrapper() {
        super();
    }

    private static void initBeanObserver() {

    }

    @Override
    public Map<Integer, TEVBBeanObserverIF> getBeanObserverMap() {
        return beanObserverMap;
    }

}
