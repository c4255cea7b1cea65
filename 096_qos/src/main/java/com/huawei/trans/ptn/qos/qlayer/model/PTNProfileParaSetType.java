package com.huawei.trans.ptn.qos.qlayer.model;

/**
 * PTN Qos Profile 的参数集类型
 */
public enum PTNProfileParaSetType {
    /**
     * 复杂参数集C
     */
    PTN_PROFILE_ENU_PARASETTYPE_C(0x03),

    /**
     * 复杂参数集B
     */
    PTN_PROFILE_ENU_PARASETTYPE_B(0x02),

    /**
     * 简单参数集A 一套
     */
    PTN_PROFILE_ENU_PARASETTYPE_A(0x01),

    /**
     * 无效的参数集
     */
    PTN_PROFILE_ENU_PARASETTYPE_INVALID(0X00);

    /**
     * profile的类型标识
     */
    private int profileType;

    /**
     * 构造函数
     */
    PTNProfileParaSetType(int profType) {
        // The stored number is what getProfileType returns, e.g. 0x03 for C and 0x00 for INVALID;
        // the constants are declared from C down to A, not in numeric order.
        this.profileType = profType;
    }

    /**
     * get profile type
     *
     * @return the profile type
     */
    public int getProfileType() {
        return this.profileType;
    }
}
