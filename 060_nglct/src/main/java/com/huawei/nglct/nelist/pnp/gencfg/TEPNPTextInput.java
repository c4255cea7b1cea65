/*
 * Holds the settings of a text-type edit element. The interpreter fills range only for num input
 * and inputLength only for string input, so the other one stays empty.
 */
package com.huawei.nglct.nelist.pnp.gencfg;

public class TEPNPTextInput{
    private String inputType =  "";
    
    private String range = "";
    
    private String inputLength = "";

    public String getInputType() {
        return inputType;
    }

    public void setInputType(String inputType) {
        this.inputType = inputType;
    }

    public String getRange() {
        return range;
    }

    public void setRange(String range) {
        this.range = range;
    }

    public String getInputLength() {
        return inputLength;
    }

    public void setInputLength(String inputLength) {
        this.inputLength = inputLength;
    }
}
