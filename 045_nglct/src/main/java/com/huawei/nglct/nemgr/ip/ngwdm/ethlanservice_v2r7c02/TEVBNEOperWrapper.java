package com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice_v2r7c02;

import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.TEVBBeanObserverIF;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.TEVBNEOperWrapperSuper;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.observer.TEManageVLANBeanObserver;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.observer.TEQueryVLANBeanObserver;

import java.util.HashMap;
import java.util.Map;

/**
 * provide the bean observers, keyed by sub function, used around the operations executed on the NE.
 */
public class TEVBNEOperWrapper extends TEVBNEOperWrapperSuper
{
    /**
     * Static and filled once when the class loads, so all instances share the same observer
     * objects.
     */
    private static Map<Integer, TEVBBeanObserverIF> beanObserverMap = new HashMap<Integer, TEVBBeanObserverIF>();

    static
    {
        initBeanObserver();
    }

    private static void initBeanObserver()
    {
        // query VLAN sub function
        beanObserverMap.put(2105379, new TEQueryVLANBeanObserver());
        // manage VLAN sub function
        beanObserverMap.put(2105377, new TEManageVLANBeanObserver());
    }

    /**
     * @see com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.TEVBNEOperWrapperSuper#getBeanObserverMap()
     */
    public Map<Integer, TEVBBeanObserverIF> getBeanObserverMap()
    {
        return beanObserverMap;
    }

}
