/*
 * Holds one route-restriction entry for a dynamic tunnel as plain fields with getters and setters.
 * Identity rests on EgressNode, IngressNode, Position, TunnelID and TunnelIndex alone. Two entries
 * that differ only in RestrictIpAdderss, RestrictType or LspType therefore count as equal, and the
 * container's set keeps just one of them. toString prints every field except LspType.
 */
package com.huawei.nglct.po.embeddednemgrmo.rtn.rsvp;

public class TEDynRouteResObjMOPO {
	private long EgressNode;
	private long IngressNode;

	private short Position;

	private long RestrictIpAdderss;

	private short RestrictType;

	private int TunnelID;

	private long TunnelIndex;

	private short LspType;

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

	public short getPosition() {
		return Position;
	}

	public void setPosition(short position) {
		Position = position;
	}

	public long getRestrictIpAdderss() {
		return RestrictIpAdderss;
	}

	public void setRestrictIpAdderss(long restrictIpAdderss) {
		RestrictIpAdderss = restrictIpAdderss;
	}

	public short getRestrictType() {
		return RestrictType;
	}

	public void setRestrictType(short restrictType) {
		RestrictType = restrictType;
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

	public short getLspType() {
		return LspType;
	}

	public void setLspType(short lspType) {
		LspType = lspType;
	}

	@Override
	public String toString() {
		return "TEDynRouteResObjMOPO [EgressNode=" + EgressNode
				+ ", IngressNode=" + IngressNode + ", Position=" + Position
				+ ", RestrictIpAdderss=" + RestrictIpAdderss
				+ ", RestrictType=" + RestrictType + ", TunnelID=" + TunnelID
				+ ", TunnelIndex=" + TunnelIndex + "]";
	}

	/**
	 * Folds the five key fields with the multiply-by-31 scheme. Each long is cut to an int by
	 * XORing its high and low 32-bit halves, so 0x1_00000002 becomes 3. This must use the same
	 * fields as equals, or set lookups stop finding stored entries. It must also not change while
	 * the object sits in a set, or the entry is left in the wrong bucket.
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
	 * The getClass check means a subclass instance never equals this class. The field checks cover
	 * the same five key fields that hashCode uses.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		TEDynRouteResObjMOPO other = (TEDynRouteResObjMOPO) obj;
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

}
