/*
 * Translates between the QAsnRestrictRouteRsvpTunnelInfo message and the ExplicitPath model, whose
 * main content is the list of explicit path hops. The spec translator handles keys, while
 * QAsnExpathHopTranslator converts the hop list. decode sets keys, stops on a delete indicated by
 * poOperMask, and otherwise appends the decoded hops and marks them changed. encode writes keys,
 * appends the encoded hops to lstRouteRestrict and builds poOperMask from the model's change mask
 * and the hop list's change mask.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnExpathHop;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnExpathHopList;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnRestrictRouteRsvpTunnelInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.ExplicitPath;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.ExplicitPathHop;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnRestrictRouteRsvpTunnelInfoSpecTranslator;

public class QAsnRestrictRouteRsvpTunnelInfoTranslator
    extends AbstractAsnTranslator<QAsnRestrictRouteRsvpTunnelInfo, ExplicitPath>
{

    /**
     * Converts whole hop lists in both directions and is set once in the constructor.
     */
    private IAsnTranslator<QAsnExpathHop, ExplicitPathHop> qasnExpathHopTranslator;

    private QAsnRestrictRouteRsvpTunnelInfoSpecTranslator qasnRestrictRouteRsvpTunnelInfoSpecTranslator;

    /**
     * Field mask table for ExplicitPath, passed to setChanged and setChangeMask; it has no
     * entries.
     */
    public static final Object[][] z_explicitPathMasks = {
    };

    /**
     * Mask table used when computing the change mask of lstRouteRestrict; it has no entries.
     */
    public static final Object[][] z_qasnRestrictRouteRsvpTunnelInfoMasks = {
    };

    public QAsnRestrictRouteRsvpTunnelInfoTranslator()
    {
        qasnExpathHopTranslator = new QAsnExpathHopTranslator();
        qasnRestrictRouteRsvpTunnelInfoSpecTranslator = new QAsnRestrictRouteRsvpTunnelInfoSpecTranslator();
    }

    @Override
    public void decode(QAsnRestrictRouteRsvpTunnelInfo asn, ExplicitPath mo, IAsnTranslationContext context)
        throws VMFException
    {
        if (asn == null || mo == null)
        {
            return;
        }

        // Keys are set before the path, so the model is identified even when decoding stops on a
        // delete.
        qasnRestrictRouteRsvpTunnelInfoSpecTranslator.decodeKeyProperties(asn, mo, context);

        decodeExplicitPath(asn, mo, context);

        if (isDelete(0, asn.poOperMask, context))
        {
            return;
        }
    }

    public void decodeExplicitPath(QAsnRestrictRouteRsvpTunnelInfo asn, ExplicitPath mo, IAsnTranslationContext context)
        throws VMFException
    {

        qasnRestrictRouteRsvpTunnelInfoSpecTranslator.decodeQAsnRestrictRouteRsvpTunnelInfoSpecKeys(asn, mo, context);

        // On a delete only the keys are kept, and the hop list is not decoded.
        if (isDelete(0, asn.poOperMask, context))
        {
            return;
        }

        // 逐个属性进行设置，主键设置在最上面
        decodeLstRouteRestrict(asn, mo, context);

        setChanged(mo, z_explicitPathMasks, asn.poOperMask, context);

    }

    @Override
    public void encode(ExplicitPath mo, QAsnRestrictRouteRsvpTunnelInfo asn, IAsnTranslationContext context)
        throws VMFException
    {
        if (asn == null || mo == null)
        {
            return;
        }

        qasnRestrictRouteRsvpTunnelInfoSpecTranslator.encodeKeyProperties(mo, asn, context);

        encodeExplicitPath(mo, asn, context);

    }

    public void encodeExplicitPath(ExplicitPath mo, QAsnRestrictRouteRsvpTunnelInfo asn, IAsnTranslationContext context)
        throws VMFException
    {
        // 逐个属性进行设置
        int mask = 0;
        mask |= setChangeMask(mo, context, z_explicitPathMasks, 0, 0);
        encodeLstRouteRestrict(mo, asn, context);
        // The hop list's change mask is ORed in only after the list is encoded, so this line must
        // follow encodeLstRouteRestrict.
        mask = mask | getChangeMask(asn.lstRouteRestrict, z_qasnRestrictRouteRsvpTunnelInfoMasks, "lstRouteRestrict");
        // poOperMask is replaced by the value getOperMask computes from its previous value and the
        // collected mask.
        asn.poOperMask = getOperMask(asn.poOperMask, mask);

    }

    public Class<QAsnRestrictRouteRsvpTunnelInfo> getAsnClass()
    {
        return QAsnRestrictRouteRsvpTunnelInfo.class;
    }

    public Class<ExplicitPath> getMoClass()
    {
        return ExplicitPath.class;
    }

    private void decodeLstRouteRestrict(QAsnRestrictRouteRsvpTunnelInfo asn, ExplicitPath mo,
        IAsnTranslationContext context)
        throws VMFException
    {

        if (null == asn.lstRouteRestrict)
        {
            return;
        }

        // Decoded hops are added to the model's existing hops rather than replacing them.
        mo.addExplicitPathHops(qasnExpathHopTranslator.decode(asn.lstRouteRestrict, context));

        // The change is recorded with the full current hop list.
        setChanged(mo, "explicitPathHops", mo.getExplicitPathHops(), context);
    }

    private void encodeLstRouteRestrict(ExplicitPath mo, QAsnRestrictRouteRsvpTunnelInfo asn,
        IAsnTranslationContext context)
        throws VMFException
    {

        // When the model has no hops, the message list is left untouched and may stay null.
        if (null == mo.getExplicitPathHops())
        {
            return;
        }

        // The list is created only when absent, so hops already in it are kept and the new ones
        // are appended.
        if (null == asn.lstRouteRestrict)
        {
            asn.lstRouteRestrict = new QAsnExpathHopList();
        }
        asn.lstRouteRestrict.addAll(qasnExpathHopTranslator.encode(mo.getExplicitPathHops(), context));
    }

}
