/*
 * Holds a port name plus integer direction and earth values. Without equals or hashCode overrides,
 * instances compare by identity, so sets of them never merge look-alike entries.
 */
package com.huawei.nglct.po.embeddednemgrmo.marine;

public class TEASNBUPortPO {
    public String Name;
    public int ElecDirection;
    public int IsEarth;
    
    public String getName() {
        return Name;
    }
    public void setName(String name) {
        Name = name;
    }
    public int getElecDirection() {
        return ElecDirection;
    }
    public void setElecDirection(int elecDirection) {
        ElecDirection = elecDirection;
    }
    public int getIsEarth() {
        return IsEarth;
    }
    public void setIsEarth(int isEarth) {
        IsEarth = isEarth;
    }
    
    
    
}
