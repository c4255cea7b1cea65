/*
 * Queries the logical and physical power of one NE. It connects to the NE, resolves the query
 * sub-function, sends a single row holding only the NE id through the WNE business process, and
 * copies the returned power values or row errors into the response. The flow matches the energy
 * configuration task, except that the request carries no group data and no command mappings are
 * changed. Any exception, including a non-numeric error code or power value, is logged and leaves
 * the response partly filled.
 */
package com.huawei.nglct.nemgr.rtn.mwsdn.mwenergy;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.jsonbase.JSONUtil;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.webtrans.nce.energy.asnbean.AsnMWSDNEnergyNePowerReq;
import com.huawei.nglct.webtrans.nce.energy.asnbean.AsnMWSDNEnergyNePowerRsp;
import com.huawei.nglct.webtrans.nce.epla.asnbean.AsnMWSDNError;
import com.huawei.nglct.wnemgrprocess.TEWNEMgrBussinessProcess;

import java.nio.charset.StandardCharsets;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 功能:查询网元功率信息
 */
public class TEConfigMwEnergyNePowerTask {
    
    private static final Logger LOGGER = LoggerFactory.getLogger(TEConfigMwEnergyNePowerTask.class);
    
    /**
     * 功能: 查询网元功率
     * @param req 请求信息
     * @param rsp 响应信息
     * @param task  离散节电下发task
     */
    public static void onReceiveAsnEnergyNePower(AsnMWSDNEnergyNePowerReq req, AsnMWSDNEnergyNePowerRsp rsp, Task task) {

        try {
            LOGGER.info("TEConfigMwEnergyNePowerTask start, req is: {}", JSONUtil.getInstance().toJSON(req));
            int neId = req.neID;
    
            // A failed connection marks the response unsuccessful and returns before neID is set,
            // because that field is only set in fillRspByOutputData.
            int  retCode = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neId);
            if (0 != retCode) {
                LOGGER.error("Login in Ne Failed, neId is :{}", neId);
                rsp.errCode.isSuccess = false;
                return;
            }
            
            int sfid = 49792;
            // As in the configuration task, the NE-specific sub-function is preferred over the
            // generic one. If neither exists, rsp is left untouched.
            SubFunc subFunc = TECreateObjectFactory.getSubFunc(neId, sfid);
            if (null == subFunc) {
                subFunc = TECreateObjectFactory.getSubFunc(sfid);
                if (null == subFunc) {
                    return;
                }
            }
    
            Datainterface outputData = null;
            
            Datainterface inputData =  createInputData(req);
    
            Datainterface memeryData = new Datainterface();
            outputData = TEWNEMgrBussinessProcess.performWNEMgrBussinessProcess(neId, subFunc, inputData, memeryData,
                null, null, 1);
            
            LOGGER.warn("TEConfigMwEnergyNePowerTask outputData is : {}", JSONUtil.getInstance().toJSON(outputData));
    
            // 根据outputData填充响应
            fillRspByOutputData(neId, outputData, rsp);
        } catch (Exception e) {
            LOGGER.error("TEConfigMwEnergyNePowerTask: outputData exception ", e);
        }
    }
    
    /**
     * The query needs no parameter beyond the NE id, so the input is one row with a single "neid"
     * entry.
     */
    private static Datainterface createInputData(AsnMWSDNEnergyNePowerReq req) {
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();        
    
        inputData.setBussinessParams(bussiness);
    
        RowParams row = new RowParams();
        row.addParam("neid", String.valueOf(req.neID));
        bussiness.addRowParams(row);
    
        return inputData;
    }
    
    /**
     * 根据outputData填充响应
     * 
     * @param neId
     *            网元 ID
     * @param outputData
     *            回参
     * @param rsp
     *            填充的响应
     */
    private static void fillRspByOutputData(int neId,  Datainterface outputData, AsnMWSDNEnergyNePowerRsp rsp) {
        int errorCode = -1;
        if (outputData != null) {
            errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        }
        // Set ahead of the branch so that both success and failure responses carry the NE id.
        rsp.neID = neId;
        
        if (0 == errorCode) {
            rsp.errCode.isSuccess = true;
            rsp.errCode.reason = TEErrorResourceUtil.getErrorMessage(neId, errorCode).getErrorinfo()
                .getBytes(StandardCharsets.UTF_8);
            
            // 遍历输出数据
            for (RowParams rows : outputData.getBussinessParams().getRowParams()) {
                // The loop stops at the first row that has no params. Otherwise each row
                // overwrites logPower and phyPower, so the last row read wins.
                if (rows.getParam().length == 0) {
                    break;
                }
                rsp.logPower = intEmptyParam(rows.getParam("logPower"));
                rsp.phyPower = intEmptyParam(rows.getParam("phyPower"));
            }
        } else {
            rsp.errCode.isSuccess = false;
            rsp.errCode.reason = TEErrorResourceUtil.getErrorMessage(neId, errorCode).getErrorinfo()
                .getBytes(StandardCharsets.UTF_8);
            // Each row with row errors adds one entry built from its first error. Unlike the
            // configuration task, neErrorObj holds only the NE name.
            if (outputData != null && outputData.getBussinessParams() != null) {
                for (RowParams rowPara : outputData.getBussinessParams().getRowParams()) {
                    if (rowPara.getRowErrors() != null && rowPara.getRowErrors().length != 0) {
                        ErrorMessage errorMessage = rowPara.getRowErrors()[0].getErrorMessage();
                        AsnMWSDNError error = new AsnMWSDNError();
                        error.neErrorCode = errorMessage.getErrorcode().getBytes(StandardCharsets.UTF_8);
                        error.neErrorInfo = errorMessage.getErrorinfo().getBytes(StandardCharsets.UTF_8);
                        TENE neObj = TENEListMgr.getInstance().getNE(neId);
                        error.neId = neId;
                        error.neName = neObj.getNEName().getBytes(StandardCharsets.UTF_8);
                        String neErrorObj = neObj.getNEName();
                        error.neErrorObj = neErrorObj.getBytes(StandardCharsets.UTF_8);
                        rsp.mwSDNEnergyErrorList.add(error);
                        
                    }
                }
            }
        }
    }
    
    /**
     * Returns -1 when the named param is absent and otherwise parses its value. A non-numeric
     * value throws NumberFormatException, which reaches the catch in onReceiveAsnEnergyNePower.
     */
    private static int intEmptyParam(Param param) {
        if (param == null) {
            return -1;
        }
        return Integer.valueOf(param.getValue());
    }
    
}
