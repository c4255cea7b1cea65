/*
 * Holds the fixed numeric codes for inner-link fault events, topology link states and alarm raise
 * or resume flags.
 */
package com.huawei.vmf.adapter.inventory.fault;

public class FaultConstants {

    public static final long FAULT_INNERLINK_DOWN = 1;
    public static final long FAULT_INNERLINK_UP = 2;
    /**
     * Link status codes run from 1 to 9 without gaps; these numbers also appear in the other
     * groups, so a code is meaningful only alongside its group.
     */
    public static final int TOPO_LINK_STATUS_NORMAL = 1;
    public static final int TOPO_LINK_STATUS_UNKNOWN=2;
    public static final int TOPO_LINK_STATUS_OFFLINE = 3;
    public static final int TOPO_LINK_STATUS_LOCALLOOPBACK = 4;
    public static final int TOPO_LINK_STATUS_TEST = 5;
    public static final int TOPO_LINK_STATUS_LITTLE_FAULT = 6;
    public static final int TOPO_LINK_STATUS_MINOR_FAULT = 7;
    public static final int TOPO_LINK_STATUS_MAJOR_FAULT = 8;
    public static final int TOPO_LINK_STATUS_MOST_FAULT = 9;
    public static final int ALARM_RESUME_FLAG = 2;
    public static final int ALARM_FLAG = 1;  
}
