/*
 * Encodes a holder–card pair (a slot or sub-slot plus the card in it, which may be null) into a
 * QAsnNESlotInfo message. The public encode sets the NE and shelf IDs from the holder, fills a
 * fresh QAsnSlotInfo through the protected encode, and appends it to slotInfoList, so each call
 * adds exactly one entry. The protected encode runs the per-field helpers in a fixed order. The
 * three card-type fields and occupyState are written only when the context has no template or the
 * template has that field set. Card-type text comes from the type-name cache plus the raw type
 * number, and decoding does nothing.
 */
package com.huawei.vmf.adapter.inventory.translation.asn;

import com.huawei.network.qasn.m_q_inventory_basic.QAsnNESlotInfo;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnSlotInfo;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnSlotInfoTemplate;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.extendpoint.inventory.util.IInventoryUtilExtPoint;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Card;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Holder;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Slot;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCard;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubSlot;
import com.huawei.vmf.adapter.inventory.cache.InventoryTypeMappingCache;
import com.huawei.vmf.adapter.inventory.util.EntityInfoUtil;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

/**
 * ASN的编码转换器实现QAsnNESlotInfo。根据MO对象的值，采用Translator方式编码到
 * ASN对象QAsnNESlotInfo或者对应子对象对应属性中。
 * 
 */
public class QAsnNESlotInfoTranslator extends
		AbstractAsnTranslator<QAsnNESlotInfo, Pair<Holder, Card>> {
	
	/**
	 * Written to occupyState when the pair carries a card; UNOCCUPY_STATE is written when the card
	 * is null.
	 */
	public static final Integer OCCUPY_STATE = 1;
	
	public static final Integer UNOCCUPY_STATE = 0;
	
	/**
	 * ASN定义的第三个参数称为“上下文”参数， 该参数表示当前ASN消息要填充的内容，从而在实际的translator中，
	 * 可以根据该参数来对特定参数进行编码转换。
	 * 
	 * Holder: 槽位容器
	 * 
	 * Card: 单板
	 */
	@Override
	public void encode(Pair<Holder, Card> mo, QAsnNESlotInfo asn,
			IAsnTranslationContext context) throws VMFException {

		// A null pair or a null target leaves the message untouched. The holder inside the pair
		// must be non-null, because its IDs are read directly.
		if (null == mo || null == asn) {
			return;
		}

		asn.neID = mo.getKey().getDevID();
		asn.shelfID = mo.getKey().getChassisID();
		QAsnSlotInfo slotAsn = new QAsnSlotInfo();
		// Java picks the protected overload because slotAsn is a QAsnSlotInfo. Calling encode
		// twice on the same asn appends two entries.
		encode(mo, slotAsn, context);
		asn.slotInfoList.add(slotAsn);
	}

	/**
	 * MO对象的值编码成ASN的SlotInfo对象
	 * 
	 * @param moPair
	 *            MO对象
	 * @param asn
	 *            ASN对象
	 * @param context
	 *            编解码上下文
	 * @throws VMFException
	 */
	protected void encode(Pair<Holder, Card> moPair, QAsnSlotInfo asn,
			IAsnTranslationContext context) throws VMFException {

		// SlotID 编码
		encodeSlotID(asn, moPair.getKey(), context);

		// SubSlotID 编码
		encodeSubSlotID(asn, moPair.getKey(), context);

		// neLogicCP 编码
		encodeNeLogicCP(asn, moPair.getValue(), context);

		// nePhysicCP 编码
		encodeNePhysicCP(asn, moPair.getValue(), context);

		// nmInstallCP编码
		encodeNmInstallCP(asn, moPair.getValue(), context);

		// occupyState编码
		encodeOccupyState(asn, moPair.getValue(), context);

		// acceptableEqtList编码
		IInventoryUtilExtPoint ptnPoint = ExtendPointServiceMgr.getInstance()
				.getExtendPoitService(IInventoryUtilExtPoint.class);
		// When no inventory-utility extension is registered, acceptableEqtList keeps whatever the
		// QAsnSlotInfo constructor left.
		if (null != ptnPoint) {
			ptnPoint.encodeAcceptableEqtList(asn, moPair.getKey(), context);
		}

		// userLabel属性编码
		encodeUserLabel(asn, moPair.getKey(), context);
	}

	/**
	 * 物理卡编码
	 * 
	 * @param asnObj
	 * @param card
	 * @param context
	 */
	private void encodeNePhysicCP(QAsnSlotInfo asnObj, Card card,
			IAsnTranslationContext context) {
		// The field is encoded when there is no context, no template, or the template's nePhysicCP
		// is non-null. A null card leaves the field unset.
		if (null != card
				&& (null == context
						|| null == context.getTemplate() || null != ((QAsnSlotInfoTemplate) context
						.getTemplate()).nePhysicCP)) {
			// 如果卡处于下电状态，则无物理卡
			if (!EntityInfoUtil.getInstance().isOffline(card.getDevID(), card.getOperStatus())) {
				// A card that EntityInfoUtil reports offline, judged from its device ID and oper
				// status, leaves nePhysicCP unset. The other two card-type fields still get the
				// same text.
				asnObj.nePhysicCP = getBytes(getCardTypeInfo(card));
			}
		}
	}

	/**
	 * 逻辑卡编码
	 * 
	 * @param asnObj
	 * @param card
	 * @param context
	 */
	private void encodeNeLogicCP(QAsnSlotInfo asnObj, Card card,
			IAsnTranslationContext context) {
		if (null != card
				&& (null == context
						|| null == context.getTemplate() || null != ((QAsnSlotInfoTemplate) context
						.getTemplate()).neLogicCP)) {
			// This uses the same template gate as nePhysicCP but has no offline check, so logical
			// card text is present for offline cards too.
			asnObj.neLogicCP = getBytes(getCardTypeInfo(card));
		}
	}

	/**
	 * 配置卡编码
	 * 
	 * @param asnObj
	 * @param card
	 * @param context
	 */
	private void encodeNmInstallCP(QAsnSlotInfo asnObj, Card card,
			IAsnTranslationContext context) {
		if (null != card
				&& (null == context
						|| null == context.getTemplate() || null != ((QAsnSlotInfoTemplate) context
						.getTemplate()).nmInstallCP)) {
			asnObj.nmInstallCP = getBytes(getCardTypeInfo(card));
		}
	}

	/**
	 * occupyState编码
	 * 
	 * @param asnObj
	 * @param card
	 * @param context
	 */
	private void encodeOccupyState(QAsnSlotInfo asnObj, Card card,
			IAsnTranslationContext context) {
		if (null == context
				|| null == context.getTemplate()
				|| null != ((QAsnSlotInfoTemplate) context.getTemplate()).occupyState) {
			// Unlike the card-type fields, this also runs for a null card, so an empty holder
			// still reports 0.
			asnObj.occupyState = null == card ? UNOCCUPY_STATE : OCCUPY_STATE;
		}
	}

	/**
	 * slotID 编码
	 * 
	 * @param asnObj
	 * @param holder
	 * @param context
	 */
	private void encodeSlotID(QAsnSlotInfo asnObj, Holder holder,
			IAsnTranslationContext context) {
		if (holder instanceof Slot) {
			// For a Slot, its parent-relative position is the slot ID. For a SubSlot, the owning
			// slot's ID is used and its own position goes to subSlotID: a SubSlot with slotID 3 at
			// position 1 gives slotID 3 and subSlotID 1. Any other Holder type leaves slotID
			// unset, and -1 is passed as the fallback for a null value.
			asnObj.slotID = intValue(holder.getParentRelPosition(), -1);
		} else if (holder instanceof SubSlot) {
			asnObj.slotID = intValue(((SubSlot) holder).getSlotID(), -1);
		}
	}

	/**
	 * subSlotID编码
	 * 
	 * @param asnObj
	 * @param holder
	 * @param context
	 */
	private void encodeSubSlotID(QAsnSlotInfo asnObj, Holder holder,
			IAsnTranslationContext context) {
		if (holder instanceof SubSlot) {
			// A plain Slot leaves subSlotID unset.
			asnObj.subSlotID = intValue(holder.getParentRelPosition(), -1);
		}
	}
	
	/**
	 * userLabel编码
	 * @param asnObj
	 * @param holder
	 * @param context
	 */
	private void encodeUserLabel(QAsnSlotInfo asnObj, Holder holder,
			IAsnTranslationContext context) {
		// This runs unconditionally, unlike the template-gated fields.
		asnObj.userLabel = getBytes(holder.getUserLabel());
	}
	
	/**
	 * 获取单板类型信息字符串
	 * @param card
	 * @return
	 */
	private String getCardTypeInfo(Card card) {
		if (card == null) {
			return null;
		}
		if (card instanceof Board) {
			// Board types are looked up under Board.class, and a null type is looked up as -1. The
			// result is "name(type)": a cached name N for type 5 gives "N(5)", and a null type
			// prints "(null)" after the name. Any non-Board card is cast to SubCard and handled
			// the same way under SubCard.class.
			String typeName = InventoryTypeMappingCache.getTypeName(
					Board.class, ((Board) card).getBoardType() == null ? -1 : ((Board) card).getBoardType());
			return typeName + "(" + ((Board) card).getBoardType() + ")";
		}
		String typeName = InventoryTypeMappingCache.getTypeName(
				SubCard.class, ((SubCard) card).getSubCardType() == null ? -1 : ((SubCard) card).getSubCardType());
		return typeName + "(" + ((SubCard) card).getSubCardType() + ")";
	}

	@Override
	public Class<QAsnNESlotInfo> getAsnClass() {
		return QAsnNESlotInfo.class;
	}

	@Deprecated
	@Override
	public Class<Pair<Holder, Card>> getMoClass() {
		return null;
	}

	@Override
	public void decode(QAsnNESlotInfo asn, Pair<Holder, Card> mo,
			IAsnTranslationContext context) throws VMFException {
		//目前不需要单向解码

	}
}
