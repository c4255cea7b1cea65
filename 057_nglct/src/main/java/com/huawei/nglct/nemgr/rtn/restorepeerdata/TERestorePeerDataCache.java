/*
 * Holds restore results in a static keyed buffer shared by the start, query and event handling
 * beans, and registers the event handler that fills them. The single instance is built eagerly.
 * Its constructor creates the handler before registering, because registration passes that handler
 * to the communication manager.
 */
package com.huawei.nglct.nemgr.rtn.restorepeerdata;

import com.huawei.core.util.buffer.TETimeBuffer;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;

public class TERestorePeerDataCache
{
    public static final String QX_DES_PATH_MAIN = "conf" + File.separator + "eventqxdescrib.xml";

    /**
     * Cache of restore results keyed by NE, slot and port.
     */
    protected static TETimeBuffer<String, TERestoreResultData> testCahce = new TETimeBuffer<String, TERestoreResultData>(200);
    
    private TERestoreTestNoticeHandler normalNotice;
    
    private static TERestorePeerDataCache instance = new TERestorePeerDataCache();
    
    private TERestorePeerDataCache()
    {
        normalNotice = new TERestoreTestNoticeHandler();
        registerListener();
    }
    
    public TERestoreResultData getCahce(String key)
    {
         return (TERestoreResultData) testCahce.getDataNotRefresh(key);
    }
    
    public void addCahce(String key, TERestoreResultData testdata)
    {
        testCahce.put(key, testdata);
    }
    
    public boolean containKey(String key)
    {
        return testCahce.containsKey(key);
    }
    
    public void removeKey(String key)
    {
        testCahce.remove(key);
    }

    /**
     * Returns the shared cache instance.
     * 
     * @return
     */
    public synchronized static TERestorePeerDataCache getInstance()
    {
        if (null == instance)
        {
            instance = new TERestorePeerDataCache();
            instance.registerListener();
        }
        return instance;
    }
    
    public final void registerListener()
    {
        Operation oper = TECreateObjectFactory.getOperation(QX_DES_PATH_MAIN, 
                        "NSEVT_RESTORE_PEER_DATA_RESULT");
        // When the descriptor file has no operation for this event, nothing is registered and no
        // error is raised.
        if (oper != null)
        {
            TENECommMgr.getInstance().registerListener(oper, this.normalNotice);
        }
    }
    
    public String getCacheKey(int neid, int slotid, int portid)
    {
        // The key format is neid_slotid_portid; for example, NE 12, slot 3, port 1 gives 12_3_1.
        // The start bean, handler and query bean must all build the key this way to meet on the
        // same entry.
        return neid+"_"+slotid+"_"+portid;
    }
}
