/*
 * Keeps one shared four-level map per process, keyed from NE id to slot id to port id to
 * direction, and each leaf is the TEPacketHeaderList that collects one capture's results. The
 * single instance is built lazily by getInstance. Building it registers a
 * TEPacketHeaderAnalysisNoticeHandler for the NSEVT_MAINTENANCE_PACKET_HEADER notice, so that
 * handler is attached when the first getInstance call runs. The handler fills leaves through
 * addPacketHeaderCache, and the start and refresh beans read them through getPacketHeaderCache.
 * Lookups walk the levels top-down and return null at the first missing level, add creates any
 * missing levels, and removal works per NE or per port.
 */
package com.huawei.nglct.nemgr.ip.ptn.packetheaderanalysis;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nelist.model.eventinterpret.TEEventDataConstants;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.Hashtable;
import java.util.Map;

public class TEPacketHeaderAnalysisCache 
{
    /**
     * neid　-->
     *   slotid -->
     *     portid -->
     *       direction --> TEPacketHeaderList
     */
    private Map<  Integer ,Hashtable<  Integer,Hashtable<  Integer,Hashtable<  Integer,TEPacketHeaderList>   >    >> packetHeaderCache 
                = new Hashtable<  Integer,  Hashtable<  Integer,Hashtable<  Integer,Hashtable<  Integer,TEPacketHeaderList>>>>() ;

    /**
     * Set once by getInstance. That method is synchronized, so concurrent first calls still build
     * only one instance.
     */
    private static TEPacketHeaderAnalysisCache instance = null;

    /**
     * Registered for packet header notices in the constructor. It writes back into this same cache
     * through getInstance.
     */
    private TEPacketHeaderAnalysisNoticeHandler packetHeaderAnalysisNoticeHandler =new TEPacketHeaderAnalysisNoticeHandler();
    
    public static synchronized TEPacketHeaderAnalysisCache getInstance() 
    {
    	if (instance == null)
    	{
            instance = new TEPacketHeaderAnalysisCache();
    	}

        return instance;
    }

    private TEPacketHeaderAnalysisCache()
    {
    	//register packet header notice handler
    	Operation oper = TECreateObjectFactory
    			.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, 
    					"NSEVT_MAINTENANCE_PACKET_HEADER");
    	
    	// Only getInstance calls this private constructor, so the registration runs once per
    	// process.
    	TENECommMgr.getInstance().registerListener(oper, packetHeaderAnalysisNoticeHandler);    	
    }
    
    /**
     * Returns the live outer map, not a copy, so changes made through it bypass the synchronized
     * add and delete methods.
     */
    public Map<  Integer ,Hashtable<  Integer,Hashtable<  Integer,Hashtable<  Integer,TEPacketHeaderList>   >    >>  
                                                        getPacketHeaderCache() 
    {
        return packetHeaderCache;
    }

    /**
     * Replaces the whole tree, and later lookups and adds use the new map.
     */
    public void setPacketHeaderCache(Map<  Integer ,Hashtable<  Integer,Hashtable<  Integer,Hashtable<  Integer,TEPacketHeaderList>   >    >>  packetHeaderCache) 
    {
        this.packetHeaderCache = packetHeaderCache;
    }

    /**
     * Returns the port-level map of one slot, or null when either the NE or the slot has no entry.
     */
    public Hashtable<Integer,Hashtable<Integer,TEPacketHeaderList>>  getSlotCache(int neid,  int slotid)
    {
        Hashtable<  Integer,Hashtable<Integer,TEPacketHeaderList>>   slotData = null;
        Hashtable<  Integer,Hashtable<Integer,Hashtable<Integer,TEPacketHeaderList>>> nedata = 
                    packetHeaderCache.get(neid);               
        
        if (nedata != null)
        {
            slotData =nedata.get(slotid);
        }
        
        return slotData;
    }

    /**
     * Builds on getSlotCache and returns the direction map of one port, or null if any level is
     * missing.
     */
    public Hashtable<Integer,TEPacketHeaderList> getPortCache(int neid,  int slotid ,int portid)
    {
        Hashtable<  Integer,TEPacketHeaderList> portPacketHeaderTest = null;
        Hashtable<Integer,Hashtable<Integer,TEPacketHeaderList>>   slotData = getSlotCache(neid, slotid) ;   
        
        if (slotData != null)
        {
            portPacketHeaderTest = slotData.get(portid);
        }
        return portPacketHeaderTest;
    }

    /**
     * Returns the leaf list for one NE, slot, port and direction, or null. The notice handler
     * treats null as the cue to create a new list, and the refresh bean reports it as empty data.
     */
    public  TEPacketHeaderList getPacketHeaderCache(int neid,  int slotid ,int portid,int direction)
    {
    	TEPacketHeaderList packetHeaderTest = null;
    	
        Hashtable<  Integer,TEPacketHeaderList> portData  = getPortCache(neid, slotid, portid);
        if (portData != null)
        {
        	packetHeaderTest = portData.get(direction);
        }    
        return packetHeaderTest;
    }

    /**
     * Creates each missing level on the way down, then stores testdata under direction and
     * replaces any list already there. Example: on an empty cache, adding (1, 2, 3, 0, L) creates
     * maps for NE 1, slot 2 and port 3 and puts L under direction 0. A null testdata makes
     * Hashtable.put throw NullPointerException.
     */
    public synchronized void addPacketHeaderCache( int neid,  int slotid ,int portid,int direction,
    			TEPacketHeaderList testdata)
    {
        Hashtable<  Integer,Hashtable<Integer,Hashtable<Integer,TEPacketHeaderList>>> nedata =
                    packetHeaderCache.get(neid);  
        
        if (nedata == null)
        {
        	nedata = new Hashtable<  Integer,  Hashtable<  Integer,Hashtable<  Integer,TEPacketHeaderList>>>();
            packetHeaderCache.put(neid, nedata);
        }
        
        Hashtable<  Integer,Hashtable<Integer,TEPacketHeaderList>> slotData = nedata.get(slotid);   
        
        if (slotData == null)
        {
            slotData = new Hashtable<  Integer,Hashtable<Integer,TEPacketHeaderList>>();
            nedata.put(slotid, slotData);
        }
        
        Hashtable<  Integer,TEPacketHeaderList> portData = slotData.get(portid);   
        
        if (portData == null)
        {
        	portData = new Hashtable<  Integer,TEPacketHeaderList>();
        	slotData.put(portid, portData);
        }
        
        portData.put(direction, testdata);
    }
    
    /**
     * Drops every slot, port and direction entry of one NE at once.
     */
    public synchronized void delNECahce( int neid)
    {
        packetHeaderCache.remove(neid);
    }
    
    /**
     * Removes all directions of one port. The slot map stays even if it becomes empty, and a
     * missing NE or slot is ignored.
     */
    public synchronized void delPacketHeaderCache( int neid,  int slotid ,int portid)
    {
        Hashtable<  Integer,Hashtable<Integer,TEPacketHeaderList>>   slotData = getSlotCache(neid, slotid) ;
        
        if (slotData != null)
        {
        	slotData.remove(portid);
        }
    }
}
