/*
 * Describes one alarm AID supported by a board module, identified by model name (mod2Name), port
 * and path. The AID prefix and the isSupportT_Alm flag are extra data that do not affect identity.
 * equals and hashCode use only mod2Name, port and path. compareTo orders by port, then model name,
 * then path, which is consistent with equals, so sorted sets treat the same entries as duplicates.
 */
package com.huawei.nglct.tl1;

import com.huawei.nglct.cbb.log.TELogFactory;

/**
 *  该类表示一个机盘的模块支持的告警AID
 */
public class TEBoardSupportAlarmAID implements Comparable {
	private String mod2Name = ""; // 板子对应的类型
	private int portID = -1; // 端口号
	private int pathID = -1; // 路径号
	private String aidPreFix = ""; // 该类的告警AID
	private boolean isSupportT_Alm = false; // 是否支持t告警

	/**
	 * 构造函数
	 * 
	 * @param mod2Name （型号）
	 * @param portID 端口号
	 * @param pathID 路径号
	 */
	public TEBoardSupportAlarmAID(String mod2Name, int portID, int pathID) {
		this.mod2Name = mod2Name;
		this.portID = portID;
		this.pathID = pathID;
	}

	public String getMod2Name() {
		return mod2Name;
	}

	public void setMod2Name(String mod2Name) {
		this.mod2Name = mod2Name;
	}

	public int getPathID() {
		return pathID;
	}

	public void setPathID(int pathID) {
		this.pathID = pathID;
	}

	public int getPortID() {
		return portID;
	}

	public void setPortID(int portID) {
		this.portID = portID;
	}

	public String getAidPreFix() {
		return aidPreFix;
	}

	public void setAidPreFix(String aidPreFix) {
		this.aidPreFix = aidPreFix;
	}

	public boolean isSupportT_Alm() {
		return isSupportT_Alm;
	}

	public void setSupportT_Alm(boolean isSupportT_Alm) {
		this.isSupportT_Alm = isSupportT_Alm;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		final int PRIME = 31;
		int result = 17;
		// A null mod2Name contributes 0, so hashCode never throws; equals likewise treats two null
		// names as equal.
		result = PRIME * result + ((mod2Name == null) ? 0 : mod2Name.hashCode());
		result = PRIME * result + pathID;
		result = PRIME * result + portID;
		return result;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		final TEBoardSupportAlarmAID other = (TEBoardSupportAlarmAID) obj;
		if (mod2Name == null) {
			if (other.mod2Name != null) {
				return false;
			}
		}
		else if (!mod2Name.equals(other.mod2Name)) {
			return false;
		}
		if (pathID != other.pathID) {
			return false;
		}
		if (portID != other.portID) {
			return false;
		}
		return true;
	}

	/* (non-Javadoc)
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	@Override
	public int compareTo(Object obj) {
		TEBoardSupportAlarmAID temp = null;
		// An argument of another type is logged and ranks this object after it by returning 1. A
		// null argument passes the cast and then throws NullPointerException at getPortID.
		try {
			temp = (TEBoardSupportAlarmAID) obj;
		}
		catch (ClassCastException ex) {
			TELogFactory.getNormalLogger().error("TEBoardSupportAlarmAID.compareTo() fail!", ex);
			return 1;
		}
		
		// For example, port 2 against port 5 gives -3, so port 2 sorts first.
		int portidDiff = this.getPortID() - temp.getPortID();
		if (portidDiff != 0) {
			return portidDiff;
		}
		
		// Both model names must be non-null here, because String.compareTo is called on them.
		int fbTypeiff = this.getMod2Name().compareTo(temp.getMod2Name());
		if (fbTypeiff != 0) {
			return fbTypeiff;
		}
		
		return this.getPathID() - temp.getPathID();
	}
}
