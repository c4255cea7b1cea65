/*
 * Description of one RPC method: its name, class, parameter list, return type and two flags, one
 * for caching and one for running as a task. TEAsnRPCDataMgr keeps these beans keyed by method
 * name and hands them out through getAsnRPCData.
 */
package com.huawei.nglct.nelist.model;

import java.util.List;

public class AsnRPCDataBean
{
    private String method = null; //method name
    
    private String clz = null;
    
    private List<TEAsnRPCParamBean> methodParams = null;
    
    private Boolean isNeedCache = null;
    
    private String returnType = null;
    
    private Boolean needTask = null;

    /**
     * Stores the parameter list reference as given, so later changes to that list show through
     * getMethodParams.
     */
    public AsnRPCDataBean(String method, String clz, List<TEAsnRPCParamBean> methodParams,
        Boolean isNeedCache, String returnType, Boolean needTask)
    {
        super();
        this.method = method;
        this.clz = clz;
        this.methodParams = methodParams;
        this.isNeedCache = isNeedCache;
        this.returnType = returnType;
        this.needTask = needTask;
    }

    public List<TEAsnRPCParamBean> getMethodParams()
    {
        return methodParams;
    }

    public void setMethodParams(List<TEAsnRPCParamBean> methodParams)
    {
        this.methodParams = methodParams;
    }

    public String getMethod()
    {
        return method;
    }

    /**
     * An unset cache flag reads as false, so callers need no null check.
     */
    public boolean getIsNeedCache()
    {
        if (isNeedCache == null)
        {
            return false;
        }
        return isNeedCache.booleanValue();
    }

    public String getReturnType()
    {
        return returnType;
    }

    public void setMethod(String method)
    {
        this.method = method;
    }

    public void setIsNeedCache(Boolean isNeedCache)
    {
        this.isNeedCache = isNeedCache;
    }

    public void setReturnType(String returnType)
    {
        this.returnType = returnType;
    }

    public String getClz()
    {
    	return clz;
    }
    
    public void setClz(String clz)
    {
    	this.clz = clz;
    }
    
    /**
     * Unlike getIsNeedCache, this returns the raw Boolean, which is null when no value was given.
     */
    public Boolean getNeedTask()
    {
		return needTask;
	}

	public void setNeedTask(Boolean needTask)
	{
		this.needTask = needTask;
	}

	@Override
    public String toString()
    {
        return "AsnRPCDataBean [clz=" + clz + ", isNeedCache=" + isNeedCache + ", method=" + method + ", methodParams="
            + methodParams + ", returnType=" + returnType + "]";
    }
}
