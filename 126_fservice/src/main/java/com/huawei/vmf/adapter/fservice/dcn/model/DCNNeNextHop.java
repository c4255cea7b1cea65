package com.huawei.vmf.adapter.fservice.dcn.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * DCN路由表下一跳条目.
 * 
 */
public class DCNNeNextHop extends VmfMO {
    /**
     * 序列化版本标识符
     */
    private static final long serialVersionUID = 135563275918305269L;

    /**
     * 网络单元标识.
     */
    public static final String NE_ID_FIELD = "neId";

    /**
     * 下一跳IP.
     */
    public static final String NEXT_HOP = "nextHop";

    /**
     * DCN通道接口.
     */
    public static final String DCN_IF_NAME_HOP = "dcnIfName";

    /**
     * 物理接口.
     */
    public static final String PHY_IF_NAME_HOP = "phyIfName";

    /**
     * 网络单元标识
     */
    private String neId;

    /**
     * 下一跳IP
     */
    private String nextHop;

    /**
     * DCN通道接口
     */
    private String dcnIfName;

    /**
     * 物理接口
     */
    private String phyIfName;

    /**
     * 返回当前实例对象的Hash Code值
     * 
     * @return Hash值
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // The hash uses only dcnIfName, not neId or nextHop, matching equals.
        result = prime * result + ((dcnIfName == null) ? 0 : dcnIfName.hashCode());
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
        // Exact class comparison; a subclass instance never equals a DCNNeNextHop.
        if (getClass() != obj.getClass()) {
            return false;
        }
        DCNNeNextHop other = (DCNNeNextHop) obj;
        // Equality rests on dcnIfName alone, so next hops with the same channel interface but
        // different neId or next-hop IP are treated as the same entry, and a Set keeps only one.
        if (dcnIfName == null) {
            return other.dcnIfName == null;
        } else {
            return dcnIfName.equals(other.dcnIfName);
        }
    }

    /**
     * 设备属性归属业务
     * 
     * @return 业务
     */
    @Override
    public FeatureName getFeatureName() {
        // Marks next-hop entries as belonging to the DCN feature.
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
     * getter方法
     * 
     * @return 返回 nextHop
     */
    public String getNextHop() {
        return nextHop;
    }

    /**
     * getter方法
     * 
     * @return 返回 dcnIfName
     */
    public String getDcnIfName() {
        return dcnIfName;
    }

    /**
     * getter方法
     * 
     * @return 返回 phyIfName
     */
    public String getPhyIfName() {
        return phyIfName;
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
     * setter方法
     * 
     * @param nextHop
     *            设置 nextHop
     */
    public void setNextHop(String nextHop) {
        this.nextHop = nextHop;
    }

    /**
     * setter方法
     * 
     * @param dcnIfName
     *            设置 DcnIfName
     */
    public void setDcnIfName(String dcnIfName) {
        this.dcnIfName = dcnIfName;
    }

    /**
     * setter方法
     * 
     * @param phyIfName
     *            设置 PhyIfName
     */
    public void setPhyIfName(String phyIfName) {
        this.phyIfName = phyIfName;
    }
}
