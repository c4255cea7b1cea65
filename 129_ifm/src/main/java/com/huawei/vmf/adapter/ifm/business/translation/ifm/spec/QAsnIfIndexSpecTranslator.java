/*
 * Declares decode and encode hooks for the interface index between a QAsnIfIndex and an Interface,
 * typed on QAsnIfIndexTranslator. Both bodies are empty, so calling either changes neither object.
 */
package com.huawei.vmf.adapter.ifm.business.translation.ifm.spec;

import com.huawei.network.qasn.m_q_ip_inventory_port.QAsnIfIndex;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.ifm.business.translation.ifm.QAsnIfIndexTranslator;

public class QAsnIfIndexSpecTranslator extends AbstractAsnSpecTranslator<QAsnIfIndexTranslator>
{
    
    public void decodeIfIndex(QAsnIfIndex asn, Interface mo, IAsnTranslationContext context)
    {
      
    }
    
    public void encodeIfIndex(QAsnIfIndex asn, Interface mo, IAsnTranslationContext context)
    {
        
    }
    
}
