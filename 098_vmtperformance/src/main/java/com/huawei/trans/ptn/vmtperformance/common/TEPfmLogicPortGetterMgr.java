/*
 * Registry of IPortGetter instances shared through one eager singleton; getters are kept in
 * registration order in a plain ArrayList, and no locking is done around it.
 */
package com.huawei.trans.ptn.vmtperformance.common;

import com.huawei.trans.ptn.vmtperformance.service.IPortGetter;

import java.util.ArrayList;
import java.util.List;

public class TEPfmLogicPortGetterMgr {
    /** List**/
    List<IPortGetter> fbGetterList = new ArrayList<IPortGetter>();

    /** TEPfmLogicPortGetterMgr实例 **/
    private static final TEPfmLogicPortGetterMgr INSTANCE = new TEPfmLogicPortGetterMgr();

    /**
     * 构造器
     */
    private TEPfmLogicPortGetterMgr()
    {
    }

    public static TEPfmLogicPortGetterMgr getInstance()
    {
        return INSTANCE;
    }

    /**
     * 注册接口
     * @param loader 加载器
     */
    public void registerFbGetter(IPortGetter loader)
    {
        // Adding the same getter twice stores it twice.
        fbGetterList.add(loader);
    }

    /**
     * 注销接口
     * @param loader 加载器
     */
    public void unregisterFbGetter(IPortGetter loader)
    {
        // Removes only the first equal entry; if the getter is not registered, the list is left
        // unchanged.
        fbGetterList.remove(loader);
    }

    public List<IPortGetter> getAllFbGetter()
    {

        // Returns the live list, so a caller's changes alter the registry itself.
        return fbGetterList;
    }

    /**
     * 返回第一个已注册的获取器
     * @param objType 对象类型
     * @return 获取器，无则返回null
     */
    public IPortGetter getFbListGeter(String objType)
    {
        // Picks the first getter in registration order, or null when none is registered.
        for (IPortGetter fbGetter : fbGetterList)
        {
        	return fbGetter;
        }
        return null;
    }
}
