/*
 * Asks the resource service to occupy the IP addresses of a set of network elements, and collects
 * a result per element. execute encodes the elements into a request, sends it, then decodes the
 * response. Encoding failures and the per-address error codes returned by the service both end up
 * in the same OperResult. Encoding and decoding each use a fresh translation context, and each
 * context's results are added to the OperResult at the end of its phase.
 */
package com.huawei.trans.communication.ipdis.task;

import com.huawei.network.qasn.m_q_unitedmgr_ipalloc.QAsnOccupyIPReq;
import com.huawei.network.qasn.m_q_unitedmgr_ipalloc.QAsnOccupyIPRsp;
import com.huawei.network.qasn.m_q_unitedmgr_ipalloc.QAsnPortIpInfo;
import com.huawei.vmf.adapter.common.res.ResReqSender;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.devicemgr.model.TEEthGne;
import com.huawei.vmf.common.exception.VMFException;

import java.util.Collection;
import java.util.Set;

import org.springframework.util.CollectionUtils;

public class OccupyNEIPTask extends BaseNEIPResTask {

    /**
     * Null or empty input returns an empty OperResult without sending anything. A nonzero send
     * status throws VMFException with that status. In that case the encoding results already
     * gathered in operResult are not returned to the caller.
     */
    public OperResult execute(Set<TEEthGne> teethGnees) throws VMFException {
        OperResult operResult = new OperResult();

        if (CollectionUtils.isEmpty(teethGnees)) {
            return operResult;
        }

        // If every element fails to encode, the request is still sent, with an empty list.
        QAsnOccupyIPReq qAsnOccupyIPReq = encode(teethGnees, operResult);

        // The sender fills this response object; it is only read after a zero send status.
        QAsnOccupyIPRsp qAsnOccupyIPRsp = new QAsnOccupyIPRsp();

        int result = ResReqSender.sendQAsnOccupyIPReq(qAsnOccupyIPReq, qAsnOccupyIPRsp);
        if (0 != result) {
            throw new VMFException(result, "send QAsnOccupyIPReq error.");
        }

        decode(qAsnOccupyIPRsp, operResult);

        return operResult;
    }

    private void decode(QAsnOccupyIPRsp qAsnOccupyIPRsp, OperResult operResult) throws VMFException {
        AsnTranslationContext context = new AsnTranslationContext();
        context.setTransactionContext(new Context());
        fillContext(qAsnOccupyIPRsp.olstOccuIPSta, context);
        operResult.addMoOperResults(context.getTransactionContext().getOperResult());
    }

    /**
     * Builds, from each returned record, a model that holds only the device IP, and records the
     * record's allocErrCode against it. Null records are skipped. A record that throws is logged
     * and gets no result.
     */
    private void fillContext(Collection<QAsnPortIpInfo> asns, AsnTranslationContext context) {

        if (CollectionUtils.isEmpty(asns)) {
            return;
        }
        for (QAsnPortIpInfo asnPortIpInfo : asns) {
            if (null == asnPortIpInfo) {
                continue;
            }
            try {
                TEEthGne teEthGne = new TEEthGne();
                // Only the address is restored; the device ID carried in portIndex is not copied
                // back into the model.
                teEthGne.setDevIP(longAsIp(asnPortIpInfo.portIp));

                context.getTransactionContext().addMoOperResult(teEthGne, asnPortIpInfo.allocErrCode);
            } catch (Exception ex) {
                LOGGER.error(
                        "decode QAsnPortIpInfo error. asnPortIpInfo=" + AsnUtil.toString(asnPortIpInfo, 10 * 1024 * 1000),
                        ex);
            }
        }
    }

    /**
     * The encoded records go into olstOccuIP. Encoding errors collect in a fresh context and are
     * copied into operResult before the request is sent.
     */
    private QAsnOccupyIPReq encode(Set<TEEthGne> teethGnes, OperResult operResult) throws VMFException {
        QAsnOccupyIPReq qAsnOccupyIPReq = new QAsnOccupyIPReq();
        IAsnTranslationContext context = new AsnTranslationContext();
        context.setTransactionContext(new Context());
        qAsnOccupyIPReq.olstOccuIP.addAll(encodeNEIPs(teethGnes, context));
        operResult.addMoOperResults(context.getTransactionContext().getOperResult());

        return qAsnOccupyIPReq;
    }
}
