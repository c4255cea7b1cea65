/*
 * Starts and stops listening for all network-element event kinds from one place. It is a lazily
 * created singleton, and each event class is reached through its own singleton getInstance.
 * eventRegister calls each event class's registration method in a fixed order. That method is
 * qxEventRegister for some classes and register for the rest. eventUnregister calls the matching
 * qxEventUnregister or unregister. A new event class needs its call added to eventRegister, and,
 * so that it can be stopped, its deregistration call added to eventUnregister, using the method
 * name that class actually has.
 */
package com.huawei.nglct.nelist.model.eventinterpret;

public class TEEventNoticeHandlerMgr {

    /**
     * Stays null until the first getInstance call creates the one instance.
     */
    private static TEEventNoticeHandlerMgr instance = null;

    /**
     * Empty and private, so getInstance is the only way to get an instance.
     */
    private TEEventNoticeHandlerMgr() {

    }

    /**
     * Synchronized, so the null check and the creation happen under the class lock, and two
     * threads making the first call at the same time get the same instance.
     */
    public static synchronized TEEventNoticeHandlerMgr getInstance() {
        if (instance == null) {
            instance = new TEEventNoticeHandlerMgr();
        }
        return instance;
    }

    /**
     * Runs the registrations one after another on the caller's thread. For
     * TEEthWorkModeChangeEvent and TEIF1J1SwitchEvent, registering builds an Operation from the
     * event description file and registers a handler with TENECommMgr. An exception thrown by one
     * call stops every registration after it.
     */
    public void eventRegister() {

        // 数据库管理系统类故障告警单例实现
        TEDBMSAbNormalEvent.getInstance().qxEventRegister();
        // ip access类告警
        TEIPANormalEvent.getInstance().qxEventRegister();
        // 数据恢复类告警
        TEROMNAbNormalEvent.getInstance().qxEventRegister();
        // 安全事件
        TESecurityEvent.getInstance().qxEventRegister();
        // dpdcu
        TEWXCPSAbNormalEvent.getInstance().qxEventRegister();
        // 缓冲满消除事件
        TEAutoClearEvent.getInstance().qxEventRegister();
        // 通用高阶网络保护主备倒换事件
        TEPortSwitchAbnormalEvent.getInstance().register();
        // 设备内部通道保护倒换状态
        TESNCPSwitchAbnormalEvent.getInstance().register();
        // 设备内部1:1热备状态改事件单例实现
        TEIF1J1SwitchEvent.getInstance().register();
        // 接口板复用段保护倒换状态
        TESDHSNCPSwitchEvent.getInstance().register();
        // SCC盘保护倒换状态事件
        TESCC1j1PortectSwitchAbnormalEvent.getInstance().register();
        // 主控交叉主备倒换事件
        TECrossTimeBoardSwitchEvent.getInstance().register();
        // ODUK倒换事件
        TEODUkSwitchAbnormalEvent.getInstance().register();
        // 逻辑系统定义
        TELogicSysEvent.getInstance().register();
        // CIR，CBS变化的消息要及时通知界面，这样，当前打开的界面在不刷新的情况下就显示最新的CIR和CBS的值。
        TELCASEvent.getInstance().register();
        // 以太网OAM故障
        TEEthServiceOAMAbnormalEvent.getInstance().register();
        // BPS倒换上报事件
        TEBPSEvent.getInstance().register();
        // OWSP倒换消息通知
        TEOWSPEvent.getInstance().register();
        // TDCM扫频状态改变事件
        TETDCScanEvent.getInstance().register();
        // 逻辑端口管理-逻辑端口上下线事件
        TEPortOnlineEvent.getInstance().register();
        // PKTSNCP倒换上报事件
        TEPKTSNCPSwitchAbnormalEvent.getInstance().register();
        // VB端口状态改变事件
        TEVBPortStateChangeEvent.getInstance().register();
        // MSSPR倒换事件
        TEMSSPRSwitchEvent.getInstance().register();
        // NJ1倒换事件
        TENJ1SwitchEvent.getInstance().register();
        // NJ1无应答事件
        TENJ1SwitchNoResEvent.getInstance().register();
        // DLAG
        TEDLAGEvent.getInstance().register();
        // DBPS
        TEDBPSEvent.getInstance().register();
        // 板卡在位变化
        TEBoardOnLineEvent.getInstance().register();
        // 交叉板信用事件
        TECreditEvent.getInstance().register();
        // LMO消息通知
        TESLMOTDRStopAbnormalEvent.getInstance().register();
        // ETH端口工作模式变化
        TEEthWorkModeChangeEvent.getInstance().register();
        // 时钟源倒换改变通知
        TEClocksourceChangeEvent.getInstance().register();
        // PTP时钟源倒换改变通知
        TEPTPClocksourceChangeEvent.getInstance().register();
        // SSM改变通知
        TESSMChangeEvent.getInstance().register();
        // ERPS倒换事件
        TEErpsStateChangeEvent.getInstance().register();
        // 低优先级E1业务丢弃
        TEDiscardLowPriE1Event.getInstance().register();
        // MPN通道保护倒换消息通知
        TEMpNProtectionSwitchEvent.getInstance().register();
        // ETH PW APS倒换消息通知
        TEPwApsSwitchEvent.getInstance().register();
        // ESEROOT的 CEStop源变化事件
        TECESTopRealSrcEvent.getInstance().register();
        // PTN端口组状态变化
        TEPortGroupStateChangeEvent.getInstance().register();
        // ESEROOT的邻居信息
        TENeighborInfoEvent.getInstance().register();
        // 以太网故障通用模型变化
        TEPLAAbNormalEvent.getInstance().qxEventRegister();
        // E1故障通道模型变化
        TEPLAFoAbNormalEvent.getInstance().qxEventRegister();
        // ESEROOT的成员组模型
        TEMCLAGAbNormalEvent.getInstance().qxEventRegister();
        // ESEROOT的封装规则模型
        TEMCSPAbNormalEvent.getInstance().qxEventRegister();
        // ELPS端口状态改变事件
        TEELPSPortStaCHGEvent.getInstance().register();
        // CSES的转发规则模型
        TECSESAbNormalEvent.getInstance().qxEventRegister();
        // 以太网业务环回检测事件
        TELPTEvent.getInstance().register();
        // MacSwap环回事件
        TEMacSwapLoopEvent.getInstance().register();
        // IGMP事件
        TEIGMPEvent.getInstance().register();
        // 带宽变化通知
        TEBWNotifyEvent.getInstance().register();
        // PW冗余倒换事件
        TEMplsPWRedundancySWEvent.getInstance().register();
        // IP PING不通告警
        TEIPPingEvent.getInstance().register();
        // sep 邻居状态变化事件
        TESepNbrStateChangeEvent.getInstance().register();
        // DCS分集频率变化事件
        TEDcsFreqChangeEvent.getInstance().register();

    }

    /**
     * Runs the deregistrations in nearly the same order as eventRegister. The classes below whose
     * code appears here build their Operations again from the description file instead of reusing
     * what register stored.
     */
    public void eventUnregister() {

        // The first six classes, as in eventRegister, use the qxEvent method names; calling
        // unregister on them would not match their registration method.
        TEDBMSAbNormalEvent.getInstance().qxEventUnregister();

        TEIPANormalEvent.getInstance().qxEventUnregister();

        TEROMNAbNormalEvent.getInstance().qxEventUnregister();

        TESecurityEvent.getInstance().qxEventUnregister();

        TEWXCPSAbNormalEvent.getInstance().qxEventUnregister();

        TEAutoClearEvent.getInstance().qxEventUnregister();

        // From here on most classes use unregister, in the order they were registered, up to the
        // point where eventRegister and this method start to differ.
        TEPortSwitchAbnormalEvent.getInstance().unregister();

        TESNCPSwitchAbnormalEvent.getInstance().unregister();

        TEIF1J1SwitchEvent.getInstance().unregister();

        TESDHSNCPSwitchEvent.getInstance().unregister();

        TESCC1j1PortectSwitchAbnormalEvent.getInstance().unregister();

        TECrossTimeBoardSwitchEvent.getInstance().unregister();

        TEODUkSwitchAbnormalEvent.getInstance().unregister();

        // TELogicSysEvent and TELCASEvent are deregistered back to back, as they were registered.
        TELogicSysEvent.getInstance().unregister();
        TELCASEvent.getInstance().unregister();

        TEEthServiceOAMAbnormalEvent.getInstance().unregister();

        TEBPSEvent.getInstance().unregister();
        TEOWSPEvent.getInstance().unregister();
        TETDCScanEvent.getInstance().unregister();
        TEPortOnlineEvent.getInstance().unregister();

        TEVBPortStateChangeEvent.getInstance().unregister();

        TEDLAGEvent.getInstance().unregister();

        TEDBPSEvent.getInstance().unregister();

        // Board presence and credit events are stopped next, before the work-mode and clock
        // events.
        TEBoardOnLineEvent.getInstance().unregister();
        // 交叉板信用事件
        TECreditEvent.getInstance().unregister();

        // After this call, TEEthWorkModeChangeEvent removes its single handler for its one event
        // name.
        TESLMOTDRStopAbnormalEvent.getInstance().unregister();
        // ETH端口工作模式变化
        TEEthWorkModeChangeEvent.getInstance().unregister();
        // 时钟源倒换改变通知
        TEClocksourceChangeEvent.getInstance().unregister();
        // PTP时钟源倒换改变通知
        TEPTPClocksourceChangeEvent.getInstance().unregister();
        // SSM改变通知
        TESSMChangeEvent.getInstance().unregister();
        // Comes later here than in eventRegister, where PKTSNCP is registered right after the
        // logical-port online event.
        TEPKTSNCPSwitchAbnormalEvent.getInstance().unregister();
        // ERPS倒换事件
        TEErpsStateChangeEvent.getInstance().unregister();
        // 低优先级E1业务丢弃
        TEDiscardLowPriE1Event.getInstance().unregister();
        // MPN通道保护倒换消息通知
        TEMpNProtectionSwitchEvent.getInstance().unregister();
        // ETH PW APS倒换消息通知
        TEPwApsSwitchEvent.getInstance().unregister();
        // ESEROOT的 CEStop源变化事件
        TECESTopRealSrcEvent.getInstance().unregister();
        // PTN端口组状态变化
        TEPortGroupStateChangeEvent.getInstance().unregister();
        // ELPS端口状态改变事件
        TEELPSPortStaCHGEvent.getInstance().unregister();
        // CSES的转发规则模型
        TECSESAbNormalEvent.getInstance().qxEventUnregister();
        // 邻居信息通知
        TENeighborInfoEvent.getInstance().unregister();
        // 以太网业务环回检测事件
        TELPTEvent.getInstance().unregister();
        // MacSwap环回事件
        TEMacSwapLoopEvent.getInstance().unregister();
        // IGMP事件
        TEIGMPEvent.getInstance().unregister();
        // 带宽变化通知
        TEBWNotifyEvent.getInstance().unregister();
        // PW冗余倒换事件
        TEMplsPWRedundancySWEvent.getInstance().unregister();
        // IP PING不通告警
        TEIPPingEvent.getInstance().unregister();
        // DCS分集频率变化事件
        TEDcsFreqChangeEvent.getInstance().unregister();

    }

}
