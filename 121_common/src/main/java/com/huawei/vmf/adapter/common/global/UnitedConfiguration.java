package com.huawei.vmf.adapter.common.global;

/**
 * 统一的状态编码：把设备/库存对象的状态值（1 up，2 down，其他为测试、未知等）编成接口模型与Q接口使用的值
 * （1 up，0 down）；其他状态编为-1，调用者不写入。
 */
public final class UnitedConfiguration {
    /** 编码后的up */
    private static final int ENCODED_UP = 1;

    /** 编码后的down */
    private static final int ENCODED_DOWN = 0;

    /** 无对应编码 */
    private static final int ENCODED_NONE = -1;

    private UnitedConfiguration() {
    }

    /**
     * 编码管理状态
     *
     * @param adminStatus 对象的管理状态（1 up，2 down）
     * @return 1 up，0 down，其他-1
     */
    public static int encodeAdminStatus(Integer adminStatus) {
        return encode(adminStatus);
    }

    /**
     * 编码运行状态
     *
     * @param operStatus 对象的运行状态（1 up，2 down）
     * @return 1 up，0 down，其他-1
     */
    public static int encodeOperStatus(Integer operStatus) {
        return encode(operStatus);
    }

    private static int encode(Integer status) {
        // A null status is treated like any unmapped status and encodes to -1.
        if (status == null) {
            return ENCODED_NONE;
        }
        // For example, encode(1) is 1, encode(2) is 0 and encode(3) is -1.
        switch (status) {
            case 1:
                return ENCODED_UP;
            case 2:
                return ENCODED_DOWN;
            default:
                return ENCODED_NONE;
        }
    }
}
