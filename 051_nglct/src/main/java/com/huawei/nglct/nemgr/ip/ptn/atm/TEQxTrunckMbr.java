/*
 * Plain data record for one trunk member as exchanged with the device: its public fields are set
 * once by the constructor, and two comparison helpers match members while ignoring one attribute
 * each. BIDIRECTION is the direction value 0.
 */
package com.huawei.nglct.nemgr.ip.ptn.atm;

import java.util.ArrayList;

public class TEQxTrunckMbr {
    public int slotid;
    public int trunckid;
    public int direction;
    public int boundslotid;
    public int boundportid;
    public int bounduppath;
    public ArrayList<Integer> linktable;
    
    public static final int BIDIRECTION = 0;
    
    public TEQxTrunckMbr(int slotid,
                        int trunckid,
                        int direction,
                        int boundslotid,
                        int boundportid,
                        int bounduppath,
                        ArrayList<Integer> linktable){
        this.slotid = slotid;
        this.trunckid = trunckid;
        this.direction = direction;
        this.boundslotid = boundslotid;
        this.boundportid = boundportid;
        this.bounduppath = bounduppath;
        this.linktable = linktable;
    }
    
    /**
     * True only when every field but direction matches, this linktable contains all of obj's
     * entries, and the directions differ. The containment check is one-way, so extra entries here
     * are allowed. A null linktable on either side throws.
     */
    public boolean equalsWithoutDirection(TEQxTrunckMbr obj) {
        if (this.slotid == obj.slotid
        && this.trunckid == obj.trunckid
        && this.boundslotid == obj.boundslotid
        && this.boundportid == obj.boundportid
        && this.bounduppath == obj.bounduppath
        && this.linktable.containsAll(obj.linktable)
        && this.direction != obj.direction) {
            return true;
        }
        return false;
    }
    
    /**
     * True when the slot, trunk and bound fields match, the directions are equal or either one is
     * BIDIRECTION, and the link tables differ in order or content. For example, directions 0 and 2
     * with tables [1,2] and [1,3] match.
     */
    public boolean equalsWithoutPath(TEQxTrunckMbr obj) {
        if (this.slotid == obj.slotid
        && this.trunckid == obj.trunckid
        && this.boundslotid == obj.boundslotid
        && this.boundportid == obj.boundportid
        && this.bounduppath == obj.bounduppath
        && (this.direction == obj.direction
          || this.direction == BIDIRECTION
          || obj.direction == BIDIRECTION)
        && !(this.linktable.equals(obj.linktable))) {
            return true;
        }
        return false;
    }
}
