/*
 * Carries one board, subboard and port location together with payload and admin status strings as
 * mutable fields set and read through paired accessors, and toString renders them as one bracketed
 * line.
 */
package com.huawei.nglct.po.embeddednemgrmo;

public class TELmpAdmStatusMOPO {
	private long board;
	private long subboard;
	private long port;
	private String payload;
	private String adminstatus;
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
	public String getPayload() {
		return payload;
	}
	public void setPayload(String payload) {
		this.payload = payload;
	}
	public String getAdminstatus() {
		return adminstatus;
	}
	public void setAdminstatus(String adminstatus) {
		this.adminstatus = adminstatus;
	}
	
	@Override
	public String toString() {
		// Only board goes through Long.toHexString, so board 255 appears as "ff" while subboard
		// and port stay decimal; null payload or status prints as "null".
		String res="TEOspfipMOPO [board="+Long.toHexString(board)+"]"
				+"[subboard="+subboard+"]"
				+"[port="+port+"]"
				+"[payload="+payload+"]"
				+"[adminstatus="+adminstatus+"]";
		return res;
	}
	
}
