/*
 * Keeps a process-wide map from protection-object FDN to status, holding only entries whose status
 * equals MA_STATE (16). initProtectObjMap fills it from the database at startup,
 * updateProtectObjMap adds or removes entries as states change, and getProtectObjMap returns the
 * live map itself through the singleton.
 */
package com.huawei.vmf.adapter.inventory.cache;

import com.huawei.trans.basemoadapter.service.ProjectObjServicee;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.inventory.projectobj.model.ProjectObj;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 保护组缓存类
 */
public final class InventoryProObjImpl implements ProjectObjServicee
{
    /**
     * Entries are kept only when their status equals this value; rows with any other status are
     * skipped on load and removed on update.
     */
    private static final int MA_STATE = 16;

    private static final Logger LOGGER = LoggerFactory.getLogger(InventoryProObjImpl.class);
    /**
     * 保护组信息的临时数据{保护组FDN，状态}
     */
    public static final Map<String, Integer> PROOBJ_TEMP = new ConcurrentHashMap<>();

    private InventoryProObjImpl()
    {

    }

    /**
     * 单例模式实现
     */
    private static class SingletonHolder
    {
        static InventoryProObjImpl instance = new InventoryProObjImpl();
    }


    public static InventoryProObjImpl getInstance()
    {
        return SingletonHolder.instance;
    }


    @Override
    public Map<String, Integer> getProtectObjMap()
    {

        return PROOBJ_TEMP;
    }

    /**
     * nemgr启动时更新保护组信息到缓存
     */

    public static void initProtectObjMap()
    {
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
        // With no DAO the method logs and returns, leaving the map as it was.
        if (dao == null)
        {
            LOGGER.error("initProtectObjMap error, dao is null!");
            return;
        }
        try
        {

            // Rows are only added and never cleared, so a second run keeps entries from the first;
            // a query failure is logged and leaves whatever the map already held.
            Collection<ProjectObj> projectExistLst = dao.queryAll(ProjectObj.class);
            for (ProjectObj projectObj : projectExistLst)
            {
                if (projectObj.getMaStatus() == MA_STATE)
                {
                    PROOBJ_TEMP.put(projectObj.getObjIndexFdn(), projectObj.getMaStatus());
                }
            }
        }
        catch (VMFException e)
        {
            LOGGER.error("execute SQL Query fail!", e);
        }

    }

    /**
     * 保护组信息发生改变时更新缓存
     */
    public synchronized void updateProtectObjMap(Map<String, Integer> stateMap)
    {
        // Example: {"a"->16, "b"->3} stores a with 16 and removes b, whether or not b was present;
        // a null status throws a NullPointerException from equals. The synchronized modifier
        // orders calls to this method only, since readers and initProtectObjMap do not take this
        // lock.
        stateMap.forEach((fdn,status) -> {
            if (status.equals(MA_STATE))
            {
                PROOBJ_TEMP.put(fdn, status);
            }
            else
            {
                PROOBJ_TEMP.remove(fdn);
            }
        }
                );
    }
}
