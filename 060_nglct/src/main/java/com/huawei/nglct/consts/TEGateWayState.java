package com.huawei.nglct.consts;

/**
 * <功能描述> 网元通信状态
 */
public interface TEGateWayState {
    /**
     * COMMUNE_BY_MAIN_GNE：      通信状态 通过主GNE进行
     */
    int COMMUNE_BY_MAIN_GNE = 0;

    /**
     * COMMUNE_BY_BACKUP1_GNE：   通信状态1 通过备GNE1进行
     */
    int COMMUNE_BY_BACKUP1_GNE = 1;

    /**
     * COMMUNE_BY_BACKUP2_GNE：   通信状态2 通过备GNE2进行
     */
    int COMMUNE_BY_BACKUP2_GNE = 2;

    /**
     * COMMUNE_BY_BACKUP3_GNE：   通信状态3  通过备GNE3进行
     */
    int COMMUNE_BY_BACKUP3_GNE = 3;

    /**
     * COMMUNE_NO_GNE：           通信状态4  无GNE
     */
    int COMMUNE_NO_GNE = 4;

    /**
     * COMMUNE_CONNECT：          网络连接
     */
    int COMMUNE_CONNECT = 1;

    /**
     * COMMUNE_BREAK：            网络中断
     */
    int COMMUNE_BREAK = 2;
}
