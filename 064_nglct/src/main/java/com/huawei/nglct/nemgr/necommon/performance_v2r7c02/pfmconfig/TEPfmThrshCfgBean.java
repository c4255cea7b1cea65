/*
 * Sets and reads performance thresholds on a network element (NE) for one board.
 * performBussinessProcess picks a mode by subfunction code: it builds set operations from the
 * input rows, or query operations from the board's monitored objects and the requested periods.
 * handleMessage sends those operations as one batch and turns each reply into error rows or
 * threshold entries. Query replies are converted into the shared list field and then emitted as
 * rows. Per-request state such as slot, board details, monitored objects and results lives in
 * instance fields that each call overwrites, and every call ends by writing an operation log that
 * names the board.
 */
package com.huawei.nglct.nemgr.necommon.performance_v2r7c02.pfmconfig;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEBatchSendMessageBean;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.lpara.TEAlmReturnParamParse;
import com.huawei.nglct.nelist.lpara.TELParamMgr;
import com.huawei.nglct.nelist.lpara.TEObjectParam;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPfmUtility;
import com.huawei.nglct.nelist.model.performance.TEPerformModel;
import com.huawei.nglct.nelist.model.performance.TEPfmBsEvent;
import com.huawei.nglct.nelist.model.performance.TEPfmMonObjID;
import com.huawei.nglct.nemgr.necommon.performance.TEPfmCommonBean;
import com.huawei.nglct.nemgr.necommon.performance.pfmconfig.TEPfmBsThrPara;
import com.huawei.nglct.nemgr.necommon.performance.pfmconfig.TEPfmObjMonStateObject;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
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
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import org.slf4j.Logger;

public class TEPfmThrshCfgBean implements TENEMgrInterface
{
    /**
     * Passed to the batch sender's setTimeout before every send; the unit is whatever that sender
     * uses.
     */
    private int timeOut = 60;
    
    private static Logger log = TELogFactory.getNormalLogger(); 
    
    /**
     * The GET command name is also compared with each operation's name in handleMessage to pick
     * the replies that carry thresholds to convert.
     */
    private static final String NSCMD_PER_GET_TR_SDH = "NSCMD_PER_GET_TR_SDH";
    private static final String NSCMD_PER_SET_TR_SDH = "NSCMD_PER_SET_TR_SDH";

    /**
     * Set at the start of each request; slotID can be overwritten later by row parameters, and
     * every later conversion uses the latest value.
     */
    int neid = -1;
    int slotID = -1;
    int period = 0;
    
    /**
     * Recreated at each handleMessage call, filled by addBsThrParaData during reply conversion,
     * and emitted as output rows after all replies are examined.
     */
    private ArrayList<TEPfmBsThrPara> list = null;
    
    /**
     * Loaded from the performance model either in the apply loop or in getTEObjectZeroParams, then
     * handed to the reply parser to resolve each reply's monitored object.
     */
    private List<TEPfmMonObjID> pfmMonObjIDs = null;
    
    /**
     * Recreated for each request with the current NE id; used only to expand monitored objects
     * into query object parameters.
     */
    private TELParamMgr objTypeMgr = null;
    
    /**
     * Accumulates the values of rows that carry an operDes parameter during apply requests.
     */
    private StringBuilder operDes = new StringBuilder();
    
    /**
     * Board details worked out once per request from the first row's slot and passed with every
     * reply to the monitored-object parser.
     */
    private int boardType = -1;
    private String boardName = "";
    private String subrackName = "";
    
    /**
     * Handles one request: it fills the board fields from the first row, builds the operation list
     * for apply (code 2101296) or query (code 2101298), sends it through handleMessage and logs
     * the call.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData,
            String user, String ipAddress)
    {
        // Runs on the parser singleton before any reply of this request is parsed through the same
        // singleton in handleMessage.
        TEAlmReturnParamParse.getInstance().cleanPortData();
        
        this.neid = neid;
        objTypeMgr = new TELParamMgr(neid);
        ArrayList<Operation> operationList = new ArrayList<Operation>();
        
        // The first row must carry a numeric "slotid" parameter, or parseInt throws. Board type,
        // name and subrack come from this slot even if later rows change slotID.
        slotID = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue());
        boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);
        boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardType);
        subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotID);
        
        // apply thresholds to the NE
        if (subFunc.getCode() == 2101296)
        {
            RowParams[] rParams = inputData.getBussinessParams().getRowParams();
            // Reset so that the monitored-object list is loaded again for this request from the
            // first data row.
            this.pfmMonObjIDs = null;
            for (RowParams rParam : rParams)
            {
                int peid = -1;
                int period = -1;
                long hValue = 0L;
                long lValue = 0L;
                String monObjs = "";

                // Rows carrying operDes only add to the description and produce no operation.
                if (rParam.getParam("operDes") != null)
                {
                    operDes.append(rParam.getParam("operDes").getValue());

                }
                else
                {
                    int len = rParam.getParam().length;
                    for (int j = 0; j < len; j++)
                    {
                        // Parameter order matters: peid is converted with the slotID seen so far,
                        // and hValue/lValue are converted with the peid seen so far, so a value
                        // listed before peid is converted with -1.
                        Param[] params = rParam.getParam();
                        Param param = params[j];
                        String value = param.getValue();
                        if (TEPfmUtility.validateParam(param, "slotID"))
                        {
                            slotID = Integer.parseInt(value);
                        }
                        else if (TEPfmUtility.validateParam(param, "peid"))
                        {
                            peid = TEPfmUtility.pfmEid2Qx5Eid(neid, slotID, Integer.parseInt(value));
                        }
                        else if (TEPfmUtility.validateParam(param, "period"))
                        {
                            period = Integer.parseInt(value);
                        }
                        else if (TEPfmUtility.validateParam(param, "hValue"))
                        {
                            hValue = TEPfmUtility.pfmValue2Qx5Value(neid, slotID, Double.parseDouble(value), peid);
                        }
                        else if (TEPfmUtility.validateParam(param, "lValue"))
                        {
                            lValue = TEPfmUtility.pfmValue2Qx5Value(neid, slotID, Double.parseDouble(value), peid);
                        }
                        else if (TEPfmUtility.validateParam(param, "monObjs"))
                        {
                            monObjs = value;
                        }
                    }
                    
                    // The monitored-object list is loaded once per apply request, using the slot
                    // known when the first data row is processed.
                    if (this.pfmMonObjIDs == null)
                    {
                        TEPerformModel model = TEPfmUtility.getPfmModel(neid, slotID);
                        if (null != model)
                        {
                            this.pfmMonObjIDs = model.getPfmMonObjIDList(slotID);
                        }
                        else
                        {
                            TELogFactory.getNormalLogger().error(
                                    "get perform model failed! slotid is " + slotID);
                        }
                    }
                    
                    // Adds one set operation per non-empty monitored object named in monObjs.
                    operationList.addAll(getApplyOperation(peid, period, hValue, lValue, monObjs));
                }  
            }
        }
        // query thresholds from the NE
        else if (subFunc.getCode() == 2101298)
        {
            RowParams[] rParams = inputData.getBussinessParams().getRowParams();
            // A set, so a period repeated across rows yields one round of queries.
            Set<Integer> periods = new HashSet<>();
            for(RowParams rowParams:rParams) {
                // The optional "slotID" parameter overrides the field; the last row that carries
                // one wins.
                Optional.ofNullable(rowParams.getParam("slotID"))
                .map(Param::getValue)
                .map(Integer::parseInt)
                .ifPresent(slotID->{
                    this.slotID = slotID;
                });
                
                Optional.ofNullable(rowParams.getParam("period"))
                .map(Param::getValue)
                .map(Integer::parseInt)
                .ifPresent(periods::add);
            }
            // Query operations are the cross product of the collected periods and the object
            // parameters of the board's monitored objects.
            Set<TEObjectParam> objectParams = getTEObjectZeroParams();
            operationList = getQueryOperation(objectParams, periods);
        }
        // For any other subfunction code the operation list is empty, and pfmMonObjIDs keeps its
        // value from an earlier call or null.
        Datainterface output = handleMessage(neid, operationList, this.pfmMonObjIDs);
        
        // isNeedOperationlog returns true, so every request is logged.
        if (isNeedOperationlog())
        {
            writeLog(neid, subFunc, inputData, user, ipAddress, output);
        }
        return output;
    }

    /**
     * Sends all operations in one batch. On a zero batch result it walks each operation's outputs,
     * collects error rows and converts threshold query replies, then sets an overall error
     * message. On any other result only that error code is returned.
     */
    private Datainterface handleMessage(int neid, ArrayList<Operation> operationList, List<TEPfmMonObjID> pfmMonObjArr)
    {
        Operation operationThr;
        Datainterface outputData = new Datainterface();
        list = new ArrayList<TEPfmBsThrPara>();
        TENEBatchSendMessageBean batcher =new TENEBatchSendMessageBean();
        batcher.setTimeout(timeOut);
        // The third argument is 1000. A non-zero result skips all reply handling and becomes the
        // error message directly.
        int result = batcher.sendMessageBatch(neid, operationList, 1000);
        
        if (result == 0)
        {
            // succ records that at least one reply was handled, fault that at least one row error
            // was reported; together they choose the final message.
            boolean succ = false;
            boolean fault = false;
            boolean row_succ = false;
            outputData.setBussinessParams(new BussinessParams());
            int size = operationList.size();
            for (int i = 0; i < size; i++)
            {
                operationThr = operationList.get(i);
                // An operation that returned no outputs counts as a success.
                if (operationThr.getOutputCount() == 0)
                    succ = true;
                    
                Output[] outputArr = operationThr.getOutput();
                Input input=operationThr.getInput();
                // One RowParams per operation, shared by all of that operation's outputs.
                RowParams rowparams = new RowParams();
                for (int j = 0; j < outputArr.length; j++)
                {
                    Output output = outputArr[j];
                    // Outputs matched by faultFilter count as successes and add no row.
                    if(TEPfmUtility.faultFilter(output)){
                        succ = true;
                    }else{
                        TEPfmMonObjID pfmmonobjItem = TEAlmReturnParamParse.getInstance().getMonObj(output, input,pfmMonObjArr,boardType,
                            boardName,subrackName);
                        // A true result means the reply was handled, but handleRowError may still
                        // have put row errors into rowparams, which are then reported as a fault.
                        row_succ = TEPfmUtility.handleRowError(rowparams, output, pfmmonobjItem);
                        if (row_succ)
                        {
                            succ =true;
                            if (rowparams.getRowErrorsCount() > 0)
                            {
                                fault = true;
                                outputData.getBussinessParams().addRowParams(rowparams);
                            }
                            else if(NSCMD_PER_GET_TR_SDH.equals(operationThr.getName()))
                            {
                                
                                try
                                {
                                    // Conversion needs a fault code of "0". Any exception while
                                    // parsing is logged and that reply skipped, so the remaining
                                    // replies are still processed.
                                    if(output.getFault(0).getCode().equals(String.valueOf(0))){
                                        convertPfmDataFromNE(neid, output);
                                    }
                                }
                                catch (Exception e)
                                {
                                    TELogFactory.getNormalLogger().error("TEPfmThrshCfgBean.handleMessage() fail!", e);
                                }
                                
                                
                            }
                        } 
                        else
                        {
                            appendErrorParam(neid, output, rowparams);
                            fault = true;
                            outputData.getBussinessParams().addRowParams(rowparams);
                        }
                        // Cleared so the next output starts without the previous result.
                        row_succ = false;
                    }
                }
            }
            
            // Threshold rows come after any error rows already added.
            int ksize = list.size();
            for (int k = 0; k < ksize; k++)
            {
                outputData.getBussinessParams().addRowParams(list.get(k).toRowParams());
            }
            
            outputData.setErrorMessage(new ErrorMessage());
            // Mapping: all handled with no fault gives code 0, only faults gives 2, and a mix
            // gives 1. So does neither, for example a zero batch result for an empty operation
            // list.
            if (succ && !fault)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            }
            else if (!succ && fault)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
            }
            else
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
            }
        }
        else
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }
        
        return outputData;
    }
    
    /**
     * Adds context to the first RowErrors of a row that already has errors: the event id and name
     * when the reply names a non-zero peid, otherwise the NE name.
     */
    private void appendErrorParam(int neid, Output output,RowParams rowparams)
    {
        if (rowparams.getRowErrorsCount() <= 0)
        {
            return ;
        }
        
        RowErrors rowError = rowparams.getRowErrors(0);
        if (output.getPart("peid") != null && output.getPartValue("peid") != null
                && !"0".equals(output.getPartValue("peid")))
        {
            Param rowObj = new Param();
            rowObj.setName("peid");
            rowObj.setValue(output.getPartValue("peid"));
            rowError.addParam(rowObj);            
            
            rowObj = new Param();
            rowObj.setName("peName");
            // The event is looked up with -1 for both NE and slot; when none is found, the peName
            // parameter is added without a value.
            TEPfmBsEvent event = TEPfmUtility.getPfmBsEvent(-1, -1, Integer.parseInt(output.getPartValue("peid")));
            if(event != null){
                rowObj.setValue(event.getPeName());
            }
            
            rowError.addParam(rowObj);
        }
        else
        {
            Param rowObj = new Param();
            rowObj.setName("peName");
            // Used when the reply has no peid, or when it is "0" as in every query built by
            // getQueryOperation.
            rowObj.setValue(TENEListMgr.getInstance().getNE(neid).getNEName());
            rowError.addParam(rowObj);
        }
    }
    
    /**
     * Reads one successful GET reply part by part, converts its high and low values to display
     * units through the reply's event, and appends threshold entries to the list field.
     */
    public ArrayList<?> convertPfmDataFromNE(int neid,Output output) throws Exception
    {
        ArrayList<?> thrParaList = new ArrayList<>();
        Part[] partArr =  output.getPart();
        TEPfmBsEvent event = null;
        int period = -1;
        double highValue = 0;
        double lowValue = 0;
        String monObj = "";
        String objType = "";
        String paraLen = "";
        String objPara = "";
        // part赋值
        for (int k = 0, len2 = partArr.length; k < len2; k++)
        {
            if(TEPfmUtility.validatePart(partArr[k], "peid"))
            {
                int peid = 0;
                // An empty or "-1" peid clears the event, so hValue and lValue parts that follow
                // it are recorded as 0 and no entry is added.
                if(null != partArr[k].getValue() && !"".equals(partArr[k].getValue()) && !"-1".equals(partArr[k].getValue()))
                {
                    int NEpeid = Integer.parseInt(partArr[k].getValue());
                    peid = TEPfmUtility.qx5Eid2PfmEid(neid, slotID, NEpeid); // 将QX方的eid转换为网管的eid
                    event = TEPfmUtility.getPfmBsEvent(neid, slotID, peid);
                }
                else
                {
                    event = null;
                }
            }
            else if(TEPfmUtility.validatePart(partArr[k], "period"))
            {
                period = Integer.parseInt(partArr[k].getValue());
            }
            else if(TEPfmUtility.validatePart(partArr[k], "hValue"))
            {
                if(null == event)
                {
                    highValue = 0;
                }
                else
                {
                    // Values arrive as hexadecimal text, for example "00000000000000ff" parses to
                    // 255 before unit conversion. This relies on the peid part having come earlier
                    // in the reply.
                    long lValue = Long.parseUnsignedLong(partArr[k].getValue(), 16);
                    highValue = TEPfmUtility.qxValuePfmValue(neid, slotID, Double.parseDouble(lValue +""), event.m_usEventID);
                }   
            }
            else if(TEPfmUtility.validatePart(partArr[k], "lValue"))
            {
                if(null == event)
                {
                    lowValue = 0;
                }
                else
                {
                    long lValue = Long.parseUnsignedLong(partArr[k].getValue(), 16);
                    lowValue = TEPfmUtility.qxValuePfmValue(neid, slotID, Double.parseDouble(lValue +""), event.m_usEventID);
                }   
            }
            else if(TEPfmUtility.validatePart(partArr[k], "objtype"))
            {
                objType = partArr[k].getValue();
            }
            else if(TEPfmUtility.validatePart(partArr[k], "paralen"))
            {
                paraLen = partArr[k].getValue();
            }
            else if(TEPfmUtility.validatePart(partArr[k], "objpara"))
            {
                objPara = partArr[k].getValue();
            }
        }
        // Builds the monitored-object key. For example, NE 5, slot 3, objtype 1, paralen 2 and
        // objpara 0102 give "[neID=5;slotID=3;objtype=1;paralen=2;objpara=0102]".
        monObj = monObj + "[neID=" + neid + ";slotID=" + slotID + ";objtype=" + objType + ";paralen=" + paraLen +";objpara=" + objPara + "]";
        // Without an event, nothing is added for this reply.
        if (null != event)
        {
            // 15-minute period
            if (period == 1)
            {
                // Threshold type picks the entries: type 1 stores the high value as usType 5, type
                // 2 stores high as usType 2 and low as usType 1, and type 3 stores the low value
                // as usType 4.
                switch (event.m_usThrType)
                {
                    case 1:
                        addBsThrParaData(list, event, period, 5, highValue, monObj);
                        break;
                    case 2:
                        addBsThrParaData(list, event, period, 2, highValue, monObj);
                        addBsThrParaData(list, event, period, 1, lowValue, monObj);
                        break;
                    case 3:
                        addBsThrParaData(list, event, period, 4, lowValue, monObj);
                        break;
                    default:
                        break;
                }
            }
            else if (period == 2)
            {
                // For period 2, type 3 stores the low value as usType 4 but with period 1. Any
                // other non-zero type stores the high value as usType 3 with period 2.
                if (event.m_usThrType == 3) // 24H
                {
                    addBsThrParaData(list, event, 1, 4, lowValue, monObj);
                }
                else if (event.m_usThrType != 0)// 24H
                {
                    addBsThrParaData(list, event, period, 3, highValue, monObj);
                }
            }
        }
        // The returned list is always empty; the converted entries are in the list field.
        return thrParaList;
    }
    
    
    /**
     * Builds one GET operation per period and object parameter. For example, 2 periods and 3
     * objects give 6 operations.
     */
    private ArrayList<Operation> getQueryOperation(Set<TEObjectParam> objectParams, Set<Integer> periods){
        ArrayList<Operation> operList = new ArrayList<>();
        try
        {
            Operation operationTemplate = TEPfmUtility.getOperation(neid, NSCMD_PER_GET_TR_SDH);
            for(Integer integer:periods) {
                int queryPeriod = integer;
                for(TEObjectParam objparam:objectParams) {
                    // Each operation is a clone, so setting its parts leaves the template
                    // unchanged for the next pair.
                    Operation operation = (Operation)operationTemplate.clone();
                    Input input=operation.getInput();
                    input.getPart("objtype").setValue(objparam.getObjType());
                    input.getPart("paralen").setValue(objparam.getParamLength());
                    input.getPart("objpara").setValue(objparam.getObjParam());
                    input.getPart("period").setValue(Integer.toString(queryPeriod));
                    // Every query uses peid "0".
                    input.getPart("peid").setValue("0");
                    operList.add(operation);
                }
            }          
        }
        catch (Exception e)
        {
            // On any exception the operations built so far are returned.
            log.error("Get NSCMD_PER_GET_TR_SDH fail!",e);
        }
        
        return operList;
    }
    
    /**
     * Builds one SET operation per non-empty monitored object in the colon-separated monObjs, each
     * carrying the same peid, period and hexadecimal high and low values.
     */
    private List<Operation> getApplyOperation(int peid, int period, long hValue, long lValue, String monObjs)
    {
        List<Operation> operList = new ArrayList<>();
        try
        {            
            // Empty segments are skipped, for example "a::b" yields operations for "a" and "b"
            // only.
            String[] monObjArr = monObjs.split(":");
            for (int j = 0; j < monObjArr.length; j++)
            {
                if(monObjArr[j].isEmpty())
                    continue;
                TEPfmObjMonStateObject monStateObject = TEPfmCommonBean.parseMonObjString(monObjArr[j]);

                // Each operation is fetched fresh rather than cloned.
                Operation oper = TEPfmUtility.getOperation(neid, NSCMD_PER_SET_TR_SDH);
                Input input = oper.getInput();
                input.setPartValue("peid", String.valueOf(peid));
                input.setPartValue("period", String.valueOf(period));
                
                // The value is written as 16 hexadecimal digits, for example 255 becomes "ff" and
                // then "00000000000000ff". A negative value already yields 16 digits in two's
                // complement.
                String strValue = String.valueOf(hValue);
                long l = Long.parseLong(strValue);
                String hexHValue = Long.toHexString(l);
                input.setPartValue("hValue", fillStringWithZero(hexHValue, 16));
                strValue = String.valueOf(lValue);
                l = Long.parseLong(strValue);
                hexHValue = Long.toHexString(l);
                input.setPartValue("lValue", fillStringWithZero(hexHValue, 16));
                
                
                input.setPartValue("objtype", String.valueOf(monStateObject.getObjType()));
                // The reserve part gets 0xFF written as the decimal string "255".
                input.setPartValue("reserve", String.valueOf(0xFF));
                input.setPartValue("paralen", String.valueOf(monStateObject.getParalen()));
                int paraLen=monStateObject.getParalen();
                // objpara holds two hex characters per byte and is cut to paralen*2 when the
                // lengths differ. For example, paralen 2 with "01020304" sends "0102". A shorter
                // objpara makes substring throw, caught below, so the operations built for earlier
                // objects are still returned.
                if(paraLen*2 !=(monStateObject.getObjpara().length())) {
                    input.setPartValue("objpara", monStateObject.getObjpara().substring(0, paraLen*2));
                }else {
                    input.setPartValue("objpara", monStateObject.getObjpara());
                }
                
                operList.add(oper);
            }
        }
        catch (Exception e)
        {
            log.error("Get NSCMD_PER_SET_TR_SDH fail!", e);
        }
        
        return operList;
    }
    
    /**
     * Always true, so performBussinessProcess logs every request.
     */
    public boolean isNeedOperationlog()
    {
        return true;
    }
    
    /**
     * Writes the operation log through an anonymous TEWriteLogCommonImpl whose description is
     * built by permanceToString from this call's NE id and input.
     */
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
            Datainterface outputData)
    {        
        final int thcfgneid = neid;
        final  Datainterface thcfginputData = inputData;
        new TEWriteLogCommonImpl()
        {
            public String getOperationDescribtion()
            {
                return TEPfmThrshCfgBean.this.permanceToString(thcfgneid, thcfginputData);
            }
            
        }.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }
    
    /**
     * Builds the log description: the localized "board" text, then an optional subrack with a
     * dash, the slot, a dash and the board type name, for example board text + "1-5-" + type name.
     */
    private String permanceToString(int neid, Datainterface inputData)
    {
        // The path is necommon, the profile resource path, performance, then
        // stringsource_<language>.ini.
        StringBuffer filePath = new StringBuffer(37);
        filePath.append("necommon").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
                        .append("performance").append(File.separator).append("stringsource_")
                        .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil thcfgres = TEGetFilePath.getResource(neid, filePath);
        TEConfigurationDataMgr tEConfigurationDataMgr = TEConfigurationDataMgr.getInstance();
        StringBuffer strThCfgBuf = new StringBuffer();
        
        String boardString = thcfgres.getString("board");
        strThCfgBuf.append(boardString);
        
        RowParams[] rParams = inputData.getBussinessParams().getRowParams();  
        // Reads the "slotID" parameter of the first row, which must be present and numeric.
        int slotID =Integer.parseInt(rParams[0].getParam("slotID").getValue());
        
        String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid,slotID);
        // The subrack and its dash are added only when the subrack name is non-empty.
        if(!("".equals(subrackName))){
        	 strThCfgBuf.append(subrackName).append('-');
        }   
         
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);       
        strThCfgBuf.append(TEBoardUtil.getSlotIDFromSlot(neid, slotID)).append('-').append(tEConfigurationDataMgr.getBoardTypeName(neid, boardType));

        return strThCfgBuf.toString();
    }
    
    /**
     * Left-pads with '0' up to length, for example "1a" to 16 gives fourteen zeros then "1a".
     * Longer strings are returned unchanged.
     */
    private String fillStringWithZero(String hexValue, int length){
        
        String result = hexValue;
        if(hexValue.length() < length){
            int fillTimes = length - hexValue.length();
            for(int i = 0; i < fillTimes; i++){
                result = '0' + result;
            }
        }
        return result;
    }
    
    /**
     * Returns the first element equal to thrPara by TEPfmBsThrPara.equals, or null.
     */
    private TEPfmBsThrPara getPfmBsThrParaFromList(List<TEPfmBsThrPara> list, TEPfmBsThrPara thrPara)
    {
        for (int i = 0; i < list.size(); i++)
        {
            TEPfmBsThrPara tempThrPara = list.get(i);
            if (tempThrPara.equals(thrPara))
            {
                return tempThrPara;
            }
        }
        
        return null;
    }
    
    /**
     * Creates a threshold entry and stores the value in the field chosen by usType: 1 t15mLow, 2
     * t15mHigh, 3 t24h, 4 tcses, 5 t15m. It then either adds the entry or merges its monitored
     * object into an equal entry.
     */
    private void addBsThrParaData(List<TEPfmBsThrPara> list, TEPfmBsEvent event, int period, int usType, double value, String monObj)
    {
        TEPfmBsThrPara thrPara = new TEPfmBsThrPara();
        thrPara.peid = event.m_usEventID;
        thrPara.peName = event.getPeName();
        thrPara.m_dUnit = event.m_dUnit;
        thrPara.period = period;
        
        thrPara.usType = usType;
        switch(usType){
        case 1:
            thrPara.t15mLow = String.valueOf(value);
            break;
        case 2:
            thrPara.t15mHigh =String.valueOf(value);
            break;
        case 3:
            thrPara.t24h = String.valueOf(value);
            break;
        case 4:
            thrPara.tcses = String.valueOf(value);
            break;
        case 5:
            thrPara.t15m = String.valueOf(value);
            break;
            default:
                break;
        }
        
        thrPara.monObjs=monObj;
        
        // If an equal entry already exists, the new entry's value is dropped and only its
        // monitored object is merged.
        if(!list.contains(thrPara))
        {
            
            list.add(thrPara);
        }
        else
        {
            TEPfmBsThrPara tempThrPara = getPfmBsThrParaFromList(list, thrPara);
            if(tempThrPara != null)
            {
                // Wrapping in colons matches whole tokens only. For example, existing "A:B" with
                // new "B" stays unchanged, while new "C" gives "A:B:C".
                String str = ":" + tempThrPara.monObjs + ":";
                int nindex = str.indexOf(":" + monObj + ":");
                
                if(nindex == -1){
                    tempThrPara.monObjs += ":" + monObj;
                }
            }
        }
    }
    
    
    /**
     * Loads the board's monitored objects into pfmMonObjIDs, which handleMessage later uses for
     * the replies, and collects their object parameters, obtained with arguments 0 and true, into
     * a set.
     */
    private Set<TEObjectParam> getTEObjectZeroParams(){
        Set<TEObjectParam> objectParamSet = new HashSet<TEObjectParam>();
        
        TEPerformModel model = TEPfmUtility.getPfmModel(neid, slotID);
        pfmMonObjIDs = model.getPfmMonObjIDList(slotID);
        List<TEObjectParam> objParams;
        try
        {
            for(Object obj:pfmMonObjIDs)
            {
                TEPfmMonObjID pfmObj = (TEPfmMonObjID)obj;
                
                objParams = objTypeMgr.getObjectParams(pfmObj, 0,true);
                // The set keeps one copy of parameters that TEObjectParam considers equal, so
                // objects sharing parameters are queried once.
                objParams.stream().forEach(objectParamSet::add);
            }
            
        }
        catch (Exception e)
        {
            // On any exception the parameters collected so far are returned.
            log.error("Get NSCMD_PER_GET_TR_SDH fail!",e);
        }
        return objectParamSet;
    }    
}
