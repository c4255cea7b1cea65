/*
 * Caches network-element persistence objects by NE ID, loading a missing one through the common
 * DAO only when the NE list manager knows the ID. getNECache is the entry point: it checks the int
 * map, then calls getTENEPO, which picks a locking or non-locking query from the NE's
 * configuration status and logs a nonzero result code together with a field dump from
 * getTENEMOPOMessage. getNEVersion reads through that cache, while getName skips it and asks the
 * NE list manager directly.
 */
package com.huawei.nglct.util.cache;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.po.embeddednemgrmo.TENEMOPO;

import gnu.trove.map.hash.TIntObjectHashMap;

import org.slf4j.Logger;

/**
 * <p>
 * Summary: 对网元的缓存类
 * </p>
 */
public class TENECache implements TECache{
    
    /** 嵌入式网元管理的日志对象 */
    private static Logger embededWnemgrlog = TELogFactory.getembededWnemgrLogger();   

    /**
     * Holds only non-null loaded objects keyed by NE ID; entries are added only by getNECache.
     */
    private TIntObjectHashMap<TENEMOPO> neMap;
    
    public TENECache(){
        neMap = new TIntObjectHashMap<TENEMOPO>();
    }
    
    
    /**
     * 
     * 取得网元持久化对象
     * 
     * @param neID 网元标识
     * @return 网元持久化对象
     */
    public TENEMOPO getNECache(int neID)
    {
        TENEMOPO nemo = neMap.get(neID);
        if(null == nemo)
        {
            // An ID unknown to the NE list manager returns null without any database read.
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            if(null != ne)
            {                
                nemo = getTENEPO(neID);                
                if(null != nemo)
                {
                    // A null load result is not stored, so a failed load is retried on the next
                    // call for that ID.
                    neMap.put(neID, nemo);
                }
            }
        }
        return nemo;
    }
    
    /**
     * 获得指定的tene
     * @param neID 网元标识
     * @return 网元持久化对象，失败时为null
     */
    private static TENEMOPO getTENEPO(int neID)
    {
        TENEMOPO ne = null;
        TEDaoOperationResult drb = null;
        try
        {
            TENE cacheNE = TENEListMgr.getInstance().getNE(neID);
            if(null != cacheNE)
            {   
                // The NE's data configuration status decides the query: findNE when it needs a
                // lock, findNE_NonLock otherwise; both receive an array holding only this ID.
                if(cacheNE.isDataCfgStausNeedLock())
                {
                    drb = TECommonDaoService.findNE(new int[]{neID});
                }
                else
                {
                    drb = TECommonDaoService.findNE_NonLock(new int[]{neID});
                }                
                // The first data element is taken before the result code is checked; if it cannot
                // be read or cast, the exception is caught below and null is returned.
                ne = (TENEMOPO) drb.getData().get(0);
                int result = drb.getResult();
                // A nonzero code is logged with a field dump, but the object read above is still
                // returned, and getNECache caches it if it is non-null.
                if (0 != result)
                {            
                    embededWnemgrlog.error("Get TENEMOPO fail! result is: " + result);
                    embededWnemgrlog.error(getTENEMOPOMessage(ne));
                }
            }
            else
            {
                // Reached only if the NE vanished from the list manager after getNECache's own
                // check, since that check runs first.
                TELogFactory.getNormalLogger().error("The ne is not exist! neID->" + neID);
            }
        }
        catch(Exception e)
        {
            embededWnemgrlog.error("Get TENEMOPO fail: " + e);
            // Any exception from the lookup, query, indexing or cast yields null, which getNECache
            // does not cache.
            return null;
        }
        return ne;
    }
    
    
    /**
     * 取得传入的neMO的每个字段信息
     * @param ne 
     * @return 每个字段信息
     */
    private static String getTENEMOPOMessage(TENEMOPO ne)
    {
        StringBuffer sb = new StringBuffer();
        // A null object produces one explanatory line; otherwise each field goes on its own line
        // as its getter name followed by is: and the value.
        if(null == ne)
        {
            sb.append("The ne is null!");
        }
        else
        {
            sb.append("getCid is: ").append(ne.getCid()).append("\n");
            sb.append("getOid is: ").append(ne.getOid()).append("\n");
            sb.append("getName is: ").append(ne.getName()).append("\n");
            sb.append("getMemo is: ").append(ne.getMemo()).append("\n");
            sb.append("getType is: ").append(ne.getType()).append("\n");
            sb.append("getUserLabel is: ").append(ne.getUserLabel()).append("\n");
            sb.append("getOwner is: ").append(ne.getOwner()).append("\n"); 
            sb.append("getNEID is: ").append(ne.getNEID()).append("\n");     
            sb.append("getPhyID is: ").append(ne.getPhyID()).append("\n");
            sb.append("getVersion is: ").append(ne.getVersion()).append("\n");
            sb.append("getAutoSync is: ").append(ne.getAutoSync()).append("\n");
            sb.append("getSyncNumber is: ").append(ne.getSyncNumber()).append("\n"); 
            sb.append("getEnableIntelligence is: ").append(ne.getEnableIntelligence()).append("\n");   
            sb.append("getPreConfig is: ").append(ne.getPreConfig()).append("\n");
            sb.append("getConfigState is: ").append(ne.getConfigState()).append("\n");
            sb.append("getLastDBCHGSEQ is: ").append(ne.getLastDBCHGSEQ()).append("\n"); 
            sb.append("getLastSyncTime is: ").append(ne.getLastSyncTime()).append("\n");   
            sb.append("getBuildTime is: ").append(ne.getBuildTime()).append("\n");
            sb.append("getPfmMonitor15m is: ").append(ne.getPfmMonitor15m()).append("\n");
            sb.append("getPfmMonNeverStop15m is: ").append(ne.getPfmMonNeverStop15m()).append("\n"); 
            sb.append("getPfmMonitor24h is: ").append(ne.getPfmMonitor24h()).append("\n");   
            sb.append("getPfmMonNeverStop24h is: ").append(ne.getPfmMonNeverStop24h()).append("\n");
            sb.append("getPfmMonStartTime24h is: ").append(ne.getPfmMonStartTime24h()).append("\n");
            sb.append("getPfmMonEndTime24h is: ").append(ne.getPfmMonEndTime24h()).append("\n"); 
            sb.append("getNE_ATTRIB_TimeDivision is: ").append(ne.getNE_ATTRIB_TimeDivision()).append("\n");  
            sb.append("getShelfType is: ").append(ne.getShelfType()).append("\n");
            sb.append("getSCBMode is: ").append(ne.getSCBMode()).append("\n");
            sb.append("getVRCBVer is: ").append(ne.getVRCBVer()).append("\n"); 
            sb.append("getPatchVerList is: ").append(ne.getPatchVerList()).append("\n");   
            sb.append("getCodeSet is: ").append(ne.getCodeSet()).append("\n");  
            sb.append("getRackType is: ").append(ne.getRackType()).append("\n");
        }
        return sb.toString();
    }
    /**
     * 根据ne id获取ne名称
     * 
     * @param neID ne id
     * @return String ne名称
     */
    public String getName(int neID)
    {
        String neName = null;
        // The name comes from the NE list manager, not from the cached persistence object; an
        // unknown ID gives null.
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        if (null != ne)
        {
            neName = ne.getNEName();
        }
        return neName;
    }
    
    /**
     * 
     * 取得网元版本
     * @param neID 网元标识
     * @return 网元版本
     */
    
    public long getNEVersion(int neID)
    {
        // -1 marks an NE whose persistence object could not be obtained, e.g. an ID unknown to the
        // NE list manager or a failed query.
        long neVersion = -1;
        TENEMOPO nemo = getNECache(neID);
        if(null != nemo)
        {
            neVersion = nemo.getVersion();
        }
        return neVersion;
    }
    
    @Override
    public void clear()
    {
        
    }    
}
