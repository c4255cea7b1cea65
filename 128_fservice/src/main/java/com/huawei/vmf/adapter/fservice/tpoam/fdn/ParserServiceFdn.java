/*
 * Turns a service FDN into the identifying fields of an OAM maintenance entity. The FDN arrives
 * either as a string or as a QAsnUniResID that carries it as bytes. Each static method builds a
 * new parser, parses, and copies selected fields onto the model object the caller passes in.
 * Nothing is returned and no state is kept between calls. The parsers work in two styles:
 * getIndexMo returns a model object, while deserialize fills the parser, which is then read
 * through getters.
 */
package com.huawei.vmf.adapter.fservice.tpoam.fdn;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.vmf.adapter.common.fdn.SectionUniResIDParser;
import com.huawei.vmf.adapter.common.fdn.service.PwUniResIDParser;
import com.huawei.vmf.adapter.common.fdn.service.RingUniResIDParser;
import com.huawei.vmf.adapter.fservice.mpls.fdn.StaticTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.fservice.pwe3.fdn.VpwsPwFdnParser;
import com.huawei.vmf.adapter.fservice.pwe3.fdn.VpwsSwitchInstanceFdnParser;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsPw;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsSwitchInstance;
import com.huawei.vmf.adapter.fservice.tpoam.model.PwMe;
import com.huawei.vmf.adapter.fservice.tpoam.model.RingMe;
import com.huawei.vmf.adapter.fservice.tpoam.model.SectionMe;
import com.huawei.vmf.adapter.fservice.tpoam.model.TeMe;
import com.huawei.vmf.adapter.fservice.tpoam.model.TeMipMe;
import com.huawei.vmf.adapter.fservice.tpoam.model.VllMipMe;
import com.huawei.vmf.adapter.fservice.vpls.fdn.VplsPwFdnParser;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsLdpPw;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;

/**
 * Parse service Fdn.
 *
 */
public class ParserServiceFdn {
    
    /**
     * Decode FDN.
     *
     * @param strFDN FDN
     * @param vll VllMipMe
     */
	public static void decodeVllMipMeFdn(String strFDN,VllMipMe vll){
		// A fresh parser per call keeps calls independent of each other.
		VpwsSwitchInstanceFdnParser pwswRes = new VpwsSwitchInstanceFdnParser();
		VpwsSwitchInstance vpwSwitchInstance = pwswRes.getIndexMo(strFDN);
		vll.setVllMipInstanceName(vpwSwitchInstance.getInstanceName());
	}
	
    /**
     * 解析RING FDN
     *
     * @param ring RingMe
     * @param strFDN FDN
     */
	public static void decodeRingFdn(String strFDN, RingMe ring){
		RingUniResIDParser ringRes = new RingUniResIDParser();
    	ringRes.deserialize(strFDN);
    	// The parser's ring ID is cast to long before it is stored.
    	ring.setRingId((long) ringRes.getRingID());
	}
	
    /**
     * 解析TUNNEL Fdn.
     *
     * @param strFDN FDN
     * @param te TeMe
     */
	public static void decodeTunnelFdn(String strFDN, TeMe te){
		StaticTunnelFdnParser tunnelRes = new StaticTunnelFdnParser();
		StaticTunnel staticTunnel = tunnelRes.getIndexMo(strFDN);
		te.setTunnelName(staticTunnel.getTunnelName());
	}
	

    /**
     * 解析PW FDN转MeId.
     *
     * @param resID QAsnUniResID
     * @param pw PwMe
     */
	public static void decodePwFdn(QAsnUniResID resID, PwMe pw) {
		PwUniResIDParser pwRes = new PwUniResIDParser();
		// The FDN is held as bytes and is decoded as UTF-8 before parsing.
		pwRes.deserialize(new String(resID.strFDN, StandardCharsets.UTF_8));
		pw.setPwVcId(pwRes.getPwID());
		pw.setPwVcType(pwRes.getPwType());
		// The FDN's peer IP wins when it is non-null and non-empty. If it is missing or "", the
		// poSerialNum bytes are decoded as UTF-8 and used instead. If both are absent, the peer IP
		// on pw is left unchanged.
		if(null != pwRes.getPeerIP() && !pwRes.getPeerIP().isEmpty()){
			pw.setPwPeerIp(pwRes.getPeerIP());
		} else if(null != resID.poSerialNum) {
			//FDN中无对端IP时取poSerialNum
			pw.setPwPeerIp(new String(resID.poSerialNum, StandardCharsets.UTF_8));
		}
	}
	
    /**
     * 解析VPLS PW FDN转PW MeId.
     *
     * @param resID QAsnUniResID
     * @param pw PwMe
     */
	public static void decodeVplsPwFdn(QAsnUniResID resID, PwMe pw) {
        VplsPwFdnParser fdnParser = new VplsPwFdnParser();
        // Here the whole resID is handed to the parser, and the result is cast to VplsLdpPw. A
        // different returned type throws ClassCastException.
        VplsLdpPw vpnw = (VplsLdpPw) fdnParser.getIndexMo(resID);
        
        // 填充PW的属性
        pw.setPwVcId(vpnw.getNegotiationPwId());
        pw.setPwVcType(vpnw.getEncapsulateType());
        // The peer IP is copied as is, so a null or empty value overwrites what pw held.
        pw.setPwPeerIp(vpnw.getPeerIp());
	}
	
    /**
     * 解析VPN VPWS PW FDN转PW MeId.
     *
     * @param resID QAsnUniResID
     * @param pw PwMe
     */
	public static void decodeVpnwPwFdn(QAsnUniResID resID, PwMe pw) {
		VpwsPwFdnParser pwRes = new VpwsPwFdnParser();
		VpwsPw vpnPw = pwRes.getIndexMo(new String(resID.strFDN, StandardCharsets.UTF_8));
		pw.setPwVcId(vpnPw.getPwId());
		pw.setPwVcType(vpnPw.getPwType());
		// Only a non-empty peer IP is copied. Unlike decodePwFdn, there is no poSerialNum
		// fallback.
		if(null != vpnPw.getPeerIp() && !vpnPw.getPeerIp().isEmpty()){
			pw.setPwPeerIp(vpnPw.getPeerIp());
		}
	}
	
    /**
     * 解析TE-IP Fdn.
     *
     * @param strFDN String
     * @param te TeMipMe
     */
	public static void decodeTeMipFdn(String strFDN, TeMipMe te) {
		StaticTunnelFdnParser tunnelRes = new StaticTunnelFdnParser();
		StaticTunnel staticTunnel = tunnelRes.getIndexMo(strFDN);
		// Uses the same tunnel parser as decodeTunnelFdn, but the tunnel name goes into the
		// TeMipMe LSP name.
		te.setTeMipLspName(staticTunnel.getTunnelName());
	}
	
	
    /**
     * 解析SECTION FDN
     *
     * @param strFDN FDN
     * @param section SectionMe
     */
	public static void decodeSectionFdn(String strFDN, SectionMe section) {
		SectionUniResIDParser sectionRes = new SectionUniResIDParser();
		sectionRes.deserialize(strFDN);
		// A null or empty section ID leaves the section ID unset. Otherwise it is parsed as a
		// decimal long, so "42" becomes BigInteger 42. A non-numeric value, or one above
		// Long.MAX_VALUE, throws NumberFormatException.
		if(null != sectionRes.getSectionID() && !"".equals(sectionRes.getSectionID())){		//NOPMD
			section.setSectionId(BigInteger.valueOf(Long.parseLong(sectionRes.getSectionID())));
		}
		// Peer IP and interface name are copied even when the parser returns null for them.
		section.setSectionPeerIp(sectionRes.getPeerIp());
		section.setIfName(sectionRes.getIfName());
	}
	
}
