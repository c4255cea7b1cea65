/*
 * Converts between an ASN RSVP-TE attribute record and the RSVP-TE tunnel model, in both
 * directions. Decoding fills the tunnel and then a bit-error child and an advanced-settings child
 * (created if missing). Nested sub-records go to per-attribute translators and to a spec
 * translator. Each child copies its device, VR and tunnel-name keys from the tunnel stored in the
 * translation context under the tunnel class name, so that object must be in the context before
 * decoding. Encoding walks the same parts, creates default-filled sub-records when absent and ORs
 * each part's change bits into the record's poOperMask. The Object[][] tables pair model field
 * names with change bits for the base class's setChanged and setChangeMask helpers.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnCreateAttr;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnIgpAttr;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnOptimizationAttr;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnPathConstraintAttr;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnReverseLspAttr;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnRsvpTeAttr;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnServiceAttr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.ReverseRsvpTeLsp;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnelAdv;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnelBitError;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnRsvpTeAttrSpecTranslator;

import java.util.Arrays;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

/**
 * QAsnRsvpTeAttr与RsvpTeTunnel之间的转换
 * */

public class QAsnRsvpTeAttrTranslator extends AbstractAsnTranslator<QAsnRsvpTeAttr, RsvpTeTunnel> {

    /** QAsnRsvpTeAttr的Masks  **/
    public static final int RI_OCREATEATTR_CHG = 0x0004;
    /**
     * Bits in the record's poOperMask that mark which nested sub-record changed; encode sets them
     * through qasnRsvpTeAttrMasks.
     */
    public static final int RI_OIGPATTR_CHG = 0x0008;
    public static final int RI_OOPTIMIZATIONATTR_CHG = 0x0002;
    public static final int RI_OPATHCONSTRAINTATTR_CHG = 0x0001;
    private static final int RI_OTUNNELSERVICE_CHG = 0x0010;

    /**
     * Bits in the record's poOperMask for the bit-error fields, carried by
     * rsvpTeTunnelBitErrorMasks.
     */
    public static final int TUNNEL_RSVPTE_EnableBitErrThreshold_CHG = 0x0040;
    public static final int TUNNEL_RSVPTE_ErrorDetectMode_CHG = 0x0010;
    public static final int TUNNEL_RSVPTE_ResumeThresholdValue_CHG = 0x0200;
    public static final int TUNNEL_RSVPTE_ResumeUnitValue_CHG = 0x0400;
    /**
     * Set by encodeReverseLspAttr when the linked reverse LSP changed in the transaction.
     */
    public static final int TUNNEL_RSVPTE_ReverseLspAttr_CHG = 0x0020;
    public static final int TUNNEL_RSVPTE_SwitchThresholdValue_CHG = 0x0080;
    public static final int TUNNEL_RSVPTE_SwitchUnitValue_CHG = 0x0100;

    /** RsvpTeTunnelAdv的Masks ****/
    /** tunneladv->OTunnelService->LspTpEnable的Masks**/
    private static final int RI_LSPTPENABLE_CHG = 0x00000002;

    /** tunneladv->OTunnelService->StatEnable的Masks**/
    public static final int RI_STATENABLE_CHG = 0x00000004;

    /** tunneladv->OTunnelService->serviceClass的Masks**/
    private static final int RI_IDEFAULTSERVICECLASSENABLE_CHG = 0x00000001;
    /**
     * Every service-class field maps to the same bit, 0x1, of the service sub-record's mask, so a
     * change to any one of them sets that bit.
     */
    private static final int RI_BESERVICECLASSENABLE_CHG = 0x00000001;
    private static final int RI_AF1SERVICECLASSENABLE_CHG = 0x00000001;
    private static final int RI_AF2SERVICECLASSENABLE_CHG = 0x00000001;
    private static final int RI_AF3SERVICECLASSENABLE_CHG = 0x00000001;
    private static final int RI_AF4SERVICECLASSENABLE_CHG = 0x00000001;
    private static final int RI_EFSERVICECLASSENABLE_CHG = 0x00000001;
    private static final int RI_CS6SERVICECLASSENABLE_CHG = 0x00000001;
    private static final int RI_CS7SERVICECLASSENABLE_CHG = 0x00000001;

    /**
     * Pairs each nested ASN field name with its change bit; encode passes a sub-record's own mask
     * with a name from this table to setChangeMask.
     */
    private static final Object[][] qasnRsvpTeAttrMasks = { { "oPathConstraintAttr", RI_OPATHCONSTRAINTATTR_CHG },
            { "oOptimizationAttr", RI_OOPTIMIZATIONATTR_CHG }, { "oCreateAttr", RI_OCREATEATTR_CHG },
            { "oIgpAttr", RI_OIGPATTR_CHG }, { "oTunnelService", RI_OTUNNELSERVICE_CHG } };

    /**
     * Has no entries; it is the field table passed to setChanged and setChangeMask for the
     * advanced-settings child.
     */
    public static final Object[][] z_rsvpTeTunnelAdvMasks = new Object[][] { };

    /**
     * tunnelBitErrMode and tunnelBitErrSwitch share one bit because decode derives both from the
     * single poErrorDetectMode field.
     */
    private static final Object[][] rsvpTeTunnelBitErrorMasks = new Object[][] {
            { "tunnelBitErrMode", TUNNEL_RSVPTE_ErrorDetectMode_CHG },
            { "tunnelBitErrSwitch", TUNNEL_RSVPTE_ErrorDetectMode_CHG },
            { "switchThresholdCoeValue", TUNNEL_RSVPTE_SwitchThresholdValue_CHG },
            { "switchThresholdPowValue", TUNNEL_RSVPTE_SwitchUnitValue_CHG },
            { "resumeThresholdCoeValue", TUNNEL_RSVPTE_ResumeThresholdValue_CHG },
            { "resumeThresholdPowValue", TUNNEL_RSVPTE_ResumeUnitValue_CHG } };

    /**
     * Has no entries; it is the field table used for the tunnel itself in decodeRsvpTeTunnel and
     * encodeRsvpTeTunnel.
     */
    public static final Object[][] z_rsvpTeTunnelMasks = new Object[][] { };

    /**
     * Sub-translators for the nested records, one instance of each per translator. Path
     * constraints map onto the tunnel, and the other three map onto the advanced-settings child.
     */
    private IAsnTranslator<QAsnCreateAttr, RsvpTeTunnelAdv> qasnCreateAttrTranslator =
            new QAsnCreateAttrTranslator();

    private IAsnTranslator<QAsnIgpAttr, RsvpTeTunnelAdv> qasnIgpAttrTranslator = new QAsnIgpAttrTranslator();

    private IAsnTranslator<QAsnOptimizationAttr, RsvpTeTunnelAdv> qasnOptimizationAttrTranslator =
            new QAsnOptimizationAttrTranslator();

    private IAsnTranslator<QAsnPathConstraintAttr, RsvpTeTunnel> qasnPathConstraintAttrTranslator =
            new QAsnPathConstraintAttrTranslator();

    private QAsnRsvpTeAttrSpecTranslator qasnRsvpTeAttrSpecTranslator = new QAsnRsvpTeAttrSpecTranslator();

    /**
     * Field table for the service sub-record. It covers the nine service-class flags plus
     * lsp_tpEnable (0x2) and statEnable (0x4).
     */
    private static final Object[][] rsvpTeTunnelAdvServiceAttrMasks = new Object[][] {

    { "defaultServiceClassEnable", RI_IDEFAULTSERVICECLASSENABLE_CHG },
            { "beServiceClassEnable", RI_BESERVICECLASSENABLE_CHG }, { "af1ServiceClassEnable", RI_AF1SERVICECLASSENABLE_CHG },
            { "af2ServiceClassEnable", RI_AF2SERVICECLASSENABLE_CHG }, { "af3ServiceClassEnable", RI_AF3SERVICECLASSENABLE_CHG },
            { "af4ServiceClassEnable", RI_AF4SERVICECLASSENABLE_CHG }, { "efServiceClassEnable", RI_EFSERVICECLASSENABLE_CHG },
            { "cs6ServiceClassEnable", RI_CS6SERVICECLASSENABLE_CHG }, { "cs7ServiceClassEnable", RI_CS7SERVICECLASSENABLE_CHG },
            { "lsp_tpEnable", RI_LSPTPENABLE_CHG }, { "statEnable", RI_STATENABLE_CHG } };

    public static final int ZERO_INT_VALUE = 0;

    /**
     * Marks an ASN integer as not supplied in decodeOServiceAttr. getServiceAttr returns it when
     * default class is off and no class is enabled.
     */
    public static final int INVALID_INT_VALUE = -1;

    /**
     * Service-class bitmap layout: BE is bit 0, AF1 to AF4 are bits 1 to 4, EF is bit 5, CS6 is
     * bit 6 and CS7 is bit 7. decodeOServiceAttr reads the same positions through
     * isServiceClassChanged.
     */
    private static final class SERVICE_CLASS_MASK {

        private static final int BE_MASK = 0x00000001;

        private static final int AF1_MASK = 0x00000002;

        private static final int AF2_MASK = 0x00000004;

        private static final int AF3_MASK = 0x00000008;

        private static final int AF4_MASK = 0x00000010;

        private static final int EF_MASK = 0x00000020;

        private static final int CS6_MASK = 0x00000040;

        private static final int CS7_MASK = 0x00000080;
    }

    @Override
    public void decode(QAsnRsvpTeAttr asn, RsvpTeTunnel mo, IAsnTranslationContext context)
            throws VMFException {
        // A null record or model means there is nothing to translate, so the call returns without
        // error.
        if ((asn == null) || (mo == null)) {
            return;
        }

        // Key properties are decoded first, so the tunnel's identity is set before the children
        // copy keys from it.
        qasnRsvpTeAttrSpecTranslator.decodeKeyProperties(asn, mo, context);
        decodeRsvpTeTunnel(asn, mo, context);

        // The advanced child is created and attached before decoding. It is decoded even when the
        // record is a delete, because decodeRsvpTeTunnelAdv handles a delete itself.
        RsvpTeTunnelAdv rsvpTeTunnelAdv = mo.getRsvpTeTunnelAdv();
        if (null == rsvpTeTunnelAdv) {
            rsvpTeTunnelAdv = new RsvpTeTunnelAdv();
            mo.setRsvpTeTunnelAdv(rsvpTeTunnelAdv);
        }
        decodeRsvpTeTunnelAdv(asn, rsvpTeTunnelAdv, context);
        setChanged(mo, "rsvpTeTunnelAdv", rsvpTeTunnelAdv, context);
        // On a delete of the whole record the bit-error child is neither created nor decoded.
        if (isDelete(0, asn.poOperMask, context)) {
            return;
        }
        RsvpTeTunnelBitError rsvpTeTunnelBitError = mo.getRsvpTeTunnelBitError();
        if (null == rsvpTeTunnelBitError) {
            rsvpTeTunnelBitError = new RsvpTeTunnelBitError();
            mo.setRsvpTeTunnelBitError(rsvpTeTunnelBitError);
        }
        decodeRsvpTeTunnelBitError(asn, rsvpTeTunnelBitError, context);
        setChanged(mo, "rsvpTeTunnelBitError", rsvpTeTunnelBitError, context);
    }

    public void decodeRsvpTeTunnel(QAsnRsvpTeAttr asn, RsvpTeTunnel mo, IAsnTranslationContext context)
            throws VMFException {
        // Keys are decoded before the delete check, so even a delete identifies the tunnel; only
        // non-delete records carry path constraints.
        qasnRsvpTeAttrSpecTranslator.decodeQAsnRsvpTeAttrSpecKeys(asn, mo, context);
        if (isDelete(0, asn.poOperMask, context)) {
            return;
        }
        decodeOPathConstraintAttr(asn, mo, context);
        setChanged(mo, z_rsvpTeTunnelMasks, asn.poOperMask, context);
    }

    public void decodeRsvpTeTunnelAdv(QAsnRsvpTeAttr asn, RsvpTeTunnelAdv mo, IAsnTranslationContext context)
            throws VMFException {
        // Looks up the tunnel stored in the context; a missing entry would fail on the next line.
        // The child copies its keys and is published in the context under its own class name.
        RsvpTeTunnel rsvpTeTunnel =
                (RsvpTeTunnel)context.getProperty((RsvpTeTunnel.class.getName()));
        mo.setDevID(rsvpTeTunnel.getDevID());
        mo.setVrID(rsvpTeTunnel.getVrID());
        mo.setTunnelName(rsvpTeTunnel.getTunnelName());
        context.addProperty((RsvpTeTunnelAdv.class.getName()), mo);
        // setAddOrDeleted classifies the child's operation from poOperMask. On DELETE only the
        // keys are set and no attributes are decoded.
        EOperationType operType = setAddOrDeleted(mo, 0, 0, asn.poOperMask, context);
        if (operType.equals(EOperationType.DELETE)) {
            return;
        }

        // Decodes each nested sub-record in a fixed order; any that is absent in the ASN record is
        // skipped and leaves the model unchanged.
        decodeOOptimizationAttr(asn, mo, context);
        decodeOCreateAttr(asn, mo, context);
        decodeOIgpAttr(asn, mo, context);
        decodeOServiceAttr(asn, mo, context);
        qasnRsvpTeAttrSpecTranslator.decodeServiceClass(asn, mo, context);
        setChanged(mo, z_rsvpTeTunnelAdvMasks, asn.poOperMask, context);

    }

    /**
     * 判断服务类别位图中第n位是否置位
     *
     */
    private boolean isServiceClassChanged(int iServiceClass, int n) {
        // Example: iServiceClass 0x06 with n=1 gives 0x06 & 0x02, which is non-zero, so true; with
        // n=3 it gives 0x06 & 0x08 = 0, so false.
        return ((iServiceClass & (1 << (n))) != 0);
    }

    /**
     * 根据各服务类别使能生成服务类别位图；未使能任何类别时返回无效值
     *
     */
    private int getServiceAttr(RsvpTeTunnelAdv mo) {
        // When default class is enabled the bitmap stays 0 whatever the other flags say. Otherwise
        // each flag equal to 1 sets its bit; for example, BE and EF enabled give 0x01 | 0x20 =
        // 0x21 (33).
        int serviceAttr = 0;
        if (1 != intValue(mo.getDefaultServiceClassEnable())) {
            if (intValue(mo.getBeServiceClassEnable()) == 1) {
                serviceAttr |= SERVICE_CLASS_MASK.BE_MASK;
            }
            if (intValue(mo.getAf1ServiceClassEnable()) == 1) {
                serviceAttr |= SERVICE_CLASS_MASK.AF1_MASK;
            }
            if (intValue(mo.getAf2ServiceClassEnable()) == 1) {
                serviceAttr |= SERVICE_CLASS_MASK.AF2_MASK;
            }
            if (intValue(mo.getAf3ServiceClassEnable()) == 1) {
                serviceAttr |= SERVICE_CLASS_MASK.AF3_MASK;
            }
            if (intValue(mo.getAf4ServiceClassEnable()) == 1) {
                serviceAttr |= SERVICE_CLASS_MASK.AF4_MASK;
            }
            if (intValue(mo.getEfServiceClassEnable()) == 1) {
                serviceAttr |= SERVICE_CLASS_MASK.EF_MASK;
            }
            if (intValue(mo.getCs6ServiceClassEnable()) == 1) {
                serviceAttr |= SERVICE_CLASS_MASK.CS6_MASK;
            }
            if (intValue(mo.getCs7ServiceClassEnable()) == 1) {
                serviceAttr |= SERVICE_CLASS_MASK.CS7_MASK;
            }

            // With default off and no class enabled, the result is -1 instead of 0, so that it is
            // not confused with the default-class value 0.
            if (ZERO_INT_VALUE == serviceAttr) {
                serviceAttr = INVALID_INT_VALUE;
            }
        }

        return serviceAttr;
    }

    private void decodeOServiceAttr(QAsnRsvpTeAttr asn, RsvpTeTunnelAdv mo,
            IAsnTranslationContext context) {
        // The service sub-record is optional; without it the advanced child keeps its current
        // service settings.
        if ((asn == null) || (mo == null) || (null == asn.oTunnelService)) {
            return;
        }

        // Same key copying as decodeRsvpTeTunnelAdv, but here the delete check uses the service
        // sub-record's own poOperMask, not the record's.
        RsvpTeTunnel rsvpTeTunnel =
                (RsvpTeTunnel)context.getProperty((RsvpTeTunnel.class.getName()));
        mo.setDevID(rsvpTeTunnel.getDevID());
        mo.setVrID(rsvpTeTunnel.getVrID());
        mo.setTunnelName(rsvpTeTunnel.getTunnelName());
        context.addProperty((RsvpTeTunnelAdv.class.getName()), mo);
        EOperationType operType =
                setAddOrDeleted(mo, 0, 0, asn.oTunnelService.poOperMask,
                        context);
        if (operType.equals(EOperationType.DELETE)) {
            return;
        }

        // -1 means the device did not supply the value, so the model field keeps its old value; 1
        // maps to true and any other value to false.
        if (INVALID_INT_VALUE != asn.oTunnelService.iStatisticEnable) {
            mo.setStatEnable(asn.oTunnelService.iStatisticEnable == 1);
        }
        if (INVALID_INT_VALUE != asn.oTunnelService.iOutboundLimit) {
            mo.setLsp_tpEnable(asn.oTunnelService.iOutboundLimit == 1);
        }
        // This reverses getServiceAttr. 0 sets default true and every class false. For example,
        // 0x21 sets default false, BE and EF true, and the rest false.
        if (INVALID_INT_VALUE != asn.oTunnelService.iServiceClass) {
            mo.setDefaultServiceClassEnable(ZERO_INT_VALUE == asn.oTunnelService.iServiceClass);
            mo.setBeServiceClassEnable((asn.oTunnelService.iServiceClass & SERVICE_CLASS_MASK.BE_MASK) == SERVICE_CLASS_MASK.BE_MASK);
            mo.setAf1ServiceClassEnable(isServiceClassChanged(asn.oTunnelService.iServiceClass,
                    1));
            mo.setAf2ServiceClassEnable(isServiceClassChanged(asn.oTunnelService.iServiceClass,
                    2));
            mo.setAf3ServiceClassEnable(isServiceClassChanged(asn.oTunnelService.iServiceClass,
                    3));
            mo.setAf4ServiceClassEnable(isServiceClassChanged(asn.oTunnelService.iServiceClass,
                    4));
            mo.setEfServiceClassEnable(isServiceClassChanged(asn.oTunnelService.iServiceClass,
                    5));

            mo.setCs6ServiceClassEnable(isServiceClassChanged(asn.oTunnelService.iServiceClass,
                    6));

            mo.setCs7ServiceClassEnable(isServiceClassChanged(asn.oTunnelService.iServiceClass,
                    7));

        }

        // Records the decoded service fields as changed against the service table, using the
        // service sub-record's mask.
        setChanged(mo, rsvpTeTunnelAdvServiceAttrMasks, asn.oTunnelService.poOperMask, context);
    }

    public void decodeRsvpTeTunnelBitError(QAsnRsvpTeAttr asn, RsvpTeTunnelBitError mo,
            IAsnTranslationContext context) throws VMFException {
    	// Same key setup and delete handling as the advanced child, registered under the bit-error
    	// class name.
    	RsvpTeTunnel rsvpTeTunnel =
                (RsvpTeTunnel)context.getProperty((RsvpTeTunnel.class.getName()));
        mo.setDevID(rsvpTeTunnel.getDevID());
        mo.setVrID(rsvpTeTunnel.getVrID());
        mo.setTunnelName(rsvpTeTunnel.getTunnelName());
        context.addProperty((RsvpTeTunnelBitError.class.getName()), mo);
        EOperationType operType = setAddOrDeleted(mo, 0, 0, asn.poOperMask, context);
        if (operType.equals(EOperationType.DELETE)) {
            return;
        }

        // The switch is parsed from the raw poErrorDetectMode before the filtering below, so it
        // still sees values that the mode will not accept.
        mo.setTunnelBitErrSwitch(parseBoolean(asn.poErrorDetectMode,
                "tunnelBitErrMode", rsvpTeTunnelBitErrorMasks, mo, context));
        // Any mode other than bidirectional or unidirectional is cleared on the input record
        // itself, so the mode is decoded from null and later readers of asn see null.
        if ((asn.poErrorDetectMode != null
                && !RsvpTeTunnelBitError.TUNNEL_BIT_ERR_MODE_ENUM.BIDIRECTIONAL
                    .equals(asn.poErrorDetectMode))
                && !RsvpTeTunnelBitError.TUNNEL_BIT_ERR_MODE_ENUM.UNIDIRECTIONAL
                    .equals(asn.poErrorDetectMode)) {
            asn.poErrorDetectMode = null;
        }
        mo.setTunnelBitErrMode(integerValue(asn.poErrorDetectMode,
                "tunnelBitErrMode", rsvpTeTunnelBitErrorMasks, mo, context));
        mo.setResumeThresholdCoeValue(integerValue(asn.poResumeThresholdValue,
                "resumeThresholdCoeValue", rsvpTeTunnelBitErrorMasks, mo, context));
        mo.setResumeThresholdPowValue(integerValue(asn.poResumeUnitValue, 
                "resumeThresholdPowValue", rsvpTeTunnelBitErrorMasks, mo, context));

        mo.setSwitchThresholdCoeValue(integerValue(asn.poSwitchThresholdValue,
                "switchThresholdCoeValue", rsvpTeTunnelBitErrorMasks, mo, context));
        mo.setSwitchThresholdPowValue(integerValue(asn.poSwitchUnitValue, 
                "switchThresholdPowValue", rsvpTeTunnelBitErrorMasks, mo, context));

        // The reverse-LSP reference is decoded onto the tunnel, not onto the bit-error child.
        qasnRsvpTeAttrSpecTranslator.decodeKeyRefMoReverseRsvpTeLsp(asn, rsvpTeTunnel, context);
        setChanged(mo, rsvpTeTunnelBitErrorMasks, asn.poOperMask, context);

        // When the switch is off and MplsUtil.isModify reports no modification of
        // tunnelBitErrSwitch, the pending tunnelBitErrMode modification is cancelled through
        // MplsUtil.cancelModify.
        if (Boolean.FALSE.equals(mo.getTunnelBitErrSwitch()) && 
                !MplsUtil.isModify(context, mo, "tunnelBitErrSwitch")) {
            MplsUtil.cancelModify(context, mo, "tunnelBitErrMode");
        }

        // 保证Mo已存在
        if (!operType.equals(EOperationType.CREATE)) {
            // For a non-CREATE operation, the tunnel is added to the transaction's tunnel change
            // record as modified, with the reverse-LSP class name as the changed item.
            context.getTransactionContext().addChangeRecord(RsvpTeTunnel.class)
                    .addModify(rsvpTeTunnel,
                            Arrays.asList(ReverseRsvpTeLsp.class.getName()));
        }
    }

    @Override
    public void encode(RsvpTeTunnel mo, QAsnRsvpTeAttr asn, IAsnTranslationContext context)
            throws VMFException {
        // Encode fills the record in this order: keys, the tunnel's own fields, the two optional
        // children when present, and the reverse-LSP attribute last.
        if ((asn == null) || (mo == null)) {
            return;
        }

        qasnRsvpTeAttrSpecTranslator.encodeKeyProperties(mo, asn, context);
        encodeRsvpTeTunnel(mo, asn, context);
        RsvpTeTunnelAdv rsvpTeTunnelAdv = mo.getRsvpTeTunnelAdv();
        if (null != rsvpTeTunnelAdv) {
            encodeRsvpTeTunnelAdv(rsvpTeTunnelAdv, asn, context);
        }

        RsvpTeTunnelBitError rsvpTeTunnelBitError = mo.getRsvpTeTunnelBitError();
        if (null != rsvpTeTunnelBitError) {
            encodeRsvpTeTunnelBitError(rsvpTeTunnelBitError, asn, context);
        }

        encodeReverseLspAttr(mo, asn, context);

    }

    public void encodeRsvpTeTunnel(RsvpTeTunnel mo, QAsnRsvpTeAttr asn, IAsnTranslationContext context)
            throws VMFException {
        int mask = 0;
        // Starts from the tunnel's own change bits and then adds the oPathConstraintAttr bit
        // (0x0001) based on the path sub-record's mask. The sub-record must exist first, which
        // encodeOPathConstraintAttr ensures.
        mask |= setChangeMask(mo, context, z_rsvpTeTunnelMasks, 0, 0);
        encodeOPathConstraintAttr(mo, asn, context);
        mask |= setChangeMask(asn.oPathConstraintAttr.poOperMask, qasnRsvpTeAttrMasks,
                "oPathConstraintAttr");

        // getOperMask merges the collected bits with any mask already on the record.
        asn.poOperMask = getOperMask(asn.poOperMask, mask);
    }

    public void encodeRsvpTeTunnelAdv(RsvpTeTunnelAdv mo, QAsnRsvpTeAttr asn,
            IAsnTranslationContext context) throws VMFException {
        int mask = 0;
        // Each sub-record is encoded before its mask is read, since the encode step creates it if
        // absent and sets its poOperMask. The bits 0x0002, 0x0004, 0x0008 and 0x0010 come from
        // qasnRsvpTeAttrMasks.
        mask |=
                setChangeMask(mo, context, z_rsvpTeTunnelAdvMasks, 0, 0);
        encodeOOptimizationAttr(mo, asn, context);
        mask |= setChangeMask(asn.oOptimizationAttr.poOperMask, qasnRsvpTeAttrMasks,
                "oOptimizationAttr");
        encodeOCreateAttr(mo, asn, context);
        mask |= setChangeMask(asn.oCreateAttr.poOperMask, qasnRsvpTeAttrMasks, "oCreateAttr");
        encodeOIgpAttr(mo, asn, context);
        mask |= setChangeMask(asn.oIgpAttr.poOperMask, qasnRsvpTeAttrMasks, "oIgpAttr");
        encodeOServiceAttr(mo, asn, context);
        mask |= setChangeMask(asn.oTunnelService.poOperMask, qasnRsvpTeAttrMasks, "oTunnelService");
        qasnRsvpTeAttrSpecTranslator.encodeServiceClass(mo, asn, context);
        
        asn.poOperMask = getOperMask(asn.poOperMask, mask);
    }

    private void encodeOServiceAttr(RsvpTeTunnelAdv mo, QAsnRsvpTeAttr asn,
            IAsnTranslationContext context) {
        // A missing service sub-record is created and filled with defaults before the fields are
        // overwritten.
        if (null == asn.oTunnelService) {
            asn.oTunnelService = new QAsnServiceAttr();
            AsnUtil.setDefaultAsnValue(asn.oTunnelService);
        }
        int mask = 0;

        // All three values are written on every call. The class value comes from getServiceAttr,
        // so BE plus EF encode as 0x21, and default-enabled encodes as 0.
        asn.oTunnelService.iStatisticEnable = intValue(mo.getStatEnable());
        asn.oTunnelService.iOutboundLimit = intValue(mo.getLsp_tpEnable());
        asn.oTunnelService.iServiceClass = intValue(Integer.valueOf(getServiceAttr(mo)));

        // Only changed fields listed in the service table contribute bits to the sub-record's own
        // mask.
        mask |= setChangeMask(mo, context, rsvpTeTunnelAdvServiceAttrMasks);
        asn.oTunnelService.poOperMask = getOperMask(asn.oTunnelService.poOperMask, mask);
    }

    public void encodeRsvpTeTunnelBitError(RsvpTeTunnelBitError mo, QAsnRsvpTeAttr asn,
            IAsnTranslationContext context) throws VMFException {
        int mask = 0;
        mask |= setChangeMask(mo, context, rsvpTeTunnelBitErrorMasks, 0,
                0);
        // The mode is sent only when the switch is exactly TRUE; a null or FALSE switch sends
        // AsnUtil.INVALID_INTEGER_VALUE instead.
        if (Boolean.TRUE.equals(mo.getTunnelBitErrSwitch())) {
            asn.poErrorDetectMode = intValue(mo.getTunnelBitErrMode());
        } else {
            asn.poErrorDetectMode = AsnUtil.INVALID_INTEGER_VALUE;
        }
        // Threshold fields are written only when the switch coefficient is set.
        // poEnableBitErrThreshold becomes 1, and all four values are written together.
        if (null != mo.getSwitchThresholdCoeValue()) {
            asn.poEnableBitErrThreshold = 1;
            asn.poSwitchThresholdValue = intValue(mo.getSwitchThresholdCoeValue());
            asn.poSwitchUnitValue = intValue(mo.getSwitchThresholdPowValue());
            asn.poResumeThresholdValue = intValue(mo.getResumeThresholdCoeValue());
            asn.poResumeUnitValue = intValue(mo.getResumeThresholdPowValue());
        }

        // Bit-error change bits from rsvpTeTunnelBitErrorMasks are merged into the record's
        // poOperMask.
        asn.poOperMask = getOperMask(asn.poOperMask, mask);
    }

    @Override
    public Class<QAsnRsvpTeAttr> getAsnClass() {
        return QAsnRsvpTeAttr.class;
    }

    @Override
    public Class<RsvpTeTunnel> getMoClass() {
        return RsvpTeTunnel.class;
    }

    private void decodeOCreateAttr(QAsnRsvpTeAttr asn, RsvpTeTunnelAdv mo, IAsnTranslationContext context)
            throws VMFException {
        // No create sub-record in the ASN input means no create fields are decoded.
        if (null == asn.oCreateAttr) {
            return;
        }
        qasnCreateAttrTranslator.decode(asn.oCreateAttr, mo, context);
    }

    private void decodeOIgpAttr(QAsnRsvpTeAttr asn, RsvpTeTunnelAdv mo, IAsnTranslationContext context)
            throws VMFException {
        // No IGP sub-record in the ASN input means no IGP fields are decoded.
        if (null == asn.oIgpAttr) {
            return;
        }
        qasnIgpAttrTranslator.decode(asn.oIgpAttr, mo, context);
    }

    private void decodeOOptimizationAttr(QAsnRsvpTeAttr asn, RsvpTeTunnelAdv mo,
            IAsnTranslationContext context) throws VMFException {
        // No optimization sub-record in the ASN input means no optimization fields are decoded.
        if (null == asn.oOptimizationAttr) {
            return;
        }
        qasnOptimizationAttrTranslator.decode(asn.oOptimizationAttr, mo, context);
    }

    private void decodeOPathConstraintAttr(QAsnRsvpTeAttr asn, RsvpTeTunnel mo,
            IAsnTranslationContext context) throws VMFException {
        // Path constraints decode onto the tunnel itself; they are skipped when absent.
        if (null == asn.oPathConstraintAttr) {
            return;
        }
        qasnPathConstraintAttrTranslator.decode(asn.oPathConstraintAttr, mo, context);
    }

    private void encodeOCreateAttr(RsvpTeTunnelAdv mo, QAsnRsvpTeAttr asn, IAsnTranslationContext context)
            throws VMFException {
        // Create a default-filled sub-record when absent, so the delegate translator and the later
        // mask read always have an object.
        if (null == asn.oCreateAttr) {
        	
            asn.oCreateAttr = new QAsnCreateAttr();
            AsnUtil.setDefaultAsnValue(asn.oCreateAttr);
        }
        qasnCreateAttrTranslator.encode(mo, asn.oCreateAttr, context);
    }

    private void encodeOIgpAttr(RsvpTeTunnelAdv mo, QAsnRsvpTeAttr asn, IAsnTranslationContext context)
            throws VMFException {
        // Same lazy creation for the IGP sub-record.
        if (null == asn.oIgpAttr) {
            asn.oIgpAttr = new QAsnIgpAttr();
            AsnUtil.setDefaultAsnValue(asn.oIgpAttr);
        }
        qasnIgpAttrTranslator.encode(mo, asn.oIgpAttr, context);
    }

    private void encodeOOptimizationAttr(RsvpTeTunnelAdv mo, QAsnRsvpTeAttr asn,
            IAsnTranslationContext context) throws VMFException {
        // Same lazy creation for the optimization sub-record.
        if (null == asn.oOptimizationAttr) {
            asn.oOptimizationAttr = new QAsnOptimizationAttr();
            AsnUtil.setDefaultAsnValue(asn.oOptimizationAttr);
        }
        qasnOptimizationAttrTranslator.encode(mo, asn.oOptimizationAttr, context);
    }

    private void encodeOPathConstraintAttr(RsvpTeTunnel mo, QAsnRsvpTeAttr asn,
            IAsnTranslationContext context) throws VMFException {
        // Same lazy creation for the path-constraint sub-record; encodeRsvpTeTunnel reads its mask
        // right after.
        if (null == asn.oPathConstraintAttr) {
            asn.oPathConstraintAttr = new QAsnPathConstraintAttr();
            AsnUtil.setDefaultAsnValue(asn.oPathConstraintAttr);
        }

        qasnPathConstraintAttrTranslator.encode(mo, asn.oPathConstraintAttr, context);
    }

    private void encodeReverseLspAttr(RsvpTeTunnel mo, QAsnRsvpTeAttr asn, IAsnTranslationContext context) {
        // Only the first key-referenced reverse LSP is encoded; an empty or absent collection
        // leaves poReverseLspAttr untouched.
        Collection<ReverseRsvpTeLsp> reverseRsvpTeLsps = mo.getKeyRefMos(ReverseRsvpTeLsp.class);
        if (CollectionUtils.isEmpty(reverseRsvpTeLsps)) {
            return;
        }

        ReverseRsvpTeLsp reverseRsvpTeLsp = reverseRsvpTeLsps.iterator().next();
        if (reverseRsvpTeLsp == null) {
            return;
        }

        // A fresh attribute replaces any earlier value and carries the reverse LSP's tunnel ID and
        // ingress LSR ID.
        asn.poReverseLspAttr = new QAsnReverseLspAttr();
        asn.poReverseLspAttr.iTunnelID = AsnUtil.intValue(reverseRsvpTeLsp.getReverseLspTunnelId());
        asn.poReverseLspAttr.strPeerLsrID = AsnUtil.getBytes(reverseRsvpTeLsp.getReverseLspIngressLsrId());

        // Without a transaction context or a reverse-LSP change record, the attribute is kept but
        // no change bit is set.
        if (context.getTransactionContext() == null) {
            return;
        }

        IMOChangeRecord<ReverseRsvpTeLsp> changeRecord = context.getTransactionContext()
                .getChangeRecord(ReverseRsvpTeLsp.class);
        if (changeRecord == null) {
            return;
        }

        // A deleted reverse LSP removes the attribute. If the record also counts it as changed,
        // the change bit below is still set, with no attribute attached.
        if (changeRecord.isDeleted(reverseRsvpTeLsp)) {
            asn.poReverseLspAttr = null;
        }

        if (!changeRecord.isChanged(reverseRsvpTeLsp)) {
            return;
        }

        // Adds the 0x0020 reverse-LSP bit to the record's operation mask.
        asn.poOperMask = getOperMask(asn.poOperMask, TUNNEL_RSVPTE_ReverseLspAttr_CHG);
    }
}
