/*
 * Keeps one process-wide registry of IFBGetter objects and picks the one that handles a given
 * object type. Getters are added and removed through the single instance, and lookups walk them in
 * registration order.
 */
package com.huawei.core.alarm.overqx.parser.hwitut.fbgetter.impl;

import com.huawei.core.alarm.overqx.parser.hwitut.fbgetter.IFBGetter;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Description: 功能块获取器管理器</p>
 * @programName FBGetterMgr
 */
public class FBGetterMgr {
    
    /**
     * Registration order decides which getter wins when several support the same type, and the
     * list accepts the same getter more than once.
     */
    List<IFBGetter> fbGetterList = new ArrayList<>();
    
    private static final FBGetterMgr INSTANCE = new FBGetterMgr();
    
    /**
     * 私有构造函数
     */
    private FBGetterMgr()
    {
        
    }
    
    /**
     * 获取本地实例
     * @return 功能块获取器管理器对象
     */
    public static FBGetterMgr getInstance() {
        return INSTANCE;
    }
    
    /**
     * 注册功能块获取器
     * @param loader 功能块获取器
     */
    public void registerFbGetter(IFBGetter loader)
    {
        fbGetterList.add(loader);
    }
    
    /**
     * 注销功能块获取器
     * @param loader 功能块获取器 
     */    
    public void unregisterFbGetter(IFBGetter loader)
    {
        fbGetterList.remove(loader);
    }

    /**
     * 获取支持该对象类型的功能块获取器
     * @param  objType 对象类型. 
     * @return IFBGetter 功能块获取器
     */
    public IFBGetter getFbListGeter(Integer objType)
    {
        // Returns the first supporting getter, or null when none matches, so callers must check
        // for null.
        for (IFBGetter fbGetter: fbGetterList)
        {
            if (fbGetter.isSupportObject(objType))
            {
                return fbGetter;
            }
        }
        return null;
    }
}
