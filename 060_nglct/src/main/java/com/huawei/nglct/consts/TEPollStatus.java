package com.huawei.nglct.consts;

/**
 * poll status
 *
 */
public class TEPollStatus {

    /**
     * POLL_NORMAL_STATUS
     */
    public static final int POLL_NORMAL_STATUS = 0x1;
    /**
     * POLL_UNKNOW_STATUS
     */
    public static final int POLL_UNKNOW_STATUS = 0x2;
    /**
     * POLL_OFFLINE_STATUS
     */
    public static final int POLL_OFFLINE_STATUS = 0x3;
    /**
     * POLL_MAX_STATUS
     */
    public static final int POLL_MAX_STATUS = 0xf;

}
