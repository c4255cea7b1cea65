/*
 * Sends a "switchAll" MPLS OAM method to each network element in the request and reports the
 * outcome for each element plus an overall result. executeTask queues one method job per device on
 * a single DefaultMOService, sends them all at once, and passes the service's collected error
 * infos to buildRsp. buildRsp writes one result for each error entry, then marks every device
 * still in devIDList as successful. The requested standard is only echoed back in the response.
 */
package com.huawei.trans.devadp.task.oam;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.trans.asn.config.oam.tpoam.AsnPtnMplsTPOamNeResult;
import com.huawei.trans.asn.config.oam.tpoam.AsnSwitchPtnMplsTPOamGlobalReq;
import com.huawei.trans.asn.config.oam.tpoam.AsnSwitchPtnMplsTPOamGlobalRsp;
import com.huawei.trans.common.util.TECommonUtils;
import com.huawei.trans.devadp.util.TEUtility;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.schema.MethodSchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.method.MplsOamTunnelMethodMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.math.BigInteger;
import java.util.List;
import java.util.Map;

/***
 * 
 * the task for switch mpls tp oam status
 * 
 */
public class SwitchMplsTPOamStatusTask extends AbstractQTask<AsnSwitchPtnMplsTPOamGlobalReq, AsnSwitchPtnMplsTPOamGlobalRsp> {
    
    private List<Integer> devIDList;
    
    /**
     * Taken from the request and copied unchanged into rsp.standard; it is not passed to the
     * method objects.
     */
    private int oamStandard = 0;
    
    @Override
    protected void executeTask(AsnSwitchPtnMplsTPOamGlobalReq request, AsnSwitchPtnMplsTPOamGlobalRsp response, Task task) {
        devIDList = TEUtility.convertNEIDList(request.objList);
        oamStandard = request.standard.intValue();
        MplsOamTunnelMethodMO methodMo = null;
        // Each device's job is added to this one service, so a single sendMethod call sends the
        // method to every device.
        IMOService moService = new DefaultMOService();
        for (int devID : devIDList) {
            methodMo = new MplsOamTunnelMethodMO();
            methodMo.setDevID(devID);
            methodMo.setMethodName("switchAll"); // 表里oamStandard这个字段未设置
            MethodSchemaTranslatorContext methodContext = new MethodSchemaTranslatorContext(
                    methodMo.getDevID());
            methodContext.addMethod(FeatureName.MPLSOAM, methodMo);
            moService.addMethodJob(methodContext);
        }
        try {
            // If sending throws, the error is logged and the response is still built from whatever
            // error infos the service holds.
            moService.sendMethod();
        } catch (VMFException e) {
            this.getLogger().error("sendMethod of switchAll failed!", e);
        }
        buildRsp(moService.getAllErrorInfos(), response);
    }
    
    private void buildRsp(Map<VmfMO, ErrorInfo> errMap, AsnSwitchPtnMplsTPOamGlobalRsp rsp) {
        AsnPtnMplsTPOamNeResult asnResult = null;
        int errCode = 0;
        byte[] errMsg = null;
        boolean hasFail = false;
        boolean hasSuccess = false;
        // A null or empty map leaves both flags false, so the overall code below stays 0.
        if (null != errMap && !errMap.isEmpty()) {
            for (Map.Entry<VmfMO, ErrorInfo> entry : errMap.entrySet()) {
                errCode = entry.getValue().getErrorCode();
                if (0 != errCode) {
                    hasFail = true;
                } else {
                    hasSuccess = true;
                }
                // An empty error message is handled the same as a missing one, and the result
                // carries no message bytes.
                if (null != entry.getValue().getErrorMessage()
                        && !entry.getValue().getErrorMessage().isEmpty()) {
                    errMsg = entry.getValue().getErrorMessage().getBytes();
                } else {
                    errMsg = null;
                }
                devIDList.remove(entry.getKey().getDevID());
                asnResult = new AsnPtnMplsTPOamNeResult();
                asnResult.neID = BigInteger.valueOf(entry.getKey().getDevID());
                asnResult.errCode = TECommonUtils.buildAsnSingleReturn(0 == errCode, errCode,
                        errMsg);
                rsp.neResultList.add(asnResult);
            }
        }
        // Example: with three devices, one failing entry and no entries for the other two, this
        // loop sets hasSuccess, so the overall code becomes 0.
        for (int neID : devIDList) { // 未返回错误信息的网元默认其执行成功
            hasSuccess = true;
            asnResult = new AsnPtnMplsTPOamNeResult();
            asnResult.neID = BigInteger.valueOf(neID);
            asnResult.errCode = TECommonUtils.buildAsnSingleReturn(true, 0, null);
            rsp.neResultList.add(asnResult);
        }
        // The overall response fails only when at least one device failed and none succeeded; any
        // mix of outcomes is reported as overall success.
        if (hasFail && !hasSuccess) { // 所有网元均未成功
            errCode = 1107499878;
        } else {
            errCode = 0;
        }
        rsp.standard = BigInteger.valueOf(oamStandard);
        rsp.errCode = TECommonUtils.buildAsnSingleReturn(0 == errCode, errCode, null);
    }
    
}
