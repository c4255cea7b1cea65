/*
 * Adds files containing macro definitions to SDXMLInterpreterMgr's macro file list.
 */
package com.huawei.nglct.cbb.xmlinterpreter;

import com.huawei.nglct.util.io.TEFileUtil;

/**
 * 注册带宏定义的XML文件。
 * 
 *
 */
public class TEXMLMacroFileRegister
{
    /**
     * 注册一个带宏定义的文件
     * @param strFile 文件名称
     */
    public static void register(String strFile)
    {
        SDXMLInterpreterMgr.getInstance().addMacroFile(strFile);
    }
    
    /**
     * Resolves the name through TEFileUtil.getCoreFile first, then registers the result the same
     * way as register.
     */
    public static void registerCoreFile(String strFile)
    {
        strFile = TEFileUtil.getCoreFile(strFile);
        register(strFile);
    }
}
