package com.huawei.cloudsop.common.tokenhelper.auth.impl.om;

/**
 * OM策略文件默认的规则类型
 *
 */
public enum OMConfigRuler {
    /**
     * 后端约定的 and 类型
     */
    AND(0),

    /**
     * 后端约定的 or 类型
     */
    OR(1),

    /**
     * 后端约定的不区分到底是 and 还是 or的类型
     */
    MULTI(2);

    private int intType;

    /**
     * 构造函数
     *
     * @param intType 整型数字
     */
    OMConfigRuler(int intType) {
        // The integer is the value placed in the rule sets. Its uniqueness across constants is
        // what lets OMAccessCheckerImpl tell them apart.
        this.intType = intType;
    }

    public int getType() {
        return intType;
    }
}
