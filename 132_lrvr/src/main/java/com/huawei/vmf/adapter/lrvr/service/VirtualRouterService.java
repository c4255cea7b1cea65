/*
 * Read-only VirtualRouter lookups through the default VMF DAO. One lists a device's routers by
 * device ID. The other pairs arbitrary VMF MOs with the router sharing both their devID and their
 * vrID.
 */
package com.huawei.vmf.adapter.lrvr.service;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.lrvr.model.VirtualRouter;
import com.huawei.vmf.adapter.fservice.lrvr.service.IVirtualRouterService;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.springframework.util.CollectionUtils;

public class VirtualRouterService implements IVirtualRouterService
{
    
    /**
     * 
     * @see IVirtualRouterService#getVrList(int)
     */
    @Override
    public Collection<VirtualRouter> getVrList(int devID) throws VMFException
    {
    
        // A negative device ID returns an immutable empty list without touching the DAO; zero
        // still queries.
        if (devID < 0)
        {
            return Collections.emptyList();
        }
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        return dao.queryByNeID(VirtualRouter.class, Arrays.asList(devID), false);
    }
    
    /**
     * 获取VrName列表
     * queryAll后在内存中按devID和vrID匹配
     */
    @Override
    public <T extends VmfMO> Map<T, VirtualRouter> getVrNameByVrID(Collection<T> beans) throws VMFException
    {
        // A null or empty input returns an immutable empty map without any database access.
        if (CollectionUtils.isEmpty(beans))
        {
            return Collections.emptyMap();
        }
        Map<T, VirtualRouter> vrMap = new HashMap<T, VirtualRouter>();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        // Loads every router and matches in memory, so the cost is routers times beans
        // comparisons. A bean with no match is left out of the map rather than mapped to null. If
        // two routers match one bean, the one iterated later overwrites the earlier.
        Collection<VirtualRouter> vrs = (Collection<VirtualRouter>)dao.queryAll(VirtualRouter.class);
        for (VirtualRouter vr : vrs)
        {
            for (T bean : beans)
            {
                if (vr.getDevID().equals(bean.getDevID()) && vr.getVrID().equals(bean.getVrID()))
                {
                    vrMap.put(bean, vr);
                }
            }
        }
        return vrMap;
    }
}
