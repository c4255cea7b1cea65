package com.huawei.trans.ptn.vmtperformance.common;

/**
 * TE性能常量类
 * 
 * 
 */
public class TEPfmConst {
    /** 静态常量 -1 **/
    public static final int UNDEFINE = -1;

    /** 静态常量 0 **/
    public static final int ISZERO = 0;

    /** 成功--返回值为0 */
    public static final int SUCCESS = 0;
    /** 表示结果未ok的值为2 */
    public static final int OPER_NOTOK = 2;
    
	/**
     * 是否为0值,是为true
     * 
     * @param data int
     * @return true--0值*/
    public static boolean isZero(int data)
    {
        // ISZERO and SUCCESS are both 0, so this also matches a success code.
        return data == ISZERO;
    }
    /**
     * 是否未为未定义值-1
     * 
     * @param data int
     * @return true--未定义值-1
     */
    public static boolean isUndefine(int data)
    {
        // Matches only -1, the UNDEFINE sentinel.
        return data == UNDEFINE;
    }
}
