/*
 * Base for a database operation that carries one argument in, a result out and a failure as a
 * VMFException. Subclasses read the argument with getArgObj and store the result with
 * setReturnObj, and handleError records an exception that callers check through getOperException.
 */
package com.huawei.vmf.qat.common.persistent;

import com.huawei.vmf.common.exception.VMFException;

public abstract class DBAction<ArgObj, ReturnObj>
{
    private VMFException operException;
    
    private ArgObj argObj;
    
    public DBAction(ArgObj argObj)
    {
        this.argObj = argObj;
    }
    
    protected ArgObj getArgObj()
    {
        return this.argObj;
    }
    
    public ReturnObj getReturnObj()
    {
        return returnObj;
    }
    
    protected void setReturnObj(ReturnObj returnObj)
    {
        this.returnObj = returnObj;
    }
    
    private ReturnObj returnObj;
    
    /**
     * 获取异常
     * 
     * @return 返回值
     */
    public VMFException getOperException()
    {
        return operException;
    }
    
    /**
     * 错误处理
     * 
     * @param exception 异常对象
     */
    public void handleError(VMFException exception)
    {
        this.operException = exception;
    }
    
}
