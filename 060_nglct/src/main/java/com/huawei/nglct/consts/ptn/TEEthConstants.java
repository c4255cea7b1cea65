/*
 * Holds shared integer and String codes for PTN Ethernet handling: service kinds, virtual
 * interface kinds, pseudowire versus tunnel, link and port modes, encapsulation tags, ELAN roles,
 * invalid-slot markers and port-number bases with their label prefixes.
 */
package com.huawei.nglct.consts.ptn;

/**************************************************************
 * @Title: TEEthConstants
 * @Description: PTN专用常量类
 *************************************************************/
public interface TEEthConstants {

    int ELINE_TYPE = 1;
    int ELAN_TYPE = 2;
    int EGGRE_TYPE = 4;

    int VUNI_TYPE = 1;

    int VNNI_TYPE = 2;

    int PW_TYPE = 1;
    int TUNNEL_TYPE = 2;

    int PHY_PORT_TYPE = 3;
    int QINQ_LINK_TYPE = 4;

    int L1_PORT_MODE = 1;
    int L2_PORT_MODE = 1;
    int L3_PORT_MODE = 1;

    int NULL_ENCAP = 0;
    int C_TAG_ENCAP = 1;
    int S_TAG_ENCAP = 2;
    int I_TAG_ENCAP = 3;
    int ATM_ENCAP = 4;
    int PPP_ENCAP = 4;


    int ROOT_ROLE = 1; /*用于描述ELAN中根节点（或可以发送广播消息方）*/
    int LEAF_ROLE = 2; /*用于描述ELAN中非根节点（或不可以发送广播消息方）*/

    /**
     * The 255 markers fit in one unsigned byte and 65535 in two. The String forms let text fields
     * be compared without parsing, and S_INVALID_ZERO_SLOT has no int counterpart.
     */
    int INVALID_SUBSLOT = 255;
    int INVALID_SLOT = 255;
    int INVALID_DSLOT = 65535;

    String S_INVALID_SUBSLOT = "255";
    String S_INVALID_SLOT = "255";
    String S_INVALID_DSLOT = "65535";
    String S_INVALID_ZERO_SLOT = "0";

    /**
     * These bases are multiples of VIRTUAL_EXCURSION (2048): MLPPP is 2×2048, SERIAL is 3×2048,
     * VIRTUAL is 5×2048, VIRTUAL_MAX is 6×2048 and VIRTUAL_2 is 7×2048. SERIAL_MAX is 4×2048−1, or
     * 8191.
     */
    int MLPPP = 4096;
    int SERIAL = 6144;
    int SERIAL_MAX = 8191;

    int VIRTUAL = 10240;
    int VIRTUAL_MAX = 12288;
    int VIRTUAL_2 = 14336;

    int VIRTUAL_EXCURSION = 2048;

    /**
     * Each prefix starts with "(" and ends with "-", ready for a number to be appended.
     */
    String S_MLPPP = "(MP-";
    String S_SEARIAL = "(Serial-";
    String S_VPORT = "(VEther-";
}
