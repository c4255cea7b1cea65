/*
 * Activates stored OTDR files for an SLM test line on an NE and reports the outcome through a
 * Datainterface. performBussinessProcess first builds and sends a line-state query. Only when the
 * NE answers with fault 0 and the line is free does it fetch the unactivated files, send test
 * files before baseline files through sendFile, and activate the line when every test file is
 * accepted. sendFile copies, uploads and commands each file, and the instance fields succCount,
 * partSuccErrorCode, operationList and tmpOperationList carry results between these calls. Errors
 * become a row naming the NE plus an overall error message, and the operation log is written when
 * isNeedOperationlog allows it.
 */
package com.huawei.nglct.nemgr.marine.slmlinemgr;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.otdr.TESLMOTDRDataMgr;
import com.huawei.nglct.otdr.filedata.TESLMTestFile;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * TESLMActivateBaselineBean
 *
 * 测试线路、激活基线
 *
 */
public class TESLMActivateBaselineBean extends TENEExplorerBean {
    /* 激活OTDR测试文件 */
    private static final int NSCMD_SLM_ACTIVATE_BASELINE = 30420;

    /* 获取测试线路当前状态 */
    private static final int NSCMD_SLM_GET_LINESTATE = 30402;

    /* 文件操作错误码 */
    protected static final int NSERR_SLM_FILEOPT_ERR = 43059;

    // 基线已经存在
    protected static final int NSERR_SLM_BASELINE_ALREADY_EXIST = 42794;
    /**
     * 0 means success both as the result of sendMessage and sendFileToNE and as a fault code
     * returned by the NE.
     */
    private static final int SUCCESS = 0;
    /**
     * Returned by sendFile when TESLMOTDRDataMgr.copyNewFile yields no file; it then reaches
     * sendFailedHandler as the row error code.
     */
    private static final int FILE_OPERATE_FAILED = 0x4108C00B;

    /**
     * Only this currentWorkStatus value lets activation go ahead; any other value produces the
     * SLM_LINE_TESTING_ERROR row.
     */
    protected static final int SLM_LINE_FREE_STATE = 1;
    protected static final int SLM_LINE_TESTING_ERROR = 42782;
    /**
     * Reset to 0 at the start of every sendFile call and raised once per fault that is 0 or the
     * tolerated code, so after the test pass it can be compared with the number of test files.
     */
    protected int succCount = 0;
    /**
     * Stays 0 unless some fault equals the tolerated code passed to sendFile; a nonzero value
     * turns the final output into an error row carrying that code.
     */
    protected int partSuccErrorCode = 0;
    /**
     * Reparsed for the NE by each getOperation and getQueryOperation call.
     */
    private Definitions definitions = null;
    /**
     * Collects the operations of every accepted fault across both sendFile passes and is cloned
     * into operationList before handleMessage.
     */
    protected ArrayList tmpOperationList = new ArrayList();

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        try {
            // These fields are read later by sendFile, getNEFileName and the handlers, so they
            // must be set before any of those run.
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            String nename = TEConfigurationDataMgr.getInstance().getNE(neid).getNEName();
            outputData = new Datainterface();
            outputData.setBussinessParams(new BussinessParams());
            RowParams[] inputrows = inputData.getBussinessParams().getRowParams(); // 数据接口
            // Only the first input row is read, and its four values must parse as int; otherwise
            // the exception ends in the catch below and the method returns null.
            int lineID = Integer.parseInt(inputrows[0].getParam("lineID").getValue());
            int lmiPhyNEID = Integer.parseInt(inputrows[0].getParam("lmineid").getValue());
            int lmiSlotId = Integer.parseInt(inputrows[0].getParam("lmiSlotId").getValue());
            int lmiPortId = Integer.parseInt(inputrows[0].getParam("lmiPortId").getValue());
            operationList = getQueryOperation(neid, lineID);
            // If the query cannot be built, the call reports failure without contacting the NE.
            if (null == operationList || operationList.size() == 0) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
                return outputData;
            }
            // At this point operationList holds only the line-state query, whose output and faults
            // are read after a successful send.
            int result = sendMessage(neid);
            if (result == SUCCESS) {
                Operation operation = (Operation) operationList.get(0);
                // Only the first fault of the first output decides the branch; a nonzero code is
                // reported further down as the row error.
                int errorCode = Integer.parseInt(operation.getOutput(0).getFault(0).getCode());
                if (SUCCESS == errorCode) {
                    // The file lookup needs the NE id of the physical NE given in the input, not
                    // the id of the NE being configured.
                    int lmineid = TENEListMgr.getInstance().getPhyNE(lmiPhyNEID).getNEID();
                    int currentWorkStatus =
                            Integer.parseInt(operation.getOutput(0).getPart("currentWorkStatus").getValue());
                    if (SLM_LINE_FREE_STATE == currentWorkStatus) {
                        List fileList = TESLMOTDRDataMgr.getUnactivedFileList(neid, lmineid, lmiSlotId, lmiPortId);
                        if (fileList == null || fileList.isEmpty()) {
                            // With no unactivated files nothing is sent, and the call reports
                            // success.
                            return sendSuccessHandler(subFunc, user, ipAddress);
                        }
                        ArrayList testFileList = new ArrayList();
                        ArrayList baselineFileList = new ArrayList();
                        int len = fileList.size();
                        // 将文件名列表分区，分为基线文件名列表和测试文件名列表
                        for (int i = 0; i < len; i++) {
                            TESLMTestFile testFile = (TESLMTestFile) fileList.get(i);
                            if (testFile.isBaseLIne()) {
                                baselineFileList.add(testFile);
                            }
                            else {
                                testFileList.add(testFile);
                            }
                        }
                        fileList.clear();
                        fileList = null;

                        // Test files go first, with NSERR_SLM_FILEOPT_ERR tolerated; any other
                        // nonzero code stops the flow before the line is activated or any baseline
                        // is sent.
                        int testRet = sendFile(testFileList, inputrows, NSERR_SLM_FILEOPT_ERR, subFunc, user, ipAddress);
                        if (SUCCESS != testRet) {
                            return sendFailedHandler(subFunc, user, ipAddress, testRet);
                        }
                        // 激活测试线路
                        if (succCount == testFileList.size()) {
                            TESLMOTDRDataMgr.activeLine(neid, lineID, lmineid, lmiSlotId, lmiPortId);
                        }

                        // Baselines go second, and this call resets succCount, so the test-file
                        // count has to be checked before it.
                        int baseRet = sendFile(baselineFileList, inputrows, NSERR_SLM_BASELINE_ALREADY_EXIST, subFunc,
                                user, ipAddress);
                        if (SUCCESS != baseRet) {
                            return sendFailedHandler(subFunc, user, ipAddress, baseRet);
                        }
                        ArrayList filterErrorCodeList = getFilterErrorCodeList();
                        // Replaces the single-file operation left by the last sendFile with every
                        // accepted operation from both passes; because ArrayList.clone makes a
                        // separate list, later additions to tmpOperationList do not change the
                        // list handed to handleMessage.
                        this.operationList = (ArrayList) this.tmpOperationList.clone();
                        handleMessage(neid, this.operationList, subFunc, filterErrorCodeList);
                        // Zero means no fault matched a tolerated code, so plain success is
                        // reported; otherwise the row carries the tolerated code, which is the
                        // baseline one if both passes hit one, since the later pass overwrites it.
                        if (SUCCESS == partSuccErrorCode) {
                            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(SUCCESS));
                        }
                        else {
                            BussinessParams bussinessParams = getBussinessParams();
                            RowParams rowParams = new RowParams();
                            RowErrors rowError = new RowErrors();
                            rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(partSuccErrorCode));

                            Param param = new Param();
                            param.setName("nename");
                            param.setValue(nename);
                            rowError.addParam(param);

                            rowParams.addRowErrors(rowError);

                            bussinessParams.addRowParams(rowParams);
                            outputData.setBussinessParams(bussinessParams);
                            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
                        }
                    }
                    else {
                        // The line is not free, so no file is sent and the row carries
                        // SLM_LINE_TESTING_ERROR.
                        BussinessParams bussinessParams = getBussinessParams();
                        RowParams rowParams = new RowParams();
                        RowErrors rowError = new RowErrors();
                        rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(SLM_LINE_TESTING_ERROR));

                        Param param = new Param();
                        param.setName("nename");
                        param.setValue(nename);
                        rowError.addParam(param);

                        rowParams.addRowErrors(rowError);

                        bussinessParams.addRowParams(rowParams);
                        outputData.setBussinessParams(bussinessParams);
                        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
                    }
                }
                else {
                    // The NE rejected the state query, and its fault code becomes the row error.
                    BussinessParams bussinessParams = getBussinessParams();
                    RowParams rowParams = new RowParams();
                    RowErrors rowError = new RowErrors();
                    rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(errorCode));

                    Param param = new Param();
                    param.setName("nename");
                    param.setValue(nename);
                    rowError.addParam(param);

                    rowParams.addRowErrors(rowError);

                    bussinessParams.addRowParams(rowParams);
                    outputData.setBussinessParams(bussinessParams);
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
                }
            }
            else {
                // The query could not be sent; the result code itself becomes the overall message,
                // with no row.
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }
            // Only paths that fall through to here log at this point; the handler returns write
            // their own log, and the return after a failed query build writes none.
            if (isNeedOperationlog()) {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
        }
        catch (Exception e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        return outputData;
    }

    /**
     * 获取返回数据
     *
     * @return BussinessParams bussinessParams
     */
    protected BussinessParams getBussinessParams() {
        // Reusing outputData's params lets error rows be appended to what it already holds; a
        // fresh object is used only when it has none.
        if (null != outputData.getBussinessParams()) {
            return outputData.getBussinessParams();
        }
        return new BussinessParams();
    }

    /**
     * 发送失败时的行为
     *
     */
    protected Datainterface sendFailedHandler(SubFunc subFunc, String user, String ipAddress, int errorCode) {
        // Builds the same NE-named error row as the inline branches, looking the NE name up again
        // from neid, and sets the same overall message as the other failure branches.
        BussinessParams bussinessParams = getBussinessParams();
        RowParams rowParams = new RowParams();
        RowErrors rowError = new RowErrors();
        rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(errorCode));

        Param param = new Param();
        param.setName("nename");
        param.setValue(TEConfigurationDataMgr.getInstance().getNE(neid).getNEName());
        rowError.addParam(param);

        rowParams.addRowErrors(rowError);

        bussinessParams.addRowParams(rowParams);
        outputData.setBussinessParams(bussinessParams);
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
        if (isNeedOperationlog()) {
            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        }
        return outputData;
    }

    /**
     * 发送成功时的行为
     *
     */
    protected Datainterface sendSuccessHandler(SubFunc subFunc, String user, String ipAddress) {
        // Leaves the business params untouched and only sets the success message before the
        // optional log.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(SUCCESS));
        if (isNeedOperationlog()) {
            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        }
        return outputData;
    }

    /**
     * 发送文件处理
     *
     */
    protected int sendFile(ArrayList fileList, RowParams[] inputrows, int fileErrorcode, SubFunc subFunc, String user,
            String ipAddress) {
        // lineID is needed only for the baseline update and backup calls below.
        int lineID = Integer.parseInt(inputrows[0].getParam("lineID").getValue());
        // Reset here so the count covers only this call's list; an empty list returns at once with
        // a count of 0.
        succCount = 0;
        if (0 == fileList.size()) {
            succCount = fileList.size();
            return SUCCESS;
        }

        int len = fileList.size();
        for (int index = 0; index < len; index++) {
            TESLMTestFile testFile = (TESLMTestFile) fileList.get(index);
            // getNEFileName throws if the stored name has no dot or fewer than six underscore
            // fields, and that exception propagates to performBussinessProcess's catch.
            String neFileName = getNEFileName(testFile.getFileName());
            // A null file stops the whole activation with FILE_OPERATE_FAILED before anything is
            // uploaded for this file.
            File sendToNEFile = TESLMOTDRDataMgr.copyNewFile(neid, testFile.getFileName(), neFileName);
            if (null == sendToNEFile) {
                return FILE_OPERATE_FAILED;
            }
            int ret = TESLMOTDRDataMgr.sendFileToNE(neid, neFileName);
            try {
                // The copied file is deleted whatever the upload result, and a failure to delete
                // is only logged.
                sendToNEFile.delete();
            }
            catch (Exception e1) {
                TELogFactory.getNormalLogger().error("sendFile fail!", e1);
            }
            if (SUCCESS != ret) {
                return ret;
            }
            // operationList now holds only this file's activate command, so each sendMessage
            // covers one file.
            this.operationList = getOperation(neid, inputrows, testFile);
            int result = sendMessage(neid);
            if (result != SUCCESS) {
                return result;
            }

            if (null != this.operationList && 0 != this.operationList.size()) {
                Operation operation = (Operation) this.operationList.get(0);
                // Every fault of the first output is checked: each fault that is 0 or the
                // tolerated code adds the operation again and increments succCount, while the
                // first other code aborts with that code.
                int errorCount = operation.getOutput(0).getFaultCount();
                for (int i = 0; i < errorCount; i++) {
                    int errorcode = Integer.parseInt(operation.getOutput(0).getFault(i).getCode());
                    if (SUCCESS == errorcode) {
                        // Baseline files accepted with 0 are recorded by
                        // updateBaseLineAfterActiveOp, and those answered with the tolerated code
                        // by backupBaseLineAfterActiveOp.
                        if (testFile.isBaseLIne()) {
                            TESLMOTDRDataMgr.updateBaseLineAfterActiveOp(neid, lineID, testFile);
                        }
                        addOperationList(tmpOperationList);
                        succCount++;
                    }
                    else if (errorcode == fileErrorcode) {
                        this.partSuccErrorCode = fileErrorcode;
                        if (testFile.isBaseLIne()) {
                            TESLMOTDRDataMgr.backupBaseLineAfterActiveOp(neid, lineID, testFile);
                        }
                        addOperationList(tmpOperationList);
                        succCount++;
                    }
                    else {
                        return errorcode;
                    }
                }
            }
        }
        return SUCCESS;
    }

    protected void addOperationList(ArrayList tmpList) {
        // Appends every element of the current operationList to tmpList, which keeps growing
        // across files and passes.
        Iterator iterator = operationList.iterator();
        Operation operation;
        while (iterator.hasNext()) {
            operation = (Operation) iterator.next();
            tmpList.add(operation);
        }
    }

    /**
     * 获取命令字
     *
     */
    public ArrayList getOperation(int neid, RowParams[] inputrows, TESLMTestFile testFile) {
        Operation operation = null;
        Input input = null;
        try {
            // A parse failure is logged and null is returned instead of a list.
            definitions = TECreateObjectFactory.parseQxDesFile(neid);
        }
        catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return null;
        }
        // This local list shadows the field of the same name, so the field is not touched here.
        ArrayList tmpOperationList = new ArrayList();

        operation = definitions.getOperation(NSCMD_SLM_ACTIVATE_BASELINE);
        input = operation.getInput();
        input.setPartValue("lineID", inputrows[0].getParam("lineID").getValue());
        input.setPartValue("testMode", String.valueOf(testFile.getTestMode()));
        input.setPartValue("testType", String.valueOf(testFile.getTestType()));
        String neFileName = getNEFileName(testFile.getFileName());
        // fileLength is the character count of the NE file name set next; for example, "abc12.txt"
        // gives 9.
        input.setPartValue("fileLength", String.valueOf(neFileName.length()));
        input.setPartValue("fileName", neFileName);
        tmpOperationList.add(operation.clone());

        return tmpOperationList;
    }

    /**
     * 获取命令字
     *
     */
    protected ArrayList getQueryOperation(int neid, int lineID) {
        Operation operation = null;
        Input input = null;
        try {
            definitions = TECreateObjectFactory.parseQxDesFile(neid);
        }
        catch (Exception e) {
            TELogFactory.getNormalLogger().error("getQueryOperation fail!", e);
            return null;
        }
        ArrayList tmpOperationList = new ArrayList();

        // The state query takes only the line id; as in getOperation, the result has one element,
        // or is null when parsing fails.
        operation = definitions.getOperation(NSCMD_SLM_GET_LINESTATE);
        input = operation.getInput();
        input.setPartValue("lineID", String.valueOf(lineID));
        tmpOperationList.add(operation.clone());

        return tmpOperationList;
    }

    /**
     * 获取LogDescription
     *
     */
    @Override
    public String getDetailStr(RowParams rowparams) {
        StringBuffer filePath = new StringBuffer();

        // The resource path depends on the current language from TESysManagerBean, so the file
        // name ends in slmlinemgr_ followed by that language and .ini.
        filePath.append("marine").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("slmlinemgr").append(File.separator).append("slmlinemgr_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");

        TEResourceUtil res = TEGetFilePath.getResource(this.neid, filePath);

        StringBuffer detailStr = new StringBuffer();
        // The log detail is the LINE_ID text followed by the row's raw lineID value.
        detailStr.append(res.getString("LINE_ID")).append(rowparams.getParam("lineID").getValue());
        return detailStr.toString();
    }

    /*
     * 获取文件名称
     */
    protected String getNEFileName(String nmFileName) {
        // Example: "a_b_c_d_e_t.x" loses ".x", splits into six fields and takes "t" as the time;
        // the converted time, a dot and the suffix from getFileSuffixTypeStr form the NE name. A
        // name without a dot, or with fewer than six fields, throws here.
        String fileNameTmp = nmFileName.substring(0, nmFileName.lastIndexOf("."));
        String[] propArray = fileNameTmp.split("_");
        String nmTime = propArray[5];
        String suffix = TESLMOTDRDataMgr.getFileSuffixTypeStr(nmFileName);
        return TESLMOTDRDataMgr.convertNMFileTimeToNEFileTime(nmTime, neid) + "." + suffix;
    }
}
