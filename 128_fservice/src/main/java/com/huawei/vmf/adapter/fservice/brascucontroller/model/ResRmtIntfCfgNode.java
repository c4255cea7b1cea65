/*
 * Holds one interface reference for a UP in the BRASCUCONTROLLER feature, made of an integer upId
 * and an interface name. Both fields join the inherited VmfMO state in equals and hashCode, so the
 * upId and ifName pair identifies an instance.
 */
package com.huawei.vmf.adapter.fservice.brascucontroller.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * Description: resRmtIntfCfg节点
 */
public class ResRmtIntfCfgNode extends VmfMO {
    private static final long serialVersionUID = -8958844653858709917L;

    /**
     * Each constant holds the name of the matching field.
     */
    public static final String UP_ID = "upId";

    public static final String IF_NAME = "ifName";

    /**
     * 设备标识
     */
    private Integer upId;

    /**
     * 接口名称
     */
    private String ifName;

    /**
     * 设置所属网元
     *
     * @return FeatureName
     */
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.BRASCUCONTROLLER;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // The hash folds in upId, then ifName; e.g. super hash 1, upId 2 and a null ifName give
        // (31*1+2)*31+0 = 1023.
        result = prime * result + (upId == null ? 0 : upId.hashCode());
        result = prime * result + (ifName == null ? 0 : ifName.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The inherited comparison runs first, then the exact class check before the cast.
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        ResRmtIntfCfgNode other = (ResRmtIntfCfgNode) obj;
        // The two checks run in a different order than in hashCode, but the result does not depend
        // on that order; null matches only null.
        return Objects.equals(ifName, other.ifName) && Objects.equals(upId, other.upId);
    }

    public Integer getUpId() {
        return upId;
    }

    public String getIfName() {
        return ifName;
    }

    public void setUpId(Integer upId) {
        this.upId = upId;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }
}
