/*
 * Maps the integer fiber direction codes 1 to 3 to enum constants and back. appendWdmFiber treats
 * FD_BF_BD and FD_UF_BD as two-way fibers and FD_UF_UD as one-way.
 */
package com.huawei.trans.devicemgr.powloss.model;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

/**
 * 功率损耗-光纤方向枚举类定义
 */
public enum PowFiberDirection {
    /**
     * 定义枚举常量：FD_BF_BD
     */
    FD_BF_BD(1),

    /**
     * 定义枚举常量：FD_UF_UD
     */
    FD_UF_UD(2),

    /**
     * 定义枚举常量：FD_UF_BD
     */
    FD_UF_BD(3);

    private static final Map<Integer, PowFiberDirection> VALUE_MAP;

    static {
        final ImmutableMap.Builder<Integer, PowFiberDirection> builder = ImmutableMap.builder();
        for (PowFiberDirection enumItem : PowFiberDirection.values()) {
            builder.put(enumItem.getIntValue(), enumItem);
        }
        VALUE_MAP = builder.build();
    }

    private int value;

    PowFiberDirection(final int value) {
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
    public static PowFiberDirection forValue(final int intValue) {
        // Looks up the prebuilt map, so any code other than 1, 2 or 3 returns null, which
        // appendWdmFiber logs and drops.
        return VALUE_MAP.get(intValue);
    }
}
