/*
 * Serializable managed object for one entry of a DCN network-element list: element ID, IP,
 * protocol type, distance and a collection of DCNNeNextHop entries. The *_FIELD constants spell
 * the same names as the fields, including "dCNNeNextHops". The next-hop collection starts as null
 * and is created on the first addDCNNeNextHops call, unless the setter has already replaced it.
 * Equality and hashing rest on neId alone, and every instance reports the DCN feature.
 */
package com.huawei.vmf.adapter.fservice.dcn.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;

/**
 * DCN网络单元列表元素.
 * 
 */
public class DCNNe extends VmfMO {
    /**
     * 序列化版本标识符
     */
    private static final long serialVersionUID = 5905027821107861690L;

    /**
     * 网络单元标识.
     */
    public static final String NE_ID_FIELD = "neId";

    /**
     * 网络单元IP.
     */
    public static final String NE_IP_FIELD = "neIp";

    /**
     * 协议类型.
     */
    public static final String PROTOCOL_TYPE_FIELD = "protocolType";

    /**
     * 网络单元距离.
     */
    public static final String DISTANCE_FIELD = "distance";

    /**
     * 下一跳列表.
     */
    public static final String DCN_NEXT_HOPS_FIELD = "dCNNeNextHops";

    /**
     * 网络单元标识
     */
    private String neId;

    /**
     * 网络单元IP
     */
    private String neIp;

    /**
     * 协议类型
     */
    private Integer protocolType;

    /**
     * 网络单元距离
     */
    private Integer distance;
    
    /**
     * 下一跳列表
     */
    private Collection<DCNNeNextHop> dCNNeNextHops = null;

    /**
     * getter方法
     * 
     * @return 返回 DCNNeNextHops
     */
    public Collection<DCNNeNextHop> getDCNNeNextHops() {
        // Returns the live collection, not a copy, or null if neither the setter nor
        // addDCNNeNextHops has run yet.
        return dCNNeNextHops;
    }

    /**
     * setter方法
     * 
     * @param dCNNeNextHops
     *            设置 DCNNeNextHops
     */
    public void setDCNNeNextHops(Collection<DCNNeNextHop> dCNNeNextHops) {
        // Stores the caller's collection by reference, so later calls to addDCNNeNextHops append
        // into that same collection.
        this.dCNNeNextHops = dCNNeNextHops;
    }

    /**
     * 增加下一跳信息.
     * 
     * @param nextHops
     *            下一跳信息
     */
    public void addDCNNeNextHops(Collection<DCNNeNextHop> nextHops) {
        // Creating the list here lets callers add without calling the setter first; a collection
        // already given through the setter is kept and extended instead.
        if (null == this.dCNNeNextHops) {
            this.dCNNeNextHops = new ArrayList<DCNNeNextHop>();
        }
        // On the lazily created ArrayList duplicates are kept, so adding the same hops twice lists
        // them twice; a null nextHops argument makes addAll throw NullPointerException.
        this.dCNNeNextHops.addAll(nextHops);
    }

    /**
     * 返回当前实例对象的Hash Code值
     * 
     * @return Hash值
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Only neId is hashed, matching equals; a null neId adds 0, leaving 31 times the inherited
        // hash.
        result = prime * result + ((neId == null) ? 0 : neId.hashCode());
        return result;
    }

    /**
     * 是否与指定对象相同。
     * 
     * @param obj
     *            对比对象
     * @return true：相同；false：不同
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        DCNNe other = (DCNNe) obj;
        // neIp, protocolType, distance and the next-hop collection play no part; two entries with
        // the same neId are equal once the inherited check and the class check pass.
        if (neId == null) {
            return other.neId == null;
        } else {
            return neId.equals(other.neId);
        }
    }

    /**
     * 设备属性归属业务
     * 
     * @return 业务
     */
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.DCN;
    }

    /**
     * getter方法
     * 
     * @return 返回 neId
     */
    public String getNeId() {
        return neId;
    }

    /**
     * setter方法
     * 
     * @param neId
     *            设置 neId
     */
    public void setNeId(String neId) {
        this.neId = neId;
    }

    /**
     * getter方法
     * 
     * @return 返回 neIp
     */
    public String getNeIp() {
        return neIp;
    }

    /**
     * setter方法
     * 
     * @param neIp
     *            设置 neIp
     */
    public void setNeIp(String neIp) {
        this.neIp = neIp;
    }

    /**
     * getter方法
     * 
     * @return 返回 protocolType
     */
    public Integer getProtocolType() {
        return protocolType;
    }

    /**
     * setter方法
     * 
     * @param protocolType
     *            设置 protocolType
     */
    public void setProtocolType(Integer protocolType) {
        this.protocolType = protocolType;
    }

    /**
     * getter方法
     * 
     * @return 返回 distance
     */
    public Integer getDistance() {
        return distance;
    }

    /**
     * setter方法
     * 
     * @param distance
     *            设置 distance
     */
    public void setDistance(Integer distance) {
        this.distance = distance;
    }
}
