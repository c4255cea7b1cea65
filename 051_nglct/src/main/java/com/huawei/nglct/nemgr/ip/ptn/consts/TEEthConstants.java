/*
 * Groups integer codes into one constant interface: Ethernet service types, interface and load
 * types, encapsulations, roles, enable flags, directions, policy kinds and a timeout. A class gets
 * them by implementing the interface or by qualifying each name with it. The same small numbers
 * recur across groups, so a bare value only has meaning together with the field it is stored in.
 */
package com.huawei.nglct.nemgr.ip.ptn.consts;

public interface TEEthConstants
{
    public final static int ELINE_TYPE = 1;
    public final static int ELAN_TYPE  = 2;
    public final static int ETREE_TYPE = 3;
    public final static int EAGGR_TYPE  = 4;
    public final static int VUNI_TYPE = 1;
    public final static int VNNI_TYPE  = 2;
    public final static int PW_TYPE = 1;
    public final static int TUNNEL_TYPE  = 2;
    public final static int PHY_PORT_TYPE = 3;
    public final static int QINQ_LINK_TYPE  = 4;
    public final static int L1_PORT_MODE = 1;
    public final static int L2_PORT_MODE  = 1;
    public final static int L3_PORT_MODE = 1;
    public final static int NULL_ENCAP = 0;
    public final static int C_TAG_ENCAP = 1;
    public final static int S_TAG_ENCAP  = 2;
    public final static int I_TAG_ENCAP = 3;
    public final static int ATM_ENCAP  = 4;
    public final static int PPP_ENCAP  = 4;
    public final static int ROOT_ROLE = 1;
    public final static int LEAF_ROLE  = 2;
    
    public final static int BYTE_LENGTH = 8;
    
    public final static int IF_VUNI = 1;
    public final static int IF_VNNI = 2;
    
    /**
     * The load-type codes equal the matching PW_TYPE, PHY_PORT_TYPE and QINQ_LINK_TYPE values: 1,
     * 3 and 4.
     */
    public final static int LOAD_TYPE_PW = 1;
    public final static int LOAD_TYPE_QINQLINK = 4;
    public final static int LOAD_TYPE_PHY_PORT = 3;
    
    // Enable/disable flag.
    public final static int ENABLE_FLAG_DISABLE = 0;
    public final static int ENABLE_FLAG_ENABLE = 1;
    
    /**
     * 4294967295 is 2^32 − 1, with every bit of an unsigned 32-bit field set; it is declared long
     * because it exceeds the int range.
     */
    public final static long INVALID_VALUE = 4294967295L;
    // Direction flags.
    public final static int INGRESS = 1;
    public final static int EGRESS = 2;
    
    public final static int PW_APS = 1;
    
    /** PW协议信令. **/
    public final static int PW_SIGNAL_TYPE_STATIC=1;
    public final static int PW_SIGNAL_TYPE_DYNAMIC=2;
    
    public final static int VUNI_INGRESS_POLICY = 2;
    
    public final static int VUNI_EGRESS_POLICY = 3;
    
    public final static int PW_POLICY = 4;
    
    public final static int QINQ_POLICY = 6;
    
    public final static int TIME_OUT = 30;
    
}
