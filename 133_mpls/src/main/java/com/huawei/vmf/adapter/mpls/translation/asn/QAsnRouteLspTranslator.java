/*
 * Translates between the QAsnRouteLsp message and the Lsp model of a tunnel LSP with its route
 * hops. decode sets keys and stores the Lsp in the context. Unless poOperMask marks a delete, it
 * then fills the reference to its RSVP-TE LSP, the LSP type and the route hop list through the
 * spec translator. encode writes the same parts plus a current-LSP flag and the operation result.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnRouteLsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.Lsp;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnRouteLspSpecTranslator;

public class QAsnRouteLspTranslator extends AbstractAsnTranslator<QAsnRouteLsp, Lsp>
{

    public static final Object[][] z_lspMasks = {
        
    };

    public static final Object[][] z_qasnRouteLspMasks = {
        
    };

    public static final Object[][] z_rsvpTeLspMasks = {
        
    };

    private QAsnRouteLspSpecTranslator qasnRouteLspSpecTranslator;

    // 1表示是当前LSP，0表示非当前LSP
    private static final Integer ISCURRENLSP = 1;

    private static final Integer NOTCURRENLSP = 0;

    public QAsnRouteLspTranslator()
    {
        qasnRouteLspSpecTranslator = new QAsnRouteLspSpecTranslator();
    }

    @Override
    public void decode(QAsnRouteLsp asn, Lsp mo, IAsnTranslationContext context)
        throws VMFException
    {
        if (asn == null || mo == null)
        {
            return;
        }
        qasnRouteLspSpecTranslator.decodeKeyProperties(asn, mo, context);

        qasnRouteLspSpecTranslator.decodeQAsnRouteLspSpecKeys(asn, mo, context);
        // Stored before the delete check and before the route hops are decoded;
        // QAsnRouteHopTranslator reads its hops' inherited keys from this entry.
        context.addProperty(Lsp.class.getName(), mo);

        // On DELETE the reference, type and hop list are not decoded.
        EOperationType operType = setAddOrDeleted(mo, 0, 0, asn.poOperMask, context);
        if (operType.equals(EOperationType.DELETE))
        {
            return;
        }
        qasnRouteLspSpecTranslator.decodeKeyRefMoRsvpTeLsp(asn, mo, context);

        qasnRouteLspSpecTranslator.decodeITnlLspType(asn, mo, context);

        qasnRouteLspSpecTranslator.decodeLstRouteHop(asn, mo, context);
        setChanged(mo, z_lspMasks, asn.poOperMask, context);
    }

    @Override
    public void encode(Lsp mo, QAsnRouteLsp asn, IAsnTranslationContext context)
        throws VMFException
    {
        if (asn == null || mo == null)
        {
            return;
        }

        qasnRouteLspSpecTranslator.encodeKeyProperties(mo, asn, context);

        // Unlike the key encoder, these spec encoders take no context.
        qasnRouteLspSpecTranslator.encodeKeyRefMoRsvpTeLsp(mo, asn);

        qasnRouteLspSpecTranslator.encodeITnlLspType(mo, asn);

        qasnRouteLspSpecTranslator.encodeLstRouteHop(mo, asn);

        // Example: a current LSP gives poIsCurrentLsp 1, and any other LSP gives 0.
        asn.poIsCurrentLsp = mo.isCurrentLsp() ? ISCURRENLSP : NOTCURRENLSP;

        // The base class derives the operation result from the model and the context.
        asn.poOperResult = getAsnOperResult(mo, context);

    }

    public Class<QAsnRouteLsp> getAsnClass()
    {
        return QAsnRouteLsp.class;
    }

    public Class<Lsp> getMoClass()
    {
        return Lsp.class;
    }

}
