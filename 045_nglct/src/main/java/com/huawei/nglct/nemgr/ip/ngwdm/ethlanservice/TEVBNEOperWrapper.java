/*
 * Supplies the default table from function code to observer that TEVBNEOperWrapperSuper uses when
 * no versioned wrapper applies. The table is static and filled once when the class loads, so every
 * instance that getNEOperWrapper creates shares the same four observer objects. A code missing
 * from the table gets no observer, and its hooks do nothing.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice;

import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.observer.TECfgVBMountPortBeanObserverOrgin;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.observer.TEManageVLANBeanObserver;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.observer.TEQueryVBBeanObserver;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.observer.TEQueryVLANBeanObserver;

import java.util.HashMap;
import java.util.Map;

public class TEVBNEOperWrapper extends TEVBNEOperWrapperSuper
{
    private static Map<Integer, TEVBBeanObserverIF> beanObserverMap = new HashMap<Integer, TEVBBeanObserverIF>();

    static
    {
        initBeanObserver();
    }

    private static void initBeanObserver()
    {
        //查询VB
        beanObserverMap.put(0x202D45, new TEQueryVBBeanObserver());
        //查询VLAN
        beanObserverMap.put(0x202023, new TEQueryVLANBeanObserver());
        //配置VB 下挂端口
        beanObserverMap.put(0x204A65, new TECfgVBMountPortBeanObserverOrgin());
        //管理VLAN
        beanObserverMap.put(0x202021, new TEManageVLANBeanObserver());

    }

    @Override
    public Map<Integer, TEVBBeanObserverIF> getBeanObserverMap()
    {
        return beanObserverMap;
    }


}
