/*
 * Groups three hash sets of IGMP snooping records for one Ethernet service, each starting empty
 * rather than null. The getters hand back the live set, so callers add entries through them, and
 * the setters replace a whole set and accept null. Duplicates are dropped according to the element
 * classes' equals and hashCode. The base record class defines neither, so its entries compare by
 * identity.
 */
package com.huawei.nglct.po.embeddednemgrmo.ptn;

import java.util.HashSet;
import java.util.Set;

public class TEEthPtnSrvContainer {
	private  Set<TEPtnEtreeIGMPSnpSSMMOPO> PtnIGMPSnpSsmList=new HashSet<TEPtnEtreeIGMPSnpSSMMOPO>();
	private  Set<TEPtnEtreeIGMPSnpBaseMOPO> PtnEtreeIGMPSnpBaseList=new HashSet<TEPtnEtreeIGMPSnpBaseMOPO>();
	private  Set<TEPtnIGMPSnpRoutePortMOPO> PtnIGMPSnpRoutePortList=new HashSet<TEPtnIGMPSnpRoutePortMOPO>();
	public Set<TEPtnEtreeIGMPSnpSSMMOPO> getPtnIGMPSnpSsmList() {
		return PtnIGMPSnpSsmList;
	}
	public void setPtnIGMPSnpSsmList(Set<TEPtnEtreeIGMPSnpSSMMOPO> ptnIGMPSnpSsmList) {
		PtnIGMPSnpSsmList = ptnIGMPSnpSsmList;
	}
	public Set<TEPtnEtreeIGMPSnpBaseMOPO> getPtnEtreeIGMPSnpBaseList() {
		return PtnEtreeIGMPSnpBaseList;
	}
	public void setPtnEtreeIGMPSnpBaseList(Set<TEPtnEtreeIGMPSnpBaseMOPO> ptnEtreeIGMPSnpBaseList) {
		PtnEtreeIGMPSnpBaseList = ptnEtreeIGMPSnpBaseList;
	}
	public Set<TEPtnIGMPSnpRoutePortMOPO> getPtnIGMPSnpRoutePortList() {
		return PtnIGMPSnpRoutePortList;
	}
	public void setPtnIGMPSnpRoutePortList(Set<TEPtnIGMPSnpRoutePortMOPO> ptnIGMPSnpRoutePortList) {
		PtnIGMPSnpRoutePortList = ptnIGMPSnpRoutePortList;
	}
	
}
