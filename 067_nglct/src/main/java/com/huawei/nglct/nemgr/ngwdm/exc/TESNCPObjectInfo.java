package com.huawei.nglct.nemgr.ngwdm.exc;

/**
 * OBJECT信息
 */
public class TESNCPObjectInfo {
    /**
     * 工作源槽位
     */
    private int workSourceSlot;
    /**
     * 工作源端口
     */
    private int workSourcePort;
    /**
     * 工作源TTP路径
     */
    private int workSourcePath;

    /**
     * 工作宿槽位
     */
    private int workSinkSlot;
    /**
     * 工作宿端口
     */
    private int workSinkPort;
    /**
     * 工作宿TTP路径
     */
    private int workSinkPath;

    /**
     * 保护源槽位
     */
    private int protectSourceSlot;
    /**
     * 保护源端口
     */
    private int protectSourcePort;
    /**
     * 保护源TTP路径
     */
    private int protectSourcePath;

    /**
     * 保护目的槽位
     */
    private int protectSinkSlot;
    /**
     * 保护目的端口
     */
    private int protectSinkPort;
    /**
     * 保护目的TTP路径
     */
    private int protectSinkPath;

    /**
     * 保护组ID
     */
    private int protectGroupId;

    /**
     * 获取工作源槽位
     * @return 工作源槽位
     */
    public int getWorkSourceSlot() {
        // Plain holder with no validation; every field defaults to 0 until its setter is called.
        return workSourceSlot;
    }

    /**
     * 设置工作源槽位
     * @param workSourceSlot 工作源槽位
     */
    public void setWorkSourceSlot(int workSourceSlot) {
        // Any int is accepted, including negative slots.
        this.workSourceSlot = workSourceSlot;
    }

    /**
     * 获取工作源端口
     * @return 工作源端口
     */
    public int getWorkSourcePort() {
        return workSourcePort;
    }

    /**
     * 设置工作源端口
     * @param workSourcePort 工作源端口
     */
    public void setWorkSourcePort(int workSourcePort) {
        this.workSourcePort = workSourcePort;
    }

    /**
     * 获取工作源TTP路径
     * @return 工作源TTP路径
     */
    public int getWorkSourcePath() {
        // Returns 0 when no source path was set.
        return workSourcePath;
    }

    /**
     * 设置工作源TTP路径
     * @param workSourcePath 工作源TTP路径
     */
    public void setWorkSourcePath(int workSourcePath) {
        this.workSourcePath = workSourcePath;
    }

    /**
     * 获取工作宿槽位
     * @return 工作宿槽位
     */
    public int getWorkSinkSlot() {
        return workSinkSlot;
    }

    /**
     * 设置工作宿槽位
     * @param workSinkSlot 工作宿槽位
     */
    public void setWorkSinkSlot(int workSinkSlot) {
        this.workSinkSlot = workSinkSlot;
    }

    /**
     * 获取工作宿端口
     * @return 工作宿端口
     */
    public int getWorkSinkPort() {
        return workSinkPort;
    }

    /**
     * 设置工作宿端口
     * @param workSinkPort 工作宿端口
     */
    public void setWorkSinkPort(int workSinkPort) {
        this.workSinkPort = workSinkPort;
    }

    /**
     * 获取工作宿TTP路径
     * @return 工作宿TTP路径
     */
    public int getWorkSinkPath() {
        return workSinkPath;
    }

    /**
     * 设置工作宿TTP路径
     * @param workSinkPath 工作宿TTP路径
     */
    public void setWorkSinkPath(int workSinkPath) {
        // The work sink path is stored apart from the protect sink path; a caller must set each
        // one.
        this.workSinkPath = workSinkPath;
    }

    /**
     * 获取保护源槽位
     * @return 保护源槽位
     */
    public int getProtectSourceSlot() {
        return protectSourceSlot;
    }

    /**
     * 设置保护源槽位
     * @param protectSourceSlot 保护源槽位
     */
    public void setProtectSourceSlot(int protectSourceSlot) {
        this.protectSourceSlot = protectSourceSlot;
    }

    /**
     * 获取保护源端口
     * @return 保护源端口
     */
    public int getProtectSourcePort() {
        return protectSourcePort;
    }

    /**
     * 设置保护源端口
     * @param protectSourcePort 保护源端口
     */
    public void setProtectSourcePort(int protectSourcePort) {
        this.protectSourcePort = protectSourcePort;
    }

    /**
     * 获取保护源TTP路径
     * @return 保护源TTP路径
     */
    public int getProtectSourcePath() {
        return protectSourcePath;
    }

    /**
     * 设置保护源TTP路径
     * @param protectSourcePath 保护源TTP路径
     */
    public void setProtectSourcePath(int protectSourcePath) {
        this.protectSourcePath = protectSourcePath;
    }

    /**
     * 获取保护宿槽位
     * @return 保护宿槽位
     */
    public int getProtectSinkSlot() {
        return protectSinkSlot;
    }

    /**
     * 设置保护宿槽位
     * @param protectSinkSlot 保护宿槽位
     */
    public void setProtectSinkSlot(int protectSinkSlot) {
        this.protectSinkSlot = protectSinkSlot;
    }

    /**
     * 获取保护宿端口
     * @return 保护宿端口
     */
    public int getProtectSinkPort() {
        return protectSinkPort;
    }

    /**
     * 设置保护宿端口
     * @param protectSinkPort 保护宿端口
     */
    public void setProtectSinkPort(int protectSinkPort) {
        this.protectSinkPort = protectSinkPort;
    }

    /**
     * 获取保护宿TTP路径
     * @return 保护宿TTP路径
     */
    public int getProtectSinkPath() {
        return protectSinkPath;
    }

    /**
     * 设置保护宿TTP路径
     * @param protectSinkPath 保护宿TTP路径
     */
    public void setProtectSinkPath(int protectSinkPath) {
        this.protectSinkPath = protectSinkPath;
    }

    /**
     * 获取保护组ID
     * @return 保护组ID
     */
    public int getProtectGroupId() {
        // Returns 0 when no group id was set.
        return protectGroupId;
    }

    /**
     * 设置保护组ID
     * @param protectGroupId 保护组ID
     */
    public void setProtectGroupId(int protectGroupId) {
        // The group id is stored as given, with no uniqueness check.
        this.protectGroupId = protectGroupId;
    }
}
