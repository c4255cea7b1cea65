/*
 * Queries PW OAM settings for an NE and adds each PW's local and remote OAM state to the result
 * rows. getOperation records whether any input row names a pwIndex. handleMessage uses that flag
 * to choose between building PwOamState objects from the state answers and giving every row
 * placeholder values. handleMessage also sends an MS-PW query and drops result rows by their
 * enableState, error code and MS-PW membership before it fills the state columns.
 */
package com.huawei.nglct.nemgr.ip.ptn.mpls.pwoam;

import com.huawei.core.util.string.StringUtil;
import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * check local/remote stat
 */
public class TENEQueryPWOAMBean extends TECommonWriteLogBean {
    /**
     * pw get state
     */
    private transient boolean isGetPwStatus = false;

    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
        // Must run before handleMessage on the same bean, because it sets the flag that
        // handleMessage reads.
        getIsGetPwStatus(inputData.getBussinessParams());
        return super.getOperation(neid, subFunc, inputData, memeryData);
    }

    /**
     * pwIndex
     *
     * @param bp
     *            param
     */
    private void getIsGetPwStatus(BussinessParams bp) {
        // One row with a non-empty pwIndex is enough to set the flag.
        int rowCount = bp.getRowParamsCount();
        Param pwIndex;
        for (int i = 0; i < rowCount; i++) {
            pwIndex = bp.getRowParams(i).getParam("pwIndex");
            if (pwIndex != null && pwIndex.getValue() != null && !pwIndex.getValue().equals("")) {
                isGetPwStatus = true;
                break;
            }
        }
    }

    @Override
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        List<PwOamState> pwOamStateList = new ArrayList<>();
        PwOamState state = null;
        // State answers are collected only when the request named a pwIndex, and they are read
        // from operationList before the inherited handling runs.
        if (isGetPwStatus) {
            for (int i = 0; i < operationList.size(); i++) {
                // 业务指令
                if (((Operation) operationList.get(i)).getName().equals("NSCMD_ETHN_PWOAM_GET_STATE")) {
                    Output[] outputs = ((Operation) operationList.get(i)).getOutput();
                    // An operation with a single output yields no state object, so its row keeps
                    // what the inherited handling wrote.
                    if (outputs.length > 1) {
                        state = new PwOamState(outputs);
                        pwOamStateList.add(state);
                    }
                }
            }
        }

        super.handleMessage(neid, operationList, subfunc);

        ArrayList mspwIndexList = new ArrayList();
        ArrayList msPWQXList = new ArrayList();
        // If the factory gives no such operation for this NE, mspwIndexList stays empty and no row
        // is dropped for being an MS-PW.
        Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_GET_MSPW");
        if (operation != null) {
            Input input = operation.getInput();
            input.setPartValue("mspwindex", "0"); // 传入0，获取所有ms-pw
            msPWQXList.add(operation.clone());

            TENECommMgr.getInstance().sendCommand(neid, msPWQXList, getTimeOut()); 
           
            // 处理mspw全局索引
            Operation tmpOperation = (Operation) msPWQXList.get(0);
            Output[] outputArr = tmpOperation.getOutput();
            for (Output output : outputArr) {
                int errorCode = Integer.valueOf(output.getFault(0).getCode()).intValue();
                // Only fault-free outputs count, and both indexes are needed. Each one is added on
                // its own, so a row that matches either index is treated as an MS-PW.
                if (errorCode == 0) {
                    String pwIndexIngress = output.getPartValue("forwardpwindex"); // 正向
                    String pwIndexegress = output.getPartValue("backwardpwindex"); // 反向
                    
                    if (pwIndexIngress != null && pwIndexegress != null) {
                        mspwIndexList.add(pwIndexIngress);
                        mspwIndexList.add(pwIndexegress);
                    }
                }
            }
        }
        
        ArrayList rParamList = this.outputData.getBussinessParams().getRowParamList();
        Iterator it = rParamList.iterator();
        while (it.hasNext()) {
            RowParams rParam = (RowParams) it.next();
            int errCode = 0;
            if (rParam.getRowErrorsCount() > 0) {
                // Only the first row error sets errCode; a row without errors keeps 0.
                errCode = Integer.parseInt(rParam.getRowErrors(0).getErrorMessage().getErrorcode());
            }
            
            Param oamstatParam = rParam.getParam("enableState");
            Param pwindexParam = rParam.getParam("pwIndex");
            // A row stays only if it has a non-empty enableState or a nonzero error, and it also
            // has a pwIndex outside the MS-PW list or error 44210. For example, a row with
            // enableState "1", pwIndex "5" and no error is removed when "5" came back as a forward
            // or backward MS-PW index, and is kept otherwise.
            if ((oamstatParam != null && oamstatParam.getValue() != null && !oamstatParam.getValue().equals("")
                    || errCode != 0)
                    && (pwindexParam != null && pwindexParam.getValue() != null && !mspwIndexList.contains(pwindexParam
                            .getValue()) || 44210 == errCode)) {
                continue;
            } else {
                it.remove();
            }
        }

        // With no requested pwIndex, every remaining row gets placeholders. Otherwise each
        // collected state writes into the row with its pwIndex, and other rows stay as they are.
        if (isGetPwStatus == false) {
            BussinessParams bp = this.outputData.getBussinessParams();
            int rowCount = bp.getRowParamsCount();
            for (int i = 0; i < rowCount; i++) {
                RowParams rps = bp.getRowParams(i);
                setOrAddParamValue(rps, "localRunState");
                setOrAddParamValue(rps, "localTroubleType");
                setOrAddParamValue(rps, "localDisableTime");
                setOrAddParamValue(rps, "localTroublePosition");

                setOrAddParamValue(rps, "remoteRunState");
                setOrAddParamValue(rps, "remoteTroubleType");
                setOrAddParamValue(rps, "remoteDisableTime");
                setOrAddParamValue(rps, "remoteTroublePosition");
            }
        } else {
            for (int j = 0; j < pwOamStateList.size(); j++) {
                state = pwOamStateList.get(j);
                if (state != null) {
                    state.setOutputParam(this.outputData.getBussinessParams());
                }
            }
        }
    }

    @Override
    public ArrayList getFilterErrorCodeList() {
        ArrayList filterErrorCode = new ArrayList();
        // Builds a new list on each call that holds only error code 38662.
        filterErrorCode.add(38662);
        return filterErrorCode;
    }

    /**
     * @param rps
     *            RowParams
     * @param param
     *            check param
     */
    public void setOrAddParamValue(RowParams rps, String param) {
        // Adds the param when it is missing and overwrites it when it is present, so it always
        // ends up holding the placeholder: the dotted 255 value for the two trouble positions and
        // "-" for every other name.
        if (rps.getParam(param) == null) {
            if ("localTroublePosition".equals(param) || "remoteTroublePosition".equals(param)) {
                rps.addParam(param, StringUtil.concatStringWithDot("255", "255", "255", "255"));
            } else {
                rps.addParam(param, "-");
            }
        } else {
            if ("localTroublePosition".equals(param) || "remoteTroublePosition".equals(param)) {
                rps.getParam(param).setValue(StringUtil.concatStringWithDot("255", "255", "255", "255"));
            } else {
                rps.getParam(param).setValue("-");
            }
        }
    }
}
