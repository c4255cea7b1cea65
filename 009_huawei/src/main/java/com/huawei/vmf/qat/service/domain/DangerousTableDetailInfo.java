package com.huawei.vmf.qat.service.domain;

/**
 * Pairs an operated object with the name of the dangerous operation run on it.
 */
public class DangerousTableDetailInfo 
{
    /*
     * 方法对象
     */
    private String operObj;
    
    /*
     * 方法名
     */
    private String operation;
    
    /**
     * Both fields stay null until they are set.
     */
    public DangerousTableDetailInfo()
    {}

    public DangerousTableDetailInfo(String operObj, String operation)
    {
        this.operObj = operObj;
        this.operation = operation;
    }

    /**
     * @return Returns the operObj.
     */
    public String getOperObj()
    {
        return operObj;
    }

    /**
     * @return Returns the operation.
     */
    public String getOperation()
    {
        return operation;
    }

    /**
     * @param operObj The operObj to set.
     */
    public void setOperObj(String operObj)
    {
        this.operObj = operObj;
    }

    /**
     * @param operation The operation to set.
     */
    public void setOperation(String operation)
    {
        this.operation = operation;
    }
    
    
}
