/*
 * Builds the rows and error entries that marine line queries and commands return through a
 * Datainterface, and reads stored line records. The public handle*OutputData methods turn one
 * query Output into a row keyed by lineID. getOutputRowParams finds any existing row for that
 * line, handleBaseUnit fills the three board groups, and handleOtherUnitSource or
 * handleOtherUnitSink adds the opposite LMI end and collects TESLMSinkNEStruct entries into the
 * caller's list. addRowParamsData then appends the row only if no row with that lineID exists yet.
 * The setErrorMessage* methods fold per-fault or per-command results into one overall code (0, 1
 * or 2 in most paths) plus RowErrors rows, creating BussinessParams when absent.
 */
package com.huawei.nglct.nemgr.marine.common;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.marine.e2ecommon.TEMarineLineDaoService;
import com.huawei.nglct.po.embeddednemgrmo.marine.TESLMLinePO;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * Marine Line Common Process Class
 * 
 * 
 */
public class TESLMLineUtil
{
    
    /**
     * Placeholder that handleBaseUnit writes for NE, board and port names when the NE or the board
     * cannot be found.
     */
    private static final String UNKNOWN = "UNKNOWN";
    
    /**
     * Port ID that getPortID returns for the LMU board type. LINE_LMI_PORT_ID is returned for
     * every other type except the LAS type, whose port is read from the output.
     */
    private static final int LINE_LMU_PORT_ID = 1;
    
    private static final int LINE_LMI_PORT_ID = 2;
    
    /**
     * Positions in the name arrays passed to handleOtherUnitSource and handleOtherUnitSink.
     * handleBaseUnit writes the same positions with literal indices: 0 slot, 1 NE ID, 2 NE name, 3
     * board name, 4 board type, 5 port ID, 6 port name.
     */
    private static final int PARM_INDEX_SLOTID = 0;
    
    private static final int PARM_INDEX_NEID = 1;
    
    private static final int PARM_INDEX_NENAME = 2;
    
    private static final int PARM_INDEX_BDNAME = 3;
    
    private static final int PARM_INDEX_BDTYPE = 4;
    
    private static final int PARM_INDEX_PORTID = 5;
    
    private static final int PARM_INDEX_PORTNAME = 6;
    
    // `line/line side line is inconsistent`
    protected static final int NSERR_MARINE_LINE_NOT_CONSISTANT = 1090615103;
    
    // No result retrieved from delivery
    private static final int EMPTY_RESULT = 38662;
    
    /**
     * 
     * get row Params from output in DB
     * 
     * @param outputData outputData
     * @param output output
     */
    public static RowParams getOutputRowParams(Datainterface outputData, Output output)
    {
        // Returns the row already in outputData whose lineID equals the output's lineID, so
        // repeated outputs for one line add fields to a single row. The first match wins, and rows
        // without a lineID are skipped. When nothing matches, a new detached RowParams is
        // returned, which the caller must add itself, as addRowParamsData does. Both lineID values
        // must be numeric or Integer.valueOf throws NumberFormatException, and getBussinessParams
        // must already be set.
        int lineID = Integer.valueOf(output.getPart("lineID").getValue());
        ArrayList<RowParams> rowParamsList = outputData.getBussinessParams().getRowParamList();
        for (RowParams rowParams : rowParamsList)
        {
            Param param = rowParams.getParam("lineID");
            if (null != param)
            {
                int tmpLineID = Integer.valueOf(param.getValue());
                if (lineID == tmpLineID)
                {
                    return rowParams;
                }
            }
        }
        return new RowParams();
    }
    
    /**
     * 
     * handle base unit information
     * 
     * @param handleNEID handleNEID
     * @param rowparams rowparams
     * @param output output
     * @param paramNames paramNames
     * @param boardType boardType
     */
    private static void handleBaseUnit(int handleNEID, RowParams rowparams, Output output, String[] paramNames,
            int boardType)
    {
        // Writes the seven fields of one board group into rowparams: slot, NE ID, NE name, board
        // name, board type, port ID and port name. The NE is looked up under handleNEID, and the
        // slot and port are read from the output according to boardType. The array must hold
        // exactly seven names in PARM_INDEX order; any other length writes nothing.
        if (7 != paramNames.length)
        {
            return;
        }
        
        // neid
        int srcNEID = handleNEID;
        // slotid
        int slotID = getSlotID(output, boardType);
        // portid
        int portID = getPortID(output, boardType);
        
        // add id fields
        rowparams.addParam(paramNames[1], String.valueOf(srcNEID));
        // The ID fields are written before any lookup so they are present even when the NE or
        // board is unknown. With a null output, both slot and port are 0.
        rowparams.addParam(paramNames[0], String.valueOf(slotID));
        rowparams.addParam(paramNames[5], String.valueOf(portID));
        
        // If the NE is unknown, every name becomes UNKNOWN and the board type written is the
        // requested boardType, not a value read from a board.
        TENE ne = TEConfigurationDataMgr.getInstance().getNE(srcNEID);
        if (null == ne)
        {
            // nename
            rowparams.addParam(paramNames[2], UNKNOWN);
            // boardname
            rowparams.addParam(paramNames[3], UNKNOWN);
            // boardtype
            rowparams.addParam(paramNames[4], String.valueOf(boardType));
            // portname
            rowparams.addParam(paramNames[6], UNKNOWN);
            return;
        }
        
        // nename
        rowparams.addParam(paramNames[2], ne.getNEName());
        
        // When the slot holds no board, the NE name is kept but the board and port names fall back
        // to UNKNOWN. When a board is found, its own getBoardType value is written instead of the
        // requested type, while getPortName below still receives the requested boardType.
        TEBoard boardInfo = ne.getBoard(slotID);
        if (null == boardInfo)
        {
            // boardname
            rowparams.addParam(paramNames[3], UNKNOWN);
            // boardtype
            rowparams.addParam(paramNames[4], String.valueOf(boardType));
            // portname
            rowparams.addParam(paramNames[6], UNKNOWN);
            return;
        }
        
        // boardname
        rowparams.addParam(paramNames[3], boardInfo.getBoardName());
        // boardtype
        rowparams.addParam(paramNames[4], String.valueOf(boardInfo.getBoardType()));
        
        String portName = TEConfigurationDataMgr.getInstance().getPortName(srcNEID, slotID, boardType, portID);
        // portname
        rowparams.addParam(paramNames[6], portName);
    }
    
    /**
     * 
     * get slot id
     * 
     * @param output output
     * @param boardType boardType
     * @return slotID
     */
    private static int getSlotID(Output output, int boardType)
    {
        // default
        int slotID = 0;
        // A null output gives slot 0, as does any board type other than the three listed. Each
        // listed type reads its own slot part, whose value must be numeric.
        if (null == output)
        {
            return slotID;
        }
        
        switch (boardType)
        {
        // LMU
            case 1628:
                slotID = Integer.valueOf(output.getPart("lmuSlot").getValue());
                break;
            
            // LAS
            case 1629:
                slotID = Integer.valueOf(output.getPart("lasSlot").getValue());
                break;
            
            // LMI
            case 1630:
                slotID = Integer.valueOf(output.getPart("lmiSlot").getValue());
                break;
            
            default:
                break;
        }
        
        return slotID;
    }
    
    /**
     * 
     * get port id
     * 
     * @param output output
     * @param boardType boardType
     * @return portID integer
     */
    private static int getPortID(Output output, int boardType)
    {
        // default
        if (null == output)
        {
            // A null output yields 0, unlike the non-null default of LINE_LMI_PORT_ID. With a
            // non-null output, the LMI type and any unlisted type therefore get port 2, and only
            // the LAS type reads a value from the output.
            return 0;
        }
        int portID = LINE_LMI_PORT_ID;
        
        /*
         * LMU uses a fixed port, LAS reads its port from the output
         */
        if (1628 == boardType)
        {
            portID = LINE_LMU_PORT_ID;
        }
        else if (1629 == boardType)
        {
            portID = Integer.valueOf(output.getPart("lasPort").getValue());
        }
        
        return portID;
    }
    
    /**
     * 
     * Copy error information (single)
     * 
     * @param outputData outputData
     * @param curNEID curNEID
     * @param bigErrorCode bigErrorCode
     * @param resultCode resultCode
     */
    public static void setErrorMessageInfo(Datainterface outputData, int curNEID, int bigErrorCode, int resultCode)
    {
        // Records one failure for curNEID. It reuses or creates the BussinessParams, adds a new
        // row with one RowErrors holding the NE name and the NE-specific message for resultCode,
        // then replaces the overall message with the one for bigErrorCode. Every call appends a
        // row, so two calls for the same NE give two rows.
        BussinessParams bParam = null;
        if (null == outputData.getBussinessParams())
        {
            bParam = new BussinessParams();
            outputData.setBussinessParams(bParam);
        }
        else
        {
            bParam = outputData.getBussinessParams();
        }
        
        // The NE name comes from TENEListMgr here, while handleBaseUnit looks NEs up in
        // TEConfigurationDataMgr.
        String nename = TENEListMgr.getInstance().getNE(curNEID).getNEName();
        RowParams rParam = new RowParams();
        RowErrors rowError = new RowErrors();
        Param errorParam = new Param("nename", nename);
        rowError.addParam(errorParam);
        
        // fill error information {errorcode,errordes}
        rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(curNEID, resultCode));
        
        rParam.addRowErrors(rowError);
        bParam.addRowParams(rParam);
        
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(bigErrorCode));
    }
    
    /**
     * 
     * Copy error information (multiple)
     * 
     * @param outputData outputData
     * @param neid neid
     * @param sendMessageResult sendMessageResult
     * @param operationList operationList
     */
    @SuppressWarnings("rawtypes")
    public static void setErrorMessageInfo(Datainterface outputData, int neid, int sendMessageResult,
            ArrayList operationList)
    {
        
        // Record error code (not including empty result)
        ArrayList<RowErrors> rowErrorList = new ArrayList<RowErrors>();
        // Collects one RowErrors per failing fault across all operations. Only the first Output of
        // each operation is inspected, and a fault with a null code is ignored. Entries are
        // counted per fault, so an operation with two failing faults contributes two.
        int len = operationList.size();
        for (int i = 0; i < len; i++)
        {
            Operation tmpOper = (Operation)operationList.get(i);
            Output outputArr = tmpOper.getOutput()[0];
            Output output = outputArr;
            Fault[] faultArr = output.getFault();
            int len2 = faultArr.length;
            for (int j = 0; j < len2; j++)
            {
                Fault fault = faultArr[j];
                if (null != fault.getCode())
                {
                    int code = 0;
                    // An empty code counts as 2, so it is treated as a failure. Any other
                    // non-numeric code makes parseInt throw NumberFormatException out of this
                    // method.
                    if (fault.getCode().equals(""))
                    {
                        code = 2;
                    }
                    else
                    {
                        code = Integer.parseInt(fault.getCode());
                    }
                    // except success and empty result
                    if (code != 0 && code != EMPTY_RESULT)
                    {
                        TELogFactory.getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(neid, code));
                        
                        RowErrors rowError = new RowErrors();
                        Param errorParam =
                            new Param("nename", TENEListMgr.getInstance().getNE(neid).getNEName());
                        rowError.addParam(errorParam);
                        
                        // fill error information {errorcode,errordes}
                        rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, code));
                        
                        // Record error operation
                        rowErrorList.add(rowError);
                    }
                }
            }
        }
        
        // For sendMessageResult below 65536, the overall code is derived from the collected
        // faults. At 65536 or above, the else branch lets the send result and the previous overall
        // code decide.
        if (65536 > sendMessageResult)
        {
            // With 4 operations and 1 failing fault the result is 1, and with 4 failing faults it
            // is 2, because the list size then equals the operation count. With an empty
            // operationList the size check also matches (0 == 0), but the empty-list branch below
            // overrides it.
            int result = 0;
            // some operations failed: problem
            if (!rowErrorList.isEmpty())
            {
                result = 1;
            }
            // Combination of business sending result and internal error operation
            if (rowErrorList.size() == operationList.size())
            {
                result = 2;
            }
            
            // Not error operation
            if (rowErrorList.isEmpty())
            {
                // With no failing fault, the previous overall code decides: 0 stays 0, any other
                // number becomes 1, and a null or non-numeric code gives 0.
                if (null != outputData.getErrorMessage() && null != outputData.getErrorMessage().getErrorcode())
                {
                    try
                    {
                        int errorcode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
                        // `success` | `problem`
                        if (errorcode == 0)
                        {
                            result = 0;
                        }
                        else
                        {
                            result = 1;
                        }
                    }
                    catch (Exception e)
                    {
                        result = 0;
                    }
                }
                // no error operation
                else
                {
                    result = 0;
                }
            }
            
            // 1.Fill error information {errorcode,errordes}
            ErrorMessage bigErr = TEErrorResourceUtil.getErrorMessage(result);
            // The overall message is replaced before the rows are added. Each collected RowErrors
            // gets its own new row, appended after any rows already present.
            outputData.setErrorMessage(bigErr);
            
            // 2.Fill key value pairs {parameter name (key) - parameter value(value)}
            BussinessParams bParam = null;
            if (null == outputData.getBussinessParams())
            {
                bParam = new BussinessParams();
                outputData.setBussinessParams(bParam);
            }
            else
            {
                bParam = outputData.getBussinessParams();
            }
            // Fill key value pairs
            int size = rowErrorList.size();
            for (int i = 0; i < size; i++)
            {
                RowParams rParam = new RowParams();
                RowErrors rError = rowErrorList.get(i);
                rParam.addRowErrors(rError);
                bParam.addRowParams(rParam);
            }
            
        }
        else
        {
            // A previous overall code of 0 or 1 is reported as 1. Any other previous code, a
            // non-numeric one, or none at all reports sendMessageResult itself. For example,
            // previous code "0" with sendMessageResult 70000 gives an overall 1.
            int result = 0;
            // Specific error code
            if (null != outputData.getErrorMessage() && null != outputData.getErrorMessage().getErrorcode())
            {
                try
                {
                    int errorcode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
                    if (errorcode == 0 || errorcode == 1)
                    {
                        result = 1;
                    }
                    else
                    {
                        result = sendMessageResult;
                    }
                }
                catch (Exception e)
                {
                    result = sendMessageResult;
                }
            }
            // Other
            else
            {
                result = sendMessageResult;
            }
            ErrorMessage bigErr = TEErrorResourceUtil.getErrorMessage(result);
            outputData.setErrorMessage(bigErr);
            
            BussinessParams bParam = null;
            if (null == outputData.getBussinessParams())
            {
                bParam = new BussinessParams();
                outputData.setBussinessParams(bParam);
            }
            else
            {
                bParam = outputData.getBussinessParams();
            }
            
            // Exactly one row is added in this branch, and its NE-specific message uses the same
            // result, so it is built for 1 rather than sendMessageResult when the previous code
            // was 0 or 1. Fault entries collected above are not added here; only their log lines
            // remain.
            RowParams rParam = new RowParams();
            RowErrors rowError = new RowErrors();
            Param errorParam = new Param("nename", TENEListMgr.getInstance().getNE(neid).getNEName());
            rowError.addParam(errorParam);
            
            // error information
            rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, result));
            
            rParam.addRowErrors(rowError);
            bParam.addRowParams(rParam);
        }
    }
    
    /**
     * 
     * Copy error information (multiple)`LMU/LAS`
     * 
     * @param outputData outputData
     * @param neid neid
     * @param curNEID curNEID
     * @param objectName objectName
     * @param resultCode resultCode
     */
    public static void setErrorMessageInfo(Datainterface outputData, int neid, int curNEID, String objectName,
            int resultCode)
    {
        ErrorMessage bigErr = outputData.getErrorMessage();
        // A zero result sets success unless an earlier overall error exists, and adds no row.
        if (0 == resultCode
            && (null == bigErr || String.valueOf(0).equals(bigErr.getErrorcode())))
        {
            // The second branch is reached only with a non-null previous message whose code is not
            // "0", because a null message is taken by the first branch.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return;
        }
        else if (0 == resultCode
            && !bigErr.getErrorcode().equals(String.valueOf(0)))
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
            return;
        }

        // For a non-zero code, the overall message is the one for resultCode when curNEID equals
        // neid, and 1 when the failure belongs to another NE. For example, neid 10, curNEID 12 and
        // resultCode 500 give an overall 1, while the row below still carries the message for 500
        // under NE 12. This replaces any previous overall code.
        bigErr = TEErrorResourceUtil.getErrorMessage(resultCode);
        if (0 != resultCode && curNEID != neid)
        {
            bigErr = TEErrorResourceUtil.getErrorMessage(1);
        }
        outputData.setErrorMessage(bigErr);
        
        BussinessParams bParam = null;
        if (null == outputData.getBussinessParams())
        {
            bParam = new BussinessParams();
            outputData.setBussinessParams(bParam);
        }
        else
        {
            bParam = outputData.getBussinessParams();
        }
        
        RowParams rParam = new RowParams();
        RowErrors rowError = new RowErrors();
        // The row is labelled with the caller's objectName instead of a looked-up NE name.
        Param errorParam = new Param("nename", objectName);
        
        rowError.addParam(errorParam);
        
        // fill error information {errorcode,errordes}
        rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(curNEID, resultCode));
        
        rParam.addRowErrors(rowError);
        bParam.addRowParams(rParam);
    }
    
    /**
     * 
     * Copy error information (multiple)`LMU/LAS`
     * 
     * @param outputData outputData
     * @param curNEID curNEID
     * @param operationList operationList
     */
    @SuppressWarnings("rawtypes")
    public static void setErrorMessageInfoList(Datainterface outputData, int curNEID, ArrayList operationList)
    {
        // if successful, set success
        // or if failed, set problem
        ErrorMessage bigErr = outputData.getErrorMessage();
        
        // The previous overall message was read before any change and is combined below with this
        // call's failures. BussinessParams is created if absent so failure rows can be appended
        // immediately.
        BussinessParams bParam = null;
        if (null == outputData.getBussinessParams())
        {
            bParam = new BussinessParams();
            outputData.setBussinessParams(bParam);
        }
        else
        {
            bParam = outputData.getBussinessParams();
        }
        
        // This single NE name labels every failure row the call adds.
        String nename = TENEListMgr.getInstance().getNE(curNEID).getNEName();
        
        // failed return operation number
        int failOperNum = 0;
        
        // failOperNum counts failing faults, not operations, and only the first Output of each
        // operation is examined. Each failing fault gets its own new row as soon as it is found.
        int len = operationList.size();
        for (int i = 0; i < len; i++)
        {
            Operation tmpOper = (Operation)operationList.get(i);
            Output outputArr = tmpOper.getOutput()[0];
            Output output = outputArr;
            Fault[] faultArr = output.getFault();
            int len2 = faultArr.length;
            for (int j1 = 0; j1 < len2; j1++)
            {
                Fault fault = faultArr[j1];
                
                if (null != fault.getCode())
                {
                    // success and the two "already exists" codes are not failures
                    int code = fault.getCode().isEmpty() ? 2 : Integer.parseInt(fault.getCode());
                    // Unlike the other list variant, EMPTY_RESULT is counted as a failure here.
                    if (0 != code && 42781 != code
                        && 44753 != code)
                    {
                        failOperNum++;
                        TELogFactory.getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(curNEID, code));
                        
                        RowParams rParam = new RowParams();
                        RowErrors rowError = new RowErrors();
                        Param errorParam = new Param("nename", nename);
                        rowError.addParam(errorParam);
                        
                        // fill error information {errorcode,errordes}
                        rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(curNEID, code));
                        
                        rParam.addRowErrors(rowError);
                        bParam.addRowParams(rParam);
                    }
                }
            }
        }
        
        // no previous error message
        if (null == bigErr)
        {
            if (0 == failOperNum)
            {
                bigErr = TEErrorResourceUtil.getErrorMessage(0);
            }
            // failed & success number
            else
            {
                if (operationList.size() > failOperNum)
                {
                    bigErr = TEErrorResourceUtil.getErrorMessage(1);
                }
                else
                {
                    // all failed
                    bigErr = TEErrorResourceUtil.getErrorMessage(2);
                }
            }
        }
        
        else if (bigErr.getErrorcode().equals(String.valueOf(0)))
        {
            if (0 == failOperNum)
            {
                bigErr = TEErrorResourceUtil.getErrorMessage(0);
            }
            // failed & success number
            else
            {
                bigErr = TEErrorResourceUtil.getErrorMessage(1);
            }
        }
        else if (bigErr.getErrorcode().equals(String.valueOf(2)))
        {
            // all failed
            if (failOperNum >= operationList.size())
            {
                bigErr = TEErrorResourceUtil.getErrorMessage(2);
            }
            // failed & success number
            else
            {
                bigErr = TEErrorResourceUtil.getErrorMessage(1);
            }
        }
        else
        {
            // failure & success number
            bigErr = TEErrorResourceUtil.getErrorMessage(1);
        }
        
        // error information
        outputData.setErrorMessage(bigErr);
        return;
    }
    
    /**
     * 
     * construct the logic ne of the data,if it is not the correct ne,return line is not consistant error code
     * 
     * @param outputData outputData
     * @param neid neid
     * @param logicNEID logicNEID
     * @param rowParams rowParams
     * @param srcParam srcParam
     * @param sinkParam sinkParam
     */
    public static void setRowErrorLineNotConsistant(Datainterface outputData, int neid, int logicNEID,
            RowParams rowParams, Param srcParam, Param sinkParam)
    {
        // Acts only when all of these hold: logicNEID is non-zero and differs from neid, that NE
        // is known to TEConfigurationDataMgr, at least one of srcParam and sinkParam is null, and
        // the row has a lineID. Otherwise the row is left untouched.
        if (0 != logicNEID && neid != logicNEID)
        {
            TENE neInfo = TEConfigurationDataMgr.getInstance().getNE(logicNEID);
            if (null == neInfo)
            {
                return;
            }
            
            if (null != srcParam && null != sinkParam)
            {
                return;
            }
            
            // The row is marked isSame=false, updating an existing param or adding one, and then
            // gets a RowErrors through setRowErrorMessageInfo with logicNEID as the current NE.
            // Because that differs from neid, the overall code becomes 1, while the row carries
            // the NE-specific message for NSERR_MARINE_LINE_NOT_CONSISTANT.
            Param param = rowParams.getParam("lineID");
            if (null != param)
            {
                Param param1 = rowParams.getParam("isSame");
                if (null != param1)
                {
                    param1.setValue("false");
                }
                else
                {
                    rowParams.addParam("isSame", "false");
                }
                
                int tmpLineID = Integer.valueOf(param.getValue());
                
                setRowErrorMessageInfo(outputData, rowParams, neid, logicNEID, tmpLineID,
                    NSERR_MARINE_LINE_NOT_CONSISTANT);
            }
        }
    }
    
    /**
     * 
     * set the singal error message to the proxy interface
     * 
     * @param outputData outputData
     * @param rowparams rowparams
     * @param neid neid
     * @param curNEID curNEID
     * @param lineID lineID
     * @param resultCode resultCode
     */
    public static void setRowErrorMessageInfo(Datainterface outputData, RowParams rowparams, int neid, int curNEID,
            int lineID, int resultCode)
    {
        // A zero resultCode only resets the overall message to 0, overwriting any earlier failure
        // code, and adds nothing to the row.
        if (0 == resultCode)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return;
        }
        
        // The overall code is resultCode when curNEID equals neid, and 1 when the failure belongs
        // to a different NE.
        ErrorMessage bigErr = TEErrorResourceUtil.getErrorMessage(resultCode);
        if (0 != resultCode && curNEID != neid)
        {
            bigErr = TEErrorResourceUtil.getErrorMessage(1);
        }
        outputData.setErrorMessage(bigErr);
        
        // fill key values
        RowErrors rowError = new RowErrors();
        // The label joins NE name and line: NE name "NE-A" with lineID 7 gives "NE-A-7". The
        // RowErrors goes onto the caller's rowparams rather than a new row, so it reaches the
        // output only if that row is or later gets added to the BussinessParams.
        Param errorParam =
            new Param("nename", (TENEListMgr.getInstance().getNE(curNEID).getNEName() + "-" + lineID));
        
        rowError.addParam(errorParam);
        
        // fill error information {errorcode,errordes}
        rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(curNEID, resultCode));
        
        rowparams.addRowErrors(rowError);
    }
    
    // add message content data,judge if it exist in the list
    /**
     * 
     * add the data of the rowparams to proxy interface
     * 
     * @param outputData outputData
     * @param rowparams rowparams
     */
    public static void addRowParamsData(Datainterface outputData, RowParams rowparams)
    {
        // Appends rowparams only when no row already in the list has the same numeric lineID, so a
        // row returned by getOutputRowParams for a known line is not added twice. rowparams must
        // hold a lineID and BussinessParams must exist. The loop keeps scanning after a match,
        // which does not change the outcome.
        int lineID = Integer.valueOf(rowparams.getParam("lineID").getValue());
        ArrayList<RowParams> rowParamsList = outputData.getBussinessParams().getRowParamList();
        boolean haveRow = false;
        for (RowParams rowParams : rowParamsList)
        {
            Param param = rowParams.getParam("lineID");
            if (null != param)
            {
                int tmpLineID = Integer.valueOf(param.getValue());
                if (lineID == tmpLineID)
                {
                    haveRow = true;
                }
            }
        }
        
        if (!haveRow)
        {
            outputData.getBussinessParams().addRowParams(rowparams);
        }
        
    }
    
    /**
     * 
     * handle the line reserve information
     * 
     * @param outputData outputData
     * @param neid neid
     * @param handleNEID handleNEID
     * @param output output
     * @param lineDirection lineDirection
     * @param sinkNEList sinkNEList
     * @param isSource isSource
     */
    @SuppressWarnings("unchecked")
    public static void handleReserveOutputData(Datainterface outputData, int neid, int handleNEID, Output output,
            int lineDirection, List<TESLMSinkNEStruct> sinkNEList, boolean isSource)
    {
        // Builds or reuses the row for the output's line. A null output gives a fresh row with
        // lineID 0, whose board groups come out with slot 0 and port 0. lineID is written again
        // even on a reused row.
        RowParams rowparams;
        if (null != output)
        {
            rowparams = getOutputRowParams(outputData, output);
            
            int lineID = Integer.valueOf(output.getPart("lineID").getValue());
            rowparams.addParam("lineID", String.valueOf(lineID));
        }
        else
        {
            rowparams = new RowParams();
            rowparams.addParam("lineID", String.valueOf(0));
        }
        // lineDirection is recorded only when the NE being handled is the requested NE, whereas
        // handlePositiveOutputData always records it.
        if (handleNEID == neid)
        {
            rowparams.addParam("lineDirection", String.valueOf(lineDirection));
        }
        
        // sink LMU
        String[] lmuParamNames =
            {"sinkLmuSlotId", "sinkLmuneid", "sinkLmuNeName", "sinkLmuBoardName", "sinkLmuBoardType", "sinkLmuPortId",
                "sinkLmuPortName"};
        // All three sink board groups go into the same row, each under its own field names but
        // with the same handleNEID and output.
        handleBaseUnit(handleNEID, rowparams, output, lmuParamNames, 1628);
        
        // sink LAS
        String[] loaParamNames =
            {"sinkLasSlotId", "sinkLasneid", "sinkLasNeName", "sinkLasBoardName", "sinkLasBoardType", "sinkLasPortId",
                "sinkLasPortName"};
        handleBaseUnit(handleNEID, rowparams, output, loaParamNames, 1629);
        
        // sink LMI
        String[] lmiParamNames =
            {"sinkLmiSlotId", "sinkLmineid", "sinkLmiNeName", "sinkLmiBoardName", "sinkLmiBoardType", "sinkLmiPortId",
                "sinkLmiPortName"};
        handleBaseUnit(handleNEID, rowparams, output, lmiParamNames, 1630);
        
        // For a source NE, the opposite LMI end is stored under srcSaveSink* names and, when
        // handleNEID equals neid, saved to sinkNEList without duplicates. Otherwise it is stored
        // under srcLmi* names and always appended to sinkNEList.
        if (isSource)
        {
            String[] sinkParam = {"srcSaveSinkLmiSlotId", "srcSaveSinkLmineid", "srcSaveSinkneid"};
            handleOtherUnitSource(neid, handleNEID, rowparams, output, sinkParam, sinkNEList);
        }
        else
        {
            String[] sinkParam = {"srcLmiSlotId", "srcLmineid"};
            handleOtherUnitSink(neid, handleNEID, rowparams, output, sinkParam, sinkNEList);
        }
        
        // Adding last ensures every field is set first. A reused row is already in the list and is
        // not appended again.
        addRowParamsData(outputData, rowparams);
    }
    
    /**
     * 
     * Set positive data information
     * 
     * @param outputData outputData
     * @param neid neid
     * @param handleNEID handleNEID
     * @param output outputfrom db
     * @param lineDirection lineDirection
     * @param sinkNEList sinkNEList
     * @param isSource isSource
     */
    @SuppressWarnings("unchecked")
    public static void handlePositiveOutputData(Datainterface outputData, int neid, int handleNEID, Output output,
            int lineDirection, List<TESLMSinkNEStruct> sinkNEList, boolean isSource)
    {
        // Follows the same construction as handleReserveOutputData, but writes the src* board
        // groups and always records lineDirection.
        RowParams rowparams;
        if (null != output)
        {
            rowparams = getOutputRowParams(outputData, output);
            
            int lineID = Integer.valueOf(output.getPart("lineID").getValue());
            rowparams.addParam("lineID", String.valueOf(lineID));
        }
        else
        {
            rowparams = new RowParams();
            rowparams.addParam("lineID", String.valueOf(0));
        }
        // lineDirection
        rowparams.addParam("lineDirection", String.valueOf(lineDirection));
        
        String[] lmuParamNames =
            {"srcLmuSlotId", "srcLmuneid", "srcLmuNeName", "srcLmuBoardName", "srcLmuBoardType", "srcLmuPortId",
                "srcLmuPortName"};
        
        handleBaseUnit(handleNEID, rowparams, output, lmuParamNames, 1628);
        
        String[] loaParamNames =
            {"srcLasSlotId", "srcLasneid", "srcLasNeName", "srcLasBoardName", "srcLasBoardType", "srcLasPortId",
                "srcLasPortName"};
        handleBaseUnit(handleNEID, rowparams, output, loaParamNames, 1629);
        
        String[] lmiParamNames =
            {"srcLmiSlotId", "srcLmineid", "srcLmiNeName", "srcLmiBoardName", "srcLmiBoardType", "srcLmiPortId",
                "srcLmiPortName"};
        handleBaseUnit(handleNEID, rowparams, output, lmiParamNames, 1630);
        
        // handle other board
        if (isSource)
        {
            String[] sinkParam = {"srcSaveSinkLmiSlotId", "srcSaveSinkLmineid", "srcSaveSinkneid"};
            handleOtherUnitSource(neid, handleNEID, rowparams, output, sinkParam, sinkNEList);
        }
        else
        {
            // In the sink case, this method stores the opposite end under srcSaveSink* names,
            // where handleReserveOutputData uses srcLmiSlotId and srcLmineid. handleOtherUnitSink
            // uses only the first two names.
            String[] sinkParam = {"srcSaveSinkLmiSlotId", "srcSaveSinkLmineid"};
            handleOtherUnitSink(neid, handleNEID, rowparams, output, sinkParam, sinkNEList);
        }
        
        addRowParamsData(outputData, rowparams);
    }
    
    /**
     * 
     * the the board LMI information when the ne is the source ne
     * 
     * @param neid neid
     * @param curNEID current neid
     * @param rowparams
     * @param output
     * @param sinkParam
     * @param sinkNEList
     */
    @SuppressWarnings("unchecked")
    private static void handleOtherUnitSource(int neid, int curNEID, RowParams rowparams, Output output,
            String[] sinkParam, List<TESLMSinkNEStruct> sinkNEList)
    {
        // A null output writes 0 for the slot and NE fields, leaves the third name unset, and
        // records nothing in sinkNEList.
        if (null == output)
        {
            // sinkLmiSlotId
            rowparams.addParam(sinkParam[PARM_INDEX_SLOTID], String.valueOf(0));
            // sinkLmineid
            rowparams.addParam(sinkParam[PARM_INDEX_NEID], String.valueOf(0));
            return;
        }
        
        // The source LMI comes from neid and the output's lmiSlot, and the opposite end from
        // opNeID and opLmiSlot. All these parts must hold numeric values.
        int lineID = Integer.valueOf(output.getPart("lineID").getValue());
        int srcLmineid = Integer.valueOf(neid);
        int srcLmiSlotId = Integer.valueOf(output.getPart("lmiSlot").getValue());
        
        int sinkLmineid = Integer.valueOf(output.getPart("opNeID").getValue());
        int sinkLmiSlotId = Integer.valueOf(output.getPart("opLmiSlot").getValue());
        int lineDirection = Integer.valueOf(output.getPart("lineDirection").getValue());
        
        // add fields
        // sinkLmiSlotId
        rowparams.addParam(sinkParam[PARM_INDEX_SLOTID], String.valueOf(sinkLmiSlotId));
        rowparams.addParam(sinkParam[PARM_INDEX_NEID], String.valueOf(sinkLmineid));
        
        // The third name receives an NE ID, not a name. It is 0 when opNeID is 0, the ID of the
        // physical NE that TENEListMgr resolves for opNeID, or "0" when that lookup finds nothing.
        if (0 == sinkLmineid)
        {
            // sink ne id
            rowparams.addParam(sinkParam[PARM_INDEX_NENAME], String.valueOf(sinkLmineid));
        }
        else
        {
            TENE sinkNE = TENEListMgr.getInstance().getPhyNE(sinkLmineid);
            if (null == sinkNE)
            {
                rowparams.addParam(sinkParam[PARM_INDEX_NENAME], "0");
            }
            else
            {
                // sink ne id
                rowparams.addParam(sinkParam[PARM_INDEX_NENAME], String.valueOf(sinkNE.getNEID()));
            }
        }
        
        // Only the requested NE records the pair, so lines seen while handling other NEs stay out
        // of sinkNEList. contains relies on TESLMSinkNEStruct equality to skip a pair already
        // listed.
        if (curNEID != neid)
        {
            return;
        }
        
        // record the source LMI / sink LMI pair
        TESLMSinkNEStruct sinkNEStruct =
            new TESLMSinkNEStruct(lineID, srcLmineid, srcLmiSlotId, sinkLmineid, sinkLmiSlotId, lineDirection);
        if (sinkNEList.contains(sinkNEStruct))
        {
            return;
        }
        sinkNEList.add(sinkNEStruct);
    }
    
    /**
     * 
     * handle line for SINK NE type
     * 
     * @param neid neid
     * @param curNEID curNEID
     * @param rowparams rowparams
     * @param output output
     * @param sinkParam sinkParam
     * @param sinkNEList sinkNEList
     */
    @SuppressWarnings("unchecked")
    private static void handleOtherUnitSink(int neid, int curNEID, RowParams rowparams, Output output,
            String[] sinkParam, List<TESLMSinkNEStruct> sinkNEList)
    {
        // A null output writes 0 for both fields and adds nothing to sinkNEList.
        if (null == output)
        {
            // `SourceNE` SINK end for no other board
            
            // sinkLmiSlotId
            rowparams.addParam(sinkParam[PARM_INDEX_SLOTID], String.valueOf(0));
            // sinkLmineid
            rowparams.addParam(sinkParam[PARM_INDEX_NEID], String.valueOf(0));
            return;
        }
        
        // SINK end other board info
        int lineID = Integer.valueOf(output.getPart("lineID").getValue());
        
        // A non-zero opNeID is replaced by the ID of the physical NE that TENEListMgr resolves for
        // it, when one is found. Otherwise the raw value is kept.
        int sinkLmineid = Integer.valueOf(output.getPart("opNeID").getValue());
        if (0 != sinkLmineid)
        {
            TENE sinkNE = TENEListMgr.getInstance().getPhyNE(sinkLmineid);
            if (null != sinkNE)
            {
                sinkLmineid = sinkNE.getNEID();
            }
        }
        int sinkLmiSlotId = Integer.valueOf(output.getPart("opLmiSlot").getValue());
        int lineDirection = Integer.valueOf(output.getPart("lineDirection").getValue());
        
        // add fields
        rowparams.addParam(sinkParam[PARM_INDEX_SLOTID], String.valueOf(sinkLmiSlotId));
        rowparams.addParam(sinkParam[PARM_INDEX_NEID], String.valueOf(sinkLmineid));
        // get `SINK_LMI`
        TESLMSinkNEStruct sinkNEStruct =
            new TESLMSinkNEStruct(lineID, sinkLmineid, sinkLmiSlotId, lineDirection);
        
        // Unlike the source case, the entry is added without a duplicate check and whether or not
        // curNEID equals neid.
        sinkNEList.add(sinkNEStruct);
    }
    
    /**
     * 
     * fill the underwater equipment input of the operation; in reverse direction span id and distance are mirrored
     * 
     * @param underwaterOperation underwaterOperation
     * @param rowParams rowParams
     * @param isPositiveDirection isPositiveDirection
     * @return the operation, or null if lineID or eqptId is missing
     */
    public static Operation getUnderwaterOperation(Operation underwaterOperation, RowParams rowParams, boolean isPositiveDirection)
    {
        // The passed operation's Input is filled in place and the same object is returned. Only
        // lineID and eqptId are checked; spanId, eqptType, eqptDistance and eqptName are read
        // directly from the row in both directions.
        Operation tempOperation = underwaterOperation;
        Input input = tempOperation.getInput();
        if (rowParams.getParam("lineID") == null || rowParams.getParam("eqptId") == null)
        {
            return null;
        }
        if (isPositiveDirection)
        {
            input.setPartValue("lineID", rowParams.getParam("lineID").getValue());
            input.setPartValue("eqptId", rowParams.getParam("eqptId").getValue());
            input.setPartValue("spanId", rowParams.getParam("spanId").getValue());
            input.setPartValue("eqptType", rowParams.getParam("eqptType").getValue());
            input.setPartValue("eqptDistance", rowParams.getParam("eqptDistance").getValue());
            input.setPartValue("eqptName", rowParams.getParam("eqptName").getValue());
        }
        else
        {
            // The reverse direction mirrors the position: spanId becomes spanNum + 1 - spanId, so
            // spanNum 5 and spanId 2 give 4, and the first span maps to the last.
            int spanNum;
            int spanId;
            input.setPartValue("lineID", rowParams.getParam("lineID").getValue());
            input.setPartValue("eqptId", rowParams.getParam("eqptId").getValue());
            // If spanNum is absent or either value is non-numeric, the catch keeps the original
            // spanId.
            try
            {
                spanNum = Integer.parseInt(rowParams.getParam("spanNum").getValue());
                spanId = Integer.parseInt(rowParams.getParam("spanId").getValue());
                input.setPartValue("spanId", Integer.toString(spanNum + 1 - spanId));
            }
            catch (Exception e)
            {
                input.setPartValue("spanId", rowParams.getParam("spanId").getValue());
            }
            input.setPartValue("eqptType", rowParams.getParam("eqptType").getValue());
            int eqptDistanceLength;
            int eqptDistance;
            // The distance is measured from the other end as eqptDistanceLength - eqptDistance, so
            // 120 and 45 give 75. An absent or non-numeric value keeps the original distance.
            try
            {
                eqptDistanceLength = Integer.parseInt(rowParams.getParam("eqptDistanceLength").getValue());
                eqptDistance = Integer.parseInt(rowParams.getParam("eqptDistance").getValue());
                input.setPartValue("eqptDistance", Integer.toString(eqptDistanceLength - eqptDistance));
            }
            catch (Exception e)
            {
                input.setPartValue("eqptDistance", rowParams.getParam("eqptDistance").getValue());
            }
            input.setPartValue("eqptName", rowParams.getParam("eqptName").getValue());
        }
        return tempOperation;
    }
    
    /**
     * 
     * get SLM config Line data
     * 
     * @param neID neID
     * @return List<Object> list<Object>
     */
    public static List<Object> getSLMLinePOData(int neID)
    {
        // The DAO fills linePOLst. A result code of 0 returns those records copied into a
        // List<Object>, and any other code returns null, so callers must tell failure (null) apart
        // from no lines (empty list).
        List<TESLMLinePO> linePOLst = new ArrayList<TESLMLinePO>();
        int resultCode = TEMarineLineDaoService.getInstance().getLineInfoLstFromDB(neID, linePOLst);
        if (resultCode == 0)
        {
            List<Object> data = new ArrayList<Object>();
            data.addAll(linePOLst);
            return data;
        }
        return null;
    }
    
    /**
     * 
     * getTESLMLineFromDB
     * 
     * @param neId neId
     * @param lineId lineId
     * @return List<TESLMLinePO>
     */
    public static List<Object> getTESLMLineFromdb(int neId, int lineId)
    {
        // Queries TESLMLinePO with NeID and LineID criteria, passing neId as the only entry of the
        // NE array. A null data list becomes an empty list, so no match and null data look the
        // same to callers, and the DAO result code is not checked.
        TEDaoOperationResult dbResult = null;
        List<TEDaoNameValuePair> criteria = new ArrayList<TEDaoNameValuePair>();
        TEDaoNameValuePair neIdPair = new TEDaoNameValuePair();
        TEDaoNameValuePair lineIdPair = new TEDaoNameValuePair();
        neIdPair.setName("NeID");
        neIdPair.setValue(String.valueOf(neId));
        criteria.add(neIdPair);
        lineIdPair.setName("LineID");
        lineIdPair.setValue(String.valueOf(lineId));
        criteria.add(lineIdPair);
        dbResult = TECommonDaoService.findByID(new int[] {neId}, TESLMLinePO.class, criteria);
        List<Object> linePOs = dbResult.getData();
        if (linePOs == null)
        {
            return new ArrayList<Object>();
        }
        return linePOs;
    }
}
