/*
 * Lazily creates a single manager on the first synchronized getInstance call and returns that same
 * instance afterward; addUnitRecord takes an attribute id with a TEGnlValueUnit.
 */
package com.huawei.trans.gnlcfg.frame.attrdes;

/*
 ***************************************************************************
 * 所属模块	：	属性值管理器
 ***************************************************************************
 */

public class TEGnlValueSDMgr
{
    // 单例
    private static TEGnlValueSDMgr instance = null;

    /*
     * 功能描述：返回TEGnlValueSDMgr唯一实例
     */
    public static synchronized TEGnlValueSDMgr getInstance()
    {
        if (instance == null)
        {
            instance = new TEGnlValueSDMgr();
        }
        return instance;
    }

    /*
     * 功能描述：构造函数
     */
    private TEGnlValueSDMgr()
    {
    }

    /*
     * 功能描述：空实现，不保存任何数据
     */
    public void addUnitRecord(int iAttrID, TEGnlValueUnit unit)
    {
    }

}
