package com.huawei.nglct.cbb.datamanage.integration.model;

/**
 * The answer to a data configuration request: the handler's result, 0 on success.
 */
public class JniDataCfgRsp
{
    /**
     * 0 on success, otherwise the handler's error code. It reads 0 until set.
     */
    private int result;
    
    public int getResult()
    {
        return result;
    }
    
    public void setResult(int result)
    {
        this.result = result;
    }
}
