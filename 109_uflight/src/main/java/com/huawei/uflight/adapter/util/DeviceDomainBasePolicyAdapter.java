package com.huawei.uflight.adapter.util;

/**
 * When can't find the adaptered in the device level, and can't find the adaptered
 * in the domain level, then fall back to the base class name.
 */
class DeviceDomainBasePolicyAdapter implements Policy {
    // singleton
    private static  DeviceDomainBasePolicyAdapter instance = null;

    
    /** {@inheritDoc} */
    @Override
    public String getAdapterClass(final DomainClassType domainClassType,
            final int neType,
            final String neVer,
            final int bdType,
            final String baseClassName
            ){
           // When no domain entry exists, the base class itself is the adapter.
           if(null == domainClassType){
               return baseClassName;
           }
        
           // 1.get device or domain level adapter class 
         
           String adapterClass = DeviceDomainPolicyAdapter.getInstance().getAdapterClass(domainClassType, neType, neVer, bdType, baseClassName);
           
           // 2.fall back to the base class
           if(null == adapterClass){
               // Both levels came up empty, so the base class is used. This policy therefore never
               // returns null.
               return baseClassName;
           }
        return adapterClass;
    }


    /**
     * @return instance
     */
    static synchronized DeviceDomainBasePolicyAdapter getInstance() {
        if (instance == null) { 
            instance = new DeviceDomainBasePolicyAdapter(); 
        }
        return instance;
    }

       
    
}
