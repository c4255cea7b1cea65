/*
 * Returns the reverse RSVP-TE LSPs of the requested tunnels. Each tunnel resource key is decoded
 * into device ID, tunnel name and VR ID, and stored ReverseRsvpTeLsp records are queried by those
 * keys and encoded into the response. A failed query or encode records the exception in
 * rsp.oResult and ends the task. The result is set to 0 only after a successful encode.
 */
package com.huawei.vmf.adapter.mpls.task.tnlcommon;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelReverseLspInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnGetTunnelReverseLspReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnGetTunnelReverseLspRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.fservice.mpls.fdn.RsvpTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.ReverseRsvpTeLsp;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnTunnelReverseLspInfoTranslator;

import java.util.ArrayList;
import java.util.Collection;

public class GetTunnelReverseLspTask extends
    AbstractQTask<QAsnGetTunnelReverseLspReq, QAsnGetTunnelReverseLspRsp> {
    
    @Override
    protected void executeTask(QAsnGetTunnelReverseLspReq req, QAsnGetTunnelReverseLspRsp rsp, Task task) {
        // One query condition per requested tunnel key.
        Collection<ReverseRsvpTeLsp> conditions = new ArrayList<ReverseRsvpTeLsp>(req.lstTunnelKey.size());
        
        IFdnParser<RsvpTeTunnel> fdnParser = new RsvpTeTunnelFdnParser();
        for (Object resObj : req.lstTunnelKey) {
            // Entries of the key list must be QAsnUniResID, or this cast throws.
            RsvpTeTunnel mo = fdnParser.getIndexMo((QAsnUniResID)resObj);
            
            ReverseRsvpTeLsp reverseRsvpTeLsp = new ReverseRsvpTeLsp();
            reverseRsvpTeLsp.setDevID(mo.getDevID());
            reverseRsvpTeLsp.setTunnelName(mo.getTunnelName());
            reverseRsvpTeLsp.setVrID(mo.getVrID());
            conditions.add(reverseRsvpTeLsp);
        }
        
        Collection<ReverseRsvpTeLsp> tunnels = null;
        try {
            // Stored records are read by key.
            tunnels = MplsDao.newInstance().queryByKey(ReverseRsvpTeLsp.class, conditions, false);
        } catch (VMFException e) {
            getLogger().error("GetTunnelReverseLspTask query failed!", e);
            // On a failed query no encoding is attempted, and the response list stays empty.
            AsnTranslatorUtil.addRspResultError(rsp.oResult, e);
            return;
        }
        
        QAsnTunnelReverseLspInfoTranslator translator = new QAsnTunnelReverseLspInfoTranslator();
        try {
            Collection<QAsnTunnelReverseLspInfo> asns = translator.encode(tunnels,
                new AsnTranslationContext());
            // All encoded entries are added at once, so a failed encode adds none of them.
            rsp.lstTunnelKey.addAll(asns);
            // Success is set only here, after the encoded entries are in the response.
            rsp.oResult.result = 0;
        } catch (VMFException e) {
            getLogger().error("GetTunnelReverseLspTask encode failed!", e);
            AsnTranslatorUtil.addRspResultError(rsp.oResult, e);
        }
    }
}
