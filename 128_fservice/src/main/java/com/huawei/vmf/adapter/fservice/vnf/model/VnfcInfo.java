/*
 * Describes one VNFC by name, numeric ID, type, state and description, with a String constant per
 * attribute whose value is the field name. Equality and hashing are keyed on the superclass state
 * plus vnfcName, so vnfcId, type, state and description are not part of identity. Unlike the
 * Integer run states in Vm and VEthPort, state here is a String with no code list.
 */
package com.huawei.vmf.adapter.fservice.vnf.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class VnfcInfo extends VmfMO {

    private static final long serialVersionUID = 627327913885672135L;

    // 属性名称
    public static final String VNFC_NAME = "vnfcName"; // vnfc名称

    public static final String VNFC_ID = "vnfcId" ; // vnfc编号

    public static final String VNFC_TYPE = "vnfcType" ;// vnfc类型

    public static final String STATE = "state" ;// vnfc状态

    public static final String DESCRIPTION = "description" ;// vnfc描述

    // Fields
    private String vnfcName;   /*  vnfc名称*/

    private Integer vnfcId; /* vnfc编号*/

    private String vnfcType;/* vnfc类型*/

    private String state;/* 状态*/

    private String description;/* vnfc描述*/

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.VNF;
    }

    /**
     * Combines super.hashCode with vnfcName under multiplier 31, null counting as 0. For example,
     * super 2 and a vnfcName hash of 5 give 31*2+5 = 67.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((vnfcName == null) ? 0 : vnfcName.hashCode());
        return result;
    }

    /**
     * Identity shortcut, superclass check, exact class match, then a null-safe comparison of
     * vnfcName only, consistent with hashCode.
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
        VnfcInfo other = (VnfcInfo) obj;
        return Objects.equals(vnfcName, other.vnfcName);
    }

    public String getVnfcName() {
        return vnfcName;
    }

    public Integer getVnfcId() {
        return vnfcId;
    }

    public String getVnfcType() {
        return vnfcType;
    }

    public String getState() {
        return state;
    }

    public String getDescription() {
        return description;
    }

    public void setVnfcName(String vnfcName) {
        this.vnfcName = vnfcName;
    }

    public void setVnfcId(Integer vnfcId) {
        this.vnfcId = vnfcId;
    }

    public void setVnfcType(String vnfcType) {
        this.vnfcType = vnfcType;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
