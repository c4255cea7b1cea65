/*
 * Models a sub card placed under a card or a sub slot, adding board, sub-card type, sub-slot and
 * extended sub-slot numbers to the state it inherits from Card. Position fields come either from
 * the copy constructor or from one of the two setParent overloads, which pull device, chassis,
 * slot and board numbers from the parent object. equals and hashCode build on the inherited
 * versions and compare by entity index or by the chassis, slot and sub-slot triple. Two nested
 * holders collect numeric card type codes and string CWDM band vendor codes as constants.
 */
package com.huawei.vmf.adapter.fservice.inventory.model.entity;

import org.springframework.util.ObjectUtils;

/**
 * Class SubCard.<br/>
 */
public class SubCard extends Card {

    /**
	 *serialversionuid
	 */
	private static final long serialVersionUID = -7838239965000809043L;

	/**
	 * Property keys for boardID, subCardType, subSlotID and extendSubSlotID; each value equals the
	 * name of the field it refers to, letter for letter.
	 */
	public static final String BOARD_ID = "boardID";

    public static final String SUB_CARD_TYPE = "subCardType";

    public static final String SUB_SLOT_ID = "subSlotID";

    public static final String EXTEND_SUB_SLOT_ID = "extendSubSlotID";

    /**
     * Board number; setParent(Card) takes it from the card's parent-relative position, while
     * setParent(SubSlot) copies the sub slot's own boardID.
     */
    private Integer boardID;

    private Integer subCardType;

    /**
     * Sub-slot number; only setParent(SubSlot) fills it from a parent, using the sub slot's
     * parent-relative position, the same value SubSlot.getSubSlotID returns.
     */
    private Integer subSlotID;

    /**
     * Set only by the copy constructor and its setter; neither setParent overload touches it, and
     * equals and hashCode ignore it.
     */
    private Integer extendSubSlotID;

    /**
     * <p>
     * SubCard
     * </p>
     */
    public SubCard() {
        super();
    }

    /**
     * <p>
     * SubCard
     * </p>
     *
     * @param subCard SubCard
     */
    public SubCard(SubCard subCard) {
        // Inherited state is copied first; when subCard is null the early return leaves boardID,
        // subCardType, subSlotID and extendSubSlotID null.
        super(subCard);
        if (subCard == null) {
            return;
        }
        // subCardType is copied along with the IDs.
        this.boardID = subCard.getBoardID();
        this.subCardType = subCard.getSubCardType();
        this.subSlotID = subCard.getSubSlotID();
        this.extendSubSlotID = subCard.getExtendSubSlotID();

    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Card's equals must accept obj before the exact-class check runs, so a SubCard never
        // equals a Card or an instance of a subclass, even where Card's comparison agreed.
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        SubCard other = (SubCard)obj;
        // Equal when the entity indexes match, or otherwise when chassisID, slotID and subSlotID
        // all match. nullSafeEquals treats two nulls as equal, so two sub cards that both have a
        // null entIndex pass here whatever their position; with entIndex 5 and 7 but chassis 1,
        // slot 2, sub-slot 3 on both, the triple makes them equal.
        return ObjectUtils.nullSafeEquals(this.entIndex, other.entIndex)
                || (ObjectUtils.nullSafeEquals(this.chassisID, other.chassisID)
                        && ObjectUtils.nullSafeEquals(this.slotID, other.slotID) && ObjectUtils.nullSafeEquals(
                        this.subSlotID, other.subSlotID));
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Starts from Card's hash and mixes in entPosition with the factor 31, using 0 for a null
        // position.
        int result = super.hashCode();
        result = prime * result + ((entPosition == null) ? 0 : entPosition.hashCode());
        // The position triple is mixed in only when entPosition is null. Example: super hash 1,
        // chassis 1, slot 2, sub-slot 3 gives 31*1+0 = 31, then 31*31+1 = 962, 31*962+2 = 29824,
        // 31*29824+3 = 924547; int overflow wraps silently as usual in Java.
        if (entPosition == null) {
            result = prime * result + ((chassisID == null) ? 0 : chassisID.hashCode());
            result = prime * result + ((slotID == null) ? 0 : slotID.hashCode());
            result = prime * result + ((subSlotID == null) ? 0 : subSlotID.hashCode());
        }
        return result;
    }

    /**
     * <p>
     * setParent
     * </p>
     *
     * @param card Card
     */
    public void setParent(Card card) {
        // A null card leaves every field unchanged. Device, chassis and slot numbers come from the
        // card, and the card's own parent-relative position becomes this sub card's boardID;
        // subSlotID is not touched.
        if (null != card) {
            setDevID(card.getDevID());
            this.chassisID = card.getChassisID();
            this.slotID = card.getSlotID();
            this.boardID = card.getParentRelPosition();
        }

    }

    /**
     * <p>
     * setParent
     * </p>
     *
     * @param subSlot SubSlot
     */
    public void setParent(SubSlot subSlot) {
        // Same as the Card overload, but boardID is read from the sub slot's boardID and subSlotID
        // from its parent-relative position. Unlike SubSlot.setParent, there is no check on the
        // parent's chassisID, so a null chassis is copied as null.
        if (null != subSlot) {
            setDevID(subSlot.getDevID());
            this.chassisID = subSlot.getChassisID();
            this.slotID = subSlot.getSlotID();
            this.boardID = subSlot.getBoardID();
            this.subSlotID = subSlot.getParentRelPosition();
        }
    }

    @Override
    public String toString() {
        // Prints this class's board, sub-slot and extended sub-slot numbers in brackets, followed
        // by Card's toString output; subCardType is not printed.
        return "SubCard [boardID=" + this.boardID + ", subSlotID=" + this.subSlotID + ", extendSubSlotID="
                + this.extendSubSlotID + "]" + super.toString();
    }

    /**
     * <p>
     * getBoardID
     * </p>
     *
     * @return Integer
     */
    public Integer getBoardID() {
        return this.boardID;
    }

    /**
     * <p>
     * getSubCardType
     * </p>
     *
     * @return Integer
     */
    public Integer getSubCardType() {
        return this.subCardType;
    }

    /**
     * <p>
     * getSubSlotID
     * </p>
     *
     * @return Integer
     */
    public Integer getSubSlotID() {
        return this.subSlotID;
    }

    public Integer getExtendSubSlotID() {
        return extendSubSlotID;
    }

    /**
     * <p>
     * setBoardID
     * </p>
     *
     * @param boardID Integer
     */
    public void setBoardID(Integer boardID) {
        this.boardID = boardID;
    }

    /**
     * <p>
     * setSubCardType
     * </p>
     *
     * @param subCardType Integer
     */
    public void setSubCardType(Integer subCardType) {
        this.subCardType = subCardType;
    }

    /**
     * <p>
     * setSubSlotID
     * </p>
     *
     * @param subSlotID Integer
     */
    public void setSubSlotID(Integer subSlotID) {
        // Only assigns the field; because hashCode reads subSlotID whenever entPosition is null,
        // changing it while the object sits as a key in a hash-based collection leaves it filed
        // under its old hash.
        this.subSlotID = subSlotID;
    }

    public void setExtendSubSlotID(Integer extendSubSlotID) {
        this.extendSubSlotID = extendSubSlotID;
    }

    /**
     * NSC的Card枚举类型.
     *
     */
    public static final class CARD_HARD_TYPE_ENUM {

        private static final long serialVersionUID = 1L;

        /**
         * <p>
         * 未知
         * </p>
         */
        public static final Integer UNKNOWN = 38000;
        /**
         * Codes are boxed Integer constants; compare them with equals, since values such as 38001
         * lie outside the range Integer.valueOf caches by default, so two boxes of the same number
         * need not be the same object.
         */
        public static final Integer PM = 38001;
        /**
         * <p>
         * CFCARD
         * </p>
         */
        public static final Integer CFCARD = 33027;

        /**
         * <p>
         * OFCA_CARD
         * </p>
         */
        public static final Integer OFCA_CARD = 33013;

        /**
         * 4端口万兆LAN/WAN子卡
         */
        public static final Integer ETH_LAN_WAN_4_X10_G_CARD = 38020;

        public static final Integer D1_MV_CARD = 38019;
        public static final Integer P1_MZ_CARD = 38018;
        public static final Integer LAN_WAN_5X10_GX_CARD = 38025;
        public static final Integer LAN_WAN_2X10_GX_CARD = 38022;
        /**
         * <p>
         * ETH_10_G_LAN
         * </p>
         */
        public static final Integer ETH_10_G_LAN = 22799;

        /**
         * <p>
         * ETH_10_G_WAN
         * </p>
         */
        public static final Integer ETH_10_G_WAN = 22800;

        /**
         * <p>
         * ETH_10_XGE_CARD
         * </p>
         */
        public static final Integer ETH_10_XGE_CARD = 22801;

        /**
         * <p>
         * POS_4_X25_G_CARD
         * </p>
         */
        public static final Integer POS_4_X25_G_CARD = 22802;

        /**
         * <p>
         * POS_2_X10_G_CARD
         * </p>
         */
        public static final Integer POS_2_X10_G_CARD = 22815;

        /**
         * <p>
         * ETH_2_X10_G_LAN_CARD
         * </p>
         */
        public static final Integer ETH_2_X10_G_LAN_CARD = 22813;

        /**
         * <p>
         * ETH_2_X10_G_WAN_CARD
         * </p>
         */
        public static final Integer ETH_2_X10_G_WAN_CARD = 22814;

        /**
         * <p>
         * POS_4_X622_M_CARD
         * </p>
         */
        public static final Integer POS_4_X622_M_CARD = 22811;

        /**
         * <p>
         * CE_POWER
         * </p>
         */
        public static final Integer CE_POWER = 38036;

        /**
         * <p>
         * CE_FAN
         * </p>
         */
        public static final Integer CE_FAN = 38037;

        /**
         * <p>
         * POS_8_X155_M_CARD
         * </p>
         */
        public static final Integer POS_8_X155_M_CARD = 22819;

        /**
         * <p>
         * POS_4_X155_M_CARD
         * </p>
         */
        public static final Integer POS_4_X155_M_CARD = 32030;

        /**
         * <p>
         * POS_2X10_GX_CARD
         * </p>
         */
        public static final Integer POS_2X10_GX_CARD = 38006;

        /**
         * <p>
         * ETH_100_GC_CARD
         * </p>
         */
        public static final Integer ETH_100_GC_CARD = 38035;

        /**
         * <p>
         * OFCB_CARD
         * </p>
         */
        public static final Integer OFCB_CARD = 38034;

        /**
         * <p>
         * OFC100_A_CARD
         * </p>
         */
        public static final Integer OFC100_A_CARD = 38033;

        /**
         * <p>
         * OFC100_B_CARD
         * </p>
         */
        public static final Integer OFC100_B_CARD = 38032;

        /**
         * <p>
         * OFC40_CARD
         * </p>
         */
        public static final Integer OFC40_CARD = 38031;

        /**
         * ETH_24X_GF_CARD
         *
         */
        public static final Integer ETH_24X_GF_CARD = 38029;

        /**
         * POS_40_GZ_CARD
         *
         */
        public static final Integer POS_40_GZ_CARD = 38027;

        /**
         * ETH_100_G_CARD
         *
         */
        public static final Integer ETH_100_G_CARD = 38028;

        /**
         * ETH_5X10_GX_CARD
         *
         */
        public static final Integer ETH_5X10_GX_CARD = 38026;

        /**
         * ETH_2X10_GX_CARD
         *
         */
        public static final Integer ETH_2X10_GX_CARD = 38023;

        /**
         * OTN_2X10_GX_CARD
         *
         */
        public static final Integer OTN_2X10_GX_CARD = 38024;

        /**
         * POS_2_X25_G_CARD
         *
         */
        public static final Integer POS_2_X25_G_CARD = 22850;

        /**
         * POS_1_X25_G_CARD
         *
         */
        public static final Integer POS_1_X25_G_CARD = 22849;

        /**
         * ETH_48_XGE_CARD
         *
         */
        public static final Integer ETH_48_XGE_CARD = 22816;

        /**
         * ETH_24_XGE_CARD
         *
         */
        public static final Integer ETH_24_XGE_CARD = 22820;

        /**
         * POS_1_X10_G_CARD
         *
         */
        public static final Integer POS_1_X10_G_CARD = 38005;

        /**
         * ETH_5_XGE_CARD
         *
         */
        public static final Integer ETH_5_XGE_CARD = 32029;

    }

    /**
     * CWDM波段厂商类型.
     *
     */
    public static final class CWDM_BAND_VENDOR_TYPE {

        /**
         * Codes are String constants; compare them with equals, as text read at runtime is usually
         * a different String object from these literals even when the characters match.
         */
        private static final long serialVersionUID = 1L;

        /**
         * DMD1_1471
         *
         */
        public static final String DMD1_1471 = "CR5D1DMD1M01";

        /**
         * DMD1_1491
         *
         */
        public static final String DMD1_1491 = "CR5D1DMD1M02";

        /**
         * DMD1_1511
         *
         */
        public static final String DMD1_1511 = "CR5D1DMD1M03";

        /**
         * DMD1_1531
         *
         */
        public static final String DMD1_1531 = "CR5D1DMD1M04";

        /**
         * DMD1_1551
         *
         */
        public static final String DMD1_1551 = "CR5D1DMD1M05";

        /**
         * DMD1_1571
         *
         */
        public static final String DMD1_1571 = "CR5D1DMD1M06";

        /**
         * DMD1_1591
         *
         */
        public static final String DMD1_1591 = "CR5D1DMD1M07";

        /**
         * DMD1_1611
         *
         */
        public static final String DMD1_1611 = "CR5D1DMD1M08";

        /**
         * MD8_1471_1611
         *
         */
        public static final String MD8_1471_1611 = "CR5D08CWDM70";

        /**
         * DMD2_1471_1491
         *
         */
        public static final String DMD2_1471_1491 = "CR5D2DMD2M01";

        /**
         * DMD2_1511_1531
         *
         */
        public static final String DMD2_1511_1531 = "CR5D2DMD2M02";

        /**
         * DMD2_1551_1571
         *
         */
        public static final String DMD2_1551_1571 = "CR5D2DMD2M03";

        /**
         * DMD2_1591_1611
         *
         */
        public static final String DMD2_1591_1611 = "CR5D2DMD2M04";

        /**
         * MR4_1471_1491_1511_1531
         *
         */
        public static final String MR4_1471_1491_1511_1531 = "CR5D3DMR4M01";

        /**
         * MR4_1551_1571_1591_1611
         *
         */
        public static final String MR4_1551_1571_1591_1611 = "CR5D3DMR4M02";

        /**
         * 9508光背板（8槽）
         *
         */
        public static final String SBM401_CWDM = "CR5DBMC4XV91";

        /**
         * 9508光背板（4槽）
         *
         */
        public static final String SBM402_CWDM = "CR5DBMC4XV92";
    }
}
