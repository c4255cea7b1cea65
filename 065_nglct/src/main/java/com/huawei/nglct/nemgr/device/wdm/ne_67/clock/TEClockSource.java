/*
 * Describes one clock source by slot, board, subboard, port and a type code, and turns it into the
 * lowercase hex source ID the device uses. The board name picks the ID layout: LEM18 and LEG16
 * share one branch, F1ELQM has another, and all other boards use a third, with ClockUtil
 * formatting the shelf, slot and port parts. Static helpers convert between the device slot number
 * (shelf in bits 5-7, slot in bits 0-4) and the management number shelf*100+slot. Equality and
 * ordering check the numeric fields first and then the three names.
 */
package com.huawei.nglct.nemgr.device.wdm.ne_67.clock;

import com.huawei.nglct.cbb.log.TELogFactory;

public class TEClockSource implements Comparable<Object> {
	/**
	 * The -1 and 0 initial values never survive, because the only constructor assigns every field.
	 */
	private int slotID = -1;
	private String boardName;
	private int subboardId = 0;
	private String subboardName;
	private int portID = -1;
	private String portName;
	// 0-内时钟源, -1-线路, 2-外同步, -2-无
	private int clockSourceType = 0;

	public static final int LINE_SOURCE = -1;
	public static final int INNER_SOURCE = 0;
	public static final int OUTER_SOURCE = 2;
	public static final int NONE_SOURCE = -2;

	public static final int SLOTCONSTATNS = 100;

	/**
	 * 构造方法<br/>
	 * 
	 * @param slotID
	 * @param boardName
	 * @param subboardId
	 * @param subboardName
	 * @param portID
	 * @param portName
	 * @param clockSourceType
	 */
	public TEClockSource(int slotID, String boardName, int subboardId,
			String subboardName, int portID, String portName,
			int clockSourceType) {
		super();
		this.slotID = slotID;
		this.boardName = boardName;
		this.subboardId = subboardId;
		this.subboardName = subboardName;
		this.portID = portID;
		this.portName = portName;
		this.clockSourceType = clockSourceType;
	}

	/**
	 * 获取源ID<br/>
	 * 
	 * @return
	 */
	public int getSourceID() {
		// Parses the eight-digit hex ID in base 16, e.g. "00000005" gives 5; an ID above 7fffffff
		// would make parseInt throw NumberFormatException.
		return Integer.parseInt(getSourceIDHexStr(), 16);
	}

	/**
	 * 获取LEM18源ID十六进制字符串<br/>
	 * 
	 * @return 源的ID 十六进制字符串
	 */
	private String getLEM18SourceIDHexStr() {
		String sourceIDStr = TEClockConstant.INNER_CLOCKSOURCE;
		// Line sources become 00f100 plus two port hex digits; outer or unknown types keep the
		// inner ID.
		switch (clockSourceType) {
		case LINE_SOURCE:
			sourceIDStr = "00F100" + ClockUtil.getPortIDHexStr(portID, 2);
			break;
		case INNER_SOURCE:
			sourceIDStr = "00F10001";
			break;
		}
		return sourceIDStr.toLowerCase();

	}

	/**
	 * 获取源ID十六进制字符串<br/>
	 * 
	 * @return 源的ID 十六进制字符串
	 */
	public String getSourceIDHexStr() {
		// A null boardName throws NullPointerException here; the board is checked before the type
		// is.
		if (boardName.equals("LEM18") || boardName.equals("LEG16")) {
			return getLEM18SourceIDHexStr();
		}
		if (boardName.equals("F1ELQM")) {
			return getF1ELQMSourceIDHexStr();
		}

		String sourceIDStr = TEClockConstant.INNER_CLOCKSOURCE;

		// Inner gives 00000008, outer gives 00000005, line gives 000000 plus two port digits, and
		// any other type keeps 00f10001.
		switch (clockSourceType) {
		case INNER_SOURCE:
			sourceIDStr = "00000008";
			break;
		case LINE_SOURCE:
			sourceIDStr = "000000" + ClockUtil.getPortIDHexStr(portID, 2);
			break;
		case OUTER_SOURCE:
			sourceIDStr = "00000005";
			break;
		}
		return sourceIDStr.toLowerCase();

	}

	/**
	 * 获取F1ELQM源ID十六进制字符串<br/>
	 * 
	 * @return 源的ID 十六进制字符串
	 */
	private String getF1ELQMSourceIDHexStr() {
		String sourceIDStr = "";
		// Line sources use shelf, slot and four port digits, outer sources put F0 where the slot
		// would go, and every other type falls back to the inner ID.
		switch (clockSourceType) {
		case INNER_SOURCE:
			sourceIDStr = TEClockConstant.INNER_CLOCKSOURCE;
			break;
		case LINE_SOURCE:
			sourceIDStr = ClockUtil.getShelfIDHexStr(slotID)
					+ ClockUtil.getSlotIDHexStr(slotID)
					+ ClockUtil.getPortIDHexStr(portID, 4);
			break;
		case OUTER_SOURCE:
			sourceIDStr = ClockUtil.getShelfIDHexStr(slotID) + "F0"
					+ ClockUtil.getPortIDHexStr(portID, 4);
			break;
		default:
			sourceIDStr = TEClockConstant.INNER_CLOCKSOURCE;
			break;
		}
		return sourceIDStr.toLowerCase();
	}

	/**
	 * 获取外时钟源编号<br/>
	 * 
	 * @return 外时钟源编号，非外时钟源时为时钟源类型
	 */
	public String getOuterSourceNo() {
		// Non-outer sources return their type code as text, e.g. "-1" for a line source; an outer
		// source returns "1" for port 1 and "2" for any other port.
		String result = "";
		if (clockSourceType != OUTER_SOURCE) {
			result = result + clockSourceType;
		} else {
			result = portID == 1 ? "1" : "2";
		}
		return result;
	}

	/**
	 * 将NE的槽位号转换为NM的槽位号<br/>
	 * 
	 * @param slotID
	 * @return
	 */
	public static int slotIDNEToNM(int slotID) {
		// Example: device slot 0x45 (binary 010 00101) has slot 5 and shelf 2, which gives 205.
		int slot = slotID & 0x0000001F;
		int shelfID = slotID & 0x000000E0;
		shelfID = shelfID >>> 5;
		slot += shelfID * SLOTCONSTATNS;
		return slot;
	}

	/**
	 * 将NM的槽位号转换为NE的槽位号<br/>
	 * 
	 * @param slotID
	 * @return
	 */
	public static int slotIDNMToNE(int slotID) {
		// Reverses slotIDNEToNM: 205 gives shelf 2 shifted to 64 plus slot 5, i.e. 69 (0x45); a
		// slot part of 32 or more spills into the shelf bits, so a round trip holds only for slots
		// 0-31.
		int shelfID = slotID / SLOTCONSTATNS;
		shelfID = shelfID << 5;
		int slot = slotID % SLOTCONSTATNS;
		slot += shelfID;
		return slot;
	}

	/**
	 * 判断两个对象是否相同<br/>
	 */
	 @Override
	public boolean equals(Object obj) {
		// The names are compared by calling equals on the argument's fields, so a null boardName,
		// subboardName or portName on the argument throws NullPointerException.
		if (obj instanceof TEClockSource) {
			TEClockSource tmp = (TEClockSource) obj;
			return tmp.slotID == slotID && tmp.subboardId == subboardId
					&& tmp.portID == portID
					&& tmp.clockSourceType == clockSourceType
					&& tmp.boardName.equals(boardName)
					&& tmp.subboardName.equals(subboardName)
					&& tmp.portName.equals(portName);
		}
		return false;
	}

	/**
	 * 获取HashCode<br/>
	 *
	 * @return HashCode
	 */
	 @Override
	public int hashCode() {
		// Only the numeric fields feed the hash, so objects that are equal share it, and sources
		// that differ only by name collide.
		int result = 17;
		result = 37 * result + slotID;
		result = 37 * result + subboardId;
		result = 37 * result + portID;
		result = 37 * result + clockSourceType;
		return result;
	}

	/**
	 * 比较大小<br/>
	 * 
	 * @param o 比较对象
	 * @return 大于、等于、小于数值
	 */
	 @Override
	public int compareTo(Object o) {
		TEClockSource tEClockSource;
		try {
			tEClockSource = (TEClockSource) o;
		} catch (ClassCastException ex) {
			TELogFactory.getNormalLogger().error(
					"TEClockSource.ClassCastException!", ex);
			// A non-TEClockSource argument is logged and ranked after this one instead of
			// throwing.
			return 1;
		}
		if (tEClockSource == null) {
			return 1;
		}
		// Order is slot, subboard, port, then type, as signed differences; e.g. slot 3 against
		// slot 5 returns -2.
		int slotIDDiff = slotID - tEClockSource.slotID;
		if (slotIDDiff != 0) {
			return slotIDDiff;
		}
		int subboardIdDiff = subboardId - tEClockSource.subboardId;
		if (subboardIdDiff != 0) {
			return subboardIdDiff;
		}
		int portIDDiff = portID - tEClockSource.portID;
		if (portIDDiff != 0) {
			return portIDDiff;
		}
		int clockSourceTypeDiff = clockSourceType
				- tEClockSource.clockSourceType;
		if (clockSourceTypeDiff != 0) {
			return clockSourceTypeDiff;
		}
		// Names only decide equality: any differing name returns 1 without an alphabetical
		// comparison.
		if (!boardName.equals(tEClockSource.boardName)) {
			return 1;
		}
		if (!subboardName.equals(tEClockSource.subboardName)) {
			return 1;
		}
		if (!portName.equals(tEClockSource.portName)) {
			return 1;
		}
		return 0;
	}

	/**
	 * @return slotID
	 */
	public int getSlotID() {
		return slotID;
	}

	/**
	 * @return boardName
	 */
	public String getBoardName() {
		return boardName;
	}

	/**
	 * @return subboardId
	 */
	public int getSubboardId() {
		return subboardId;
	}

	/**
	 * @return subboardName
	 */
	public String getSubboardName() {
		return subboardName;
	}

	/**
	 * @return portID
	 */
	public int getPortID() {
		return portID;
	}

	/**
	 * @return portName
	 */
	public String getPortName() {
		return portName;
	}

	/**
	 * @return clockSourceType
	 */
	public int getClockSourceType() {
		return clockSourceType;
	}

	/**
	 * @param portID 要设置的 portID
	 */
	public void setPortID(int portID) {
		// The only mutator; the port feeds hashCode, so an instance held in a hash set or map
		// should be removed before the change and added again after it.
		this.portID = portID;
	}

}
