/*
 * Maps the integer fiber type codes 310 to 313 to enum constants and back; the power-loss query
 * keeps only fibers whose code maps to FT_TYPE_FIBER.
 */
package com.huawei.trans.devicemgr.powloss.model;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

/**
 * 功率损耗-光纤类型枚举类定义
 */
public enum PowFiberType {
    /**
     * 定义枚举常量：FT_TYPE_FIBER：表示光纤
     */
    FT_TYPE_FIBER(310),

    /**
     * 定义枚举常量：FT_TYPE_VIRTUAL：表示虚拟链路
     */
    FT_TYPE_VIRTUAL(311),

    /**
     * 定义枚举常量：FT_TYPE_CABLE：表示级联
     */
    FT_TYPE_CABLE(312),

    /**
     * 定义枚举常量：FT_TYPE_RTN：表示内部环回
     */
    FT_TYPE_RTN(313);

    private static final Map<Integer, PowFiberType> VALUE_MAP;

    static {
        final ImmutableMap.Builder<Integer, PowFiberType> builder = ImmutableMap.builder();
        for (PowFiberType enumItem : PowFiberType.values()) {
            builder.put(enumItem.getIntValue(), enumItem);
        }
        // ImmutableMap.Builder rejects duplicate keys when it builds, so each constant's code must
        // be unique or class loading fails.
        VALUE_MAP = builder.build();
    }

    private int value;

    PowFiberType(final int value) {
        this.value = value;
    }

    /**
     * getIntValue
     *
     * @return 返回枚举int值
     */
    public int getIntValue() {
        return value;
    }

    /**
     * forValue
     *
     * @param intValue int值
     * @return 返回枚举
     */
    public static PowFiberType forValue(final int intValue) {
        // Returns null for any code outside 310 to 313, e.g. forValue(314), and such a fiber never
        // matches the type filter in asn2FiberInfo.
        return VALUE_MAP.get(intValue);
    }
}
