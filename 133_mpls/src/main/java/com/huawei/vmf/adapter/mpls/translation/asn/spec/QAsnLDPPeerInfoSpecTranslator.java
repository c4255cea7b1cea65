/*
 * Handles the LDP peer info spec translation for LdpRemotePeer objects. Its one working method,
 * setAddOrDeleted, checks the low bit of an operation bitmask. When that bit is set, a peer
 * already stored (found through a key query in MplsDao) gets an operation result recorded, and any
 * other peer is registered as a create in the transaction's change record. The auth mode, auth
 * password and send-tag hooks are empty in both directions, so those fields are neither read from
 * nor written to the ASN object here.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnLDPPeerInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.LdpRemotePeer;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnLDPPeerInfoTranslator;

import java.util.Arrays;

import org.springframework.util.CollectionUtils;

public class QAsnLDPPeerInfoSpecTranslator extends AbstractAsnSpecTranslator<QAsnLDPPeerInfoTranslator>{

    public void setAddOrDeleted(Integer poOperBit, LdpRemotePeer mo,
            IAsnTranslationContext context) throws VMFException {
        // Acts only when the bitmask is non-null and bit 0 is set: a value of 3 gives 3 & 1 = 1
        // and proceeds, while 2 gives 0 and nothing is recorded.
        if(poOperBit != null && ((poOperBit.intValue() & 1) != 0)) {
            if(this.isExsist(mo)) {
                // A peer with the same key already exists, so a fixed result code is attached to
                // it rather than adding a second create.
                context.getTransactionContext().addMoOperResult(mo, 547394488);
            } else {
                IMOChangeRecord<LdpRemotePeer> peerRecord = context.getTransactionContext().addChangeRecord(LdpRemotePeer.class);
                peerRecord.addCreate(mo);
                // In the same change record the create is added first and the modify for this MO
                // is cancelled afterwards.
                peerRecord.cancelModify(mo);
            }
        }
    }
    
    private boolean isExsist(LdpRemotePeer mo) throws VMFException {
        // Queries by the peer's key using a one-element list; any non-empty result counts as
        // existing.
        return !CollectionUtils.isEmpty(MplsDao.newInstance().queryByKey(LdpRemotePeer.class, Arrays.asList(new LdpRemotePeer[]{mo}), false));
    }

    public void decodePoAuthMode(QAsnLDPPeerInfo asn, LdpRemotePeer mo,
            IAsnTranslationContext context) throws VMFException {
       //nothing to do
    }

    public void encodePoAuthMode(LdpRemotePeer mo, QAsnLDPPeerInfo asn,
            IAsnTranslationContext context) throws VMFException {
        //nothing to do
    }

    public void decodePoAuthPassword(QAsnLDPPeerInfo asn, LdpRemotePeer mo,
            IAsnTranslationContext context) throws VMFException {
        //nothing to do
    }

    public void encodePoAuthPassword(LdpRemotePeer mo, QAsnLDPPeerInfo asn,
            IAsnTranslationContext context) throws VMFException {
        //nothing to do
    }

    public void decodeIsSendTagToPeer(QAsnLDPPeerInfo asn, LdpRemotePeer mo,
            IAsnTranslationContext context) throws VMFException {
        //nothing to do
    }

    public void encodeIsSendTagToPeer(LdpRemotePeer mo, QAsnLDPPeerInfo asn,
            IAsnTranslationContext context) throws VMFException {
        //nothing to do
    }
}
