/*
 * Holds one redundancy protection group of a VPLS instance. It is keyed by instance name, LDP
 * signal type and group name, and carries the protect mode, reroute policy, delay, dual-receive
 * flag and a child collection of PW members. equals and hashCode use only the three key fields on
 * top of the inherited state, so groups that differ only in their settings compare equal. Each
 * name constant spells its field name, and the nested classes hold the integer codes for
 * protectMode and reRoutePolicy.
 */
package com.huawei.vmf.adapter.fservice.vpls.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/*********************************************************************
 * 描述:双归属保护组配置表(hwVplsRPGInstTable)
 ********************************************************************/
public class RedundancyProtectGroup extends VmfMO {
	
	/**
	 * Returns L2VPN for every instance, whatever the field values.
	 */
	@Override
	public FeatureName getFeatureName() {
		return FeatureName.L2VPN;
	}

	private static final long serialVersionUID = -3465793675242870336L;

	/*Indexs*/
	public static final String INSTANCE_NAME = "instanceName";// VPLS 实例名称
	public static final String VPLS_PW_LDP_SIGNAL = "vplsPwLdpSignal";// LDP信令类型
	public static final String PROTECT_GROUP_NAME = "protectGroupName";// 保护组名称
	
	/*Parameters*/
	public static final String PROTECT_MODE = "protectMode";// 保护模式
	public static final String RE_ROUTE_POLICY = "reRoutePolicy";// 重路由策略
	public static final String DELAY_TIME = "delayTime";// 延迟时间
	public static final String DUAL_RECEIVE = "dualReceive";// 是否双收
	
	/*Sub MO*/
	public static final String RPG_PW_MEMBERS = "rpgPwMembers";// 保护组PW成员
	

	/**
	 * These three key fields, and no others, enter equals and hashCode. Changing one after the
	 * object is stored in a hash set or map leaves it under its old hash.
	 */
	private String instanceName;// VPLS 实例名称
	private Integer vplsPwLdpSignal;// LDP信令类型
	private String protectGroupName;// 保护组名称

	/**
	 * Holds a code from PROTECT_MODE_ENUM below, but the setter accepts any Integer, including
	 * null.
	 */
	private Integer protectMode;// 保护模式
	
	/**
	 * Holds a code from RE_ROUTE_POLICY_ENUM below; nothing checks the value.
	 */
	private Integer reRoutePolicy;// 重路由策略
	private Long delayTime;// 延迟时间
	private Boolean dualReceive;// 是否双收
	
	/**
	 * Stays null until setRpgPwMembers is called or addRpgPwMembers receives a non-empty
	 * collection. It has no part in equality.
	 */
	private Collection<RpgPwMember> rpgPwMembers;// 保护组PW成员

	@Override
	public int hashCode() {
		final int prime = 31;
		// Folds each key into the inherited hash with factor 31, counting a null key as 0. With
		// all three keys null the result is 31*31*31*s = 29791*s for inherited hash s, wrapping on
		// int overflow.
		int result = super.hashCode();
		result = prime * result + ((instanceName == null) ? 0 : instanceName.hashCode());
		result = prime * result + ((vplsPwLdpSignal == null) ? 0 : vplsPwLdpSignal.hashCode());
		result = prime * result + ((protectGroupName == null) ? 0 : protectGroupName.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// The inherited comparison runs first, and only then are the runtime classes compared, so
		// an instance of a subclass never equals a RedundancyProtectGroup.
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		RedundancyProtectGroup other = (RedundancyProtectGroup) obj;
		return Objects.equals(instanceName, other.instanceName) && Objects.equals(vplsPwLdpSignal, other.vplsPwLdpSignal)
				&& Objects.equals(protectGroupName, other.protectGroupName);
	}
	
	public void addRpgPwMembers(Collection<RpgPwMember> rpgPwMembers) {
		// A null or empty argument returns at once and leaves the member collection as it was,
		// possibly still null.
		if (CollectionUtils.isEmpty(rpgPwMembers)) {
			return;
		}
		// The first non-empty add creates an ArrayList. Later calls append to it, keeping
		// duplicates in arrival order.
		if(null == this.rpgPwMembers) {
			this.rpgPwMembers = new ArrayList<>();
		}
		// Appends into whatever collection is held, which may be the one passed to
		// setRpgPwMembers, so that caller's collection is changed too.
		this.rpgPwMembers.addAll(rpgPwMembers);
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

	public Integer getProtectMode() {
		return protectMode;
	}

	public Integer getReRoutePolicy() {
		return reRoutePolicy;
	}

	public Long getDelayTime() {
		return delayTime;
	}

	public Boolean getDualReceive() {
		return dualReceive;
	}

	/**
	 * Returns the held collection itself rather than a copy, and may return null.
	 */
	public Collection<RpgPwMember> getRpgPwMembers() {
		return rpgPwMembers;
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

	public void setProtectMode(Integer protectMode) {
		this.protectMode = protectMode;
	}

	public void setReRoutePolicy(Integer reRoutePolicy) {
		this.reRoutePolicy = reRoutePolicy;
	}

	public void setDelayTime(Long delayTime) {
		this.delayTime = delayTime;
	}

	public void setDualReceive(Boolean dualReceive) {
		this.dualReceive = dualReceive;
	}

	/**
	 * Stores the reference as given; a later addRpgPwMembers appends into that same collection.
	 */
	public void setRpgPwMembers(Collection<RpgPwMember> rpgPwMembers) {
		this.rpgPwMembers = rpgPwMembers;
	}
	/*****************以下为枚举值定义********************/
	public static final class PROTECT_MODE_ENUM {
		private static final long serialVersionUID = 1L;
		
		/**
		 * These are the protectMode codes; the Integer field is not checked against them.
		 */
		public static final Integer MASTER_SLAVE = 0;
		public static final Integer INDEPENDENT = 1;
		public static final Integer FRR = 2;
		public static final Integer NONE = 3;
	}
	
	public static final class RE_ROUTE_POLICY_ENUM {
		private static final long serialVersionUID = 1L;
		
		public static final Integer DELAY = 0;
		public static final Integer IMMEDIATELY = 1;
		public static final Integer NEVER = 2;
	}
}
