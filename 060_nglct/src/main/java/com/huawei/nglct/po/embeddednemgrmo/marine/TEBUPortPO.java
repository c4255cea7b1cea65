/*
 * Holds a port name, two bond strings and integer earth and direction values in private fields
 * with accessors. toString prints all five fields sorted by field name. The class overrides
 * neither equals nor hashCode, so instances compare by identity.
 */
package com.huawei.nglct.po.embeddednemgrmo.marine;

public class TEBUPortPO {
    private String PortName;
    private String BondSLM;
    private String BondPFE;
    private int IsEarth;
    private int ElecDirection;
    public String getPortName() {
        return PortName;
    }
    public void setPortName(String portName) {
        PortName = portName;
    }
    public String getBondSLM() {
        return BondSLM;
    }
    public void setBondSLM(String bondSLM) {
        BondSLM = bondSLM;
    }
    public String getBondPFE() {
        return BondPFE;
    }
    public void setBondPFE(String bondPFE) {
        BondPFE = bondPFE;
    }
    public int getIsEarth() {
        return IsEarth;
    }
    public void setIsEarth(int isEarth) {
        IsEarth = isEarth;
    }
    public int getElecDirection() {
        return ElecDirection;
    }
    public void setElecDirection(int elecDirection) {
        ElecDirection = elecDirection;
    }
    @Override
    public String toString() {
        // Null strings print as the text null rather than throwing, because string concatenation
        // converts them.
        return "TEBUPortPO [BondPFE=" + BondPFE + ", BondSLM=" + BondSLM + ", ElecDirection=" + ElecDirection
                + ", IsEarth=" + IsEarth + ", PortName=" + PortName + "]";
    }
    
}
