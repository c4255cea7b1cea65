/*
 * Holds one protection group as plain mutable fields: group ID and type, work and protection board
 * slots and ports, and for each side an ODU slot, port, path and configuration status, plus two
 * timeslot values for the work ODU. Every field starts at a fixed value and keeps it until its
 * setter runs: -1 for most, 1 for the two board ports, and INVALID_ODU_SL (-1000) for the two
 * timeslots. equals and hashCode use the same twelve fields and leave out the two ODU statuses and
 * the two timeslots, so beans differing only in those compare equal and hash alike.
 */
package com.huawei.nglct.nemgr.rtn.linkalarm;

/**
 * <保护组对象>
 */
public class TERTNProtectionBean {
    /**
     * odu的无效sl
     */
    public static final int INVALID_ODU_SL = -1000;

    // 保护组ID
    private int groupId = -1;

    // 保护组类型
    private int groupType = -1;

    // 工作板
    private int workSlotId = -1;

    // 保护板
    private int protectSlotId = -1;

    // 工作ODU配置状态
    private int workODUStatus = -1;

    // 保护ODU配置状态
    private int protectODUStatus = -1;

    // 工作ODU的时隙
    private int workODUTSL = INVALID_ODU_SL;

    // 工作ODU的源时隙
    private int workODURSL = INVALID_ODU_SL;

    // 工作板的端口
    private int workPort = 1;

    // 保护板的端口
    private int protectPort = 1;

    // 工作ODU对应的板
    private int workODUSlotId = -1;

    // 工作ODU对应的端口
    private int workODUPortId = -1;

    // 工作ODU对应的路径
    private int workODUPathId = -1;

    // 保护ODU对应的板
    private int protectODUSlotId = -1;

    // 保护ODU对应的端口
    private int protectODUPortId = -1;

    // 保护ODU对应的路径
    private int protectODUPathId = -1;

    /**
     * 返回保护组ID
     *
     * @return 组ID
     */
    public int getGroupId() {
        // -1 until set; one of the fields equals and hashCode compare.
        return groupId;
    }

    /**
     * 设置组ID
     *
     * @param groupId 组ID
     */
    public void setGroupId(int groupId) {
        // No range check is made; groupId feeds hashCode, so changing it while the bean sits in a
        // HashSet or serves as a HashMap key leaves it filed under its old hash and lookups stop
        // finding it.
        this.groupId = groupId;
    }

    /**
     * 获取保护组类型
     *
     * @return 组类型
     */
    public int getGroupType() {
        // -1 until set; compared by equals and folded into hashCode.
        return groupType;
    }

    /**
     * 设置保护组类型
     *
     * @param groupType 保护组类型
     */
    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    /**
     * 获取保护组的工作板槽位
     *
     * @return 保护组工作板槽位
     */
    public int getWorkSlotId() {
        // -1 until set; compared by equals and folded into hashCode.
        return workSlotId;
    }

    /**
     * 设置保护组的工作板槽位
     *
     * @param workSlotId 保护组工作板槽位
     */
    public void setWorkSlotId(int workSlotId) {
        this.workSlotId = workSlotId;
    }

    /**
     * 获取保护组的保护板槽位
     *
     * @return 保护组保护板槽位
     */
    public int getProtectSlotId() {
        // -1 until set; compared by equals and folded into hashCode.
        return protectSlotId;
    }

    /**
     * 设置保护组的保护板槽位
     *
     * @param protectSlotId 保护板槽位
     */
    public void setProtectSlotId(int protectSlotId) {
        this.protectSlotId = protectSlotId;
    }

    /**
     * 获取保护组的工作ODU状况
     *
     * @return 保护组工作ODU状况
     */
    public int getWorkODUStatus() {
        // -1 until set; not used by equals or hashCode, so changing it never alters equality or
        // the hash.
        return workODUStatus;
    }

    /**
     * 设置保护组的工作ODU状况
     *
     * @param workODUStatus 保护组工作ODU状况
     */
    public void setWorkODUStatus(int workODUStatus) {
        this.workODUStatus = workODUStatus;
    }

    /**
     * 获取保护组的保护ODU状况
     *
     * @return 保护组保护ODU状况
     */
    public int getProtectODUStatus() {
        // -1 until set; like the work ODU status, it plays no part in equals or hashCode.
        return protectODUStatus;
    }

    /**
     * 设置保护组的保护ODU状况
     *
     * @param protectODUStatus 保护组保护ODU状况
     */
    public void setProtectODUStatus(int protectODUStatus) {
        this.protectODUStatus = protectODUStatus;
    }

    /**
     * 获取工作ODU的时隙
     *
     * @return 工作ODU的时隙编号
     */
    public int getWorkODUTSL() {
        // INVALID_ODU_SL (-1000) until set, not -1 like the slot and port IDs; left out of equals
        // and hashCode.
        return workODUTSL;
    }

    /**
     * 设置工作ODU的时隙
     *
     * @param codutsl 工作ODU的时隙编号
     */
    public void setWorkODUTSL(int codutsl) {
        this.workODUTSL = codutsl;
    }

    /**
     * 获取工作ODU的源时隙
     *
     * @return 工作ODU的源时隙编号
     */
    public int getWorkODURSL() {
        // INVALID_ODU_SL (-1000) until set; left out of equals and hashCode.
        return workODURSL;
    }

    /**
     * 设置工作ODU的源时隙
     *
     * @param codutsl 工作ODU的源时隙编号
     */
    public void setWorkODURSL(int codutsl) {
        this.workODURSL = codutsl;
    }

    /**
     * 获取工作端口号
     *
     * @return 工作端口号
     */
    public int getWorkPort() {
        // Starts at 1, not -1, so a bean whose setter never ran already reports port 1; compared
        // by equals and hashCode.
        return workPort;
    }

    /**
     * 设置工作端口号
     *
     * @param workPort 新的工作端口号值
     */
    public void setWorkPort(int workPort) {
        this.workPort = workPort;
    }

    /**
     * 获取保护端口号
     *
     * @return 保护端口号
     */
    public int getProtectPort() {
        // Starts at 1 like the work port; compared by equals and hashCode.
        return protectPort;
    }

    /**
     * 设置保护端口号
     *
     * @param protectPort 新的保护端口编号
     */
    public void setProtectPort(int protectPort) {
        this.protectPort = protectPort;
    }

    /**
     * 获取工作ODU的槽位
     *
     * @return 工作ODU的槽位号
     */
    public int getWorkODUSlotId() {
        // -1 until set; compared by equals and hashCode.
        return workODUSlotId;
    }

    /**
     * 设置工作ODU的槽位
     *
     * @param workODUSlotId 新的工作ODU槽位号
     */
    public void setWorkODUSlotId(int workODUSlotId) {
        this.workODUSlotId = workODUSlotId;
    }

    /**
     * 获取工作ODU的端口
     *
     * @return 工作ODU的端口号
     */
    public int getWorkODUPortId() {
        return workODUPortId;
    }

    /**
     * 设置工作ODU的端口
     *
     * @param workODUPortId 新的工作ODU的端口号
     */
    public void setWorkODUPortId(int workODUPortId) {
        this.workODUPortId = workODUPortId;
    }

    /**
     * 获取工作ODU的路径编号
     *
     * @return 工作ODU的路径编号
     */
    public int getWorkODUPathId() {
        return workODUPathId;
    }

    /**
     * 设置工作ODU的路径编号
     *
     * @param workODUPathId 新的工作ODU路径编号
     */
    public void setWorkODUPathId(int workODUPathId) {
        this.workODUPathId = workODUPathId;
    }

    /**
     * 获取保护ODU的板槽位
     *
     * @return 保护ODU的板槽位
     */
    public int getProtectODUSlotId() {
        return protectODUSlotId;
    }

    /**
     * 设置保护ODU的板槽位
     *
     * @param protectODUSlotId 新的保护ODU板槽位
     */
    public void setProtectODUSlotId(int protectODUSlotId) {
        this.protectODUSlotId = protectODUSlotId;
    }

    /**
     * 获取保护ODU的端口编号
     *
     * @return 保护ODU的端口编号
     */
    public int getProtectODUPortId() {
        return protectODUPortId;
    }

    /**
     * 设置保护ODU的端口编号
     *
     * @param protectODUPortId 保护ODU新的端口编号
     */
    public void setProtectODUPortId(int protectODUPortId) {
        this.protectODUPortId = protectODUPortId;
    }

    /**
     * 获取保护ODU的路径编号
     *
     * @return 保护ODU的路径编号
     */
    public int getProtectODUPathId() {
        return protectODUPathId;
    }

    /**
     * 设置保护ODU的路径编号
     *
     * @param protectODUPathId 保护ODU新的路径编号
     */
    public void setProtectODUPathId(int protectODUPathId) {
        this.protectODUPathId = protectODUPathId;
    }

    @Override
    public int hashCode() {
        // Folds twelve fields in a fixed order as result = 31 * result + field, starting from 1;
        // int overflow wraps silently. Example: groupId 2 gives 31 * 1 + 2 = 33, then groupType -1
        // gives 31 * 33 - 1 = 1022.
        final int prime = 31;
        int result = 1;
        result = prime * result + groupId;
        result = prime * result + groupType;
        result = prime * result + workSlotId;
        result = prime * result + workPort;
        result = prime * result + protectSlotId;
        result = prime * result + protectPort;
        result = prime * result + workODUSlotId;
        result = prime * result + workODUPortId;
        result = prime * result + workODUPathId;
        result = prime * result + protectODUSlotId;
        result = prime * result + protectODUPortId;
        result = prime * result + protectODUPathId;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        // The same instance is equal at once, without checking fields.
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        // getClass comparison rather than instanceof, so an instance of a subclass never equals a
        // TERTNProtectionBean.
        if (getClass() != obj.getClass()) {
            return false;
        }
        TERTNProtectionBean other = (TERTNProtectionBean) obj;
        // Compares the same twelve fields that hashCode folds, so equal beans always hash alike;
        // the first differing field ends the check.
        if (groupId != other.groupId) {
            return false;
        }
        if (groupType != other.groupType) {
            return false;
        }
        if (workSlotId != other.workSlotId) {
            return false;
        }
        if (workPort != other.workPort) {
            return false;
        }
        if (protectSlotId != other.protectSlotId) {
            return false;
        }
        if (protectPort != other.protectPort) {
            return false;
        }
        if (workODUSlotId != other.workODUSlotId) {
            return false;
        }
        if (workODUPortId != other.workODUPortId) {
            return false;
        }
        if (workODUPathId != other.workODUPathId) {
            return false;
        }
        if (protectODUSlotId != other.protectODUSlotId) {
            return false;
        }
        if (protectODUPortId != other.protectODUPortId) {
            return false;
        }
        if (protectODUPathId != other.protectODUPathId) {
            return false;
        }
        return true;
    }

}
