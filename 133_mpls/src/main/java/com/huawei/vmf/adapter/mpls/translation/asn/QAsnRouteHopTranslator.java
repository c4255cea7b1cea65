/*
 * Translates between the QAsnRouteHop message and the MplsTunnelARHop model, one hop of a tunnel
 * LSP's actual route. On decode the hop's inherited keys come from the parent Lsp that
 * QAsnRouteLspTranslator stores in the context, and its own keys come from the spec translator.
 * The hop itself is stored in the context before the operation type is settled. Unless poOperMask
 * marks a delete, the next hop address and then the per-field spec decoders run in a fixed order.
 * encode writes the next hop and operation mask first, then the same fields through the spec
 * encoders.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnRouteHop;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.Lsp;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.MplsTunnelARHop;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnRouteHopSpecTranslator;

public class QAsnRouteHopTranslator extends AbstractAsnTranslator<QAsnRouteHop, MplsTunnelARHop>
{

    /**
     * Mask tables with no entries; z_mplsTunnelARHopMasks is passed to strValue, setChanged and
     * setChangeMask.
     */
    public static final Object[][] z_mplsTunnelARHopMasks = {
        
    };

    public static final Object[][] z_qasnRouteHopMasks = {
        
    };

    private QAsnRouteHopSpecTranslator qasnRouteHopSpecTranslator;

    public QAsnRouteHopTranslator()
    {
        qasnRouteHopSpecTranslator = new QAsnRouteHopSpecTranslator();
    }

    @Override
    public void decode(QAsnRouteHop asn, MplsTunnelARHop mo, IAsnTranslationContext context)
        throws VMFException
    {
        if (asn == null || mo == null)
        {
            return;
        }
        // Runs first, so the hop has its keys and is in the context before the field decoders run.
        decodeMplsTunnelARHop(asn, mo, context);


        // On a delete the per-field decoders are skipped.
        if (isDelete(0, asn.poOperMask, context))
        {
            return;
        }

        if (isDelete(0, asn.poOperMask, context))
        {
            return;
        }
        qasnRouteHopSpecTranslator.decodeStrHopLsrID(asn, mo, context);

        qasnRouteHopSpecTranslator.decodeILsrType(asn, mo, context);

        qasnRouteHopSpecTranslator.decodeStrInIFIP(asn, mo, context);

        qasnRouteHopSpecTranslator.decodeIInLabel(asn, mo, context);

        qasnRouteHopSpecTranslator.decodeStrOutIFIP(asn, mo, context);

        qasnRouteHopSpecTranslator.decodeIOutLabel(asn, mo, context);

        qasnRouteHopSpecTranslator.decodePoFrrSwitchStatus(asn, mo, context);

    }

    public void decodeMplsTunnelARHop(QAsnRouteHop asn, MplsTunnelARHop mo, IAsnTranslationContext context)
        throws VMFException
    {
        Lsp keyRefObj;

        // 填充本身和所有父对象的key属性值
        // 再填充本身objer_key_info中的key对象
        keyRefObj = (Lsp)context.getProperty(Lsp.class.getName());
        // Expects the parent Lsp in the context, which QAsnRouteLspTranslator.decode adds before
        // decoding its route hops. Device, VR, tunnel name, ingress, egress, session and instance
        // are all copied from it.
        mo.setDevID(keyRefObj.getDevID());
        mo.setVrID(keyRefObj.getVrID());
        mo.setTunnelName(keyRefObj.getTunnelName());
        mo.setMplsTunnelIngressLSRId(keyRefObj.getMplsTunnelIngressLSRId());
        mo.setMplsTunnelEgressLSRId(keyRefObj.getMplsTunnelEgressLSRId());
        mo.setMplsSessionID(keyRefObj.getMplsSessionID());
        mo.setMplsTunnelInstance(keyRefObj.getMplsTunnelInstance());
        // The hop's own keys are added only after the inherited ones.
        qasnRouteHopSpecTranslator.decodeQAsnRouteHopSpecKeys(asn, mo, context);
        // 放入上下文
        context.addProperty(MplsTunnelARHop.class.getName(), mo);
        // On DELETE the next hop address and the change flags are not set.
        EOperationType operType = setAddOrDeleted(mo, 0, 0, asn.poOperMask, context);
        if (operType.equals(EOperationType.DELETE))
        {
            return;
        }
        mo.setMplsTunnelARHopIpAddr(strValue(asn.strNextHop,
                "mplsTunnelARHopIpAddr",
                z_mplsTunnelARHopMasks,
                mo,
                context));
        setChanged(mo, z_mplsTunnelARHopMasks, asn.poOperMask, context);
    }

    @Override
    public void encode(MplsTunnelARHop mo, QAsnRouteHop asn, IAsnTranslationContext context)
        throws VMFException
    {
        if (asn == null || mo == null)
        {
            return;
        }

        encodeMplsTunnelARHop(mo, asn, context);

        // Spec fields are encoded in the same order in which decode reads them.
        qasnRouteHopSpecTranslator.encodeStrHopLsrID(mo, asn, context);

        qasnRouteHopSpecTranslator.encodeILsrType(mo, asn, context);

        qasnRouteHopSpecTranslator.encodeStrInIFIP(mo, asn, context);

        qasnRouteHopSpecTranslator.encodeIInLabel(mo, asn, context);

        qasnRouteHopSpecTranslator.encodeStrOutIFIP(mo, asn, context);

        qasnRouteHopSpecTranslator.encodeIOutLabel(mo, asn, context);

        qasnRouteHopSpecTranslator.encodePoFrrSwitchStatus(mo, asn, context);

    }

    public void encodeMplsTunnelARHop(MplsTunnelARHop mo, QAsnRouteHop asn, IAsnTranslationContext context)
        throws VMFException
    {
        // 逐个属性进行设置
        int mask = 0;
        asn.strNextHop = getBytes(mo.getMplsTunnelARHopIpAddr());
        // The model's change mask is merged into poOperMask through getOperMask.
        mask = mask | setChangeMask(mo, context, z_mplsTunnelARHopMasks, 0, 0);
        asn.poOperMask = getOperMask(asn.poOperMask, mask);
    }

    public Class<QAsnRouteHop> getAsnClass()
    {
        return QAsnRouteHop.class;
    }

    public Class<MplsTunnelARHop> getMoClass()
    {
        return MplsTunnelARHop.class;
    }

}
