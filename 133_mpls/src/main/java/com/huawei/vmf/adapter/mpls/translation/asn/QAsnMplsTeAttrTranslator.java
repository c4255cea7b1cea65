/*
 * Converts between a TE tunnel's ASN attribute record and the RsvpTeTunnel MO, including its
 * RsvpTeTunnelAdv and RsvpTeTunnelBfd children. Decoding stores the parent tunnel in the
 * translation context first, because the child decoders read it back to copy the device, VR and
 * tunnel-name keys. Each level stops early when setAddOrDeleted reports a delete. Bandwidth
 * entries and the BFD record go to their own translators, and only the LSP exp value is read from
 * the QoS record. Encoding runs the other way and ORs each part's change bits into the record's
 * operation mask.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnBandWidthAttr;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnBandWidthAttrList;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnMplsBFDAttr;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnMplsTeAttr;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelQosAttr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnelAdv;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnelBfd;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnMplsTeAttrSpecTranslator;

import org.springframework.util.CollectionUtils;

/**
 * <p>
 * Description:qasn与MO转换器<br>
 * </p>
 * 
 */
public class QAsnMplsTeAttrTranslator extends AbstractAsnTranslator<QAsnMplsTeAttr, RsvpTeTunnel>
{

    /**
     * Empty mask table, so the BFD child is given no field-to-bit pairs when its changes are set
     * or read.
     */
    public static final Object[][] z_rsvpTeTunnelBfdMasks = new Object[][] {};

    /**
     * Empty mask table, so the last setChanged call in decode supplies no field-to-bit pairs for
     * the tunnel itself.
     */
    public static final Object[][] z_rsvpTeTunnelMasks = new Object[][] {};

    /**
     * Bits of the record's outer poOperMask, one for each nested part: bandwidth list 1, QoS 2,
     * BFD 4. z_qasnMplsTeAttrMasks matches them to ASN field names.
     */
    public static final int RI_POTEBFDATTR_CHG = 4;

    public static final int RI_LSTBANDWIDTHATTR_CHG = 1;

    public static final int RI_OQOSATTR_CHG = 2;

    /**
     * 转换LspType,默认为E_LSP.1--e_lsp
     */
    public static final int E_LSP = 1;

    /**
     * Bits of the QoS record's own poOperMask rather than the outer one. The value 1 here equals
     * RI_LSTBANDWIDTHATTR_CHG, but this class never ORs the two into the same mask.
     */
    public static final int RI_LSPTYPE_CHG = 1;

    public static final int RI_LSPVALUE_CHG = 2;

    public static final int RI_FLOWTYPE_CHG = 4;

    public static final int RI_FLOWQUEUENAME_CHG = 8;

    /**
     * Maps tunnel MO property names to QoS sub-mask bits, for example expValue to 2. Only
     * decodeQosAttr and encodeOQosAttr use it.
     */
    private static final Object[][] z_rsvpteTunnelMasks = new Object[][] {
        {"iLspType", RI_LSPTYPE_CHG}, {"expValue", RI_LSPVALUE_CHG}, {"iFlowType", RI_FLOWTYPE_CHG}, {"strFlowQueueName", RI_FLOWQUEUENAME_CHG}};

    /**
     * Maps ASN field names to outer-mask bits. The encoders look up a bit by field name, so
     * "oQosAttr" yields 2 and "poTEBfdAttr" yields 4.
     */
    private static final Object[][] z_qasnMplsTeAttrMasks = new Object[][] {
        {"lstBandWidthAttr", RI_LSTBANDWIDTHATTR_CHG}, {"oQosAttr", RI_OQOSATTR_CHG}, {"poTEBfdAttr", RI_POTEBFDATTR_CHG}};

    /**
     * Its single entry is keyed by the RsvpTeTunnelAdv class name instead of a property, tying the
     * whole advanced child to the bandwidth-list bit 1.
     */
    private static final Object[][] z_rsvpTeTunnelAdvMasks = new Object[][] {
        {"com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnelAdv", RI_LSTBANDWIDTHATTR_CHG}};

    /**
     * Held per instance, and every bandwidth-list element is decoded into, or encoded from, the
     * one RsvpTeTunnelAdv passed in.
     */
    private IAsnTranslator<QAsnBandWidthAttr, RsvpTeTunnelAdv> qasnBandWidthAttrTranslator = new QAsnBandWidthAttrTranslator();

    private IAsnTranslator<QAsnMplsBFDAttr, RsvpTeTunnelBfd> qasnMplsBFDAttrTranslator = new QAsnMplsBFDAttrTranslator();

    private QAsnMplsTeAttrSpecTranslator qasnMplsTeAttrSpecTranslator = new QAsnMplsTeAttrSpecTranslator();

    /**
     * <p>
     * Description:decode概要描述<br>
     * </p>
     * 
     * @param asn
     *            asn
     * @param mo
     *            mo
     * @param context
     *            上下文
     * @throws VMFException
     *             异常
     */
    @Override
    public void decode(QAsnMplsTeAttr asn, RsvpTeTunnel mo, IAsnTranslationContext context)
        throws VMFException
    {
        // A null asn or mo leaves the MO untouched and records no change.
        if (asn == null || mo == null)
        {
            return;
        }

        // key
        qasnMplsTeAttrSpecTranslator.decodeKeyProperties(asn, mo, context);
        // Keys must be set before the MO is stored in the context below, because the child
        // decoders copy devID, vrID and tunnelName from that stored object.
        qasnMplsTeAttrSpecTranslator.decodeQAsnMplsTeAttrSpecKeys(asn, mo, context);

        // 赋值
        context.addProperty(RsvpTeTunnel.class.getName(), mo);

        // 删除上下文中多余的RsvpTeTunnel
        EOperationType operType = setAddOrDeleted(mo, 0, 0, asn.poOperMask, context);
        // On a delete only the key fields are decoded; the children and the QoS value are skipped.
        if (operType.equals(EOperationType.DELETE))
        {
            return;
        }

        // Reuses the existing advanced child or creates and attaches one, so decodeRsvpTeTunnelAdv
        // never receives null.
        RsvpTeTunnelAdv rsvpTeTunnelAdv = mo.getRsvpTeTunnelAdv();
        if (null == rsvpTeTunnelAdv)
        {
            rsvpTeTunnelAdv = new RsvpTeTunnelAdv();
            mo.setRsvpTeTunnelAdv(rsvpTeTunnelAdv);
        }
        decodeRsvpTeTunnelAdv(asn, rsvpTeTunnelAdv, context);
        setChanged(mo, "rsvpTeTunnelAdv", rsvpTeTunnelAdv, context);
        // 普通属性
        RsvpTeTunnelBfd rsvpTeTunnelBfd = mo.getRsvpTeTunnelBfd();
        if (null == rsvpTeTunnelBfd)
        {
            rsvpTeTunnelBfd = new RsvpTeTunnelBfd();
            mo.setRsvpTeTunnelBfd(rsvpTeTunnelBfd);
        }
        decodeRsvpTeTunnelBfd(asn, rsvpTeTunnelBfd, context);

        setChanged(mo, "rsvpTeTunnelBfd", rsvpTeTunnelBfd, context);

        // QoS is decoded after both children. Its changes are flagged against the QoS sub-mask,
        // and then the empty tunnel table is applied with the outer mask.
        decodeQosAttr(asn, mo, context);
        setChanged(mo, z_rsvpTeTunnelMasks, asn.poOperMask, context);
    }

    /**
     * 
     * <p>
     * Description:decodeRsvpTeTunnelAdv概要描述<br>
     * </p>
     *
     * @param asn
     *            asn
     * @param mo
     *            mo
     * @param context
     *            上下文
     * @throws VMFException
     *             异常
     */
    public void decodeRsvpTeTunnelAdv(QAsnMplsTeAttr asn, RsvpTeTunnelAdv mo,
        IAsnTranslationContext context)
        throws VMFException
    {
        // 获取父类
        RsvpTeTunnel rsvpTeTunnel =
            (RsvpTeTunnel)context.getProperty(RsvpTeTunnel.class.getName());
        // The parent that decode stored in the context supplies these key fields, so this method
        // relies on that entry being present when it is called.
        mo.setDevID(rsvpTeTunnel.getDevID());
        mo.setVrID(rsvpTeTunnel.getVrID());
        mo.setTunnelName(rsvpTeTunnel.getTunnelName());

        // 赋值
        context.addProperty(RsvpTeTunnelAdv.class.getName(), mo);

        // 删除上下文中多余的RsvpTeTunnelAdv
        EOperationType operType = setAddOrDeleted(mo, 0, 0, asn.poOperMask, context);
        // The child's add or delete state comes from the same outer poOperMask as the parent's. On
        // a delete the bandwidth list is not decoded.
        if (operType.equals(EOperationType.DELETE))
        {
            return;
        }
        decodeLstBandWidthAttr(asn, mo, context);

        setChanged(mo, z_rsvpTeTunnelAdvMasks, asn.poOperMask, context);
    }

    /**
     * 
     * <p>
     * Description:decodeRsvpTeTunnelBfd概要描述<br>
     * </p>
     *
     * @param asn
     *            asn
     * @param mo
     *            mo
     * @param context
     *            上下文
     * @throws VMFException
     *             异常
     */
    public void decodeRsvpTeTunnelBfd(QAsnMplsTeAttr asn, RsvpTeTunnelBfd mo,
        IAsnTranslationContext context)
        throws VMFException
    {
        // 获取父类
        RsvpTeTunnel rsvpTeTunnel =
            (RsvpTeTunnel)context.getProperty(RsvpTeTunnel.class.getName());
        // Same key copy as decodeRsvpTeTunnelAdv, with the same need for the parent tunnel to be
        // in the context already.
        mo.setDevID(rsvpTeTunnel.getDevID());
        mo.setVrID(rsvpTeTunnel.getVrID());
        mo.setTunnelName(rsvpTeTunnel.getTunnelName());

        // 赋值
        context.addProperty(RsvpTeTunnelBfd.class.getName(), mo);

        // 删除上下文中多余的RsvpTeTunnelBfd
        EOperationType operType = setAddOrDeleted(mo, 0, 0, asn.poOperMask, context);
        // On a delete the BFD record is not decoded.
        if (operType.equals(EOperationType.DELETE))
        {
            return;
        }
        decodePoTEBfdAttr(asn, mo, context);

        setChanged(mo, z_rsvpTeTunnelBfdMasks, asn.poOperMask, context);
    }

    /**
     * <p>
     * Description:encode概要描述<br>
     * </p>
     * 
     * @param mo
     *            mo
     * @param asn
     *            asn
     * @param context
     *            上下文
     * @throws VMFException
     *             异常
     */
    @Override
    public void encode(RsvpTeTunnel mo, QAsnMplsTeAttr asn, IAsnTranslationContext context)
        throws VMFException
    {
        // A null asn or mo leaves the record as it was.
        if (asn == null || mo == null)
        {
            return;
        }

        // key
        qasnMplsTeAttrSpecTranslator.encodeKeyProperties(mo, asn, context);

        RsvpTeTunnelAdv rsvpTeTunnelAdv = mo.getRsvpTeTunnelAdv();

        // Each child is encoded only if present, so a missing child adds no bits to the outer
        // mask.
        if (null != rsvpTeTunnelAdv)
        {
            encodeRsvpTeTunnelAdv(rsvpTeTunnelAdv, asn, context);
        }
        // Runs whether or not the advanced child exists, and before the QoS record is built below.
        encodeLspTpEnable(asn, mo, context);

        // 普通属性
        RsvpTeTunnelBfd rsvpTeTunnelBfd = mo.getRsvpTeTunnelBfd();
        if (null != rsvpTeTunnelBfd)
        {
            encodeRsvpTeTunnelBfd(rsvpTeTunnelBfd, asn, context);
        }

        // Always runs, so the encoded record always carries a QoS record, created with defaults
        // when absent.
        encodeOQosAttr(mo, asn, context);

    }

    /**
     * 
     * <p>
     * Description:encodeRsvpTeTunnelAdv概要描述<br>
     * </p>
     *
     * @param mo
     *            mo
     * @param asn
     *            asn
     * @param context
     *            上下文
     * @throws VMFException
     *             异常
     */
    public void encodeRsvpTeTunnelAdv(RsvpTeTunnelAdv mo, QAsnMplsTeAttr asn,
        IAsnTranslationContext context)
        throws VMFException
    {
        int mask = 0;

        // Takes the child's change bits from the class-name table, whose only bit is 1.
        mask |= setChangeMask(mo, context, z_rsvpTeTunnelAdvMasks, 0, 0);

        encodeLstBandWidthAttr(mo, asn, context);
        // Read after encodeLstBandWidthAttr so that the list it may have just created is the one
        // checked, under the "lstBandWidthAttr" entry.
        mask |=
            getChangeMask(asn.lstBandWidthAttr, z_qasnMplsTeAttrMasks, "lstBandWidthAttr");
        // getOperMask receives the record's current mask together with the collected bits.
        asn.poOperMask = getOperMask(asn.poOperMask, mask);
    }

    /**
     * 
     * <p>
     * Description:encodeRsvpTeTunnelBfd概要描述<br>
     * </p>
     *
     * @param mo
     *            mo
     * @param asn
     *            asn
     * @param context
     *            上下文
     * @throws VMFException
     *             异常
     */
    public void encodeRsvpTeTunnelBfd(RsvpTeTunnelBfd mo, QAsnMplsTeAttr asn,
        IAsnTranslationContext context)
        throws VMFException
    {
        int mask = 0;

        mask |= setChangeMask(mo, context, z_rsvpTeTunnelBfdMasks, 0, 0);

        // Must come before the next line: encodePoTEBfdAttr creates poTEBfdAttr when it is absent,
        // so reading its poOperMask cannot hit null.
        encodePoTEBfdAttr(mo, asn, context);
        mask |=
            setChangeMask(asn.poTEBfdAttr.poOperMask,
                z_qasnMplsTeAttrMasks,
                "poTEBfdAttr");
        asn.poOperMask = getOperMask(asn.poOperMask, mask);
    }

    /**
     * <p>
     * Description:getAsnClass概要描述<br>
     * </p>
     * 
     * @return ASN类型
     */
    public Class<QAsnMplsTeAttr> getAsnClass()
    {
        return QAsnMplsTeAttr.class;
    }

    /**
     * <p>
     * Description:getMoClass概要描述<br>
     * </p>
     * 
     * @return MO类型
     */
    public Class<RsvpTeTunnel> getMoClass()
    {
        return RsvpTeTunnel.class;
    }

    /*
     * ASN层-->MO层 配置TE隧道模板 根据ASN层的信息设置MO层中的RsvpTeTunnelAdv 【decodeLstBandWidthAttr】
     */
    private void decodeLstBandWidthAttr(QAsnMplsTeAttr asn, RsvpTeTunnelAdv mo,
        IAsnTranslationContext context)
        throws VMFException
    {
        if (null == asn.lstBandWidthAttr)
        {
            return;
        }

        if (CollectionUtils.isEmpty(asn.lstBandWidthAttr))
        {
            return;
        }

        // The list is iterated as Object, so each element is cast. Every element is decoded into
        // the same RsvpTeTunnelAdv.
        for (Object bandWidthAttr : asn.lstBandWidthAttr)
        {
            qasnBandWidthAttrTranslator.decode((QAsnBandWidthAttr)bandWidthAttr, mo, context);
        }
    }

    /*
     * ASN层-->MO层 配置TE隧道模板 根据ASN层的信息设置MO层中的RsvpTeTunnelBfd 【decodePoTEBfdAttr】
     */
    private void decodePoTEBfdAttr(QAsnMplsTeAttr asn, RsvpTeTunnelBfd mo,
        IAsnTranslationContext context)
        throws VMFException
    {
        // An absent BFD record leaves the child's BFD fields as they were.
        if (null == asn.poTEBfdAttr)
        {
            return;
        }

        qasnMplsBFDAttrTranslator.decode(asn.poTEBfdAttr, mo, context);
    }

    private void encodeLspTpEnable(QAsnMplsTeAttr asn, RsvpTeTunnel mo,
        IAsnTranslationContext context)
    {
        // A new QoS translator is made on each call, and only its encodeLspTpEnable step is used.
        QAsnTunnelQosAttrTranslator oQosAttrTranslator = new QAsnTunnelQosAttrTranslator();
        oQosAttrTranslator.encodeLspTpEnable(mo, asn, context);
    }

    /*
     * MO层-->ASN层 根据MO层中的RsvpTeTunnelAdv设置ASN层 配置TE隧道模板中的qASN隧道高级属性 【encodeLstBandWidthAttr】
     */
    private void encodeLstBandWidthAttr(RsvpTeTunnelAdv mo, QAsnMplsTeAttr asn,
        IAsnTranslationContext context)
        throws VMFException
    {
        // Nothing is appended unless the MO has either a bandwidth value or an LSP-TP enable
        // value.
        if (null == mo.getMplsTunnelBandwidth() && null == mo.getLsp_tpEnable())
        {
            return;
        }
        if (asn.lstBandWidthAttr == null)
        {
            asn.lstBandWidthAttr = new QAsnBandWidthAttrList();
        }
        // Each call appends a fresh entry, so encoding twice into one record leaves two entries.
        // Defaults are applied before the translator fills in the MO's values.
        QAsnBandWidthAttr qasnBandWidthAttr = new QAsnBandWidthAttr();
        asn.lstBandWidthAttr.add(qasnBandWidthAttr);
        AsnUtil.setDefaultAsnValue(qasnBandWidthAttr);
        qasnBandWidthAttrTranslator.encode(mo, qasnBandWidthAttr, context);
    }

    /*
     * MO层-->ASN层 增加poTEBfdAttr
     * 根据MO层中的RsvpTeTunnelBfd设置ASN层
     * 配置TE隧道模板中的BFD隧道属性
     * 【encodePoTEBfdAttr】
     */
    private void encodePoTEBfdAttr(RsvpTeTunnelBfd mo, QAsnMplsTeAttr asn,
        IAsnTranslationContext context)
        throws VMFException
    {
        // Defaults are applied only when the record is created here; an existing record is handed
        // to the translator as it is.
        if (null == asn.poTEBfdAttr)
        {
            asn.poTEBfdAttr = new QAsnMplsBFDAttr();
            AsnUtil.setDefaultAsnValue(asn.poTEBfdAttr);
        }
        qasnMplsBFDAttrTranslator.encode(mo, asn.poTEBfdAttr, context);
    }

    private void decodeQosAttr(QAsnMplsTeAttr asn, RsvpTeTunnel mo, IAsnTranslationContext context)
        throws VMFException
    {
        if (asn == null || mo == null)
        {
            return;
        }
        if (null != asn.oQosAttr)
        {
            // Only iLspValue is read, into expValue; LSP type and flow type are not decoded.
            mo.setExpValue(AsnTranslatorUtil.integerValue(asn.oQosAttr.iLspValue,
                "expValue",
                z_rsvpteTunnelMasks,
                mo,
                context));

            // Changes are flagged from the QoS record's own poOperMask, not the outer one.
            setChanged(mo, z_rsvpteTunnelMasks, asn.oQosAttr.poOperMask, context);
        }
    }

    private void encodeOQosAttr(RsvpTeTunnel mo, QAsnMplsTeAttr asn, IAsnTranslationContext context)
        throws VMFException
    {
        if (null == asn.oQosAttr)
        {
            asn.oQosAttr = new QAsnTunnelQosAttr();
            AsnUtil.setDefaultAsnValue(asn.oQosAttr);
        }

        // LSP type is fixed at E_LSP (1). The value and the flow type both come from the MO's exp
        // value.
        asn.oQosAttr.iLspType = E_LSP;
        asn.oQosAttr.iLspValue = intValue(mo.getExpValue());
        asn.oQosAttr.iFlowType = intValue(mo.getExpValue());

        int mask = 0;

        // The QoS table fills the QoS sub mask, which then sets the oQosAttr bit of the outer mask.
        int qosMask = setChangeMask(mo, context, z_rsvpteTunnelMasks, 0, 0);
        asn.oQosAttr.poOperMask = getOperMask(asn.oQosAttr.poOperMask, qosMask);
        // The entry looked up here carries bit 2 in z_qasnMplsTeAttrMasks.
        mask |= setChangeMask(asn.oQosAttr.poOperMask, z_qasnMplsTeAttrMasks, "oQosAttr");

        asn.poOperMask = getOperMask(asn.poOperMask, mask);
    }
}
