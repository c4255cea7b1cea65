/*
 * Builds XML file paths under the resource root returned by TEResourceManager.getPath() and has
 * the shared SDXMLInterpreterMgr parse them at once. It also offers thin wrappers for registering
 * interpreters and macro files.
 */
package com.huawei.nglct.cbb.xmlinterpreter;

import com.huawei.nglct.util.xml.TEResourceManager;

public class TELoadDataUtil
{
    public TELoadDataUtil()
    {
    }

    /**
     * Example: tmpPath "a.xml" is parsed from getPath() + "core/conf/a.xml"; the parser's result
     * code is discarded.
     */
    public static void loadModelData(String tmpPath)
    {
        final String strXML_Cache = TEResourceManager.getPath();
        String strXMLFile = strXML_Cache;
        strXMLFile = strXMLFile + "core/conf/";
        strXMLFile = strXMLFile + tmpPath;
        SDXMLInterpreterMgr.getInstance().parseXMLFile(strXMLFile);
    }
    
    /**
     * Resolves tmpPath directly under the resource root with no subdirectory; loadModelDataServer
     * builds the same path.
     */
    public static void loadPNPModelData(String tmpPath)
    {
        final String strXML_Cache = TEResourceManager.getPath();
        String strXMLFile = strXML_Cache;
        strXMLFile = strXMLFile +  tmpPath;
        SDXMLInterpreterMgr.getInstance().parseXMLFile(strXMLFile);
    }

    /**
     * Example: tempPath "b.xml" becomes getPath() + "nemgr/b.xml".
     */
    public static void loadNemgrData(String tempPath)
    {
        final String strXML_Cache = TEResourceManager.getPath() + "nemgr/";
        String strXMLFile = strXML_Cache;
        strXMLFile = strXMLFile + tempPath;

        SDXMLInterpreterMgr.getInstance().parseXMLFile(strXMLFile);
    }
    
    public static void loadModelDataServer(String tmpPath)
    {
        final String strXML_Cache = TEResourceManager.getPath();
        String strXMLFile = strXML_Cache;
        strXMLFile = strXMLFile + tmpPath;
        SDXMLInterpreterMgr.getInstance().parseXMLFile(strXMLFile);
    }
    
    public static void autoRegisterInterpreter(String strTagName, XMLInterpreterImpl pInterpreter)
    {
        TEXMLInterpreterRegister.registerInterpreter(strTagName, pInterpreter);
    }

    public static void registerAutoLoadMacroFile(String file_name)
    {
        TEXMLMacroFileRegister.register(file_name);
    }
    /**
     * Resolves the name through TEFileUtil.getCoreFile before registering it as a macro file.
     */
    public static void registerAutoLoadCoreMacroFile(String file_name)
    {
        TEXMLMacroFileRegister.registerCoreFile(file_name);
    }
}
