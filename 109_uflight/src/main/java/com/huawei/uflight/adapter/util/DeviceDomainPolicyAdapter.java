package com.huawei.uflight.adapter.util;

import com.huawei.uflight.adapter.AdapterClass;

/**
 * When can't find the adaptered in the device level, then find it from the domain
 * level.
 */
class DeviceDomainPolicyAdapter implements Policy{
    // singleton
    private static  DeviceDomainPolicyAdapter instance = null;

    /** {@inheritDoc} */
    @Override
    public String getAdapterClass(final DomainClassType domainClassType,
            final int neType,
            final String neVer,
            final int bdType,
            final String baseClassName
            ){
           // 1. check domainClassType
           if(domainClassType == null){
               // With no domain entry there is nothing to fall back to at this level. The caller
               // decides what happens next.
               return null;
           }
        
           // 2.get device level adapter class 
           String adapterClassName = OnlyDevicePolicyAdapter.getInstance().getAdapterClass(domainClassType, neType, neVer, bdType, baseClassName);
           
           // 3. if not find the adpter in device level, get adapterClassName from domain level
           if(adapterClassName == null){
               // The domain-level class is optional. If it is absent, the result stays null.
               AdapterClass adapterClass = domainClassType.getDomainAdapterClass();
               if(adapterClass != null){
                   adapterClassName = adapterClass.getClassName();
               }
               
           }

        return adapterClassName;
    }

    /**
     * @return instance
     */
    static synchronized DeviceDomainPolicyAdapter getInstance() {
        if (instance == null) { 
            instance = new DeviceDomainPolicyAdapter(); 
        }
        return instance;
    }
    
}
