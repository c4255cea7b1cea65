/*
 * Carries one VLAN group row as a mutable bean: board, port, a VLAN id and a VLAN count, plus
 * three extension strings that start empty. Only toString is overridden, so instances compare by
 * identity.
 */
package com.huawei.nglct.po.embeddednemgrmo.otn;

/**
 * VLAN组设置表持久化类
 * 
 */

public class TEWebLCTVlanGroupMOPO {
	/**
	 * 盘位
	 */
	private int Board;
	/**
	 * 端口
	 */
	private int Port;
	/**
	 * vlan号
	 */
	private int Vlanid;
	/**
	 * vlan数量
	 */
	private int Vlannum;
	/**
	 * 扩展字段
	 */
	private String ExtendPara1 = "";
	/**
	 * 扩展字段
	 */
	private String ExtendPara2 = "";
	/**
	 * 扩展字段
	 */
	private String ExtendPara3 = "";

	public int getBoard() {
		return Board;
	}

	public void setBoard(int Board) {
		this.Board = Board;
	}

	public int getPort() {
		return Port;
	}

	public void setPort(int Port) {
		this.Port = Port;
	}

	public int getVlanid() {
		return Vlanid;
	}

	public void setVlanid(int Vlanid) {
		this.Vlanid = Vlanid;
	}

	public int getVlannum() {
		return Vlannum;
	}

	/**
	 * The count is stored as given, with no check that it is positive.
	 */
	public void setVlannum(int Vlannum) {
		this.Vlannum = Vlannum;
	}

	public String getExtendPara1() {
		return ExtendPara1;
	}

	public void setExtendPara1(String ExtendPara1) {
		this.ExtendPara1 = ExtendPara1;
	}

	public String getExtendPara2() {
		return ExtendPara2;
	}

	public void setExtendPara2(String ExtendPara2) {
		this.ExtendPara2 = ExtendPara2;
	}

	public String getExtendPara3() {
		return ExtendPara3;
	}

	public void setExtendPara3(String ExtendPara3) {
		this.ExtendPara3 = ExtendPara3;
	}

	@Override
	public String toString() {
		// Prints all fields in declaration order; a fresh instance gives Board=0, Port=0,
		// Vlanid=0, Vlannum=0 and empty extension values.
		return "TEWebLCTVlanGroupMOPO [Board=" + Board + ", Port=" + Port + ", Vlanid=" + Vlanid + ", Vlannum="
				+ Vlannum + ", ExtendPara1=" + ExtendPara1 + ", ExtendPara2=" + ExtendPara2 + ", ExtendPara3="
				+ ExtendPara3 + "]";
	}
}
