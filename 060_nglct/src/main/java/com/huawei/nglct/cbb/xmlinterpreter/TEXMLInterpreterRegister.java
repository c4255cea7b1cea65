/*
 * Static entry point that registers an interpreter object under a name with the
 * SDXMLInterpreterMgr singleton.
 */
package com.huawei.nglct.cbb.xmlinterpreter;

public class TEXMLInterpreterRegister
{

    /**
     * 注册一个解析对象
     * @param interpreterName 对象标识
     * @param pInterpreter 解析对象
     */
    public static void registerInterpreter(String interpreterName, XMLInterpreterImpl pInterpreter)
    {
        SDXMLInterpreterMgr.getInstance().registerInterpreter(interpreterName, pInterpreter);
    }
}
