/*
 * Contract for two-way translation between QAsnSAP and the Interface model. Each direction comes
 * in two forms, one that creates the result and one that fills an object the caller supplies.
 * getType returns the type codes an implementation handles.
 */
package com.huawei.vmf.adapter.ifm.business.translation.factory;

import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;

import java.util.Vector;

public interface ISAPTranslator
{
    public Interface decode(IAsnTranslationContext context, QAsnSAP asnObject)
        throws VMFException;
    public void decode(IAsnTranslationContext context, QAsnSAP asnObject, Interface mo)
        throws VMFException;
    
    public QAsnSAP encode(IAsnTranslationContext context, Interface mo)
        throws VMFException;
    public void encode(IAsnTranslationContext context, Interface mo, QAsnSAP asnObject)
        throws VMFException;
    
    public Vector<Integer> getType();
}
