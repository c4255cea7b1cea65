/*
 * Converts between generic-config business data and TL1 operations, in both directions, with only
 * static methods and no shared state. convertToTL1Operation walks each input row. It picks a TL1
 * operation definition by a "command-modifier" name, writes the row's AID into the stag block
 * through fillStagBlock, and writes its modified values into the data blocks through fillMsgBlock.
 * The two convertToDatainterface overloads go the other way: each OutMsg becomes one result row
 * through a matching handleRowData overload. Errors collected by
 * TETL1DataConverter.joinTL1Operation are appended as one extra row, and an overall message is
 * chosen from how many operations failed.
 */
package com.huawei.trans.gnlcfg.tl1;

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
 * GenCfg TL1 conver class
 * 
 * 
 */
public class TETL1GenCfgDataConvertor {
    /**
     * TETL1Operation data, convert TETL1GenCfg data to TL1Operation data.
     * 
     * @param funAttr
     *            TETL1GenCfgFunAttr
     * @param inputData
     *            Datainterface
     * @param definitions
     *            all tl1 instance element
     * @param aidAndTypeList
     *            AID and type list
     * @return TETL1Operation TL1 operator
     */
    public static ArrayList<TL1Operation> convertToTL1Operation(TETL1GenCfgFunAttr funAttr,
            Datainterface inputData, TL1Definitions definitions, TEAIDAndTypeList aidAndTypeList) {
        BussinessParams businessparams = inputData.getBussinessParams();
        ArrayList<TL1Operation> operationList = new ArrayList<TL1Operation>();
        TL1Operation operation = null;
        InMsg inputMsg = null;
        RowParams rowparams = null;
        //Operation names, each built as "command-modifier"
        ArrayList<String> operationNameList = new ArrayList<String>();

        //Process Modifiers.
        String operationName = funAttr.getTl1cmdcode();
        // getMod() must be non-null, or equals throws NullPointerException; both branches give
        // command + "-" + "mod2" when the mod is the flag value, e.g. command "SET-X" with mod
        // "mod1" gives "SET-X-mod1".
        String modName = funAttr.getMod();
        if (!modName.equals(TETL1GenCfgFunAttr.MOD2_FLAG)) {
            operationNameList.add(operationName + "-" + modName);
        } else {
            operationNameList.add(operationName + "-" + "mod2");
        }
        
        //Traverse rows in each RowParams.
        boolean fillComplete = false;
        // Every row is tried against every name in operationNameList; with the single name built
        // above, each row gives at most one operation.
        int rowlen = businessparams.getRowParamsCount();
        for ( int row = 0  ; row < rowlen ; row++ ) {
            rowparams = businessparams.getRowParams(row);
            int size = operationNameList.size();
            
            for ( int i = 0 ; i < size ; i++ ) {
                // These -1 defaults are only replaced when the row carries a "slotid" parameter.
                int slotid = -1;
                int portid = -1;
                int neid = -1;
                String str = operationNameList.get(i);
                
                //ENodeb AID: shelfid, slotid, portid
                if (null != rowparams.getParam("slotid")){
                    // A row with "slotid" must also carry "port" and "neid" with integer text, or
                    // getParam returns null or parseInt throws; the row's name then comes from the
                    // lookup list instead of the fixed modifier.
                    slotid = Integer.parseInt(rowparams.getParam("slotid").getValue());
                    portid = Integer.parseInt(rowparams.getParam("port").getValue());
                    neid = Integer.parseInt(rowparams.getParam("neid").getValue());
                    str = operationName + "-" + aidAndTypeList.getMod2(neid,slotid,portid);
                }
                
                //RAN3.0 AID.
                if (null != rowparams.getParam("AID")){
                    // This check runs after the slotid one, so a row holding both "slotid" and
                    // "AID" uses its "mode2" value; such a row must carry "mode2".
                    str = operationName + "-" + rowparams.getParam("mode2").getValue();
                }
                
                // A name with no definition gives null and the row is skipped without any error.
                operation = definitions.getTL1Operation(str);
                if ( null != operation ) {
                    inputMsg = operation.getInMsg();
                    if ( null == inputMsg ) {
                        // An operation without an InMsg has nothing to fill and is returned as is.
                        operationList.add(operation);
                    } else {
                        //fill StagBlock
                        fillComplete = fillStagBlock(rowparams , inputMsg.getStagBlock() , aidAndTypeList);
                        if ( fillComplete ) {
                            fillComplete = fillMsgBlock(rowparams , inputMsg.getMsgBlock());
                        }
                        
                        // The operation is kept only when fillMsgBlock wrote at least one modified
                        // value or found no data blocks.
                        if ( fillComplete ) {
                            operationList.add(operation);
                        }
                    }       
                }
            }
        }
        // The list can be empty when no row matched a definition or no row had a modified value.
        return operationList;
    }
    
    /**
     * Fill TL1 AID Block
     * @param rowparams
     * @param stagBlock
     * @param aidAndTypeList
     * @return
     */
    @SuppressWarnings("unchecked")
    private static boolean fillStagBlock ( RowParams rowparams , StagBlock stagBlock ,
            TEAIDAndTypeList aidAndTypeList ) {
        boolean flag = true;
        AID aidObj = stagBlock.getAID();
        Part part = null;
        
        // Every part of the AID receives the same computed string; a row with neither "slotid" nor
        // "AID" sets every part to "".
        int len = aidObj.getPartCount();
        for ( int i = 0 ; i < len ; i++ ) {
            part = aidObj.getPart(i);
            int slotid = -1;
            int portid = -1;
            int neid = -1;
            String aid = "";
            
            //generate ENodeB TL1 AID
            if (null != rowparams.getParam("slotid")){
                slotid = Integer.parseInt(rowparams.getParam("slotid").getValue());
                portid = Integer.parseInt(rowparams.getParam("port").getValue());
                neid = Integer.parseInt(rowparams.getParam("neid").getValue());
                aid = aidAndTypeList.getAID(neid, slotid, portid);
            }
            
            // generate RAN3.0 TL1 AID;
            if (null != rowparams.getParam("AID")){
                // The AID text is split on "-" and needs at least four fields: field 1 is the slot
                // and field 3 the port, e.g. "X-5-0-2" gives slot 5 and port 2.
                String[] tmpStr = rowparams.getParam("AID").getValue().split("-");
                int slotID = Integer.parseInt(tmpStr[1]);
                int portID = Integer.parseInt(tmpStr[3]);
                int neID = Integer.parseInt(rowparams.getParam("neid").getValue());
                
                String shelf_slot = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neID, slotID);
                
                String aidPrefix = TETL1CommonUtil.getAIDFrefix(neID, slotID, portID);
                StringBuffer tmp = new StringBuffer();
                // The result is prefix-shelfslot-port, with the optional "path" value appended
                // directly and no separator.
                tmp.append(aidPrefix).append("-").append(shelf_slot).append("-").append(portID);
                if (rowparams.getParam("path") != null){
                    tmp.append(rowparams.getParam("path").getValue());
                }
                aid = tmp.toString();
            }
            part.setValue(aid);
        }
        
        return flag;
    }
    
    /**
     * Fill data block
     * 
     * @param rowparams
     * @param msgBlock
     * @return
     */
    @SuppressWarnings("unchecked")
    private static boolean fillMsgBlock ( RowParams rowparams , MsgBlock msgBlock ) {
        // Returns true when there are no data blocks; otherwise true only if some part matched a
        // row parameter whose modify flag is set.
        boolean flag = false;
        DataBlock dataBlock = null;
        Part part = null;
        Param tmpParam = null;

        int len = msgBlock.getDataBlockCount();
        if ( 0 == len ) {
            flag = true;
            return flag;
        }
        
        //traverse parts in each dataBlock
        for ( int i = 0 ; i < len ; i++ ) {
            dataBlock = msgBlock.getDataBlock(i);
            int size = dataBlock.getPartCount();
            for ( int j = 0 ; j < size ; j++ ) {
                part = dataBlock.getPart(j);
                // Parts are matched to row parameters by exact part name; parts with no modified
                // parameter keep whatever value they already hold.
                tmpParam = rowparams.getParam(part.getName());
                if ( (null != tmpParam) && ( tmpParam.getModifyFlag() ) ) {
                    part.setValue(tmpParam.getValue());
                    flag = true;
                }
            }
        }
        
        return flag;
    }
    
    /**
     * Datainterface data, convert TL1Operation data to Datainterface data.
     * 
     * @param neid
     *            NE id
     * @param subfunc
     *            SubFunc
     * @param tl1OperList
     *            TL1 operations
     * @param filterErrorCodeList
     *            error codes to filter
     * @return Datainterface Datainterface data
     */
    public static Datainterface convertToDatainterface (int neid, SubFunc subfunc, ArrayList<TL1Operation> tl1OperList,
            ArrayList<String> filterErrorCodeList){
        // A null filter list is treated as "filter nothing".
        if(null == filterErrorCodeList){
            filterErrorCodeList = new ArrayList<String>();
        }
        
        if ( tl1OperList == null ) {
            return null;
        }
        int tl1OperSize = tl1OperList.size();
        // joinTL1Operation runs before the empty-list check below, so it also sees an empty list.
        ArrayList<RowErrors> errorData = TETL1DataConverter.joinTL1Operation(neid, subfunc, tl1OperList,filterErrorCodeList);
        TL1Operation tl1Operation = null;
        
        // An empty operation list yields null, as a null list does.
        if ( 0 == tl1OperList.size() ) {
            return null;
        }
        
        RowParams rowparams = null;
        Datainterface outputData = new Datainterface();
        OutMsg output = null;
        
        //create BussinessParams
        outputData.setBussinessParams(new BussinessParams());
        
        //convert returning code to outputData.
        int len = tl1OperList.size();
        // Each OutMsg of each operation becomes its own result row; rows left without parameters
        // are dropped.
        for (int  i = 0 ; i < len; i++){
            tl1Operation = tl1OperList.get(i);
            
            //convert output parameter to (name,value)
            int size = tl1Operation.getOutMsgCount();
            for (int row = 0 ; row < size; row++ ) {
                output = tl1Operation.getOutMsg(row);
                rowparams = new RowParams();
                handleRowData(neid, rowparams, output);
                if ( 0 != rowparams.getParamCount() ) {
                    outputData.getBussinessParams().addRowParams(rowparams);
                }
            }
        }
        
        //fill error data
        if (null != errorData && 0 != errorData.size())
        {
            rowparams = new RowParams();
            int size = errorData.size();
            for (int i = 0 ; i < size ; i++)
            {
                rowparams.addRowErrors(errorData.get(i));
            }
            outputData.getBussinessParams().addRowParams(rowparams);
        }
        
        //set Error Message
        outputData.setErrorMessage(new ErrorMessage());
        // Error count picks the message code: 0 for no errors, 2 when errors are at least the
        // number of operations, 1 otherwise; e.g. 3 operations with 1 error give 1.
        if (0 == errorData.size())
        {
            //get Error message from Error Resource Util
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage (neid , 0));
        }
        else if ( errorData.size() >= tl1OperSize )
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage (neid, 2));
        }
        else
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,  1));
        }
        return outputData;
    }
    
    /**
     * Datainterface data, convert TL1Operation data to Datainterface data. conver ENB mod2 to WL3.0 Mod2.
     * 
     * @param neid
     *            NE id
     * @param subfunc
     *            SubFunc
     * @param tl1OperList
     *            TL1 operations
     * @param filterErrorCodeList
     *            error codes to filter
     * @param aidTypeList
     *            AID and type list
     * @return Datainterface Datainterface data
     */
    public static Datainterface convertToDatainterface (int neid, SubFunc subfunc, ArrayList<TL1Operation> tl1OperList,
            ArrayList<String> filterErrorCodeList, TEAIDAndTypeList aidTypeList){
        // Unlike the other overload, a null operation list becomes an empty one, so
        // joinTL1Operation still runs before null is returned below.
        if(null == filterErrorCodeList){
            filterErrorCodeList = new ArrayList<String>();
        }
        
        if (null == tl1OperList){
            tl1OperList = new ArrayList<TL1Operation>();
        }
        int tl1OperSize = tl1OperList.size();
        ArrayList<RowErrors> errorData = TETL1DataConverter.joinTL1Operation(neid, subfunc, tl1OperList,filterErrorCodeList);
        TL1Operation tl1Operation = null;
        
        if ( 0 == tl1OperList.size() ) {
            return null;
        }
        
        RowParams rowparams = null;
        Datainterface outputData = new Datainterface();
        OutMsg output = null;
        
        //create BussinessParams
        outputData.setBussinessParams(new BussinessParams());
        
        //convert returning code to outputData.
        int len = tl1OperList.size();
        for (int  i = 0 ; i < len; i++){
            tl1Operation = tl1OperList.get(i);
            
            //convert output parameter to (name,value)
            int size = tl1Operation.getOutMsgCount();
            for (int row = 0 ; row < size; row++ ) {
                output = tl1Operation.getOutMsg(row);
                rowparams = new RowParams();
                // This overload also adds a "mode2" parameter derived from each output AID.
                handleRowData(neid, rowparams, output,aidTypeList);
                if ( 0 != rowparams.getParamCount() ) {
                    outputData.getBussinessParams().addRowParams(rowparams);
                }
            }
        }
        
        //fill error data
        if (null != errorData && 0 != errorData.size())
        {
            rowparams = new RowParams();
            int size = errorData.size();
            for (int i = 0 ; i < size ; i++)
            {
                rowparams.addRowErrors(errorData.get(i));
            }
            outputData.getBussinessParams().addRowParams(rowparams);
        }
        
        //set Error Message
        outputData.setErrorMessage(new ErrorMessage());
        if (0 == errorData.size())
        {
            //get Error message from Error Resource Util
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage (neid , 0));
        }
        else if ( errorData.size() >= tl1OperSize )
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage (neid, 2));
        }
        else
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,  1));
        }
        return outputData;
    }
    
    /**
     * Get tl1 error data.
     * 
     * @param neid
     *            NE id
     * @param subfunc
     *            SubFunc
     * @param input
     *            InMsg
     * @param output
     *            OutMsg
     * @return RowErrors
     */
    public static RowErrors handleErrorData (int neid , SubFunc subfunc , InMsg input , OutMsg output) {
        // Parameter names missing from this list get an extra "attrId" parameter naming them.
        ArrayList<String> operObjct = TETL1DataConverter.getTL1OperationObject(subfunc);
        
        // The output must carry a fault, or getFault() gives null and this line throws.
        String errorCode = output.getFault().getErrCode();
        String errorinfo = output.getFault().getErrDesc();
        RowErrors rowError = new RowErrors();
        ErrorMessage errorMessage = new ErrorMessage();
        Param errorparam = null;
        
        // set error message
        errorMessage.setErrorcode(errorCode);
        errorMessage.setErrorinfo(errorinfo);
        rowError.setErrorMessage(errorMessage);

        // set neid tag
        errorparam = new Param("neid", String.valueOf(neid));
        // "neid" is always the first parameter of the error row.
        rowError.addParam(errorparam);

        // set input aid parameter
        AID aid = input.getStagBlock().getAID();
        int len = aid.getPartCount();
        for (int i = 0; i < len; i++) {
            errorparam = new Param(aid.getPart(i).getName(), aid.getPart(i).getValue());
            rowError.addParam(errorparam);
            
            if(! operObjct.contains(errorparam.getName())){
                errorparam = new Param("attrId", aid.getPart(i).getName());
                rowError.addParam(errorparam);
            }
        }

        // set input parameter
        DataBlock dataBlock = null;
        int len1 = input.getMsgBlock().getDataBlockCount();
        for (int i = 0; i < len1; i++) {
            dataBlock = input.getMsgBlock().getDataBlock(i);
            int size = dataBlock.getPartCount();
            for (int j = 0; j < size; j++) {
                // Request data parts are copied name and value, in block then part order.
                errorparam = new Param(dataBlock.getPart(j).getName(), dataBlock
                        .getPart(j).getValue());
                rowError.addParam(errorparam);
                
                if (! operObjct.contains(errorparam.getName())){
                    errorparam = new Param("attrId", dataBlock.getPart(j).getName());
                    rowError.addParam(errorparam);
                }
            }
        }

        // set output parameter
        int len2 = output.getMsgBlock().getDataBlockCount();
        for (int i = 0; i < len2; i++) {
            dataBlock = output.getMsgBlock().getDataBlock(i);
            int size = dataBlock.getPartCount();
            for (int j = 0; j < size; j++) {
                // Output parts contribute only "attrId" entries, and only for names not already in
                // the row; their values are not copied.
                errorparam = new Param("attrId", dataBlock.getPart(j).getName());
                if ( null == rowError.getParam(dataBlock.getPart(j).getName() )){
                    rowError.addParam(errorparam);
                }
            }
        }
        TETL1DataConverter.addErrorParam(neid, rowError);
        return rowError;
    }

    /**
     * get row output data
     * 
     * @param neid NE id
     * @param rowparams rowParam
     * @param output OutMsg
     */
    @SuppressWarnings("unchecked")
    public static void handleRowData (int neid , RowParams rowparams, OutMsg output){
        String tmpValue = "";
        String tmpName = "";
        Param param = null;
        // "neid" is added before any output part, so it is always the first parameter.
        rowparams.addParam("neid",String.valueOf(neid));
        DataBlock dataBlock = null;
        
        int size =output.getMsgBlock().getDataBlockCount();
        for (int tmpCol = 0 ; tmpCol < size ; tmpCol++){
            dataBlock = output.getMsgBlock().getDataBlock(tmpCol);
            // Parts are read from last to first, which sets the order of the added parameters.
            for(int index = dataBlock.getPartCount()-1; index >= 0 ; index--){
                tmpName = dataBlock.getPart(index).getName(); 
                tmpValue = dataBlock.getPart(index).getValue();
                if (null == tmpValue) {
                    // A missing value is stored as "/".
                    tmpValue= "/";
                }
                
                //can't set different values on PST or AID.
                if ((null == rowparams.getParam(tmpName))
                        || (!rowparams.getParam(tmpName).getValue().equals(
                                tmpValue))
                        || (!tmpName.equals("PST") && !tmpName
                                .equals("AID") )) {
                    param = new Param(tmpName, tmpValue);
                    rowparams.addParam(param);
                }
            }
        }
        // Extra return parameters for the NE are added after all output parts.
        TETL1DataConverter.addReturnParam(neid, rowparams);
    }
    
    /**
     * get row output data, convert EnodeB Mod2 to WL 3.0 modifier.
     * 
     * @param neid NE id
     * @param rowparams rowParam
     * @param output OutMsg
     * @param aidAndTypeList 
     */
    @SuppressWarnings("unchecked")
    public static void handleRowData (int neid , RowParams rowparams, OutMsg output,TEAIDAndTypeList aidAndTypeList){
        String tmpValue = "";
        String tmpName = "";
        Param param = null;
        rowparams.addParam("neid",String.valueOf(neid));
        DataBlock dataBlock = null;
        
        int size =output.getMsgBlock().getDataBlockCount();
        for (int tmpCol = 0 ; tmpCol < size ; tmpCol++){
            dataBlock = output.getMsgBlock().getDataBlock(tmpCol);
            for(int index = dataBlock.getPartCount()-1; index >= 0 ; index--){
                tmpName = dataBlock.getPart(index).getName(); 
                tmpValue = dataBlock.getPart(index).getValue();
                
                if (tmpName.equals("AID")){
                    String[] tmpStr = tmpValue.split("-");
                    int shelfID = Integer.parseInt(tmpStr[1]);
                    // The output AID is split on "-": field 1 is the shelf, field 2 the slot and
                    // field 3 the port; shelf and slot combine as shelf*100+slot, e.g. "A-1-5-3"
                    // gives slot 105 and port 3.
                    int slotID = shelfID*100 + Integer.parseInt(tmpStr[2]);
                    int portID = Integer.parseInt(tmpStr[3]);
                    Param tmpParam = new Param("mode2",aidAndTypeList.getMod2(neid, slotID, portID));
                    // "mode2" is added for every AID part, bypassing the duplicate check below.
                    rowparams.addParam("mode2",tmpParam.getValue());    
                }
                
                if (null == tmpValue) {
                    tmpValue= "/";
                }
                //can't set different values on PST or AID.
                if ((null == rowparams.getParam(tmpName))
                        || (!rowparams.getParam(tmpName).getValue().equals(
                                tmpValue))
                        || (!tmpName.equals("PST") && 
                            !tmpName.equals("AID") &&
                            !tmpName.endsWith("mode2") )) {
                    param = new Param(tmpName, tmpValue);
                    rowparams.addParam(param);
                }
            }
        }
        // Extra return parameters for the NE are added only after every part has been processed.
        TETL1DataConverter.addReturnParam(neid, rowparams);
    }
}
