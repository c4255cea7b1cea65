/*
 * Holds an interface name and the name of the VT interface bound to it, tagged with the
 * BRASPPPOXACCESS feature. Apart from whatever the parent class compares, identity rests on the
 * interface name alone.
 */
package com.huawei.vmf.adapter.fservice.pppoe.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * BindVt entity definition.
 *
 */
public class PppoeBindVt extends VmfMO {
    /**
     * BindVt entity definition.
     */
    private static final long serialVersionUID = 2513659564203457366L;
    /**
     * Interface name.
     */
    public static final String IF_NAME = "ifName";
    /**
     * Name of the bound VT interface.
     */
    public static final String BIND_VT_NAME = "bindVtName";
    private String ifName;
    private String bindVtName;
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.BRASPPPOXACCESS;
    }
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // The parent hash is combined with the ifName hash, and a null ifName adds 0. bindVtName
        // is left out so that hashCode stays consistent with equals.
        result = prime * result + ((ifName == null) ? 0 : ifName.hashCode());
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
        // Comparing exact classes means an instance never equals an instance of a subclass, even
        // when both share the same ifName.
        if (getClass() != obj.getClass()) {
            return false;
        }
        PppoeBindVt other = (PppoeBindVt) obj;
        // Objects.equals treats two null ifNames as equal. bindVtName is ignored, so two bindings
        // that differ only in VT name count as the same object.
        return Objects.equals(ifName, other.ifName);
    }
    /**
     * Get ifName.
     *
     * @return ifName
     */
    public String getIfName() {
        return this.ifName;
    }
    /**
     * Get bindVtName.
     *
     * @return bindVtName
     */
    public String getBindVtName() {
        return this.bindVtName;
    }
    /**
     * Set ifName.
     */
    public void setIfName(String ifName) {
        this.ifName = ifName;
    }
    /**
     * Set bindVtName.
     */
    public void setBindVtName(String bindVtName) {
        this.bindVtName = bindVtName;
    }
}
