/*
 * Static data-access helpers for the protection-group records of one network element, wrapping the
 * find, create, update and delete calls of TECommonDaoService. Each public method looks up the
 * element and picks the locking or non-locking DAO variant from isDataCfgStausNeedLock. Failures
 * are reported by setting a code on the caller's TEErrInfoReturn instead of throwing. The lookups
 * return an empty list or null on failure, so callers must read errRet to tell "none stored" from
 * "lookup failed". errRet is only ever set to error codes and never reset, so a code set earlier
 * stays visible.
 */
package com.huawei.nglct.nemgr.ngwdm.bps;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEBpsMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

/**
 * BPS数据库管理
 */
public final class TEBpsDBMgr {

    /**
     * One logger is shared by every static method.
     */
    private static final Logger normalLogger = TELogFactory.getNormalLogger();

    /**
     * The private constructor prevents instances; all access is static.
     */
    private TEBpsDBMgr() {

    }

    /**
     * 打印日志,创建异常
     * @param neID 网元ID
     * @param e 异常
     */
    private static void logExceptionErrorOnCreate(int neID, Exception e) {
        normalLogger.error("create  fail! neID->" + neID, e);
    }

    /**
     * 打印日志,查询删除或更新结果错误
     * @param neID 网元ID
     * @param retCode 操作结果
     */
    private static void logRetCodeError(int neID, int retCode) {
        String tipStr = String.format("delete  fail! neID:%d, retCode:%d", neID, retCode);
        normalLogger.error(tipStr);
    }

    /**
     * 从数据库查询网元的所有BPS
     *
     * @param neID 网元ID
     * @param errRet 错误信息
     * @return BPS列表
     */
    public static List<TEBpsMOPO> getAllBpsFromDB(int neID, TEErrInfoReturn errRet) {
        // The begin log here and the end log on every exit path pair up in the normal log.
        String FUNC_NAME = "TEBpsDBMgr.getBpsFromDB";
        normalLogger.info("TEBpsDBMgr.getBpsFromDB: begin.");

        List<TEBpsMOPO> bpsList = new ArrayList<TEBpsMOPO>();

        TEDaoOperationResult dbResult = null;
        try {
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            // Only this method checks for a missing element. The other methods call
            // isDataCfgStausNeedLock directly, so there a missing element throws a
            // NullPointerException, and their catch blocks turn it into the generic database code.
            if (null == ne) {
                logNullNEError(neID);
                errRet.setResult(1090596385);
                logFunEnd("TEBpsDBMgr.getBpsFromDB");
                return bpsList;
            }

            if (ne.isDataCfgStausNeedLock()) {
                dbResult = TECommonDaoService.findAll(new int[] {neID}, TEBpsMOPO.class);
            } else {
                dbResult = TECommonDaoService.findAll_NonLock(new int[] {neID}, TEBpsMOPO.class);
            }

        } catch (Exception e) {
            normalLogger.error("getBpsFromDB from db fail! neID->" + neID, e);
            // An exception and a null result set the same code, so the caller cannot tell them
            // apart.
            errRet.setResult(1092743443);
            logFunEnd("TEBpsDBMgr.getBpsFromDB");
            return bpsList;
        }

        if (null == dbResult) {
            normalLogger.error("getBpsFromDB from db fail! dbResult is null! neID->" + neID);
            errRet.setResult(1092743443);
            logFunEnd("TEBpsDBMgr.getBpsFromDB");
            return bpsList;
        }

        // Zero means success; a non-zero code is copied into errRet unchanged.
        int retCode = dbResult.getResult();
        if (0 == retCode) {
            List<Object> data = dbResult.getData();
            // No data counts as success, not an error, and errRet is left unchanged.
            if (null == data || data.isEmpty()) {
                // data为空，表示没有对应的对象，直接返回即可
                logFunEnd("TEBpsDBMgr.getBpsFromDB");
                return bpsList;
            }

            // This loop is outside the try, so an element that is not a TEBpsMOPO throws
            // ClassCastException to the caller.
            for(Object obj:data){
              	bpsList.add((TEBpsMOPO) obj);
            }
        } else {
            logRetCodeErrorOnGet(neID, retCode);
            errRet.setResult(retCode);
        }

        logFunEnd("TEBpsDBMgr.getBpsFromDB");
        return bpsList;
    }
    
    /**
     *
     * @param neID 网元ID
     * @param bps BPS对象
     * @param errRet 错误信息
     * @return void
     */
    public static void delBpsFromDB(int neID, TEBpsMOPO bps, TEErrInfoReturn errRet) {
        String FUNC_NAME = "TEBpsDBMgr.delBpsFromDB";
        normalLogger.info("TEBpsDBMgr.delBpsFromDB: begin.");

        TEDaoOperationResult dbResult = null;

        try {
            TENE ne = TENEListMgr.getInstance().getNE(neID);

            // A missing element fails here, is caught below, and sets the generic database code.
            if (ne.isDataCfgStausNeedLock()) {
                dbResult = TECommonDaoService.delete(new int[] {neID}, bps);
            } else {
                dbResult = TECommonDaoService.delete_NonLock(new int[] {neID}, bps);
            }

        } catch (Exception e) {
            normalLogger.error("delete bps from db fail! neID->" + neID, e);
            errRet.setResult(1092743443);
            logFunEnd("TEBpsDBMgr.delBpsFromDB");
            return;
        }

        if (null == dbResult) {
            logNullError(neID);

            errRet.setResult(1092743443);
            logFunEnd("TEBpsDBMgr.delBpsFromDB");
            return;
        }

        int retCode = dbResult.getResult();
        if (0 != retCode) {
            logRetCodeError(neID, retCode);
            errRet.setResult(retCode);
        }

        logFunEnd("TEBpsDBMgr.delBpsFromDB");
    }
    
    /**
     *
     * @param neID 网元ID
     * @param errRet 错误信息
     */
    public static void delAllStgfreqFromDB(int neID, TEErrInfoReturn errRet) {
        String FUNC_NAME = "TEBpsDBMgr.delAllStgfreqFromDB";
        normalLogger.info("TEBpsDBMgr.delAllStgfreqFromDB: begin.");

        // All records are read first; errRet may now hold the code of a failed read.
        List<TEBpsMOPO> bpsList = getAllBpsFromDB(neID, errRet);

        // A non-zero code is only logged and stored again. The loop still runs over the returned
        // list, which is empty after a failed read.
        int retCode = errRet.getResult();
        if (0 != retCode) {
            logRetCodeError(neID, retCode);
            errRet.setResult(retCode);
        }

        // Each delete shares errRet, so a later failure overwrites an earlier code, while a later
        // success leaves it as it is.
        for(TEBpsMOPO bps:bpsList) {
            delBpsFromDB(neID, bps, errRet);
        }
        logFunEnd("TEBpsDBMgr.delAllStgfreqFromDB");
    }
   

    /**
     *
     * @param neID 网元ID
     * @param bps BPS对象
     * @param errRet 错误信息
     * @return void
     */
    public static void createBpsToDB(int neID, TEBpsMOPO bps, TEErrInfoReturn errRet) {
        String FUNCNAME = "TEBpsDBMgr.createBpsToDB";
        normalLogger.info("TEBpsDBMgr.createBpsToDB: begin.");

        TEDaoOperationResult dbResult = null;
        try {
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            // A missing element throws here and is reported through logExceptionErrorOnCreate.
            if (ne.isDataCfgStausNeedLock()) {
                dbResult = TECommonDaoService.create(new int[] {neID}, bps);
            } else {
                dbResult = TECommonDaoService.create_NonLock(new int[] {neID}, bps);
            }
        } catch (Exception e) {
            logExceptionErrorOnCreate(neID, e);
            errRet.setResult(1092743443);
            logFunEnd("TEBpsDBMgr.createBpsToDB");
            return;
        }

        if (null == dbResult) {
            logNullError(neID);
            errRet.setResult(1092743443);
            logFunEnd("TEBpsDBMgr.createBpsToDB");
            return;
        }

        int retCode = dbResult.getResult();
        if (0 != retCode) {
            logRetCodeError(neID, retCode);
            errRet.setResult(retCode);
        }

        logFunEnd("TEBpsDBMgr.createBpsToDB");
    }
     

    /**
     * 打印日志,ne对象为空
     */
    private static void logNullNEError(int neID) {
        normalLogger.error("ne is null! neID->" + neID);
    }

    /**
     *
     * @param neID 网元ID
     * @param mo 实体对象
     * @param errRet 错误信息
     * @return void
     */
    public static void updateBpsToDB(int neID, TEBpsMOPO mo, TEErrInfoReturn errRet) {
        TEDaoOperationResult dbResult = null;

        try {
            TENE ne = TENEListMgr.getInstance().getNE(neID);

            // Unlike the other operations, this method writes no begin, end or result-code logs; a
            // non-zero result only reaches errRet.
            if (ne.isDataCfgStausNeedLock()) {
                dbResult = TECommonDaoService.update(new int[] {neID}, mo);
            } else {
                dbResult = TECommonDaoService.update_NonLock(new int[] {neID}, mo);
            }
        } catch (Exception e) {
            String tipStr = "updateBpsToDB fail! ";
            normalLogger.error(tipStr, e);
            errRet.setResult(1092743443);
            return;
        }

        if (null == dbResult) {
            logNullError(neID);
            errRet.setResult(1092743443);
            return;
        }

        int retCode = dbResult.getResult();

        if (0 != retCode) {
            errRet.setResult(retCode);
        }
    }

    /**
     * 打印日志,操作结果错误
     * @param neID 网元ID
     * @param retCode 操作结果
     */
    private static void logRetCodeErrorOnGet(int neID, int retCode) {
        String tipStr = String.format("get clock to db device fail! neID:%d, retCode:%d", neID, retCode);
        normalLogger.error(tipStr);
    }
       
    
    /**
     *
     * @param neID 网元ID
     * @param id BPS保护组ID
     * @param errRet 错误信息
     * @return 单个实体对象
     */
    public static TEBpsMOPO getBpsByID(int neID, String id, TEErrInfoReturn errRet) {
        // The record is matched on the Pgid column equal to the given id text.
        List<TEDaoNameValuePair> criteria = new ArrayList<TEDaoNameValuePair>();
        TEDaoNameValuePair aPair = new TEDaoNameValuePair("Pgid", id);
        criteria.add(aPair);

        TEBpsMOPO mopo = null;
        TEDaoOperationResult dbResult = null;
        try {
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            if (ne.isDataCfgStausNeedLock()) {
                dbResult = TECommonDaoService.findByID(new int[] {neID}, TEBpsMOPO.class, criteria);
            } else {
                dbResult = TECommonDaoService.findByID_NonLock(new int[] {neID}, TEBpsMOPO.class, criteria);
            }
           
            // This method never sets errRet; a null result, an exception and a missing record all
            // return null alike.
            if (null == dbResult) {
                String tipStr = "Get TEBpsMOPO fail! The dbResult is null!! ";
                tipStr += String.format("[neID:%d]", neID);
                normalLogger.error(tipStr);
                return mopo;
            }
        } catch (Exception e) {
            String tipStr = "Get TEBpsMOPO fail! DB oper error! ";
            tipStr += String.format("[neID:%d]", neID);
            normalLogger.error(tipStr, e);
            return mopo;
        }

        // A non-zero result also returns null. When several records match, the first one in the
        // returned data is taken.
        if (0 == dbResult.getResult()) {
            if (dbResult.getData().size() > 0) {
                mopo = (TEBpsMOPO) ((List<Object>) dbResult.getData()).get(0);
            }
        }

        return mopo;
    }
    
    /**
     * 打印日志,数据库操作结果为空
     * @param neID 网元ID
     */
    private static void logNullError(int neID) {
        // Called on the null-result paths of delete, create and update alike.
        normalLogger.error("delete clock to db device fail! neID->" + neID);
    }

    /**
     * 打印函数结束日志
     * @param funcName 函数名
     */
    private static void logFunEnd(String funcName) {
        // Appends ": end." to the given name for the closing log line.
        normalLogger.info(funcName + ": end.");
    }

}
