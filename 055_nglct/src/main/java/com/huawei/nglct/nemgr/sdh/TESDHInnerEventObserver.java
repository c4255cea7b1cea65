/*
 * Singleton observer that handles NE deletion by removing that NE's entry from the bit test cache,
 * keyed by the event's logical NE ID.
 */
package com.huawei.nglct.nemgr.sdh;

import com.huawei.nglct.nemgr.sdh.bittest_u2kv1r7c00.TECESBitTestCache;
import com.huawei.nglct.util.innerevent.delneevent.TEInnerDelNEEventMsg;
import com.huawei.nglct.util.innerevent.delneevent.TEInnerDelNEObserver;

/**
 * Class Name: TESDHInnerEventObserver 
 * Description: SDH 内部事件监听
 */
public final class TESDHInnerEventObserver implements TEInnerDelNEObserver
{

    private static TESDHInnerEventObserver instance = null;
    
    private TESDHInnerEventObserver()
    {
        return ;
    }

    /**
     * @return 监听
     */
    public static synchronized TESDHInnerEventObserver getInstance()
    {
        // getInstance is synchronized, so concurrent first calls create only one instance.
        if(null == instance)
        {
            instance = new TESDHInnerEventObserver();
        }
        return instance;
    }

    @Override
    public void handleDelNEEvent(TEInnerDelNEEventMsg eventMsg)
    {
        // 删除缓存
        TECESBitTestCache.getInstance().delNECahce(eventMsg.getLogicNEID());        
    }

}
