/*
 * Converts between the ASN route-LSP record and the SR-TE tunnel LSP model in both directions,
 * with most field work done by one spec translator held for the life of this object. Decode runs
 * the key steps first. It then stores the model in the context under the Lsp class name and uses
 * the operation mask to classify the record as add or delete. On delete it stops; otherwise it
 * decodes the LSP reference, LSP type and route hops and finally marks the model changed. Encode
 * writes keys, reference, type and hops, then the current-LSP flag and the operation result.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnRouteLsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.Lsp;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTnlLsp;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnRouteSrTeTnlLspSpecTranslator;

/**
 * type QAsnRouteSrTeTnlLsp translator.
 */
public class QAsnRouteSrTeTnlLspTranslator extends AbstractAsnTranslator<QAsnRouteLsp, SrTeTnlLsp>
{
	/**
	 * QAsnRouteSrTeTnlLspSpec子类型翻译
	 */
	private QAsnRouteSrTeTnlLspSpecTranslator qasnRouteLspSpecTranslator = new QAsnRouteSrTeTnlLspSpecTranslator();

	/**
	 * These three mask tables are empty, so no property name here is paired with a change bit;
	 * only z_lspMasks is used, in decode.
	 */
	public static final Object[][] z_lspMasks = {};

	public static final Object[][] z_qasnRouteLspMasks = {};

	public static final Object[][] z_rsvpTeLspMasks = {};

	/**
	 * Values written to poIsCurrentLsp: 1 when the model says this LSP is the current one, 0
	 * otherwise.
	 */
	private static final Integer ISCURRENLSP = 1;
	private static final Integer NOTCURRENLSP = 0;

	/**
	 * decode method, from ASN to MO.
	 * 
	 * @param asn -
	 *            ASN object
	 * @param mo -
	 *            MO object
	 * @param context -
	 *            translation context
	 * @throws VMFException -
	 *             translation exception
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void decode(QAsnRouteLsp asn, SrTeTnlLsp mo, IAsnTranslationContext context)
			throws VMFException
	{
		// A null record or model ends decode before anything is added to the context.
		if (asn == null || mo == null)
      {
        return;
      }
		
		qasnRouteLspSpecTranslator.decodeKeyProperties();
		
		qasnRouteLspSpecTranslator.decodeQAsnRouteLspSpecKeys();

		// Stored before setAddOrDeleted runs, so the context already holds this model, keyed by
		// Lsp's class name rather than SrTeTnlLsp's, when the operation is classified.
		context.addProperty(Lsp.class.getName(), mo);
		// 将LSP MO对象放入到参数中
		EOperationType operType = this.setAddOrDeleted(mo, 0, 0,
				asn.poOperMask, context);
		// For a delete only the keys have been decoded; reference, type, hops and change marking
		// are skipped.
		if (operType.equals(EOperationType.DELETE))
        return;
		
		qasnRouteLspSpecTranslator.decodeKeyRefMoSrTeLsp();
		qasnRouteLspSpecTranslator.decodeITnlLspType();
		qasnRouteLspSpecTranslator.decodeLstRouteHop();
				
		// Runs last, after every attribute step, with the empty z_lspMasks table and the record's
		// operation mask.
		this.setChanged(mo, z_lspMasks, asn.poOperMask, context);
	}

	/**
	 * encode method, from MO to ASN.
	 * 
	 * @param mo -
	 *            MO object
	 * @param asn -
	 *            ASN object
	 * @param context -
	 *            translation context
	 * @throws VMFException -
	 *             translation exception
	 */
	@Override
	public void encode(SrTeTnlLsp mo, QAsnRouteLsp asn, IAsnTranslationContext context)
			throws VMFException
	{
		if (asn == null || mo == null)
      {
        return;
      }
		
		qasnRouteLspSpecTranslator.encodeKeyProperties(mo,asn,context);
		qasnRouteLspSpecTranslator.encodeKeyRefMoSrTeLsp(mo,asn);
		qasnRouteLspSpecTranslator.encodeITnlLspType(mo,asn);
		qasnRouteLspSpecTranslator.encodeLstRouteHop(mo,asn);

		// lsp是否已经加入隧道接口
		asn.poIsCurrentLsp = mo.isCurrentLsp() ? ISCURRENLSP : NOTCURRENLSP;
		// 处理结果
		asn.poOperResult = getAsnOperResult(mo, context);
	}

	/**
	 * 返回ASN类型
	 */
	public Class<QAsnRouteLsp> getAsnClass()
	{
		return QAsnRouteLsp.class;
	}

	/**
	 * 返回MO类型
	 */
	public Class<SrTeTnlLsp> getMoClass()
	{
		return SrTeTnlLsp.class;
	}
}
