/*
 * Stores, reads, updates and deletes external sync-source topology records (TEStgfreqextsynMOPO)
 * for one network element, identified by neID. As in the other DB manager, each operation looks up
 * the element and uses the locking or _NonLock TECommonDaoService call according to
 * isDataCfgStausNeedLock. Most methods report failure by setting an error code on the caller's
 * TEErrInfoReturn. getStgfreqextsynByExtsynid is the exception: it reports failure only by
 * returning null and logging. A single record is found by its Extsynid value, and the delete-all
 * path reads every record and then deletes them one by one, sharing the same errRet.
 */
package com.huawei.nglct.nemgr.ngwdm.clock_v2r7c03.jni;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.po.embeddednemgrmo.otn.phyclock.TEStgfreqextsynMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

/**
 * 时钟拓扑DB管理类
 *
 */
public final class TEStgfreqextsynDBMgr {
    /**
    * 普通日志
    */
    private static final Logger logger = TELogFactory.getNormalLogger();

    /**
     * 私有化构造函数
     */
    private TEStgfreqextsynDBMgr() {
    }

    /**
     * 输出DB操作错误日志
     * @param neID
     * @param retCode
     */
    private static void logRetCodeErr(int neID, int retCode) {
        // Logs neID and the DAO return code; the create, delete and delete-all paths all use this
        // one formatter.
        String tipStr = String.format("delete  fail! neID:%d, retCode:%d",
                neID, retCode);
        logger.error(tipStr);
    }

    /**
     * 从数据库获取所有同步源拓扑
     *
     * @param neID 网元标识
     * @param errRet 错误信息
     * @return 同步源拓扑对象列表
     */
    public static List<TEStgfreqextsynMOPO> getAllStgfreqextsynFromDB(int neID,
            TEErrInfoReturn errRet) {
        final String funcName = "TEStgfreqextsynDBMgr.getStgfreqextsynFromDB";
        logger.info("TEStgfreqextsynDBMgr.getStgfreqextsynFromDB: begin.");
        // Creating the list first means every return path gives a non-null list, which is empty
        // when anything fails.
        List<TEStgfreqextsynMOPO> stgsynList = new ArrayList<TEStgfreqextsynMOPO>();
        TEDaoOperationResult dbRet = null;
        try {
            // 根据neID获取网元参数，判断是否需要加锁
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            // An element missing from TENEListMgr gets a distinct error code, and no database
            // query is made.
            if (null == ne) {
                logNullNEError(neID);
                errRet.setResult(1090596385);
                logFunEnd(funcName);
                return stgsynList;
            }
            // The lock choice comes from the element's data-config state; both branches query all
            // records of this class for the neID.
            if (ne.isDataCfgStausNeedLock()) {
                dbRet = TECommonDaoService.findAll(new int[] {neID},
                        TEStgfreqextsynMOPO.class);
            } else {
                dbRet = TECommonDaoService.findAll_NonLock(new int[] {neID},
                        TEStgfreqextsynMOPO.class);
            }
        } catch (Exception e) {
            // Exceptions from the lookup or the query become one generic DB error code and an
            // empty list.
            logger.error("get arp from db fail! neID->" + neID, e);
            errRet.setResult(1092743443);
            logFunEnd(funcName);
            return stgsynList;
        }

        if (null == dbRet) {
            logger.error(
                    "get clock device from db fail! dbRet is null! neID->"
                            + neID);
            errRet.setResult(1092743443);
            logFunEnd(funcName);
            return stgsynList;
        }

        int retCode = dbRet.getResult();
        // A return code of 0 is success; any other code is copied into errRet in the else branch.
        if (0 == retCode) {
            List<Object> data = dbRet.getData();
            // Null or empty data counts as success: the list stays empty and errRet is not
            // changed.
            if (null != data && !data.isEmpty()) {
                for (Object obj : data) {
                    // The cast holds because the query named TEStgfreqextsynMOPO.class.
                    stgsynList.add((TEStgfreqextsynMOPO) obj);
                }
            }
        } else {
            logRetCodeErrorOnGet(neID, retCode);
            errRet.setResult(retCode);
        }
        logFunEnd(funcName);
        return stgsynList;
    }

    /**
     * 同步源创建入库
     *
     * @param neID
     *            网元标识
     * @param stgsynMO
     *            同步源模型
     * @param errRet
     *            错误信息
     */
    public static void createStgfreqextsynToDB(int neID,
            TEStgfreqextsynMOPO stgsynMO, TEErrInfoReturn errRet) {
        final String funcName = "TEStgfreqextsynDBMgr.createStgfreqextsynToDB";
        logger.info("TEStgfreqextsynDBMgr.createStgfreqextsynToDB: begin.");
        // 根据neID获取网元参数，判断是否需要加锁
        TEDaoOperationResult dbRet = null;
        try {
            // 创建同步源对象
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            // Same lock rule as the query, choosing create or create_NonLock.
            if (ne.isDataCfgStausNeedLock()) {
                dbRet = TECommonDaoService.create(new int[] {neID}, stgsynMO);
            } else {
                dbRet = TECommonDaoService.create_NonLock(new int[] {neID},
                        stgsynMO);
            }
        } catch (Exception e) {
            // Any exception maps to the generic DB error code, and the method returns before the
            // result is checked.
            logExpErrOnCreate(neID, e);
            errRet.setResult(1092743443);
            logFunEnd(funcName);
            return;
        }
        if (null == dbRet) {
            logNullError(neID);
            errRet.setResult(1092743443);
            logFunEnd(funcName);
            return;
        }
        int retCode = dbRet.getResult();
        // Only a non-zero code is recorded, so success leaves errRet unchanged.
        if (0 != retCode) {
            logRetCodeErr(neID, retCode);
            errRet.setResult(retCode);
        }
        logFunEnd(funcName);
    }

    /**
     * 记录异常信息
     * @param neID
     * @param e
     */
    private static void logExpErrOnCreate(int neID, Exception e) {
        // Passing the exception as the last argument makes SLF4J log its stack trace.
        logger.error("create  fail! neID->" + neID, e);
    }

    /**
     * 从数据库获取同步源拓扑
     *
     * @param neID 网元标识
     * @param extsynid 外部同步源标识
     * @return 同步源对象
     */
    public static TEStgfreqextsynMOPO getStgfreqextsynByExtsynid(int neID,
            String extsynid, TEErrInfoReturn errRet) {
        // 按外部同步源标识构造查询条件
        List<TEDaoNameValuePair> criteria = new ArrayList<TEDaoNameValuePair>();
        // The search criteria hold a single name/value pair, so records are matched only on the
        // Extsynid column against the given string.
        TEDaoNameValuePair aPair = new TEDaoNameValuePair("Extsynid",
                extsynid);
        criteria.add(aPair);
        // 查询结果初始化
        TEStgfreqextsynMOPO mopo = null;
        TEDaoOperationResult dbResult = null;
        try {
            // 根据neID获取网元参数，判断是否需要加锁
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            // findByID takes the criteria list; the lock rule is the same as in the other
            // operations.
            if (ne.isDataCfgStausNeedLock()) {
                dbResult = TECommonDaoService.findByID(new int[] {neID},
                        TEStgfreqextsynMOPO.class, criteria);
            } else {
                dbResult = TECommonDaoService.findByID_NonLock(new int[] {neID},
                        TEStgfreqextsynMOPO.class, criteria);
            }
            // A null DAO result is logged and null is returned; errRet is not changed on this
            // path.
            if (null == dbResult) {
                String tipStr = "Get TEStgfreqextsynMOPO fail! The dbResult is null!! ";
                tipStr += String.format("[neID:%d]", neID);
                logger.error(tipStr);
                return mopo;
            }
        } catch (Exception e) {
            // Exceptions are logged with their stack trace and also give null, again without
            // setting errRet.
            String tipStr = "Get TEStgfreqextsynMOPO fail! DB oper error! ";
            tipStr += String.format("[neID:%d]", neID);
            logger.error(tipStr, e);
            return mopo;
        }
        // Success with at least one row returns the first row only. Any extra matches are ignored,
        // and a non-zero code or an empty result returns null.
        if (0 == dbResult.getResult() &&
                dbResult.getData().size() > 0) {
            mopo = (TEStgfreqextsynMOPO) dbResult.getData().get(0);
        }
        return mopo;
    }

    /**
     * 更新同步源数据到DB
     * @param neID
     * @param mo
     * @param errRet
     */
    public static void updateStgfreqextsynToDB(int neID,
            TEStgfreqextsynMOPO mo, 
            TEErrInfoReturn errRet) {
        TEDaoOperationResult dbResult = null;
        try {
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            // Same lock rule, choosing update or update_NonLock for the given record.
            if (ne.isDataCfgStausNeedLock()) {
                dbResult = TECommonDaoService.update(new int[] {neID}, mo);
            } else {
                dbResult = TECommonDaoService.update_NonLock(new int[] {neID},
                                mo);
            }
        } catch (Exception e) {
            // Unlike the other operations, update writes no begin or end log lines; an exception
            // only logs and sets the generic DB error code.
            String tipStr = "Get TEStgfreqextsynMOPO fail! ";
            logger.error(tipStr, e);
            errRet.setResult(1092743443);
            return;
        }
        if (null == dbResult) {
            logNullError(neID);
            errRet.setResult(1092743443);
            return;
        }

        int retCode = dbResult.getResult();
        // A non-zero update code goes into errRet without a log line.
        if (0 != retCode) {
            errRet.setResult(retCode);
        }
    }

    /**
     * 从DB中删除外部同步源拓扑
     * @param neID
     * @param stgSrcMO
     * @param errRet
     */
    public static void delStgfreqextsynFromDB(int neID,
            TEStgfreqextsynMOPO stgSrcMO, TEErrInfoReturn errRet) {
        final String funcName = "TEStgfreqextsynDBMgr.delStgfreqextsynFromDB";
        logger.info("TEStgfreqextsynDBMgr.delStgfreqextsynFromDB: begin.");
        TEDaoOperationResult dbRet = null;
        try {
            // 删除DB中现有同步源对象
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            // Same lock rule, choosing delete or delete_NonLock for the given record.
            if (ne.isDataCfgStausNeedLock()) {
                dbRet = TECommonDaoService.delete(new int[] {neID}, stgSrcMO);
            } else {
                dbRet = TECommonDaoService.delete_NonLock(new int[] {neID},
                        stgSrcMO);
            }
        } catch (Exception e) {
            logger.error("delete arp from db fail! neID->" + neID, e);
            errRet.setResult(1092743443);
            logFunEnd(funcName);
            return;
        }
        if (null == dbRet) {
            logNullError(neID);
            errRet.setResult(1092743443);
            logFunEnd(funcName);
            return;
        }

        int retCode = dbRet.getResult();
        // A non-zero code is logged and copied; a successful delete leaves errRet as it was.
        if (0 != retCode) {
            logRetCodeErr(neID, retCode);
            errRet.setResult(retCode);
        }
        logFunEnd(funcName);
    }

    /**
     * 删除所有外部同步源拓扑
     * @param neID
     * @param errRet
     */
    public static void delAllStgfreqextsynFromDB(int neID,
            TEErrInfoReturn errRet) {
        final String funcName = "TEStgfreqextsynDBMgr.delAllStgfreqextsynFromDB";
        logger.info("TEStgfreqextsynDBMgr.delAllStgfreqextsynFromDB: begin.");
        // The read fills the same errRet, so its result below shows whether the read failed.
        List<TEStgfreqextsynMOPO> stgList = getAllStgfreqextsynFromDB(neID,
                errRet);
        int retCode = errRet.getResult();
        // After a failed read the list is empty, so no deletes follow and errRet keeps the read's
        // code.
        if (0 != retCode) {
            logRetCodeErr(neID, retCode);
            errRet.setResult(retCode);
        }

        // Each record is deleted on its own and the loop continues after a failure. Since success
        // never clears errRet, the last failing code is what remains.
        for (TEStgfreqextsynMOPO stg : stgList) {
            delStgfreqextsynFromDB(neID, stg, errRet);
        }
        logFunEnd(funcName);
    }

    /**
     * 输出DB操作为空错误日志
     * @param neID
     */
    private static void logNullError(int neID) {
        logger.error("delete clock to db device fail! neID->" + neID);
    }

    /**
     * 输出函数结束日志
     * @param funcName
     */
    private static void logFunEnd(String funcName) {
        // Writes the matching end line for the "begin." info line logged on entry.
        logger.info( funcName + ": end.");
    }

    /**
     * 输出NE为空的日志
     * @param neID
     */
    private static void logNullNEError(int neID) {
        logger.error("ne is null! neID->" + neID);
    }

    /**
     * 输出DB操作返回码不为成功的错误日志
     * @param neID
     * @param retCode
     */
    private static void logRetCodeErrorOnGet(int neID, int retCode) {
        // Used only when the read-all query returns a non-zero code; it logs neID and that code.
        String tipStr = String.format("get clock to db device fail! " + "neID:%d, retCode:%d", neID, retCode);
        logger.error(tipStr);
    }
}
