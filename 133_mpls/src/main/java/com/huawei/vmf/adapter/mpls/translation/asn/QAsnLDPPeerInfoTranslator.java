/*
 * Converts an LDP remote-peer record between its ASN form, QAsnLDPPeerInfo, and the LdpRemotePeer
 * model, in both directions. Decoding needs an LdpInstance already stored in the translation
 * context under its class name. It copies identity fields from that instance, publishes the peer
 * in the context, and lets the requested operation decide two things: whether the other attributes
 * are read, and which change records go into the transaction (create, modify or delete of the
 * peer, plus a modify of the instance's ldpRemotePeers list). Encoding writes the model's fields
 * back into the ASN object, and the spec translator then adds the tag, the authentication fields
 * and the operation result.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnLDPPeerInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.LdpInstance;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.LdpRemotePeer;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnLDPPeerInfoSpecTranslator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * <p>
 * ldp远端peer translator
 * </p>
 *
 */
public class QAsnLDPPeerInfoTranslator extends AbstractAsnTranslator<QAsnLDPPeerInfo, LdpRemotePeer> {

    /**
     * ldpRemotePeer解码入参掩码
     */
    public static final Object[][] z_ldpRemotePeerMasks = new Object[][]{};

    /**
     * qasnLDPPeerInfo解码入参掩码
     */
    public static final Object[][] z_qasnLDPPeerInfoMasks = new Object[][]{};

    /**
     * spec转换对象
     */
    private QAsnLDPPeerInfoSpecTranslator qasnLDPPeerInfoSpecTranslator = new QAsnLDPPeerInfoSpecTranslator();

    /**
     * Values of the ASN operationMode field that decodeLdpRemotePeer checks: 1 asks to add the
     * remote peer and 2 asks to delete it; any other value, or null, falls through to the
     * operation-bit change handling.
     */
    private static class LDP_PEER_OPERATIONMODE {
        /**
         * LDP域间对等体增加
         */
        public static final int LDP_REMOTE_PEER_ADD = 1;

        /**
         * LDP域间对等体删除
         */
        public static final int LDP_REMOTE_PEER_DEL = 2;
    }

    /**
     * Base decoding runs first so the identity fields and the peer's context entry are in place;
     * when the inherited isDelete reports a delete for poOperBit, the send-tag and authentication
     * attributes are not decoded, otherwise the spec translator fills them and records the add or
     * delete from the same operation bits.
     */
    @Override
    public void decode(QAsnLDPPeerInfo qasnLDPPeerInfo, LdpRemotePeer ldpRemotePeer, IAsnTranslationContext ctx)
        throws VMFException {
        // A null on either side makes decode a no-op that adds no change record.
        if (qasnLDPPeerInfo == null || ldpRemotePeer == null) {
            return;
        }
        decodeLdpRemotePeer(qasnLDPPeerInfo, ldpRemotePeer, ctx);
        Integer addOrDel = 0;
        if (true == this.isDelete(addOrDel, qasnLDPPeerInfo.poOperBit, ctx)) {
            return;
        }
        qasnLDPPeerInfoSpecTranslator.decodeIsSendTagToPeer(qasnLDPPeerInfo, ldpRemotePeer, ctx);
        qasnLDPPeerInfoSpecTranslator.decodePoAuthMode(qasnLDPPeerInfo, ldpRemotePeer, ctx);
        qasnLDPPeerInfoSpecTranslator.decodePoAuthPassword(qasnLDPPeerInfo, ldpRemotePeer, ctx);
        qasnLDPPeerInfoSpecTranslator.setAddOrDeleted(qasnLDPPeerInfo.poOperBit, ldpRemotePeer, ctx);
    }

    public void decodeLdpRemotePeer(QAsnLDPPeerInfo qasnLDPPeerInfo, LdpRemotePeer ldpRemotePeer,
        IAsnTranslationContext ctx) throws VMFException {
        // The LdpInstance must already be in the context; the peer inherits devID, vrID and
        // vrfName from it, and these with remotePeerName form the lookup key used by
        // getLdpRemotePeerFromDB.
        LdpInstance ldpInstance = (LdpInstance) ctx.getProperty(LdpInstance.class.getName());
        ldpRemotePeer.setDevID(ldpInstance.getDevID());
        ldpRemotePeer.setVrID(ldpInstance.getVrID());
        ldpRemotePeer.setVrfName(ldpInstance.getVrfName());

        ldpRemotePeer.setRemotePeerName(strValue(qasnLDPPeerInfo.strRemotePeerName));
        // Stored under the LdpRemotePeer class name so later steps of the same translation, such
        // as the spec translator, can reach the peer being decoded.
        ctx.addProperty(LdpRemotePeer.class.getName(), ldpRemotePeer);

        Integer addOrDel = 0;
        Integer autoAddOrDel = 0;
        // When the inherited setAddOrDeleted classifies the operation as DELETE, only the key
        // fields set above are kept, and no timers, interface or operationMode change records are
        // produced.
        EOperationType operType = setAddOrDeleted(ldpRemotePeer, addOrDel, autoAddOrDel, qasnLDPPeerInfo.poOperBit,
                ctx);
        if (operType.equals(EOperationType.DELETE)) {
            return;
        }

        // Each attribute goes through the inherited value helpers, with its model attribute name
        // and the empty z_ldpRemotePeerMasks table.
        ldpRemotePeer.setRemoteIp(
            strValue(qasnLDPPeerInfo.strRemotePeerIP, "remoteIp", z_ldpRemotePeerMasks, ldpRemotePeer, ctx));
        ldpRemotePeer.setHelloHoldTime(
            integerValue(qasnLDPPeerInfo.iHelloKeepTime, "helloHoldTime", z_ldpRemotePeerMasks, ldpRemotePeer, ctx));
        ldpRemotePeer.setHelloSendTime(
            integerValue(qasnLDPPeerInfo.iHelloSendTime, "helloSendTime", z_ldpRemotePeerMasks, ldpRemotePeer, ctx));
        ldpRemotePeer.setKeepaliveHoldTime(
            integerValue(qasnLDPPeerInfo.iKeepTime, "keepaliveHoldTime", z_ldpRemotePeerMasks, ldpRemotePeer, ctx));
        ldpRemotePeer.setKeepaliveSendTime(
            integerValue(qasnLDPPeerInfo.iKeepSendTime, "keepaliveSendTime", z_ldpRemotePeerMasks, ldpRemotePeer, ctx));

        // The local LSR ID arrives as an interface FDN, which is resolved to an Interface; only
        // the interface name is kept, and encodeLdpRemotePeer rebuilds the FDN from that name and
        // the peer's devID.
        if (null != qasnLDPPeerInfo.poStrLocalLsrID) {
            IFdnParser<Interface> fdn = new InterfaceFdnParser();
            Interface localLdIfm = fdn.getIndexMo(StringUtil.globalString(qasnLDPPeerInfo.poStrLocalLsrID));
            // If the resolved interface has no name, localLsrIdAddrInterface keeps whatever it
            // held before.
            if (null != localLdIfm.getIfName()) {
                ldpRemotePeer.setLocalLsrIdAddrInterface(localLdIfm.getIfName());
            }
        }

        // With operationMode 1, a peer not found by devID, vrID and remotePeerName is created, and
        // a found one is modified only in the listed address, timer and interface attributes;
        // either way the owning instance is marked modified in its ldpRemotePeers list.
        if (qasnLDPPeerInfo.operationMode != null && qasnLDPPeerInfo.operationMode.equals(LDP_PEER_OPERATIONMODE.LDP_REMOTE_PEER_ADD)) {
            if (!getLdpRemotePeerFromDB(ldpRemotePeer)) {
                ctx.getTransactionContext().addChangeRecord(LdpRemotePeer.class).addCreate(ldpRemotePeer);
                ctx.getTransactionContext().addChangeRecord(LdpInstance.class).addModify(ldpInstance,
                        Arrays.asList(new String[]{"ldpRemotePeers"}));

            } else {
                ctx.getTransactionContext().addChangeRecord(LdpRemotePeer.class).addModify(ldpRemotePeer,
                    Arrays.asList(new String[]{"remoteIp", "helloHoldTime", "helloSendTime", "keepaliveHoldTime", "keepaliveSendTime", "localLsrIdAddrInterface"}));
                ctx.getTransactionContext().addChangeRecord(LdpInstance.class).addModify(ldpInstance,
                    Arrays.asList(new String[]{"ldpRemotePeers"}));
            }
        } else if (qasnLDPPeerInfo.operationMode != null && qasnLDPPeerInfo.operationMode.equals(LDP_PEER_OPERATIONMODE.LDP_REMOTE_PEER_DEL)) {
            // operationMode 2 deletes the peer and marks the instance's ldpRemotePeers list as
            // modified, without a database check.
            ctx.getTransactionContext().addChangeRecord(LdpRemotePeer.class).addDelete(ldpRemotePeer);
            ctx.getTransactionContext().addChangeRecord(LdpInstance.class).addModify(ldpInstance,
                Arrays.asList(new String[]{"ldpRemotePeers"}));
        } else {
            // Without an add or delete mode, changes are recorded from poOperBit against the mask
            // table.
            setChanged(ldpRemotePeer, z_ldpRemotePeerMasks, qasnLDPPeerInfo.poOperBit, ctx);
        }
    }

    @Override
    public void encode(LdpRemotePeer ldpRemotePeer, QAsnLDPPeerInfo qasnLDPPeerInfo, IAsnTranslationContext ctx)
        throws VMFException {
        if (qasnLDPPeerInfo == null || ldpRemotePeer == null) {
            return;
        }
        // Published in the context before any field is encoded, as decode does.
        ctx.addProperty(LdpRemotePeer.class.getName(), ldpRemotePeer);
        encodeLdpRemotePeer(ldpRemotePeer, qasnLDPPeerInfo, ctx);

        qasnLDPPeerInfoSpecTranslator.encodeIsSendTagToPeer(ldpRemotePeer, qasnLDPPeerInfo, ctx);
        qasnLDPPeerInfoSpecTranslator.encodePoAuthMode(ldpRemotePeer, qasnLDPPeerInfo, ctx);
        qasnLDPPeerInfoSpecTranslator.encodePoAuthPassword(ldpRemotePeer, qasnLDPPeerInfo, ctx);
        qasnLDPPeerInfo.poOperResult = getQAsnSingleReturn(ldpRemotePeer, ctx);
    }

    public void encodeLdpRemotePeer(LdpRemotePeer ldpRemotePeer, QAsnLDPPeerInfo qasnLDPPeerInfo,
        IAsnTranslationContext ctx) throws VMFException {
        int mask = 0;
        qasnLDPPeerInfo.strRemotePeerName = getBytes(ldpRemotePeer.getRemotePeerName());
        qasnLDPPeerInfo.strRemotePeerIP = getBytes(ldpRemotePeer.getRemoteIp());
        qasnLDPPeerInfo.iHelloKeepTime = intValue(ldpRemotePeer.getHelloHoldTime());
        qasnLDPPeerInfo.iHelloSendTime = intValue(ldpRemotePeer.getHelloSendTime());
        qasnLDPPeerInfo.iKeepTime = intValue(ldpRemotePeer.getKeepaliveHoldTime());
        qasnLDPPeerInfo.iKeepSendTime = intValue(ldpRemotePeer.getKeepaliveSendTime());

        if (null != ldpRemotePeer.getLocalLsrIdAddrInterface()) {
            InterfaceFdnParser ifdn = new InterfaceFdnParser();
            Interface localLsrIfMo = new Interface();
            localLsrIfMo.setIfName(ldpRemotePeer.getLocalLsrIdAddrInterface());
            localLsrIfMo.setDevID(ldpRemotePeer.getDevID());
            // Reverses the decode path: an Interface built from the stored name and the peer's
            // devID is turned back into its FDN string.
            qasnLDPPeerInfo.poStrLocalLsrID = getBytes(ifdn.getFdn(localLsrIfMo));
        }

        // The mask starts at zero, so the operation bits here depend only on what setChangeMask
        // returns for this peer.
        mask |= setChangeMask(ldpRemotePeer, ctx, z_ldpRemotePeerMasks, mask, mask);
        // getOperMask combines that mask with any operation bits the ASN object already carries.
        qasnLDPPeerInfo.poOperBit = getOperMask(qasnLDPPeerInfo.poOperBit, mask);
    }

    public Class<QAsnLDPPeerInfo> getAsnClass() {
        return QAsnLDPPeerInfo.class;
    }

    public Class<LdpRemotePeer> getMoClass() {
        return LdpRemotePeer.class;
    }

    /**
     * 按devID、vrID、remotePeerName查询数据库中是否已存在该远端peer，查询异常时视为不存在
     */
    public Boolean getLdpRemotePeerFromDB(LdpRemotePeer ldpRemotePeer) {
        Collection<LdpRemotePeer> ldpRemotePeers = null;

        try {
            // The peer itself is the only condition, so its current devID, vrID and remotePeerName
            // values are matched; decodeLdpRemotePeer sets all three before calling here.
            String[] fields = new String[]{"devID", "vrID", "remotePeerName"};
            List<LdpRemotePeer> conditions = new ArrayList<>();
            conditions.add(ldpRemotePeer);
            ldpRemotePeers = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null)
                    .queryByFields(LdpRemotePeer.class, fields, conditions, true);
        } catch (VMFException e) {
            return false;
        }
        // Returns true only for a non-null, non-empty result, so a null result makes the add path
        // create the peer.
        return ((ldpRemotePeers != null) && (ldpRemotePeers.size() > 0));
    }

}
