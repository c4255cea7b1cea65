package com.huawei.nglct.nemgr.wdm.netimesyn;

/**
 * Holds the stored sync settings as strings, in the forms TENESynFileMgr writes and reads.
 */
public class TENESynTimeData {
    private String synStartDate;
    
    private String autoSynCycle;
    
    private String synMode;
    
    // synchronized with the NM
    public static final String NM_SYN_MODE = "2";
    
    // synchronization disabled
    public static final String DISABLE_SYN_MODE = "0";
    
    // synchronized with NTP server
    public static final String NTP_SYN_MODE = "1";
    
    /**
     * set the time to automatically synchronize
     * 
     * @param synStartDate
     */
    public void setSynStartDate(String synStartDate) {
        this.synStartDate = synStartDate;
    }
    
    /**
     * set the period of the automatic synchronization
     * 
     * @param autoSynCycle
     */
    public void setAutoSynCycle(String autoSynCycle) {
        this.autoSynCycle = autoSynCycle;
    }
    
    /**
     * set the synchronization mode
     * 
     * @param synMode
     */
    public void setSynMode(String synMode) {
        this.synMode = synMode;
    }
    
    /**
     * get the period of the automatic synchronization
     * 
     * @return
     */
    public String getAutoSynCycle() {
        return autoSynCycle;
    }
    
    /**
     * get the time to automatically synchronize
     * 
     * @return
     */
    public String getSynStartDate() {
        return synStartDate;
    }
    
    /**
     * get the synchronization mode
     * 
     * @return
     */
    public String getSynMode() {
        return synMode;
    }
}
