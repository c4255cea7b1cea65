/*
 * Shared map from NE or slot keys to integer one-IDs, held in a ConcurrentHashMap behind a lazily
 * created singleton. The two modify overloads write entries, and NE-level entries use the key
 * (neID, 0, 0). Both get overloads read only that NE-level entry and return 0 when it is absent,
 * while isHave checks the exact key. The bulk removes first collect matching keys into a separate
 * set, then delete them in a second pass.
 */
package com.huawei.trans.basemoadapter.oneif;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEOneIDCache
{
    private Map<TENeSlotKey,Integer> cache = new ConcurrentHashMap<TENeSlotKey,Integer>();

	private final Logger logger = LoggerFactory.getLogger(TEOneIDCache.class);
    
	/**
	 * volatile makes a thread that sees a non-null reference also see the fully constructed cache.
	 */
	private static volatile TEOneIDCache uniqueInstance = null;

    private TEOneIDCache()
    {
    }
    
    /**
     * Double-checked locking: the unlocked check skips the lock once the instance exists, and the
     * second check inside the lock stops two racing first callers from creating two caches.
     */
    public static TEOneIDCache getInstance()
    {
    	if (null == uniqueInstance) 
    	{  
    		synchronized (TEOneIDCache.class) 
    		{  
    			if (null == uniqueInstance) 
    			{  
    				uniqueInstance = new TEOneIDCache();  
    			}  
    		}
    	}
        return uniqueInstance;  
    }
    
    /**
     * Stores under the exact three-part key. Only isHave(TENeSlotKey) and the removes match slot
     * entries, because get always goes to the NE-level key.
     */
    public void modify(TENeSlotKey slotkey,int oneID)
    {
    	cache.put(slotkey, oneID);
    	logger.debug("modify neID " + slotkey.neID +" slotID="+slotkey.subrackID+"-"+slotkey.slotID+" oneID="+oneID);
    }
    
    /**
     * Writes the NE-level entry (neID, 0, 0), which is the entry both get overloads read.
     */
    public void modify(int neID,int oneID)
    {
    	cache.put(new TENeSlotKey(neID), oneID);
    	logger.info("modify neID "  + neID +" oneID="+oneID);
    }   
    
    /**
     * Returns true only when the exact key, with NE, subrack and slot, had an entry.
     */
    public boolean remove(TENeSlotKey slotkey)
    {
    	Integer oneId = cache.remove(slotkey);
    	logger.debug("remove neID " + slotkey.neID +" slotID="+slotkey.subrackID+"-"+slotkey.slotID+" oneID="+oneId);
    	return (oneId != null);
    }   

    /**
     * Drops the slot entries of one subrack on an NE. Slot 0 is excluded, so the NE-level entry
     * (subrack 0, slot 0) survives even when subrackID is 0. The logged set holds the distinct
     * one-IDs removed.
     */
    public void remove(int neID ,int subrackID )
    {
    	Set<Integer> setId = new HashSet<Integer>();
    	Set<TENeSlotKey> keySet = cache.keySet();
    	Set<TENeSlotKey> keys = new HashSet<TENeSlotKey>(); 
    	for (TENeSlotKey key : keySet)
    	{
    		if( key.neID == neID && key.subrackID==subrackID && key.slotID!=0 )
    		{
    			keys.add(key);
    		}
    	}
    	for (TENeSlotKey key : keys)
    	{
    		setId.add( cache.remove(key) );
    	}    	
    	logger.info("remove neID= " + neID + ",subrackID="+subrackID +" oneID=" + setId.toString());
    }     
    
    /**
     * Drops every entry of the NE, including both its NE-level entry and all its slot entries.
     */
    public void remove(int neID )
    {
    	Set<Integer> setId = new HashSet<Integer>();
    	Set<TENeSlotKey> keySet = cache.keySet();
    	Set<TENeSlotKey> keys = new HashSet<TENeSlotKey>(); 
    	for (TENeSlotKey key : keySet)
    	{
    		if( key.neID == neID )
    		{
    			keys.add(key);
    		}
    	}
    	for (TENeSlotKey key : keys)
    	{
    		setId.add( cache.remove(key) );
    	}    	
    	logger.info("remove neID " + neID +" oneID=" + setId.toString());
    }    
    
    /**
     * An absent key maps to 0, so callers cannot tell a missing entry from a stored 0.
     */
    private int getValue(TENeSlotKey slotkey)
    {
    	Integer oneID = cache.get(slotkey);
    	if(null==oneID)
    	{
    		return 0;
    	}
    	return oneID.intValue();
    }
    
    /**
     * Only the NE number of slotkey is used. For example, for key (5, 1, 3) it returns whatever
     * modify(5, x) stored, not the entry for that slot.
     */
    public int get(TENeSlotKey slotkey)
    {
    	return getValue(new TENeSlotKey(slotkey.neID));
    }
    
    public int get(int neID)
    {
    	return getValue(new TENeSlotKey(neID));
    }
    
    /**
     * Matches the exact three-part key, unlike get(TENeSlotKey).
     */
    public boolean isHave(TENeSlotKey slotkey)
    {
    	return cache.containsKey(slotkey);
    }   
    
    public boolean isHave(int neID)
    {
    	return cache.containsKey(new TENeSlotKey(neID));
    }     
}
