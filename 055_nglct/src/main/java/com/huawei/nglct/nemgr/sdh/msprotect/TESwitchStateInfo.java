package com.huawei.nglct.nemgr.sdh.msprotect;

import java.util.ArrayList;
import java.util.List;

/**
 * Describes the switch state of one protection group on one network element: squelch and isolate
 * flags, protocol state, and two lists of TEDirSwitchState. Both lists start empty, never null,
 * but their setters swap in whatever list is passed, including null. The getters return the stored
 * list itself, so anything a caller adds or removes changes this object.
 */
public class TESwitchStateInfo {
    /**
     * Exposed as isBSuelch and setBSuelch, which differ from the field's own name.
     */
    private boolean bSuelch;
    private boolean isolate;
    /**
     * The two lists are kept apart, and nothing here ties one entry to another.
     */
    private List<TEDirSwitchState> listDirSwitchState = new ArrayList<TEDirSwitchState>();
    private List<TEDirSwitchState> listNeSwitchState = new ArrayList<TEDirSwitchState>();
    private int neId;
    private int pgId;
    private int protocolState;
    public boolean isBSuelch() {
        return bSuelch;
    }
    public void setBSuelch(boolean suelch) {
        bSuelch = suelch;
    }
    public boolean isIsolate() {
        return isolate;
    }
    public void setIsolate(boolean isolate) {
        this.isolate = isolate;
    }
    public List<TEDirSwitchState> getListDirSwitchState() {
        return listDirSwitchState;
    }
    public void setListDirSwitchState(List<TEDirSwitchState> listDirSwitchState) {
        this.listDirSwitchState = listDirSwitchState;
    }
    public List<TEDirSwitchState> getListNeSwitchState() {
        return listNeSwitchState;
    }
    public void setListNeSwitchState(List<TEDirSwitchState> listNeSwitchState) {
        this.listNeSwitchState = listNeSwitchState;
    }
    public int getNeId() {
        return neId;
    }
    public void setNeId(int neId) {
        this.neId = neId;
    }
    public int getPgId() {
        return pgId;
    }
    public void setPgId(int pgId) {
        this.pgId = pgId;
    }
    public int getProtocolState() {
        return protocolState;
    }
    public void setProtocolState(int protocolState) {
        this.protocolState = protocolState;
    }
    
    
}
