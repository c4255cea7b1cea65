package com.huawei.nglct.consts;

/**
 *  PathPayLoadIndication definition
 *
 */
public class TEPathPayIndct {
    /**
     * PPI_NOLOAD
     */
    public static final int PPI_NOLOAD = 0x00;
    /**
     * PPI_LOAD
     */
    public static final int PPI_LOAD = 0x01;
}
