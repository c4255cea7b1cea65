/*
 * Translates the MTU of a tunnel interface, type 65547, between the Interface model and the ASN
 * integer attribute list under id 2951. decode reads the MTU into the interface and records a
 * modification, and encode writes it back.
 */
package com.huawei.vmf.adapter.ifm.business.translation.factory;

import com.huawei.network.qasn.m_q_common.QAsnIDAndValueInt;
import com.huawei.network.qasn.m_q_common.QAsnIVIList;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortDetailInfo;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.ifm.business.translation.util.TranslatorUtil;

import java.util.Vector;

/**
 * [结构功能描述]<tunnel接口转换器>.
 * <tunnel接口转换器>
 * 
 */
public class TunnelPortTranslator implements IPortTranslator
{
    
    @Override
    public void decode(Interface inf, QAsnPortDetailInfo asn, IAsnTranslationContext context)
    {
        // Without an integer attribute list there is nothing to decode.
        if (null == asn.poSpecialAttr)
        {
            return;
        }
        
        IMOChangeRecord<Interface> moChangeRecord;
        for (Object obj : asn.poSpecialAttr)
        {
            QAsnIDAndValueInt ivi = (QAsnIDAndValueInt)obj;
            // A value of -1 carries no MTU and leaves the current one unchanged.
            if (-1 == ivi.value)
            {
                continue;
            }
            
            switch (ivi.id)
            {
                case 2951:
                    // Every 2951 entry sets the MTU and adds an ifMtu modify record. Other ids are
                    // ignored.
                    inf.setIfMtu(ivi.value);
                    moChangeRecord = context.getTransactionContext().addChangeRecord(Interface.class);
                    moChangeRecord.addModify(inf, new PropertyChangeItem("ifMtu", null, null));
                    break;
                default:
                    break;
            }
        }
    }
    
    @Override
    public void encode(Interface inf, QAsnPortDetailInfo asn, IAsnTranslationContext context)
    {
        // Encoding always replaces the list with one containing only the MTU entry.
        asn.poSpecialAttr = new QAsnIVIList();
        TranslatorUtil.encodePoSpecialAttr(2951, inf.getIfMtu(), asn.poSpecialAttr);
    }
    
    @Override
    public Vector<Integer> getType()
    {
        Vector<Integer> types = new Vector<Integer>();
        types.add(65547);
        return types;
    }
    
}
