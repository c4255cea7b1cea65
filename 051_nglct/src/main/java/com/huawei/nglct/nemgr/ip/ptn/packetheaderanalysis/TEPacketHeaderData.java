/*
 * Plain holder for one packet header notice record: the source NE, slot and port, the hex sequence
 * number, the packet count in the message, the end tag, the packet length and the hex payload.
 * TEPacketHeaderAnalysisNoticeHandler builds one per record and appends it to the cached
 * resultList.
 */
package com.huawei.nglct.nemgr.ip.ptn.packetheaderanalysis;

public class TEPacketHeaderData{
	private int neid;  
	private int slotid; 
	private int portid; 
	private String packetnum;            //报文序号
	private int currentpacketnum;              //当前消息中的报文个数
	/**
	 * The notice handler closes out the capture file when it sees this value.
	 */
	private int captureendtag;      //结束标志 0 最后一个抓包结果结束抓包
	/**
	 * Measured in bytes, and the payload carries two hex characters per byte.
	 */
	private int packetlength;    //当前帧长度
	/**
	 * Hex text of currentpacketnum packets placed back to back.
	 */
	private String packetpayload;
	
	/**
	 * Stores the arguments unchanged, and the payload is kept whole rather than split per packet.
	 */
	public TEPacketHeaderData(int neID, int slotID, int portID,
			String packetNum, int currentPacketNum, int captureEndTag,
			int packetLength, String packetPayload) 
	{
		super();
		neid = neID;
		slotid = slotID;
		portid = portID;
		packetnum = packetNum;
		currentpacketnum = currentPacketNum;
		captureendtag = captureEndTag; 
		packetlength = packetLength;
		packetpayload = packetPayload;
	}

	public int getNeid() {
		return neid;
	}

	public void setNeid(int neid) {
		this.neid = neid;
	}

	public int getSlotid() {
		return slotid;
	}

	public void setSlotid(int slotid) {
		this.slotid = slotid;
	}

	public int getPortid() {
		return portid;
	}

	public void setPortid(int portid) {
		this.portid = portid;
	}

	public String getPacketnum() {
		return packetnum;
	}

	public void setPacketnum(String packetnum) {
		this.packetnum = packetnum;
	}

	public int getCurrentpacketnum() {
		return currentpacketnum;
	}

	public void setCurrentpacketnum(int currentpacketnum) {
		this.currentpacketnum = currentpacketnum;
	}

	public int getCaptureendtag() {
		return captureendtag;
	}

	public void setCaptureendtag(int captureendtag) {
		this.captureendtag = captureendtag;
	}

	public int getPacketlength() {
		return packetlength;
	}

	public void setPacketlength(int packetlength) {
		this.packetlength = packetlength;
	}

	public String getPacketpayload() {
		return packetpayload;
	}

	public void setPacketpayload(String packetpayload) {
		this.packetpayload = packetpayload;
	}
	

}
