/*
 * Process-wide registry of resource-locker factories, backed by a synchronized list. Null
 * factories are ignored, duplicates are allowed, and unregistering removes the first equal entry.
 */
package com.huawei.vmf.adapter.framework.res;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ResLockerFactoryMgr
{
    private static ResLockerFactoryMgr instance = new ResLockerFactoryMgr();
    
    private List<IResLockerFactory> resLockerFactorys = Collections.synchronizedList(new ArrayList<IResLockerFactory>());
    
    private ResLockerFactoryMgr()
    {
    }
    
    public static ResLockerFactoryMgr getInstance()
    {
        return instance;
    }
    
    public List<IResLockerFactory> getResLockerFactorys()
    {
        // Hands out a copy taken under the list's lock, so callers can iterate it while other
        // threads register or unregister.
        return new ArrayList<IResLockerFactory>(resLockerFactorys);
    }
    
    public void registerResLockerFactory(IResLockerFactory resLockerFactory)
    {
        if (null == resLockerFactory)
        {
            return;
        }
        
        resLockerFactorys.add(resLockerFactory);
    }
    
    public void unRegisterResLockerFactory(IResLockerFactory resLockerFactory)
    {
        if (null == resLockerFactory)
        {
            return;
        }
        
        resLockerFactorys.remove(resLockerFactory);
    }
}
