/*
 * Encodes an LdpRemotePeer into a QAsnLdpRemotePeerInfo diagnose record in one direction only. The
 * device ID, peer name and peer IP are copied, and the peer state is reduced to a two-value status
 * code. getMoClass and getAsnClass name the pair of types this translator binds.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnLdpRemotePeerInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.OnlyEncodeAsnTranslator;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.LdpRemotePeer;

public class QAsnLdpRemotePeerInfoTranslator extends OnlyEncodeAsnTranslator<QAsnLdpRemotePeerInfo, LdpRemotePeer>{
    /**
     * Status codes written to iStatus by encode.
     */
    private static class PeerState {
        public static final int ACTIVE = 1;//up
        public static final int DOWN = 2;//down
    }

    @Override
    public void encode(LdpRemotePeer mo, QAsnLdpRemotePeerInfo asn,
            IAsnTranslationContext context) throws VMFException {
        asn.neID = AsnUtil.intValue(mo.getDevID());
        asn.strRemotePeerName = AsnUtil.getBytes(mo.getRemotePeerName());
        asn.strRemotePeerIP = AsnUtil.getBytes(mo.getRemoteIp());
        // Equality is tested on the enum constant, so a null peer state, like any non-ACTIVE
        // state, falls through to DOWN (2).
        if(LdpRemotePeer.PEER_STATE_ENUM.ACTIVE.equals(mo.getPeerState())) {
            asn.iStatus = PeerState.ACTIVE;
        } else {
            asn.iStatus = PeerState.DOWN;
        }
    }

    public Class<LdpRemotePeer> getMoClass() {
        return LdpRemotePeer.class;
    }

    public Class<QAsnLdpRemotePeerInfo> getAsnClass() {
        return QAsnLdpRemotePeerInfo.class;
    }

}
