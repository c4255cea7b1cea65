/*
 * Sends DLAG name and revertive-mode settings to an NE and turns the replies into the bean's
 * output data. handleMessage first converts the incoming operations into outputData, and returns
 * at once for delete or apply subfunctions. Otherwise getOperList checks the validation result and
 * builds two operations, name first and mode second. After sending, the two fault codes choose
 * between a success and a failure message, and each failed operation adds a RowErrors entry.
 * getDetailStr hands display text to the shared DLAG utility.
 */
package com.huawei.nglct.nemgr.ngwdm.dlag_v2r7c02;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nemgr.ngwdm.dlag.TEDLAGUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class TEDLAG extends TENEExplorerBean {
    /**
     * Command code of the set-name operation, always placed first in the list sent to the NE.
     */
    private static final int NSCMD_ETHN_SET_DLAGNAME = 0x7B30;
    /**
     * Command code of the set-revertive-mode operation, always placed second.
     */
    private static final int NSCMD_ETHN_SET_DLAGRVTMODE = 0x7B2F;
    /**
     * Subfunction codes for which handleMessage stops after converting the operations; APPLY's 0
     * also serves as the success fault code checked in getOperList.
     */
    private static final int DELETE = 1;
    private static final int APPLY = 0;

    /**
     * 处理下发消息.
     * @param neID NE ID
     * @param operationList OperationList
     * @param subFunc SubFunc
     * @param filterErrorCodeList filterErrorCodeList
     */
    @Override
    public void handleMessage(final int neID, final ArrayList operationList,
                              final SubFunc subFunc, final ArrayList filterErrorCodeList) {
        // outputData is filled before any early return, so the delete, apply and
        // validation-failure paths still return the converted data.
        this.outputData = TEDataConverter.convertToDatainterface(neID, subFunc, operationList);

        if ((subFunc.getCode() == DELETE) || (subFunc.getCode() == APPLY)) {
            return;
        }
        ArrayList operList = this.getOperList();
        if (operList == null) {
            return;
        }
        // Both operations go out in one sendCommand call with the bean's timeout.
        OperationResult result = TECommuNEMgr.getInstance().
                sendCommand(neID, operList, this.getTimeOut(), subFunc);
        //检查设备是否正常连接
        if ((null != result) && (0 == result.retCode)) {
            Integer nameFaultCode;
            // Index 0 is read as the name operation and index 1 as the mode operation, matching
            // the order in which getOperList adds them.
            Operation operation = (Operation) operList.get(0);
            nameFaultCode = Integer.valueOf(operation.getOutput(0).getFault(0).getCode());
            Operation modeOperation = (Operation) operList.get(1);
            Integer modeFaultCode = Integer.valueOf(modeOperation.getOutput(0).getFault(0).getCode());
            if ((0 == (nameFaultCode.intValue()))
                    && (0 == (modeFaultCode.intValue()))) {
                //下发成功填充outPutData
                this.outputData.setErrorMessage(TEErrorResourceUtil.
                        getErrorMessage(neID, 0));
            } else {
                //下发失败时，需要对返回的flightError信息进行转换，此处的input和output
                //在下发和接收报文时需要进行传递，并将子功能号等校验结果信息填充到outputData中
                RowParams rowparams = new RowParams();
                if (0 != (nameFaultCode.intValue())) {
                    //创建错误RowParams,并将错误码传递到外层
                    RowErrors rowParam = TEDataConverter.handleErrorData(neID, subFunc, operation.getInput(), operation.getOutput(0));
                    rowparams.addRowErrors(rowParam);
                }
                if (0 != (modeFaultCode.intValue())) {
                    //创建错误RowParams,并将错误码传递到外层
                    RowErrors modeParam = TEDataConverter.handleErrorData(neID, subFunc, modeOperation.getInput(), modeOperation.getOutput(0));
                    rowparams.addRowErrors(modeParam);
                }
                this.outputData.getBussinessParams().addRowParams(rowparams);
                //下发失败填充outPutData
                this.outputData.setErrorMessage(TEErrorResourceUtil.
                        getErrorMessage(neID, 1));
            }
        } else {
            //下发报文超时或者传输层错误,返回下发报文失败outputData信息
            this.outputData.setErrorMessage(TEErrorResourceUtil.
                    getErrorMessage(neID, 1));
        }
    }

    private ArrayList getOperList() {
        // 校验失败，不下发消息
        String errorCode = ((Operation) this.operationList.get(0)).getOutput(0).getFault(0).getCode();
        if (!errorCode.equals(String.valueOf(APPLY))) {
            return null;
        }
        // 创建要下发的OperationList
        ArrayList operList = new ArrayList();
        // All three values come from the first input row only; further rows are ignored.
        String aggNo = inputData.getBussinessParams()
                .getRowParams(0).getParam("dlagID").getValue();
        String aggName = inputData.getBussinessParams()
                .getRowParams(0).getParam("aggregationName").getValue();
        String revertiveMode = inputData.getBussinessParams()
                .getRowParams(0).getParam("revertiveMode").getValue();

        Operation operation = TECreateObjectFactory.getOperation(neid, NSCMD_ETHN_SET_DLAGNAME);
        operation.getInput().getPart("dlagID").setValue(aggNo);
        operation.getInput().getPart("aggregationName").setValue(aggName);
        operList.add(operation);
        operation = TECreateObjectFactory.getOperation(neid, NSCMD_ETHN_SET_DLAGRVTMODE);
        operation.getInput().getPart("dlagID").setValue(aggNo);
        operation.getInput().getPart("revertiveMode").setValue(revertiveMode);
        operList.add(operation);

        return operList;
    }

    /**
     * 获取要显示的字符串.
     * @param rowParams 各列
     * @return 要显示的字符串
     */
    @Override
    public String getDetailStr(final RowParams rowParams) {
        // Display text is built by TEDLAGUtil from the bean's NE id and the given row.
        return TEDLAGUtil.getDetailStr(neid, rowParams);
    }
}
