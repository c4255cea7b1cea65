/*
 * Holds shared int codes for Ethernet cross-connection handling: service types, direction, invalid
 * markers, activation flags, NE query command IDs, network types, port prefixes and types, and
 * EVPL version numbers. Callers compare fields against these; the delete handler, for example,
 * tests FLAG_ACTIVE and EVPL_VERSION_V2R6C01.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.ethxc;

public final class TEEthXCConstants
{
    // 业务类型
    public static final int TE_ET_EPL = 0;

    public static final int TE_ET_EVPL = 1;

    public static final int TE_ET_EPLn = 2;

    public static final int TE_ET_EVPLn = 3;

    public static final int TE_ET_QINQ = 4;

    public static final int TE_ET_EVPLn_SVLAN = 5;

    public static final int TE_ET_EVPLn_VLAN = 6;

    // 0：单向 1：双向
    public static final int UNILATERALISM = 0;

    public static final int BIDIRECTION = 1;

    // 无效值
    public static final int INVALID_VALUE = -1;

    /**
     * Two invalid-VLAN markers exist: 65535 on the web side and -1 for end-to-end. Check which
     * side a value comes from before comparing it with either one.
     */
    public static final int WEB_INVALID_VALUE_VLAN = 65535;

    public static final int E2E_INVALID_VALUE_VLAN = -1;

    public static final int PKTPRI_DEFAULT_FAULE = 0;

    public static final int SVLANPRI_DEFAULT_VALUE = 0;

    public static final int FLAG_UNACTIVE = 0;

    /**
     * The delete handler contacts the NE only when a cross-connection's isActive equals this
     * value; any other value, including FLAG_UNACTIVE, skips the NE step.
     */
    public static final int FLAG_ACTIVE = 1;

    public static final int NSCMD_ETHN_GET_PORT_TYPE = 0x7849;

    public static final int NSCMD_ETHN_GET_PORTENABLE = 0x71A2;

    public static final int NSCMD_ETHN_GET_ETHTAG = 0x71C2;

    public static final int NSCMD_ETHN_GET_PORT_TYPE_EX = 0x858D;

    public static final int NSCMD_ETHN_GET_PORTENABLE_EX = 0x8585;

    public static final int NSCMD_ETHN_GET_ETHTAG_EX = 0x8589;

    // 网络类型
    public static final int NE_TYPE_QINQINLINKSL = 0x6;
    public static final int NE_TYPE_QINQINLINKDL = 0x7;
    public static final int NE_TYPE_QINQELINKSL = 0x8;
    public static final int NE_TYPE_QINQELINKDL = 0x9;
    public static final int NE_TYPE_QINQTRANSIT = 0xA;
    public static final int NE_TYPE_TRANSIT_CVLAN = 0x14;

    public static final int CLIENT_INVALIDATE_VALUE = -1;

    public static final int PORTMPLSTYPE_CAWARE = 0x5;
    public static final int PORTMPLSTYPE_SAWARE = 0x6;

    public static final int VCTRUNK_PORT_PREFIX = 32768;
    public static final int VB_LP_PORT_PREFIX = 28672;

    /// VB业务支持网口、VCTrunk和VBLP互联
    public static final int PORT_TYPE_VBLP = 3;

    /// eth port类型和portLayerRate对应关系  对应websitequerypo
    public static final int PORT_TYPE_PORT = 0;
    public static final int PORT_TYPE_VCTRUNK = 1;

    // EVPL体系版本
    public static final int EVPL_VERSION_ORGIN = 0;
    /**
     * In the delete handler only this version selects a different bean; EVPL_VERSION_ORGIN and
     * EVPL_VERSION_V2R8C01 share the default path.
     */
    public static final int EVPL_VERSION_V2R6C01 = 1;
    public static final int EVPL_VERSION_V2R8C01 = 2;

    /**
     * 激活状态与网元不一致的错误码
     */
    public static final int TE_ERR_NET_TRAILACTIVESTATE_CONSIST_WITH_NE = 0x4101400F;

    /**
     * EVPLn_SVLAN支持的最大link数
     */
    public static final int MAX_LINK_ID = 0xFFFF;

    /**
     * The private constructor blocks instances, since the class holds only constants.
     */
    private TEEthXCConstants()
    {

    }

}
