package com.huawei.nglct.nemgr.marine.slmlinemgr_u2kv1r3c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.marine.common.TESLMLineGencfgBean;
import com.huawei.nglct.nemgr.marine.linemonitor.TESLMRefreshTypeMgr;
import com.huawei.nglct.otdr.TESLMOTDRDataMgr;
import com.huawei.nglct.po.embeddednemgrmo.marine.TESLMLinePO;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Delete Line Info
 */
public class TESLMDeleteLineBean extends TESLMLineGencfgBean {

    /**
     * ID of the NE the delete command is sent to
     */
    private int operNEID;

    /**
     * Operation List
     */
    private ArrayList<Operation> resultOperList = new ArrayList<Operation>();

    /**
     * Line being deleted; set in operationNE before any message is sent.
     */
    private int lineID;

    /**
     * Database delete failures collected from both NEs, merged into the output after handling.
     */
    private ArrayList<RowParams> dbErrorList = new ArrayList<RowParams>();

    /**
     * {@inheritDoc}
     * <p>
     * <b>Note</b>
     * </p>
     * operation NE.
     */
    @Override
    public void operationNE() {
        // Get Line ID
        lineID = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("lineID").getValue());

        // Send command
        int result = sendMessage(neid);
        // The result is only logged; the outcome reaches the output through handleMarineMessage.
        TELogFactory.getNormalLogger().info("TESLMDeleteLineBean sendMessage result is : " + result);

        // Dispose operations
        handleMarineMessage();

        // Database errors are merged only after handleMessage has set outputData.
        if (!dbErrorList.isEmpty()) {
            setErrorMessageInfo();
        }
    }

    /**
     * {@inheritDoc}
     * <p>
     * <b>Note</b>
     * </p>
     * Send equipment messages.
     * 
     * @param neid The admin network element ID.
     * @return int Return 0 if operation succeeded.
     */
    @Override
    public int sendMessage(int neid) {
        // The source NE is always sent to first; a failure there skips the target NE.
        int result = sendMarineNEMessage(true);
        if (0 != result) {
            // If it fails to send the source NE, return directly.
            return result;
        }

        int tmpNEID = 0;
        // The target NE is optional; an absent value or the literal "undefined" means none.
        if ((null != inputData.getBussinessParams().getRowParams(0).getParam("opNeID"))
            && !"undefined".equals(inputData.getBussinessParams().getRowParams(0).getParam("opNeID").getValue())) {
            tmpNEID = Integer.valueOf(inputData.getBussinessParams().getRowParams(0).getParam("opNeID").getValue());
        }

        // If a target network element is given, delete the line information on it too
        if (0 != tmpNEID) {
            // The target result replaces the source one, so only the last send's code is returned.
            result = sendMarineNEMessage(false);
        }

        return result;
    }

    private void handleMarineMessage() {
        handleMessage(neid, resultOperList, subfunc);
    }

    private int sendMarineNEMessage(boolean isSrcNE) {
        int retCode = 0;

        // Get EMS Operation list
        List<Operation> delLineOperList = getDelLineOperList(isSrcNE);

        // Deliver
        OperationResult result = TENECommMgr.getInstance().sendCommand(operNEID, delLineOperList, getTimeOut());
        // Operations are kept even if sending failed, so handleMessage reports on all of them.
        resultOperList.addAll(delLineOperList);

        if (null != result) {
            retCode = result.retCode;
        }

        // Reads the first fault even when the send failed; a missing output here throws.
        String errorCode = delLineOperList.get(0).getOutput(0).getFault(0).getCode();

        // Local line state, test records and refresh data are cleared only when both the send and
        // the NE fault code are 0.
        if ((0 == retCode) && (0 == Integer.parseInt(errorCode))) {
            // Delete the line state.
            TESLMOTDRDataMgr.deleteLineState(operNEID, lineID);

            // Delete the test records of the line.
            TESLMOTDRDataMgr.deleteTestRecord(operNEID, lineID);

            // Delete the refresh type data in memory.
            TESLMRefreshTypeMgr.getInstance().delData(operNEID, lineID);

            // Determine whether it is in integrated mode.
            if (TESysManagerConstants.SYS_INTEGRATION_STATUS == TESysManagerBean.getInstance().getSysStauts()) {
                List<TEDaoNameValuePair> criteria = new ArrayList<TEDaoNameValuePair>();
                TEDaoNameValuePair neIDPair = new TEDaoNameValuePair();
                TEDaoNameValuePair lineIDPair = new TEDaoNameValuePair();
                neIDPair.setName("NeID");
                neIDPair.setValue(String.valueOf(operNEID));
                criteria.add(neIDPair);
                lineIDPair.setName("LineID");
                lineIDPair.setValue(String.valueOf(lineID));
                criteria.add(lineIDPair);
                TEDaoOperationResult dbresult = null;
                try {
                    dbresult = TECommonDaoService.deleteByID(new int[] {operNEID}, TESLMLinePO.class, criteria);
                    // A failed delete is recorded per NE, not returned, so the NE-side delete
                    // still counts.
                    if (0 != dbresult.getResult()) {
                        setDBErrorMessageInfo(operNEID, lineID, dbresult.getResult());
                    }
                }
                catch (Exception e) {
                    TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
                }
            }
        }

        return retCode;
    }

    /**
     * Records a database error for the given NE in dbErrorList.
     * 
     * @param curNEID the current NE ID.
     * @param lineID the lineID.
     * @param resultCode the error code.
     */
    private void setDBErrorMessageInfo(int curNEID, int lineID, int resultCode) {
        // The NE name labels the error row so the user can see which end failed.
        String nename = TENEListMgr.getInstance().getNE(curNEID).getNEName();
        RowParams rParam = new RowParams();
        RowErrors rowError = new RowErrors();

        // Add a line of detailed information.
        Param errorParam = new Param("nename", nename);
        rowError.addParam(errorParam);

        // Add the error code string of the row data status.
        rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(curNEID, resultCode));

        rParam.addRowErrors(rowError);
        dbErrorList.add(rParam);
    }

    /**
     * When processing the line deletion operation, dbErrorList is not empty, and errorinfo should be updated.
     */
    private void setErrorMessageInfo() {

        ErrorMessage bigErr = outputData.getErrorMessage();
        BussinessParams bParam = outputData.getBussinessParams();

        for (RowParams rParam : dbErrorList) {
            bParam.addRowParams(rParam);
        }

        // Determine whether the line is deleted successfully.
        if (bigErr.getErrorcode().equals(String.valueOf(0)) && !dbErrorList.isEmpty()) {
            bigErr = TEErrorResourceUtil.getErrorMessage(1);
        }

        outputData.setErrorMessage(bigErr);
    }

    /**
     * Read EMS Operation list.
     * 
     * @param isSrc true to deliver on the source network element, false on the target network element.
     * @return List the operation list.
     */
    private List<Operation> getDelLineOperList(boolean isSrc) {
        List<Operation> operList = new ArrayList<Operation>();

        // With no input rows an empty list is returned; operNEID keeps its previous value.
        if (0 == inputData.getBussinessParams().getRowParamsCount()) {
            return operList;
        }

        // Define the InOperationName.
        ArrayList operNameList = new ArrayList();
        operNameList.add("NSCMD_SLM_DEL_LINE");

        // Get EMS structure
        RowParams tmpRowParams = inputData.getBussinessParams().getRowParams(0);

        // Calculate the delivery network ID. true: Delivered on the source network element. false: Delivered on the target network element.
        int tmpNEID = neid;
        if (isSrc) {// Delivered on the source network element.
            tmpNEID = Integer.valueOf(tmpRowParams.getParam("neid").getValue());
        }
        else {// Delivered on the target network element.
            tmpNEID = Integer.valueOf(tmpRowParams.getParam("opNeID").getValue());
        }

        // Set the network ID of the operation.
        operNEID = tmpNEID;

        // Obtain the operation collection.
        operList = TEDataConverter.convertToOperation(subfunc, inputData, tmpNEID, operNameList);

        return operList;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getDetailStr(RowParams rowparams) {
        StringBuffer filePath = new StringBuffer();
        // Example with language "en": marine/<profile path>slmlinemgr/slmlinemgr_en.ini.
        filePath.append("marine").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append("slmlinemgr")
            .append(File.separator).append("slmlinemgr_").append(TESysManagerBean.getInstance().getlanguage())
            .append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);

        StringBuffer detailStr = new StringBuffer();
        detailStr.append(res.getString("LINE_ID")).append(rowparams.getParam("lineID").getValue());
        return detailStr.toString();
    }

}
