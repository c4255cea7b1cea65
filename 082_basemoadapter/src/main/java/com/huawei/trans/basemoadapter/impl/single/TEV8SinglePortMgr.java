/*
 * Holder-class singleton with no operations of its own: the JVM creates the one instance on the
 * first getInstance call, without explicit locking.
 */
package com.huawei.trans.basemoadapter.impl.single;

public class TEV8SinglePortMgr
{
    private TEV8SinglePortMgr()
    {
    }

    private static class SingletonHolder
    {
        static TEV8SinglePortMgr instance = new TEV8SinglePortMgr();
    }

    public static TEV8SinglePortMgr getInstance()
    {
        return SingletonHolder.instance;
    }

}
