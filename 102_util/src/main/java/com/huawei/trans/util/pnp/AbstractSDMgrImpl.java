package com.huawei.trans.util.pnp;

/**
 * SDMgr实现类的基类
 * 
 */
public abstract class AbstractSDMgrImpl
{

    /**
     * 继承类加载SD的操作
     * 
     */
    public void loadData()
    {

    }

    /**
     * 继承类清除已加载SD数据的操作
     * 
     */
    public void clear()
    {
    }

}
