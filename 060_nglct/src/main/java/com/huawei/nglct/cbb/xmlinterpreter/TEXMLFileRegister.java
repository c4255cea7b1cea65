/*
 * Queues XML files for loading by SDXMLInterpreterMgr, either by the given path or after resolving
 * it as a core file.
 */
package com.huawei.nglct.cbb.xmlinterpreter;

import com.huawei.nglct.util.io.TEFileUtil;

public class TEXMLFileRegister
{
    public static void register(String strFile)
    {
        SDXMLInterpreterMgr.getInstance().addLoadFile(strFile);
    }
    
    public static void registerCoreFile(String strFile)
    {
        strFile = TEFileUtil.getCoreFile(strFile);
        register(strFile);
    }
}
