/*
 * Holds four public int constants, each a distinct hexadecimal command code; the class has no
 * other state or behavior.
 */
package com.huawei.nglct.pathview;

public class TEPathViewCommandCode {

    /** 功能：根据设备id 和 端口抽象类型id查询端口信息 */
    public static final int QCMD_RES_GET_IFLST_BY_DEVID_AND_ABSTYPE = 0xB007EB;

    /** 获取端口的主用IP地址 */
    public static final int QCMD_RES_GET_IFPRIMARYIPLST_BY_DEVID = 0xB007EC;

    public static final int QCmd_PTN_PortStrToFDN = 0xB00CCE;

    public static final int QCmd_PTN_FDNToPortStr = 0xB00CCF;
}
