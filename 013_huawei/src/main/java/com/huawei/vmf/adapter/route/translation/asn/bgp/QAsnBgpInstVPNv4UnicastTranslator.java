/*
 * Translates between the QAsnBgpInstVPNv4Unicast message and the BgpVrfAF model, in both
 * directions. decode first hands the common fields to the like-named translator of the parent
 * package. It then maps the VPN target policy, the path-attribute flag, the best route type, the
 * bit error detection block, the AutoFrr and LabelFreeDelay entries of the name/value list, and
 * the reflector cluster. Unless the object is newly created in the transaction, it ends by marking
 * changed attributes through the mask tables. encode walks the same fields in reverse, and when
 * policyVpnTarget is unset it may first queue and poll a device query for it.
 */
package com.huawei.vmf.adapter.route.translation.asn.bgp;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpInstVPNv4Unicast;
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

import java.util.Arrays;

/**
 * Translate M to Asn and M from Asn about <tt>QAsnBgpInstVPNv4Unicast</tt>
 * 
 *
 */
public class QAsnBgpInstVPNv4UnicastTranslator extends AbstractAsnTranslator<QAsnBgpInstVPNv4Unicast, BgpVrfAF> {

    /**
     * value type enum
     * 
     *
     */
    public static final class VALUE_TYPE_ENUM {
        /**
         * value type is value
         */
        public static final Integer VALUE = Integer.valueOf(1);

        /**
         * value type is ipv4
         */
        public static final Integer IP = Integer.valueOf(2);
    }

    /**
     * po enable vpn target changed flag
     */
    public static final int BGP_PO_ENABLE_VPN_TARGET_CHG = 0x00000004;

    /**
     * po change path attribute changed flag
     */
    public static final int BGP_PO_CHANGE_PATH_ATTRIBUTE = 0x00000008;

    /**
     * reflecter cluster changed flag
     */
    public static final int BGP_PO_REFLECTER_CLUSTER_CHG = 0x00000010;

    /**
     * bgp best route type changed flag
     */
    public static final int BGP_PO_BEST_ROUTE_TYPE = 0x00000040;

    /**
     * bgp bit_error_detection flag
     */
    public static final int BGP_PO_BIT_ERROR_DETECTION = 0x00000020;

    /**
     * bgp bit errordetection enable flag
     */
    public static final int BGP_PO_BIT_ERROR_DETECTION_ENABLE = 0x00000004;

    /**
     * bgp bit local pref flag
     */
    public static final int BGP_PO_BIT_ERROR_DETECTION_LOCALPREF = 0x00000010;

    /**
     * bgp bit med flag
     */
    public static final int BGP_PO_BIT_ERROR_DETECTION_MED = 0x00000008;

    /**
     * bgp bit route policy flag
     */
    public static final int BGP_PO_BIT_ERROR_DETECTION_RT_POLICY = 0x00000020;

    /**
     * bgp auto frr flag
     */
    public static final int BGP_AUTO_FRR_TYPE = 0x80;

    /**
     * auto frr name in extended attributes
     */
    private static final String AUTO_FRR_KEY = "AutoFrr";

    /**
     * enabled bit error detection
     */
    private static final int ENABLE_BIT_ERROR_DETECTION = 1;
    /**
     * enabled reflecter cluster
     */
    private static final int ENABLE_REFLECTER_CLUSTER = 1;

    /**
     * true value in default12 format
     */
    private static final String DEFAULT12_TRUE = "1";

    /**
     * 对应的属性掩码
     */
    private static final Object[][] BGP_VRF_AF_MASKS = new Object[][] { {"policyVpnTarget",
            BGP_PO_ENABLE_VPN_TARGET_CHG}, {"reflectorClusterId", BGP_PO_REFLECTER_CLUSTER_CHG},
            {"reflectorClusterIpv4", BGP_PO_REFLECTER_CLUSTER_CHG},
            {"reflectChgPath", BGP_PO_CHANGE_PATH_ATTRIBUTE}, {"nextHopSelDependType", 64},
            {"bitErrDetectionEnable", BGP_PO_BIT_ERROR_DETECTION},
            {"bitErrDetectionLocalpref", BGP_PO_BIT_ERROR_DETECTION},
            {"bitErrDetectionMed", BGP_PO_BIT_ERROR_DETECTION},
            {"bitErrDetectionRtPolicy", BGP_PO_BIT_ERROR_DETECTION},
            {"autoFrrEnable", BGP_AUTO_FRR_TYPE},
            {"labelFreeDelay", QAsnBgpInstVPNv4UnicastTranslator.BGP_AFVPNVUNIC_LABEL_DELAY}};
    /**
     * Used only when the detection bit 0x20 is set in poOperMask but no detection block arrived,
     * so the disable is recorded against bitErrDetectionEnable alone.
     */
    private static final Object[][] BGP_VRF_AF_BIT_ERR_DISABLE_MASKS = new Object[][] {
                                                    {"bitErrDetectionEnable", BGP_PO_BIT_ERROR_DETECTION}};
    /**
     * Applied to the block's own poCompOperMask, not to poOperMask, so
     * BGP_PO_BIT_ERROR_DETECTION_ENABLE may share the value 0x04 with the VPN target flag without
     * clashing. Each attribute appears twice: once with ENABLE_BIT_ERROR_DETECTION (1) and once
     * with its own bit, such as 0x10 for local preference.
     */
    private static final Object[][] BGP_VRF_AF_BIT_ERR_MASKS = new Object[][] {
                                                    {"bitErrDetectionEnable", ENABLE_BIT_ERROR_DETECTION},
                                                    {"bitErrDetectionLocalpref", ENABLE_BIT_ERROR_DETECTION},
                                                    {"bitErrDetectionMed", ENABLE_BIT_ERROR_DETECTION},
                                                    {"bitErrDetectionRtPolicy", ENABLE_BIT_ERROR_DETECTION},
                                                    {"bitErrDetectionEnable",
                                                            BGP_PO_BIT_ERROR_DETECTION_ENABLE},
                                                    {"bitErrDetectionLocalpref",
                                                            BGP_PO_BIT_ERROR_DETECTION_LOCALPREF},
                                                    {"bitErrDetectionMed",
                                                            BGP_PO_BIT_ERROR_DETECTION_MED},
                                                    {"bitErrDetectionRtPolicy",
                                                            BGP_PO_BIT_ERROR_DETECTION_RT_POLICY}};

    /**
     * label free delay  in extended attributes
     */
    private static final String LABEL_DELAY_NAME = "LabelFreeDelay";
    /**
     * default value
     */
    private static final Integer DEFAULT_VALUE = 0;
    /**
     * BGP的AF表里无标签释放保持时长
     */
    public static final int BGP_AFVPNVUNIC_LABEL_DELAY = 0x00000200;

    /**
     * Tells the framework which message type this translator reads and writes.
     */
    @Override
    public Class<QAsnBgpInstVPNv4Unicast> getAsnClass() {

        return QAsnBgpInstVPNv4Unicast.class;
    }

    /**
     * Tells the framework which model type this translator fills and reads.
     */
    @Override
    public Class<BgpVrfAF> getMoClass() {

        return BgpVrfAF.class;
    }

    @Override
    public void decode(QAsnBgpInstVPNv4Unicast unicast, BgpVrfAF bgpVrfAF, IAsnTranslationContext context)
            throws VMFException {
        // With either side null nothing is decoded, and no change record is added either.
        if (unicast == null || bgpVrfAF == null) {
            return;
        }
        // common attributes are decoded by the translator of the parent package
        new com.huawei.vmf.adapter.route.translation.asn.QAsnBgpInstVPNv4UnicastTranslator()
                .decode(unicast, bgpVrfAF, context);
        // The value goes through parseBoolean together with its attribute name and
        // BGP_VRF_AF_MASKS, so conversion and mask bookkeeping happen in one call.
        if (null != unicast.poEnableVpnTarget) {
            bgpVrfAF.setPolicyVpnTarget(parseBoolean(unicast.poEnableVpnTarget, "policyVpnTarget",
                BGP_VRF_AF_MASKS, bgpVrfAF, context));
        }

        if (unicast.poChangePathAttribute != null) {
            bgpVrfAF.setReflectChgPath(parseBoolean(unicast.poChangePathAttribute, "reflectChgPath",
                BGP_VRF_AF_MASKS, bgpVrfAF, context));
        }

        // The DEFAULT best route type is never copied onto the model; encode skips DEFAULT in the
        // same way, so the default stays out in both directions.
        if (unicast.poBestRouteType != null && !BgpVrfAF.NEXT_HOP_SEL_DEPEND_TYPE_ENUM.DEFAULT
                .equals(unicast.poBestRouteType)) {
            // No name or mask table is passed here, so this call ties nothing to a mask. Change
            // marking for this attribute comes later, from the nextHopSelDependType entry at 64
            // (0x40, the best route bit) in BGP_VRF_AF_MASKS.
            bgpVrfAF.setNextHopSelDependType(integerValue(unicast.poBestRouteType, null, (Object[][]) null, null,
                context));
        }

        // The detection block is read only when bit 0x20 is set in poOperMask. For example,
        // poOperMask 0x24 qualifies, while 0x04 skips the whole block.
        if (AsnTranslatorUtil.isMaskChanged(unicast.poOperMask, BGP_PO_BIT_ERROR_DETECTION)) {
            if (unicast.poBitErrorDetection != null) {
                // An enable flag other than 1 leaves every detection attribute untouched. It
                // neither enables nor disables.
                if (unicast.poBitErrorDetection.enableBitErrorDetection == ENABLE_BIT_ERROR_DETECTION) {
                    bgpVrfAF.setBitErrDetectionEnable(Boolean.TRUE);
                    if (unicast.poBitErrorDetection.poLocalPref != null) {
                        // The bytes become a string and are then parsed with Long.valueOf, so text
                        // that is not a number throws NumberFormatException.
                        bgpVrfAF.setBitErrDetectionLocalpref(Long.valueOf(StringUtil.globalString
                                (unicast.poBitErrorDetection.poLocalPref)));
                    }
                    if (unicast.poBitErrorDetection.poMed != null) {
                        bgpVrfAF.setBitErrDetectionMed(Long.valueOf(StringUtil.globalString(
                                unicast.poBitErrorDetection.poMed)));
                    }

                    if (unicast.poBitErrorDetection.poRoutePolicy != null) {
                        bgpVrfAF.setBitErrDetectionRtPolicy(StringUtil.globalString(
                                unicast.poBitErrorDetection.poRoutePolicy));
                    }
                }
            } else {
                // A missing block under a set detection bit means detection was switched off.
                bgpVrfAF.setBitErrDetectionEnable(Boolean.FALSE);
            }

        }
        // The extended attributes arrive as a name/value list. Only the AutoFrr and LabelFreeDelay
        // keys are read from it.
        if (unicast.poExAttrList != null) {
            String autoFrr = null;
            String labelFreeDelay = null;
            if (NvsTranslatorUtil.getNVsMap(unicast.poExAttrList, context) != null) {
                autoFrr = (String) NvsTranslatorUtil.getNVsMap(unicast.poExAttrList, context).get(AUTO_FRR_KEY);

                labelFreeDelay = (String) NvsTranslatorUtil.getNVsMap(unicast.poExAttrList, context)
                        .get(LABEL_DELAY_NAME);
            }

            if (autoFrr != null) {
                // "1", compared case-insensitively, gives TRUE. Any other present value gives
                // FALSE.
                bgpVrfAF.setAutoFrrEnable((autoFrr.equalsIgnoreCase(DEFAULT12_TRUE)) ? Boolean.TRUE : Boolean.FALSE);
            }
            // The change record is added even when autoFrr is null, since the raw string is passed
            // as is.
            AsnTranslatorUtil.addModifyChangeRecord(autoFrr, null, "autoFrrEnable", bgpVrfAF, context);
            if (labelFreeDelay != null) {
                // Integer.parseInt throws NumberFormatException for non-integer text. A parsed
                // value is then run through integerValue against the mask table.
                bgpVrfAF.setLabelFreeDelay(decodeIntValue(Integer.parseInt(labelFreeDelay), bgpVrfAF, context,
                    "labelFreeDelay"));
            }
            AsnTranslatorUtil.addModifyChangeRecord(labelFreeDelay, null, "labelFreeDelay", bgpVrfAF, context);
        }

        if (unicast.poReflecterCluster != null) {
            // valueType 2 fills the IPv4 form as a string, and valueType 1 fills the numeric id
            // through the mask table. Any other type clears both forms, so neither survives from a
            // previous decode.
            if (unicast.poReflecterCluster.valueType == VALUE_TYPE_ENUM.IP.intValue()) {
                bgpVrfAF.setReflectorClusterIpv4(strValue(unicast.poReflecterCluster.value));
            } else if (unicast.poReflecterCluster.valueType == VALUE_TYPE_ENUM.VALUE.intValue()) {
                bgpVrfAF.setReflectorClusterId(longValue(unicast.poReflecterCluster.value, "reflectorClusterId", 
                                               BGP_VRF_AF_MASKS, bgpVrfAF, context));
            } else {
                bgpVrfAF.setReflectorClusterIpv4(null);
                bgpVrfAF.setReflectorClusterId(null);
            }
        }

        // A newly created object stops here, so mask-driven change marking applies only to
        // modifications of existing objects.
        if (context.getTransactionContext().addChangeRecord(BgpVrfAF.class).isCreated(bgpVrfAF)) {
            return;
        }
        // The same detection test as above, now used for change marking. With the block enabled,
        // its own poCompOperMask is matched against the detailed table; with no block, poOperMask
        // is matched against the disable table.
        if (AsnTranslatorUtil.isMaskChanged(unicast.poOperMask, BGP_PO_BIT_ERROR_DETECTION)) {
	        if (unicast.poBitErrorDetection != null) {
	            if (unicast.poBitErrorDetection.enableBitErrorDetection == ENABLE_BIT_ERROR_DETECTION) {
	                setChanged(bgpVrfAF, BGP_VRF_AF_BIT_ERR_MASKS, unicast.poBitErrorDetection.poCompOperMask, context);
	            }
	        } else {
	            setChanged(bgpVrfAF, BGP_VRF_AF_BIT_ERR_DISABLE_MASKS, unicast.poOperMask, context);
	        }
        }
        // Runs for every modified object, after any detection-specific marking. For example,
        // poOperMask 0x14 (0x04 | 0x10) carries the bits of policyVpnTarget and of both reflector
        // cluster attributes.
        setChanged(bgpVrfAF, BGP_VRF_AF_MASKS, unicast.poOperMask, context);
    }
    
    /**
     * Null in gives null out. Otherwise the value goes through integerValue under the given
     * attribute name and BGP_VRF_AF_MASKS.
     */
    private Integer decodeIntValue(Integer intValue, BgpVrfAF bgpVrfAF, IAsnTranslationContext context,String name) {
        if (intValue != null) {
            return integerValue(intValue, name, BGP_VRF_AF_MASKS, bgpVrfAF, context);
        }
        return null;
    }
    /**
     * Fills the message from the model. Optional blocks are built only when the model holds values
     * for them.
     */
    @Override
    public void encode(BgpVrfAF bgpVrfAF, QAsnBgpInstVPNv4Unicast unicast, IAsnTranslationContext context)
            throws VMFException {
        // Either side null leaves the message untouched.
        if (unicast == null || bgpVrfAF == null) {
            return;
        }

        // The tunnel selector name is copied on every encode, whether or not it is null.
        unicast.teSelectorName = AsnUtil.getBytes(bgpVrfAF.getTunnelSelectorName());
        // The extension point may be absent. In that case the device query below runs whenever
        // policyVpnTarget is null.
        Object applyDifference = FrameExtendPointServiceMgr.getInstance().getExtendPoitService(
                IApplyDifference.class);
        // The query is made only when the model lacks policyVpnTarget and no registered
        // IApplyDifference service answers false to isEthSubIfSupportDelete.
        if (bgpVrfAF.getPolicyVpnTarget() == null
                && (applyDifference == null || ((IApplyDifference) applyDifference).isEthSubIfSupportDelete())) {
            IMOService service = new DefaultMOService();
            // An existing query context for the device is reused. Otherwise a new one is built
            // that asks only for policyVpnTarget under the BGP feature, and it is queued as a job.
            QuerySchemaTranslatorContext queryContext = service.getQueryContext(bgpVrfAF.getDevID());
            if (queryContext == null) {
                queryContext = new QuerySchemaTranslatorContext(bgpVrfAF.getDevID());
                queryContext.addQueryAttributes(FeatureName.BGP, bgpVrfAF,
                    Arrays.asList(new String[] {"policyVpnTarget"}));
                service.addQueryJob(queryContext);
            }
            // poll runs before the attribute is read, so the read below happens only after the
            // queued query has been processed.
            service.poll();

            unicast.poEnableVpnTarget = AsnUtil.intValue(bgpVrfAF.getPolicyVpnTarget());
        } else {
            unicast.poEnableVpnTarget = AsnUtil.intValue(bgpVrfAF.getPolicyVpnTarget());
        }
        // A null flag leaves poChangePathAttribute as it was.
        if (bgpVrfAF.getReflectChgPath() != null) {
            unicast.poChangePathAttribute = AsnUtil.intValue(bgpVrfAF.getReflectChgPath());
        }

        // DEFAULT is never written, which matches decode ignoring it.
        if (bgpVrfAF.getNextHopSelDependType() != null
                && !BgpVrfAF.NEXT_HOP_SEL_DEPEND_TYPE_ENUM.DEFAULT.equals(bgpVrfAF.getNextHopSelDependType())) {
            unicast.poBestRouteType = bgpVrfAF.getNextHopSelDependType();
        }
        // The detection block is built only for an explicit TRUE. For FALSE or null no block is
        // written, which decode reads as disabled when the detection mask bit is set.
        if (Boolean.TRUE.equals(bgpVrfAF.getBitErrDetectionEnable())) {
            unicast.poBitErrorDetection = new QAsnBitErrorDetection();
            unicast.poBitErrorDetection.enableBitErrorDetection = ENABLE_BIT_ERROR_DETECTION;
            if (bgpVrfAF.getBitErrDetectionLocalpref() != null) {
                unicast.poBitErrorDetection.poLocalPref = AsnUtil.getBytes(bgpVrfAF.getBitErrDetectionLocalpref());
            }
            if (bgpVrfAF.getBitErrDetectionMed() != null) {
                unicast.poBitErrorDetection.poMed = AsnUtil.getBytes(bgpVrfAF.getBitErrDetectionMed());
            }
            if (bgpVrfAF.getBitErrDetectionRtPolicy() != null) {
                unicast.poBitErrorDetection.poRoutePolicy = AsnUtil.getBytes(bgpVrfAF.getBitErrDetectionRtPolicy());
            }
        }

        // The AutoFrr entry is added only for TRUE. The list is created on first use and shared
        // with the label delay entry below.
        if (Boolean.TRUE.equals(bgpVrfAF.getAutoFrrEnable())) {
            if (unicast.poExAttrList == null) {
                unicast.poExAttrList = new QAsnNVSList();
            }
            NvsTranslatorUtil.encodeValue(unicast.poExAttrList, AUTO_FRR_KEY, "autoFrrEnable", bgpVrfAF, context, 
                                         TranslatorUtil.boolToDefault12(bgpVrfAF.getAutoFrrEnable()));
        }

        // Any value other than 0 is written. A null delay also passes this test, since
        // equals(null) is false.
        if (!(DEFAULT_VALUE.equals(bgpVrfAF.getLabelFreeDelay()))) {
            if (unicast.poExAttrList == null) {
                unicast.poExAttrList = new QAsnNVSList();
            }
            NvsTranslatorUtil.encodeValue(unicast.poExAttrList, LABEL_DELAY_NAME, "labelFreeDelay", bgpVrfAF,
                context, AsnTranslatorUtil.intValue(bgpVrfAF.getLabelFreeDelay()));
        }
        
        // The numeric cluster id takes precedence when both forms are set. Type VALUE (1) and type
        // IP (2) match the branches decode tests.
        if (bgpVrfAF.getReflectorClusterId() != null) {
            unicast.poReflecterCluster = new QAsnReflecterCluster();
            unicast.poReflecterCluster.enableReflecterCluster = ENABLE_REFLECTER_CLUSTER;
            unicast.poReflecterCluster.valueType = VALUE_TYPE_ENUM.VALUE;
            unicast.poReflecterCluster.value = AsnUtil.getBytes(bgpVrfAF.getReflectorClusterId());

        } else if (bgpVrfAF.getReflectorClusterIpv4() != null) {
            unicast.poReflecterCluster = new QAsnReflecterCluster();
            unicast.poReflecterCluster.enableReflecterCluster = ENABLE_REFLECTER_CLUSTER;
            unicast.poReflecterCluster.valueType = VALUE_TYPE_ENUM.IP;
            unicast.poReflecterCluster.value = AsnUtil.getBytes(bgpVrfAF.getReflectorClusterIpv4());
        } else {
            // With neither form set, no cluster block is written and only a debug line is logged.
            getLogger().debug("QAsnBgpInstVPNv4UnicastTranslator encode mo is {}.",
                bgpVrfAF.toString());
        }

    }
}
