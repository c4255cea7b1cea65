/*
 * Supplies the observer map for this wrapper: four observers are created once and stored in a
 * static map keyed by integer codes. getBeanObserverMap hands that same map to callers, so every
 * instance shares it.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice_v2r7c01;

import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.TEVBBeanObserverIF;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.TEVBNEOperWrapperSuper;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.observer.TECfgVBMountPortBeanObserverR7C01;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.observer.TEManageVLANBeanObserver;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.observer.TEQueryVBBeanObserver;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.observer.TEQueryVLANBeanObserver;

import java.util.HashMap;
import java.util.Map;

public class  TEVBNEOperWrapper extends TEVBNEOperWrapperSuper
{
    private static Map<Integer, TEVBBeanObserverIF> beanObserverMap = new HashMap<Integer, TEVBBeanObserverIF>();
    
    /**
     * Runs once when the class is initialised, so the map is filled before any instance can call
     * getBeanObserverMap.
     */
    static
    {
        initBeanObserver();
    } 


    private static void initBeanObserver()
    {
        beanObserverMap.put(0x202D45, new TEQueryVBBeanObserver());
        beanObserverMap.put(0x202023, new TEQueryVLANBeanObserver());
        beanObserverMap.put(0x204A65, new TECfgVBMountPortBeanObserverR7C01());
        beanObserverMap.put(0x202021, new TEManageVLANBeanObserver());
    }
    
    @Override
    public Map<Integer, TEVBBeanObserverIF> getBeanObserverMap()
    {
        // Returns the shared map itself, so changes made by a caller are seen by every instance.
        return beanObserverMap;
    }
    
}
