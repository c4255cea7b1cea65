/*
 * Holds one path's query key and the service-type ints found for it, keeping duplicates in
 * insertion order. Value semantics come from equals and hashCode over both fields. clone copies
 * the key and the int list so the copy can change without touching the original.
 */
package com.huawei.nglct.nemgr.neadapter.functionadapter;

import com.huawei.nglct.cbb.log.TELogFactory;

import org.eclipse.collections.impl.list.mutable.primitive.IntArrayList;

/**
 * <pre>
 * 功能描述
 *      WDM根据Path获取业务类型和业务速率列表结果类.
 *
 * 使用约束
 *      无
 * </pre>
 *
 */
public class WDMPathSrvRangeObj implements Cloneable {

    /** WDM根据Path获取业务类型和业务速率的条件查询键 */
    private WDMSrvRangeKey key =  new WDMSrvRangeKey();

    /**
     * WDM Path动态刷新电口的业务类型范围
     */
    private IntArrayList pathServiceRangeList = new IntArrayList();

    /**
     * <pre>
     * 设置 key 参数的值
     *
     * @param aKey 查询键
     * </pre>
     */
    final public void setKey(WDMSrvRangeKey aKey) {
        // Stores the reference, not a copy, and accepts null; equals, hashCode and clone all
        // handle a null key.
        this.key = aKey;
    }

    /**
     * <pre>
     * 添加pathServiceRangeList参数的值
     *
     * @param aServiceRange 当前PATH查询的业务类型
     * </pre>
     */
    final public void addPathServiceRange(int aServiceRange) {
        /* 允许重复 */
        this.pathServiceRangeList.add(aServiceRange);
    }

    /**
     * <pre>
     * 添加pathServiceRangeList参数的值
     *
     * @param aServiceRangeList 当前PATH查询的业务类型列表
     * </pre>
     */
    public void addPathServiceRange(IntArrayList aServiceRangeList) {
        /* 允许重复 */
        this.pathServiceRangeList.addAll(aServiceRangeList);
    }

    /**
     * <pre>
     * 哈希值处理
     *
     * @return 哈希值
     * </pre>
     */
    @Override
    public int hashCode() {
        // Example: with a null key and a list whose hash is h, the result is 31 * (31 * 1 + 0) + h
        // = 961 + h.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((this.key == null) ? 0 : this.key.hashCode());
        result = prime * result + ((this.pathServiceRangeList == null) ? 0 : this.pathServiceRangeList.hashCode());
        return result;
    }

    /**
     * <pre>
     * 相等(equals)处理
     *
     * @param obj 需比较对象
     * @return 如相等，则返回true，否则，返回false
     * </pre>
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null) {
            return false;
        }

        // Using instanceof rather than a class check lets a subclass instance compare equal to
        // this one.
        if (!(obj instanceof WDMPathSrvRangeObj)) {
            return false;
        }
        WDMPathSrvRangeObj other = (WDMPathSrvRangeObj)obj;
        if (this.key == null) {
            if (other.key != null) {
                return false;
            }
        } else if (!this.key.equals(other.key)) {
            return false;
        }

        if (this.pathServiceRangeList == null) {
            if (other.pathServiceRangeList != null) {
                return false;
            }
        } else if (!this.pathServiceRangeList.equals(other.pathServiceRangeList)) {
            return false;
        }
        return true;
    }

    /**
     * <pre>
     * 克隆当前对象，克隆后的对象脱离当前对象的影响
     *
     * @return 返回克隆后自身对象
     * </pre>
     */
    @Override
    public Object clone() {
        WDMPathSrvRangeObj cloneObj = null;
        try {
            // super.clone copies field references, so both fields are replaced below to detach the
            // copy.
            cloneObj = (WDMPathSrvRangeObj)super.clone();
            if (this.key != null) {
                cloneObj.setKey((WDMSrvRangeKey)this.key.clone());
            }

            if (this.pathServiceRangeList != null) {
                // A fresh list filled value by value means later adds to either object leave the
                // other unchanged.
                cloneObj.pathServiceRangeList = new IntArrayList();
                int len = this.pathServiceRangeList.size();
                for (int i = 0; i < len; i++) {
                    cloneObj.addPathServiceRange(this.pathServiceRangeList.get(i));
                }
            }
        }
        catch (CloneNotSupportedException e) {
            // If super.clone throws, null is returned. If the key clone throws, cloneObj is
            // returned still sharing the original's key and list.
            TELogFactory.getNormalLogger().error("clone() failed!", e);
        }
        return cloneObj;
    }

    /**
     * <pre>
     * 获取对象字符串
     *
     * @return 对象字符串对象
     * </pre>
     */
    @Override
    public String toString() {
        return "WDMPathSrvRangeObj(key=" + this.getKey() + ", pathServiceRangeList=" + this.getPathServiceRangeList()
            + ")";
    }

    /**
     * <pre>
     * 获取key 参数值
     *
     * @return key 参数值
     * </pre>
     */
    public WDMSrvRangeKey getKey() {
        return key;
    }

    /**
     * <pre>
     * 获取pathServiceRangeList 参数值
     *
     * @return pathServiceRangeList 参数值
     * </pre>
     */
    public IntArrayList getPathServiceRangeList() {
        // Returns the live list, so changes made through it alter this object's equals and
        // hashCode results.
        return pathServiceRangeList;
    }

}
