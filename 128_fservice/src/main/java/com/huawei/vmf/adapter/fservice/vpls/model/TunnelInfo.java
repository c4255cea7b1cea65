/*
 * Holds the tunnel bound to one VPLS PW. It is keyed by instance name, LDP signal type, peer IP,
 * PW ID, encapsulation type and tunnel key, and its parameters are tunnel name, tunnel type and
 * public next hop. equals and hashCode use exactly the six key fields on top of the inherited
 * state. toString prints the device and VR ids along with five of those keys. The integer codes
 * for tunnelType are in TUNNEL_TYPE_ENUM, which is declared between the fields and the methods.
 */
package com.huawei.vmf.adapter.fservice.vpls.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/********************************************************************* 
* 描述: 绑定的tunnel信息(hwVplsTunnelInfoTable)
********************************************************************/
public class TunnelInfo extends VmfMO{

	private static final long serialVersionUID = 740102168294311874L;

	/*Indexs*/
	public static final String INSTANCE_NAME = "instanceName";// VPLS 实例名称
	/**
	 * Each constant spells the name of its matching field. The six listed under Indexs are the
	 * fields that equals and hashCode compare.
	 */
	public static final String VPLS_PW_LDP_SIGNAL = "vplsPwLdpSignal";// LDP信令类型
	public static final String PEER_IP = "peerIp";// PW 对端地址
	public static final String NEGOTIATION_PW_ID = "negotiationPwId";// PW-ID
	public static final String ENCAPSULATE_TYPE = "encapsulateType";//封装类型
	public static final String TUNNEL_KEY = "tunnelKey";// TUNNEL KEY
	
	/*Parameters*/
	public static final String TUNNEL_NAME = "tunnelName";// Tunnel 标识
	public static final String TUNNEL_TYPE = "tunnelType";// Tunnel 类型
	public static final String PUBLIC_NEXT_HOP = "publicNextHop";// PW 对端公网下一跳
	
	/**
	 * encapsulateType, instanceName, negotiationPwId, peerIp, tunnelKey and vplsPwLdpSignal are
	 * the identity fields. publicNextHop, tunnelName and tunnelType never affect equality.
	 */
	private Integer encapsulateType;
	private String instanceName;
	private Long negotiationPwId;
	private String peerIp;
	private String tunnelKey;
	private String publicNextHop;
	private String tunnelName;
	/**
	 * Holds a code from TUNNEL_TYPE_ENUM, but the setter accepts any Integer without checking.
	 */
	private Integer tunnelType;
	private Integer vplsPwLdpSignal;
	
	
	
	
	/**
	 * The codes are not declared in numeric order (TE is 3 but is listed before BGP, which is 2),
	 * so look values up by name, not by position.
	 */
	public static final class TUNNEL_TYPE_ENUM {
		private static final long serialVersionUID = 1L;
		
		public static final Integer INVALID = 0;
		public static final Integer LDP = 1;
		public static final Integer TE = 3;
		public static final Integer BGP = 2;
		public static final Integer STATIC_LSP = 4;
		public static final Integer GRE = 5;
		public static final Integer UNI = 6;
		public static final Integer TNL_GROUP = 7;
		public static final Integer SUB_TE = 8;
		public static final Integer SUB_GROUP = 9;
		//TUNNEL_TYPE_ENUM_6OVER4 10
		public static final Integer TUNNEL_TYPE_ENUM_6OVER4 = 10;
		//TUNNEL_TYPE_ENUM_6TO4 11
		public static final Integer TUNNEL_TYPE_ENUM_6TO4 = 11;
		//TUNNEL_TYPE_ENUM_BGP_LOCAL_IFNET 12
		public static final Integer BGP_LOCAL_IFNET = 12;
		//TUNNEL_TYPE_ENUM_LDP6 13
		public static final Integer LDP6 = 13;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// The inherited comparison runs first, and then an exact class match rejects subclass
		// instances.
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		TunnelInfo other = (TunnelInfo) obj;
		// All six keys must match under Objects.equals, where null equals null. The tunnel name,
		// type and next hop are ignored.
		return Objects.equals(instanceName, other.instanceName) 
				&& Objects.equals(vplsPwLdpSignal, other.vplsPwLdpSignal)
				&& Objects.equals(peerIp, other.peerIp)
				&& Objects.equals(negotiationPwId, other.negotiationPwId)
				&& Objects.equals(encapsulateType, other.encapsulateType)
				&& Objects.equals(tunnelKey, other.tunnelKey);
	}

	@Override
	public FeatureName getFeatureName() {
		return FeatureName.L2VPN;
	}

	@Override
	public String toString() {
		// Builds one bracketed line from devID, vrID and five keys. encapsulateType is left out,
		// so two objects that differ only in encapsulation print the same text.
		StringBuilder builder = new StringBuilder();
		builder.append("TunnelInfo [devID=");
		builder.append(getDevID());
		builder.append(", vrID=");
		builder.append(getVrID());
		builder.append(", instanceName=");
		builder.append(instanceName);
		builder.append(", vplsPwLdpSignal=");
		builder.append(vplsPwLdpSignal);
		builder.append(", peerIp=");
		builder.append(peerIp);
		builder.append(", negotiationPwId=");
		builder.append(negotiationPwId);
		builder.append(", tunnelKey=");
		builder.append(tunnelKey);
		builder.append("]");
		return builder.toString();
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		// Folds the six keys into the inherited hash with factor 31, counting nulls as 0. For
		// example, with every key null the result is 31^6*s = 887503681*s for inherited hash s,
		// wrapping on overflow.
		int result = super.hashCode();
		result = prime * result + ((instanceName == null) ? 0 : instanceName.hashCode());
		result = prime * result + ((vplsPwLdpSignal == null) ? 0 : vplsPwLdpSignal.hashCode());
		result = prime * result + ((peerIp == null) ? 0 : peerIp.hashCode());
		result = prime * result + ((negotiationPwId == null) ? 0 : negotiationPwId.hashCode());
		result = prime * result + ((encapsulateType == null) ? 0 : encapsulateType.hashCode());
		result = prime * result + ((tunnelKey == null) ? 0 : tunnelKey.hashCode());
		return result;
	}

	public Integer getEncapsulateType() {
		return encapsulateType;
	}

	public String getInstanceName() {
		return instanceName;
	}

	public Long getNegotiationPwId() {
		return negotiationPwId;
	}

	public String getPeerIp() {
		return peerIp;
	}

	public String getPublicNextHop() {
		return publicNextHop;
	}

	public String getTunnelKey() {
		return tunnelKey;
	}

	public String getTunnelName() {
		return tunnelName;
	}

	public Integer getTunnelType() {
		return tunnelType;
	}

	public Integer getVplsPwLdpSignal() {
		return vplsPwLdpSignal;
	}

	public void setEncapsulateType(Integer encapsulateType) {
		this.encapsulateType = encapsulateType;
	}

	public void setInstanceName(String instanceName) {
		this.instanceName = instanceName;
	}

	public void setNegotiationPwId(Long negotiationPwId) {
		this.negotiationPwId = negotiationPwId;
	}

	public void setPeerIp(String peerIp) {
		this.peerIp = peerIp;
	}

	public void setPublicNextHop(String publicNextHop) {
		this.publicNextHop = publicNextHop;
	}

	/**
	 * tunnelKey is a key field, so changing it on an object already held in a hash set or map
	 * strands the object under its old hash.
	 */
	public void setTunnelKey(String tunnelKey) {
		this.tunnelKey = tunnelKey;
	}

	public void setTunnelName(String tunnelName) {
		this.tunnelName = tunnelName;
	}

	public void setTunnelType(Integer tunnelType) {
		this.tunnelType = tunnelType;
	}

	public void setVplsPwLdpSignal(Integer vplsPwLdpSignal) {
		this.vplsPwLdpSignal = vplsPwLdpSignal;
	}
	
}
