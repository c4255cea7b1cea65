/*
 * Asks the resource service to release the IP addresses of a set of network elements. execute
 * encodes the elements into a release request, sends it, then inspects the error list in the
 * response. Encoding failures are returned in the OperResult, while errors reported by the service
 * are only logged.
 */
package com.huawei.trans.communication.ipdis.task;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_unitedmgr_ipalloc.QAsnReleasePortIpReq;
import com.huawei.vmf.adapter.common.res.ResReqSender;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.devicemgr.model.TEEthGne;
import com.huawei.vmf.common.exception.VMFException;

import java.util.Set;

import org.springframework.util.CollectionUtils;

public class ReleaseNEIPTask extends BaseNEIPResTask {
    /**
     * Null or empty input returns an empty result and sends no request. A nonzero send status
     * throws VMFException carrying that status.
     */
    public OperResult execute(Set<TEEthGne> deleteSet) throws VMFException {
        OperResult operResult = new OperResult();
        if (CollectionUtils.isEmpty(deleteSet)) {
            return operResult;
        }

        QAsnReleasePortIpReq asnReq = encode(deleteSet, operResult);
        QAsnErrInfoReturn asnRsp = new QAsnErrInfoReturn();
        int result = ResReqSender.sendQAsnReleasePortIpReq(asnReq, asnRsp);
        if (0 != result) {
            throw new VMFException(result, "send QAsnReleasePortIpReq error.");
        }
        decode(asnRsp, operResult);

        return operResult;
    }

    private void decode(QAsnErrInfoReturn asnRsp, OperResult operResult) throws VMFException {
        // A zero overall result, or a missing error list, leaves nothing to inspect, so the
        // entries are not read.
        if (0 == asnRsp.result || null == asnRsp.errList) {
            return;
        }
        /* release failed */
        for (Object o : asnRsp.errList) {
            // Each list entry must be a QAsnErrInfo; the cast throws ClassCastException otherwise,
            // and that exception leaves execute.
            QAsnErrInfo asnErrorInfo = (QAsnErrInfo) o;
            // Entries with a zero error code are skipped, so only failed items are logged. Nothing
            // is added to operResult here, so the caller never sees these service-side failures.
            if (0 == asnErrorInfo.errCode) {
                continue;
            }
            LOGGER.error("QAsnReleasePortIpReq error. errCode={},objID={},objName={},strOperDesc={} ",
                    asnErrorInfo.errCode, asnErrorInfo.objID, StringUtil.globalString(asnErrorInfo.objName),
                    StringUtil.globalString(asnErrorInfo.strOperDesc));
        }
    }

    private QAsnReleasePortIpReq encode(Set<TEEthGne> lsrIds, OperResult operResult) throws VMFException {
        QAsnReleasePortIpReq qAsnReleasePortIpReq = new QAsnReleasePortIpReq();
        // Every release request carries the fixed IP type 2.
        qAsnReleasePortIpReq.poIPType = 2;
        IAsnTranslationContext context = new AsnTranslationContext();
        context.setTransactionContext(new Context());
        qAsnReleasePortIpReq.olstPortIp.addAll(encodeNEIPs(lsrIds, context));
        operResult.addMoOperResults(context.getTransactionContext().getOperResult());
        return qAsnReleasePortIpReq;
    }
}
