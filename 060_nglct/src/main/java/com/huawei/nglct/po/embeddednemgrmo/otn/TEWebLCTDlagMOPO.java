/*
 * Carries one DLAG configuration row as a mutable bean, pairing a master board and port with a
 * slave board and port, plus system and per-port priorities and a revertive mode. The three
 * extension strings start empty, but the name field has no initializer and so is null until set.
 * Only toString is overridden, so instances compare by identity.
 */
package com.huawei.nglct.po.embeddednemgrmo.otn;

/**
 * DLAG配置表持久化类
 * 
 */

public class TEWebLCTDlagMOPO {
	/**
	 * DLAG组号
	 */
	private int Dlagid;
	/**
	 * 主板盘位
	 */
	private int Mastboard;
	/**
	 * 主板端口
	 */
	private int Mastport;
	/**
	 * 从板盘位
	 */
	private int Slvboard;
	/**
	 * 从板端口
	 */
	private int Slvport;
	/**
	 * 系统优先级
	 */
	private int Syspri;
	/**
	 * 主端口优先级
	 */
	private int Mastportpri;
	/**
	 * 从端口优先级
	 */
	private int Slaveportpri;
	/**
	 * DLAG名称
	 */
	private String Dlagname;
	/**
	 * 返回模式
	 */
	private int Rvtmode;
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

	public int getDlagid() {
		return Dlagid;
	}

	public void setDlagid(int Dlagid) {
		this.Dlagid = Dlagid;
	}

	public int getMastboard() {
		return Mastboard;
	}

	/**
	 * Master and slave fields are set independently; the class never compares them with each
	 * other.
	 */
	public void setMastboard(int Mastboard) {
		this.Mastboard = Mastboard;
	}

	public int getMastport() {
		return Mastport;
	}

	public void setMastport(int Mastport) {
		this.Mastport = Mastport;
	}

	public int getSlvboard() {
		return Slvboard;
	}

	public void setSlvboard(int Slvboard) {
		this.Slvboard = Slvboard;
	}

	public int getSlvport() {
		return Slvport;
	}

	public void setSlvport(int Slvport) {
		this.Slvport = Slvport;
	}

	public int getSyspri() {
		return Syspri;
	}

	/**
	 * Priorities are plain ints stored without a range check, and each is 0 before its setter is
	 * called.
	 */
	public void setSyspri(int Syspri) {
		this.Syspri = Syspri;
	}

	public int getMastportpri() {
		return Mastportpri;
	}

	public void setMastportpri(int Mastportpri) {
		this.Mastportpri = Mastportpri;
	}

	public int getSlaveportpri() {
		return Slaveportpri;
	}

	public void setSlaveportpri(int Slaveportpri) {
		this.Slaveportpri = Slaveportpri;
	}

	public String getDlagname() {
		return Dlagname;
	}

	/**
	 * Stores the name unchanged; until this is called, getDlagname returns null rather than an
	 * empty string, unlike the extension fields.
	 */
	public void setDlagname(String Dlagname) {
		this.Dlagname = Dlagname;
	}

	public int getRvtmode() {
		return Rvtmode;
	}

	public void setRvtmode(int Rvtmode) {
		this.Rvtmode = Rvtmode;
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
		// Builds the string from every field in declaration order; a Dlagname that was never set
		// prints as null, while an extension field that was never set prints as nothing after its
		// equals sign.
		return "TEWebLCTDlagMOPO [Dlagid=" + Dlagid + ", Mastboard=" + Mastboard + ", Mastport=" + Mastport
				+ ", Slvboard=" + Slvboard + ", Slvport=" + Slvport + ", Syspri=" + Syspri + ", Mastportpri="
				+ Mastportpri + ", Slaveportpri=" + Slaveportpri + ", Dlagname=" + Dlagname + ", Rvtmode=" + Rvtmode
				+ ", ExtendPara1=" + ExtendPara1 + ", ExtendPara2=" + ExtendPara2 + ", ExtendPara3=" + ExtendPara3
				+ "]";
	}
}
