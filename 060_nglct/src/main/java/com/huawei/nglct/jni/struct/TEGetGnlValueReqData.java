/*
 * Request body for a value-read call. Callers append value elements, one at a time or in bulk, and
 * set a lock-type byte; the timeout comes from the base request. equals and hashCode cover only
 * the element list and the lock type, so two requests that differ only in timeout compare equal.
 */
package com.huawei.nglct.jni.struct;

import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;

import java.util.ArrayList;
import java.util.List;

/**
 *<p> TEGetGnlValueReqData Class </P>
 * 
 * <p>获取数据请求Body<p>
 * 
 */
public class TEGetGnlValueReqData extends TEJNIGnlReq {
    
    /**
     * Starts empty and has no setter; the getter returns the live list, so callers can also add to
     * it or clear it directly.
     */
    private List<TEGnlValueElement> gelVauleList = new ArrayList<TEGnlValueElement>();
    
    private byte mitLockType;
    
    /**<p> getGelVauleList </p>
     * 
     * <p>获取数据请求列表<p>
     * 
     * @return List
     */
    public List<TEGnlValueElement> getGelVauleList(){
        return this.gelVauleList;
    }

    /**<p> addGelVaule </p>
     * 
     * <p>添加数据对象gelVauleList<p>
     * 
     * @param gelVaule TEGnlValueElement
     */
    public void addGelVaule(final TEGnlValueElement gelVaule){
        // ArrayList accepts null, so a null element is stored like any other.
        this.gelVauleList.add(gelVaule);
    }
    
    /**<p> addGelVaule </p>
     * 
     * <p>添加数据对象gelVauleList<p>
     * 
     * @param gelVauleList List
     */
    public void addGelVaule(final List<TEGnlValueElement> gelVauleList){
       // addAll throws NullPointerException on a null list and keeps duplicates; new elements go
       // after the existing ones, in the given order.
       this.gelVauleList.addAll(gelVauleList);
    }
    
    /**<p> getMitLockType </p>
     * 
     * <p>获取加锁类型<p>
     * 
     * @return byte
     */
    public byte getMitLockType() {
		return mitLockType;
	}

    /**<p> setMitLockType </p>
     * 
     * <p>设置加锁类型<p>
     * 
     * @param mitLockType byte
     */
	public void setMitLockType(byte mitLockType) {
		this.mitLockType = mitLockType;
	}

	/*
     * (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Combines the list hash and the lock type with the usual multiplier 31; for example an
        // empty list (hash 1) and lock type 2 give 31*(31*1+1)+2 = 994.
        result = prime * result
                + ((gelVauleList == null) ? 0 : gelVauleList.hashCode());
        result = prime * result
				+ mitLockType;
        return result;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (!(obj instanceof TEGetGnlValueReqData))
            return false;
        TEGetGnlValueReqData other = (TEGetGnlValueReqData) obj;
        // List equality compares elements pairwise in order, so the same elements added in a
        // different order make two requests unequal.
        if (gelVauleList == null) {
            if (other.gelVauleList != null)
                return false;
        } else if (!gelVauleList.equals(other.gelVauleList))
            return false;
        if (mitLockType != other.mitLockType)
            return false;
        return true;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return "JniGetGnlValueReq [gelVauleList=" + gelVauleList
                + ", mitLockType=" + mitLockType
                + "]";
    }

}
