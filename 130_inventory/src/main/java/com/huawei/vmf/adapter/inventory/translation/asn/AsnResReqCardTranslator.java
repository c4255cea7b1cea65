/*
 * Turns a Card into an AsnResourceReq, choosing a board path or a subcard path by runtime type.
 * Each path serializes an FDN with SlotUniResIDParser and passes it to initResReq together with a
 * fixed code (4 for boards, 5 for subcards), the type ID from getCardTypeID and the description.
 * It then stores the FDN back on the card and adds numbered topo attributes through
 * setTopoResAttr. The serial number is read only from a PhyEntityAsnTranslationContextWithRuModule
 * context, and board encoding logs and swallows exceptions while subcard encoding lets them reach
 * the caller.
 */
package com.huawei.vmf.adapter.inventory.translation.asn;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.SlotUniResIDParser;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.model.RuModuleInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Card;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCard;
import com.huawei.vmf.adapter.inventory.translation.abstrct.AbstractAsnResReqPhyEntityTranslator;
import com.beldatra.imap.common.asn1.common.resource.AsnResourceReq;

/**
 * Card 转换器
 * 
 */
public class AsnResReqCardTranslator extends
        AbstractAsnResReqPhyEntityTranslator<AsnResourceReq, Card> {

    /**
     * 转换 Card 对象为 AsnResourceReq asn对象
     * 
     * @param mo
     *            数据源对象
     * @param asn
     *            asn 传输对象
     * @param context
     *            转换上下文
     * @throws VMFException
     *             异常信息
     */
    @Override
    public void encode(Card mo, AsnResourceReq asn, IAsnTranslationContext context)
            throws VMFException {
        // A null card or request leaves the request untouched and returns normally.
        if (null == mo || null == asn) {
            return;
        }
        // Any Card that is not a Board is cast to SubCard, so callers must pass one of these two
        // kinds; any other subtype would throw ClassCastException here.
        if (mo instanceof Board) {
            encodeBoard(mo, asn, context);
        } else {
            encodeSubCard((SubCard) mo, asn, context);
        }
    }

    /**
     * 判断所转换的目标asn类型。
     * 
     * @return 类型的具体的Class
     */
    @Override
    public Class<AsnResourceReq> getAsnClass() {
        return AsnResourceReq.class;
    }

    /**
     * 判断所转换的数据对象源数据。
     * 
     * @return 对象的具体类型
     */
    @Deprecated
    @Override
    public Class<Card> getMoClass() {
        return Card.class;
    }

    /**
     * Writes attribute 104 with the constant "2" whatever card is passed; only the subcard path
     * calls it.
     */
    private void encodeAdminStatus(Card card, AsnResourceReq resAsnObj) {
        setTopoResAttr(104, String.valueOf(2),
                resAsnObj);
    }

    private void encodeBoard(Card card, AsnResourceReq resAsnObj, IAsnTranslationContext context) {
        // Any exception in this block is logged and swallowed, so encode returns normally with the
        // request filled only up to the failing step.
        try {
            // 生成topo fdn,并赋值
            SlotUniResIDParser parser = new SlotUniResIDParser();
            
            parser.setDevID(intValue(card.getDevID(), -1));
            parser.setFrameID(intValue(card.getChassisID(), -1));
            parser.setSlotID(intValue(card.getSlotID(), -1));
            String fdn = parser.serialize();
            
            initResReq(resAsnObj, fdn, 4, //
                    intValue(getCardTypeID(card), -1), card.getDescription());

            // Must come before encodeFdn, which reads the FDN back from the card through getFdn().
            card.setFdn(fdn); // 设置fdn

            encodeSoftwareVersion(card, resAsnObj);
            encodeFirmwareVersion(card, resAsnObj);
            encodeFdn(card, resAsnObj);
            encodeCardType(card, resAsnObj);
            encodeStandbyStatus(card, resAsnObj);
            encodeIndex(card, resAsnObj);
            // A context of any other type becomes null here, so encodeSerialNum only logs at debug
            // level and writes no serial number.
            encodeSerialNum(card, resAsnObj,
                            context instanceof PhyEntityAsnTranslationContextWithRuModule
                                    ? (PhyEntityAsnTranslationContextWithRuModule) context : null);
        } catch (Exception e) {
            getLogger().error("encode board failed.", e);
        }
    }

    private void encodeCardType(Card card, AsnResourceReq resAsnObj) {
        setTopoResAttr(215, String.valueOf(getCardTypeID(card)), resAsnObj);
    }

    private void encodeFdn(Card card, AsnResourceReq resAsnObj) {
        setTopoResAttr(217, card.getFdn(), resAsnObj);
    }

    private void encodeFirmwareVersion(Card card, AsnResourceReq resAsnObj) {
        setTopoResAttr(211, card.getFirmwareVersion(), resAsnObj);
    }

    private void encodeIndex(Card card, AsnResourceReq resAsnObj) {
        setTopoResAttr(218, String.valueOf(card.getEntIndex()), resAsnObj);
    }

    private void encodeSerialNum(Card card, AsnResourceReq resAsnObj,
            PhyEntityAsnTranslationContextWithRuModule context) {
        if (null == context) {
            getLogger().debug("Card ruModule doesn't exist:[board={}], context is null", // NOSONAR
                    card);
            return;
        }
        // The serial number comes from the RuModuleInfo that the context holds for this card; when
        // there is none, attribute 213 is not written.
        RuModuleInfo ruModuleInfo = context.getCardRuModel(card);
        if (ruModuleInfo != null) {
            setTopoResAttr(213, ruModuleInfo.getSerialNum(), resAsnObj);
        } else {
            getLogger().debug("Card ruModule doesn't exist:[board={}]", card); // NOSONAR
        }
    }

    private void encodeSoftwareVersion(Card card, AsnResourceReq resAsnObj) {
        setTopoResAttr(210, card.getSoftwareVersion(), resAsnObj);
    }

    private void encodeStandbyStatus(Card card, AsnResourceReq resAsnObj) {
        setTopoResAttr(216, String.valueOf(card.getStandbyStatus()),
                resAsnObj);
    }

    private void encodeSubCard(SubCard subCard, AsnResourceReq resAsnObj,
            IAsnTranslationContext context) {
        // 生成topo fdn,并赋值
        SlotUniResIDParser parser = new SlotUniResIDParser();
        parser.setDevID(intValue(subCard.getDevID(), -1));
        parser.setFrameID(intValue(subCard.getChassisID(), -1));
        parser.setSlotID(intValue(subCard.getSlotID(), -1));
        // The subcard's parent relative position serves as the card ID in the FDN; getSubSlotID is
        // passed as is, with no -1 fallback.
        parser.setCardID(intValue(subCard.getParentRelPosition(), -1));
        parser.setSubSlotID(subCard.getSubSlotID());
        String fdn = parser.serialize();
        
        initResReq(resAsnObj, fdn, 5, getCardTypeID(subCard),
                subCard.getDescription());
        // Set before encodeFdn for the same reason as on the board path.
        subCard.setFdn(fdn); // 设置fdn
        // Unlike boards, subcards get attribute 104 but no card type (215) or standby status (216)
        // attribute.
        encodeAdminStatus(subCard, resAsnObj);
        encodeSoftwareVersion(subCard, resAsnObj);
        encodeFirmwareVersion(subCard, resAsnObj);
        encodeFdn(subCard, resAsnObj);
        encodeIndex(subCard, resAsnObj);
        // Because of this type check, encodeSerialNum never receives a null context from this
        // path.
        if (context instanceof PhyEntityAsnTranslationContextWithRuModule) {
            encodeSerialNum(subCard, resAsnObj,
                    (PhyEntityAsnTranslationContextWithRuModule) context);
        }
    }

    /**
     * 获取单板或子卡的typeId
     * 
     * @param card 设备对象
     * @return typeId 子卡缺省为38000，单板缺省为37000
     */
    private int getCardTypeID(Card card) {
        // Example: a Board whose getBoardType() is null yields 37000, and a SubCard with subcard
        // type 12 yields 12.
        if (card instanceof Board) {
            Integer boardType = ((Board) card).getBoardType();
            return null == boardType ? 37000 : boardType.intValue();
        } else {
            Integer subCardType = ((SubCard) card).getSubCardType();
            return null == subCardType ? 38000
                    : subCardType.intValue();
        }
    }
}
