/*
 * Holds one bypass-link entry for a tunnel: the ingress and egress nodes, a slot and port pair,
 * and the tunnel ID. Equality and hashing cover all five fields, so the container's set drops only
 * exact duplicates.
 */
package com.huawei.nglct.po.embeddednemgrmo.rtn.rsvp;

public class TEDynTunnelByPassLinkMOPO {

	private long EgressNode;
	private long IngressNode;

	private long PortID;

	private long SlotID;

	private int TunnelID;

	public long getEgressNode() {
		return EgressNode;
	}

	public void setEgressNode(long egressNode) {
		EgressNode = egressNode;
	}

	public long getIngressNode() {
		return IngressNode;
	}

	public void setIngressNode(long ingressNode) {
		IngressNode = ingressNode;
	}

	public long getPortID() {
		return PortID;
	}

	public void setPortID(long portID) {
		PortID = portID;
	}

	public long getSlotID() {
		return SlotID;
	}

	public void setSlotID(long slotID) {
		SlotID = slotID;
	}

	/**
	 * The int field is widened to long on return, while the setter takes an int. Values round-trip
	 * unchanged, but callers storing the result must convert it back to pass it to setTunnelID.
	 */
	public long getTunnelID() {
		return TunnelID;
	}

	public void setTunnelID(int tunnelID) {
		TunnelID = tunnelID;
	}

	@Override
	public String toString() {
		return "TEDynTunnelByPassLinkMOPO [EgressNode=" + EgressNode
				+ ", IngressNode=" + IngressNode + ", PortID=" + PortID
				+ ", SlotID=" + SlotID + ", TunnelID=" + TunnelID + "]";
	}

	/**
	 * Every field takes part, in declaration order. Each long is folded by XORing its upper half
	 * into its lower half, so a SlotID of 0x2_00000005 contributes 7 before the multiply by 31.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + (int) (EgressNode ^ (EgressNode >>> 32));
		result = prime * result + (int) (IngressNode ^ (IngressNode >>> 32));
		result = prime * result + (int) (PortID ^ (PortID >>> 32));
		result = prime * result + (int) (SlotID ^ (SlotID >>> 32));
		result = prime * result + TunnelID;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		TEDynTunnelByPassLinkMOPO other = (TEDynTunnelByPassLinkMOPO) obj;
		if (EgressNode != other.EgressNode)
			return false;
		if (IngressNode != other.IngressNode)
			return false;
		if (PortID != other.PortID)
			return false;
		if (SlotID != other.SlotID)
			return false;
		if (TunnelID != other.TunnelID)
			return false;
		return true;
	}

}
