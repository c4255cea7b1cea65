/*
 * Translates OSPFv3 import-route settings between the ASN structure and the ImportRouteMTV3 model.
 * It handles only identity fields, protocol, protocol process id and the add, delete and type
 * change bits. Decoding takes device, VR and process from the parent ProcessTopologyV3 stored in
 * the context, so the parent must be stored there first. Encoding writes back only protocol and
 * process id, plus the rebuilt operation mask.
 */
package com.huawei.vmf.adapter.route.translation.asn.ospf;

import com.huawei.network.qasn.m_q_ip_route_mode_privatel.QAsnImportRouteOspfV3_private;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.ospf.ImportRouteMTV3;
import com.huawei.vmf.adapter.fservice.route.model.ospf.ProcessTopologyV3;
import com.huawei.vmf.adapter.route.common.RouteConstants;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;

public class QAsnImportRouteOspfV3_privateTranslator extends AbstractAsnTranslator<QAsnImportRouteOspfV3_private, ImportRouteMTV3> {
	
	public static final int IMPORT_ROUTE_ADD = 0x0001;
	public static final int IMPORT_ROUTE_DEL = 0x0002;
	public static final int IMPORT_ROUTE_ROUTEPOLICY_CHG = 0x0008;
	private static final int IMPORT_ROUTE_COST_CHG = 0x0010;
	public static final int IMPORT_ROUTE_PERMITIBGP_CHG = 0x0080;
	public static final int IMPORT_ROUTE_OSFPEXTERNAL_ROUTETYPE_CHG = 0x0100;
	/**
	 * Only the external route type bit is mapped, so change records and the encoded mask never
	 * carry policy, cost or permit-IBGP bits.
	 */
	private static final Object[][] z_importRouteMTMasks = {
		{"type", IMPORT_ROUTE_OSFPEXTERNAL_ROUTETYPE_CHG}
	};
	
	@Override
	public void decode(QAsnImportRouteOspfV3_private asn, ImportRouteMTV3 mo, IAsnTranslationContext context) throws VMFException {
		if(asn == null || mo == null)
			return;
		
		decodeImportRouteMT(asn, mo, context);
		
		ProcessTopologyV3 processTopology = TranslatorUtil.getParentMo(context, ProcessTopologyV3.class);
		TranslatorUtil.setChild2Parent(mo, processTopology, context);
		
		//设置变更相关属性
		TranslatorUtil.setChangeRcdForParentsByChind(mo, context);
	}

	public void decodeImportRouteMT(QAsnImportRouteOspfV3_private asn,
			ImportRouteMTV3 mo, IAsnTranslationContext context){
		ProcessTopologyV3  processTopology =(ProcessTopologyV3)context.getProperty(ProcessTopologyV3.class.getName());
		mo.setDevID(processTopology.getDevID());
		mo.setVrID(processTopology.getVrID());
		// A parent with no process id yields process id 0 rather than null.
		mo.setProcessId((null == processTopology.getProcessId()) ? Long.valueOf(0) : processTopology.getProcessId());
		mo.setTopoName("base");//目前V3只支持base
		mo.setProtocol(intValue(asn.protocolType));
		mo.setProtocolProcessId(longValue(asn.procID));
		
		// A null or non-positive protocol process id is replaced by the default, the same rule the
		// V2 translator applies.
		if(mo.getProtocolProcessId()==null || mo.getProtocolProcessId() <= 0)
			mo.setProtocolProcessId(RouteConstants.PROTOCOL_PROCESSID_DAFAULT_VALUE);
		
        // Publishes this object in the context under its class name, matching the lookup key used
        // for the parent above.
        context.addProperty(ImportRouteMTV3.class.getName(), mo);
        
        //add和del相关属性处理
        EOperationType operType = setAddOrDeleted(mo, IMPORT_ROUTE_ADD, IMPORT_ROUTE_DEL, asn.poOperMask, context);
        // Deleted entries return before setChanged, so no change records are written for them.
        if(operType.equals(EOperationType.DELETE))
        	return;
        
        //设置changeRecord属性
        setChanged(mo, z_importRouteMTMasks, asn.poOperMask, context);
	}
	
	
	@Override
	public void encode(ImportRouteMTV3 mo, QAsnImportRouteOspfV3_private asn, IAsnTranslationContext context) throws VMFException {
		if(asn == null || mo == null)
			return;
		
		encodeImportRouteMT(mo, asn, context);
		
	}

	public void encodeImportRouteMT(ImportRouteMTV3 mo,
			QAsnImportRouteOspfV3_private asn, IAsnTranslationContext context)
			throws VMFException {
		int mask = 0;
		
		asn.protocolType = intValue(mo.getProtocol());
		// Protocols other than ISIS, OSPF and RIP keep procID 0. For those three, the model's
		// process id is copied.
		asn.procID = 0;
		if(mo.getProtocol().equals(ImportRouteMTV3.PROTOCOL_ENUM.ISIS)
				|| mo.getProtocol().equals(ImportRouteMTV3.PROTOCOL_ENUM.OSPF)
				|| ImportRouteMTV3.PROTOCOL_ENUM.RIP.equals(mo.getProtocol())){
			asn.procID = intValue(mo.getProtocolProcessId());
		}
		
		// The mask carries only the add and delete bits and bit 0x0100 for type, merged into the
		// existing poOperMask.
		mask |= setChangeMask(mo, context, z_importRouteMTMasks, IMPORT_ROUTE_ADD, IMPORT_ROUTE_DEL);
		
		asn.poOperMask = getOperMask(asn.poOperMask, mask);
	}

	public Class<QAsnImportRouteOspfV3_private> getAsnClass() {
		return QAsnImportRouteOspfV3_private.class;
	}

	public Class<ImportRouteMTV3> getMoClass() {
		return ImportRouteMTV3.class;
	}

}
