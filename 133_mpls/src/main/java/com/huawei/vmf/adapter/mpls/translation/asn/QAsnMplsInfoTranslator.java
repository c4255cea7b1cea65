/*
 * Translates MPLS common configuration between the QAsnMplsInfo message and the MplsCommonCfg
 * model in both directions. decode first honours a disableMpls extended attribute. It then decodes
 * keys, the common flags, the TE site, the LDP instance and, unless the message is a delete,
 * L2VPN. When an IQAsnMplsInfoTranslator extension point is registered, it decodes the common
 * flags and decides whether TE and L2VPN are decoded. encode writes the same parts in a fixed
 * order without that gating, and z_mplsCommonCfgMasks ties model field names to poOperbit bits in
 * both directions.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnMplsInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.mpls.translation.asn.IQAsnMplsCommonCfgTranslator;
import com.huawei.vmf.adapter.extendpoint.mpls.translation.asn.IQAsnMplsInfoTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.MplsCommonCfg;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnMplsInfoSpecTranslator;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;
import com.huawei.vmf.common.util.JsonUtil;

/**
* MplsCommonCfg  转换器
*
*/
public class QAsnMplsInfoTranslator extends AbstractAsnTranslator<QAsnMplsInfo, MplsCommonCfg>
{
    // 公共掩码
    public static final int MPLS_MASK = 0x0001;// 使能MPLS

    /**
     * Each mask is a distinct single bit, so masks can be ORed into poOperbit and tested
     * independently, e.g. 0x0001 | 0x0100 = 0x0101.
     */
    public static final int MPLS_LDP_MASK = 0x0002;// MPLS LDP使能

    public static final int MPLS_TE_MASK = 0x0004;// MPLS TE使能

    public static final int RSVP_TE_MASK = 0x0008;// RSVP TE使能

    public static final int MPLS_CSPF_MASK = 0x0010;// MPLS_CSPF使能

    public static final int MPLS_L2VPN_MASK = 0x0020; // L2VPN使能

    public static final int MPLS_AUTOFRR_MASK = 0x0040; // AUTOFRR使能

    public static final int LDP_PEER_MASK = 0x0080;// LDP IF

    public static final int MPLS_LSRID_MASK = 0x0100;// LSRID使能

    public static final int MPLS_PHPMODE_MASK = 0x0200;// NULL标签类型使能

    // LdpInstance的属性掩码列表
    public static final Object[][] z_ldpInstanceMasks =
        {

        };

    // MplsTESite的属性掩码列表
    public static final Object[][] z_mplsTeSiteMasks =
        {

        };

    // QAsnMplsInfo掩码列表
    public static final Object[][] z_qasnMplsInfoMasks =
        {

        };

    // MPlsCommonCfg掩码列表
    private static final Object[][] z_mplsCommonCfgMasks =
        {{"mplsEnable", MPLS_MASK}, {"ldpEnable", MPLS_LDP_MASK}, {"teEnable", MPLS_TE_MASK},
            {"rsvpTeEnable", RSVP_TE_MASK}, {"mplsLsrID", MPLS_LSRID_MASK}, {"nullLableType", MPLS_PHPMODE_MASK}};

    /**
     * One spec translator per instance handles keys, the TE site and LDP instance references, and
     * L2VPN for both decode and encode.
     */
    private QAsnMplsInfoSpecTranslator qasnMplsInfoSpecTranslator = new QAsnMplsInfoSpecTranslator();

    /**
     * 解析ASN
     */
    @SuppressWarnings("deprecation")
    @Override
    public void decode(QAsnMplsInfo asn, MplsCommonCfg mo, IAsnTranslationContext context) throws VMFException
    {
        if (asn == null || mo == null)
        {
            return;
        }

        // A disableMpls=true entry in the extended attribute list ends decoding before anything,
        // keys included, is written to the model.
        if (null != asn.poExAttrList)
        {
            for (int i = 0; i < asn.poExAttrList.size(); i++)
            {
                QAsnNameAndValueString qasn = new QAsnNameAndValueString();
                qasn = (QAsnNameAndValueString)asn.poExAttrList.get(i);
                if (null != qasn.name && null != qasn.value)
                {
                    // Both name and value pass through StringUtil.globalString before an exact,
                    // case-sensitive comparison, so "True" does not match.
                    if ("disableMpls".equals(StringUtil.globalString(qasn.name))
                        && "true".equals(StringUtil.globalString(qasn.value)))
                    {
                        return;
                    }
                }
            }
        }
        qasnMplsInfoSpecTranslator.decodeKeyProperties(asn, mo, context);
        IQAsnMplsInfoTranslator extPoint =
            (IQAsnMplsInfoTranslator)ExtendPointServiceMgr.getInstance()
                .getExtendPoitService(IQAsnMplsInfoTranslator.class);
        // With the extension point registered, it decodes the common flags, and the TE site is
        // decoded only if it reports TE support. Without it, the local decodeMplsCommonCfg runs
        // and the TE site is always decoded.
        if (extPoint != null)
        {
            extPoint.decodeMplsCommonCfg(asn, mo, context);
            // 解析MPLS TE
            if (extPoint.isSupportMplsTE())
            {
                qasnMplsInfoSpecTranslator.decodeKeyRefMoMplsTeSite(asn, mo, context);
            }
        }
        else
        {
            decodeMplsCommonCfg(asn, mo, context);
            qasnMplsInfoSpecTranslator.decodeKeyRefMoMplsTeSite(asn, mo, context);
        }
        // 解析LDP
        qasnMplsInfoSpecTranslator.decodeKeyRefMoLdpInstance(asn, mo, context);

        // 删除情况下不需要解析后面的内容
        if (isDelete(0,asn.poOperbit,context))
        {
            // For a delete, the LDP and TE references have already been decoded, but L2VPN is
            // skipped.
            return;
        }

        // L2VPN follows the same gating as TE: the extension point's isSupportL2vpn decides when
        // it exists, otherwise L2VPN is always decoded.
        if (extPoint != null)
        {
            if (extPoint.isSupportL2vpn())
            {
                qasnMplsInfoSpecTranslator.decodeIL2VPN(asn, mo, context);
            }
        }
        else
        {
            qasnMplsInfoSpecTranslator.decodeIL2VPN(asn, mo, context);
        }

    }

    /**
     * 解析ASN-》MO
     */
    public void decodeMplsCommonCfg(QAsnMplsInfo asn, MplsCommonCfg mo, IAsnTranslationContext context)
        throws VMFException
    {
        // The four enable flags are converted with parseBoolean unconditionally, while the LSR ID
        // and PHP mode go through helpers that receive the field name and the mask table.
        mo.setMplsEnable(parseBoolean(asn.iMpls));

        mo.setLdpEnable(parseBoolean(asn.iMplsLdp));

        mo.setTeEnable(parseBoolean(asn.iMplsTe));

        mo.setRsvpTeEnable(parseBoolean(asn.iRsvpTe));

        mo.setMplsLsrID(strValue(asn.poiLSRID, "mplsLsrID", z_mplsCommonCfgMasks, mo, context));

        mo.setNullLableType(integerValue(asn.poiPHPMode, "nullLableType", z_mplsCommonCfgMasks, mo, context));
        // Changes are recorded from poOperbit using the same table, so a bit such as 0x0100 in
        // poOperbit is tied to mplsLsrID.
        setChanged(mo, z_mplsCommonCfgMasks, asn.poOperbit, context);
    }

    /**
     * 封装MO
     */
    @Override
    public void encode(MplsCommonCfg mo, QAsnMplsInfo asn, IAsnTranslationContext context) throws VMFException
    {
        if (asn == null || mo == null)
        {
            return;
        }

        // Unlike decode, encode consults no extension point here and always writes keys, common
        // flags, TE site, LDP instance and L2VPN in that order.
        qasnMplsInfoSpecTranslator.encodeKeyProperties(mo, asn, context);
        encodeMplsCommonCfg(mo, asn, context);
        qasnMplsInfoSpecTranslator.encodeKeyRefMoMplsTeSite(mo, asn, context);

        qasnMplsInfoSpecTranslator.encodeKeyRefMoLdpInstance(mo, asn, context);

        qasnMplsInfoSpecTranslator.encodeIL2VPN(mo, asn, context);

    }

    /**
     * 封装MO
     */
    public void encodeMplsCommonCfg(MplsCommonCfg mo, QAsnMplsInfo asn, IAsnTranslationContext context)
        throws VMFException
    {
        int mask = 0;
        getLogger().info("encodeMplsCommonCfg in");
        // The extension point only supplies the MPLS and TE enable values; the other four fields
        // always come from the model.
        Object extPoint =
            ExtendPointServiceMgr.getInstance().getExtendPoitService(IQAsnMplsCommonCfgTranslator.class);
        if (null != extPoint)
        {
            getLogger().info("encodeMplsCommonCfg extPoint in");
            // With the extension point present, the model is used unless it is null or the appName
            // system property equals nemgr_v8trans. In those cases both values are read from the
            // extension point instead.
            if (mo != null && !isV8transDevice())
            {
                getLogger().info("encodeMplsCommonCfg mo not null");
                asn.iMpls = intValue(mo.getMplsEnable());
                asn.iMplsTe = intValue(mo.getTeEnable());
                getLogger().info("encodeMplsCommonCfg asn : {} , asn.iMpls : {}, asn.iMplsTe : {}", JsonUtil.toJson(asn),
                    JsonUtil.toJson(asn.iMpls), JsonUtil.toJson(asn.iMplsTe));
            }
            else
            {
                getLogger().info("encodeMplsCommonCfg mo null or device is v8trans device, go to extPoint");
                asn.iMplsTe = intValue(((IQAsnMplsCommonCfgTranslator)extPoint).getTeEnable());
                asn.iMpls = intValue(((IQAsnMplsCommonCfgTranslator)extPoint).getMplsEnable());
            }
        }
        else
        {
            asn.iMpls = intValue(mo.getMplsEnable());
            asn.iMplsTe = intValue(mo.getTeEnable());
        }
        // LDP, RSVP TE, LSR ID and PHP mode are written only when a model exists; otherwise the
        // existing ASN values stay.
        if (mo != null)
        {
            asn.iMplsLdp = intValue(mo.getLdpEnable());
            asn.iRsvpTe = intValue(mo.getRsvpTeEnable());
            asn.poiLSRID = getBytes(mo.getMplsLsrID());
            asn.poiPHPMode = intValue(mo.getNullLableType());
        }
        // The change mask starts at 0 and is built from the model's recorded changes through the
        // table. It is then merged with the existing poOperbit by getOperMask.
        mask |= setChangeMask(mo, context, z_mplsCommonCfgMasks, 0, 0);

        asn.poOperbit = getOperMask(asn.poOperbit, mask);
    }

    /**
     * 判断是否为V8转换设备
     * 
     * @return 是否为V8转换设备
     */
    private boolean isV8transDevice()
    {
        // Comparing the literal against the property means an unset appName gives false rather
        // than an exception.
        return "nemgr_v8trans".equals(System.getProperty("appName"));
    }

    /**
     * ASN对象类型
     */
    public Class<QAsnMplsInfo> getAsnClass()
    {
        return QAsnMplsInfo.class;
    }

    /**
     * MO对象类型
     */
    public Class<MplsCommonCfg> getMoClass()
    {
        return MplsCommonCfg.class;
    }
}
