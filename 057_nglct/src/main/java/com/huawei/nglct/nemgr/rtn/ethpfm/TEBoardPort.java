/*
 * Immutable value pair: both fields are set once in the constructor, so a key stored in a hash map
 * keeps the same hash for its whole life.
 */
package com.huawei.nglct.nemgr.rtn.ethpfm;

/**
 * 单板上的一个端口(槽位号, 端口号), 用作性能结果的键: 槽位和端口相同即相等
 */
public class TEBoardPort {
	private final int slotid;

	private final int portid;

	public TEBoardPort(int slotid, int portid) {
		this.slotid = slotid;
		this.portid = portid;
	}

	public int getSlotid() {
		return slotid;
	}

	public int getPortid() {
		return portid;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof TEBoardPort)) {
			return false;
		}
		TEBoardPort other = (TEBoardPort) obj;
		return slotid == other.slotid && portid == other.portid;
	}

	@Override
	public int hashCode() {
		// Agrees with equals, which compares the same two fields; for example, slot 3 and port 2
		// hash to 31*3+2 = 95.
		return 31 * slotid + portid;
	}
}
