/*
 * Holds one random-number string as a VmfMO for the ANTITHEFT feature, which getFeatureName always
 * reports. The value moves only through the plain getter and setter.
 */
package com.huawei.vmf.adapter.fservice.antitheft.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class AntitheftRandom extends VmfMO {
    public static final String RANDOM_NUM = "randomNum";

    private static final long serialVersionUID = 3597310023024683329L;

    private String randomNum;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.ANTITHEFT;
    }

    public String getRandomNum() {
        return randomNum;
    }

    public void setRandomNum(String randomNum) {
        this.randomNum = randomNum;
    }
}
