/*
 * Encodes a card inventory model into an ASN card-position domain record; decoding does nothing.
 * encode fills the position index, then the type code and type name from
 * InventoryTypeMappingCache, using SubCard or Board rules. The domain list comes from the
 * inventory util extension point when one is registered; otherwise it holds only the type code.
 * The card name is written last and is replaced by the type name whenever the extension point
 * exists.
 */
package com.huawei.vmf.adapter.inventory.translation.asn;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_inventory_cp.QAsnCPDomainInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.extendpoint.inventory.util.IInventoryUtilExtPoint;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Card;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.PhyEntity;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCard;
import com.huawei.vmf.adapter.inventory.cache.InventoryTypeMappingCache;
import com.huawei.vmf.adapter.inventory.translation.abstrct.AbstractQAsnCPTranslator;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * inventory MO 对象和 ASN 对象翻译器. <br>
 * 
 */
public class QAsnCPDomainInfoTranslator extends AbstractQAsnCPTranslator<QAsnCPDomainInfo, Card>
{
    /**
     * Fallback type name used when the mapping cache has no name for a type code.
     */
    private String BANK = "";
    
    @Override

    public void decode(QAsnCPDomainInfo asn, Card mo, IAsnTranslationContext context)
        throws VMFException
    {
        // Nothing to do
    }

    @Override
    public void encode(Card mo, QAsnCPDomainInfo asn, IAsnTranslationContext context)
        throws VMFException
    {
        // Device and slot IDs pass through the inherited intValue with -1 as the given default;
        // the chassis ID is copied directly.
        asn.cpIndex.neID = intValue(mo.getDevID(), -1);
        asn.cpIndex.shelfID = mo.getChassisID();
        asn.cpIndex.slotID = intValue(mo.getSlotID(), -1);
        
        // Any Card that is not a SubCard is cast to Board below, so other Card types throw
        // ClassCastException.
        if (mo instanceof SubCard)
        {
            asn.cpIndex.subSlotID = ((SubCard) mo).getSubSlotID();
            Integer typeId = ((SubCard)mo).getSubCardType();
            if (null == typeId)
            {
                // A missing subcard type becomes UNKNOWN. That value is then used for the name
                // lookup, for cpType and for the fallback domain entry.
                typeId = SubCard.CARD_HARD_TYPE_ENUM.UNKNOWN;
            }
            String typeName = InventoryTypeMappingCache.getTypeName(SubCard.class, typeId);
            typeName = null != typeName ? typeName : BANK;
            asn.cpType = intValue(typeId, -1);
            asn.cpTypeName = getBytes(typeName);
            
            IInventoryUtilExtPoint invUtilExtPoint = (IInventoryUtilExtPoint)ExtendPointServiceMgr.getInstance()
                .getExtendPoitService(IInventoryUtilExtPoint.class);
            if (null != invUtilExtPoint)
            {
                // Domains are chosen by device and slot and appended to any existing entries. The
                // returned list must not be null, because addAll throws on null.
                List<Integer> domains = invUtilExtPoint.getDomainListByBoard(mo.getDevID(), mo.getSlotID());
                asn.domainList.addAll(domains);
            }
            else
            {
                // Without the extension point, the only domain recorded is the card's own type
                // code.
                asn.domainList.add(typeId);
            }
        }
        else
        {
            Integer typeId = ((Board)mo).getBoardType();
            if (null == typeId)
            {
                typeId = Board.BOARD_TYPE_ENUM.UNKNOWN;
            }
            String typeName = InventoryTypeMappingCache.getTypeName(Board.class, typeId);
            typeName = null != typeName ? typeName : BANK;
            asn.cpType = intValue(typeId, -1);
            asn.cpTypeName = getBytes(typeName);
            
            IInventoryUtilExtPoint invUtilExtPoint = (IInventoryUtilExtPoint)ExtendPointServiceMgr.getInstance()
            .getExtendPoitService(IInventoryUtilExtPoint.class);
            if (null != invUtilExtPoint)
            {
                List<Integer> domains = invUtilExtPoint.getDomainListByBoard(mo.getDevID(), mo.getSlotID());
                asn.domainList.addAll(domains);
            }
            else
            {
                asn.domainList.add(typeId);
            }
            
            //如果是mpuModule或lpuModule，且是主用状态
            if (("mpuModule".equals(mo.getEntityClass()) || "lpuModule".equals(mo.getEntityClass()))
                && (PhyEntity.ENT_STANDBY_STATE_ENUM.MASTER.intValue() == mo.getStandbyStatus().intValue()
                || PhyEntity.ENT_STANDBY_STATE_ENUM.SYSTEM_MASTER.intValue() == mo.getStandbyStatus().intValue())
                && null == invUtilExtPoint)
            {
                // The list is created lazily so that attributes already present are kept.
                if (null == asn.poExAttrList)
                {
                    asn.poExAttrList = new QAsnNVSList();
                }
                QAsnNameAndValueString asnValue = new QAsnNameAndValueString();
                asnValue.name = "NoCheckCPType".getBytes(StandardCharsets.UTF_8);
                asnValue.value = "mainboard".getBytes(StandardCharsets.UTF_8);
                asn.poExAttrList.add(asnValue);
            }
        }
        
        asn.cpName = getBytes(mo.getName());
        
        // Looked up again because the branch variables above are out of scope.
        IInventoryUtilExtPoint invUtilExtPoint = (IInventoryUtilExtPoint)ExtendPointServiceMgr.getInstance()
            .getExtendPoitService(IInventoryUtilExtPoint.class);
        if(null != invUtilExtPoint)
        {
            // cpName and cpTypeName then share the same byte array.
            asn.cpName = asn.cpTypeName;
        }
    }

    @Override
    public Class<QAsnCPDomainInfo> getAsnClass()
    {
        return QAsnCPDomainInfo.class;
    }

    @Deprecated
    @Override
    public Class<Card> getMoClass()
    {
        return Card.class;
    }

}
