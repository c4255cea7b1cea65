/*
 * Holds an NE's id, logic id and GNE type, plus an on-delete flag whose getter and setter
 * synchronize on a shared lock object.
 */
package com.huawei.nglct.po.embeddednemgrmo;

import java.io.Serializable;

public class TEGneMOPO implements Serializable {

    private long NeId;// 网元世界唯一id

    private long LogicNeId;// 逻辑网元id

    private short GneType;// GNE类型

    private short m_bIfOnDelete;

    /**
     * An empty array is used as the lock because, unlike a plain Object, it is serializable.
     */
    private Object m_MutexIfOnDelete;

    public TEGneMOPO() {
        // Created in the constructor, before any flag access, so both accessors lock the same
        // object.
        m_MutexIfOnDelete = new Object[0];
        m_bIfOnDelete = 0;
    }

    public long getNeId() {
        return NeId;
    }

    public void setNeId(long neId) {
        this.NeId = neId;
    }

    public long getLogicNeId() {
        return LogicNeId;
    }

    public void setLogicNeId(long logicNeId) {
        this.LogicNeId = logicNeId;
    }

    public short getGneType() {
        return GneType;
    }

    public void setGneType(short gneType) {
        this.GneType = gneType;
    }

    public short getM_bIfOnDelete() {
        // Reading under the same lock as the setter makes a value written by another thread
        // visible here; the id fields get no such locking.
        synchronized (m_MutexIfOnDelete) {
            return m_bIfOnDelete;
        }
    }

    public void setM_bIfOnDelete(short mBIfOnDelete) {
        synchronized (m_MutexIfOnDelete) {
            this.m_bIfOnDelete = mBIfOnDelete;
        }
    }

}
