/*
 * Defines the integer codes that identify L3VPN adapter requests and events. QCMD_ constants cover
 * VPN and VRF lifecycle, queries, routing protocols, tunnel policies, static routes, BGP, FRR and
 * MVPN APS. QEVENT_ constants cover event notifications. Every QCMD_ value has 0x00B0 as its upper
 * 16 bits. Most QEVENT_ values use 0x0001 as their upper 16 bits, but the ISIS process events and
 * the FRR events use 0x00B0. The class holds only public static final int fields, so callers use
 * each code by its name.
 */
package com.huawei.vmf.adapter.l3vpn.task;

/**
 * The class is final and declares no constructor, so Java supplies an implicit public one; an
 * instance would carry no state of its own.
 */
public final class CommandCode {

    /** vpn cfg */
    public static final int QCMD_GET_L3VPN_BY_NE = 0x00B00606;

    public static final int QCMD_GET_PROTCOL_STATUS = 0x00B00608;

    public static final int QCMD_GET_PROTOCOL = 0x00B005FB;

    public static final int QCMD_CREATE_L3VPN = 0x00B005F3;

    /**
     * The create-and-deploy code sits in the 0x00B02Dxx range, apart from the 0x00B005F3 to
     * 0x00B005F9 block that holds create, modify, delete, deploy, undeploy, enable and disable.
     */
    public static final int QCMD_CREATEANDDEPLOY_L3VPN = 0x00B02D95;

    public static final int QCMD_MODIFY_L3VPN = 0x00B005F4;

    public static final int QCMD_DELETE_L3VPN = 0x00B005F5;

    /**
     * This name has the same value, 0x00B005F5, as QCMD_DELETE_L3VPN, so the two names are
     * interchangeable. A Java switch over these codes can use only one of them as a case label,
     * because two case labels with the same constant do not compile.
     */
    public static final int QCmd_DeleteL3vpn = 0x00B005F5;

    /**ISIS临时编码*/
    public static final int QCMD_CREATE_ISIS_PROCESS_TMP = 0x00B00723;
    /**
     * By value, create is 0x00B00723, modify 0x00B00724, delete 0x00B00725, get 0x00B00726 and
     * get-by-NE 0x00B00727. Delete and modify are declared here in the opposite order to their
     * values.
     */
    public static final int QCMD_DELETE_ISIS_PROCESS_TMP = 0x00B00725;
    public static final int QCMD_MODIFY_ISIS_PROCESS_TMP = 0x00B00724;
    public static final int QCMD_GET_ISIS_PROCESS_TMP = 0x00B00726;
    public static final int QCMD_GET_ISIS_PROCESS_BY_NE_TMP = 0x00B00727;

    public static final int QCMD_DEPLOY_L3VPN = 0x00B005F6;

    public static final int QCMD_UNDEPLOY_L3VPN = 0x00B005F7;

    public static final int QCMD_ENABLE_L3VPN = 0x00B005F8;

    public static final int QCMD_DISABLE_L3VPN = 0x00B005F9;

    public static final int QCMD_GET_L3VPN = 0x00B005FA;

    public static final int QCMD_GET_VRF = 0x00B005FC;

    public static final int QCMD_ENABLE_L3VPN_CTP = 0x00B00600;

    public static final int QCMD_DISABLE_L3VPN_CTP = 0x00B00601;

    public static final int QCMD_ENABLE_VRF = 0x00B005FE;

    public static final int QCMD_DISABLE_VRF = 0x00B005FF;

    public static final int QCMD_GET_L3VPN_CTP = 0x00B005FD;

    public static final int QCMD_GET_VRF_STATUS = 0x00B00609;

    public static final int QCMD_GET_L3VPN_STATUS_FROM_DEV = 0x00B00742;
    
    /**
     * This BY_NCE variant has its own value, in the 0x00B02Dxx range, apart from
     * QCMD_GET_L3VPN_STATUS_FROM_DEV, so the two are separate requests.
     */
    public static final int QCMD_GET_L3VPN_STATUS_FROM_DEV_BY_NCE = 0x00B02D0F;

    public static final int QCMD_GET_FIB = 0x00B006AC;

    public static final int QCMD_GET_VRF_CURR_ROUTE_NUM = 0x00B006AD;

    public static final int QCMD_GET_L3VPN_KEY_LIST_BY_NE = 0x00B00607;
    /**
     * The sync code 0x00B005CC lies below the 0x00B005F3 to 0x00B00609 block that holds most of
     * the VPN configuration codes above.
     */
    public static final int QCMD_SYNC_L3VPN_LIST_BY_NE = 0x00B005CC;

    /** routing cfg */
    public static final int QCMD_GET_OSPF_PROCESS_BY_NE = 0x00B00799;
    /**
     * The _EX variant has its own value, 0x00B00848, rather than reusing 0x00B00799.
     */
    public static final int QCMD_GET_OSPF_PROCESS_BY_NE_EX = 0x00B00848;
    public static final int QCMD_QUERY_SVR_TUNNEL_RELATION = 0x00B00660;

    public static final int QCMD_GET_ISIS_SESSION = 0x00B00604;
    public static final int QCMD_GET_OSPF_SESSION = 0x00B00603;

    public static final int QCMD_GET_SAPSTATUS = 0x00B0060A;

    public static final int QCMD_GET_L3VPN_VPNUNIFDN_BYSTR = 0x00B00994;

    public static final int QCMD_CREATE_TNL_POLICY = 0x00B0063C;
    public static final int QCMD_DELETE_TNL_POLICY = 0x00B0063D;
    public static final int QCMD_QUERY_TNL_POLICY = 0x00B0063B;


    /**
     * The uppercase 0X prefix means the same as 0x in Java, so the value is an ordinary
     * hexadecimal int.
     */
    public static final int QCMD_GET_L3VPN_DHCP_RELAY = 0X00B02E68;

    /**路由策略*/
    public static final int QCMD_GET_ROUTE_POLICY = 0X00B00615;

    /**静态路由*/
    public static final int QCMD_STATIC_ROUTE_TRACK_BFD = 0x00B007A5;
    public static final int QCMD_GET_ROUTE_TABLE = 0x00B006AB;
    public static final int QCMD_SET_STATIC_ROUTES = 0x00B007A7;

    /**VPN静态路由*/
    public static final int QCMD_GETVRF_BIND_TUNNEL = 0x00B00835;

    /**默认VPN static peer*/
    public static final int QCMD_SET_BGP_PEER_INFO = 0x00B007B3;
    public static final int QCMD_GET_BGP_VPNV4_INFO = 0x00B008BA;
    /**VPN BGP EVPN Filter*/
    public static final int QCMD_GET_BGP_VPNV4_PEER = 0x00B006B2;
    public static final int QCMD_GET_BGPVPN4_ROUTE_TABLE = 0x00B006C0;

    /**BGP ECMP*/
    public static final int QCMD_SET_L3VPN_PEER_ECMP_ENABLE = 0x00B00C9D;
    public static final int QCMD_L3VPN_QUERY_VPN_PEER_ECMP_STATE = 0x00B00F13;


    /**********L3VPN FRR ********************/
    public static final int QCMD_DEPLOY_FRR                    = 0x00B00D16;
    public static final int QCMD_UNDEPLOY_FRR                  = 0x00B00D17;
    public static final int QCMD_GETALLVPNFRRSBYNE             = 0x00B00C31;

    public static final int QCMD_DEPLOY_L3VPN_CTP                 = 0x00B00D10;
    public static final int QCMD_UNDEPLOY_L3VPN_CTP               = 0x00B00D11;
    public static final int QCMD_DEPLOY_VPN_PEER                  = 0x00B00D12;
    public static final int QCMD_UNDEPLOY_VPN_PEER                = 0x00B00D13;
    public static final int QCMD_L3VPN_QUERY_FRR                  = 0x00B00E51;

    public static final int QCMD_SWITCH_VPN_FRR               = 0x00B008EA;
    public static final int QCMD_GET_VPNFRR_PEER_STATUS       = 0x00B008E9;
    public static final int QCMD_GET_VPNFRR_PEER_ROUTE        = 0x00B008E7;


    /**********L3VPN FRR END ****************/

    /**L3VPN自动FRR  start**/
    public static final int QCMD_SWITCH_VPN_AUTO_FRR = 0x00B02D7F;
    /**
     * The three auto FRR codes are consecutive: switch 0x00B02D7F, status 0x00B02D80 and get
     * 0x00B02D81. The status code lies between the other two by value.
     */
    public static final int QCMD_GET_VPNAUTOFRR = 0x00B02D81;
    public static final int QCMD_GET_VPNAUTOFRR_STATUS = 0x00B02D80;
    /**L3VPN自动FRR  end**/
    public static final int QCMD_DEPLOY_MVPNAPS = 0x00B02CFB;
    public static final int QCMD_UNDEPLOY_MVPNAPS = 0x00B02CFC;
    public static final int QCMD_QUERY_MVPNAPS_SWITCH_STATUS = 0x00B02CF9;
    public static final int QCMD_QUERY_MVPNAPSINFO_BY_VRF = 0x00B02CFA;
    public static final int QCMD_QUERY_VMTUNNELINFO_BY_VRF = 0x00B02D05;
    public static final int QCMD_ENABLEDUALIPSTACK = 0x00B02DD6;

    public static final int QCMD_GETL3VPNBINDTNL = 0x00B02EA9;
    
    
    /**
     * The VPN events 0x0001006A to 0x0001006F are consecutive: add, config change, delete, CTP
     * status, VRF status and protocol status.
     */
    public static final int QEVENT_L3VPN_ADD = 0x0001006A;

    public static final int QEVENT_L3VPN_CFG_CHANGE = 0x0001006B;

    public static final int QEVENT_L3VPN_DELETE = 0x0001006C;

    public static final int QEVENT_L3VPN_CTP_STATUS = 0x0001006D;

    public static final int QEVENT_L3VPN_VRF_STATUS = 0x0001006E;

    public static final int QEVENT_L3VPN_PROTCOL_STATUS = 0x0001006F;

    public static final int QEVENT_OBJ_RUN_STATUS_CHG_NCE = 0x00011178;

    public static final int QEVENT_L3VPN_RELOAD = 0x000110CE;

    public static final int QEVENT_L3VPN_CTP_STATUS_CHG = 0x000110B1;

    public static final int QEVENT_L3VPN_VRF_STATUS_CHG = 0x000110B2;
    /** vpn routing cfg */
    public static final int QEVENT_CREATE_ISIS_PROCESS = 0x00B00728;
    /**
     * These ISIS process events, 0x00B00728 to 0x00B0072A, use the 0x00B0 upper half like the
     * command codes. They follow straight after the temporary ISIS command codes, which run from
     * 0x00B00723 to 0x00B00727.
     */
    public static final int QEVENT_MODIFY_ISIS_PROCESS = 0x00B00729;
    public static final int QEVENT_DELETE_ISIS_PROCESS = 0x00B0072A;

    public static final int QEVENT_CREATE_TNL_POLICY = 0x00010081;

    public static final int QEVENT_DELETE_TNL_POLICY = 0x00010082;

    /**********L3VPN FRR ********************/
    public static final int QEVENT_CREATEVPNFRR = 0x00B00C2E;
    /**
     * Like the ISIS events, the FRR create and delete events use the 0x00B0 upper half. Their
     * values lie just below QCMD_GETALLVPNFRRSBYNE, which is 0x00B00C31.
     */
    public static final int QEVENT_DELETEVPNFRR = 0x00B00C2F;
}
