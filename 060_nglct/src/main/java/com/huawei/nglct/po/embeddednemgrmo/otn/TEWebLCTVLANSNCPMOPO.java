/*
 * Carries one VLAN SNCP protection row as a mutable bean: the board, group id and IP string,
 * master and standby link ids with their OAM enable flags, and the wait-to-restore mode,
 * wait-to-restore time and a delay time. The int fields start at 0 and the strings start empty.
 * Only toString is overridden, so equality is by object identity.
 */
package com.huawei.nglct.po.embeddednemgrmo.otn;

/**
 * VLAN SNCP保护表持久化类
 * 
 */

public class TEWebLCTVLANSNCPMOPO {
	/**
	 * 盘位
	 */
	private int Board;
	/**
	 * sncp保护组号
	 */
	private int Vlansncpid;
	/**
	 * sncp ip
	 */
	private String Sncpip = "";
	/**
	 * 主链路id
	 */
	private int Mastlinkid;
	/**
	 * 备链路id
	 */
	private int Slvlinkid;
	/**
	 * 主链路OAM使能
	 */
	private int Mastoamen;
	/**
	 * 备链路OAM使能
	 */
	private int Slvoamen;
	/**
	 * WTR模式
	 */
	private int Wtrmode;
	/**
	 * WTR时间
	 */
	private int Wtrtime;
	/**
	 * 拖延时间
	 */
	private int Hotime;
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

	public int getVlansncpid() {
		return Vlansncpid;
	}

	public void setVlansncpid(int Vlansncpid) {
		this.Vlansncpid = Vlansncpid;
	}

	public String getSncpip() {
		return Sncpip;
	}

	/**
	 * The IP is kept as free text; no parsing or format check happens here, and a null argument is
	 * stored as given.
	 */
	public void setSncpip(String Sncpip) {
		this.Sncpip = Sncpip;
	}

	public int getMastlinkid() {
		return Mastlinkid;
	}

	public void setMastlinkid(int Mastlinkid) {
		this.Mastlinkid = Mastlinkid;
	}

	public int getSlvlinkid() {
		return Slvlinkid;
	}

	public void setSlvlinkid(int Slvlinkid) {
		this.Slvlinkid = Slvlinkid;
	}

	public int getMastoamen() {
		return Mastoamen;
	}

	/**
	 * Enable flags are ints rather than booleans, so any value set here is kept as is; the default
	 * is 0.
	 */
	public void setMastoamen(int Mastoamen) {
		this.Mastoamen = Mastoamen;
	}

	public int getSlvoamen() {
		return Slvoamen;
	}

	public void setSlvoamen(int Slvoamen) {
		this.Slvoamen = Slvoamen;
	}

	public int getWtrmode() {
		return Wtrmode;
	}

	public void setWtrmode(int Wtrmode) {
		this.Wtrmode = Wtrmode;
	}

	public int getWtrtime() {
		return Wtrtime;
	}

	/**
	 * Times are stored as raw ints with no unit conversion or range check, so the unit is whatever
	 * the caller uses.
	 */
	public void setWtrtime(int Wtrtime) {
		this.Wtrtime = Wtrtime;
	}

	public int getHotime() {
		return Hotime;
	}

	public void setHotime(int Hotime) {
		this.Hotime = Hotime;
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
		// Lists every field in declaration order inside brackets, so a fresh instance shows
		// Board=0 and Sncpip= with nothing after it.
		return "TEWebLCTVLANSNCPMOPO [Board=" + Board + ", Vlansncpid=" + Vlansncpid + ", Sncpip=" + Sncpip
				+ ", Mastlinkid=" + Mastlinkid + ", Slvlinkid=" + Slvlinkid + ", Mastoamen=" + Mastoamen
				+ ", Slvoamen=" + Slvoamen + ", Wtrmode=" + Wtrmode + ", Wtrtime=" + Wtrtime + ", Hotime=" + Hotime
				+ ", ExtendPara1=" + ExtendPara1 + ", ExtendPara2=" + ExtendPara2 + ", ExtendPara3=" + ExtendPara3
				+ "]";
	}
}
