/*
 * Holds the option82 switches for one interface, whether to insert the option and whether to
 * rebuild it, tagged with the DHCP feature. Identity rests on the superclass plus the interface
 * name only, so the two Boolean switches can change without affecting equals or hashCode.
 */
package com.huawei.vmf.adapter.fservice.dhcp.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * DHCP option82接口配置
 *
 */
public class DhcpOpt82Intf extends DeployableMO {
    
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -5440397322979331228L;
    /**
     * ifName 接口名称
     * 
     */
    public static final String IF_NAME             = "ifName";
    /**
     * insertEnable 是否插入option82
     * 
     */
    public static final String INSERT_ENABLE             = "insertEnable";
    /**
     * rebuildEnable 是否重建option82
     * 
     */
    public static final String REBUILD_ENABLE             = "rebuildEnable";

    /**
     * ifName 接口名称
     * 
     */
    private String                  ifName;

    /**
     * insertEnable 是否插入option82
     * 
     */
    private Boolean                 insertEnable;

    /**
     * rebuildEnable 是否重建option82
     * 
     */
    private Boolean                 rebuildEnable;

    /**
     * ifName 接口名称
     * @param ifName 接口名称
     */
    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    /**
     * ifName 接口名称
     * @return 接口名称
     */
    public String getIfName() {
        return ifName;
    }

    /**
     * insertEnable 是否插入option82
     * @param insertEnable 是否插入option82
     */
    public void setInsertEnable(Boolean insertEnable) {
        // As a Boolean wrapper, the field keeps null as an unset state that is separate from
        // false.
        this.insertEnable = insertEnable;
    }

    /**
     * insertEnable 是否插入option82
     * @return 是否插入option82
     */
    public Boolean getInsertEnable() {
        return insertEnable;
    }

    /**
     * rebuildEnable 是否重建option82
     * @param rebuildEnable 是否重建option82
     */
    public void setRebuildEnable(Boolean rebuildEnable) {
        this.rebuildEnable = rebuildEnable;
    }

    /**
     * rebuildEnable 是否重建option82
     * @return 是否重建option82
     */
    public Boolean getRebuildEnable() {
        return rebuildEnable;
    }

    /**
     * {@inheritDoc}<br>
     */
    public FeatureName getFeatureName() {
        // Reports the DHCP feature for every instance.
        return FeatureName.DHCP;
    }

    /** {@inheritDoc}<br> */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Only ifName is folded in, matching equals; a null name adds 0, which leaves 31 times the
        // superclass hash.
        result = prime * result + ((ifName == null) ? 0 : ifName.hashCode());
        return result;
    }

    /** {@inheritDoc}<br> */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        // Requires an exact class match, so a subclass instance never compares equal.
        if (getClass() != obj.getClass()) {
            return false;
        }
        DhcpOpt82Intf other = (DhcpOpt82Intf) obj;
        // Two interfaces with null names compare equal here because Objects.equals accepts two
        // nulls, and the insert and rebuild flags are not compared.
        return Objects.equals(ifName, other.ifName);
    }
    
}
