/*
 * Acts as the singleton entry point of the general configuration interface. getInstance creates
 * the single instance lazily under the class lock, and init passes all start-up work to the
 * TEGnlFrmModule singleton and returns its success flag.
 */
package com.huawei.nglct.gencfg;

import com.huawei.nglct.gencfg.frame.TEGnlFrmModule;

/**
 * 通用配置接口模块类
 */
public class TEGnlIfModule
{
    private static TEGnlIfModule m_pInstance = null;  //本接口模块的实例指针变量


    //构造函数私有化（单例）
    private TEGnlIfModule()
    {

    }

    public static synchronized TEGnlIfModule getInstance()
    {
        if (null == m_pInstance)
        {
            m_pInstance = new TEGnlIfModule();
        }

        return m_pInstance;
    }
    /**
     * 通用配置接口模块类的初始化
     * @return 是否初始化成功
     */
    public boolean init()
    {
        boolean bisSucceed = TEGnlFrmModule.getInstance().init();

        return bisSucceed;
    }
}
