/*
 * Creates SNCP protection groups on one network element from a single request row, where each
 * group pairs a working and a protection cross-connection under one protection group ID. For each
 * path index, performBussinessProcess may first create two reverse-direction plain
 * cross-connections, then doCreateSNCP allocates a group ID, sends the protect-pair commands and
 * saves both connections, and doSetSNCPAttr sends attribute commands and updates the stored
 * records. Failures build up in instance fields (errorList, sncpFailed, errorCodeForLog keyed by
 * sncpCountForLog), which parseOutput and writeLog read after the loop. Fields are not reset
 * between calls, and pgID, workXCID and pctXCID carry values from one method to the next within a
 * single iteration.
 */
package com.huawei.nglct.nemgr.otn.service.exc.impl;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ngwdm.exc.TEWDMEXCUtil;
import com.huawei.nglct.nemgr.otn.service.TEOtnServiceCenter;
import com.huawei.nglct.nemgr.otn.service.exc.fservice.model.TEWDMEXC;
import com.huawei.nglct.nemgr.otn.service.exc.impl.mo.TEExcIDMgr;
import com.huawei.nglct.nemgr.otn.service.exc.impl.mo.TEOTNExcMo;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds all per-request state in fields, so the helper methods talk to each other through these
 * fields rather than through parameters and return values.
 */
public class TESncpCreateMgr extends TENEExplorerBean {

    /**
     * Passed to the create-event publisher, which runs only when at least one group was saved.
     */
    private final Logger logger = LoggerFactory.getLogger(TESncpCreateMgr.class);

    /**
     * Compared against Operation.getCmdid() in filteAttrCmdFault to decide which attribute names
     * to drop after a fault.
     */
    private static final int NSCMD_OPS_SET_WXCPS_REVPARA = 29872;

    private static final int NSCMD_OPS_SET_WXCPS_SDFLAG = 29874;

    private static final int NSCMD_CFG_SET_SNCPS_DELAYTIME = 29930;

    /**
     * Group IDs whose SNCP pair was saved to the database; if this list is non-empty after the
     * loop, one create event is published for all of them.
     */
    protected List<Integer> succPGIDs = new ArrayList<Integer>();

    /**
     * Timeout passed to every sendCommand call in this class.
     */
    protected static final int TIME_OUT = 30;

    /**
     * Counts paths whose SNCP pair was created and saved; parseOutput only checks whether it is
     * zero to choose between error message 2 and message 1.
     */
    protected int createSncpBaseSuccessCount = 0;

    /**
     * Used as the XC mode of every template; together with SNC_S it is also a protection type
     * value that adds the TCM level command.
     */
    protected static final int SNC_N = 3;

    protected static final int SNC_S = 4;

    /**
     * A value of 1 sends commands to the element and saves the records as active; any other value
     * only saves them as inactive.
     */
    protected int activeOper = 1;

    /**
     * Looked up once per request; addRowErrors and collectErrors read its name for each error row.
     */
    protected TENE neObj;

    /**
     * Set by getAvailSncpPGID for each path, where -1 means allocation failed; every command for
     * that path uses it, and doSaveSncp frees it if the save fails.
     */
    protected int pgID = -1;

    /**
     * Read back from the saved working object in doCreateSNCP so doSetSNCPAttr can update the same
     * record.
     */
    protected int workXCID = -1;

    /**
     * Protection counterpart of workXCID, filled and read the same way.
     */
    protected int pctXCID = -1;

    // 前台传入的工作通道源端子列表
    protected List<Integer> workSrcPathList = new ArrayList<Integer>();

    // 前台传入的保护通道源端子列表
    protected List<Integer> protecSrcPathList = new ArrayList<Integer>();

    // 前台传入的工作通道宿端子列表
    protected List<Integer> workSnkPathList = new ArrayList<Integer>();

    // 子网连接的公共属性
    protected TEWDMEXC xcBase;

    /**
     * Slots and ports are shared by every path in the request; only the path IDs change with the
     * index.
     */
    protected int workSourceSlot = -1;

    protected int workSourcePort = -1;

    protected int workSinkSlot = -1;

    protected int workSinkPort = -1;

    protected int pctSourceSlot = -1;

    protected int pctSourcePort = -1;

    /**
     * Derived from the working source slot alone and used for every connection created in the
     * request.
     */
    protected int subrackID = -1;

    /**
     * Maps a path index to the code that writeLog reports; a missing entry is logged as a failure
     * with a default code, and zero is logged as success.
     */
    protected Map<Integer, Integer> errorCodeForLog = new HashMap<Integer, Integer>();

    /**
     * Goes up once per loop iteration, so during the loop it equals the current path index used as
     * the key in errorCodeForLog.
     */
    protected int sncpCountForLog = 0;

    /**
     * Each entry becomes one output row in parseOutput.
     */
    protected List<RowErrors> errorList = new ArrayList<RowErrors>();

    /**
     * Attribute names that doModifySncp writes to the working record; they are filled as commands
     * are added and removed again in filteAttrCmdFault when a command faults.
     */
    protected List<String> workAttrSetConditions = new ArrayList<String>();

    /**
     * Same as workAttrSetConditions, but for the protection record.
     */
    protected List<String> pctAttrSetConditions = new ArrayList<String>();

    /**
     * Cleared when the switch-type command faults, which makes doSetSNCPAttr save switch mode 0.
     * Nothing here sets it back to true within a request.
     */
    protected boolean qxCmdSWMIsSuccess = true;

    // Set when a path or group was not created, even if no row error was collected for it.
    protected boolean sncpFailed = false;

    /**
     * Reads only the first row of the input and rejects the request if the three path lists differ
     * in length. For example, lists of sizes 2, 2 and 1 return error 1204 before anything is sent.
     * A failure on one path does not stop the later paths; it only sets sncpFailed.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress) {
        this.neid = neid;
        this.inputData = inputData;
        this.subfunc = subFunc;
        neObj = TENEListMgr.getInstance().getNE(neid);

        RowParams rp = inputData.getBussinessParams().getRowParams()[0];
        activeOper = Integer.parseInt(rp.getParam("activeOper").getValue());
        parseInputForPathNum(rp);
        // Both comparisons use the working sink list as the reference, so all three lists must
        // have the same size.
        if (workSrcPathList.size() != workSnkPathList.size() || protecSrcPathList.size() != workSnkPathList.size()) {
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1204));
            return outputData;
        }

        convertXcBase(rp);
        convertPortBaseAttr(rp);

        // 根据槽位获取子架ID
        subrackID = TEBoardUtil.getSubrackIDFromSlot(neid, workSourceSlot);
        boolean canContinue = true;
        int len = workSrcPathList.size();
        // Each index n builds one SNCP from the n-th entry of each path list.
        for (int n = 0; n < len; n++) {
            canContinue = true;
            // 如果是双向，需要在创建两条子网连接
            if (String.valueOf(0).equals(rp.getParam("direction").getValue())) {
                canContinue = doCreateOtherDirectionNormalEXC(n);
            }

            if (canContinue) {
                // 创建SNCP
                canContinue = doCreateSNCP(n);

                // SNCP创建成功后设置属性
                if (canContinue) {
                    createSncpBaseSuccessCount++;
                    // Attributes are set only after a successful create, because doSetSNCPAttr
                    // relies on pgID, workXCID and pctXCID from this iteration.
                    doSetSNCPAttr(rp);
                }
            }
            if (!canContinue) {
                sncpFailed = true;
            }
            sncpCountForLog++;
        }

        // Runs after the loop, so the response reflects every path at once.
        parseOutput();

        if (!succPGIDs.isEmpty()) {
        	// 发布创建SNCP事件
			TEExcMgrUtil.doSendAfterCreateEventWithExc(neid, succPGIDs, logger, null);
		}

        if (isNeedOperationlog()) {
            int cmdID = 0;
            // Only subfunction 2105820 maps to log command 2105989; every other subfunction logs
            // with command 0.
            if (subFunc.getCode() == 2105820) {
                cmdID = 2105989;
            }
            writeLog(neid, cmdID, user, ipAddress, rp);
        }

        return this.outputData;
    }

    /**
     * Writes one operation-log entry per path index, with the result taken from errorCodeForLog.
     * For example, with two paths and only {0: 0} recorded, path 0 logs result 0 and path 1 logs
     * code 1090646019 with result 2. Any exception is caught and logged, so a logging failure
     * never changes the returned output.
     */
    protected void writeLog(int neid, int cmdID, String user, String ipAddress, RowParams rp) {
        try {
            int userID = 0;
            try {
                // A user value that is not numeric is logged with user ID 0.
                userID = Integer.parseInt(user);
            } catch (Exception e) {
                userID = 0;
            }
            // This local variable hides the field; if the element is not found, its numeric ID is
            // used as the log object.
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            String operObject = "";
            if (null == neObj) {
                operObject = String.valueOf(neid);
            } else {
                operObject = neObj.getNEName();
            }

            // 创建所有SNCP的log
            int len = workSrcPathList.size();
            for (int n = 0; n < len; n++) {
                TELogInfo log = new TELogInfo();
                Integer errorCode = errorCodeForLog.get(n);
                if (errorCode == null) {
                    errorCode = 1090646019;
                }
                if (errorCode.intValue() == 0) {
                    log.setResult(0);
                } else {
                    log.setResult(2);
                }
                log.setErrCode(errorCode);
                log.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                log.setCmdID(cmdID);
                log.setLocation(ipAddress);
                log.setUserID(userID);
                log.setUserName(TESysManagerBean.getInstance().getSysUser());
                log.setOperateName(TEExcMgrUtil.getCmdNameForLog(neid, cmdID));
                log.setOperateObject(operObject);
                log.setOperateDesc(TEExcMgrUtil.getSncpDetailForLog(neid, rp, n));
                TELogMgr.writeLog(log);
            }

        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }
    }

    /**
     * Returns success message 0 only when no row error was collected and no path failed. For
     * example, with three paths, one of which failed with a collected error, the success count is
     * 2, so message 1 is returned with one error row.
     */
    protected void parseOutput() {
        if (errorList.isEmpty() && !sncpFailed) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        } else {
            // If any error was collected or any path was not created, message 2 means no SNCP was
            // created and message 1 means some were. Each collected error becomes its own row.
            if (createSncpBaseSuccessCount == 0) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
            } else {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1));
            }

            BussinessParams bp = new BussinessParams();
            for (RowErrors re : errorList) {
                RowParams rp = new RowParams();
                rp.addRowErrors(re);
                bp.addRowParams(rp);
            }

            outputData.setBussinessParams(bp);
        }
    }

    /**
     * Replaces the three path lists with the converted request values; performBussinessProcess
     * checks their lengths right after this call.
     */
    protected void parseInputForPathNum(RowParams rp) {
        workSrcPathList = TEExcMgrUtil.getInstance().convertPathData(rp.getParam("workSourcePath").getValue());
        workSnkPathList = TEExcMgrUtil.getInstance().convertPathData(rp.getParam("workSinkPath").getValue());
        protecSrcPathList = TEExcMgrUtil.getInstance().convertPathData(rp.getParam("pctSourcePath").getValue());
    }

    /**
     * Each of these parameters must be present and numeric, or the parse throws and the request
     * stops before any command is sent.
     */
    protected void convertPortBaseAttr(RowParams rp) {
        workSourceSlot = Integer.parseInt(rp.getParam("workSourceSlot").getValue());
        workSourcePort = Integer.parseInt(rp.getParam("workSourcePort").getValue());
        workSinkSlot = Integer.parseInt(rp.getParam("workSinkSlot").getValue());
        workSinkPort = Integer.parseInt(rp.getParam("workSinkPort").getValue());
        pctSourceSlot = Integer.parseInt(rp.getParam("pctSourceSlot").getValue());
        pctSourcePort = Integer.parseInt(rp.getParam("pctSourcePort").getValue());
    }

    /**
     * Builds the template that every connection in the request is cloned from. The hitless value
     * is applied only when it is "0" or "1", so other values keep the template default. When
     * "oduflexsevtype" is missing, service type 0 and rate "0" are used.
     */
    protected void convertXcBase(RowParams rp) {
        xcBase = new TEWDMEXC(Integer.valueOf(neid));
        xcBase.setXCMode(SNC_N);
        xcBase.setActiveState(activeOper);
        xcBase.setIsOsnExc(0);
        xcBase.setXCLevel(Integer.parseInt(rp.getParam("sevType").getValue()));
        xcBase.setPGType(Integer.parseInt(rp.getParam("pctType").getValue()));
        xcBase.setOtnlevel(Integer.parseInt(rp.getParam("OTNLevel").getValue()));
        xcBase.setRetMode(Integer.parseInt(rp.getParam("revertiveMode").getValue()));
        xcBase.setWTRTime(Integer.parseInt(rp.getParam("WTRTime").getValue()));
        xcBase.setSDFlag(Integer.parseInt(rp.getParam("SDTriggerFlag").getValue()));
        xcBase.setSwitchMode(Integer.parseInt(rp.getParam("switchingMode").getValue()));
        if ("0".equals(rp.getParam("hitless").getValue())
                || "1".equals(rp.getParam("hitless").getValue())) {
            xcBase.setHitless(Integer.parseInt(rp.getParam("hitless").getValue()));
        }
        xcBase.setTimeSlots(Integer.parseInt(rp.getParam("oduflexslot").getValue()));
        if (rp.getParam("oduflexsevtype") != null) {
            xcBase.setSvcType(Integer.parseInt(rp.getParam("oduflexsevtype").getValue()));
            xcBase.setSvcRate(rp.getParam("oduflexsevrate").getValue());
        } else {
            xcBase.setSvcType(0);
            xcBase.setSvcRate("0");
        }
    }

    // 主、支路信息创建
    protected boolean doCreateSNCP(int pathIndex) {
        TEWDMEXC xcWork = (TEWDMEXC) xcBase.clone();
        // 工作通道的信息设置
        xcWork.setSubrackID(subrackID);
        xcWork.setXCType(2);
        xcWork.setSrcSlotID(workSourceSlot);
        xcWork.setSrcPortID(workSourcePort);
        xcWork.setSrcPathID(workSrcPathList.get(pathIndex));
        xcWork.setSnkSlotID(workSinkSlot);
        xcWork.setSnkPortID(workSinkPort);
        xcWork.setSnkPathID(workSnkPathList.get(pathIndex));

        // 保护通道的信息设置
        TEWDMEXC xcPct = (TEWDMEXC) xcWork.clone();
        xcPct.setXCType(1);
        xcPct.setSrcSlotID(pctSourceSlot);
        xcPct.setSrcPortID(pctSourcePort);
        // The protection source path is taken from the same index as the working paths, which is
        // why the list lengths must match.
        xcPct.setSrcPathID(protecSrcPathList.get(pathIndex));

        boolean canContinue = true;
        // 获取一个可用的PGID
        getAvailSncpPGID();
        xcWork.setPGID(pgID);
        xcPct.setPGID(pgID);

        // pgid为-1，说明获取PGID失败
        if (pgID == -1) {
            canContinue = false;
        }
        // In save-only mode no command is sent, and both connections are saved inactive.
        if (activeOper == 1 && canContinue) {
            // ActiveOper为active时，将xc活动状态设置为active
            xcWork.setActiveState(1);
            xcPct.setActiveState(1);
            // 发送创建sncp的完整命令
            canContinue = sendCommandToCreateSNCP(xcWork, xcPct);
        } else {
            // ActiveOper为onlysave时，将xc活动状态设置为noactive
            xcWork.setActiveState(0);
            xcPct.setActiveState(0);
        }

        if (canContinue) {
            List<TEWDMEXC> excList = new ArrayList<TEWDMEXC>();
            excList.add(xcWork);
            excList.add(xcPct);
            // 交叉保存数据库，并更新通道状态
            canContinue = doSaveSncp(excList);
            // The IDs are read from the saved objects so doSetSNCPAttr can target these records;
            // they are read even after a failed save.
            workXCID = excList.get(0).getXCID();
            pctXCID = excList.get(1).getXCID();
        }

        return canContinue;
    }

    /**
     * Saves the working and protection connections in one call. On failure it reports the error
     * and frees the group ID; on success it updates path capacity and records the group in
     * succPGIDs. The log code is stored here only in save-only mode, because in active mode
     * collectErrors has already stored it.
     */
    protected boolean doSaveSncp(List<TEWDMEXC> excList) {
        Result<?> result = TEOTNExcMo.getInstance().addExcList(neid, excList);
        if (result.isFailed()) {
            addRowErrors(result.getErrcode());
            // 释放PGID
            TEExcIDMgr.getInstance().setSpecPGIDFree(neid, pgID);
        } else {
            TEOTNExcMo.getInstance().updateExcPathCapacity(excList, 1);
            succPGIDs.add(Integer.valueOf(pgID));
        }

        if (0 == activeOper) {
            errorCodeForLog.put(sncpCountForLog, result.getErrcode());
        }
        
        return result.isSucess();
    }

    protected void getAvailSncpPGID() {
        pgID = TEExcIDMgr.getInstance().getUsablePGID(neid);
    }

    /**
     * Adds one error row that carries the element name and the message for the given code.
     */
    protected void addRowErrors(int errorCode) {
        RowErrors rowError = new RowErrors();
        Param errorParam = new Param("nename", neObj.getNEName());
        rowError.addParam(errorParam);
        rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, errorCode));
        errorList.add(rowError);
    }

    /**
     * Sends one batch made of the protect-pair command, one XC-parameter command per connection,
     * an optional TCM level command and an optional hitless command. A non-zero batch return code
     * is stored for the log and set as the output message. Faults returned for single operations
     * become error rows, and either case makes the method return false.
     */
    protected boolean sendCommandToCreateSNCP(TEWDMEXC xcWork, TEWDMEXC xcPct) {
        // 保护类型
        int pctType = xcWork.getPGType();
        ArrayList<Operation> operList = new ArrayList<Operation>();

        Operation operMain = TECreateObjectFactory.getOperation(neid, "NSCMD_OPS_ADD_WXCPS_PROTPAIR");
        operMain.getInput().setPartValue("pctGroupID", String.valueOf(pgID));
        operMain.getInput().setPartValue("pctType", String.valueOf(xcWork.getPGType()));

        operList.add(operMain);

        operList.add(createOperationForSncpXCPARA(xcWork));
        operList.add(createOperationForSncpXCPARA(xcPct));

        // The TCM level command is added only for protection types 3 or 4, and only when an OTN
        // level other than -1 was given.
        if ((SNC_N == pctType 
                || SNC_S == pctType) 
                && xcWork.getOtnlevel() != -1) {
            Operation operOTN = TECreateObjectFactory.getOperation(neid, "NSCMD_OPS_SET_SNCPS_TCMLEVEL");

            operOTN.getInput().setPartValue("pctGroupID", String.valueOf(pgID));
            operOTN.getInput().setPartValue("serviceType", String.valueOf(xcWork.getXCLevel()));
            operOTN.getInput().setPartValue("OTNLevel", String.valueOf(xcWork.getOtnlevel()));

            operList.add(operOTN);
        }

        // 是否支持无损
        Operation hitlessOper = TECreateObjectFactory.getOperation(neid, "NSCMD_OPS_SET_SNCP_HITLESS_FLAG");
        if (null != hitlessOper) {
            hitlessOper.getInput().setPartValue("pgno", String.valueOf(pgID));
            hitlessOper.getInput().setPartValue("hitless", String.valueOf(xcWork.getHitless()));
            operList.add(hitlessOper);
        }

        subfunc.setTransSupport(false);
        TEDataConverter.addTRANSOper(neid, subfunc, null, operList);

        // 交给TECommuMgr子模块处理
        OperationResult result = TECommuNEMgr.getInstance().sendCommand(neid, operList, TIME_OUT, subfunc);
        if (result.retCode != 0) {
            errorCodeForLog.put(sncpCountForLog, result.retCode);
            // 设置返回码
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, result.retCode));
            return false;
        }

        // nc层命令过程中返回的错误
        List<RowErrors> errors = collectErrors(operList);
        if (!errors.isEmpty()) {
            errorList.addAll(errors);
            return false;
        }

        return true;
    }

    /**
     * Checks every fault of every output of every operation. The first non-zero code becomes the
     * log code for the current path, and any later code overwrites nothing. Code 42293 makes no
     * row and prunes no attribute, but it can still be that first log code. For example, faults
     * 42293 then 5 give log code 42293 and one row for code 5.
     */
    protected List<RowErrors> collectErrors(List<Operation> operList) {
        List<RowErrors> result = new ArrayList<RowErrors>();
        int retCodeForLog = 0;
        int code = 0;
        for (Operation oper : operList) {
            for (Output op : oper.getOutput()) {
                for (Fault ft : op.getFault()) {
                    if (Integer.parseInt(ft.getCode()) != 0) {
                        if (retCodeForLog == 0) {
                            retCodeForLog = Integer.parseInt(ft.getCode());
                        }
                        code = Integer.parseInt(ft.getCode());
                        if (code != 42293) {
                            RowErrors rowError = new RowErrors();
                            Param errorParam = new Param("nename", neObj.getNEName());
                            rowError.addParam(errorParam);
                            
                            errorParam = new Param("attrName", oper.getName());
                            rowError.addParam(errorParam);
                            
                            rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, code));
                            result.add(rowError);

                            filteAttrCmdFault(oper);
                            if ("NSCMD_OPS_SET_SNCPS_SWITCHTYPE".equals(oper.getName())) {
                                qxCmdSWMIsSuccess = false;
                            }
                        }
                    }
                }
            }
        }
        // This is written even when no fault was found, so a clean run records 0 (success) for the
        // current path.
        errorCodeForLog.put(sncpCountForLog, retCodeForLog);
        return result;
    }

    /**
     * Removes the attribute names whose command faulted, so doModifySncp does not save values the
     * element rejected.
     */
    protected void filteAttrCmdFault(Operation oper) {
        switch (oper.getCmdid()) {
        case NSCMD_OPS_SET_WXCPS_REVPARA:
            workAttrSetConditions.remove("retMode");
            workAttrSetConditions.remove("WTRTime");
            pctAttrSetConditions.remove("retMode");
            pctAttrSetConditions.remove("WTRTime");
            break;
        case NSCMD_OPS_SET_WXCPS_SDFLAG:
            workAttrSetConditions.remove("SDFlag");
            pctAttrSetConditions.remove("SDFlag");
            break;
        case NSCMD_CFG_SET_SNCPS_DELAYTIME:
            // For the delay-time command, unit "2" is the working connection (XC type 2), so only
            // the working list loses delayTime; any other unit affects the protection list.
            if (String.valueOf(2).equals(oper.getInput().getPart("pctUnit").getValue())) {
                workAttrSetConditions.remove("delayTime");
            } else {
                pctAttrSetConditions.remove("delayTime");
            }
            break;
        }
    }

    /**
     * Builds the XC-parameter command for one connection, using its XC type as the protection
     * unit. Path IDs are converted to the element's numbering for each slot and port. The ODUflex
     * parts are filled in only if the command template defines them.
     */
    protected Operation createOperationForSncpXCPARA(TEWDMEXC xc) {
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_OPS_SET_SNCPS_PROTPAIR_XCPARA");

        oper.getInput().setPartValue("pctGroupID", String.valueOf(pgID));
        oper.getInput().setPartValue("pctUnit", String.valueOf(xc.getXCType()));
        oper.getInput().setPartValue("serviceType", String.valueOf(xc.getXCLevel()));

        oper.getInput().setPartValue("sourceSlot", String.valueOf(xc.getSrcSlotID()));
        oper.getInput().setPartValue("sourcePort", String.valueOf(xc.getSrcPortID()));
        // 路径ID转换
        oper.getInput().setPartValue("sourcePath",
                String.valueOf(TEWDMEXCUtil.convertPathIDNM2Ne(neid, xc.getSrcSlotID(), xc.getSrcPortID(), xc.getSrcPathID())));
        oper.getInput().setPartValue("sinkSlot", String.valueOf(xc.getSnkSlotID()));
        oper.getInput().setPartValue("sinkPort", String.valueOf(xc.getSnkPortID()));
        oper.getInput().setPartValue("sinkPath",
                String.valueOf(String
                        .valueOf(TEWDMEXCUtil.convertPathIDNM2Ne(neid, xc.getSnkSlotID(), xc.getSnkPortID(), xc.getSnkPathID()))));

        if (oper.getInput().getPart("oduflexslot") != null) {
            oper.getInput().setPartValue("oduflexslot", String.valueOf(xc.getTimeSlots()));
        }

        if (oper.getInput().getPart("oduflexsevrate") != null) {
            oper.getInput().setPartValue("oduflexsevrate", xc.getSvcRate());
        }

        if (oper.getInput().getPart("oduflexsevtype") != null) {
            oper.getInput().setPartValue("oduflexsevtype", String.valueOf(xc.getSvcType()));
        }
        return oper;
    }

    /**
     * Sets up the working and protection records with the revertive, WTR and SD values from the
     * request. In active mode the send step decides which attributes are saved; in save-only mode
     * every attribute name is added to both lists. The database is updated only if the send step
     * returns true.
     */
    protected void doSetSNCPAttr(RowParams rp) {
        TEWDMEXC xcWork = (TEWDMEXC) xcBase.clone();

        // 工作通道的信息设置
        xcWork.setSubrackID(subrackID);
        xcWork.setXCID(workXCID);
        xcWork.setXCType(2);
        xcWork.setRetMode(Integer.parseInt(rp.getParam("revertiveMode").getValue()));
        xcWork.setWTRTime(Integer.parseInt(rp.getParam("WTRTime").getValue()));
        xcWork.setSDFlag(Integer.parseInt(rp.getParam("SDTriggerFlag").getValue()));

        // 保护通道的信息设置
        TEWDMEXC xcPct = (TEWDMEXC) xcWork.clone();
        xcPct.setXCID(pctXCID);
        xcPct.setXCType(1);

        // The delay times are set after the clone, so DelayTime applies only to the working record
        // and protDelayTime only to the protection record.
        if (rp.getParam("DelayTime") != null) {
            xcWork.setDelayTime(Integer.parseInt(rp.getParam("DelayTime").getValue()));
        }

        if (rp.getParam("protDelayTime") != null) {
            xcPct.setDelayTime(Integer.parseInt(rp.getParam("protDelayTime").getValue()));
        }

        boolean canContinue = true;
        if (activeOper == 1) {
            canContinue = sendCommandToSetSNCPAttr(xcWork, xcPct);
        } else {
            workAttrSetConditions.add("retMode");
            workAttrSetConditions.add("WTRTime");
            workAttrSetConditions.add("SDFlag");
            workAttrSetConditions.add("switchMode");

            pctAttrSetConditions.add("switchMode");
            pctAttrSetConditions.add("retMode");
            pctAttrSetConditions.add("WTRTime");
            pctAttrSetConditions.add("SDFlag");

            workAttrSetConditions.add("delayTime");
            pctAttrSetConditions.add("delayTime");
        }
        if (canContinue) {
            List<TEWDMEXC> excList = new ArrayList<TEWDMEXC>();

            // A faulted switch-type command saves switch mode 0 on both records instead of the
            // requested value.
            if (!qxCmdSWMIsSuccess) {
                xcWork.setSwitchMode(0);
                xcPct.setSwitchMode(0);
            }
            excList.add(xcWork);
            excList.add(xcPct);
            doModifySncp(excList);
        }
    }

    /**
     * Clears both condition lists, then adds each attribute's name as its command is added, so the
     * lists show what was sent. It returns false only when the batch as a whole fails. Single
     * faults are pruned from the lists by collectErrors and added as rows, and the remaining
     * attributes are still saved.
     */
    protected boolean sendCommandToSetSNCPAttr(TEWDMEXC xcWork, TEWDMEXC xcPct) {
        workAttrSetConditions.clear();
        pctAttrSetConditions.clear();
        ArrayList<Operation> operList = new ArrayList<Operation>();

        if (null != xcWork.getRetMode() && null != xcWork.getWTRTime()) {
            Operation oper1 = TECreateObjectFactory.getOperation(neid, "NSCMD_OPS_SET_WXCPS_REVPARA");

            oper1.getInput().setPartValue("pctGroupID", String.valueOf(pgID));
            oper1.getInput().setPartValue("resumeMode", String.valueOf(xcWork.getRetMode()));
            oper1.getInput().setPartValue("resumeTime", String.valueOf(xcWork.getWTRTime()));

            operList.add(oper1);
            workAttrSetConditions.add("retMode");
            workAttrSetConditions.add("WTRTime");

            pctAttrSetConditions.add("retMode");
            pctAttrSetConditions.add("WTRTime");
        }

        if (null != xcWork.getRetMode() && null != xcWork.getWTRTime()) {
            Operation oper2 = TECreateObjectFactory.getOperation(neid, "NSCMD_OPS_SET_WXCPS_SDFLAG");

            oper2.getInput().setPartValue("pctGroupID", String.valueOf(pgID));
            oper2.getInput().setPartValue("SDFlag", String.valueOf(xcWork.getSDFlag()));

            operList.add(oper2);
            workAttrSetConditions.add("SDFlag");

            pctAttrSetConditions.add("SDFlag");
        }

        // The working delay time is sent as its own command with the working unit and affects only
        // the working list.
        if (xcWork.getDelayTime() != null) {
            Operation oper3 = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_SNCPS_DELAYTIME");
            oper3.getInput().setPartValue("pctGroupID", String.valueOf(pgID));
            oper3.getInput().setPartValue("pctUnit", String.valueOf(xcWork.getXCType()));
            oper3.getInput().setPartValue("delayTime", String.valueOf(xcWork.getDelayTime()));
            operList.add(oper3);
            workAttrSetConditions.add("delayTime");
        }

        // The protection delay time uses the protection unit and affects only the protection list.
        if (xcPct.getDelayTime() != null) {
            Operation oper4 = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_SNCPS_DELAYTIME");
            oper4.getInput().setPartValue("pctGroupID", String.valueOf(pgID));
            oper4.getInput().setPartValue("pctUnit", String.valueOf(xcPct.getXCType()));
            oper4.getInput().setPartValue("delayTime", String.valueOf(xcPct.getDelayTime()));
            operList.add(oper4);
            pctAttrSetConditions.add("delayTime");
        }
        Operation operSM = TECreateObjectFactory.getOperation(neid, "NSCMD_OPS_SET_SNCPS_SWITCHTYPE");
        // 切换模式为-1时不下发该命令
        if (null != operSM && xcWork.getSwitchMode() != -1) {
            operSM.getInput().setPartValue("pgno", String.valueOf(pgID));
            operSM.getInput().setPartValue("switchingMode", String.valueOf(xcWork.getSwitchMode()));
            operList.add(operSM);
            workAttrSetConditions.add("switchMode");
            pctAttrSetConditions.add("switchMode");
        }

        // 发送命令
        OperationResult result = TECommuNEMgr.getInstance().sendCommand(neid, operList, TIME_OUT, subfunc);
        if (result.retCode != 0) {
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, result.retCode));
            return false;
        }
        
        // nc层命令过程中返回的错误
        List<RowErrors> errors = collectErrors(operList);
        if (!errors.isEmpty()) {
            errorList.addAll(errors);
        }
        return true;
    }

    /**
     * Updates each record using only the attribute names in its list: XC type 2 uses the working
     * list and any other type uses the protection list. Failures are added as rows but do not
     * change what the caller sees as returned.
     */
    protected void doModifySncp(List<TEWDMEXC> excList) {
        for (TEWDMEXC exc : excList) {
            Result<?> result = TEOTNExcMo.getInstance().modifyRecords(exc,
                    exc.getXCType() == 2 ? workAttrSetConditions : pctAttrSetConditions);
            if (result.isFailed()) {
                addRowErrors(result.getErrcode());
            }
        }
    }

    /**
     * For a bidirectional request, creates the reverse connections: the working sink becomes the
     * source and the working source becomes the sink. The second connection has the same source
     * but uses the protection source as its sink. It stops at the first failure, so if the first
     * connection is created and the second fails, the first one stays.
     */
    protected boolean doCreateOtherDirectionNormalEXC(int pathIndex) {
        TEWDMEXC xcWork = (TEWDMEXC) xcBase.clone();
        xcWork.setSubrackID(subrackID);
        xcWork.setXCType(0);
        
        xcWork.setSrcSlotID(workSinkSlot);
        xcWork.setSrcPortID(workSinkPort);
        xcWork.setSrcPathID(workSnkPathList.get(pathIndex));
        xcWork.setSnkSlotID(workSourceSlot);
        xcWork.setSnkPortID(workSourcePort);
        xcWork.setSnkPathID(workSrcPathList.get(pathIndex));
        
        TEWDMEXC xcPct = (TEWDMEXC) xcWork.clone();
        xcPct.setSnkSlotID(pctSourceSlot);
        xcPct.setSnkPortID(pctSourcePort);
        xcPct.setSnkPathID(protecSrcPathList.get(pathIndex));
        
        List<TEWDMEXC> excList = new ArrayList<TEWDMEXC>();
        excList.add(xcWork);
        excList.add(xcPct);
        // 保存交叉到qx并交叉数据库
        boolean canContinue = true;
        for (TEWDMEXC exc : excList) {
            if (activeOper == 1) {
                exc.setActiveState(1);
                canContinue = sendCommandToCreateNormalXc(exc);
            } else {
                exc.setActiveState(0);
            }
            
            if (canContinue) {
                canContinue = doSaveNormalXc(exc);
            }
            if (!canContinue) {
                break;
            }
        }
        
        return canContinue;
    }

    /**
     * Saves one plain connection, updates its path capacity and sends an asynchronous create event
     * for that connection alone. A failed save only adds an error row.
     */
    protected boolean doSaveNormalXc(TEWDMEXC exc) {
        List<TEWDMEXC> res = new ArrayList<TEWDMEXC>();
        res.add(exc);
        Result<?> result = TEOTNExcMo.getInstance().addExcList(neid, res);
        if (result.isFailed()) {
            addRowErrors(result.getErrcode());
            return false;
        }
        TEOTNExcMo.getInstance().updateExcPathCapacity(res, 1);

        // 发布创建业务事件
        MapEvent event = new MapEvent("com.huawei.weblct.otn_service.AFTER_EXC_EVENT");
        event.setObject("createEXC", res);
        TEOtnServiceCenter.getNemgrEventService().sendAsyncEvent(event);
        return true;
    }

    /**
     * Sends a single add-cross-connection command. Every part is fetched with getPart and set
     * directly, so the command template must define all of them. Path IDs are converted to the
     * element's numbering in the same way as for the SNCP commands.
     */
    protected boolean sendCommandToCreateNormalXc(TEWDMEXC exc) {
        ArrayList<Operation> operList = new ArrayList<Operation>();

        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_NGWDM_ADD_XC");

        oper.getInput().getPart("srcSoltID").setValue(String.valueOf(exc.getSrcSlotID()));
        oper.getInput().getPart("srcPortNO").setValue(String.valueOf(exc.getSrcPortID()));
        oper.getInput().getPart("srcPathNO")
                .setValue(String.valueOf(TEWDMEXCUtil.convertPathIDNM2Ne(neid, exc.getSrcSlotID(), exc.getSrcPortID(), exc.getSrcPathID())));
        oper.getInput().getPart("srcReseredByte").setValue("65535");
        oper.getInput().getPart("snkSoltID").setValue(String.valueOf(exc.getSnkSlotID()));
        oper.getInput().getPart("snkPortNO").setValue(String.valueOf(exc.getSnkPortID()));
        oper.getInput().getPart("snkPathNO")
                .setValue(String.valueOf(TEWDMEXCUtil.convertPathIDNM2Ne(neid, exc.getSnkSlotID(), exc.getSnkPortID(), exc.getSnkPathID())));
        oper.getInput().getPart("snkReseredByte").setValue("65535");
        oper.getInput().getPart("level").setValue(String.valueOf(exc.getXCLevel()));
        oper.getInput().getPart("oduflexslot").setValue(String.valueOf(exc.getTimeSlots()));
        oper.getInput().getPart("oduflexsevrate").setValue(String.valueOf(exc.getSvcRate()));
        oper.getInput().getPart("oduflexsevtype").setValue(String.valueOf(exc.getSvcType()));
        operList.add(oper);

        // 发送命令
        OperationResult result = TECommuNEMgr.getInstance().sendCommand(neid, operList, TIME_OUT, subfunc);
        // A failed batch sets the output message here but does not add a row to errorList;
        // sncpFailed still marks the path as failed.
        if (result.retCode != 0) {
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, result.retCode));
            return false;
        }

        // nc层命令过程中返回的错误
        List<RowErrors> errors = collectErrors(operList);
        if (!errors.isEmpty()) {
            errorList.addAll(errors);
            return false;
        }
        return true;
    }
}
