/*
 * Reads, creates, updates and deletes the OSPF protocol records (TEAsonOspfProtocolMOPO) stored
 * for one network element. Each DAO method looks up the NE by ID and picks the locking or
 * lock-free DAO call from ne.isDataCfgStausNeedLock(). Failures are reported by writing a code
 * into the caller's TEErrInfoReturn through the inherited setOperFail, never by throwing.
 * delAllMoFromDB chains getMOFromDB and delMoFromDB to remove records one at a time. Update reuses
 * the parent's shared updateMoToDB.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.beanplugin;

import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginLog;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.po.embeddednemgrmo.TEAsonOspfProtocolMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.ArrayList;
import java.util.List;

/**
 * Description     : OSPF协议表数据库Mgr类
 */
public class TEOspfProtocolDbMgr extends TEAsonDbMgr {
    /**
     * 功能描述: 从数据库中查询，OSPF协议信息
     *
     * @param neID
     * @param errRet
     * @return List<TEAsonOspfProtocolMOPO> list
     */
    public static List<TEAsonOspfProtocolMOPO> getMOFromDB(int neID,
            TEErrInfoReturn errRet) {
        // traceLog
        final String FUNC_NAME = "TEOspfProtocolDbMgr.getOspfProtocolMOFromDB";
        // Every return path below is preceded by a matching logFuncEnd, so each begin entry in the
        // trace log gets an end entry.
        TEBeanPluginLog.logFuncBegin("TEOspfProtocolDbMgr.getOspfProtocolMOFromDB");
        // 输出参数
        List<TEAsonOspfProtocolMOPO> moList = new ArrayList<>();
        // A null errRet is replaced by a local holder so later setOperFail calls have a target;
        // any failure recorded there is then not visible to the caller.
        if (null == errRet) {
            errRet = new TEErrInfoReturn();
        }
        // 操作数据库，返回结果
        TEDaoOperationResult dbResult = null;
        // 获取网元信息
        try {
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            // An unknown neID ends the read with an empty list and an error code distinct from the
            // one used for DAO failures below.
            if (null == ne) {
                logNullNEError(neID);
                setOperFail(neID, errRet, 1090596385);
                TEBeanPluginLog.logFuncEnd("TEOspfProtocolDbMgr.getOspfProtocolMOFromDB");
                return moList;
            }
            // The NE's data-configuration status chooses the locked or lock-free DAO path; both
            // take the NE ID wrapped in a one-element array.
            if (ne.isDataCfgStausNeedLock()) {
                dbResult = TECommonDaoService.findAll(new int[]{neID}, TEAsonOspfProtocolMOPO.class);
            } else {
                dbResult = TECommonDaoService.findAll_NonLock(new int[]{neID}, TEAsonOspfProtocolMOPO.class);
            }
        } catch (Exception e) {
            // Any exception from the NE lookup or the query is logged and mapped to the generic
            // failure code, and the empty list is still returned, so callers must check errRet
            // rather than the list size.
            logExceptionOnGet(neID, e);
            setOperFail(neID, errRet, 1092743443);
            TEBeanPluginLog.logFuncEnd("TEOspfProtocolDbMgr.getOspfProtocolMOFromDB");
            return moList;
        }
        if (null == dbResult) {
            logNullErrorOnGet(neID);
            setOperFail(neID, errRet, 1092743443);
            TEBeanPluginLog.logFuncEnd("TEOspfProtocolDbMgr.getOspfProtocolMOFromDB");
            return moList;
        }
        // A result of 0 means success; any other value is logged and copied into errRet unchanged.
        int retCode = dbResult.getResult();
        if (0 == retCode) {
            List<Object> data = dbResult.getData();
            // Null or empty data yields an empty list with no error, and each element is cast to
            // TEAsonOspfProtocolMOPO, so the DAO must return only that type for this query.
            if (null != data && !data.isEmpty()) {
                for (Object obj : data) {
                    moList.add((TEAsonOspfProtocolMOPO) obj);
                }
            }
        } else {
            logRetCodeErrorOnGet(neID, retCode);
            setOperFail(neID, errRet, retCode);
        }
        TEBeanPluginLog.logFuncEnd("TEOspfProtocolDbMgr.getOspfProtocolMOFromDB");
        return moList;
    }

    /**
     * 功能描述: 保存OSPF协议信息到数据库
     *
     * @param mo
     * @param errRet
     */
    public static void createMOToDB(int neID,
            TEAsonOspfProtocolMOPO mo, TEErrInfoReturn errRet) {
        final String FUNC_NAME = "TEOspfProtocolDbMgr.createOspfProtocolMOToDB";
        TEBeanPluginLog.logFuncBegin("TEOspfProtocolDbMgr.createOspfProtocolMOToDB");
        // A null mo returns before errRet is touched, so the caller sees no error for it.
        if (null == mo) {
            return;
        }
        if (null == errRet) {
            errRet = new TEErrInfoReturn();
        }
        // 操作数据库，返回结果
        TEDaoOperationResult dbResult = null;
        // 保存数据库
        try {
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            // Same lock choice as the read path, applied to the insert.
            if (ne.isDataCfgStausNeedLock()) {
                dbResult = TECommonDaoService.create(new int[]{neID}, mo);
            } else {
                dbResult = TECommonDaoService.create_NonLock(new int[]{neID}, mo);

            }
        } catch (Exception e) {
            logExceptionErrorOnCreate(neID, e);
            setOperFail(neID, errRet, 1092743443);
            TEBeanPluginLog.logFuncEnd("TEOspfProtocolDbMgr.createOspfProtocolMOToDB");
            return;
        }
        if (null == dbResult) {
            logNullErrorOnCreate(neID);
            setOperFail(neID, errRet, 1092743443);
            TEBeanPluginLog.logFuncEnd("TEOspfProtocolDbMgr.createOspfProtocolMOToDB");
            return;
        }
        int retCode = dbResult.getResult();
        // A nonzero DAO result is passed through as the error code, so callers see the database's
        // own code rather than the generic one.
        if (0 != retCode) {
            logRetCodeErrorOnCreate(neID, retCode);
            setOperFail(neID, errRet, retCode);
        }
        TEBeanPluginLog.logFuncEnd("TEOspfProtocolDbMgr.createOspfProtocolMOToDB");
    }

    /**
     * 功能描述: 更新OSPF协议信息
     *
     * @param mo
     * @param errRet
     */
    public static void updateMOToDB(int neID,
            TEAsonOspfProtocolMOPO mo, TEErrInfoReturn errRet) {
        final String FUNC_NAME = "TEOspfProtocolDbMgr.updateOspfProtocolMOToDB";
        // Delegates to the parent's shared update routine, passing the trace name it logs under.
        updateMoToDB(neID, mo, errRet, "TEOspfProtocolDbMgr.updateOspfProtocolMOToDB");
    }

    public static void delAllMoFromDB(int neID, TEErrInfoReturn errRet) {
        final String FUNC_NAME = "TEOspfProtocolDbMgr.delAllMoFromDB";
        normalLogger.info("TEOspfProtocolDbMgr.delAllMoFromDB: begin.");
        // getMOFromDB records its errors in errRet, so reading the result afterwards tells whether
        // the query failed; after a failure the list is empty and the delete loop does nothing.
        List<TEAsonOspfProtocolMOPO> moList = getMOFromDB(neID, errRet);
        int retCode = errRet.getResult();
        if (0 != retCode) {
            logRetCodeErrorOnGet(neID, retCode);
            setOperFail(neID, errRet, retCode);
        }
        // Each record is deleted separately, and every failing delete calls setOperFail on the
        // same errRet; a failure does not stop the remaining deletes.
        for (TEAsonOspfProtocolMOPO mo : moList) {
            delMoFromDB(neID, mo, errRet);
        }
        logFuncEnd("TEOspfProtocolDbMgr.delAllMoFromDB: end.");
    }

    public static void delMoFromDB(int neID, TEAsonOspfProtocolMOPO mo, TEErrInfoReturn errRet) {
        final String FUNC_NAME = "TEOspfProtocolDbMgr.delMoFromDB";
        normalLogger.info("TEOspfProtocolDbMgr.delMoFromDB: begin.");

        TEDaoOperationResult dbResult = null;
        try {
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            if (ne.isDataCfgStausNeedLock()) {
                dbResult = TECommonDaoService.delete(new int[]{neID}, mo);
            } else {
                dbResult = TECommonDaoService.delete_NonLock(new int[]{neID}, mo);

            }
        } catch (Exception e) {
            // An exception during lookup or delete is logged and mapped to the generic failure
            // code, and the method returns without a DAO result.
            normalLogger.error("delete arp from db fail! neID->" + neID, e);
            setOperFail(neID, errRet, 1092743443);
            normalLogger.info("TEOspfProtocolDbMgr.delMoFromDB: end.");
            return;
        }

        // A null DAO result is treated as a failure with the generic code, the same as an
        // exception.
        if (null == dbResult) {
            logNullErrorOnDel(neID);
            setOperFail(neID, errRet, 1092743443);
            normalLogger.info("TEOspfProtocolDbMgr.delMoFromDB: end.");
            return;
        }

        int retCode = dbResult.getResult();
        if (0 != retCode) {
            logRetCodeErrorOnDel(neID, retCode);
            setOperFail(neID, errRet, retCode);
        }
        normalLogger.info("TEOspfProtocolDbMgr.delMoFromDB: end.");
    }
}
