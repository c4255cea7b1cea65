/*
 * Package-private, lazily created singleton: instance() builds the one ConfigReader under a shared
 * lock and returns that same object on every later call. Its six accessors keep no state and each
 * returns null.
 */
package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.comm.rulepal;

final class ConfigReader {
    
    private static ConfigReader reader = null;
    private static Object lock = new Object();
    
    private ConfigReader(){
        
    }
    
    /**
     * Both the null check and the creation sit inside the lock, so threads racing on the first
     * call still share one instance.
     */
    public static ConfigReader instance(){
        synchronized (lock) {
            if(null == reader){
                reader = new ConfigReader();
            }
            return reader;
        }
    }
    
    public String getDataEndKey(){
        return null;
    }
    
    public String getHwKey1(){
        return null;
    }
    
    public String getHwKey2(){
        return null;
    }
    
    public String getCiscoEnd(){
        return null;
    }
    
    public String getNsmEnd(){
        return null;
    }
    
    public String getOutMachineEnd(){
        return null;
    }
    
}
