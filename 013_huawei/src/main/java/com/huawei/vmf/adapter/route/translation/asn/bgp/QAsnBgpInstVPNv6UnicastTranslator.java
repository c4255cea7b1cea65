/*
 * Converts between a BGP VPNv6 unicast address-family message and the BgpVrfAF model, in both
 * directions. decode copies each field the message carries onto the model and reads auto FRR and
 * label free delay from a name/value list. Then, unless the model is recorded as created in the
 * current transaction, it marks changed attributes using the mask tables against the message's
 * operation masks. encode fills message fields from the model. When the model has no
 * policyVpnTarget, encode can first poll the device for it. The mask tables are used only on the
 * decode side.
 */
package com.huawei.vmf.adapter.route.translation.asn.bgp;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpInstVPNv6Unicast;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBitErrorDetection;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnReflecterCluster;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.NvsTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrfAF;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;
import com.huawei.vmf.extendpoint.framework.IApplyDifference;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;

import java.util.Collections;

/**
 * Translator of BgpVrfAF and QAsnBgpInstVPNv6Unicast.
 */
public class QAsnBgpInstVPNv6UnicastTranslator
        extends AbstractAsnTranslator<QAsnBgpInstVPNv6Unicast, BgpVrfAF> {
    /**
     * Optional auto frr bit.
     */
    public static final int BGP_AUTO_FRR_TYPE = 0x80;
    
    /**
     * Optional label free delay bit, kept in poExAttrList.
     */
    public static final int BGP_AFVPNVUNIC_LABEL_DELAY = 0x200;
    /**
     * Key of the label free delay entry in poExAttrList, shared by decode and encode.
     */
    private static final String LABEL_DELAY_NAME = "LabelFreeDelay";
    /**
     * Optional tunnel select.
     */
    public static final int BGP_POC_TESELECTOR = 0x01;
    /**
     * Optional best route policy.
     */
    public static final int BGP_PO_BEST_ROUTE_TYPE = 0x40;
    /**
     * Optional bit error detect.
     */
    public static final int BGP_PO_BIT_ERROR_DETECTION = 0x20;
    
    /**
     * Optional bit error detect enable.
     */
    public static final int BGP_PO_BIT_ERROR_DETECTION_ENABLE = 0x04;
    
    /**
     * Optional bit error detect local preference.
     */
    public static final int BGP_PO_BIT_ERROR_DETECTION_LOCALPREF = 0x10;
    
    /**
     * Optional bit error detect med.
     */
    public static final int BGP_PO_BIT_ERROR_DETECTION_MED = 0x08;
    
    /**
     * Optional bit error detect route policy.
     */
    public static final int BGP_PO_BIT_ERROR_DETECTION_RT_POLICY = 0x20;
    
    /**
     * Optional poEnableVpnTarget bit for QAsnBgpInstVPNv6Unicast.
     */
    public static final int BGP_PO_ENABLE_VPN_TARGET_CHG = 0x04;
    /**
     * Optional poChangePathAttribute bit for QAsnBgpInstVPNv6Unicast.
     */
    public static final int BGP_PO_CHANGE_PATH_ATTRIBUTE = 0x08;
    /**
     * Optional poReflecterCluster bit for QAsnBgpInstVPNv6Unicast.
     */
    public static final int BGP_PO_REFLECTER_CLUSTER_CHG = 0x10;

    /**
     * Key of the auto FRR entry in poExAttrList.
     */
    private static final String AUTO_FRR_KEY = "AutoFrr";
    /**
     * decode compares the auto FRR text to this ignoring case; any other text means disabled.
     */
    private static final String DEFAULT12_TRUE = "1";
    /**
     * Value of enableBitErrorDetection meaning enabled. It also serves as bit 0x01 in
     * Z_BGP_VRF_AFBITERR_MASKS.
     */
    private static final int ENABLE_BIT_ERROR_DETECTION = 1;
    private static final int ENABLE_REFLECTER_CLUSTER = 1;

    private static final int BGP_PO_ROUTE_SELECTOR_DELAY = 0x100;
    
    
    /**
     * encode skips writing label free delay only when the model value equals 0.
     */
    private static final Integer DEFAULT_VALUE = 0;

    /**
     * Pairs each model attribute name with its bit in poOperMask. Several names share a bit: both
     * reflector cluster attributes use 0x10, and all four bit-error attributes use 0x20. With
     * poOperMask 0x14, the rows with bits 0x04 and 0x10 match: policyVpnTarget and both reflector
     * cluster attributes.
     */
    private static final Object[][] BGP_VRF_AF_MASKS =
            new Object[][] {
                    { "policyVpnTarget", BGP_PO_ENABLE_VPN_TARGET_CHG },
                    { "reflectorClusterId", BGP_PO_REFLECTER_CLUSTER_CHG },
                    { "reflectorClusterIpv4", BGP_PO_REFLECTER_CLUSTER_CHG },
                    { "reflectChgPath", BGP_PO_CHANGE_PATH_ATTRIBUTE },
                    { "nextHopSelDependType", BGP_PO_BEST_ROUTE_TYPE },
                    { "bitErrDetectionEnable",BGP_PO_BIT_ERROR_DETECTION},
                    { "bitErrDetectionLocalpref",BGP_PO_BIT_ERROR_DETECTION},
                    { "bitErrDetectionMed",BGP_PO_BIT_ERROR_DETECTION},
                    { "bitErrDetectionRtPolicy",BGP_PO_BIT_ERROR_DETECTION},
                    { "autoFrrEnable", BGP_AUTO_FRR_TYPE},
                    { "routeSelectDelay", BGP_PO_ROUTE_SELECTOR_DELAY },
                    { "tunnelSelectorName", BGP_POC_TESELECTOR },
                    { "labelFreeDelay", BGP_AFVPNVUNIC_LABEL_DELAY }};
    /**
     * Used when bit 0x20 is set but the message has no detection block. Only the enable attribute
     * is paired with that bit.
     */
    private static final Object[][] BGP_VRF_AFBITERRDISABLE_MASKS =
            new Object[][] {
                    { "bitErrDetectionEnable",BGP_PO_BIT_ERROR_DETECTION}};
    /**
     * Matched against poCompOperMask of the detection block, not poOperMask. The first four rows
     * share bit 0x01, so that bit alone covers all four attributes. The last four give each
     * attribute its own bit.
     */
    private static final Object[][] Z_BGP_VRF_AFBITERR_MASKS =
            new Object[][] {
                     { "bitErrDetectionEnable", ENABLE_BIT_ERROR_DETECTION},
                     { "bitErrDetectionLocalpref", ENABLE_BIT_ERROR_DETECTION},
                     { "bitErrDetectionMed", ENABLE_BIT_ERROR_DETECTION},
                     { "bitErrDetectionRtPolicy", ENABLE_BIT_ERROR_DETECTION},
                     { "bitErrDetectionEnable",BGP_PO_BIT_ERROR_DETECTION_ENABLE},
                     { "bitErrDetectionLocalpref",BGP_PO_BIT_ERROR_DETECTION_LOCALPREF},
                     { "bitErrDetectionMed",BGP_PO_BIT_ERROR_DETECTION_MED},
                     { "bitErrDetectionRtPolicy",BGP_PO_BIT_ERROR_DETECTION_RT_POLICY}};

    @Override
    public Class<QAsnBgpInstVPNv6Unicast> getAsnClass()
    {
        return QAsnBgpInstVPNv6Unicast.class;
    }

    @Override
    public Class<BgpVrfAF> getMoClass()
    {
        return BgpVrfAF.class;
    }

    /**
     * Field copying comes first, then the created check, then change marking. A newly created
     * model therefore gets values but no change marks.
     */
    @SuppressWarnings("squid:S00100")
    @Override
    public void decode(final QAsnBgpInstVPNv6Unicast asn, final BgpVrfAF mo,
            final IAsnTranslationContext ctx)
            throws VMFException
    {
        this.getLogger().warn("vpnv6 decode exnter.");
        // A null message or model returns with nothing decoded.
        if (missedTranslatorParam(asn, mo)){
            return;
        }
        
        if (asn.poTeSelectorName != null) {
            mo.setTunnelSelectorName(AsnTranslatorUtil.strValue(asn.poTeSelectorName,
                "tunnelSelectorName", BGP_VRF_AF_MASKS, mo, ctx));
        }
        
        if (null != asn.poEnableVpnTarget) {
            mo.setPolicyVpnTarget(parseBoolean(asn.poEnableVpnTarget,
                "policyVpnTarget", BGP_VRF_AF_MASKS, mo, ctx));
        }

        if (asn.poChangePathAttribute != null) {
            mo.setReflectChgPath(parseBoolean(asn.poChangePathAttribute,
                "reflectChgPath", BGP_VRF_AF_MASKS, mo, ctx));
        }
        
        // The default best-route type is not copied, so the model keeps its current value.
        if (asn.poBestRouteType != null
                && !BgpVrfAF.NEXT_HOP_SEL_DEPEND_TYPE_ENUM.DEFAULT.equals(asn.poBestRouteType)) {
            mo.setNextHopSelDependType(integerValue(asn.poBestRouteType, null, (Object[][]) null, null, ctx));
        }
        
        // The detection block is read only when bit 0x20 is set in poOperMask. A set bit with no
        // block means detection is off. A block whose enable value is not 1 changes nothing.
        if (AsnTranslatorUtil.isMaskChanged(asn.poOperMask, BGP_PO_BIT_ERROR_DETECTION)) {
            if (asn.poBitErrorDetection != null) {
                if (asn.poBitErrorDetection.enableBitErrorDetection == ENABLE_BIT_ERROR_DETECTION){
                    mo.setBitErrDetectionEnable(true);
                    if (asn.poBitErrorDetection.poLocalPref != null) {
                        // The bytes become a string parsed with Long.valueOf, so non-numeric text
                        // throws NumberFormatException.
                        mo.setBitErrDetectionLocalpref(Long.valueOf(StringUtil
                                .globalString(asn.poBitErrorDetection.poLocalPref)));
                    }
                    if (asn.poBitErrorDetection.poMed != null) {
                        mo.setBitErrDetectionMed(Long.valueOf(StringUtil
                                .globalString(asn.poBitErrorDetection.poMed)));
                    }
                    if (asn.poBitErrorDetection.poRoutePolicy != null) {
                        mo.setBitErrDetectionRtPolicy(StringUtil
                                .globalString(asn.poBitErrorDetection.poRoutePolicy));
                    }
                }
            }
            else{
                mo.setBitErrDetectionEnable(false);
            }
        }
        
        // Handles auto FRR and label free delay, which travel in the name/value list rather than
        // in fields of their own.
        decodeNvsList(asn, mo, ctx);

        if (asn.poReflecterCluster != null) {
            // A valueType of 2 carries an IPv4 string and 1 a numeric cluster id. Any other code
            // clears both model attributes.
            if (asn.poReflecterCluster.valueType == VALUE_TYPE_ENUM.IP) {
                mo.setReflectorClusterIpv4(strValue(asn.poReflecterCluster.value));
            }
            else if (asn.poReflecterCluster.valueType == VALUE_TYPE_ENUM.VALUE) {
                mo.setReflectorClusterId(longValue(asn.poReflecterCluster.value,
                    "reflectorClusterId", BGP_VRF_AF_MASKS, mo, ctx));
            }
            else {
                // set a null for unknow type.
                mo.setReflectorClusterIpv4(null);
                mo.setReflectorClusterId(null);
            }
        }
        // Unlike the fields above, this is set even when absent: a null poRouteSelectDelay writes
        // null to the model.
        mo.setRouteSelectDelay(decodeIntValue(
            asn.poRouteSelectDelay,mo, ctx, "routeSelectDelay"));
        
        // A model created in this transaction needs no change marks, so decoding stops here. The
        // exit log is then not written.
        if (ctx.getTransactionContext().addChangeRecord(BgpVrfAF.class).isCreated(mo)) {
            return;
        }
        
        // Repeats the detection check to mark changes. An enabled block uses its own
        // poCompOperMask with the fine-grained table. A missing block marks only the enable
        // attribute via bit 0x20 of poOperMask.
        if (AsnTranslatorUtil.isMaskChanged(asn.poOperMask, BGP_PO_BIT_ERROR_DETECTION)) {
            if (asn.poBitErrorDetection != null) {
                if (asn.poBitErrorDetection.enableBitErrorDetection == ENABLE_BIT_ERROR_DETECTION){
                    setChanged(mo, Z_BGP_VRF_AFBITERR_MASKS,
                            asn.poBitErrorDetection.poCompOperMask, ctx);
                }
            }
            else{
                setChanged(mo, BGP_VRF_AFBITERRDISABLE_MASKS, asn.poOperMask, ctx);
            }
        }
        
        // Applied after the detection-specific marking, using the main table against poOperMask.
        setChanged(mo, BGP_VRF_AF_MASKS, asn.poOperMask, ctx);
        this.getLogger().warn("vpnv6 decode exit.");
    }

    /**
     * True when either argument is null.
     */
    private boolean missedTranslatorParam(final QAsnBgpInstVPNv6Unicast asn, final BgpVrfAF mo) {
        return asn == null || mo == null;
    }

    private void decodeNvsList(final QAsnBgpInstVPNv6Unicast asn, final BgpVrfAF mo,
            final IAsnTranslationContext ctx) {
        // With no list, auto FRR and label free delay are left untouched and no records are added.
        if (asn.poExAttrList != null) {
            String autoFRRKey = null;
            String LabelDelayFeature = null;
            // A null map leaves both keys null, and both are still passed to addModifyChangeRecord
            // below.
            if(NvsTranslatorUtil.getNVsMap(asn.poExAttrList, ctx) != null)
            {
                autoFRRKey = (String) NvsTranslatorUtil.getNVsMap(asn.poExAttrList,ctx).get(AUTO_FRR_KEY);
                LabelDelayFeature =
                        (String) NvsTranslatorUtil.getNVsMap(asn.poExAttrList, ctx).get(LABEL_DELAY_NAME);
            }
            
            if (autoFRRKey != null) {
                // "1" in any case gives true; any other text gives false.
                mo.setAutoFrrEnable(autoFRRKey.equalsIgnoreCase(DEFAULT12_TRUE) ? true : false);
            }
            
            // Called whether or not the key was found.
            AsnTranslatorUtil.addModifyChangeRecord(autoFRRKey, null, "autoFrrEnable", mo, ctx);
            if (LabelDelayFeature != null) {
                // Integer.parseInt throws NumberFormatException for non-numeric text.
                mo.setLabelFreeDelay(decodeIntValue(
                        Integer.parseInt(LabelDelayFeature), mo, ctx, "labelFreeDelay"));
            }
            AsnTranslatorUtil.addModifyChangeRecord(LabelDelayFeature, null,
                "labelFreeDelay", mo, ctx);
        }
    }

    /**
     * Null input gives null. Otherwise the value goes through integerValue with BGP_VRF_AF_MASKS
     * under the given attribute name.
     */
    private Integer decodeIntValue(final Integer asnValue, final BgpVrfAF mo, final IAsnTranslationContext ctx, String moName){
        if(asnValue != null)
            return integerValue(asnValue, moName, BGP_VRF_AF_MASKS, mo, ctx);
        return null;
    }
    

    /**
     * Fields are written in a fixed order. Auto FRR is written before label free delay so both
     * entries land in the same poExAttrList.
     */
    @SuppressWarnings({ "squid:S1872","squid:S00100" })
    @Override
    public void encode(final BgpVrfAF mo, final QAsnBgpInstVPNv6Unicast asn,
            final IAsnTranslationContext ctx)
            throws VMFException
    {
        this.getLogger().warn("vpnv6 encode exnter.");
        if (mo == null || asn == null) {
            return;
        }
        // Written on every call, whether or not the model has a tunnel selector name.
        asn.poTeSelectorName = AsnUtil.getBytes(mo.getTunnelSelectorName());

        // The extension point service may be null. The poll below runs when it is absent or when
        // it reports isEthSubIfSupportDelete.
        Object applyDiff = FrameExtendPointServiceMgr.getInstance()
                .getExtendPoitService(IApplyDifference.class);
        // With policyVpnTarget missing, the device is polled before the value is read. Otherwise
        // the model value is copied directly.
        if (mo.getPolicyVpnTarget() == null
                && (applyDiff == null || ((IApplyDifference) applyDiff).isEthSubIfSupportDelete())) {
            IMOService pollService = new DefaultMOService();
            // An existing query context for the device is reused as it stands. Only a new one gets
            // the policyVpnTarget query under the BGP feature and is added as a job.
            QuerySchemaTranslatorContext translatorContext = pollService.getQueryContext(mo
                    .getDevID());
            if (translatorContext == null) {
                translatorContext = new QuerySchemaTranslatorContext(mo.getDevID());
                translatorContext.addQueryAttributes(FeatureName.BGP, mo,
                        Collections.singletonList("policyVpnTarget"));
                pollService.addQueryJob(translatorContext);
            }
            pollService.poll();
            // The model is read again after the poll, so the value the poll leaves on the model is
            // what gets encoded.
            asn.poEnableVpnTarget = AsnUtil.intValue(mo.getPolicyVpnTarget());
        }
        else {
            asn.poEnableVpnTarget = AsnUtil.intValue(mo.getPolicyVpnTarget());
        }
        if (mo.getReflectChgPath() != null) {
            asn.poChangePathAttribute = AsnUtil.intValue(mo.getReflectChgPath());
        }
        // Mirrors decode: the default type is never written.
        if (mo.getNextHopSelDependType() != null
                && !BgpVrfAF.NEXT_HOP_SEL_DEPEND_TYPE_ENUM.DEFAULT.equals(mo.getNextHopSelDependType())) {
            asn.poBestRouteType = mo.getNextHopSelDependType();
        }
        
        // Only an explicit true builds the detection block. False or null leaves
        // poBitErrorDetection as it was. Each sub-value is copied only when present.
        if (Boolean.TRUE.equals(mo.getBitErrDetectionEnable())) {
            asn.poBitErrorDetection = new QAsnBitErrorDetection();
            asn.poBitErrorDetection.enableBitErrorDetection = ENABLE_BIT_ERROR_DETECTION;
            if(mo.getBitErrDetectionLocalpref() != null)
            {
                asn.poBitErrorDetection.poLocalPref = AsnUtil.getBytes(mo
                        .getBitErrDetectionLocalpref());
            }
            if(mo.getBitErrDetectionMed() != null)
            {
                asn.poBitErrorDetection.poMed = AsnUtil.getBytes(mo.getBitErrDetectionMed());
            }
            if(mo.getBitErrDetectionRtPolicy() != null)
            {
                asn.poBitErrorDetection.poRoutePolicy = AsnUtil.getBytes(mo
                        .getBitErrDetectionRtPolicy());
            }
        }
        
        encodeAutoFrrValue(asn, mo, ctx);
        // A null delay is not equal to 0, so it also reaches encodeValue. The list is created here
        // only if auto FRR did not already create it.
        if(!DEFAULT_VALUE.equals(mo.getLabelFreeDelay())){
            if(asn.poExAttrList == null)
                asn.poExAttrList = new QAsnNVSList();
            NvsTranslatorUtil.encodeValue(asn.poExAttrList,
                    LABEL_DELAY_NAME, "labelFreeDelay", mo, ctx,
                    AsnTranslatorUtil.intValue(mo.getLabelFreeDelay()));
        }
        // Written on every call, null model value included.
        asn.poRouteSelectDelay = AsnTranslatorUtil.intValue(mo.getRouteSelectDelay());

        // The numeric cluster id wins when both it and the IPv4 form are set. With neither, only a
        // debug log is written and poReflecterCluster is left unchanged.
        if (mo.getReflectorClusterId() != null) {
            asn.poReflecterCluster = new QAsnReflecterCluster();
            asn.poReflecterCluster.enableReflecterCluster = ENABLE_REFLECTER_CLUSTER;
            asn.poReflecterCluster.valueType = VALUE_TYPE_ENUM.VALUE;
            asn.poReflecterCluster.value = AsnUtil.getBytes(mo.getReflectorClusterId());
        }
        else if (mo.getReflectorClusterIpv4() != null) {
            asn.poReflecterCluster = new QAsnReflecterCluster();
            asn.poReflecterCluster.enableReflecterCluster = ENABLE_REFLECTER_CLUSTER;
            asn.poReflecterCluster.valueType = VALUE_TYPE_ENUM.IP;
            asn.poReflecterCluster.value = AsnUtil.getBytes(mo.getReflectorClusterIpv4());
        }
        else {
            this.getLogger().debug("QAsnBgpInstVPNv6UnicastTranslator encode mo is {}.",mo.toString());
        }
        this.getLogger().warn("vpnv6 encode exit.");
    }

    /**
     * Only an explicit true adds an AutoFrr entry. False or null adds nothing, and the list is
     * created only when needed.
     */
    private void encodeAutoFrrValue(final QAsnBgpInstVPNv6Unicast asn, final BgpVrfAF mo,
            final IAsnTranslationContext ctx) throws VMFException {
        if(Boolean.TRUE.equals(mo.getAutoFrrEnable())) {
            if(asn.poExAttrList == null)
                asn.poExAttrList = new QAsnNVSList();
            NvsTranslatorUtil.encodeValue(asn.poExAttrList,
                    AUTO_FRR_KEY, "autoFrrEnable", mo, ctx,
                    TranslatorUtil.boolToDefault12(mo.getAutoFrrEnable()));
        }
    }

    /**
     * Enum class.
     *
     */
    public static final class VALUE_TYPE_ENUM
    {
        /**
         * Codes stored in poReflecterCluster.valueType. decode and encode both use them to pick
         * between the IPv4 form (2) and the numeric id (1).
         */
        public static final Integer IP = 2;

        public static final Integer VALUE = 1;
    }
}
