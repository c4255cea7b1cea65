/*
 * Holds one shared result string that marks a successful operation.
 */
package com.huawei.nglct.tl1;

public class TETL1ErrorCode
{
    /**
     * 操作成功
     */
    public static final String OPERATION_SUCCESS = "OK";
}
