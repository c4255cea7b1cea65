/*
 * Holds the state of one switch direction in line MSP protection: port, slot, board map direction,
 * switch and lock state, squelch flag, state priority, channel, and two m_ values. Every field is
 * a plain value with a matching getter and setter, and no setter checks ranges or consistency.
 * Until set, int fields read 0 and the squelch flag reads false. TESwitchStateInfo keeps two lists
 * of these objects.
 */
package com.huawei.nglct.nemgr.sdh.msprotect;

public class TEDirSwitchState {
    private int portId;
    private int slotId;
    private int boardMapDirection;
    private int swState;
    private int lockState;
    /**
     * Exposed as isBSquelch and setBSquelch, which differ from the field's own name.
     */
    private boolean bSquelch;
    private int statePriority;
    private int channel;
    private int m_lrIndication;
    private int m_protectedUnit;
    public int getBoardMapDirection() {
        return boardMapDirection;
    }
    public void setBoardMapDirection(int boardMapDirection) {
        this.boardMapDirection = boardMapDirection;
    }
    public boolean isBSquelch() {
        return bSquelch;
    }
    public void setBSquelch(boolean squelch) {
        bSquelch = squelch;
    }
    public int getChannel() {
        return channel;
    }
    public void setChannel(int channel) {
        this.channel = channel;
    }
    public int getM_lrIndication() {
        return m_lrIndication;
    }
    public void setM_lrIndication(int indication) {
        m_lrIndication = indication;
    }
    public int getM_protectedUnit() {
        return m_protectedUnit;
    }
    public void setM_protectedUnit(int unit) {
        m_protectedUnit = unit;
    }
    public int getPortId() {
        return portId;
    }
    public void setPortId(int portId) {
        this.portId = portId;
    }
    public int getSlotId() {
        return slotId;
    }
    public void setSlotId(int slotId) {
        this.slotId = slotId;
    }
    public int getStatePriority() {
        return statePriority;
    }
    public void setStatePriority(int statePriority) {
        this.statePriority = statePriority;
    }
    public int getLockState() {
        return lockState;
    }
    public void setLockState(int lockState) {
        this.lockState = lockState;
    }
    public int getSWState() {
        return swState;
    }
    public void setSWState(int swState) {
        this.swState = swState;
    }
    
    
}
