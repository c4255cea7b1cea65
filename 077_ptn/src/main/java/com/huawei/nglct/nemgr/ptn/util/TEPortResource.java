package com.huawei.nglct.nemgr.ptn.util;

import java.util.ArrayList;

/**
 * 用于公共端口调用的资源类
 *
 */
public class TEPortResource {

    /**
     * 槽位
     */
    private int slotID = -1;

    /**
     * 板卡名
     */
    private String boardName;

    /**
     * 子槽位ID
     */
    private int subboardId = -1;

    /**
     * 子板名
     */
    private String subboardName;

    /**
     * 端口列表
     */
    private ArrayList<Integer> portidList = null;

    /**
     * 端口名列表
     */
    private ArrayList<String> portNameList = null;

    /**
     * HashCode乘积因子
     */
    private static final int HASHCODE_MULTIPLIED = 37;

    /**
     * hashCode初始值
     */
    private static final int HASHCODE_INITVALUE = 17;

    /**
     * 构造函数
     *
     * @param slotID
     *            槽位
     * @param boardName
     *            板卡名称
     * @param subboardId
     *            子槽位 ID
     * @param subboardName
     *            子板名称
     * @param portidList
     *            端口列表
     * @param portNameList
     *            端口名列表
     */
    public TEPortResource(int slotID, String boardName, int subboardId, String subboardName, ArrayList<Integer> portidList,
            ArrayList<String> portNameList) {
        // The port lists are stored as given, not copied, so later changes by the caller show
        // through the getters.
        this.slotID = slotID;
        this.boardName = boardName;
        this.subboardId = subboardId;
        this.subboardName = subboardName;
        this.portidList = portidList;
        this.portNameList = portNameList;
    }

    /**
     * 槽位设置
     *
     * @param slotID
     *            槽位
     */
    public void setSlotID(int slotID) {
        this.slotID = slotID;
    }

    /**
     *
     * 板卡名设置
     *
     * @param name
     *            板卡名
     */
    public void setBoardName(String name) {
        this.boardName = name;
    }

    /**
     * 端口列表设置
     *
     * @param portidList
     *            端口列表
     */
    public void setPortidList(ArrayList<Integer> portidList) {
        this.portidList = portidList;
    }

    /**
     * 端口名列表设置
     *
     * @param portNameList
     *            端口名列表
     */
    public void setPortNameList(ArrayList<String> portNameList) {
        this.portNameList = portNameList;
    }

    /**
     * 获取槽位
     *
     * @return 槽位
     */
    public int getSlotID() {
        return this.slotID;
    }

    /**
     * 获取板卡名
     *
     * @return 板卡名
     */
    public String getBoardName() {
        return this.boardName;
    }

    /**
     * 获取子槽位
     *
     * @return 子槽位
     */
    public int getSubslotID() {
        return this.subboardId;
    }

    /**
     * 获取子板名
     *
     * @return 子板名
     */
    public String getSubboardName() {
        return this.subboardName;
    }

    /**
     * 获取端口列表
     *
     * @return 端口列表
     */
    public ArrayList<Integer> getPortidList() {
        return this.portidList;
    }

    /**
     * 获取端口名列表
     *
     * @return 端口名列表
     */
    public ArrayList<String> getPortNameList() {
        return this.portNameList;
    }

    /**
     * hash 码
     *
     * @return hashCode
     */
    public int hashCode() {
        int result = HASHCODE_INITVALUE;
        // The hash uses only slot and subboard ID, e.g. slot 3, subboard 1 gives 37*(37*17+3)+1 =
        // 23383; boardName is left out, which stays consistent with equals because equal objects
        // share both IDs.
        result = HASHCODE_MULTIPLIED * result + this.slotID;
        result = HASHCODE_MULTIPLIED * result + this.subboardId;
        return result;
    }

    /**
     * 判断对象是否相等
     *
     * @param o
     *            对象
     * @return true:相等
     */
    public boolean equals(Object o) {
        if (!(o instanceof TEPortResource)) {
            return false;
        } else {
            TEPortResource resource = (TEPortResource) o;
            // Slot and subboard IDs are compared by subtraction and tested against zero, which
            // here only checks equality.
            int slotCompare = this.slotID - resource.slotID;
            if (0 != slotCompare) {
                return false;
            }
            if (0 != this.subboardId - resource.subboardId) {
                return false;
            }
            // boardName must be non-null on this object for the comparison; the other side's name
            // may be null and then compares unequal.
            if (!this.boardName.equals(resource.boardName)) {
                return false;
            }
            return true;
        }
    }
}
