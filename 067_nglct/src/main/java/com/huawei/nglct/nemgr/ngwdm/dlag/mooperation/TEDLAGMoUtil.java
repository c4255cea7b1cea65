/*
 * Gathers the steps that the DLAG add, delete, modify and query handlers share. It decides from a
 * command's error code whether the local store may change, turns input or output rows into
 * TEWebLCTDlagMOPO records, and reads, creates, updates and deletes those records per network
 * element through one shared TEMODBMgr. The handlers call checkOutputSuccess first and only then
 * the parse and store helpers. getNEDLAGToDB runs a full device query through the business-process
 * pipeline, with createQueryDLAGInputData building its request.
 */
package com.huawei.nglct.nemgr.ngwdm.dlag.mooperation;

import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgNEInfo;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginUtil;
import com.huawei.nglct.explorer.beanplugin.TEMODBMgr;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEWebLCTDlagMOPO;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.util.errinfo.TECommonResult;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.nglct.wnemgrprocess.TEWNEMgrBussinessProcess;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

/**
 * adddlag、deletedlag、modifydlag、querydlag其他性能接口重复代码列总类
 */
public class TEDLAGMoUtil {
    /**
     * Used for the main port, slave port and system priorities of records built from add input,
     * because those input rows carry no priority values.
     */
    private static final int DEFAULT_PRI = 32768;
    private static final Logger E2ELOGGER = TELogFactory.getE2ELogger();
    /**
     * One manager shared by every static helper here; each store call goes through it and is keyed
     * by neID.
     */
    private static final TEMODBMgr<TEWebLCTDlagMOPO> dlagMOMgr = new TEMODBMgr<>();

    /**
     * Private, so the class is reached only through its static helpers.
     */
    private TEDLAGMoUtil() {
    }

    /**
     * 输出执行是否成功，是否保留到DB
     *
     * @param neID NEID
     * @param inputData 命令输入数据
     * @param outputData 命令输出数据
     * @param errorMsg 失败时的提示消息,可以为空
     * @return 是否继续保留至数据库
     */
    public static boolean checkOutputSuccess(int neID, Datainterface inputData, Datainterface outputData, String errorMsg) {
        // With no output or no error message there is no outcome to judge, so nothing may be
        // saved.
        if (null == outputData || null == outputData.getErrorMessage()) {
            return false;
        }
        String errorCode = outputData.getErrorMessage().getErrorcode();
        // dlagID only feeds the log message and stays 0 when the first input row has no dlagID
        // parameter; the first input row itself must exist.
        int dlagID = 0;
        if (inputData.getBussinessParams().getRowParams(0).getParam("dlagID") != null) {
            dlagID = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).
                getParam("dlagID").getValue());
        }
        // Code 0 (full success) and code 1 (which the modify handler reads as partial success with
        // per-row errors) both return true. Any other code, e.g. "5", logs a line such as "perform
        // AddDLAG is fail and not save data to DB! [neID:3, dlagID:7]" and returns false.
        if (!errorCode.equals(String.valueOf(0))) {
            if (!errorCode.equals(String.valueOf(1))) {
                String tipStr = "perform " + errorMsg + " is fail and not save data to DB! ";
                tipStr = tipStr + String.format("[neID:%d, dlagID:%d]", neID, dlagID);
                E2ELOGGER.info(tipStr);
                return false;
            }
        }
        return true;
    }

    /**
     * 将输入行参数解析为MO
     *
     * @param rowparam 输入行参数
     * @return TEWebLCTDlagMOPO数据
     */
    public static TEWebLCTDlagMOPO parseDLAGMOPOFromInputRow(RowParams rowparam) {
        // Returns null when the row carries errors. Otherwise every named parameter is read, and
        // the numeric ones must parse as int or Integer.parseInt throws NumberFormatException.
        TEWebLCTDlagMOPO mopo = null;
        if (rowparam.getRowErrorsCount() == 0) {
            mopo = new TEWebLCTDlagMOPO();
            int dlagID = Integer.parseInt(rowparam.getParam("dlagID").getValue());
            String dlagName = rowparam.getParam("aggregationName").getValue();
            int rvtMode = Integer.parseInt(rowparam.getParam("revertiveMode").getValue());
            int mainSlot = Integer.parseInt(rowparam.getParam("mainBoard").getValue());
            int mainPort = Integer.parseInt(rowparam.getParam("mainPort").getValue());
            int slaveSlot = Integer.parseInt(rowparam.getParam("slaveBoard").getValue());
            int slavePort = Integer.parseInt(rowparam.getParam("slavePort").getValue());
            mopo.setDlagid(dlagID);
            mopo.setDlagname(dlagName);
            mopo.setMastboard(mainSlot);
            mopo.setMastport(mainPort);
            mopo.setSlvboard(slaveSlot);
            mopo.setSlvport(slavePort);
            mopo.setRvtmode(rvtMode);
            // Input rows have no priorities, so all three take DEFAULT_PRI.
            mopo.setMastportpri(DEFAULT_PRI);
            mopo.setSlaveportpri(DEFAULT_PRI);
            mopo.setSyspri(DEFAULT_PRI);
        }
        return mopo;
    }

    /**
     * 将输出行参数解析为MO
     *
     * @param rowparam 输出行参数
     * @return TEWebLCTDlagMOPO数据
     */
    public static TEWebLCTDlagMOPO parseDLAGMOPOFromOutputRow(RowParams rowparam) {
        // Follows the same null-on-error rule as the input parser but reads the output field names
        // (mainBoardSlot, mainPortID and so on), and keeps the three priorities the device
        // reported instead of defaulting them.
        TEWebLCTDlagMOPO mopo = null;
        if (rowparam.getRowErrorsCount() == 0) {
            mopo = new TEWebLCTDlagMOPO();
            int dlagID = Integer.parseInt(rowparam.getParam("dlagID").getValue());
            String dlagName = rowparam.getParam("aggregationName").getValue();
            int rvtMode = Integer.parseInt(rowparam.getParam("revertiveMode").getValue());
            int mainSlot = Integer.parseInt(rowparam.getParam("mainBoardSlot").getValue());
            int mainPort = Integer.parseInt(rowparam.getParam("mainPortID").getValue());
            int slaveSlot = Integer.parseInt(rowparam.getParam("slaveBoardSlot").getValue());
            int slavePort = Integer.parseInt(rowparam.getParam("slavePortID").getValue());
            int mainPortPriority = Integer.parseInt(rowparam.getParam("mainPortPriority").getValue());
            int slavePortPriority = Integer.parseInt(rowparam.getParam("slavePortPriority").getValue());
            int sysPriority = Integer.parseInt(rowparam.getParam("sysPriority").getValue());
            mopo.setDlagid(dlagID);
            mopo.setDlagname(dlagName);
            mopo.setSlvboard(slaveSlot);
            mopo.setSlvport(slavePort);
            mopo.setMastboard(mainSlot);
            mopo.setMastport(mainPort);
            mopo.setRvtmode(rvtMode);
            mopo.setMastportpri(mainPortPriority);
            mopo.setSlaveportpri(slavePortPriority);
            mopo.setSyspri(sysPriority);
        }
        return mopo;
    }

    /**
     * 根据dlagID从数据库查询TEWebLCTDlagMOPO数据
     *
     * @param neID NEID
     * @param dlagID dlag数据主键
     * @return TEWebLCTDlagMOPO数据
     */
    public static TECommonResult<List<TEWebLCTDlagMOPO>> queryDLAGMOPOFromDB(int neID, int dlagID) {
        // Filters on the Dlagid column with the ID as text, so the returned list holds the
        // matching records and may be empty.
        List<TEDaoNameValuePair> criteria = new ArrayList<>();
        criteria.add(new TEDaoNameValuePair("Dlagid", String.valueOf(dlagID)));
        TECommonResult<List<TEWebLCTDlagMOPO>> result = dlagMOMgr.getMOFromDB(neID, TEWebLCTDlagMOPO.class, criteria);
        return result;
    }

    /**
     * 根据neID从数据库查询所有TEWebLCTDlagMOPO数据
     *
     * @param neID NEID
     * @return TECommonResult结果
     */
    public static TECommonResult<List<TEWebLCTDlagMOPO>> queryDLAGMOPOFromDB(int neID) {
        // No criteria are passed, so every DLAG record stored for neID is returned.
        return dlagMOMgr.getMOFromDB(neID, TEWebLCTDlagMOPO.class);
    }

    /**
     * 根据neID删除数据库中所有TEWebLCTDlagMOPO数据
     *
     * @param neID NEID
     * @return TEErrInfoReturn结果
     */
    public static TEErrInfoReturn clearDLAGMOPOTODB(int neID) {
        // Reads all records for the element, then deletes them one at a time; the first delete
        // that fails stops the loop, its error is returned, and the remaining records stay stored.
        TECommonResult<List<TEWebLCTDlagMOPO>> resultList = dlagMOMgr.getMOFromDB(neID, TEWebLCTDlagMOPO.class);
        TEErrInfoReturn errResult = null;
        // A failed read is passed back unchanged and nothing is deleted.
        if (resultList.getErrInfoRet().getResult() != 0) {
            errResult = resultList.getErrInfoRet();
        } else if (resultList.getReturnObject() != null && !resultList.getReturnObject().isEmpty()){
            int len = resultList.getReturnObject().size();
            for (int i = 0 ; i < len; i++) {
                TEErrInfoReturn errTmp = dlagMOMgr.delMOFromDB(neID, resultList.getReturnObject().get(i));
                if (errTmp.getResult() != 0) {
                    errResult = errTmp;
                    break;
                }
            }
        }
        // errResult is still null only when the read succeeded and either nothing was stored or
        // every delete succeeded; both cases are reported as result 0.
        if (errResult == null) {
            errResult = new TEErrInfoReturn();
            errResult.setResult(0);
        }
        return errResult;
    }

    /**
     * 将TEWebLCTDlagMOPO数据存入数据库
     *
     * @param neID NEID
     * @param mopo TEWebLCTDlagMOPO数据
     * @return TEErrInfoReturn结果
     */
    public static TEErrInfoReturn createDLAGMOPOTODB(int neID, TEWebLCTDlagMOPO mopo) {
        return dlagMOMgr.createMOToDB(neID, mopo);
    }

    /**
     * 更新TEWebLCTDlagMOPO数据到数据库
     *
     * @param neID NEID
     * @param mopo TEWebLCTDlagMOPO数据
     * @return TEErrInfoReturn结果
     */
    public static TEErrInfoReturn updateDLAGMOPOTODB(int neID, TEWebLCTDlagMOPO mopo) {
        return dlagMOMgr.updateMOToDB(neID, mopo);
    }

    /**
     * 删除TEWebLCTDlagMOPO数据到数据库
     *
     * @param neID NEID
     * @param mopo TEWebLCTDlagMOPO数据
     * @return TEErrInfoReturn结果
     */
    public static TEErrInfoReturn deleteDLAGMOPO(int neID, TEWebLCTDlagMOPO mopo) {
        return dlagMOMgr.delMOFromDB(neID, mopo);
    }

    /**
     * 同步DLAG 主MO
     *
     * @param pPara 查询输入条件数据
     * @param uploadFlag 是否是上传
     * @return 操作结果码
     */
    public static int getNEDLAGToDB(TEDataCfgNEInfo pPara, boolean uploadFlag) {
        // The Upload or Sync label only prefixes the connection-failure log.
        String firstFlag = uploadFlag ? "Upload" : "Sync";
        int neID = pPara.getNeID();
        // A non-zero connection code is logged and returned to the caller unchanged.
        int retCode = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neID);
        if (0 != retCode) {
            logError(neID, retCode, firstFlag + " DLAG fail!");
            return retCode;
        }
        // A null SubFunc is logged but reported as 0, so the caller sees no failure.
        SubFunc subFunc = TEBeanPluginUtil.createSubFunc(neID, 2143025);
        if (null == subFunc) {
            logError(neID, retCode, "subfunc is null");
            return 0;
        }
        // The request carries neid, report "notReport", dlagID "0" and isLogFlag "0"; memeryData
        // starts empty and is handed to the pipeline with it.
        Datainterface inputData = TEDLAGMoUtil.createQueryDLAGInputData(neID);
        Datainterface memeryData = new Datainterface();
        Datainterface allData = null;
        int errorCode = 0;
        try {
            // An exception is logged and leaves allData null, so the method returns 0; otherwise
            // the error code text of the returned data is parsed to int and returned.
            allData = TEWNEMgrBussinessProcess.performWNEMgrBussinessProcess(neID, subFunc, inputData,
                memeryData, null, null, 1);
        } catch (Exception e) {
            logError(neID, retCode, "performWNEMgrBussinessProcess fail!");
        }
        if (allData != null) {
            errorCode = Integer.parseInt(allData.getErrorMessage().getErrorcode());
        }
        return errorCode;
    }

    /**
     * Appends neID and retCode to the message, e.g. "subfunc is null[neID:3, retCode:0]", and logs
     * it at error level on the E2E logger.
     */
    private static void logError(int neID, int retCode, String errorInfo) {
        String tipStr = errorInfo;
        tipStr = tipStr + String.format("[neID:%d, retCode:%d]", neID, retCode);
        E2ELOGGER.error(tipStr);
    }

    /**
     * 创建DLAG查询输入数据
     * @param neID NEid
     * @return 输入数据
     */
    protected static Datainterface createQueryDLAGInputData(int neID) {
        // Builds a request with one business-params object holding a single row of four string
        // parameters.
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        RowParams rowparams = new RowParams();
        inputData.setBussinessParams(bussiness);
        bussiness.addRowParams(rowparams);
        Param param = new Param("neid", String.valueOf(neID));
        rowparams.addParam(param);
        param = new Param("report", "notReport");
        rowparams.addParam(param);
        param = new Param("dlagID", "0");
        rowparams.addParam(param);
        param = new Param("isLogFlag", "0");
        rowparams.addParam(param);
        return inputData;
    }
}
