package com.huawei.nglct.consts;

/**
 * <功能描述> 以太网端口环回类型
 */
public interface TEEtherInterfaceLoopBackType {
    /**
     * ETHER_IFL_NOLOOPBACK     无环回
     */
    int ETHER_IFL_NOLOOPBACK = 0;

    /**
     * ETHER_IFL_INLOOPBACK：   内环回
     */
    int ETHER_IFL_INLOOPBACK = 1;

    /**
     * ETHER_IFL_OUTLOOPBACK：  外环回
     */
    int ETHER_IFL_OUTLOOPBACK = 2;
}
