/*
 * Changes the signal type and interface level of one port on a network element. executeTask checks
 * the caller's right and, on denial, writes the error straight into rsp, which is itself the
 * single-return object. Otherwise it builds a one-row input from the request and runs
 * TEModifyPortActionOnV8 with the caller's user ID and sender address. fillErrorToRsp then maps
 * the output onto rsp.
 */
package com.huawei.nglct.nemgr.otn.flayer.channel;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.security.TESecurityVerifyNCEUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.common.util.TECommonUtils;
import com.huawei.trans.cpportmgr.httpfunc.bd05boardgrah.TEModifyPortActionOnV8;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_port.AsnModifyPortReq;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;

import java.math.BigInteger;
import java.util.ArrayList;

public class TEModifyDynPortHandle extends TEAbstractTaskHandler<AsnModifyPortReq, AsnSingleReturn>{
    public TEModifyDynPortHandle(int cmdcode) {
        super(cmdcode);
    }

    @Override
    protected Result<?> executeTask(AsnModifyPortReq req, AsnSingleReturn rsp, Task task) {
        final int neid = req.neID.intValue();
        final int userid = req.userID.intValue();
        
        // A denial returns Result.SUCESS(), so callers must read rsp.isSuccess to see the refusal.
        if (!TESecurityVerifyNCEUtil.checkRight(neid, task.getMsg().mheader.getTokenString(),
                2175102)) {
            
            int errorcode = 1090615377;
            AsnSingleReturn result = new AsnSingleReturn();
            AsnUtil.setDefaultAsnValue(result);
            result.isSuccess = false;
            result.retCode = BigInteger.valueOf(errorcode);

            result.reason = TEErrorResourceUtil
                    .getErrCodeResWithDot(errorcode)
                    .getBytes();
            // rsp is the caller's object, so the error has to be copied into it
            rsp.isSuccess = result.isSuccess;
            rsp.retCode = result.retCode;
            rsp.reason = result.reason;
            return Result.SUCESS();
        }
        
        String callerIp = TECPMgrImpl.getInstance().getSenderIP(task);
        // The sub-function uses the same code as the rights check.
        SubFunc subFunc = TECPMgrImpl.getInstance().createSubFunc(neid, 2175102);
        Datainterface inputData = this.createInputData(req);
        TEModifyPortActionOnV8 modifyPort = new TEModifyPortActionOnV8();
        Datainterface outputData = modifyPort.performBussinessProcess(neid, subFunc, inputData, null,
                String.valueOf(userid), callerIp);
        this.fillErrorToRsp(outputData, rsp);
        return Result.SUCESS();
    }
    
    private void fillErrorToRsp(Datainterface outputData, AsnSingleReturn rsp) {
        // A call counts as failed when an error message is present with a code text other than
        // "0"; a null message counts as success.
        if ((outputData.getErrorMessage() != null) && (!outputData.getErrorMessage().getErrorcode().equals(String.valueOf(0)))) {
            rsp.isSuccess = false;
            rsp.retCode = BigInteger.valueOf(Integer.valueOf(outputData.getErrorMessage().getErrorcode()));
            rsp.reason = outputData.getErrorMessage().getErrorinfo().getBytes();
            // Without business parameters, rsp keeps the top-level code and reason.
            if (null == outputData.getBussinessParams()) {
                return;
            }
            ArrayList<RowParams> rowParamsList = outputData.getBussinessParams().getRowParamList();
            for (RowParams rowParams : rowParamsList) {
                if (rowParams.getRowErrorsCount() <= 0) {
                    continue;
                }
                // Row errors overwrite retCode and reason in turn while isSuccess stays false, so
                // rsp ends with the last row error. Example: top code 5 with row errors 7 then 9
                // gives retCode 9; with no row errors it keeps 5.
                for (RowErrors rowErrors : rowParams.getRowErrors()) {
                    rsp.retCode = BigInteger.valueOf(Integer.valueOf(rowErrors.getErrorMessage().getErrorcode()));
                    rsp.reason = rowErrors.getErrorMessage().getErrorinfo().getBytes();
                }
            }
        }else {
            rsp.isSuccess = true;
        }
    }

    private Datainterface createInputData(AsnModifyPortReq req) {
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        ArrayList<RowParams> rowParamList = new ArrayList<RowParams>();
        RowParams rowParams = new RowParams();
        rowParams.addParam("neid", String.valueOf(req.neID));
        rowParams.addParam("slotID", String.valueOf(req.slotID));
        // neid and slotID are sent as given, but the port ID first goes through
        // TECommonUtils.getPortNum. portType and speedLevel come from the replacement port's
        // signal type and interface level.
        rowParams.addParam("portId", String.valueOf(TECommonUtils.getPortNum(req.portID.intValue())));
        rowParams.addParam("portType", String.valueOf(req.replacePort.signalType));
        rowParams.addParam("speedLevel", String.valueOf(req.replacePort.interfaceLevel));
        rowParamList.add(rowParams);
        bussiness.setRowParams(rowParamList);
        inputData.setBussinessParams(bussiness);
        return inputData;
    }

}
