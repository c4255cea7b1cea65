/*
 * Declares a single method that yields a session, typed as Object, for a RequestInfo.
 */
package com.huawei.vmf.common.v5mgr;

public interface INetconfAdapter
{
    
    public Object getSession(RequestInfo datail);
}
