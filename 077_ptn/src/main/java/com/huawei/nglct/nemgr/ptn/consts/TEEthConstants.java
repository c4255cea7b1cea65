package com.huawei.nglct.nemgr.ptn.consts;

/**
 * 
 * 定义ptn模块的常量接口.<br>
 * 
 * 
 */
public interface TEEthConstants {
    // 业务类型
    int ELINE_TYPE = 1; // Eline

    int ELAN_TYPE = 2; // Elan

    int ETREE_TYPE = 3; // Etree

    int EAGGR_TYPE = 4; // Eline&aggr

    // 接入点类型
    int VUNI_TYPE = 1; // vUNI

    int VNNI_TYPE = 2; // vNNI

    // 业务承载方式
    int PW_TYPE = 1; // PW

    int TUNNEL_TYPE = 2; // Tunnel

    int PHY_PORT_TYPE = 3; // 物理端口

    /**
     * Has no marker comment, unlike the other bearer types in this group.
     */
    int QINQ_LINK_TYPE = 4;

    // Port Type
    int L1_PORT_MODE = 1; // L1Etc

    /**
     * The L1, L2 and L3 port modes all share the value 1, so a port mode alone cannot tell them
     * apart.
     */
    int L2_PORT_MODE = 1; // L2Etc

    int L3_PORT_MODE = 1; // L3Etc

    // 封装类型
    int NULL_ENCAP = 0;

    int C_TAG_ENCAP = 1;

    int S_TAG_ENCAP = 2;

    int I_TAG_ENCAP = 3;

    int ATM_ENCAP = 4;

    /**
     * Shares the value 4 with ATM_ENCAP, so a value of 4 cannot show which of the two was meant.
     */
    int PPP_ENCAP = 4;

    // 业务作用类型
    /**
     * 作用类型：根.
     */
    int ROOT_ROLE = 1;

    /**
     * 作用类型：叶.
     */
    int LEAF_ROLE = 2;
}
