/*
 * Translates OSPFv2 import-route settings in both directions between the ASN structure and the
 * ImportRouteMT model object, using the poOperMask bit field to carry add, delete and
 * per-attribute change flags. Decoding copies device, VR, process and topology identity from the
 * parent ProcessTopology held in the translation context, then fills the attributes and records
 * which ones changed. Encoding copies model values back into the ASN fields and rebuilds the mask
 * from the model's change records. The parent ProcessTopology must already be in the context under
 * its class name before decoding starts.
 */
package com.huawei.vmf.adapter.route.translation.asn.ospf;

import com.huawei.network.qasn.m_q_ip_route_mode_privatel.QAsnImportRouteOspfV2_private;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.route.model.ospf.ImportRouteMT;
import com.huawei.vmf.adapter.fservice.route.model.ospf.ProcessTopology;
import com.huawei.vmf.adapter.route.common.RouteConstants;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;

public class QAsnImportRouteOspfV2_privateTranslator extends AbstractAsnTranslator<QAsnImportRouteOspfV2_private, ImportRouteMT> {
	
	public static final int IMPORT_ROUTE_ADD = 0x0001;
	public static final int IMPORT_ROUTE_DEL = 0x0002;
	public static final int IMPORT_ROUTE_ROUTEPOLICY_CHG = 0x0008;
	private static final int IMPORT_ROUTE_COST_CHG = 0x0010;
	public static final int IMPORT_ROUTE_PERMITIBGP_CHG = 0x0080;
	public static final int IMPORT_ROUTE_OSFPEXTERNAL_ROUTETYPE_CHG = 0x0100;
	/**
	 * Maps model property names to their change bits in poOperMask. cost and costConfigFlag share
	 * bit 0x0010, so one bit marks both as changed.
	 */
	private static final Object[][] z_importRouteMTMasks = {
		{"routePolicyName", IMPORT_ROUTE_ROUTEPOLICY_CHG},
		{"cost", IMPORT_ROUTE_COST_CHG},
		{"costConfigFlag", IMPORT_ROUTE_COST_CHG},
		{"type", IMPORT_ROUTE_OSFPEXTERNAL_ROUTETYPE_CHG},
		{"permitIbgpFlag", IMPORT_ROUTE_PERMITIBGP_CHG}
	};
	
	@Override
	public void decode(QAsnImportRouteOspfV2_private asn, ImportRouteMT mo, IAsnTranslationContext context) throws VMFException {
		if(asn == null || mo == null)
			return;
		
		decodeImportRouteMT(asn, mo, context);
		
		// Linking to the parent and marking parents as changed comes only after the child is fully
		// decoded, so the parents see its final state.
		ProcessTopology processTopology = TranslatorUtil.getParentMo(context, ProcessTopology.class);
		TranslatorUtil.setChild2Parent(mo, processTopology, context);
		
		//设置变更相关属性
		TranslatorUtil.setChangeRcdForParentsByChind(mo, context);
	}

	public void decodeImportRouteMT(QAsnImportRouteOspfV2_private asn,
			ImportRouteMT mo, IAsnTranslationContext context) throws VMFException {
		ProcessTopology  processTopology =(ProcessTopology)context.getProperty(ProcessTopology.class.getName());
		mo.setDevID(processTopology.getDevID());
		mo.setVrID(processTopology.getVrID());
		mo.setProcessId(processTopology.getProcessId());
		mo.setTopoName(processTopology.getTopoName());
		mo.setProtocol(intValue(asn.protocolType));
		mo.setProtocolProcessId(longValue(asn.procID));
		
		// A missing, zero or negative process id falls back to the default, so procID 0 from the
		// device decodes to that default.
		if(mo.getProtocolProcessId()==null || mo.getProtocolProcessId() <= 0)
			mo.setProtocolProcessId(RouteConstants.PROTOCOL_PROCESSID_DAFAULT_VALUE);
		
        context.addProperty(ImportRouteMT.class.getName(), mo);
        
        //add和del相关属性处理
        EOperationType operType = setAddOrDeleted(mo, IMPORT_ROUTE_ADD, IMPORT_ROUTE_DEL, asn.poOperMask, context);
        if(operType.equals(EOperationType.DELETE))
        	return;
        
        //设置节点属性
        mo.setRoutePolicyName(strValue(asn.routePolicy, "routePolicyName", z_importRouteMTMasks, mo, context));
        mo.setCost(longValue(asn.cost, "cost", z_importRouteMTMasks, mo, context));
        // The configured flag follows the decoded cost: true whenever a cost value is present,
        // false otherwise.
        mo.setCostConfigFlag(null != mo.getCost());
        
        decodePermitIbgp(mo, asn, context);
        
        //设置changeRecord属性
        setChanged(mo, z_importRouteMTMasks, asn.poOperMask, context);
	}
	
	private void decodePermitIbgp(ImportRouteMT mo, QAsnImportRouteOspfV2_private asn, IAsnTranslationContext context)
	{
		if(null == asn || null == asn.poPermitIbgp)//BML默认下发null，模拟器默认下发-1
			return;
		
		// A -1 permit value maps to null, which means not configured. Any other value goes through
		// parseBoolean.
		mo.setPermitIbgpFlag(-1 == asn.poPermitIbgp.intValue() ? null : parseBoolean(asn.poPermitIbgp));
		mo.setType(asn.poOspfExternalRouteType);
		// typeConfigFlag is only ever set to true here. A null or -1 type leaves it unchanged.
		if(null != mo.getType() && -1 != mo.getType().intValue())
			mo.setTypeConfigFlag(true);
		
		// Per-property modify marks matter only for MODIFY operations. Add and delete return after
		// the values are copied.
		if(!context.getOperType().equals(EOperationType.MODIFY))
			return;
		
		//标记修改属性
		boolean permitIbgpFlagChange = false;
		boolean externalRouteChange = false;
		
		permitIbgpFlagChange = AsnTranslatorUtil.isMaskChanged(asn.poOperMask, IMPORT_ROUTE_PERMITIBGP_CHG);
		// A type change bit without a type value is ignored. For example, a mask of 0x0180 with a
		// null type marks only permitIbgpFlag.
		externalRouteChange = AsnTranslatorUtil.isMaskChanged(asn.poOperMask, IMPORT_ROUTE_OSFPEXTERNAL_ROUTETYPE_CHG) && null != mo.getType();
		
		//开关有变更但未带值时，按关闭处理
		if(permitIbgpFlagChange && null == mo.getPermitIbgpFlag())
			mo.setPermitIbgpFlag(false);
		
		//设置修改标记属性
		addModify2Context(mo, "permitIbgpFlag", context, permitIbgpFlagChange);
		
		//外部路由类型操作时，联动操作配置标记
		addModify2Context(mo, "type", context, externalRouteChange);
		// When the type changes, typeConfigFlag is marked together with it, so the configured
		// state is updated along with the value.
		if(externalRouteChange){
			addModify2Context(mo, "typeConfigFlag", context, externalRouteChange);
		}
	}
	
	/**
	 * Records the property as modified in the context only when change is true, which keeps the
	 * call sites to one line each.
	 */
	private void addModify2Context(VmfMO mo, String propertyName, IAsnTranslationContext context, boolean change){
		if(!change){
			return;
		}
		
		TranslatorUtil.addModifyProperty2Context(mo, propertyName, context);
	}
	
	@Override
	public void encode(ImportRouteMT mo, QAsnImportRouteOspfV2_private asn, IAsnTranslationContext context) throws VMFException {
		if(asn == null || mo == null)
			return;
		
		encodeImportRouteMT(mo, asn, context);
		
		
	}

	public void encodeImportRouteMT(ImportRouteMT mo,
			QAsnImportRouteOspfV2_private asn, IAsnTranslationContext context)
			throws VMFException {
		int mask = 0;
		
		asn.protocolType = intValue(mo.getProtocol());
		// Reset first so that any protocol other than ISIS, OSPF or RIP is encoded with procID 0.
		asn.procID = 0;
		if(mo.getProtocol().equals(ImportRouteMT.PROTOCOL_ENUM.ISIS)
				|| mo.getProtocol().equals(ImportRouteMT.PROTOCOL_ENUM.OSPF)
				|| ImportRouteMT.PROTOCOL_ENUM.RIP.equals(mo.getProtocol())){
			asn.procID = intValue(mo.getProtocolProcessId());
		}
		asn.routePolicy = getBytes(mo.getRoutePolicyName());
		asn.cost = getBytes(mo.getCost());
		asn.poPermitIbgp = intValue(mo.getPermitIbgpFlag());
		asn.poOspfExternalRouteType = mo.getType();
		
		// Builds the add, delete and attribute bits from the model's change records against the
		// mask table above, then merges them into any mask already on the ASN.
		mask |= setChangeMask(mo, context, z_importRouteMTMasks, IMPORT_ROUTE_ADD, IMPORT_ROUTE_DEL);
		
		asn.poOperMask = getOperMask(asn.poOperMask, mask);
	}

	public Class<QAsnImportRouteOspfV2_private> getAsnClass() {
		return QAsnImportRouteOspfV2_private.class;
	}

	public Class<ImportRouteMT> getMoClass() {
		return ImportRouteMT.class;
	}

}
