/*
 * Keeps one shared, in-memory store of current performance readings, keyed by TERTNCurrentPFMKey
 * (built from NE id, user and slot). addCache creates or reuses the entry for a key and fills
 * either its near-end or its far-end struct from a RowParams, field by field. getCurrentPFMInfo
 * returns the entry for a key, and clearCurrPFMCache drops the entries of one NE for its current
 * user. Every public method that touches the map is synchronized on the single instance, so all
 * callers share the map under that one lock.
 */
package com.huawei.nglct.nemgr.rtn.performance;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class TERTNCurrentPFMInfoCache {
    
    private Map<TERTNCurrentPFMKey, TERTNPeerCurrentPFMInfo> map = new HashMap<TERTNCurrentPFMKey, TERTNPeerCurrentPFMInfo>();

    /**
     * Created eagerly when the class loads, so getInstance needs no locking and always returns
     * this same object.
     */
    private static TERTNCurrentPFMInfoCache cacheInstance = new TERTNCurrentPFMInfoCache();

    private TERTNCurrentPFMInfoCache()
    {

    }

    public static TERTNCurrentPFMInfoCache getInstance()
    {
        return cacheInstance;
    }

    /**
     * When isFarFlag is false the row goes into snkStruct, otherwise into srcStruct. Only the
     * chosen struct is overwritten. The other one keeps whatever an earlier call wrote, or its
     * freshly constructed state for a new key.
     */
    public synchronized void addCache(TERTNCurrentPFMKey cacheKey, RowParams rowparams, boolean isFarFlag)
    {
        TERTNPeerCurrentPFMInfo pfmInfo = null;
        if (map.get(cacheKey) == null)
        {
            pfmInfo = new TERTNPeerCurrentPFMInfo();
            map.put(cacheKey, pfmInfo);
        }
        else
        {
            pfmInfo = map.get(cacheKey);
        }
        
        if (!isFarFlag)
        {
            setCurrentPFMInfo(pfmInfo.snkStruct, rowparams);
        }
        else
        {
            setCurrentPFMInfo(pfmInfo.srcStruct, rowparams);
        }
    }
    
    /**
     * Removes every entry for this NE and its current user, whatever the slot. Throws if the NE
     * is not in the list.
     */
    public synchronized void clearCurrPFMCache(int neid)
    {
        TENE tene = TENEListMgr.getInstance().getNE(neid);
        String userName = tene.getCurUser();
        
        Set<TERTNCurrentPFMKey> set = map.keySet();
        for (Iterator<TERTNCurrentPFMKey> it = set.iterator(); it.hasNext();)
        {
            TERTNCurrentPFMKey temp = it.next();
            if (temp.getNeid() == neid && temp.getUserName().equals(userName))
            {
                // Removal goes through the iterator so the loop can go on over the remaining keys.
                it.remove();
            }
        }
    }

    /** 获取当前性能缓存信息 */
    public synchronized TERTNPeerCurrentPFMInfo getCurrentPFMInfo(final int neid, final String nmUser, final int soltid)
    {
        // Walks every key and compares with equals instead of hashing, so the time grows with the
        // cache size. Returns null when no key matches.
        TERTNCurrentPFMKey key = new TERTNCurrentPFMKey(neid, nmUser, soltid);
        Set<TERTNCurrentPFMKey> set = map.keySet();
        for (TERTNCurrentPFMKey temp : set)
        {
            if (temp.equals(key))
            {
                return map.get(temp);
            }
        }
        return null;
    }

    /**
     * The row must carry each parameter name read here, like the names written by the bean's
     * setDataNull. Each value is taken from getParam's result with no null check, and the row's
     * raw strings are stored as they are.
     */
    private void setCurrentPFMInfo(TERTNCurrentPFMStruc pfmStruc, RowParams rowParams)
    {
        pfmStruc.neName = rowParams.getParam("neName").getValue();
        pfmStruc.sdPwr = rowParams.getParam("sdPwr").getValue();
        pfmStruc.rePwr = rowParams.getParam("rePwr").getValue();
        pfmStruc.realsdPwr = rowParams.getParam("realsdPwr").getValue();
        pfmStruc.realrePwr = rowParams.getParam("realrePwr").getValue();
        // 15min
        pfmStruc.es15 = rowParams.getParam("ES15").getValue();
        pfmStruc.ses15 = rowParams.getParam("SES15").getValue();
        pfmStruc.cses15 = rowParams.getParam("CSES15").getValue();
        pfmStruc.uas15 = rowParams.getParam("UAS15").getValue();
        pfmStruc.bbe15 = rowParams.getParam("BBE15").getValue();
        pfmStruc.fec15 = rowParams.getParam("FEC15").getValue();
        pfmStruc.startTime15 = rowParams.getParam("startTime15").getValue();

        // 24h
        pfmStruc.es24 = rowParams.getParam("ES24").getValue();
        pfmStruc.ses24 = rowParams.getParam("SES24").getValue();
        pfmStruc.cses24 = rowParams.getParam("CSES24").getValue();
        pfmStruc.uas24 = rowParams.getParam("UAS24").getValue();
        pfmStruc.bbe24 = rowParams.getParam("BBE24").getValue();
        pfmStruc.fec24 = rowParams.getParam("FEC24").getValue();
        pfmStruc.startTime24 = rowParams.getParam("startTime24").getValue();
    }

}
