/*
 * Holds a start and an end user ID as nullable Long values for the user-management feature, each
 * with a key constant naming its field. Nothing here checks that both are set or that the start
 * does not exceed the end. Equality is inherited from VmfMO.
 */
package com.huawei.vmf.adapter.fservice.brasusermng.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class CutAccessUserbyUserID extends VmfMO {

    public static final String START_USER_ID = "startUserId";

    public static final String END_USER_ID = "endUserId";

    private static final long serialVersionUID = -6787537970371551109L;

    private Long startUserId;

    private Long endUserId;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.BRASUSERMNG;
    }

    public Long getStartUserId() {
        return startUserId;
    }

    public Long getEndUserId() {
        return endUserId;
    }

    public void setStartUserId(Long startUserId) {
        this.startUserId = startUserId;
    }

    public void setEndUserId(Long endUserId) {
        this.endUserId = endUserId;
    }

}
