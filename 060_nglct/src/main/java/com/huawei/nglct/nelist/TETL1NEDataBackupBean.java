/*
 * Runs an NE data-backup sub-function over TL1. For each requested row it builds TL1 operations
 * from the NE's TL1 definitions, sends them through the communication manager, turns the replies
 * into Datainterface data rows and error rows, and writes an operation log. subFuncProcessed
 * drives the flow: getTL1Operation and convertToTL1Operation fill command parts from the row, and
 * handleMessage, convertToDatainterface and joinTL1Operation split failed replies from good ones
 * and merge replies with equal key data. handleRowData and handleErrorData then shape each row.
 * The instance keeps state across these steps: outputData collects rows, failedNeCount sums
 * failure weights that choose the final code, cloneTL1OperationList holds the copies that writeLog
 * reports, and msgBlockFlag decides whether unfilled commands are still sent. Protected hooks such
 * as isFilterRowData, convertParamValue and changeMod2 let subclasses change filtering, value
 * mapping and command selection.
 */
package com.huawei.nglct.nelist;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.cbb.log.TETL1OperateLogInfo;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.OperObject;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1DataConverter;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.core.util.appmanager.DeploymentMode;
import com.huawei.uflight.tl1.OperationResult;
import com.huawei.uflight.tl1.TETL1NECommMgr;
import com.huawei.uflight.tl1.tl1operation.AID;
import com.huawei.uflight.tl1.tl1operation.DataBlock;
import com.huawei.uflight.tl1.tl1operation.Fault;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.MsgBlock;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.StagBlock;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TETL1NEDataBackupBean implements TENEListInterface {
    /**
     * Result built by subFuncProcessed. handleReturnDate appends each NE's rows to it, so it must
     * be created before the first handleReturnDate call.
     */
    protected Datainterface outputData = null;

    /**
     * Failure weight summed by convertToDatainterface: 2 for an NE counted as fully failed and 1
     * for a partial failure. subFuncProcessed compares the total with twice the row count to pick
     * the final code.
     */
    protected int failedNeCount = 0;

    /**
     * Timeout value passed unchanged to TETL1NECommMgr.sendCommand for each NE.
     */
    protected int TIME_OUT = 60;
    
    /**
     * Filled by joinTL1Operation with copies of each operation, taken after its failed replies are
     * removed and their faults recorded. writeLog reads these copies and logs one entry per
     * operation.
     */
    protected ArrayList cloneTL1OperationList = new ArrayList();

    /**
     * Set by convertToTL1Operation to the operation just looked up in the definitions, which may
     * be null.
     */
    protected TL1Operation curTL1Operation = null;
    
    /**
     * While true, convertToTL1Operation adds an operation even when its stag or message block
     * could not be filled from the row. subFuncProcessed clears it for sub-functions whose first
     * mapping content lacks RTRV.
     */
    protected boolean msgBlockFlag = true;
    
    /**
     * Used by writeLog to read the deployment mode; other calls in writeLog fetch
     * TESysManagerBean.getInstance() directly.
     */
    private static TESysManagerBean sysManager = TESysManagerBean.getInstance();

    /***************************************************************************
     * interface method of TENEListInterface, process subfunction
     * 
     * @param subFunc
     *            sub_func element from operation definition xml file
     * @param inputData
     *            request content
     * @param ipAddress
     *            location written to the operation log
     * @return Datainterface output return
     */
    public Datainterface subFuncProcessed(SubFunc subFunc,
            Datainterface inputData, String ipAddress) {
        // A fresh result for each call; handleReturnDate merges every row's output into it.
        outputData = new Datainterface();
        // Only the first QX mapping is checked, so the array must hold at least one entry. Content
        // containing RTRV leaves the flag as it is. Any other content clears it, so command
        // building keeps only operations whose blocks were filled.
        if(subFunc.getQxMapping()[0].getContent().indexOf("RTRV")==-1){
            msgBlockFlag = false;
        }

        try {
            ArrayList<TL1Operation> tempList = new ArrayList<TL1Operation>();
            String neid = null;
            RowParams[] rParams = inputData.getBussinessParams().getRowParams();
            for (int i = 0; i < rParams.length; i++) {
                // Each request row is handled as its own NE: the list is emptied and the row's
                // neid value, parsed as an int, selects the NE for every call below.
                tempList.clear();
                neid = rParams[i].getParam("neid").getValue();

                // Wraps only this row, so convertToTL1Operation builds commands for one NE at a
                // time.
                Datainterface tempInput = new Datainterface();
                tempInput.setBussinessParams(new BussinessParams());
                tempInput.getBussinessParams().addRowParams(rParams[i]);
                tempList = (ArrayList) getTL1Operation(Integer.parseInt(neid), subFunc, tempInput);
                
                // sendCommand and get result data
                OperationResult result = TETL1NECommMgr.getInstance()
                        .sendCommand(Integer.parseInt(neid), tempList, TIME_OUT);
                // A non-zero transport code ends the whole call at once. Later rows are not sent
                // and no log is written for this row. Rows already merged into outputData stay,
                // but the message is this code.
                if (result.retCode != 0) {
                    outputData.setErrorMessage(TEErrorResourceUtil
                            .getErrorMessage(result.retCode));
                    return outputData;
                }
                
                // translate result data to datainterface
                Datainterface tempOutput = handleMessage(Integer.parseInt(neid),
                        tempList, subFunc);
                // handleMessage has already stripped failed replies, refilled
                // cloneTL1OperationList and added to failedNeCount. The order matters: writeLog
                // must come after it, because it reads the copies joinTL1Operation just stored.
                handleReturnDate(tempOutput);
                // The user argument is the string 0, which writeLog parses as user ID 0 in
                // integration status.
                writeLog(Integer.parseInt(neid), subFunc, "0", ipAddress, cloneTL1OperationList);
            }
            outputData.setErrorMessage(new ErrorMessage());
            // Example with three rows: every NE fully failed gives 2+2+2 = 6 = 2*3 and code 2. Two
            // full failures and one partial give 5 and code 1. No failures gives code 0.
            if (failedNeCount == 0) {
                outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(0));
            } else if (failedNeCount == 2 * rParams.length) {
                outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(2));
            } else {
                outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(1));
            }
        } catch (Exception ex) {
            // Any exception raised while handling rows, such as a non-numeric neid, is logged and
            // reported with one fixed error code. Rows merged before the exception are kept.
            TELogFactory.getNormalLogger().error(
                    "TETL1NEDataBackupBean.subFuncProcessed() fail!", ex);
            outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(1090646019));
        }
        return outputData;
    }

    /**
     * Merges one NE's output into outputData. The first non-null business params object is adopted
     * as it is, and later ones have their rows appended to it one by one. Null or empty params are
     * skipped.
     */
    public void handleReturnDate(Datainterface tempOutput) {
        if (outputData.getBussinessParams() == null) {
            if (tempOutput.getBussinessParams() != null) {
                // Adopts the object itself, so rows appended later go into this same object.
                outputData.setBussinessParams(tempOutput.getBussinessParams());
            }
        } else {
            if (tempOutput.getBussinessParams() == null
                    || tempOutput.getBussinessParams().getRowParamsCount() == 0) {
                return;
            }
            int len = tempOutput.getBussinessParams().getRowParamsCount();
            RowParams temRowParams = null;
            for (int i = 0; i < len; i++) {
                temRowParams = tempOutput.getBussinessParams()
                        .getRowParams(i);
                outputData.getBussinessParams().addRowParams(temRowParams);
            }
        }
    }

    /**
     * translate TL1 message
     * 
     * @param neid
     *            neid
     * @param tl1OperList
     *            all input and output data
     * @param subfunc
     *            subfunction
     * @return Datainterface datainterface object
     */
    public Datainterface handleMessage(int neid, ArrayList tl1OperList,
            SubFunc subfunc) {
        // Delegates to convertToDatainterface. The local outputData shadows the field, so this
        // does not touch the accumulated result.
        Datainterface outputData = (Datainterface) convertToDatainterface(neid,
                subfunc, tl1OperList);

        return outputData;
    }

    /**
     * do the gathering
     * 
     * @param neid
     *            neid
     * @param subfunc
     *            subfunction
     * @param tl1OperList
     *            all input and output data
     * @return Datainterface the result
     */
    protected Datainterface convertToDatainterface(int neid, SubFunc subfunc,
            ArrayList tl1OperList) {
        // get error data
        int tl1OperSize = 0;
        // Runs first because it removes failed replies and whole operations from tl1OperList.
        // Everything below sees only the surviving, merged replies.
        ArrayList errorData = joinTL1Operation(neid, subfunc, tl1OperList);

        TL1Operation tl1Operation = null;
        InMsg input = null;
        OutMsg output = null;
        RowParams rowparams = null;

        // construct datainterface object
        Datainterface outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());

        // The list can be empty here because joinTL1Operation dropped every operation whose
        // replies all failed.
        if ((null == tl1OperList) || (0 == tl1OperList.size())) {
            if ((null != errorData) && (0 != errorData.size())) {
                // tl1OperSize is still 0 at this point, so this test holds for any non-empty error
                // list, and the NE is counted as a full failure with weight 2.
                if (errorData.size() >= tl1OperSize) {
                    // All error rows go into one RowParams as RowErrors entries rather than one
                    // row each.
                    rowparams = new RowParams();
                    int sizei = errorData.size();
                    for (int ii = 0; ii < sizei; ii++) {
                        rowparams.addRowErrors(((RowErrors) errorData.get(ii)));
                    }
                    outputData.getBussinessParams().addRowParams(rowparams);
                    outputData.setErrorMessage(TEErrorResourceUtil
                            .getErrorMessage(neid, 2));
                    failedNeCount += 2;
                } else {
                    rowparams = new RowParams();
                    int sizei = errorData.size();
                    for (int ii = 0; ii < sizei; ii++) {
                        rowparams.addRowErrors(((RowErrors) errorData.get(ii)));
                    }
                    outputData.getBussinessParams().addRowParams(rowparams);
                    outputData.setErrorMessage(TEErrorResourceUtil
                            .getErrorMessage(neid, 1));
                    failedNeCount += 1;
                }
            } else {
                // No operations and no errors reports success through the code without the NE id.
                outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(0));
            }

            return outputData;
        } else {
            // Counted after the join, so this is the number of operations that still have at least
            // one good reply.
            tl1OperSize = tl1OperList.size();
        }

        // add outputData row by row
        int len = tl1OperList.size();
        int size = 0;
        for (int i = 0; i < len; i++) {
            tl1Operation = (TL1Operation) tl1OperList.get(i);
            input = tl1Operation.getInMsg();
            size = tl1Operation.getOutMsgCount();
            for (int row = 0; row < size; row++) {
                output = tl1Operation.getOutMsg(row);
                rowparams = new RowParams();
                // Each remaining reply becomes one output row when handleRowData finds data for
                // it; a filtered or empty reply adds nothing.
                if (handleRowData(neid, subfunc, rowparams, input, output)) {
                    outputData.getBussinessParams().addRowParams(rowparams);
                }
            }
        }

        // add errorData row by row
        if (0 != errorData.size()) {
            // Error rows are appended after all data rows, packed into one RowParams.
            rowparams = new RowParams();
            int sizei = errorData.size();
            for (int ii = 0; ii < sizei; ii++) {
                rowparams.addRowErrors(((RowErrors) errorData.get(ii)));
            }
            outputData.getBussinessParams().addRowParams(rowparams);
        }

        // set the error info
        outputData.setErrorMessage(new ErrorMessage());
        if (0 == errorData.size()) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        } else {

            // Example: two operations left with good replies and one error gives 1 < 2, a partial
            // failure with weight 1. Two or more errors against two operations count as a full
            // failure with weight 2.
            if (errorData.size() >= tl1OperSize) {
                outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(neid, 2));
                failedNeCount += 2;
            } else {                
                outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(neid, 1));
                failedNeCount += 1;
            }
        }

        return outputData;
    }

    /**
     * This method is used to join common output data in an object class
     * 
     * @param neid
     *            NE identification
     * @param subfunc
     *            the input subfunc
     * @param tl1OperationList
     *            input and output data
     * @return ArrayList error information
     */
    public ArrayList joinTL1Operation(int neid, SubFunc subfunc,
            ArrayList tl1OperationList) {
        ArrayList errorDataList = new ArrayList();
        // Key parameters of the operation object come from TETL1DataConverter, not from this
        // class's getTL1OperationObject. Replies with equal key data are merged below.
        ArrayList tl1OperObject = TETL1DataConverter
                .getTL1OperationObject(subfunc);
        ArrayList operObjPart = null;
        ArrayList tmpoperObjPart = null;
        TL1Operation tl1Oper = null;
        TL1Operation tmpTL1Oper = null;
        OutMsg curOutput = null;
        OutMsg tmpOutput = null;
        String errorCode = "OK";
        int index = 0;

        // Returns before cloneTL1OperationList is cleared, so that list keeps its earlier contents
        // in this case.
        if (null == tl1OperationList || 0 == tl1OperationList.size()) {
            return errorDataList;
        }
        
        // delete error data, join the same condition data
        cloneTL1OperationList.clear();
        // Walks operations and replies from the end, so removing a reply or an operation does not
        // shift the indexes still to be visited.
        for (int i = tl1OperationList.size() - 1; i >= 0; i--) {
            tl1Oper = (TL1Operation) tl1OperationList.get(i);
            for (index = tl1Oper.getOutMsgCount() - 1; index >= 0; index--) {
                curOutput = tl1Oper.getOutMsg(index);
                errorCode = String.valueOf(curOutput.getFault()
                        .getCompletionCode());
                // Completion code 0 means success; any other value turns the reply into an error
                // row.
                if (!("0".equals(errorCode))) {
                    // The fault is recorded on the operation before the copy below is taken, so
                    // writeLog sees it.
                    tl1Oper.addCmdFault(curOutput.getFault());
                    // Inserting at index 0 while walking backwards keeps the error rows in the
                    // operations' forward order.
                    errorDataList.add(0, this.handleErrorData(neid, subfunc, tl1Oper,
                            curOutput));
                    // Removing the failed reply leaves only good replies for row conversion.
                    tl1Oper.removeOutMsg(curOutput);
                }
            }
            // The copy holds only the good replies. Because the loop runs backwards, copies are
            // stored in reverse operation order.
            cloneTL1OperationList.add(tl1Oper.clone());
            if (tl1Oper.getOutMsgCount() == 0) {
                // An operation with no good reply left is dropped, which is why
                // convertToDatainterface may receive an empty list.
                tl1OperationList.remove(i);
            }
        }

        int operSize = tl1OperationList.size();
        // Without operations or key parameters there is nothing to merge, so only the error rows
        // are returned.
        if (0 == operSize) {
            return errorDataList;
        } else if (null == tl1OperObject || 0 == tl1OperObject.size()) {
            return errorDataList;
        }

        // Merges with later operations only. For each reply of operation i, every reply of a later
        // operation with the same key data is joined into it and then removed.
        for (int i = 0; i < operSize; i++) {
            tl1Oper = (TL1Operation) tl1OperationList.get(i);
            // Called on both the current and each later operation before their key data is read
            // from a reply.
            TETL1DataConverter.copyInDataToOutData(tl1Oper);
            int ouputlen = tl1Oper.getOutMsgCount();
            for (int outputIndex = 0; outputIndex < ouputlen; outputIndex++) {
                curOutput = tl1Oper.getOutMsg(outputIndex);

                operObjPart = TETL1DataConverter.getTL1OperObjData(
                        tl1OperObject, tl1Oper.getInMsg(), curOutput);
                for (int j = i + 1; j < operSize;) {
                    tmpTL1Oper = (TL1Operation) tl1OperationList.get(j);
                    TETL1DataConverter.copyInDataToOutData(tmpTL1Oper);
                    // Walks the later operation's replies backwards because matches are removed in
                    // place.
                    for (int tmpOutputIndex = tmpTL1Oper.getOutMsgCount() - 1; tmpOutputIndex >= 0; tmpOutputIndex--) {
                        tmpOutput = tmpTL1Oper.getOutMsg(tmpOutputIndex);
                        tmpoperObjPart = TETL1DataConverter.getTL1OperObjData(
                                tl1OperObject, tmpTL1Oper.getInMsg(), tmpOutput);
                        if (TETL1DataConverter.compareOperObj(operObjPart,
                                tmpoperObjPart)) {
                            TETL1DataConverter.joinTL1OperationOutput(curOutput,
                                    tmpOutput);
                            tmpTL1Oper.removeOutMsg(tmpOutput);
                        }
                    }
                    // A later operation that loses all replies is removed. operSize shrinks with
                    // the list, and j-- cancels the j++ below. Example: operSize 3, i 0, operation
                    // 1 emptied gives operSize 2 and j 1 again, which now holds the former
                    // operation 2.
                    if (0 == tmpTL1Oper.getOutMsgCount()) {
                        tl1OperationList.remove(tmpTL1Oper);
                        operSize--;
                        j--;
                    }
                    j++;
                }
            }
        }
        return errorDataList;
    }

    /**
     * this method is used for translating every row data
     * 
     * @param neid
     *            NE identification
     * @param subfunc
     *            input subfunction
     * @param rowparams
     *            output data
     * @param input
     *            input InMsg data
     * @param output
     *            output data
     * @return boolean if has data then return true,otherwise return false.
     */
    protected boolean handleRowData(int neid, SubFunc subfunc,
            RowParams rowparams, InMsg input, OutMsg output) {
        Part tmpPart = null;
        // Parts of the reply keyed by name, passed to isFilterRowData and convertParamValue.
        HashMap partmap = (HashMap) TETL1CommonUtil.getOutMsgPart(output);

        // A filtered reply yields no row and leaves rowparams empty.
        if (isFilterRowData(partmap)) {
            return false;
        }
        Param param = null;
        List paramList = new ArrayList();
        boolean bAdd = false;
        Param newParam = null;

        // get the subfunc OUTPUT node
        int len = subfunc.getOutput().getParamCount();
        // Builds one param per OUTPUT param of the sub-function, in that order, each starting from
        // an empty value.
        for (int col = 0; col < len; col++) {
            param = new Param(subfunc.getOutput().getParam(col).getName(), "");
            // neid is filled from the argument; an input part or convertParamValue can still
            // replace it.
            if ("neid".equalsIgnoreCase(param.getName())) {
                param.setValue(String.valueOf(neid));
            }
            
            // A part of the request message with the param's name supplies the value before
            // conversion.
            if (null != input) {
                tmpPart = input.getPart(param.getName());
            }
            if (null != tmpPart) {
                param.setValue(tmpPart.getValue());
            }
            
            // replace part unit
            newParam = convertParamValue(param, partmap, neid);
            // A null from convertParamValue drops that column. This class's version never returns
            // null, so here every OUTPUT param becomes a column.
            if (newParam != null) {
                paramList.add(newParam);
            }

        }

        int len1 = paramList.size();
        // A row exists only when at least one column was produced. With the default conversion
        // this is true whenever the OUTPUT node has one or more params.
        bAdd = (0 == len1) ? false : true;
        // Columns are added first; TETL1DataConverter.addReturnParam then receives the filled row.
        if (bAdd) {
            // add the param node
            for (int j = 0; j < len1; j++) {
                rowparams.addParam((Param) paramList.get(j));
            }
            // handle the internal param
            TETL1DataConverter.addReturnParam(neid, rowparams);
        }
        return bAdd;
    }

    /**
     * This method is used for translating errorData
     * 
     * @param neid
     *            NE identification
     * @param subfunc
     *            input subfunction
     * @param oper
     *            the copy original data of input and output
     * @param output
     *            output data
     * @return return RowErrors object which contains error information
     */
    public RowErrors handleErrorData(int neid, SubFunc subfunc,
            TL1Operation oper, OutMsg output) {
        // Lower-cased names of the sub-function's operation-object params, used below to decide
        // which input parts are also reported as attrId.
        ArrayList operObjct = (ArrayList) getTL1OperationObject(subfunc);
        InMsg input = oper.getInMsg();
        DataBlock dataBlock = null;

        // Error code and description come straight from the reply's fault.
        String errorCode = output.getFault().getErrCode();
        String errorinfo = output.getFault().getErrDesc();

        RowErrors rowError = new RowErrors();
        ErrorMessage errorMessage = new ErrorMessage();
        Param errorparam = null;
        errorMessage.setErrorcode(errorCode);
        errorMessage.setErrorinfo(errorinfo);
        rowError.setErrorMessage(errorMessage);
        // neid is the first param of every error row; addErrorParam adds the NE name because of
        // it.
        errorparam = new Param("neid", String.valueOf(neid));
        rowError.addParam(errorparam);

        // Without a request message only the reply's parts and the NE details are reported.
        if (null != input) {
            // get stag part
            AID aid = input.getStagBlock().getAID();
            int len = aid.getPartCount();
            for (int i = 0; i < len; i++) {
                errorparam = new Param(aid.getPart(i).getName(), aid.getPart(i)
                        .getValue());
                rowError.addParam(errorparam);
            }

            // get input values
            int len1 = input.getMsgBlock().getDataBlockCount();
            for (int i = 0; i < len1; i++) {
                dataBlock = input.getMsgBlock().getDataBlock(i);
                int size = dataBlock.getPartCount();
                for (int j = 0; j < size; j++) {
                    // The convert name takes precedence; a null or empty convert falls back to the
                    // part name.
                    String partName = dataBlock.getPart(j).getConvert();
                    if (partName == null || partName.equals("")) {
                        partName = dataBlock.getPart(j).getName();
                    }
                    errorparam = new Param(partName, dataBlock.getPart(j).getValue());
                    // Parts without a value are left out of the row.
                    if (errorparam.getValue() != null) {
                        rowError.addParam(errorparam);
                    }

                    // The list holds lower-case names and contains is case-sensitive, so only an
                    // exact lower-case match counts as an operation-object param. Any other valued
                    // part is also listed as an attrId.
                    if (!operObjct.contains(errorparam.getName()) && errorparam.getValue() != null) {
                        errorparam = new Param("attrId",
                                partName);

                        rowError.addParam(errorparam);
                    }
                }
            }
        }

        // get output values
        MsgBlock outputBlock = output.getMsgBlock();
        // Each reply part whose name is not already a param of the row is listed as an attrId. The
        // test uses the part name, while the added param is named attrId.
        if (outputBlock != null) {
            int len = outputBlock.getDataBlockCount();
            for (int i = 0; i < len; i++) {
                dataBlock = output.getMsgBlock().getDataBlock(i);
                int size = dataBlock.getPartCount();
                for (int j = 0; j < size; j++) {
                    errorparam = new Param("attrId", dataBlock.getPart(j)
                            .getName());

                    if (null == rowError.getParam(dataBlock.getPart(j)
                            .getName())) {
                        rowError.addParam(errorparam);
                    }
                }
            }
        }

        // add NE, board and port details
        addErrorParam(neid, rowError);

        // addErrorParam has run, so the row also carries the NE name and any location details
        // derived from the AID.
        return rowError;
    }

    /**
     * if the row data needs to be filtered,overrides this method to
     * implementation. the default value is not to filter any row data
     * 
     * @param partmap
     *            parts of the output message
     * @return whether to filter or not
     */
    protected boolean isFilterRowData(HashMap partmap) {
        // Default keeps every reply; an override returning true drops that reply's row in
        // handleRowData.
        return false;
    }

    /**
     * fill the value of param from the NE object or the output parts
     * 
     * @param oldParam
     *            input param
     * @param partmap
     *            parts of the output message
     * @param neid
     *            neid
     * @return the param has been converted
     */
    protected Param convertParamValue(Param oldParam, HashMap partmap, int neid) {
        // Names are compared ignoring case. The NE object for neid is read directly, so it must
        // exist.
        if (oldParam.getName().equalsIgnoreCase("nename")) {
            TENE ne = TENEListUtils.getNEObj(neid);
            oldParam.setValue(ne.getNEName());
            return oldParam;
        }
        if (oldParam.getName().equalsIgnoreCase("autobackupenable")) {
            // The reply part keys STATUS and DBPERIOD are looked up exactly. When the part or its
            // value is missing, the param keeps the value set by handleRowData.
            Part aidPart = (Part) partmap.get("STATUS");
            if (aidPart != null && aidPart.getValue() != null) {
                oldParam.setValue(aidPart.getValue());
            }

            return oldParam;
        }
        if (oldParam.getName().equalsIgnoreCase("backupcycle")) {
            Part aidPart = (Part) partmap.get("DBPERIOD");
            if (aidPart != null && aidPart.getValue() != null) {
                oldParam.setValue(aidPart.getValue());
            }

            return oldParam;
        }
        // neid is reset to the argument even when an input part supplied another value.
        if (oldParam.getName().equalsIgnoreCase("neid")) {
            oldParam.setValue(neid + "");

            return oldParam;
        }

        // Other params come back unchanged and never null, so handleRowData keeps every column.
        return oldParam;
    }

    /**
     * This method is used to get operation part from xml file
     * 
     * @param subfunc
     *            the input subfunc
     * @return ArrayList part value
     */
    public ArrayList getTL1OperationObject(SubFunc subfunc) {
        // A sub-function without an OperObject yields an empty list. handleErrorData then lists
        // every valued input part as an attrId.
        ArrayList list = new ArrayList();
        OperObject operObj = subfunc.getOperObject();
        if (null == operObj) {
            return list;
        }

        for (int i = 0; i < operObj.getParamCount(); i++) {
            list.add(operObj.getParam(i).getName().toLowerCase());
        }

        return list;
    }

    /**
     * Adds the NE name and, derived from the AID, the subrack, board type,
     * board name, port id, port name and path id to the error row.
     */
    public void addErrorParam(int neid, RowErrors rowError) {
        int slotid = 0;
        int boardtype = 0;
        int port = 0;
        String boardName = "";
        Param param = null;
        int shelfID = 0;
        // The NE object is cast to TETL1NE and read without a check, so neid must name a known TL1
        // NE.
        TETL1NE neObj = (TETL1NE) TENEListUtils.getNEObj(neid);

        // netname
        if (null != rowError.getParam("neid")) {
            param = new Param("nename", neObj.getNEName());
            rowError.addParam(param);
        }
        String[] aid = null;
        // Location details are derived only when an AID param is present; otherwise only the NE
        // name is added.
        if (null != rowError.getParam("AID")) {
            // add shelfid
            try {
                // Index 1 of the parsed AID is taken as the shelf. Only a NumberFormatException is
                // caught; it sets -1, which skips the subrack param.
                aid = TETL1CommonUtil.parseAID(rowError.getParam("AID")
                        .getValue(), neid);
                shelfID = Integer.parseInt(aid[1]);
            } catch (NumberFormatException e) {
                TELogFactory.getNormalLogger().error("Format Port Fail!", e);
                shelfID = -1;
            }

            if (shelfID != -1) {
                // Example: shelf 3 gives the value Subrack3.
                param = new Param("subrackID", "Subrack" + shelfID);
                rowError.addParam(param);
            }
            // add slotid
            try {
                // A format error sets -1, which skips board type and board name.
                slotid = TETL1CommonUtil.getNMSlotStr(rowError
                        .getParam("AID").getValue(), neid);
            } catch (NumberFormatException e) {
                TELogFactory.getNormalLogger().error("Format Port Fail!", e);
                slotid = -1;
            }
            if (slotid != -1) {
                // add boardtype
                if (null != rowError.getParam("boardtype")) {
                    try {
                        boardtype = Integer.parseInt(rowError.getParam(
                                "boardtype").getValue());
                    } catch (NumberFormatException e) {
                        boardtype = TEConfigurationDataMgr.getInstance()
                                .getBoardType(neid, slotid);
                        rowError.getParam("boardtype").setValue(
                                boardtype + "");
                    }
                } else {
                    boardtype = TEConfigurationDataMgr.getInstance()
                            .getBoardType(neid, slotid);
                    param = new Param("boardtype", boardtype + "");
                    rowError.addParam(param);
                }
                // add board name
                boardName = TEConfigurationDataMgr.getInstance()
                        .getBoardTypeName(neid, boardtype);
                // A new param is built only for names without UNKNOWN, as slot id, a dash and the
                // board type name.
                if (boardName.indexOf("UNKNOWN") == -1) {
                    param = new Param("boardname", slotid + "-" + boardName);
                }
                rowError.addParam(param);
            }
            // add portid
            try {
                // The AID is parsed again. Index 3 is the port unless it reads ALL; port stays 0
                // with fewer than four fields or ALL. Any exception sets -1 and skips the port
                // details.
                String[] str = TETL1CommonUtil.parseAID(rowError
                        .getParam("AID").getValue(), neid);
                if(str.length > 3 && !str[3].equals("ALL")){
                    port = Integer.parseInt(str[3]);
                }
            } catch (Exception e) {
                TELogFactory.getNormalLogger().error("Format Port Fail!", e);
                port = -1;
            }
            // The port name uses index 0 of the parsed AID with the slot and port. The path id is
            // index 4, so this step needs at least five AID fields.
            if (port != -1) {
                param = new Param("portid", String.valueOf(port));
                rowError.addParam(param);
                // add portname
                String[] str = TETL1CommonUtil.parseAID(rowError
                        .getParam("AID").getValue(), neid);
                String portName = TETL1CommonUtil.getPortNameFromNEPort(str[0],
                        slotid, port, neid);
                param = new Param("portname", portName);
                rowError.addParam(param);
                // add pathname
                param = new Param("pathid", str[4]);
                rowError.addParam(param);
            }
        }
    }

    public ArrayList getTL1Operation(int neid, SubFunc subFunc, Datainterface inputData) {
        try {
            // Definitions are parsed per NE. A null name list lets convertToTL1Operation derive
            // the command names from the QX mappings. Any failure is logged and null is returned.
            TL1Definitions tl1definitions = TECreateObjectFactory.parseTL1DesFile(neid);
            return (ArrayList) convertToTL1Operation(subFunc, inputData,
                    tl1definitions, null);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return null;
        }
    }

    /**
     * convert input content to TL1 operation objects
     * 
     * @param subfunc
     *            this input param is used to get input and output parts
     * @param inputData
     *            content of input
     * @param tl1Definitions
     *            xml
     * @param tl1OperNameList
     *            TL1 operation list name
     * @return ArrayList TL1 operation list
     */
    public ArrayList convertToTL1Operation(SubFunc subfunc,
            Datainterface inputData, TL1Definitions tl1Definitions,
            ArrayList tl1OperNameList) {
        BussinessParams businessparams = inputData.getBussinessParams();
        ArrayList tl1OperList = new ArrayList();
        TL1Operation tl1Operation = null;
        InMsg inputMsg = null;
        RowParams rowparams = null;
        ArrayList tl1List = tl1OperNameList;

        // With no names given, each QX mapping content is reduced by getTL1CmdMod2 to the name
        // used to look up its operation, one per mapping in mapping order.
        if (null == tl1OperNameList) {
            tl1List = new ArrayList();
            String tl1Mod2 = null;
            int len = subfunc.getQxMappingCount();
            for (int i = 0; i < len; i++) {
                tl1Mod2 = TETL1CommonUtil.getTL1CmdMod2(subfunc.getQxMapping(
                        i).getContent());
                tl1List.add(tl1Mod2);
            }
        }
        
        boolean fillComplete = false;
        int rowlen = businessparams.getRowParamsCount();
        // Rows form the outer loop, so added operations follow name order within a row, row after
        // row.
        for (int row = 0; row < rowlen; row++) {
            rowparams = businessparams.getRowParams(row);
            int size = tl1List.size();
            for (int i = 0; i < size; i++) {
                // An unknown name yields null. changeMod2 still receives it, and the operation is
                // then skipped.
                tl1Operation = tl1Definitions
                        .getTL1Operation((String) tl1List.get(i));
                changeMod2(tl1Operation, rowparams);
                
                curTL1Operation = tl1Operation;
                if (null != tl1Operation) {
                    inputMsg = tl1Operation.getInMsg();
                    // An operation without a request message needs no filling and is always added.
                    if (null == inputMsg) {
                        tl1OperList.add(tl1Operation);
                    } else {
                        // Clears any recorded fault info before the operation is filled and sent.
                        tl1Operation.clearCmdFaultInfo();
                        fillComplete = fillStagBlock(rowparams, inputMsg
                                .getStagBlock());
                        // The message block is filled only when every AID part got a value;
                        // otherwise fillComplete stays false.
                        if (fillComplete) {
                            fillComplete = fillMsgBlock(rowparams, inputMsg
                                    .getMsgBlock());
                        }
                        // the operation is added when the blocks are filled,
                        // or always while msgBlockFlag is set.

                        if (msgBlockFlag || fillComplete) {
                            tl1OperList.add(tl1Operation);
                        }
                    }
                }
            }
        }

        return tl1OperList;
    }
    
    /**
     * Hook called for every looked-up operation, including a null one, before filling. This class
     * leaves the operation unchanged.
     */
    protected void changeMod2(TL1Operation tl1Operation, RowParams rowparams) {
        // Do nothing
        return;
    }

    /**
     * fill the stag partvalue to aid object
     * 
     * @param rowparams
     *            the set of rowparams
     * @param stagBlock
     *            the StagBlock of TL1Operation object
     * @return whether full filling or not
     */
    protected boolean fillStagBlock(RowParams rowparams, StagBlock stagBlock) {
        boolean flag = true;

        AID aidObj = stagBlock.getAID();
        Part part = null;
        int len = aidObj.getPartCount();
        for (int i = 0; i < len; i++) {
            part = aidObj.getPart(i);
            // A part with neither a row value nor a default stops the loop and returns false.
            // Parts after it keep whatever value they had.
            if (!convertPartValue(part, rowparams)) {
                if (null != part.getDefault()) {
                    part.setValue(part.getDefault());
                } else {
                    // this part has no default value.
                    flag = false;
                    break;
                }
            }
        }

        return flag;
    }

    /**
     * fill datablock
     * 
     * @param rowparams
     *            the set of rowparams
     * @param msgBlock
     *            the MsgBlock of TL1Operation object
     * @return whether full filling or not
     */
    protected boolean fillMsgBlock(RowParams rowparams, MsgBlock msgBlock) {
        boolean flag = true;

        DataBlock dataBlock = null;
        Part part = null;
        int num = 0;
        int len = msgBlock.getDataBlockCount();
        for (int i = 0; i < len; i++) {
            dataBlock = msgBlock.getDataBlock(i);
            int size = dataBlock.getPartCount();
            for (int j = 0; j < size; j++) {
                part = dataBlock.getPart(j);
                // Parts without a usable row value take their default if one exists; no single
                // part makes the block fail.
                if (!convertPartValue(part, rowparams)) {
                    if (null != part.getDefault()) {
                        part.setValue(part.getDefault());
                    }
                } else {
                    // this part(input value) has found the value to fill
                    // msgBlock
                    num++;
                }
            }
        }
        // The block counts as filled only when at least one part took its value from the row.
        // Example: three parts all set from defaults leave num at 0 and return false.
        if (num < 1) {
            flag = false;
        }

        return flag;
    }

    /**
     * convert property value of part
     * 
     * @param part
     *            Part object which needs converting
     * @param rowparams
     *            the set of rowparams
     * @return whether convert completely
     */
    protected boolean convertPartValue(Part part, RowParams rowparams) {
        boolean flag = true;

        // Looks up the row param by the part name first, then by the part's convert name through
        // TETL1CommonUtil.getParam.
        Param tmpParam = rowparams.getParam(part.getName());
        if (tmpParam == null) {
            tmpParam = TETL1CommonUtil.getParam(rowparams.getParam(), part
                    .getConvert());
        }

        // A param that is found but not marked as modified counts as absent, so callers fall back
        // to the part's default.
        if (tmpParam != null && !tmpParam.getModifyFlag()) {
            return false;
        }

        if (null != tmpParam) {
            // set the part with value of input param
            part.setValue(tmpParam.getValue());
        } else {
            // No param under either name also returns false, and the part's value is left
            // unchanged.
            flag = false;
        }

        return flag;
    }
    
    public void writeLog(int neid, SubFunc subfunc, String user, 
            String ipAddress, ArrayList tl1OperList) {
        try{
            StringBuffer filePath = new StringBuffer();
            // Resource file for the current language, built from the profile path, funcdesres_,
            // the language and .ini. It supplies the ERRORINFO label used below.
            filePath.append(TEPathManager.RESOURCE_PROFILE_PATH).append("funcdesres_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
            TEResourceUtil res = TEResourceUtil.getInstance(filePath.toString());
            DeploymentMode runningStatus = sysManager.getSysStauts();
            ArrayList loginfoList = new ArrayList();
            TELogInfo loginfo = null;
            int userID = 0;
            // The user string is parsed as the user ID only in integration status. Otherwise, or
            // if parsing fails, the ID is 0.
            if(TESysManagerConstants.SYS_INTEGRATION_STATUS == TESysManagerBean.getInstance().getSysStauts()) {
                try{
                    userID = Integer.parseInt(user);
                }catch(Exception e){
                    userID = 0;
                }
            }
            TETL1NE neObj = (TETL1NE) TENEListUtils.getNEObj(neid);
            String operObj = "";
            // Without an NE object the neid itself is logged as the operation object.
            if(null == neObj) {
                operObj = String.valueOf(neid);
            }else{
                operObj = neObj.getNEName();
            }
            boolean hasSuccess = false;
            boolean hasFail = false;
            Fault fault = null;
            int len = tl1OperList.size();
            int size = 0;
            StringBuilder errInfoSB = null;
            // One log entry per operation copy, classified from the faults recorded on it.
            for(int i = 0; i < len; i++){
                loginfo = new TETL1OperateLogInfo();
                TL1Operation tl1Oper = (TL1Operation)tl1OperList.get(i);
                ArrayList faultList = tl1Oper.getCmdFaultList();
                hasSuccess = false;
                hasFail = false;
                errInfoSB = new StringBuilder();
                size = faultList.size();
                for(int j = 0; j < size; j++){
                    fault = (Fault) faultList.get(j);
                    // Result texts of non-zero completion codes are joined one per line; a zero
                    // code marks a successful fault entry.
                    if(fault.getCompletionCode() != 0) {
                        hasFail = true;
                        if(errInfoSB.length() == 0) {
                            errInfoSB.append(TETL1CommonUtil.getOperationResult(fault));
                        }else{
                            errInfoSB.append("\n").append(TETL1CommonUtil.getOperationResult(fault));
                        }
                    }else{
                        hasSuccess = true;
                    }
                }
                
                String errInfo = errInfoSB.toString();
                
                // No failing fault, including an operation with no recorded faults at all, logs as
                // success with result 0.
                if(!hasFail) {
                    loginfo.setErrCode(0);
                    loginfo.setResult(0);
                    loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(0));
                    loginfo.setOperateDesc(tl1Oper.getCmdDetail());
                }else if(hasSuccess){
                    loginfo.setErrCode(1);
                    loginfo.setResult(1);
                    loginfo.setErrInfo(errInfo);
                    loginfo.setOperateDesc(tl1Oper.getCmdDetail());
                }else {
                    loginfo.setErrCode(1107329312);
                    loginfo.setResult(2);
                    loginfo.setErrInfo(errInfo);
                    if(DeploymentMode.independent == runningStatus){
                        loginfo.setOperateDesc(tl1Oper.getCmdDetail());
                    }
                    else {
                        loginfo.setOperateDesc(tl1Oper.getCmdDetail() + " " + res.getString("ERRORINFO") + loginfo.getErrInfo());
                    }
                }
                loginfoList.add(loginfo);
            }
            
            // Fields shared by all entries are set in a second pass, just before each entry is
            // written.
            size = loginfoList.size();
            for(int i = 0; i < size; i++){
                loginfo = (TELogInfo) loginfoList.get(i);
                loginfo.setCmdID(subfunc.getCode());
                loginfo.setLocation(ipAddress);
                loginfo.setUserID(userID);
                loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
                loginfo.setOperateName(subfunc.getSubFuncDes(neid));
                loginfo.setOperateObject(operObj);
                TELogMgr.writeLog((TELogInfo)loginfoList.get(i));
            }
        }catch(Exception e){
            // Any exception is logged and writeLog returns normally, so the caller's result is not
            // affected.
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }
    }
    

    /**
     * Lets subclasses read the flag that convertToTL1Operation checks.
     */
    protected boolean isMsgBlockFlag() {
        return msgBlockFlag;
    }


    /**
     * Setting true makes convertToTL1Operation keep operations whose blocks could not be filled;
     * subFuncProcessed may clear it again.
     */
    protected void setMsgBlockFlag(boolean msgBlockFlag) {
        this.msgBlockFlag = msgBlockFlag;
    }
    
}
