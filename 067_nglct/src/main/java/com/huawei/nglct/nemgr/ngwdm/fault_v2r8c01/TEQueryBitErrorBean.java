/*
 * Reads the bit-error thresholds of one board's ports from a network element and turns the replies
 * into result rows. performBussinessProcess parses the slot and board type, then queryBitError
 * builds Qx operations from the board's threshold templates through the set*QxData helpers and
 * registers an empty per-port/path entry for each port in bitErrorMap. The operations are sent as
 * one batch. handleMessage reads their outputs back into those entries, sorts them and emits one
 * row each with a monitored-object name. writeLog records the outcome; operationList, bitErrorMap,
 * slotID and boardType are instance state shared by these steps.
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
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEAlarmDataMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.TEQueryLogicPort;
import com.huawei.nglct.nelist.model.alarm.TEBitErrorTh;
import com.huawei.nglct.nelist.model.alarm.TEPortBitErrorTh;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.nemgr.ngwdm.fault.TEBitErrThMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;

/**
 * Each call writes request data into instance fields (neid, slotID, boardType, operationList,
 * bitErrorMap), so one instance can serve only one request at a time.
 */
public class TEQueryBitErrorBean extends TENEExplorerBean
{

    /**
     * Timeout passed to sendCommand for the whole batch of operations.
     */
    private static final int TIME_OUT = 60;
    /**
     * Both stay -1 until performBussinessProcess parses them from the first input row; the query,
     * reply and log helpers all read them from here.
     */
    private int slotID = -1;
    private int boardType = -1;
    /**
     * Threshold templates for the board type, sorted in queryBitError; each entry holds a port, a
     * path and a list of threshold types.
     */
    private ArrayList tEPortBitErrorThList = null;

    private TEBitErrThMgr tEBitErrThMgr = TEBitErrThMgr.getInstance();

    private Logger log = TELogFactory.getNormalLogger();

    private TEResourceUtil res = null;

    /**
     * Error code compared as a string against row errors and parsed as an int when it becomes the
     * overall error.
     */
    private static final String NE_NOT_LOGIN = "37926";

    /**
     * Maps a port/path key to the TEPortBitErrorTh that collects that port's thresholds.
     * queryBitError fills it with empty entries and handleMessage completes them, so only ports
     * registered there can receive values.
     */
    HashMap bitErrorMap = new HashMap();

    /**
     * Passed to toRowParams when rows are built; in this class only setBranchQxData sets it to
     * true.
     */
    boolean isBreanchBoard = false;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        try
        {
            // These inherited fields must be set before queryBitError and handleMessage run, since
            // both read neid and operationList from the instance rather than from parameters.
            this.subfunc = subFunc;
            this.inputData = inputData;
            this.neid = neid;
            this.outputData = new Datainterface();

            RowParams[] rParams = inputData.getBussinessParams()
                    .getRowParams();
            // Only the first input row is read; a missing param or a non-numeric value throws and
            // is reported as error 2 by the catch below.
            slotID = Integer
                    .parseInt(rParams[0].getParam("slotID").getValue());
            boardType = Integer.parseInt(rParams[0].getParam("boardType")
                    .getValue());

            // queryBitError also fills bitErrorMap with the empty entries that handleMessage later
            // completes, so it must run before the reply is processed.
            operationList = queryBitError(neid);

            // queryBitError returns null only when the threshold templates cannot be loaded; the
            // request then ends with error 2 without contacting the NE.
            if (null == operationList)
            {
                // 写日志
                if (this.isNeedOperationlog())
                {
                    writeLog(neid, subFunc, inputData, user, ipAddress,
                            outputData);
                }
                log.info("The operationlist is null!");
                outputData
                        .setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
                return outputData;
            }

            TENECommMgr commMgr = TENECommMgr.getInstance();
            // All operations go out in one batch. A retCode of 0 lets handleMessage read the
            // replies, while a failure of a single operation stays in that operation's fault code
            // and is filtered there.
            int result = commMgr
                    .sendCommand(neid, operationList, TIME_OUT).retCode;
            if (0 == result)
            {
                handleMessage(result);
            } else
            {
                outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(result));
            }
            // Logged after the reply has been processed, so the entry reflects the final error
            // code.
            if (this.isNeedOperationlog())
            {
                writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
            }

        } catch (Exception e)
        {
            log.error("query bit error fail!", e);
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
            return outputData;
        }
        // Post-processing for failures: if the first error of the last result row is the
        // not-logged-in code, that code becomes the overall error. The row's errors are then
        // cleared so the cause is reported once rather than per row.
        if (!outputData.getErrorMessage().getErrorcode().equals("0"))
        {
            BussinessParams bussiness = outputData.getBussinessParams();
            if (bussiness == null)
            {
                return outputData;
            }
            if (bussiness.getRowParamsCount() == 0)
            {
                return outputData;
            }
            RowParams rowparams = bussiness
                    .getRowParams(bussiness.getRowParamsCount() - 1);
            // Assumes the last row carries at least one row error.
            RowErrors rowErrors = rowparams.getRowErrors(0);
            if (rowErrors.getErrorMessage().getErrorcode().equals(NE_NOT_LOGIN))
            {
                outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(Integer.parseInt(NE_NOT_LOGIN)));
                // Removal runs from the last index down, so removing an entry does not shift the
                // ones still to be visited.
                for (int j = rowparams.getRowErrorsCount() - 1; j >= 0; j--)
                {
                    rowparams.removeRowErrors(rowparams.getRowErrors(j));
                }
            }
        }
        return outputData;

    }

    /**
     * Converts the replies stored in operationList into result rows. An NE whose log status is 0
     * yields only the not-logged-in error and no rows. Otherwise each successful operation's
     * output parts are scanned in order. Each part whose name contains "biterr_type_" becomes a
     * threshold whose type is the number after the last underscore, so "biterr_type_35" gives type
     * 35.
     */
    public void handleMessage(int result)
    {
        TENE ne = TENEListMgr.getInstance().getNE(neid);

        if (ne.getLogStatus() == 0)
        {
            outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(neid, 37926));
            return;
        } else
        {
            outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(neid, result));
        }

        BussinessParams bParams = new BussinessParams();
        outputData.setBussinessParams(bParams);

        TEBitErrorTh bitError = null;
        TEPortBitErrorTh tEPortBitErrorTh = null;
        ArrayList bitErrorThList = new ArrayList();

        int size = operationList.size();
        for (int i = 0; i < size; ++i)
        {
            Operation oper = (Operation) operationList.get(i);
            // Only operations whose first fault code is "0" are read; a failed operation leaves
            // its entry without those thresholds.
            if (oper.getOutput()[0].getFault()[0].getCode().equalsIgnoreCase(
                    String.valueOf(0)))
            {
                Part[] parts = oper.getOutput()[0].getPart();
                // These defaults of "0" hold until portID or pathID parts appear, so those parts
                // must come before the threshold parts in the reply for the right key to be used.
                String PortID = "0";
                String PathID = "0";
                // One object per operation is reused for every threshold part; the clone added
                // below keeps each stored threshold separate.
                bitError = new TEBitErrorTh();
                for (int j = 0, len = parts.length; j < len; ++j)
                {
                    Part part = parts[j];
                    String name = part.getName();
                    String value = part.getValue();
                    if (name.equalsIgnoreCase("portID"))
                    {
                        PortID = value;
                    } else if (name.equalsIgnoreCase("pathID"))
                    {
                        PathID = value;
                    } else if (name.indexOf("biterr_type_") >= 0)
                    {
                        int index = name.lastIndexOf("_");
                        bitError.setThtype(new Integer(name.substring(index + 1)));
                        bitError.setBitErrorvalue(value);
                        // 组成bitErrorThList
                        String key = PortID + "-" + PathID; // 组成bitErrorThList
                        // 的键值
                        String tempKey = PortID + "-" + "0";
                        // An exact "port-path" key wins; otherwise the port's path-0 entry is
                        // used. For example, port 3 path 2 falls back to "3-0" when no "3-2" entry
                        // was registered. A value whose key matches neither is dropped.
                        key = bitErrorMap.containsKey(key) ? key : tempKey;
                        if (bitErrorMap.containsKey(key))
                        {
                            tEPortBitErrorTh = (TEPortBitErrorTh) bitErrorMap
                                    .get(key);
                            ((ArrayList) (tEPortBitErrorTh.getBitErrorThList()))
                                    .add(bitError.clone());
                        }

                    }
                }
            }
        }

        // 将bitErrorMap转换成bitErrorList
        Iterator it = bitErrorMap.values().iterator();
        while (it.hasNext())
        {
            tEPortBitErrorTh = (TEPortBitErrorTh) it.next();
            bitErrorThList.add(tEPortBitErrorTh);
        }

        // Rows come out in the natural order of TEPortBitErrorTh, not in map order.
        Collections.sort(bitErrorThList);
        int port = 0;
        String neName = ne.getNEName();
        String boardName = TEConfigurationDataMgr.getInstance()
                .getBoardTypeName(neid, boardType);
        String portname = "";
        RowParams row = null;
        Param param = null;
        String subrackname = TEBoardUtil.getSubrackNameFromSlot(neid, slotID);
        if (!subrackname.equals(""))
        {
            neName += "-" + subrackname;
        }
        // Prefix for every row's monObject: the NE name, plus "-subrack" when the slot has one,
        // then the slot, the board name and a trailing dash to which the port name is appended.
        String monObject = neName + "-"
                + TEBoardUtil.getSlotIDFromSlot(slotID) + "-" + boardName + "-";
        size = bitErrorThList.size();
        for (int i = 0; i < size; ++i)
        {
            tEPortBitErrorTh = (TEPortBitErrorTh) bitErrorThList.get(i);
            port = tEPortBitErrorTh.getPortID();
            portname = TEConfigurationDataMgr.getInstance().getPortName(neid,
                    slotID, boardType, port);
            // isBreanchBoard selects the row layout that toRowParams produces.
            row = tEPortBitErrorTh.toRowParams(isBreanchBoard);
            // Rows with three or fewer params are left out of the result.
            if (row.getParamCount() > 3)
            {
                param = row.getParam("monObject");
                int pathID = tEPortBitErrorTh.getPathID();
                // Path 0 names just the port. A nonzero path is appended as its OTN display path
                // when the port supports simple mode and getNmPath finds a mapping (not -1);
                // otherwise it is appended as the raw path number.
                if (pathID != 0)
                {
                    TEOTNModelDataMgr instance = TEOTNModelDataMgr
                            .getInstance();
                    if (instance.isSupportSimpleModePort(boardType, port))
                    {
                        int grade = instance.getGradeFromBoard(boardType);
                        int layer = 8;
                        int nmPath = TEOTNModelDataMgr.getInstance()
                                .getNmPath(layer, grade, pathID, boardType);
                        if (nmPath != -1)
                        {
                            String showPath = TEOTNModelShowPathMgr
                                    .getInstance().getOTNModelShowPath(nmPath);
                            param.setValue(monObject + portname + "-"
                                    + showPath);
                        } else
                        {
                            param.setValue(monObject + portname + "-" + pathID);
                        }
                    } else
                    {
                        param.setValue(monObject + portname + "-"
                                + tEPortBitErrorTh.getPathID());
                    }
                } else
                {
                    param.setValue(monObject + portname);
                }

                bParams.addRowParams(row);
            }
        }
    }

    @SuppressWarnings("unused")
    private ArrayList queryBitError(int neID)
    {
        operationList = new ArrayList();
        try
        {
            // Templates come from the alarm data for boardType; any failure loading or sorting
            // them aborts the query with null.
            tEPortBitErrorThList = TEAlarmDataMgr.getInstance()
                    .getBITThList(boardType);
            // 排序
            Collections.sort(tEPortBitErrorThList);
        } catch (Exception e)
        {
            log.error("Parse Qx description file fail!", e);
            return null;
        }

        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        boolean isDynBD = mgr.isDynPortBoardType(neid, boardType);
        ArrayList existPortList = TEQueryLogicPort.getLogicPortList(neid,
                slotID, boardType);

        int len = tEPortBitErrorThList.size();

        for (int i = 0; i < len; ++i)
        {
            TEPortBitErrorTh tEPortBitErrorTh = (TEPortBitErrorTh) tEPortBitErrorThList
                    .get(i);
            int portID = tEPortBitErrorTh.getPortID();

            if (isDynBD && !existPortList.contains(portID))
            {
                continue;
            }
            int pathID = tEPortBitErrorTh.getPathID();

            TEPortBitErrorTh bitErrorTh = new TEPortBitErrorTh();
            bitErrorTh.setPortID(portID);
            bitErrorTh.setPathID(pathID);

            ArrayList bitErrorThList = tEPortBitErrorTh.getBitErrorThList();
            if (tEBitErrThMgr.isNABitError(bitErrorThList))
            {
                continue;
            }
            // Registered before any operation is built, so handleMessage has an entry to fill even
            // when a helper fails and adds nothing.
            bitErrorMap.put(bitErrorTh.makeBitErrorKey(), bitErrorTh);

            // Not-applicable thresholds are removed first, so the indexes below refer to the
            // filtered list.
            bitErrorThList = tEBitErrThMgr.delNABitErrorList(bitErrorThList);
            int length = bitErrorThList.size();
            // Only indexes 0, 2, 4 and so on start an operation; for example, with four remaining
            // entries, indexes 0 and 2 are dispatched and 1 and 3 are not.
            for (int j = 0; j < length; j += 2)
            {
                TEBitErrorTh tEBitErrorTh = (TEBitErrorTh) bitErrorThList
                        .get(j);
                int type = tEBitErrorTh.getThtype();
                int bitType = tEBitErrThMgr.getBitType(type);

                // Bit type 6 is tested before threshold type 35, so any type that maps to bit type
                // 6 goes to setIFAQxData. Bit types 1 to 5 and 50 or above go to the line helpers.
                if (6 == bitType)
                {
                    // 接口段适配信号误码率
                    setIFAQxData(portID);
                } else if (35 == type)
                {
                    // 前向纠错之前 误码率
                    operationList.add(setFECQXData(slotID, portID, pathID));
                } else if ((bitType >= 1 && bitType <= 5)
                        || (bitType >= 50))
                {
                    // 线路段支路误码秒误码率门限
                    // 线路段再生段误码率门限
                    // 线路段复用段误码率门限
                    if (boardType == 0x101b)
                    {
                        // Board type 0x101b chooses its operation by port domain; all other boards
                        // use setLineQxData directly.
                        setQxForBdA1g12a(portID, bitType, pathID);
                    } else
                    {
                        setLineQxData(portID, bitType);
                    }
                }
            }
        }

        return operationList;
    }

    private void setQxForBdA1g12a(int portId, int bitType, int pathId)
    {
        try
        {
            List<TEPort> vLogicPortInfoList = new ArrayList<TEPort>();

            vLogicPortInfoList = TEPortModelConfigurationDataMgr.getInstance()
                    .geLogicPortInfoList(neid, slotID, boardType);

            // The domain type is looked up among the board's logic ports for this port.
            int vDomain = TEPortModelConfigurationDataMgr
                    .getPortDomainType(vLogicPortInfoList, portId);
            // Domain 3 queries the SF/SD thresholds with slot, port, path and bit type; any other
            // domain falls back to the plain line query. An exception is only logged, and nothing
            // is added for that threshold.
            if (vDomain == 3)
            {
                Operation oper = null;

                oper = TECreateObjectFactory.getOperation(neid,
                        "NSCMD_CFG_GET_B1B2B3_SFSDTH");

                Input input = oper.getInput();
                Part part = input.getPart("slotID");
                part.setValue(String.valueOf(slotID));
                part = input.getPart("portID");
                part.setValue(String.valueOf(portId));
                part = input.getPart("pathID");
                part.setValue(String.valueOf(pathId));
                part = input.getPart("bitType");
                part.setValue(String.valueOf(bitType));
                // handleMessage reads only outputs whose names contain "biterr_type_", so these
                // renames decide which threshold type each returned value fills.
                oper.getOutput(0)
                        .getPart("exceedValue")
                        .setName(tEBitErrThMgr.getSDHExceedType(bitType));
                oper.getOutput(0)
                        .getPart("badValue")
                        .setName(tEBitErrThMgr.getSDHBadType(bitType));
                operationList.add(oper);
            } else
            {
                setLineQxData(portId, bitType);
            }

        } catch (Exception e)
        {
            log.error("setQxForBdA1g12a() Parse Qx description file fail!", e);
        }
    }

    /**
     * 
     * 设置纠错前上报门限
     */
    private Operation setFECQXData(int slotID, int portID, int pathID)
    {
        Operation oper = null;
        Input input = null;
        try
        {

            // Prefers the float variant, whose coefficient and exponent outputs become threshold
            // types 35 and 1001. If the NE has no such operation, the integer variant reports a
            // single excValue as type 35. Returns null when building either variant throws.
            oper = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_CFG_GET_FLOAT_BEFORE_FEC_TH");
            if (oper != null)
            {
                input = oper.getInput();
                Part part = input.getPart("slotID");
                part.setValue(String.valueOf(slotID));
                part = input.getPart("portID");
                part.setValue(String.valueOf(portID));
                part = input.getPart("pathID");
                part.setValue(String.valueOf(pathID));
                // 系数和指数分别映射为“biterr_type_35”和“biterr_type_1001”
                oper.getOutput(0)
                        .getPart("coefficient")
                        .setName("biterr_type_35");
                oper.getOutput(0)
                        .getPart("exponent")
                        .setName("biterr_type_1001");
            } else
            {
                // Fallback when the float operation is missing; if this one cannot be built
                // either, the exception is caught and null is returned.
                oper = TECreateObjectFactory.getOperation(neid,
                        "NSCMD_CFG_GET_BEFORE_FEC_TH");

                input = oper.getInput();
                Part part = input.getPart("slotID");
                part.setValue(String.valueOf(slotID));
                part = input.getPart("portID");
                part.setValue(String.valueOf(portID));
                part = input.getPart("pathID");
                part.setValue(String.valueOf(pathID));
                oper.getOutput(0)
                        .getPart("excValue")
                        .setName("biterr_type_35");
            }
        } catch (Exception e)
        {
            log.error("Parse Qx description file fail!", e);
            return null;
        }
        return oper;
    }

    /**
     * 设置接口段适配信号误码率门限的Qx协议数据
     */
    private void setIFAQxData(int portID)
    {
        Operation oper = null;
        try
        {

            // The two outputs are renamed biterr_type_19 and biterr_type_20, so handleMessage
            // records them as threshold types 19 and 20. A missing operation or an exception adds
            // nothing to operationList.
            oper = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_CFG_GET_RADIO_BIP_TH");
            if (null == oper)
            {
                log.info("The operation NSCMD_CFG_GET_RADIO_BIP_TH is not found!");
                return;
            }

            Input input = oper.getInput();
            Part part = input.getPart("slotID");
            part.setValue(String.valueOf(slotID));
            part = input.getPart("portID");
            part.setValue(String.valueOf(portID));
            oper.getOutput(0)
                    .getPart("exceedValue")
                    .setName("biterr_type_19");
            oper.getOutput(0)
                    .getPart("badValue")
                    .setName("biterr_type_20");
        } catch (Exception e)
        {
            log.error("Parse Qx description file fail!", e);
            return;
        }
        operationList.add(oper);
    }

    /**
     * 设置支路误码率门限Qx协议数据
     */
    @SuppressWarnings("unused")
    private void setBranchQxData(int pathID, int bitType)
    {
        // Set before the operation is built, so it stays true for row building even when the
        // operation cannot be created.
        isBreanchBoard = true;
        Operation oper = null;
        try
        {

            oper = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_CFG_GET_BIP_TH");
            if (null == oper)
            {
                log.info("The operation NSCMD_CFG_GET_BIP_TH is not found!");
                return;
            }
            Input input = oper.getInput();
            Part part = input.getPart("slotID");
            part.setValue(new Integer(slotID).toString());
            part = input.getPart("pathID");
            part.setValue(new Integer(pathID).toString());
            part = input.getPart("bitType");
            part.setValue(new Integer(bitType).toString());
            oper.getOutput(0)
                    .getPart("exceedValue")
                    .setName(tEBitErrThMgr.getExceedType(bitType));
            oper.getOutput(0)
                    .getPart("badValue")
                    .setName(tEBitErrThMgr.getBadType(bitType));

        } catch (Exception e)
        {
            log.error("Parse Qx description file fail!", e);
            return;
        }
        operationList.add(oper);
    }

    /**
     * 设置线路误码率门限Qx协议数据
     */
    private void setLineQxData(int portID, int bitType)
    {
        // The NE receives bitTypeTmp, while the output names below are derived from the original
        // bitType, so the reply is still filed under the original type.
        int bitTypeTmp = bitType;
        Operation oper = null;
        try
        {

            // Boards 1557 and 2217, and boards with the listed special attribute, use the BIP
            // variant; all other boards use the B1B2B3 variant.
            if (1557 != boardType
                    && 2217 != boardType
                    && !TESpecialAttrMgr.getInstance().isCPSupportByType(
                            boardType,
                            "TE_FUNC_CFG_NGWDM_ALARM_ERROR",
                            "SDH_ATTR_SUPPORT_ALARM_ERROR_SUPPORTBD"))
            {
                oper = TECreateObjectFactory.getOperation(neid,
                        "NSCMD_CFG_GET_B1B2B3_TH_WBID");
            } else
            {
                oper = TECreateObjectFactory.getOperation(neid,
                        "NSCMD_CFG_GET_BIP_TH_WBID");
            }
            // 复用段、再生段误码秒误码率门限
            if (bitType > 50)
            {
                // Bit types above 50 replace the choice made above with the EX2 operation and are
                // sent minus 50; for example, 53 is sent as 3. Exactly 50 keeps the earlier
                // operation and is sent as 50.
                bitTypeTmp = bitType - 50;
                oper = TECreateObjectFactory.getOperation(neid,
                        "NSCMD_CFG_GET_B1B2B3_TH_EX2");
            }
            if (null == oper)
            {
                log.info("The operation NSCMD_CFG_GET_B1B2B3_TH is not found!");
                return;
            }
            Input input = oper.getInput();
            Part part = input.getPart("slotID");
            part.setValue(new Integer(slotID).toString());
            part = input.getPart("portID");
            part.setValue(new Integer(portID).toString());
            part = input.getPart("bitType");
            part.setValue(new Integer(bitTypeTmp).toString());
            oper.getOutput(0)
                    .getPart("exceedValue")
                    .setName(tEBitErrThMgr.getExceedType(bitType));
            oper.getOutput(0)
                    .getPart("badValue")
                    .setName(tEBitErrThMgr.getBadType(bitType));
        } catch (Exception e)
        {
            log.error("Parse Qx description file fail!", e);
            return;
        }
        operationList.add(oper);
    }

    @Override
    public void writeLog(int neid, SubFunc subfunc,
            Datainterface inputData, String user, String ipAddress,
            Datainterface outputData)
    {
        try
        {
            // The overall error code decides the log entry, and code 1090646019 produces no entry
            // at all. A non-numeric code throws and is only reported by the catch.
            int errorCode = Integer.parseInt(outputData.getErrorMessage()
                    .getErrorcode());
            if (errorCode == 1090646019)
            {
                return;
            }

            StringBuffer filePath = new StringBuffer();
            // Builds the localized resource path necommon/<profile
            // path>fault/stringsource_<language>.ini. res must be loaded here before alarmToString
            // runs below.
            filePath.append("necommon").append(File.separator)
                    .append(TEPathManager.RESOURCE_PROFILE_PATH)
                    .append("fault").append(File.separator)
                    .append("stringsource_")
                    .append(TESysManagerBean.getInstance().getlanguage())
                    .append(".ini");
            res = TEGetFilePath.getResource(neid, filePath);

            ArrayList loginfoList = new ArrayList();
            TELogInfo logInfomations = new TELogInfo();
            logInfomations.setCmdID(subfunc.getCode());
            logInfomations.setLocation(ipAddress);

            if (TESysManagerConstants.SYS_INTEGRATION_STATUS == TESysManagerBean
                    .getInstance().getSysStauts())
            {
                // In integration mode the user argument is parsed as a numeric user ID, falling
                // back to 0 when it is not a number.
                int userID = 0;
                try
                {
                    userID = Integer.parseInt(user);
                } catch (Exception e)
                {
                    userID = 0;
                }
                logInfomations.setUserID(userID);
            }
            logInfomations.setUserName(TESysManagerBean.getInstance()
                    .getSysUser());
            // Operate name and object are each set twice. The later values are kept: the
            // "QueryBitError" text, and the NE name, or the numeric neid when the NE is unknown.
            logInfomations.setOperateName(subfunc.getSubFuncDes(neid));
            logInfomations.setOperateObject("");
            logInfomations.setOperateDesc(this.alarmToString());
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            if (null == neObj)
            {
                logInfomations.setOperateObject(String.valueOf(neid));
            } else
            {
                logInfomations.setOperateObject(neObj.getNEName());
            }
            logInfomations.setOperateName(res.getString("QueryBitError"));
            if (errorCode == 0)
            {

                // Success is logged as result 0 with the text for code 0.
                logInfomations.setResult(0);
                logInfomations.setErrCode(0);
                logInfomations.setErrInfo(TEErrorResourceUtil
                        .getErrCodeResWithDot(errorCode));
                loginfoList.add(logInfomations);

            } else if (errorCode == 2 || errorCode == 1)
            {

                // For codes 1 and 2, an entry is added only when some result row carries an error,
                // using that row's first error code and text. With no such row, nothing is
                // written.
                logInfomations.setResult(errorCode);
                if (null == outputData.getBussinessParams()
                        || outputData.getBussinessParams().getRowParamsCount() == 0)
                {
                    logInfomations.setErrCode(errorCode);
                }
                for (int i = 0, len = outputData.getBussinessParams()
                        .getRowParamsCount(); i < len; i++)
                {
                    RowErrors[] rowErrors = outputData.getBussinessParams()
                            .getRowParams(i).getRowErrors();
                    if (rowErrors.length > 0)
                    {
                        logInfomations.setErrCode(Integer
                                .parseInt(rowErrors[0].getErrorMessage()
                                        .getErrorcode()));
                        logInfomations.setErrInfo(rowErrors[0].getErrorMessage()
                                .getErrorinfo());
                        loginfoList.add(logInfomations);
                        break;
                    }
                }

            } else
            {
                // Any other code is logged as result 2 with the code and its text.
                logInfomations.setResult(2);
                logInfomations.setErrCode(errorCode);
                logInfomations.setErrInfo(TEErrorResourceUtil
                        .getErrCodeResWithDot(errorCode));
                loginfoList.add(logInfomations);
            }

            for (int i = 0, size = loginfoList.size(); i < size; i++)
            {
                TELogMgr.writeLog((TELogInfo) loginfoList.get(i));
            }

        } catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }
    }

    private String alarmToString()
    {
        // Builds the operation description from resources: the "Query" and "board" texts, then the
        // subrack with a dash when present, the slot, the board name and the "QueryBitError" text.
        // Depends on res having been loaded by writeLog.
        TEConfigurationDataMgr tEConfigurationDataMgr = TEConfigurationDataMgr
                .getInstance();
        StringBuffer strBuf = new StringBuffer();
        String boardString;
        String subrack;

        strBuf.append(res.getString("Query"));
        boardString = res.getString("board");
        strBuf.append(boardString);
        subrack = TEBoardUtil.getSubrackNameFromSlot(neid, slotID);
        if (!subrack.isEmpty())
        {
            strBuf.append(TEBoardUtil.getSubrackNameFromSlot(neid, slotID))
                    .append("-");
        }

        strBuf.append(TEBoardUtil.getSlotIDFromSlot(neid, slotID))
                .append("-")
                .append(tEConfigurationDataMgr.getBoardTypeName(neid, boardType));
        strBuf.append(res.getString("QueryBitError"));
        return strBuf.toString();
    }
}
