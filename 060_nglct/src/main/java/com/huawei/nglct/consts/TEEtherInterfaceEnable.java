package com.huawei.nglct.consts;

/**
 * <功能描述> 以太网端口使能值
 */
public interface TEEtherInterfaceEnable {
    /**
     * ETHER_IF_DISABLE：   以太网端口去使能
     */
    int ETHER_IF_DISABLE = 0;

    /**
     * ETHER_IF_ENABLE：    以太网端口使能
     */
    int ETHER_IF_ENABLE = 1;
}
