/*
 * Holds the BGP auto-discovery settings of one VPLS instance, keyed by instance name and BGP
 * signal type, with its VPLS ID and a child collection of VPN targets. equals and hashCode use
 * only the two keys on top of the inherited state. addVpnTargets merges more targets in and
 * creates the list on first use.
 */
package com.huawei.vmf.adapter.fservice.vpls.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/*********************************************************************
 * 描述: VPLS实例配置信息(hwVplsBgpAdInstTable)
 ********************************************************************/
public class VplsBgpAdInst extends VmfMO {

	@Override
	public FeatureName getFeatureName() {
		return FeatureName.L2VPN;
	}

	private static final long serialVersionUID = -1040041191786080735L;
	
	/*Indexs*/
	public static final String INSTANCE_NAME = "instanceName";// VPLS 实例名称
	public static final String VPLS_PW_BGP_AD_SIGNAL = "vplsPwBgpAdSignal";// BGP信令类型
	
	/*Parameters*/
	public static final String VPLS_ID = "vplsId";// VPLS ID
	public static final String VPN_TARGETS = "vpnTargets";// SNMP的BGP配置表，在AICE的MDL模型中表现为该实例下多条VPN-TARGET
	
	
	/**
	 * instanceName and vplsPwBgpAdSignal are the only fields that enter equals and hashCode.
	 */
	private String instanceName;// VPLS 实例名称
	private String vplsId;// VPLS ID
	private Integer vplsPwBgpAdSignal;// BGP信令类型
	/**
	 * Stays null until setVpnTargets is called or addVpnTargets receives a non-empty collection.
	 * It has no part in equality.
	 */
	private Collection<VpnTarget> vpnTargets;// VPN
	
	public void addVpnTargets(Collection<VpnTarget> vpnTargets) {
		// Null or empty input is ignored, so the collection may remain null.
		if (CollectionUtils.isEmpty(vpnTargets)) {
			return;
		}
		// The first non-empty add creates an ArrayList. Later adds append, keeping duplicates.
		if(null == this.vpnTargets) {
			this.vpnTargets = new ArrayList<>();
		}
		// Appends into the held collection, which may be one given to setVpnTargets, so that
		// caller's collection changes too.
		this.vpnTargets.addAll(vpnTargets);
		
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		VplsBgpAdInst other = (VplsBgpAdInst) obj;
		// Both keys are compared with Objects.equals, so two unset keys count as equal; vplsId and
		// the targets are ignored.
		return Objects.equals(instanceName,  other.instanceName)
				&& Objects.equals(vplsPwBgpAdSignal, other.vplsPwBgpAdSignal);
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		// With both keys null the result is 31*31*s = 961*s for inherited hash s, wrapping on
		// overflow.
		int result = super.hashCode();
		result = prime * result + ((instanceName == null) ? 0 : instanceName.hashCode());
		result = prime * result + ((vplsPwBgpAdSignal == null) ? 0 : vplsPwBgpAdSignal.hashCode());
		return result;
	}

	public String getInstanceName() {
		return instanceName;
	}

	public String getVplsId() {
		return vplsId;
	}

	public Integer getVplsPwBgpAdSignal() {
		return vplsPwBgpAdSignal;
	}

	/**
	 * Returns the held collection itself, not a copy, and may return null.
	 */
	public Collection<VpnTarget> getVpnTargets() {
		return vpnTargets;
	}

	public void setInstanceName(String instanceName) {
		this.instanceName = instanceName;
	}

	public void setVplsId(String vplsId) {
		this.vplsId = vplsId;
	}

	public void setVplsPwBgpAdSignal(Integer vplsPwBgpAdSignal) {
		this.vplsPwBgpAdSignal = vplsPwBgpAdSignal;
	}

	public void setVpnTargets(Collection<VpnTarget> vpnTargets) {
		this.vpnTargets = vpnTargets;
	}


	/*****************以下为枚举值定义********************/
	public static final class VPLS_PW_BGP_AD_SIGNAL_ENUM {
		private static final long serialVersionUID = 1L;
		
		/**
		 * This is the only signal code defined, though the field may still hold any Integer.
		 */
		public static final Integer PW_BGP_AD_SIGNAL = 0;
	}
	
}
