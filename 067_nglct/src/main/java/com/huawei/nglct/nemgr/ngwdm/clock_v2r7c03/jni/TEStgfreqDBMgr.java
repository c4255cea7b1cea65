/*
 * Reads, creates and deletes sync-source records (TEStgfreqMOPO) in the database for one network
 * element, identified by neID. Each public method looks up the element through TENEListMgr. It
 * then calls either the locking or the _NonLock variant of the matching TECommonDaoService
 * operation, depending on isDataCfgStausNeedLock. Failures are logged and reported by setting an
 * error code on the caller's TEErrInfoReturn; a successful call leaves that object unchanged.
 * delAllStgfreqFromDB reads the full list through getStgfreqFromDB and then deletes each record
 * through delStgfreqFromDB, with both calls sharing one errRet.
 */
package com.huawei.nglct.nemgr.ngwdm.clock_v2r7c03.jni;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.po.embeddednemgrmo.otn.phyclock.TEStgfreqMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

/**
 * 同步源DB管理类
 *
 */
public final class TEStgfreqDBMgr {
    /**
     * 普通日志
     */
    private static final Logger normalLogger = TELogFactory.getNormalLogger();

    /**
     * 私有化构造函数
     */
    private TEStgfreqDBMgr() {
    }

    /**
     * 记录retCode错误信息
     * @param neID
     * @param retCode
     */
    private static void logRetCodeError(int neID, int retCode) {
        // Puts neID and the raw DAO return code into one error line; it is called from the delete,
        // create and delete-all paths.
        String tipStr = String.format("delete  fail! neID:%d, retCode:%d", neID, retCode);
        normalLogger.error(tipStr);
    }

    /**
     * 记录大异常错误信息
     * @param neID
     */
    private static void logExceptionErrorOnCreate(int neID, Exception e) {
        // The exception is passed as the last argument, so SLF4J logs its stack trace along with
        // the message.
        normalLogger.error("create  fail! neID->" + neID, e);
    }

    /**
     * 从数据库获取同步源模型
     *
     * @param neID 网元标识
     * @param errRet 错误信息结构
     * @return 同步源对象
     */
    public static List<TEStgfreqMOPO> getStgfreqFromDB(int neID,
            TEErrInfoReturn errRet) {
        final String funcName = "TEStgfreqDBMgr.getStgfreqFromDB";
        normalLogger.info("TEStgfreqDBMgr.getStgfreqFromDB: begin.");
        // Creating the list before any check means every exit returns a non-null list, which is
        // empty on any failure.
        List<TEStgfreqMOPO> stgfreqList = new ArrayList<TEStgfreqMOPO>();
        TEDaoOperationResult dbResult = null;
        try {
            // 根据neID获取网元参数，判断是否需要加锁
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            // An unknown neID gets its own error code and returns before the database is touched.
            if (null == ne) {
                logNullNEError(neID);
                errRet.setResult(1090596385);
                logFunEnd(funcName);
                return stgfreqList;
            }
            // The element's data-config state decides whether the locking or the non-locking DAO
            // query is used; both query by the same neID and class.
            if (ne.isDataCfgStausNeedLock()) {
                dbResult = TECommonDaoService.findAll(new int[] {neID},
                        TEStgfreqMOPO.class);
            } else {
                dbResult = TECommonDaoService.findAll_NonLock(new int[] {neID},
                        TEStgfreqMOPO.class);
            }
        } catch (Exception e) {
            // Any exception from the element lookup or the query is mapped to a single generic DB
            // error code, with an empty result.
            normalLogger.error("get arp from db fail! neID->" + neID, e);
            errRet.setResult(1092743443);
            logFunEnd(funcName);
            return stgfreqList;
        }

        if (null == dbResult) {
            normalLogger.error(
                    "get clock device from db fail! dbResult is null! neID->" + neID);
            errRet.setResult(1092743443);
            logFunEnd(funcName);
            return stgfreqList;
        }

        int retCode = dbResult.getResult();
        // A return code of 0 means success; any other value is passed to the caller unchanged in
        // the else branch.
        if (0 == retCode) {
            List<Object> data = dbResult.getData();
            // Null or empty data is not an error: the list stays empty and errRet is not touched.
            if (null != data && !data.isEmpty()) {
                for (Object obj : data) {
                    // The cast holds because the query asked for TEStgfreqMOPO.class.
                    stgfreqList.add((TEStgfreqMOPO) obj);
                }
            }
        } else {
            logRetCodeErrorOnGet(neID, retCode);
            errRet.setResult(retCode);
        }
        logFunEnd(funcName);
        return stgfreqList;
    }

    /**
     * 删除参考源数据
     * @param neID
     * @param stgMO
     * @param errRet
     */
    public static void delStgfreqFromDB(int neID, TEStgfreqMOPO stgMO, TEErrInfoReturn errRet) {
        final String funcName = "TEStgfreqDBMgr.delStgfreqFromDB";
        normalLogger.info("TEStgfreqDBMgr.delStgfreqFromDB: begin.");
        TEDaoOperationResult dbResult = null;
        try {
            // 删除DB中现有同步源对象
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            // The lock choice follows the same rule as the query in getStgfreqFromDB.
            if (ne.isDataCfgStausNeedLock()) {
                dbResult = TECommonDaoService.delete(new int[] {neID}, stgMO);
            } else {
                dbResult = TECommonDaoService.delete_NonLock(new int[] {neID}, stgMO);
            }
        } catch (Exception e) {
            normalLogger.error("delete arp from db fail! neID->" + neID, e);
            errRet.setResult(1092743443);
            logFunEnd(funcName);
            return;
        }
        if (null == dbResult) {
            logNullError(neID);
            errRet.setResult(1092743443);
            logFunEnd(funcName);
            return;
        }

        int retCode = dbResult.getResult();
        // Only a non-zero code is written, so a successful delete keeps whatever result errRet
        // already had.
        if (0 != retCode) {
            logRetCodeError(neID, retCode);
            errRet.setResult(retCode);
        }
        logFunEnd(funcName);
    }

    /**
     * 删除所有参考源信息
     * @param neID
     * @param errRet
     */
    public static void delAllStgfreqFromDB(int neID, TEErrInfoReturn errRet) {
        final String funcName = "TEStgfreqDBMgr.delAllStgfreqFromDB";
        normalLogger.info("TEStgfreqDBMgr.delAllStgfreqFromDB: begin.");
        // The read writes into the same errRet, so reading the result right after it shows whether
        // the read failed.
        List<TEStgfreqMOPO> stgList = getStgfreqFromDB(neID, errRet);
        int retCode = errRet.getResult();
        // After a failed read the list is empty, so the loop below deletes nothing and errRet
        // keeps the read's error code.
        if (0 != retCode) {
            logRetCodeError(neID, retCode);
            errRet.setResult(retCode);
        }

        // Records are deleted one at a time and the loop goes on after a failure. Because a
        // success never resets errRet, if record 1 fails and record 2 succeeds, errRet ends with
        // record 1's code.
        for (TEStgfreqMOPO stg : stgList) {
            delStgfreqFromDB(neID, stg, errRet);
        }
        logFunEnd(funcName);
    }

    /**
     * 同步源信息创建入库
     *
     * @param neID 网元标识
     * @param stgfreqMO 同步源模型
     * @param errRet 错误信息
     */
    public static void createStgfreqToDB(int neID, TEStgfreqMOPO stgfreqMO,
            TEErrInfoReturn errRet) {
        final String funcName = "TEStgfreqDBMgr.createArpToDB";
        normalLogger.info("TEStgfreqDBMgr.createArpToDB: begin.");
        // 根据neID获取网元参数，判断是否需要加锁
        TEDaoOperationResult dbResult = null;
        try {
            // 创建同步源对象
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            // The same lock rule as the other operations picks create or create_NonLock.
            if (ne.isDataCfgStausNeedLock()) {
                dbResult = TECommonDaoService.create(new int[] {neID}, stgfreqMO);
            } else {
                dbResult = TECommonDaoService.create_NonLock(new int[] {neID},
                        stgfreqMO);
            }
        } catch (Exception e) {
            logExceptionErrorOnCreate(neID, e);
            errRet.setResult(1092743443);
            logFunEnd(funcName);
            return;
        }
        if (null == dbResult) {
            logNullError(neID);
            errRet.setResult(1092743443);
            logFunEnd(funcName);
            return;
        }
        int retCode = dbResult.getResult();
        // A non-zero DAO code is logged and copied into errRet; success leaves errRet as the
        // caller set it.
        if (0 != retCode) {
            logRetCodeError(neID, retCode);
            errRet.setResult(retCode);
        }
        logFunEnd(funcName);
    }

    /**
     * 记录NE为null的错误
     * @param neID
     */
    private static void logNullNEError(int neID) {
        normalLogger.error("ne is null! neID->" + neID);
    }

    /**
     * 记录get返回码错误信息
     * @param neID
     * @param retCode
     */
    private static void logRetCodeErrorOnGet(int neID, int retCode) {
        String tipStr = String.format("get clock to db device fail! " + "neID:%d, retCode:%d", neID, retCode);
        normalLogger.error(tipStr);
    }
    /**
     * 记录为null的错误信息
     * @param neID
     */
    private static void logNullError(int neID) {
        normalLogger.error("delete clock to db device fail! neID->" + neID);
    }

    /**
     * 记录函数结束日志
     * @param funcName
     */
    private static void logFunEnd(String funcName) {
        // Pairs with the "begin." info line that each public method writes on entry.
        normalLogger.info( funcName + ": end.");
    }
}
