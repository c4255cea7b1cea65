/*
 * Picks an adapter class name from a domain's device-level entries only. It looks up the list
 * stored for neType and returns the class of the first entry that supports the given version and
 * board type. DeviceDomainPolicyAdapter calls this first and falls back to the domain-level class
 * when it returns null. One lazily created instance is shared through the synchronized
 * getInstance.
 */
package com.huawei.uflight.adapter.util;

import com.huawei.uflight.adapter.AdapterClass;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
  * Only from Device get adapter class
  */
class OnlyDevicePolicyAdapter implements Policy{
    // Singleton
    private static  OnlyDevicePolicyAdapter instance = null; 
    //LOG
    private static final Logger LOG = LoggerFactory.getLogger(OnlyDevicePolicyAdapter.class);

    /** {@inheritDoc} */
    @Override
    public String getAdapterClass(final DomainClassType domainClassType,
            final int neType,
            final String neVer,
            final int bdType,
            final String baseClassName  
            ){
           // 1. check domainClassType
           if(null == domainClassType){
               LOG.info("Can't find domain adapter.baseClassName:"+baseClassName+",neType="+neType);
               return null;
           }
           // neType is used as the device id key; a device whose list was null or empty was never
           // added, so it yields null here.
           List<AdapterClass> adapterClassList =  domainClassType.getDeviceAdapterClass(neType);
           
           //2. check adapterClassList
           if(null == adapterClassList){
               return null;
           }
           
           //3.loop and find adapter class 
           int size = adapterClassList.size();
           // The first supporting entry wins, so the list order decides ties; null entries are
           // skipped.
           for(int i = 0; i < size; i++){
               AdapterClass adapterClass = adapterClassList.get(i);
               
               //4.check supported or not
               if(null != adapterClass && adapterClass.isSupportNEAndBoard(neVer, bdType)){
                     return adapterClass.getClassName();
                }
           }
        // Null means no entry supports neVer and bdType, which lets the callers fall back to a
        // broader level.
        return null;
    }

    /**
     * @return instance
     */
    static synchronized OnlyDevicePolicyAdapter getInstance() {
        //if not exist ,then create instance
        if (instance == null) { 
            instance = new OnlyDevicePolicyAdapter(); 
        }
        return instance;
    }
    
}
