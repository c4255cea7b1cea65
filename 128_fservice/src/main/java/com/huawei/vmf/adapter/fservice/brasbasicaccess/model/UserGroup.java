/*
 * Names a BRAS user group under the BRASBASICACCESS feature; its one field is the group name.
 */
package com.huawei.vmf.adapter.fservice.brasbasicaccess.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * BRAS用户组
 */
public class UserGroup extends VmfMO {
    private static final long serialVersionUID = 6304050469010961508L;

    /**
     * Key name matching the userGroupName field, for code that refers to the field by its text
     * name.
     */
    public static final String USER_GROUP_NAME = "userGroupName";

    private String userGroupName;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.BRASBASICACCESS;
    }

    public String getUserGroupName() {
        return userGroupName;
    }

    public void setUserGroupName(String userGroupName) {
        this.userGroupName = userGroupName;
    }
}
