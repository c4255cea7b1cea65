/*
 * Carries the full configuration and run status of one dynamic tunnel. This covers the endpoints,
 * bandwidth and real bandwidth, affinity and mask, build and hold priorities, CoS, FRR options,
 * route-restriction and lock states, names and VLAN. Identity rests only on EgressNode,
 * IngressNode, Position, TunnelID and TunnelIndex. The hash formula is the same as
 * TEDynRouteResObjMOPO's, so a tunnel and a route-restriction entry with matching key values share
 * a hash code, though equals still separates them by class. isDeployment derives a flag from
 * ActiveState; every other member just stores a value.
 */
package com.huawei.nglct.po.embeddednemgrmo.rtn.rsvp;

public class TEDynTunnelObjMOPO {

	/**
	 * Defaults to 1, so a newly built object reports isDeployment() as true until setActiveState
	 * gives another value.
	 */
	private short ActiveState = 0x0001;

	private long Affinity;

	private long AffinityMask;

	private long Bandwidth;

	private long RealBW;

	private short BuildPrio;

	/**
	 * Starts at 0 explicitly. This matches Java's default for a short, so leaving the initializer
	 * out would not change behaviour.
	 */
	private short BuildState = 0x00;

	private short ContainPrio;

	private short Cos;
	private short CosEx;
	private short BandWidthMode;// 带宽模式

	private short DSType;

	private short Direction;

	private long EgressNode;

	/**
	 * Independent of ActiveState: isDeployment reads only ActiveState, never this field.
	 */
	private short EnabelState;

	private long FRRBandwidth;

	private short FRREnable;

	private short FRRProtectType;

	private short FRRType;

	private long IngressNode;

	private short LockState;

	private short Position;

	private short RREnable;

	private short RouteRestrictState;

	private short RunState;

	private int TunnelID;
	private long HoldTime;// tunnel 保持时间
	private short RevertiveMode;// 保护切换恢复模式
	private long TunnelIndex;

	/**
	 * Starts as a non-null string, so callers can call String methods on getTunnelName() unless
	 * setTunnelName has been given null. UserLabel below follows the same rule.
	 */
	private String TunnelName = "";

	private short TunnelType;

	private String UserLabel = "";

	private int VlanID;
	private short BackupType;
	private short AutoOptEnable;// 动态CR-LSP自动优化使能
	private long AutoOptPeriod;// 动态CR-LSP自动优化周期
	private short BindingResvType;// 固定带宽类型


	public short getBindingResvType() {
		return BindingResvType;
	}

	public void setBindingResvType(short bindingResvType) {
		BindingResvType = bindingResvType;
	}

	public short getAutoOptEnable() {
		return AutoOptEnable;
	}

	public void setAutoOptEnable(short autoOptEnable) {
		AutoOptEnable = autoOptEnable;
	}

	public long getAutoOptPeriod() {
		return AutoOptPeriod;
	}

	public void setAutoOptPeriod(long autoOptPeriod) {
		AutoOptPeriod = autoOptPeriod;
	}


	public short getActiveState() {
		return ActiveState;
	}

	/**
	 * This is the only input to isDeployment. Since ActiveState is not a key field, it can change
	 * while the object is stored in a set.
	 */
	public void setActiveState(short activeState) {
		ActiveState = activeState;
	}

	public long getAffinity() {
		return Affinity;
	}

	public void setAffinity(long affinity) {
		Affinity = affinity;
	}

	public long getAffinityMask() {
		return AffinityMask;
	}

	public void setAffinityMask(long affinityMask) {
		AffinityMask = affinityMask;
	}

	public long getBandwidth() {
		return Bandwidth;
	}

	public void setBandwidth(long bandwidth) {
		Bandwidth = bandwidth;
	}

	public short getBuildPrio() {
		return BuildPrio;
	}

	public void setBuildPrio(short buildPrio) {
		BuildPrio = buildPrio;
	}

	public short getBuildState() {
		return BuildState;
	}

	public void setBuildState(short buildState) {
		BuildState = buildState;
	}

	public short getContainPrio() {
		return ContainPrio;
	}

	public void setContainPrio(short containPrio) {
		ContainPrio = containPrio;
	}

	public short getCos() {
		return Cos;
	}

	public void setCos(short cos) {
		Cos = cos;
	}

	public short getDSType() {
		return DSType;
	}

	public void setDSType(short dSType) {
		DSType = dSType;
	}

	public short getDirection() {
		return Direction;
	}

	public void setDirection(short direction) {
		Direction = direction;
	}

	public long getEgressNode() {
		return EgressNode;
	}

	public void setEgressNode(long egressNode) {
		EgressNode = egressNode;
	}

	public short getEnabelState() {
		return EnabelState;
	}

	public void setEnabelState(short enabelState) {
		EnabelState = enabelState;
	}

	public long getFRRBandwidth() {
		return FRRBandwidth;
	}

	public void setFRRBandwidth(long fRRBandwidth) {
		FRRBandwidth = fRRBandwidth;
	}

	public short getFRREnable() {
		return FRREnable;
	}

	public void setFRREnable(short fRREnable) {
		FRREnable = fRREnable;
	}

	public short getFRRProtectType() {
		return FRRProtectType;
	}

	public void setFRRProtectType(short fRRProtectType) {
		FRRProtectType = fRRProtectType;
	}

	public short getFRRType() {
		return FRRType;
	}

	public void setFRRType(short fRRType) {
		FRRType = fRRType;
	}

	public long getIngressNode() {
		return IngressNode;
	}

	public void setIngressNode(long ingressNode) {
		IngressNode = ingressNode;
	}

	public short getLockState() {
		return LockState;
	}

	public void setLockState(short lockState) {
		LockState = lockState;
	}

	public short getPosition() {
		return Position;
	}

	public void setPosition(short position) {
		Position = position;
	}

	public short getRREnable() {
		return RREnable;
	}

	public void setRREnable(short rREnable) {
		RREnable = rREnable;
	}

	public short getRouteRestrictState() {
		return RouteRestrictState;
	}

	public void setRouteRestrictState(short routeRestrictState) {
		RouteRestrictState = routeRestrictState;
	}

	public short getRunState() {
		return RunState;
	}

	public void setRunState(short runState) {
		RunState = runState;
	}

	public int getTunnelID() {
		return TunnelID;
	}

	public void setTunnelID(int tunnelID) {
		TunnelID = tunnelID;
	}

	public long getTunnelIndex() {
		return TunnelIndex;
	}

	public void setTunnelIndex(long tunnelIndex) {
		TunnelIndex = tunnelIndex;
	}

	public String getTunnelName() {
		return TunnelName;
	}

	/**
	 * Stores the argument as given, with no null check. A null here replaces the non-null default
	 * and is printed as "null" by toString.
	 */
	public void setTunnelName(String tunnelName) {
		TunnelName = tunnelName;
	}

	public short getTunnelType() {
		return TunnelType;
	}

	public void setTunnelType(short tunnelType) {
		TunnelType = tunnelType;
	}

	public String getUserLabel() {
		return UserLabel;
	}

	public void setUserLabel(String userLabel) {
		UserLabel = userLabel;
	}

	public int getVlanID() {
		return VlanID;
	}

	public void setVlanID(int vlanID) {
		VlanID = vlanID;
	}

	/**
	 * @return the realBW
	 */
	public long getRealBW() {
		return RealBW;
	}

	/**
	 * @param realBW
	 *            the realBW to set
	 */
	public void setRealBW(long realBW) {
		RealBW = realBW;
	}

	/**
	 * @return the cosEx
	 */
	public short getCosEx() {
		return CosEx;
	}

	/**
	 * @param cosEx
	 *            the cosEx to set
	 */
	public void setCosEx(short cosEx) {
		CosEx = cosEx;
	}

	/**
	 * @return the bandWidthMode
	 */
	public short getBandWidthMode() {
		return BandWidthMode;
	}

	/**
	 * @param bandWidthMode
	 *            the bandWidthMode to set
	 */
	public void setBandWidthMode(short bandWidthMode) {
		BandWidthMode = bandWidthMode;
	}

	/**
	 * @return the backupType
	 */
	public short getBackupType() {
		return BackupType;
	}

	/**
	 * @param backupType
	 *            the backupType to set
	 */
	public void setBackupType(short backupType) {
		BackupType = backupType;
	}


	/**
	 * @return the holdTime
	 */
	public long getHoldTime() {
		return HoldTime;
	}

	/**
	 * @param holdTime
	 *            the holdTime to set
	 */
	public void setHoldTime(long holdTime) {
		HoldTime = holdTime;
	}

	/**
	 * @return the revertiveMode
	 */
	public short getRevertiveMode() {
		return RevertiveMode;
	}

	/**
	 * @param revertiveMode
	 *            the revertiveMode to set
	 */
	public void setRevertiveMode(short revertiveMode) {
		RevertiveMode = revertiveMode;
	}

	/**
	 * Returns true only when ActiveState is exactly 1. For example, 0 gives false and 2 also gives
	 * false. The ternary is equivalent to returning the comparison itself.
	 */
	public boolean isDeployment() {
		return ActiveState == 1 ? true : false;
	}

	/**
	 * Only the five key fields feed the hash, and each long is folded by XORing its two 32-bit
	 * halves. These five must stay fixed while the object is in the container's set. Bandwidth,
	 * state, names and the other non-key fields can be updated in place without breaking lookups.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + (int) (EgressNode ^ (EgressNode >>> 32));
		result = prime * result + (int) (IngressNode ^ (IngressNode >>> 32));
		result = prime * result + Position;
		result = prime * result + TunnelID;
		result = prime * result + (int) (TunnelIndex ^ (TunnelIndex >>> 32));
		return result;
	}

	/**
	 * Compares the same five key fields as hashCode. Two tunnels with equal keys but different
	 * bandwidth, names or states are equal, so a set keeps whichever was added first.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		TEDynTunnelObjMOPO other = (TEDynTunnelObjMOPO) obj;
		if (EgressNode != other.EgressNode)
			return false;
		if (IngressNode != other.IngressNode)
			return false;
		if (Position != other.Position)
			return false;
		if (TunnelID != other.TunnelID)
			return false;
		if (TunnelIndex != other.TunnelIndex)
			return false;
		return true;
	}

	/**
	 * Prints most fields, but leaves out RealBW, BandWidthMode, HoldTime, RevertiveMode,
	 * BackupType, AutoOptEnable, AutoOptPeriod and BindingResvType. Log output therefore cannot
	 * confirm those values.
	 */
	@Override
	public String toString() {
		return "TEDynTunnelObjMOPO [ActiveState=" + ActiveState + ", Affinity="
				+ Affinity + ", AffinityMask=" + AffinityMask + ", Bandwidth="
				+ Bandwidth + ", BuildPrio=" + BuildPrio + ", BuildState="
				+ BuildState + ", ContainPrio=" + ContainPrio + ", Cos=" + Cos
				+ ", CosEx=" + CosEx + ", DSType=" + DSType + ", Direction="
				+ Direction + ", EgressNode=" + EgressNode + ", EnabelState="
				+ EnabelState + ", FRRBandwidth=" + FRRBandwidth
				+ ", FRREnable=" + FRREnable + ", FRRProtectType="
				+ FRRProtectType + ", FRRType=" + FRRType + ", IngressNode="
				+ IngressNode + ", LockState=" + LockState + ", Position="
				+ Position + ", RREnable=" + RREnable
				+ ", RouteRestrictState=" + RouteRestrictState + ", RunState="
				+ RunState + ", TunnelID=" + TunnelID + ", TunnelIndex="
				+ TunnelIndex + ", TunnelName=" + TunnelName + ", TunnelType="
				+ TunnelType + ", UserLabel=" + UserLabel + ", VlanID="
				+ VlanID + "]";
	}

}
