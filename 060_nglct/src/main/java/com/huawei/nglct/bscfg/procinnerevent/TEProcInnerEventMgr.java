/*
 * Lazily creates one manager. The first getInstance call attaches a new TEProcInnerCPListener to
 * the circuit pack transaction sponsor, and later calls return the same instance without
 * registering again.
 */
package com.huawei.nglct.bscfg.procinnerevent;

import com.huawei.nglct.bscfg.audience.TECircuitPackMgrTransSponsor;

public final class TEProcInnerEventMgr
{
    private static TEProcInnerEventMgr instance = null;

    private TEProcInnerEventMgr()
    {
    }

    public static TEProcInnerEventMgr getInstance()
    {
        if (null == instance)
        {
            instance = new TEProcInnerEventMgr ();
            registerEvent ();
        }
        return instance;
    }

    private static void registerEvent ()
    {
        //注册单板事件，用于处理单板创建/删除同步数据库事件
        TECircuitPackMgrTransSponsor.getInstance().addListener(new TEProcInnerCPListener ());
    }
}
