package com.huawei.nglct.nemgr.marine.reportform;

/**
 * <p> 文件名称 : TENESlotReport.java </p>
 * <p> 内容摘要 : 槽位概要表，用于网元查询的返回结果，利用实现Comparable接口对有序集合进行排序<br/>
 * </p>
 */
public class TENESlotReport implements Comparable {

    /**
     * 槽位号
     */
    private int slotID = -1;

    /**
     * 逻辑槽位类型
     */
    private int logicBdType = -1;

    /**
     * 逻辑槽位管理的单板名称
     */
    private String logicBdName = "";

    /**
     * 物理槽位类型
     */
    private int phyBdType = -1;

    /**
     * 物理槽位管理的单板名称
     */
    private String phyBdName = "";

    /**
     * 单板属性：0表示不在位，1表示在位
     */
    private int boardAttr = 0;

    /**
     * 构造函数
     */
    public TENESlotReport() {

    }

    /**
     * 构造函数
     * @param slotID 槽位号
     * @param logicBdName 逻辑名称
     * @param phyBdName 物理名称
     * @param boardAttr 槽位属性 0 不在位 1在位
     */
    public TENESlotReport(final int slotID, final String logicBdName, final String phyBdName, final int boardAttr) {
        // This constructor leaves both board types at -1.
        this.slotID = slotID;
        this.logicBdName = logicBdName;
        this.phyBdName = phyBdName;
        this.boardAttr = boardAttr;
    }

    /**
     * 设置槽位号
     * @param slotID int 槽位号
     */
    public void setSlotID(final int slotID) {
        this.slotID = slotID;
    }

    /**
     * 设置逻辑槽位管理的单板名称
     * @param logicBdName String 逻辑槽位管理的单板名称
     */
    public void setLogicBdName(final String logicBdName) {
        this.logicBdName = logicBdName;
    }

    /**
     * 设置物理槽位管理的单板名称
     * @param phyBdName String 物理槽位管理的单板名称
     */
    public void setPhyBdName(final String phyBdName) {
        this.phyBdName = phyBdName;
    }

    /**
     * 设置单板属性
     * @param boardAttr 0表示不在位，1表示在位
     */
    public void setBoardAttr(final int boardAttr) {
        this.boardAttr = boardAttr;
    }

    /**
     * 获取槽位号
     * @return int 槽位号
     */
    public int getSlotID() {
        return slotID;
    }

    /**
     * 获取逻辑槽位管理的单板名称
     * @return String 逻辑槽位管理的单板名称
     */
    public String getLogicBdName() {
        return logicBdName;
    }

    /**
     * 获取物理槽位管理的单板名称
     * @return String 物理槽位管理的单板名称
     */
    public String getPhyBdName() {
        return phyBdName;
    }

    /**
     * 获取单板属性，0表示不在位，1表示在位
     * @return int 单板属性，0表示不在位，1表示在位
     */
    public int getBoardAttr() {
        return boardAttr;
    }

    /**
     * @param logicBdType int
     */
    public void setLogicBdType(int logicBdType) {
        this.logicBdType = logicBdType;
    }

    /**
     * @param phyBdType int
     */
    public void setPhyBdType(int phyBdType) {
        this.phyBdType = phyBdType;
    }

    /**
     * @return int
     */
    public int getPhyBdType() {
        return phyBdType;
    }

    /**
     * @return int
     */
    public int getLogicBdType() {
        return logicBdType;
    }

    /**
     * 根据槽位号从小到大排序
     * @param o Object 槽位
     * @return int 槽位排序结果
     */
    @Override
    public int compareTo(Object o) {
        // Orders by slotID only; rows with equal slots compare as 0, so the ordering is not
        // consistent with equals. Throws ClassCastException for any other type.
        TENESlotReport slotReport = (TENESlotReport) o;
        if (this.getSlotID() < slotReport.getSlotID()) {
            return -1;
        } else if (this.getSlotID() > slotReport.getSlotID()) {
            return 1;
        } else {
            return 0;
        }
    }
}
