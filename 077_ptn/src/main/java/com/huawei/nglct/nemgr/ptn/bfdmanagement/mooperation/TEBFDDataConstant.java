/*
 * Shared BFD constants for the operation classes in this package. The report command words go into
 * the Event objects that the create, modify, delete and query operations send. CREATEFLAG,
 * DELETEFLAG and MODIFYFLAG tell getQasnListForRpt which report list to build. QUERY_OPERATION is
 * the save flag the query operation passes to saveBfdInfo2DB. The remaining values are bind types,
 * service types, status values and modify mask positions.
 */
package com.huawei.nglct.nemgr.ptn.bfdmanagement.mooperation;

/**
 * <bfd常量>
 */

public class TEBFDDataConstant
{
    public static final String CLASSNAME_NEMGREXPLOREBEAN = "com.huawei.nglct.explorer.TENEExplorerBean";

    public static final int INVALID_ID = -1;

    /**
     * DB横向模块统一调用接口参数
     */
    public static final int OPERTONNE = 1;

    public static final int OPERTONDB = 0;

    /**
     * BFD上/下报事件命令字
     */
    public static final int CREATEBFD_RPT_CMD = 0x00010073;

    public static final int MODIFYBFD_RPT_CMD = 0x0001007F;

    public static final int DELETEBFD_RPT_CMD = 0x00010080;

    /**
     * Bfd 操作类型
     */
    public static final int CREATEFLAG = 0;

    public static final int DELETEFLAG = 1;

    public static final int MODIFYFLAG = 2;

    /**
     * BFD绑定类型
     */
    public static final int BINDTYPE_IPLINK = 1;

    public static final int BINDTYPE_VRF = 2;

    public static final int BINDTYPE_PW = 3;

    public static final int CMD_GETPORTBYFDN = 7;

    public static final int CMD_GETFDNBYPORT = 8;

    public static final int CMD_GETVRFINDEXBYID = 9;

    public static final int TE_IPPTN_GET_PW = 11;

    public static final int PTNPORT_DOMAIN = 0xffff;

    /**
     * The L suffix keeps this at 4294967295 as a long; as an int literal the same bits would be
     * -1.
     */
    public static final long INVALID_VRFINDEX = 0xFFFFFFFFL;

    /**
     * Bfd Service Type
     */
    public static final int SERVICETYPE_SINGLE_QX=0;

    public static final int SERVICETYPE_MULTI_QX=1;

    public static final int SERVICETYPE_SINGLE_Q=3;

    public static final int SERVICETYPE_MULTI_Q=4;

    /**
     *查询命令
     */
    public static final int QUERY_OPERATION = 1;

    /**
     *BFD会话状态
     */
    public static final int SESSIONSTATUS_DOWN = 1;

    public static final int SESSIONSTATUS_ADMINDOWN = 0;

    /**
     *BFD状态
     */
    public static final int ADMINSTATUS_UP = 1;

    public static final int ADMINSTATUS_DOWN = 0;

    /**
     *修改Bfd位掩码
     */
    public static final int MASK_ADMINSTATUS = 1;

    public static final int MASK_SENDINTERVAL = 3;

    public static final int MASK_RECVINTERVAL = 4;

    public static final int MASK_DETECTMULTI = 5;

    public static final int MASK_TOSEXP = 6;

    public static final int MASK_WTR = 7;
}
