/*
 * Declares decode and encode hooks for the type and for the extended attribute list of a
 * QAsnPortInfo against an Interface, typed on QAsnPortInfoTranslator. All four bodies are empty,
 * so calling any of them changes neither asn nor mo.
 */
package com.huawei.vmf.adapter.ifm.business.translation.ifm.spec;

import com.huawei.network.qasn.m_q_inventory_port.QAsnPortInfo;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.ifm.business.translation.ifm.QAsnPortInfoTranslator;

public class QAsnPortInfoSpecTranslator extends AbstractAsnSpecTranslator<QAsnPortInfoTranslator>
{

    public void decodeType(QAsnPortInfo asn, Interface mo, IAsnTranslationContext context)
    {
        
    }

    public void decodeExAttribList(QAsnPortInfo asn, Interface mo, IAsnTranslationContext context)
    {
        
    }

    public void encodeType(QAsnPortInfo asn, Interface mo, IAsnTranslationContext context)
    {
        
    }

    public void encodeExAttribList(QAsnPortInfo asn, Interface mo, IAsnTranslationContext context)
    {
        
    }
   
}
