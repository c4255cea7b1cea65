/*
 * Handles a clear-OAM request as a delete. decode parses each requested key into an
 * MplsOamTunnelExt and records all of them as deletes in the transaction context. encode then
 * builds an overall result and one result per key from the context's operation results. The
 * tunnelOamToDelete list carries the parsed objects from decode to encode, so encode relies on
 * decode having run on the same instance.
 */
package com.huawei.vmf.adapter.mpls.task.oam;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelKeyResult;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnClearOAMInfoReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnClearOAMInfoRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsOamTunnelExt;
import com.huawei.vmf.adapter.mpls.fdn.MplsOamTunnelExtFdnParser;

import java.util.ArrayList;
import java.util.Collection;

public class ClearOAMInfoTask extends
        AbstractConfigQTask<QAsnClearOAMInfoReq, QAsnClearOAMInfoRsp> {
    /**
     * Keeps request order, so per-key entries in the response follow the order of keys in the
     * request.
     */
    private final Collection<MplsOamTunnelExt> tunnelOamToDelete = new ArrayList<MplsOamTunnelExt>();

    public ClearOAMInfoTask() {
        super(EOperationType.DELETE);
        addMoCompositeService(MplsOamTunnelExt.class,
                new DefaultCompositeService(MplsOamTunnelExt.class));
    }

    @Override
    protected void decode(QAsnClearOAMInfoReq req, Task task,
                          IAsnTranslationContext asnTranslatorContext) throws VMFException {
        MplsOamTunnelExtFdnParser parser = new MplsOamTunnelExtFdnParser();
        for (Object tunnelKey : req.lstTunnelOAMKey) {
            QAsnUniResID resId = (QAsnUniResID) tunnelKey;
            // A key that fails to parse throws VMFException out of decode, and no deletes are
            // recorded for this request.
            tunnelOamToDelete.add(parser.getIndexMo(resId, asnTranslatorContext));
        }
        Context context = asnTranslatorContext.getTransactionContext();
        // 处理删除
        context.addChangeRecord(MplsOamTunnelExt.class).addDelete(tunnelOamToDelete);
    }

    @Override
    protected void encode(QAsnClearOAMInfoRsp rsp, IAsnTranslationContext asnTranslatorContext) {
        Context context = asnTranslatorContext.getTransactionContext();
        OperResult operResult = context.getOperResult();
        MplsOamTunnelExtFdnParser fdnParser = new MplsOamTunnelExtFdnParser();
        // The overall result is computed over every parsed object, using the operation results
        // from the transaction.
        rsp.oResult = AsnTranslatorUtil.getMosQAsnErrInfoReturn(tunnelOamToDelete, operResult);
        for (MplsOamTunnelExt oamTunnel : tunnelOamToDelete) {
            QAsnTunnelKeyResult qasnTunnelKeyResult = new QAsnTunnelKeyResult();
            rsp.lstTunnelOAMKey.add(qasnTunnelKeyResult);
            // The response key is rebuilt from the parsed object rather than copied from the
            // request.
            qasnTunnelKeyResult.oTunnelKey = fdnParser.getUniResID(oamTunnel);
            qasnTunnelKeyResult.result = AsnTranslatorUtil.getMoQAsnErrInfo(oamTunnel, operResult);
        }
    }

    @Override
    protected Integer getAsnBestEffort(QAsnClearOAMInfoReq req) {
        return req.bestEffort;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnClearOAMInfoReq req) {
        return req.strTaskFlag;
    }
}
