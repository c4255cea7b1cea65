/*
 * OSPF domain ID bound to one OSPF process, a plain bean reported under OSPFV2. Each attribute
 * also has a string constant holding its field name, for code that refers to attributes by name.
 */
package com.huawei.vmf.adapter.fservice.route.model.ospf;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * OSPF域标识
 */
public class DomainID extends VmfMO {
    private static final long serialVersionUID = 6120774111882317617L;

    /**
     * Each constant equals its field name exactly, so renaming a field means changing its constant
     * as well.
     */
    public static final String PROCESS_ID = "processId";
    public static final String DOMAIN_ID = "domainID";
    public static final String TYPE = "type";
    public static final String VALUE = "value";
    public static final String SECONDARY_FLAG = "secondaryFlag";

    /**
     * Holds the one listed value of the type field, kept as a four-character string rather than a
     * number.
     */
    public static final class TYPE_ENUM {
        public static final String TYPE_ENUM_0005 = "0005";
    }

    /**
     * All attributes are boxed and start as null until set. getSecondaryFlag can therefore return
     * null, and unboxing it to boolean throws NullPointerException.
     */
    private Long processId;
    private String domainID;
    private String type;
    private String value;
    private Boolean secondaryFlag;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.OSPFV2;
    }

    public Long getProcessId() {
        return processId;
    }

    public void setProcessId(Long processId) {
        this.processId = processId;
    }

    public String getDomainID() {
        return domainID;
    }

    public void setDomainID(String domainID) {
        this.domainID = domainID;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Boolean getSecondaryFlag() {
        return secondaryFlag;
    }

    public void setSecondaryFlag(Boolean secondaryFlag) {
        this.secondaryFlag = secondaryFlag;
    }
}
