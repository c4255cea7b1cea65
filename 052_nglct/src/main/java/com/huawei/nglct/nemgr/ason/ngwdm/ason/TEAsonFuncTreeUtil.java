/*
 * Answers whether an int function ID belongs to one of three fixed filter groups used to hide
 * function nodes from a function tree or panel. The groups are static hash sets filled once in the
 * static initializer when the class loads. Each public check is a plain membership test, so
 * callers need no setup and no call order. An ID can sit in several groups, so callers combine the
 * results themselves.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason;

import java.util.HashSet;
import java.util.Set;

/**
 * ASON特性过滤功能,脚本中虽然支持维护页面不显示的功能节点，但是在维护界面脚本维护页面，还是需要显示！
 * */
public final class TEAsonFuncTreeUtil
{
    // TE链路管理
    private static final int TE_LINK_MANAGEMENT = 0xc15d;

    // PCEP协议管理
    private static final int PCEP_PROTOCOL_AUTHENTICATION = 0xc120;

    /**
     * Second PCEP ID, added to the same two sets as PCEP_PROTOCOL_AUTHENTICATION.
     */
    private static final int PCEP_PROTOCOL_AUTHENTICATION_2 = 0xc139;

    // LMP协议管理
    private static final int LINK_MANAGEMENT_PROTOCOL = 0xb01c;

    // OSPF协议管理
    private static final int OSPF_PROTOCOL_MANAGEMENT = 0xb01d;

    // LMP协议状态
    private static final int LMP_PROTOCOL_STATUS = 0xb029;

    // OSPF协议状态
    private static final int OSPF_PROTOCOL_STATUS = 0xb02a;

    /**
     * Added to both the ASON-enable and TSDN sets, like the other protocol IDs.
     */
    private static final int SCN_CONTROL_ROUTING_TABLE = 0xafff;

    // 单板ASON特性管理
    private static final int BOARD_ASON_FEATURE_MANAGEMENT = 0xb059;

    // MPLSUDP协议管理
    private static final int MPLSUDP_PRO_MGR_FUNC = 0xc24e;

    // RMP协议管理
    private static final int RMP_PRO_MGR_FUNC = 0xc24d;

    // GRE Wan的配置中功能节点
    private static final int GRE_TUNNEL = 0xc0e5;

    /**
     * Second GRE tunnel ID, placed only in the no-ASON set alongside GRE_TUNNEL.
     */
    private static final int GRE_TUNNEL_2 = 0xc124;

    // 网元操作日志
    private static final int NE_OPERATION_LOG = 0xc06c;

    // 支持ASON特性，却不是ASON的功能节点
    private static final int UNKNOWN_FUNCID = 0xc161;

    /**
     * Added only to the no-ASON set.
     */
    private static final int TE_FUN_VRP_GRETUNNEL = 0xc13e;

    // 不支持ASON功能的网元
    private static final Set<Integer> NOASONFEATURESET = new HashSet<Integer>();

    // 支持ASON网元上功能
    private static final Set<Integer> ASONENABLESET = new HashSet<Integer>();

    // 功能节点高阶函数对话框显示并且手动处理
    private static final Set<Integer> TSDNDISABLEFEATURESET = new HashSet<Integer>();
    
    /**
     * The private constructor keeps outside code from making instances, since the class offers
     * only static checks.
     */
    private TEAsonFuncTreeUtil()
    {
        // nothing to do
    }

    /**
     * Runs once when the class loads, before any check. The sets are written only here, so later
     * calls read a fixed state. All eight ASON-enable IDs also go into the TSDN set, which adds
     * TE_LINK_MANAGEMENT and both PCEP IDs for eleven entries.
     */
    static
    {

        // 不被使用的功能
        NOASONFEATURESET.add(GRE_TUNNEL);
        NOASONFEATURESET.add(GRE_TUNNEL_2);
        NOASONFEATURESET.add(PCEP_PROTOCOL_AUTHENTICATION);
        NOASONFEATURESET.add(PCEP_PROTOCOL_AUTHENTICATION_2);
        NOASONFEATURESET.add(NE_OPERATION_LOG);
        NOASONFEATURESET.add(UNKNOWN_FUNCID);
        NOASONFEATURESET.add(TE_FUN_VRP_GRETUNNEL);

        ASONENABLESET.add(LINK_MANAGEMENT_PROTOCOL);
        ASONENABLESET.add(OSPF_PROTOCOL_MANAGEMENT);
        ASONENABLESET.add(LMP_PROTOCOL_STATUS);
        ASONENABLESET.add(OSPF_PROTOCOL_STATUS);
        ASONENABLESET.add(SCN_CONTROL_ROUTING_TABLE);
        ASONENABLESET.add(MPLSUDP_PRO_MGR_FUNC);
        ASONENABLESET.add(RMP_PRO_MGR_FUNC);
        ASONENABLESET.add(BOARD_ASON_FEATURE_MANAGEMENT);

        // 支持ASON但是不支持TSDN的功能
        TSDNDISABLEFEATURESET.add(TE_LINK_MANAGEMENT);
        TSDNDISABLEFEATURESET.add(PCEP_PROTOCOL_AUTHENTICATION);
        TSDNDISABLEFEATURESET.add(PCEP_PROTOCOL_AUTHENTICATION_2);
        TSDNDISABLEFEATURESET.add(LINK_MANAGEMENT_PROTOCOL);
        TSDNDISABLEFEATURESET.add(OSPF_PROTOCOL_MANAGEMENT);
        TSDNDISABLEFEATURESET.add(LMP_PROTOCOL_STATUS);
        TSDNDISABLEFEATURESET.add(OSPF_PROTOCOL_STATUS);
        TSDNDISABLEFEATURESET.add(SCN_CONTROL_ROUTING_TABLE);
        TSDNDISABLEFEATURESET.add(BOARD_ASON_FEATURE_MANAGEMENT);
        TSDNDISABLEFEATURESET.add(MPLSUDP_PRO_MGR_FUNC);
        TSDNDISABLEFEATURESET.add(RMP_PRO_MGR_FUNC);
    }

    /**
     * 在高阶函数功能树和面板上不显示的功能节点
     * @param funcId funcId
     * @return boolean
     */
    public static boolean filterNoAsonFeatureFunc(int funcId)
    {
        // The int is boxed to Integer for the lookup. For example, GRE_TUNNEL gives true and
        // TE_LINK_MANAGEMENT gives false.
        return NOASONFEATURESET.contains(funcId);
    }

    /**
     * ASON启用时不显示但是db启用时高阶函数功能树显示 ,NPE开启时两个维护项一起开启
     * @param funcId funcId
     * @return boolean
     */
    public static boolean filterFuncAsonEnable(int funcId)
    {
        return ASONENABLESET.contains(funcId);
    }

    /**
     * ASON启用时，当前网元支持TSDN时，在高阶函数功能树上不显示
     * 如果当前网元不支持tsdn，则显示在高阶函数树
     * @param funcId funcId
     * @return boolean
     */
    public static boolean filterTsdnFuncAsonDisable(int funcId)
    {
        // True for any of the eleven IDs above. For example, PCEP_PROTOCOL_AUTHENTICATION is true
        // here and also in filterNoAsonFeatureFunc.
        return TSDNDISABLEFEATURESET.contains(funcId);
    }

    /**
     * ASON启用或不支持该特性时，不显示
     * @param funcId funcId
     * @return boolean
     */
    public static boolean filterBoardAsonFeature(int funcId)
    {
        // Compares against one constant instead of a set. This ID also tests true in
        // filterFuncAsonEnable and filterTsdnFuncAsonDisable.
        return funcId == BOARD_ASON_FEATURE_MANAGEMENT;
    }

}
