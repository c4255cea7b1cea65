/*
 * Shared constants for the MIMO beans: string codes for the mimoType parameter, local and
 * adjoining direction values, display placeholders, and command and attribute names for link-id
 * and transaction requests. The field widths are in hex characters: slot 4, subslot 2, port 2 and
 * H/V 2, which gives the 10 characters per adjoining end that genMimoContent concatenates.
 */
package com.huawei.nglct.nemgr.rtn.mimo;

/**
 * MIMO常用常量
 */
public class TeMimoConst {

    /**
     * Compared as strings against the "mimoType" parameter. TESyncMimoGroupBean acts only on
     * POLAR22, with one adjoining end, and POLAR44, with two.
     */
    public static final String MIMO_POLAR22 = "0";

    public static final String MIMO_POLAR44 = "1";

    public static final String MIMO_NOT_POLAR22 = "2";

    public static final String MIMO_NOT_POLAR44 = "3";

    //方向定义：本端为0,邻端为1
    public static final int MIMO_DIR_LOCAL = 0;

    public static final int MIMO_DIR_ADJOIN = 1;

    //mimoContent
    public static final int MIMO_DATA_LENGTH = 12;

    //mimo方向长度
    public static final int MIMO_DATA_MIMODIR_LENGTH = 2;

    //mimo槽位信息
    public static final int MIMO_DATA_SLOTID_LENGTH = 4;

    //子槽位信息
    public static final int MIMO_DATA_SUBSLOTID_LENGTH = 2;

    //端口号
    public static final int MIMO_DATA_PORTID_LENGTH = 2;

    //hv
    public static final int MIMO_DATA_POLARDIRHV_LENGTH = 2;

    /**
     * 无效数据显示"/"
     */
    public static final String INVALIDE_DATA = "/";

    /**
     * 无效值显示"-" 主备单板属性
     */
    public static final String CANNOT_WRITE_DATA = "-";

    //MIMO下发linkid的请求字

    //设置链路id
    public static final String NSCMD_CFG_SET_RADIO_LINKID = "NSCMD_CFG_SET_RADIO_LINKID";
    //获取链路id
    public static final String NSCMD_CFG_GET_RADIO_LINKID = "NSCMD_CFG_GET_RADIO_LINKID";
    //链路id属性
    public static final String W32PORT_ATTR_RADIOLINKID = "W32PORT_ATTR_RADIOLINKID";

    //获取邻纤链路id命令
    public static final String NSCMD_CFG_GET_RADIO_ADJOIN_LINKID = "NSCMD_CFG_GET_RADIO_ADJOIN_LINKID";
    //设置mimo特有的链路id 邻纤的
    public static final String NSCMD_CFG_SET_RADIO_ADJOIN_LINKID = "NSCMD_CFG_SET_RADIO_ADJOIN_LINKID";
    //MIMO特有的链路id属性 邻纤的
    public static final String W32PORT_ATTR_ADJOINLINKID = "W32PORT_ATTR_ADJOINLINKID";

    /**
     * Request words for the start and the end of a transaction.
     */
    public static final String TRASN_START = "NSCMD_CFG_TRANSACTION_BEGIN";

    public static final String TRASN_END = "NSCMD_CFG_TRANSACTION_END";
}
