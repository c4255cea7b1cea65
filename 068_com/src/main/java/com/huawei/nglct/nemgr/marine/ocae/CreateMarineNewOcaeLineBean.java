/*
 * Creates a marine OCAE line on a network element by sending its commands in two stages and
 * reporting each command that fails. sendMessage sends the first prepared operation alone. Only if
 * the transport and the device both report success does it send the second and third together. It
 * then leaves in the shared operationList exactly the operations that were sent. handleMessage
 * walks that list, builds one error entry with a localized text for each failed operation, and
 * sets an overall result of 0, 1 or 2. getDetailStr builds the operation-log text from the input
 * rows, for either line rows or special-equipment rows.
 */
package com.huawei.nglct.nemgr.marine.ocae;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CreateMarineNewOcaeLineBean extends TENEExplorerBean {

    private static final int OPERATION_CMD1 = 1;
    private static final int OPERATION_CMD2 = 2;

    /**
     * Sends the first command; the remaining commands are only sent if it succeeds.
     * @param neid
     * @return int retCode
     */
    @Override
    public int sendMessage(int neid) {

        // retCode stays 0 when sendCommand returns null.
        int retCode = 0;
        ArrayList firstOperationList = new ArrayList();
        // At least one prepared operation is required; when the first succeeds, indexes 1 and 2
        // must also exist.
        firstOperationList.add(operationList.get(0));
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid,
            firstOperationList, getTimeOut());
        if (null != result) {
            retCode = result.retCode;
        }
        // The device fault code is read even if the result is null. That code is returned unless
        // the transport code shows a failure.
        String errorCode = ((Operation) firstOperationList.get(0)).getOutput(0)
            .getFault(0).getCode();

        // Example: retCode 0 with fault "0" goes on to the second stage, while fault "5" trims
        // operationList to the first operation, so handleMessage reports only that one.
        if (0 == retCode && Integer.parseInt(errorCode) == 0) {

            sendSecondCmd(firstOperationList);

        } else {
            operationList.clear();
            operationList.addAll(firstOperationList);
        }
        // Unless the first send failed at transport level, the caller gets the first command's
        // fault code whether or not the later commands succeeded.
        if (0 == retCode) {
            retCode = Integer.parseInt(errorCode);
        }
        return retCode;

    }

    /**
     * Sends operations 1 and 2 in one command and rebuilds operationList as the first operation
     * followed by these two; any later prepared operations are dropped from the list. The outcome
     * of this send is not returned to sendMessage, which reports only the first command's code.
     */
    private void sendSecondCmd(List firstOperationList) {
        int retCode = 0;
        ArrayList secondOperationList = new ArrayList();
        secondOperationList.add(operationList.get(1));
        secondOperationList.add(operationList.get((2)));
        if (secondOperationList.isEmpty()) {
            operationList.clear();
            operationList.addAll(firstOperationList);

        } else {
            retCode = TENECommMgr.getInstance()
                .sendCommand(neid, secondOperationList, getTimeOut()).retCode;
            // On a transport failure, the transport code is written as the fault code of both
            // operations, so handleMessage counts each of them as failed.
            if (0 != retCode) {
                int len = secondOperationList.size();
                for (int i = 0; i < len; i++) {
                    ((Operation) secondOperationList.get(i)).getOutput(0)
                        .getFault(0).setCode(retCode + "");
                }
            }
            operationList.clear();
            operationList.addAll(firstOperationList);
            operationList.addAll(secondOperationList);
        }

    }

    @Override
    public void handleMessage(int neid, ArrayList operationList,
        SubFunc subfunc, ArrayList filterErrorCodeList) {
        String id;
        boolean failFlag = false;
        boolean successFlag = false;
        id = "";
        RowParams row = new RowParams();
        TEResourceUtil res = null;
        // get resourse file
        StringBuffer filePath = new StringBuffer(
            TEPathManager.RESOURCE_PROFILE_PATH).append("funcdesres_").append(
            TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        int neType = ne.getNEType();
        String hostVersion = ne.getHostVersion();
        // The resource file is resolved for the NE's type and host version. The NE must be in the
        // list, because it is dereferenced without a check.
        String fileName = TEGetFilePath.getFilePath(neType, hostVersion,
            filePath.toString());
        res = TEResourceUtil.getInstance(fileName);

        BussinessParams bus = new BussinessParams();
        outputData.setBussinessParams(bus);
        // Each operation's first output must carry a first fault with a numeric code; code 0 marks
        // success.
        int len = operationList.size();
        for (int i = 0; i < len; i++) {
            Operation oper = (Operation) operationList.get(i);
            Output out = oper.getOutput(0);
            int errCode = Integer.valueOf(out.getFault(0).getCode());
            if (0 == errCode) {
                successFlag = true;
                continue;
            } else {
                failFlag = true;
                int cmdCode = oper.getCmdid();
                RowErrors rowerror = new RowErrors();
                ErrorMessage errorMessage = new ErrorMessage();
                errorMessage.setErrorcode(out.getFault(0).getCode());
                rowerror.setErrorMessage(errorMessage);
                Param param = new Param("cmdCode", String.valueOf(cmdCode));
                rowerror.addParam(param);
                // Only command 30442 yields an ID, taken from its "eqptID" input part; other
                // commands use "".
                id = getIDfromInput(oper);
                String resKey = res.getString("CREAT_OCAE_LINE_" + cmdCode);
                StringBuffer stringbuf = new StringBuffer();
                // Example: neid 7, id "3" and resource text T give "7-3T", stored under a
                // parameter named by the command code.
                stringbuf.append(neid).append("-").append(id).append(resKey);
                param = new Param(String.valueOf(cmdCode), stringbuf.toString());
                rowerror.addParam(param);
                row.addRowErrors(rowerror);
            }
        }
        // All failures go into this single RowParams, which is added even when nothing failed.
        outputData.getBussinessParams().addRowParams(row);

        // result
        int err = getOutPutErr(successFlag, failFlag);
        ErrorMessage errorMessage = new ErrorMessage();
        errorMessage.setErrorcode(String.valueOf(err));
        outputData.setErrorMessage(errorMessage);

    }

    /**
     * Returns 0 when nothing failed, 2 when nothing succeeded and 1 for a mix. Example: three
     * operations with one failure give 1; an empty list gives 0.
     */
    private int getOutPutErr(boolean successFlag, boolean failFlag) {
        if (!failFlag) {
            return 0;
        } else if (!successFlag) {
            return 2;
        } else {
            return 1;
        }
    }

    private String getIDfromInput(Operation oper) {
        int cmdCode = oper.getCmdid();
        String id = "";
        if (30442 == cmdCode) {
            id = oper.getInput().getPartValue("eqptID");
        }

        return id;
    }

    /**
     * Starts from the parent's text plus a space and appends one segment per input row, with
     * labels read from the ocaelinemgr resource file for the bean's neid.
     */
    @Override
    public String getDetailStr(RowParams rowparams) {
        StringBuilder detailStr = new StringBuilder(super.getDetailStr(
            rowparams)).append(' ');
        StringBuffer filePath = new StringBuffer("marine").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
            .append("ocae").append(File.separator).append("ocaelinemgr_").append(
            TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);

        int len = inputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < len; i++) {
            RowParams rowparams1 = inputData.getBussinessParams()
                .getRowParams(i);
            // Every input row gets "isNoLog" set to "1", including rows skipped below, so
            // inputData is changed.
            rowparams1.addParam("isNoLog", "1");
            if (null != rowparams1.getParam("neid")) {
                // log for line operation

                int neid = Integer.parseInt(rowparams1.getParam("neid")
                    .getValue());
                // This local neid hides the field, so the NE name comes from the row. Rows naming
                // an NE that is not in the list add nothing.
                TENE ne = TENEListMgr.getInstance().getNE(neid);
                if (null == ne) {
                    continue;
                }
                String neName = ne.getNEName();

                detailStr.append(res.getString("NE")).append(neName).append(";");

                detailStr.append(res.getString("LINE_ID")).append(
                    rowparams1.getParam("lineID").getValue()).append(',');
                // The opu1, opu2 and wss slots are optional, while lmiSlot, lineID, lineRemark and
                // eqptNum must be present. Example: NE "NE1" with opu1Slot "3" appends the
                // OPU1_MAP label followed by "NE1-3,".
                if (null != rowparams1.getParam("opu1Slot")) {
                    int opu1SlotId = Integer.parseInt(rowparams1.getParam(
                        "opu1Slot").getValue());
                    String opu1Map = neName + "-" + opu1SlotId;
                    detailStr.append(res.getString("OPU1_MAP")).append(opu1Map)
                        .append(',');
                }
                if (null != rowparams1.getParam("opu2Slot")) {
                    int opu2SlotId = Integer.parseInt(rowparams1.getParam(
                        "opu2Slot").getValue());
                    String opu2Map = neName + "-" + opu2SlotId;
                    detailStr.append(res.getString("OPU2_MAP")).append(opu2Map)
                        .append(',');

                }
                if (null != rowparams1.getParam("wssSlot")) {
                    int wssSlotId = Integer.parseInt(rowparams1.getParam(
                        "wssSlot").getValue());
                    String wssMap = neName + "-" + wssSlotId;
                    detailStr.append(res.getString("WSS_MAP")).append(wssMap)
                        .append(',');

                }
                int lmiSlotId = Integer.parseInt(rowparams1.getParam("lmiSlot").getValue());
                String lmiMap = neName + "-" + lmiSlotId;
                detailStr.append(res.getString("LMI_MAP")).append(lmiMap).append(
                    ';');
                String lineRemark = rowparams1.getParam("lineRemark").getValue();
                int eqptNum = Integer.parseInt(rowparams1.getParam("eqptNum").getValue());
                detailStr.append(res.getString("REMARK")).append(lineRemark)
                    .append(',').append(res.getString("buEquipmentNum")).append(
                        eqptNum).append(';');
            }
            else {
                // log for special equipment operation
                String eqptType = res.getString("eqptType_" + rowparams1.getParam("eqptType").getValue());
                // Equipment rows must carry eqptType, eqptName and FPName. The type and FP name
                // are shown through resource keys made by adding their values to the "eqptType_"
                // and "eqptFPName_" prefixes.
                String eqptName = rowparams1.getParam("eqptName").getValue();
                String eqptFPName = res.getString("eqptFPName_" + rowparams1.getParam("FPName").getValue());
                detailStr.append(res.getString("eqptType")).append(eqptType)
                    .append(',')
                    .append(res.getString("eqptName")).append(eqptName).append(
                        ',').append(res.getString("eqptFPName_")).append(
                        eqptFPName).append(';');

            }
        }
        return detailStr.toString();
    }

    /**
     * Resolves the same funcdesres file as handleMessage, but for the bean's neid field instead of
     * a parameter; the NE must be in the list.
     */
    private TEResourceUtil getRes() {
        TEResourceUtil res = null;

        StringBuffer filePath = new StringBuffer(
            TEPathManager.RESOURCE_PROFILE_PATH).append("funcdesres_").append(
            TESysManagerBean.getInstance().getlanguage()).append(".ini");

        TENE ne = TENEListMgr.getInstance().getNE(neid);

        int neType = ne.getNEType();
        String hostVersion = ne.getHostVersion();
        String fileName = TEGetFilePath.getFilePath(neType, hostVersion,
            filePath.toString());
        res = TEResourceUtil.getInstance(fileName);
        return res;
    }

}
