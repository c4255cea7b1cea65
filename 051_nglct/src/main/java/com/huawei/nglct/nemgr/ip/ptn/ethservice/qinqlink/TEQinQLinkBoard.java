/*
 * Holds one board's slot id, name and list of port ids for QinQ links. Equality and hash code use
 * only the slot and the name, not the port list. So TEQinQLinkResMgr's contains check treats two
 * boards with the same slot and name as duplicates, whatever their ports.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.qinqlink;

import java.util.ArrayList;
import java.util.List;

/**
 * QinQ Link所有单板列表类，包含单板槽位号、名称等信息
 * 
 * 
 */

public class TEQinQLinkBoard {
	/**
	 * 单板槽位号
	 */
	private int slotID;

	/**
	 * 单板名称
	 */
	private String boardName;

	/**
	 * 单板支持的端口ID列表
	 */
	private List portIDList;

	/**
	 * Leaves boardName and portIDList null; with a null name, equals and hashCode throw
	 * NullPointerException.
	 */
	public TEQinQLinkBoard() {

	}

	/**
	 * Starts with an empty name and a new, empty port list.
	 */
	public TEQinQLinkBoard(int slotID) {
		this.slotID = slotID;
		this.boardName = "";
		this.portIDList = new ArrayList();
	}

	public TEQinQLinkBoard(int slotID, String boardName) {
		this.slotID = slotID;
		this.boardName = boardName;
		this.portIDList = new ArrayList();
	}

	
	public int getSlotID() {
        return slotID;
    }

    
    public void setSlotID(int slotID) {
        this.slotID = slotID;
    }

    
    public String getBoardName() {
        return boardName;
    }

    
    public void setBoardName(String boardName) {
        this.boardName = boardName;
    }

    
    public List getPortIDList() {
        return portIDList;
    }

    
    /**
     * Stores the given list itself, so later changes to it show through getPortIDList.
     */
    public void setPortIDList(List portIDList) {
        this.portIDList = portIDList;
    }

    /**
	 * 重写equals方法，对象的比较方式：根据单板槽位号 、 单板名称来判断是否相等。
	 * 
	 * @param obj
	 *            用于比较的另外一个对象
	 * @return boolean true 表示两个对象相等 ；false 表示两个对象不等
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
            return true;
        }

        if ((obj == null)) {
            return false;
        }

        if (!(obj instanceof TEQinQLinkBoard)) {
            return false;
        }

        TEQinQLinkBoard data = (TEQinQLinkBoard) obj;

        // Slots are compared first; boards in different slots are never equal, whatever their
        // names.
        if (getSlotID() != data.getSlotID()) {
            return false;
        }

        // The name is compared case-sensitively with String.equals.
        if (!getBoardName().equals(data.getBoardName())) {
            return false;
        }

        return true;
	}

	/**
	 * return对象的哈希码
	 * 
	 * @return int 对象的哈希码
	 */
	@Override
	public int hashCode() {
        /** 是哈希码的初始值 */
        int hashCodeInitNum = 17;
        /**
         * hashCode中各个成员的权重倍数。
         */
        int hashCodeWeightNum = 37;
        // For slot 3 and a name whose hash is h: 37*17+3 = 632, then 37*632+h = 23384+h, wrapping
        // on int overflow.
        int result = hashCodeInitNum;
        result = hashCodeWeightNum * result + getSlotID();
        result = hashCodeWeightNum * result + getBoardName().hashCode();

        return result;
    }
}
