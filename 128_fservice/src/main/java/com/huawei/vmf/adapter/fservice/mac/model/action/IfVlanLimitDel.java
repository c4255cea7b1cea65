package com.huawei.vmf.adapter.fservice.mac.model.action;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 *Description:<br>
 * <删除 限制每个vlan的mac地址数>
 */
public class IfVlanLimitDel extends DeployableMO {
    private static final long serialVersionUID = 8919173708282169419L;
    public static final String IF_NAME = "ifName";
    private String ifName;        // 接口名称             例如 "GE0/2/2" // NN/A  // NN/A     //Y
    private Integer vlanBegin;    // VLAN Begin ID  例如 2 // NN/A  // NN/A     //Y
    private Integer vlanEnd;      // VLAN End ID    例如  2 0 - 4094 // NN/A  // N/A        //Y

    public FeatureName getFeatureName() {
        return FeatureName.MAC;
    }

    @Override
    public int hashCode() {
        // Hashes only ifName and vlanBegin on top of the superclass hash, in step with equals.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result
            + ((ifName == null) ? 0 : ifName.hashCode());
        result = prime * result
            + ((vlanBegin == null) ? 0 : vlanBegin.hashCode());
        return result;
    }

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
        IfVlanLimitDel other = (IfVlanLimitDel) obj;
        if (!Objects.equals(ifName, other.ifName)) {
            return false;
        }
        if (!Objects.equals(vlanBegin, other.vlanBegin)) {
            return false;
        }
        return true;
    }

    /**
     * 获取ifName
     * 获取属性ifName。
     * @return 属性ifName值。
     */
    public String getIfName() {
        return ifName;
    }

    /**
     * 获取vlanBegin
     * 获取属性vlanBegin。
     * @return 属性vlanBegin值。
     */
    public Integer getVlanBegin() {
        return vlanBegin;
    }

    /**
     * 获取vlanEnd
     * 获取属性vlanEnd。
     * @return 属性vlanEnd值。
     */
    public Integer getVlanEnd() {
        return vlanEnd;
    }

    /**
     * 设置属性ifName。<br>
     * @param ifName ifName
     */
    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    /**
     * 设置属性vlanBegin。<br>
     * @param vlanBegin vlanBegin
     */
    public void setVlanBegin(Integer vlanBegin) {
        this.vlanBegin = vlanBegin;
    }

    /**
     * 设置属性vlanEnd。<br>
     * @param vlanEnd vlanEnd
     */
    public void setVlanEnd(Integer vlanEnd) {
        this.vlanEnd = vlanEnd;
    }
}
