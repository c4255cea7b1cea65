/*
 * Lists fixed process identifiers as constants, with no lookup logic. The EMF and agent IDs are
 * int values from 51 to 59. The client, performance, address-translation and OTN IDs are declared
 * char, an unsigned 16-bit type, so values such as 3003 and 4025 fit, and they widen to int in
 * arithmetic. All of them are compile-time constants, so their values are copied into the code
 * that uses them.
 */
package com.huawei.nglct.consts.system;

/**************************************************************
 * @Title: TEProcIDConsts
 * @Description: 本类用于定义T2000进程ID常量数值，来源于文件nmprocid.h
 * 此处只是临时定义，与该文件nmprocid.h同步,相关类可用TEShareMem.NMPROCID
 * 来取模块进程ID以访问IMAP
 *************************************************************/
public class TEProcIDConsts {
    /*MIB服务*/
    public static final int EMF_TOPO_PROC_ID = 51;

    /*告警管理*/
    public static final int EMF_SECU_PROC_ID = 52;

    /*性能服务*/
    public static final int EMF_EXAM_PROC_ID = 53;

    public static final int EMF_RES_PROC_ID = 51;

    /*SEQ C3部分的NMPROCESSINDEX*/
    public static final int EMF_SYS_PROC_ID = 55;

    /*Fault Pro*/
    public static final int EMF_FAULT_PROC_ID = 56;

    /*Sec 滤波模块*/
    public static final int EMF_PERF_PROC_ID = 57;

    /*Alarm 滤波模块*/
    public static final int IFMS_SMS_PC_PROC_ID = 58;

    /*Agent代理*/
    public static final int SNMP_AGENT_PROC_ID = 59;

    /*AN EMS客户端的NodeName 用于客户端注册到代理 */
    public static final char TE_EMS_CLIENT_PROC_ID = 3003;

    /*性能另一个进程，要与CMPerformanceManagementSystem中的一致*/
    public static final char TE_PUBSRV_PROC_ID = 178;

    /*多厂商性能另一个进程，要与CMPerformanceManagementSystem中的一致*/
    public static final char TE_PERFSERVICE_PROC_ID = 163;

    /*NE配置地址转换*/
    public static final char TE_NEMGR_TRANS_PROC_ID = 4025;

    /*NMLOTN*/
    public static final char NML_OTN_PROC_ID = 1090;
}
