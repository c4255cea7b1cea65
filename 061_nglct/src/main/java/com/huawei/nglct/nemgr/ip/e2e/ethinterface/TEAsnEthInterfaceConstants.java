/*
 * Holds the ASN attribute IDs and table column indexes for the Ethernet interface beans, grouped
 * into basic, layer-two and layer-three attributes. Each group pairs named IDs with an array that
 * lists them in request order, plus column indexes. Index values repeat across groups: INDEX_NAME,
 * INDEX_PORTQINQTPID and INDEX_MPLSEN are all 1. So an index only has meaning inside its own
 * group.
 */
package com.huawei.nglct.nemgr.ip.e2e.ethinterface;

/**
 * In the basic group, column 0 is the port, and each other INDEX_ value is one more than its ID's
 * position in basicInfoids. For example, INDEX_MTU is 6 and basicInfoids[5] is
 * PTNIF_ETHPORT_ATTR_MTU (1102), and INDEX_RUNNING_STATUS is 11 while the last of the eleven
 * entries is PTNIF_ETHPORT_ATTR_RUNNGING_STATUS. In the layer-two group the index equals the
 * position directly, because SecondLayerids starts with the name ID; INDEX_ETHTAG 2 is
 * SecondLayerids[2].
 */
public class TEAsnEthInterfaceConstants {
    // 对象ID
    public static final int PTNIF_ETHPORT_ATTR_NAME = 100;

    // 对象ID
    public static final int PTNIF_ETHPORT_ATTR_ENABLE = 1100;
    // 对象ID
    public static final int PTNIF_ETHPORT_ATTR_MODE = 101;
    // 对象ID
    public static final int PTNIF_ETHPORT_ATTR_ENCAPTYPE = 102;
    // 对象ID
    public static final int PTNIF_ETHPORT_ATTR_WORKMODE = 1101;
    // 对象ID
    public static final int PTNIF_ETHPORT_ATTR_MTU = 1102;
    // 对象ID
    public static final int PTNIF_ETHPORT_ATTR_RUNNGING_STATUS = 1122;
    // 对象ID
    public static final int PTNIF_ETHPORT_ATTR_AUTO_NEGOTIATION = 1131;
    // 对象ID
    public static final int PTNIF_ETHPORT_ATTR_LOGICPORT = 1134;
    // 对象ID
    public static final int PTNIF_ETHPORT_ATTR_PHYPORT = 1133;
    // 对象ID
    public static final int PTNIF_ETHPORT_ATTR_ARPTIME = 1115;

    // 表格索引号
    public static final int INDEX_PORT = 0;
    // 表格索引号
    public static final int INDEX_NAME = 1;
    // 表格索引号
    public static final int INDEX_ENABLE = 2;
    // 表格索引号
    public static final int INDEX_MODE = 3;
    // 表格索引号
    public static final int INDEX_ENCAPTYPE = 4;
    // 表格索引号
    public static final int INDEX_WORKMODE = 5;
    // 表格索引号
    public static final int INDEX_MTU = 6;
    // 表格索引号
    public static final int INDEX_AUTO_NEGOTIATION = 7;
    // 表格索引号
    public static final int INDEX_AUTO_LOGICPORT = 8;
    // 表格索引号
    public static final int INDEX_AUTO_PHYPORT = 9;
    // 表格索引号
    public static final int INDEX_APR_TIME = 10;
    // 表格索引号
    public static final int INDEX_RUNNING_STATUS = 11;
    // 基本属性
    public static final int[] basicInfoids = {
        PTNIF_ETHPORT_ATTR_NAME, PTNIF_ETHPORT_ATTR_ENABLE,
        PTNIF_ETHPORT_ATTR_MODE, PTNIF_ETHPORT_ATTR_ENCAPTYPE,
        PTNIF_ETHPORT_ATTR_WORKMODE, PTNIF_ETHPORT_ATTR_MTU,
        PTNIF_ETHPORT_ATTR_AUTO_NEGOTIATION, PTNIF_ETHPORT_ATTR_LOGICPORT,
        PTNIF_ETHPORT_ATTR_PHYPORT, PTNIF_ETHPORT_ATTR_ARPTIME,
        PTNIF_ETHPORT_ATTR_RUNNGING_STATUS };

    // 对象ID
    public static final int PTNIF_ETHPORT_ATTR_PORTQINQTPID = 1300;
    // 对象ID
    public static final int PTNIF_ETHPORT_ATTR_ETHTAG = 1301;
    // 对象ID
    public static final int PTNIF_ETHPORT_ATTR_VLANID = 13021;
    // 对象ID
    public static final int PTNIF_ETHPORT_ATTR_VLANPRI = 13022;
    // 表格索引号
    public static final int INDEX_PORTQINQTPID = 1;
    // 表格索引号
    public static final int INDEX_ETHTAG = 2;
    // 表格索引号
    public static final int INDEX_VLANID = 3;
    // 表格索引号
    public static final int INDEX_VLANPRI = 4;
    // 二层属性
    public static final int[] SecondLayerids = {
        TEAsnEthInterfaceConstants.PTNIF_ETHPORT_ATTR_NAME,
        TEAsnEthInterfaceConstants.PTNIF_ETHPORT_ATTR_PORTQINQTPID,
        TEAsnEthInterfaceConstants.PTNIF_ETHPORT_ATTR_ETHTAG,
        TEAsnEthInterfaceConstants.PTNIF_ETHPORT_ATTR_VLANID,
        TEAsnEthInterfaceConstants.PTNIF_ETHPORT_ATTR_VLANPRI, };

    /**
     * These are the layer-three attribute IDs. ThirdLayerids also begins with the basic name ID
     * and holds one literal ID, 14028, at position 3 with no named constant.
     */
    public static final int PTNIF_E1PORT_ATTR_MPLSEN = 1400;
    // 对象ID
    public static final int PTNIF_E1PORT_ATTR_MAXRESBW = 1401;
    // 对象ID
    public static final int PTNIF_E1PORT_ATTR_ADMINGROUP = 14027;
    // 对象ID
    public static final int PTNIF_E1PORT_ATTR_IPPARATYPE = 14023;
    // 对象ID
    public static final int PTNIF_E1PORT_ATTR_IPPARA = 14021;
    // 对象ID
    public static final int PTNIF_E1PORT_ATTR_IPPARAT = 14022;
    // 对象ID
    public static final int PTNIF_E1PORT_ATTR_IPPARABORD = 14024;
    // 对象ID
    public static final int PTNIF_E1PORT_ATTR_IPPARAPORT = 14025;
    /**
     * Layer-three indexes match positions in ThirdLayerids directly: INDEX_MPLSEN 1 is
     * ThirdLayerids[1] (1400) and INDEX_IPPARAPORT 9 is ThirdLayerids[9] (14025).
     */
    public static final int INDEX_MPLSEN = 1;
    // 表格索引号
    public static final int INDEX_MAXRESBW = 2;
    // 表格索引号
    public static final int INDEX_TEMEASURE = 3;
    // 表格索引号
    public static final int INDEX_ADMINGROUP = 4;
    // 表格索引号
    public static final int INDEX_IPPARATYPE = 5;
    // 表格索引号
    public static final int INDEX_IPPARA = 6;
    // 表格索引号
    public static final int INDEX_IPPARAT = 7;
    // 表格索引号
    public static final int INDEX_IPPARABORD = 8;
    // 表格索引号
    public static final int INDEX_IPPARAPORT = 9;
    // 表格索引号
    public static final int INDEX_PORTMODE = 10;
    // 三层属性
    public static final int[] ThirdLayerids = {
        TEAsnEthInterfaceConstants.PTNIF_ETHPORT_ATTR_NAME,
        TEAsnEthInterfaceConstants.PTNIF_E1PORT_ATTR_MPLSEN,
        TEAsnEthInterfaceConstants.PTNIF_E1PORT_ATTR_MAXRESBW,
        14028,
        TEAsnEthInterfaceConstants.PTNIF_E1PORT_ATTR_ADMINGROUP,
        TEAsnEthInterfaceConstants.PTNIF_E1PORT_ATTR_IPPARATYPE,
        TEAsnEthInterfaceConstants.PTNIF_E1PORT_ATTR_IPPARA,
        TEAsnEthInterfaceConstants.PTNIF_E1PORT_ATTR_IPPARAT,
        TEAsnEthInterfaceConstants.PTNIF_E1PORT_ATTR_IPPARABORD,
        TEAsnEthInterfaceConstants.PTNIF_E1PORT_ATTR_IPPARAPORT };
}
