/*
 * Turns a request to withdraw reverse LSPs into transaction change records, then reports the
 * outcome for each tunnel. decode resolves each tunnel key in the request to the tunnel's device,
 * VR and name. It builds one reverse-LSP object per key and registers it both as a device delete
 * and as a database modify of its deploy status. After the transaction, encode reads the change
 * record back and maps each changed LSP to a tunnel FDN. The fdnParser field links the two
 * directions, turning keys into tunnel objects and back.
 */
package com.huawei.vmf.adapter.mpls.task.tnlcommon;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnUndoTunnelReverseLspReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnUndoTunnelReverseLspRsp;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.fdn.RsvpTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.ReverseRsvpTeLsp;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 功  能描述： 反向隧道取消下发任务类
 */
public class UndoTunnelReverseLspTask extends AbstractConfigQTask<QAsnUndoTunnelReverseLspReq, QAsnUndoTunnelReverseLspRsp> {

    /**
     * Shared by decode and encode: getIndexMo turns a request key into a tunnel, and getFdn turns
     * a tunnel built from the same device ID, VR ID and name back into a key for the response.
     */
    private IFdnParser<RsvpTeTunnel> fdnParser;

    public UndoTunnelReverseLspTask() {
        super(EOperationType.UNDEPLOY);
        fdnParser = new RsvpTeTunnelFdnParser();
        // Registers the composite service for ReverseRsvpTeLsp, the only object type decode puts
        // into change records.
        addMoCompositeService(ReverseRsvpTeLsp.class, new DefaultCompositeService(ReverseRsvpTeLsp.class));

    }

    protected void decode(QAsnUndoTunnelReverseLspReq req,
                          Task task,IAsnTranslationContext context) {
        // 初步翻译ASN
        List<ReverseRsvpTeLsp> mos = new ArrayList<>(req.lstTnlRevLsp.size());
        for (Object tunnelKey : req.lstTnlRevLsp) {
        	ReverseRsvpTeLsp mo = new ReverseRsvpTeLsp();
            // Each element is cast to QAsnUniResID. Only the device ID, VR ID and tunnel name of
            // the resolved tunnel are copied, so each reverse LSP is identified by these three
            // fields.
            RsvpTeTunnel tunnel = fdnParser.getIndexMo((QAsnUniResID) tunnelKey);
            mo.setDevID(tunnel.getDevID());
            mo.setVrID(tunnel.getVrID());
            mo.setTunnelName(tunnel.getTunnelName());
            mos.add(mo);
        }
        
        Context ctx = context.getTransactionContext();
        IMOChangeRecord<ReverseRsvpTeLsp> devMoChangeRecord = ctx
                .addChangeRecord(ReverseRsvpTeLsp.class);
        IMOChangeRecord<ReverseRsvpTeLsp> dbMoChangeRecord = ctx
                .addDBChangeRecord(ReverseRsvpTeLsp.class);
        // The same object goes into both records: a delete for the device and, once deployStatus
        // is set to 0, a modify limited to the deployStatus property for the database.
        for (ReverseRsvpTeLsp mo : mos) {
            devMoChangeRecord.addDelete(mo);

            mo.setDeployStatus(0);
            dbMoChangeRecord.addModify(mo, new PropertyChangeItem("deployStatus"));
        }
    }

    /**
     * rsp.oResult combines the operation result with every change in the ReverseRsvpTeLsp change
     * record. Each changed LSP is turned back into a tunnel FDN by copying into a fresh tunnel the
     * same three fields that decode copied.
     */
    protected void encode(QAsnUndoTunnelReverseLspRsp rsp,IAsnTranslationContext asnTranslatorContext) {
        Context context = asnTranslatorContext.getTransactionContext();
        OperResult operResult = context.getOperResult();
        IMOChangeRecord<ReverseRsvpTeLsp> rsvpTeLspChangeRecord = context.getChangeRecord(ReverseRsvpTeLsp.class);
        Set<ReverseRsvpTeLsp> rsvpTeLsp = rsvpTeLspChangeRecord.getAllChanges();
        rsp.oResult = AsnTranslatorUtil.getMosQAsnErrInfoReturn(rsvpTeLsp, operResult);
        for (ReverseRsvpTeLsp singleRsvpLsp : rsvpTeLsp) {
            RsvpTeTunnel moTunnel = new RsvpTeTunnel();
            moTunnel.setDevID(singleRsvpLsp.getDevID());
            moTunnel.setVrID(singleRsvpLsp.getVrID());
            moTunnel.setTunnelName(singleRsvpLsp.getTunnelName());
            rsp.lstTunnelKeyRet.add(fdnParser.getFdn(moTunnel));
        }
    }

	@Override
	protected Integer getAsnBestEffort(QAsnUndoTunnelReverseLspReq req) {
		return req.bestEffort;
	}

	@Override
	protected byte[] getAsnTaskFlag(QAsnUndoTunnelReverseLspReq req) {
		return req.strTaskFlag;
	}
}
