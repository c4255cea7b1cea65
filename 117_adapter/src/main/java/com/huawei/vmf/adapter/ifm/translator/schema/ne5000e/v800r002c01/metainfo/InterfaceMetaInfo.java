/*
 * Maps the interface part of a device schema onto the Interface model. Public string constants
 * give the schema path of each interface field and of each allowed field value. Private two-column
 * tables pair each value path, passed through the inherited getEnumStr, with the matching
 * Interface enum constant. The constructor registers those tables in the inherited enumMap under
 * model field names and adds numeric defaults to defaultValueMap, so the tables are reachable only
 * through an instance. The tables themselves are static and built when the class loads, before any
 * constructor runs.
 */
package com.huawei.vmf.adapter.ifm.translator.schema.ne5000e.v800r002c01.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;

/**
 * The class keeps no state of its own beyond what the constructor puts into the inherited maps.
 * Every field path starts with /ifm/interfaces/interface, the list node, and deeper fields append
 * their sub-node names, such as ifDynamicInfo or ifmAm6.
 */
public class InterfaceMetaInfo extends AbstractSchemaMetaInfoService{
    
    /**
     * interfaces/interface # 逻辑接口列表
     */
    public static final String INTERFACE = "/ifm/interfaces/interface";
    /**
     * interfaces/interface/ifmAm6 # 接口下的IPV6地址信息
     */
    public static final String IFM_AM6 = "/ifm/interfaces/interface/ifmAm6";
    
    /**
     * interfaces/interface/ifIndex # 接口索引
     */
    public static final String IF_INDEX = "/ifm/interfaces/interface/ifIndex";
    
    /**
     * interfaces/interface/ifmAm4/unNumIfName # 非编号的接口名称
     */
    public static final String UN_NUM_IF_NAME = "/ifm/interfaces/interface/ifmAm4/unNumIfName";

    /**
     * interfaces/interface/ifAdminStatus # 接口管理员状态
     */
    public static final String IF_ADMIN_STATUS = "/ifm/interfaces/interface/ifAdminStatus";
    /**
     * Value paths for the admin status field. Unlike the field paths, they have no /ifm prefix and
     * start at the value type name. They are public, so a change to one also changes what the
     * table below matches.
     */
    public  static final String adminStaType_up="/ifmcommAdminStaType/up";
	public  static final String adminStaType_down="/ifmcommAdminStaType/down";
	   
    /**
     * 接口管理员状态枚举
     */
    private static final Object[][] IF_ADMIN_STATUS_ENUM_2 =
        { {getEnumStr(adminStaType_up), Interface.IF_ADMIN_STATUS_ENUM.UP},
          {getEnumStr(adminStaType_down), Interface.IF_ADMIN_STATUS_ENUM.DOWN}};

    /**
     * interfaces/interface/ifDynamicInfo/ifOperStatus #接口操作状态
     */
    public static final String IF_OPER_STATUS = "/ifm/interfaces/interface/ifDynamicInfo/ifOperStatus";
    /**
     * The operational status values live under the /ifmcommIfStatus type, not the admin status
     * type. The two tables are therefore built from different strings even though both have up and
     * down rows.
     */
    public  static final String operStatus_up="/ifmcommIfStatus/up";
    public  static final String operStatus_down="/ifmcommIfStatus/down";
    public  static final String operStatus_offline="/ifmcommIfStatus/offline";
    /**
     * This table is read under the key ifOperStatus, the field at IF_OPER_STATUS inside
     * ifDynamicInfo. In each row, column 0 holds the schema-side string and column 1 holds the
     * Interface constant.
     */
    private static final Object[][] IF_OPER_STATUS_ENUM_2 =
        { {getEnumStr(operStatus_up), Interface.IF_OPER_STATUS_ENUM.UP},
          {getEnumStr(operStatus_down), Interface.IF_OPER_STATUS_ENUM.DOWN}};

    
    /**
     * interfaces/interface/ifDynamicInfo/ifOperSpeed #接口操作速率
     */
    public static final String IF_OPER_SPEED = "/ifm/interfaces/interface/ifDynamicInfo/ifOperSpeed";

    /**
     * interfaces/interface/ifParentIfName # 父接口名称
     */
    public static final String IF_PARENT_IF_NAME = "/ifm/interfaces/interface/ifParentIfName";

    /**
     * interfaces/interface/ifTrunkIfName #逻辑接口所属eth-trunk接口名称
     */
    public static final String IF_TRUNK_IF_NAME = "/ifm/interfaces/interface/ifTrunkIfName";

    /**
     * interfaces/interface/ifPhyType # 接口对应 的物理类型
     */
    public static final String IF_PHY_TYPE = "/ifm/interfaces/interface/ifPhyType";
	/**
	 * The Eth-Trunk and Ip-Trunk paths keep their hyphen while the Java names use an underscore,
	 * so a constant's name cannot be used to rebuild its path.
	 */
	public  static final String phyType_Ethernet="/ifmcommPhyType/Ethernet";
	public  static final String phyType_GigabitEthernet="/ifmcommPhyType/GigabitEthernet";
	public  static final String phyType_Eth_Trunk="/ifmcommPhyType/Eth-Trunk";
	public  static final String phyType_Ip_Trunk="/ifmcommPhyType/Ip-Trunk";
	public  static final String phyType_Pos="/ifmcommPhyType/Pos";
	public  static final String phyType_Tunnel="/ifmcommPhyType/Tunnel";
	public  static final String phyType_NULL="/ifmcommPhyType/NULL";
	/**
	 * LoopBack and Loopback differ only in letter case, but as Java strings they are distinct. The
	 * table maps them to two different model constants, LOOP_BACK and LOOPBACK_OLD, and lists the
	 * lower-case spelling first.
	 */
	public  static final String phyType_LoopBack="/ifmcommPhyType/LoopBack";
	public static final String phyType_Loopback="/ifmcommPhyType/Loopback";
	public static final String phyType_Vlanif="/ifmcommPhyType/Vlanif";
	public static final String phyType_100GE="/ifmcommPhyType/100GE";
	public static final String phyType_40GE="/ifmcommPhyType/40GE";
	public static final String phyType_MTunnel="/ifmcommPhyType/MTunnel";
	public static final String phyType_InLoopBack="/ifmcommPhyType/InLoopBack";

    /**
     * 接口物理类型枚举
     */
    private static final Object[][] IF_PHY_TYPE_ENUM_2 =
        { {getEnumStr(phyType_Ethernet), Interface.IF_PHY_TYPE_ENUM.ETHERNET},
          {getEnumStr(phyType_GigabitEthernet), Interface.IF_PHY_TYPE_ENUM.GIGABIT_ETHERNET},
          {getEnumStr(phyType_Eth_Trunk), Interface.IF_PHY_TYPE_ENUM.ETH_TRUNK},
          {getEnumStr(phyType_Ip_Trunk), Interface.IF_PHY_TYPE_ENUM.IP_TRUNK},
          {getEnumStr(phyType_Pos), Interface.IF_PHY_TYPE_ENUM.POS},
          {getEnumStr(phyType_Tunnel), Interface.IF_PHY_TYPE_ENUM.TUNNEL},
          {getEnumStr(phyType_NULL), Interface.IF_PHY_TYPE_ENUM.NULL},
		  {getEnumStr(phyType_Loopback), Interface.IF_PHY_TYPE_ENUM.LOOPBACK_OLD},
          {getEnumStr(phyType_LoopBack), Interface.IF_PHY_TYPE_ENUM.LOOP_BACK},
          {getEnumStr(phyType_100GE), Interface.IF_PHY_TYPE_ENUM.IF_PHY_TYPE_ENUM_100_GE},
          {getEnumStr(phyType_40GE), Interface.IF_PHY_TYPE_ENUM.IF_PHY_TYPE_ENUM_40_GE}
        };


    /**
     * interfaces/interface/ifRouterType # 接口路由类型
     */
    public static final String IF_ROUTER_TYPE = "/ifm/interfaces/interface/ifRouterType";
    /**
     * Router type value paths, each with exactly one row in the table below, in the same order.
     */
    public  static final String routerType_PtoP="/ifmcommRouterType/PtoP";
	public  static final String routerType_PtoMP="/ifmcommRouterType/PtoMP";
	public  static final String routerType_Broadcast="/ifmcommRouterType/Broadcast";
	public  static final String routerType_NBMA="/ifmcommRouterType/NBMA";

    /**
     * 接口路由类型枚举
     */
    private static final Object[][] IF_ROUTER_TYPE_ENUM_2 =
        { {getEnumStr(routerType_PtoP), Interface.IF_ROUTER_TYPE_ENUM.PTO_P},
          {getEnumStr(routerType_PtoMP), Interface.IF_ROUTER_TYPE_ENUM.PTO_MP},
          {getEnumStr(routerType_Broadcast), Interface.IF_ROUTER_TYPE_ENUM.BROADCAST},
          {getEnumStr(routerType_NBMA), Interface.IF_ROUTER_TYPE_ENUM.NBMA}
        };

    /**
     * interfaces/interface/ifmAm6/ifMtu6 #接口IPv6 MTU
     */
    public static final String IF_MTU6 = "/ifm/interfaces/interface/ifmAm6/ifMtu6";

    /**
     * interfaces/interface/ifName #接口名称
     */
    public static final String IF_NAME = "/ifm/interfaces/interface/ifName";

    /**
     * interfaces/interface/ifLinkProtocol #接口链路层协议
     */
    public static final String IF_LINK_PROTOCOL = "/ifm/interfaces/interface/ifLinkProtocol";
    /**
     * The invalid value gets its own row and model constant, INVALID, rather than being left
     * unmapped.
     */
    public  static final String linkProtocol_ethernet="/ifmcommLinkProtocol/ethernet";
	public  static final String linkProtocol_ppp="/ifmcommLinkProtocol/ppp";
	public  static final String linkProtocol_hdlc="/ifmcommLinkProtocol/hdlc";
	public  static final String linkProtocol_fr="/ifmcommLinkProtocol/fr";
	public  static final String linkProtocol_invalid="/ifmcommLinkProtocol/invalid";


    /**
     * 接口链路层协议枚举
     */
    private static final Object[][] IF_LINK_PROTOCOL_ENUM_2 =
        { {getEnumStr(linkProtocol_ethernet), Interface.IF_LINK_PROTOCOL_ENUM.ETHERNET},
          {getEnumStr(linkProtocol_ppp), Interface.IF_LINK_PROTOCOL_ENUM.PPP},
          {getEnumStr(linkProtocol_hdlc), Interface.IF_LINK_PROTOCOL_ENUM.HDLC},
          {getEnumStr(linkProtocol_fr), Interface.IF_LINK_PROTOCOL_ENUM.FR},
          {getEnumStr(linkProtocol_invalid), Interface.IF_LINK_PROTOCOL_ENUM.INVALID}
        };


    /**
     * interfaces/interface/ifDescr #接口描述信息
     */
    public static final String IF_DESCR = "/ifm/interfaces/interface/ifDescr";

    /**
     * interfaces/interface/ifDynamicInfo #接口动态信息
     */
    public static final String IF_DYNAMIC_INFO = "/ifm/interfaces/interface/ifDynamicInfo";

    /**
     * interfaces/interface/ifDynamicInfo/ifV6State #IPV6接口状态
     */
    public static final String IF_V6_STATE = "/ifm/interfaces/interface/ifDynamicInfo/ifV6State";

    /**
     * interfaces/interface/ifStatiEnable #接口统计使能状态
     */
    public  static final String staticStatus_true="/ifStatiEnable/true";
	/**
	 * These paths use /ifStatiEnable, the field's own name, as their type segment, while the other
	 * value paths here use an ifmcomm type name.
	 */
	public  static final String staticStatus_false="/ifStatiEnable/false";
    /**
     * This table holds its own TRUE and FALSE rows from Interface.IF_STATI_ENABLE_ENUM, built from
     * the /ifStatiEnable paths above, instead of the inherited getBooleanEnum table. The
     * constructor registers it under ifStatiEnable.
     */
    private static final Object[][] IF_STAIC_STATUS_ENUM =
        { {getEnumStr(staticStatus_true), Interface.IF_STATI_ENABLE_ENUM.TRUE},
          {getEnumStr(staticStatus_false), Interface.IF_STATI_ENABLE_ENUM.FALSE}
        };

    /**
     * interfaces/interface/isL2SwitchPort #是否为二层交换接口
     */
    public static final String IS_L2_SWITCH_PORT = "/ifm/interfaces/interface/isL2SwitchPort";

    /**
     * interfaces/interface/ifMtu #接口IPv4 MTU
     */
    public static final String IF_MTU = "/ifm/interfaces/interface/ifMtu";

    /**
     * interfaces/interface/ifMac # Mac地址
     */
    public static final String IF_MAC = "/ifm/interfaces/interface/ifMac";

    /**
     * interfaces/interface/ifNumber # 接口号
     */
    public static final String IF_NUMBER = "/ifm/interfaces/interface/ifNumber";
    
    /**
     * interfaces/interface/ifPosition # 接口卡槽，子卡槽，端口号
     */
    public static final String IF_POSITION = "/ifm/interfaces/interface/ifPosition";
    
    /**
     * interfaces/interface/ifmAm6/enableFlag #给接口配置ipv6地址
     */
    public static final String ENABLE_FLAG = "/ifm/interfaces/interface/ifmAm6/enableFlag";
    
    
    /**
     * 默认设置接口状态为UP, 接口类型为以太口 
     */
    public InterfaceMetaInfo(){
        // Keys are model field names, not the path constants above. Because each put runs in the
        // constructor, the inherited enumMap must already exist when this body runs. A repeated
        // key would replace the earlier table.
        enumMap.put("ifAdminStatus", IF_ADMIN_STATUS_ENUM_2);
        enumMap.put("ifLinkProtocol", IF_LINK_PROTOCOL_ENUM_2);
        enumMap.put("ifRouterType", IF_ROUTER_TYPE_ENUM_2);
        enumMap.put("ifOperStatus", IF_OPER_STATUS_ENUM_2);
        // ipv6Enable and isL2SwitchPort each take the table returned by the inherited
        // getBooleanEnum, which is called once per key.
        enumMap.put("ipv6Enable", this.getBooleanEnum());
        enumMap.put("isL2SwitchPort", this.getBooleanEnum());  //二层端口设置
        enumMap.put("ifStatiEnable", IF_STAIC_STATUS_ENUM);
        // The physical type text is decoded into iQIfType; ifPhyType itself holds that text and is
        // written as it is, so it has no table of its own.
        enumMap.put("iQIfType", IF_PHY_TYPE_ENUM_2);
        // Default values are stored as plain numbers keyed by field name, beside the enum tables.
        // The keys must use the same field names as enumMap.
        defaultValueMap.put("iQIfType", 0);
        defaultValueMap.put("ifAdminStatus", 0);
        defaultValueMap.put("ifLinkProtocol", 4);
        defaultValueMap.put("ifRouterType", -1);
    }
    
}
