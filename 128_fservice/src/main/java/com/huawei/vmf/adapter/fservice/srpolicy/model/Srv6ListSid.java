/*
 * Models a single SID entry within an SRv6 segment list for the SRPOLICY feature, holding its
 * index, type, value and owning list name.
 */
package com.huawei.vmf.adapter.fservice.srpolicy.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Equality uses the superclass fields plus sidIndex only, so two SIDs at the same index compare
 * equal even with different values or types.
 */
@Data
@EqualsAndHashCode(callSuper = true, of = {"sidIndex"})
public class Srv6ListSid extends DeployableMO {
    public static final String SID_INDEX = "sidIndex";

    public static final String SID_TYPE = "sidType";

    public static final String SID_VALUE = "sidValue";

    public static final String LIST_NAME = "listName";

    private static final long serialVersionUID = -1654835845931596584L;
    private Long sidIndex;
    private String sidType;
    private String sidValue;
    private String listName;

    public FeatureName getFeatureName() {
        return FeatureName.SRPOLICY;
    }

}
