/*
 * Keeps a list of data packages for each session and device. Each package records where a paged
 * device query stands: its table id, MO type, next package id, last MO and a valid flag. The lists
 * live in a concurrent map, and each one is a Vector shared by every call that uses the same key.
 * New packages are appended, while the getters and setters act on the first valid package whose
 * table id equals the one given. Ending a query marks its packages invalid and, where a package
 * still has a nonzero next id, passes that id back to the query service; the stop methods also
 * drop the list from the map and close the netconf client and the command session.
 */
package com.huawei.vmf.qat.service.cache.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.service.cache.DataPackageManager;
import com.huawei.vmf.qat.service.config.QueryDevService;
import com.huawei.vmf.qat.service.domain.cache.DataPackage;
import com.huawei.vmf.qat.service.domain.cache.TableId;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 数据包管理
 * 
 */
public class DataPackageManagerImpl implements DataPackageManager
{
    
    /**
     * 没有下一个包对应的下一号为0
     */
    private static final int NO_NEXT_PACKAGE_ID = 0;
    
    /**
     * 会话号加设备IP到数据包列表的对应关系
     */
    private Map<String, Vector<DataPackage>> dataPackageMap = new ConcurrentHashMap<String, Vector<DataPackage>>();
    
    /**
     * 日志记录对象
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(DataPackageManagerImpl.class);
    
    /**
     * 查询设备数据服务
     */
    private QueryDevService queryDevService = null;
    
    /**
     * 构造方法
     * 
     * @param queryDevService 查询设备数据服务
     */
    public DataPackageManagerImpl(QueryDevService queryDevService)
    {
        this.queryDevService = queryDevService;
    }
    
    /**
     * Appends without touching packages already in the list, so an older valid package for the
     * same table stays ahead of the new one and is what getDataPackage finds first;
     * prepareNewQuery is the method that invalidates the old ones.
     */
    @Override
    public void addDataPackage(String sessionId, TableId tableId, MOType moType)
    {
        // The key is the session id and the device IP joined as plain strings, e.g. "S" and "D"
        // give "SD"; every method here must build it the same way to reach the same list.
        Vector<DataPackage> dpVec = this.dataPackageMap.get(sessionId + tableId.getDeviceIp());
        if (null == dpVec)
        {
            dpVec = new Vector<DataPackage>();
            this.dataPackageMap.put(sessionId + tableId.getDeviceIp(), dpVec);
        }
        DataPackage dataPackage = new DataPackage(tableId, moType);
        dpVec.add(dataPackage);
    }
    
    /**
     * Returns the first package in list order whose table id matches and that is still valid;
     * invalid packages are skipped rather than removed, so null means either no list for the key
     * or no valid match in it.
     */
    @Override
    public DataPackage getDataPackage(String sessionId, TableId tableId)
    {
        Vector<DataPackage> dpVec = this.dataPackageMap.get(sessionId + tableId.getDeviceIp());
        if (null == dpVec)
        {
            return null;
        }
        for (DataPackage oDataPackage : dpVec)
        {
            if (oDataPackage.getTableId().equals(tableId))
            {
                if (oDataPackage.isValid())
                {
                    return oDataPackage;
                }
            }
        }
        return null;
    }
    
    /**
     * True only when a valid package for this table holds exactly the given next id, e.g. a stored
     * next id of 3 gives true for 3 and false for 4; a missing or empty list gives false.
     */
    @Override
    public boolean existDataPackage(String sessionId, TableId tableId, int nextId)
    {
        Vector<DataPackage> dpVec = this.dataPackageMap.get(sessionId + tableId.getDeviceIp());
        if (null == dpVec || 0 == dpVec.size())
        {
            return false;
        }
        for (DataPackage dp : dpVec)
        {
            if (compareTableId(dp.getTableId(), tableId))
            {
                if (dp.isValid())
                {
                    if (dp.getNextId() == nextId)
                    {
                        return true;
                        
                    }
                }
            }
        }
        return false;
    }
    
    /**
     * Invalidates every valid package of this table, not just the first, so later lookups find
     * none until a new package is added; a missing list is created empty.
     */
    @Override
    public void prepareNewQuery(String sessionId, TableId tableId)
    {
        Vector<DataPackage> dpVec = this.dataPackageMap.get(sessionId + tableId.getDeviceIp());
        if (null == dpVec)
        {
            dpVec = new Vector<DataPackage>();
            this.dataPackageMap.put(sessionId + tableId.getDeviceIp(), dpVec);
        }
        for (DataPackage dp : dpVec)
        {
            if (compareTableId(dp.getTableId(), tableId))
            {
                if (dp.isValid())
                {
                    dp.setValid(false);
                    // A next id of 0 means no further package is pending, so only unfinished
                    // queries are passed back to the device service, with the package's table id,
                    // MO type and pending id.
                    if (dp.getNextId() > NO_NEXT_PACKAGE_ID)
                    {
                        try
                        {
                            queryDevService.getNextPackageData(dp.getTableId(), dp.getMoType(), true, dp.getNextId());
                        }
                        catch (QatOperException oExp)
                        {
                            // A failure is logged and the loop moves on, so the remaining packages
                            // are still invalidated.
                            LOGGER.error("DataPackageManagerImpl.prepareNewQuery", oExp);
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Updates only the first valid matching package and then stops, which is the same package
     * getDataPackage returns.
     */
    @Override
    public void setDataPackagelastMO(String sessionId, TableId tableId, LightMO lastMO)
    {
        Vector<DataPackage> dpVec = this.dataPackageMap.get(sessionId + tableId.getDeviceIp());
        if (null == dpVec || 0 == dpVec.size())
        {
            return;
        }
        for (DataPackage dp : dpVec)
        {
            if (compareTableId(dp.getTableId(), tableId))
            {
                if (dp.isValid())
                {
                    dp.setLastMo(lastMO);
                    break;
                }
            }
        }
    }
    
    /**
     * Updates only the first valid matching package; the id stored here is what existDataPackage
     * compares against and what the stop methods hand to the service when it is above 0.
     */
    @Override
    public void setDataPackageNextId(String sessionId, TableId tableId, int nextId)
    {
        Vector<DataPackage> dpVec = this.dataPackageMap.get(sessionId + tableId.getDeviceIp());
        if (null == dpVec || 0 == dpVec.size())
        {
            return;
        }
        for (DataPackage dp : dpVec)
        {
            if (compareTableId(dp.getTableId(), tableId))
            {
                if (dp.isValid())
                {
                    dp.setNextId(nextId);
                    break;
                }
            }
        }
    }
    
    /**
     * Takes the whole list out of the map first, so later lookups under this key find nothing,
     * then invalidates each package that is still valid.
     */
    @Override
    public void stopAllQuery(String browserId, String deviceIp)
    {
        Vector<DataPackage> dpVec = this.dataPackageMap.remove(browserId + deviceIp);
        if (null == dpVec)
        {
            return;
        }
        for (DataPackage dp : dpVec)
        {
            if (dp.isValid())
            {
                dp.setValid(false);
                // Only packages with a pending next id get the service call and the close calls;
                // packages already at 0 are just marked invalid.
                if (dp.getNextId() > NO_NEXT_PACKAGE_ID)
                {
                    try
                    {
                        queryDevService.getNextPackageData(dp.getTableId(), dp.getMoType(), true, dp.getNextId());
                    }
                    catch (QatOperException oExp)
                    {
                        LOGGER.error("DataPackageManagerImpl.prepareNewQuery try getNextPackageData", oExp);
                    }
                    finally 
                    {
                        //关闭netconf客户端
                        try
                        {
                            // Sits in the finally block, so the client and the command session are
                            // closed even if fetching the pending package failed; the session is
                            // identified by browser id, instance layer and MO type XPath.
                            ConfigFrameUtil.closeNetconfClient(dp.getTableId().getNetconfClient());
                            queryDevService.closeGetNextCmdSession(browserId, dp.getTableId().getInstanceLayer(), dp.getMoType().getXPath());
                        }
                        catch (QatOperException oExp)
                        {
                            LOGGER.error("DataPackageManagerImpl.prepareNewQuery finally closeGetNextCmdSession", oExp);
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Matches on the table's XPath alone, so every package of that table is removed, whatever its
     * valid flag or its other table id fields.
     */
    @Override
    public void stopTableQuery(String sessionId, String deviceIp, String xpath)
    {
        // The list is out of the map while it is being edited and is put back under the same key
        // at the end.
        Vector<DataPackage> dpVec = this.dataPackageMap.remove(sessionId + deviceIp);
        if (null == dpVec)
        {
            return;
        }
        List<DataPackage> rlist = new ArrayList<DataPackage>();
        for (DataPackage dp : dpVec)
        {
            if (dp.getTableId().getXpath().equals(xpath))
            {
                dp.setValid(false);
                if (dp.getNextId() > NO_NEXT_PACKAGE_ID)
                {
                    try
                    {
                        queryDevService.getNextPackageData(dp.getTableId(), dp.getMoType(), true, dp.getNextId());
                    }
                    catch (QatOperException oExp)
                    {
                        LOGGER.error("DataPackageManagerImpl.prepareNewQuery try getNextPackageData", oExp);
                    }
                    finally 
                    {
                        //关闭netconf客户端
                        try
                        {
                            ConfigFrameUtil.closeNetconfClient(dp.getTableId().getNetconfClient());
                            // This command session name joins the MO type XPath, a hyphen and the
                            // given xpath, whereas stopAllQuery uses the MO type XPath alone.
                            queryDevService.closeGetNextCmdSession(sessionId, dp.getTableId().getInstanceLayer(), dp.getMoType().getXPath()+"-"+xpath);
                        }
                        catch (QatOperException oExp)
                        {
                            LOGGER.error("DataPackageManagerImpl.prepareNewQuery finally closeGetNextCmdSession", oExp);
                        }
                    }
                }
                // Matches are collected here and removed after the loop, because removing them
                // inside the for-each loop would make the Vector's iterator throw
                // ConcurrentModificationException.
                rlist.add(dp);
            }
        }
        for (DataPackage i : rlist)
        {
            dpVec.remove(i);
        }
        // The list goes back under the same key even when it is now empty, so packages of other
        // tables stay reachable.
        this.dataPackageMap.put(sessionId + deviceIp, dpVec);
    }
    
    /**
     * Delegates to TableId.equals, so two ids match exactly when that method says they do.
     */
    private boolean compareTableId(TableId tableId1, TableId tableId2)
    {
        return tableId1.equals(tableId2);
    }
    
}
