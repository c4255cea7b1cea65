/*
 * Describes one action of a managed object by its name, schema name and parameter string, and the
 * parameter string defaults to empty rather than null.
 */
package com.huawei.vmf.adapter.mediation.relax.reflect;

/**
 * Information of MO's action
 *  
 */
public class MethodInfo
    
{
    
    protected String name;
    
    protected String schemaName;
    
    protected String paras = "";
    
    public String getName()
    {
        return name;
    }
    
    public String getSchemaName()
    {
        return schemaName;
    }
    
    public String getParas()
    {
        return this.paras;
    }
}
