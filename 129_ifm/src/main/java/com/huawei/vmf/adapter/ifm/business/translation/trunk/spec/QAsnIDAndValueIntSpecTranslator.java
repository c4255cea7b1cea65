package com.huawei.vmf.adapter.ifm.business.translation.trunk.spec;

import com.huawei.network.qasn.m_q_common.QAsnIDAndValueInt;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.ifm.business.translation.trunk.QAsnIDAndValueIntTranslator;

/**
 * Spec hook of QAsnIDAndValueIntTranslator; its body is empty, so the reference interface is left
 * as it was.
 */
public class QAsnIDAndValueIntSpecTranslator extends AbstractAsnSpecTranslator<QAsnIDAndValueIntTranslator>
{
    
    /**
     * Leaves inf unchanged.
     */
    public void decodeInterface(QAsnIDAndValueInt asn, Interface inf, IAsnTranslationContext context)
        throws VMFException
    {
        
    }
}
