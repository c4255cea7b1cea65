/*
 * Groups a port's per-path results under one query key, as a list of WDMPathSrvRangeObj with
 * duplicates allowed. equals and hashCode cover the key and the list. Two ports are therefore
 * equal only when their path entries match pairwise in the same order, using the path class's own
 * equals. clone copies the key and then clones each path entry in turn.
 */
package com.huawei.nglct.nemgr.neadapter.functionadapter;

import com.huawei.nglct.cbb.log.TELogFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * 功能描述
 *      WDM根据Port获取业务类型和业务速率列表结果类.
 *
 * 使用约束
 *      无
 * </pre>
 *
 */
public class WDMPortSrvRangeObj implements Cloneable {

    /** WDM根据Port获取业务类型和业务速率的条件查询键 */
    private WDMSrvRangeKey key;

    /**
     * WDM Port下各Path的业务类型范围
     */
    private List<WDMPathSrvRangeObj> portServiceRangeList = new ArrayList<WDMPathSrvRangeObj>();

    /**
     * <pre>
     * 设置 key 参数的值
     *
     * @param aKey 查询键
     * </pre>
     */
    final public void setKey(WDMSrvRangeKey aKey) {
        // Unlike in the path class, the key starts as null here and stays null until this is
        // called.
        this.key = aKey;
    }

    /**
     * <pre>
     * 添加portServiceRangeList参数的值
     *
     * @param aPathRange 当前Port查询的Path业务列表
     * </pre>
     */
    final public void addPortServiceRange(WDMPathSrvRangeObj aPathRange) {
        /* 允许重复 */
        this.portServiceRangeList.add(aPathRange);
    }

    /**
     * <pre>
     * 添加portServiceRangeList参数的值
     *
     * @param aPathRangeList 当前Port查询的Path业务列表
     * </pre>
     */
    public void addPortServiceRange(List<WDMPathSrvRangeObj> aPathRangeList) {
        /* 允许重复 */
        this.portServiceRangeList.addAll(aPathRangeList);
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
        final int prime = 31;
        int result = 1;
        // A null key counts as 0, matching equals, where two null keys compare equal.
        result = prime * result + ((this.key == null) ? 0 : this.key.hashCode());
        result = prime * result + ((this.portServiceRangeList == null) ? 0 : this.portServiceRangeList.hashCode());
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

        if (!(obj instanceof WDMPortSrvRangeObj)) {
            return false;
        }
        WDMPortSrvRangeObj other = (WDMPortSrvRangeObj)obj;
        if (this.key == null) {
            if (other.key != null) {
                return false;
            }
        } else if (!this.key.equals(other.key)) {
            return false;
        }

        if (this.portServiceRangeList == null) {
            if (other.portServiceRangeList != null) {
                return false;
            }
        } else if (!this.portServiceRangeList.equals(other.portServiceRangeList)) {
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
        WDMPortSrvRangeObj cloneObj = null;
        try {
            // super.clone leaves the copy pointing at the original key and list until both are
            // replaced below.
            cloneObj = (WDMPortSrvRangeObj)super.clone();
            if (this.key != null) {
                cloneObj.setKey((WDMSrvRangeKey)this.key.clone());
            }

            if (this.portServiceRangeList != null) {
                cloneObj.portServiceRangeList = new ArrayList<WDMPathSrvRangeObj>();
                int len = this.portServiceRangeList.size();
                for (int i = 0; i < len; i++) {
                    // Each path entry is cloned rather than shared, so editing a path in the copy
                    // leaves the original's path unchanged.
                    cloneObj.addPortServiceRange((WDMPathSrvRangeObj)this.portServiceRangeList.get(i).clone());
                }
            }
        }
        catch (CloneNotSupportedException e) {
            // Returns null if super.clone throws. If a key clone throws, it returns a copy still
            // sharing the original's key and list.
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
        return "WDMPortSrvRangeObj(key=" + this.getKey() + ", portServiceRangeList="
            + this.getPortServiceRangeList() + ")";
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
     * 获取portServiceRangeList 参数值
     *
     * @return portServiceRangeList 参数值
     * </pre>
     */
    public List<WDMPathSrvRangeObj> getPortServiceRangeList() {
        // Returns the live list; additions made through it change this object's equality and hash.
        return portServiceRangeList;
    }

}
