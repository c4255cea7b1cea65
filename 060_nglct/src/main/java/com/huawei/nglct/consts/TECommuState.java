package com.huawei.nglct.consts;

/**
 * <功能描述> 通信状态。
 */
public class TECommuState {
    /**
     * CMS_NORMAL：     网元通信正常
     */
    public static final int CMS_NORMAL = 0;

    /**
     * CMS_UNNORMAL：   网元通信不正常
     */
    public static final int CMS_UNNORMAL = 1;

    /**
     * CMS_UNKNOWN：    状态未知
     */
    public static final int CMS_UNKNOWN = 0xff;
    
    /**
     * COMMUNE_BY_MAIN_GNE：      通信状态 通过主GNE进行
     */
    public static final int COMMUNE_BY_MAIN_GNE = 0;

    /**
     * COMMUNE_BY_BACKUP1_GNE：   通信状态1 通过备GNE1进行
     */
    public static final int COMMUNE_BY_BACKUP1_GNE = 1;

    /**
     * COMMUNE_BY_BACKUP2_GNE：   通信状态2 通过备GNE2进行
     */
    public static final int COMMUNE_BY_BACKUP2_GNE = 2;

    /**
     * COMMUNE_BY_BACKUP3_GNE：   通信状态3 通过备GNE3进行
     */
    public static final int COMMUNE_BY_BACKUP3_GNE = 3;

    /**
     * COMMUNE_NO_GNE：           通信状态4 无GNE
     */
    public static final int COMMUNE_NO_GNE = 4;

    /**
     * COMMUNE_CONNECT：          网络连接
     */
    public static final int COMMUNE_CONNECT = 1;

    /**
     * COMMUNE_BREAK：            网络中断
     */
    public static final int COMMUNE_BREAK = 2;
}
