package com.huawei.commextend.nesyncstatemgr;

import java.util.ArrayList;
import java.util.List;

/**
 * 中文类名: 待同步网元 <br>
 * 功能描述: 待同步网元 <br>
 */
public class CUnSyncNE {
    
    /** 网元ID **/
    private int mNeID = 0;
    
    /** 待同步软参列表 **/
    private List<CUnSyncItem> mUnSyncItems = new ArrayList<CUnSyncItem>();
    
    /** 序列号 **/
    private int mMarkserial = 0;
    
    /**
     * <br>
     * 功能描述: 构造函数 <br>
     * 输入参数:none <br>
     * 输出参数: none <br>
     * 返回类型: none <br>
     */
    public CUnSyncNE() {
    }
    
    /**
     * <br>
     * 功能描述: 得到未同步的网元ID <br>
     * 输入参数:none <br>
     * 输出参数: none <br>
     * 返回类型: int <br>
     */
    public int getNeID() {
        return mNeID;
    }

    /**
     * <br>
     * 功能描述: 设置未同步的网元ID mNeID <br>
     * 输入参数:neID <br>
     * 输出参数: none <br>
     * 返回类型: void <br>
     */
    public void setNeID(int neId) {
        mNeID = neId;
    }
    
    /**
     * <br>
     * 功能描述: 得到未同步的软参项列表 <br>
     * 输入参数:none <br>
     * 输出参数: none <br>
     * 返回类型: List<CUnSyncItem> <br>
     */
    public List<CUnSyncItem> getItemIdList() {
        return mUnSyncItems;
    }
    
    /**
     * <br>
     * 功能描述: 设置未同步的软参项列表 <br>
     * 输入参数:itemIdList <br>
     * 输出参数: none <br>
     * 返回类型: void <br>
     */
    public void setItemIdList(List<CUnSyncItem> itemIdList) {
        // A null list is stored as an empty list, so getItemIdList never returns null.
        mUnSyncItems = (null == itemIdList) ? new ArrayList<CUnSyncItem>(0) : itemIdList;
    }
    
    /**
     * <br>
     * 功能描述: 获取序列号 <br>
     * 输入参数: <br>
     * 输出参数: <br>
     * 返回类型: int <br>
     */
    public int getMarkSerial() {
        return mMarkserial;
    }

    /**
     * <br>
     * 功能描述: 设置序列号 <br>
     * 输入参数:markSerial <br>
     * 输出参数: none <br>
     * 返回类型: void <br>
     */
    public void setMarkSerial(int markSerial) {
        mMarkserial = markSerial;
    }
    
    /**
     * Equality and hashing cover the id, the serial and the item list. Changing any of them after
     * adding the object to a HashSet leaves it in the wrong bucket.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + mMarkserial;
        result = prime * result + mNeID;
        result = prime * result + (mUnSyncItems == null ? 0 : mUnSyncItems.hashCode());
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
        if (getClass() != obj.getClass()) {
            return false;
        }
        CUnSyncNE other = (CUnSyncNE) obj;
        if (mMarkserial != other.mMarkserial) {
            return false;
        }
        if (mNeID != other.mNeID) {
            return false;
        }
        if (mUnSyncItems == null) {
            if (other.mUnSyncItems != null) {
                return false;
            }
        }
        else if (!mUnSyncItems.equals(other.mUnSyncItems)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("m_neID:").append(mNeID).append(";m_unSyncItems:").append(mUnSyncItems)
            .append(";m_markSerial:").append(mMarkserial);
        return sb.toString();
    }

}
