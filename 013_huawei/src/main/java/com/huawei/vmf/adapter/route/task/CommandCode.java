/*
 * Holds the integer message codes for route-related commands, queries and notifications. QCMD_
 * names are used for commands and queries, and QEVENT_ names plus a few others for events. Every
 * member is a public static final int compile-time constant, so Java copies the value into each
 * class that uses it, and changing a value here requires recompiling those classes. Several
 * features take consecutive values in create, modify, delete, query order. A few values are shared
 * by two names, which matters wherever codes serve as switch case labels or map keys.
 */
package com.huawei.vmf.adapter.route.task;

/**
 * The class holds only constants: it has no instance state and no methods.
 */
public class CommandCode
{
    /**
     * The extended community filter codes run from 0x00B00BF0 to 0x00B00BF4 in the order create,
     * modify, delete, query, query by NE.
     */
    public static final int QCMD_CreateExtCommunityFilterBasic  = 0x00B00BF0;
    public static final int QCMD_ModifyExtCommunityFilterBasic  = 0x00B00BF1;
    public static final int QCMD_DeleteExtCommunityFilterBasic  = 0x00B00BF2;
    public static final int QCMD_QryExtCommunityFilterBasic  = 0x00B00BF3;
    //根据按网元查询扩展团体过滤对象
    public static final int QCMD_QryExtCommunityFilterBasicByNE  = 0x00B00BF4;
    
    /**
     * IP prefix create, modify and delete take 0x00B00D6C to 0x00B00D6E. The matching query codes,
     * 0X00B00D6F and 0x00B00D70, are declared further down as QCMD_QUERY_IP_PREFIX_ROUTE and
     * QCMD_QUERY_IP_PREFIX_BY_NE_ROUTE.
     */
    public static final int QCMD_CREATE_IPPREFIX                = 0x00B00D6C;
    public static final int QCMD_MODIFY_IPPREFIX                = 0x00B00D6D;
    public static final int QCMD_DELETE_IPPREFIX                = 0x00B00D6E;
    
    /**
     * The ISIS process TMP codes are spread across this block: create 0x00B00723, modify
     * 0x00B00724, delete 0x00B00725, get 0x00B00726 and get by NE 0x00B00727. The related QEVENT
     * codes follow at 0x00B00728 to 0x00B0072A.
     */
    public static final int QCMD_CREATE_ISIS_PROCESS_TMP        = 0x00B00723;
    public static final int QCMD_CREATE_TNL_POLICY              = 0x00B0063C;
    public static final int QCMD_DELETE_ISIS_PROCESS_TMP        = 0x00B00725;
    /**
     * The L3VPN command codes sit together around 0x00B005F4 to 0x00B005F9: modify, delete,
     * deploy, undeploy and disable. QCMD_UNDEPLOY_L3VPN, declared below, takes 0x00B005F7.
     */
    public static final int QCMD_DELETE_L3VPN                   = 0x00B005F5;
    public static final int QCMD_DELETE_TNL_POLICY              = 0x00B0063D;
    public static final int QCMD_DEPLOY_L3VPN                   = 0x00B005F6;
    /**
     * Pairs with QCMD_UNDEPLOY_STATICR below, at the next value, 0x00B00D15.
     */
    public static final int QCMD_DEPLOY_STATICR                 = 0x00B00D14;
    public static final int QCMD_QUERY_STATICROUTE              = 0x00B00E50;
    public static final int QCMD_QUERY_STATICROUTE_TABLE        = 0x00B02EFC;
    public static final int QCMD_DISABLE_L3VPN                  = 0x00B005F9;
    //ISIS进程创建ISIS进程MO
    public static final int QCMD_CREATE_IGP_ISIS                = 0x00B02D8E;
    //ISIS进程修改ISIS进程MO
    public static final int QCMD_MODIFY_IGP_ISIS                = 0x00B02D8F;
    //ISIS进程删除ISIS进程MO
    public static final int QCMD_DELETE_IGP_ISIS                = 0x00B02D90;
    
    //ospf进程创建MO
    public static final int QCMD_CREATE_IGP_OSPF                = 0x00B02D91;
    //ospf进程修改MO
    public static final int QCMD_MODIFY_IGP_OSPF                = 0x00B02D92;
    //ospf进程删除MO
    public static final int QCMD_DELETE_IGP_OSPF                = 0x00B02D93;
    
    /**
     * The 0X prefix used further down is the same hex notation as 0x. The two forms mix freely in
     * this class.
     */
    public static final int QCMD_GET_AS_NO                      = 0x00B00616;
    public static final int QCMD_GET_BGP_PEER_INFO              = 0x00B007B2;
    public static final int QCMD_GET_BGP_REFLECTOR              = 0x00B006B3;
    //VRF和PE设备断开的通知message
    public static final int QCMD_BGP_VRF_ROUTER_CHG             = 0x000111C0;
    public static final int QCMD_GET_BGP_SESSION                = 0x00B00602;
    public static final int QCMD_GET_BGP_VPNV4_INFO             = 0x00B008BA;
    public static final int QCMD_GET_BGP_VPNV4_PEER             = 0x00B006B2;
    public static final int QCMD_GET_BGPVPN4_ROUTE_TABLE        = 0x00B006C0;
    public static final int QCMD_GET_FIB                        = 0x00B006AC;
    public static final int QCMD_GET_IGPROUTEINFO               = 0x00B0098F;
    public static final int QCMD_GET_ISIS_PROCESS_BY_NE_TMP     = 0x00B00727;
    public static final int QCMD_GET_ISIS_PROCESS_TMP           = 0x00B00726;
    public static final int QCMD_GET_ISIS_SESSION               = 0x00B00604;
    public static final int QCMD_GET_L3VPN                      = 0x00B005FA;
    public static final int QCMD_GET_L3VPN_BY_NE                = 0x00B00606;
    public static final int QCMD_GET_L3VPN_CTP                  = 0x00B005FD;
    public static final int QCMD_GET_L3VPN_KEY_LIST_BY_NE       = 0x00B00607;
    public static final int QCMD_GET_L3VPN_STATUS_FROM_DEV      = 0x00B00742;
    public static final int QCMD_GET_OSPF_PROCESS_BY_NE         = 0x00B00799;
    public static final int QCMD_GET_OSPF_PROCESS_BY_NE_EX      = 0x00B00848;
    public static final int QCMD_GET_OSPF_SESSION               = 0x00B00603;
    public static final int QCMD_GET_PROTCOL_STATUS             = 0x00B00608;
    public static final int QCMD_GET_PROTOCOL                   = 0x00B005FB;
    /**
     * A separate set of route policy codes, the QCMD_*_ROUTE_POLICY_ROUTE names from 0X00B00A8B to
     * 0X00B00BA5, is declared further down. Those codes are not consecutive.
     */
    public static final int QCMD_GET_ROUTE_POLICY               = 0x00B00615;
    public static final int QCMD_GET_ROUTE_TABLE                = 0x00B006AB;
    /**
     * Has the same value as QCMD_GET_ROUTE_TABLE, so a receiver cannot tell the two apart. Both
     * names also cannot appear as case labels in one switch, since the compiler rejects duplicate
     * labels.
     */
    public static final int QCMD_GET_ROUTING_TABLE              = 0x00B006AB;
    /**
     * This variant has its own value, distinct from the shared 0x00B006AB of the two table queries
     * above.
     */
    public static final int QCMD_GET_ROUTING_TABLE_WITH_FRRTYPE              = 0x00B02CAC;
    public static final int QCMD_GET_SAPSTATUS                  = 0x00B0060A;
    public static final int QCMD_GET_STATIC_ROUTE_USE_TUNNEL    = 0x00B00C63;
    public static final int QCMD_GET_VRF                        = 0x00B005FC;
    public static final int QCMD_GET_VRF_CURR_ROUTE_NUM         = 0x00B006AD;
    public static final int QCMD_GET_VRF_STATUS                 = 0x00B00609;
    public static final int QCMD_GETALLSTATICROUTESBYNE         = 0x00B00C30;
    public static final int QCMD_GETSPANDOMAINDEVICES           = 0x00B009D4;
    public static final int QCMD_GETVRF_BIND_TUNNEL             = 0x00B00835;
    public static final int QCMD_MODIFY_ISIS_PROCESS_TMP        = 0x00B00724;
    public static final int QCMD_MODIFY_L3VPN                   = 0x00B005F4;
    public static final int QCMD_QUERY_SVR_TUNNEL_RELATION      = 0x00B00660;
    public static final int QCMD_QUERY_TNL_POLICY               = 0x00B0063B;
    public static final int QCMD_SET_BGP_PEER_INFO              = 0x00B007B3;
    public static final int QCMD_SET_STATIC_ROUTES              = 0x00B007A7;
    public static final int QCMD_STATIC_ROUTE_TRACK_BFD         = 0x00B007A5;
    public static final int QCMD_UNDEPLOY_L3VPN                 = 0x00B005F7;
    public static final int QCMD_UNDEPLOY_STATICR               = 0x00B00D15;
    
    /**
     * The ISIS process events use create 0x00B00728, modify 0x00B00729 and delete 0x00B0072A,
     * continuing directly after the TMP command codes.
     */
    public static final int QEVENT_CREATE_ISIS_PROCESS          = 0x00B00728;
    /**
     * The tunnel policy events use the 0x0001xxxx range, while the tunnel policy commands use
     * 0x00B0063B to 0x00B0063D.
     */
    public static final int QEVENT_CREATE_TNL_POLICY            = 0x00010081;
    public static final int QEVENT_DELETE_ISIS_PROCESS          = 0x00B0072A;
    public static final int QEVENT_DELETE_TNL_POLICY            = 0x00010082;
    /**
     * The L3VPN events take 0x0001006A to 0x0001006F for add, config change, delete, CTP status,
     * VRF status and protocol status. The two status-change variants take 0x000110B1 and
     * 0x000110B2.
     */
    public static final int QEVENT_L3VPN_ADD                    = 0x0001006A;
    public static final int QEVENT_L3VPN_CFG_CHANGE             = 0x0001006B;
    public static final int QEVENT_L3VPN_CTP_STATUS             = 0x0001006D;
    public static final int QEVENT_L3VPN_CTP_STATUS_CHG         = 0x000110B1;
    public static final int QEVENT_L3VPN_DELETE                 = 0x0001006C;
    public static final int QEVENT_L3VPN_PROTCOL_STATUS         = 0x0001006F;
    public static final int QEVENT_L3VPN_VRF_STATUS             = 0x0001006E;
    public static final int QEVENT_L3VPN_VRF_STATUS_CHG         = 0x000110B2;
    public static final int QEVENT_MODIFY_ISIS_PROCESS          = 0x00B00729;
   
    
    /**
     * These two values equal IS_NE_ENTITY_DELETE and IS_NE_ENTITY_ADD at the end of the class, so
     * either name matches the same message. They cannot share one switch.
     */
    public static final int QEVENT_DELETE_ISNETENTITY          = 0x0001116B; 
    public static final int QEVENT_CREATE_ISNETENTITY          = 0x00011169;
    /**
     * The ISIS circuit codes use 0x000111CE, 0x000111CF, 0x000111D1 and 0x000111D2. The OSPFv3
     * router ID codes below continue from 0X000111D3.
     */
    public static final int QEVENT_DELETE_ISCIRCMT          = 0x000111CE;
    public static final int QEVENT_MODIFY_ISCIRCMT_TYPE          = 0x000111CF;
    public static final int QEVENT_MODIFY_ISCIRCMT_LABEL          = 0x000111D1;
    public static final int QEVENT_CREATE_ISCIRCMT_PREFIXLABEL = 0x000111D2;
    
    

    /**
     * VPN FRR静态路由下发uBFD的消息
     */
    public static final int QCMD_GET_VPNFRR_STATIC_ROUTE        = 0x00B00C2B;
    
    /**IP前缀根据网元查询路由消息 **/
    public static final int QCMD_QUERY_IP_PREFIX_BY_NE_ROUTE    = 0x00B00D70;
    
    /**IP前缀查询路由消息 **/
    public static final int QCMD_QUERY_IP_PREFIX_ROUTE          = 0X00B00D6F;
    
    /**复制路由策略通知**/
    public static final int QCMD_COPY_ROUTE_POLICY__ROUTE           = 0X00B00BA5;
    /**根据路由策略名称查询路由策略信息**/
    public static final int QCMD_QUERY_ROUTE_POLICY_BY_NAME_ROUTE   = 0X00B00BA3;
    /**根据网元查询路由策略信息,非本地查询**/
    public static final int QCMD_QUERY_ROUTE_POLICY_BY_NE_ROUTE     = 0X00B00A99;
    /**查询路由策略信息**/
    public static final int QCMD_QUERY_ROUTE_POLICY_ROUTE           = 0X00B00A98;
    /**创建路由策略信息**/
    public static final int QCMD_CREATE_ROUTE_POLICY_ROUTE          = 0X00B00A8B;
    /**修改路由策略信息**/
    public static final int QCMD_MIDIFY_ROUTE_POLICY_ROUTE          = 0X00B00A93;
    /**删除路由策略信息**/
    public static final int QCMD_DELETE_ROUTE_POLICY_ROUTE          = 0X00B00A94;
    
    /**修改或删除OSPF路由消息**/
    public static final int QCMD_MODIFY_OSPFROUTEINFO_ROUTE   = 0X00B00ADB;
    /**查询OSPF路由消息**/
    public static final int QCMD_QUERY_IGP_ROUTE   = 0X00B00ADA;
    /**
     * The OSPF route info codes run query 0X00B00ADA, modify 0X00B00ADB, delete 0X00B00ADC.
     */
    public static final int QCMD_DELETE_OSPFROUTEINFO_ROUTE= 0X00B00ADC;

    
    /**创建RD过滤器*/
    public static final int QCMD_CREATE_RD_FILDER               = 0X00B02C33;
    /**修改RD过滤器*/
    public static final int QCMD_MIDIFY_RD_FILDER               = 0X00B02C34;
    /**删除RD过滤器*/
    public static final int QCMD_DELETE_RD_FILDER               = 0X00B02C35;
    /**按网元查询RD过滤器*/
    public static final int QCMD_QUERY_RD_FILDER_BY_NE          = 0X00B02C36;
    /**查询RD过滤器*/
    public static final int QCMD_QUERY_RD_FILDER                = 0X00B02C37;

    /**创建扩展团体SOO*/
    public static final int QCMD_CREATE_EXT_CMNTY_SOO                = 0X00B02C38;
    /**
     * The SOO codes 0X00B02C38 to 0X00B02C3C follow directly after the RD filter codes 0X00B02C33
     * to 0X00B02C37. Both sets use the order create, modify, delete, query by NE, query.
     */
    public static final int QCMD_MIDIFY_EXT_CMNTY_SOO                = 0X00B02C39;
    public static final int QCMD_DELETE_EXT_CMNTY_SOO                = 0X00B02C3A;
    public static final int QCMD_QUERY_EXT_CMNTY_SOO_BY_NE           = 0X00B02C3B;
    public static final int QCMD_QUERY_EXT_CMNTY_SOO                 = 0X00B02C3C;

    /**创建全局路由信息*/
    public static final int QCMD_CREATE_ROUTE_GLOBAL_INFO                = 0X00B02CE6;
    /**
     * Create, delete and query for global route info take 0X00B02CE6 to 0X00B02CE8, while modify
     * is declared far below at 0X00B02E47.
     */
    public static final int QCMD_DELETE_ROUTE_GLOBAL_INFO                = 0X00B02CE7;
    public static final int QCMD_QRY_ROUTE_GLOBAL_INFO                = 0X00B02CE8;
    
    /**
     * The ISIS SRGB create code, 0X00B02D12, is one below the site create code, even though it is
     * declared after it.
     */
    public static final int QCMD_CREATE_ISIS_SITES                      = 0X00B02D13;
    public static final int QCMD_DELETE_ISIS_SITES                      = 0X00B02D14;
    public static final int QCMD_CREATE_ISIS_SRGBS                      = 0X00B02D12;
    
     //查询流量工程配置信息
    public static final int QCMD_QUERY_FLOW_IF_GRP              = 0X00B02D20;

    //重置IP地址
    public static final int QCMD_RESET_IP_ADDR                 = 0X00B02D33;
    
    /**
     * These four codes run 0X00B02D78 to 0X00B02D7B in create, modify, delete, query order. Their
     * values differ from the other static route codes above, such as QCMD_DEPLOY_STATICR and
     * QCMD_QUERY_STATICROUTE.
     */
    public static final int QCMD_CREATE_STATICRT                 = 0X00B02D78;
    public static final int QCMD_MODIFY_STATICRT                 = 0X00B02D79;
    public static final int QCMD_DELETE_STATICRT                 = 0X00B02D7A;
    public static final int QCMD_QUERY_STATICRT                 = 0X00B02D7B;
    
    /**查询ISIS接口消息*/
    public static final int QCMD_QUERY_ISISCIRCUIT              = 0X00B02D9D;
    
    /**修改全局路由信息**/
    public static final int QCMD_MODIFY_ROUTE_GLOBAL_INFO   = 0X00B02E47;
    
    /**根据网元查询CTP路由消息,非本地查询**/
    public static final int QCMD_GET_CTP_ISIS_ROUTE_INFO             = 0X00B02E25;
    /**设置ISIS高级属性**/
    public static final int QCMD_SET_CTP_ISIS_ROUTE_INFO             = 0X00B02E26;

    /**查询isis bgp-ls配置**/
    public static final int QCMD_GET_ISIS_BGP_LS             = 0X00B02E60;
    
    /**获取路由实例RoutingInstance**/
    public static final int QCMD_QUERY_IGP_ROUTES             = 0X00B02E66;
    
    /***************************ISIS ROUTING INSTANCE*************************/
    /**获取isis instance**/
    public static final int QCMD_GET_ISISINSTANCE             = 0X00B02E64;
    /**设置isis instance**/
    public static final int QCMD_SET_ISISINSTANCE             = 0X00B02E65;
    
    /**查询IGP-INTERFACE消息**/
    public static final int QCMD_QUERY_IGP_INTERFACE             = 0X00B02E3D;
    /**修改IGP-INTERFACE消息**/
    public static final int QCMD_SET_IGP_INTERFACE             = 0X00B02E3E;
    
    /***************OSPF Router id*******************/
    public static final int OSPFV3_ROUTER_ID_ADD             = 0X000111D3;
    /**
     * The OSPFv3 router ID codes use add 0X000111D3, modify 0X000111D4 and delete 0X000111D5. Here
     * the modify value lies between add and delete, even though it is declared last.
     */
    public static final int OSPFV3_ROUTER_ID_DELETE          = 0X000111D5;
    public static final int OSPFV3_QROUTER_ID_MODIFY         = 0X000111D4;
    
    /**
     * 设备click配置消息码
     */
    /**设备删除ISType消息码*/
    public static final int IS_NE_ENTITY_DELETE             = 0X0001116B;
    /**设备新增ISType消息码*/
    public static final int IS_NE_ENTITY_ADD             = 0X00011169;
}
