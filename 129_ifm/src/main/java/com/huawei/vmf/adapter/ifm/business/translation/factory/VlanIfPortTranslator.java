/*
 * Translates the special attributes of a port detail record for the port type returned by getType.
 * Decoding walks the ID/value pairs and copies only the one id handled into the Interface,
 * recording the change in the transaction context. Encoding rebuilds the attribute list from the
 * Interface's MTU and operational speed.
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

public class VlanIfPortTranslator implements IPortTranslator {

    @Override
    public void decode(Interface inf, QAsnPortDetailInfo asn, IAsnTranslationContext context) {
        if (null == asn.poSpecialAttr) {
            return;
        }
        
        for (Object obj : asn.poSpecialAttr) {
            QAsnIDAndValueInt ivi = (QAsnIDAndValueInt) obj;
            // A value of -1 is skipped and leaves the Interface unchanged. Encode writes the same
            // -1 when the speed is unknown.
            if (-1 == ivi.value) {
                continue;
            }
            
            switch (ivi.id) {
                // MTU
                case 2803:
                    inf.setIfMtu(ivi.value);
                    // The modify record names ifMtu with null old and new values, so only the
                    // property name is recorded.
                    IMOChangeRecord<Interface> moChangeRecord = 
                        context.getTransactionContext().addChangeRecord(Interface.class);
                    moChangeRecord.addModify(inf, new PropertyChangeItem("ifMtu", null, null));
                break;
                
                default:
                break;
            }
        }
    }

    @Override
    public void encode(Interface inf, QAsnPortDetailInfo asn, IAsnTranslationContext context) {
        // Any attributes already on the record are discarded and replaced by the two written here.
        asn.poSpecialAttr = new QAsnIVIList();
        TranslatorUtil.encodePoSpecialAttr(2803, inf.getIfMtu(), asn.poSpecialAttr);
        // Speed is converted by integer division by one million: 10,000,000,000 becomes 10000, and
        // 1,500,000 becomes 1. A null speed becomes -1.
        long portSpeed = (null == inf.getIfOperSpeed()) ? -1 : inf.getIfOperSpeed().longValue() / (1000 * 1000);
        // speed
        TranslatorUtil.encodePoSpecialAttr(2802, portSpeed, asn.poSpecialAttr);
    }
    

    @Override
    public Vector<Integer> getType() {
        Vector<Integer> types = new Vector<Integer>();
        types.add(65544);
        return types;
    }

}
