/*
 * Translates an IS-IS circuit model object to and from a QAsnIsisCtp record. The circuit's device,
 * virtual router and interface name travel through the record's l3vpnCtpKey, and the network type
 * maps between a P2P flag and an integer code. Neighbour entries are built from the circuit's
 * referenced IsDispPeer objects, but only on encode; the neighbour decode hook and the spec-key
 * decode hook are empty.
 */
package com.huawei.vmf.adapter.route.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_ctp_model.QAsnIsisCtp;
import com.huawei.network.qasn.m_q_ip_ctp_model.QAsnIsisNbr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsCircuit;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsDispPeer;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;
import com.huawei.vmf.adapter.route.translation.asn.isis.QAsnIsisCtpTranslator;

import java.util.Collection;

import org.springframework.util.CollectionUtils;

/**
 * The default implemented methods for QAsnIsisCtp spec interface info
 */
public class QAsnIsisCtpSpecTranslator extends AbstractAsnSpecTranslator<QAsnIsisCtpTranslator> {

    public void decodeQAsnIsisCtpSpecKeys(QAsnIsisCtp asn, IsCircuit mo, IAsnTranslationContext context)
            throws VMFException {
    }

    public void decodeKeyProperties(QAsnIsisCtp asnMo, IsCircuit mo, IAsnTranslationContext context)
            throws VMFException {
        // The key is parsed back into an Interface, whose device, virtual router and interface
        // name become the circuit's keys; IPv4 is switched on for every decoded circuit, whatever
        // the record holds.
        InterfaceFdnParser parser = new InterfaceFdnParser();
        Interface ifm = parser.getIndexMo(asnMo.l3vpnCtpKey);
        mo.setDevID(ifm.getDevID());
        mo.setVrID(ifm.getVrID());
        mo.setIfName(ifm.getIfName());
        mo.setIpv4Enable(true);
    }

    public void encodeKeyProperties(IsCircuit mo, QAsnIsisCtp asn, IAsnTranslationContext context)
            throws VMFException {
        // Inverse of decodeKeyProperties: an Interface carrying only the three key fields is
        // handed to TranslatorUtil.getIfUniResID to build the record key.
        Interface ifMo = new Interface();
        ifMo.setDevID(mo.getDevID());
        ifMo.setVrID(mo.getVrID());
        ifMo.setIfName(mo.getIfName());
        asn.l3vpnCtpKey = TranslatorUtil.getIfUniResID(ifMo, context);
    }

    public void decodeIsisNbrList(QAsnIsisCtp asnMo, IsCircuit mo, IAsnTranslationContext context)
            throws VMFException {
    }

    public void encodeIsisNbrList(IsCircuit mo, QAsnIsisCtp asn, IAsnTranslationContext context)
            throws VMFException {
        // Only peers referenced by the circuit are candidates, and nothing is added to isisNbrList
        // when there are none.
        Collection<IsDispPeer> dispPeers = mo.getKeyRefMos(IsDispPeer.class);
        if (CollectionUtils.isEmpty(dispPeers)) {
            return;
        }
        for (IsDispPeer isDispPeer : dispPeers) {
            // Both names are normalised by replacing GE with GigabitEthernet, so a circuit named
            // GE0/0/1 matches a peer named GigabitEthernet0/0/1; a null name becomes empty, so two
            // null names also match.
            String circuitIfName = (null == mo.getIfName() ? "" : mo.getIfName().replace("GE", "GigabitEthernet"));
            String dispPeerIfName = (null == isDispPeer.getInterfaceName() ? "" :
                    isDispPeer.getInterfaceName().replace("GE", "GigabitEthernet"));
            if (!circuitIfName.equals(dispPeerIfName)) {
                continue;
            }
            QAsnIsisNbr isisNbr = new QAsnIsisNbr();
            // Status UP maps to 3 and INIT maps to 2; any other status, null included, maps to 1
            // (down).
            if (IsDispPeer.STATUS_ENUM.UP.equals(isDispPeer.getStatus())) {
                isisNbr.state = NBR_STATUS_UP;
            } else if (IsDispPeer.STATUS_ENUM.INIT.equals(isDispPeer.getStatus())) {
                isisNbr.state = NBR_STATUS_INIT;
            } else {
                isisNbr.state = NBR_STATUS_DOWN;
            }
            // The neighbour field carries the peer's instance ID as text, while areaID is filled
            // from an empty string rather than from the peer.
            isisNbr.neighbour = StringUtil.globalByte(isDispPeer.getInstanceId().toString());
            isisNbr.areaID = StringUtil.globalByte("");
            asn.isisNbrList.add(isisNbr);
        }

    }

    public void decodeNetType(QAsnIsisCtp asnMo, IsCircuit mo, IAsnTranslationContext context) throws VMFException {
        // Only a non-null netType equal to 2 yields true; null or any other code, including 1,
        // yields false.
        Boolean isTypeP2pEnable = asnMo.netType != null && NetType.P2P == asnMo.netType;
        mo.setTypeP2pEnable(isTypeP2pEnable);
    }

    public void encodeNetType(IsCircuit mo, QAsnIsisCtp asn, IAsnTranslationContext context)
            throws VMFException {
        // A null or false P2P flag encodes as 1, so decoding that record gives false rather than
        // null.
        if (mo.getTypeP2pEnable() != null && mo.getTypeP2pEnable()) {
            asn.netType = NetType.P2P;
        } else {
            asn.netType = NetType.BROADCAST;
        }
    }

    private static class NetType {
        private static final int BROADCAST = 1;
        private static final int P2P = 2;
    }

    private static final int NBR_STATUS_DOWN = 1;
    private static final int NBR_STATUS_INIT = 2;
    private static final int NBR_STATUS_UP = 3;
}
