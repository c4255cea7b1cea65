/*
 * Records one flow statistics group on a PE interface, keyed by ifName and groupId on top of the
 * base class's identity, with a Boolean flag for statistics. equals and hashCode use the same two
 * fields, so changing statisEnable does not affect lookups in sets or maps.
 */
package com.huawei.vmf.adapter.fservice.ifm.model.ethernet;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 流分组信息表
 *
 */
public class FlowGroup extends DeployableMO {

    private static final long serialVersionUID = -7325357394510791354L;

    /**
     * 流统计组id
     */
    private Integer groupId;

    /**
     * pe接口名字，作为拼接的主键
     */
    private String ifName;

    /**
     * 1 为流开启伴随统计功能
     */
    private Boolean statisEnable;

    /**
     * constructor.
     */
    public FlowGroup() {
        super();
    }

    /**
     * 比较是否相同
     *
     * @param obj equal object
     * @return equal result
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
        FlowGroup other = (FlowGroup) obj;
        // Both ifName and groupId must match, with null equal to null. The getClass check already
        // stops a subclass instance from matching.
        return Objects.equals(ifName, other.ifName) && Objects.equals(groupId, other.groupId);
    }

    public FeatureName getFeatureName() {
        return FeatureName.ETHERNET;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Mixes in the same fields as equals, ifName then groupId, with null adding 0.
        result = prime * result + ((ifName == null) ? 0 : ifName.hashCode());
        result = prime * result + ((groupId == null) ? 0 : groupId.hashCode());
        return result;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public String getIfName() {
        return ifName;
    }

    public Boolean getStatisEnable() {
        return statisEnable;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    public void setStatisEnable(Boolean statisEnable) {
        this.statisEnable = statisEnable;
    }

    /**
     * 属性名: groupId
     */
    public static final String GROUP_ID = "groupId";

    /**
     * 属性名: ifName
     */
    public static final String IF_NAME = "ifName";

    /**
     * 属性名: statisEnable
     */
    public static final String STATIS_ENABLE = "statisEnable";

}
