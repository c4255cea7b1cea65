/*
 * Carries out an energy-saving switch request against one network element and writes the outcome
 * into the response. The entry method first checks the NE connection. It then resolves the switch
 * sub function and builds a one-row input from the request. The input runs through the business
 * process, and the output is passed to the response filler. An exception anywhere on this path is
 * logged and swallowed, so the response keeps only the fields set before it was thrown.
 */
package com.huawei.nglct.nemgr.rtn.mwsdn.mwenergy;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.jsonbase.JSONUtil;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.webtrans.nce.energy.asnbean.AsnMWSDNEnergySavingSwitchReq;
import com.huawei.nglct.webtrans.nce.energy.asnbean.AsnMWSDNEnergySavingSwitchRsp;
import com.huawei.nglct.webtrans.nce.epla.asnbean.AsnMWSDNError;
import com.huawei.nglct.wnemgrprocess.TEWNEMgrBussinessProcess;

import java.nio.charset.StandardCharsets;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEConfigMwEnergySavingSwitchTask {
    private static final Logger LOGGER = LoggerFactory.getLogger(TEConfigMwEnergySavingSwitchTask.class);

    /**
     * Handles one switch request end to end; rsp is filled in place rather than returned.
     */
    public static void onReceiveAsnEnergySavingSwitch(AsnMWSDNEnergySavingSwitchReq req, AsnMWSDNEnergySavingSwitchRsp rsp, Task task) {
        try {
            LOGGER.info("TEConfigMwEnergySavingSwitchTask start, req is: {}", JSONUtil.getInstance().toJSON(req));
            int neId = req.neID;
            // A nonzero code means the NE connection could not be set up, so the request ends with
            // isSuccess false and no reason text or error list entries.
            int retCode = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neId);
            if (0 != retCode) {
                LOGGER.error("Login in Ne Failed, neId is :{}", neId);
                rsp.errCode.isSuccess = false;
                return;
            }
            // sub function that switches energy saving on or off
            int sfid = 49791;
            // The sub function bound to this NE is tried first and the generic one with the same
            // id is the fallback; if neither exists the method returns without touching rsp.
            SubFunc subFunc = TECreateObjectFactory.getSubFunc(neId, sfid);
            if (null == subFunc) {
                subFunc = TECreateObjectFactory.getSubFunc(sfid);
                if (null == subFunc) {
                    return;
                }
            }
            Datainterface outputData = null;
            Datainterface inputData = createInputData(req);
            // Created fresh for each request and handed to the business process together with the
            // input.
            Datainterface memeryData = new Datainterface();
            outputData = TEWNEMgrBussinessProcess.performWNEMgrBussinessProcess(neId, subFunc, inputData, memeryData, null, null, 1);
            LOGGER.warn("TEConfigMwEnergySavingSwitchTask outputData is : {}", JSONUtil.getInstance().toJSON(outputData));
            // groupID is passed only so that error entries can name the group.
            fillRspByOutputData(neId, req.groupID, outputData, rsp);
        } catch (Exception e) {
            LOGGER.error("TEConfigMwEnergySavingSwitchTask: outputData exception ", e);
        }
    }

    /**
     * Builds one row with three params, each as a decimal string, e.g. neID 5, groupID 2,
     * enableStatus 1 give "5", "2" and "1"; the group key is spelled "ggroupid", as in the query
     * task.
     */
    private static Datainterface createInputData(AsnMWSDNEnergySavingSwitchReq req) {
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);
        RowParams row = new RowParams();
        row.addParam("neid", String.valueOf(req.neID));
        row.addParam("ggroupid", String.valueOf(req.groupID));
        row.addParam("enableStatus", String.valueOf(req.enableStatus));
        bussiness.addRowParams(row);
        return inputData;
    }

    /**
     * errorCode starts at -1, so a null output falls into the failure branch; a non-numeric error
     * code throws NumberFormatException, which the caller's catch logs.
     */
    private static void fillRspByOutputData(int neId, int groupId, Datainterface outputData, AsnMWSDNEnergySavingSwitchRsp rsp) {
        int errorCode = -1;
        if (outputData != null) {
            errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        }

        if (0 != errorCode) {
            // command error
            rsp.errCode.isSuccess = false;
            // The reason is the error text resolved for this NE and code, encoded as UTF-8 bytes.
            rsp.errCode.reason = TEErrorResourceUtil.getErrorMessage(neId, errorCode).getErrorinfo().getBytes(StandardCharsets.UTF_8);
            if (outputData != null && outputData.getBussinessParams() != null) {
                for (RowParams rowPara : outputData.getBussinessParams().getRowParams()) {
                    // Rows without errors are skipped, and only the first error of a row is
                    // reported, so each row adds at most one entry to the error list.
                    if (rowPara.getRowErrors() != null && rowPara.getRowErrors().length != 0) {
                        ErrorMessage errorMessage = rowPara.getRowErrors()[0].getErrorMessage();
                        AsnMWSDNError error = new AsnMWSDNError();
                        error.neErrorCode = errorMessage.getErrorcode().getBytes(StandardCharsets.UTF_8);
                        error.neErrorInfo = errorMessage.getErrorinfo().getBytes(StandardCharsets.UTF_8);
                        TENE neObj = TENEListMgr.getInstance().getNE(neId);
                        error.neId = neId;
                        error.neName = neObj.getNEName().getBytes(StandardCharsets.UTF_8);
                        // The error object joins the NE name and the group, e.g. name "A" and
                        // group 3 give "A,groupId:3".
                        String neErrorObj = neObj.getNEName() + ",groupId:" + groupId;
                        error.neErrorObj = neErrorObj.getBytes(StandardCharsets.UTF_8);
                        rsp.mwSDNEnergyErrorList.add(error);
                    }

                }
            }
        } else {
            // command success
            rsp.errCode.isSuccess = true;
            // The success branch also fills the reason, using the text resolved for code 0.
            rsp.errCode.reason = TEErrorResourceUtil.getErrorMessage(neId, errorCode).getErrorinfo().getBytes(StandardCharsets.UTF_8);
        }
    }
}
