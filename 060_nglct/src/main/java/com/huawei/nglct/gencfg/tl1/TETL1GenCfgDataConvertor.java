/*
 * Turns rows of configuration parameters into filled TL1 operations, and turns executed operations
 * back into result rows with an overall status. convertToTL1Operation builds a lookup key from the
 * command code and a mode, fetches each operation from the TL1 definitions, and fills its AID
 * parts through fillStagBlock and its data parts through fillMsgBlock. The two
 * convertToDatainterface overloads collect errors through TETL1DataConverter.joinTL1Operation,
 * turn each output message into a row through handleRowData, and append one error row.
 * handleErrorData builds one error row from a failed command's input and output messages.
 */
package com.huawei.nglct.gencfg.tl1;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.tl1.TEAIDAndTypeList;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1DataConverter;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.tl1.tl1operation.AID;
import com.huawei.uflight.tl1.tl1operation.DataBlock;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.MsgBlock;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.StagBlock;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;

/**
 * Holds only static methods and no fields, so calls share no state.
 */
public class TETL1GenCfgDataConvertor {
    
    /**
     * 将输入数据转换为TL1Operation对象列表
     * 
     * @param funAttr TL1功能属性
     * @param inputData 输入数据
     * @param definitions TL1命令定义
     * @param aidActtypeList AID与类型列表
     * @return TL1Operation对象列表
     */
    
    public static ArrayList convertToTL1Operation (TETL1GenCfgFunAttr funAttr, Datainterface inputData, TL1Definitions definitions, TEAIDAndTypeList aidActtypeList)
    {
        // Returns operations in row order; a row whose key matches no definition, or whose data
        // fill fails, adds nothing, so the list may be shorter than the row count or empty.
        ArrayList operationList = new ArrayList();
        BussinessParams businessparams = inputData.getBussinessParams();
        TL1Operation operation = null;
        InMsg inputMsg = null;
        RowParams rowparams = null;
        
        //key值的Txxxx-mod,存入数组;
        ArrayList operationNameList = new ArrayList();
        // Both branches build the same "command-mod" string, so the list holds exactly one default
        // key.
        String operationName = funAttr.getTl1cmdcode();
        String modName = funAttr.getMod();
        if (!modName.equals(TETL1GenCfgFunAttr.MOD2_FLAG)){
            operationNameList.add(operationName + "-" + modName);
        }else{
            operationNameList.add(operationName + "-" + TETL1GenCfgFunAttr.MOD2_FLAG);
        }
        
        boolean fillComplete = false;
        int rowlen = businessparams.getRowParamsCount();
        String str ="";
        // The default key is used only when a row carries neither a slotid nor an AID parameter.
        for (int row = 0; row < rowlen; ++row)
        {
            rowparams = businessparams.getRowParams (row);
            int size = operationNameList.size();
            for (int i = 0; i < size; ++i)
            {
                int slotid = -1;
                int portid = -1;
                int neid = -1;
                str = (String)operationNameList.get(i);
                // A slotid parameter also requires port and neid, and all three must parse as
                // integers; the mode part of the key then comes from the AID and type list.
                if(null != rowparams.getParam("slotid"))
                {
                	//slotid, port, neid必须元素
                    slotid = Integer.parseInt(rowparams.getParam("slotid").getValue());
                    portid = Integer.parseInt(rowparams.getParam("port").getValue());
                    neid = Integer.parseInt(rowparams.getParam("neid").getValue());
                    str=funAttr.getTl1cmdcode()+"-"+aidActtypeList.getMod2(neid, slotid,portid);
                }
                // Checked after slotid, so a row holding both takes its mode from its own mode2
                // value; the row must then also carry mode2.
                if(null != rowparams.getParam("AID"))
                {
                    str=funAttr.getTl1cmdcode()+"-"+rowparams.getParam("mode2").getValue();
                }
                // A key with no definition skips this row silently and reports no error.
                operation = definitions.getTL1Operation(str);
                if (null != operation)
                {
                    inputMsg = operation.getInMsg();
                    // An operation without an input message needs no filling and is added as
                    // found.
                    if (null == inputMsg)
                    {
                        operationList.add(operation);
                    }
                    else
                    {
                        // The AID is filled first because fillStagBlock always returns true; the
                        // result therefore depends only on fillMsgBlock.
                        fillComplete = fillStagBlock (rowparams, inputMsg.getStagBlock(),aidActtypeList);
                        if (fillComplete == true)
                        {
                            fillComplete = fillMsgBlock (rowparams, inputMsg.getMsgBlock());
                        }
                        if (fillComplete == true)
                        {
                            operationList.add(operation);
                        }
                    }
                }             
            }
        }
        return operationList;
    }
    
    /**
     * Writes one AID string, built from the row, into every part of the AID, and always returns
     * true. If the row has neither slotid nor AID, every part is set to an empty string.
     */
    private static boolean fillStagBlock(RowParams rowparams, StagBlock stagBlock, TEAIDAndTypeList aidActtypeList)
    {
        boolean flag = true;
        AID aidObj = stagBlock.getAID();
        Part part = null;
        int len = aidObj.getPartCount();
        String aid = "";
        for (int i = 0; i < len; ++i)
        {
            part = aidObj.getPart(i);
            int slotid = -1;
            int portid = -1;
            int neid = -1;
            aid = "";
            // The slotid, port and neid path lets the AID and type list build the whole AID
            // string.
            if(null != rowparams.getParam("slotid"))
            {
            	//slotid, port, neid必须元素
                slotid = Integer.parseInt(rowparams.getParam("slotid").getValue());
                portid = Integer.parseInt(rowparams.getParam("port").getValue());
                neid = Integer.parseInt(rowparams.getParam("neid").getValue());
                aid=aidActtypeList.getAID(neid, slotid, portid);
            }
            if(null != rowparams.getParam("AID"))
            {
                // The AID value must split on "-" into at least four fields: field 1 is read as
                // the slot and field 3 as the port. For example, "X-5-Y-2" gives slot 5 and port
                // 2, and neid is still read from its own parameter.
                String tmpStr[] = rowparams.getParam("AID").getValue().split("-");
                int slotID = Integer.parseInt(tmpStr[1]);
                int portID = Integer.parseInt(tmpStr[3]);
                int neID = Integer.parseInt(rowparams.getParam("neid").getValue());
                String shelf_slot = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neID, slotID);
                String aidPrefix = TETL1CommonUtil.getAIDFrefix(neID, slotID, portID);
                StringBuffer tmp = new StringBuffer();
                // The result has the form prefix-shelfslot-port. The prefix and the shelf/slot
                // text both come from TETL1CommonUtil, computed from the NE, slot and port
                // numbers.
                tmp.append(aidPrefix).append("-").append(shelf_slot).append("-").append(portID);
                if(rowparams.getParam("path") != null)
                {
                    // The path value is appended straight after the port with no separator, so it
                    // must carry its own leading delimiter if one is wanted.
                    tmp.append(rowparams.getParam("path").getValue());
                }
                aid = tmp.toString();
            }
            // Every part gets the same string; the part's own name plays no role.
            part.setValue(aid);
        }
        return flag;
    }
    
    /**
     * Copies into each data part the value of the row parameter of the same name. Only parameters
     * marked as modified are copied, and the method reports whether at least one was.
     */
    private static boolean fillMsgBlock (RowParams rowparams, MsgBlock msgBlock)
    {
        boolean flag = false;
        DataBlock dataBlock = null;
        Part part = null;
        Param tmpParam = null;
        int len = msgBlock.getDataBlockCount();
        // A message with no data blocks has nothing to fill and counts as complete.
        if (len == 0){
            return true;
        }
        for (int i = 0; i < len; ++i)
        {
            dataBlock = msgBlock.getDataBlock(i);
            int size = dataBlock.getPartCount ();
            for (int j = 0; j < size; ++j)
            {
                part = dataBlock.getPart(j);
                tmpParam = rowparams.getParam(part.getName());
                // Parts with no matching parameter, or with an unmodified one, keep the value they
                // had. If no part is set, the result is false and the caller drops the operation.
                // For example, parts A and B, with A unmodified and B absent, give false.
                if (null != tmpParam && tmpParam.getModifyFlag())
                {
                    part.setValue(tmpParam.getValue());
                    flag = true;
                }
            }
        }
        return flag;
    }
    
    /**
     * 将TL1Operation对象列表转换为输出数据
     * 
     * @param neid 网元ID
     * @param subfunc 子功能
     * @param tl1OperList TL1Operation对象列表
     * @param filterErrorCodeList 过滤的错误码列表
     * @return 输出数据
     */
    
    public static Datainterface convertToDatainterface (int neid, SubFunc subfunc, ArrayList tl1OperList,  ArrayList filterErrorCodeList)     
    {
        // A null filter list is treated as an empty one before it is passed on.
        if (null == filterErrorCodeList)
        {
            filterErrorCodeList = new ArrayList();
        }
        if (tl1OperList == null)
        {
            return null;
        }
        int tl1OperSize = tl1OperList.size();
        // The error count is taken before the empty check. tl1OperSize is read before this call,
        // and the status at the end compares errors against that earlier count; the empty check
        // and the loop below read the size after the call.
        ArrayList errorData = TETL1DataConverter.joinTL1Operation(neid, subfunc, tl1OperList, filterErrorCodeList);
        TL1Operation tl1Operation = null;
        if (0 == tl1OperList.size())
        {
            // An empty operation list gives a null result, not an empty Datainterface.
            return null;
        }
        RowParams rowparams = null;
        Datainterface outputData = new Datainterface();
        OutMsg output = null;
        outputData.setBussinessParams(new BussinessParams());
        int len = tl1OperList.size();
        for (int i = 0; i < len; ++i)
        {
            tl1Operation = (TL1Operation) tl1OperList.get(i);
            int size = tl1Operation.getOutMsgCount();
            // Each output message of an operation becomes its own row, so one operation can yield
            // several rows.
            for (int row = 0; row < size; ++row)
            {
                output = tl1Operation.getOutMsg(row);               
                rowparams = new RowParams();
                handleRowData(neid, rowparams, output);
                if (0 != rowparams.getParamCount())
                {
                    outputData.getBussinessParams().addRowParams(rowparams);
                }
            }            
        }
        // All errors go into one extra RowParams appended after the data rows, not one row per
        // error.
        if(null != errorData && 0 != errorData.size())
        {
            rowparams = new RowParams();
            int size = errorData.size();
            for (int i = 0; i < size; ++i)
            {
                rowparams.addRowErrors((RowErrors)errorData.get(i));
            }
            outputData.getBussinessParams().addRowParams(rowparams);
        }
        outputData.setErrorMessage(new ErrorMessage());
        // The status code is chosen by error count. With 3 operations, 0 errors give 0, 1 error
        // gives 1, and 3 or more give 2.
        if (0 == errorData.size())
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage (neid, 0)); //全部执行成功;                 
        }
        else if (errorData.size() >= tl1OperSize)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage (neid, 2)); //设备全部执行失败;                 
        }  
        else
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage (neid, 1)); //设备部分执行失败;  
        }
 
        return outputData;
    }
    
    /**
     * 将TL1Operation对象列表转换为输出数据，并根据AID补充mode2参数
     * 
     * @param neid 网元ID
     * @param subfunc 子功能
     * @param tl1OperList TL1Operation对象列表
     * @param filterErrorCodeList 过滤的错误码列表
     * @param aidTypeList AID与类型列表
     * @return 输出数据
     */
    
    public static Datainterface convertToDatainterface (int neid, SubFunc subfunc, ArrayList tl1OperList, ArrayList filterErrorCodeList, TEAIDAndTypeList aidTypeList)     
    {
        // Same flow as the four-argument overload, except that rows also get a mode2 parameter
        // derived from their AID.
        if (null == filterErrorCodeList)
        {
            filterErrorCodeList = new ArrayList();
        }
        
        if(null == tl1OperList)
        {
            // A null list is replaced by an empty one, so joinTL1Operation is still called before
            // the null return below.
            tl1OperList = new ArrayList();
        }
        int tl1OperSize = tl1OperList.size();
        ArrayList errorData = TETL1DataConverter.joinTL1Operation(neid, subfunc, tl1OperList, filterErrorCodeList);
        TL1Operation tl1Operation = null;
        if (0 == tl1OperList.size())
        {
            return null;
        }
        RowParams rowparams = null;
        Datainterface outputData = new Datainterface();
        OutMsg output = null;
        outputData.setBussinessParams(new BussinessParams());
        int len = tl1OperList.size();
        for (int i = 0; i < len; ++i)
        {
            tl1Operation = (TL1Operation) tl1OperList.get(i);
            int size = tl1Operation.getOutMsgCount();
            for (int row = 0; row < size; ++row)
            {
                output = tl1Operation.getOutMsg(row);               
                rowparams = new RowParams();
                // Passing the AID and type list lets each row gain mode2, which
                // convertToTL1Operation can later read back to choose the operation key.
                handleRowData(neid, rowparams, output, aidTypeList);
                if (0 != rowparams.getParamCount())
                {
                    outputData.getBussinessParams().addRowParams(rowparams);
                }
            }            
        }
        if(null != errorData && 0 != errorData.size())
        {
            rowparams = new RowParams();
            int size = errorData.size();
            for (int i = 0; i < size; ++i)
            {
                rowparams.addRowErrors((RowErrors)errorData.get(i));
            }
            outputData.getBussinessParams().addRowParams(rowparams);
        }
        outputData.setErrorMessage(new ErrorMessage());
        if (0 == errorData.size())
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage (neid, 0)); //全部执行成功;                 
        }
        else if (errorData.size() >= tl1OperSize)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage (neid, 2)); //设备全部执行失败;                 
        }  
        else
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage (neid, 1));
        }
 
        return outputData;
    }
    
    
    /**
     * 根据TL1命令的输入和输出构造错误行
     * 
     * @param neid 网元ID
     * @param subfunc 子功能
     * @param input TL1输入消息
     * @param output TL1输出消息
     * @return RowErrors对象
     */
    
    public static RowErrors handleErrorData(int neid, SubFunc subfunc, InMsg input, OutMsg output)
    {
        // These names mark parts that are operation objects, not configuration items; any other
        // part name is also recorded as an attrId.
        ArrayList operObjct = TETL1DataConverter.getTL1OperationObject(subfunc);
        // The output must carry a fault; its code and description become the row's error message.
        String errorCode = output.getFault().getErrCode();
        String errorinfo = output.getFault().getErrDesc();
        RowErrors rowError = new RowErrors();
        ErrorMessage errorMessage = new ErrorMessage();
        Param errorparam = null ;
        errorMessage.setErrorcode(errorCode);
        errorMessage.setErrorinfo(errorinfo);
        rowError.setErrorMessage(errorMessage);
        
        // neid comes first so the error row names its network element.
        errorparam = new Param("neid", String.valueOf(neid));
        rowError.addParam(errorparam);
        
        // Every AID part is recorded with its value. A part not in the object list also gets an
        // attrId parameter holding its name, so one row can hold several attrId entries.
        AID aid = input.getStagBlock().getAID();
        int len = aid.getPartCount();
        for (int i = 0; i < len; ++i)
        {
            errorparam = new Param(aid.getPart(i).getName(), aid.getPart(i).getValue());
            rowError.addParam(errorparam);
            if (!operObjct.contains(errorparam.getName()))
            {
                errorparam = new Param("attrId", aid.getPart(i).getName());
                rowError.addParam(errorparam);
            }
        }
        
        DataBlock dataBlock = null;
        // The input data parts are recorded the same way, with their values as they were sent.
        int len1 = input.getMsgBlock().getDataBlockCount();
        for (int i = 0; i < len1; ++i)
        {
            dataBlock = input.getMsgBlock().getDataBlock(i);
            int size = dataBlock.getPartCount ();
            for(int j = 0; j < size; ++j)
            {
                errorparam = new Param(dataBlock.getPart(j).getName(), dataBlock.getPart(j).getValue());
                rowError.addParam(errorparam);
                if (!operObjct.contains(errorparam.getName()))
                {
                    errorparam = new Param("attrId", dataBlock.getPart(j).getName());
                    rowError.addParam(errorparam);
                }
            }
        }
        
        // Output parts only add an attrId, and only when the row has no parameter of that name
        // yet, so input parts are not repeated.
        int len2 = output.getMsgBlock().getDataBlockCount();
        for (int i = 0; i < len2; ++i)
        {
            dataBlock = output.getMsgBlock().getDataBlock(i);
            int size = dataBlock.getPartCount();
            for(int j = 0; j < size; ++ j)
            {
                errorparam = new Param("attrId", dataBlock.getPart(j).getName());
                if (null == rowError.getParam(dataBlock.getPart(j).getName()))
                {
                    rowError.addParam(errorparam);
                }
            }
        }
        
        // Further error parameters for this NE are added by the shared converter once the row is
        // complete.
        TETL1DataConverter.addErrorParam(neid, rowError);
        return rowError;
    }
    
    /**
     * 将TL1输出消息转换为行参数
     * 
     * @param neid 网元ID
     * @param rowparams 行参数
     * @param output TL1输出消息
     */
    
    public static void handleRowData(int neid, RowParams rowparams, OutMsg output)
    {
        String tmpValue = "";
        String tmpName = "";
        Param param = null;
        // neid is added first, before any output part.
        rowparams.addParam("neid", String.valueOf(neid));
        DataBlock dataBlock = null;
        int size = output.getMsgBlock().getDataBlockCount();
        for (int tmpCol = 0; tmpCol < size; ++tmpCol)
        {
            dataBlock = output.getMsgBlock().getDataBlock(tmpCol);
            // Parts are read from last to first, so parameters are added in reverse part order.
            for (int index = dataBlock.getPartCount() -1; index >= 0; --index)
            {
                tmpName = dataBlock.getPart(index).getName();
                tmpValue = dataBlock.getPart(index).getValue();
                // A null value is stored as "/" so later comparisons and consumers always see a
                // string.
                if (null == tmpValue)
                {
                    tmpValue = "/";
                }
                // Parts named PST or AID are skipped only when a parameter of that name already
                // holds the same value. For example, PST "IS" seen twice is added once, while "IS"
                // followed by "OOS" adds both. Every other name is always added.
                if (null == rowparams.getParam(tmpName) || !rowparams.getParam(tmpName).getValue().equals(tmpValue) || (!tmpName.equals("PST") && !tmpName.equals("AID")))
                {
                    param = new Param(tmpName, tmpValue);
                    rowparams.addParam(param);
                }
            }
        }
        // The shared converter adds its return parameters after all output parts.
        TETL1DataConverter.addReturnParam(neid, rowparams);
    }
    
    /**
     * 将TL1输出消息转换为行参数，并根据AID补充mode2参数
     * 
     * @param neid 网元ID
     * @param rowparams 行参数
     * @param output TL1输出消息
     * @param aidTypeList AID与类型列表
     */
    
    public static void handleRowData(int neid, RowParams rowparams, OutMsg output, TEAIDAndTypeList aidTypeList)
    {
        String tmpValue = "";
        String tmpName = "";
        Param param = null;
        rowparams.addParam("neid", String.valueOf(neid));
        DataBlock dataBlock = null;
        int size = output.getMsgBlock().getDataBlockCount();
        for (int tmpCol = 0; tmpCol < size; ++tmpCol)
        {
            dataBlock = output.getMsgBlock().getDataBlock(tmpCol);
            for (int index = dataBlock.getPartCount() -1; index >= 0; --index)
            {
                tmpName = dataBlock.getPart(index).getName();
                tmpValue = dataBlock.getPart(index).getValue();
                
                // The mode2 lookup runs before the null check below, so the AID value is split as
                // received.
                if (tmpName.equals("AID"))
                {
                    String tmpStr[] = tmpValue.split("-");
                    // This AID layout puts the shelf in field 1, the slot in field 2 and the port
                    // in field 3. The slot number is shelf×100+slot, so "X-1-3-2" gives slot 103
                    // and port 2.
                    int shelfID = Integer.parseInt(tmpStr[1]);
                    int slotID = shelfID*100 + Integer.parseInt(tmpStr[2]);
                    int portID = Integer.parseInt(tmpStr[3]);
                    Param tmpParam = new Param("mode2", aidTypeList.getMod2(neid, slotID, portID));
                    // mode2 is added once for each AID part, in addition to the AID itself.
                    rowparams.addParam("mode2", tmpParam.getValue()); 
                }
                
                if (null == tmpValue)
                {
                    tmpValue = "/";
                }
                // The same duplicate rule as the three-argument overload, now also covering names
                // ending in "mode2", so a mode2 that repeats with an equal value is not added
                // twice.
                if (null == rowparams.getParam(tmpName) || !rowparams.getParam(tmpName).getValue().equals(tmpValue) || 
                        (!tmpName.equals("PST") && !tmpName.equals("AID") 
                                                                            && !tmpName.endsWith("mode2")))
                {
                    param = new Param(tmpName, tmpValue);
                    rowparams.addParam(param);
                }

            }
        }
        TETL1DataConverter.addReturnParam(neid, rowparams);
    }

}
