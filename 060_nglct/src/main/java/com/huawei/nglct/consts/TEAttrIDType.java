package com.huawei.nglct.consts;

/**
 * 属性ID类型对象。
 *
 */
public class TEAttrIDType {
    /**
     * ATTR_NE_USERLABEL：        网元userlabel
     */
    public static final int ATTR_NE_USERLABEL = 0x001;
            
    /**
     * ATTR_NE_OWNER：            网元owner
     */
    public static final int ATTR_NE_OWNER = 0x002;
            
    /**
     * ATTR_NE_NAME：             网元name
     */
    public static final int ATTR_NE_NAME = 0x003;
            
    /**
     * ATTR_NE_LOCATIONNAME：     网元locationname
     */
    public static final int ATTR_NE_LOCATIONNAME = 0x004;
            
    /**
     * ATTR_NE_CONFIGSTATE：      网元config_state,CS_NOTCONFIG(未配置)、CS_RESERVED(预配置)、CS_CONFIGED(已配置)
     */
    public static final int ATTR_NE_CONFIGSTATE = 0x005;

    /**
     * ATTR_NE_MEMO：             备注
     */
    public static final int ATTR_NE_MEMO = 0x006;

    /**
     * ATTR_NE_CREATETIME：       网元创建时间
     */
    public static final int ATTR_NE_CREATETIME = 0x007;
            
    /**
     * ATTR_CP_USERLABEL：        CP userlabel
     */
    public static final int ATTR_CP_USERLABEL = 0x101;
            
    /**
     * ATTR_CP_OWNER：            CP owner
     */
    public static final int ATTR_CP_OWNER = 0x102;
            
    /**
     * ATTR_CP_NAME：             CP name
     */
    public static final int ATTR_CP_NAME = 0x103;
            
    /**
     * ATTR_CP_LOCATIONNAME：     CP locationname
     */
    public static final int ATTR_CP_LOCATIONNAME = 0x104;
            
    /**
     * ATTR_CP_OPER_STATE：       CP oper_state
     */
    public static final int ATTR_CP_OPER_STATE = 0x105;
            
    /**
     * ATTR_CP_WORK_STATE：       CP work_state,预配置/已配置
     */
    public static final int ATTR_CP_WORK_STATE = 0x106;
            
    /**
     * ATTR_CP_LOOPBACK：         CP loop_back_state
     */
    public static final int ATTR_CP_LOOPBACK = 0x107;
            
    /**
     * ATTR_PORT_USERLABEL：      PORT userlabel
     */
    public static final int ATTR_PORT_USERLABEL = 0x201;
            
    /**
     * ATTR_PORT_OWNER：          PORT owner
     */
    public static final int ATTR_PORT_OWNER = 0x202;
            
    /**
     * ATTR_PORT_NAME：           PORT name
     */
    public static final int ATTR_PORT_NAME = 0x203;
            
    /**
     * ATTR_PORT_LOCATIONNAME：   PORT locationname
     */
    public static final int ATTR_PORT_LOCATIONNAME = 0x204;
            
    /**
     * ATTR_PORT_LOOPBACK：       PORT loop_back_state
     */
    public static final int ATTR_PORT_LOOPBACK = 0x205;
            
    /**
     * ATTR_PORT_LEVEL：          PORT port_level
     */
    public static final int ATTR_PORT_LEVEL = 0x206;
            
    /**
     * ATTR_PORT_USAGE_STATE：    PORT usage_state
     */
    public static final int ATTR_PORT_USAGE_STATE = 0x207;
            
    /**
     * ATTR_PORT_OPER_STATE：     PORT oper_state
     */
    public static final int ATTR_PORT_OPER_STATE = 0x208;
            
    /**
     * ATTR_PORT_DEFAULT_NAME：   PORT default_name
     */
    public static final int ATTR_PORT_DEFAULT_NAME = 0x209;
            
    /**
     * ATTR_PORT_CAN_FIBERED：    PORT 是否光口，0-无光，1-有光。
     */
    public static final int ATTR_PORT_CAN_FIBERED = 0x210;
            
    /**
     * ATTR_PORT_IS_FIBERED：     PORT 是否插入光模块
     */
    public static final int ATTR_PORT_IS_FIBERED = 0x211;
            
    /**
     * ATTR_PORT_SUP_DYN_CFG：    PORT 是否支持动态配置
     */
    public static final int ATTR_PORT_SUP_DYN_CFG = 0x212;
            
    /**
     * ATTR_PORT_LSTATE：         端口的生命周期状态
     */
    public static final int ATTR_PORT_LSTATE = 0x213;
            
    /**
     * ATTR_PORT_REGENABLE：      注册使能
     */
    public static final int ATTR_PORT_REGENABLE = 0x214;
            
    /**
     * ATTR_PORT_CHANGE_CFG：     端口的配置属性
     */
    public static final int ATTR_PORT_CHANGE_CFG = 0x214;

    /**
     * ATTR_TTP_USERLABEL：       TTP userlabel
     */
    public static final int ATTR_TTP_USERLABEL = 0x301;

    /**
     * ATTR_TTP_OWNER：           TTP owner
     */
    public static final int ATTR_TTP_OWNER = 0x302;

    /**
     * ATTR_TTP_NAME：            TTP name
     */
    public static final int ATTR_TTP_NAME = 0x303;

    /**
     * ATTR_TTP_LOCATIONNAME：    TTP locationname
     */
    public static final int ATTR_TTP_LOCATIONNAME = 0x304;

    /**
     * ATTR_TTP_LOOPBACK：        TTP loop_back_state
     */
    public static final int ATTR_TTP_LOOPBACK = 0x305;

    /**
     * ATTR_TTP_PAYINDCT：        TTP payload_indct
     */
    public static final int ATTR_TTP_PAYINDCT = 0x306;

    /**
     * ATTR_TTP_USAGE_STATE：     TTP usage_state
     */
    public static final int ATTR_TTP_USAGE_STATE = 0x307;

    /**
     * ATTR_TTP_VC4OHOVER：       TTP VC4开销覆盖使能，0：不使能，1：使能
     */
    public static final int ATTR_TTP_VC4OHOVER = 0x308;

    /**
     * ATTR_TTP_STJ0：            发送位J0
     */
    public static final int ATTR_TTP_STJ0 = 0x309;

    /**
     * ATTR_TTP_SRJ0：            期望位J0
     */
    public static final int ATTR_TTP_SRJ0 = 0x30A;

    /**
     * ATTR_TTP_STJ1：            发送位J1
     */
    public static final int ATTR_TTP_STJ1 = 0x30B;

    /**
     * ATTR_TTP_SRJ1：            期望的J1字节
     */
    public static final int ATTR_TTP_SRJ1 = 0x30C;

    /**
     * ATTR_TTP_STC2：            发送位C2
     */
    public static final int ATTR_TTP_STC2 = 0x30D;

    /**
     * ATTR_TTP_SRC2：            期望位C2
     */
    public static final int ATTR_TTP_SRC2 = 0x30E;

    /**
     * ATTR_TTP_STJ2：            发送位J2
     */
    public static final int ATTR_TTP_STJ2 = 0x30F;

    /**
     * ATTR_TTP_SRJ2：            期望位J2
     */
    public static final int ATTR_TTP_SRJ2 = 0x310;

    /**
     * ATTR_TTP_ALM_UNCLEARED：   未清除的告警列表
     */
    public static final int ATTR_TTP_ALM_UNCLEARED = 0x311;

    /**
     * ATTR_TTP_ALM_UNCONFIRMED： 未确认的告警列表
     */
    public static final int ATTR_TTP_ALM_UNCONFIRMED = 0x312;

    /**
     * ATTR_TTP_RJ0：             接收位J0
     */
    public static final int ATTR_TTP_RJ0 = 0x313;

    /**
     * ATTR_TTP_RJ1：             接收位J1
     */
    public static final int ATTR_TTP_RJ1 = 0x314;

    /**
     * ATTR_TTP_RJ2：             接收位J2
     */
    public static final int ATTR_TTP_RJ2 = 0x315;

    /**
     * ATTR_TTP_RC2：             接收位C2
     */
    public static final int ATTR_TTP_RC2 = 0x316;
    
    /**
     * ATTR_TTP_PROTECTION：      保护属性
     */
    public static final int ATTR_TTP_PROTECTION = 0x317;

    /**
     * ATTR_TTP_STJ0BYTEMODE：    扩展J0字节发送模式        
     */
    public static final int ATTR_TTP_STJ0BYTEMODE = 0x318;

    /**
     * ATTR_TTP_RJ0BYTEMODE：     扩展J0字节接收模式            
     */
    public static final int ATTR_TTP_RJ0BYTEMODE = 0x319;

    /**
     * ATTR_TTP_LSTATE：          生命周期状态            
     */
    public static final int ATTR_TTP_LSTATE = 0x31A; 

    /**
     * ATTR_TTP_SRJ0BYTEMODE：    扩展J0字节期望模式            
     */
    public static final int ATTR_TTP_SRJ0BYTEMODE = 0x31B;

    /**
     * ATTR_TTP_STV5：            发送位V5            
     */
    public static final int ATTR_TTP_STV5 = 0x31C;

    /**
     * ATTR_TTP_SRV5：            期望位V5            
     */
    public static final int ATTR_TTP_SRV5 = 0x31D;
    
    /**
     * ATTR_TTP_RV5：             接收位V5            
     */
    public static final int ATTR_TTP_RV5 = 0x31E;

    /**
     * ATTR_TTP_STJ1BYTEMODE：    扩展J1字节发送模式            
     */
    public static final int ATTR_TTP_STJ1BYTEMODE = 0x31F;

    /**
     * ATTR_TTP_SRJ1BYTEMODE：    扩展J1字节期望模式            
     */
    public static final int ATTR_TTP_SRJ1BYTEMODE = 0x320;

    /**
     * ATTR_TTP_RJ1BYTEMODE：     扩展J1字节接收模式            
     */
    public static final int ATTR_TTP_RJ1BYTEMODE = 0x321; 

    /**
     * ATTR_TTP_STJ2BYTEMODE：    扩展J2字节发送模式            
     */
    public static final int ATTR_TTP_STJ2BYTEMODE = 0x322;

    /**
     * ATTR_TTP_SRJ2BYTEMODE：    扩展J2字节期望模式            
     */
    public static final int ATTR_TTP_SRJ2BYTEMODE = 0x323;

    /**
     * ATTR_TTP_RJ2BYTEMODE：     扩展J2字节接收模式            
     */
    public static final int ATTR_TTP_RJ2BYTEMODE = 0x324;

    /**
     * ATTR_TTP_STJ0_1BYTEMODE：  扩展J0字节发送1字节模式  
     */
    public static final int ATTR_TTP_STJ0_1BYTEMODE = 0x325;
    
    /**
     * ATTR_TTP_STJ0_16BYTEMODE： 扩展J0字节发送16字节模式    
     */
    public static final int ATTR_TTP_STJ0_16BYTEMODE = 0x326;
    
    /**
     * ATTR_TTP_STJ0_62BYTEMODE： 扩展J0字节发送62字节模式    
     */
    public static final int ATTR_TTP_STJ0_62BYTEMODE = 0x327;

    /**
     * ATTR_TTP_STJ0_64BYTEMODE： 扩展J0字节发送64字节模式    
     */
    public static final int ATTR_TTP_STJ0_64BYTEMODE = 0x328;

    /**
     * ATTR_TTP_STJ1_1BYTEMODE：  扩展J1字节发送1字节模式    
     */
    public static final int ATTR_TTP_STJ1_1BYTEMODE = 0x329;

    /**
     * ATTR_TTP_STJ1_16BYTEMODE： 扩展J1字节发送16字节模式    
     */
    public static final int ATTR_TTP_STJ1_16BYTEMODE = 0x32A;

    /**
     * ATTR_TTP_STJ1_62BYTEMODE： 扩展J1字节发送62字节模式    
     */
    public static final int ATTR_TTP_STJ1_62BYTEMODE = 0x32B;

    /**
     * ATTR_TTP_STJ1_64BYTEMODE： 扩展J1字节发送64字节模式    
     */
    public static final int ATTR_TTP_STJ1_64BYTEMODE = 0x32C;

    /**
     * ATTR_TTP_SRJ0_1BYTEMODE：  扩展J0字节期望1字节模式    
     */
    public static final int ATTR_TTP_SRJ0_1BYTEMODE = 0x32D;

    /**
     * ATTR_TTP_SRJ0_16BYTEMODE： 扩展J0字节期望16字节模式    
     */
    public static final int ATTR_TTP_SRJ0_16BYTEMODE = 0x32E;

    /**
     * ATTR_TTP_SRJ0_62BYTEMODE： 扩展J0字节期望62字节模式    
     */
    public static final int ATTR_TTP_SRJ0_62BYTEMODE = 0x32F;

    /**
     * ATTR_TTP_SRJ0_64BYTEMODE： 扩展J0字节期望64字节模式    
     */
    public static final int ATTR_TTP_SRJ0_64BYTEMODE = 0x330;

    /**
     * ATTR_TTP_SRJ1_1BYTEMODE：  扩展J1字节期望1字节模式    
     */
    public static final int ATTR_TTP_SRJ1_1BYTEMODE = 0x331;

    /**
     * ATTR_TTP_SRJ1_16BYTEMODE： 扩展J1字节期望16字节模式    
     */
    public static final int ATTR_TTP_SRJ1_16BYTEMODE = 0x332;

    /**
     * ATTR_TTP_SRJ1_62BYTEMODE： 扩展J1字节期望62字节模式    
     */
    public static final int ATTR_TTP_SRJ1_62BYTEMODE = 0x333;

    /**
     * ATTR_TTP_SRJ1_64BYTEMODE： 扩展J1字节期望64字节模式    
     */
    public static final int ATTR_TTP_SRJ1_64BYTEMODE = 0x334;

    /**
     * ATTR_TTP_STJ2_1BYTEMODE：  扩展J2字节发送1字节模式    
     */
    public static final int ATTR_TTP_STJ2_1BYTEMODE = 0x335;

    /**
     * ATTR_TTP_STJ2_16BYTEMODE： 扩展J2字节发送16字节模式    
     */
    public static final int ATTR_TTP_STJ2_16BYTEMODE = 0x336;

    /**
     * ATTR_TTP_STJ2_62BYTEMODE： 扩展J2字节发送62字节模式    
     */
    public static final int ATTR_TTP_STJ2_62BYTEMODE = 0x337;

    /**
     * ATTR_TTP_STJ2_64BYTEMODE： 扩展J2字节发送64字节模式    
     */
    public static final int ATTR_TTP_STJ2_64BYTEMODE = 0x338;

    /**
     * ATTR_TTP_SRJ2_1BYTEMODE：  扩展J2字节期望1字节模式    
     */
    public static final int ATTR_TTP_SRJ2_1BYTEMODE = 0x339;

    /**
     * ATTR_TTP_SRJ2_16BYTEMODE： 扩展J2字节期望16字节模式    
     */
    public static final int ATTR_TTP_SRJ2_16BYTEMODE = 0x33A;

    /**
     * ATTR_TTP_SRJ2_62BYTEMODE： 扩展J2字节期望62字节模式    
     */
    public static final int ATTR_TTP_SRJ2_62BYTEMODE = 0x33B;

    /**
     * ATTR_TTP_SRJ2_64BYTEMODE： 扩展J2字节期望64字节模式    
     */
    public static final int ATTR_TTP_SRJ2_64BYTEMODE = 0x33C;

    /**
     * ATTR_TTP_TCM_SRC_ENABLE：  扩展TCM源使能状态    
     */
    public static final int ATTR_TTP_TCM_SRC_ENABLE = 0x33D;

    /**
     * ATTR_TTP_TCM_SRC_MODE：    扩展TCM源的类型    
     */
    public static final int ATTR_TTP_TCM_SRC_MODE = 0x33E;

    /**
     * ATTR_TTP_TCM_SRC_VALUE：   扩展TCM源端配置的值    
     */
    public static final int ATTR_TTP_TCM_SRC_VALUE = 0x33F;

    /**
     * ATTR_TTP_TCM_SNK_ENABLE：  扩展TCM宿使能状态    
     */
    public static final int ATTR_TTP_TCM_SNK_ENABLE = 0x340;

    /**
     * ATTR_TTP_TCM_SNK_MODE：    扩展TCM宿的类型    
     */
    public static final int ATTR_TTP_TCM_SNK_MODE = 0x341;

    /**
     * ATTR_TTP_TCM_SNK_VALUE：   扩展TCM宿端配置的值    
     */
    public static final int ATTR_TTP_TCM_SNK_VALUE = 0x342;

    /**
     * ATTR_TTP_TCM_SNK_ACTUALVALUE： 扩展TCM宿端检测到的值    
     */
    public static final int ATTR_TTP_TCM_SNK_ACTUALVALUE = 0x343;

    /**
     * ATTR_TTP_STJ0_DISABLEMODE：  发送位J0的ByteMode功能是否可用Disable模式 
     */
    public static final int ATTR_TTP_STJ0_DISABLEMODE = 0x350;

    /**
     * ATTR_TTP_STJ1_DISABLEMODE：  发送位J1的ByteMode功能是否可用Disable模式 
     */
    public static final int ATTR_TTP_STJ1_DISABLEMODE = 0x351;

    /**
     * ATTR_TTP_STJ2_DISABLEMODE：  发送位J2的ByteMode功能是否可用Disable模式 
     */
    public static final int ATTR_TTP_STJ2_DISABLEMODE = 0x352;

    /**
     * ATTR_TTP_SRJ0_DISABLEMODE： 接收位J0的ByteMode功能是否可用Disable模式  
     */
    public static final int ATTR_TTP_SRJ0_DISABLEMODE = 0x353;

    /**
     * ATTR_TTP_SRJ1_DISABLEMODE： 接收位J1的ByteMode功能是否可用Disable模式  
     */
    public static final int ATTR_TTP_SRJ1_DISABLEMODE = 0x354;
    
    /**
     * ATTR_TTP_SRJ2_DISABLEMODE： 接收位J2的ByteMode功能是否可用Disable模式  
     */
    public static final int ATTR_TTP_SRJ2_DISABLEMODE = 0x355;

    /**
     * ATTR_TTP_IFPORTWORKMODE：   接口端口的工作模式
     */
    public static final int ATTR_TTP_IFPORTWORKMODE = 0x356;

    /**
     * ATTR_TTP_MSPSHARE：        端口共享属性
     */
    public static final int ATTR_TTP_MSPSHARE = 0x357;

    /**
     * ATTR_TTP_STTTI：           发送位TTI         
     */
    public static final int ATTR_TTP_STTTI = 270381;

    /**
     * ATTR_TTP_SRTTI：           期望位TTI          
     */
    public static final int ATTR_TTP_SRTTI = 270382;

    /**
     * ATTR_TTP_RRTTI：           接收位TTI          
     */
    public static final int ATTR_TTP_RRTTI = 270383;

    /**
     * ATTR_TTP_TIMACTENABLETTI_OTS：           端口的TIM告警使能配置开关
     */
    public static final int ATTR_TTP_TIMACTENABLETTI_OTS = 271545;

    /**
     * ATTR_TTP_TIMTTI_OTS：           检测到的端口TIM
     */
    public static final int ATTR_TTP_TIMTTI_OTS = 271526;
    
    /**
     * ATTR_TTP_STTTI_OTS: 发送TTI         
     */
    public static final int ATTR_TTP_STTTI_OTS = 271523;
    
    /**
     * ATTR_TTP_SRTTI_OTS: 期望TTI               
     */
    public static final int ATTR_TTP_SRTTI_OTS = 271524;
    
    /**
     * ATTR_TTP_RRTTI_OTS: 接收TTI              
     */
    public static final int ATTR_TTP_RRTTI_OTS = 271525;

    /**
     * ATTR_NM_NAME：             NETWORKMODEL名字
     */
    public static final int ATTR_NM_NAME = 0x401;

    /**
     * ATTR_NM_MEMO：             NETWORKMODEL备注
     */
    public static final int ATTR_NM_MEMO = 0x402;

    /**
     * ATTR_NM_IP：               NETWORKMODEL域IP
     */
    public static final int ATTR_NM_IP = 0x403;

    /**
     * ATTR_NM_LOCALFLAG：        本地网络
     */
    public static final int ATTR_NM_LOCALFLAG = 0x404;

    /**
     * ATTR_MODE：                模型信息
     */
    public static final int ATTR_MODE = 0x405;

    /**
     * ATTR_ALL_IS_SUP_STATE：    拓扑，同层，下层对象是否支持查询
     */
    public static final int ATTR_ALL_IS_SUP_STATE = 0x501;

    /**
     * ATTR_ALL_IS_SUP_ALM：      拓扑，同层，下层对象是否支持告警
     */
    public static final int ATTR_ALL_IS_SUP_ALM = 0x502;

    /**
     * ATTR_ALL_IS_SUP_REMOVE：   拓扑，同层，下层对象是否支持手工删除
     */
    public static final int ATTR_ALL_IS_SUP_REMOVE = 0x503;
}
