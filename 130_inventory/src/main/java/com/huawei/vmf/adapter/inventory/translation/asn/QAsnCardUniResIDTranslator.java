/*
 * Writes a Card's resource identity into a unique-resource-ID message: the device ID, plus MOC and
 * FDN from the inherited builders. It does this only when the card has device, chassis and slot
 * IDs.
 */
package com.huawei.vmf.adapter.inventory.translation.asn;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Card;
import com.huawei.vmf.adapter.inventory.translation.abstrct.AbstractQAsnCardResTranslator;

public class QAsnCardUniResIDTranslator extends AbstractQAsnCardResTranslator<QAsnUniResID, Card>
{
    @Override
    public void encode(Card mo, QAsnUniResID asn, IAsnTranslationContext context) throws VMFException
    {
        if (null == mo || null == asn)
        {
            return;
        }
        // If any of the three IDs is missing, encoding is skipped entirely, so the message keeps
        // its previous values and no partial identity is written.
        if (null == mo.getDevID() || mo.getChassisID() == null || null == mo.getSlotID())
        {
            return;
        }
        
        asn.neID = mo.getDevID();
        asn.strMOC = creatMOC(mo);
        asn.strFDN = creatFDN(mo);
    }

    @Override
    public Class<QAsnUniResID> getAsnClass()
    {
        return QAsnUniResID.class;
    }

    @Override
    @Deprecated
    public Class<Card> getMoClass()
    {
        return Card.class;
    }
}
