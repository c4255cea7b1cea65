package com.huawei.nglct.nemgr.marine.slmlinemgr_u2kv1r3c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.marine.slmlinemgr.TESLMActivateBaselineBean;
import com.huawei.nglct.otdr.TESLMOTDRDataMgr;
import com.huawei.nglct.otdr.filedata.TESLMTestFile;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.List;

/**
 * Activates the baseline of a line on its source and its sink LMI port, each handled as a separate
 * send.
 */
public class TESLMActivateBaselineNewBean extends TESLMActivateBaselineBean {

    /**
     * KEY value: srcLmineid
     */
    private static final String SRC_LMINE_ID = "srcLmineid";

    /**
     * KEY value: srcLmiSlotId
     */
    private static final String SRC_LMI_SLOT_ID = "srcLmiSlotId";

    /**
     * KEY value: srcLmiPortId
     */
    private static final String SRC_LMI_PORT_ID = "srcLmiPortId";

    /**
     * KEY value: sinkLmineid
     */
    private static final String SINK_LMINE_ID = "sinkLmineid";

    /**
     * KEY value: sinkLmiSlotId
     */
    private static final String SINK_LMI_SLOT_ID = "sinkLmiSlotId";

    /**
     * KEY value: sinkLmiPortId
     */
    private static final String SINK_LMI_PORT_ID = "sinkLmiPortId";

    /**
     * Activates the baseline of the line on the source and the sink LMI port.
     * 
     * @param neid Network element Id
     * @param subFunc Subfunction
     * @param inputData Input data
     * @param memeryData Memery data
     * @param user User
     * @param ipAddress Ip address
     * @return Output data, or null if processing failed
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user,
        String ipAddress) {
        // set parameter
        try {
            // initialize
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            this.ipAddress = ipAddress;
            this.user = user;

            // create output data
            outputData = new Datainterface();
            outputData.setBussinessParams(new BussinessParams());

            // get input data
            RowParams[] inputrows = inputData.getBussinessParams().getRowParams();

            // Every key is read from the first input row only; a missing key or non-numeric value
            // throws and the method returns null.
            int srcLmineid = Integer.parseInt(inputrows[0].getParam(SRC_LMINE_ID).getValue());
            int srcLmiSlotId = Integer.parseInt(inputrows[0].getParam(SRC_LMI_SLOT_ID).getValue());
            int srcLmiPortId = Integer.parseInt(inputrows[0].getParam(SRC_LMI_PORT_ID).getValue());
            int sinkLmineid = Integer.parseInt(inputrows[0].getParam(SINK_LMINE_ID).getValue());
            int sinkLmiSlotId = Integer.parseInt(inputrows[0].getParam(SINK_LMI_SLOT_ID).getValue());
            int sinkLmiPortId = Integer.parseInt(inputrows[0].getParam(SINK_LMI_PORT_ID).getValue());

            // An endpoint whose NE, slot and port are all 0 counts as not configured and is
            // skipped.
            if (0 != srcLmineid || 0 != srcLmiSlotId || 0 != srcLmiPortId) {
                // activate the baseline on the source point
                sendSrcActivateBaseLine(subFunc, inputrows, srcLmineid, srcLmiSlotId, srcLmiPortId);
            }

            // activate the baseline on the sink point
            ErrorMessage srcErrorMessage = outputData.getErrorMessage();
            if (0 != sinkLmineid || 0 != sinkLmiSlotId || 0 != sinkLmiPortId) {
                // The sink endpoint uses the same routine as the source; both write into the same
                // outputData, so a source error message is restored after the sink has run.
                sendSrcActivateBaseLine(subFunc, inputrows, sinkLmineid, sinkLmiSlotId, sinkLmiPortId);
                if (null != srcErrorMessage && !"0".equals(srcErrorMessage.getErrorcode())) {
                    outputData.setErrorMessage(srcErrorMessage);
                }
            }
        }
        catch (Exception e) {
            // write exception in detail log
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            // Null signals failure to the caller; any partial output already built is discarded.
            return null;
        }

        return outputData;
    }

    /**
     * Sends the activation for one endpoint: queries the line state, then, when the NE reports
     * working status 1, sends the unactivated test files before the baseline files.
     */
    private void sendSrcActivateBaseLine(SubFunc subFunc, RowParams[] inputrows, int neid, int lmiSlotId, int lmiPortId) {
        int lineID = Integer.parseInt(inputrows[0].getParam("lineID").getValue());
        String nename = TEConfigurationDataMgr.getInstance().getNE(neid).getNEName();

        // 1. get lineinfo operation list
        operationList = getQueryOperation(neid, lineID);
        // If the query cannot be built, the endpoint reports failure without contacting the NE.
        if ((null == operationList) || (operationList.size() == 0)) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
            return;
        }

        // 2.send message
        int result = sendMessage(neid);
        if (result == 0) {
            Operation operation = (Operation)operationList.get(0);
            // Only the first fault of the first output of the first operation decides success.
            int errorCode = Integer.parseInt(operation.getOutput(0).getFault(0).getCode());
            if (0 == errorCode) {
                // 3.analyse received operation
                // get the NE ID of the physical NE
                int tmpPhyNEID = TEConfigurationDataMgr.getInstance().getNE(neid).getRealNEID();
                // Files are stored under the physical NE, so the logical NE is mapped to its real
                // NE before the file lookup.
                int lmineid = TENEListMgr.getInstance().getPhyNE(tmpPhyNEID).getNEID();
                // current WorkStatus
                int currentWorkStatus =
                    Integer.parseInt(operation.getOutput(0).getPart("currentWorkStatus").getValue());

                // Any status other than 1 is reported as error 42782 for this NE, with overall
                // code 2.
                if (1 == currentWorkStatus) {
                    // 4. read upload file list from db
                    List fileList = TESLMOTDRDataMgr.getUnactivedFileList(neid, lmineid, lmiSlotId, lmiPortId);
                    if ((null == fileList) || fileList.isEmpty()) {// uploaded files is null
                        sendSuccessHandler(subFunc, user, ipAddress);
                        return;
                    }

                    ArrayList testFileList1 = new ArrayList();
                    ArrayList baselineFileList = new ArrayList();

                    int len = fileList.size();
                    for (int i = 0; i < len; i++) {
                        TESLMTestFile testFile = (TESLMTestFile)fileList.get(i);
                        // Test and baseline files are split so test files go first; baseline
                        // activation follows them.
                        if (testFile.isBaseLIne()) {
                            baselineFileList.add(testFile);
                        }
                        else {
                            testFileList1.add(testFile);
                        }
                    }

                    // The source list is no longer needed after the split.
                    fileList.clear();
                    fileList = null;

                    // 5. first send test file, error code is 0xA833
                    int testRet = sendFile(testFileList1, inputrows, 0x0000A833, subFunc, user, ipAddress);
                    if (0 != testRet) {
                        sendFailedHandler(subFunc, user, ipAddress, testRet);
                        return;
                    }

                    // currently send test file is completed. change test file state.
                    if (succCount == testFileList1.size()) {
                        TESLMOTDRDataMgr.activeLine(neid, lineID, lmineid, lmiSlotId, lmiPortId);
                    }

                    // 6. second send baseline file, error code is 0xA72A
                    int baseRet = sendFile(baselineFileList, inputrows, 0x0000A72A, subFunc, user, ipAddress);
                    if (0 != baseRet) {
                        sendFailedHandler(subFunc, user, ipAddress, baseRet);
                        return;
                    }

                    // exception operation
                    ArrayList filterErrorCodeList = getFilterErrorCodeList();

                    // 7. clone the temporary operation list and handle the result
                    operationList = (ArrayList)tmpOperationList.clone();
                    handleMessage(neid, operationList, subFunc, filterErrorCodeList);

                    // 8.set output result
                    if (0 == partSuccErrorCode) {
                        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                    }
                    else {
                        BussinessParams bussinessParams = getBussinessParams();
                        RowParams rowParams1 = new RowParams();
                        RowErrors rowError = new RowErrors();
                        rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(partSuccErrorCode));
                        Param param = new Param();
                        param.setName("nename");
                        param.setValue(nename);
                        rowError.addParam(param);
                        rowParams1.addRowErrors(rowError);
                        bussinessParams.addRowParams(rowParams1);
                        outputData.setBussinessParams(bussinessParams);
                        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
                    }

                }
                else {
                    BussinessParams bussinessParams = getBussinessParams();
                    RowParams rowParams1 = new RowParams();
                    RowErrors rowError = new RowErrors();
                    rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(42782));
                    Param param = new Param();
                    param.setName("nename");
                    param.setValue(nename);
                    rowError.addParam(param);
                    rowParams1.addRowErrors(rowError);
                    bussinessParams.addRowParams(rowParams1);
                    outputData.setBussinessParams(bussinessParams);
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
                }
            }
            else {
                // A fault from the state query is reported with its own code for this NE and
                // overall code 2.
                BussinessParams bussinessParams = getBussinessParams();
                RowParams rowParams1 = new RowParams();
                RowErrors rowError = new RowErrors();
                rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(errorCode));
                Param param = new Param();
                param.setName("nename");
                param.setValue(nename);
                rowError.addParam(param);
                rowParams1.addRowErrors(rowError);
                bussinessParams.addRowParams(rowParams1);
                outputData.setBussinessParams(bussinessParams);
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
            }
        }
        else {

            // A non-zero send result is reported directly, without a per-NE row.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }

        // 9. write operation log
        if (isNeedOperationlog()) {
            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        }

    }

}
