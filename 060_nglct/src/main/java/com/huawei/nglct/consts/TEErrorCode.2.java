package com.huawei.nglct.consts;

/**
 * 错误码定义<br>
 *
 */
public class TEErrorCode {
    /**
     * PTN ATM接口VCI位数超限
     */
    public static final int NSERR_PTN_ATM_VCI_BITNUM_OVER = 0xA5A3;
    /**
     * PTN接口上不存在的VPI的数量过大
     */
    public static final int NSERR_PTN_ATM_VCC_VPINUM_OVER = 0xA5A4;
    /**
     * CES 业务不存在
     */
    public static final int NSERR_PTN_CES_NOT_EXIST = 0xA5A5;
    /**
     * 承载信道的上下行速率不一致
     */
    public static final int NSERR_PTN_CES_BAD_CARRIER_UCMC = 0xA5A6;
    /**
     * 承载信道类型错误
     */
    public static final int NSERR_PTN_CES_BAD_CARRIER_TYPE = 0xA5A7;
    /**
     * 适配器所在信道不存在
     */
    public static final int NSERR_PTN_CES_CARRIER_NOT_EXIST = 0xA5A8;
    /**
     * vnni已经存在
     */
    public static final int NSERR_PTN_CES_VNNI_EXIST = 0xA5A9;
    /**
     * vnni不存在
     */
    public static final int NSERR_PTN_CES_VNNI_NOT_EXIST = 0xA5AA;
    /**
     * VUNI已经存在
     */
    public static final int NSERR_PTN_CES_VUNI_EXIST = 0xA5AB;
    /**
     * VUNI不存在
     */
    public static final int NSERR_PTN_CES_VUNI_NOT_EXIST = 0xA5AC;
    /**
     * VUNI正在被使用，不能删除
     */
    public static final int NSERR_PTN_CES_VUNI_DEL_FORBID = 0xA5AD;
    /**
     * CES参数错误
     */
    public static final int NSERR_PTN_CES_BAD_PARA = 0xA5AE;
    /**
     * VNNI的角色不对
     */
    public static final int NSERR_PTN_CES_VNNI_BADROLE = 0xA5AF;
    /**
     * VUNI的角色不对
     */
    public static final int NSERR_PTN_CES_VUNI_BADROLE = 0xA5B0;
    /**
     * VC无法识别，TSG类型错误
     */
    public static final int NSERR_PTN_CES_TYPE_ERR = 0xA5B1;
    /**
     * TS组内TS数目与通道中的配置不一致
     */
    public static final int NSERR_PTN_CES_PATHNUM_MISMATCH = 0xA5B2;
    /**
     * VUNI TS组配置承载路径已被使用
     */
    public static final int NSERR_PTN_CES_VUNI_PATHUSED = 0xA5B3;
    /**
     * VUNI的TS组数目错误
     */
    public static final int NSERR_PTN_CES_VUNI_PATHNUM = 0xA5B4;
    /**
     * VNNI不可删除
     */
    public static final int NSERR_PTN_CES_VNNI_DEL_FORBID = 0xA5B5;
    /**
     * 配置TS组错误，类型与承载信道类型不一致
     */
    public static final int NSERR_PTN_CES_VUNI_PATHLEVEL = 0xA5B6;
    /**
     * 配置TS组错误，承载信道ID错误
     */
    public static final int NSERR_PTN_CES_VUNI_PATHID = 0xA5B7;
    /**
     * CES VNNI 未配置完整
     */
    public static final int NSERR_PTN_CES_NOTCOMPLETED = 0xA5B8;
    /**
     * CES 查询类型错误
     */
    public static final int NSERR_PTN_CES_QUERYTYPE = 0xA5B9;
    /**
     * CES服务ID错误
     */
    public static final int NSERR_PTN_CES_INVALID_SRVID = 0xA5BA;
    /**
     * CES服务ID已经被占用
     */
    public static final int NSERR_PTN_CES_SRVID_USED = 0xA5BB;
    /**
     * CES获取TS的ID时，TS组中的TS数量错误
     */
    public static final int NSERR_PTN_CES_TSNUM = 0xA5BC;
    /**
     * CES获取TS的ID错误
     */
    public static final int NSERR_PTN_CES_TSID = 0xA5BD;
    /**
     * APS保护组编号越界
     */
    public static final int NSERR_PTN_APSPG_OUTRANGE = 0xA5BE;
    /**
     * APS保护组索引过大或过小
     */
    public static final int NSERR_PTN_APSPG_PGID = 0xA5BF;
    /**
     * PG已存在
     */
    public static final int NSERR_PTN_APSPG_PG_EXIST = 0xA5C0;
    /**
     * 隧道类型错误
     */
    public static final int NSERR_PTN_APSPG_TUNNELTYPE = 0xA5C1;
    /**
     * APS保护组组ID错误
     */
    public static final int NSERR_PTN_APSPG_PGGROUPID = 0xA5C2;
    /**
     * APS保护组索引不存在
     */
    public static final int NSERR_PTN_APSPG_PG_NOT_EXIST = 0xA5C3;
    /**
     * P2MP APS保护组配置错误
     */
    public static final int NSERR_PTN_APSPG_P2MPPG = 0xA5C4;
    /**
     * P2P APS保护组配置错误
     */
    public static final int NSERR_PTN_APSPG_P2PPG = 0xA5C5;
    /**
     * 隧道已存在于保护组中
     */
    public static final int NSERR_PTN_APSPG_TUNNEL_EXIST_PG = 0xA5C6;
    /**
     * 隧道的主备位置错误
     */
    public static final int NSERR_PTN_APSPG_TUNNEL_POS = 0xA5C7;
    /**
     * 保护隧道不能绑定多个APS保护组
     */
    public static final int NSERR_PTN_APSPG_TUNNEL_REPEAT = 0xA5C8;
    /**
     * 保护组类型与倒换模式不匹配
     */
    public static final int NSERR_PTN_APSPG_TYPE_SWITCHMODE = 0xA5C9;
    /**
     * APS保护组倒换延迟时间错误
     */
    public static final int NSERR_PTN_APSPG_HOLDOFFTIME = 0xA5CA;
    /**
     * 恢复模式错误
     */
    public static final int NSERR_PTN_APSPG_REVERTIVEMODE = 0xA5CB;
    /**
     * 恢复时间错误
     */
    public static final int NSERR_PTN_APSPG_REVERTIVETIME = 0xA5CC;
    /**
     * PG已经ENABLE状态
     */
    public static final int NSERR_PTN_APSPG_ALREADY_ENABLE = 0xA5CD;
    /**
     * PG的OAM未使能
     */
    public static final int NSERR_PTN_APSPG_OAM_NOT_ENABLE = 0xA5CE;
    /**
     * PG非ENABLE状态
     */
    public static final int NSERR_PTN_APSPG_NOT_ENABLE = 0xA5CF;
    /**
     * PG倒换命令错误
     */
    public static final int NSERR_PTN_APSPG_SWITCHCMD = 0xA5D0;
    /**
     * PG已经快速重路由使能
     */
    public static final int NSERR_PTN_APSPG_FRR_ENABLE = 0xA5D1;


    /**
     * 编号越界
     */
    public static final int NSERR_PTN_MSTP_PORTGROUP_OUTRANGE = 0xA5D2;
    /**
     * PortGroup已存在
     */
    public static final int NSERR_PTN_MSTP_PORTGROUP_ALREADY_EXIST = 0xA5D3;
    /**
     * 编号非法
     */
    public static final int NSERR_PTN_MSTP_PORTGROUPID = 0xA5D4;
    /**
     * PortGroup中端口个数错误
     */
    public static final int NSERR_PTN_MSTP_PORT_NUM = 0xA5D5;
    /**
     * ETH参数错误
     */
    public static final int NSERR_PTN_MSTP_PORT_NETPARA = 0xA5D6;
    /**
     * PortGroup不存在
     */
    public static final int NSERR_PTN_MSTP_PORTGROUP_NOT_EXIST = 0xA5D7;
    /**
     * MSTP协议被ENABLE
     */
    public static final int NSERR_PTN_MSTP_PROTOCOL_ENABLE = 0xA5D8;
    /**
     * 端口已经配置
     */
    public static final int NSERR_PTN_MSTP_IN_STP = 0xA5D9;
    /**
     * MSTP域名非法
     */
    public static final int NSERR_PTN_MSTP_REGIONNAME = 0xA5DA;
    /**
     * MSTP虚通道号非法
     */
    public static final int NSERR_PTN_MSTP_VLAN = 0xA5DB;
    /**
     * MSTP实例号非法
     */
    public static final int NSERR_PTN_MSTP_MSTIID = 0xA5DC;
    /**
     * MSTP虚通道取模错误
     */
    public static final int NSERR_PTN_MSTP_VLANMODULO = 0xA5DD;
    /**
     * MSTP逻辑跳数非法
     */
    public static final int NSERR_PTN_MSTP_MAXHOP = 0xA5DE;
    /**
     * 网络直径不合法
     */
    public static final int NSERR_PTN_MSTP_DIAMETER = 0xA5DF;
    /**
     * 工作模式错误
     */
    public static final int NSERR_PTN_MSTP_WORKMODE = 0xA5E0;
    /**
     * 使能状态错误
     */
    public static final int NSERR_PTN_MSTP_ENABLESTATE = 0xA5E1;
    /**
     * 端口重复配置
     */
    public static final int NSERR_PTN_MSTP_PORT_REPEAT = 0xA5E2;
    /**
     * MSTP桥优先级超出范围
     */
    public static final int NSERR_PTN_MSTP_BRIDGEPRI = 0xA5E3;
    /**
     * 端口优先级超出范围
     */
    public static final int NSERR_PTN_MSTP_PORTPRI = 0xA5E4;
    /**
     * 边缘端口配置错误
     */
    public static final int NSERR_PTN_MSTP_ADMINEDGE = 0xA5E5;
    /**
     * 点对点属性配置错误
     */
    public static final int NSERR_PTN_MSTP_ADMINP2P = 0xA5E6;
    /**
     * 端口使能状态错误
     */
    public static final int NSERR_PTN_MSTP_PORT_ENABLESTATE = 0xA5E7;
    /**
     * 端口已经作为BPDU包源使用
     */
    public static final int NSERR_PTN_MSTP_PORT_IN_BPDUSRV = 0xA5E8;
    /**
     * 端口已经建立了端口聚合
     */
    public static final int NSERR_PTN_MSTP_PORT_IN_LAG = 0xA5E9;
    /**
     * MSTP协议类型错误
     */
    public static final int NSERR_PTN_MSTP_PROTOCOL = 0xA5EA;
    /**
     * 路径开销错误
     */
    public static final int NSERR_PTN_MSTP_PATHCOST = 0xA5EB;

    /**
     * 聚合链路ID已经被使用
     */
    public static final int NSERR_PTN_LAG_ID_ALREADY_USED = 0xA5EC;
    /**
     * 链路聚合ID错误
     */
    public static final int NSERR_PTN_LAG_ID_INVALID = 0xA5ED;
    /**
     * 从端口不存在
     */
    public static final int NSERR_PTN_LAG_SLAVEPORT_NOTEXIST = 0xA5EE;
    /**
     * 要创建的LAG类型不被支持
     */
    public static final int NSERR_PTN_INVALID_LAG_TYPE = 0xA5EF;
    /**
     * 主端口不存在
     */
    public static final int NSERR_PTN_LAG_MAINPORT_NOTEXIST = 0xA5F0;
    /**
     * NNI板倒换用NNI板不可以建链路聚合
     */
    public static final int NSERR_PTN_LAG_NNI_CANT_SHARE = 0xA5F1;
    /**
     * 从属端口重复
     */
    public static final int NSERR_PTN_LAG_SLAVEPORT_REPEAT = 0xA5F2;
    /**
     * 从端口已经被使用
     */
    public static final int NSERR_PTN_LAG_SLAVEPORT_EXIST_SERVICE = 0xA5F3;
    /**
     * LACP系统类型错误
     */
    public static final int NSERR_PTN_INVALID_LACPSMTYPE = 0xA5F4;
    /**
     * LAG协议报文类型错误
     */
    public static final int NSERR_PTN_INVALID_LAG_PDUTYPE = 0xA5F5;
    /**
     * LAG负载平衡算法类型错误
     */
    public static final int NSERR_PTN_INVALID_LAG_LOADALG = 0xA5F6;
    /**
     * LAG倒换模式错误
     */
    public static final int NSERR_PTN_INVALID_LAG_RVTMODE = 0xA5F7;
    /**
     * 从属端口在业务中已经作为管理IP使用
     */
    public static final int NSERR_PTN_LAG_SLAVEPORT_EXIST_MIP = 0xA5F8;
    /**
     * 链路聚合ID不存在
     */
    public static final int NSERR_PTN_LAG_ID_NOT_EXIST = 0xA5F9;
    /**
     * 链路聚合组ID越界
     */
    public static final int NSERR_PTN_LAG_ID_OUTRANGE = 0xA5FA;
    /**
     * 端口不属于将被读取的链路聚合组
     */
    public static final int NSERR_PTN_PORT_NOT_IN_LAG = 0xA5FB;
    /**
     * LAG负载平衡模式错误
     */
    public static final int NSERR_PTN_INVALID_LAG_LOADTYPE = 0xA5FC;
    /**
     * LAG端口数量错误
     */
    public static final int NSERR_PTN_INVALID_LAG_PORTNUM = 0xA5FD;
    /**
     * LAG端口和原来类型不一致
     */
    public static final int NSERR_PTN_LAG_PORTTYPE_NOTMATCH = 0xA5FE;
    /**
     * LAG端口ID非法
     */
    public static final int NSERR_PTN_INVALID_LAG_PORTID = 0xA5FF;
    /**
     * LAG的名字非法
     */
    public static final int NSERR_PTN_INVALID_LAG_NAME = 0xA600;
    /**
     * LAG的LACP系统优先级非法
     */
    public static final int NSERR_PTN_INVALID_LAG_SYSPRI = 0xA601;
    /**
     * 保护关系下存在业务
     */
    public static final int NSERR_TPS_PROTBD_HAS_SERVICE = 0xA602;

    /**
     * 静态ARP API接口错误码
     * S ARP静态ARP条目与已存在条目匹配
     */
    public static final int NSERR_PTN_ARP_STATICENTRY_ALREADY_EXIST = 0xA603;
    /**
     * 静态ARP条目不存在
     */
    public static final int NSERR_PTN_ARP_STATICENTRY_NOT_EXIST = 0xA604;
    /**
     * 静态ARP数量达到上限，不能再添加静态arp
     */
    public static final int NSERR_PTN_ARP_NUM_OVER = 0xA605;
    /**
     * 无arp信息可以获取
     */
    public static final int NSERR_PTN_ARP_GET_NULL = 0xA606;
    /**
     * 重定时模式不对返回
     */
    public static final int NSERR_CFG_BAD_RETIMING_MODE = 0xA607;

    /**
     * 隧道名称错误
     */
    public static final int NSERR_PTN_TNL_NAME_ERR = 0xA608;
    /**
     * 带宽类型错误
     */
    public static final int NSERR_PTN_TNL_BANDWIDTH_ERR = 0xA609;
    /**
     * Diffserv类型错误
     */
    public static final int NSERR_PTN_TNL_DSTYPE_ERR = 0xA60A;
    /**
     * 代价类型错误
     */
    public static final int NSERR_PTN_TNL_COSTYPE_ERR = 0xA60B;
    /**
     * diffserv与其他参数不匹配
     */
    public static final int NSERR_PTN_TNL_DSCOS_MISMATCH = 0xA60C;
    /**
     * 隧道已存在
     */
    public static final int NSERR_PTN_TNL_EXIST = 0xA60D;
    /**
     * 隧道不存在
     */
    public static final int NSERR_PTN_TNL_NOTEXIST = 0xA60E;
    /**
     * 隧道ID 错误
     */
    public static final int NSERR_PTN_TNL_TNLID_ERR = 0xA60F;
    /**
     * 本地有重复的隧道ID
     */
    public static final int NSERR_PTN_TNL_TNLID_EXIST = 0xA610;
    /**
     * 对象索引错误
     */
    public static final int NSERR_PTN_TNL_INDEX_ERR = 0xA611;
    /**
     * 参数越界或非法
     */
    public static final int NSERR_PTN_TNL_PARA_ERR = 0xA612;
    /**
     * 操作非法或逻辑涵义下的不支持
     */
    public static final int NSERR_PTN_TNL_NOSUPPORT = 0xA613;
    /**
     * 旁路隧道不存在
     */
    public static final int NSERR_PTN_TNL_BYPASS_NOTEXIST = 0xA614;
    /**
     * 手动FRR使能
     */
    public static final int NSERR_PTN_TNL_FRREN = 0xA615;
    /**
     * 旁路隧道已存在
     */
    public static final int NSERR_PTN_TNL_BYPASS_EXIST = 0xA616;
    /**
     * 隧道业务存在
     */
    public static final int NSERR_PTN_TNL_SRV_EXIST = 0xA617;
    /**
     * 重路由使能错误
     */
    public static final int NSERR_PTN_TNL_RREN_ERR = 0xA618;
    /**
     * FRR使能错误
     */
    public static final int NSERR_PTN_TNL_FRREN_ERR = 0xA619;
    /**
     * 隧道被锁定
     */
    public static final int NSERR_PTN_TNL_LOCK_ERR = 0xA61A;
    /**
     * 隧道已经被提交,操作非法
     */
    public static final int NSERR_PTN_TNL_CFG_COMMITED = 0xA61B;
    /**
     * 隧道FRR未使能
     */
    public static final int NSERR_PTN_TNL_FRR_NOTEN = 0xA61C;
    /**
     * 隧道优先级错误
     */
    public static final int NSERR_PTN_TNL_PRI_ERR = 0xA61D;
    /**
     * 隧道位置错误
     */
    public static final int NSERR_PTN_TNL_POSITION_ERR = 0xA61E;
    /**
     * 隧道方向错误
     */
    public static final int NSERR_PTN_TNL_DIR_ERR = 0xA61F;
    /**
     * 出标签已存在
     */
    public static final int NSERR_PTN_TNL_OUTSEG_EXIST = 0xA620;
    /**
     * 出标签的MPLS标签网络序头部非空
     */
    public static final int NSERR_PTN_TNL_LABLENHP_EXIST = 0xA621;
    /**
     * 出标签不存在
     */
    public static final int NSERR_PTN_TNL_OUTSEG_NOTEXIST = 0xA622;
    /**
     * 出标签错误
     */
    public static final int NSERR_PTN_TNL_OUTSEGMENT_ERR = 0xA623;
    /**
     * 入标签错误
     */
    public static final int NSERR_PTN_TNL_INSEGMENT_ERR = 0xA624;
    /**
     * 入标签超界
     */
    public static final int NSERR_PTN_TNL_LABELSPACE_OVER = 0xA625;
    /**
     * 入标签在CCL标签空间内
     */
    public static final int NSERR_PTN_TNL_MCLABELSPACE_OVER = 0xA626;
    /**
     * 旁路隧道参数错误
     */
    public static final int NSERR_PTN_TNL_BYPASSPARA_ERR = 0xA627;
    /**
     * 隧道状态(AUX)错误
     */
    public static final int NSERR_PTN_TNL_STATE_ERR = 0xA628;
    /**
     * 隧道传输类型错误
     */
    public static final int NSERR_PTN_TNL_TRANSTYPE_ERR = 0xA629;

    /**
     * 通过IP未找到GRE隧道索引
     */
    public static final int NSERR_PTN_OFFLOAD_GRETUNNEL_NOT_EXIST = 0xA62A;
    /**
     * GRE隧道不在可配置的范围内
     */
    public static final int NSERR_PTN_OFFLOAD_GRETUNNEL_OUTRANGE = 0xA62B;
    /**
     * GRE隧道索引错误
     */
    public static final int NSERR_PTN_OFFLOAD_GRETUNNEL_INDEX = 0xA62C;
    /**
     * GRE隧道存在
     */
    public static final int NSERR_PTN_OFFLOAD_GRETUNNEL_EXIST = 0xA62D;
    /**
     * 通过GRE_ID未找到GRE隧道
     */
    public static final int NSERR_PTN_OFFLOAD_GRETUNNEL_ID = 0xA62E;
    /**
     * 通过GRE_ID找到GRE隧道
     */
    public static final int NSERR_PTN_OFFLOAD_GRETUNNEL_ID_EXIST = 0xA62F;
    /**
     * 创建GRE隧道时ip对应的隧道已存在
     */
    public static final int NSERR_PTN_OFFLOAD_DST_REPEAT = 0xA630;

    /**
     * 通过IP未找到IP隧道索引
     */
    public static final int NSERR_PTN_OFFLOAD_IPTUNNEL_NOT_EXIST = 0xA631;
    /**
     * IP隧道不在可配置的范围内
     */
    public static final int NSERR_PTN_OFFLOAD_IPTUNNEL_OUTRANGE = 0xA632;
    /**
     * IP隧道索引错误
     */
    public static final int NSERR_PTN_OFFLOAD_IPTUNNEL_INDEX = 0xA633;
    /**
     * IP隧道存在
     */
    public static final int NSERR_PTN_OFFLOAD_IPTUNNEL_EXIST = 0xA634;
    /**
     * 通过IP_ID未找到IP隧道
     */
    public static final int NSERR_PTN_OFFLOAD_IPTUNNEL_ID = 0xA635;
    /**
     * 通过IP_ID找到IP隧道
     */
    public static final int NSERR_PTN_OFFLOAD_IPTUNNEL_ID_EXIST = 0xA636;

    /**
     * EOA口VPI错误
     */
    public static final int NSERR_PTN_OFFLOAD_EOAPORT_VPI = 0xA637;
    /**
     * EOA口VCI错误
     */
    public static final int NSERR_PTN_OFFLOAD_EOAPORT_VCI = 0xA638;
    /**
     * EOA口ENCAP错误
     */
    public static final int NSERR_PTN_OFFLOAD_EOAPORT_ENCAP = 0xA639;
    /**
     * EOA口VPI VCI被占用
     */
    public static final int NSERR_PTN_OFFLOAD_EOAPORT_VPIVCI_USED = 0xA63A;

    /**
     * 指定的路由项不存在
     */
    public static final int NSERR_PTN_OFFLOAD_ROUTE_NOT_EXIST = 0xA63B;
    /**
     * EOA口不存在
     */
    public static final int NSERR_PTN_OFFLOAD_PORT = 0xA63C;

    /**
     * PTN QinQ ID已存在
     */
    public static final int NSERR_PTN_QINQ_ID_EXIST = 0xA63D;
    /**
     * PTN VLAN ID已存在
     */
    public static final int NSERR_PTN_QINQ_VLAN_USED = 0xA63E;
    /**
     * PTN QinQ不存在，或者服务类型配置错误，应该为QINQ类型
     */
    public static final int NSERR_PTN_QINQ_NOT_EXIST   = 0xA63F;

    /**
     * 隧道出接口NE ID值存在。
     */
    public static final int NSERR_OCP_TNL_NODEID_EXIST = 0xA640;
    /**
     * 隧道出接口端口NE ID值不存在
     */
    public static final int NSERR_OCP_TNL_NODEID_NOTEXIST = 0xA641;
    /**
     * 隧道路由字符串类型错误
     */
    public static final int NSERR_OCP_TNL_ROUTERSTRTYPE_ERR = 0xA642;
    /**
     * 创建XC时XC的属性与MSP冲突
     */
    public static final int NSERR_CFG_XC_ATTR_CONFLICT_IN_MSP = 0xA643;
    /**
     * 学习标签错误
     */
    public static final int NSERR_CFG_SERVICE_MACLEARNTAG_ERR = 0xA644;

    /**
     *  学习状态错误
     */
    public static final int NSERR_CFG_SERVICE_MACLEARNEN_ERR = 0xA645;

    /**
     *  学习模式错误
     */
    public static final int NSERR_CFG_SERVICE_MACLEARNMODE_ERR = 0xA646;

    /**
     * MAC老化功能状态错误
     */
    public static final int NSERR_CFG_SERVICE_MACAGINGEN_ERR = 0xA647;

    /**
     * VLAN信息非法
     */
    public static final int NSERR_CFG_VLAN_ISNOT_IN_LIST = 0xA648;

    /**
     *  CFG_ETH_MACSIZE错误码
     */
    public static final int NSERR_CFG_ETH_MACSIZE = 0xA649;

    /**
     * CFG_ETH_MACALMEN错误码
     */
    public static final int NSERR_CFG_ETH_MACALMEN = 0xA64A;
    /**
     * CFG_ETH_MACALMLEVEL错误码
     */
    public static final int NSERR_CFG_ETH_MACALMLEVEL = 0xA64B;
    /**
     * 未知组播报文处理方式
     */
    public static final int NSERR_CFG_ETH_UNKNMLTFRMPROC = 0xA64C;
    /**
     * 未知单播帧处理方式
     */
    public static final int NSERR_CFG_ETH_UNKNUNIFRMPROC = 0xA64D;

    /**
     * 共享组已存在
     */
    public static final int NSERR_CFG_SERVICE_SHG_EXIST = 0xA64E;

    /**
     * 共享组中端口已经在共享组被使用
     */
    public static final int NSERR_CFG_SERVICE_PORT_IN_USED = 0xA64F;

    /**
     * 服务不属于任何的共享组
     */
    public static final int NSERR_CFG_SERVICE_NO_SHG = 0xA650;

    /**
     * 服务绑定的端口超出了共享组
     */
    public static final int NSERR_CFG_SERVICE_PORT_NOT_IN_SHG   = 0xA651;

    /**
     * 逻辑口类型错误
     */
    public static final int NSERR_CFG_BAD_LGCIFTYPE = 0xA652;

    /**
     * MAC已被使用
     */
    public static final int NSERR_CFG_SERVICE_MAC_USED = 0xA653;
    /**
     * 业务下增加端口时目的和源MAC未指定
     */
    public static final int NSERR_CFG_SERVICE_NO_MAC = 0xA654;
    /**
     * CFG_SERVICE_LGCIFID错误码
     */
    public static final int NSERR_CFG_SERVICE_LGCIFID = 0xA655;

    /**
     * 未指定VNNI ID
     */
    public static final int NSERR_CFG_SERVICE_NO_VNNIID = 0xA656;

    /**
     * 未指定VUNI ID
     */
    public static final int NSERR_CFG_SERVICE_NO_VUNIID = 0xA657;
    /**
     * PBS双归业务PW对(ELAN标签不等值)
     */
    public static final int NSERR_PWTYPE_ELANTAG_NOT_MATCH       = 0xA658;

    /**
     * OCP收到非法请求，端口Encap类型不匹配
     */
    public static final int NSERR_OCP_ETHPORT_ENCAPTYPE_NOT_MATCH       = 0xA659;
    /**
     * ELAN业务封装接口已存在
     */
    public static final int NSERR_ELAN_ESRVENCAP_IFEXIST = 0xA65A;

    /**
     * 当前没有PW双归保护组使用此逻辑接口
     */
    public static final int NSERR_ELAN_PSU_NOT_EXIST             = 0xA65B;

    /**
     * 公共侧添加PSU时服务及服务模板均不存在
     */
    public static final int NSERR_PSU_ELAN_SRV_ERR               = 0xA65C;

    /**
     * ELAN接口已经被其他的ELAN使用,在一个ELAN配置表项已存在的场合，不能添加已被其他ELAN使用的接口
     */
    public static final int NSERR_ELAN_INVALID_LindCard          = 0xA65D;

    /**
     * MAC类型非法
     */
    public static final int NSERR_ELAN_INVALID_MAC_TYPE            = 0xA65E;

    /**
     * 操作标志非法
     */
    public static final int NSERR_ELAN_INVALID_OPER_FLAG         = 0xA65F;

    /**
     * ELAN转发的信息不存在
     */
    public static final int NSERR_ELAN_FDB_VLANID_NOTEXIST       = 0xA660;

    /**
     * 业务物理端口已关联
     */
    public static final int NSERR_ELAN_SRV_PHYPORT_ASSOCIATED    = 0xA661;

    /**
     * 共享组错误码，无效共享号
     */
    public static final int NSERR_ELAN_INVALID_SHG_PARA = 0xA662;

    /**
     * CFG IGMP snooping创建IGMP失败
     */
    public static final int NSERR_IGMP_CRTIGMP_FAIlURE   = 0xA663;

    /**
     * 没有指定协议
     */
    public static final int NSERR_IGMP_PROTOCOL_NULL     = 0xA664;

    /**
     * 用户设置的协议类型与业务绑定的协议和业务支持的协议都不匹配
     */
    public static final int NSERR_IGMP_PROTOCOL_ERR      = 0xA665;

    /**
     * 使能参数或者值为默认值
     */
    public static final int NSERR_IGMP_ENABLE_PARA       = 0xA666;

    /**
     * 路由端口老化时间
     */
    public static final int NSERR_IGMP_ROUTERPORT_AGINGTIME = 0xA667;

    /**
     * 允许没有响应的告警次数
     */
    public static final int NSERR_IGMP_MAX_NORSPTIMES = 0xA668;

    /**
     * IGMP最大组数目
     */
    public static final int NSERR_IGMP_MAX_GRPNUM = 0xA669;

    /**
     * CFG IGMP snooping每组允许加入的最大主机数
     */
    public static final int NSERR_IGMP_MAX_MEMNUM = 0xA66A;

    /**
     * 静态出站口数大于最大组数
     */
    public static final int NSERR_IGMP_STATIC_GRPNUM_MATCH = 0xA66B;

    /**
     * 静态主机数大于每组允许加入的最大主机数
     */
    public static final int NSERR_IGMP_STATIC_MENNUM_MATCH = 0xA66C;
    
    /**
     * 指定的虚通道不存在
     */
    public static final int NSERR_IGMP_VLANID_NOT_EXIST  = 0xA66D;
    
    /**
     * 静态出站口为空
     */
    public static final int NSERR_IGMP_IFNUM_NONE  = 0xA66E;

    /**
     * 组播组数目达到上限，不能创建接口
     */
    public static final int NSERR_IGMP_GRPNUM_BEYOND = 0xA66F;

    /**
     * 实例组数目已达到设备支持的上限，不能创建IGMP
     */
    public static final int NSERR_IGMP_GRPNUM_EQUIPMENT_BEYOND = 0xA670;

    /**
     * 每组允许加入的最大主机数达到上限
     */
    public static final int NSERR_IGMP_MEMNUM_BEYOND = 0xA671;

    /**
     * 实例成员数目已达到设备支持的上限，不能创建IGMP
     */
    public static final int NSERR_IGMP_MEMNUM_EQUIPMENT_BEYOND = 0xA672;

    /**
     * 传递的MAC参数不是组播MAC
     */
    public static final int NSERR_IGMP_NOT_MULTICAST_MAC = 0xA673;

    /**
     * 指定的MAC不存在
     */
    public static final int NSERR_IGMP_MAC_NOT_EXIST = 0xA674;

    /**
     * 成员端口不存在
     */
    public static final int NSERR_IGMP_MEMBERPORT_NOT_EXIST = 0xA675;

    /**
     * 成员状态参数错误
     */
    public static final int NSERR_IGMP_RPTSTATE_PARA = 0xA676;

    /**
     * 端口绑定的业务索引错误
     */
    public static final int NSERR_PTN_IGMP_NO_SERVICEINDEX = 0xA677;

    /**
     * 逻辑接口不是三层接口
     */
    public static final int NSERR_IGMP_LGIF_NOT_ROUTEIF = 0xA678;

    /**
     * 所有业务快速离开表均没有使能
     */
    public static final int NSERR_IGMP_QUCKLV_NONE_ENABLE  = 0xA679;

    /**
     * MLPPP MP ID错误
     */
    public static final int NSERR_MLPPP_MPID_ERR  = 0xA67A;

    /**
     * MEP的RMEP为自己
     */
    public static final int NSERR_PTN_ETHOAM_RMEP_ID_ISLOCAL = 0xA67B;

    /**
     * 逻辑口上存在MPLS配置。
     */
    public static final int NSERR_PTN_IFM_RSP = 0xA67C;
    /**
     * ATM连接已存在
     */
    public static final int NSERR_PTN_ATM_CONN_EXIST = 0xA67D;
    /**
     * 接口倒换组不存在
     */
    public static final int NSERR_ALMPER_RESTRPAIR_NOTEXIST = 0xA67E;

    /**
     * 接口已经存在接口倒换组
     */
    public static final int NSERR_ALMPER_RESTRPAIR_EXIST = 0xA67F;

    /**
     * 接口倒换组和主接口已经存在
     */
    public static final int NSERR_ALMPER_RESTRPAIR_CONFILCT = 0xA680;

    /**
     * 创建性能监视阈值越界
     */
    public static final int NSERR_ALMPER_THRESHOLD_EXCRANGE = 0xA681;

    /**
     * 创建性能监视任务的时候，有的指标成功了，有的失败了
     */
    public static final int NSERR_ALMPER_PARTIAL_SUCCESS = 0xA682;

    /**
     * 创建性能监视任务的时候，所有的指标都失败了
     */
    public static final int NSERR_ALMPER_ALL_FAILED = 0xA683;
    /**
     * 网元节点ID错误
     */
    public static final int NSERR_NE_BAD_NODEID = 0xA684;

    /**
     * MLPPP配置的绑定成员口数目超出范围
     */
    public static final int NSERR_MLPPP_MEMNUM_OUTRANGE = 0xA685;

    /**
     * PBS LPT和LAG链路冲突
     */
    public static final int NSERR_PBS_LPT_LAG_CONFLICT = 0xA686;
    
    /**
     *PBS LPT和PPS链路冲突
     */
    public static final int NSERR_PBS_LPT_PPS_CONFLICT = 0xA687;

    /**
     * PBS LPT和BPS链路冲突
     */
    public static final int NSERR_PBS_LPT_BPS_CONFLICT = 0xA688;

    /**
     * GCP一般失败错误码
     */
    public static final int   NSERR_PTN_GCP_FAIL                          =    0xA689;
    public static final int NSERR_PTN_GCP_NO_SUCH_LINK                    =    0xA68A;
    public static final int NSERR_PTN_GCP_RESTARTING                      =    0xA68B;
    public static final int NSERR_PTN_GCP_SERVICE_EXIST                   =    0xA68C;

    public static final int NSERR_PTN_GCP_ALLOC_RES_FAIL                  =    0xA68D;
    public static final int NSERR_PTN_GCP_CFG_XC_FAIL                     =    0xA68E;
    public static final int NSERR_PTN_GCP_ALLOC_LABLE_FAIL                =    0xA68F;
    public static final int NSERR_PTN_GCP_ALLOC_INDEX_FAIL                =    0xA690;
    public static final int NSERR_PTN_TNL_DESC_ERR                        =    0xA691;
    public static final int NSERR_PTN_GCP_INGRESS_MUST_BE_LOCAL           =    0xA692;
    public static final int NSERR_PTN_GCP_TEMB_TNNL_SETUP_TIMEOUT         =    0xA693;
    public static final int NSERR_PTN_GCP_LAST_CFG_NOT_END                =    0xA694;
    public static final int NSERR_PTN_GCP_TNNL_NOT_READY                  =    0xA695;
    public static final int NSERR_PTN_GCP_WRONG_SWITCH_TYPE               =    0xA696;
    public static final int NSERR_PTN_GCP_TNNL_DIFFSERV_CONFLICT          =    0xA697;
    public static final int NSERR_PTN_GCP_TNNL_ELSP_NUM_WRONG             =    0xA698;
    public static final int NSERR_PTN_GCP_TNNL_ELSP_NUM_CONFLICIT         =    0xA699;
    public static final int NSERR_PTN_GCP_TNNL_ERO_WRONG                  =    0xA69A;
    public static final int NSERR_PTN_GCP_RESOURCE_UNAVAILABLE            =    0xA69B;
    public static final int NSERR_PTN_GCP_PW_SIGTYPE_WRONG                =    0xA69C;
    public static final int NSERR_PTN_GCP_PW_AC_STATUS_WRONG              =    0xA69D;
    public static final int NSERR_PTN_GCP_PW_MTU_WRONG                    =    0xA69E;
    public static final int NSERR_PTN_GCP_PW_TNNL_STATUS_WRONG            =    0xA69F;
    public static final int NSERR_PTN_GCP_RESOURCE_ERROR                  =    0xA6A0;
    public static final int NSERR_PTN_GCP_BANDWIDTH_IN_USE                =    0xA6A1;
    public static final int NSERR_PTN_GCP_UNSUPPORTED_IF_TYPE             =    0xA6A2;

    public static final int NSERR_PTN_GCP_TNNL_USED_BY_PW                 =    0xA6A3;
    public static final int NSERR_PTN_GCP_IS_TNNL_OUTSEG_IF               =    0xA6A4;
    public static final int NSERR_PTN_GCP_FRR_SWITCHED                    =    0xA6A5;
    public static final int NSERR_PTN_GCP_TNNL_IS_REROUTING               =    0xA6A6;
    public static final int NSERR_PTN_GCP_TNNL_IS_STATIC                  =    0xA6A7;
    public static final int NSERR_PTN_GCP_TNNL_IS_FRR_TNNL                =    0xA6A8;
    public static final int NSERR_PTN_GCP_TNNL_OPTIM_OR_DELETE            =    0xA6A9;
    public static final int NSERR_PTN_GCP_ROUTE_NO_SUCH_ENTRY             =    0xA6AA;
    public static final int NSERR_PTN_GCP_ROUTE_DUP_POLICY                =    0xA6AB;
    public static final int NSERR_PTN_GCP_ROUTE_NO_SUCH_POLICY            =    0xA6AC;
    public static final int NSERR_PTN_GCP_ROUTE_NO_SUCH_IF_IP             =    0xA6AD;

}
