/*
 * Declares the hooks the marine bean calls on its advice: input logging, input processing,
 * response generation and output logging. It also declares a registry of named callbacks that the
 * bean runs through invokePointcut.
 */
package com.huawei.nglct.nemgr.marine;

import com.huawei.nglct.nemgr.marine.exception.TEMarineOperateException;

public interface TEMarineBeanAdvice
{
    public abstract void logInputData();
    
    public abstract void logOutputData();
    
    public abstract void processInputData();
    
    public abstract void generateResponse(int result, String errorInfo)
        throws TEMarineOperateException;
    
    public abstract void registerPointcut(String pointcutName, PointcutFunction function);
    
    public abstract Object invokePointcut(String pointcutName, Object... objList)
        throws TEMarineOperateException;
    
    public interface PointcutFunction
    {
        public abstract Object invoke(Object... objList) throws TEMarineOperateException;
    }
}
