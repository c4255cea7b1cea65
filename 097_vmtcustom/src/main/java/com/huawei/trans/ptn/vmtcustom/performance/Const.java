/*
 * Holds shared string constants: the resource-source label and the function node names that
 * identify each kind of queryable object.
 */
package com.huawei.trans.ptn.vmtcustom.performance;

/**
 * 常量定义。
 */
public final class Const {
  /**
   * Private constructor; only the static constants are used.
   */
  private Const() {
  }

  /**
   * Written as the tdtName of every PerfObj passed to PerfObjBean.jumpToPmsSwing. Node names below
   * are ']'-separated keys. ETHERNET, SDH and SERIAL share a path and differ only in the first
   * segment, as do PTN_L2VPN_V_UNI and PTN_CES_PW, so whole-string equals comparisons keep them
   * apart.
   */
  public static final String IP_PTN = "IP-PTN";

  /**
   * 功能节点名称常量。
   */
  public static final class FuncNodeName {
    /** 链路。 */
    public static final String LINK = "link]topo]/topo/links/link";

    /** 以太网接口。 */
    public static final String ETHERNET = "ethernetIf]ifm]/ifm/interfaces/interface";

    /** Sdh接口。 */
    public static final String SDH = "sdhIf]ifm]/ifm/interfaces/interface";

    /** 串口接口。 */
    public static final String SERIAL = "serialIf]ifm]/ifm/interfaces/interface";

    /** LAG 接口。 */
    public static final String LAG = "lag]ifmlag]/ifmlag/lags/lag";

    /** PTN 隧道。 */
    public static final String PTN_TUNNEL = 
        "staticTunnel]mpls]/mpls/mplsTe/staticTunnels/staticTunnel";

    /** PTN L2VPN PW。 */
    public static final String PTN_L2VPN_PW = 
        "pwManagement]l2vpn]/l2vpn/l2vpnvpws/vpwsInstances/vpwsInstance/vpwsPws/vpwsPw";

    /** Section */
    public static final String SECTION = "50;0]sectionOAM]mplstpoam]/mplstpoam/megs/meg";

    /** PTN L2VPN V-UNI。 */
    public static final String PTN_L2VPN_V_UNI = 
        "eline]l2vpn]/l2vpn/l2vpnvpws/vpwsInstances/vpwsInstance";

    /** PTN L2VPN VPLS。 */
    public static final String PTN_L2VPN_VPLS = 
        "vpls]l2vpn]/l2vpn/l2vpnvpls/vplsInstances/vplsInstance";

    /** PTN CES PW。 */
    public static final String PTN_CES_PW = 
        "ces]l2vpn]/l2vpn/l2vpnvpws/vpwsInstances/vpwsInstance";
    
    /** 系统时钟。 */
    public static final String SYS_CLOCK = "clockStatus]clocksync]/clocksync/clockStatus";
  }
}
