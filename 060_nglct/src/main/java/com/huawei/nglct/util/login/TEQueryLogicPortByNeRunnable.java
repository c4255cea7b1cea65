/*
 * Task that queries the logic ports already present on one NE, identified and compared by NE ID
 * only.
 */
package com.huawei.nglct.util.login;

import com.huawei.nglct.nelist.model.TEQueryLogicPort;

public class TEQueryLogicPortByNeRunnable implements Runnable {

	protected int neID = -1;

	public TEQueryLogicPortByNeRunnable(int neid) {
		super();
		this.neID = neid;
	}

	@Override
	public void run() {
		// 按网元查询V8版本已有的逻辑端口
		TEQueryLogicPort.queryExistLogicPortByNeForV8(neID);
	}

	// 重写hashcode和equals方法的时候。必须把所有的成员属性包含进去。否则在对象进行判断是否重复的时候。会产生问题。
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Example: neID 5 hashes to 31*1+5=36. The default of -1 is always replaced by the
		// constructor.
		result = prime * result + neID;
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
		TEQueryLogicPortByNeRunnable other = (TEQueryLogicPortByNeRunnable) obj;
		if (neID != other.neID)
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "TEQueryLogicPortByNeRunnable [neid:" + neID + "]";
	}

}
