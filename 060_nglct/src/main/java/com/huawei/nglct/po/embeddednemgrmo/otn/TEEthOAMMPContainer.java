package com.huawei.nglct.po.embeddednemgrmo.otn;

import java.util.HashSet;
import java.util.Set;

/**
 * 内嵌网元以太业务OAM的MO容器: the MDs, MAs and MPs of one board, kept by the DAO under the board's
 * NE and slot.
 */
public class TEEthOAMMPContainer
{
	/**
	 * The sets start empty and are returned directly by their getters, so callers change them in
	 * place.
	 */
	private Set<TEEtherOAMMDMOPO> OAMMDList = new HashSet<TEEtherOAMMDMOPO>();
	private Set<TEEtherOAMMAMOPO> OAMMAList = new HashSet<TEEtherOAMMAMOPO>();
	private Set<TEEtherOAMMPMOPO> OAMMPList = new HashSet<TEEtherOAMMPMOPO>();

	/**
	 * There are no setters, so the three sets are never replaced, and a reference taken from a
	 * getter stays current.
	 */
	public Set<TEEtherOAMMDMOPO> getOAMMDList()
	{
		return OAMMDList;
	}
	public Set<TEEtherOAMMAMOPO> getOAMMAList()
	{
		return OAMMAList;
	}
	public Set<TEEtherOAMMPMOPO> getOAMMPList()
	{
		return OAMMPList;
	}
}
