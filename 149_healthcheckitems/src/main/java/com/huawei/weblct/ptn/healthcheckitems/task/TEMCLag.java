/*
 * Holds one LAG and its remote peer: NE id, LAG id and mclag id for the local side, NE id and LAG
 * id for the remote side, a main-use flag and a state for each side. The class only stores values
 * through plain getters and setters.
 */
package com.huawei.weblct.ptn.healthcheckitems.task;

class TEMCLag{

    private int neID;
    private int lagID;
    private int mclagID;
    /**
     * Starts at -1, the same value as LAG_INVALID in TEHealthCheckReprotectionCheckTask, until
     * setState is called.
     */
    private int state = -1;
    /**
     * Stays false until setMainUse is called.
     */
    private boolean isMainUse = false;
    private int remoteNEID;
    private int remoteLagID;
    /**
     * Starts at -1, like state, until setRemoteState is called.
     */
    private int remoteState = -1;
    
    public boolean isMainUse() {
        return isMainUse;
    }
    public void setMainUse(boolean isMainUse) {
        this.isMainUse = isMainUse;
    }
    public int getNeID() {
        return neID;
    }
    public void setNeID(int neID) {
        this.neID = neID;
    }
    public int getLagID() {
        return lagID;
    }
    public void setLagID(int lagID) {
        this.lagID = lagID;
    }
    public int getMclagID() {
        return mclagID;
    }
    public void setMclagID(int mclagID) {
        this.mclagID = mclagID;
    }
    public int getState() {
        return state;
    }
    public void setState(int state) {
        this.state = state;
    }
    public int getRemoteNEID() {
        return remoteNEID;
    }
    public void setRemoteNEID(int remoteNEID) {
        this.remoteNEID = remoteNEID;
    }
    public int getRemoteLagID() {
        return remoteLagID;
    }
    public void setRemoteLagID(int remoteLagID) {
        this.remoteLagID = remoteLagID;
    }
    public int getRemoteState() {
        return remoteState;
    }
    public void setRemoteState(int remoteState) {
        this.remoteState = remoteState;
    }
    
}
