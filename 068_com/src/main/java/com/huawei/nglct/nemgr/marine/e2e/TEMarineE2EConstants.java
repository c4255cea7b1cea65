/*
 * Holds integer message codes, device type numbers, error codes and flag values shared by the
 * marine end-to-end code, and every member is a static int field with no methods or state besides.
 * Most fields are final with literal values, so the compiler copies them into each class that
 * reads them. A changed value therefore only reaches callers after they are recompiled. The two
 * fields that are not final are read at run time instead.
 */
package com.huawei.nglct.nemgr.marine.e2e;

/**
 *特性命令字段
 *
 */

public class TEMarineE2EConstants
{
    // TE发给CR消息Id号
    public final static int TECMDCODE_CREATE_MARINE_STATION = 2179311;

    /**
     * The station commands take the consecutive values 2179311 through 2179314, in the order
     * create, get, modify, delete.
     */
    public final static int TECMDCODE_GET_MARINE_STATION = 2179312;

    public final static int TECMDCODE_MODIFY_MARINE_STATION = 2179313;

    public final static int TECMDCODE_DEL_MARINE_STATION = 2179314;

    public final static int TECMDCODE_CREATE_MARINE_CTB = 2179319;

    public final static int TECMDCODE_CREATE_STATION_EVENT = 2179329;

    public final static int TECMDCODE_MODIFY_STATION_EVENT = 2179330;

    public final static int TECMDCODE_DEL_STATION_EVENT = 2179331;

    /**
     * The four SLM test status codes take the consecutive values 2179419 to 2179422, apart from
     * the station and cable ranges.
     */
    public final static int TECMDCODE_SLM_TEST_STOPPED = 2179419;

    public final static int TECMDCODE_SLM_TEST_ABORT = 2179420;

    public final static int TECMDCODE_SLM_TEST_MID_RESULT_OVER = 2179421;

    public final static int TECMDCODE_SLM_TEST_IN_PROGRESS = 2179422;

    // CR发给TE消息号
    public final static int TECMDCODE_MARINE_NE_DELETE_EVENT = 2179341; // 设备删除

    public final static int TECMDCODE_UPDATE_MARINE_STATION_POSITION = 2179342; // 站点位置改

    public final static int TECMDCODE_MARINE_CTB_CREATE_EVENT = 2179343;

    /**
     * The three device type values below are hex literals; they are compared as plain int values,
     * so the notation changes nothing in a comparison.
     */
    public final static int NE_TYPE_PFE = 0x000007eb;

    public final static int NE_TYPE_1600S = 0x000007D9;

    public final static int NE_TYPE_SLM1630 = 0x000007A5;

    public final static int TECMDCODE_GET_MARINE_CABLE = 2179334; // 查询海缆

    public final static int TECMDCODE_CREATE_MARINE_CABLE = 2179335; // 创建海缆

    public final static int TECMDCODE_MODIFY_MARINE_CABLE = 2179336; // 修改海缆

    public final static int TECMDCODE_DEL_MARINE_CABLE = 2179337; // 删除海缆

    public final static int TECMDCODE_CREATE_CABLE_EVENT = 2179338; // 创建海缆事件

    public final static int TECMDCODE_MODIFY_CABLE_EVENT = 2179339; // 修改海缆事件

    public final static int TECMDCODE_DEL_CABLE_EVENT = 2179340; // 删除海缆事件

    public final static int TECMDCODE_DELETE_MARINE_CTB = 2179345; // 删除CTB

    public final static int TECMDCODE_MODIFY_MARINE_CTB = 2179346; // 修改CTB

    public final static int TECMDCODE_QUERY_MARINE_CTB = 2179347; // 查询海缆CTB

    public final static int TECMDCODE_MARINE_CTB_DELETE_EVENT = 2179348; // 删除海缆CTB

    public final static int NSERR_MARINE_CTB_IS_EXIST = 1090615086; // CTB已存在

    public final static int TECMDCODE_DEL_REPEATER_EVENT = 2179356; // 删除中继器事件

    public final static int TECMDCODE_CREATE_REPEATER_EVENT = 2179357; // 创建中继器事件

    public final static int TECMDCODE_MODIFY_REPEATER_EVENT = 2179358; // 修改中继器事件

    public final static int TECMDCODE_MARINE_STATION_FIBER_CREATE_EVENT = 2179411; // 创建站点光纤事件通知

    public final static int TECMDCODE_MARINE_STATION_FIBER_DELETE_EVENT = 2179412; // 删除站点光纤事件通知

    /**
     * The power supply unit event codes are not in declaration order: delete is 2180194, modify
     * 2180195 and create 2180196.
     */
    public final static int TECMDCODE_MARINE_PSU_CREATE_EVENT = 2180196; // 创建供电单元事件

    public final static int TECMDCODE_MARINE_PSU_DELETE_EVENT = 2180194; // 删除供电单元事件

    public final static int TECMDCODE_MARINE_PSU_MODIFY_EVENT = 2180195; // 修改供电单元事件

    public final static int NSERR_MARINE_PSU_IS_EXIST = 1090615224; // 供电单元已存在

    //TE 发给 CR 指令
    public final static int TECMDCODE_ADD_QUICKFAULTINFO_EVENT = 2180259;
    //CR 发给 TE 清除快速故障定位事件通知
    public final static int TECMDCODE_CLEAR_QUICKFAULTINFO_EVENT = 2180260;

    /**
     * Unlike the fields around it this one is not final, so it is not a compile-time constant: it
     * cannot be a switch case label, each read sees its current value, and any code can assign it.
     */
    public static int TECMDCODE_QUERY_MARINE_QUICKFAULTINFO = 2180253;

    public final static int TECMDCODE_LOCATEFAULT_DEMO_EVENT = 2180307; // 清除LocateFault网管消息通知

    public final static int TECMDCODE_MARINEFAULT_LIGHT_EVENT = 2180338; // 光路故障灯通知

    public final static int TECMDCODE_SEND_STNELECABLECHANGE_MSG = 2180479; // 更改站点局间连接

    // 快速故障定位相关的消息码
    public final static int TECMDCODE_QF_NEMONITOR_CREATE = 2181215; // 网元监控创建事件

    public final static int TECMDCODE_QF_NEMONITOR_DELETE = 2181216; // 网元监控删除事件

    public final static int TECMDCODE_QF_NEMONITOR_QUERY = 2181217; // 网元监控查询

    /**
     * Also not final, so the same run-time reading and reassignability apply as for the quick
     * fault query code above.
     */
    public static int TECMDCODE_GET_MARINE_QUICKFAULT_RUNFLAG = 2181239;

    public final static int FAULT_LAMP_STATUS_ON = 1;

    public final static int FAULT_LAMP_STATUS_OFF = 0;

    /**
     * The engineering info event types are numbered from 1 (station, BU, RPT), so 0 matches none
     * of them.
     */
    public final static int ENGINFO_EVENTTYPE_STN = 1;

    public final static int ENGINFO_EVENTTYPE_BU = 2;

    public final static int ENGINFO_EVENTTYPE_RPT = 3;

    /**
     * The run flag uses 0 to stop and 1 to start, the same pairing as the lamp status where 1 is
     * the active state.
     */
    public final static int STOP_RUN_FLAG = 0;

    public final static int START_RUN_FLAG = 1;

    public final static int NSERR_MARINE_QF_NOEDIT_MONGRP = 1090615386; // 监控组不可编辑

    //////////////////////////////SLM 离线测试相关宏和常量//////////////////////////////

    public final static int NSCMD_SLM_R3_GET_BASELINEINFO = 40787;

    public final static int NSCMD_SLM_R3_SET_BASELINE = 40788;

    public final static int NSCMD_SLM_R3_GET_OTDRRESULT = 40789;

    public final static int NSCMD_SLM_R3_DEL_OTDRRESULT = 40790;

    /**
     * The SLM R3 command numbers are declared out of numeric order; sorted, they run from 40779
     * for creating a line up to 40790 for deleting an OTDR result.
     */
    public final static int NSCMD_SLM_R3_SET_OTDRPARA = 40785;

    public final static int NSCMD_SLM_R3_GET_OTDRPARA = 40786;

    public final static int NSCMD_SLM_R3_GET_LMUSTATE = 40784;

    public final static int NSCMD_SLM_R3_CREATE_LINE = 40779;

    public final static int NSCMD_SLM_R3_GET_LINE = 40780;

    public final static int NSCMD_SLM_R3_EDIT_LINE = 40781;

    public final static int NSCMD_SLM_R3_SET_LINE_WAVELEN = 40782;

    public final static int NSCMD_SLM_R3_GET_LINE_WAVELEN = 40783;

    public final static int NSCMD_SLM_SET_DUMMY_INFO = 40793;

    public final static int NSCMD_SLM_GET_DUMMY_INFO = 40794;

    public final static int NSCMD_SLM_SET_DUMMY_LASER = 40795;

    /**
     * The values are inverted relative to their names: 0 marks R3 and 1 marks not R3, so an int
     * field left at its default of 0 reads as R3.
     */
    public static final int ISR3 = 0;

    public static final int ISNOTR3 = 1;

    // ********************光放相关的宏定义和常量定义********************//

    /* 获取光放接收功率阀值等 */
    public static final int NSCMD_SLM_GET_OCLINE = 41581;

    /* 获取光放状态 */

    public static final int NSCMD_SLM_GET_OCLINE_STATE = 41595;

    /* 获取光放VOA */

    public static final int NSCMD_SLM_GET_OCLINE_MEMO = 41594;

    /**
     * The optical amplifier query codes are also out of order: 41581, 41595, 41594 and then 41597.
     */
    public static final int NSCMD_SLM_GET_OC_AUTOREC = 41597;

}
