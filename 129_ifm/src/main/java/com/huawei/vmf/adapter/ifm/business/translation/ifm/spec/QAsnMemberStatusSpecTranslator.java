/*
 * Declares paired decode and encode hooks for the member port index and for the port type. Each
 * hook takes a QAsnMemberStatus, an Interface and the translation context, and the class is typed
 * on QAsnMemberStatusTranslator. All four bodies are empty, so any call leaves both objects as
 * they were.
 */
package com.huawei.vmf.adapter.ifm.business.translation.ifm.spec;

import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnMemberStatus;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.ifm.business.translation.ifm.QAsnMemberStatusTranslator;

public class QAsnMemberStatusSpecTranslator extends AbstractAsnSpecTranslator<QAsnMemberStatusTranslator>
{
    
    public void decodeMemberPortIndex(QAsnMemberStatus asn, Interface mo, IAsnTranslationContext context)
        throws VMFException
    {
        
    }
    
    public void encodeMemberPortIndex(QAsnMemberStatus asn, Interface mo, IAsnTranslationContext context)
        throws VMFException
    {
        
    }
    
    public void decodePorttype(QAsnMemberStatus asn, Interface mo, IAsnTranslationContext context)
    {
        
    }
    
    public void encodePorttype(QAsnMemberStatus asn, Interface mo, IAsnTranslationContext context)
    {
        
    }
    
}
