package com.huawei.trans.util.functiontree;

import com.huawei.trans.util.adapter.FunctionAdapterInterface;

import javax.servlet.http.HttpServletRequest;

import org.w3c.dom.Document;

/**
 * 
 * Title: TEFunctionTreeAdapter Description: TEFunctionTreeAdapter 
 * 
 * 
 */
public abstract class TEFunctionTreeAdapter implements FunctionAdapterInterface
{
    
    /**
     * Returns the adapter interface name.
     * @return the adapter interface full name
     */
    @Override
    public String getInterfaceName()
    {
        // Subclasses return this base name, so every tree adapter is looked up under one shared
        // interface name.
        return TEFunctionTreeAdapter.class.getName();
    }
    
    /**
     * getFunctionTree
     * @param request
     * @param params
     * @return Document
     */
	abstract public Document getFunctionTree(HttpServletRequest request,String ...params);
	
}
