/*
 * Holds the result of one configuration item operation: the item ID, its return value and a list
 * of sub-results.
 */
package com.huawei.nglct.cbb.datamanage;

import java.util.ArrayList;
import java.util.List;

/**
 * 配置项操作结果
 *
 */
public class TEDMItemResult {
    public int m_ItemID;

    public TESingleReturn m_singleReturn = new TESingleReturn();

    public List m_vctSubErr = new ArrayList();

    public TEDMItemResult() {
    }

    /**
     * 构造函数
     *
     * @param ItemID
     * @param singleReturn
     */
    public TEDMItemResult(final int ItemID, final TESingleReturn singleReturn) {
        m_ItemID = ItemID;
        // Both constructors store a copy made by TESingleReturn's copy constructor, whereas
        // setErrCode keeps the caller's object as it is.
        m_singleReturn = new TESingleReturn(singleReturn);
    }

    /**
     * 构造函数
     *
     * @param ItemID
     *            ,singleReturn,vctSubErr
     */
    public TEDMItemResult(int ItemID, TESingleReturn singleReturn, List vctSubErr) {
        m_ItemID = ItemID;
        m_singleReturn = new TESingleReturn(singleReturn);
        // Copies the elements into this object's own list; a null vctSubErr throws
        // NullPointerException.
        m_vctSubErr.addAll(vctSubErr);
    }

    public void setItemID(final int ItemID) {
        m_ItemID = ItemID;
    }

    public void setErrCode(final TESingleReturn singleReturn) {
        m_singleReturn = singleReturn;
    }

    public void setSubErr(final List vctSubErr) {
        // Replaces the list with the caller's own, so later appendSubErr calls add to that shared
        // list.
        m_vctSubErr = vctSubErr;
    }

    public int getItemID() {
        return m_ItemID;
    }

    public TESingleReturn getErrCode() {
        return m_singleReturn;
    }

    public List getSubErr() {
        return m_vctSubErr;
    }

    public void appendSubErr(final TEDMItemSubResult subErr) {
        m_vctSubErr.add(subErr);
    }
}
