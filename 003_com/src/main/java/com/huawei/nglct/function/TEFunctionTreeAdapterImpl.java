/*
 * Implements the base function-tree entry point by creating a new TEVmfFunctionTreeMgr on each
 * call and returning its Document, so the label map is never shared between requests.
 */
package com.huawei.nglct.function;

import com.huawei.trans.util.functiontree.TEFunctionTreeAdapter;

import javax.servlet.http.HttpServletRequest;

import org.w3c.dom.Document;

/**
 * 获取功能树
 */
public class TEFunctionTreeAdapterImpl extends TEFunctionTreeAdapter
{
    /**
     * 获取功能树
     * 
     * @param request request
     * @param args 功能树参数
     * @return Document
     */
    @Override
    public Document getFunctionTree(HttpServletRequest request, String... args)
    {
        TEVmfFunctionTreeMgr functionTreeMgr = new TEVmfFunctionTreeMgr();
        return functionTreeMgr.getFunctionTree(request, args);
    }
    
}
