/*
 * Caches ports per board slot, keyed first by an NE ID and slot ID pair and then by a relative
 * port ID, and fills misses from the configuration data manager's internal port lookups. getPort
 * loads and caches one port on a miss, while getPortList always fetches the slot's full list and
 * stores each port under an ID derived from its port number. The key class is an inner class whose
 * equality also includes the owning cache instance.
 */
package com.huawei.nglct.util.cache;

import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;

import gnu.trove.map.hash.TIntObjectHashMap;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TEPortCache implements TECache{
    
    /** 单槽位端口 key ne slot */
    private Map<SlotKey, TIntObjectHashMap<TEPort>> neSlotPortMap;

    public TEPortCache(){
        neSlotPortMap = new HashMap<SlotKey, TIntObjectHashMap<TEPort>>();
    }
  
    public TEPort getPort(int neID,int slotID,int relativePortID,int boardType)
    {
        TEPort port = null;
        // A fresh key per call still finds earlier entries because SlotKey overrides equals and
        // hashCode; boardType is not part of the key, so calls with different board types for one
        // NE and slot share entries.
        SlotKey slotKey = new SlotKey(neID,slotID);
        TIntObjectHashMap<TEPort> portMap = neSlotPortMap.get(slotKey);
        if(null == portMap)
        {
            portMap = new TIntObjectHashMap<TEPort>();
            neSlotPortMap.put(slotKey, portMap);
        }
        
        port = portMap.get(relativePortID);
        if(null == port)
        {
            port = TEConfigurationDataMgr.getInstance().getPortOnInter(neID, slotID, boardType, relativePortID);
            // Only non-null ports are cached, so an absent port is queried again on every call.
            if(null != port)
            {
                portMap.put(relativePortID, port);
            }
        }
        
        return port;
    }
    
    public List<TEPort> getPortList(int neID,int slotID,int boardType)
    {
        List<TEPort> portList = TEConfigurationDataMgr.getInstance().getPortListOnInter(neID, slotID, boardType);
        SlotKey slotKey = new SlotKey(neID,slotID);
        TIntObjectHashMap<TEPort> portMap = neSlotPortMap.get(slotKey);
        if(null == portMap)
        {
            portMap = new TIntObjectHashMap<TEPort>();
            neSlotPortMap.put(slotKey, portMap);
        }
        
        int relativePortID = -1;
        for(TEPort port : portList)
        {
            // Each port is stored under getPortDomainType of its port number; for getPort to hit
            // these entries, callers must pass that same value as relativePortID, and ports
            // mapping to the same value overwrite each other.
            relativePortID = TEConfigurationDataMgr.getPortDomainType(port.getPortNo());
            portMap.put(relativePortID, port);
        }       
                
        return portList;
    }
    
    /**
     * Non-static inner class, so every key carries a reference to the cache instance that created
     * it.
     */
    public class SlotKey
    {
        public int neID;
        public int slotID;

        public SlotKey(int neID, int slotID)
        {
            this.neID = neID;
            this.slotID = slotID;
        }
        
        @Override
        public int hashCode()
        {
            final int prime = 31;
            int result = 1;
            // The outer cache's hash is mixed in first, e.g. with outer hash h, NE 5 and slot 2
            // the result is ((31 + h) * 31 + 5) * 31 + 2.
            result = prime * result + getOuterType().hashCode();
            result = prime * result + neID;
            result = prime * result + slotID;
            return result;
        }

        @Override
        public boolean equals(Object obj)
        {
            if (this == obj)
                return true;
            if (obj == null)
                return false;
            if (!(obj instanceof SlotKey))
                return false;
            SlotKey other = (SlotKey) obj;
            // TEPortCache does not override equals, so keys from different cache instances are
            // never equal, even with the same IDs.
            if (!getOuterType().equals(other.getOuterType()))
                return false;
            if (neID != other.neID)
                return false;
            if (slotID != other.slotID)
                return false;
            return true;
        }

        private TEPortCache getOuterType()
        {
            return TEPortCache.this;
        }
        
    }

    @Override
    public void clear()
    {

    }
}
