/*
 * Plain holder for one function-block type: its number, its name, a business flag, an associated
 * mo name, a mod2 marker and a prefix string. Values come in through constructors and setters and
 * go out unchanged through getters.
 */
package com.huawei.nglct.nelist.model;

public class TEFB
{
	private int fbType;
	
	private String fbName;
	//业务标志（1：普通业务或1+1，2：1:1）
	private int bi_fbType;
	//该fbType对应的mo
	private String moName;
	//该fbType对应的mo是否必须加mod2
	private String mod2;

	//前缀
	private String aid_prefix;
	
	/**
	 * Leaves the int fields at 0 and every String field null until the setters are called.
	 */
	public TEFB()
	{	}
	
	/**
	 * Sets only the type and the name; bi_fbType stays 0, and moName, mod2 and aid_prefix stay
	 * null.
	 */
	public TEFB(int type,String name)
	{
		this.fbType = type;
		this.fbName = name;
	}
	
	public String getMoName()
	{
		return moName;
	}
	public int getBi_fbType()
	{
		return bi_fbType;
	}
	public String getFbName() {
		return fbName;
	}

	public void setFbType(int fbType) {
		this.fbType = fbType;
	}

	public void setMoName(String moName) {
		this.moName = moName;
	}

	public void setBi_fbType(int biFbType) {
		bi_fbType = biFbType;
	}

	public void setFbName(String fbName) {
		this.fbName = fbName;
	}

	public int getFbType() {
		return fbType;
	}

	/**
	 * @return the mod2
	 */
	public String getMod2() {
		return mod2;
	}

	/**
	 * @param mod2 the mod2 to set
	 */
	public void setMod2(String mod2) {
		this.mod2 = mod2;
	}
	
	/**
	 * 获取前缀
	 * @return aid_prefix
	 */
	public String getAid_prefix() {
		return aid_prefix;
	}

	/**
	 * 设置前缀
	 * @param aid_prefix
	 */
	public void setAid_prefix(String aid_prefix) {
		this.aid_prefix = aid_prefix;
	}
}
