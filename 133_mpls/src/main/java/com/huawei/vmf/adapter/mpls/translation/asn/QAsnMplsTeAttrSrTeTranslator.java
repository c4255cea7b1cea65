/*
 * Translates an SR-TE tunnel's TE attributes between the ASN structure QAsnMplsTeAttr and the
 * SrTeTunnel model. It covers bandwidth through the SrTeTunnelAdv child, tunnel and
 * tunnel-for-tunnel BFD through the SrTeTunnelBfd child, and the QoS EXP value. Decoding starts in
 * decode, which stores the parent tunnel in the translation context; each child decoder reads it
 * back to copy device ID, VR ID and tunnel name, so the parent must be stored first. Both
 * directions use the Object[][] tables, which pair a property or member name with a bit of an
 * operation mask: decoding passes the ASN poOperMask to setChanged and the value helpers, while
 * encoding builds a mask with setChangeMask and merges it into poOperMask with getOperMask. BFD
 * timers that are unset or -1 in the model are replaced by capability defaults when encoding.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnBandWidthAttr;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnBandWidthAttrList;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnMplsBFDAttr;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnMplsTeAttr;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelQosAttr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.capability.AttrCapabilityInfo;
import com.huawei.vmf.adapter.framework.capability.CapabilityInfo;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnelBfd;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnelAdv;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnelBfd;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;

import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class QAsnMplsTeAttrSrTeTranslator extends AbstractAsnTranslator<QAsnMplsTeAttr, SrTeTunnel> {

    /**
     * Written to oQosAttr.iLspType by encodeOQosAttr; no other LSP type is produced here.
     */
    public static final int E_LSP = 1;

    /**
     * Bits of the top-level QAsnMplsTeAttr.poOperMask, one per sub-structure; they equal the
     * values paired with the member names in z_qasnMplsTeAttrMasks.
     */
    public static final int RI_LSTBANDWIDTHATTR_CHG = 0x00000001;

    public static final int RI_OQOSATTR_CHG = 0x00000002;

    public static final int RI_POTEBFDATTR_CHG = 0x00000004;

    public static final int RI_POTEBFDATTR_TNL_CHG = 0x00000008;

    /**
     * Holds no name-to-bit pairs; it is the table passed for the SrTeTunnelBfd object itself when
     * decoding and encoding the BFD child.
     */
    public static final Object[][] z_srTeTunnelBfdMasks = new Object[][] {

    };

    /**
     * Holds no name-to-bit pairs; decode passes it with the top-level poOperMask for the tunnel
     * itself.
     */
    public static final Object[][] z_srTeTunnelMasks = new Object[][] {

    };

    /**
     * Bits of QAsnTunnelQosAttr.poOperMask; RI_LSPVALUE_CHG (0x2) is the bit z_srteTunnelMasks
     * gives expValue.
     */
    public static final int RI_LSPTYPE_CHG = 0x00000001;

    public static final int RI_LSPVALUE_CHG = 0x00000002;

    public static final int RI_FLOWTYPE_CHG = 0x00000004;

    public static final int RI_FLOWQUEUENAME_CHG = 0x00000008;

    /**
     * Bits of QAsnMplsBFDAttr.poOperMask, reused as values in the two BFD tables below;
     * ENABLETYPE_CHG is 0x8 while the receive and send interval bits are 0x2 and 0x4.
     */
    public static final int DETECTMULTIPIER_CHG = 0x00000001;

    public static final int ENABLETYPE_CHG = 0x00000008;

    public static final int MINRCVINTERVAL_CHG = 0x00000002;

    public static final int MINSENDINTERVAL_CHG = 0x00000004;

    public static final int BFDTYPE_CHG = 0x00000010;

    /**
     * Bits of QAsnBandWidthAttr.poOperMask. RI_IVALUE_CHG and RI_POIPIR_CHG equal the bits
     * z_srTeTunnelAdvBandWidthMasks gives bandwidth and PIR; RI_ADD and RI_DEL are tested in
     * decodeSrTeTunnelAdvBandWidth and decodeLspTpEnable.
     */
    public static final int RI_IVALUE_CHG = 0x00000002;

    public static final int RI_POIPIR_CHG = 0x00000004;

    public static final int RI_ADD = 0x00000008;

    public static final int RI_DEL = 0x00000010;

    /**
     * Values of QAsnMplsBFDAttr.poBfdType: 2 marks seamless BFD and 3 one-arm echo.
     */
    public static final int BFD_TYPE_SBFD = 2;

    public static final int BFD_TYPE_ONE_ARM = 3;

    /**
     * Maps SrTeTunnelBfd property names to BFD mask bits. Enable and block share 0x8 because both
     * come from the single enableType member, and seamless and one-arm echo share 0x10 because
     * both come from poBfdType.
     */
    private static final Object[][] z_srTeTunnelBfdAttrMasks = new Object[][] { {
        "mplsTeTunnelBfdMinTx", 0x4
    }, {
        "mplsTeTunnelBfdMinnRx", 0x2
    }, {
        "mplsTeTunnelBfdEnable", 0x8
    }, {
        "mplsTeTunnelBfdBlock", 0x8
    }, {
        "mplsTeTunnelBfdSeamLess", 0x10
    }, {
        "mplsTeTunnelBfdOneArmEcho", 0x10
    }, {
        "mplsTeTunnelBfdDetectMultiplier", 0x1
    }
    };

    /**
     * Keyed by the SrTeTunnelAdv class name rather than a property; its bit 0x1 is the same as
     * RI_LSTBANDWIDTHATTR_CHG in the top-level mask.
     */
    private static final Object[][] z_srTeTunnelAdvMasks = new Object[][] { {
        "com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnelAdv", 0x1
    } };

    /**
     * Same bit layout as z_srTeTunnelBfdAttrMasks for the tunnel-for-tunnel BFD properties, with
     * the single mode property on 0x10 where the other table has the seamless and one-arm flags.
     */
    private static final Object[][] SRTE_DYN_BFD_FOR_TNL_ATTR_MASKS = new Object[][] { {
        "tunnelBfdForTnlMinTx", 0x4
    }, {
        "tunnelBfdForTnlMinnRx", 0x2
    }, {
        "tunnelBfdForTnlEnable", 0x8
    }, {
        "tunnelBfdForTnlBlock", 0x8
    }, {
        "tunnelBfdForTnlDetectMultiplier", 0x1
    }, {
        "tunnelBfdForTnlMode", 0x10
    }
    };

    /**
     * Maps QAsnMplsTeAttr member names to the RI_*_CHG bits; the encoders look a member up here to
     * turn a changed sub-structure into a bit of the top-level poOperMask.
     */
    private static final Object[][] z_qasnMplsTeAttrMasks = new Object[][] { {
        "lstBandWidthAttr", 0x1
    }, {
        "oQosAttr", 0x2
    }, {
        "poTEBfdAttr", 0x4
    }, {
        "poTEBfdForTnlAttr", 0x8
    }
    };

    /**
     * Bandwidth and PIR sit on 0x2 and 0x4, the same bits as RI_IVALUE_CHG and RI_POIPIR_CHG in a
     * band-width entry's mask.
     */
    private static final Object[][] z_srTeTunnelAdvBandWidthMasks = new Object[][] { {
        "mplsTunnelBandwidth", 0x2
    }, {
        "pir", 0x4
    }
    };

    /**
     * QoS members keyed by ASN and model names; expValue sits on 0x2, the RI_LSPVALUE_CHG bit, and
     * is the entry decodeQosAttr reads.
     */
    private static final Object[][] z_srteTunnelMasks = new Object[][] { {
        "iLspType", 0x1
    }, {
        "expValue", 0x2
    }, {
        "iFlowType", 0x4
    }, {
        "strFlowQueueName", 0x8
    }
    };

    /**
     * Stores mo in the context before anything else because the child decoders look it up by class
     * name for their identity fields. A DELETE in the top-level mask ends the decode with no child
     * touched. Otherwise a missing child is created and attached first, so after a non-delete
     * decode both SrTeTunnelAdv and SrTeTunnelBfd are non-null.
     */
    public void decode(QAsnMplsTeAttr asn, SrTeTunnel mo, IAsnTranslationContext context) throws VMFException {
        if (null == asn || null == mo) {
            return;
        }
        context.addProperty(SrTeTunnel.class.getName(), mo);
        EOperationType operType = setAddOrDeleted(mo, 0, 0, asn.poOperMask, context);
        if (operType.equals(EOperationType.DELETE)) {
            return;
        }
        SrTeTunnelAdv srTeTunnelAdv = mo.getSrTeTunnelAdv();
        if (null == srTeTunnelAdv) {
            srTeTunnelAdv = new SrTeTunnelAdv();
            mo.setSrTeTunnelAdv(srTeTunnelAdv);
        }
        decodeSrTeTunnelAdv(asn, srTeTunnelAdv, context);
        setChanged(mo, "srTeTunnelAdv", srTeTunnelAdv, context);
        SrTeTunnelBfd srTeTunnelBfd = mo.getSrTeTunnelBfd();
        if (null == srTeTunnelBfd) {
            srTeTunnelBfd = new SrTeTunnelBfd();
            mo.setSrTeTunnelBfd(srTeTunnelBfd);
        }
        decodeSrTeTunnelBfd(asn, srTeTunnelBfd, context);
        setChanged(mo, "srTeTunnelBfd", srTeTunnelBfd, context);
        // 带宽优先级
        decodeQosAttr(asn, mo, context);
        setChanged(mo, z_srTeTunnelMasks, asn.poOperMask, context);
    }

    /**
     * Shares the top-level poOperMask with the parent, so a DELETE there also stops here.
     * Otherwise every QAsnBandWidthAttr in the list is decoded into this one object, so later
     * entries overwrite bandwidth and PIR set by earlier ones.
     */
    public void decodeSrTeTunnelAdv(QAsnMplsTeAttr asn, SrTeTunnelAdv mo,
        IAsnTranslationContext context) throws VMFException {
        // Precondition: decode must already have put the parent SrTeTunnel in the context under
        // its class name.
        SrTeTunnel srTeTunnel = (SrTeTunnel) context.getProperty(SrTeTunnel.class.getName());
        mo.setDevID(srTeTunnel.getDevID());
        mo.setVrID(srTeTunnel.getVrID());
        mo.setTunnelName(srTeTunnel.getTunnelName());
        context.addProperty(SrTeTunnelAdv.class.getName(), mo);
        // set operation type
        EOperationType operType = setAddOrDeleted(mo, 0, 0, asn.poOperMask, context);
        if (operType.equals(EOperationType.DELETE)) {
            return;
        }
        // 带宽
        decodeLstBandWidthAttr(asn, mo, context);
        setChanged(mo, z_srTeTunnelAdvMasks, asn.poOperMask, context);
    }

    /**
     * Mirrors decodeSrTeTunnelAdv for the BFD child; decodePoTEBfdAttr then repeats the identity
     * copy and DELETE check before decoding the two BFD sub-structures.
     */
    public void decodeSrTeTunnelBfd(QAsnMplsTeAttr asn, SrTeTunnelBfd mo,
        IAsnTranslationContext context) throws VMFException {
        SrTeTunnel srTeTunnel = (SrTeTunnel) context.getProperty(SrTeTunnel.class.getName());
        mo.setDevID(srTeTunnel.getDevID());
        mo.setVrID(srTeTunnel.getVrID());
        mo.setTunnelName(srTeTunnel.getTunnelName());
        context.addProperty(SrTeTunnelBfd.class.getName(), mo);
        // set operation type
        EOperationType operType = setAddOrDeleted(mo, 0, 0, asn.poOperMask, context);
        if (operType.equals(EOperationType.DELETE)) {
            return;
        }
        decodePoTEBfdAttr(asn, mo, context);
        setChanged(mo, z_srTeTunnelBfdMasks, asn.poOperMask, context);
    }

    /**
     * A null child is skipped, so its sub-structures in asn stay as they were; the QoS member is
     * always written.
     */
    public void encode(SrTeTunnel mo, QAsnMplsTeAttr asn, IAsnTranslationContext context) throws VMFException {
        if (null == asn || null == mo) {
            return;
        }
        SrTeTunnelAdv srTeTunnelAdv = mo.getSrTeTunnelAdv();
        if (null != srTeTunnelAdv) {
            encodeSrTeTunnelAdv(srTeTunnelAdv, asn, context);
        }
        SrTeTunnelBfd srTeTunnelBfd = mo.getSrTeTunnelBfd();
        if (null != srTeTunnelBfd) {
            encodeSrTeTunnelBfd(srTeTunnelBfd, asn, context);
        }
        encodeOQosAttr(mo, asn, context);
    }

    /**
     * Combines the child's own change bit with bit 0x1 when the bandwidth list changed, and merges
     * the result into the top-level poOperMask.
     */
    public void encodeSrTeTunnelAdv(SrTeTunnelAdv mo, QAsnMplsTeAttr asn, IAsnTranslationContext context)
        throws VMFException {
        int mask = 0;
        mask |= setChangeMask(mo, context, z_srTeTunnelAdvMasks);
        // Must run before getChangeMask, which inspects the list that this call may create or
        // extend.
        encodeLstBandWidthAttr(mo, asn, context);
        mask |= getChangeMask(asn.lstBandWidthAttr, z_qasnMplsTeAttrMasks, "lstBandWidthAttr");
        asn.poOperMask = getOperMask(asn.poOperMask, mask);

    }

    /**
     * Each BFD encoder creates its sub-structure when missing, so it must run before the following
     * line reads that member's poOperMask; on a fresh asn, reading first would dereference null.
     */
    public void encodeSrTeTunnelBfd(SrTeTunnelBfd mo, QAsnMplsTeAttr asn, IAsnTranslationContext context)
        throws VMFException {
        int mask = 0;
        mask |= setChangeMask(mo, context, z_srTeTunnelBfdMasks);
        encodePoTEBfdAttr(mo, asn, context);
        mask |= setChangeMask(asn.poTEBfdAttr.poOperMask, z_qasnMplsTeAttrMasks, "poTEBfdAttr");
        encodePoTEBfdForTnlAttr(mo, asn, context);
        mask |= setChangeMask(asn.poTEBfdForTnlAttr.poOperMask, z_qasnMplsTeAttrMasks, "poTEBfdForTnlAttr");
        asn.poOperMask = getOperMask(asn.poOperMask, mask);

    }

    public Class<QAsnMplsTeAttr> getAsnClass() {
        return QAsnMplsTeAttr.class;
    }

    public Class<SrTeTunnel> getMoClass() {
        return SrTeTunnel.class;
    }

    /**
     * Each list element is cast to QAsnBandWidthAttr; a null or empty list leaves the model
     * untouched.
     */
    private void decodeLstBandWidthAttr(QAsnMplsTeAttr asn, SrTeTunnelAdv mo, IAsnTranslationContext context)
        throws VMFException {
        if (null == asn || null == asn.lstBandWidthAttr) {
            return;
        }
        if (CollectionUtils.isEmpty(asn.lstBandWidthAttr)) {
            return;
        }
        for (Object obj : asn.lstBandWidthAttr) {
            decodeBandWidthAttr((QAsnBandWidthAttr) obj, mo, context);
        }
    }

    /**
     * Decodes both BFD sub-structures into the same SrTeTunnelBfd: poTEBfdAttr into the
     * mplsTeTunnelBfd* properties and poTEBfdForTnlAttr into the tunnelBfdForTnl* properties. Each
     * decoder skips a null sub-structure.
     */
    private void decodePoTEBfdAttr(QAsnMplsTeAttr asn, SrTeTunnelBfd mo,
        IAsnTranslationContext context) throws VMFException {
        getLogger().warn("decodePoTEBfdAttr asn=" + asn);
        SrTeTunnel srTeTunnel = (SrTeTunnel) context.getProperty(SrTeTunnel.class.getName());
        mo.setDevID(srTeTunnel.getDevID());
        mo.setVrID(srTeTunnel.getVrID());
        mo.setTunnelName(srTeTunnel.getTunnelName());
        context.addProperty(SrTeTunnelBfd.class.getName(), mo);
        // set operation type
        EOperationType operType = setAddOrDeleted(mo, 0, 0, asn.poOperMask, context);
        if (operType.equals(EOperationType.DELETE)) {
            return;
        }
        decodeMplsBFDAttr(asn.poTEBfdAttr, mo, context);
        decodeMplsBFDTnlAttr(asn.poTEBfdForTnlAttr, mo, context);
        getLogger().warn("decodePoTEBfdAttr mo=" + mo);
    }

    /**
     * Only iLspValue is read back, into expValue, and the changed bits come from the QoS
     * structure's own poOperMask, not the top-level one; a null oQosAttr leaves expValue as it
     * was.
     */
    private void decodeQosAttr(QAsnMplsTeAttr asn, SrTeTunnel mo, IAsnTranslationContext context)
        throws VMFException {
        if (null == asn || null == mo) {
            return;
        }
        if (null != asn.oQosAttr) {
            mo.setExpValue(AsnTranslatorUtil.integerValue(asn.oQosAttr.iLspValue,
                "expValue",
                z_srteTunnelMasks,
                mo,
                context));
            setChanged(mo, z_srteTunnelMasks, asn.oQosAttr.poOperMask, context);
        }
    }

    /**
     * A null or zero bandwidth writes nothing, so no band-width entry is sent for an unset
     * bandwidth. Otherwise each call appends a new entry without clearing the list, so encoding
     * into the same asn twice gives two entries.
     */
    private void encodeLstBandWidthAttr(SrTeTunnelAdv mo, QAsnMplsTeAttr asn,
        IAsnTranslationContext context) throws VMFException {
        if (null == mo.getMplsTunnelBandwidth() || Objects.equals(mo.getMplsTunnelBandwidth(), 0L)) {
            return;
        }
        if (null == asn.lstBandWidthAttr) {
            asn.lstBandWidthAttr = new QAsnBandWidthAttrList();
        }
        QAsnBandWidthAttr qasnBandWidthAttr = new QAsnBandWidthAttr();
        asn.lstBandWidthAttr.add(qasnBandWidthAttr);
        // Defaults are applied before the fields below are filled, so the explicit values take the
        // place of the defaults.
        AsnUtil.setDefaultAsnValue(qasnBandWidthAttr);
        int mask = 0;
        qasnBandWidthAttr.iValue = getBytes(mo.getMplsTunnelBandwidth());
        qasnBandWidthAttr.poiPIR = getBytes(mo.getPir());

        mask |= setChangeMask(mo, context, z_srTeTunnelAdvBandWidthMasks);
        qasnBandWidthAttr.poOperMask = getOperMask(qasnBandWidthAttr.poOperMask, mask);
        // The class type is fixed to CT0 (0); no other class type is produced.
        qasnBandWidthAttr.iType = BAND_WIDTH_ENUM.CT0;
    }

    /**
     * Class-type values for QAsnBandWidthAttr.iType.
     */
    private static class BAND_WIDTH_ENUM {
        public static final int CT0 = 0;
    }

    /**
     * enableType starts from the enable flag. A true seamless flag then replaces it and sets
     * poBfdType 2. A true one-arm-echo flag is tested afterwards, so with both flags true the
     * result is poBfdType 3. When neither is true, poBfdType keeps its earlier or default value.
     */
    private void encodePoTEBfdAttr(SrTeTunnelBfd mo, QAsnMplsTeAttr asn, IAsnTranslationContext context)
        throws VMFException {
        if (null == asn.poTEBfdAttr) {
            asn.poTEBfdAttr = new QAsnMplsBFDAttr();
            AsnUtil.setDefaultAsnValue(asn.poTEBfdAttr);
        }
        int mask = 0;
        CapabilityInfo capInfo = getBfdCapInfo(mo);
        asn.poTEBfdAttr.enableType = intValue(mo.getMplsTeTunnelBfdEnable());
        // Seamless or one-arm-echo BFD overrides the enable type and sets the BFD type
        if (Boolean.TRUE.equals(mo.getMplsTeTunnelBfdSeamLess())) {
            asn.poTEBfdAttr.enableType = intValue(mo.getMplsTeTunnelBfdSeamLess());
            asn.poTEBfdAttr.poBfdType = BFD_TYPE_SBFD;
        }
        if (Boolean.TRUE.equals(mo.getMplsTeTunnelBfdOneArmEcho())) {
            asn.poTEBfdAttr.enableType = intValue(mo.getMplsTeTunnelBfdOneArmEcho());
            asn.poTEBfdAttr.poBfdType = BFD_TYPE_ONE_ARM;
        }

        // Each timer goes through a helper that replaces an unset or -1 value with the capability
        // default.
        asn.poTEBfdAttr.minReceiveInterval = getDynBfdMinnRx(capInfo, mo.getMplsTeTunnelBfdMinnRx());
        asn.poTEBfdAttr.minSendInterval = getDynBfdMinTx(capInfo, mo.getMplsTeTunnelBfdMinTx());
        asn.poTEBfdAttr.detectMultiplier = getDynBfdDetectMulti(capInfo, mo.getMplsTeTunnelBfdDetectMultiplier());
        mask |= setChangeMask(mo, context, z_srTeTunnelBfdAttrMasks);
        asn.poTEBfdAttr.poOperMask = getOperMask(asn.poTEBfdAttr.poOperMask, mask);

    }

    /**
     * Example: a bfdMinnRx of 30 gives 30; null or -1 with a capability default of "100" gives
     * 100; null with no capability info or no default gives -1.
     */
    private Integer getDynBfdMinnRx(CapabilityInfo capInfo, Long bfdMinnRx) {
        Integer minnRx = null;
        if (null != bfdMinnRx && -1L != bfdMinnRx) {
            minnRx = intValue(bfdMinnRx);
        }
        else {
            // fall back to the capability default, or -1 when there is none
            Integer defaultV = getBfdIntegerAttrDefaultValue(capInfo, "mplsTeTunnelBfdMinnRx");
            minnRx = defaultV != null ? defaultV : -1;
        }
        return minnRx;
    }

    /**
     * Same rule as getDynBfdMinnRx, using the mplsTeTunnelBfdMinTx default; the tunnel-for-tunnel
     * encoder also reads these mplsTeTunnelBfd* defaults.
     */
    private Integer getDynBfdMinTx(CapabilityInfo capInfo, Long bfdMinTx) {
        Integer minTx = null;
        if (null != bfdMinTx && -1L != bfdMinTx) {
            minTx = intValue(bfdMinTx);
        }
        else {
            // fall back to the capability default, or -1 when there is none
            Integer defaultV = getBfdIntegerAttrDefaultValue(capInfo, "mplsTeTunnelBfdMinTx");
            minTx = defaultV != null ? defaultV : -1;
        }
        return minTx;
    }

    /**
     * Same rule for the detect multiplier; for example, -1 in the model with no capability info
     * gives -1 on the wire.
     */
    private Integer getDynBfdDetectMulti(CapabilityInfo capInfo, Long bfdDetectMulti) {
        Integer detectMulti = null;
        if (null != bfdDetectMulti && -1L != bfdDetectMulti) {
            detectMulti = intValue(bfdDetectMulti);
        }
        else {
            // fall back to the capability default, or -1 when there is none
            Integer defaultV = getBfdIntegerAttrDefaultValue(capInfo, "mplsTeTunnelBfdDetectMultiplier");
            detectMulti = defaultV != null ? defaultV : -1;
        }
        return detectMulti;
    }

    /**
     * Same steps as encodePoTEBfdAttr, for poTEBfdForTnlAttr. Here the type comes from the single
     * mode property: SEAMLESS or ONE_ARM_ECHO forces enableType to ENABLE (1), whatever
     * tunnelBfdForTnlEnable held, and sets poBfdType to 2 or 3.
     */
    private void encodePoTEBfdForTnlAttr(SrTeTunnelBfd mo, QAsnMplsTeAttr asn,
        IAsnTranslationContext context) throws VMFException {
        if (null == asn.poTEBfdForTnlAttr) {
            asn.poTEBfdForTnlAttr = new QAsnMplsBFDAttr();
            AsnUtil.setDefaultAsnValue(asn.poTEBfdForTnlAttr);
        }
        int mask = 0;
        CapabilityInfo capInfo = getBfdCapInfo(mo);
        asn.poTEBfdForTnlAttr.enableType = intValue(mo.getTunnelBfdForTnlEnable());
        // Seamless or one-arm-echo mode enables BFD and sets the BFD type
        if (SrTeTunnelBfd.TUNNEL_BFD_FOR_TNL_MODE_ENUM.SEAMLESS.equals(mo.getTunnelBfdForTnlMode())) {
            asn.poTEBfdForTnlAttr.enableType = ENABLE_TYPE_ENUM.ENABLE;
            asn.poTEBfdForTnlAttr.poBfdType = BFD_TYPE_SBFD;
        }
        if (SrTeTunnelBfd.TUNNEL_BFD_FOR_TNL_MODE_ENUM.ONE_ARM_ECHO.equals(mo.getTunnelBfdForTnlMode())) {
            asn.poTEBfdForTnlAttr.enableType = ENABLE_TYPE_ENUM.ENABLE;
            asn.poTEBfdForTnlAttr.poBfdType = BFD_TYPE_ONE_ARM;
        }
        asn.poTEBfdForTnlAttr.minReceiveInterval = getDynBfdMinnRx(capInfo, mo.getTunnelBfdForTnlMinnRx());
        asn.poTEBfdForTnlAttr.minSendInterval = getDynBfdMinTx(capInfo, mo.getTunnelBfdForTnlMinTx());
        asn.poTEBfdForTnlAttr.detectMultiplier = getDynBfdDetectMulti(capInfo,
            mo.getTunnelBfdForTnlDetectMultiplier());
        mask |= setChangeMask(mo, context, SRTE_DYN_BFD_FOR_TNL_ATTR_MASKS);
        asn.poTEBfdForTnlAttr.poOperMask = getOperMask(asn.poTEBfdForTnlAttr.poOperMask, mask);

    }

    /**
     * When the capability lookup throws, the device ID is logged and null is returned. The default
     * helper then finds no default for any attribute, so unset timers encode as -1.
     */
    private CapabilityInfo getBfdCapInfo(SrTeTunnelBfd mo) {
        try {
            return MplsUtil.getMoCapInfo(mo);
        }
        catch (com.huawei.vmf.common.exception.VMFException e) {
            getLogger().error("getCapabilityInfo failed , devID = " + mo.getDevID(), e);
            return null;
        }
    }

    /**
     * Searches the attribute capabilities registered for RsvpTeTunnelBfd, not SrTeTunnelBfd, for
     * attrName. A match whose default is null, empty, or neither Integer nor String returns null;
     * an Integer is returned as is, and a String is parsed.
     */
    private Integer getBfdIntegerAttrDefaultValue(CapabilityInfo cap, String attrName) {
        if (cap == null) {
            return null;
        }
        for (AttrCapabilityInfo attr : cap.getMoAttrCapabilityInfos(RsvpTeTunnelBfd.class)) {
            if (!Objects.equals(attrName, attr.getAttrName())) {
                continue;
            }
            Object defaultV = attr.getDefaultValue();
            if (defaultV == null) {
                return null;
            }
            if (defaultV instanceof Integer) {
                return (Integer) defaultV;
            }
            if (!(defaultV instanceof String)) {
                return null;
            }
            String ss = (String) defaultV;
            if (StringUtil.isEmpty(ss)) {
                return null;
            }
            try {
                return Integer.parseInt(ss);
            }
            catch (NumberFormatException e) {
                getLogger().error("getBfdIntegerAttrDefaultValue NumberFormatException, ss = " + ss);
            }
        }
        return null;
    }

    /**
     * Numeric fields and the BFD type are decoded before the delete check, so they are set even
     * when the sub-structure's own mask says delete; only enable and block are skipped then.
     */
    public void decodeMplsBFDAttr(QAsnMplsBFDAttr asn, SrTeTunnelBfd mo,
        IAsnTranslationContext context) throws VMFException {
        if (null == asn || null == mo) {
            return;
        }
        decodeSrTeTunnelBfdAttr(asn, mo, context);
        if (isDelete(0, asn.poOperMask, context)) {
            return;
        }

        // enableType 2 gives block only, 1 gives enable only, and 0 or any other value clears
        // both, so the two flags are never both true after this decode.
        boolean bfdEnable = false;
        boolean bfdBlock = false;
        if (ENABLE_TYPE_ENUM.BLOCK == asn.enableType) {
            bfdBlock = true;
        }
        else if (ENABLE_TYPE_ENUM.ENABLE == asn.enableType) {
            bfdEnable = true;
        }

        mo.setMplsTeTunnelBfdEnable(AsnTranslatorUtil.parseBoolean(bfdEnable,
            "mplsTeTunnelBfdEnable",
            z_srTeTunnelBfdAttrMasks,
            mo,
            context));
        mo.setMplsTeTunnelBfdBlock(AsnTranslatorUtil.parseBoolean(bfdBlock,
            "mplsTeTunnelBfdBlock",
            z_srTeTunnelBfdAttrMasks,
            mo,
            context));

        setChanged(mo, z_srTeTunnelBfdAttrMasks, asn.poOperMask, context);
        getLogger().warn("decodeMplsBFDAttr poOperMask=" + asn.poOperMask);
    }

    /**
     * Values of QAsnMplsBFDAttr.enableType; the two BFD decoders read them and
     * encodePoTEBfdForTnlAttr writes ENABLE.
     */
    private static final class ENABLE_TYPE_ENUM {
        private static final int DISABLE = 0;

        private static final int ENABLE = 1;

        private static final int BLOCK = 2;
    }

    /**
     * Same as decodeMplsBFDAttr for poTEBfdForTnlAttr, writing the tunnelBfdForTnl* properties
     * with SRTE_DYN_BFD_FOR_TNL_ATTR_MASKS.
     */
    public void decodeMplsBFDTnlAttr(QAsnMplsBFDAttr asn, SrTeTunnelBfd mo,
        IAsnTranslationContext context) throws VMFException {
        if (null == asn || null == mo) {
            return;
        }
        decodeSrTeTunnelBfdTnlAttr(asn, mo, context);
        if (isDelete(0, asn.poOperMask, context)) {
            return;
        }

        boolean bfdEnable = false;
        boolean bfdBlock = false;
        if (ENABLE_TYPE_ENUM.BLOCK == asn.enableType) {
            bfdBlock = true;
        }
        else if (ENABLE_TYPE_ENUM.ENABLE == asn.enableType) {
            bfdEnable = true;
        }

        mo.setTunnelBfdForTnlEnable(AsnTranslatorUtil.parseBoolean(bfdEnable,
            "tunnelBfdForTnlEnable",
            SRTE_DYN_BFD_FOR_TNL_ATTR_MASKS,
            mo,
            context));
        mo.setTunnelBfdForTnlBlock(AsnTranslatorUtil.parseBoolean(bfdBlock,
            "tunnelBfdForTnlBlock",
            SRTE_DYN_BFD_FOR_TNL_ATTR_MASKS,
            mo,
            context));

        setChanged(mo, SRTE_DYN_BFD_FOR_TNL_ATTR_MASKS, asn.poOperMask, context);
        getLogger().warn("decodeMplsBFDTnlAttr poOperMask=" + asn.poOperMask);
    }

    /**
     * Copies the detect multiplier and the two intervals through longValue, which also takes the
     * property name and mask table. A null poBfdType leaves both type flags unchanged; type 2 sets
     * seamless true and one-arm false, type 3 the reverse, and any other value sets both false.
     */
    public void decodeSrTeTunnelBfdAttr(QAsnMplsBFDAttr asn, SrTeTunnelBfd mo,
        IAsnTranslationContext context) throws VMFException {
        mo.setMplsTeTunnelBfdDetectMultiplier(longValue(asn.detectMultiplier,
            "mplsTeTunnelBfdDetectMultiplier",
            z_srTeTunnelBfdAttrMasks,
            mo,
            context));
        mo.setMplsTeTunnelBfdMinnRx(longValue(asn.minReceiveInterval,
            "mplsTeTunnelBfdMinnRx",
            z_srTeTunnelBfdAttrMasks,
            mo,
            context));
        mo.setMplsTeTunnelBfdMinTx(longValue(asn.minSendInterval,
            "mplsTeTunnelBfdMinTx",
            z_srTeTunnelBfdAttrMasks,
            mo,
            context));

        if (null != asn.poBfdType) {
            if (asn.poBfdType == BFD_TYPE_SBFD) {
                mo.setMplsTeTunnelBfdSeamLess(AsnTranslatorUtil.parseBoolean(1,
                    "mplsTeTunnelBfdSeamLess",
                    z_srTeTunnelBfdAttrMasks,
                    mo,
                    context));
            }
            else {
                mo.setMplsTeTunnelBfdSeamLess(AsnTranslatorUtil.parseBoolean(0,
                    "mplsTeTunnelBfdSeamLess",
                    z_srTeTunnelBfdAttrMasks,
                    mo,
                    context));
            }

            if (asn.poBfdType == BFD_TYPE_ONE_ARM) {
                mo.setMplsTeTunnelBfdOneArmEcho(AsnTranslatorUtil.parseBoolean(1,
                    "mplsTeTunnelBfdOneArmEcho",
                    z_srTeTunnelBfdAttrMasks,
                    mo,
                    context));
            }
            else {
                mo.setMplsTeTunnelBfdOneArmEcho(AsnTranslatorUtil.parseBoolean(0,
                    "mplsTeTunnelBfdOneArmEcho",
                    z_srTeTunnelBfdAttrMasks,
                    mo,
                    context));
            }

        }
    }

    /**
     * Maps poBfdType 2 to SEAMLESS and 3 to ONE_ARM_ECHO. Any other non-null type is logged and
     * the mode is left as it was, unlike the flags in decodeSrTeTunnelBfdAttr, which are cleared.
     */
    public void decodeSrTeTunnelBfdTnlAttr(QAsnMplsBFDAttr asn, SrTeTunnelBfd mo,
        IAsnTranslationContext context) throws VMFException {
        mo.setTunnelBfdForTnlDetectMultiplier(longValue(asn.detectMultiplier,
            "tunnelBfdForTnlDetectMultiplier",
            SRTE_DYN_BFD_FOR_TNL_ATTR_MASKS,
            mo,
            context));
        mo.setTunnelBfdForTnlMinnRx(longValue(asn.minReceiveInterval,
            "tunnelBfdForTnlMinnRx",
            SRTE_DYN_BFD_FOR_TNL_ATTR_MASKS,
            mo,
            context));
        mo.setTunnelBfdForTnlMinTx(longValue(asn.minSendInterval,
            "tunnelBfdForTnlMinTx",
            SRTE_DYN_BFD_FOR_TNL_ATTR_MASKS,
            mo,
            context));

        if (null != asn.poBfdType) {
            if (asn.poBfdType == BFD_TYPE_SBFD) {
                mo.setTunnelBfdForTnlMode(integerValue(SrTeTunnelBfd.TUNNEL_BFD_FOR_TNL_MODE_ENUM.SEAMLESS,
                    "tunnelBfdForTnlMode",
                    SRTE_DYN_BFD_FOR_TNL_ATTR_MASKS,
                    mo,
                    context));
            }
            else if (asn.poBfdType == BFD_TYPE_ONE_ARM) {
                mo.setTunnelBfdForTnlMode(integerValue(SrTeTunnelBfd.TUNNEL_BFD_FOR_TNL_MODE_ENUM.ONE_ARM_ECHO,
                    "tunnelBfdForTnlMode",
                    SRTE_DYN_BFD_FOR_TNL_ATTR_MASKS,
                    mo,
                    context));
            }
            else {
                getLogger().error("decodeSrTeTunnelBfdTnlAttr unsupported poBfdType = " + asn.poBfdType);
            }

        }
    }

    /**
     * Decodes one list entry by delegating to decodeSrTeTunnelAdvBandWidth; null input on either
     * side does nothing.
     */
    public void decodeBandWidthAttr(QAsnBandWidthAttr asn, SrTeTunnelAdv mo,
        IAsnTranslationContext context) throws VMFException {
        if (null == asn || null == mo) {
            return;
        }
        decodeSrTeTunnelAdvBandWidth(asn, mo, context);
        if (isDelete(0, asn.poOperMask, context)) {
            return;
        }

    }

    /**
     * Uses the entry's own poOperMask for the DELETE check, unlike the parent decoders, so a
     * deleted entry leaves bandwidth and PIR as they were.
     */
    public void decodeSrTeTunnelAdvBandWidth(QAsnBandWidthAttr asn, SrTeTunnelAdv mo,
        IAsnTranslationContext context) throws VMFException {
        SrTeTunnel srTeTunnel = (SrTeTunnel) context.getProperty(SrTeTunnel.class.getName());
        mo.setDevID(srTeTunnel.getDevID());
        mo.setVrID(srTeTunnel.getVrID());
        mo.setTunnelName(srTeTunnel.getTunnelName());
        context.addProperty(SrTeTunnelAdv.class.getName(), mo);
        // set operation type
        EOperationType operType = setAddOrDeleted(mo, 0, 0, asn.poOperMask, context);
        if (operType.equals(EOperationType.DELETE)) {
            return;
        }
        mo.setMplsTunnelBandwidth(longValue(asn.iValue,
            "mplsTunnelBandwidth",
            z_srTeTunnelAdvBandWidthMasks,
            mo,
            context));
        mo.setPir(longValue(asn.poiPIR, "pir", z_srTeTunnelAdvBandWidthMasks, mo, context));
        setChanged(mo, z_srTeTunnelAdvBandWidthMasks, asn.poOperMask, context);

        // Adds a bandwidth change record according to the entry's add and delete bits. RI_ADD wins
        // when both are set, and RI_DEL alone zeroes the bandwidth before recording. For example,
        // a mask of 0x12 that reaches this block has RI_DEL (0x10) but not RI_ADD (0x8), so
        // bandwidth becomes 0 and is recorded, while a mask of 0x2 records nothing here.
        if (asn.poOperMask != null
            && asn.poOperMask > 0) {
            IMOChangeRecord<SrTeTunnelAdv> recorder = context.getTransactionContext()
                .addChangeRecord(SrTeTunnelAdv.class);
            if ((RI_ADD & asn.poOperMask) > 0) {
                recorder.addModify(mo, new PropertyChangeItem("mplsTunnelBandwidth"));
            }
            else if ((RI_DEL & asn.poOperMask) > 0) {
                mo.setMplsTunnelBandwidth(0L);
                recorder.addModify(mo, new PropertyChangeItem("mplsTunnelBandwidth"));
            }
        }
    }

    /**
     * Adds modify records only for a MODIFY operation whose mask has RI_IVALUE_CHG (0x2) or RI_ADD
     * (0x8). It records adv under the tunnel's srTeTunnelAdv property, then adv's lsp_tpEnable
     * under adv. For example, a mask of 0x4 (PIR only) adds nothing.
     */
    public void decodeLspTpEnable(QAsnBandWidthAttr asn, SrTeTunnel mo, SrTeTunnelAdv adv,
        IAsnTranslationContext context) {
        if (EOperationType.MODIFY.equals(context.getOperType())
            && (AsnTranslatorUtil.isMaskChanged(asn.poOperMask, RI_IVALUE_CHG)
            || AsnTranslatorUtil.isMaskChanged(asn.poOperMask, RI_ADD))) {
            MplsUtil.addModifyChangeRecord(adv, null, "srTeTunnelAdv", mo, context);
            MplsUtil.addModifyChangeRecord(adv.getLsp_tpEnable(), null, "lsp_tpEnable", adv, context);
        }
    }

    /**
     * Always writes the QoS structure, creating it when absent. The LSP type is fixed to E_LSP
     * (1), and both iLspValue and iFlowType take the model's expValue; no bit is set in its
     * poOperMask here.
     */
    private void encodeOQosAttr(SrTeTunnel mo, QAsnMplsTeAttr asn, IAsnTranslationContext context)
        throws VMFException {
        if (null == asn.oQosAttr) {
            asn.oQosAttr = new QAsnTunnelQosAttr();
            AsnUtil.setDefaultAsnValue(asn.oQosAttr);
        }
        asn.oQosAttr.iLspType = E_LSP;
        asn.oQosAttr.iLspValue = intValue(mo.getExpValue());
        asn.oQosAttr.iFlowType = intValue(mo.getExpValue());
    }
}
