package com.huawei.nglct.nemgr.necommon.netimesyn;

/**
 * Holds the stored time-sync settings of one NE as strings read from or written to the sync info
 * file.
 */
public class TENESynTimeData {

    private String synMode;

    private String synStartDate;

    /**
     * The cycle is zero-based: a value of N means a period of N + 1 days when scheduled.
     */
    private String autoSynCycle;

    /** Not sync */
    public static final String DISABLE_SYN_MODE = "0";

    /** NTP sync */
    public static final String NTP_SYN_MODE = "1";

    /** NM sync */
    public static final String NM_SYN_MODE = "2";

    /** Standard NTP sync */
    public static final String STANDARD_NTP_SYN_MODE = "3";

    /**
     * Get the synchronization mode
     */
    public String getSynMode() {
        return synMode;
    }

    /**
     * Get the synchronization start time
     */
    public String getSynStartDate() {
        return synStartDate;
    }

    /**
     * Get the period of automatic
     */
    public String getAutoSynCycle() {
        return autoSynCycle;
    }

    /**
     * Set the synchronization mode
     */
    public void setSynMode(final String synModeValue) {
        this.synMode = synModeValue;
    }

    /**
     * Set the synchronization start time
     */
    public void setSynStartDate(final String synStartDateValue) {
        this.synStartDate = synStartDateValue;
    }

    /**
     * Set the period of automatic
     */
    public void setAutoSynCycle(final String autoSynCycleValue) {
        this.autoSynCycle = autoSynCycleValue;
    }

}
