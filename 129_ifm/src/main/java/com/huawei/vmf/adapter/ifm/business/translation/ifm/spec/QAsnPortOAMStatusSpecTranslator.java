/*
 * Encodes the port index of a port OAM status record. Decoding leaves the interface untouched,
 * while encoding passes the interface and the record's portIndex to TranslatorUtil, so the two
 * directions are not symmetric.
 */
package com.huawei.vmf.adapter.ifm.business.translation.ifm.spec;

import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortOAMStatus;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.ifm.business.translation.ifm.QAsnPortOAMStatusTranslator;
import com.huawei.vmf.adapter.ifm.business.translation.util.TranslatorUtil;

public class QAsnPortOAMStatusSpecTranslator extends
        AbstractAsnSpecTranslator<QAsnPortOAMStatusTranslator>
{

    public void decodePortIndex(QAsnPortOAMStatus asn, Interface mo, IAsnTranslationContext context)
            throws VMFException
    {
        // the port index is only written on encode
    }
    
    public void encodePortIndex(QAsnPortOAMStatus asn, Interface mo, IAsnTranslationContext context)
            throws VMFException
    {
        // Delegates entirely to TranslatorUtil.encodePortUniResID, passing the record's current
        // portIndex value rather than assigning the field here.
        TranslatorUtil.encodePortUniResID(mo, asn.portIndex);
    }
}
