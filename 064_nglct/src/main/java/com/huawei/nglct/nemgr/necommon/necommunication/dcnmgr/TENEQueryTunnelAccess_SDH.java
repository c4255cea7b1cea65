package com.huawei.nglct.nemgr.necommon.necommunication.dcnmgr;

/**
 * 查询网络的DCN隧道配置 SDH查询
 */
public class TENEQueryTunnelAccess_SDH extends TENEQueryTunnelAccessSuperBean {}
