/*
 * Decodes a QAsnIDAndValueInt into a fresh Interface and attaches it to the TrunkIf as a key
 * reference. encode leaves the ASN value untouched.
 */
package com.huawei.vmf.adapter.ifm.business.translation.trunk;

import com.huawei.network.qasn.m_q_common.QAsnIDAndValueInt;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.TrunkIf;
import com.huawei.vmf.adapter.ifm.business.translation.trunk.spec.QAsnIDAndValueIntSpecTranslator;

public class QAsnIDAndValueIntTranslator extends AbstractAsnTranslator<QAsnIDAndValueInt, TrunkIf>
{
    
    private QAsnIDAndValueIntSpecTranslator qasnIDAndValueIntSpecTranslator = new QAsnIDAndValueIntSpecTranslator();
    
    @Override
    public void decode(QAsnIDAndValueInt asn, TrunkIf mo, IAsnTranslationContext context) throws VMFException
    {
        
        // A new Interface is built on each decode, so repeated decodes onto the same TrunkIf pass
        // separate reference objects to addKeyRefMo rather than reusing one.
        Interface inf = new Interface();
        qasnIDAndValueIntSpecTranslator.decodeInterface(asn, inf, context);
        // 作为中间的参照
        mo.addKeyRefMo(inf);
    }

    @Override
    public void encode(TrunkIf mo, QAsnIDAndValueInt asn, IAsnTranslationContext context) throws VMFException
    {
    }

    @Override
    public Class<TrunkIf> getMoClass()
    {
        return TrunkIf.class;
    }

    @Override
    public Class<QAsnIDAndValueInt> getAsnClass()
    {
        return QAsnIDAndValueInt.class;
    }
    
    private static final Object[][] qasnIDAndValueIntMasks = new Object[][] {
    
    };
}
