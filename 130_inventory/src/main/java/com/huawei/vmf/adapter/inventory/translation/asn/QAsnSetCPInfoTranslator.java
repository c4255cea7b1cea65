/*
 * Turns a request that sets board attributes into Board or SubCard entities, one per entry in its
 * CP list. The two-argument decode stores the request and context in fields, and then the
 * no-argument decode walks the list. For each entry, the single-entry decode builds an index
 * object and swaps it for the stored record that queryMoInfos finds, if there is one. It then
 * copies memo, owner and user label onto that object, gated by the request's attribute template.
 */
package com.huawei.vmf.adapter.inventory.translation.asn;

import com.huawei.network.qasn.m_q_inventory_cp.QAsnCPInfo;
import com.huawei.network.qasn.m_q_inventory_cp.QAsnSetNECPInfoReq;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Card;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.PhyEntity;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCard;
import com.huawei.vmf.adapter.inventory.fault.BoardFault;
import com.huawei.vmf.adapter.inventory.translation.abstrct.AbstractQAsnSetTranslator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 将设置单板信息的ASN请求转换为单板/子卡对象
 */
public class QAsnSetCPInfoTranslator extends AbstractQAsnSetTranslator<QAsnSetNECPInfoReq> {

    private static final Logger logger = LoggerFactory.getLogger(BoardFault.class);

    /**
     * ASN对象，一般是从客户端收到或要发往客户端的对象，例如XXX_ASN_NEInfo
     */
    private QAsnSetNECPInfoReq asnReq;

    /**
     * Keeps the order of cpInfoList, so result positions match request positions. It needs asnReq,
     * which the two-argument decode sets.
     */
    public List<Card> decode() {
        List<QAsnCPInfo> qCPInfoLst = asnReq.cpInfoList;
        List<Card> cardLst = new ArrayList<Card>(qCPInfoLst.size());
        for (QAsnCPInfo cpInfo : qCPInfoLst) {
            cardLst.add(decode(cpInfo));
        }
        return cardLst;
    }

    public Card decode(QAsnCPInfo cpInfo) {

        Card card = null;

        int devID = cpInfo.cpIndex.neID;
        int chassisID = cpInfo.cpIndex.shelfID;
        int slotID = cpInfo.cpIndex.slotID;

        int subSlotID = -1;
        // A null or negative sub-slot marks a board. For example, subSlotID 2 gives a SubCard with
        // sub-slot 2, while null or -1 gives a Board.
        if (null != cpInfo.cpIndex.subSlotID && cpInfo.cpIndex.subSlotID >= 0) {
            subSlotID = cpInfo.cpIndex.subSlotID;
            card = new SubCard();
            ((SubCard) card).setSubSlotID(subSlotID);
        } else {
            card = new Board();
        }
        card.setDevID(devID);
        card.setChassisID(chassisID);
        card.setSlotID(slotID);

        List<Card> mos = new ArrayList<Card>();

        try
        {
            // The one-element list is the key set for queryMoInfos, and the class of the object in
            // it decides which entity type is queried.
            mos.add(card);
            Collection<Card> cards = queryMoInfos(mos);
            if (null != cards && !cards.isEmpty())
            {
                // If several records come back, the loop leaves the last one in card. If none come
                // back, or the query throws, the freshly built index object is kept.
                for (Card res : cards)
                {
                    card = res;
                }
            }
        }
        catch (VMFException e)
        {
            logger.error("Set QAsnSetCPInfoTranslator getEntIndex failed ", e);
        }

        // These run on whichever object was chosen, so request values overwrite stored ones only
        // for the fields the template selects.
        decodeMemo(cpInfo, card);
        decodeOwner(cpInfo, card);
        decodeUserLabel(cpInfo, card);

        return card;

    }

    @Override
    public List<? extends PhyEntity> decode(QAsnSetNECPInfoReq asnReq, IAsnTranslationContext context) {
        this.context = context;
        this.asnReq = asnReq;
        return decode();
    }

    public void decodeMemo(QAsnCPInfo asnObj, Card mappingMo) {
        boolean needDecode = false;
        // Copies only when the request has a template whose entry for this field has a non-null
        // strCondition, and the CP entry has a value. With no template, nothing is copied. Owner
        // and user label follow the same rule.
        if (asnReq.attrTemplate != null && asnReq.attrTemplate.memo != null) {
            needDecode = asnReq.attrTemplate.memo.strCondition != null;
        }
        if (needDecode && null != asnObj.memo) {
            String value = StringUtil.globalString(asnObj.memo);
            mappingMo.setMemo(value);
        }
    }

    public void decodeOwner(QAsnCPInfo asnObj, Card mappingMo) {
        boolean needDecode = false;
        if (asnReq.attrTemplate != null && asnReq.attrTemplate.owner != null) {
            needDecode = asnReq.attrTemplate.owner.strCondition != null;
        }
        if (needDecode && null != asnObj.owner) {
            String value = StringUtil.globalString(asnObj.owner);
            mappingMo.setOwner(value);
        }
    }

    public void decodeUserLabel(QAsnCPInfo asnObj, Card mappingMo) {
        boolean needDecode = false;
        if (asnReq.attrTemplate != null && asnReq.attrTemplate.userLabel != null) {
            needDecode = asnReq.attrTemplate.userLabel.strCondition != null;
        }
        if (needDecode && null != asnObj.userLabel) {
            String value = StringUtil.globalString(asnObj.userLabel);
            mappingMo.setUserLabel(value);
        }
    }

    /**
     * 按索引从数据库查询已有的对象
     */
    protected Collection<Card> queryMoInfos(List<Card> moIndexes) throws VMFException {
        // A null or empty list returns an empty list without touching the DAO.
        if (CollectionUtils.isEmpty(moIndexes))
        {
            return Collections.emptyList();
        }

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        @SuppressWarnings("unchecked")
        Class<Card> clazz = (Class<Card>)moIndexes.iterator().next().getClass();
        return dao.queryByKeyNoCheck(clazz, moIndexes, false);
    }
}
