/*
 * Groups one error code with three payload values (a string, an int and a boolean), so a method
 * can return all of them together.
 */
package com.huawei.nglct.util.datastruct;

public class TEReturnValue {
    
    public int errorCode = 0;                         //错误码

    public String strValue;                           //有效数据1(一般是名称)

    public int    intValue;                           //有效数据2（一般是ID或序列号等）

    public boolean bValue = true;                     //有效数据3（一般是是否true/false型）

}
