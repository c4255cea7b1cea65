/*
 * Queues a file from the resource root's nemgr/ directory for later loading by
 * SDXMLInterpreterMgr.
 */
package com.huawei.nglct.cbb.xmlinterpreter;

import com.huawei.nglct.util.xml.TEResourceManager;

public class TENemgrModuleXMLFileRegister
{
    public static void register(String strFile)
    {
        SDXMLInterpreterMgr.getInstance().addLoadFile(TEResourceManager.getPath() + "nemgr/" + strFile);
    }
}
