/*
 * Translates between the QAsnSAP ASN structure and the Interface model by passing every call to
 * one QAsnSapTranslator held by the object. The two-argument decode and encode create their
 * result, while the three-argument forms fill an object the caller supplies. The public methods
 * take the context first and pass it last to the delegate. getType lists the twelve interface type
 * codes this translator declares it handles.
 */
package com.huawei.vmf.adapter.ifm.business.translation.factory;

import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.ifm.business.translation.ifm.QAsnSapTranslator;

import java.util.Vector;

public class DefaultSAPTranslator implements ISAPTranslator
{
    /**
     * Created once for each DefaultSAPTranslator and used by all four translate methods.
     */
    private IAsnTranslator<QAsnSAP, Interface> interfaceTranslator = new QAsnSapTranslator();
    
    /**
     * {@inheritDoc} 
     * @throws VMFException 
     */
    @Override
    public Interface decode(IAsnTranslationContext context, QAsnSAP asnObject)
        throws VMFException
    {
        return interfaceTranslator.decode(asnObject, context);
    }
    
    /**
     * {@inheritDoc} 
     * @throws VMFException 
     */
    @Override
    public QAsnSAP encode(IAsnTranslationContext context, Interface mo)
        throws VMFException
    {
        // Defaults are applied before encoding, so the delegate's writes override them and any
        // field it leaves alone keeps the AsnUtil default.
        QAsnSAP qAsnSAP = new QAsnSAP();
        AsnUtil.setDefaultAsnValue(qAsnSAP);
        interfaceTranslator.encode(mo, qAsnSAP, context);
        return qAsnSAP;
    }
    
    /**
     * {@inheritDoc} 
     */
    @Override
    public Vector<Integer> getType()
    {
        Vector<Integer> vec = new Vector<Integer>();
        vec.add(Integer.valueOf(65539));
        vec.add(Integer.valueOf(65544));
        vec.add(Integer.valueOf(65562));
        vec.add(Integer.valueOf(65540));
        vec.add(Integer.valueOf(65547));
        vec.add(Integer.valueOf(65549));
        vec.add(Integer.valueOf(1025));
        vec.add(Integer.valueOf(65635));
        vec.add(Integer.valueOf(65565));
        vec.add(Integer.valueOf(65541));
        vec.add(Integer.valueOf(65634));
        vec.add(Integer.valueOf(65640));
        return vec;
    }
    
    @Override
    public void decode(IAsnTranslationContext context, QAsnSAP asnObject,
        Interface mo)
        throws VMFException
    {
        // Nothing is caught here, so exceptions from the delegate reach the caller.
        interfaceTranslator.decode(asnObject, mo, context);
    }
    
    @Override
    public void encode(IAsnTranslationContext context, Interface mo,
        QAsnSAP asnObject)
        throws VMFException
    {
        interfaceTranslator.encode(mo, asnObject, context);
    }
    
}
