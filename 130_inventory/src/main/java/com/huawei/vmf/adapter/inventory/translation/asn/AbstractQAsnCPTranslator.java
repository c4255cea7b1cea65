/*
 * Maps between Card entities and the QAsnCPIndex location key. encodeIndex copies the device,
 * chassis, slot and subslot into the index, skipping null fields. The private decode helpers
 * rebuild a Board or SubCard from an index and stop at the first invalid chassis or slot.
 * getCardTypeID and getCardTypeName give the card's type code or name, with a default when the
 * type is unset. Every Card that is not a Board is cast to SubCard.
 */
package com.huawei.vmf.adapter.inventory.translation.asn;

import com.huawei.network.qasn.m_q_common.QAsnCPIndex;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Card;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCard;
import com.huawei.vmf.adapter.inventory.cache.InventoryTypeMappingCache;

import net.quarania.fstru.FStruct;

@SuppressWarnings("unchecked")
public abstract class AbstractQAsnCPTranslator<AsnType extends FStruct, MOType>
		extends AbstractAsnTranslator<AsnType, MOType> {

	protected QAsnCPIndex encodeIndex(Card mo) {

		QAsnCPIndex qIndex = new QAsnCPIndex();
		// oneID is always 0. Fields whose source value is null keep the index's own defaults.
		qIndex.oneID = 0;
		encodeDevID(mo, qIndex);
		encodeChassisID(mo, qIndex);
		encodeSlotID(mo, qIndex);
		encodeSubSlotID(mo, qIndex);
		return qIndex;
	}

	/**
	 * @param card
	 * @return
	 */
	protected int getCardTypeID(Card card) {

		// A Board with no type gets 37000. Any other card must be a SubCard, and one with no type
		// gets 38000.
		Integer cardTypeId = -1;

		if (card instanceof Board) {

			cardTypeId = ((Board) card).getBoardType();
			cardTypeId = null == cardTypeId ? 37000
					: cardTypeId.intValue();
		} else {

			cardTypeId = ((SubCard) card).getSubCardType();
			cardTypeId = null == cardTypeId ? 38000
					: cardTypeId.intValue();
		}
		return cardTypeId;
	}

	protected String getCardTypeName(Card card) {

		// Uses the same defaults as getCardTypeID, then looks up the name by entity class and type
		// code.
		if (card instanceof Board) {

			Integer boardType = ((Board) card).getBoardType();
			boardType = (null == boardType) ? 37000 : boardType
					.intValue();

			return InventoryTypeMappingCache.getTypeName(Board.class, boardType);
		} else {

			Integer subCardTypes = ((SubCard) card).getSubCardType();
			subCardTypes = (null == subCardTypes) ? 38000
					: subCardTypes.intValue();

			return InventoryTypeMappingCache.getTypeName(SubCard.class,
					subCardTypes);
		}
	}

	/**
	 * If the chassis is invalid, it returns a Board with only the device ID set. If the slot is
	 * invalid, it returns one with the device and chassis set. A subslot of 0 or more means the
	 * index is a subcard, so it returns null. For example, shelf 1, slot 3 and subslot null give a
	 * full Board, but subslot 0 gives null.
	 */
	private Board decodeBoardIndex(QAsnCPIndex qasnIndex) {

		Board boardIndex = new Board();
		// uid
		boardIndex.setDevID(qasnIndex.neID); // 设备标识
		// chassisid
		if (!decodeChassisID(boardIndex, qasnIndex)) {

			return boardIndex;
		}
		// slotid
		if (!decodeSlotID(boardIndex, qasnIndex)) {

			return boardIndex;
		}
		// check subslotid
		if (null != qasnIndex.subSlotID && qasnIndex.subSlotID.intValue() >= 0) {

			return null;
		}

		return boardIndex;
	}

	private boolean decodeChassisID(Card cardIndex, QAsnCPIndex asnPortIndex) {

		Integer chassisId = asnPortIndex.shelfID;
		// A chassis is valid only if it is non-null, not Integer.MAX_VALUE and not negative.
		// MAX_VALUE counts as unset.
		if (null != chassisId && Integer.MAX_VALUE != chassisId.intValue()
				&& chassisId.intValue() >= 0) {

			cardIndex.setChassisID(chassisId);
		} else {

			return false;
		}
		return true;
	}

	private boolean decodeSlotID(Card cardIndex, QAsnCPIndex asnPortIndex) {

		int slotId = asnPortIndex.slotID;
		if (Integer.MAX_VALUE != slotId && slotId >= 0) {

			cardIndex.setSlotID(slotId);
		} else {
			return false;
		}
		return true;
	}

	/**
	 * Unlike decodeBoardIndex, a null or negative subslot returns null here. Integer.MAX_VALUE
	 * keeps the SubCard but leaves its subslot unset.
	 */
	private SubCard decodeSubCardIndex(QAsnCPIndex qasnIndex) {

		SubCard subCardIndex = new SubCard();

		subCardIndex.setDevID(qasnIndex.neID); // 设备标识
		// chassisid
		if (!decodeChassisID(subCardIndex, qasnIndex)) {

			return subCardIndex;
		}
		// slotid
		if (!decodeSlotID(subCardIndex, qasnIndex)) {

			return subCardIndex;
		}
		// subslotid
		if (null == qasnIndex.subSlotID || qasnIndex.subSlotID.intValue() < 0) {

			return null;
		} else if (Integer.MAX_VALUE != qasnIndex.subSlotID.intValue()) {

			subCardIndex.setSubSlotID(qasnIndex.subSlotID);
		}
		return subCardIndex;
	}

	private void encodeChassisID(Card mo, QAsnCPIndex qasnIndex) {
		if (null != mo.getChassisID()) {

			qasnIndex.shelfID = mo.getChassisID();
		}
	}

	private void encodeDevID(Card mo, QAsnCPIndex qasnIndex) {
		if (null != mo.getDevID()) {

			qasnIndex.neID = mo.getDevID();
		}
	}

	private void encodeSlotID(Card mo, QAsnCPIndex qasnIndex) {
		if (null != mo.getSlotID()) {

			qasnIndex.slotID = mo.getSlotID();
		}
	}

	private void encodeSubSlotID(Card mo, QAsnCPIndex qasnIndex) {
		// Only a SubCard carries a subslot. For a Board the index's subSlotID is left untouched.
		if (mo instanceof SubCard && null != ((SubCard) mo).getSubSlotID()) {

			qasnIndex.subSlotID = ((SubCard) mo).getSubSlotID();
		}
	}
}
