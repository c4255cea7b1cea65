/*
 * Declares int constants for module levels, mostly prefixed MIL_, plus a separate IMAP_MIL_ group
 * at the end. Values mostly rise by functional area: device entries run from 4001 to 4404, circuit
 * entries from 4500 to 4920, the MML, IMAP2.0, CORBA and SNMP entries from 5000 to 5500, and the
 * MIL_TI_ block from 7000 to 7042. Declaration order does not always match numeric order, and some
 * names share a value. ModuleMgr.init orders modules by the int each returns from getLevel, so
 * where these constants serve as those levels, only the numbers decide the order.
 */
package com.huawei.nglct.modulemgr;

/**
 * <p>
 * 本类用来定义模块的启动级别 <br>
 * <p>
 * 
 */
public class ModuleLevel {

    /**
     * 模块启动级别层次
     */
    public static final int MIL_IMAPTASKMGR = 100; // IMAP任务管理器的层次

    /**
     * At 300 this falls between MIL_IMAPTASKMGR at 100 and MIL_PLNMIT at 400, and the gaps admit
     * in-between values such as the 301 used by IMAP_MIL_ASN1ADAPTER.
     */
    public static final int MIL_IMAP12_ADAPTER= 300;//IMAP1/2协议适配层

    /**
     * Has no trailing comment; 400 places it after the 300 level and before MIL_QX_ADAPTER at 600.
     */
    public static final int MIL_PLNMIT = 400;

    public static final int MIL_QX_ADAPTER= 600;// IMAP2.0 QX适配层

    public static final int MIL_MML_ADAPTER = 700; // IMAP2.0 MML适配层

    /**
     * The value 800 is also used by IMAP_MIL_OPTIXADAPTER below, so a sort by number cannot tell
     * the two apart.
     */
    public static final int MIL_ASN1_ADAPTER = 800; // IMAP2.0 ASN1适配层
    /**
     * The utility group packs into 850 to 860: MIL_UTIL 850, MIL_XMLUTIL 853, MIL_MOUTIL 857 and
     * MIL_MO 860, all below MIL_TEP at 900.
     */
    public static final int MIL_UTIL = 850; // 通用工具包

    public static final int MIL_XMLUTIL = 853; // XML工具包

    public static final int MIL_MOUTIL = 857; // MO工具包

    public static final int MIL_MO = 860; // MO类

    /**
     * Has no trailing comment; 900 sits between the utility group and MIL_SECURITY at 1000.
     */
    public static final int MIL_TEP = 900;

    public static final int MIL_SECURITY = 1000; // 安全

    public static final int MIL_COMMUNICATION = 1100; // 通信

    public static final int MIL_QXCOMMUMGR = 1200; // QX通信管理 

    public static final int MIL_VERADAPTER = 1300; // 配置工具的适配层次 

    public static final int MIL_SCRIPT = 1400; // 脚本

    public static final int MIL_XMLSCRIPT = 1420; // IMAP脚本的外部数据到内存对象的转换

    public static final int MIL_TEGNLCFG = 1450; // TE的ME写数据的管理

    public static final int MIL_NEIDCONVERT = 1490; // NE ID转换

    public static final int MIL_CONFIGBASE = 1500; // 配置 - 基础模块

     public static final int MIL_OTHERCONFIG = 1550; // 其他配置

     public static final int MIL_TL1COMMON = 1600; // TL1 配置

     public static final int MIL_ALARM = 1700; // 告警

     public static final int MIL_PERFORM = 1800; // 性能

    /**
     * Set at 1810, ten above MIL_PERFORM at 1800, so in ascending order it follows MIL_PERFORM
     * directly and precedes MIL_WDMUTIL at 1850.
     */
    public static final int MIL_SERVICE_PERFORM = 1810; // 业务性能

    public static final int MIL_WDMUTIL = 1850; // WDM工具

    public static final int MIL_CONFIGSDH = 1900; // 配置 - SDH

    public static final int MIL_CONFIGNAWDM = 2000; // 配置 - WDM

    public static final int MIL_CONFIGSONET = 2100;

    public static final int MIL_CONFIGDWDM = 2200;

    public static final int MIL_CONFIGATM = 2300;

    public static final int MIL_CONFIGIP = 2400; // 配置 - IP

    public static final int MIL_CONFIGIPBASE = 2410; // 配置 - IP基础

    /**
     * At 2499 it sorts after MIL_CONFIGIPBASE at 2410 and one below MIL_DATAMANAGE at 2500.
     */
    public static final int MIL_PNP = 2499; // 配置 - PNP

    public static final int MIL_DATAMANAGE = 2500; // 基础数据管理

    public static final int MIL_COMMUTASK = 2600; // 通信任务

    public static final int MIL_CMDANDFDC = 2700; // 命令控制和状态采集

    public static final int MIL_INVENTORYPUB = 2750; // 资产发布

    public static final int MIL_ONEMO = 2800;

    public static final int MIL_ONEMGR = 2810;

    /**
     * At 2815 it sits between MIL_ONEMGR at 2810 and MIL_WDMCSMGR at 2820.
     */
    public static final int MIL_DATAMGR_SCRIPT = 2815; // 数据管理IMAP2.0相关Script，Option验证

    public static final int MIL_WDMCSMGR = 2820;

    public static final int MIL_RESOUCRREPORT = 2830; // 资源上报

    public static final int MIL_NMINVMGR = 2840;

    /**
     * The sequence jumps here from MIL_NMINVMGR at 2840 to 3600; nothing is declared between those
     * two values.
     */
    public static final int MIL_CLOCKVIEW = 3600; // TE_TT_CLOCKVIEW

    public static final int MIL_CMDCLIENTMGR = 3650; // 命令客户端管理

    public static final int MIL_OHPCFG = 3700; // OHP 数据配置
    
    /**
     * Uses the MIT_ prefix rather than MIL_; its value 3750 still falls between MIL_OHPCFG at 3700
     * and MIL_ASON_CORE at 3800.
     */
    public static final int MIT_ASON_CONFIG = 3750; // TE_TT_CONFIG
    
    public static final int MIL_ASON_CORE = 3800; // Ason核心逻辑

    public static final int MIL_ASON_BASE = 3810; // Ason数据关联逻辑

    public static final int MIL_ASON_CFG = 3815; // Ason数据配置逻辑
    
    public static final int MIL_ASON_LINK = 3820; // Ason数据建链逻辑

    public static final int MIL_ASON_CIRCUIT = 3825; // Ason配置链接逻辑

    public static final int MIL_ASON_WDM_BASE = 3840; // Ason数据关联逻辑

    /**
     * Holds 3850, the same value as MIL_ASON_WDM_LINK on the next declaration, so ascending order
     * cannot rank these two against each other.
     */
    public static final int MIL_SDHASON_QI = 3850; // SDH Ason Qi 接口实现

    /**
     * Shares 3850 with MIL_SDHASON_QI; in ModuleMgr.init two modules reporting one level go into
     * the same list, in HashMap iteration order, not declaration order.
     */
    public static final int MIL_ASON_WDM_LINK = 3850;

    public static final int MIL_ASON_WDM_TRAIL = 3855;
    
    public static final int MIL_WDMASON_QI = 3860; // WDM Ason Qi 接口实现
    
    public static final int MIL_DEV_ASON = 3880; // 设备 Ason 部分的属性定义与逻辑
    
    public static final int MIL_MESHCLOCK = 3885; // MESH Clock
    
    public static final int MIL_CONFIGROADM = 3900;

    public static final int MIL_CONFIGOXC = 3910;

    /**
     * Device levels start at 4001 and mostly step by ten (4001, 4011, 4021 and so on), with
     * single-step values such as 4022 or 4082 to 4090 fitted in between.
     */
    public static final int MIL_DEV155622 = 4001;

    public static final int MIL_DEVM1000 = 4011;

    public static final int MIL_DEVM1050 = 4021;

    public static final int MIL_DEVM1050B = 4022;

    public static final int MIL_DEVM1100 = 4031;

    public static final int MIL_DEVM200 = 4041;

    public static final int MIL_DEVM3000 = 4051;

    public static final int MIL_DEVM3100 = 4061;

    public static final int MIL_DEVM500 = 4071;

    public static final int MIL_DEVM5000 = 4081;

    /**
     * The run 4082 to 4090 fills single steps after MIL_DEVM5000 at 4081.
     */
    public static final int MIL_DEV320G = 4082;
    
    public static final int MIL_DEV1600G = 4083;
    
    public static final int MIL_DEV30GV3 = 4084;
    
    public static final int MIL_DEVM6100 = 4085;
    
    public static final int MIL_DEVM6100V1 = 4086;

    public static final int MIL_DEVM6100V1E = 4087;
    
    public static final int MIL_DEVM6020 = 4088;
    
    public static final int MIL_DEVM6040 = 4089;
    
    public static final int MIL_DEVM6040V2 = 4090;
    
    /**
     * Set at 4092, one above MIL_DEVO2500 at 4091, which is declared later.
     */
    public static final int MIL_DEV1600GOLA = 4092;
    
    public static final int MIL_DEVOTU40000 = 4093;
    
    public static final int MIL_DEVO6800 = 4094;

    public static final int MIL_DEVO3800 = 4095;

    public static final int MIL_DEVOSN900A = 4096;

    /**
     * Declared after 4094 to 4096, but at 4091 it sorts before MIL_DEV1600GOLA at 4092 and after
     * MIL_DEVM6040V2 at 4090.
     */
    public static final int MIL_DEVO2500 = 4091;

    /**
     * 4101 resumes the step of ten that continues through MIL_DEVO7500 at 4161.
     */
    public static final int MIL_DEVO3500 = 4101;

    public static final int MIL_DEVO9500 = 4111;

    public static final int MIL_DEVOLDSDH = 4121;

    public static final int MIL_DEVTQX4 = 4131;

    public static final int MIL_DEVTQX5 = 4141;
    
    public static final int MIL_DEVO2500REG = 4151;
    
    public static final int MIL_DEVO7500 = 4161;
    
    /**
     * The values 4162 to 4164 follow MIL_DEVO7500 at 4161 by single steps.
     */
    public static final int MIL_DEVRTN610 = 4162;
    
    public static final int MIL_DEVRTN620 = 4163;
    
    public static final int MIL_DEVRTN605 = 4164;
    
    /**
     * A new block opens at 4200, and MIL_DEVM100 at 4300 and MIL_DEV1600A at 4400 open further
     * blocks.
     */
    public static final int MIL_DEVM800 = 4200; // M800

    public static final int MIL_DEVM1600 = 4201; // M1600

    public static final int MIL_DEVM3600 = 4202; // M3600

    public static final int MIL_DEVM800C = 4203; // M800C
    
    public static final int MIL_DEVM100 = 4300; // M100

    public static final int MIL_DEV1600A = 4400; // 1600A

    public static final int MIL_DEV1600GTL1 = 4401; // 1600GTL1

    public static final int MIL_DEV1602A = 4402; // 1602A
    
    public static final int MIL_DEV1600S = 4403; // 1600S
    
    public static final int MIL_DEV1630 = 4404; // 1630
    
    /**
     * Circuit levels start at 4500 and run to MIL_ETHERSRV at 4920, all above every device level.
     */
    public static final int MIL_CIRCUIT_COMMON = 4500; // 通用

    public static final int MIL_CIRCUIT_FIBER = 4600; // 光纤电路

    public static final int MIL_CIRCUIT_TRAIL_BASE_SDH = 4610; // SDH路由基础逻辑

    public static final int MIL_CIRCUIT_TRAIL_BASE_SONET = 4620; // SONET路由基础逻辑

    public static final int MIL_CIRCUIT_TRAIL_BASE_WDM = 4630; // WDM/OXC路由基础逻辑

    public static final int MIL_CIRCUIT_PSN_BASE = 4640; // PSN基础逻辑

    public static final int MIL_CIRCUIT_PSN_SDH = 4650; // SDH PSN基础逻辑

    public static final int MIL_CIRCUIT_PSN_SONET = 4660; // SONET PSN基础逻辑

    public static final int MIL_CIRCUIT_COMMONFUN = 4670; // 公共工具类 

    public static final int MIL_CIRCUIT_TRAIL_BASEFUN = 4680; // 路由基础功能工具类 

    public static final int MIL_CIRCUIT_TRAIL_CREATE = 4690; // 路由逻辑 

    /**
     * At 4691 it sits one above MIL_CIRCUIT_TRAIL_CREATE at 4690 and below
     * MIL_CIRCUIT_TRAIL_COMMON_SDH at 4700.
     */
    public static final int MIL_CIRCUIT_EXPAND = 4691; // 电路扩展属性

    public static final int MIL_CIRCUIT_TRAIL_COMMON_SDH = 4700; // SDH路由公共逻辑

    public static final int MIL_CIRCUIT_TRAIL_REPORT_SDH = 4710; // SDH路由上报逻辑

    public static final int MIL_CIRCUIT_TRAIL_MAINTAIN_SDH = 4720; // SDH路由维护逻辑

    public static final int MIL_CIRCUIT_TRAIL_SEARCH_SDH = 4730; // SDH路由查找逻辑

    public static final int MIL_CIRCUIT_TRAIL_APP_SDH = 4740; // SDH路由应用逻辑，多邻域管理和节点查找

    public static final int MIL_CIRCUIT_EXPAND_SDH = 4750; // SDH电路扩展属性

    public static final int MIL_CIRCUIT_TRAIL_COMMON_SONET= 4800;// SONET路由公共逻辑

    public static final int MIL_CIRCUIT_TRAIL_REPORT_SONET= 4810;// SONET路由上报逻辑

    public static final int MIL_CIRCUIT_TRAIL_MAINTAIN_SONET= 4820;// SONET路由维护逻辑

    public static final int MIL_CIRCUIT_TRAIL_SEARCH_SONET= 4830;// SONET路由查找逻辑

    public static final int MIL_CIRCUIT_TRAIL_APP_SONET= 4840;// SONET路由应用逻辑，多邻域管理和节点查找

    public static final int MIL_CIRCUIT_EXPAND_SONET = 4850; // SONET电路扩展属性

    public static final int MIL_CIRCUIT_PREFAB_TRAIL = 4860; // 预置路由
    
    /**
     * The WDM circuit entries use 4900 to 4918, so they follow every SONET circuit entry, the
     * highest of which is MIL_CIRCUIT_PREFAB_TRAIL at 4860.
     */
    public static final int MIL_CIRCUIT_TRAIL_APP_WDM = 4900; // WDM/OXC路由应用逻辑

    public static final int MIL_CIRCUIT_WDM_PSN = 4910; // WDM/OXC PSN基础逻辑
  
    public static final int MIL_CIRCUIT_WDM_ROUTECREATE = 4915; // WDM路由创建逻辑

    public static final int MIL_CIRCUIT_WDM_TRAIL_SEARCH = 4916; // WDM路由查找逻辑
    
    public static final int MIL_CIRCUIT_WDM_TRAIL_MAINTAIN = 4918; // WDM路由维护逻辑

    public static final int MIL_ETHERSRV = 4920; //以太网电路逻辑

    public static final int MIL_MML = 5000; // TL1环境下

    /**
     * Named without the MIL_ prefix, but it is the same kind of int constant, two above MIL_MML at
     * 5000.
     */
    public static final int SDH_MML = 5002; // Parse SDH MML Method 

    /**
     * Like SDH_MML this lacks the MIL_ prefix; at 5003 it sits just before MIL_ASONSDHMML at 5004.
     */
    public static final int PFM_MML = 5003; // PFM TL1业务 

    public static final int MIL_ASONSDHMML = 5004; // ASON MML 

    public static final int MIL_ASONWDMMML = 5005; // ASON WDM MML 

    public static final int MIL_QBASECONFIG = 5010; // IMAP2.0通用配置

    public static final int MIL_QSDHCONFIG = 5020; // IMAP2.0 SDH配置

    public static final int MIL_QNMINV = 5030; // IMAP2.0 NM INV

    public static final int MIL_QIPCONFIG = 5040; // IMAP2.0 IP配置

    /**
     * At 5100 this differs from MIL_TI_CORBA_CORE at 7040 although both carry the same trailing
     * comment.
     */
    public static final int MIL_CORBA_CORE = 5100; // CORBA核心

    public static final int MIL_CORBA_SNC = 5110; // SNC功能

    public static final int MIL_CORBA_GCT = 5120; // GCT SNC功能

    public static final int MIL_CORBA_MSTP = 5130; // MSTP SNC功能

    public static final int MIL_CORBA_CTRLPLANE = 5140; // CTRLPLANE SNC功能

    public static final int MIL_SNMP = 5200; // SNMP业务功能

    public static final int MIL_CONFIGNMFUN = 5500; // IMAP2.0配置NMFUN网关层次

    /**
     * Shares 6000 with IMAP_MIL_DBBAK below.
     */
    public static final int MIL_DBBAK = 6000; // 数据库备份的层次

    /**
     * Declared before the 7000 block but valued at 9000, so in ascending order it follows every
     * MIL_TI_ entry and MIL_FILECOPY.
     */
    public static final int MIL_UNITTEST = 9000; // 单元测试(北向)

    /**
     * At 9500 this is the highest MIL_ value, though IMAP_MIL_DEVSEARCH is higher still.
     */
    public static final int MIL_NETUNITTEST = 9500; // 单元测试(南向)

    /**
     * Carries the same trailing comment as MIL_UTIL but a different value, 7000 against 850.
     */
    public static final int MIL_TI_UTIL = 7000; // 通用工具包

    public static final int MIL_TI_MOBASE = 7001; // MO Base

    public static final int MIL_TI_BSCFG = 7002; // BS配置

    public static final int MIL_TI_WDM_MODEL_NETWORK = 7010; // WDM模型配置

    public static final int MIL_TI_ALARM = 7020; // 告警

    public static final int MIL_TI_ASSM = 7030;

    public static final int MIL_TI_CORBA_CORE = 7040; // CORBA核心

    public static final int MIL_TI_CORBA_ENV = 7041; // CORBA环境

    public static final int MIL_TI_CORBA_FUNC = 7042; // CORBA环境功能

    /**
     * At 7100 it sorts after MIL_TI_CORBA_FUNC at 7042 and before MIL_UNITTEST at 9000.
     */
    public static final int MIL_FILECOPY = 7100; // 文件拷贝

    /**********************************************************************************
     * IMAP模块的层次
     **********************************************************************************/
    public static final int IMAP_MIL_OPTIXADAPTER = 800; // 设备适配层次

    /**
     * Set at 301, while the similarly named MIL_ASN1_ADAPTER is 800, so the two names do not share
     * a level.
     */
    public static final int IMAP_MIL_ASN1ADAPTER = 301; // 设备适配层次

    /**
     * Equal to MIL_COMMUNICATION at 1100.
     */
    public static final int IMAP_MIL_COMMUNICATION = 1100; // 通信模块的层次

    /**
     * Equal to MIL_CMDANDFDC at 2700.
     */
    public static final int IMAP_MIL_CMDANDFDC = 2700; // 命令控制和状态采集

    /**
     * Equal to MIL_DBBAK at 6000.
     */
    public static final int IMAP_MIL_DBBAK = 6000; // 数据库备份的层次

    /**
     * At 67059 this is the largest value in the class, so ascending order puts it after every
     * other constant.
     */
    public static final int IMAP_MIL_DEVSEARCH = 67059; // 设备搜索
}
