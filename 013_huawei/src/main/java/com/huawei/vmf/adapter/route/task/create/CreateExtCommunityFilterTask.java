/*
 * Sends one "createExtCommFilter" method call per match condition of a basic extended-community
 * filter request and turns the outcome into a single success or failure result. executeTask first
 * builds the method objects with decodeMethodMo. It then registers each one as a job in its own
 * method context under the RTP feature, sends all jobs in one sendMethod call, and reads the
 * errors the service collected. getStringValues splits a condition's rt text into the string
 * values, up to sixteen, that a method object carries.
 */
package com.huawei.vmf.adapter.route.task.create;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnMatchConditionInfo;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnCreateExtCommunityFilterBasicReq;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnCreateExtCommunityFilterBasicRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.schema.MethodSchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.route.method.CreateExtCommFilterMethodMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CreateExtCommunityFilterTask extends AbstractQTask<QAsnCreateExtCommunityFilterBasicReq, QAsnCreateExtCommunityFilterBasicRsp> {
    private static final OssLog LOGGER = OssLogFactory.getLogger(CreateExtCommunityFilterTask.class);

    @Override
    protected void executeTask(QAsnCreateExtCommunityFilterBasicReq req, QAsnCreateExtCommunityFilterBasicRsp rsp, Task task) {
        // Decoding runs before the try, so only failures in job setup and sending reach the
        // failure response below.
        List<CreateExtCommFilterMethodMO> methodMos = decodeMethodMo(req);
        IMOService moService = new DefaultMOService();
        try {
            for (CreateExtCommFilterMethodMO createExtCommFilterMethodMO : methodMos) {
                // Each method object gets its own context keyed by its device ID, even though all
                // of them carry the same device ID from the request index.
                MethodSchemaTranslatorContext methodContext = new MethodSchemaTranslatorContext(createExtCommFilterMethodMO.getDevID());
                methodContext.addMethod(FeatureName.RTP, createExtCommFilterMethodMO);
                moService.addMethodJob(methodContext);
            }
            // A send exception is logged and reported as a failed result.
            moService.sendMethod();
        } catch (Exception e) {
            LOGGER.error("CreateExtCommunityFilterTask sendMethod failed!", e);
            // The request's filter info is echoed back whether sending fails or succeeds.
            rsp.extCmtyFilerBasicInfo = req.extCmtyFilerBasicInfo;
            rsp.result = new QAsnSingleReturn();
            rsp.result.isSuccess = false;
            rsp.result.reason = AsnUtil.getBytes(e.toString());
            return;
        }
        rsp.extCmtyFilerBasicInfo = req.extCmtyFilerBasicInfo;
        Map<VmfMO, ErrorInfo> errorInfos = moService.getAllErrorInfos();
        // Any recorded error turns the whole result into a failure; only the first error the map's
        // iterator yields is reported, with its code and its message converted to bytes.
        if (errorInfos.size() == 0) {
            rsp.result = new QAsnSingleReturn();
            rsp.result.isSuccess = true;
            rsp.result.retCode = 0;
        } else {
            ErrorInfo errorInfo = errorInfos.values().iterator().next();
            rsp.result = new QAsnSingleReturn();
            rsp.result.isSuccess = false;
            rsp.result.retCode = errorInfo.getErrorCode();
            rsp.result.reason = AsnUtil.getBytes(errorInfo.getErrorMessage());
        }
    }

    private List<CreateExtCommFilterMethodMO> decodeMethodMo(QAsnCreateExtCommunityFilterBasicReq req) {
        // One method object is built per match condition; an empty condition list yields no
        // objects, so no jobs are added before sendMethod.
        List<CreateExtCommFilterMethodMO> methodMos = new ArrayList<CreateExtCommFilterMethodMO>(req.extCmtyFilerBasicInfo.matchConditionList.size());
        for (int i = 0; i < req.extCmtyFilerBasicInfo.matchConditionList.size(); i++) {
            CreateExtCommFilterMethodMO methodMo = new CreateExtCommFilterMethodMO();
            methodMo.setMethodName("createExtCommFilter");
            // Name, device ID, filter type and index come from the shared filter name index and
            // repeat in every object; the VR ID is always 0.
            methodMo.setDevID(req.extCmtyFilerBasicInfo.extCmtyFilterNameIdx.neID);
            methodMo.setVrID(0);
            methodMo.setFilterType(req.extCmtyFilerBasicInfo.extCmtyFilterNameIdx.extCmtyFilterType);
            methodMo.setIndex(AsnUtil.strValue(req.extCmtyFilerBasicInfo.extCmtyFilterNameIdx.extCmtyFilterName));
            QAsnMatchConditionInfo condition = (QAsnMatchConditionInfo) req.extCmtyFilerBasicInfo.matchConditionList.get(i);
            methodMo.setMatchMode(condition.matchMode);
            // the rt values are separated by " rt "
            String[] strValues = this.getStringValues(AsnUtil.strValue(condition.rt));
            // Each guard fills one slot only when that many values exist; values past the
            // sixteenth are dropped.
            if (strValues.length > 0) {
                methodMo.setStringValue1(strValues[0]);
            }
            if (strValues.length > 1) {
                methodMo.setStringValue2(strValues[1]);
            }
            if (strValues.length > 2) {
                methodMo.setStringValue3(strValues[2]);
            }
            if (strValues.length > 3) {
                methodMo.setStringValue4(strValues[3]);
            }
            if (strValues.length > 4) {
                methodMo.setStringValue5(strValues[4]);
            }
            if (strValues.length > 5) {
                methodMo.setStringValue6(strValues[5]);
            }
            if (strValues.length > 6) {
                methodMo.setStringValue7(strValues[6]);
            }
            if (strValues.length > 7) {
                methodMo.setStringValue8(strValues[7]);
            }
            if (strValues.length > 8) {
                methodMo.setStringValue9(strValues[8]);
            }
            if (strValues.length > 9) {
                methodMo.setStringValue10(strValues[9]);
            }
            if (strValues.length > 10) {
                methodMo.setStringValue11(strValues[10]);
            }
            if (strValues.length > 11) {
                methodMo.setStringValue12(strValues[11]);
            }
            if (strValues.length > 12) {
                methodMo.setStringValue13(strValues[12]);
            }
            if (strValues.length > 13) {
                methodMo.setStringValue14(strValues[13]);
            }
            if (strValues.length > 14) {
                methodMo.setStringValue15(strValues[14]);
            }
            if (strValues.length > 15) {
                methodMo.setStringValue16(strValues[15]);
            }

            methodMos.add(methodMo);
        }
        return methodMos;
    }

    private String[] getStringValues(String colonSplitValues) {
        // Null or empty text gives no values, so no string slot is set.
        if (colonSplitValues == null || colonSplitValues.isEmpty()) {
            return new String[0];
        }

        // split treats its argument as a regex and drops trailing empty strings; text without " rt
        // " comes back as a single value.
        return colonSplitValues.split(" rt ");
    }
}
