/*
 * Integer status codes returned by data-sync operations; SUCESS_SYNC is 0, which is what
 * ConfigDataSyncHolder.syncNmsData returns on success. Most failure codes run consecutively from
 * 1107497863 to 1107497886, alongside small outcome codes 1 to 4 and success/failure pairs 10/11,
 * 20/21 and 30/31. INPUT_ILLEGAL and XML_PARSE_ERROR share one value, so a switch over these codes
 * cannot list both and a caller cannot tell them apart by value.
 */
package com.huawei.vmf.adapter.framework.syncdata.impl;

public class DataSyncErrorCode
{

    /**
     * 输入异常
     */
    public static final int INPUT_ILLEGAL = 1107497863;

    /**
     * 没有找到节点信息 异常
     */
    public static final int NOT_FOUND_THE_NODE = 1107497864;

    /**
     * 获取单板信息列表失败
     */
    public static final int LOAD_UNITINFO_FAILED = 1107497865;

    public static final int FTP_OVERTIME_ERR = 1107497866;

    /**
     * Lies outside the main consecutive run, as do COMMUNICATEARG_VERIFY_FAIL,
     * XFTP_PROCESS_ABNORMAL and NE_DELETED.
     */
    public static final int SYNC_TIMEOVER = 547394571;

    public static final int NO_ACTIVE_DEV = 1107497867;

    /**
     * 同步冲突
     */
    public static final int SYNC_CONFLICT = 1107497868;

    public static final int INTERRUPT_ERROR = 1107497869;

    public static final int GET_NETCONFRPCARG_ERROR = 1107497870;

    public static final int GET_SYNCFULL_FLOWID_ERROR = 1107497871;

    public static final int NO_FIT_NODEID_ERROR = 1107497872;

    /**
	 * 同步部分成功 失败 超时
	 */
	public static final int SYNC_PART_SUCCESS = 1107497873;
	
	public static final int NULL_DATANODE = 1107497874;
	
    /**
     * 解压缩 异常
     */
    public static final int UN_RAR_ERROR = 1107497875;

    /**
     * 获得同步起始节点 异常
     */
    public static final int LOAD_SYNCNODE_FAILED = 1107497876;

    /**
     * 保存同步起始节点 异常
     */
    public static final int SAVE_SYNCNODE_FAILED = 1107497877;

    /**
     * 获得物理盒子 异常
     */
    public static final int LOAD_SRVINFO_FAILED = 1107497878;

    /**
     * 调用deviceService 查询一个物理盒子 异常
     */
    public static final int LOAD_SRVINFO_FOR_DEV_FAILED = 1107497879;

    /**
     * 全同步失败
     */
    public static final int FULLSYNC_FAILED = 1107497880;

    public static final int GETVRLIST_FAILED = 1107497881;

    public static final int CONTENT_ERROR = 1107497882;

    public static final int GET_CAPABILITY_ISEMPTY = 1107497883;

    public static final int XFTP_PROCESS_ABNORMAL = 1107525635;

    /**
     * 从网元获取设备信息消息失败
     */
    public static final int GET_DEVINFO_ERROR = 1;

    /**
     * 在会话中获得请求
     */
    public static final int GET_REQ_CMD = 2;

    /**
     * 同步失败
     */
    public static final int INCRESYNC_FAILED = 3;

    /**
     * 网元应回容器内容为头部信息，若不包含头部信息，无法下载文件，消息异常
     */
    public static final int NE_RESPONSE_CONTENT_ERROR = 1107497884;

    /**
     * xml 解析异常
     */
    public static final int XML_PARSE_ERROR = 1107497863;

    /**
     * 校验netconf rpc基本信息失败
     */
    public static final int COMMUNICATEARG_VERIFY_FAIL = 1107495868;

    /**
     * 增量同步条件设置为false
     */
    public static final int CHECK_INCRE_SYNC_CONDITION_FALSE = 4;

    /**
     * 成功查询
     */
    public static final int SUCESS_QUERY = 10;

    public static final int FAILED_QUERY = 11;

    /**
     * Success and failure codes come in pairs one apart: 10 and 11 for queries, 20 and 21 here, 30
     * and 31 for FTP.
     */
    public static final int SUCCESS_FTP_ACTION = 20;

    public static final int FAILED_FTP_ACTION = 21;

    /**
     * 成功ftp
     */
    public static final int SUCESS_FTP = 30;

    public static final int FAILED_FTP = 31;

    /**
     * 成功sync
     */
    public static final int SUCESS_SYNC = 0;

    /**
     * The cancel outcomes close the consecutive run, just after NE_RESPONSE_CONTENT_ERROR.
     */
    public static final int CANCLE_SYNC_SUCCESS = 1107497885;

    public static final int CANCLE_SYNC_FAILED = 1107497886;

    /**
     * 当前网元已删除，请稍后再试
     */
    public static final int NE_DELETED = 1107498878;
}
