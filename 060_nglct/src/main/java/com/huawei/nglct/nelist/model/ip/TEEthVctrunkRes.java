/*
 * Collects a board's VC trunk resources: the maximum trunk count and one-way support from the
 * vctrunkres element, one TEEthBindXc per bind_xc element, and one TEEthServerNOmap per map item.
 * TEIpInterpreter appends the entries in document order.
 */
package com.huawei.nglct.nelist.model.ip;

import java.util.ArrayList;

public class TEEthVctrunkRes{

	/**
	 * Stays -1 when the description has no vctrunkres element.
	 */
	int maxVctrunkNum = -1;
	boolean isSupportUniDir = false;
	ArrayList bindXcList = new ArrayList();// 绑定信息列表
	ArrayList serverNOmapList = new ArrayList();	//vcgroup与serverNO的对应关系
		
	public ArrayList getBindXcList() {
		return bindXcList;
	}
	public void setBindXcList(ArrayList bindXcList) {
		this.bindXcList = bindXcList;
	}
	public boolean isSupportUniDir() {
		return isSupportUniDir;
	}
	public void setSupportUniDir(boolean isSupportUniDir) {
		this.isSupportUniDir = isSupportUniDir;
	}
	public int getMaxVctrunkNum() {
		return maxVctrunkNum;
	}
	public void setMaxVctrunkNum(int maxVctrunkNum) {
		this.maxVctrunkNum = maxVctrunkNum;
	}
	
	public ArrayList getServerNOmapList() {
		return serverNOmapList;
	}
	public void setServerNOmapList(ArrayList serverNOmapList) {
		this.serverNOmapList = serverNOmapList;
	}
}
