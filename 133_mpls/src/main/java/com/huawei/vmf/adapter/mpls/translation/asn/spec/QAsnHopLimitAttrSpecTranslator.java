/*
 * Maps a hop-limit attribute between Q-ASN and the path constraint of an RsvpTeTunnel. Decoding
 * the type only makes sure a path constraint exists. Decoding the value then uses iType, and for
 * secondary paths the RsvpTeTunnelAdv stored in the translation context, to choose which hop-limit
 * field receives iValue. Encoding looks at the constraint's hop limits and writes one type and
 * value pair, and the key methods do nothing.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnHopLimitAttr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnelAdv;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnelPathConstraint;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnHopLimitAttrTranslator;

/**
 * Q-ASN对象映射关系QAsnHopLimitAttrTranslator的特殊实现类.
 */
public class QAsnHopLimitAttrSpecTranslator extends
    AbstractAsnSpecTranslator<QAsnHopLimitAttrTranslator>
{
    /**
     * iType codes: 0 primary, 1 secondary, 2 best effort.
     */
    private static final int SECONDARY = 1;
    private static final int PRIMARY = 0;
    private static final int BEST_EFFORT = 2;
    private static final int HOPLIMIT_DEL = 2;
    private static final int HOPLIMIT_ADD = 1;
    private static final int RI_IVALUE_CHG = 0x8;
    private static final int RI_ITYPE_CHG = 0x4;

    /**
     * {@inheritDoc}.
     */
    public void decodeIType(final QAsnHopLimitAttr asn, final RsvpTeTunnel mo,
        final IAsnTranslationContext context) throws VMFException
    {
        // Called for its side effect of attaching an empty RsvpTeTunnelPathConstraint when none
        // exists. decodeIValue reads the constraint without a null check, so it needs this to have
        // run first.
        getPathConstraint(mo);
    }

    /**
     * 根据跳数限制的类型，设置RsvpTeTunnelPathConstraint下对应的跳数限制字段.
     * 
     * @param asn :QAsnHopLimitAttr
     * @param mo :RsvpTunnel
     * @param context : translation context
     * @throws VMFException : VMFException
     */
    public void decodeIValue(final QAsnHopLimitAttr asn, final RsvpTeTunnel mo,
        final IAsnTranslationContext context) throws VMFException
    {
        // The advanced tunnel attributes come from the context under the RsvpTeTunnelAdv class
        // name. They are read only in the secondary branch, which dereferences them without a null
        // check.
        RsvpTeTunnelAdv rsvpTeTunnelAdv = (RsvpTeTunnelAdv) context
            .getProperty(RsvpTeTunnelAdv.class.getName());
        RsvpTeTunnelPathConstraint pathConstraint = mo
            .getRsvpTeTunnelPathConstraint();
        if (asn.iType == PRIMARY)
        {
            pathConstraint.setPrimaryHopLimit(AsnTranslatorUtil.longValue(
                asn.iValue, "primaryHopLimit", null, pathConstraint, context));
        }
        else if (asn.iType == SECONDARY)
        {
            // A secondary limit goes to the hot-standby field when hot standby is enabled, and
            // otherwise to the ordinary field. If neither flag is TRUE, the value is not stored.
            if (Boolean.TRUE.equals(rsvpTeTunnelAdv.getHotStandbyEnable()))
            {
                pathConstraint.setHotStandbyHopLimit(AsnTranslatorUtil
                    .longValue(asn.iValue, "hotStandbyHopLimit", null,
                        pathConstraint, context));
            }
            else if (Boolean.TRUE.equals(rsvpTeTunnelAdv.getOrdinaryEnable()))
            {
                pathConstraint.setOrdinaryHopLimit(AsnTranslatorUtil
                    .longValue(asn.iValue, "ordinaryHopLimit", null,
                        pathConstraint, context));
            }
        }
        else if (asn.iType == BEST_EFFORT)
        {
            // Any iType other than 0, 1 or 2 leaves the constraint unchanged.
            pathConstraint.setBestEffortHopLimit(AsnTranslatorUtil.longValue(
                asn.iValue, "bestEffortHopLimit", null, pathConstraint,
                context));
        }
    }

    /**
     * {@inheritDoc}.
     */
    public void decodeKeyProperties(final QAsnHopLimitAttr asn,
        final RsvpTeTunnel mo, final IAsnTranslationContext context)
        throws VMFException
    {
    }

    /**
     * {@inheritDoc}.
     */
    public void decodeQAsnHopLimitAttrSpecKeys(final QAsnHopLimitAttr asn,
        final RsvpTeTunnel mo, final IAsnTranslationContext context)
        throws VMFException
    {

    }

    /**
     * {@inheritDoc}.
     */
    public void encodeIType(final RsvpTeTunnel mo,
        final QAsnHopLimitAttr asn, final IAsnTranslationContext context)
        throws VMFException
    {

    }

    /**
     * {@inheritDoc}.
     */
    public void encodeIValue(final RsvpTeTunnel mo,
        final QAsnHopLimitAttr asn, final IAsnTranslationContext context)
        throws VMFException
    {
        RsvpTeTunnelPathConstraint pathConstraint = mo
            .getRsvpTeTunnelPathConstraint();
        // Without a path constraint, the Q-ASN fields keep whatever values they already hold.
        if (null == pathConstraint)
        {
            return;
        }

        // The three checks run in sequence and each overwrites the previous pair, so best effort
        // wins over primary, which wins over hot standby. For example, hot standby 5 and primary 8
        // encode as type 0, value 8. The ordinary hop limit is not read here.
        if (null != pathConstraint.getHotStandbyHopLimit())
        {
            asn.iType = SECONDARY;
            asn.iValue = AsnUtil.intValue(pathConstraint.getHotStandbyHopLimit());
        }

        if (null != pathConstraint.getPrimaryHopLimit())
        {
            asn.iType = PRIMARY;
            asn.iValue = AsnUtil.intValue(pathConstraint.getPrimaryHopLimit());
        }

        if (null != pathConstraint.getBestEffortHopLimit())
        {
            asn.iType = BEST_EFFORT;
            asn.iValue = AsnUtil.intValue(pathConstraint.getBestEffortHopLimit());
        }
    }

    /**
     * {@inheritDoc}.
     */
    @SuppressWarnings("unused")
    public void encodeKeyProperties(final RsvpTeTunnel mo,
        final QAsnHopLimitAttr asn, final IAsnTranslationContext context)
        throws VMFException
    {

    }

    /**
     * 如果已经存在PathConstraint，那么返回；如果不存在，那么新建一个PathConstraint.
     * @param mo 传入的RsvpTunnel
     * @return PathConstraint
     */
    private RsvpTeTunnelPathConstraint getPathConstraint(final RsvpTeTunnel mo)
    {
        RsvpTeTunnelPathConstraint pathConstraint = mo
            .getRsvpTeTunnelPathConstraint();

        // Creates and attaches a constraint only when one is missing, so an existing constraint
        // and its hop limits are kept.
        if (pathConstraint == null)
        {
            pathConstraint = new RsvpTeTunnelPathConstraint();
            mo.setRsvpTeTunnelPathConstraint(pathConstraint);
        }

        return mo.getRsvpTeTunnelPathConstraint();
    }
}
