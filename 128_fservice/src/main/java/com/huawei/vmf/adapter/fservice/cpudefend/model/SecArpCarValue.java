/*
 * Holds a per-interface enable switch and rate threshold for the CPU defend feature as a
 * DeployableMO. Each field is keyed by a public string and stored without checks, and
 * getFeatureName always returns CPUDEFEND.
 */
package com.huawei.vmf.adapter.fservice.cpudefend.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class SecArpCarValue extends DeployableMO {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -1857489484798345417L;

    /**
     * 匹配 script code yang
     */
    public static final String SEC_IF_NAME = "secIfName";

    /**
     * 匹配 script code yang
     */
    public static final String SEC_ENABLE = "secEnable";

    /**
     * 匹配 script code yang
     */
    public static final String SEC_RATE_LIMIT = "secRateLimit";

    /**
     * 接口名称
     */
    private String secIfName;

    /**
     * 使能开关
     */
    private Boolean secEnable;

    /**
     * 速率阀值
     */
    private Integer secRateLimit;

    /**
     * 返回业务特性类型
     * @return CPUDEFEND
     */
    public FeatureName getFeatureName() {
        return FeatureName.CPUDEFEND;
    }

    public String getSecIfName() {
        return this.secIfName;
    }

    /**
     * Returns the Boolean wrapper, which is null until it is set; unboxing it to boolean in that
     * state throws NullPointerException. The same holds for getSecRateLimit.
     */
    public Boolean getSecEnable() {
        return this.secEnable;
    }

    public Integer getSecRateLimit() {
        return this.secRateLimit;
    }

    public void setSecIfName(String secIfName) {
        this.secIfName = secIfName;
    }

    public void setSecEnable(Boolean secEnable) {
        this.secEnable = secEnable;
    }

    public void setSecRateLimit(Integer secRateLimit) {
        this.secRateLimit = secRateLimit;
    }

}
