/*
 * Registry of IPathGetter instances shared through one eager singleton. Getters are kept in
 * registration order in a plain ArrayList, and no locking is done around it. They can be looked up
 * by domain, where the first match wins, or collected by supported object type.
 */
package com.huawei.trans.ptn.vmtperformance.common;

import com.huawei.trans.ptn.vmtperformance.service.IPathGetter;

import java.util.ArrayList;
import java.util.List;

public class TEPfmPathGetterMgr {
    /** List */
    List<IPathGetter> fbGetterList = new ArrayList<IPathGetter>();

    /** TEPfmPathGetterMgr instance */
    private static final TEPfmPathGetterMgr INSTANCE = new TEPfmPathGetterMgr();

    /**
     * constructor
     */
    private TEPfmPathGetterMgr()
    {
    }

    public static TEPfmPathGetterMgr getInstance()
    {
        return INSTANCE;
    }

    /**
     * register interface
     * @param loader loader
     */
    public void registerFbGetter(IPathGetter loader)
    {
        fbGetterList.add(loader);
    }

    /**
     * logout interface
     * @param loader loader
     */
    public void unregisterFbGetter(IPathGetter loader)
    {
        fbGetterList.remove(loader);
    }

    public List<IPathGetter> getAllFbGetter()
    {
        // Returns the live list, so a caller's changes alter the registry itself.
        return fbGetterList;
    }

    public IPathGetter getFbGetter(String Domain)
    {
        for (IPathGetter fbGetter : fbGetterList)
        {
            // The domain is compared with equals on the argument, so a null domain throws
            // NullPointerException; the earliest registered match is returned.
            if (Domain.equals(fbGetter.getDomain()))
                return fbGetter;
        }
        return null;
    }
    
    public List<IPathGetter> getFbListGeter(String objType)
    {
        // A new list is built on each call and is empty, not null, when no getter supports the
        // type.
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
