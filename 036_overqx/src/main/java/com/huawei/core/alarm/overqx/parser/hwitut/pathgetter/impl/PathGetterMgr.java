/*
 * Keeps one process-wide registry of IPathGetter objects and finds them either by exact domain
 * name or by supported object type. Domain lookup returns only the first match, while type lookup
 * collects every matching getter in registration order.
 */
package com.huawei.core.alarm.overqx.parser.hwitut.pathgetter.impl;

import com.huawei.core.alarm.overqx.parser.hwitut.pathgetter.IPathGetter;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Description: 通道对象获取器管理器</p>
 * @programName PathGetterMgr
 */
public class PathGetterMgr
{
    
    List<IPathGetter> fbGetterList = new ArrayList<>();
    
    private static final PathGetterMgr INSTANCE = new PathGetterMgr();
    
    /**
     * 私有构造函数
     */
    private PathGetterMgr()
    {
        
    }
    
    /**
     * 获取本地实例
     * @return 通道对象获取器管理器对象
     */
    public static PathGetterMgr getInstance() {
        return INSTANCE;
    }
    
    /**
     * 注册通道对象获取器
     * @param loader 通道对象获取器
     */
    public void registerFbGetter(IPathGetter loader)
    {
        fbGetterList.add(loader);
    }
    
    /**
     * 注销通道对象获取器
     * @param loader 通道对象获取器 
     */    
    public void unregisterFbGetter(IPathGetter loader)
    {
        fbGetterList.remove(loader);
    }
    
    /**
     * 获取所有通道对象获取器
     * @return 通道对象获取器列表
     */
    public List<IPathGetter> getAllFbGetter()
    {
        // Returns the live internal list rather than a copy, so changes made by the caller alter
        // the registry itself.
        return fbGetterList;
    }
    
    /**
     * 根据域名获取通道对象获取器
     * @param  Domain 域名
     * @return IPathGetter 通道对象获取器
     */
    public IPathGetter getFbGetter(String Domain)
    {
        for (IPathGetter fbGetter: fbGetterList)
        {
            // Matching uses equals, so it is exact and case-sensitive, and getDomain() is called
            // on each getter until one matches.
            if (fbGetter.getDomain().equals(Domain))
            {
                return fbGetter;
            }
        }
        return null;
    }
    
    /**
     * 获取支持该对象类型的通道对象获取器
     * @param  objType 对象类型. 
     * @return 通道对象获取器列表
     */
    public List<IPathGetter> getFbListGeter(String objType)
    {
        // A fresh list is built on each call, so an unmatched type gives an empty list rather than
        // null.
        List<IPathGetter> getters = new ArrayList<IPathGetter>();
        for (IPathGetter fbGetter : fbGetterList)
        {
            if (fbGetter.isSupportObject(objType))
            {
                getters.add(fbGetter);
            }
        }
        return getters;
    }
}
