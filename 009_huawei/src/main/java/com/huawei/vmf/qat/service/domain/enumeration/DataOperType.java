/*
 * Data operation kinds, each mapped to a fixed integer code.
 */
package com.huawei.vmf.qat.service.domain.enumeration;

/**
 * <p>
 * Title:ENUM
 * </p>
 * <p>
 * Description:区分是对CFG还是OPERATION数据的操作
 * </p>
 */
public enum DataOperType {
    /**
     * The codes do not follow declaration order (OPER is 1, CFG_LR is 2), so use getType rather
     * than ordinal().
     */
    CFG(0), CFG_LR(2), OPER(1), OPER_LR(3);
    private int type;

    private DataOperType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
