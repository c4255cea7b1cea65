/*
 * Encodes a Card's device, chassis and slot IDs into the nested cpInfo of a QAsnCPName and its
 * name into cpName; decode does nothing.
 */
package com.huawei.vmf.adapter.inventory.translation.asn;

import com.huawei.network.qasn.m_q_inventory_cp.QAsnCPName;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Card;
import com.huawei.vmf.adapter.inventory.translation.abstrct.AbstractQAsnCPTranslator;

public class QAsnCPNameTranslator extends AbstractQAsnCPTranslator<QAsnCPName, Card> {

    @Override
    public void decode(QAsnCPName asn, Card mo, IAsnTranslationContext context) throws VMFException {
        // do nothing
    }

    @Override
    public void encode(Card mo, QAsnCPName asn, IAsnTranslationContext context) throws VMFException {
        // asn.cpInfo must already exist; devID and slotID pass -1 to intValue as fallback, while
        // chassisID is assigned as is.
        asn.cpInfo.neID   = intValue(mo.getDevID(), -1);
        asn.cpInfo.shelfID = mo.getChassisID();
        asn.cpInfo.slotID = intValue(mo.getSlotID(), -1);

        // The card name is converted through the inherited getBytes helper.
        asn.cpName = getBytes(mo.getName());
    }

    public Class<QAsnCPName> getAsnClass() {
        return QAsnCPName.class;
    }

    @Deprecated
    public Class<Card> getMoClass() {
        return Card.class;
    }
}
