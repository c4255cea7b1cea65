/*
 * Holds one PW member of a redundancy protection group. Its key is the group's three keys (VPLS
 * instance name, LDP signal type and group name) plus peer IP and PW ID, and preference is its
 * only non-key parameter. Instances are gathered in the rpgPwMembers collection of
 * RedundancyProtectGroup, whose key fields share names and types with the first three here. equals
 * and hashCode use the five key fields on top of the inherited state, so preference never affects
 * identity.
 */
package com.huawei.vmf.adapter.fservice.vpls.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/*********************************************************************
 * 描述: 保护组PW成员表(hwVplsRPGPwTable)
 ********************************************************************/
public class RpgPwMember extends VmfMO {

	@Override
	public FeatureName getFeatureName() {
		return FeatureName.L2VPN;
	}

	private static final long serialVersionUID = 2187413642884472562L;
	
	/*Indexes*/
	public static final String INSTANCE_NAME = "instanceName";// VPLS 实例名称
	public static final String VPLS_PW_LDP_SIGNAL = "vplsPwLdpSignal";// LDP信令类型
	public static final String PROTECT_GROUP_NAME = "protectGroupName";// 保护组名称
	public static final String PEER_IP = "peerIp";// 对端IP地址
	public static final String NEGOTIATION_PW_ID = "negotiationPwId";// PW ID
	
	/*Parameters*/
	public static final String PREFERENCE = "preference";// 优先级

	/**
	 * All five key fields enter equals and hashCode, so an object must not change them while it
	 * sits in a hash-based collection.
	 */
	private String instanceName;// VPLS 实例名称
	private Integer vplsPwLdpSignal;// LDP信令类型
	private String protectGroupName;// 保护组名称
	private String peerIp;// 对端IP地址
	private Long negotiationPwId;// PW ID
	
	/**
	 * The only non-key value: two members that differ just in preference compare equal and hash
	 * alike.
	 */
	private Long preference;// 优先级
	
	/**
	 * Every field starts null and is filled through the setters.
	 */
	public RpgPwMember() {
		super();
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		// Folds each of the five keys into the inherited hash with factor 31, counting nulls as 0,
		// so the hash stays consistent with equals. The products wrap on int overflow.
		int result = super.hashCode();
		result = prime * result + ((instanceName == null) ? 0 : instanceName.hashCode());
		result = prime * result + ((vplsPwLdpSignal == null) ? 0 : vplsPwLdpSignal.hashCode());
		result = prime * result + ((protectGroupName == null) ? 0 : protectGroupName.hashCode());
		result = prime * result + ((peerIp == null) ? 0 : peerIp.hashCode());
		result = prime * result + ((negotiationPwId == null) ? 0 : negotiationPwId.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		// An exact class match is required, so a subclass instance never equals an RpgPwMember.
		if (getClass() != obj.getClass())
			return false;
		RpgPwMember other = (RpgPwMember) obj;
		// Keys are compared with Objects.equals, which treats two nulls as equal, so two members
		// with an unset peer IP can still match.
		return Objects.equals(instanceName, other.instanceName)
				&& Objects.equals(vplsPwLdpSignal, other.vplsPwLdpSignal)
				&& Objects.equals(protectGroupName, other.protectGroupName)
				&& Objects.equals(peerIp, other.peerIp)
				&& Objects.equals(negotiationPwId, other.negotiationPwId);
	}

	public String getInstanceName() {
		return instanceName;
	}

	public Integer getVplsPwLdpSignal() {
		return vplsPwLdpSignal;
	}

	public String getProtectGroupName() {
		return protectGroupName;
	}

	public String getPeerIp() {
		return peerIp;
	}

	public Long getNegotiationPwId() {
		return negotiationPwId;
	}

	public Long getPreference() {
		return preference;
	}

	public void setInstanceName(String instanceName) {
		this.instanceName = instanceName;
	}

	public void setVplsPwLdpSignal(Integer vplsPwLdpSignal) {
		this.vplsPwLdpSignal = vplsPwLdpSignal;
	}

	public void setProtectGroupName(String protectGroupName) {
		this.protectGroupName = protectGroupName;
	}

	public void setPeerIp(String peerIp) {
		this.peerIp = peerIp;
	}

	public void setNegotiationPwId(Long negotiationPwId) {
		this.negotiationPwId = negotiationPwId;
	}

	public void setPreference(Long preference) {
		this.preference = preference;
	}

}
