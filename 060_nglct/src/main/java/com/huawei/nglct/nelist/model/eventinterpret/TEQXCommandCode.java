package com.huawei.nglct.nelist.model.eventinterpret;

/**
 * 动态变量参数列表<br>
 * CMD Code.<br>
 *
 */
public class TEQXCommandCode {
    /**
     * 上报事件:TCS登录事件  通知事件<br>.
     */
    public static final int NSEVENT_SM_LOGIN = 0x6F11;
    
    /**
     * 上报事件:TCS退出事件 通知事件<br>.
     */
    public static final int NSEVENT_SM_LOGOUT = 0x6F12;
    
    /**
     * 上报事件:TCS退出事件 通知事件2<br>.
     */
    public static final int NSEVENT_SM_LOGOUT_NEW = 0x6F1E;
    
    /**
     * 上报事件:TCS用户修改事件 通知事件<br>.
     */
    public static final int NSEVENT_SM_EDIT = 0x6F13;
    
    /**
     * 上报事件:TCS增加用户事件 通知事件<br>.
     */
    public static final int NSEVENT_SM_ADD = 0x6F14;
    
    /**
     * 上报事件:TCS删除用户事件 通知事件<br>.
     */
    public static final int NSEVENT_SM_DEL = 0x6F15;
    
    /**
     * 上报事件:TCS用户锁定事件 通知事件<br>.
     */
    public static final int NSEVENT_SM_LOCK = 0x6F16;
    
    /**
     * 上报事件:TCS用户锁定/解锁事件 通知事件<br>.
     */
    public static final int NSEVENT_SM_LOCK_MOD = 0x6F17;
    
    /**
     * 上报事件:TCS非法操作事件 告警事件<br>.
     */
    public static final int NSEVENT_SM_ACCESS_ILLEGAL =  0x6F18;
    
    /**
     * 上报事件:TCS用户异常事件 告警事件<br>.
     */
    public static final int NSEVENT_SM_ACCESS_WARNING_V01 =  0x6F1D;
    
    /**
     * 上报事件:修改密码  通知事件<br>.
     */
    public static final int NSEVT_SM_MODIFY_PASSWD =  0x6F1F;
    
    /**
     * 上报事件:TCS IP地址改变事件 通知事件<br>.
     */
    public static final int NSEVENT_SM_DATA_CHANGE = 0x6F19;
    
    /**
     * 上报事件:APR/DCN自动恢复事件<br>.通知事件
     */
    public static final int NSEVT_APR = 0x6F86;
    
    /**
     * 上报事件:性能监视--RMON门限低告警<br>.
     */
    public static final int NSEVENT_RMON_FALLING = 0x6FF1;
    
    /**
     * 上报事件:性能监视 <br>.
     */
    public static final int NSEVENT_RMON_RISING = 0x6FF2;
    
    /**
     * 上报事件:1+1结果告警事件:SNCP环倒换事件 通知事件<br>.
     */
    public static final int NSEVT_OPS_PROTSWITCH_STATE = 0x4013;
    
    /**
     * 上报事件:1+1结果告警事件:VLAN子网连接保护倒换 通知事件<br>.
     */
    public static final int NSEVT_ETHN_VLANSNCP_SWSTATE = 0x401D;
    
    /**
     * 上报事件:扩展的子网连接保护倒换状态.设备突发故障保护事件 通知事件<br>.
     */
    public static final int NSEVT_ETHN_VLANSNCP_SWSTATE_EX = 0x40B0;
    
    /***
     * 上报事件:SDH/PDH子网连接保护倒换事件<br>. --- >通知事件<br>.
     */
    public static final int NSEVT_SDH_SNCP_SW = 0x6F97;
    
    /***
     * 上报事件:1+1结果告警事件:倒换 <br>.
     *
     */
    public static final int NSEVT_SDH_SNCP_SWITCH = 0x6F73;
    
    /**
     * 上报事件:1+1结果告警事件:线性环保护/PGPROT倒换事件(ProtPair) 通知事件<br>.
     */
    public static final int NSEVT_IF_1J1_SW = 0x401B;
    
    /**
     * 上报事件:1+1结果告警事件:PTN的1+1 通知事件<br>.
     */
    public static final int NSEVT_PTN_CFG_1J1_HSBSW = 0x40D6;
    
    /**
     * 上报事件:扩展的线性复用段保护倒换状态.设备突发故障保护事件 通知事件<br>.
     */
    public static final int NSEVT_IF_1J1_SW_EX = 0x40B4;

    /**
     * 上报事件:扩展的1+1线性复用段保护倒换状态.设备突发故障保护事件 通知事件<br>. 
     */
    public static final int NSEVT_IF_1J1_SW_EX_WBID = 0x40E8;
    
    /**
     * 上报事件:PTP倒换事件
     */
    public static final int NSEVT_OPS_WXCPS_PROTPAIR_SWITCH  = 0x6F34;
    
    /**
     * 上报事件:50GHz通道不均衡
     */
    public static final int NSEVT_APE_UNBALANCE = 0x6F9D;
    
    /**
     * 上报事件:上下波导致通道衰减变化超过2dB
     */
    public static final int NSEVT_APE_ADDDROP_WAVE = 0x6F9E;
    
    /**
     * 上报事件:通道自适应均衡完成
     */
    public static final int NSEVT_APE_ADJUST_FINISH = 0x6F9F;
    
    /**
     * 上报事件:通道自适应均衡失败
     */
    public static final int NSEVT_APE_ADJUST_FAIL = 0x6FA0;
    
    /**
     * 上报事件:DB操作事件 通知事件<br>.
     */
    public static final int NSEVENT_DBMS_DELETE = 0x6F23;
    
    /**
     * 上报事件:恢复失败事件 通知事件<br>.
     */
    public static final int NSEVENT_DBMS_RESTORE_FAIL = 0x6F22;
    
    /**
     * 上报事件:DB保护事件
     */
    public static final int NSEVENT_DBMS_PROTECT = 0x6F21;
    
    /**
     * 上报事件:环回与自动清除告警放通(单板硬件证书事件) 通知事件<br>.
     */
    public static final int NSEVT_CFG_AUTOCLEAR = 0x6F7A;
    
    /**
     * 上报事件:扩展的环回与自动清除告警放通(单板硬件证书事件) 通知事件<br>. 
     */
    public static final int NSEVT_CFG_LOOPBACK_AUTOCLEAR_EX = 0x40FB;
    
    /**
     * 上报事件:DPS倒换事件 通知事件<br>.
     */
    public static final int NSEVT_CFG_DPS_SWITCH_REPORT = 0x409B;
    
    /**
     * 上报事件:ACX双机方式的光层倒换事件 通知事件<br>.
     */
    public static final int NSEVT_SCC_1J1_SW = 0x6F98;
    
    /**
     * 上报事件:扩展的DPS倒换事件 <br>.
     */
    public static final int NSEVT_CFG_DPS_SWITCH_EX = 0x408C;

    /**
     * 上报事件:核心设备倒换事件 通知事件<br>.
     */
    public static final int NSEVT_XCP_SW = 0x6F75;
    
    /**
     * 上报事件:OPTUCP的ODUK层光通道保护事件 通知事件<br>.
     */
    public static final int NSEVT_OPS_ODUK_SWITCH_STATE = 0x402D;
    
    /**
     * 不在位
     */
    public static final int NO_IN_POSITION = 0;
    
    /**
     * 上报事件:LMS倒换事件
     */
    public static final int NSEVT_CFG_LMS_SWITCH_03 = 0x4005;
    
    /**
     * 上报事件:LMS倒换通知事件
     */
    public static final int NSEVT_CFG_LMS_SWITCH_04 = 0x6F72;
    /**
     * 上报事件:拒绝执行外部的倒换请求
     */
    public static final int NSEVT_CFG_LMS_SWITCH = 0x4050;
    
    /**
     * 上报事件:外部的倒换请求未执行
     */
    public static final int NSEVT_CFG_LMS_EXTREQ_UNEXE_02 = 0x4002;
    
    /**
     * 上报事件:LCAS增加激活通道通知，增加后
     */
    public static final int NSEVT_ETHN_LCAS_SUCCESS_ADD  = 0x6FA3;
    
    /**
     * 上报事件:LCAS增加请求超时，激活成员重置为添加前的状态
     */
    public static final int NSEVT_ETHN_LCAS_TIMEOUT_ADD  = 0x6FA4;
    
    /**
     * 上报事件:LCAS删除激活通道通知，删除后
     */
    public static final int NSEVT_ETHN_LCAS_SUCCESS_DEL = 0x6FA5;
    
    /**
     * 上报事件:LCAS删除请求超时，激活成员重置为删除前的状态
     */
    public static final int NSEVT_ETHN_LCAS_TIMEOUT_DEL = 0x6FA6;
    
    /**
     *  上报事件:LCAS故障引起业务降级，故障恢复后，业务升级并继续处理关联业务
     */
    public static final int NSEVT_ETHN_LCAS_BAND_RESTORE = 0x6FA7;
    
    /**
     * 上报事件:LCAS增加激活通道通知，增加后<br>.
     */
    public static final int NSEVT_ETHN_LCAS_SUCCESS_ADD_WBID = 0x40FF;
    
    /**
     *  上报事件:LCAS增加请求超时，激活成员重置为添加前的状态<br>.
     */
    public static final int NSEVT_ETHN_LCAS_TIMEOUT_ADD_WBID = 0x4100;
    
    /**
     * 上报事件:LCAS删除激活通道通知，删除后<br><br>.
     */
    public static final int NSEVT_ETHN_LCAS_SUCCESS_DEL_WBID = 0x4101;
    
    /**
     * 上报事件:LCAS删除请求超时，激活成员重置为删除前的状态<br>.
     */
    public static final int NSEVT_ETHN_LCAS_TIMEOUT_DEL_WBID = 0x4102;
    
    /**
     *  上报事件:LCAS故障引起业务降级，故障恢复后，业务升级并继续处理关联业务<br>.
     */
    public static final int NSEVT_ETHN_LCAS_BAND_RESTORE_WBID = 0x4103;
    
    
    /**
     * 上报事件:以太网OAM连接中断通知事件<br>.
     */
    public static final int NSEVT_ETHN_OAM_CC_LOST = 0x4010;
    
    /**
     * 上报事件:扩展的ETH OAM MEG持续性告警事件 <br>.
     *  通知事件
     */
    public static final int NSEVT_ETHN_OAM_CC_LOST_EX = 0x40A8;

    /**
     * 上报事件:以太网OAM MPID冲突通知事件<br>.
     */
    public static final int NSEVT_ETHN_OAM_MPID_CONFLICT = 0x4011;
    
    /**
     * 上报事件:扩展的以太网OAM连接MPID冲突通知事件<br>.
     * 通知事件
     */
    public static final int NSEVT_ETHN_OAM_MPID_CONFLICT_EX = 0x40A9;
    
    /**
     * 上报事件:时钟工作状态通知事件<br>.
     */
    public static final int NSEVT_CFG_BPSPGSTATE = 0x4008;
    
    /**************************************************************************
     **********    BPS倒换状态     ************
     */
    /**
     * 上报事件:TDCMODE模式、TDCCLK时钟状态状态<br>.
     */
    public static final int NSEVT_CFG_TDCMODE_STATE = 0x4039;
    
    /**************************************************************************
     **********    通知事件,倒换相关的通知事件     ************
     */
    /**
     * 上报事件:业务倒换事件<br>.
     */
    public static final int NSEVT_CFG_DBPS_SWITCH = 0x4082;
    
    /**
     * 上报事件:扩展的BPS倒换事件<br>.
     */
    public static final int NSEVT_CFG_DBPS_SWITCH_EX = 0x40B2;
    
    /**
     * 上报事件:单板端口上线状态<br>.
     */
    public static final int NSEVT_CFG_PORTONLINE_STATE = 0x6FBD;
    
    /**
     * 上报事件:扩展的单板端口上线状态<br>.
     */
    public static final int NSEVT_CFG_PORT_ONLINE_EX = 0x40FA;

    /**
     * 上报事件:处于PSC1的端口检测到故障倒换事件<br>.
     */
    public static final int NSEVT_ETHN_DLAG_PORTSWITCH = 0x4014;
    
    /**
     * 上报事件:扩展的端口链路聚合保护倒换状态
     */
    public static final int NSEVT_ETHN_DLAG_PORTSWITCH_EX = 0x40B3;
    
    /**
     * VB端口状态变化事件<br>.
     */
    public static final int NSEVT_ETHN_STP_VBPORTSTATE = 0x6FA8;
    
    /**
     * 扩展的VB端口状态变化事件<br>.
     */
    public static final int NSEVT_ETHN_STP_VBPORTSTATE_EX = 0x40B1;

    /**
     * 扩展的VB端口状态变化事件 <br>.
     */
    public static final int NSEVT_ETHN_STP_VBPORTSTATE_WBID = 0x40FE;
    
    /**************************************************************************
     **********    通知事件,守护相关的通知事件     ************
     */    
    /**
     * 单板变更上线事件<br>.
     */
    public static final int NSEVT_CFG_EQCHG_BD_ONLINE = 0x6F7E;
    
    /**
     * 扩展的单板变更上线事件<br>.
     */
    public static final int NSEVT_CFG_EQCHG_BD_ONLINE_EX = 0x40D0;
    
    /**
     * 扩展的NewBDOnUP 上线事件<br>.
     */
    public static final int NSEVT_CFG_NEW_BD_EX = 0x40DD;
    
    /**************************************************************************
     **********    告警事件，OAM相关的通知事件     ************
     **************************************************************************/
    /**
     * 上报事件:FC信用耗尽事件<br>.
     */
    public static final int NSEVT_CFG_FCCREDIT_EXHAUST = 0x4088;
    
    /**************************************************************************
     **********    告警事件，ETH/E1相关的告警事件     ************
     **************************************************************************/
    /**
     * 告警事件:ETH_OAM业务闭环告警<br>.
     */
    public static final int NSEVT_ETH_OAM_SERVICE_LOOP = 0x4042;
    
    /**
     * 上报事件:扩展的ETH_OAM业务闭环告警 <br>.
     */
    public static final int NSEVT_ETH_OAM_SERVICE_LOOP1 = 0x4083;
    
    /**
     * 上报事件:扩展的ETH_OAM业务闭环告警 通知事件<br>.
     */
    public static final int NSEVT_ETH_OAM_SERVICE_LOOP_EX = 0x40EE;
    
    /**
     * 上报事件:光功率预算告警
     */
    public static final int NSEVT_SLM_LMU_PWR_DIF_EXC_ABN = 0x40BE;
    
    /**
     * 上报事件:通道收光电平异常告警
     */
    public static final int NSEVT_SLM_LMU_RECEIVE_PWR_ABN = 0x40BF;
    
    /**
     * 上报事件:拓扑链路数据与FIU返回的不一致
     */
    public static final int NSEVT_SLM_LMU_LOGIC_DISORDER_ABN = 0x40C0;
    
    /**
     * 上报事件:SLM无法连接LMSDSP软件实例告警
     */
    public static final int NSEVT_SLM_LMU_DSP_NO_RESPONSE_ABN = 0x40C1;
    
    /**
     * 上报事件:SLM配置对端波长涉及下发波长锁定命令失败告警
     */
    public static final int NSEVT_SLM_WAVELOCK_FAILED_ABN = 0x40C2;
    
    /**
     * 上报事件:BD返回错误应答告警
     */
    public static final int NSEVT_SLM_BD_RSP_ERROR_ABN = 0x40C3;
    
    /**
     * 上报事件:SLM配置功率偏差涉及下发光功率调整命令失败告警
     */
    public static final int NSEVT_SLM_SEND_BDCMD_FAILED_ABN = 0x40C4;
    
    /**
     * 上报事件:初次配置时，MS端光信号自恢复异常告警
     */
    public static final int NSEVT_SLM_SERVICE_SIGNAL_EXIST_ABN = 0x40C5;
    
    /**
     * 上报事件:打开关闭使能引起文件写失败告警
     */
    public static final int NSEVT_SLM_FILE_WR_FAILED_ABN = 0x40C6;
    
    /**
     * 上报事件:SLM文件传输失败告警
     */
    public static final int NSEVT_SLM_FILE_TRANS_ERR_ABN = 0x40C7;
    
    /**
     * 上报事件:远端请求功率锁定失败告警
     */
    public static final int NSEVT_SLM_PWRLOCK_FAILED_ABN = 0x40C8;
    
    /**
     * 上报事件:SLM反射能力无法自恢复常亮激光诊断
     */
    public static final int NSEVT_SLM_LASER_OFF_ABN = 0x40C9;
    
    /**
     * 上报事件:电源时隙转换结束MS恢复时单板重启
     */
    public static final int NSEVT_SLM_BD_RESET_ABN = 0x40CA;
    
    /**
     * 上报事件:收DSP多次未完成上报告警，确认单板离线
     */
    public static final int NSEVT_SLM_BD_OFFLINE_ABN = 0x40CB;
    
    /**
     * 上报事件:回收前由于功率、波长锁定未完成导致不可回收
     */
    public static final int NSEVT_SLM_UNDONE_BEFORE_RECYC_ABN = 0x40CC;
    
    /**
     * 上报事件:单板上报指令执行超时
     */
    public static final int NSEVT_SLM_CMD_TIMEOUT_ABN = 0x40CD;
    
    /**
     * 上报事件:自动增益、功率调整未完成
     */
    public static final int NSEVT_SLM_AUTOGAINADJUST_FAILED_ABN = 0x4119;
    
    /**
    * 告警事件:板卡网络维护模式改变告警<br>
    */
    public static final int NSEVT_CFG_ITG_ETHWORKMODE_CHANGE = 0x40CE;
    
    /**
     * 上报事件:远端拓扑链路数据与本地单板返回的光纤环境数据不一致<br>.
     */
    public static final int NSEVT_SLM_REMOTE_LINEINFO_ERR_ABN = 0x4810;
    
    /**
    * 上报事件:远端波长与本端规划波长冲突<br>.
    */
    public static final int NSEVT_SLM_REMOTE_WAVELEN_CONFLICT_ABN = 0x4811;
    
    /**
    * 上报事件:正确接收到远端请求，但本端执行涉前向光功率偏差断业务指令，但单板返回错误<br>.
    */
    public static final int NSEVT_SLM_DSP_RETURN_ERR_ABN = 0x4813;
    
    /**
     * 上报事件:光纤环境性能差<br>.
     */
    public static final int NSEVT_SLM_RL_LOW_ABN = 0x481D;
    
    /**
     * 上报事件:初次配置时，本次发生信号断定的时间长度超过整网设置的单板环回时间<br>.
     */
    public static final int NSEVT_SLM_SERVICE_SIGNAL_NOTEXIST_ABN = 0x4835;
    
    /*
     * 上报事件:PMU后台性能数据上报事件
     */
    public static final int NSEVENT_PM_FALLING = 0x5192;
    
    /**
     * 上报事件:PMU后台性能数据上报事件
     */
    public static final int NSEVENT_PM_RISING = 0x5193;
    
    /**
     * 上报事件:NT后台数据被修改通知事件
     */
    public static final int NSEVENT_SM_DBCHG = 0x5050;

    /**************************************************************************
     **********    下发命令     ************
     **************************************************************************/
    /**
     * 请求LCP板获取网元某属性信息命令<br>.
     */
    public static final char TECMDCODE_GET_NMATTRIB = 0x3016;
    
    /**************************************************************************
     **********    通知事件：修改时钟相关的通知事件     ************
     **************************************************************************/
    /**
     * 当前时钟源改变通知事件<br>.
     */
    public static final int NSEVENT_CFG_CURRENT_SOURCE_CHANGE = 0x405B;
    
    /**
     * 扩展的标准PTP时钟当前时钟源信息变化通知事件<br>.
     */
    public static final int NSEVENT_STG_PTP_SOURCE_CHANGE = 0x40CF;
    
    /**
     * PTP当前时钟源信息变化<br>.
     */
    public static final int NSEVT_CFG_PTP_SOURCE_CHANGE = 0x40BC;
    
    /**
     * 扩展的PTP当前时钟源信息变化<br>.
     */
    public static final int NSEVT_CFG_PTP_SOURCE_CHANGE_WBID = 0x40E7;
    
    /**
     * 本地SSM变化事件<br>.
     */
    public static final int NSEVENT_CFG_SSM_CHANGE = 0x407A;
    
    /**************************************************************************
     **********    通知事件：修改E1相关的通知事件     ************
     **************************************************************************/
    /**
     * 丢弃低优先级E1事件<br>.
     */
    public static final int NSEVT_CFG_DISCARD_LOWPRI_E1 = 0x4806;
    
    /**************************************************************************
     **********    通知事件：修改ProtPair相关的通知事件     ************
     **************************************************************************/
    /**
     * PWAPS Work State Change <br>.
     */
    public static final int NSEVT_ETHN_PWAPS_EVT_STATE = 0x4125;

    /**
     * 上报事件:PTN APS状态改变
     */
    public static final int NSEVT_PTN_APS_STATECHANGE = 0x4044;
    
    /**
     * CEStop工作状态当前生效源改变通知事件<br>.
     */
    public static final int NSEVT_CESTOP_REAL_SRC_CHANGE = 0x4125;

    /**
     * 扩展的上报事件:扩展的ERPS环状态改变事件<br>.
     */
    public static final int NSEVT_ETHN_ERPS_STATECHANGE_WBID = 0x4118;

    /**
     * 上报事件:扩展的ERPS环状态改变事件
     */
    public static final int NSEVT_ETHN_ERPS_STATECHANGE_EX_02 = 0x411C;

    /**
     * 上报事件:PTN-MSTP端口状态改变事件
     */
    public static final int NSEVT_PTN_MSTP_PORTSTATECHANGE = 0x40A1;
    
    /**
     * PLA使能状态、上报间隔参数配置成功，并下发给设备<br>.
     */
    public static final int NSEVT_CFG_PLA_STATUS = 0x4836;
    
    /**
     * PLA 使能状态（查询）<br>.
     */
    public static final int NSEVT_RTN_CFG_PLA_STATUS = 0x4864;

    /**
     * *********************************************************************************
     ************    通知事件，配置以太网相关事件     ************
     ****************************************************
     */

    /**
     * ETH MC-LAG 状态变更通告事件<br>.
     */
    public static final int NSEVT_ETHN_MCLAG_STATECHG = 0x483E;

    /**
     * ETH MC-SP 状态变更通告事件<br>.
     */
    public static final int NSEVT_ETHN_MCSP_STATECHG = 0x483F;

    /**
     * 通知事件<br>.
     * 上报事件:扩展的环回检测结果
     */
    public static final int NSEVT_ETH_SRV_LOOP_DETECT_RESPONSE = 0x4839;

    /**
     * 通知事件<br>.
     * 上报事件:服务流侧环回检测结束事件
     */
    public static final int NSEVT_ETH_SRV_LOOP_DETECT_END = 0x4848;
    
    /**
     * IP PING ARP结果<br>.
     */
    public static final int NSEVT_PTN_IPPING_ARP = 0x484D;
    
    /**
     * IP PING结果信息响应<br>.
     */
    public static final int NSEVT_PTN_IPPING_PING = 0x484E;

    /**
     * 通知事件:端口环倒换状态变更通告事件<br>.
     */
    public static final int NSEVT_ETHN_ELPS_PORT_STACHG = 0x485B;

    /**
     * 通知事件:端口环倒换状态变更通告事件（新协议）<br>.
     */
    public static final int NSEVT_PTN_ELPS_PORT_STACHG = 0x9B34;

    /**
     * 上报事件:定时上传用户操作事件
     */
    public static final int NSEVENT_PER_AUTOREP_CSES = 0x6F64;
    
    /**
     * 上报事件:新增定时上传的日志<br>.
     */
    public static final int NSEVENT_PER_AUTOREP_CSES_NEW = 0x6F6C;
    
    /**
     * 上报事件:TCS用户密码强度不足的适用事件 通知事件<br>.
     */
    public static final int NSEVENT_SM_PASSWORD_NEED_MODIFY =  0x5062;
    
    /**
     * 1+1查询结果通用通知事件<br>.
     */
    public static final int NSEVT_RTN_CFG_1J1_SWEVT = 0x4865;
    
    /**
     * MPN商用保护倒换通知  <br>.
     */
    public static final int NSEVT_MPN_DPS_SWITCH = 0x4860;
    
    /**
     * 上报事件:对端信息获知通知事件<br>.
     */
    public static final int NSEVT_NEIGHBOR_INFO = 0x486B;
    
    /**
     * 上报事件:配置下载状态变化事件<br>.
     */
    public static final int NSEVT_CFG_DOWNLOAD_RESULT = 0x4866;
    
    /**
     * 上报事件:PTP端口状态变化事件<br>.
     */
    public static final int NSEVT_STG_PTP_STATE_CHANGE = 0x4861;
    
    /**
     * 上报事件:扩展的PTN 保护倒换状态<br>.
     */
    public static final int NSEVT_PPS_PROTSWITCH_STATE_EX = 0x486C;
    
    /**
     * 上报事件:TCS用户密码到期TCS后台定时触发事件<br>.
     */
    public static final int NSEVENT_SM_PASSWORD_EXPIRED_V01 =  0x6F1A;

    /**
     * 上报事件:TCS后台向前台发送上传安全日志命令事件<br>.
     */
    public static final int NSEVENT_SM_UPLOAD_SECLOG_V01 =  0x6F1C;

    /**
     * 上报事件:TCS安全日志文件循环覆盖事件 <br>.
     */
    public static final int NSEVENT_SM_CIRCLE_SECLOG_V01 =  0x5051;

    /**
     * 上报事件:TCS软件维护开始事件 <br>.
     */
    public static final int NSEVENT_SM_SOFTWARE_BEGIN_V01 =  0x5052;

    /**
     * 上报事件:TCS软件维护结束事件<br>.
     */
    public static final int NSEVENT_SM_SOFTWARE_END_V01 =  0x5053;

    /**
     * 上报事件:TCS用户提醒事件<br>.
     */
    public static final int NSEVENT_SM_REMIND_V01 =  0x5057;

    /**
     * 上报事件:TCS用户账号到期事件<br>.
     */
    public static final int NSEVENT_SM_ACCOUNT_EXPIRED_V01 =  0x5058;

    /**
     * 上报事件:安全日志缓存空间满且自动上传未配置<br>.
     */
    public static final int NSEVENT_SM_AOBUFFER_CIRCLE = 0x505B;

    /**
     * 上报事件:安全日志缓存空间达到上传阈值且自动上传已配置<br>.
     */
    public static final int NSEVENT_SM_OPLOG_NEEDUPLOAD =  0x505C;

    /**
     * 上报事件:安全日志缓存空间已满且自动化上传已配置<br>.
     */
    public static final int NSEVENT_SM_OPLOG_CIRCLE = 0x505D;

    /**
     * 上报事件:多用户BCC写配置锁定事件<br>.
     */
    public static final int NSEVENT_SM_CONFIGLOCK =  0x505E;

    /**
     * 上报事件:TCS RADIUS计费开始、停止上报超超时事件<br>.
     */
    public static final int NSEVT_SM_RADIUS_ACCT_OVERTIME =  0x505F;

    /**
     * 上报事件:TCS用户LCT登录事件<br>.
     */
    public static final int NSEVT_SM_LOGIN_LCT = 0x5060;

    /**
     * 上报事件:TCS用户LCT退出事件<br>.
     */
    public static final int NSEVT_SM_LOGOUT_LCT = 0x5061;
    
    /**
     * 上报事件:RTN微波ACM信息查询<br>.
     */
    public static final int NSEVT_RTN_CFG_REP_FREQ_SWITCH_EVENT_WBID = 0x5895;
    
    /**
     * 上报事件:光纤质量均衡执行结果查询<br>.
     */
    public static final int NSEVT_CFG_FIBEREQUAL_RESULT = 0x4893;
    
    /**
     * 上报事件: PKT SNCP <br>.
     */
    public static final int NSEVT_PKT_SNCP_PROTPAIR_SWITCH = 0x48E3;
    
    /**
     * 上报事件: E-Ring邻居信息变化通知<br>.
     */
    public static final int NSEVT_ETHN_SEP_NBR_STATE_CHANGE = 0x48F5;
    
    /**
     * 上报事件: E-Ring FDB表转发信息通知<br>.
     */
    public static final int NSEVT_ETHN_SEP_FWD_STATE_CHANGE = 0x48F7;
    
}
