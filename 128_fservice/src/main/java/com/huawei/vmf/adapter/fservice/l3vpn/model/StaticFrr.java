package com.huawei.vmf.adapter.fservice.l3vpn.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * Static route fast-reroute configuration: a master and a slave path within a VRF, which can be
 * deployed to a device. Identity is the VRF plus the master and slave interfaces and next hops,
 * together with the DeployableMO identity.
 */
public class StaticFrr extends DeployableMO {

	private static final long serialVersionUID = 1848871491713313756L;

	/**
	 * Codes for the fast-reroute kind. They start at 1, so 0 is not a valid type.
	 */
	public static final class FRR_TYPE {
		
		public static final Integer IP_FRR = 1;
		public static final Integer VPN_FRR = 2;
		public static final Integer MIX_VUNI_VNNI_FRR = 3;
		public static final Integer MIX_VNNI_VUNI_FRR = 4;

	}

	/**
	 * Codes stored in the state field, describing which path is currently in use. UNKNOWN = 4
	 * covers any state not otherwise mapped.
	 */
	public static final class STATE_ENUM {

		public static final Integer MASTER = 0;
		public static final Integer SLAVE = 1;
		public static final Integer WTR = 2;
		public static final Integer FORCE_BACKUP = 3;
		public static final Integer UNKNOWN = 4;

	}

	/**
	 * Codes stored in trackEventType. TRACK_NULL = 0 means nothing is tracked. BFD uses the BFD
	 * session fields and VRRP uses the VRRP fields.
	 */
	public static final class TRACK_EVENT_TYPE_ENUM {
		public static final Integer TRACK_NULL = 0;
		public static final Integer TRACK_BFD = 1;
		public static final Integer TRACK_VRRP = 2;
	}

	/**
	 * The master and slave next-hop types share the same codes: 0 for a single next hop, 1 for
	 * multiple next hops.
	 */
	public static final class NHP_TYPE_MASTER_ENUM {
		public static final Integer SINGLE_NEXT_HOP = 0;
		public static final Integer MULTIPLE_NEXT_HOP = 1;
	}

	public static final class NHP_TYPE_SLAVE_ENUM {
		public static final Integer SINGLE_NEXT_HOP = 0;
		public static final Integer MULTIPLE_NEXT_HOP = 1;
	}
	
	/**
	 * Enable and disable values for ECMP, as plain ints rather than Integer.
	 */
	public static final int ECMP_ENABLE = 1;
	
	public static final int ECMP_DIABLE = 0;

	/**
	 * Attribute-name keys matching the fields below. The TRACK_VRRP and TRACK_BFD keys have no
	 * field of their own in this class.
	 */
	public static final String VRF_NAME = "vrfName";
	public static final String IF_NAME_MASTER = "ifNameMaster";
	public static final String IF_NAME_SLAVE = "ifNameSlave";
	public static final String WTR_TIME = "wtrTime";
	public static final String STATE = "state";
	public static final String NHP_TYPE_MASTER = "nhpTypeMaster";
	public static final String NHP_TYPE_SLAVE = "nhpTypeSlave";
	public static final String VRRP_ID = "vrrpId";
	public static final String VRRP_IF_NAME = "vrrpIfName";
	public static final String BFD_SESSION_NAME = "bfdSessionName";
	public static final String NEXT_HOP_MASTER = "nextHopMaster";
	public static final String NEXT_HOP_SLAVE = "nextHopSlave";
	public static final String STATIC_FRR_IP_ROUTE_TABLES = "staticFrrIpRouteTables";
	public static final String MULTI_HOP_BFD = "multiHopBFD";
	public static final String TRACK_EVENT_TYPE = "trackEventType";
	public static final String TRACK_VRRP = "trackVrrp";
	public static final String TRACK_BFD = "trackBfd";

	private String vrfName;
	private String ifNameMaster;
	private String ifNameSlave;
	private Integer wtrTime;
	private Integer state;
	private Integer nhpTypeMaster;
	private Integer nhpTypeSlave;
	private Integer vrrpId;
	private String vrrpIfName;
	private String bfdSessionName;
	private String nextHopMaster;
	private String nextHopSlave;
	private String multiHopBFD;
	private Collection<StaticFrrIpRouteTable> staticFrrIpRouteTables;
	private Integer trackEventType;

	/**
	 * Appends the given tables, creating an ArrayList on first use. A null or empty argument is a
	 * no-op, so it never replaces the list and never creates an empty one. If the list was set
	 * through the setter, elements are added into that same collection, which must therefore
	 * accept additions. Duplicates are kept.
	 */
	public void addStaticFrrIpRouteTables(
			Collection<StaticFrrIpRouteTable> staticFrrIpRouteTables) {

		if (CollectionUtils.isEmpty(staticFrrIpRouteTables)) {
			return;
		}

		if (null == this.staticFrrIpRouteTables) {
			this.staticFrrIpRouteTables = new ArrayList<StaticFrrIpRouteTable>();
		}

		this.staticFrrIpRouteTables.addAll(staticFrrIpRouteTables);

	}

	/**
	 * Only the VRF and the master and slave interfaces and next hops are compared. The route
	 * tables, state and tracking settings do not affect equality. hashCode mixes in the same five
	 * fields.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!super.equals(obj)) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		StaticFrr other = (StaticFrr) obj;
		return Objects.equals(vrfName, other.vrfName)
				&& Objects.equals(ifNameMaster, other.ifNameMaster)
				&& Objects.equals(ifNameSlave, other.ifNameSlave)
				&& Objects.equals(nextHopMaster, other.nextHopMaster)
				&& Objects.equals(nextHopSlave, other.nextHopSlave);
	}

	@Override
	public FeatureName getFeatureName() {
		return FeatureName.L3VPN;
	}

	/**
	 * Kept in line with equals: the superclass hash plus the same five fields, with 0 for each
	 * null.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((vrfName == null) ? 0 : vrfName.hashCode());
		result = prime * result
				+ ((ifNameMaster == null) ? 0 : ifNameMaster.hashCode());
		result = prime * result
				+ ((ifNameSlave == null) ? 0 : ifNameSlave.hashCode());
		result = prime * result
				+ ((nextHopMaster == null) ? 0 : nextHopMaster.hashCode());
		result = prime * result
				+ ((nextHopSlave == null) ? 0 : nextHopSlave.hashCode());
		return result;
	}

	/**
	 * Prints the superclass ids and the identity fields only. The route table collection is left
	 * out, so the output stays short however many tables there are.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("StaticFrr [devID=");
		builder.append(getDevID());
		builder.append(", vrID=");
		builder.append(getVrID());
		builder.append(", vrfName=");
		builder.append(vrfName);
		builder.append(", ifNameMaster=");
		builder.append(ifNameMaster);
		builder.append(", ifNameSlave=");
		builder.append(ifNameSlave);
		builder.append(", nextHopMaster=");
		builder.append(nextHopMaster);
		builder.append(", nextHopSlave=");
		builder.append(nextHopSlave);
		builder.append("]");
		return builder.toString();
	}

	/**
	 * 获取 vrfName 的值
	 * 
	 * @return 返回 vrfName 的值
	 */
	public String getVrfName() {
		return vrfName;
	}

	/**
	 * 获取 ifNameMaster 的值
	 * 
	 * @return 返回 ifNameMaster 的值
	 */
	public String getIfNameMaster() {
		return ifNameMaster;
	}

	/**
	 * 获取 ifNameSlave 的值
	 * 
	 * @return 返回 ifNameSlave 的值
	 */
	public String getIfNameSlave() {
		return ifNameSlave;
	}

	/**
	 * 获取 wtrTime 的值
	 * 
	 * @return 返回 wtrTime 的值
	 */
	public Integer getWtrTime() {
		return wtrTime;
	}

	/**
	 * 获取 state 的值
	 * 
	 * @return 返回 state 的值
	 */
	public Integer getState() {
		return state;
	}

	/**
	 * 获取 nhpTypeMaster 的值
	 * 
	 * @return 返回 nhpTypeMaster 的值
	 */
	public Integer getNhpTypeMaster() {
		return nhpTypeMaster;
	}

	/**
	 * 获取 nhpTypeSlave 的值
	 * 
	 * @return 返回 nhpTypeSlave 的值
	 */
	public Integer getNhpTypeSlave() {
		return nhpTypeSlave;
	}

	/**
	 * 获取 vrrpId 的值
	 * 
	 * @return 返回 vrrpId 的值
	 */
	public Integer getVrrpId() {
		return vrrpId;
	}

	/**
	 * 获取 vrrpIfName 的值
	 * 
	 * @return 返回 vrrpIfName 的值
	 */
	public String getVrrpIfName() {
		return vrrpIfName;
	}

	/**
	 * 获取 bfdSessionName 的值
	 * 
	 * @return 返回 bfdSessionName 的值
	 */
	public String getBfdSessionName() {
		return bfdSessionName;
	}

	/**
	 * 获取 nextHopMaster 的值
	 * 
	 * @return 返回 nextHopMaster 的值
	 */
	public String getNextHopMaster() {
		return nextHopMaster;
	}

	/**
	 * 获取 nextHopSlave 的值
	 * 
	 * @return 返回 nextHopSlave 的值
	 */
	public String getNextHopSlave() {
		return nextHopSlave;
	}

	/**
	 * 获取 multiHopBFD 的值
	 * 
	 * @return 返回 multiHopBFD 的值
	 */
	public String getMultiHopBFD() {
		return multiHopBFD;
	}

	/**
	 * 获取 staticFrrIpRouteTables 的值
	 * 
	 * @return 返回 staticFrrIpRouteTables 的值
	 */
	public Collection<StaticFrrIpRouteTable> getStaticFrrIpRouteTables() {
		// Returns the live collection, not a copy. It is null until it has been set or something
		// non-empty has been added.
		return staticFrrIpRouteTables;
	}

	/**
	 * 获取 trackEventType 的值
	 * 
	 * @return 返回 trackEventType 的值
	 */
	public Integer getTrackEventType() {
		return trackEventType;
	}

	/**
	 * 设置 vrfName 的值
	 * 
	 * @param vrfName
	 *            vrfName 的值
	 */
	public void setVrfName(String vrfName) {
		this.vrfName = vrfName;
	}

	/**
	 * 设置 ifNameMaster 的值
	 * 
	 * @param ifNameMaster
	 *            ifNameMaster 的值
	 */
	public void setIfNameMaster(String ifNameMaster) {
		this.ifNameMaster = ifNameMaster;
	}

	/**
	 * 设置 ifNameSlave 的值
	 * 
	 * @param ifNameSlave
	 *            ifNameSlave 的值
	 */
	public void setIfNameSlave(String ifNameSlave) {
		this.ifNameSlave = ifNameSlave;
	}

	/**
	 * 设置 wtrTime 的值
	 * 
	 * @param wtrTime
	 *            wtrTime 的值
	 */
	public void setWtrTime(Integer wtrTime) {
		this.wtrTime = wtrTime;
	}

	/**
	 * 设置 state 的值
	 * 
	 * @param state
	 *            state 的值
	 */
	public void setState(Integer state) {
		this.state = state;
	}

	/**
	 * 设置 nhpTypeMaster 的值
	 * 
	 * @param nhpTypeMaster
	 *            nhpTypeMaster 的值
	 */
	public void setNhpTypeMaster(Integer nhpTypeMaster) {
		this.nhpTypeMaster = nhpTypeMaster;
	}

	/**
	 * 设置 nhpTypeSlave 的值
	 * 
	 * @param nhpTypeSlave
	 *            nhpTypeSlave 的值
	 */
	public void setNhpTypeSlave(Integer nhpTypeSlave) {
		this.nhpTypeSlave = nhpTypeSlave;
	}

	/**
	 * 设置 vrrpId 的值
	 * 
	 * @param vrrpId
	 *            vrrpId 的值
	 */
	public void setVrrpId(Integer vrrpId) {
		this.vrrpId = vrrpId;
	}

	/**
	 * 设置 vrrpIfName 的值
	 * 
	 * @param vrrpIfName
	 *            vrrpIfName 的值
	 */
	public void setVrrpIfName(String vrrpIfName) {
		this.vrrpIfName = vrrpIfName;
	}

	/**
	 * 设置 bfdSessionName 的值
	 * 
	 * @param bfdSessionName
	 *            bfdSessionName 的值
	 */
	public void setBfdSessionName(String bfdSessionName) {
		this.bfdSessionName = bfdSessionName;
	}

	/**
	 * 设置 nextHopMaster 的值
	 * 
	 * @param nextHopMaster
	 *            nextHopMaster 的值
	 */
	public void setNextHopMaster(String nextHopMaster) {
		this.nextHopMaster = nextHopMaster;
	}

	/**
	 * 设置 nextHopSlave 的值
	 * 
	 * @param nextHopSlave
	 *            nextHopSlave 的值
	 */
	public void setNextHopSlave(String nextHopSlave) {
		this.nextHopSlave = nextHopSlave;
	}

	/**
	 * 设置 multiHopBFD 的值
	 * 
	 * @param multiHopBFD
	 *            multiHopBFD 的值
	 */
	public void setMultiHopBFD(String multiHopBFD) {
		this.multiHopBFD = multiHopBFD;
	}

	/**
	 * 设置 staticFrrIpRouteTables 的值
	 * 
	 * @param staticFrrIpRouteTables
	 *            staticFrrIpRouteTables 的值
	 */
	public void setStaticFrrIpRouteTables(
			Collection<StaticFrrIpRouteTable> staticFrrIpRouteTables) {
		// Replaces the whole collection, null included. Later calls to addStaticFrrIpRouteTables
		// append into whatever is stored here.
		this.staticFrrIpRouteTables = staticFrrIpRouteTables;
	}

	/**
	 * 设置 trackEventType 的值
	 * 
	 * @param trackEventType
	 *            trackEventType 的值
	 */
	public void setTrackEventType(Integer trackEventType) {
		this.trackEventType = trackEventType;
	}

}
