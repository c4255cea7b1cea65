package com.huawei.nglct.common;

// This file is an excerpt of a larger class of command-code constants. It holds the
// numeric codes for ASON, Ethernet trail, SNC/NMS, event notifications, SLM line testing,
// PTP clock, NTP, IS-IS, OSPF, IBGP and several other management functions.
public class MacroRes {

    public final static int TN_CMD_ASON_QCONSULTLSPROUTE = 0x31404B; // ASON策略咨询lsp路由 ；

    public final static int TN_CMD_ASON_QCONSULTASONROUTELIMIT = 0x31404C; // 查询SDH路由设置limit查询ASON路由；

    public final static int TN_CMD_ASON_DEGRADETOSDHTRAIL = 0x31404D; // 用户降级SDH trail；

    public final static int TN_CMD_ASON_UPGRADETOASONTRAIL = 0x31404E; // 用户升级ASON trail

    public final static int TN_CMD_ASON_SDHACTLSP = 0x31404F; // SDH激活LSP；

    public final static int TN_CMD_ASON_SDHDEACTLSP = 0x314050; // SDH去激活LSP；
    public final static int TN_CMD_ASON_SDHDELETELSP = 0x314051; // SDH删除LSP；
    public final static int TN_CMD_ASON_SDHCREATELSP = 0x314052; // SDH创建LSP；

    public final static int TN_CMD_ASON_SDHSETRELATION = 0x314053; // SDH设置关联LSP；

    public final static int TN_CMD_ASON_SDHCLRRELATION = 0x314054; // SDH解除关联LSP；

    public final static int TN_CMD_ASON_SDHSETBELONGTRAIL = 0x314055; // SDH设置所属Trail；

    public final static int TN_CMD_ASON_SDHCLRBELONGTRAIL = 0x314056; // SDH解除所属Trail；

    public final static int TN_CMD_ASON_SDHGETNEDOMAIN = 0x314057; // SDH获取节点域信息；

    public final static int TN_CMD_ASON_SDHGETALLLSP = 0x314058; // SDH获取所有到SDH的LSP；

    public final static int TN_CMD_ASON_SDHGETLSPDETAIL = 0x314059; // SDH获取LSP详细信息；

    public final static int TN_CMD_ASON_SDHGETLSPROUTE = 0x31405A; // SDH获取LSP路由信息；

    public final static int TN_CMD_ASON_SDHGETRELATEDLSP = 0x31405B; // SDH获取关联LSP；

    public final static int TN_CMD_ASON_SDHGETLSPTTTP = 0x31405C; // 获取ASON trail对应的本地客户层连接信息；

    public final static int TN_CMD_ASON_SDHISPORTUSED = 0x31405D; // SDH端口是否已经被使用；

    public final static int TN_CMD_ASON_SDHGETLSPBYPORT = 0x31405E; // SDH使用指定端口的LSP；

    public final static int TN_CMD_ASON_SDHGETUSEDTS = 0x31405F; // SDH使用端口上一时隙的LSP；

    public final static int TN_CMD_ASON_GETDELNEID = 0x314060; // 获取临时删除的NE的neId；

    public final static int TN_CMD_ASON_GETDELPORTID = 0x314061; // 获取临时删除的Port的portId；

    public final static int TN_CMD_ASON_GETNEINFO = 0x314062; // 获取NE网元信息，neld、名字等；

    public final static int TN_CMD_ASON_GETCPINFO = 0x314063; // 获取某一NE下的控制平面信息；

    public final static int TN_CMD_ASON_GETPORTINFO = 0x314064; // 获取NE下的端口信息，只获取线路端口以上的网元端口，即非支路端口；

    public final static int TN_CMD_ASON_GETUSABLEFIBERBYPORT = 0x314065; // 获取与指定端口关联的、可用的光纤；

    public final static int TN_CMD_ASON_QACRPTOF_ASONDOMAIN = 0x314066; // ASON域新建事件上报；

    public final static int TN_CMD_ASON_QCRERPTOFASONDOMAIN = 0x314067; // ASON域更新事件上报；

    public final static int TN_CMD_ASON_QDELRPTOF_ASONDOMAIN = 0x314068; // ASON域删除事件上报；

    public final static int TN_CMD_ASON_QACRPTOFLSP = 0x314069; // ASON呼叫（即构建LSP）上报；

    public final static int TN_CMD_ASON_QCRERPTOFLSP = 0x31406A; // ASON呼叫连接修改（即LSP修改）上报；

    public final static int TN_CMD_ASON_QDELRPTOFLSP = 0x31406B; // ASON呼叫删除（即LSP删除）上报；

    public final static int TN_CMD_ASON_QROUTECHGRPTOFLSP = 0x31406C; // ASON路由修改上报（路由详细信息）；

    public final static int TN_CMD_ASON_QSCRPTOFLSP = 0x31406D; // ASON删除连接上报/状态变化；

    public final static int TN_CMD_ASON_QOPTIMIZERPTOFLSP = 0x31406E; // ASON预约LSP优化；

    public final static int TN_CMD_ASON_QLINKLIMITCHGRPTOFLSP = 0x31406F; // ASON域链路Limit变更上报；

    public final static int TN_CMD_ASON_QREROUTEATTRBCHGRPTOFLSP = 0x314070; // ASON重路由属性修改上报；

    public final static int TN_CMD_ASON_QROUTELIMITOFLSP = 0x314071; // ASON域路由Limit变更上报；

    public final static int TN_CMD_ASON_QNOTIFYLSPSLA = 0x314072; // ASON保护呼叫超过SLA上报；

    public final static int TN_CMD_ASON_QNOTIFYLSPPRESETROUTE = 0x314073; // ASON用户预设路由变更上报；

    public final static int TN_CMD_ASON_GETALLASONNE = 0x314074; // 获取所有ASON网元的neId；

    public final static int TN_CMD_ASON_QDELETEEMS = 0x314075; // EMS删除NE的neId、portId等；

    /*
     * *********************************************************** 以太网线路相关操作获取trunk端口组的LCT信息
     * 定义：出：无； 入：无。
     * ************************************************************
     * ***********定义获取trunk端口组的LCT信息的操作码
     */
    public final static int TNCMDCODE_ETHTRAIL_FSYNTRUNKLINKCUSINFO = 0x315000;

    /*
     * ***********获取以太网ETH-Trail的LCT信息 定义：出：无； 入： 0：idsFieldName-相应的参数表；
     * 参考返回的参数表
     * ************定义获取以太网ETH-Trail的LCT信息的操作码
     */
    public final static int TNCMDCODE_ETHTRAIL_FSYNETHTRAILCUSINFO = 0x315001;

    /*
     * *********************************************************** 以太网线路相关操作获取所有以太网线路的LCT信息
     * 定义：出：无； 入：无。
     * ************************************************************
     * ***********定义获取所有以太网线路LCT信息的操作码
     */
    public final static int TNCMDCODE_ETHTRAIL_FSYNALLETHTRAILCUSINFO = 0x315002;

    /*
     * ***********设置纤芯属性名称 定义：出：无； 入0：idsModelNames（idsSelection） -参考返回DS参数表
     * *************定义纤芯属性设置的操作码
     */
    public final static int NMSCMDCODE_INVENTORY_SETFIBERATTR = 0x320000;

    /*
     * *********************************************************** 设置经优化后的告警自动插入
     * 定义：出：无； 入： 0：idsSelection 1：gnIsEnableAlmInsert-自动插入是否启用
     * 2：gnUnidirectionalCurAlmInsert-单向插入告警生命周期 3：gnUnidirectionalHisAlmInsert
     * -单向插入历史告警生命周期 4：gnBidirectionalCurAlmInsert-双向插入告警生命周期 5：gnBidirectionalHisAlmInsert
     * -双向插入历史告警生命周期 6：gnEOCurAlmInsert-端对端插入告警生命周期 7：gnEOHisAlmInsert-端对端插入历史告警生命周期
     * 8：gnIsEnableAutoSettle-是否启用告警自动结算 9：gnCurAlmTurnToHisAlmTimeOnDelNE-删除网元时当前告警转换为历史告警的时长
     * 10：gnUnidirectionalAlmSettleTime-单向当前告警自动结算时长 11：gnBidirectionalAlmSettleTime-双向当前告警自动结算时长
     * 12：gnEOAlmSettleTime-端对端当前告警自动结算时长 **********************************************************
     * 定义设置经优化后的告警自动插入的操作码
     */
    public final static int TE_Q_CMD_SET_ALMINSERT = 0x320001;

    /*
     * *********************************************************** 获取单板的告警插入配置
     * 定义：出：idsSelection，参考TNeAlarmInsertPara 入： 无。
     */
    public final static int TE_Q_CMD_GET_ALMINSERT = 0x320002;

    /*
     * *********************************************************** 设置设备侧插入的指定单板及端口的告警的屏蔽
     * 定义：出：无； 入：idsSelection
     */
    public final static int TE_Q_CMD_SET_ALMSUPPRESS = 0x320003;

    /*
     * *********************************************************** 获取单板配置的告警屏蔽项
     * 定义：出：无； 入：idsSelection（ncnumber == 1;idsFieldName否则返回失败）
     */
    public final static int TE_Q_CMD_GET_ALMSUPPRESS = 0x320004;

    /*
     * *********************************************************** 设置经优化后的告警的反转
     * 定义：出：无； 入： 0：idsSelection 1：gnIsEnableAlmInverse-自动插入是否启用
     * 2：gnUnidirectionalCurInverseTime-单向插入告警生命周期 3：gnUnidirectionalHisInverseTime
     * -单向插入历史告警生命周期 4：gnBidirectionalCurInverseTime-双向插入告警生命周期 5：gnBidirectionalHisInverseTime
     * -双向插入历史告警生命周期 6：gnEOCurInverseTime-端对端插入告警生命周期 7：gnEOHisInverseTime-端对端插入历史告警生命周期 *
     * *********************************************************** gnUnidirectionalInverseTime
     * gnBidirectionalInverseTime gnEOInverseTime
     * 定义设置经优化后的告警的反转的操作码
     */
    public final static int TE_Q_CMD_SET_ALMINVERSE = 0x320005;

    /*
     * *********************************************************** 获取单板插入告警的反转配置
     * 定义：出：idsSelection，参考TNeAlarmInverseTime 入：无。
     */
    public final static int TE_Q_CMD_GET_ALMINVERSE = 0x320006;

    /*
     * ***********按条件查询告警 定义：出：无； 入： 0：idsParaNumber 1:idsFieldName 2:idsOperNumber
     * 3：idsConditionName-参考TIFilterOperateParameterNew 4：ndsRelation-查询条件的逻辑关系
     * 5：idsAlarmTypeNo-告警类型 6：idsSelection-参考TE_QueryCurrentAlarmInfoOfNE、
     * TE_QueryHisAlarmInfoOfNE结构体填写 7:idsModelNames-参考TE_QueryCurrentAlarmInfoOfNE、
     * TE_QueryHisAlarmInfoOfNE结构体填写（所有异常告警为TINeAlarm） *************定义按条件查询告警的操作码
     */
    public final static int TE_Q_CMD_GET_ALMINFO = 0x320007;

    /*
     * ***********批量查询SNCS 定义：出：无； 入：nIDSLanguageID,const TEDBLong& dblCID请参考查询语句
     * *************定义按编号（CID）批量查询SNC
     */
    public final static int NMSCMDCODE_NET_GETSNCSBYCIDS = 0x320008;

    /*
     * ***********按Native EMS查询对应SNC的CID 定义：出：无； 0：idsRst 入：const CString
     * &strNativeEMSName-网管名称
     *
     *
     * *************定义按Native EMS查询对应SNC的CID
     */
    public final static int NMSCMDCODE_NET_GETSNCCIDSBYNATIVEEMSNAME = 0x320009;

    /*
     * ***********按两端业务点查询SNC 定义：出：无； 0：idsRst 入：const long& lOriEndObj-源业务点id;
     * const long& lLeftOriEndObj-原宿端业务点id;
     *
     *
     *
     * *************定义按两端业务点查询SNC的CID
     */
    public final static int NMSCMDCODE_NET_GETSNCCIDSBYENDOBJ = 0x32000a;

    /*
     * ***********按物理点查询所有SNC列表 定义：出：无； 0：idsRst 入：portlibID-端口物理id;
     * longstlLayerRate-端口层速率;flag -判断是并发、主备速率。
     *
     *
     *
     * *************定义按TP查询所有SNC CID
     */
    public final static int NMSCMDCODE_NET_GETSNCCIDSWITHTP = 0x32000b;

    /*
     * ***********按条件查询所有PSN列表 定义：出：无； 0：idsRst 入：idsModel-查询条件信息
     *
     *
     *
     * *************定义查询所有PSN列表
     */
    public final static int NMSCMDCODE_NET_GETAllPSN = 0x32000c;

    /*
     * ***********Sdh查询SNC的开关状态 定义：出：idsRstSNCsSwitchInfo; 入：idsRst,idsSelection;
     * 参见 IDS_BASE.txt之 TEDS_GetSNCInfoSrc.
     *
     * idsSelection>uSrcIntfObjNum: = “0:Dest NodeName” >uSrcIntfObjNum: = “1:Dest
     * NodeID” 参见 IDS_BASE.txt之 UL_GetSNCsSwitchInfoInfoRst >uSrcSingleSNCRoutePack: Map<uint32, 参见 IDS_BASE.txt之
     * TEDS_GetSNCSwitchInfoRst>
     */
    public final static int NMSCMDCODE_NET_SDHQUERYSNCSWITCHSTATE = 0x32000d;

    /*
     * ***********Sdh倒换SNC的开关状态 定义：出：idsRst; 入：idsRst,idsSelection; 参见 IDS_BASE.txt之
     * TEDS_SetSNCInfoSrc.
     *
     * idsSelection>uSrcIntfObjNum: = “0:Dest X=0” >uSrcIntfObjNum: = “1:Dest
     * Y=1” >uSrcIntfObjNum: = “2:Dest SwitchNum.”
     */
    public final static int NMSCMDCODE_NET_SDHSETSNCSWITCHSTATE = 0x32000e;

    /*
     * ***********批量查询WDMSNCS 定义：出：idsRst; 入：nIDSLanguageID,space pCID.请参考查询语句
     * *************定义按编号（CID）批量查询WDM SNC
     */
    public final static int NMSCMDCODE_NET_GETWDMSNCSBYCIDS = 0x32000f;

    /*
     * ***********批量查询WDMSNCS面板上的索引获取WDMSNC面板的CID 定义：出：idsRst; 入：nIDSLanguageID,const
     * unsigned long&srcInterfaceObjectID,const TEDBLong&stlLayerRate . 请参考查询语句
     */
    public final static int NMSCMDCODE_NET_GETWDMSNCSBYIDXS = 0x320010;

    /*
     * ***********查询所有WDMSNCS的CID 定义：出：idsRst; 入：nIDSLanguageID. 请参考查询语句
     */
    public final static int NMSCMDCODE_NET_GETALLWDMSNCCID = 0x320011;

    /*
     * ***********按用户标签查询对应WDM SNC的CID 定义：出：idsRst; 入：空间nIDSLanguageID,空间const
     * CString &strUserLabel .
     *
     * 请参考查询语句
     *
     *
     * *************定义按用户标签查询对应WDM SNC的CID
     */
    public final static int NMSCMDCODE_NET_GETWDMSNCCIDSBYUSERLABEL = 0x320012;

    /*
     * ***********查询WDM SNC关联的CC信息 定义：出：idsRst; 入：
     * nIDSLanguageID,空间const<TEDBLong>& lwdmSNCCIDs.
     *
     * 请参考查询语句
     *
     *
     * *************定义查询WDM SNC关联的CC信息
     */
    public final static int NMSCMDCODE_NET_GETWDMSNCASSOCIATEDCCS = 0x320013;

    /*
     * ***********查询息WDMSNC的关联纤芯 定义：出：idsRst; 入：nIDSLanguageID,const TEDBLong&cid请参考查询语句
     */
    public final static int NMSCMDCODE_NET_GETWDMSNCASSOCIATEDFIBER = 0x320014;

    /*
     * ***********按TP查询所有WDM SNCCID 定义：出：idsRst; 入：idsSelection-
     * nIDSLanguageID,unsignedlong lTpId.
     *
     * 请参考查询语句
     *
     *
     * *************定义按TP查询所有WDM SNCCID
     */
    public final static int NMSCMDCODE_NET_GETWDMSNCCIDSWITHTP = 0x320015;

    /*
     * ***********按条件查询当前告警 定义：出：idsRst; 入：idsSelection 请参考查询语句
     *
     *
     *
     * *************定义查询网元插入告警
     */
    public final static int TE_Q_CMD_GET_NEINSERTEDALM = 0x320016;

    /*
     * ***********设置所有WDMSNC属性 定义：出：idsRst; 入：idsSelection
     *
     *
     *
     * *************定义设置所有WDMSNC属性
     */
    public final static int NMSCMDCODE_NET_SETWDMSNC = 0x320017;

    /*
     * ***********设置所有SNC属性 定义：出：idsRst; 入：idsSelection
     *
     *
     *
     * *************定义设置所有SNC属性
     */
    public final static int NMSCMDCODE_NET_SETSNC = 0x320018;

    /*
     * ***********线路时钟主从切换，自动上报主从时钟信息 定义：出：仿真见tneclockswitchnotify; 入：无
     *
     *
     *
     * *************定义线路时钟主从切换，自动上报主从时钟信息
     */
    public final static int TE_RELIEVENT_CLOCK_PRI_CHG_NOTIFY = 0x340000;

    /*
     * ***********时钟倒换上报 定义：出：无; 入：无
     *
     *
     *
     * *************定义 内部采用。
     */
    public final static int TE_CLOCK_SWITCH_NOTIFY = 0x340001;

    /*
     *
     * *****************定义外部mml命令透传到告警事务的cmdcode
     *
     *
     */
    public final static int CMDCODE_MML_FORWARD_COMMAND = 0x340002;

    /*
     * ******************定义告警日志转告警的cmdcode
     */
    public final static int CMDCODE_MML_FORWARD_EVENT = 0x340003;

    /*
     * ***********LSP状态变化上报 定义：出：LSP信息; 入：无
     *
     *
     *
     * *************定义LSP状态变化上报
     */
    public final static int TE_RELIEVENT_LSP_STATE_CHANGED = 0x340004;

    /*
     * ***********ASON功能模块状态上报 定义：出：ASON功能模块信息; 入：无
     *
     *
     *
     * *************定义ASON功能模块状态上报
     */
    public final static int TE_RELIEVENT_ASON_STATE = 0x340005;

    /*
     * ***********ASON降级上报 定义：出：LSP信息; 入：无
     *
     *
     *
     * *************定义ASON降级上报
     */
    public final static int TE_RELIEVENT_LSP_DEGRADE = 0x340006;

    /*
     * ***********新建光纤通知消息 定义：出：光纤信息; 入：无
     *
     *
     *
     * *************定义新建光纤通知消息
     */
    public final static int TE_RELIEVENT_FIBER_CREATE = 0x340007;

    /*
     * ***********删除光纤通知消息 定义：出：光纤信息; 入：无
     *
     *
     *
     * *************定义删除光纤通知消息
     */
    public final static int TE_RELIEVENT_FIBER_DELETE = 0x340008;

    /*
     * ***********SNC创建事件 定义：出：SNC信息; 入：无
     *
     *
     *
     * *************定义SNC创建
     */
    public final static int TEEVNET_SNCCREATE_NOTIFY = 0x340009;

    /*
     * ***********SNC删除事件 定义：出：SNC信息; 入：无
     *
     *
     *
     * *************定义SNC删除事件
     */
    public final static int TEEVNET_SNCDEL_NOTIFY = 0x34000a;

    /*
     * ***********SNC属性更改事件 定义：出：SNC信息; 入：无
     *
     *
     *
     * *************定义SNC属性更改事件
     */
    public final static int TEEVNET_SNCATTRIBUTECHG_NOTIFY = 0x34000b;

    /*
     * ***********光纤创建事件 定义：出：TEEventFiberCreateNotify ; 入：无
     *
     *
     *
     * *************定义光纤创建事件
     */
    public final static int TEEVNET_FIBERCREATE_NOTIFY = 0x34000c;

    /*
     * ***********光纤删除事件 定义：出：TEEventFiberDeleteNotify; 入：无
     *
     *
     *
     * *************定义光纤删除事件
     */
    public final static int TEEVNET_FIBERDEL_NOTIFY = 0x34000d;

    /*
     * ***********光纤属性更改事件 定义：出：TEEventFiberAttributeChgNotify; 入：无
     *
     *
     *
     * *************定义光纤属性更改事件
     */
    public final static int TEEVNET_FIBERATTRIBUTECHG_NOTIFY = 0x34000e;

    /*
     * ***********SNC路由改变事件 定义：出：TEEventSnCRouteAttributeChgNotify; 入：无
     *
     *
     *
     * *************定义SNC路由改变事件
     */
    public final static int TEEVNET_SNCROUTEATTRIBUTECHG_NOTIFY = 0x34000f;

    /*
     * ***********NE Explorer启动成功通知 定义：出： 入：
     *
     *
     *
     * *************定义NE Explorer启动成功通知
     */
    public final static int GCT_CMDCODE_NEEXPLORER_START_SUCCESS_REPORT = 0x340010;

    /*
     * ***********NE Explorer切换 定义：出： 入：
     *
     *
     *
     * *************定义NE Explorer切换
     */
    public final static int GCT_CMDCODE_SWITCH_NEEXPLORER = 0x340011;

    /*
     * ************告警转事件处理 定义：出： 入：
     *
     *
     *
     * *************定义以太网crossTrail新增
     */
    public final static int NBI_ETHXC_ADD_RPT = 0x340012;

    /*
     * ************告警转事件处理 定义：出： 入：
     *
     *
     *
     * *************定义以太网crossTrail删除
     */
    public final static int NBI_ETHXC_DEL_RPT = 0x340013;

    /*
     * ************告警转事件处理 定义：出： 入：
     *
     *
     *
     * *************定义以太网crossTrail激活
     */
    public final static int NBI_ETHXC_ACTIVE_RPT = 0x340014;

    /*
     * ************告警转事件处理 定义：出： 入：
     *
     *
     *
     * *************定义新增自动发现域事件
     */
    public final static int TE_RELIEVENT_ASON_DOMAIN_CREATE = 0x340015;

    /*
     * ************告警转事件处理 定义：出： 入：
     *
     *
     *
     * *************定义 光纤导入通知
     */
    public final static int TE_SCRIPT_FIBER_IMPORT_BEGIN = 0x340016;

    /*
     * ************告警转事件处理 定义：出： 入：
     *
     *
     *
     * *************定义光纤导入完成
     */
    public final static int TE_SCRIPT_FIBER_IMPORT_END = 0x340017;

    /*
     * ************告警转事件处理 定义：出： 入：
     *
     *
     *
     * *************定义删除自动发现域事件
     */
    public final static int TE_RELIEVENT_ASON_DOMAIN_DELETE = 0x340018;

    /*
     * ************告警转事件处理 定义：出： 入：
     *
     *
     *
     * *************定义新增控制平面
     */
    public final static int TE_RELIEVENT_ASON_CTRLNODE_CREATE = 0x340019;

    /*
     * ************告警转事件处理 定义：出： 入：
     *
     *
     *
     * *************定义删除控制平面事件
     */
    public final static int TE_RELIEVENT_ASON_CTRLNODE_DELETE = 0x34001a;

    /*
     * ************告警转事件处理 定义：出： 入：
     *
     *
     *
     * *************定义新增链路
     */
    public final static int TE_RELIEVENT_ASON_TELINK_ADD = 0x34001b;

    /*
     * ************告警转事件处理 定义：出： 入：
     *
     *
     *
     * *************定义删除链路
     */
    public final static int TE_RELIEVENT_ASON_TELINK_DEL = 0x34001c;

    /*
     * ************告警转事件处理 定义：出： 入：
     *
     *
     *
     * *************定义修改链路
     */
    public final static int TE_RELIEVENT_ASON_TELINK_MODIFY = 0x34001d;

    /*
     * ************告警转事件处理 定义：出： 入：
     *
     *
     *
     * *************定义新建LSP
     */
    public final static int TE_RELIEVENT_ASON_LSP_CREATE = 0x34001e;

    /*
     * ************告警转事件处理 定义：出： 入：
     *
     *
     *
     * *************定义删除LSP
     */
    public final static int TE_RELIEVENT_ASON_LSP_DELETE = 0x34001f;

    /*
     * ************告警转事件处理 定义：出： 入：
     *
     *
     *
     * *************定义修改LSP
     */
    public final static int TE_RELIEVENT_ASON_LSP_MODIFY = 0x340020;

    /*
     * ***********************************************************
     * 线路测试定义：启动线路测试/停止线路测试/设置参数/获取参数/获取测试板卡/创建基线/上传基线/删除基线 出： 入：定义线路测试操作码
     * ************************************************************
     * ***********
     */

    public final static int TECMDCODE_SLM_GET_LINE_STATUS = 0x270056; // SLM获取线路状态

    public final static int TECMDCODE_SLM_REFRESH_LINE_STATUS = 0x270057; // 下发已有线路测试命令刷新界面后，查询线路状态

    public final static int TECMDCODE_SLM_SYNC_TEST_DATA = 0x270058; // 同步测试数据

    public final static int TECMDCODE_SLM_HAS_BASELINE = 0x270059; // 查询线路是否设有基线

    public final static int TECMDCODE_SLM_START_TEST = 0x27005A; // 启动线路测试

    public final static int TECMDCODE_SLM_STOP_TEST = 0x27005B; // 停止线路测试

    public final static int TECMDCODE_SLM_GET_LMU = 0x27005C; // 获取指定板卡的LMU

    public final static int TECMDCODE_SLM_START_CYCLE_TEST = 0x27005D; // 启动周期测试

    public final static int TECMDCODE_SLM_SET_TEST_PERIOD = 0x27005E; // 设置测试周期

    public final static int TECMDCODE_SLM_GET_TEST_TIME = 0x27005F; // 获取测试时间

    public final static int TECMDCODE_SLM_STOP_PERIOD_TEST = 0x270060; // 停止周期测试

    public final static int TECMDCODE_SLM_SET_TEST_PARAM = 0x270061; // 设置启动线路测试参数

    public final static int TECMDCODE_SLM_GET_TEST_PARAM = 0x270062; // 获取启动线路测试参数

    public final static int TECMDCODE_SLM_GET_MID_RESULT = 0x270063; // 周期测试过程中简单获取基线的名字，测试类型，数据和测试启动时间

    public final static int TECMDCODE_SLM_SET_BASELINE = 0x270064; // 创建基线数据

    public final static int TECMDCODE_SLM_UPLOAD_BASELINE = 0x270065; // 上传基线数据到EMS后台

    public final static int TECMDCODE_SLM_DELETE_BASELINE = 0x270066; // 删除基线数据

    public final static int TECMDCODE_SLM_SHOW_BASELINE = 0x270067; // 显示线路的测试基线数据

    public final static int TECMDCODE_SLM_SAVE_TEST_RECORD = 0x270068; // 保存线路页面上的测试记录

    public final static int TECMDCODE_SLM_SAVE_AND_MODIFY_BASELINE = 0x270069; // 保存并修改线路的基线

    public final static int TECMDCODE_SLM_DELETE_TEST_RECORD = 0x27006A; // 删除基线测试记录

    public final static int TECMDCODE_SLM_LINEMGR_QUERY_LINE = 0x27006B; // 查询所有测试线路

    public final static int TECMDCODE_SLM_LINEMGR_QUERY_LINE_DETAILS = 0x27006C; // 获取指定线路的详细配置信息

    public final static int TECMDCODE_SLM_LINEMGR_ACTIVATE_BASELINE = 0x27006D; // 激活/去激活基线状态

    public final static int TECMDCODE_SLM_LINEMGR_SET_LINE_PARAM = 0x27006E; // 设置线路的动态参数

    public final static int TECMDCODE_SLM_LINEMGR_DELETE_LINE = 0x27006F; // 删除线路

    public final static int TECMDCODE_SLM_LINEMGR_QUERY_AVAILABLE_PORT = 0x270070; // 获取当前可用的板卡端口

    public final static int TECMDCODE_SLM_LINEMGR_CREATE_LINE = 0x270071; // 创建测试线路

    public final static int TECMDCODE_SLM_LINEMGR_QUERY_LINEINFO = 0x2141EF; // 查询线路制式信息，在circuits页面用

    public final static int TECMDCODE_SLM_LINEMGR_QUERY_WAVELEN = 0x2141F0; // 查询线路波长信息，在circuits页面用

    public final static int TECMDCODE_SLM_LINEMGR_MODIFY_LINE = 0x270072; // 修改线路通道

    public final static int TECMDCODE_SLM_LINEMGR_MODIFY_REMARK = 0x270073; // 修改线路备注

    public final static int TECMDCODE_SLM_LINEMGR_GET_MARINELINE = 0x214228; // 获取海底线路信息

    public final static int TECMDCODE_SLM_LINEMGR_GET_UNDERSEA = 0x214229; // 获取海底线路的设置信息

    public final static int TECMDCODE_SLM_LINEMGR_MODIFY_UNDERSEA = 0x21422A; // 修改海底线路的设置信息

    public final static int TECMDCODE_SLM_SET_TEST_PARAM_OOS = 0x21422B; // OOS 设置海底参数

    public final static int TECMDCODE_SLM_GET_TEST_PARAM_OOS = 0x21422C; // OOS 获取海底参数

    /*
     * ***********TCA 线路门限获取 定义：出：无; 入：tetcasettinginfo
     *
     *
     *
     * *************定义TCA 线路门限获取
     */
    public final static int TECMDCODE_GET_THRESHOLD = 0x270074;

    /*
     * ***********TCA 线路门限设置 定义：出：无; 入：tetcasettinginfo
     *
     *
     *
     * *************定义TCA 线路门限设置
     */
    public final static int TECMDCODE_SET_THRESHOLD = 0x270075;

    public final static int TECMDCODE_SLM_SET_TEST_TIME = 0x270077; // 设置测试时间

    public final static int TECMDCODE_MARINE_LINEMGR_QUERY_LINE_MORE_INFO = 0x270504; // 查询海底光缆的详细信息

    public final static int TECMDCODE_MARINE_GET_TEST_PERIOD = 0x270522; // 查询海底光缆的测试周期

    public final static int TECMDCODE_SLM_START_OUTSERVICE_TEST = 0x270083; // 启动-中断业务-线路测试

    public final static int TECMDCODE_SLM_STOP_OUTSERVICE_TEST = 0x270084; // 停止线路-中断业务-测试

    public final static int TECMDCODE_SLM_IMPORT_BASELINE = 0x2125ED; // 导入基线

    public final static int TECMDCODE_SLM_EXPORT_BASELINE = 0x2125EE; // 导出基线

    public final static int TECMDCODE_SLM_IMPORT_TESTRECORD = 0x2125EF; // 导入测试记录

    public final static int TECMDCODE_SLM_EXPORT_TESTRECORD = 0x2125F0; // 导出测试记录

    /*
     * ***********TCA 获取实时测试数据 定义：出：tnelldpquaryresult 入：无
     *
     *
     *
     * *************定义获取实时测试记录
     */
    public final static int TECMDCODE_QUERY_OPTICAL_PARAM = 0x270082;

    /*
     * ***********NTP定制网络配置 定义：出：无; 入：无
     *
     *
     *
     * *************定义定制网络配置
     */
    public final static int TECMDCODE_QRYNTPKEYINFO = 0x27009A;

    /*
     * **************PW OAM 定义：出：无; 入：操作定义相关
     */
    public final static int TE_IPPTN_GET_PW_OAM = 0x270482; // 查询 PW 的 OAM 开关状态

    public final static int TE_IPPTN_SET_PW_OAM_ATTRIB = 0x270483; // 设置 PW 的 OAM 开关及参数

    public final static int TE_CMD_MPLSTUNNEL_PWTRACEROUTE = 0x270484; // PW
                                                                       // Tracert

    public final static int TECMDCODE_PW_TRACEROUTE_STATICREPORT = 0x270485; // 周期上报
                                                                             // PW
                                                                             // Tracert
                                                                             // 状态

    public final static int TE_IPPTN_STOP_PWOAMPING = 0x270486; // 停止OAM PW

    /*
     * ***********NTP定制网络配置_增加密钥 定义：出：无; 入：无
     *
     *
     *
     * *************定制网络配置_增加密钥
     */
    public final static int TECMDCODE_ADDNTPKEYINFO = 0x27009B;

    /*
     * ***********NTP定制网络配置_删除密钥 定义：出：无; 入：无
     *
     *
     *
     * *************定制网络配置_删除密钥
     */
    public final static int TECMDCODE_DELNTPKEYINFO = 0x27009E;

    /*
     * ***********NTP定制网络配置_设置密钥 定义：出：无; 入：无
     *
     *
     *
     * *************定制网络配置_设置密钥
     */
    public final static int TECMDCODE_SETNTPKEYINFO = 0x27009F;

    /*
     * ***********查询NTP客户端和服务器端IPV6的地址 定义：出：无; 入：无
     *
     *
     *
     * *************查询NTP客户端和服务器端IPV6的地址
     */
    public final static int TECMDCODE_QRYNTPSERVER = 0x2700A0;

    /*
     * ***********NTP定制网络配置_删除NTP-IPV6地址 定义：出：无; 入：无
     *
     *
     *
     * *************定制网络配置_删除NTP-IPV6地址
     */
    public final static int TECMDCODE_DELNTPSERVER = 0x2700A1;

    /*
     * ************应用NTP-IPV6 定义：出：无; 入：无
     *
     *
     *
     * *************应用NTP-IPV6
     */
    public final static int TECMDCODE_APPNTPSERVER = 0x43D122;

    /*
     * ***********增加NTP-IPV6 地址 定义：出：无; 入：无
     *
     *
     *
     * *************定制网络配置_增加NTP-IPV6地址
     */
    public final static int TECMDCODE_ADDNTPSERVER = 0x2700A2;

    /*
     * ***********清除NE的cache文件 定义：出：无; 入： 0、int32 NEID
     *
     *
     *
     * *************清除NE的cache文件
     */
    public final static int TECMDCODE_CLEARCACHEDATA = 0x2700A3;

    /*
     * ***********启动业务核查 定义：出：无; 入： 0、int32 NEID;
     *
     *
     *
     * *************启动业务核查
     */
    public final static int TECMDCODE_START_SERVICEPACKAGE = 0x270086;

    // 获取业务核查
    public final static int TECMDCODE_GET_SERVICEPACKAGE = 0x270085;

    /*
     * ***********查询某条复用段是否已有保护或非保护的业务，onePlusOneProtection 为 true下查询的是保护业务
     * 定义：出：无; 入： 0、int32 NEID 1、bool onePlusOneProtection
     *
     *
     * 2、uint32 MSIndex
     */
    public final static int TECMDCODE_QUERY_CHANNEL_RESERVED = 0x270087;

    /*
     * ***********设置某条复用段已有保护或非保护的业务 定义：出：无; 入： 0、int32 NEID 1、bool
     * onePlusOneProtection 2、uint32 MSIndex
     */
    public final static int TECMDCODE_SET_CHANNEL_RESERVED = 0x270088;

    /*
     * ***********获取时钟源 定义：出：时钟源信息 、 入：simtncidandboardtype
     */
    public final static int TECMDCODE_GET_CLOCK_SOURCE = 0x260091;

    /*
     * ***********设置时钟源 定义：出：无 、 入：时钟源信息
     */
    public final static int TECMDCODE_SET_CLOCK_SOURCE = 0x260092;

    // *****************************提供给全业务的分配子架和设备ID号**********************
    public final static int TECMDCODE_GET_SUBRACK = 0x2124F5;

    public final static int TECMDCODE_ADD_SUBRACK = 0x2124F6;

    public final static int TECMDCODE_DEL_SUBRACK = 0x2124F8;

    public final static int TECMDCODE_SET_SUBRACK_NAME = 0x2124FE;

    public final static int TECMDCODE_GET_PHYSUBRACK = 0x2124FA;

    /*
     * ***********IEEE1588_查询单板时钟源类型个数 定义：出：无 、 入：
     */
    public final static int TECMDCODE_QUERY_PTP_SRCTYPE = 0x202562;

    /*
     * ***********IEEE1588_查询获取端口同步参数 定义：出：无 、 入：
     */
    public final static int TECMDCODE_QUERY_PTP_SYNCPARA = 0x20252C;

    /*
     * ***********IEEE1588_查询获取端口状态 定义：出：无 、 入：
     * 
     */
    public final static int TECMDCODE_QUERY_PTP_PORTSTATUS = 0x20252D;

    /*
     * ***********IEEE1588_查询获取端口报文 定义：出：无 、 入：
     */
    public final static int TECMDCODE_QUERY_PTP_PORTMSG = 0x20252E;

    /*
     * ***********IEEE1588_查询获取TRANSWARP配置 定义：出：无 、 入：
     */
    public final static int TECMDCODE_QUERY_PTP_TRANSWARP = 0x20252F;

    /*
     * ***********IEEE1588_查询获取时钟优先级 定义：出：无 、 入：
     */
    public final static int TECMDCODE_QUERY_PTP_CLOCKPRIORITY = 0x202530;

    /*
     * ***********IEEE1588_查询获取接收链路 定义：出：无 、 入：
     */
    public final static int TECMDCODE_QUERY_PTP_RECEIVESOURCE = 0x202531;

    /*
     * ***********IEEE1588_查询网管网段 定义：出：无 、 入：
     */
    public final static int TECMDCODE_QUERY_PTP_SUBNET = 0x202532;

    /*
     * ***********IEEE1588_查询BMC 定义：出：无 、 入：
     */
    public final static int TECMDCODE_QUERY_PTP_BMC = 0x202533;

    /*
     * ***********IEEE1588_查询获取PTP基础属性 定义：出：无 、 入：
     */
    public final static int TECMDCODE_QUERY_PTP_BASICATTRIBUTE = 0x202534;

    /*
     * ***********IEEE1588_查询获取BMC外部优先级 定义：出：无 、 入：
     */
    public final static int TECMDCODE_QUERY_PTP_BMCOUTER = 0x202535;

    /*
     * ***********IEEE1588_查询获取PTP传输距离 定义：出：无 、 入：
     */
    public final static int TECMDCODE_QUERY_PTP_TRANSDISTANCD = 0x202536;

    /*
     * ***********IEEE1588_查询获取系统时间 定义：出：无 、 入：
     */
    public final static int TECMDCODE_QUERY_PTP_SYSTIME = 0x202537;

    /*
     * ***********IEEE1588_设置单板获取时钟源类型个数 定义：出：无 、 入：
     */
    public final static int TECMDCODE_SET_PTP_SRCTYPE = 0x202563;

    /*
     * ***********IEEE1588_配置时钟端口 定义：出：无 、 入：
     */
    public final static int TECMDCODE_CONFIG_PTP_CLOCKPORT = 0x202538;

    /*
     * ***********IEEE1588_设置获取端口同步参数 定义：出：无 、 入：
     */
    public final static int TECMDCODE_SET_PTP_SYNCPARA = 0x202539;

    /*
     * ***********IEEE1588_设置获取端口状态 定义：出：无 、 入：
     */
    public final static int TECMDCODE_SET_PTP_PORTSTATUS = 0x20253A;

    /*
     * ***********IEEE1588_设置获取端口报文 定义：出：无 、 入：
     */
    public final static int TECMDCODE_SET_PTP_PORTMSG = 0x20253B;

    /*
     * ***********IEEE1588_设置TRANSWARP配置 定义：出：无 、 入：
     */
    public final static int TECMDCODE_SET_PTP_TRANSWARP = 0x20253C;

    /*
     * ***********IEEE1588_设置获取时钟优先级 定义：出：无 、 入：
     */
    public final static int TECMDCODE_SET_PTP_CLOCKPRIORITY = 0x20253D;

    /*
     * ***********IEEE1588_设置网管网段 定义：出：无 、 入：
     */
    public final static int TECMDCODE_SET_PTP_SUBNET = 0x20253E;

    /*
     * ***********IEEE1588_设置BMC 定义：出：无 、 入：
     */
    public final static int TECMDCODE_SET_PTP_BMC = 0x20253F;

    /*
     * ***********IEEE1588_设置获取PTP基础属性 定义：出：无 、 入：
     */
    public final static int TECMDCODE_SET_PTP_BASICATTRIBUTE = 0x20255E;

    /*
     * ***********IEEE1588_设置获取BMC外部优先级 定义：出：无 、 入：
     */
    public final static int TECMDCODE_SET_PTP_BMCOUTER = 0x20255F;

    /*
     * ***********IEEE1588_设置获取PTP传输距离 定义：出：无 、 入：
     */
    public final static int TECMDCODE_SET_PTP_TRANSDISTANCE = 0x202560;

    /*
     * ***********IEEE1588_设置获取系统时间 定义：出：无 、 入：
     */
    public final static int TECMDCODE_SET_PTP_SYSTIME = 0x202561;

    /*
     * ***********IEEE1588_查询色散补偿 定义：出：无 、 入：
     */
    public final static int TECMDCODE_QUERY_PTP_DISPERSION_COMPENSATE = 0x214A0C;

    /*
     * ***********IEEE1588_设置色散补偿 定义：出：无 、 入：
     */
    public final static int TECMDCODE_SET_PTP_DISPERSION_COMPENSATE = 0x214A0D;

    /*
     * ***********增加ISIS接口 定义：出：无 、 入： 0、int32 NEID;
     */
    public final static int TE_CREATE_ISIS_INTERFACE = 0x2700A6;

    /*
     * ***********删除ISIS接口 定义：出：无 、 入： 0、int32 NEID;
     */
    public final static int TE_DELETE_ISIS_INTERFACE = 0x2700A7;

    /*
     * ***********删除ISIS实例 定义：出：无 、 入： 0、int32 NEID;
     */
    public final static int TE_DELETE_ISIS_INSTANCE = 0x2700A8;

    /*
     * ***********添加ISIS实例 定义：出：无 、 入： 0、int32 NEID;
     */
    public final static int TE_CREATE_ISIS_INSTANCE = 0x2700A9;

    /*
     * ***********添加OSPF实例 定义：出：无 、 入： 0、int32 NEID;
     */
    public final static int TE_CREATE_OSPF_INSTANCE = 0x2700AA;

    /*
     * ***********获取OSPF节点层配置 定义：出：无 、 入： 0、int32 NEID;
     */
    public final static int TE_QUERY_NODE_CONFIG_OSPF = 0x2700AB;

    // 设置OSPF节点层配置
    public final static int TE_SET_NODE_CONFIG_OSPF = 0x2700D3;

    /*
     * ***********删除OSPF实例 定义：出：无 、 入： 0、int32 NEID;
     */
    public final static int TE_DELETE_OSPF_INSTANCE = 0x2700AC;

    /*
     * ***********添加OSPF接口 定义：出：无 、 入： 0、int32 NEID;
     */
    public final static int TE_CREATE_OSPF_INTERFACE = 0x2700AD;

    /*
     * ***********删除OSPF接口 定义：出：无 、 入： 0、int32 NEID;
     */
    public final static int TE_DELETE_OSPF_INTERFACE = 0x2700AE;

    /*
     * ***********获取OSPF端口配置 定义：出：无 、 入： 0、int32 NEID;
     */
    public final static int TE_QUERY_PORT_CONFIG_OSPF = 0x2700AF;

    /*
     * ***********设置OSPF端口配置 定义：出：无 、 入： 0、int32 NEID;
     */
    public final static int TE_SET_PORT_CONFIG_OSPF = 0x2700B0;

    /*
     * ***********获取接口上的路由协议[ISIS,OSPF]实体 定义：出：无 、 入： 0、GUI_MO_QOSINFO;
     */
    public final static int TE_QUERY_PROTOCOL_INSTANCE = 0x2700B1;

    /*
     * ***********获取CAR策略的QOS相关参数 定义：出：无 、 入： 0、GUI_MO_QOSINFO;
     */
    public final static int TECMDCODE_GET_CAR_POLICY_QOSINFO = 0x2700B2;

    /*
     * ***********获取CAR策略的带宽范围 出：无 、 入： 0、gui_mo_qosbandwidth;
     */
    public final static int TECMDCODE_GET_CAR_POLICY_BANDWIDTH = 0x2700B3;

    /*
     * ***********新建CAR策略 出：无 、 入：定义 0、 GT_CMDCODE_CarPolicyCreatInfo 1、
     * GT_CMDCODE_CarPolicyInfo= 2、GT_CMDCODE_CreatCarPolicyReturnCodeInfo
     */
    public final static int TECMDCODE_CRT_CAR_POLICY = 0x2700B4;

    /*
     * ***********删除CAR策略 出：无 、 入：定义 0 gt_cmdcode_CarPolicyDelInfo
     */
    public final static int TECMDCODE_DEL_CAR_POLICY = 0x2700B5;

    /*
     * ***********修改CAR策略 出：无 、 入：定义 0 gt_cmdcode_CarPolicyModifyInfo
     */
    public final static int TECMDCODE_MOD_CAR_POLICY = 0x2700B6;

    /*
     * ***********添加IBGP 出：无 、 入：定义0 0、int32 NEID Header Information Protocol
     * InstanceName,Parameter List Name(Name),,Parameter List SystemId(SystemId),
     * Parameter List MaxMetricEnable(MaxMetricEnable), Parameter List
     * MaxMetric(MaxMetric), Parameter List SetOverloadEnable(SetOverloadEnable),
     * Parameter List SetOverloadOnStartup(SetOverloadOnStartup),,Parameter List
     * PreferenceIpv4Route(PreferenceIpv4Route), Parameter List IgpSyncEnable(
     * IgpSyncEnable), Parameter List MaxExternalMetricEnable(
     * MaxExternalMetricEnable),,Parameter List
     * MaxExternalMetric(MaxExternalMetric), Parameter List
     * AuthenticationPassword(AuthenticationPassword),,
     */
    public final static int TE_CREATE_IBGP_PROTOCOL = 0x2700BC;

    /*
     * ***********查询IBGP 出：无 、 入：定义0
     */
    public final static int TE_QUERY_IBGP_PROTOCOL = 0x2700BD;

    // 设置IBGP
    public final static int TE_SET_IBGP_PROTOCOL = 0x2700D4;

    /*
     * ***********删除IBGP 出：无 、 入：定义0 0、int32 NEID IBGP Instance nemame
     */

    public final static int TE_DELETE_IBGP_PROTOCOL = 0x2700BE;

    /*
     * ***********创建IBGP 端口 出：无 、 入：定义0 0、ObjectInfo Port Performance Information 1、
     * IBGP Instance neme 2、uint32 ,//Intf Circuit Type 3、uint32 ,//Adjacency
     * Check 4、uint32 ,// Authentication Type 5、string ,// Authentication Key
     */
    public final static int TE_CREATE_IBGP_PROTOCOL_PEER = 0x2700BF;

    /*
     * ***********查询IBGP端口 出：无 、 入：定义0
     */
    public final static int TE_QUERY_IBGP_PROTOCOL_PEER = 0x2700C0;

    /*
     * ***********查询IBGP端口对端 出：无 、 入：定义0
     */
    public final static int TE_QUERY_IBGP_PROTOCOL_PEER_HRR = 0x214207;

    /*
     * ***********删除IBGP端口 出：无 、 入：定义0
     */
    public final static int TE_DELETE_IBGP_PROTOCOL_PEER = 0x2700C1;

    /*
     * ***********查询ACM Hybrid 出：zxutcpnmsmsgheader 、 入：zxutcpnmsmsgheader 请求：0 Hybrid应答：0：u32Enable
     */
    public final static int TECMDCODE_GET_ACMHYBRID = 0x212500;

    /*
     * ***********设置ACM Hybrid 出：zxutcpnmsmsgheader 、 入：zxutcpnmsmsgheader 请求：0：u32Enable 应答：无
     */
    public final static int TECMDCODE_SET_ACMHYBRID = 0x212501;

    /*
     * ***********查询以太网时钟模式 出：zxutcpnmsmsgheader 、 入：zxutcpnmsmsgheader 请求：0 SetEthClock
     * 应答：0：ui32PortNumber，SetEthClock + 1：port 2：端口属性
     */
    public final static int TECMDCODE_GET_ETHCLOCK = 0x214C12;

    /*
     * ***********设置以太网时钟模式 出：zxutcpnmsmsgheader 、 入：zxutcpnmsmsgheader 请求：0
     * ：ui32PortNumber，SetEthClock + 1：port 2：端口属性 应答：无
     */
    public final static int TECMDCODE_SET_ETHCLOCK = 0x214C13;

    /*
     * ***********查询TAG优先级至转发优先级映射 出：zxutcpnmsmsgheader 、 入：zxutcpnmsmsgheader 请求：0：能力/操作对象标识
     * 1：原TAG优先级 2：新转发优先级 应答：
     */
    public final static int NSCMD_ETHN_GET_TAGPRI_TO_FWD_PRI = 0x212504;

    /*
     * ***********设置TAG优先级至转发优先级映射 出：zxutcpnmsmsgheader 、 入：zxutcpnmsmsgheader 请求：0：能力/操作对象标识
     * 1：原TAG优先级 2：新转发优先级 应答：
     */
    public final static int NSCMD_ETHN_SET_TAGPRI_TO_FWD_PRI = 0x212505;

    /*
     * ***********查询OSPF协议 出：OSPF协议实体 、 入：站点名
     */
    public final static int TECMDCODE_QUERY_OSPF_PROTOCOL = 0x2700A4;

    /*
     * ***********设置OSPF协议 出：无 、 入：OSPF协议实体
     */
    public final static int TECMDCODE_SET_OSPF_PROTOCOL = 0x2700A5;

    /*
     * ***********查询OSPF静默状态
     *
     */
    public final static int TECMDCODE_QUERY_OSPF_SILENCE_STATE = 0x214C74;

    /*
     * ***********设置OSPF静默功能
     *
     */
    public final static int TECMDCODE_SET_OSPF_SILENCE = 0x214C55;

    /*
     * ***********查询PROCHECK协议 出：PROCHECK协议实体 、 入：IP接口实体
     */
    public final static int TECMDCODE_IP_GET_PROCHECKPARA = 0x27009C;

    /*
     * ***********设置PROCHECK协议 出：无 、 入：PROCHECK协议实体
     */
    public final static int TECMDCODE_IP_SET_PROCHECKPARA = 0x27009D;

    /*
     * ***********查询ATPC历史记录 出：ATPCHistoryInfo 、 入：
     */
    public final static int NSCMD_CFG_GET_ATPC_HISTORY = 0x2700C2;

    /*
     * ***********VPIVCI 共享空间
     *
     */
    public final static int TECMDCODE_GET_VPIVCI_SHAREINGSPACE = 0xB01010;

    public final static int TECMDCODE_SET_VPIVCI_SHAREINGSPACE = 0xB01011;

    public final static int TECMDCODE_GET_FILENAMES = 0x87A238;

    public final static int TECMDCODE_CREATE_LCTGRAPH = 0x98967F;

    public final static int TECMDCODE_GET_NECURFULLDATE = 0x76ADF1;

    /*
     * ***********网元与网管通信模式 定义：出：无； 入：xugui_mo_comprotocolconfig。
     */
    public final static int TECMDCODE_COMMU_SET_NE_CONNMODE = 0x2700C4;

    /*
     * ***********查询NE水平可扩展模式 定义：出：xugui_mo_neextendmode; 入：无。
     */
    public final static int TE_QUERY_BIS_MODE = 0x202590;

    /*
     * ***********设置NE水平可扩展模式 定义：出：无; 入：xugui_mo_neextendmode。
     */
    public final static int TE_SET_BIS_MODE = 0x202591;

    /*
     * ***********获取网管DCN协议配置 定义：出：xugui_mo_neEmsProtocolConfig； 入：无。
     */
    public final static int TE_QUERY_DCNPROTOCOLTYPE_CONFIG_CMD = 0x1E3AAB;

    /*
     * ***********设置网管DCN协议配置 定义：出：xugui_mo_neEmsProtocolConfig； 入：无。
     */
    public final static int TE_SET_DCNPROTOCOLTYPE_CONFIG_CMD = 0x1E3AAC;

    /*
     * ***********查询/设置TOP时钟域
     */
    public final static int TECMDCODE_QUERY_TOP_CLOCKDOMAIN = 0x2700D0;
    public final static int TECMDCODE_SET_TOP_CLOCKDOMAIN = 0x2700CE;
}
