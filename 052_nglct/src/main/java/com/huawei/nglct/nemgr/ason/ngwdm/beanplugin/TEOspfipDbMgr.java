/*
 * Stores and reads the single OSPF extension record (TEOspfipMOPO) kept for a network element. The
 * read and create methods look up the NE, choose the locking or lock-free DAO call from its
 * data-configuration status, and report problems by setting an error code in the caller's
 * TEErrInfoReturn instead of throwing. Update delegates to the shared updateMoToDB in the parent
 * class.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.beanplugin;

import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginLog;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.po.embeddednemgrmo.TEOspfipMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.List;

/**
 * Description     : OSPF扩展表数据库
 */
public class TEOspfipDbMgr extends TEAsonDbMgr {
    /**
     * 功能描述: 获取ospfip信息
     *
     * @return TEOspfipMOPO
     */
    public static TEOspfipMOPO getOspfIpMOFromDB(int neID,
            TEErrInfoReturn errRet) {
        // traceLog
        final String FUNC_NAME = "TETPIDDbMgr.getOspfIpMOFromDB";
        TEBeanPluginLog.logFuncBegin("TETPIDDbMgr.getOspfIpMOFromDB");
        // 输出参数
        TEOspfipMOPO moDevice = null;
        // A null errRet is swapped for a local holder, so errors recorded on it are then not seen
        // by the caller.
        if (null == errRet) {
            errRet = new TEErrInfoReturn();
        }
        // 操作数据库，返回结果
        TEDaoOperationResult dbResult = null;
        // 获取网元信息
        try {
            
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            // An unknown neID returns null with the NE-not-found code, which differs from the DAO
            // failure code used below.
            if (null == ne) {
                logNullNEError(neID);
                setOperFail(neID, errRet, 1090596385);
                TEBeanPluginLog.logFuncEnd("TETPIDDbMgr.getOspfIpMOFromDB");
                return moDevice;
            }
            // Locked or lock-free query, chosen by the NE's configuration status; the NE ID is
            // passed in a one-element array.
            if (ne.isDataCfgStausNeedLock()) {
                dbResult = TECommonDaoService.findAll(new int[]{neID}, TEOspfipMOPO.class);
            } else {
                dbResult = TECommonDaoService.findAll_NonLock(new int[]{neID}, TEOspfipMOPO.class);
            }
        } catch (Exception e) {
            // Exceptions are logged and turned into the generic failure code with a null return,
            // so null can mean either no record or an error; errRet tells them apart.
            logExceptionOnGet(neID, e);
            setOperFail(neID, errRet, 1092743443);
            TEBeanPluginLog.logFuncEnd("TETPIDDbMgr.getOspfIpMOFromDB");
            return moDevice;
        }
        if (null == dbResult) {
            logNullErrorOnGet(neID);
            setOperFail(neID, errRet, 1092743443);
            TEBeanPluginLog.logFuncEnd("TETPIDDbMgr.getOspfIpMOFromDB");
            return moDevice;
        }
        int retCode = dbResult.getResult();
        if (0 == retCode) {
            List<Object> data = dbResult.getData();
            if (null != data && !data.isEmpty()) {
                // Only the first row is returned and any further rows are ignored; an empty or
                // null data list gives null with no error set.
                moDevice = (TEOspfipMOPO) data.get(0);
            }
        } else {
            // A nonzero DAO result is logged and passed through unchanged as the error code.
            logRetCodeErrorOnGet(neID, retCode);
            setOperFail(neID, errRet, retCode);
        }
        TEBeanPluginLog.logFuncEnd("TETPIDDbMgr.getOspfIpMOFromDB");
        return moDevice;
    }

    /**
     * 功能描述: 创建OSPF扩展表信息
     *
     * @param ospfipMO
     * @param errRet
     */
    public static void createOspfIpMOToDB(int neID,
            TEOspfipMOPO ospfipMO, TEErrInfoReturn errRet) {
        final String FUNC_NAME = "TETPIDDbMgr.createOspfIpMOToDB";
        TEBeanPluginLog.logFuncBegin("TETPIDDbMgr.createOspfIpMOToDB");
        // A null ospfipMO returns immediately without recording any error.
        if (null == ospfipMO) {
            return;
        }
        // 输出参数
        if (null == errRet) {
            errRet = new TEErrInfoReturn();
        }
        // 操作数据库，返回结果
        TEDaoOperationResult dbResult = null;
        // 保存数据库
        try {
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            // The insert uses the same lock choice as the read.
            if (ne.isDataCfgStausNeedLock()) {
                dbResult = TECommonDaoService.create(new int[]{neID}, ospfipMO);
            } else {
                dbResult = TECommonDaoService.create_NonLock(new int[]{neID}, ospfipMO);
            }
        } catch (Exception e) {
            logExceptionErrorOnCreate(neID, e);
            setOperFail(neID, errRet, 1092743443);
            TEBeanPluginLog.logFuncEnd("TETPIDDbMgr.createOspfIpMOToDB");
            return;
        }
        if (null == dbResult) {
            logNullErrorOnCreate(neID);
            setOperFail(neID, errRet, 1092743443);
            TEBeanPluginLog.logFuncEnd("TETPIDDbMgr.createOspfIpMOToDB");
            return;
        }
        int retCode = dbResult.getResult();
        // Success is a zero result; anything else is copied into errRet.
        if (0 != retCode) {
            logRetCodeErrorOnCreate(neID, retCode);
            setOperFail(neID, errRet, retCode);
        }
        TEBeanPluginLog.logFuncEnd("TETPIDDbMgr.createOspfIpMOToDB");
    }

    /**
     * 功能描述: 修改OSPF扩展表信息
     *
     * @param ospfipMO
     * @param errRet
     */
    public static void updateOspfIpMOToDB(int neID,
            TEOspfipMOPO ospfipMO, TEErrInfoReturn errRet) {
        final String FUNC_NAME = "TETPIDDbMgr.updateOspfIpMOToDB";
        // Shares the parent's update logic, passing the trace name it logs under.
        updateMoToDB(neID, ospfipMO, errRet, "TETPIDDbMgr.updateOspfIpMOToDB");
    }
    
}
