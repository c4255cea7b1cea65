/*
 * Creates SNCP protection groups on one network element from a single "basicInfo" input row.
 * performBussinessProcess parses that row into the protection, work and attribute holders, then
 * reads the group IDs already on the element. For each pair of work and protection paths, it takes
 * the lowest free ID from 1 to 96 and sends the pairing and mapping commands; if those report no
 * fault, it sends the attribute commands. Per-group outcomes are kept as row errors and log
 * records in instance fields, and writeLog flushes the log records, so it must run after the same
 * call has filled them.
 */
package com.huawei.nglct.nemgr.ngwdm.exc_v2r16c50;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TECreateObjectFactory;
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
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ngwdm.exc.TEWDMEXCUtil;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps per-request state in instance fields, so one instance carries results between the steps of
 * a call; the used-ID list and the log list are emptied at the start of each call.
 */
public class TESNCPCreateBean extends TENEExplorerBean
{
    /**
     * Result handed back to the caller; several steps set its error message, so the last message
     * set is the one returned.
     */
    Datainterface rtnDatainterface = new Datainterface();

    /**
     * Receives one RowParams per recorded row error just before the result is returned.
     */
    BussinessParams rtnBParams = new BussinessParams();

    /**
     * Cleared by any nonzero fault from the ID query, by running out of IDs, or by any command
     * fault; while it stays true the summary message uses code 0.
     */
    private boolean allSuccess = true;

    /**
     * Cleared only when an attribute command returns code 0, so it stays true if no group reaches
     * the attribute step or every attribute command faults; the summary then uses code 2.
     */
    private boolean allFailed = true;

    /**
     * Group IDs as decimal strings, filled from the element query and extended with each ID
     * created in this call, so getPctGroupID skips all of them.
     */
    private List<String> usedPgIDList = new ArrayList<String>();

    /**
     * Every fault found while querying, allocating or creating is appended here and turned into
     * output rows at the end.
     */
    List<RowErrors> rowErrorList = new ArrayList<RowErrors>();

    /**
     * Value of the protectUnit part for the protection side, used in its mapping and delay-time
     * commands.
     */
    private static final int PROTECT_UNIT = 1;

    /**
     * Value of the protectUnit part for the work side, used in its mapping and delay-time
     * commands.
     */
    private static final int WORK_UNIT = 2;

    /**
     * Revertive mode value for which the log description also lists the WTR time.
     */
    private static final int REVERTIVE = 1;

    /**
     * Name of the part holding the group ID in every SNCP command input and in the query outputs.
     */
    private static final String PROTECT_ID = "pgno";

    /**
     * 保护组ID最大值
     */
    private static final int REACHE_MAX_NUM_PG = 96;

    /**
     * 查询结果为空，不视为错误
     */
    private static final int RESULT_IS_NULL = 38662;

    /**
     * Starts as the neid argument and is then replaced by the neID parameter of the basicInfo row;
     * commands go to this value, while path conversion uses the neid argument.
     */
    private int neID = -1;

    /**
     * Protection-side settings such as type, service type, source slot, port and path list.
     */
    private PctInfo pctInfo = new PctInfo();

    /**
     * Work-side source slot, port and path list.
     */
    private WorkObjectInfo workOjectInfo = new WorkObjectInfo();

    /**
     * Attribute settings: OTN level, revertive mode, WTR time, SD trigger flag and both delay
     * times.
     */
    private ExcObjectInfo excObjectInfo = new ExcObjectInfo();

    /**
     * Read once when the class loads, so the resource file chosen below stays the same for the
     * life of the class.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    private List<TELogInfo> logInfoList = new ArrayList<TELogInfo>();

    /**
     * Relative path of the language-specific resource file used to build log descriptions, joined
     * with the platform separator.
     */
    private static final String SNCP_RES = "ngwdm" + File.separator + "res" + File.separator + "exc"
            + File.separator + "sncp_" + LANGUAGE + ".ini";

    /**
     * Looked up when the bean is constructed; neid here is a field, not a method argument.
     */
    private TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, SNCP_RES);

    /**
     * Element-side path ID of the work path last sent; operationDescribtion reads it, so each
     * group's log record shows that group's path.
     */
    private int workPath = 0;

    /**
     * Element-side path ID of the protection path last sent, read by operationDescribtion in the
     * same way.
     */
    private int pctPath = 0;

    /**
     * Returns the smallest ID from 1 to 96 that is not in usedPgIDList, or -1 when all are taken;
     * e.g. with used {"1","2","4"} it returns 3. The comparison is by string, so stored IDs match
     * only in plain decimal form.
     */
    private int getPctGroupID()
    {
        int pctGroupID = -1;
        for (int i = 1; i <= REACHE_MAX_NUM_PG; i++)
        {
            if (!usedPgIDList.contains(String.valueOf(i)))
            {
                pctGroupID = i;
                break;
            }
        }

        return pctGroupID;
    }

    /**
     * Sends all commands to neID and returns rtnDatainterface, whose business params carry the row
     * errors and whose message carries either a failure or the summary code.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        neID = neid;
        RowParams[] rows = inputData.getBussinessParams().getRowParams();
        // An empty row array ends the call with the unchanged result and writes no operation log.
        if (rows.length <= 0)
        {
            TELogFactory.getNormalLogger().error("Create SNCP: Input Params is null!");
            return rtnDatainterface;
        }
        int len = rows.length;
        for (int i = 0; i < len; i++)
        {
            // Only rows named basicInfo are parsed; if several are present the last one wins, and
            // if none are the holders keep their current values.
            if (rows[i].getParam("rowName").getValue().equalsIgnoreCase("basicInfo"))
            {
                neID = Integer.parseInt(rows[i].getParam("neID").getValue());
                pctInfo.parserParam(rows[i]);
                workOjectInfo.parseParam(rows[i]);
                excObjectInfo.parseParam(rows[i]);
            }

        }

        // The list is emptied before the element query refills it, so IDs from an earlier call do
        // not linger.
        if (!usedPgIDList.isEmpty())
        {
            usedPgIDList.clear();
        }

        // Log records from an earlier call are dropped so writeLog only writes the groups of this
        // call.
        if (!logInfoList.isEmpty())
        {
            logInfoList.clear();
        }
        List<Integer> workSourcePathList = workOjectInfo.getWorkSourcePathList();
        List<Integer> pctSourcePathList = pctInfo.getPctSourcePathList();
        int workSourcePathSize = workSourcePathList.size();
        int pctSourcePathSize = pctSourcePathList.size();
        // Work and protection paths are paired by index, so unequal counts end the call with error
        // 1204 before any command is sent.
        if (pctSourcePathSize != workSourcePathSize)
        {
            // 保护和工作所选路由条数不相同
            rtnDatainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 1204));
            return rtnDatainterface;
        }
        // 查询已经存在的PG ID
        queryExistProtectIDs();
        // Set to false only just before an early return, so it is still true whenever the loop
        // runs to its end.
        boolean isSuccess = true;
        for (int pathNum = 0; pathNum < pctSourcePathSize; pathNum++)
        {
            /*
             * 每创建成功一次SNCP，则将PG ID放入集合中。
             * 发送命令NSCMD_PKT_SET_SNCP_REVPARA、NSCMD_PKT_SET_SNCP_SDFLAG及两次
             * NSCMD_PKT_SET_SNCP_DELAYTIME设置保护属性参数，设置完成保护组创建完成。
             */
            // 生成协议中PG id
            int groupID = generateProtectID();
            // When all 96 IDs are in use, generateProtectID has already recorded the row error,
            // and the remaining path pairs are skipped.
            if (groupID == -1)
            {
                break;
            }
            // First batch for this group, all under the same ID: create the pair, map the work
            // source with protectUnit 2, then the protection source with protectUnit 1.
            ArrayList<Operation> operList = new ArrayList<Operation>();
            Operation oper = TECreateObjectFactory.getOperation(neID, "NSCMD_PKT_ADD_SNCP_PAIR");
            Input input = oper.getInput();
            input.setPartValue(PROTECT_ID, String.valueOf(groupID));
            input.setPartValue("protectionType", String.valueOf(pctInfo.getPctType()));
            operList.add(oper);
            oper = TECreateObjectFactory.getOperation(neID, "NSCMD_PKT_SET_SNCP_BDMAP");
            input = oper.getInput();
            input.setPartValue(PROTECT_ID, String.valueOf(groupID));
            input.setPartValue("protectUnit", String.valueOf(WORK_UNIT));
            input.setPartValue("serviceType", String.valueOf(pctInfo.getPctServiceType()));
            int workSlot = workOjectInfo.getWorkSourceSlot();
            input.setPartValue("sourceSlot", String.valueOf(workSlot));
            input.setPartValue("sourcePort", String.valueOf(workOjectInfo.getWorkSourcePort()));
            // The management-side path index is converted to the element's path ID for this slot
            // and port, and the result is also kept for the log description.
            workPath = TEWDMEXCUtil.convertPathIDNM2Ne(neid, workSlot,
                    workOjectInfo.getWorkSourcePort(), workSourcePathList.get(pathNum).intValue());
            input.setPartValue("sourcePath", String.valueOf(workPath));
            operList.add(oper);
            oper = TECreateObjectFactory.getOperation(neID, "NSCMD_PKT_SET_SNCP_BDMAP");
            input = oper.getInput();
            input.setPartValue(PROTECT_ID, String.valueOf(groupID));
            input.setPartValue("protectUnit", String.valueOf(PROTECT_UNIT));
            input.setPartValue("serviceType", String.valueOf(pctInfo.getPctServiceType()));
            int pctSlot = pctInfo.getPctSourceSlot();
            input.setPartValue("sourceSlot", String.valueOf(pctSlot));
            input.setPartValue("sourcePort", String.valueOf(pctInfo.getPctSourcePort()));
            pctPath = TEWDMEXCUtil.convertPathIDNM2Ne(neid, pctSlot, pctInfo.getPctSourcePort(),
                    pctSourcePathList.get(pathNum).intValue());
            input.setPartValue("sourcePath", String.valueOf(pctPath));
            operList.add(oper);
            // Only for this protection type, and only when an OTN level was chosen (not -1), a TCM
            // level command is added, making four commands instead of three.
            if (pctInfo.isSNCPctType())
            {
                oper = TECreateObjectFactory.getOperation(neID, "NSCMD_PKT_SET_SNCPS_TCMLEVEL");
                if (excObjectInfo.getOtnLevel() != -1)
                {
                    input = oper.getInput();
                    input.setPartValue(PROTECT_ID, String.valueOf(groupID));
                    input.setPartValue("serviceType", String.valueOf(pctInfo.getPctServiceType()));
                    input.setPartValue("OTNLevel", String.valueOf(excObjectInfo.getOtnLevel()));
                    operList.add(oper);
                }
            }
            // A nonzero retCode means the whole batch failed; the call then returns at once,
            // skipping the row-error rows, the summary message and the operation log.
            OperationResult result = TECommuNEMgr.getInstance().sendCommand(neID, operList, 10,
                    subFunc);

            if (0 != result.retCode)
            {
                isSuccess = false;
                rtnDatainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID,
                        result.retCode));
                return rtnDatainterface;
            }
            // Supplies the element name shown in each row error of this group.
            TENE neObj = TENEListMgr.getInstance().getNE(neID);
            boolean groupSuccess = true;
            List<Integer> errCodeLsit = new ArrayList<Integer>();
            int size = operList.size();
            // Every fault in every output of every operation is checked; each nonzero code adds a
            // row error and is kept for this group's log record.
            for (int operNum = 0; operNum < size; operNum++)
            {
                Operation tmpOper = operList.get(operNum);
                Output[] outputArr = tmpOper.getOutput();
                int outputLen = outputArr.length;
                for (int m = 0; m < outputLen; m++)
                {
                    Output output1 = outputArr[m];
                    Fault[] faultArr1 = output1.getFault();
                    int faultLen = faultArr1.length;
                    for (int n = 0; n < faultLen; n++)
                    {
                        Fault fault1 = faultArr1[n];
                        int errCode = Integer.parseInt(fault1.getCode());
                        if (0 != errCode)
                        {
                            // 存在错误，需抛出
                            TELogFactory.getNormalLogger().info(
                                    TEErrorResourceUtil.getErrCodeResWithDot(neID, errCode));
                            allSuccess = false;
                            groupSuccess = false;
                            RowErrors rowError = new RowErrors();
                            Param errorParam = new Param("errorBbj", neObj.getNEName());
                            rowError.addParam(errorParam);
                            rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID,
                                    errCode));
                            rowErrorList.add(rowError);
                            errCodeLsit.add(new Integer(errCode));
                        }
                    }
                }
            }
            // groupSuccess covers only this group, so a fault here skips the attribute step for
            // this group alone; later groups are handled on their own results.
            if (!groupSuccess)
            {
                // A group with creation faults gets one failed log record and no attribute
                // commands, and its ID is not added to the used list.
                saveOperateResult(false, errCodeLsit);
            }
            else
            {
                // Second batch, sent only when creation raised no fault: revertive mode with WTR
                // time, SD enabling flag, then one delay time for each unit, work side first.
                ArrayList<Operation> attriList = new ArrayList<Operation>();
                oper = TECreateObjectFactory.getOperation(neID, "NSCMD_PKT_SET_SNCP_REVPARA");
                input = oper.getInput();
                input.setPartValue(PROTECT_ID, String.valueOf(groupID));
                input.setPartValue("revertivemode", String.valueOf(excObjectInfo
                        .getRevertiveMode()));
                input.setPartValue("WTRtime", String.valueOf(excObjectInfo.getwTRTime()));
                attriList.add(oper);

                oper = TECreateObjectFactory.getOperation(neID, "NSCMD_PKT_SET_SNCP_SDFLAG");
                input = oper.getInput();
                input.setPartValue(PROTECT_ID, String.valueOf(groupID));
                input.setPartValue("sdenablingflag", String.valueOf(excObjectInfo.getsDTriggerFlag()));
                attriList.add(oper);

                oper = TECreateObjectFactory.getOperation(neID, "NSCMD_PKT_SET_SNCP_DELAYTIME");
                input = oper.getInput();
                input.setPartValue(PROTECT_ID, String.valueOf(groupID));
                input.setPartValue("protectUnit", String.valueOf(WORK_UNIT));
                input.setPartValue("delayTime", String.valueOf(excObjectInfo.getDelayTime()));
                attriList.add(oper);

                oper = TECreateObjectFactory.getOperation(neID, "NSCMD_PKT_SET_SNCP_DELAYTIME");
                input = oper.getInput();
                input.setPartValue(PROTECT_ID, String.valueOf(groupID));
                input.setPartValue("protectUnit", String.valueOf(PROTECT_UNIT));
                input.setPartValue("delayTime", String.valueOf(excObjectInfo.getProDelayTime()));
                attriList.add(oper);

                // Same rule as the first batch: a nonzero retCode ends the call at once.
                result = TECommuNEMgr.getInstance().sendCommand(neID, attriList, 10, subFunc);
                if (0 != result.retCode)
                {
                    isSuccess = false;
                    rtnDatainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID,
                            result.retCode));
                    return rtnDatainterface;
                }
                int size1 = attriList.size();
                for (int attriNum = 0; attriNum < size1; attriNum++)
                {
                    Operation tempOper = attriList.get(attriNum);
                    // Only the first output and its first fault are read for each attribute
                    // command, unlike the full scan of the creation batch.
                    Output output = tempOper.getOutput()[0];
                    Fault fault = output.getFault()[0];
                    int code = Integer.parseInt(fault.getCode());
                    if (0 != code)
                    {
                        // 存在错误，需抛出
                        TELogFactory.getNormalLogger().info(
                                TEErrorResourceUtil.getErrCodeResWithDot(neID, code));
                        allSuccess = false;
                        groupSuccess = false;
                        RowErrors rowError = new RowErrors();
                        Param errorParam = new Param("errorBbj", neObj.getNEName());
                        rowError.addParam(errorParam);
                        rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, code));
                        rowErrorList.add(rowError);
                        errCodeLsit.add(Integer.valueOf(code));
                    }
                    else
                    {
                        // Any attribute command reporting code 0 clears allFailed, even when other
                        // commands of the same group faulted.
                        allFailed = false;
                    }
                }
                // One log record per group, marked failed if any attribute command faulted.
                saveOperateResult(groupSuccess, errCodeLsit);
                if (isSuccess)
                {
                    // The ID is reserved so the next path pair gets a different one; this happens
                    // even when an attribute command of the group faulted.
                    usedPgIDList.add(String.valueOf(groupID));
                }
            }
        }
        int size = rowErrorList.size();
        // Each recorded row error becomes its own output row.
        for (int rowErrorNum = 0; rowErrorNum < size; rowErrorNum++)
        {
            RowParams rParam = new RowParams();
            RowErrors rError = rowErrorList.get(rowErrorNum);
            rParam.addRowErrors(rError);
            rtnBParams.addRowParams(rParam);
        }
        // Summary code: 0 when nothing faulted, 2 when no attribute command succeeded, 1
        // otherwise; e.g. one group faulting during creation and a second group fully succeeding
        // gives 1.
        if (isSuccess)
        {
            if (allSuccess)
            {
                rtnDatainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 0));
            }
            else if (allFailed)
            {
                rtnDatainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 2));
            }
            else
            {
                rtnDatainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 1));
            }
        }
        rtnDatainterface.setBussinessParams(rtnBParams);
        // Operation logs are written only here, so the early returns above never reach writeLog.
        if (isNeedOperationlog())
        {
            writeLog(neID, subFunc, inputData, user, ipAddress, rtnDatainterface);
        }

        return rtnDatainterface;
    }

    /**
     * Builds one log record from the current description. On failure, the first collected fault
     * code becomes the error code, or code 2 if the list is empty; e.g. codes [5, 9] give error
     * code 5.
     */
    private void saveOperateResult(boolean isSuccess, List<Integer> errCodeList)
    {
        TELogInfo logInfo = new TELogInfo();
        logInfo.setOperateDesc(operationDescribtion());
        if (isSuccess)
        {
            logInfo.setResult(0);
            logInfo.setErrCode(0);
            logInfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(0));
        }
        else
        {
            logInfo.setResult(2);
            logInfo.setErrCode(2);
            if(!errCodeList.isEmpty())
            {
                logInfo.setErrCode(errCodeList.get(0));
                logInfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errCodeList.get(0)));
            }
            else
            {
                logInfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(2));
            }
        }
        logInfoList.add(logInfo);

    }

    /**
     * Only in integration status is the user string parsed as a numeric user ID; any parse
     * failure, null included, falls back to 0.
     */
    private void setUserIDForIntegration(TELogInfo logInfo, String userTemp)
    {
        if (TESysManagerConstants.SYS_INTEGRATION_STATUS == TESysManagerBean.getInstance()
                .getSysStauts())
        {
            int userID = 0;
            try
            {
                userID = Integer.parseInt(userTemp);
            }
            catch (Exception e)
            {
                userID = 0;
            }
            logInfo.setUserID(userID);
        }
    }

    /**
     * Queries the element's group pairs with ID part "0" and adds the ID from each output to
     * usedPgIDList. A nonzero retCode only sets the error message and returns, leaving the list
     * empty, so allocation then starts at 1.
     */
    private void queryExistProtectIDs()
    {
        // 先查询当前网元上已经存在的PG ID
        List<Operation> operListPGID = new ArrayList<Operation>();
        Operation operPGID = TECreateObjectFactory.getOperation(neID, "NSCMD_PKT_GET_SNCP_PAIR");
        Input inputPGID = operPGID.getInput();
        inputPGID.setPartValue(PROTECT_ID, "0");
        operListPGID.add(operPGID);
        // Sent through the protocol manager directly, without the subfunction argument passed to
        // the create commands.
        OperationResult resultPGID = TENECommMgr.getInstance().sendCommand(neID, operListPGID, 10);
        if (0 != resultPGID.retCode)
        {
            rtnDatainterface
                    .setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, resultPGID.retCode));
            return;
        }
        Operation tmpOperPGID = operListPGID.get(0);
        Output[] outputArrPGID = tmpOperPGID.getOutput();
        int outputLen = outputArrPGID.length;
        for (int i = 0; i < outputLen; i++)
        {
            Output outputPGID = outputArrPGID[i];
            Fault[] faultArrPGID = outputPGID.getFault();
            int code = -1;
            int faultLen = faultArrPGID.length;
            for (int j = 0; j < faultLen; j++)
            {
                Fault fault = faultArrPGID[j];
                code = Integer.parseInt(fault.getCode());
                // The code marked as an empty query result is treated like success; any other
                // nonzero code records one row error and stops reading, so IDs in later outputs
                // are not collected.
                if ((0 != code) && (RESULT_IS_NULL != code))
                {
                    // 存在错误，需抛出
                    TELogFactory.getNormalLogger().info(
                            TEErrorResourceUtil.getErrCodeResWithDot(neID, code));
                    allSuccess = false;
                    RowErrors rowError = new RowErrors();
                    Param errorParam = new Param("errorBbj", neID + "Create SNCP");
                    rowError.addParam(errorParam);
                    rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, code));
                    rowErrorList.add(rowError);
                    return;
                }
            }

            // Each output that passed the fault check contributes its group ID value as returned.
            Part[] partArr = outputPGID.getPart();
            Part part = Definitions.getParam(partArr, PROTECT_ID);
            usedPgIDList.add(part.getValue());

        }
    }

    /**
     * On -1 from getPctGroupID, records a row error that uses REACHE_MAX_NUM_PG as the error code
     * and clears allSuccess; otherwise returns the ID unchanged.
     */
    private int generateProtectID()
    {
        int groupID = getPctGroupID();
        if (-1 == groupID)
        {
            TELogFactory.getNormalLogger().info(
                    TEErrorResourceUtil.getErrCodeResWithDot(neID, REACHE_MAX_NUM_PG));
            allSuccess = false;
            RowErrors rowError = new RowErrors();
            Param errorParam = new Param("errorBbj", neID + "Create SNCP");
            rowError.addParam(errorParam);
            rowError.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(neID, REACHE_MAX_NUM_PG));
            rowErrorList.add(rowError);
            return -1;
        }
        return groupID;
    }

    /**
     * Writes every log record saved during this call, filling in the user, operation name, command
     * code, target and location shared by all of them.
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user,
            String ipAddress, Datainterface outputData)
    {
        TENE neObj = TEConfigurationDataMgr.getInstance().getNE(neid);
        // Falls back to the numeric neid as the target when the element is not found.
        String operateObject = null == neObj ? String.valueOf(neid) : neObj.getNEName();
        String operateName = subfunc.getSubFuncDes(neid);
        int cmdCode = subfunc.getCode();
        // 写日志内容
        int size = logInfoList.size();
        for (int i = 0; i < size; i++)
        {
            TELogInfo logInfo = logInfoList.get(i);
            setUserIDForIntegration(logInfo, user);
            logInfo.setUserName(TESysManagerBean.getInstance().getSysUser());
            logInfo.setOperateName(operateName);
            logInfo.setCmdID(cmdCode);
            logInfo.setOperateObject(operateObject);
            logInfo.setLocation(ipAddress);
            TELogMgr.writeLog(logInfo);
        }
    }

    /**
     * Builds a comma-separated description from resource strings keyed by the current settings;
     * e.g. protection type 1 looks up the key protectType1. It reads workPath and pctPath, so it
     * must run after they are set for the group being logged.
     */
    private String operationDescribtion()
    {
        StringBuffer operDesc = new StringBuffer(200);
        operDesc.append(resourceUtil.getString("SNCP_SNCPTYPE_RES")).append(':').append(
                resourceUtil.getString("protectType" + pctInfo.getPctType())).append(',');
        operDesc.append(resourceUtil.getString("SNCP_LEVEL_RES")).append(':').append(
                resourceUtil.getString("serviceType" + pctInfo.getPctServiceType())).append(',');
        operDesc.append(resourceUtil.getString("OTNLevel")).append(':');
        // A level of -1, meaning none was chosen, is shown with the OTNLevel9 string.
        if (excObjectInfo.getOtnLevel() == -1)
        {
            operDesc.append(resourceUtil.getString("OTNLevel9")).append(',');
        }
        else
        {
            operDesc.append(resourceUtil.getString("OTNLevel" + excObjectInfo.getOtnLevel())).append(',');
        }
        operDesc.append(resourceUtil.getString("SNCP_REVERTIVEMODE_RES")).append(':').append(
                resourceUtil.getString("revertiveMode" + excObjectInfo.getRevertiveMode())).append(
                ',');
        // WTR time is listed only in revertive mode.
        if (REVERTIVE == excObjectInfo.getRevertiveMode())
        {
            operDesc.append(resourceUtil.getString("SNCP_WTR_RES")).append(':').append(
                    excObjectInfo.getwTRTime()).append(',');
        }
        operDesc.append(resourceUtil.getString("SNCP_SDFLAG_RES")).append(':').append(
                resourceUtil.getString("sdenablingflag" + excObjectInfo.getsDTriggerFlag()))
                .append(',');
        operDesc.append(resourceUtil.getString("workService")).append(':').append(
                resourceUtil.getString("SNCP_DELAYTIME_RES")).append(':').append(
                excObjectInfo.getDelayTime()).append(',');
        operDesc.append(resourceUtil.getString("slot")).append(':');
        String subrackName = TEBoardUtil.getSubrackNameFromSlot(neID, workOjectInfo.getWorkSourceSlot());
        // The subrack name and a dash come before the slot ID only when the name is non-empty;
        // e.g. subrack S and slot 3 give S-3.
        if (!"".equals(subrackName))
        {
            operDesc.append(subrackName).append('-');
        }
        operDesc.append(TEBoardUtil.getSlotIDFromSlot(neID, workOjectInfo.getWorkSourceSlot())).append(',');
        operDesc.append(resourceUtil.getString("port")).append(':').append(
                workOjectInfo.getWorkSourcePort()).append(',');
        operDesc.append(resourceUtil.getString("path")).append(':').append(
                TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(workPath)).append(
                ' ');
        // The protection side repeats the slot, port and path layout of the work side, using the
        // protection delay time.
        operDesc.append(resourceUtil.getString("protectService")).append(':').append(
                resourceUtil.getString("SNCP_DELAYTIME_RES")).append(':').append(
                excObjectInfo.getProDelayTime()).append(',');
        operDesc.append(resourceUtil.getString("slot")).append(':');
        subrackName = TEBoardUtil.getSubrackNameFromSlot(neID, pctInfo.getPctSourceSlot());
        if (!"".equals(subrackName))
        {
            operDesc.append(subrackName).append('-');
        }
        operDesc.append(TEBoardUtil.getSlotIDFromSlot(neID, pctInfo.getPctSourceSlot())).append(',');
        operDesc.append(resourceUtil.getString("port")).append(':').append(
                pctInfo.getPctSourcePort()).append(',');
        operDesc.append(resourceUtil.getString("path")).append(':').append(
                TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(pctPath));
        return operDesc.toString();
    }

}
