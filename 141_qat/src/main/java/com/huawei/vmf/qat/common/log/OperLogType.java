/*
 * Operation log result codes kept as bytes: FAIL is 2, SUCCESS is 0.
 */
package com.huawei.vmf.qat.common.log;

public enum OperLogType
{
    // 操作错误
    FAIL(2),
    
    // 操作成功
    SUCCESS(0);
    
    private byte value;
    
    private OperLogType(Integer value)
    {
        this.value = value.byteValue();
    }
    
    public byte getValue()
    {
        return value;
    }
}
