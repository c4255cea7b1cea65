/*
 * Fills a resource MIB-index pair message from a Card. The card's entity index, as UTF-8 text,
 * becomes the new MIB index. The nested resource ID gets the card's device ID plus the FDN and MOC
 * strings from the inherited creatFDN and creatMOC builders.
 */
package com.huawei.vmf.adapter.inventory.translation.asn;

import com.huawei.network.qasn.m_q_pms_reschg.QAsnResMibIndexPair;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Card;
import com.huawei.vmf.adapter.inventory.translation.abstrct.AbstractQAsnCardResTranslator;

import java.nio.charset.StandardCharsets;

public class QAsnCardResMibIndexTranslator extends AbstractQAsnCardResTranslator<QAsnResMibIndexPair,Card>
{
    @Override
    public void encode(Card mo, QAsnResMibIndexPair asn, IAsnTranslationContext context) throws VMFException
    {
        // A null card or message returns at once, leaving the message untouched.
        if (null == mo || null == asn)
            return;
        
        // The card must carry an entity index, because a null one throws NullPointerException on
        // toString.
        asn.newMibIndex = mo.getEntIndex().toString().getBytes(StandardCharsets.UTF_8); 
        asn.resID.neID = mo.getDevID();
        asn.resID.strFDN = creatFDN(mo);
        asn.resID.strMOC = creatMOC(mo);
    }

    @Override
    public Class<QAsnResMibIndexPair> getAsnClass()
    {
        return QAsnResMibIndexPair.class;
    }

    @Override
    @Deprecated
    public Class<Card> getMoClass()
    {
        return Card.class;
    }
    
    
}
