package com.huawei.trans.ptn.erps.task;

/** *******************************************************
 * <p/>
 * 请求命令码，参考协议定义
 * <p/>
 * ********************************************************
 */
public class ErpsCmdCode {
    /**
     * Erps TP查询端口资源请求命令码
     */
    public static final int QCMD_GET_ERPS_PORT_RES = 0xB00B94;

    /**
     * 根据端口资源获得端口名称获得端口名称命令
     */
    public static final int QCMD_GET_ERPS_PORT_RES_NAME = 0xB00B95;

    /**
     * 环关联VSI环关联VSI
     */
    public static final int QCMD_CREATE_ERPS_REING_INSTANCE = 0xB00B96;

    /**
     * 查询ERPS虚通道状态
     */
    public static final int QCMD_GET_ERPS_VCHANNEL_STATUS = 0xB00B97;

    /**
     * 查询ERPS虚通道中的VLAN
     */
    public static final int QCMD_GET_ERPS_VCHANNEL_VLAN = 0xB00B98;

    /**
     * 设置ERPS虚通道使能
     */
    public static final int QCMD_ENABLE_ERPS_VCHANNEL = 0xB00B99;

    /**
     * 删除ERPS虚通道中的VLAN
     */
    public static final int QCMD_DEL_ERPS_VCHANNEL_VLAN = 0xB00B9A;

    /**
     * 向主环表中绑定子环
     */
    public static final int QCMD_BIND_ERPS_SUB_RING = 0xB00B9B;

    /**
     * 添加erps主环关联的vlan
     */
    public static final int QCMD_ADD_ERPS_MAIN_RING_VLAN_TABLE = 0xB00B9C;

    /**
     * 删除erps主环关联的vlan
     */
    public static final int QCMD_DEL_ERPS_MAIN_RING_VLAN_TABLE = 0xB00B9D;

    /**
     * Erps, 获取所有erps实例
     */
    public static final int QCMD_GET_ALL_ERPS_INS_REQ = 0xB00AFC;

    /**
     * Erps, 获取erps实例详细信息
     */
    public static final int QCMD_GET_ERPS_DETAIL_INFO_REQ = 0xB00AFD;

    /**
     * Erps, 删除Erps实例请求
     */
    public static final int QCMD_DELETE_ERPS_INS_REQ = 0xB00AFF;

    /**
     * Erps, 设置环网实例使能请求
     */
    public static final int QCMD_SWITCH_ERPS_INS_REQ = 0xB00B00;

    /**
     * 向ERPS虚通道里添加为ERPS创建的VLAN
     */
    public static final int QCMD_ADD_ERPS_VCHANNEL_VLAN = 0xB00B59;

    /**
     * Erps, 创建erps事件上报
     */
    public static final int QEVENT_ERPS_CREATE_RPT = 0xB00B03;

    /**
     * Erps, 删除erps事件上报
     */
    public static final int QEVENT_ERPS_DELETE_RPT = 0xB00B04;

    /**
     * Erps, 变更erps事件上报
     */
    public static final int QEVENT_ERPS_CHANGE_RPT = 0xB00B05;

    /**
     * Erps, 获取erps vlan转发表
     */
    public static final int QCMD_GET_ERPS_VALN_SWITCH_TABLE = 0xB00BA9;
}
