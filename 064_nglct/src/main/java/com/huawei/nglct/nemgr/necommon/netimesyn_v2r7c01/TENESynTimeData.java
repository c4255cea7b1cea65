/*
 * A plain holder for one NE's synchronisation settings, all kept as strings: the mode, the start
 * date in epoch milliseconds, and the automatic cycle, filled by TENESynFileMgr.getNeSynTimeInfo.
 */
package com.huawei.nglct.nemgr.necommon.netimesyn_v2r7c01;

public class TENESynTimeData {
    private String synMode;
    private String synStartDate;
    private String autoSynCycle;
    /**
     * These are the mode codes as stored: "0" for disabled, "1" for NTP and "2" for sync with the
     * management host.
     */
    public static final String NM_SYN_MODE = "2";
    public static final String DISABLE_SYN_MODE = "0";
    public static final String NTP_SYN_MODE = "1";
    public TENESynTimeData(){
        
    }
    
    public String getSynMode(){
        return synMode;
    }

    public String getSynStartDate(){
        return synStartDate;
    }

    public String getAutoSynCycle(){
        return autoSynCycle;
    }
    
    public void setSynMode(String synMode){
        this.synMode = synMode;
    }

    public void setSynStartDate(String synStartDate){
        this.synStartDate = synStartDate;
    }
    
    public void setAutoSynCycle(String autoSynCycle){
        this.autoSynCycle = autoSynCycle;
    }
}
