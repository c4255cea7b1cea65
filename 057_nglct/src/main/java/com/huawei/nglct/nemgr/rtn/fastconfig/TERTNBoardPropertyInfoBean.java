/*
 * Holds one IF board's radio settings as cached for fast configuration: the board string, the
 * current and all work modes, link ID, high/low station, transmit frequency, TR interval and
 * transmit power. TERTNConfigureBoardPropertyPreBean reads the first entry as the working link and
 * a second entry, when present, as the protection link. It converts each value to text for the
 * configuration screen.
 */
package com.huawei.nglct.nemgr.rtn.fastconfig;

/**
 * 
 * ClassName: TERTNBoardPropertyInfoBean <br/>
 * Description: The TERTNBoardPropertyInfoBean class is used to define IF board properties.
 */
public class TERTNBoardPropertyInfoBean {

    /** Corresponding IF board */
    private String ifBoard;

    /** Radio port mode */
    private String workMode;

    /** All radio port modes */
    private String allMode;

    /** Link ID */
    private int linkId;

    /** High or low station separation */
    private int highLowStation;

    /** Transmit frequency */
    private long transmitFrequency;

    /** Transmission interval */
    private long trInterval;

    /** Transmit power */
    private float transmitPower;

    /**
     * Defaults are empty strings, zero link, station and power, and -1 for the frequency and
     * interval. The pre-processing bean returns these as "0" or "-1" text when nothing else has
     * been set.
     */
    public TERTNBoardPropertyInfoBean() {

        ifBoard = "";
        workMode = "";
        allMode = "";
        linkId = 0;
        highLowStation = 0;
        transmitFrequency = -1;
        trInterval = -1;
        transmitPower = 0;

    }

    public int getHighLowStation() {
        return highLowStation;
    }

    public void setHighLowStation(int highLowStation) {
        this.highLowStation = highLowStation;
    }

    public String getIfBoard() {
        return ifBoard;
    }

    public void setIfBoard(String ifBoard) {
        this.ifBoard = ifBoard;
    }

    public int getLinkId() {
        return linkId;
    }

    public void setLinkId(int linkId) {
        this.linkId = linkId;
    }

    public long getTransmitFrequency() {
        return transmitFrequency;
    }

    public void setTransmitFrequency(long transmitFrequency) {
        this.transmitFrequency = transmitFrequency;
    }

    public float getTransmitPower() {
        return transmitPower;
    }

    public void setTransmitPower(float transmitPower) {
        this.transmitPower = transmitPower;
    }

    public long getTrInterval() {
        return trInterval;
    }

    public void setTrInterval(long trInterval) {
        this.trInterval = trInterval;
    }

    /**
     * The value may be a comma-separated list; the pre-processing bean parses only the part before
     * the first comma as the current mode.
     */
    public String getWorkMode() {
        return workMode;
    }

    public void setWorkMode(String workMode) {
        this.workMode = workMode;
    }

    public String getAllMode() {
        return allMode;
    }

    public void setAllMode(String allMode) {
        this.allMode = allMode;
    }

}
