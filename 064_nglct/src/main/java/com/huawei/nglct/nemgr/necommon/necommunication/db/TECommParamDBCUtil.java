/*
 * Static helpers that read and write one NE's attribute container record. Each call picks the
 * locking or the non-locking DAO variant from the NE's isDataCfgStausNeedLock flag and passes the
 * NE id as a one-element array. getContainer returns the first stored record, or null on any
 * failure. saveContainerToDB returns the DAO's result code, or its own codes for a null container,
 * a null DAO result and an exception. TECommParamDBHander calls getContainer and then
 * saveContainerToDB on the possibly replaced container.
 */
package com.huawei.nglct.nemgr.necommon.necommunication.db;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.po.embeddednemgrmo.TENEAtrriContainerMOPO;

import java.util.List;

import org.slf4j.Logger;

/**
 * 数据库操作工具类
 *
 */
public final class TECommParamDBCUtil {
    // 日志基础组件
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();

    /**
     * A private constructor keeps the class usable only through its static methods.
     */
    private TECommParamDBCUtil() {}

    /**
     *
     * 获取容器
     *
     */
    public static TENEAtrriContainerMOPO getContainer(int neID) {
        // container stays null on every failure path, so callers see null rather than an
        // exception.
        TENEAtrriContainerMOPO container = null;
        TEDaoOperationResult dbResult = null;
        try {
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            e2eLogger.error("getContainer:Prepare to query.");
            // The NE's configuration-status flag chooses between the locking findAll and
            // findAll_NonLock for the same query.
            if (ne.isDataCfgStausNeedLock()) //对数据加锁
            {                
                dbResult = TECommonDaoService.findAll(new int[] {neID}, TENEAtrriContainerMOPO.class);
            } else {                
                dbResult = TECommonDaoService.findAll_NonLock(new int[] {neID}, TENEAtrriContainerMOPO.class);
            }
            e2eLogger.error("getContainer:Complete.");           
                        
            // A null DAO result is treated as a failed query and produces a null return.
            if (null == dbResult) {
                String tipStr = "getContainer: Get CommParam container fail! The dbResult is null!! ";
                tipStr += String.format("[neID:%d]", neID);
                e2eLogger.error(tipStr);
                return container;
            }
        } catch (Exception e) {
            // Any exception raised during the NE lookup or the query is logged with its stack
            // trace and becomes a null return.
            String tipStr = "getContainer: Get commParam container Exception! DB oper error! ";
            tipStr += String.format("[neID:%d]", neID);
            e2eLogger.error(tipStr, e);
            return container;
        }
        e2eLogger.error("getContainer:getResult....");
        
        int retCode = dbResult.getResult();
        // Result code 0 marks a successful query; only then is the data list read.
        if (0 == retCode) {
            // 查询数据库成功
            List<Object> data = dbResult.getData();
            // Only the first record is used and any others are ignored; an empty list leaves the
            // return value null.
            if (data.size() > 0) {
                e2eLogger.info("getContainer: data size: " + data.size());
                container = (TENEAtrriContainerMOPO) data.get(0);
            } else {
                e2eLogger.info("getContainer: there is no data.");
            }
        } else {
            // A non-zero DAO code is logged together with the NE id, and null is returned.
            String tipStr = "getContainer: Get evpl container fail! ";
            tipStr += String.format("[neID:%d, retCode:%d]", neID, retCode);
            e2eLogger.error(tipStr);
        }
        e2eLogger.error("getContainer: return container");
        return container;
    }

    /**
     *
     * 将容器数据保存到数据库
     *
     */
    public static int saveContainerToDB(int neID, TENEAtrriContainerMOPO container) {
        // A null container counts as nothing to save and returns 0, the same value a successful
        // save gives.
        if (null == container) {
            String tipStr = "saveContainerToDB: The container is null! return.";
            tipStr += String.format("[neID:%d]", neID);
            e2eLogger.info(tipStr);
            return 0;
        }
        // 将容器保存到数据库
        TEDaoOperationResult dbResult = null;
        try {
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            // The same lock flag chooses update or update_NonLock, so reads and writes for an NE
            // use matching locking.
            if (ne.isDataCfgStausNeedLock()) //对数据加锁
            {               
                dbResult = TECommonDaoService.update(new int[] {neID}, container);
            } else {               
                dbResult = TECommonDaoService.update_NonLock(new int[] {neID}, container);
            }
            
            if (null == dbResult) {
                String tipStr = "saveContainerToDB: Save query commParam result fail! The dbResult is null! ";
                tipStr += String.format("[neID:%d]", neID);
                e2eLogger.error(tipStr);
                // A null DAO result returns the fixed code 1092743443 instead of a DAO code.
                return 1092743443;
            }
            String tipStr = "saveContainerToDB: Save commParam result. ";
            tipStr += String.format("[neID:%d, dbResult.result:%d]", neID, dbResult.getResult());
            e2eLogger.info(tipStr);
        } catch (Exception e) {
            TELogFactory.getE2ELogger().error("saveContainerToDB: Save commparam result exception!", e);
            // Exceptions from the lookup or the update are logged and collapse to return code 2.
            return 2;
        }
        int retCode = dbResult.getResult();
        String tipStr = "saveContainerToDB: Save commparam result. ";
        tipStr += String.format("[neID:%d, retCode:%d]", neID, retCode);
        e2eLogger.error(tipStr);
        // In every other case the DAO's own result code is passed through unchanged; callers treat
        // 0 as success.
        return retCode;
    }

}
