/*
 * Translates a tunnel selector between the ASN record QAsnSeletorNode and the TunnelSelector model
 * object through a shared spec translator. Decoding reads the keys, registers the object in the
 * context and derives the operation type. A DELETE stops there; otherwise the applied tunnel
 * policy, TE selector name and match mode are read. Encoding writes the keys and those three
 * fields unconditionally.
 */
package com.huawei.vmf.adapter.route.translation.asn.common;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnSeletorNode;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.TunnelSelector;
import com.huawei.vmf.adapter.route.translation.asn.spec.QAsnSeletorNodeSpecTranslator;

public class QAsnSeletorNodeTranslator extends AbstractAsnTranslator<QAsnSeletorNode, TunnelSelector>
{

    public static final Object[][] z_qasnSeletorNodeMasks = new Object[][] {};

    public static final Object[][] z_tunnelSelectorMasks = new Object[][] {};

    private QAsnSeletorNodeSpecTranslator qasnSeletorNodeSpecTranslator = new QAsnSeletorNodeSpecTranslator();

    @Override
    public void decode(QAsnSeletorNode asn, TunnelSelector mo, IAsnTranslationContext context)
        throws VMFException
    {
        // A null on either side returns before any key decoding or change to the context.
        if(asn == null || mo == null)
        {
            return;
        }

        //解析QAsnSeletorNodeSpec业务键
        qasnSeletorNodeSpecTranslator.decodeKeyProperties(asn, mo, context);
        qasnSeletorNodeSpecTranslator.decodeQAsnSeletorNodeSpecKeys(asn, mo, context);
        
        // Registered before the delete check, so a deleted selector is still placed in the
        // context.
        context.addProperty(TunnelSelector.class.getName(), mo);
        // Unlike the IPv4 unicast translator, no ASN operation mask is passed here, only the two
        // zero masks.
        EOperationType operType = setAddOrDeleted(mo, 0, 0, context);
        if (operType.equals(EOperationType.DELETE))
        {
            return;
        }
        qasnSeletorNodeSpecTranslator.decodeApplyTnlPolicy(asn, mo, context);
        qasnSeletorNodeSpecTranslator.decodeTeSelectorName(asn, mo, context);
        // Decoding ends after these three fields, and no change flags are recorded.
        qasnSeletorNodeSpecTranslator.decodeMatchMode(asn, mo, context);
       
        
    }

    @Override
    public void encode(TunnelSelector mo, QAsnSeletorNode asn, IAsnTranslationContext context)
        throws VMFException
    {
        if (asn == null || mo == null)
        {
            return;
        }
        
        //编码QAsnSeletorNodeSpec业务键
        qasnSeletorNodeSpecTranslator.encodeKeyProperties(mo, asn, context);
        //私有属性
        qasnSeletorNodeSpecTranslator.encodeApplyTnlPolicy(mo, asn, context);
        // Same field order as decode.
        qasnSeletorNodeSpecTranslator.encodeTeSelectorName(mo, asn, context);
        qasnSeletorNodeSpecTranslator.encodeMatchMode(mo, asn, context);
        

    }

    public Class<QAsnSeletorNode> getAsnClass()
    {
        return QAsnSeletorNode.class;
    }

    public Class<TunnelSelector> getMoClass()
    {
        return TunnelSelector.class;
    }

}
