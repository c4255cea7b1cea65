/*
 * Holds one node of an eMCA section as plain mutable fields: section id and total, node type and
 * position, a long node id, slot, sub-card, port and board-type numbers, and the peer port. Two
 * helper methods translate between the numeric node type and a board-type string: 0 is board, 2 is
 * opm, 3 is osc and 4 is other. Neither helper reads or writes the object's own nodeType field;
 * each works only on its argument, so callers must pass the value explicitly.
 */
package com.huawei.nglct.nemgr.neadapter.functionadapter.emca;

/** 
 * 段落信息对象
 */
public class TEeMCASectionNodeObj {
    private String sectionID; //段落ID 
    private int totalNum; //对象总数
    private int nodeType;// 节点类型
    private int nodePos; //节点位置
    private long sessionNodeId; //节点ID
    private int wSlot; // 板卡槽位号
    private int bySubCard; // 子槽位号
    private int wPort; //端口（光层兴趣对象端口）
    private int wBdtype; //板卡单板类型(光层需要兴趣)
    private int bySubBdType; // 子卡类型
    private int otherEndPort;// 对端端口号
    
    public int getwSlot() {
		return wSlot;
	}

	public void setwSlot(int wSlot) {
		this.wSlot = wSlot;
	}

	public int getwPort() {
		return wPort;
	}

	public void setwPort(int wPort) {
		this.wPort = wPort;
	}

	public int getwBdtype() {
		return wBdtype;
	}

	public void setwBdtype(int wBdtype) {
		this.wBdtype = wBdtype;
	}
	
	/**
	 * Any code outside 0, 2, 3 and 4, such as 1 or a negative value, falls through and yields the
	 * empty string.
	 */
	public String getBoardTye(int nodeType) {
		String boardType = "";
		if (nodeType == 0) {
			boardType = "board";
		} else if (nodeType == 2) {
			boardType = "opm";
		} else if (nodeType == 3) {
			boardType = "osc";
		} else if (nodeType == 4) {
			boardType = "other";
		}
		
		return boardType;
	}
	
	/**
	 * Reverses getBoardTye for the four known strings, so "osc" gives 3. An unknown string gives
	 * 0, the same as "board", so getBoardName(getBoardTye(1)) returns 0, not 1. A null argument
	 * throws NullPointerException at the first equals call.
	 */
	public int getBoardName(String boardType) {
		int boardName = 0;
		if (boardType.equals("board")) {
			boardName = 0;
		} else if (boardType.equals("opm")) {
			boardName = 2;
		} else if (boardType.equals("osc")) {
			boardName = 3;
		} else if (boardType.equals("other")) {
			boardName = 4;
		}
		
		return boardName;
	}

    @Override
    public String toString() {
        return "TEeMCASectionNodeObj(sectionID=" + getSectionID() + ", totalNum=" + getTotalNum() + ", nodeType=" + getNodeType() + ", nodePos=" + getNodePos()
        		+ ", sessionNodeId=" + getSessionNodeId() + ", wPort=" + getwPort() + ", wBdtype=" + getwBdtype() + ", bySubBdType=" + getBySubBdType() + ")";
    }

	public String getSectionID() {
		return sectionID;
	}

	public void setSectionID(String sectionID) {
		this.sectionID = sectionID;
	}

	public int getTotalNum() {
		return totalNum;
	}

	public void setTotalNum(int totalNum) {
		this.totalNum = totalNum;
	}

	public int getNodeType() {
		return nodeType;
	}

	public void setNodeType(int nodeType) {
		this.nodeType = nodeType;
	}

	public int getNodePos() {
		return nodePos;
	}

	public void setNodePos(int nodePos) {
		this.nodePos = nodePos;
	}

	public long getSessionNodeId() {
		return sessionNodeId;
	}

	public void setSessionNodeId(long sessionNodeId) {
		this.sessionNodeId = sessionNodeId;
	}

	public int getBySubCard() {
		return bySubCard;
	}

	public void setBySubCard(int bySubCard) {
		this.bySubCard = bySubCard;
	}

	public int getBySubBdType() {
		return bySubBdType;
	}

	public void setBySubBdType(int bySubBdType) {
		this.bySubBdType = bySubBdType;
	}

	public int getOtherEndPort() {
		return otherEndPort;
	}

	public void setOtherEndPort(int otherEndPort) {
		this.otherEndPort = otherEndPort;
	}
}
