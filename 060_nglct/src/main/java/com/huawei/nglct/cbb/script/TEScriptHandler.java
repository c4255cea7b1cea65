/*
 * Declares the contract for handlers that import a list of parsed script commands, or run an
 * export, for an id and type.
 */
package com.huawei.nglct.cbb.script;

import java.util.List;

public abstract interface TEScriptHandler
{
    
    public abstract int doImport(int id, int type, List<TEScriptCmd> cmdList);
    
    public abstract int doExport(int id, int type);
     
}
