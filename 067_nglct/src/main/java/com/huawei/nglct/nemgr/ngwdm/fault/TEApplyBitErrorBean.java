/*
 * Applies bit error thresholds to the ports named in the input rows. performBussinessProcess has
 * applyBitError turn the rows into a list of Qx operations, sends the whole list to the network
 * element in one sendCommand call, and turns the reply into outputData. applyBitError matches each
 * row to the threshold entry of the board type for its port and path. It then sends each threshold
 * type to one of the set*QXData builders (FEC, float FEC, SDH, VRP SDH, OTN or DEG), each of which
 * fills a named operation template. The boardType, level and degLevel fields are set while the
 * list is built, and boardType must be set before isBitErrorSDHType reads it. getDetailInfo and
 * getFilterErrorCodeList supply the operation log text and the error codes passed to
 * handleMessage.
 */
package com.huawei.nglct.nemgr.ngwdm.fault;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEAlarmDataMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.alarm.TEBitErrorTh;
import com.huawei.nglct.nelist.model.alarm.TEPortBitErrorTh;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.servicemgr.TEServiceCenter;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.device.port.TEPortUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.StringTokenizer;

import org.slf4j.Logger;

public class TEApplyBitErrorBean extends TECommonWriteLogBean
{

    /**
     * Error codes passed to handleMessage after a successful send; getFilterErrorCodeList adds to
     * this list and returns it.
     */
    private ArrayList filterErrorCodeList = new ArrayList();

    /**
     * Timeout passed to sendCommand for the whole operation list in one call.
     */
    private static final int TIME_OUT = 10;

    private TEBitErrThMgr tEBitErrThMgr = TEBitErrThMgr.getInstance();

    private static Logger log = TELogFactory.getNormalLogger();

    /**
     * Board type read from the first input row in applyBitError; isBitErrorSDHType reads it for
     * the capability check, so it must be set before that call. Holds -1 until a row is processed.
     */
    private int boardType = -1;

    /**
     * OTN level from the first row's "level" parameter, set only when an OTN threshold operation
     * is built.
     */
    private int level = -1;

    /**
     * Compared as a string with the error code of a row error, and parsed to an int when promoted
     * to the top-level message.
     */
    private static final String NE_NOT_LOGIN = "37926";
    
    private static final int ERROR_CODE_NOT_SUPPORTED = 38737;

    private static final int ERROR_CODE_NOT_SUPPORTED_BDTYPE = 38664;

    /**
     * Raw "deglevel" text from the first row, holding levels separated by '-'.
     */
    private String degLevel = "";

    /**
     * Builds the operation list, sends it and fills outputData. An empty list returns the code-0
     * message at once, without sending or logging. An exception returns the code-2 message and
     * skips the post-processing below. When the final code is not "0", the first row error of the
     * last output row is checked: if it carries NE_NOT_LOGIN, that code becomes the top-level
     * message and all of that row's errors are removed.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        try
        {
            // These inherited fields must be set before applyBitError runs, because it reads
            // inputData and neid from them rather than from parameters.
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            outputData = new Datainterface();

            operationList = applyBitError(neid);
            // A null or empty list means no input row matched a threshold entry, so nothing is
            // sent.
            if (null == operationList || operationList.size() == 0)
            {
                outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(0));
                return outputData;
            }

            // All operations go out in a single command, and only its retCode is examined here.
            int result = TENECommMgr.getInstance().sendCommand(neid,
                    operationList, TIME_OUT).retCode;

            if (result == 0)
            {
                // On success, handleMessage builds outputData from the replies, with the filter
                // error codes passed in.
                handleMessage(neid, operationList, subFunc,
                        getFilterErrorCodeList());
            }
            else
            {
                outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(result));
            }
            // The operation log is written after both a successful and a failed send, but never
            // after the empty-list or exception returns.
            if (isNeedOperationlog())
            {
                writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
            }
        }
        catch (Exception e)
        {
            log.error("Apply bit error fail!", e);
            outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(2));
            return outputData;
        }
        // Any code other than "0" means the send or the reply handling reported an error.
        if (!outputData.getErrorMessage().getErrorcode().equals("0"))
        {
            BussinessParams bussinessParams = outputData.getBussinessParams();
            if (bussinessParams == null)
            {
                return outputData;
            }
            if (bussinessParams.getRowParamsCount() == 0)
            {
                return outputData;
            }
            // Only the last row is checked, and only its first row error.
            RowParams rowparams = bussinessParams
                    .getRowParams(bussinessParams.getRowParamsCount() - 1);
            RowErrors rowErrors = rowparams.getRowErrors(0);
            if (rowErrors.getErrorMessage().getErrorcode()
                    .equals(NE_NOT_LOGIN))
            {
                outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(Integer.parseInt(NE_NOT_LOGIN)));
                // Removes from the end so that each removal does not shift the indices still to be
                // visited.
                for (int i = rowparams.getRowErrorsCount() - 1; i >= 0; i--)
                {
                    rowparams.removeRowErrors(rowparams.getRowErrors(i));
                }
            }
        }
        return outputData;
    }

    /**
     * Description: Function application error rate threshold
     * @param neID
     *            : Network element ID
     */
    private ArrayList applyBitError(int neID)
    {
        // Each input row adds zero or more operations. A row whose port and path match no
        // threshold entry of the board type adds nothing.
        ArrayList operationList = new ArrayList();
        Operation operation = null;
        RowParams[] rParams = inputData.getBussinessParams().getRowParams();
        TEPortBitErrorTh tEPortBitErrorTh = null;
        int size = rParams.length;
        for (int i = 0; i < size; i++)
        {
            int slotID = Integer.parseInt(rParams[i].getParam("slotID").getValue());
            int portID = Integer.parseInt(rParams[i].getParam("portID").getValue());
            // The row's port ID is converted by TEPortUtil.getPortNo before it is compared with
            // the threshold entries and written into operations.
            portID = TEPortUtil.getPortNo(portID);
            int pathID = Integer.parseInt(rParams[i].getParam("pathID").getValue());
            // The row's path ID is mapped to the NE path for this slot. A result of 4097 is
            // replaced by 1 before matching and before filling operations.
            int nePathID = TEOTNModelDataMgr.getNePath(neID, slotID, pathID);
            if (nePathID == 4097)
            {
                nePathID = 1;
            }
            // The board type, and so the threshold list, always comes from row 0, so every row is
            // matched against the same board's list.
            boardType = Integer.parseInt(rParams[0].getParam("boardType").getValue());
            ArrayList alarmBITThList = TEAlarmDataMgr.getInstance().getBITThList(boardType);
            int k = 0;
            int alarmBITThListSize = alarmBITThList.size();
            // Linear search for the first entry whose port and path equal this row's. The break
            // after it is handled ends the search, so later matching entries are ignored.
            while (k < alarmBITThListSize)
            {
                tEPortBitErrorTh = (TEPortBitErrorTh) alarmBITThList.get(k);
                if (portID == tEPortBitErrorTh.getPortID() && nePathID == tEPortBitErrorTh.getPathID())
                {
                    ArrayList bitErrorThList = tEPortBitErrorTh.getBitErrorThList();
                    int length = bitErrorThList.size();
                    // An odd-length list brings in the FEC thresholds. An integer FEC operation is
                    // added if biterr_type_35 is non-empty. A float FEC operation is added if
                    // biterr_type_35_coefficient is non-empty, and biterr_type_35_exponent must
                    // then hold an integer. length is then decremented, so the pair loop never
                    // reaches the last element. Example: 5 entries give length 4, and the loop
                    // visits j = 0 and j = 2.
                    if (length % 2 != 0)
                    {
                        if (rParams[i].getParam("biterr_type_35") != null
                                && !rParams[i].getParam("biterr_type_35").getValue().isEmpty())
                        {
                            int excValue = Integer.parseInt(rParams[i].getParam(
                                            "biterr_type_35").getValue());
                            operation = setFECQXData(slotID, portID, nePathID, excValue);
                            operationList.add(operation);
                        }
                        if (rParams[i].getParam("biterr_type_35_coefficient") != null
                                && !rParams[i].getParam("biterr_type_35_coefficient").getValue().isEmpty())
                        {
                            int coefficient = Integer.parseInt(rParams[i].getParam(
                                            "biterr_type_35_coefficient").getValue());
                            int exponent = Integer.parseInt(rParams[i].getParam(
                                            "biterr_type_35_exponent").getValue());
                            operation = setFloatFECQXData(slotID, portID, nePathID, 
                                    coefficient, exponent);
                            operationList.add(operation);
                        }
                        length--;
                    }
                    // Thresholds come in pairs, so each pass advances j by two
                    for (int j = 0; j < length; j++)
                    {
                        // Only the first entry of each pair is read, and its threshold type
                        // chooses the branch below.
                        TEBitErrorTh tEBitErrorTh = (TEBitErrorTh) bitErrorThList.get(j);
                        int type = tEBitErrorTh.getThtype();
                        int bitType = tEBitErrThMgr.getBitType(type);
                        // A bit type of -1 means the manager has no mapping for this threshold
                        // type, so the pair is skipped.
                        if (bitType == -1)
                        {
                            j++;
                            continue;
                        }
                        // For types 1 to 10 on a qualifying board and port, isBitErrorSDHType has
                        // already added a VRP SDH operation, so the regular branches are skipped
                        // for this pair.
                        if (isBitErrorSDHType(neid, slotID, portID, type,
                                bitType, rParams[i], operationList))
                        {
                            j++;
                            continue;
                        }
                        // SDH thresholds, types 1 and 2. A missing or empty exceed parameter skips
                        // the pair; when it is present, the matching bad parameter is parsed
                        // without a check.
                        if (1 == type
                                || 2 == type)
                        {
                            if (rParams[i].getParam(tEBitErrThMgr.getSDHExceedType(bitType)) == null
                                    || rParams[i].getParam(tEBitErrThMgr.getSDHExceedType(bitType)).getValue().equals(
                                            ""))
                            {
                                j++;
                                continue;
                            }
                            int exceedValue = Integer.parseInt(rParams[i].getParam(
                                            tEBitErrThMgr.getSDHExceedType(bitType)).getValue());
                            int badValue = Integer.parseInt(rParams[i].getParam(
                                            tEBitErrThMgr.getSDHBadType(bitType)).getValue());
                            operation = setSDHQXData(neID, slotID, portID, nePathID, 
                                    bitType, exceedValue, badValue);
                            operationList.add(operation);
                        }
                        else if (type > 2
                                && type < 18)
                        {
                            if (rParams[i].getParam(tEBitErrThMgr.getOTNExceedType(bitType)) == null 
                                    || "".equals(rParams[i].getParam(tEBitErrThMgr.getOTNExceedType(bitType)).getValue()))
                            {
                                j++;
                                continue;
                            }
                            // OTN thresholds, types 3 to 17; the level always comes from row 0,
                            // whichever row is being processed.
                            level = Integer.parseInt(rParams[0].getParam("level").getValue());
                            int exceedValue = Integer.parseInt(rParams[i].getParam(tEBitErrThMgr.getOTNExceedType(bitType))
                                            .getValue());
                            int badValue = Integer.parseInt(rParams[i].getParam(tEBitErrThMgr.getOTNBadType(bitType)).getValue());
                            operation = setOTNQXData(slotID, portID, nePathID, level, bitType, exceedValue,
                                    badValue);
                            operationList.add(operation);
                        }
                        else
                        {
                            // As in the other branches, a missing or empty DEG exceed parameter
                            // skips the entry.
                            if (rParams[i].getParam(tEBitErrThMgr.getDEGExceedType(bitType)) == null
                                    || rParams[i].getParam(tEBitErrThMgr.getDEGExceedType(bitType)).getValue().equals(""))
                            {
                                j++;
                                continue;
                            }
                            // DEG thresholds cover all remaining types. One operation is built for
                            // each '-'-separated token of the first row's deglevel, each with the
                            // same exceed and bad values. Example: "1-3" yields two operations,
                            // with degLevel 1 and 3.
                            degLevel = rParams[0].getParam("deglevel").getValue();
                            StringTokenizer st = new StringTokenizer(degLevel, "-");
                            while (st.hasMoreTokens())
                            {
                                int exceedValue = Integer.parseInt(rParams[i]
                                                .getParam(tEBitErrThMgr.getDEGExceedType(bitType)).getValue());
                                int badValue = Integer.parseInt(rParams[i].getParam(
                                                tEBitErrThMgr.getDEGBadType(bitType)).getValue());
                                operation = setDEGQXData(slotID, portID, nePathID,
                                        Integer.parseInt(st.nextToken()), bitType, exceedValue, badValue);
                                operationList.add(operation);
                            }
                        }
                        j++;
                    }
                    break;
                }
                k++;
            }
        }
        return operationList;
    }

    /**
     * Description: Function application error rate threshold,int
     * @param slotID
     * @param portID
     * @param pathID
     * @param coefficient
     * @param exponent
     * @return
     */
    
    private Operation setFloatFECQXData(int slotID, int portID, int pathID, int coefficient, int exponent)
    {
        // Gets the float FEC template for the inherited neid and fills the slot, port, path,
        // coefficient and exponent parts by name. Returns null when the template is missing or
        // filling any part throws.
        Operation oper = null;
        try
        {
            oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_FLOAT_BEFORE_FEC_TH");
            if (null == oper)
            {
                log.info("The operation NSCMD_CFG_SET_FLOAT_BEFORE_FEC_TH is not found!");
                return null;
            }

            Input input = oper.getInput();
            Part part = input.getPart("slotID");
            part.setValue(String.valueOf(slotID));
            part = input.getPart("portID");
            part.setValue(String.valueOf(portID));
            part = input.getPart("pathID");
            part.setValue(String.valueOf(pathID));
            part = input.getPart("coefficient");
            part.setValue(String.valueOf(coefficient));
            part = input.getPart("exponent");
            part.setValue(String.valueOf(exponent));
        }
        catch (Exception e)
        {
            log.error("Parse Qx description file fail!", e);
            return null;
        }
        return oper;
    }
    
    /**
     * Description: Function application error rate threshold,int
     * @param slotID
     * @param portID
     * @param pathID
     * @param excValue
     * @return
     */
    
    private Operation setFECQXData(int slotID, int portID, int pathID, int excValue)
    {
        // Same pattern as the float FEC builder, but with a single excValue part for the integer
        // FEC threshold.
        Operation oper = null;
        try
        {
            oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_BEFORE_FEC_TH");
            if (null == oper)
            {
                log.info("The operation NSCMD_CFG_SET_BEFORE_FEC_TH is not found!");
                return null;
            }

            Input input = oper.getInput();
            Part part = input.getPart("slotID");
            part.setValue(String.valueOf(slotID));
            part = input.getPart("portID");
            part.setValue(String.valueOf(portID));
            part = input.getPart("pathID");
            part.setValue(String.valueOf(pathID));
            part = input.getPart("excValue");
            part.setValue(String.valueOf(excValue));
        }
        catch (Exception e)
        {
            log.error("Parse Qx description file fail!", e);
            return null;
        }
        return oper;
    }
    
    /**
     * Description: Function application error rate threshold,SDH
     * @param slotID
     * @param portID
     * @param pathID
     * @param bitType
     * @param exceedValue
     * @param badValue
     * @return
     */
    private Operation setSDHQXData(int neID, int slotID, int portID, int pathID, int bitType,
            int exceedValue, int badValue)
    {
        // Gets the SDH template with the inherited neid field, like the other builders. It carries
        // a pathID part alongside slot, port, bit type, exceed and bad values. Returns null on a
        // missing template or any exception.
        Operation oper = null;
        Input input = null;
        Part part = null;
        try
        {
            oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_B1B2B3_SFSDTH");
            if (null == oper)
            {
                log.info("The operation NSCMD_CFG_SET_B1B2B3_SFSDTH is not found!");
                return null;
            }

            input = oper.getInput();
            part = input.getPart("pathID");
            part.setValue(String.valueOf(pathID));
            part = input.getPart("slotID");
            part.setValue(String.valueOf(slotID));
            part = input.getPart("portID");
            part.setValue(String.valueOf(portID));
            part = input.getPart("bitType");
            part.setValue(String.valueOf(bitType));
            part = input.getPart("exceedValue");
            part.setValue(String.valueOf(exceedValue));
            part = input.getPart("badValue");
            part.setValue(String.valueOf(badValue));
        }
        catch (Exception e)
        {
            log.error("Parse Qx description file fail!", e);
            return null;
        }
        return oper;
    }
    /**
     * Description: VRP
     * Description: Function application error rate threshold,SDH
     * @param neID
     * @param slotID
     * @param portID
     * @param bitType
     * @param exceedValue
     * @param badValue
     * @return
     */
    private Operation setVrpSDHQXData(int neID, int slotID, int portID, 
            int bitType, int exceedValue, int badValue)
    {
        // Used only by isBitErrorSDHType. It fills the same values as setSDHQXData but has no path
        // part, so the port is addressed by slot and port alone.
        Operation oper = null;
        Input input = null;
        Part part = null;
        try
        {
            oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_B1B2B3_TH_WBID");
            if (null == oper)
            {
                log.info("The operation NSCMD_CFG_SET_B1B2B3_TH_WBID  is not found!");
                return null;
            }

            input = oper.getInput();
            part = input.getPart("slotID");
            part.setValue(String.valueOf(slotID));
            part = input.getPart("portID");
            part.setValue(String.valueOf(portID));
            part = input.getPart("bitType");
            part.setValue(String.valueOf(bitType));
            part = input.getPart("exceedValue");
            part.setValue(String.valueOf(exceedValue));
            part = input.getPart("badValue");
            part.setValue(String.valueOf(badValue));
        }
        catch (Exception e)
        {
            log.error("Parse Qx description file fail!", e);
            return null;
        }
        return oper;
    }
    /**
     * Description: 应用误码错误率阈值,OTN
     * @param slotID
     * @param portID
     * @param pathID
     * @param level
     * @param bitType
     * @param exceedValue
     * @param badValue
     * @return
     */
    private Operation setOTNQXData(int slotID, int portID, int pathID, int level, int bitType,
            int exceedValue, int badValue)
    {
        // Fills the OTN template: the port address plus the level taken from row 0, the bit type,
        // and the exceed and bad values.
        Operation oper = null;
        try
        {
            oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_OTNBIP8");
            if (null == oper)
            {
                log.info("The operation NSCMD_CFG_SET_OTNBIP8 is not found!");
                return null;
            }

            Input input = oper.getInput();
            Part part = input.getPart("slotID");
            part.setValue(String.valueOf(slotID));
            part = input.getPart("portID");
            part.setValue(String.valueOf(portID));
            part = input.getPart("pathID");
            part.setValue(String.valueOf(pathID));
            part = input.getPart("level");
            part.setValue(String.valueOf(level));
            part = input.getPart("bitType");
            part.setValue(String.valueOf(bitType));
            part = input.getPart("exceedValue");
            part.setValue(String.valueOf(exceedValue));
            part = input.getPart("badValue");
            part.setValue(String.valueOf(badValue));
        }
        catch (Exception e)
        {
            log.error("Parse Qx description file fail!", e);
            return null;
        }
        return oper;
    }

    /**
     * Description: 应用误码错误率阈值,DEGTHWM
     * @param slotID
     * @param portID
     * @param pathID
     * @param degLevel
     * @param bitType
     * @param exceedValue
     * @param badValue
     * @return
     */
    private Operation setDEGQXData(int slotID, int portID, int pathID, int degLevel,
            int bitType, int exceedValue, int badValue)
    {
        // The exceed value is written to the degValue part and the bad value to the degTime part.
        // degLevel is one parsed token of the row-0 deglevel string.
        Operation oper = null;
        try
        {
            oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_DEGTH_WM");
            if (null == oper)
            {
                log.info("The operation NSCMD_CFG_SET_DEGTH_WM is not found!");
                return null;
            }

            Input input = oper.getInput();
            Part part = input.getPart("slotID");
            part.setValue(String.valueOf(slotID));
            part = input.getPart("portID");
            part.setValue(String.valueOf(portID));
            part = input.getPart("pathID");
            part.setValue(String.valueOf(pathID));
            part = input.getPart("degLevel");
            part.setValue(String.valueOf(degLevel));
            part = input.getPart("bitType");
            part.setValue(String.valueOf(bitType));
            part = input.getPart("degValue");
            part.setValue(String.valueOf(exceedValue));
            part = input.getPart("degTime");
            part.setValue(String.valueOf(badValue));
        }
        catch (Exception e)
        {
            log.error("Parse Qx description file fail!", e);
            return null;
        }
        return oper;
    }



    /**
     * Builds the operation log detail line from row 0 only: localized port label, shelf-board
     * name, '-', port name, an optional '-' plus path, then ',' and the operation description.
     */
    @Override
    public String getDetailInfo(RowParams[] rParams)
    {
        StringBuffer filePath = new StringBuffer(31);
        // The resource path joins necommon, the profile path, fault, and stringsource_ plus the
        // current language and .ini; the buffer grows past its initial capacity of 31 when needed.
        filePath.append("necommon")
                .append(File.separator)
                .append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("fault").append(File.separator)
                .append("stringsource_")
                .append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");

        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
        StringBuffer strBuf = new StringBuffer();
        String portString = res.getString("port");
        strBuf.append(portString);
        String operDes = "";
        // An operDes parameter supplied by the caller overrides the localized ApplyBitError text.
        if (rParams[0].getParam("operDes") != null)
        {
            operDes = rParams[0].getParam("operDes").getValue();
        }
        else
        {
            operDes = res.getString("ApplyBitError");
        }
        int slotID = Integer.parseInt(rParams[0].getParam("slotID").getValue());
        int portID = Integer.parseInt(rParams[0].getParam("portID").getValue());
        // This local board type comes from configuration data for the slot rather than from the
        // row's boardType parameter, and it hides the field of the same name.
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid,
                slotID);
        strBuf.append(TEBoardUtil.getShelfBoardName(neid, slotID))
                .append('-')
                .append(TEConfigurationDataMgr.getInstance().getPortName(neid,
                        slotID, boardType, portID));
        // The path is optional in the text, and the raw row pathID is shown rather than the mapped
        // NE path.
        if (rParams[0].getParam("pathID") != null)
        {
            int pathID = Integer.parseInt(rParams[0].getParam("pathID").getValue());
            strBuf.append('-').append(pathID);
        }
        strBuf.append(',').append(operDes);
        return strBuf.toString();
    }

    /**
     * <li>Get error code list to filter error message.</li>
     * 
     * @return ArrayList
     */
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // Adds the two named codes and two further codes to the field list, then returns that same
        // list object.
        this.filterErrorCodeList.add(Integer.valueOf(ERROR_CODE_NOT_SUPPORTED));
        this.filterErrorCodeList.add(Integer.valueOf(ERROR_CODE_NOT_SUPPORTED_BDTYPE));
        this.filterErrorCodeList.add(Integer.valueOf(38777));
        this.filterErrorCodeList.add(Integer.valueOf(39555));
        return filterErrorCodeList;
    }

    /**
     * 判断是否设置SDH误码误码阈值
     * @param neid
     * @param slotID
     * @param portID
     * @param type
     * @param bitType
     * @param rParams
     * @param operationList
     * @return
     */
    private boolean isBitErrorSDHType(int neid, int slotID, int portID, int type, int bitType, RowParams rParams,
            ArrayList operationList)
    {
        // Only types 1 to 10 with a non-empty exceed parameter can qualify. Every other path
        // returns false, so the caller goes on to its normal branches.
        if (1 <= type
                && 10 >= type)
        {
            if (rParams.getParam(tEBitErrThMgr.getExceedType(bitType)) != null &&
                    !(rParams.getParam(tEBitErrThMgr.getExceedType(bitType)).getValue().equals("")))
            {
                int exceedValue = Integer.parseInt(rParams.getParam(tEBitErrThMgr.getExceedType(bitType)).getValue());
                int badValue = Integer.parseInt(rParams.getParam(tEBitErrThMgr.getBadType(bitType)).getValue());
                // The capability check uses the boardType field, which applyBitError sets before
                // calling this method.
                boolean IsBitErrorSDHType = TESpecialAttrMgr.getInstance().isCPSupportByType(
                        boardType, "TE_FUNC_CFG_SDH_INTERFACE",
                        "SDH_ATTR_SUPPORT_ALARM_BITERROR_SDHTYPE");
                if (IsBitErrorSDHType)
                {
                    int subrackid = TEBoardUtil.getRelativeShelfID(slotID);
                    // The port is looked up by the relative shelf ID of the slot, the slot, 255
                    // and the port number.
                    TETransPort port = new TETransPort(neid, subrackid, slotID, 255, portID);
                    Result<TETransPort> result = TEServiceCenter.getTEMOService().getPortByNO(port);
                    if (!result.isFailed())
                    {
                        // A successful lookup that returns no port object is treated like a failed
                        // lookup.
                        if (result.getResultObj() == null)
                        {
                            return false;
                        }
                        int portType = result.getResultObj().getPortType();
                        // Only port types 256 and 63210 get the VRP operation. It is added
                        // straight to the caller's list, and true tells the caller to skip this
                        // pair.
                        if (256 == portType
                                || 63210 == portType)
                        {
                            operationList.add(setVrpSDHQXData(neid, slotID, portID, bitType, exceedValue, badValue));
                            return true;
                        }
                        return false;
                    }
                    else
                    {
                        return false;
                    }
                }
                else
                {
                    return false;
                }
            }
            else
            {
                return false;
            }
        }
        else
        {
            return false;
        }
    }

}
