/*
 * Holds one board, subboard and port location together with control interface type, channel
 * number, authentication type and an authentication code string, all set and read through paired
 * accessors.
 */
package com.huawei.nglct.po.embeddednemgrmo;

public class TEOSPFAuthIdentifyMOPO {
	private long board;
	private long subboard;	
	private long port;
	private long ctrliftype;
	private long channelno;
	private long authtype;
	private String authCode;
	
	public long getBoard() {
		return board;
	}
	public void setBoard(long board) {
		this.board = board;
	}
	public long getSubboard() {
		return subboard;
	}
	public void setSubboard(long subboard) {
		this.subboard = subboard;
	}
	public long getPort() {
		return port;
	}
	public void setPort(long port) {
		this.port = port;
	}
	public long getCtrliftype() {
		return ctrliftype;
	}
	public void setCtrliftype(long ctrliftype) {
		this.ctrliftype = ctrliftype;
	}
	public long getChannelno() {
		return channelno;
	}
	public void setChannelno(long channelno) {
		this.channelno = channelno;
	}
	public long getAuthtype() {
		return authtype;
	}
	public void setAuthtype(long authtype) {
		this.authtype = authtype;
	}
	public String getAuthCode() {
		return authCode;
	}
	public void setAuthCode(String authCode) {
		this.authCode = authCode;
	}
	
	/**
	 * Board prints in hex and the remaining numbers in decimal, so board 16 with port 3 shows
	 * "board=10" and "port=3". authCode is not included, so logging this object does not print the
	 * code.
	 */
	@Override
	public String toString() {
		String res="TEOSPFAuthIdentifyMOPO [board="+Long.toHexString(board)+"]"
				+"[subboard="+subboard+"]"
				+"[port="+port+"]"
				+"[ctrliftype="+ctrliftype+"]"
				+"[channelno="+channelno+"]"
				+"[authtype="+authtype+"]";
		return res;
	}
	
	
}
