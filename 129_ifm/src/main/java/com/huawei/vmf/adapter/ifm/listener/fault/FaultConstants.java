package com.huawei.vmf.adapter.ifm.listener.fault;

/**
 * Fault IDs and interface status codes shared by the fault listeners. Admin and oper status both
 * use 1 for up and 0 for down. Link down/up pairs differ by one (3/4, 2500876/2500877), while the
 * three physical-down IDs have no matching up constant here.
 */
public class FaultConstants
{
    /**
     * 内部链路断告警.
     */
    public static final long FAULT_INNERLINK_DOWN = 1;

    /**
     * 内部链路通告警.
     */
    public static final long FAULT_INNERLINK_UP = 2;


    /**
     * The admin status of interface if_up.
     *
     * Value is 1.
     */
    public static final Integer IFADMINSTATUS_UP = Integer.valueOf(1);

    /**
     * The admin status of interface if_down.
     *
     * Value is 0.
     */
    public static final Integer IFADMINSTATUS_DOWN = Integer.valueOf(0);

    /**
     * The oper status of interface if_up.
     *
     * Value is 1.
     */
    public static final Integer IFOPERSTATUS_UP = Integer.valueOf(1);

    /**
     * The oper status of interface if_down.
     *
     * Value is 0.
     */
    public static final Integer IFOPERSTATUS_DOWN = Integer.valueOf(0);

    /** 3: BFD检测超时. */
    public static final int HW_PORT_LINK_DOWN = 3;

    /** 4: BFD检测恢复. */
    public static final int HW_PORT_LINK_UP = 4;




    // 3074752 : 以太端口物理故障告警.
    public static final int HW_PORT_PHYSICAL_DOWN = 3074752;

    // 2505274 : LMSP物理链路故障告警.
    public static final int HW_PORT_PHYSICAL_DOWN_1 = 2505274;


    // 1101787 : TPS物理链路故障告警.
    public static final int HW_PORT_PHYSICAL_DOWN_2 = 1101787;


    /** 2500876 : ETH_LAN_LINKDOWN告警. */
    public static final int HW_EXT_LINK_DOWN = 2500876;

    /** 2500877 : ETH_LAN_LINKUP告警. */
    public static final int HW_EXT_LINK_UP = 2500877;


    // 2600043 : 聚合组成员数变化告警
    public static final int HW_TRUNK_MEMBER_NUMBER_CHANGE = 2600043;
}
