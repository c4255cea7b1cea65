/*
 * Keeps, per NE, the L3 protocol state notices in arrival order until that NE's entries are
 * deleted. The single instance is created on first use, and its constructor registers
 * TEL3PtclInfoNoticeHandler for the protocol-state event; that handler stores each notice through
 * addL3PtclCache. Every method that reads or changes the map is synchronized on the instance.
 */
package com.huawei.nglct.nemgr.ip.ptn.bwl3protocol;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nelist.model.eventinterpret.TEEventDataConstants;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TEL3ProtocolStatusCahe
{
    // 定义Neid 到eventObj的映射,同一个neid可能会存在多条数据，需要缓存
    private Map<Integer, List<TEL3PtclEventObj>> NE2PtclInfoMap = new HashMap<Integer, List<TEL3PtclEventObj>>();

    private static TEL3ProtocolStatusCahe instance = null;

    /**
     * 默认创建cache
     * 
     */
    public static synchronized TEL3ProtocolStatusCahe getInstance()
    {
        // Creating the instance also registers the listener, so the synchronized check keeps that
        // to one registration.
        if (instance == null)
        {
            instance = new TEL3ProtocolStatusCahe();
            
        }
        return instance;
    }

    private TEL3ProtocolStatusCahe()
    {
        // 订阅事件

        Operation oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
                "NSEVT_L3CFG_PROTOCOL_STATE");
        TEL3PtclInfoNoticeHandler ptclInfoHandler = new TEL3PtclInfoNoticeHandler();
        TENECommMgr.getInstance().registerListener(oper, ptclInfoHandler);
    }

    /**
     * Returns a copy of the cached list, or null if nothing has arrived for this NE.
     */
    public synchronized List<TEL3PtclEventObj> getL3PtclCache(int neID)
    {
        List<TEL3PtclEventObj> nedata = NE2PtclInfoMap.get(neID);
        // The copy lets callers iterate while notices are being added; the element objects
        // themselves are shared.
        return nedata == null ? null : new ArrayList<TEL3PtclEventObj>(nedata);
    }
    
    public synchronized void addL3PtclCache(int neid,TEL3PtclEventObj testdata)
    {
        List<TEL3PtclEventObj> nedata = NE2PtclInfoMap.get(neid);
        // The first notice for an NE creates its list.
        if(nedata == null)
        {
            nedata = new ArrayList<TEL3PtclEventObj>();
            NE2PtclInfoMap.put(neid, nedata);
        }
        nedata.add(testdata);
    }
    
    public synchronized void delNECahce(int neid)
    {
        //查询时，清除指定的ne数据
        NE2PtclInfoMap.remove(neid);
    }
}
