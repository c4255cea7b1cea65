/*
 * Converts BGP peer-group IPv4 unicast records to and from PeerAF objects. Decode fills the keys,
 * publishes the PeerAF in the context, and finds the operation from poOperMask. Unless that
 * operation is a delete, it decodes the single peer-group IPv4 unicast attribute and then runs
 * change marking with an empty mask table. Encode writes that same attribute back.
 */
package com.huawei.vmf.adapter.route.translation.asn;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpPgIpv4Unicast;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.bgp.PeerAF;
import com.huawei.vmf.adapter.route.translation.asn.spec.bgp.QAsnBgpPgIpv4UnicastSpecTranslator;

/**
 * <pre>
 *   Module:  Synchronous configuration data module of Route.
 *   Class:  QAsnBgpPgIpv4UnicastTranslator
 *   Description:  Translated QAsnBgpPgIpv4Unicast into PeerAF.
 * </pre>
 */
public class QAsnBgpPgIpv4UnicastTranslator extends AbstractAsnTranslator<QAsnBgpPgIpv4Unicast, PeerAF> {
    /**
     * BGP_PGIPV4_PEERPGIPV4UNIC_CHG
     */
    public static final int BGP_PGIPV4_PEERPGIPV4UNIC_CHG = 0x0000001;

    /**
     * PEER_AF_MASKS
     */
    public static final Object[][] PEER_AF_MASKS = new Object[][] {};

    /**
     * Per-attribute translator, built once in the constructor and shared by decode and encode.
     */
    private QAsnBgpPgIpv4UnicastSpecTranslator qasnBgpPgIpv4UnicastSpecTranslator;

    /**
     * The default constructor.
     */
    public QAsnBgpPgIpv4UnicastTranslator() {
        qasnBgpPgIpv4UnicastSpecTranslator = new QAsnBgpPgIpv4UnicastSpecTranslator();
    }

    public Class<QAsnBgpPgIpv4Unicast> getAsnClass() {
        return QAsnBgpPgIpv4Unicast.class;
    }

    public Class<PeerAF> getMoClass() {
        return PeerAF.class;
    }

    @Override
    public void decode(QAsnBgpPgIpv4Unicast asn, PeerAF mo, IAsnTranslationContext context) throws VMFException {
        if (asn == null || mo == null) {
            return;
        }

        qasnBgpPgIpv4UnicastSpecTranslator.decodeQAsnBgpPgIpv4UnicastSpecKeys(asn, mo, context);
        context.addProperty(PeerAF.class.getName(), mo);

        // Both the add and delete bit arguments are 0 here; the operation returned is what gates
        // the attribute decode below.
        EOperationType operType = setAddOrDeleted(mo, 0, 0, asn.poOperMask, context);

        /*已删除，直接返回*/
        if (operType.equals(EOperationType.DELETE)) {
            return;
        }

        // Reached only when the operation is not DELETE. The mask table passed to setChanged
        // afterwards has no entries.
        qasnBgpPgIpv4UnicastSpecTranslator.decodePeerPgIpv4Unicast(asn, mo, context);
        /*属性操作标记*/
        setChanged(mo, PEER_AF_MASKS, asn.poOperMask, context);
    }

    @Override
    public void encode(PeerAF mo, QAsnBgpPgIpv4Unicast asn, IAsnTranslationContext context) throws VMFException {
        if (asn == null || mo == null) {
            return;
        }

        // The only field written on encode; no operation mask is set on the record here.
        qasnBgpPgIpv4UnicastSpecTranslator.encodePeerPgIpv4Unicast(mo, asn, context);
    }
}
