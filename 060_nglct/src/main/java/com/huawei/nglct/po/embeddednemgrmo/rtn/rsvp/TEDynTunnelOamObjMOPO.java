/*
 * Holds the OAM settings and status of one tunnel: the source and sink IDs, CV type and frequency,
 * SD and SF thresholds, and send and LSP state. Identity uses only Enable, LspState, SrcId,
 * TunnelId, TunnelIndex and TunnelType. The thresholds, CV settings and other fields can change
 * freely without affecting equality. Because Enable and LspState are part of the key, changing
 * either while the object is in the container's set leaves it unreachable by contains or remove.
 */
package com.huawei.nglct.po.embeddednemgrmo.rtn.rsvp;

public class TEDynTunnelOamObjMOPO {
	private short Enable;
	private short LspState;

	private long SrcId;

	private int TunnelId;

	private long TunnelIndex;

	private int TunnelType;

	private long BugLocation;

	private short BugType;

	private short CheckWay;

	private long CvFreque;

	private short CvType;

	private long RevTunnel;

	private long SdThreshold;

	private long SfThreshold;

	private short SendState;

	private long SnkId;

	private long UnUsedTime;

	public long getBugLocation() {
		return BugLocation;
	}

	public void setBugLocation(long bugLocation) {
		BugLocation = bugLocation;
	}

	public short getBugType() {
		return BugType;
	}

	public void setBugType(short bugType) {
		BugType = bugType;
	}

	public short getCheckWay() {
		return CheckWay;
	}

	public void setCheckWay(short checkWay) {
		CheckWay = checkWay;
	}

	public long getCvFreque() {
		return CvFreque;
	}

	public void setCvFreque(long cvFreque) {
		CvFreque = cvFreque;
	}

	public short getCvType() {
		return CvType;
	}

	public void setCvType(short cvType) {
		CvType = cvType;
	}

	public short getEnable() {
		return Enable;
	}

	public void setEnable(short enable) {
		Enable = enable;
	}

	public short getLspState() {
		return LspState;
	}

	public void setLspState(short lspState) {
		LspState = lspState;
	}

	public long getRevTunnel() {
		return RevTunnel;
	}

	public void setRevTunnel(long revTunnel) {
		RevTunnel = revTunnel;
	}

	public long getSdThreshold() {
		return SdThreshold;
	}

	public void setSdThreshold(long sdThreshold) {
		SdThreshold = sdThreshold;
	}

	public long getSfThreshold() {
		return SfThreshold;
	}

	public void setSfThreshold(long sfThreshold) {
		SfThreshold = sfThreshold;
	}

	public short getSendState() {
		return SendState;
	}

	public void setSendState(short sendState) {
		SendState = sendState;
	}

	public long getSnkId() {
		return SnkId;
	}

	public void setSnkId(long snkId) {
		SnkId = snkId;
	}

	public long getSrcId() {
		return SrcId;
	}

	public void setSrcId(long srcId) {
		SrcId = srcId;
	}

	public int getTunnelId() {
		return TunnelId;
	}

	public void setTunnelId(int tunnelId) {
		TunnelId = tunnelId;
	}

	public long getTunnelIndex() {
		return TunnelIndex;
	}

	public void setTunnelIndex(long tunnelIndex) {
		TunnelIndex = tunnelIndex;
	}

	public int getTunnelType() {
		return TunnelType;
	}

	public void setTunnelType(int tunnelType) {
		TunnelType = tunnelType;
	}

	public long getUnUsedTime() {
		return UnUsedTime;
	}

	public void setUnUsedTime(long unUsedTime) {
		UnUsedTime = unUsedTime;
	}

	/**
	 * Lists all seventeen fields in alphabetical order rather than declaration order. New fields
	 * have to be added here by hand.
	 */
	@Override
	public String toString() {
		return "TEDynTunnelOamObjMOPO [BugLocation=" + BugLocation
				+ ", BugType=" + BugType + ", CheckWay=" + CheckWay
				+ ", CvFreque=" + CvFreque + ", CvType=" + CvType + ", Enable="
				+ Enable + ", LspState=" + LspState + ", RevTunnel="
				+ RevTunnel + ", SdThreshold=" + SdThreshold + ", SfThreshold="
				+ SfThreshold + ", SendState=" + SendState + ", SnkId="
				+ SnkId + ", SrcId=" + SrcId + ", TunnelId=" + TunnelId
				+ ", TunnelIndex=" + TunnelIndex + ", TunnelType=" + TunnelType
				+ ", UnUsedTime=" + UnUsedTime + "]";
	}

	/**
	 * Short and int fields are added directly, with negative values sign-extended. Longs are
	 * folded by XORing their two 32-bit halves. With Enable = 1 and every other key field 0, the
	 * steps give 32, 992, 30752, 953312, 29552672 and finally 916132832. Larger values wrap
	 * silently on int overflow, which is harmless for hashing.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + Enable;
		result = prime * result + LspState;
		result = prime * result + (int) (SrcId ^ (SrcId >>> 32));
		result = prime * result + TunnelId;
		result = prime * result + (int) (TunnelIndex ^ (TunnelIndex >>> 32));
		result = prime * result + TunnelType;
		return result;
	}

	/**
	 * Checks the same six key fields as hashCode in the same order. getClass makes instances of
	 * different classes unequal even when their fields match.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		TEDynTunnelOamObjMOPO other = (TEDynTunnelOamObjMOPO) obj;
		if (Enable != other.Enable)
			return false;
		if (LspState != other.LspState)
			return false;
		if (SrcId != other.SrcId)
			return false;
		if (TunnelId != other.TunnelId)
			return false;
		if (TunnelIndex != other.TunnelIndex)
			return false;
		if (TunnelType != other.TunnelType)
			return false;
		return true;
	}

}
