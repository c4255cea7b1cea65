/*
 * Holds the time attributes of one board port: clock class and accuracy, time signal type, two
 * priorities, an internal compensation offset and three spare text fields. Each getter returns its
 * field as stored, and each setter writes its field without checks. toString joins all eleven
 * values into one line. Without equals or hashCode, instances compare by object identity, so two
 * beans with the same values are both kept in a HashSet.
 */
package com.huawei.nglct.po.embeddednemgrmo.otn.ptpclock;

public class TEWebLCTTimeattrMOPO {
	/**
	 *单板号 
	*/
	private int Board;
	/**
	 *端口号 
	*/
	private int Port;
	/**
	 *时钟级别 
	*/
	private int Clkclass;
	
	/**
	 *时钟精度
	*/
	private int Clkaccuracy;
	
	/**
	 *时间信号类型 
	*/
	private int Timetype;
	/**
	 *初始始级
	*/
	private int Pri1;
	
	/**
	 *初始次级
	*/
	private int Pri2;
	
	/**
	 *时钟内部补偿值 
	*/
	private int Clkoffset;	
	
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
		Board = board;
	}

	public int getPort() {
		return Port;
	}

	public void setPort(int port) {
		this.Port = port;
	}

	public int getClkclass() {
		return Clkclass;
	}

	public void setClkclass(int clkclass) {
		this.Clkclass = clkclass;
	}

	public int getClkaccuracy() {
		return Clkaccuracy;
	}

	public void setClkaccuracy(int clkaccuracy) {
		this.Clkaccuracy = clkaccuracy;
	}

	public int getTimetype() {
		return Timetype;
	}

	public void setTimetype(int timetype) {
		this.Timetype = timetype;
	}

	public int getPri1() {
		return Pri1;
	}

	public void setPri1(int pri1) {
		this.Pri1 = pri1;
	}

	public int getPri2() {
		return Pri2;
	}

	public void setPri2(int pri2) {
		this.Pri2 = pri2;
	}

	public int getClkoffset() {
		return Clkoffset;
	}

	/**
	 * The offset is a signed int kept exactly as given, so negative compensation values pass
	 * through unchanged.
	 */
	public void setClkoffset(int clkoffset) {
		this.Clkoffset = clkoffset;
	}

	public String getExtendPara1() {
		return ExtendPara1;
	}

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
		// When nothing was set, the int fields print as 0 and the spare fields as empty text,
		// because the ints take Java's default and the strings start as "".
		return "TEWebLCTTimeattrMOPO [Board=" + Board + ", Port=" + Port + ", Clkclass=" + Clkclass + ", Clkaccuracy="
				+ Clkaccuracy + ", Timetype=" + Timetype + ", Pri1=" + Pri1 + ", Pri2=" + Pri2 + ", Clkoffset="
				+ Clkoffset + ", ExtendPara1=" + ExtendPara1 + ", ExtendPara2=" + ExtendPara2 + ", ExtendPara3="
				+ ExtendPara3 + "]";
	}

	
}
