/*
 * Translates between the ASN message for a BGP instance's IPv4 unicast address family and the
 * BgpVrfAF model object, with network routes as its main payload. decode copies the device, VR and
 * VRF keys from the BgpVrf stored in the context, which must be present because its getters are
 * called without a null check. It then registers the object, links it to its parent, applies
 * setChanged and decodes the network list. On modify operations, each network entry's own mask
 * decides whether it is recorded as a create or a delete. encode clears synchronization and
 * appends the networks, each carrying an add or delete mask.
 */
package com.huawei.vmf.adapter.route.translation.asn.bgp;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpInstIpv4Unicast;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnNetwork;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrf;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrfAF;
import com.huawei.vmf.adapter.fservice.route.model.bgp.NetworkRoute;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;

/**
 * The ASN Bgp Instance IPv4 Unicast address family Translator.
 *
 */
public class QAsnBgpInstIpv4UnicastTranslator extends AbstractAsnTranslator<QAsnBgpInstIpv4Unicast, BgpVrfAF> {

    /**
     * Per-entry operation mask values for a network: 1 adds it and 2 deletes it.
     */
    static class NETWORK_MASK {

        public static final int NETWORK_ADD = 1;

        public static final int NETWORK_DEL = 2;
    }

    /**
     * This table is empty, so no property of this class is paired with a change bit when
     * setChanged runs.
     */
    public static final Object[][] Z_BGP_VRF_AF_MASKS = new Object[][]{};

    /**
     * The BGP Import Route Changed Mask.
     */
    public static final int BGP_INST_IPV4UNIC_IMPORTROUTELIST_CHG = 1;

    /**
     * The BGP Network Route Changed Mask.
     */
    public static final int BGP_INST_IPV4UNIC_NETWORKLIST_CHG = 2;

    /**
     * The BGP Route Aggregation Changed Mask.
     */
    public static final int BGP_INST_IPV4UNIC_ROUTEAGGRLIST_CHG = 4;

    /**
     * The BGP Load Balancing Number Changed Mask.
     */
    public static final int BGP_INST_IPV4UNIC_LOADBALANCINGNUMBER_CHG = 8;

    /**
     * The BGP Default Local Pref Changed Mask.
     */
    public static final int BGP_INST_IPV4UNIC_DEFAULTLOCALPREF_CHG = 16;

    /**
     * The BGP Compare Diff Asn Med Changed Mask.
     */
    public static final int BGP_INST_IPV4UNIC_COMPAREDIFFASMED_CHG = 32;

    /**
     * encode writes this value to poEnableSynchronization.
     */
    public static final int DEFAULT_DISABLE = 0;

    @Override
    public void decode(QAsnBgpInstIpv4Unicast asn, BgpVrfAF mo,
            IAsnTranslationContext context) throws VMFException {
        BgpVrf bgpVrf = (BgpVrf) context.getProperty(BgpVrf.class.getName());
        mo.setDevID(bgpVrf.getDevID());
        mo.setVrID(bgpVrf.getVrID());
        mo.setVrfName(bgpVrf.getVrfName());
        mo.setAfType(BgpVrfAF.AF_TYPE_ENUM.IPV4UNI);
        context.addProperty(BgpVrfAF.class.getName(), mo);

        TranslatorUtil.setChild2Parent(mo, bgpVrf, context);

        // The mask is applied before the network list is decoded.
        this.setChanged(mo, Z_BGP_VRF_AF_MASKS, asn.poOperMask, context);

        decodeNetworkList(asn, mo, context);
    }

    /**
     * Decode network list for ASN to MO.
     */
    public void decodeNetworkList(QAsnBgpInstIpv4Unicast asn, BgpVrfAF mo,
            IAsnTranslationContext context) {
        // A null or empty network list returns at once, leaving networkRoutes untouched.
        if (CollectionUtils.isEmpty(asn.networkList)) {
            return;
        }
        // On modify, the routes are decoded only when the instance mask carries bit 2, and
        // networkRoutes is then marked as modified on the address family. Other operation types
        // skip this check.
        if (context.getOperType().equals(EOperationType.MODIFY)) {
            if (!AsnTranslatorUtil
                    .isModifyProperty(context, asn.poOperMask, BGP_INST_IPV4UNIC_NETWORKLIST_CHG)) {
                return;
            }
            IMOChangeRecord<BgpVrfAF> rcd = context.getTransactionContext().addChangeRecord(BgpVrfAF.class);
            rcd.addModify(mo, Arrays.asList("networkRoutes"));
        }
        mo.setNetworkRoutes(decodeNetworkList(asn.networkList, context, mo));
    }

    @Override
    public void encode(BgpVrfAF mo, QAsnBgpInstIpv4Unicast asn,
            IAsnTranslationContext context) throws VMFException {

        // Synchronization is written as 0 on every encode, whatever the model holds.
        asn.poEnableSynchronization = DEFAULT_DISABLE;

        this.encodeNetworkList(mo, asn, context);
    }

    /**
     * Encode network list for MO to ASN.
     */
    public void encodeNetworkList(BgpVrfAF mo, QAsnBgpInstIpv4Unicast asn,
            IAsnTranslationContext context) throws VMFException {
        // Only an IPV4UNI address family adds networks; this relies on asn.networkList already
        // existing.
        if (!BgpVrfAF.AF_TYPE_ENUM.IPV4UNI.equals(mo.getAfType())) {
            return;
        }
        asn.networkList.addAll(encodeNetworkList(mo.getNetworkRoutes(), context));
    }

    @Override
    public Class<QAsnBgpInstIpv4Unicast> getAsnClass() {
        return QAsnBgpInstIpv4Unicast.class;
    }

    @Override
    public Class<BgpVrfAF> getMoClass() {
        return BgpVrfAF.class;
    }

    /**
     * Builds one NetworkRoute per entry, keyed from the address family. Only a MODIFY operation
     * collects entries, so any other operation type returns an empty collection. The sets drop
     * routes that are equal as NetworkRoute objects. For example, entries with masks 1, 2 and 4
     * give one create and one delete, and the third entry is dropped.
     */
    private Collection<NetworkRoute> decodeNetworkList(Collection<QAsnNetwork> asn,
                                                   IAsnTranslationContext context, BgpVrfAF vrfAF) {
        Set<NetworkRoute> toCreate = new HashSet<>();
        Set<NetworkRoute> toDelete = new HashSet<>();
        Collection<NetworkRoute> ret = new LinkedList<>();

        IMOChangeRecord<NetworkRoute> rcd =
                context.getTransactionContext().addChangeRecord(NetworkRoute.class);

        for (QAsnNetwork networkAsn : asn) {
            NetworkRoute mo = new NetworkRoute();
            TranslatorUtil.setChildMoKeyByParentMo(mo, vrfAF);
            // StringUtil.getInteger turns the mask text into the integer stored as the mask
            // length.
            String dotMask = StringUtil.globalString(networkAsn.netMask);
            mo.setNetworkAddress(StringUtil.globalString(networkAsn.netAddr));
            mo.setMaskLen(StringUtil.getInteger(dotMask));
            switch (context.getOperType()) {
                case MODIFY:
                    if (networkAsn.poOperMask == NETWORK_MASK.NETWORK_ADD) {
                        toCreate.add(mo);
                    } else {
                        if (networkAsn.poOperMask == NETWORK_MASK.NETWORK_DEL) {
                            toDelete.add(mo);
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        // Creates are recorded and returned first, then deletes, so the result lists all creates
        // ahead of all deletes.
        for (NetworkRoute toCre : toCreate) {
            rcd.addCreate(toCre);
            ret.add(toCre);
        }

        for (NetworkRoute toDel : toDelete) {
            rcd.addDelete(toDel);
            ret.add(toDel);
        }
        return ret;
    }

    private Collection<QAsnNetwork> encodeNetworkList(Collection<NetworkRoute> mos,
                                                      IAsnTranslationContext context) {

        // A null or empty route list yields an empty, non-null collection.
        Collection<QAsnNetwork> ret = new LinkedList<>();
        if (CollectionUtils.isEmpty(mos)) {
            return ret;
        }
        for (NetworkRoute mo : mos) {
            QAsnNetwork asn = new QAsnNetwork();
            asn.netAddr = StringUtil.globalByte(mo.getNetworkAddress());
            asn.netMask = StringUtil.globalByte(strValue(mo.getMaskLen()));
            // setChangeMask chooses the add or delete bit for this route from the context, and
            // getOperMask merges it into the entry's mask.
            int mask = AsnTranslatorUtil.setChangeMask(mo, context, (Object[][]) null, NETWORK_MASK.NETWORK_ADD, NETWORK_MASK.NETWORK_DEL);
            asn.poOperMask = AsnTranslatorUtil.getOperMask(asn.poOperMask, mask);
            ret.add(asn);
        }
        return ret;
    }
}
