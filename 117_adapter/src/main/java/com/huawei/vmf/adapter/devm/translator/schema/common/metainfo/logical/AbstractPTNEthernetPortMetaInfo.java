/*
 * Describes the Ethernet port attributes under /devm/ports/port/ethernetPort for the schema
 * translation layer, and links each enumerated attribute to the matching EthernetPort model
 * constant. Two kinds of string constants work together: attribute paths name a leaf of the port,
 * and value paths of the form /<typeName>/<value> name one allowed value of that leaf. Private
 * static tables pair getEnumStr of each value path with a model constant. The constructor then
 * registers every table in the inherited enumMap under the attribute's name, and sets defaults for
 * three attributes in defaultValueMap.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.logical;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;
import com.huawei.vmf.adapter.fservice.ifm.model.EthernetPort;

/**
 * Holds no state of its own: enumMap, defaultValueMap and the static getEnumStr all come from
 * AbstractSchemaMetaInfoService, and the tables below are only reachable through those maps once
 * the constructor has run.
 */
public class AbstractPTNEthernetPortMetaInfo extends AbstractSchemaMetaInfoService {

    /**
     * Attribute paths share the /devm/ports/port/ethernetPort/ prefix and end in the leaf name.
     * Value paths such as AUTOFLOWCTL_OFF instead start with a type segment and end with one
     * allowed value.
     */
    public static final String AUTOFLOWCTL = "/devm/ports/port/ethernetPort/autoFlowCtr";
    /**
     * The only auto flow control value declared here, so AUTOFLOWCTL_ENUM has a single row mapping
     * it to AUTO_FLOWCTL_ENUM.OFF.
     */
    public static final String AUTOFLOWCTL_OFF = "/devmEthernetportAutoFlowctlType/off";


    /**
     * Ethernet port.
     */
    public static final String ETHERNET_PORT = "/devm/ports/port/ethernetPort";

/********************************ethernet port*********************************/
    public static final String FORCEFLOWCTR = "/devm/ports/port/ethernetPort/forceFlowCtr";
    /**
     * These four forced flow control values each appear once in FORCEFLOWCTR_ENUM, though the
     * table rows are in a different order from these declarations.
     */
    public static final String FORCEFLOWCTR_BOTH = "/devmEthernetportForceFlowCtrType/both";
    public static final String FORCEFLOWCTR_OFF = "/devmEthernetportForceFlowCtrType/off";
    public static final String FORCEFLOWCTR_RXENABLE = "/devmEthernetportForceFlowCtrType/rxEnable";
    public static final String FORCEFLOWCTR_TXENABLE = "/devmEthernetportForceFlowCtrType/txEnable";

    public static final String MACLOOP = "/devm/ports/port/ethernetPort/macLoop";
    public static final String MACLOOP_INLOOP = "/devmEthernetportMacLoopType/inloop";
    public static final String MACLOOP_NOLOOP = "/devmEthernetportMacLoopType/noloop";
    public static final String MACLOOP_OUTLOOP = "/devmEthernetportMacLoopType/outloop";

    public static final String PHYLOOP = "/devm/ports/port/ethernetPort/phyLoop";
    public static final String PHYLOOP_INLOOP = "/devmEthernetportPhyLoopType/inloop";
    public static final String PHYLOOP_NOLOOP = "/devmEthernetportPhyLoopType/noloop";
    public static final String PHYLOOP_OUTLOOP = "/devmEthernetportPhyLoopType/outloop";

    /**
     * Nine speed values are declared, from 10M to 200GE, and PORTSPEED_ENUM has one row for each
     * of them.
     */
    public static final String PORTSPEED = "/devm/ports/port/ethernetPort/portSpeed";
    public static final String PORTSPEED_200GE = "/devmEthernetportPortSpeedType/200GE";
    public static final String PORTSPEED_100GE = "/devmEthernetportPortSpeedType/100GE";
    public static final String PORTSPEED_10GE = "/devmEthernetportPortSpeedType/10GE";
    public static final String PORTSPEED_25GE = "/devmEthernetportPortSpeedType/25GE";
    public static final String PORTSPEED_50GE = "/devmEthernetportPortSpeedType/50GE";
    public static final String PORTSPEED_40GE = "/devmEthernetportPortSpeedType/40GE";
    public static final String PORTSPEED_GE = "/devmEthernetportPortSpeedType/GE";
    public static final String PORTSPEED_10M = "/devmEthernetportPortSpeedType/10M";
    public static final String PORTSPEED_100M = "/devmEthernetportPortSpeedType/100M";


    /**
     * The seven work mode values below all have a row in WORKMODE_ENUM. The mixed case in segments
     * like 10Gfull versus 100mfull is part of the string, so it must be kept exactly when adding a
     * value.
     */
    public static final String WORKMODE = "/devm/ports/port/ethernetPort/workMode";
    public static final String WORKMODE_100MFULL = "/devmEthernetportWorkModeType/100mfull";
    public static final String WORKMODE_10MFULL = "/devmEthernetportWorkModeType/10mfull";
    public static final String WORKMODE_1000MFULL = "/devmEthernetportWorkModeType/1000mfull";
    public static final String WORKMODE_10GFULL = "/devmEthernetportWorkModeType/10Gfull";
    public static final String WORKMODE_40GFULL = "/devmEthernetportWorkModeType/40Gfull";
    public static final String WORKMODE_100GFULL = "/devmEthernetportWorkModeType/100Gfull";
    public static final String WORKMODE_AUTO = "/devmEthernetportWorkModeType/auto";
    /**
     * TX_POWER_TARGET_VALUE, FEC_MODE's neighbours OPT_SIGNAL_MODE and SUP_PORT_MODE_CFG are paths
     * only. Of these, only the last two (and TRANS_MODE and FEC_MODE) get enum tables;
     * txPowerTargetValue is never put in enumMap here.
     */
    public static final String TX_POWER_TARGET_VALUE = "/devm/ports/port/ethernetPort/txPowerTargetValue";
    public static final String TRANS_MODE = "/devm/ports/port/ethernetPort/transMode";
    public static final String FEC_MODE = "/devm/ports/port/ethernetPort/fecMode";
    public static final String OPT_SIGNAL_MODE = "/devm/ports/port/ethernetPort/optSignalMode";
    /**
     * The values for this attribute are PORT_OTN_CAN_CFG and PORT_OTN_CAN_NOT_CFG, which live
     * under the devmSupportMode type and feed PORTONTCFG_ENUM.
     */
    public static final String SUP_PORT_MODE_CFG = "/devm/ports/port/ethernetPort/supPortModeCfg";
    public static final String TRANSMODE_LANMODE = "/devmPortLanWanModeType/lanMode";
    public static final String FEC_MODE_STANDARD = "/devmFecModeType/standard";
    /**
     * Maps to DEVM_FEC_MODE_TYPE.NONE in FECMODE_ENUM; the constant name is used as it stands.
     */
    public static final String FEC_MODE_NONO = "/devmFecModeType/none";
    public static final String FEC_MODE_ENHANCED = "/devmFecModeType/enhanced";
    public static final String FEC_MODE_LHAUL_SD = "/devmFecModeType/lhaul-sd";
    public static final String DevmOptSignalModeType_DQPSK="/devmOptSignalModeType/dqpsk";
    public static final String DevmOptSignalModeType_QPSK="/devmOptSignalModeType/qpsk";
    /**
     * Keep these two values in step with PORTONTCFG_ENUM and with the supPortModeCfg default,
     * which is NOT_SUPPORT.
     */
    public static final String PORT_OTN_CAN_CFG ="/devmSupportMode/supported";
    public static final String PORT_OTN_CAN_NOT_CFG ="/devmSupportMode/notSupported";

    /**
     * Declared after the other trans mode value but before TRANSMODE_ENUM. Because it is a
     * compile-time constant String, its position would not change the table's contents anyway.
     */
    public static final String TRANSMODE_OTNMODE = "/devmPortLanWanModeType/otnMode";

    /**
     * Each row is a two-element array: getEnumStr applied to a value path, then the EthernetPort
     * constant for that value. The static initializer calls getEnumStr once per row when the class
     * loads. Here lanMode goes to LAN_MODE and otnMode to OTN_MODE.
     */
    private static final Object[][] TRANSMODE_ENUM = new Object[][] {
            { getEnumStr(AbstractPTNEthernetPortMetaInfo.TRANSMODE_LANMODE), EthernetPort.DEVM_PORT_LAN_WAN_MODE_TYPE.LAN_MODE },
            { getEnumStr(AbstractPTNEthernetPortMetaInfo.TRANSMODE_OTNMODE), EthernetPort.DEVM_PORT_LAN_WAN_MODE_TYPE.OTN_MODE } };

    /**
     * Holds four rows. The STANDARD row also backs the fecMode default set in the constructor, so
     * the default is always one of this table's model values.
     */
    private static final Object[][] FECMODE_ENUM = new Object[][] {
            { getEnumStr(AbstractPTNEthernetPortMetaInfo.FEC_MODE_STANDARD), EthernetPort.DEVM_FEC_MODE_TYPE.STANDARD },
            { getEnumStr(AbstractPTNEthernetPortMetaInfo.FEC_MODE_NONO), EthernetPort.DEVM_FEC_MODE_TYPE.NONE },
            { getEnumStr(AbstractPTNEthernetPortMetaInfo.FEC_MODE_ENHANCED), EthernetPort.DEVM_FEC_MODE_TYPE.ENHANCED },
            { getEnumStr(AbstractPTNEthernetPortMetaInfo.FEC_MODE_LHAUL_SD), EthernetPort.DEVM_FEC_MODE_TYPE.LHAUL_SD } };

    /**
     * The DQPSK row matches the optSignalMode default in the constructor. A new value needs a row
     * here, or it will have no model constant in this table.
     */
    private static final Object[][] OPT_SIGNAL_MODE_ENUM_2 = new Object[][] {
        { getEnumStr(AbstractPTNEthernetPortMetaInfo.DevmOptSignalModeType_DQPSK), EthernetPort.OPT_SIGNAL_MODE_ENUM.DQPSK },
        { getEnumStr(AbstractPTNEthernetPortMetaInfo.DevmOptSignalModeType_QPSK), EthernetPort.OPT_SIGNAL_MODE_ENUM.QPSK} };

    /**
     * Pairs supported with SUPPORT and notSupported with NOT_SUPPORT; it is registered under the
     * key supPortModeCfg, the leaf of SUP_PORT_MODE_CFG.
     */
    private static final Object[][] PORTONTCFG_ENUM = new Object[][] {
        { getEnumStr(AbstractPTNEthernetPortMetaInfo.PORT_OTN_CAN_CFG), EthernetPort.DEVM_SUPPORT_MODE.SUPPORT },
        { getEnumStr(AbstractPTNEthernetPortMetaInfo.PORT_OTN_CAN_NOT_CFG), EthernetPort.DEVM_SUPPORT_MODE.NOT_SUPPORT }};

    /**
     * Rows follow the model constants' order, not the declaration order of the paths. For example,
     * 10mfull is declared second but is the sixth row, mapped to WORK_MODE_ENUM_10_MFULL.
     */
    private static final Object[][] WORKMODE_ENUM = new Object[][] {
        { getEnumStr(AbstractPTNEthernetPortMetaInfo.WORKMODE_100MFULL), EthernetPort.WORK_MODE_ENUM.WORK_MODE_ENUM_100MFULL },
        { getEnumStr(AbstractPTNEthernetPortMetaInfo.WORKMODE_1000MFULL), EthernetPort.WORK_MODE_ENUM.WORK_MODE_ENUM_1000MFULL },
        { getEnumStr(AbstractPTNEthernetPortMetaInfo.WORKMODE_10GFULL), EthernetPort.WORK_MODE_ENUM.WORK_MODE_ENUM_10_GFULL },
        { getEnumStr(AbstractPTNEthernetPortMetaInfo.WORKMODE_40GFULL), EthernetPort.WORK_MODE_ENUM.WORK_MODE_ENUM_40_GFULL },
        { getEnumStr(AbstractPTNEthernetPortMetaInfo.WORKMODE_100GFULL), EthernetPort.WORK_MODE_ENUM.WORK_MODE_ENUM_100_GFULL },
        { getEnumStr(AbstractPTNEthernetPortMetaInfo.WORKMODE_10MFULL), EthernetPort.WORK_MODE_ENUM.WORK_MODE_ENUM_10_MFULL },
        { getEnumStr(AbstractPTNEthernetPortMetaInfo.WORKMODE_AUTO), EthernetPort.WORK_MODE_ENUM.AUTO } };


    /**
     * Holds only the off row, so of the values declared here only off has a model constant for
     * this attribute.
     */
    private static final Object[][] AUTOFLOWCTL_ENUM = new Object[][] {
        { getEnumStr(AbstractPTNEthernetPortMetaInfo.AUTOFLOWCTL_OFF), EthernetPort.AUTO_FLOWCTL_ENUM.OFF } };

    private static final Object[][] FORCEFLOWCTR_ENUM = new Object[][] {
        { getEnumStr(AbstractPTNEthernetPortMetaInfo.FORCEFLOWCTR_BOTH), EthernetPort.FORCE_FLOWCTR_ENUM.BOTH },
        { getEnumStr(AbstractPTNEthernetPortMetaInfo.FORCEFLOWCTR_TXENABLE), EthernetPort.FORCE_FLOWCTR_ENUM.TX_ENABLE },
        { getEnumStr(AbstractPTNEthernetPortMetaInfo.FORCEFLOWCTR_RXENABLE), EthernetPort.FORCE_FLOWCTR_ENUM.RX_ENABLE },
        { getEnumStr(AbstractPTNEthernetPortMetaInfo.FORCEFLOWCTR_OFF), EthernetPort.FORCE_FLOWCTR_ENUM.OFF } };

    /**
     * The MAC and PHY loop tables have the same shape, inloop, noloop and outloop, but use
     * separate value types and model enums, so the two tables cannot be shared.
     */
    private static final Object[][] MACLOOP_ENUM = new Object[][] {
        { getEnumStr(AbstractPTNEthernetPortMetaInfo.MACLOOP_INLOOP), EthernetPort.MAC_LOOP_ENUM.INLOOP },
        { getEnumStr(AbstractPTNEthernetPortMetaInfo.MACLOOP_NOLOOP), EthernetPort.MAC_LOOP_ENUM.NOLOOP },
        { getEnumStr(AbstractPTNEthernetPortMetaInfo.MACLOOP_OUTLOOP), EthernetPort.MAC_LOOP_ENUM.OUTLOOP } };

    private static final Object[][] PHYLOOP_ENUM = new Object[][] {
        { getEnumStr(AbstractPTNEthernetPortMetaInfo.PHYLOOP_INLOOP), EthernetPort.PHY_LOOP_ENUM.INLOOP },
        { getEnumStr(AbstractPTNEthernetPortMetaInfo.PHYLOOP_NOLOOP), EthernetPort.PHY_LOOP_ENUM.NOLOOP },
        { getEnumStr(AbstractPTNEthernetPortMetaInfo.PHYLOOP_OUTLOOP), EthernetPort.PHY_LOOP_ENUM.OUTLOOP } };

    /**
     * Nine rows, one for each PORTSPEED_* value. For example, the path ending in 25GE maps to
     * PORT_SPEED_ENUM_25GE.
     */
    private static final Object[][] PORTSPEED_ENUM = new Object[][] {
        { getEnumStr(AbstractPTNEthernetPortMetaInfo.PORTSPEED_GE), EthernetPort.PORT_SPEED_ENUM.GE },
        { getEnumStr(AbstractPTNEthernetPortMetaInfo.PORTSPEED_10GE), EthernetPort.PORT_SPEED_ENUM.PORT_SPEED_ENUM_10GE },
        { getEnumStr(AbstractPTNEthernetPortMetaInfo.PORTSPEED_40GE), EthernetPort.PORT_SPEED_ENUM.PORT_SPEED_ENUM_40GE },
        { getEnumStr(AbstractPTNEthernetPortMetaInfo.PORTSPEED_100GE), EthernetPort.PORT_SPEED_ENUM.PORT_SPEED_ENUM_100GE },
        { getEnumStr(AbstractPTNEthernetPortMetaInfo.PORTSPEED_200GE), EthernetPort.PORT_SPEED_ENUM.PORT_SPEED_ENUM_200GE },
        { getEnumStr(AbstractPTNEthernetPortMetaInfo.PORTSPEED_25GE), EthernetPort.PORT_SPEED_ENUM.PORT_SPEED_ENUM_25GE },
        { getEnumStr(AbstractPTNEthernetPortMetaInfo.PORTSPEED_50GE), EthernetPort.PORT_SPEED_ENUM.PORT_SPEED_ENUM_50GE },
        { getEnumStr(AbstractPTNEthernetPortMetaInfo.PORTSPEED_10M), EthernetPort.PORT_SPEED_ENUM.PORT_SPEED_ENUM_10M },
        { getEnumStr(AbstractPTNEthernetPortMetaInfo.PORTSPEED_100M), EthernetPort.PORT_SPEED_ENUM.PORT_SPEED_ENUM_100M }};

    /**
     * Each later attribute block declares its path, its value paths and its table together. Every
     * table in those blocks is registered in the constructor.
     */
    public static final String LFSENSTATUS = "/devm/ports/port/ethernetPort/lfsEnStatus";
    public static final String LFSENSTATUS_ON = "/devmEthPortLFSState/on";
    public static final String LFSENSTATUS_OFF = "/devmEthPortLFSState/off";

    private static final Object[][] LFSENSTATUS_ENUM =
    new Object[][] { {getEnumStr(AbstractPTNEthernetPortMetaInfo.LFSENSTATUS_ON), EthernetPort.LFS_EN_STATUS_ENUM.ON},
        {getEnumStr(AbstractPTNEthernetPortMetaInfo.LFSENSTATUS_OFF), EthernetPort.LFS_EN_STATUS_ENUM.OFF} };

    public static final String MDIMODE = "/devm/ports/port/ethernetPort/mdimode";
    public static final String MDIMODE_AUTO = "/devmEthMdiMode/auto";
    public static final String MDIMODE_FORCEMDIX = "/devmEthMdiMode/ForceMdix";
    public static final String MDIMODE_FORCEMDI = "/devmEthMdiMode/ForceMdi";

    /**
     * Maps auto, ForceMdix and ForceMdi to AUTO, FORCE_MDIX and FORCE_MDI. The value strings keep
     * their capitalised form.
     */
    private static final Object[][] MDIMODE_ENUM_2 =
    new Object[][] { {getEnumStr(AbstractPTNEthernetPortMetaInfo.MDIMODE_AUTO), EthernetPort.MDIMODE_ENUM.AUTO},
        {getEnumStr(AbstractPTNEthernetPortMetaInfo.MDIMODE_FORCEMDIX), EthernetPort.MDIMODE_ENUM.FORCE_MDIX},
        {getEnumStr(AbstractPTNEthernetPortMetaInfo.MDIMODE_FORCEMDI), EthernetPort.MDIMODE_ENUM.FORCE_MDI} };

    /**
     * A path with no value constants and no table, so no enumMap entry is made for interPacketGap.
     */
    public static final String INTERPACKETGAP = "/devm/ports/port/ethernetPort/interPacketGap";

    public static final String PROMODE = "/devm/ports/port/ethernetPort/proMode";
    public static final String PROMODE_ON = "/devmPortPromodeType/on";
    public static final String PROMODE_OFF = "/devmPortPromodeType/off";

    private static final Object[][] PROMODE_ENUM = new Object[][] {
            {getEnumStr(AbstractPTNEthernetPortMetaInfo.PROMODE_ON), EthernetPort.PRO_MODE_ENUM.ON},
            {getEnumStr(AbstractPTNEthernetPortMetaInfo.PROMODE_OFF), EthernetPort.PRO_MODE_ENUM.OFF} };

    /**
     * The exception values 10-2 to 10-5 belong to the devmFcsExcType type, and FCSSD below uses
     * 10-5 to 10-9 under devmFcsSdType. The two sets live in separate tables under separate keys,
     * so the shared 10-5 segment stays distinct.
     */
    public static final String FCSEXC = "/devm/ports/port/ethernetPort/fcsExc";
    public static final String FCSEXC_10_2 = "/devmFcsExcType/10-2";
    public static final String FCSEXC_10_3 = "/devmFcsExcType/10-3";
    public static final String FCSEXC_10_4 = "/devmFcsExcType/10-4";
    public static final String FCSEXC_10_5 = "/devmFcsExcType/10-5";

    private static final Object[][] FCSEXC_ENUM =
    new Object[][] { {getEnumStr(AbstractPTNEthernetPortMetaInfo.FCSEXC_10_2), EthernetPort.FCS_EXC_ENUM.FCS_EXC_ENUM_10_2},
        {getEnumStr(AbstractPTNEthernetPortMetaInfo.FCSEXC_10_3), EthernetPort.FCS_EXC_ENUM.FCS_EXC_ENUM_10_3},
        {getEnumStr(AbstractPTNEthernetPortMetaInfo.FCSEXC_10_4), EthernetPort.FCS_EXC_ENUM.FCS_EXC_ENUM_10_4},
        {getEnumStr(AbstractPTNEthernetPortMetaInfo.FCSEXC_10_5), EthernetPort.FCS_EXC_ENUM.FCS_EXC_ENUM_10_5} };

    public static final String FCSSD = "/devm/ports/port/ethernetPort/fcsSd";
    public static final String FCSSD_10_5 = "/devmFcsSdType/10-5";
    public static final String FCSSD_10_6 = "/devmFcsSdType/10-6";
    public static final String FCSSD_10_7 = "/devmFcsSdType/10-7";
    public static final String FCSSD_10_8 = "/devmFcsSdType/10-8";
    public static final String FCSSD_10_9 = "/devmFcsSdType/10-9";

    /**
     * Five rows, FCS_SD_ENUM_10_5 through FCS_SD_ENUM_10_9, in the same order as the FCSSD_*
     * constants.
     */
    private static final Object[][] FCSSD_ENUM =
    new Object[][] { {getEnumStr(AbstractPTNEthernetPortMetaInfo.FCSSD_10_5), EthernetPort.FCS_SD_ENUM.FCS_SD_ENUM_10_5},
        {getEnumStr(AbstractPTNEthernetPortMetaInfo.FCSSD_10_6), EthernetPort.FCS_SD_ENUM.FCS_SD_ENUM_10_6},
        {getEnumStr(AbstractPTNEthernetPortMetaInfo.FCSSD_10_7), EthernetPort.FCS_SD_ENUM.FCS_SD_ENUM_10_7},
        {getEnumStr(AbstractPTNEthernetPortMetaInfo.FCSSD_10_8), EthernetPort.FCS_SD_ENUM.FCS_SD_ENUM_10_8},
        {getEnumStr(AbstractPTNEthernetPortMetaInfo.FCSSD_10_9), EthernetPort.FCS_SD_ENUM.FCS_SD_ENUM_10_9} };

    public static final String FCSENABLE = "/devm/ports/port/ethernetPort/fcsEnable";
    public static final String FCSENABLE_ON = "/devmFcsEnableSts/on";
    public static final String FCSENABLE_OFF = "/devmFcsEnableSts/off";

    private static final Object[][] FCSENABLE_ENUM =
    new Object[][] { {getEnumStr(AbstractPTNEthernetPortMetaInfo.FCSENABLE_ON), EthernetPort.FCS_ENABLE_ENUM.ON},
        {getEnumStr(AbstractPTNEthernetPortMetaInfo.FCSENABLE_OFF), EthernetPort.FCS_ENABLE_ENUM.OFF} };

    /**
     * Two values, SD and SF, map one-to-one to FCS_SWITCH_TYPE_ENUM.SD and SF.
     */
    public static final String FCSSWITCHTYPE = "/devm/ports/port/ethernetPort/fcsSwitchType";
    public static final String FCSSWITCHTYPE_SD = "/devmFcsSwitchType/SD";
    public static final String FCSSWITCHTYPE_SF = "/devmFcsSwitchType/SF";

    private static final Object[][] FCSSWITCHTYPE_ENUM =
    new Object[][] { {getEnumStr(AbstractPTNEthernetPortMetaInfo.FCSSWITCHTYPE_SD), EthernetPort.FCS_SWITCH_TYPE_ENUM.SD},
        {getEnumStr(AbstractPTNEthernetPortMetaInfo.FCSSWITCHTYPE_SF), EthernetPort.FCS_SWITCH_TYPE_ENUM.SF} };

    public static final String FCSCHECKENABLE = "/devm/ports/port/ethernetPort/fcsCheckEnable";
    public static final String FCSCHECKENABLE_ON = "/devmFcsCheckEnableSts/on";
    public static final String FCSCHECKENABLE_OFF = "/devmFcsCheckEnableSts/off";

    private static final Object[][] FCSCHECKENABLE_ENUM =
    new Object[][] { {getEnumStr(AbstractPTNEthernetPortMetaInfo.FCSCHECKENABLE_ON), EthernetPort.FCS_CHECK_ENABLE_ENUM.ON},
        {getEnumStr(AbstractPTNEthernetPortMetaInfo.FCSCHECKENABLE_OFF), EthernetPort.FCS_CHECK_ENABLE_ENUM.OFF} };

/********************************ethernet performance port*********************************/
    public static final String SENDSRSVALUE = "/devm/ports/port/ethernetPort/sendSrsValue";
    public static final String SENDGENVALUE = "/devm/ports/port/ethernetPort/sendGenValue";
    public static final String SENDWRNVALUE = "/devm/ports/port/ethernetPort/sendWrnValue";
    public static final String REVSRSVALUE = "/devm/ports/port/ethernetPort/revSrsValue";
    public static final String REVGENVALUE = "/devm/ports/port/ethernetPort/revGenValue";
    public static final String FEC_PRE_ALM_THR_C = "/devm/ports/port/ethernetPort/fecPreAlmThrC";
    public static final String FEC_PRE_ALM_THR_P = "/devm/ports/port/ethernetPort/fecPreAlmThrP";
    public static final String FEC_PRE_RSUM_THR_C = "/devm/ports/port/ethernetPort/fecPreRsumThrC";
    public static final String FEC_PRE_RSUM_THR_P = "/devm/ports/port/ethernetPort/fecPreRsumThrP";


    /**
     * Of these four paths, only delayen and negoMode have value constants and tables below;
     * revWrnValue and delayDownTime have neither.
     */
    public static final String REVWRNVALUE = "/devm/ports/port/ethernetPort/revWrnValue";
    public static final String DELAYEN = "/devm/ports/port/ethernetPort/delayen";
    public static final String NEGOMODE = "/devm/ports/port/ethernetPort/negoMode";
    public static final String DELAYDOWNTIME = "/devm/ports/port/ethernetPort/delayDownTime";


    public static final String DELAYEN_ENABLE = "/devmDelayState/enable";
    public static final String DELAYEN_DISABLE = "/devmDelayState/disable";

    /**
     * Maps enable and disable to DELAYEN_ENUM.ENABLE and DISABLE, and is registered under delayen,
     * the leaf of DELAYEN.
     */
    private static final Object[][] DELAYEN_ENUM_2 =
    new Object[][] { {getEnumStr(AbstractPTNEthernetPortMetaInfo.DELAYEN_ENABLE), EthernetPort.DELAYEN_ENUM.ENABLE},
        {getEnumStr(AbstractPTNEthernetPortMetaInfo.DELAYEN_DISABLE), EthernetPort.DELAYEN_ENUM.DISABLE} };


    public static final String NEGOMODE_AUTO = "/devmnegoModeType/Auto";
    public static final String NEGOMODE_MASTER = "/devmnegoModeType/Master";
    public static final String NEGOMODE_SLAVE = "/devmnegoModeType/Slave";

    /**
     * Three rows: Auto, Master and Slave map to NEGOMODE_ENUM.AUTO, MASTER and SLAVE.
     */
    private static final Object[][] NEGOMODE_ENUM_2 =
    new Object[][] { {getEnumStr(AbstractPTNEthernetPortMetaInfo.NEGOMODE_AUTO), EthernetPort.NEGOMODE_ENUM.AUTO},
        {getEnumStr(AbstractPTNEthernetPortMetaInfo.NEGOMODE_MASTER), EthernetPort.NEGOMODE_ENUM.MASTER},
        {getEnumStr(AbstractPTNEthernetPortMetaInfo.NEGOMODE_SLAVE), EthernetPort.NEGOMODE_ENUM.SLAVE} };

    /**
     * 初始化元信息的映射关系
     */
    public AbstractPTNEthernetPortMetaInfo() {
        // The parent constructor runs before any put below, so whatever it sets up for the
        // inherited maps is in place first.
        super();
        // Each key is the attribute name the table is looked up by. For example, forceFlowCtr is
        // the last segment of the FORCEFLOWCTR path. Twenty tables are registered; a table left
        // out here is never reached, even though it is declared.
        enumMap.put("forceFlowCtr", FORCEFLOWCTR_ENUM);
        enumMap.put("autoFlowctl", AUTOFLOWCTL_ENUM);
        enumMap.put("portSpeed", PORTSPEED_ENUM);
        enumMap.put("macLoop", MACLOOP_ENUM);
        enumMap.put("phyLoop", PHYLOOP_ENUM);
        enumMap.put("workMode", WORKMODE_ENUM);
        enumMap.put("lfsEnStatus", LFSENSTATUS_ENUM);
        enumMap.put("mdimode", MDIMODE_ENUM_2);
        enumMap.put("proMode", PROMODE_ENUM);
        enumMap.put("fcsExc", FCSEXC_ENUM);
        enumMap.put("fcsSd", FCSSD_ENUM);
        enumMap.put("fcsEnable", FCSENABLE_ENUM);
        enumMap.put("fcsSwitchType", FCSSWITCHTYPE_ENUM);
        enumMap.put("fcsCheckEnable", FCSCHECKENABLE_ENUM);
        enumMap.put("delayen", DELAYEN_ENUM_2);
        enumMap.put("negoMode", NEGOMODE_ENUM_2);
        enumMap.put("transMode", TRANSMODE_ENUM);
        enumMap.put("fecMode", FECMODE_ENUM);
        enumMap.put("optSignalMode", OPT_SIGNAL_MODE_ENUM_2);
        enumMap.put("supPortModeCfg", PORTONTCFG_ENUM);
        // Only these three attributes get a default, and each default is one of the model values
        // in its own table. The other seventeen registered attributes have no entry in
        // defaultValueMap from this constructor.
        defaultValueMap.put("fecMode", EthernetPort.DEVM_FEC_MODE_TYPE.STANDARD);
        defaultValueMap.put("optSignalMode", EthernetPort.OPT_SIGNAL_MODE_ENUM.DQPSK);
        defaultValueMap.put("supPortModeCfg", EthernetPort.DEVM_SUPPORT_MODE.NOT_SUPPORT);
    }
}
