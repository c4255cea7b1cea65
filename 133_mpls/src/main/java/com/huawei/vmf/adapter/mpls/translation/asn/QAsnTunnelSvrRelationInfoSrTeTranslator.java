/*
 * Handles the SR-TE case of the tunnel-service relation translator by returning SrTeTunnel as the
 * model class and by deriving the tunnel key through the SR-TE FDN parser.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tnl_vpn.QAsnTunnelSvrRelationInfo;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.fdn.SRTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnel;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnTunnelSvrRelationInfoTranslator;

public class QAsnTunnelSvrRelationInfoSrTeTranslator extends QAsnTunnelSvrRelationInfoTranslator<SrTeTunnel>{
	
	public Class<SrTeTunnel> getMoClass() {
		return SrTeTunnel.class;
	}
	
	@Override
	protected void encodeTunnelKey(SrTeTunnel mo, QAsnTunnelSvrRelationInfo asn, IAsnTranslationContext context){
		// A new parser with the ROUTER SBI type is built on each call and is not kept between
		// calls.
		IFdnParser<SrTeTunnel> fdnParser = new SRTeTunnelFdnParser(SRTeTunnelFdnParser.SBI_TYPE.ROUTER);
		asn.oTunnelKey = fdnParser.getUniResID(mo);
	}
	
		
}
