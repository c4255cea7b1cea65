/*
 * Holds the integer alarm IDs the fault handling watches, as compile-time constants grouped by the
 * event named in each group's comment, plus one prebuilt list of power-failure IDs. That list is
 * filled once in a static initializer when the class loads and is then exposed only as a read-only
 * view.
 */
package com.huawei.vmf.adapter.inventory.fault;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 关注的告警ID
 */
public final class AlarmIdConstant {

    /**
     * 部件移除告警
     */
    public static final int HW_ENTITY_REMOVE_1 = 1101753;

    public static final int HW_ENTITY_REMOVE_2 = 1101754;

    public static final int HW_ENTITY_REMOVE_3 = 1101765;

    /**
     * 单板拔出告警
     */
    public static final int HW_ENTITY_REMOVE_BOARD = 3065536;

    /**
     * The board removal IDs are scattered values rather than one run, and nothing in this class
     * gathers them into a collection; only the power-failure IDs below get a list.
     */
    public static final int HW_ENTITY_REMOVE_BOARD_1 = 1100045;

    public static final int HW_ENTITY_REMOVE_BOARD_2 = 1100046;

    public static final int HW_ENTITY_REMOVE_BOARD_3 = 1100423;

    public static final int HW_ENTITY_REMOVE_BOARD_4 = 1100424;

    public static final int HW_ENTITY_REMOVE_BOARD_5 = 2505266;

    /**
     * 离线单板拔出、单板下电告警
     */
    public static final int HW_ENTITY_REMOVE_OFFLINE_BOARD = 3065537;

    public static final int HW_ENTITY_POWER_OFF_BOARD = 3069131;

    /**
     * CF卡、子卡拔出告警
     */
    public static final int HW_ENTITY_REMOVE_CFCARD = 3065538;

    public static final int HW_ENTITY_REMOVE_SUBCARD = 3065539;

    /**
     * 框拔出告警
     */
    public static final int HW_ENTITY_REMOVE_CHASSIS = 3065540;

    /**
     * 光模块拔出告警
     */
    public static final int HW_ENTITY_REMOVE_OPTICAL = 3065541;

    public static final int HW_ENTITY_REMOVE_OPTICAL_1 = 1100353;

    public static final int HW_ENTITY_REMOVE_OPTICAL_2 = 1100354;

    public static final int HW_ENTITY_REMOVE_OPTICAL_3 = 2505220;

    /**
     * 部件复位告警
     */
    public static final int HW_ENTITY_RESET = 1101757;

    public static final int HW_ENTITY_RESET_BOARD = 3066590;

    public static final int HW_BOARD_RESET_BY_CMD = 2601593;

    public static final int HW_ENTITY_RESET_CHASSIS = 3066591;

    /**
     * MPU心跳丢失复位
     */
    public static final int HW_ENTITY_RESET_MPU_HEARTBEAT_LOSS = 3066561;

    /**
     * 心跳丢失复位
     */
    public static final int HW_ENTITY_RESET_HEARTBEAT_LOSS = 3066566;

    /**
     * SFU心跳丢失复位
     */
    public static final int HW_ENTITY_RESET_SFU_HEARTBEAT_LOSS = 3066568;

    /**
     * LPU心跳丢失复位
     */
    public static final int HW_ENTITY_RESET_LPU_HEARTBEAT_LOSS = 3066576;

    /**
     * 部件注册失败告警
     * HW_ENTITY_REG_SUCCESS:注册失败消除
     */
    public static final int HW_ENTITY_REG_FAIL = 1101769;

    public static final int HW_ENTITY_REG_SUCCESS = 1101770;

    /**
     * 板卡、子卡、框注册失败告警
     */
    public static final int HW_ENTITY_REGFAIL_CARD = 3070144;

    public static final int HW_ENTITY_REGFAIL_SUBCARD = 3070145;

    public static final int HW_ENTITY_REGFAIL_CHASSIS = 3070146;

    /**
     * 主备倒换告警：部件退出主用、成为主用
     */
    public static final int HW_ENTITY_LEAVE_MASTER = 1101763;

    public static final int HW_ENTITY_LEAVE_MASTER_1 = 2500858;

    public static final int HW_ENTITY_LEAVE_MASTER_3 = 1100338;

    public static final int HW_ENTITY_BECOME_MASTER = 1101764;

    public static final int HW_ENTITY_LEAVE_MASTER_2 = 3068608;

    public static final int HW_ENTITY_BECOME_MASTER_2 = 3068609;

    /**
     * 框内部链路失效告警
     */
    public static final int HW_ENTITY_INVALID_CHASSIS_CONTORLINNERLINK_FAILED = 3067844;

    public static final int HW_ENTITY_INVALID_CHASSIS_CONTORLINNERLINK_FAILED_2 = 3067845;

    public static final int HW_ENTITY_INVALID_CHASSIS_FORWARD_INNERLINK_FAILED = 3067848;

    public static final int HW_ENTITY_INVALID_CHASSIS_INNERLINK_FAILED_2 = 3067851;

    public static final int HW_ENTITY_INVALID_CHASSIS_INNERLINK_FAILED_3 = 3067852;

    public static final int HW_ENTITY_INVALID_CHASSIS_INNERLINK_FAILED_4 = 3067853;

    public static final int HW_ENTITY_COMMUNICATE_ERROR_ALLFIBER_FAILED = 3067074;

    /**
     * 端口物理状态Down告警
     */
    public static final int HW_PORT_PHYSICAL_DOWN = 3074752;

    /**
     * 端口链路Down告警
     */
    public static final int HW_PORT_LINK_DOWN = 3;

    /**
     * 风扇、电源失效告警
     */
    public static final int HW_ENTITY_INVALID_FAN_FAILED = 3067591;

    /**
     * The fan failure IDs share a comment with power failure but are left out of
     * HW_ENTITY_POWER_ALARMS, which takes only the power constants.
     */
    public static final int HW_ENTITY_INVALID_FAN_FAILED_2 = 3067592;

    public static final int HW_ENTITY_INVALID_FAN_FAILED_3 = 3067599;

    public static final int HW_ENTITY_INVALID_FAN_FAILED_4 = 1100841;

    public static final int HW_ENTITY_INVALID_FAN_FAILED_5 = 1100842;

    public static final int HW_ENTITY_INVALID_POWER_FAILED = 3067593;

    /**
     * Inclusive lower bound of a run of power-failure IDs; every integer from here up to
     * HW_ENTITY_INVALID_POWER_FAILED_END goes into HW_ENTITY_POWER_ALARMS, though no constant
     * names the values in between.
     */
    public static final int HW_ENTITY_INVALID_POWER_FAILED_START = 3067608;

    /**
     * Inclusive upper bound, so the run holds 3067638 - 3067608 + 1 = 31 IDs, both bounds
     * included.
     */
    public static final int HW_ENTITY_INVALID_POWER_FAILED_END = 3067638;

    public static final int HW_ENTITY_INVALID_POWER_FAILED_1 = 1100356;

    public static final int HW_ENTITY_INVALID_POWER_FAILED_2 = 1100357;

    public static final int HW_ENTITY_INVALID_POWER_FAILED_3 = 1100415;

    public static final int HW_ENTITY_INVALID_POWER_FAILED_4 = 1100416;

    public static final int HW_ENTITY_INVALID_POWER_FAILED_5 = 1100417;

    public static final int HW_ENTITY_INVALID_POWER_FAILED_6 = 1100418;

    public static final int HW_ENTITY_INVALID_POWER_FAILED_7 = 1100419;

    public static final int HW_ENTITY_INVALID_POWER_FAILED_8 = 1100420;

    public static final int HW_ENTITY_INVALID_POWER_FAILED_9 = 1100421;

    public static final int HW_ENTITY_INVALID_POWER_FAILED_10 = 1100422;

    public static final int HW_ENTITY_INVALID_POWER_FAILED_11 = 1100568;

    public static final int HW_ENTITY_INVALID_POWER_FAILED_12 = 1100843;

    public static final int HW_ENTITY_INVALID_POWER_FAILED_13 = 1100844;

    /**
     * 风扇、电源拔出告警
     */
    public static final int HW_ENTITY_REMOVE_FAN = 3067595;

    public static final int HW_ENTITY_REMOVE_FAN_1 = 1100273;

    public static final int HW_ENTITY_REMOVE_FAN_2 = 1100274;

    /**
     * The fan and power removal IDs stay out of HW_ENTITY_POWER_ALARMS, which lists only failure
     * IDs, so a removal alarm will not match that list.
     */
    public static final int HW_ENTITY_REMOVE_POWER = 3067594;

    public static final int HW_ENTITY_REMOVE_POWER_1 = 1100570;

    /**
     * TCAM失效告警
     */
    public static final int HW_ENTITY_TCAM_FAILED = 3067765;

    /**
     * 电源失效告警ID
     */
    public static final List<Integer> HW_ENTITY_POWER_ALARMS;

    static {
        // Entries are first collected in a mutable local list, because the final field may be
        // assigned only once, after every entry is in.
        List<Integer> tempList = new ArrayList<>();
        // The named failure IDs come first, in declaration order, from the base ID through _13,
        // which makes 14 entries.
        tempList.add(HW_ENTITY_INVALID_POWER_FAILED);
        tempList.add(HW_ENTITY_INVALID_POWER_FAILED_1);
        tempList.add(HW_ENTITY_INVALID_POWER_FAILED_2);
        tempList.add(HW_ENTITY_INVALID_POWER_FAILED_3);
        tempList.add(HW_ENTITY_INVALID_POWER_FAILED_4);
        tempList.add(HW_ENTITY_INVALID_POWER_FAILED_5);
        tempList.add(HW_ENTITY_INVALID_POWER_FAILED_6);
        tempList.add(HW_ENTITY_INVALID_POWER_FAILED_7);
        tempList.add(HW_ENTITY_INVALID_POWER_FAILED_8);
        tempList.add(HW_ENTITY_INVALID_POWER_FAILED_9);
        tempList.add(HW_ENTITY_INVALID_POWER_FAILED_10);
        tempList.add(HW_ENTITY_INVALID_POWER_FAILED_11);
        tempList.add(HW_ENTITY_INVALID_POWER_FAILED_12);
        tempList.add(HW_ENTITY_INVALID_POWER_FAILED_13);
        // Appends the inclusive range in ascending order, 3067608 up to 3067638, which is 31
        // entries and 45 in all; none of the 14 named IDs fall inside the range, so the list has
        // no duplicates.
        for (int i = HW_ENTITY_INVALID_POWER_FAILED_START; i <= HW_ENTITY_INVALID_POWER_FAILED_END; i++) {
            tempList.add(i);
        }
        // Callers get a read-only view: add or remove throws UnsupportedOperationException. Since
        // tempList is local and never escapes, the contents cannot change after class loading, and
        // a contains lookup scans the 45 entries in order.
        HW_ENTITY_POWER_ALARMS = Collections.unmodifiableList(tempList);
    }

}
