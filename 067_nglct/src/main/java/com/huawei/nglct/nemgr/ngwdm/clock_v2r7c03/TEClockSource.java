/*
 * Models one clock source of an NE by its location (NE, slot, subboard, port) and a type code, and
 * derives the hex source ID that the clock beans exchange with the device. getSourceIDHexStr
 * builds that ID from ClockUtil hex helpers, choosing the layout by type, and getSourceID parses
 * the same text as base 16. Static helpers convert slot numbers between the packed NE form (shelf
 * in bits 5-7, slot in bits 0-4) and the NM form, shelf times 65536 plus slot. Equality and hash
 * use only type, NE, port, slot and subboard. Calling setNeID or setPortID on an object already in
 * a hash collection changes its hash.
 */
package com.huawei.nglct.nemgr.ngwdm.clock_v2r7c03;

/**
 * 时钟源
 */
public class TEClockSource {
    private int neID = -1; //时钟所属网元号

    private int slotID = -1; //时钟所在的业务槽位号

    private String boardName;

    private int subboardId = 0;

    private String subboardName;

    private int portID = -1;

    private String portName;

    private String otherFiberEnd;

    private int clockSourceType = 0; //时钟类型 -1：线路；0：内时钟；2：外时钟；-2：无

    private String alarmID = "";

    /**
     * The four type codes stored in clockSourceType. Any other value takes the default branch of
     * getSourceIDHexStr.
     */
    public static final int LINE_SOURCE = -1;

    public static final int INNER_SOURCE = 0;

    public static final int OUTER_SOURCE = 2;

    public static final int NONE_SOURCE = -2;

    /**
     * Multiplier that places the shelf number above the slot number in the NM form.
     */
    public static final int SLOTCONSTATNS = 65536;

    /**
     * 构造函数
     * @param neid 网元号
     * @param slotID 槽位号
     * @param boardName 单板名
     * @param subboardId 子卡号
     * @param subboardName 子卡名
     * @param portID 端口号
     * @param portName 端口名
     * @param clockSourceType 时钟源类型
     */
    public TEClockSource(int neid, int slotID, String boardName, int subboardId, String subboardName, int portID,
        String portName, int clockSourceType) {
        // The constructor does not set otherFiberEnd or alarmID. The former stays null, which
        // getOtherFiberEnd shows as "-", and the latter stays "".
        this.neID = neid;
        this.slotID = slotID;
        this.boardName = boardName;
        this.subboardId = subboardId;
        this.subboardName = subboardName;
        this.portID = portID;
        this.portName = portName;
        this.clockSourceType = clockSourceType;
    }

    /**
     * 时钟源ID
     * @return 时钟源
     */
    public int getSourceID() {
        // Parses the hex ID. For example, the inner source "00f10001" gives 0xF10001 = 15794177.
        // Hex text above 7fffffff makes Integer.parseInt throw NumberFormatException.
        return Integer.parseInt(getSourceIDHexStr(), 16);
    }

    /**
     * getSourceIDHexStr
     * @return HexStr
     */
    public String getSourceIDHexStr() {
        // The starting value is also what the default branch returns, so an unknown type reports
        // the inner clock ID.
        String sourceIDStr = TEClockConstant.INNER_CLOCKSOURCE;
        switch (clockSourceType) {
            case LINE_SOURCE: {
                // Line source ID: shelf hex from slotID, then slot hex, then a literal "00", then
                // the port from getPortIDHexStr with argument 2.
                StringBuilder sb = new StringBuilder();
                sb.append(ClockUtil.getShelfIDHexStr(slotID));
                sb.append(ClockUtil.getSlotIDHexStr(slotID));
                sb.append("00");
                sb.append(ClockUtil.getPortIDHexStr(portID, 2));
                sourceIDStr = sb.toString();
                break;
            }
            case INNER_SOURCE: {
                // The fixed uppercase literal becomes "00f10001" after the final lowercasing.
                sourceIDStr = "00F10001";
                break;
            }
            case OUTER_SOURCE: {
                // Outer source ID: only the shelf is taken from slotID, followed by a literal "f0"
                // and the port from getPortIDHexStr with argument 4.
                StringBuilder sb = new StringBuilder();
                sb.append(ClockUtil.getShelfIDHexStr(slotID));
                sb.append("f0");
                sb.append(ClockUtil.getPortIDHexStr(portID, 4));
                sourceIDStr = sb.toString();
                break;
            }
            default: {
                sourceIDStr = TEClockConstant.INNER_CLOCKSOURCE;
                break;
            }
        }
        // Lowercasing keeps every branch consistent with the lowercase constants when IDs are
        // compared as strings.
        return sourceIDStr.toLowerCase();
    }

    /**
     * 取得外时钟源号
     * @return OuterSourceNo
     */
    public String getOuterSourceNo() {
        // A non-outer source returns its type code as text, for example "0" for inner and "-1" for
        // line. Only an outer source returns its port number.
        if (clockSourceType != OUTER_SOURCE) {
            return String.valueOf(clockSourceType);
        }
        return String.valueOf(portID);
    }

    /**
     * 计算NM侧槽位号
     * @param slotID NE槽位号
     * @return NM槽位号
     */
    public static int slotIDNEToNM(int slotID) {

        // Example: NE slot 0x45 (69) has slot 0x45 & 0x1F = 5 and shelf (0x45 & 0xE0) >>> 5 = 2,
        // so the NM slot is 2*65536 + 5 = 131077. Bits above 7 are dropped.
        int slot = slotID;
        int shelf = slotID;
        slot = (slot & 0x1F);
        shelf = (shelf & 0xE0);
        shelf = shelf >>> 5;
        slot = (shelf * SLOTCONSTATNS) + slot;
        return slot;
    }

    /**
     * 计算NE侧槽位号
     * @param slotID NM槽位号
     * @return NE槽位号
     */
    public static int slotIDNMToNE(int slotID) {
        // Inverse of slotIDNEToNM: 131077 gives shelf 2, shifted to 64, plus slot 5, which is 69.
        // The round trip is exact only for a slot below 32 and a shelf below 8, because larger
        // values overlap the shelf bits.
        int shelf = slotID / SLOTCONSTATNS;
        shelf = shelf << 5;
        int slot = slotID % SLOTCONSTATNS;
        slot = shelf + slot;
        return slot;
    }

    /**
     * getOtherFiberEnd
     * @return OtherFiberEnd
     */
    public String getOtherFiberEnd() {
        // Shows "-" until setOtherFiberEnd has stored a value.
        return null != otherFiberEnd ? otherFiberEnd : "-";
    }

    /**
     * Mixes exactly the five fields that equals compares, so equal objects always get equal
     * hashes.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + clockSourceType;
        result = prime * result + neID;
        result = prime * result + portID;
        result = prime * result + slotID;
        result = prime * result + subboardId;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Comparing classes means an instance of a subclass is never equal to an instance of this
        // class.
        if (getClass() != obj.getClass()) {
            return false;
        }
        TEClockSource other = (TEClockSource) obj;
        if (clockSourceType != other.clockSourceType) {
            return false;
        }
        if (neID != other.neID) {
            return false;
        }
        if (portID != other.portID) {
            return false;
        }
        if (slotID != other.slotID) {
            return false;
        }
        if (subboardId != other.subboardId) {
            return false;
        }
        return true;
    }

    /**
     * 获取网元id
     * @return 网元id
     */
    public int getNeID() {
        return neID;
    }

    /**
     * 设置网元id
     * @param neID 网元id
     */
    public void setNeID(int neID) {
        this.neID = neID;
    }

    /**
     * 获取物理槽位
     * @return 物理槽位
     */
    public int getSlotID() {
        return slotID;
    }

    /**
     * 获取单板名称
     * @return 单板名称
     */
    public String getBoardName() {
        return boardName;
    }

    /**
     * 获取子板子号
     * @return 子板子号
     */
    public int getSubboardId() {
        return subboardId;
    }

    /**
     * 获取子板名称
     * @return 子板名称
     */
    public String getSubboardName() {
        return subboardName;
    }

    /**
     * 获取端口id
     * @return 端口id
     */
    public int getPortID() {
        return portID;
    }
    /**
     * 设置端口id
     * @param portId 端口id
     */
    public void setPortID(int portId) {
        portID = portId;
    }

    /**
     * 获取端口名称
     * @return 端口名称
     */
    public String getPortName() {
        return portName;
    }

    /**
     * 设置另一端光纤标识
     * @param otherFiberEnd 另一端光纤标识
     */
    public void setOtherFiberEnd(String otherFiberEnd) {
        this.otherFiberEnd = otherFiberEnd;
    }

    /**
     * 获取时钟源类型
     * @return 时钟源类型
     */
    public int getClockSourceType() {
        return clockSourceType;
    }

    /**
     * 获取时钟源告警id
     * @return 时钟源告警id
     */
    public String getAlarmID() {
        return alarmID;
    }

    /**
     * 设置时钟源告警id
     * @param alarmID 时钟源告警id
     */
    public void setAlarmID(String alarmID) {
        this.alarmID = alarmID;
    }
}
