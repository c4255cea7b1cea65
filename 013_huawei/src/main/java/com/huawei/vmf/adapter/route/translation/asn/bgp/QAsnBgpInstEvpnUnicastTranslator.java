/*
 * Translates between the ASN message for a BGP instance's EVPN unicast address family and the
 * BgpVrfAF model object, in both directions. decode links the object to the parent BgpVrf found in
 * the context, marks it EVPN and stores it in the context. It then copies each field through
 * helpers that take a schema name and the Z_BGP_VRF_AF_MASKS table, and last hands the message's
 * operation mask to setChanged. encode copies the model fields back into the message and adds the
 * label free delay to the extended name-value list only when it is not zero.
 */
package com.huawei.vmf.adapter.route.translation.asn.bgp;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpInstEvpnUnicast;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.NvsTranslatorUtil;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrf;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrfAF;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;

/**
 * The type Asn bgp inst evpn unicast translator.
 *
 */
public class QAsnBgpInstEvpnUnicastTranslator extends
        AbstractAsnTranslator<QAsnBgpInstEvpnUnicast, BgpVrfAF> {

    /**
     * The constant BGP_AFEVPNUNIC_DFDELAY_CHG.
     */
    public static final int BGP_AFEVPNUNIC_DFDELAY_CHG = 1;
    /**
     * The constant BGP_AFEVPNUNIC_VPNTARGET_CHG.
     */
    public static final int BGP_AFEVPNUNIC_VPNTARGET_CHG = 2;
    /**
     * The constant BGP_AFEEVPNUNIC_TE_SELECTOR.
     */
    public static final int BGP_AFEEVPNUNIC_TE_SELECTOR = 4;
    /**
     * The constant BGP_AFEEVPNUNIC_ROUTE_DELAY.
     */
    public static final int BGP_AFEEVPNUNIC_ROUTE_DELAY = 8;
    /**
     * The constant BGP_AFEEVPNUNIC_CHANGE_PATH.
     */
    public static final int BGP_AFEEVPNUNIC_CHANGE_PATH = 16;
    /**
     * The constant BGP_AFEEVPNUNIC_BEST_ROUTE.
     */
    public static final int BGP_AFEEVPNUNIC_BEST_ROUTE = 32;
    /**
     * The constant BGP_AFEEVPNUNIC_LABEL_DELAY.
     */
    public static final int BGP_AFEEVPNUNIC_LABEL_DELAY = 64;

    /**
     * The name of the label free delay extended attribute.
     */
    private static final String LABEL_DELAY_NAME = "LabelFreeDelay";

    /**
     * encode compares the label free delay with this zero and writes the extended attribute only
     * when the two differ.
     */
    private static final Integer DEFAULT_VALUE = 0;
    /**
     * Pairs each model property name with its change bit above; this table goes to every field
     * helper and to setChanged. For example, property routeSelectDelay is paired with bit 8.
     */
    private static final Object[][] Z_BGP_VRF_AF_MASKS = new Object[][]{
            {"dfDelayTime", BGP_AFEVPNUNIC_DFDELAY_CHG},
            {"policyVpnTarget", BGP_AFEVPNUNIC_VPNTARGET_CHG},
            {"nextHopSelDependType", BGP_AFEEVPNUNIC_BEST_ROUTE},
            {"reflectChgPath", BGP_AFEEVPNUNIC_CHANGE_PATH},
            {"tunnelSelectorName", BGP_AFEEVPNUNIC_TE_SELECTOR},
            {"routeSelectDelay", BGP_AFEEVPNUNIC_ROUTE_DELAY},
            {"labelFreeDelay", BGP_AFEEVPNUNIC_LABEL_DELAY}
    };

    @Override
    public void decode(QAsnBgpInstEvpnUnicast asn, BgpVrfAF mo,
            IAsnTranslationContext context) throws VMFException {
        // A null message or model returns at once, so nothing is decoded and no change is
        // recorded.
        if (asn == null || mo == null) {
            return;
        }
        // The key fields come from the parent BgpVrf. The object is then stored under its class
        // name before any field is decoded, so it can be looked up from the context by that name.
        BgpVrf vrf = TranslatorUtil.getParentMo(context, BgpVrf.class);
        TranslatorUtil.setChildMoKeyByParentMo(mo, vrf);
        mo.setAfType(BgpVrfAF.AF_TYPE_ENUM.EVPN);
        context.addProperty(BgpVrfAF.class.getName(), mo);

        decodeDfDelay(asn, mo, context);
        decodeVpnTarge(asn, mo, context);

        // Tunnel selector and change path are set only when the message carries them; otherwise
        // the model keeps its current values.
        if (asn.poTeSelectorName != null) {
            mo.setTunnelSelectorName(
                    AsnTranslatorUtil.strValue(asn.poTeSelectorName, "tunnelSelectorName",
                            Z_BGP_VRF_AF_MASKS, mo, context));
        }
        if (asn.poChangePathAttribute != null) {
            mo.setReflectChgPath(
                    parseBoolean(asn.poChangePathAttribute, "reflectChgPath", Z_BGP_VRF_AF_MASKS, mo,
                            context));
        }

        // decodeIntValue returns null for an absent source, so these two fields become null when
        // the message lacks them, unlike the two fields above.
        mo.setNextHopSelDependType(
                decodeIntValue(asn.poBestRouteType, mo, context, "nextHopSelDependType"));
        mo.setRouteSelectDelay(
                decodeIntValue(asn.poRouteSelectDelay, mo, context, "routeSelectDelay"));

        // When the change record lists this object as created, decode returns here and skips both
        // the label free delay and setChanged.
        IMOChangeRecord<BgpVrfAF> rcd = context.getTransactionContext().addChangeRecord(BgpVrfAF.class);
        if (rcd.isCreated(mo)) {
            return;
        }
        // The label free delay arrives as text under LABEL_DELAY_NAME in the extended name-value
        // list; Integer.parseInt throws NumberFormatException if the text is not a whole number.
        if (asn.poExAttrList != null) {
            String v = null;
            if (NvsTranslatorUtil.getNVsMap(asn.poExAttrList, context) != null) {
                v = (String) NvsTranslatorUtil.getNVsMap(asn.poExAttrList, context).get(LABEL_DELAY_NAME);
            }
            if (v != null) {
                mo.setLabelFreeDelay(
                        decodeIntValue(Integer.parseInt(v), mo, context, "labelFreeDelay"));
            }
            // Runs whether or not the key was found, so v may be null here.
            AsnTranslatorUtil.addModifyChangeRecord(v, null, "labelFreeDelay", mo, context);
        }

        // Runs last, after every field has been set, and applies the message's operation mask
        // through the shared mask table.
        this.setChanged(mo, Z_BGP_VRF_AF_MASKS, asn.poOperMask, context);
    }

    /**
     * The DF delay is copied through the inherited integer helper under the schema name
     * dfDelayTime.
     */
    private void decodeDfDelay(QAsnBgpInstEvpnUnicast asn, BgpVrfAF mo,
                               IAsnTranslationContext context) throws VMFException {
        mo.setDfDelayTime(
                AsnTranslatorUtil.integerValue(asn.dfDelay, "dfDelayTime", Z_BGP_VRF_AF_MASKS, mo, context));
    }

    /**
     * A null source stays null and is never recorded; otherwise the inherited integerValue decodes
     * it against the schema name.
     */
    private Integer decodeIntValue(Integer source, BgpVrfAF mo, IAsnTranslationContext context,
                                   String schema) {
        if (source != null) {
            return integerValue(source, schema, Z_BGP_VRF_AF_MASKS, mo, context);
        }
        return null;
    }

    /**
     * The int vpnTarge field is boxed and turned into the Boolean policyVpnTarget by parseBoolean.
     */
    private void decodeVpnTarge(QAsnBgpInstEvpnUnicast asn, BgpVrfAF mo,
                                IAsnTranslationContext context) throws VMFException {
        mo.setPolicyVpnTarget(AsnTranslatorUtil
                .parseBoolean(Integer.valueOf(asn.vpnTarge), "policyVpnTarget", Z_BGP_VRF_AF_MASKS, mo, context));
    }

    @Override
    public void encode(BgpVrfAF mo, QAsnBgpInstEvpnUnicast asn,
            IAsnTranslationContext context) throws VMFException {
        // A null model or message leaves the message unchanged.
        if (asn == null || mo == null) {
            return;
        }
        this.encodeVpnTarge(mo, asn, context);
        this.encodeDfDelay(mo, asn, context);

        // Boolean and Integer model values are turned into message ints by
        // AsnTranslatorUtil.intValue.
        asn.poChangePathAttribute = AsnTranslatorUtil.intValue(mo.getReflectChgPath());

        asn.poBestRouteType = AsnTranslatorUtil.intValue(mo.getNextHopSelDependType());
        asn.poRouteSelectDelay = AsnTranslatorUtil.intValue(mo.getRouteSelectDelay());

        asn.poTeSelectorName = AsnUtil.getBytes(mo.getTunnelSelectorName());
        if (!DEFAULT_VALUE.equals(mo.getLabelFreeDelay())) {
            // The extended list is created only when an entry must be written, so a zero delay
            // leaves an absent list absent.
            if (asn.poExAttrList == null) {
                asn.poExAttrList = new QAsnNVSList();
            }
            NvsTranslatorUtil.encodeValue(asn.poExAttrList, LABEL_DELAY_NAME, "labelFreeDelay", mo, context, AsnTranslatorUtil.intValue(mo.getLabelFreeDelay()));
        }
    }

    /**
     * Copies the DF delay time from the model into the message's dfDelay field.
     */
    private void encodeDfDelay(BgpVrfAF mo, QAsnBgpInstEvpnUnicast asn,
                               IAsnTranslationContext context) throws VMFException {
        asn.dfDelay = AsnTranslatorUtil.intValue(mo.getDfDelayTime());
    }

    /**
     * The Boolean policyVpnTarget goes through AsnUtil.intValue, unlike the other fields, which
     * use AsnTranslatorUtil.
     */
    private void encodeVpnTarge(BgpVrfAF mo, QAsnBgpInstEvpnUnicast asn,
                                IAsnTranslationContext context) throws VMFException {
        asn.vpnTarge = AsnUtil.intValue(mo.getPolicyVpnTarget());
    }

    /**
     * This pair of class methods names the message type and the model type that this translator
     * handles.
     */
    @Override
    public Class<QAsnBgpInstEvpnUnicast> getAsnClass() {
        return QAsnBgpInstEvpnUnicast.class;
    }

    @Override
    public Class<BgpVrfAF> getMoClass() {
        return BgpVrfAF.class;
    }
}
