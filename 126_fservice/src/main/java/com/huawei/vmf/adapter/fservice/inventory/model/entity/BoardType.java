/*
 * Pairs a board type ID with its name for the PhyEntityTypeMapping interface, exposing them
 * through getTypeId and getTypeName. Identity rests on the ID alone: two instances with the same
 * boardTypeID are equal and hash alike regardless of name. Because equals uses instanceof, a
 * subclass instance compares equal to a base instance with the same ID.
 */
package com.huawei.vmf.adapter.fservice.inventory.model.entity;

/**
 * 设备类型注册的单板。
 */
public class BoardType implements PhyEntityTypeMapping {

    /**
     * 板卡类型id
     */
    Integer boardTypeID;
    /**
     * 板卡类型名称
     */
    String boardTypeName;

    /**
     * @return boardTypeID 板卡类型id
     */
    @Override
    public int getTypeId() {
        // Unboxes boardTypeID into an int, so calling this while the ID is null throws
        // NullPointerException.
        return getBoardTypeID();
    }

    /**
     * @return boardTypeName 板卡类型名称
     */
    @Override
    public String getTypeName() {
        return boardTypeName;
    }

    /**
     * 生成hash串
     *
     * @return result 返回hash串的result
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Example: ID 5 gives 31 * 1 + 5 = 36, and a null ID gives 31.
        result = prime * result + ((boardTypeID == null) ? 0 : boardTypeID.hashCode());
        return result;
    }

    /**
     * 判断两个板卡是否相同
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof BoardType)) {
            return false;
        }
        BoardType other = (BoardType) obj;
        // Two null IDs count as equal, so two instances built with the no-argument constructor are
        // equal.
        if (boardTypeID == null) {
            return (other.boardTypeID == null);
        } else {
            return boardTypeID.equals(other.boardTypeID);
        }
    }

    /**
     * 获取板卡类型id
     *
     * @return boardTypeID 板卡类型id
     */
    public Integer getBoardTypeID() {
        return boardTypeID;
    }

    /**
     * 设置板卡类型id
     *
     * @param boardTypeID 板卡类型id
     */
    public void setBoardTypeID(Integer boardTypeID) {
        this.boardTypeID = boardTypeID;
    }

    /**
     * construction method 构造函数
     *
     * @param boardTypeID   板卡类型id
     * @param boardTypeName 板卡类型名称
     */
    public BoardType(Integer boardTypeID, String boardTypeName) {
        super();
        this.boardTypeID = boardTypeID;
        this.boardTypeName = boardTypeName;
    }

    /**
     * construction method 构造函数
     *
     */
    public BoardType() {
        // Leaves both fields null; the ID must be set before getTypeId is called.
        super();
    }

    /**
     * @return boardTypeName 板卡类型名称
     */
    public String getBoardTypeName() {
        return boardTypeName;
    }

    /**
     * @param boardTypeName 设置板卡类型名称
     */
    public void setBoardTypeName(String boardTypeName) {
        this.boardTypeName = boardTypeName;
    }
}
