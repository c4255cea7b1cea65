/*
 * Carries the code-signing switch mode as a DeployableMO, with SWITCH_MODE as the key for its
 * single field; getFeatureName always returns CODESIGN.
 */
package com.huawei.vmf.adapter.fservice.codesign.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * 签名管理设置-开关模式设置
 *
 *
 */
public class CodeSignSwitch extends DeployableMO {
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -5169003959634816300L;

    /**
     * 匹配 script code yang
     */
    public static final String SWITCH_MODE = "switchMode";

    /**
     * 开关模式
     */
    private String switchMode;

    /**
     * 返回业务特性类型
     * @return CODESIGN
     */
    public FeatureName getFeatureName() {
        return FeatureName.CODESIGN;
    }

    public String getSwitchMode() {
        return this.switchMode;
    }

    public void setSwitchMode(String switchMode) {
        this.switchMode = switchMode;
    }


    /**
     * String forms default, on and off, the same type as the switchMode field.
     */
    public static final class SWITCH_MODE_STR_ENUM {

        private static final long serialVersionUID = 1L;
        public static final String DEFAULT = "default";

        public static final String ON = "on";

        public static final String OFF = "off";
    }

    /**
     * Default is -1, on is 1 and off is 0, unlike the 0, 1 and 2 in CodeSignCrl.SWITCH_MODE_ENUM.
     */
    public static final class SWITCH_MODE_ENUM {

        private static final long serialVersionUID = 1L;
        public static final Integer DEFAULT = -1;

        public static final Integer ON = 1;

        public static final Integer OFF = 0;

    }
}
