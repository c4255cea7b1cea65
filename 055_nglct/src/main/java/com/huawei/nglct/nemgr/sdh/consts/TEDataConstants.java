package com.huawei.nglct.nemgr.sdh.consts;

/**
 * description : 存放SDH产品特有的常量
 *
 */
public class TEDataConstants {
    
    /**
     * TNCQ1单板类型
     */
    public static final int BDTYPE_TNCQ1 = 2469;
}
