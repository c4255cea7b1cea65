/*
 * Answers a query for which alarms may trigger AIS insertion on the ports of one board.
 * performBussinessProcess reads the slot, board type and packet flag from the first input row.
 * convertToOperation then builds one device query per supported port and alarm level, and records
 * each port in supportPortNOList. When sendMessage returns 0, handleMessage writes each reply's
 * alarm ID and enable flag onto the matching port entry and turns every port entry into an output
 * row. The fields carry state between these steps, so they depend on the call order that
 * performBussinessProcess follows, and writeLog finishes with an operation log entry.
 */
package com.huawei.nglct.nemgr.ngwdm.fault_v2r8c01;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEAlarmDataMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEQueryLogicPort;
import com.huawei.nglct.nelist.model.alarm.TEAISTh;
import com.huawei.nglct.nelist.model.alarm.TEAlarmAISTh;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class TEQueryAISInsertBean extends TENEExplorerBean
{
    private static final String FILEPATH = "necommon" + File.separator + "conf" + File.separator
            + "fault" + File.separator + "ais" + File.separator + "aisalarm.xml";

    private static final String CFGGETISNULL = "38662";

    private static HashMap alarmList = null;

    private static int NSCMD_CFG_GET_ALM2AIS = 0x6736;

    private static final String NE_NOT_LOGIN = "37926";// 网元未登录

    /**
     * Loaded by writeLog from the language-specific fault string file and used only there to build
     * log texts.
     */
    private TEResourceUtil res = null;

    /**
     * Parsed in performBussinessProcess; convertToOperation sends it as the slotid part, and
     * writeLog uses it in the log description.
     */
    private int slotID = 0;

    private int boardType = 0;

    /**
     * When true, each port gets a single query with alarm ID 0 instead of one query per level.
     */
    private boolean isBranchBoard = false;

    /**
     * Set only when the input's ispacket value is "1"; it forces the port-level query command.
     */
    private boolean isPacketBoard = false;

    // 记录每个端口是否支持插入AIS
    ArrayList supportPortNOList = null;

    /**
     * Runs the whole query: parse input, build operations, send them, parse replies, then log, and
     * returns outputData or null.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        this.neid = neid;
        outputData = new Datainterface();

        // All parameters come from row 0 only; slotID and boardType must be present and numeric
        // because they are parsed before the try block.
        Param slotidParam =
                Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(), "slotID");

        Param boardTypeParam =
                Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(), "boardType");
        Param packetParam =
                Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(), "ispacket");

        boardType = Integer.parseInt(boardTypeParam.getValue());
        slotID = Integer.parseInt(slotidParam.getValue());

        // A missing ispacket parameter, or any value other than "1", leaves the flag as it was.
        if (null != packetParam && "1".equals(packetParam.getValue()))
        {
            isPacketBoard = true;
        }

        try
        {
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            this.operationList = convertToOperation(neid, subfunc, inputData);
            // An empty list means no port from the AIS table passed filtering; nothing is sent,
            // but the log is still written before returning.
            if (operationList.size() == 0)
            {
                // 板卡类型不支持AIS功能
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
                if (isNeedOperationlog())
                {
                    writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
                }
                return outputData;

            }
            // Only a result of 0 leads to reply parsing; any other result just becomes the
            // output's error message.
            int result = sendMessage(neid);
            if (result == 0)
            {
                handleMessage(neid, operationList, subFunc, result);
            }
            else
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }

            if (isNeedOperationlog())
            {
                writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
            }

        }
        catch (Exception e)
        {
            // Any exception returns null rather than outputData, and no operation log is written.
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        return outputData;
    }

    /**
     * Appends to operationList and supportPortNOList when they already exist, creating them only
     * when null.
     */
    private ArrayList convertToOperation(int neid, SubFunc func, Datainterface inputData)
    {
        // 操作对象;
        if (operationList == null)
        {
            operationList = new ArrayList();
        }
        if (supportPortNOList == null)
        {
            supportPortNOList = new ArrayList();
        }
        // 获取AIS端口列表和插入AIS的等级
        ArrayList PortNOList = TEAlarmDataMgr.getInstance().getAISList(boardType);
        // 获取端口列表
        ArrayList existPortList = TEQueryLogicPort.getLogicPortList(neid, slotID, boardType);
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        // On dynamic-port boards only ports that the logical port list really contains are
        // queried.
        boolean isDynBD = mgr.isDynPortBoardType(neid, boardType);
        // 创建Operation对象和设置各字段;
        Operation oper = null;
        Input input = null;
        Part part = null;

        // 将有插入AIS等级的端口放到supportPortNOList 中
        int len = PortNOList.size();

        for (int i = 0; i < len; i++)
        {
            TEAlarmAISTh tempAISTh = (TEAlarmAISTh)PortNOList.get(i);
            int port = tempAISTh.getPortID();
            // 该板卡为动态端口板卡且动态生成端口列表中没有下发的端口，不支持插入AIS

            if (isDynBD && (!existPortList.contains(port)))
            {
                continue;
            }

            int path = tempAISTh.getPathID();
            // The new entry starts with an empty level list, so the output shows only what the
            // device replies, not the table's levels.
            TEAlarmAISTh aisTH = new TEAlarmAISTh(port, path, new ArrayList<Object>());
            aisTH.setBranchBoard(isBranchBoard);
            supportPortNOList.add(aisTH);
            // 获取每个端口的等级个数，逐个等级下发查询
            int size = tempAISTh.getAisThList().size();
            for (int j = 0; j < size; j++)
            {
                TEAISTh ais = (TEAISTh)(tempAISTh.getAisThList().get(j));
                // The port-level command is used for packet boards or when the CP supports the
                // ALM2AISPORT attribute; otherwise the WBID command is used.
                if (!isPacketBoard
                        && !TESpecialAttrMgr.getInstance().isCPSupport(neid, slotID, "TE_FUNC_AIS_SWITCH",
                                "TE_ATTR_SUPPORT_ALM2AISPORT"))
                {
                    oper =
                            TECreateObjectFactory.getOperation(this.neid, "NSCMD_CFG_GET_ALM2AIS_WBID");
                }
                else
                {
                    oper =
                            TECreateObjectFactory.getOperation(this.neid, "NSCMD_CFG_GET_ALM2AISPORT");
                }
                input = oper.getInput();
                // 设置槽位号
                part = input.getPart("slotid");
                part.setValue(String.valueOf(slotID));
                part = input.getPart("port");
                // handleMessage later parses this value back as an integer to find the port entry,
                // so it must be numeric.
                part.setValue(aisTH.getOperationInput());

                part = input.getPart("alarmID");
                // 当插板是支路板时，告警ID的值为0
                if (isBranchBoard)
                {
                    part.setValue("0");
                    operationList.add(oper);
                    // A branch board therefore sends one query per port no matter how many levels
                    // the table lists.
                    break;
                }
                else
                {
                    // Otherwise each level gets its own query; a port with three levels adds three
                    // operations, one per threshold type.
                    part.setValue(ais.getThType());
                    operationList.add(oper);

                }
            }

        }
        return operationList;
    }

    /**
     * Fills supportPortNOList from the replies and builds one output row per supported port.
     */
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, int result)
    {
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        // 取网元登录状态，如果未登录，就不必再下发操作，直接给出错误描述，直接返回
        if (ne.getLogStatus() == 0)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 37926));
            return;
        }

        // On the call from performBussinessProcess, result is always 0 here.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, result));

        Operation operation = null;

        Output outPut = null;
        Part part = null;
        String alarmid = null;
        String alarmEnable = null;

        int size = operationList.size();
        for (int i = 0; i < size; i++)
        {
            operation = (Operation)operationList.get(i);
            Input input = operation.getInput();
            // The port comes from the request's own input part and is matched to its entry in
            // supportPortNOList.
            int port = new Integer(input.getPart("port").getValue()).intValue();
            Output[] outputs = operation.getOutput();

            // 根据端口号获取到对应的 AisAlarmGradetable数据
            TEAlarmAISTh portAisTh = null;

            int size2 = this.supportPortNOList.size();
            // A linear search that stops at the first entry whose port matches.
            for (int j = 0; j < size2; j++)
            {
                portAisTh = (TEAlarmAISTh)supportPortNOList.get(j);
                if (portAisTh.portEqueal(port))
                {
                    break;
                }
            }

            int len = outputs.length;
            for (int j = 0; j < len; j++)
            {
                outPut = (Output)outputs[j];
                // Only replies whose first fault code is "0" add a level; other replies are
                // skipped with no error.
                if (outPut.getFault()[0].getCode().equalsIgnoreCase(String.valueOf(0)))
                {
                    part = outPut.getPart("alarmID");

                    alarmEnable = outPut.getPartValue("alarmEnable");

                    alarmid = part.getValue();

                    // Each successful reply adds one level holding the reported alarm ID and
                    // whether insertion is allowed.
                    TEAISTh ais = new TEAISTh();
                    ais.setThType(alarmid);
                    ais.setIsAllowInsertion(alarmEnable);

                    if (null != portAisTh)
                    {
                        portAisTh.getAisThList().add(ais);
                    }
                }
            }
        }

        BussinessParams bussinessParams = new BussinessParams();

        // Every supported port yields a row, including ports whose replies all failed; their level
        // list stays empty.
        int size1 = supportPortNOList.size();
        for (int i = 0; i < size1; i++)
        {
            TEAlarmAISTh portAisTh = (TEAlarmAISTh)supportPortNOList.get(i);
            bussinessParams.addRowParams(portAisTh.toRowParams());
        }
        outputData.setBussinessParams(bussinessParams);
    }

    /**
     * Builds at most one log entry from the output's error code and writes it through TELogMgr.
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
            Datainterface outputData)
    {

        try
        {
            int errorCode =
                    Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            // This one code returns early, so nothing is logged for it.
            if (errorCode == 1090646019)
            {
                // 该错误码不记录日志
                return;
            }
            StringBuffer filePath = new StringBuffer();
            // The path is necommon, separator, the profile path, fault, separator and
            // stringsource_<language>.ini; no separator is added after the profile path.
            filePath.append("necommon").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append(
                    "fault").append(File.separator).append("stringsource_").append(
                    TESysManagerBean.getInstance().getlanguage()).append(".ini");

            res = TEGetFilePath.getResource(neid, filePath);
            ArrayList loginfoList = new ArrayList();
            TELogInfo logInfomation = new TELogInfo();

            logInfomation.setCmdID(subfunc.getCode());
            logInfomation.setLocation(ipAddress);
            // The user ID is set only in integration status; a non-numeric user string becomes 0.
            if (TESysManagerConstants.SYS_INTEGRATION_STATUS == TESysManagerBean.getInstance().getSysStauts())
            {
                int userID = 0;
                try
                {
                    userID = Integer.parseInt(user);
                }
                catch (Exception e)
                {
                    userID = 0;
                }
                logInfomation.setUserID(userID);
            }
            logInfomation.setUserName(TESysManagerBean.getInstance().getSysUser());
            logInfomation.setOperateName(subfunc.getSubFuncDes(neid));
            logInfomation.setOperateObject("");
            TEConfigurationDataMgr tEConfigurationDataMgr = TEConfigurationDataMgr.getInstance();
            StringBuffer desc = new StringBuffer();

            // The board type is looked up again from configuration data for the slot, not taken
            // from the field.
            int boardType =
                    TEConfigurationDataMgr.getInstance().getBoardType(neid, this.slotID);
            desc.append(res.getString("QueryAisInsert"));
            String boardString = res.getString("board");
            desc.append(boardString);
            // The description is the query text, the board text, then slot and board name; for
            // slot 3 it ends in "3-" plus the board type name.
            desc.append(this.slotID).append('-').append(
                    tEConfigurationDataMgr.getBoardTypeName(neid, boardType));
            logInfomation.setOperateDesc(desc.toString());
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            if (null == neObj)
            {
                // Without an NE object, the log object falls back to neid-slot-board text.
                logInfomation.setOperateObject(neid + "-" + this.slotID + "-" + res.getString("board"));
            }
            else
            {
                logInfomation.setOperateObject(neObj.getNEName());
            }
            // Replaces the operate name set earlier from the sub-function description.
            logInfomation.setOperateName(res.getString("QueryAisInsert"));
            // Code 0 logs success with result 0 and error code 0.
            if (errorCode == 0x00000000)
            {
                logInfomation.setResult(0);
                logInfomation.setErrCode(0);
                logInfomation.setErrInfo(
                        TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                loginfoList.add(logInfomation);
            }
            else if (errorCode == 0x00000002 || errorCode == 0x00000001)
            {

                // For codes 1 and 2 an entry is added only if some row carries row errors; the
                // first such row supplies the code and text.
                logInfomation.setResult(errorCode);
                if (null == outputData.getBussinessParams() || (outputData.getBussinessParams()).getRowParamsCount() == 0)
                {
                    logInfomation.setErrCode(errorCode);

                }
                int i = 0;
                int len = outputData.getBussinessParams().getRowParamsCount();
                while (i < len)
                {
                    RowErrors[] rowErrors = outputData.getBussinessParams().getRowParams(i).getRowErrors();
                    if (rowErrors.length > 0)
                    {
                        logInfomation.setErrCode(Integer.parseInt(rowErrors[0].getErrorMessage().getErrorcode()));
                        logInfomation.setErrInfo(rowErrors[0].getErrorMessage().getErrorinfo());
                        loginfoList.add(logInfomation);
                        break;
                    }
                    i++;
                }
            }

            else
            {
                // Any other code is logged with result 2 and its error text.
                logInfomation.setResult(2);
                logInfomation.setErrCode(errorCode);
                logInfomation.setErrInfo(
                        TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                loginfoList.add(logInfomation);
            }

            int size = loginfoList.size();
            for (int i = 0; i < size; i++)
            {
                TELogMgr.writeLog((TELogInfo)loginfoList.get(i));
            }
        }
        catch (Exception e)
        {
            // Any failure while logging is written to the normal logger and then ignored, so the
            // query result is unaffected.
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
            return;
        }
    }

    /**
     * Always true, so every return path in performBussinessProcess except the exception path
     * writes a log.
     */
    @Override
    public boolean isNeedOperationlog()
    {
        return true;
    }
}
