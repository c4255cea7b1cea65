/*
 * Keys of the attribute map read by getPortPathStructs; only PORT_SIGNAL_TYPE is required there.
 */
package com.huawei.nglct.nemgr.elecmod;

/**
 * 视图菜单-端口路径列表树，子树的枚举类型,记录的是动态属性的Map的Key值.
 *
 */
public enum TEV8OtnDynAttrsForElecStructEnum {
    PORT_INTERFACE_LEVEL,
    PORT_SIGNAL_TYPE,
    BOARD_WORKMODE,
    PORT_WORKMODE,
    PORT_PAYLOAD_TYPE,
    PORT_TS_MODE,
    PORT_OXUCN_MODE;
}
