/*
 * Holds one board, subboard and port location plus two address strings in plain mutable fields,
 * each with a getter and setter, and toString turns them into a single bracketed line.
 */
package com.huawei.nglct.po.embeddednemgrmo;

public class TELmpAddCCMOPO {
	private long board;
	private long subboard;
	private long port;
	private String remoteaddr;
	private String nexthopaddr;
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
	public String getRemoteaddr() {
		return remoteaddr;
	}
	public void setRemoteaddr(String remoteaddr) {
		this.remoteaddr = remoteaddr;
	}
	public String getNexthopaddr() {
		return nexthopaddr;
	}
	public void setNexthopaddr(String nexthopaddr) {
		this.nexthopaddr = nexthopaddr;
	}
	@Override
	public String toString() {
		// Board prints in hex through Long.toHexString while subboard and port print in decimal,
		// so board 26 shows as "1a"; hex treats the long as unsigned, so -1 prints as sixteen f's,
		// and null strings print as "null".
		String res="TELmpAddCCMOPO [board="+Long.toHexString(board)+"]"
				+"[subboard="+subboard+"]"
				+"[port="+port+"]"
				+"[remoteaddr="+remoteaddr+"]"
				+"[nexthopaddr="+nexthopaddr+"]";
		return res;
	}  
}
