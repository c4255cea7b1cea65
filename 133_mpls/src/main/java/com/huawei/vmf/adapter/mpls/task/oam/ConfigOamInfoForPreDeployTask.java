/*
 * Decodes the tunnel OAM info handed to the constructor during a pre-deploy operation, then builds
 * the response from the transaction's change record for MplsOamTunnel. The translator decodes in
 * decode; encode then derives an error code from every changed tunnel and the operation result,
 * adds a single tunnel-key result entry, and sets the overall failure code. decode must run before
 * encode, because the decodeFailed flag it sets is only read in encode. The response is filled
 * entirely in encode, so setEncodeAsns adds nothing to it.
 */
package com.huawei.vmf.adapter.mpls.task.oam;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelKeyResult;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelOAMInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnConfigOAMInfoReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnConfigOAMInfoRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractSingleMoConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.fdn.MplsOamTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsOamTunnel;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnTunnelOAMInfoTranslator;

import java.util.Collection;
import java.util.Set;

public class ConfigOamInfoForPreDeployTask extends
        AbstractSingleMoConfigQTask<QAsnConfigOAMInfoReq, QAsnConfigOAMInfoRsp, QAsnTunnelOAMInfo, QAsnTunnelOAMInfo, MplsOamTunnel> {
    private QAsnTunnelOAMInfo qasnTunnelOAMInfo;

    /**
     * Set when decode of the OAM info fails, so that encode reports the failure.
     */
    private boolean decodeFailed;

    protected ConfigOamInfoForPreDeployTask(QAsnTunnelOAMInfo qasnTunnelOAMInfo) {
        // The same translator type is passed twice, once for each of the two translator parameters
        // of the base task, and the operation type is fixed to PREDEPLOY.
        super(MplsOamTunnel.class, EOperationType.PREDEPLOY,new QAsnTunnelOAMInfoTranslator(),new QAsnTunnelOAMInfoTranslator());
        this.qasnTunnelOAMInfo = qasnTunnelOAMInfo; 
    }
    
    @Override
    protected void decode(QAsnConfigOAMInfoReq req, Task task,
            IAsnTranslationContext context) {
        // Decodes the OAM info held by the task, not the request; a decode failure is logged and
        // recorded, so encode still runs but reports the configuration failure code.
        QAsnTunnelOAMInfo decodeAsn = qasnTunnelOAMInfo;
        try {
            // The decoded object stays local to this method; encode reads tunnels back from the
            // transaction's change record, not from this object.
            MplsOamTunnel mo = new MplsOamTunnel();
            QAsnTunnelOAMInfoTranslator translator = new QAsnTunnelOAMInfoTranslator();
            translator.decode(decodeAsn, mo, context);
        } catch (VMFException e) {
            getLogger().error("decode req error. decodeAsns=" + decodeAsn, e);
            decodeFailed = true;
        }

    }

    @Override
    protected void encode(QAsnConfigOAMInfoRsp rsp,
            IAsnTranslationContext asnTranslatorContext) {
        // Starts from success (0) and is overwritten with the failure code only when the error
        // code computed below is positive or the decode failed.
        rsp.oResult.result = 0;
        QAsnTunnelKeyResult Result = new QAsnTunnelKeyResult();
        Context context = asnTranslatorContext.getTransactionContext();
        IMOChangeRecord<MplsOamTunnel> tunnelChangeRecord = context.getChangeRecord(getMoClazz());
        OperResult operResult = context.getOperResult();
        Set<MplsOamTunnel> tunnels = tunnelChangeRecord.getAllChanges();
        // The error code covers all changed tunnels together, judged against the transaction's
        // operation result.
        Result.result.errCode = AsnTranslatorUtil.getMosQAsnErrInfoReturn(tunnels, operResult).result;
        IFdnParser<MplsOamTunnel> fdnParser = new MplsOamTunnelFdnParser();
        // Each pass overwrites oTunnelKey, so with several changed tunnels the key of the last one
        // iterated is kept; with no changes it keeps its initial value.
        for(MplsOamTunnel tunnel : tunnels)
        {
            Result.oTunnelKey = fdnParser.getUniResID(tunnel);
        }
        // One result entry is added on success and on failure alike.
        rsp.lstOAMKeySuccess.add(Result);
        if(Result.result.errCode > 0 || decodeFailed)
        {
            rsp.oResult.result = 1107499878;
        }
        

    }

    @Override
    protected void setEncodeAsns(Collection<QAsnTunnelOAMInfo> encodeAsns,
            QAsnConfigOAMInfoRsp rsp, IAsnTranslationContext context) {

    }

    @Override
    protected Collection<QAsnTunnelOAMInfo> getDecodeAsns(
            QAsnConfigOAMInfoReq req) {
        return null;
    }

    @Override
    protected Integer getAsnBestEffort(QAsnConfigOAMInfoReq req) {

        // Best-effort comes from the request here, while the PW OAM tasks fix it to 1.
        return req.bestEffort;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnConfigOAMInfoReq req) {
        return req.strTaskFlag;
    }


}
