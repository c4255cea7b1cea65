package com.huawei.nglct.nelist.model.alarm;

/**
 * Holds a threshold type and a default flag; an unset threshold type defaults to -1.
 */
public class TEUNEQTh {
    int thType = -1;
    boolean defaultvalue = false;

    /**
     * <p>Creates a new instance of TEUNEQTh</p>
     * @param thType int
     * @param defaultvalue boolean
     */
    public TEUNEQTh(int thType, boolean defaultvalue) {
        this.thType = thType;
        this.defaultvalue = defaultvalue;
    }
}
