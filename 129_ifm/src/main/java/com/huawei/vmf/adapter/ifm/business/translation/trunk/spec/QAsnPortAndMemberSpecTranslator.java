package com.huawei.vmf.adapter.ifm.business.translation.trunk.spec;

import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortAndMember;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.TrunkIf;
import com.huawei.vmf.adapter.ifm.business.translation.trunk.QAsnPortAndMemberTranslator;

/**
 * Spec hook of QAsnPortAndMemberTranslator; the trunk identity is taken from the context there, so
 * the port index needs no decoding here.
 */
public class QAsnPortAndMemberSpecTranslator extends AbstractAsnSpecTranslator<QAsnPortAndMemberTranslator>
{
    
    /**
     * Leaves mo unchanged.
     */
    public void decodePortIndex(QAsnPortAndMember asn, TrunkIf mo, IAsnTranslationContext context)
        throws VMFException
    {
        
    }
}
