/*
 * Flat record for one line. It holds the line ID, then for the src and sink sides three endpoint
 * groups (Lmu, Las, Lmi), each with slot ID, NE ID, board type and port ID, followed by probe and
 * loading wave band and index, and a remark. The field names match the row parameter names that
 * TESLMLineHandleUtil writes, such as srcLmuSlotId, but NE, board and port names are not stored
 * here. equals and hashCode depend only on lineID. Two records with the same line ID but different
 * endpoints are therefore equal, and a hash set keeps only one of them.
 */
package com.huawei.nglct.nemgr.marine.slmlinemgr_u2kv1r3c00;

public class TESLMLineInfo {
    
    /**
     * The only field used by equals and hashCode.
     */
    private int lineID;
    
    /**
     * Src Lmu endpoint group: slot, NE ID, board type and port ID, matching the srcLmu* row
     * parameters.
     */
    private int srcLmuSlotId;
    
    private int srcLmuneid;
    
    private int srcLmuBoardType;
    
    private int srcLmuPortId;
    
    /**
     * Src Las endpoint group, matching the srcLas* row parameters.
     */
    private int srcLasSlotId;
    
    private int srcLasneid;
    
    private int srcLasBoardType;
    
    private int srcLasPortId;
    
    /**
     * Src Lmi endpoint group, matching the srcLmi* row parameters.
     */
    private int srcLmiSlotId;
    
    private int srcLmineid;
    
    private int srcLmiBoardType;
    
    private int srcLmiPortId;
    
    /**
     * Src wave fields, matching the srcProbeWave* and srcLoadingWave* row parameters that
     * TESLMLineHandleUtil sets to "0".
     */
    private int srcProbeWaveBand;
    
    private int srcProbeWaveIndex;
    
    private int srcLoadingWaveBand;
    
    private int srcLoadingWaveIndex;
    
    /**
     * Sink endpoint groups and wave fields follow the same layout as the src ones, with the sink
     * prefix.
     */
    private int sinkLmuSlotId;
    
    private int sinkLmuneid;
    
    private int sinkLmuBoardType;
    
    private int sinkLmuPortId;
    
    private int sinkLasSlotId;
    
    private int sinkLasneid;
    
    private int sinkLasBoardType;
    
    private int sinkLasPortId;
    
    private int sinkLmiSlotId;
    
    private int sinkLmineid;
    
    private int sinkLmiBoardType;
    
    private int sinkLmiPortId;
    
    private int sinkProbeWaveBand;
    
    private int sinkProbeWaveIndex;
    
    private int sinkLoadingWaveBand;
    
    private int sinkLoadingWaveIndex;
    
    /**
     * Starts as an empty string rather than null.
     */
    private String remark = "";

    /**
     * The accessors below read and write single fields with no checks, so any int value, negative
     * or zero, is accepted.
     */
    public int getLineID() {
        return lineID;
    }

    public void setLineID(int lineID) {
        this.lineID = lineID;
    }


    public int getSrcLmuSlotId() {
        return srcLmuSlotId;
    }

    public void setSrcLmuSlotId(int srcLmuSlotId) {
        this.srcLmuSlotId = srcLmuSlotId;
    }

    public int getSrcLmuneid() {
        return srcLmuneid;
    }

    public void setSrcLmuneid(int srcLmuneid) {
        this.srcLmuneid = srcLmuneid;
    }

    public int getSrcLmuBoardType() {
        return srcLmuBoardType;
    }

    public void setSrcLmuBoardType(int srcLmuBoardType) {
        this.srcLmuBoardType = srcLmuBoardType;
    }

    public int getSrcLmuPortId() {
        return srcLmuPortId;
    }

    public void setSrcLmuPortId(int srcLmuPortId) {
        this.srcLmuPortId = srcLmuPortId;
    }

    public int getSrcLasSlotId() {
        return srcLasSlotId;
    }

    public void setSrcLasSlotId(int srcLasSlotId) {
        this.srcLasSlotId = srcLasSlotId;
    }

    public int getSrcLasneid() {
        return srcLasneid;
    }

    public void setSrcLasneid(int srcLasneid) {
        this.srcLasneid = srcLasneid;
    }

    public int getSrcLasBoardType() {
        return srcLasBoardType;
    }

    public void setSrcLasBoardType(int srcLasBoardType) {
        this.srcLasBoardType = srcLasBoardType;
    }

    public int getSrcLasPortId() {
        return srcLasPortId;
    }

    public void setSrcLasPortId(int srcLasPortId) {
        this.srcLasPortId = srcLasPortId;
    }

    public int getSrcLmiSlotId() {
        return srcLmiSlotId;
    }

    public void setSrcLmiSlotId(int srcLmiSlotId) {
        this.srcLmiSlotId = srcLmiSlotId;
    }

    public int getSrcLmineid() {
        return srcLmineid;
    }

    public void setSrcLmineid(int srcLmineid) {
        this.srcLmineid = srcLmineid;
    }

    public int getSrcLmiBoardType() {
        return srcLmiBoardType;
    }

    public void setSrcLmiBoardType(int srcLmiBoardType) {
        this.srcLmiBoardType = srcLmiBoardType;
    }

    public int getSrcLmiPortId() {
        return srcLmiPortId;
    }

    public void setSrcLmiPortId(int srcLmiPortId) {
        this.srcLmiPortId = srcLmiPortId;
    }

    public int getSrcProbeWaveBand() {
        return srcProbeWaveBand;
    }

    public void setSrcProbeWaveBand(int srcProbeWaveBand) {
        this.srcProbeWaveBand = srcProbeWaveBand;
    }

    public int getSrcProbeWaveIndex() {
        return srcProbeWaveIndex;
    }

    public void setSrcProbeWaveIndex(int srcProbeWaveIndex) {
        this.srcProbeWaveIndex = srcProbeWaveIndex;
    }

    public int getSrcLoadingWaveBand() {
        return srcLoadingWaveBand;
    }

    public void setSrcLoadingWaveBand(int srcLoadingWaveBand) {
        this.srcLoadingWaveBand = srcLoadingWaveBand;
    }

    public int getSrcLoadingWaveIndex() {
        return srcLoadingWaveIndex;
    }

    public void setSrcLoadingWaveIndex(int srcLoadingWaveIndex) {
        this.srcLoadingWaveIndex = srcLoadingWaveIndex;
    }

    public int getSinkLmuSlotId() {
        return sinkLmuSlotId;
    }

    public void setSinkLmuSlotId(int sinkLmuSlotId) {
        this.sinkLmuSlotId = sinkLmuSlotId;
    }

    public int getSinkLmuneid() {
        return sinkLmuneid;
    }

    public void setSinkLmuneid(int sinkLmuneid) {
        this.sinkLmuneid = sinkLmuneid;
    }

    public int getSinkLmuBoardType() {
        return sinkLmuBoardType;
    }

    public void setSinkLmuBoardType(int sinkLmuBoardType) {
        this.sinkLmuBoardType = sinkLmuBoardType;
    }

    public int getSinkLmuPortId() {
        return sinkLmuPortId;
    }

    public void setSinkLmuPortId(int sinkLmuPortId) {
        this.sinkLmuPortId = sinkLmuPortId;
    }

    public int getSinkLasSlotId() {
        return sinkLasSlotId;
    }

    public void setSinkLasSlotId(int sinkLasSlotId) {
        this.sinkLasSlotId = sinkLasSlotId;
    }

    public int getSinkLasneid() {
        return sinkLasneid;
    }

    public void setSinkLasneid(int sinkLasneid) {
        this.sinkLasneid = sinkLasneid;
    }

    public int getSinkLasBoardType() {
        return sinkLasBoardType;
    }

    public void setSinkLasBoardType(int sinkLasBoardType) {
        this.sinkLasBoardType = sinkLasBoardType;
    }

    public int getSinkLasPortId() {
        return sinkLasPortId;
    }

    public void setSinkLasPortId(int sinkLasPortId) {
        this.sinkLasPortId = sinkLasPortId;
    }

    public int getSinkLmiSlotId() {
        return sinkLmiSlotId;
    }

    public void setSinkLmiSlotId(int sinkLmiSlotId) {
        this.sinkLmiSlotId = sinkLmiSlotId;
    }

    public int getSinkLmineid() {
        return sinkLmineid;
    }

    public void setSinkLmineid(int sinkLmineid) {
        this.sinkLmineid = sinkLmineid;
    }

    public int getSinkLmiBoardType() {
        return sinkLmiBoardType;
    }

    public void setSinkLmiBoardType(int sinkLmiBoardType) {
        this.sinkLmiBoardType = sinkLmiBoardType;
    }

    public int getSinkLmiPortId() {
        return sinkLmiPortId;
    }

    public void setSinkLmiPortId(int sinkLmiPortId) {
        this.sinkLmiPortId = sinkLmiPortId;
    }

    public int getSinkProbeWaveBand() {
        return sinkProbeWaveBand;
    }

    public void setSinkProbeWaveBand(int sinkProbeWaveBand) {
        this.sinkProbeWaveBand = sinkProbeWaveBand;
    }

    public int getSinkProbeWaveIndex() {
        return sinkProbeWaveIndex;
    }

    public void setSinkProbeWaveIndex(int sinkProbeWaveIndex) {
        this.sinkProbeWaveIndex = sinkProbeWaveIndex;
    }

    public int getSinkLoadingWaveBand() {
        return sinkLoadingWaveBand;
    }

    public void setSinkLoadingWaveBand(int sinkLoadingWaveBand) {
        this.sinkLoadingWaveBand = sinkLoadingWaveBand;
    }

    public int getSinkLoadingWaveIndex() {
        return sinkLoadingWaveIndex;
    }

    public void setSinkLoadingWaveIndex(int sinkLoadingWaveIndex) {
        this.sinkLoadingWaveIndex = sinkLoadingWaveIndex;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Accepts any value, including null, and replaces the empty default.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + this.lineID;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Requires the exact same runtime class, so an instance of a subclass never equals an
        // instance of this class.
        if (getClass() != obj.getClass()) {
            return false;
        }
        TESLMLineInfo other = (TESLMLineInfo) obj;
        // No other field is compared, which keeps equals consistent with hashCode.
        if (this.lineID != other.lineID) {
            return false;
        }
        return true;
    }

}
