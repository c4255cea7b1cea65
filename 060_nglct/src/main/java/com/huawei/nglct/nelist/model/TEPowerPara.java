package com.huawei.nglct.nelist.model;

/**
 * The class of power parameter <br>
 * includes input and output power
 */
public class TEPowerPara {
    /**
     * the inputpower of light resource
     */
    public int stdInPow = 65535;

    /**
     * the test time of inputpower
     */
    public String stdInPowTime;

    /**
     * the outputpower of light resource
     */
    public int stdOutPow = 65535;

    /**
     * the test time of outputpower
     */
    public String stdOutPowTime;

    /**
     * the max worker power
     */
    public int maxWorkPow = 65535;

    /**
     * the min worker power
     */
    public int minWorkPow = 65535;

    /**
     * Default constructor of TEPowerPara class
     */
    TEPowerPara() {
        // Package-private, so only classes in this package can create instances.
        super();
    }

}
