/*
 * Converts between the ASN SP-ring APS base record and the MPLS ring model. The four change
 * constants are distinct bits, 1, 2, 4 and 8, each paired with a ring property in
 * Z_MPLS_RING_MASKS. Decode runs the key step, then decodeMplsRing. That method decodes ring keys,
 * puts the ring in the context and classifies add or delete. Unless deleting, it sets WTR and
 * hold-off and, only for a modify, marks changes. After a second delete check, decode reads east
 * and west enable. Encode stores the ring in the context first, then keys, WTR and hold-off with
 * the operation mask, then east and west enable.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingAPSBase;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsRing;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnSPRingAPSBaseSpecTranslator;

/**
 * <p>
 * MT-ASN--> QAsnSPRingAPSBase
 * </p>
 */
public class QAsnSPRingAPSBaseTranslator extends AbstractAsnTranslator<QAsnSPRingAPSBase, MplsRing>
{
	/**
	 * QAsnSPRingAPSBaseSpec 子类型翻译
	 */
	private QAsnSPRingAPSBaseSpecTranslator qasnSPRingAPSBaseSpecTranslator = new QAsnSPRingAPSBaseSpecTranslator();

	// APS保护切换事件发生标识
	/**
	 * 东向环网保护使能变更
	 */
	public static final int RI_SPR_APSEASTENABLE_CHG = 1;

	/**
	 * 西向环网保护使能变更
	 */
	public static final int RI_SPR_APSWESTENABLE_CHG = 2;

	/**
	 * WTR时间变更
	 */
	public static final int RI_SPR_APSWESTWTR_CHG = 4;

	/**
	 * 拖延时间变更
	 */
	public static final int RI_SPR_APSWESTHOLDOFF_CHG = 8;

	/**
	 * Each property gets its own bit, so bits can be OR-ed together: wtrValue and holdoffValue
	 * both changed gives 4 | 8 = 12.
	 */
	private static final Object[][] Z_MPLS_RING_MASKS = {
			{ "apsEastEnable", Integer
					.valueOf(QAsnSPRingAPSBaseTranslator.RI_SPR_APSEASTENABLE_CHG) },
			{ "apsWestEnable", Integer
					.valueOf(QAsnSPRingAPSBaseTranslator.RI_SPR_APSWESTENABLE_CHG) },
			{ "wtrValue", Integer.valueOf(QAsnSPRingAPSBaseTranslator.RI_SPR_APSWESTWTR_CHG) },
			{
					"holdoffValue",
					Integer.valueOf(QAsnSPRingAPSBaseTranslator.RI_SPR_APSWESTHOLDOFF_CHG) } };

	/**
	 * Z_MPLS_RING_MASKS getter method.
	 * 
	 * @return copy of Z_MPLS_RING_MASKS
	 * */
	public static Object[][] getZMplsRingMasks()
	{
		// clone copies only the outer array; the inner {name, bit} rows are shared, so writing
		// into a row of the copy alters this table.
		return Z_MPLS_RING_MASKS.clone();
	}

	/**
	 * decode method, from ASN to MO.
	 * 
	 * @param asn
	 *            ASN object
	 * @param mo
	 *            MO object
	 * @param context
	 *            translation context
	 * @throws VMFException
	 *             translation exception
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void decode(QAsnSPRingAPSBase asn, MplsRing mo, IAsnTranslationContext context)
			throws VMFException
	{
		// Null record or model ends decode with no context change.
		if (asn == null || mo == null)
		{
			return;
		}

		// Keys are set before decodeMplsRing registers the ring.
		qasnSPRingAPSBaseSpecTranslator.decodeKeyProperties(asn, mo, context);

		// 解析MplsRing相关数据
		decodeMplsRing(asn, mo, context);

		// 如果是删除，直接返回
		if (this.isDelete(0, asn.poOperMask, context))
			return;

		// East and west enable are read only when the record is not a delete.
		qasnSPRingAPSBaseSpecTranslator.decodeEastEnable(asn, mo, context);

		qasnSPRingAPSBaseSpecTranslator.decodeWestEnable(asn, mo, context);
		return;
	}

	/**
	 * 解码
	 * 
	 * @param asn
	 * @param mo
	 * @param context
	 */
	public void decodeMplsRing(QAsnSPRingAPSBase asn, MplsRing mo, IAsnTranslationContext context)
			throws VMFException
	{
		// KEY属性T赋值
		qasnSPRingAPSBaseSpecTranslator.decodeQAsnSPRingAPSBaseSpecKeys(asn, mo, context);

		// Must precede setAddOrDeleted, which is given the same context.
		context.addProperty(MplsRing.class.getName(), mo);
		// 将MplsRing MO对象放入到参数中
		EOperationType operType = this.setAddOrDeleted(mo, 0, 0, asn.poOperMask, context);
		// A delete skips WTR, hold-off and change marking.
		if (operType.equals(EOperationType.DELETE))
			return;

		// WTR and hold-off use entries 4 and 8 of Z_MPLS_RING_MASKS.
		mo.setWtrValue(integerValue(asn.wtr, "wtrValue", Z_MPLS_RING_MASKS, mo, context));
		mo.setHoldoffValue(integerValue(asn.holdoff, "holdoffValue", Z_MPLS_RING_MASKS, mo, context));

		// 判断是否需要设置OperFlag为update
		// 仅当操作类型是修改的时候才进行判断
		if (EOperationType.MODIFY.equals(context.getOperType()))
			this.setChanged(mo, Z_MPLS_RING_MASKS, asn.poOperMask, context);

	}

	/**
	 * encode method, from MO to ASN.
	 * 
	 * @param mo
	 *            MO object
	 * @param asn
	 *            ASN object
	 * @param context
	 *            translation context
	 * @throws VMFException
	 *             translation exception
	 */
	@Override
	public void encode(MplsRing mo, QAsnSPRingAPSBase asn, IAsnTranslationContext context)
			throws VMFException
	{
		if (asn == null || mo == null)
		{
			return;
		}

		// Unlike decode, the ring is stored before any key is handled, so every later step runs
		// with it already in the context.
		context.addProperty(MplsRing.class.getName(), mo);
		// 将MplsRing MO对象放入到参数中

		// KEY属性A赋值
		qasnSPRingAPSBaseSpecTranslator.encodeKeyProperties(mo, asn, context);

		// WTR, hold-off and the operation mask are written before east and west enable.
		this.encodeMplsRing(mo, asn, context);

		qasnSPRingAPSBaseSpecTranslator.encodeEastEnable(mo, asn, context);

		qasnSPRingAPSBaseSpecTranslator.encodeWestEnable(mo, asn, context);
		return;

	}

	/**
	 * 编码对象
	 * 
	 * @param mo
	 * @param asn
	 * @param context
	 */
	public void encodeMplsRing(MplsRing mo, QAsnSPRingAPSBase asn, IAsnTranslationContext context)
			throws VMFException
	{
		// Starts at 0 so only bits from setChangeMask reach the operation mask.
		int mask = 0;

		asn.wtr = intValue(mo.getWtrValue());
		asn.holdoff = intValue(mo.getHoldoffValue());

		// Bits from the four Z_MPLS_RING_MASKS entries are OR-ed into mask, then merged into
		// poOperMask by getOperMask.
		mask |= this.setChangeMask(mo, context, Z_MPLS_RING_MASKS, 0, 0);

		// 初始化包的操作掩码并异或运算
		asn.poOperMask = getOperMask(asn.poOperMask, mask);
	}

	/**
	 * 返回ASN类型
	 */
	public Class<QAsnSPRingAPSBase> getAsnClass()
	{
		return QAsnSPRingAPSBase.class;
	}

	/**
	 * 返回MO类型
	 */
	public Class<MplsRing> getMoClass()
	{
		return MplsRing.class;
	}
}
