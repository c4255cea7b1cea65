/*
 * Groups the ports and maintenance point IDs found on one NE slot. Identity rests only on the NE
 * ID and slot ID, and the lists play no part in it. This lets instances serve as hash keys or set
 * elements while their lists are filled later.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.oam;

import com.huawei.network.qasn.m_q_ipoam.QAsnEthermpID;

import java.util.ArrayList;
import java.util.List;

public class TENESlotObject {
    private int neID;
    private int slotID;
    /**
     * Both lists start empty and are handed out and replaced by reference, so callers can add to
     * the returned list directly.
     */
    private List<TEPortInfo> portList = new ArrayList<TEPortInfo>();
    private List<QAsnEthermpID> mpIDList = new ArrayList<QAsnEthermpID>();
    
    /**
     * <p/>
     * 构造函数
     */
    public TENESlotObject(int neID, int slotID) {
        super();
        this.neID = neID;
        this.slotID = slotID;
    }
    
    /**
     * 获取 neID
     *
     * @return 返回 neID
     */
    public int getNeID() {
        return neID;
    }
    
    /**
     * 设置 neID
     *
     * @param 对neID进行赋值
     */
    public void setNeID(int neID) {
        this.neID = neID;
    }

    /**
     * 获取 slotID
     *
     * @return 返回 slotID
     */
    public int getSlotID() {
        return slotID;
    }
    
    /**
     * 设置 slotID
     *
     * @param 对slotID进行赋值
     */
    public void setSlotID(int slotID) {
        this.slotID = slotID;
    }
    
    /**
     * 获取 portList
     *
     * @return 返回 portList
     */
    public List<TEPortInfo> getPortList() {
        return portList;
    }
    
    /**
     * 设置 portList
     *
     * @param 对portList进行赋值
     */
    public void setPortList(List<TEPortInfo> portList) {
        this.portList = portList;
    }

    
    /**
     * 获取 mpIDList
     *
     * @return 返回 mpIDList
     */
    public List<QAsnEthermpID> getMpIDList() {
        return mpIDList;
    }
    
    /**
     * 设置 mpIDList
     *
     * @param 对mpIDList进行赋值
     */
    public void setMpIDList(List<QAsnEthermpID> mpIDList) {
        this.mpIDList = mpIDList;
    }

	/**
	 * Only neID and slotID are mixed into the hash. For example, neID 5 and slotID 2 give
	 * 31*(31*1+5)+2 = 1118. Changing either field while the object sits in a hash set changes its
	 * hash.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + neID;
		result = prime * result + slotID;
		return result;
	}

	/**
	 * The exact class must match, so a subclass instance never equals a plain one even when the NE
	 * and slot IDs agree.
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
		TENESlotObject other = (TENESlotObject) obj;
		if (neID != other.neID) {
			return false;
		}
		if (slotID != other.slotID) {
			return false;
		}
		return true;
	}

}
