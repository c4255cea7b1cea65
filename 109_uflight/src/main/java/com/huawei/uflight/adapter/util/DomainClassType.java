package com.huawei.uflight.adapter.util;

import com.huawei.uflight.adapter.AdapterClass;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>Description: Domain Class Type.</p>
 */
class DomainClassType {
    
  
    // domainName
    private String domainName = "";
    
    // device domain class
    private AdapterClass domainAdapterClass =  null;
    
    // device Type adapter class
    private Map<Integer,List<AdapterClass>> devTypeAdapterHashMap = null;
    
    /**
     * @param domainName name of the device domain
     * @param domainAdapterClass model AdapterClass
     */
    DomainClassType(final String domainName, final AdapterClass domainAdapterClass){
        // device domain 
        this.domainName = domainName;
        // device domain class
        this.domainAdapterClass = domainAdapterClass;
    }
    
    /**
     * @param deviceID model int
     * @param deviceAdapterClassList model List<AdapterClass> 
     */
    void addDeviceAdapterClass(final int deviceID, final List<AdapterClass> deviceAdapterClassList){
        // Null or empty lists are skipped, so a device type with no classes gets no map entry at
        // all.
        if(null ==  deviceAdapterClassList || deviceAdapterClassList.isEmpty()){
            return;
        }
        
        // put a device type adapter class
        if(null == devTypeAdapterHashMap){
            // The map is created only when the first non-empty list arrives, so a domain without
            // device entries keeps it null.
            devTypeAdapterHashMap = new HashMap<Integer,List<AdapterClass>>();
        }
        
        if(null == devTypeAdapterHashMap.get(deviceID)){
            // Repeated calls for one device ID append to the same list rather than replacing it.
            // The file order of entries is kept, and it decides the match priority.
            devTypeAdapterHashMap.put(deviceID, new ArrayList<AdapterClass>());
        }
        
      
        devTypeAdapterHashMap.get(deviceID).addAll(deviceAdapterClassList);
    }
    
    
    /**
     * @param deviceID deviceID
     * @return deviceAdapterClassList
     */
    List<AdapterClass> getDeviceAdapterClass(final int deviceID){
        if(null == devTypeAdapterHashMap){
            // Returns null, not an empty list, when no device type was added or this ID is absent.
            return null;
        }
        return devTypeAdapterHashMap.get(deviceID);
    }

    /**
     * @return domainTypeID
     */
    String getDomainType() {
        return domainName;
    }

    /**
     * @return domainAdapter Class
     */
    AdapterClass getDomainAdapterClass() {
        return domainAdapterClass;
    }
    
    
    /**
     * @return String
     */
    @Override
    public String toString(){
        StringBuilder strBuf = new StringBuilder();
        strBuf.append("domainName=").append(domainName);
        // Prints only the class name, avoiding any reliance on AdapterClass.toString.
        strBuf.append(",domainAdapterClass=").append(domainAdapterClass == null ? null : domainAdapterClass.getClassName());
        strBuf.append(",devTypeAdapterHashMap=").append(devTypeAdapterHashMap);
        return strBuf.toString();
    }

}
