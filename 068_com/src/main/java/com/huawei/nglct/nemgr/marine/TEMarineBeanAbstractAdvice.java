/*
 * Keeps pointcut functions in a map keyed by name for advice subclasses. Registering a name again
 * replaces the earlier function, and invoking a name with no function returns null, the same as a
 * function that returns null.
 */
package com.huawei.nglct.nemgr.marine;

import com.huawei.nglct.nemgr.marine.exception.TEMarineOperateException;

import java.util.HashMap;
import java.util.Map;

public abstract class TEMarineBeanAbstractAdvice implements TEMarineBeanAdvice
{
    private Map<String, PointcutFunction> functions = 
        new HashMap<String, PointcutFunction>();
    
    @Override
    public void registerPointcut(String pointcutName, PointcutFunction pointcutFunction)
    {
        this.functions.put(pointcutName, pointcutFunction);
    }

    @Override
    public Object invokePointcut(String pointcutName, Object... objList)
        throws TEMarineOperateException
    {
        PointcutFunction pointcutFunction = this.functions.get(pointcutName);
        if (pointcutFunction != null)
        {
            return pointcutFunction.invoke(objList);
        }
        return null;
    }
}
