/*
 * Holds one periodic automatic diagnosis setting: test name, service name, interface name and an
 * Integer service type whose one listed code, 0 for VLL, sits in SERVICE_TYPE_ENUM. The String
 * constants spell each field's name as a text key. Identity beyond the superclass rests on
 * testName alone.
 */
package com.huawei.vmf.adapter.fservice.diagnose.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 模型描述：周期自动诊断配置信息
 */
public class AutoTest extends VmfMO {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -1315026795829757073L;

    /**
     * 静态常量
     * 测试名称
     */
    public static final String TEST_NAME = "testName";

    /**
     * 静态常量
     * 业务名称
     */
    public static final String SERVICE_NAME = "serviceName";

    /**
     * 静态常量
     * 接口名称
     */
    public static final String IF_NAME = "ifName";

    /**
     * 静态常量
     * 业务类型
     */
    public static final String SERVICE_TYPE = "serviceType";

    /**
     * 测试名称
     */
    private String testName;

    /**
     * 业务名称
     */
    private String serviceName;

    /**
     * 接口名称
     */
    private String ifName;

    /**
     * 业务类型
     */
    private Integer serviceType;

    @Override
    public FeatureName getFeatureName() {
        // Returns the fixed DGNTL feature, the same value the EVPN ping result classes beside it
        // return.
        return FeatureName.DGNTL;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        // Reached only after super.equals has accepted obj; the exact-class test keeps a subclass
        // instance from equalling an AutoTest.
        if (getClass() != obj.getClass()) {
            return false;
        }
        AutoTest other = (AutoTest) obj;

        // Only testName is compared, so two settings with the same name but a different service or
        // interface are equal; hashCode must keep using this same field.
        return Objects.equals(testName, other.testName);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // A null testName adds 0; with super.hashCode() of 1 and testName "a" (hash 97), the
        // result is 31*1+97 = 128.
        result = prime * result + ((testName == null) ? 0 : testName.hashCode());
        return result;
    }

    public String getTestName() {
        return testName;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getIfName() {
        return ifName;
    }

    public Integer getServiceType() {
        return serviceType;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    public void setServiceType(Integer serviceType) {
        this.serviceType = serviceType;
    }

    /**
     * 枚举：业务类型
     */
    public static final class SERVICE_TYPE_ENUM {

        private static final long serialVersionUID = 1L;

        /**
         * 0表示VLL
         */
        public static final Integer VLL = 0;

    }
}
