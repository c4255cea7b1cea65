/*
 * Task that queries existing logic ports for one board slot on one NE. Value equality over NE,
 * slot and board type makes two tasks for the same board interchangeable.
 */
package com.huawei.nglct.util.login;

import com.huawei.nglct.nelist.model.TEQueryLogicPort;

public class TEQueryLogicPortRunnable implements Runnable {

	protected int neID = -1;

	protected int slotID = -1;

	protected int boardType = -1;

	public TEQueryLogicPortRunnable(int neid, int slotid, int boardType) {
		super();
		this.neID = neid;
		this.slotID = slotid;
		this.boardType = boardType;
	}

	@Override
	public void run() {
		TEQueryLogicPort.queryExistLogicPort(neID, slotID, boardType);
	}

	// 重写hashcode和equals方法的时候。必须把所有的成员属性包含进去。否则在对象进行判断是否重复的时候。会产生问题。
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Fields are mixed in the order boardType, neID, slotID; for example 3, 1, 2 gives 34,
		// then 1055, then 32707.
		result = prime * result + boardType;
		result = prime * result + neID;
		result = prime * result + slotID;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		TEQueryLogicPortRunnable other = (TEQueryLogicPortRunnable) obj;
		if (boardType != other.boardType)
			return false;
		if (neID != other.neID)
			return false;
		if (slotID != other.slotID)
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "TEQueryLogicPortRunnable [neid:" + neID + " boardType:" + boardType + " slotID:" + slotID + "]";
	}

}
