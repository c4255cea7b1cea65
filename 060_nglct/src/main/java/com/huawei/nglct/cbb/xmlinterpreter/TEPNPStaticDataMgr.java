/*
 * Lazily created singleton that registers the PNP module's XML interpreter with the shared
 * interpreter manager.
 */
package com.huawei.nglct.cbb.xmlinterpreter;

/**
 * PNP模块数据管理器,管理pnp模块将要初始化的数据
 *    1. 注册对应的解析器
 * 
 */
public class TEPNPStaticDataMgr
{
    private static TEPNPStaticDataMgr m_instance = null;

    private TEPNPStaticDataMgr()
    {

    }

    /**
     * Get the singleton instance
     * 
     * @return The singleton instance
     */
    public static synchronized TEPNPStaticDataMgr getInstance()
    {
        if (null == m_instance)
        {
            m_instance = new TEPNPStaticDataMgr();
        }
        return m_instance;
    }

    /**
     * PNP模块基础数据初始化
     * 
     * @return 0
     */
    public int initialize()
    {
        // 注册pnp解析器
        SDPNPInterpreter pAlarmInterpreter = new SDPNPInterpreter();
        // The manager associates the name "pnp_interpreter" with this SDPNPInterpreter instance.
        TEXMLInterpreterRegister.registerInterpreter("pnp_interpreter", pAlarmInterpreter);

        return 0;
    }

    /**
     * Does nothing and always returns 0.
     */
    public int loadEmsPatch()
    {
        return 0;
    }
}
