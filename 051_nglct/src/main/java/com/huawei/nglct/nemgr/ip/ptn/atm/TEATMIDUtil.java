/*
 * Caches, for each NE, the IDs already used by ATM services and the lowest free positive ID.
 * refreshATMIDCache rebuilds both from queried rows, addServiceID records one more used ID,
 * getMaxATMID reads the free ID, and removeATMIDCache drops both entries. refreshATMIDCache and
 * addServiceID are synchronized because they change the static lists and caches.
 */
package com.huawei.nglct.nemgr.ip.ptn.atm;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class TEATMIDUtil
{
    /**
     * atmIDList is a working list for a refresh; the used IDs of each NE are kept in
     * USED_ATMID_CACHE.
     */
    private static Hashtable<Integer, Integer> ATMID_CACHE = new Hashtable<Integer, Integer>();

    private static Hashtable<Integer, List<Integer>> USED_ATMID_CACHE = new Hashtable<Integer, List<Integer>>();

    private static List<Integer> atmIDList = new ArrayList<Integer>();

    /**
     * Rows without an atmId are skipped. If any value is not an integer, the method logs and
     * returns, leaving this NE's previous cache entries unchanged.
     */
    public static synchronized void refreshATMIDCache(int neid, RowParams[] rowParamses){
    	atmIDList.clear();
    	int m = rowParamses.length;
    	for (int i = 0; i < m; i++)
        {
            RowParams rowParams = rowParamses[i];
            Param serviceIDPart = rowParams.getParam("atmId");
            if(serviceIDPart != null){
            	try
    			{
    				atmIDList.add(Integer.parseInt(serviceIDPart.getValue()));
    			}
    			catch (NumberFormatException e)
    			{
    				TELogFactory.getNormalLogger().error("Refresh atm id cache failed beacause input error serviceid="
                            + serviceIDPart.getValue(), e);
    				return;
    			}
            }
        }
    	// Finds the smallest positive ID not in use: with used IDs 1, 2 and 4 the result is 3.
    	int atmID = 1;
    	while(atmIDList.contains(atmID)){
			atmID ++;
		}
    	// A copy is stored so that the next refresh, which clears atmIDList, does not empty this
    	// NE's list.
    	USED_ATMID_CACHE.put(neid, new ArrayList<Integer>(atmIDList));
    	ATMID_CACHE.put(neid, atmID);
    }
    
    public static synchronized void addServiceID(int neid, int serviceID){
    	List<Integer> usedIDs = USED_ATMID_CACHE.get(neid);
    	if(usedIDs == null){
    		usedIDs = new ArrayList<Integer>();
    		USED_ATMID_CACHE.put(neid, usedIDs);
    	}
    	// Duplicates are not checked; the free ID is recomputed from the whole list.
    	usedIDs.add(serviceID);
    	int atmID = 1;
    	while(usedIDs.contains(atmID)){
			atmID ++;
		}
    	ATMID_CACHE.put(neid, atmID);
    }
    
    /**
     * Returns the cached free ID for the NE, or -1 when no refresh or add has stored one.
     */
    public static int getMaxATMID(int neid){
    	if(ATMID_CACHE.containsKey(neid)){
    		return ATMID_CACHE.get(neid);
    	}
    	return -1;
    }
    
    /**
     * 清除网元服务编号缓存列表
     * 
     * @param neID 网元ID
     * @return 是否成功清除,true：成功，false：失败
     */
    public static boolean removeATMIDCache(int neID)
    {
        boolean isRemoved = false;

        if (ATMID_CACHE.containsKey(neID))
        {
            ATMID_CACHE.remove(neID);
            USED_ATMID_CACHE.remove(neID);
            isRemoved = true;
        }
        else
        {
            TELogFactory.getNormalLogger().info("The atm id list is not exist. neID->" + neID);
        }

        return isRemoved;
    }

}
