/*
 * Holds shared constants for the L3VPN adapter: reserved VPN names, enable flags, task and
 * operation-type marker strings, and nested holders of integer codes and bit masks.
 */
package com.huawei.vmf.adapter.l3vpn.common;

public class L3vpnConstant {
	public static final String DCN_VPN_NAME = "__dcn_vpn__";
	/**
	 * DEFAULT_ENABLE and DEFAULT_DISABLE use 1 and 0, while the nested enable holders below use 1
	 * and 2, so a disabled value from one set must not be passed where the other set is expected.
	 */
	public static final int DEFAULT_ENABLE = 1;
	public static final int DEFAULT_DISABLE = 0;
	/**
	 * interface enable flags
	 */
    public static final int INTERFACE_DIABLE = 0;
	public static final int INTERFACE_ENABLE = 1;
	public static final String MTUNNEL = "MTunnel";

    public static final String PUBLIC_DEFAULT_STRING = "--";

    /**
     * L3vpnDao.queryVrfSap excludes interfaces whose vrfName equals this value, so only interfaces
     * bound to some other VRF come back.
     */
    public static final String PUBLIC_VPN_NAME = "_public_";
    
	 public static final String E2E_TASK_FLAG = "nmlip_l3vpn_task";

	public static final String OPERTYPE_EXTEND_FLAG = "opertype_extend_flag";
	
	public static final String OPERTYPE_EXTEND_DEPLOYVPNSAP = "opertype_extend_deployvpnsap";
	public static final String OPERTYPE_EXTEND_UNDEPLOYVPNSAP = "opertype_extend_undeployvpnsap";
	public static final String NEMGR_WEBTRANS = "nemgr_webtrans";
	public static final String APP_NAME = "appName";
	
    /**
     * This holder and the later ENABLE/DISABLE holders all share the 1/2 encoding, and 0 is not a
     * value in any of them.
     */
    public static class MulticastRoutingEnable
    {
        public static final int ENABLE = 1;
        public static final int DISABLE = 2;
    }
    
    public static class QAsnAfType
    {
        public static final int IPV4 = 1;
        public static final int IPV6 = 2;
    }
    
    /**
     * Each mask is a single distinct bit (64, 128, 256, 512, 1024 and 4096), so masks can be
     * combined with | and tested one by one with &. For example, CTP_ETH_DR_TRACK_PW |
     * CTP_ETH_BGP_COST gives 4160.
     */
    public static class QAsnEthCtpOperMask
    {
        //ethernet interface track PW status change
        public static final int CTP_ETH_IFSTATUS_TRACK_PW = 1 << 8;
        //ethernet dynamic routing cost along with PW status change
        public static final int CTP_ETH_DR_TRACK_PW_COST = 1 << 7;
        //ethernet dynamic routing track PW status change
        public static final int CTP_ETH_DR_TRACK_PW = 1 << 6;
        //bgp  ethernet interface cost value while PW status changes
        public static final int CTP_ETH_BGP_COST = 1 << 12;
        //ethernet dynamic routing cost degrade configuration
        public static final int CTP_ETH_DR_COST_DEG = 1 << 10;
        //ethernet dynamic routing cost delay configuration
        public static final int CTP_ETH_DR_COST_DLY = 1 << 9;
    }
    
    public static class QAsnLabelAssignMode
    {
        public static final int PER_ROUTE = 1;
        public static final int PRE_VPN = 2;
        public static final int PER_NEXT_HOP = 3;
    }
    
    public static class QAsnPoLabelOperateMode
    {
        public static final int POP = 0;
        public static final int POPGO = 1;
    }
    
    public static class QAsnMCastRouteEnableType
    {
        public static final int ENABLE = 1;
        public static final int DISABLE = 2;
    }
    
    /**
     * These single-bit masks are 1, 2, 4, 8 and 8192. For example, SAP_ADD | SAP_ADDRATTR_CHG is
     * 9, and a mask holding SAP_BANDSTATUS_CHG gives a non-zero result under & 8192.
     */
    public static class QAsnSAPMask
    {
        public static final int SAP_ADD = 1;
        public static final int SAP_DEL = 1 << 1;
        public static final int SAP_LINKPROTOCOL_CHG = 1 << 2;
        public static final int SAP_ADDRATTR_CHG = 1 << 3;
        public static final int SAP_BANDSTATUS_CHG = 1 << 13;
    }
    
    public static class QAsnSapProtocolType
    {
        public static final int ETH = 1;
        public static final int ATM = 2;
        public static final int FR = 3;
        public static final int CES = 4;
    }
    
    public static class QAsnTunnelSelectionType
    {
        
    	public static final int TUNNEL_POLICY_NAME = 1;
    	public static final int RSVP_VPN = 2;
    	public static final int TUNNEL_ID = 3;
    	public static final int DYN_SELECT = 4;
    	public static final int AUTO_ROUTE_TUNNEL_POLICY_SEQUENCE = 5;
    	public static final int AUTO_ROUTE_TUNNEL_POLICY = 6;
    }
    
    public static class QAsnVPNTargetType
    {
        public static final int IMPORT = 1;
        public static final int EXPORT = 2;
    }
    
    /**
     * Unlike the enable holders, this status uses 0 for DOWN and 1 for UP.
     */
    public static class QAsnVrfStatus
    {
        public static final int DOWN = 0;
        public static final int UP = 1;
    }
        
    public static class QAsnPimSmEnable
    {
        public static final int ENABLE = 1;
        public static final int DISABLE = 2;
    }
    
    public static class QAsnDgmpEnable
    {
        public static final int ENABLE = 1;
        public static final int DISABLE = 2;
    }
    
    public static class QAsnSsmapEnable
    {
        public static final int ENABLE = 1;
        public static final int DISABLE = 2;
    }
    
    /**
     * masks for creation, deletion and modification of a tunnel policy
     */
    public static final int TUNNEL_POLICY_ADD_MSK = 0x1;
    /**
     * The tunnel policy masks are 1, 2 and 8, each a separate bit, so an add together with a
     * modify is 0x9 and can be split apart again with &.
     */
    public static final int TUNNEL_POLICY_DEL_MSK = 0x2;
    public static final int TUNNEL_POLICY_MODIFY_MSK = 0x8;
    
    public static final int INVALID_INT_VALUE = -1;
    
    public static final int L3VPN_RELOAD_NUM = 500; 
    
}
