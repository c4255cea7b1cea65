/*
 * Common LMSP data of a protection group: its group ID and interface name; the action classes
 * subclass it, so each action carries these two fields.
 */
package com.huawei.vmf.adapter.fservice.ptnlmsp.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * LMSP保护组公共信息
 */
public class LmspComInfo extends VmfMO {
    private static final long serialVersionUID = 1819115848401913520L;

    /**
     * Key names of the groupID and ifName fields, for code that names them as text.
     */
    public static final String GROUP_ID = "groupID";
    public static final String IF_NAME = "ifName";

    protected Integer groupID;
    private String ifName;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.LMSP;
    }

    public String getIfName() {
        return ifName;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    public Integer getGroupID() {
        return groupID;
    }

    public void setGroupID(Integer groupID) {
        this.groupID = groupID;
    }
}
