package com.huawei.nglct.nemgr.rtn.performance;

/**
 * Plain holder of display strings for one direction of a hop; all fields stay null until the cache
 * copies a row into them.
 */
public class TERTNCurrentPFMStruc {

    /** 网元名称 */
    public String neName;

    /** 发送功率(本身) */
    public String sdPwr;

    /** 接收功率(本身) */
    public String rePwr;

    /** 发送功率(远端) */
    public String realsdPwr;

    /** 接收功率(远端) */
    public String realrePwr;

    /** BBE15M */
    public String bbe15;

    /** ES15M */
    public String es15;

    /** SES15M */
    public String ses15;

    /** FEC15M */
    public String fec15;

    /** 15M起始时间 */
    public String startTime15;

    /** UAS 15M */
    public String uas15;

    /** CSES 15M */
    public String cses15;

    /** BBE1H */
    public String bbe24;

    /** ES1H */
    public String es24;

    /** SES1H */
    public String ses24;

    /** FEC1H */
    public String fec24;

    /** 1H起始时间 */
    public String startTime24;

    /** UAS 1H */
    public String uas24;

    /** CSES 1H */
    public String cses24;

}
