/*
 * Carries one row of the dual-feed selective-receive protection table as a mutable bean with no
 * logic beyond field access. Every string field starts as an empty string, while the int fields
 * start at 0 until set. The class overrides only toString, so equality and hashing fall back to
 * object identity, and two rows with the same group and pair count as distinct keys in a hash set.
 */
package com.huawei.nglct.po.embeddednemgrmo.otn;

/**
 * 双发选收保护表持久化类
 * 
 */

public class TEWebLCTBdprotectMOPO {
	/**
	 * 类型
	 */
	private int Type;
	/**
	 * 保护组号
	 */
	private int Pgid;
	/**
	 * 组内成员
	 */
	private int Pair;
	/**
	 * 级别
	 */
	private int Payloadlevel;
	/**
	 * 工作通道
	 */
	private String Work = "";
	/**
	 * 保护通道
	 */
	private String Back = "";
	/**
	 * 优先级
	 */
	private int Priority;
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
	/**
	 * 扩展字段
	 */
	private String ExtendPara4 = "";
	/**
	 * 扩展字段
	 */
	private String ExtendPara5 = "";
	/**
	 * 扩展字段
	 */
	private String ExtendPara6 = "";

	public int getType() {
		return Type;
	}

	public void setType(int Type) {
		this.Type = Type;
	}

	public int getPgid() {
		return Pgid;
	}

	/**
	 * No range check is made, so any int, including a negative value or 0, is stored as is.
	 */
	public void setPgid(int Pgid) {
		this.Pgid = Pgid;
	}

	public int getPair() {
		return Pair;
	}

	public void setPair(int Pair) {
		this.Pair = Pair;
	}

	public int getPayloadlevel() {
		return Payloadlevel;
	}

	public void setPayloadlevel(int Payloadlevel) {
		this.Payloadlevel = Payloadlevel;
	}

	public String getWork() {
		return Work;
	}

	/**
	 * Stores the argument as given, with no null or format check, so null replaces the empty
	 * default and later prints as null in toString.
	 */
	public void setWork(String Work) {
		this.Work = Work;
	}

	public String getBack() {
		return Back;
	}

	public void setBack(String Back) {
		this.Back = Back;
	}

	public int getPriority() {
		return Priority;
	}

	public void setPriority(int Priority) {
		this.Priority = Priority;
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

	public String getExtendPara4() {
		return ExtendPara4;
	}

	public void setExtendPara4(String ExtendPara4) {
		this.ExtendPara4 = ExtendPara4;
	}

	public String getExtendPara5() {
		return ExtendPara5;
	}

	public void setExtendPara5(String ExtendPara5) {
		this.ExtendPara5 = ExtendPara5;
	}

	public String getExtendPara6() {
		return ExtendPara6;
	}

	public void setExtendPara6(String ExtendPara6) {
		this.ExtendPara6 = ExtendPara6;
	}

	@Override
	public String toString() {
		// Joins every field in declaration order into one bracketed line; a null string prints as
		// the text null and ints print in decimal, e.g. a row with group 3 and type 1 shows
		// Type=1, Pgid=3.
		return "TEWebLCTBdprotectMOPO [Type=" + Type + ", Pgid=" + Pgid + ", Pair=" + Pair + ", Payloadlevel="
				+ Payloadlevel + ", Work=" + Work + ", Back=" + Back + ", Priority=" + Priority + ", ExtendPara1="
				+ ExtendPara1 + ", ExtendPara2=" + ExtendPara2 + ", ExtendPara3=" + ExtendPara3 + ", ExtendPara4="
				+ ExtendPara4 + ", ExtendPara5=" + ExtendPara5 + ", ExtendPara6=" + ExtendPara6 + "]";
	}
}
