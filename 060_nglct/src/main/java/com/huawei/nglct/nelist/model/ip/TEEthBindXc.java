/*
 * Holds one bind_xc entry as parsed by TEIpInterpreter: a VC level, per-trunk and total limits, a
 * service type, a name prefix taken from the level, and the list of server numbers. The int fields
 * start at -1, so a value that was never set can be told apart from one that was read.
 */
package com.huawei.nglct.nelist.model.ip;

import java.util.ArrayList;

// vc绑定关系 
public class TEEthBindXc{
	/**
	 * Set from the whole level attribute, while bindXcname keeps only the text before the first
	 * underscore; both stay at their defaults when level is empty.
	 */
	int vcLever = -1;
	int maxPerTrunk = -1;
	int maxTotal = -1;
	int serType = -1;// vc服务类型
	String bindXcname = "";// xc名称，取自level属性中"_"之前的部分
	//绑定的总服务类型
	ArrayList bindXcServerNO = new ArrayList();
	
	
	public ArrayList getBindXcServerNO() {
		return bindXcServerNO;
	}
	public void setBindXcServerNO(ArrayList bindXcServerNO) {
		this.bindXcServerNO = bindXcServerNO;
	}
	public int getMaxPerTrunk() {
		return maxPerTrunk;
	}
	public void setMaxPerTrunk(int maxPerTrunk) {
		this.maxPerTrunk = maxPerTrunk;
	}
	public int getMaxTotal() {
		return maxTotal;
	}
	public void setMaxTotal(int maxTotal) {
		this.maxTotal = maxTotal;
	}
	public int getSerType() {
		return serType;
	}
	public void setSerType(int serType) {
		this.serType = serType;
	}
	public int getVcLever() {
		return vcLever;
	}
	public void setVcLever(int vcLever) {
		this.vcLever = vcLever;
	}
	public String getBindXcname() {
		return bindXcname;
	}
	public void setBindXcname(String bindXcname) {
		this.bindXcname = bindXcname;
	}
	
}
