/*
 * Groups four sets of dynamic-tunnel records: tunnels, route restrictions, bypass links and OAM
 * entries. Each set removes duplicates by its element class's equals and hashCode. The getters
 * return the live sets, so callers fill or edit them in place, while the setters replace a whole
 * set.
 */
package com.huawei.nglct.po.embeddednemgrmo.rtn.rsvp;

import java.util.HashSet;
import java.util.Set;

public class TEDynamicTunnelMoContainer {

	/**
	 * All four sets start empty rather than null. Getters return a usable set until a setter is
	 * given null.
	 */
	private Set<TEDynTunnelObjMOPO> DynamicTunnelList = new HashSet<>();

	private Set<TEDynRouteResObjMOPO> RouteRestrictList = new HashSet<>();

	private Set<TEDynTunnelByPassLinkMOPO> ByPassLinkList = new HashSet<>();
	private Set<TEDynTunnelOamObjMOPO> OamList = new HashSet<>();

	public Set<TEDynTunnelObjMOPO> getDynamicTunnelList() {
		return DynamicTunnelList;
	}

	public void setDynamicTunnelList(Set<TEDynTunnelObjMOPO> dynamicTunnelList) {
		DynamicTunnelList = dynamicTunnelList;
	}

	public Set<TEDynRouteResObjMOPO> getRouteRestrictList() {
		return RouteRestrictList;
	}

	public void setRouteRestrictList(Set<TEDynRouteResObjMOPO> routeRestrictList) {
		RouteRestrictList = routeRestrictList;
	}

	public Set<TEDynTunnelByPassLinkMOPO> getByPassLinkList() {
		return ByPassLinkList;
	}

	public void setByPassLinkList(
			Set<TEDynTunnelByPassLinkMOPO> byPassLinkList) {
		ByPassLinkList = byPassLinkList;
	}

	public Set<TEDynTunnelOamObjMOPO> getOamList() {
		return OamList;
	}

	public void setOamList(Set<TEDynTunnelOamObjMOPO> oamList) {
		OamList = oamList;
	}

	/**
	 * Reports only the size of the tunnel set. The route-restriction, bypass-link and OAM sets do
	 * not appear in this output.
	 */
	@Override
	public String toString() {
		return "TEDynamicTunnelMoContainer [dynTunnelObjList.size="
				+ DynamicTunnelList.size() + "]";
	}

}
