/*
 * Carries one synchronization link entry for a port, addressed by board, subboard and port numbers
 * plus an int link value, with three spare text fields. Every member is a plain field accessor,
 * and toString is the only method with logic. No equals or hashCode is defined, so two instances
 * holding equal values stay distinct in hash-based collections.
 */
package com.huawei.nglct.po.embeddednemgrmo.otn.ptpclock;

public class TEWebLCTStgPortLinkMOPO {
	/**
	*单板号 
	*/
	private int Board;
	/**
	*子板号 
	*/
	private int Subbd;
	/**
	*端口号 
	*/
	private int Port;
	
	/**
	*同步链路表 
	*/
	private int Stgportlink;
	
	/**
	 * 预留字段1
	 */
	private String ExtendPara1 = "";
	
	/**
	 * 预留字段2
	 */
	private String ExtendPara2 = "";
	
	/**
	 * 预留字段3
	 */
	private String ExtendPara3 = "";
	
	
	
	public int getBoard() {
		return Board;
	}
	public void setBoard(int board) {
		this.Board = board;
	}
	public int getSubbd() {
		return Subbd;
	}
	public void setSubbd(int subbd) {
		this.Subbd = subbd;
	}
	public int getPort() {
		return Port;
	}
	public void setPort(int port) {
		this.Port = port;
	}
	public int getStgportlink() {
		return Stgportlink;
	}
	public void setStgportlink(int stgportlink) {
		this.Stgportlink = stgportlink;
	}
	public String getExtendPara1() {
		return ExtendPara1;
	}
	/**
	 * Stores the argument without a null check, so passing null replaces the empty-string default
	 * and toString then prints "ExtendPara1=null".
	 */
	public void setExtendPara1(String extendPara1) {
		this.ExtendPara1 = extendPara1;
	}
	public String getExtendPara2() {
		return ExtendPara2;
	}
	public void setExtendPara2(String extendPara2) {
		this.ExtendPara2 = extendPara2;
	}
	public String getExtendPara3() {
		return ExtendPara3;
	}
	public void setExtendPara3(String extendPara3) {
		this.ExtendPara3 = extendPara3;
	}
	@Override
	public String toString() {
		return "TEWebLCTStgPortLinkMOPO [Board=" + Board + ", Subbd=" + Subbd + ", Port=" + Port + ", Stgportlink="
				+ Stgportlink + ", ExtendPara1=" + ExtendPara1 + ", ExtendPara2=" + ExtendPara2 + ", ExtendPara3="
				+ ExtendPara3 + "]";
	}
	
	
}
