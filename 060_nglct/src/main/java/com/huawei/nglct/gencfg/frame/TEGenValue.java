/*
 * Holds one attribute result in validity, integer, string and integer-list forms, with access,
 * error code and error text.
 */
package com.huawei.nglct.gencfg.frame;

import gnu.trove.TIntArrayList;

public class  TEGenValue
{
    //属性值对象是否有效，如果是无效，说明已经通过属性表定义过滤了
    public boolean bValid;
    //属性值对象型的值
    public int  iValue;
    //访问属性命令的返回状态
    public int errCode;
    //属性值对象型的值
    public String  sValue;
    //连续属性值（用做单板软件、子架型号等）
    public TIntArrayList intList;
    
    public int access;
    
    //解析错误信息
    public String errorInfo;
    
}
