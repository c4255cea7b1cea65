/*
 * Converts between the ASN RSVP tunnel FRR-status record and an LSP model. Decode needs the parent
 * RsvpTeTunnel already in the context under its class name. decodeLsp copies that tunnel's device
 * ID, VR ID and name into the LSP, decodes keys and registers the LSP. It then classifies add or
 * delete and, unless deleting, reads the FRR status and marks changes. decode checks for delete
 * again before the NE ID. Encode writes keys, then FRR status with the operation mask, then the NE
 * ID.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnRsvpTunnelFrrStatusInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.Lsp;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnRsvpTunnelFrrStatusInfoSpecTranslator;

/**
 * type QAsnRsvpTunnelFrrStatusInfo translator.
 */
public class QAsnRsvpTunnelFrrStatusInfoTranslator extends
				AbstractAsnTranslator<QAsnRsvpTunnelFrrStatusInfo, Lsp>
{
	/**
	 * QAsnRsvpTunnelFrrStatusInfoSpec子类型翻译
	 */
	private QAsnRsvpTunnelFrrStatusInfoSpecTranslator qasnRsvpTunnelFrrStatusInfoSpecTranslator = new QAsnRsvpTunnelFrrStatusInfoSpecTranslator();

	/**
	 * The only entry pairs mplsTunnelLocalProtectInUse with bit 2, the same value as
	 * RI_IFRRSTATUS_CHG.
	 */
	private static final Object[][] Z_LSP_MASKS = { { "mplsTunnelLocalProtectInUse",
					Integer.valueOf(2) } };

	/**
	 * FRR发生变化的掩码位, 1左移1位
	 */
	public static final int RI_IFRRSTATUS_CHG = 2;

	/**
	 * Decode method, from ASN to MO.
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
	public void decode(QAsnRsvpTunnelFrrStatusInfo asn, Lsp mo,
					IAsnTranslationContext context) throws VMFException
	{
		if (null == asn || null == mo)
		{
			return;
		}

		// Keys are decoded before decodeLsp copies the tunnel's fields.
		qasnRsvpTunnelFrrStatusInfoSpecTranslator.decodeKeyProperties(asn, mo, context);

		decodeLsp(asn, mo, context);
		
		// 如果是删除，直接返回
		if (isDelete(0, asn.poOperMask, context))
			return;

		// Reached only when the record is not a delete.
		qasnRsvpTunnelFrrStatusInfoSpecTranslator.decodeINeID(asn, mo, context);

	}

	/**
	 * 由ASN反转为MO LSP，侧重于LSP对象自身的翻译
	 * 
	 * @param asn
	 * @param mo
	 * @param context
	 * @throws VMFException
	 */
	@SuppressWarnings("unchecked")
	public void decodeLsp(QAsnRsvpTunnelFrrStatusInfo asn, Lsp mo,
					IAsnTranslationContext context) throws VMFException
	{
		// Precondition: a tunnel stored in this context under RsvpTeTunnel's class name, for
		// example by the route-tunnel translator's decode. If the lookup yields null, the next
		// call throws NullPointerException.
		RsvpTeTunnel rsvpTeTunnel = (RsvpTeTunnel) context.getProperty(RsvpTeTunnel.class
						.getName());
		// 隧道的设备ID赋值给LSP
		mo.setDevID(rsvpTeTunnel.getDevID());

		// 隧道的虚拟路由ID赋值给LSP
		mo.setVrID(rsvpTeTunnel.getVrID());

		// 隧道名字赋值给LSP
		mo.setTunnelName(rsvpTeTunnel.getTunnelName());

		// Spec keys follow the fields inherited from the tunnel.
		qasnRsvpTunnelFrrStatusInfoSpecTranslator.decodeQAsnRsvpTunnelFrrStatusInfoSpecKeys(
						asn, mo, context);

		// Must precede setAddOrDeleted, which receives this context.
		context.addProperty(Lsp.class.getName(), mo);
		// 将LSP MO对象放入到参数中
		EOperationType operType = this.setAddOrDeleted(mo, 0, 0, asn.poOperMask,
						context);
		// A delete skips the FRR status and setChanged.
		if (operType.equals(EOperationType.DELETE))
			return;

		// FRR状态,发生变化才赋值
		mo.setMplsTunnelLocalProtectInUse(integerValue(asn.iFrrStatus,
						"mplsTunnelLocalProtectInUse", Z_LSP_MASKS, mo, context));

		// Uses Z_LSP_MASKS, so the FRR status property with bit 2 is the one tied to the operation
		// mask.
		this.setChanged(mo, Z_LSP_MASKS, asn.poOperMask, context);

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
	public void encode(Lsp mo, QAsnRsvpTunnelFrrStatusInfo asn,
					IAsnTranslationContext context) throws VMFException
	{
	
		// Null record or model leaves the record untouched.
		if (null == asn || null == mo)
		{
			return;
		}

		qasnRsvpTunnelFrrStatusInfoSpecTranslator.encodeKeyProperties(mo, asn, context);

		// FRR status and operation mask sit between the key and NE ID steps.
		encodeLsp(mo, asn, context);

		qasnRsvpTunnelFrrStatusInfoSpecTranslator.encodeINeID(mo, asn, context);
	}

	public void encodeLsp(Lsp mo, QAsnRsvpTunnelFrrStatusInfo asn,
					IAsnTranslationContext context) throws VMFException
	{
		// Starts at 0 so only bits from setChangeMask are added.
		int mask = 0;

		// intValue converts the model's Integer protection flag for the ASN field.
		asn.iFrrStatus = intValue(mo.getMplsTunnelLocalProtectInUse());

		// Bits from Z_LSP_MASKS (its only entry is 2) are OR-ed into mask.
		mask |= setChangeMask(mo, context, Z_LSP_MASKS, 0, 0);

		// 初始化包的操作掩码并异或运算
		asn.poOperMask = getOperMask(asn.poOperMask, mask);
	}

	/**
	 * 返回ASN类型
	 */
	public Class<QAsnRsvpTunnelFrrStatusInfo> getAsnClass()
	{
		return QAsnRsvpTunnelFrrStatusInfo.class;
	}

	/**
	 * 返回MO类型
	 */
	public Class<Lsp> getMoClass()
	{
		return Lsp.class;
	}
}
