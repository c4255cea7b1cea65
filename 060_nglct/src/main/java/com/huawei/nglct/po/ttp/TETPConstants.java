package com.huawei.nglct.po.ttp;

/**
 * TP常量类
 * 
 */

public class TETPConstants
{

    /** 终结点的TTPID，无效时所采用的常量 */
    public static final int CON_INVALID_FLAG = 0XFFFF;
    
    /** 业务TP内部使用的映射关系值 */
    public static final int CON_INNER_TTP = 1;
}
