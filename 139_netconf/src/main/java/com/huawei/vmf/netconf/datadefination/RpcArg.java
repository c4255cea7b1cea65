package com.huawei.vmf.netconf.datadefination;

/**
 * An attribute of the rpc element, e.g. hwcontext="vs=1".
 */
public class RpcArg
{
    private final String name;
    
    private final String value;
    
    public RpcArg(String name, String value)
    {
        this.name = name;
        this.value = value;
    }
    
    public String getName()
    {
        return name;
    }
    
    public String getValue()
    {
        return value;
    }
}
