/*
 * Converts protection-group model objects into the ASN structure sent to devices, reads and
 * refreshes their attributes on network elements through single or batch commands, saves them to
 * the port-protection store, and builds operation-log text for them. Each device query builds one
 * Operation through TECreateObjectFactory and sends it with TENECommMgr.sendCommand using
 * TIME_OUT. The reply is then read from that same Operation's Output parts and fault codes. Parsed
 * values are written back into the passed TEWDMPortProtectionGroup and its TEAttrsSpec, so callers
 * see results both in the returned Result and in the changed group. The current unit, switch
 * request and channel states filled by getSwitchState and getChannelState are the values
 * convertTEWDMPortProtectionGroup2AsnOPPG later reads. The static otherDevice text is set by
 * getOppgDetailForLog before processUnitForLog reads it, and it is shared by every caller of the
 * class.
 */
package com.huawei.nglct.nemgr.otn.flayer.oppg;

import com.huawei.core.util.asn.AsnUtil;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEAttrsSpec;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEWDMPortProtectionGroup;
import com.huawei.nglct.nemgr.otn.service.TEOtnServiceCenter;
import com.huawei.nglct.nemgr.otn.service.exc.impl.TEExcMgrUtil;
import com.huawei.nglct.nemgr.otn.service.oppg.impl.fasn.TEOppgUtil;
import com.huawei.nglct.nemgr.otn.service.oppg.impl.mo.TEOTNPortProtectionMo;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.trans.basemoadapter.service.INEListService;
import com.huawei.trans.basemoadapter.service.TEMOServiceFactory;
import com.huawei.trans.fasn.asn_otn.ems_wdm_oppg.AsnOPPG;
import com.huawei.trans.fasn.asn_otn.ems_wdm_oppg.AsnOPPGAlarmEvent;
import com.huawei.trans.fasn.asn_otn.ems_wdm_oppg.AsnOPPGAlarmEventList;
import com.huawei.trans.fasn.asn_otn.ems_wdm_oppg.AsnOPPGBDMap;
import com.huawei.trans.fasn.asn_otn.ems_wdm_oppg.AsnOPPGBDMapList;
import com.huawei.trans.fasn.asn_otn.ems_wdm_oppg.AsnOPPGErrorList;
import com.huawei.trans.fasn.asn_otn.ems_wdm_oppg.AsnOPPGSeqOf;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Description: 封装F板的函数
 */
class TEOppgUtilFlayer {
    /**
     * Bit value 0x2, the same value as OPPG_SUPPORT_SDSF and OPPG_SUPPORT_SDSF_INTRA, so a mask
     * test with it cannot tell those apart.
     */
    public static final int     SUPPORT_APS_INTRA                   = 0x00000002;

    /**
     * The OPPG_SUPPORT_* constants are single-bit masks from 0x1 up to 0x4000, with 0x200 to
     * 0x1000 not assigned in this class, so several can be ORed into one capability word and
     * tested with &; for example 0x1 | 0x4 = 0x5 has both the OSN and the confirm bit set.
     */
    public static final int     OPPG_SUPPORT_OSN                    = 0x00000001;

    public static final int     OPPG_SUPPORT_SDSF                   = 0x00000002;

    public static final int     OPPG_SUPPORT_CONFIRM                = 0x00000004;

    public static final int     OPPG_SUPPORT_SWITCHMODE             = 0x00000008;

    public static final int     OPPG_SUPPORT_MFASNUM                = 0x00000010;

    public static final int     OPPG_SUPPORT_CONFIRM_OLP            = 0x00000020;

    public static final int     OPPG_SUPPORT_CONFIRM_INNERBD        = 0x00000040;

    public static final int     OPPG_SUPPORT_CONFIRM_INNERBD_EX     = 0x00000080;

    public static final int     OPPG_SUPPORT_ENHANCE_INNERBD        = 0x00000100;

    public static final int     OPPG_SUPPORT_SDSF_INNERBD           = 0x00002000;

    public static final int     OPPG_SUPPORT_SWITCHMODE_OLSP        = 0x00004000;

    /**
     * Timeout argument passed to every TENECommMgr.sendCommand call in this class; being
     * protected, package code and subclasses reuse the same value.
     */
    protected static final int  TIME_OUT                            = 20;

    /**
     * Offset added to work, protection and control port IDs when AsnOPPGBDMap entries are built;
     * for example, port 3 is sent as 3 + 0x30000 = 196611. processUnitForLog prints the raw port
     * ID without this offset.
     */
    public static final int     WDM_PORT_DOMAIN_TAG                 = 0x00030000;

    /**
     * A separate pair of SD/SF bit values (0x1 and 0x2), not meant to be combined with the
     * OPPG_SUPPORT_* masks above, which reuse the same bits.
     */
    public static final int     OPPG_SUPPORT_SDSF_CLIENT            = 0x00000001;

    public static final int     OPPG_SUPPORT_SDSF_INTRA             = 0x00000002;

    /**
     * Default workingPath placed in the ASN group; it stays when the group has no spec or when the
     * spec's current unit is -1.
     */
    public static final int     OPPG_WORKING_PATH_UNKNOWN           = 0x000000AA;

    /**
     * Attribute type keys for batch reads: each one selects a command name in qxmapForBatch and a
     * branch in handleResponse. A value outside 1..6 makes createOpListBatchGetAttr return null,
     * and handleResponse only logs it.
     */
    public static final int     ATTR_TYPE_SDFLAG                    = 0x00000001;

    public static final int     ATTR_TYPE_SWITCHDETECTTIME          = 0x00000002;

    public static final int     ATTR_TYPE_ITGOPPG                   = 0x00000003;

    public static final int     ATTR_TYPE_SWITCHMODE                = 0x00000004;

    public static final int     ATTR_TYPE_SDCOND                    = 0x00000005;

    public static final int     ATTR_TYPE_SFCOND                    = 0x00000006;

    public static final int     CREATE_MANNUALLY                    = 0x00000000;

    public static final int     CREATE_OSN                          = 0x00000001;

    /**
     * Path ID sent for any unit whose path ID is null or -1.
     */
    public static final int     DEFAULT_PATHID                      = 0x00000001;

    /**
     * Resource text written by getOppgDetailForLog and read by processUnitForLog for the control
     * unit; because it is static, concurrent log-text builds for different NEs share and overwrite
     * it.
     */
    private static String       otherDevice                         = "";

    /**
     * From inside the static initializer, getStackTrace()[1] is this class's own frame, so the
     * logger is named after this class.
     */
    private static Logger       logger                              = LoggerFactory.getLogger(Thread.currentThread().getStackTrace()[1].getClassName());

    /**
     * Configuration-data singleton captured once at class load; it supplies the NE name for log
     * text and the board and port names for V8 NEs.
     */
    private static TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();

    /**
     * Returns true only when the NE list service exists and knows neId. A missing service and an
     * unknown NE both give false, so an unknown ID does not throw here.
     */
    public static boolean isV8Ne(int neId) {
        INEListService ifNeList = TEMOServiceFactory.getInstance().getTENEListImpl();
        if (null == ifNeList) {
            return false;
        }
        if (null == ifNeList.getNE(neId)) {
            return false;
        }
        return true;
    }

    /**
     * Builds the SD alarm-event list: each enabled ID becomes an event with enableEvent 1 and each
     * disabled ID one with 0, with enabled entries first. Each string must parse as a long, or
     * Long.parseLong throws. With no spec or with empty arrays, the returned list is empty rather
     * than null.
     */
    public static AsnOPPGAlarmEventList getSDCondition(TEWDMPortProtectionGroup teoppg) {
        AsnOPPGAlarmEventList sdeventList = new AsnOPPGAlarmEventList();
        TEAttrsSpec oppgSpec = teoppg.getSpec();
        if (oppgSpec != null) {
            if (oppgSpec.getEnableSdCond() != null && oppgSpec.getEnableSdCond().length != 0) {
                for (String enablesd : oppgSpec.getEnableSdCond()) {
                    AsnOPPGAlarmEvent aae = new AsnOPPGAlarmEvent();
                    // For example, the string "17" becomes alarmEventID 17.
                    aae.alarmEventID = BigInteger.valueOf(Long.parseLong(enablesd));
                    aae.enableEvent = BigInteger.ONE;
                    sdeventList.add(aae);
                }
            }
            if (oppgSpec.getDisableSdCond() != null && oppgSpec.getDisableSdCond().length != 0) {
                for (String disablesd : oppgSpec.getDisableSdCond()) {
                    AsnOPPGAlarmEvent aae = new AsnOPPGAlarmEvent();
                    aae.alarmEventID = BigInteger.valueOf(Long.parseLong(disablesd));
                    aae.enableEvent = BigInteger.ZERO;
                    sdeventList.add(aae);
                }
            }
        }
        return sdeventList;
    }

    /**
     * Same as getSDCondition but for SF. It reads teoppg.getSpec() without a null check, so it
     * needs a group whose spec is set; convertTEWDMPortProtectionGroup2AsnOPPG calls it only
     * inside its spec != null branch.
     */
    public static AsnOPPGAlarmEventList getSFCondition(TEWDMPortProtectionGroup teoppg) {
        AsnOPPGAlarmEventList sfeventList = new AsnOPPGAlarmEventList();
        TEAttrsSpec oppgSpec = teoppg.getSpec();
        if (oppgSpec.getEnableSfCond() != null && oppgSpec.getEnableSfCond().length != 0) {
            for (String enablesf : oppgSpec.getEnableSfCond()) {
                AsnOPPGAlarmEvent aae = new AsnOPPGAlarmEvent();
                aae.alarmEventID = BigInteger.valueOf(Long.parseLong(enablesf));
                aae.enableEvent = BigInteger.ONE;
                sfeventList.add(aae);
            }
        }
        if (oppgSpec.getDisableSfCond() != null && oppgSpec.getDisableSfCond().length != 0) {
            for (String disablesf : oppgSpec.getDisableSfCond()) {
                AsnOPPGAlarmEvent aae = new AsnOPPGAlarmEvent();
                aae.alarmEventID = BigInteger.valueOf(Long.parseLong(disablesf));
                aae.enableEvent = BigInteger.ZERO;
                sfeventList.add(aae);
            }
        }
        return sfeventList;
    }

    /**
     * Builds the ASN group with two or three board-map entries (work with pgUnit 2, protection
     * with pgUnit 1, and control/detect with pgUnit 4 or 3), plus basic, state and condition
     * fields. Returns null when the work or protection NE ID is missing, before anything else is
     * read. Other boxed getters used without a null check (board types, slots, ports, PG ID, PG
     * type, the work and protection delay times, control NE ID) must be set, for example by
     * fillDefaultOppg, or unboxing throws NullPointerException.
     */
    public static AsnOPPG convertTEWDMPortProtectionGroup2AsnOPPG(TEWDMPortProtectionGroup teoppg) {
        AsnOPPG asnoppg = new AsnOPPG();
        AsnUtil.setDefaultAsnValue(asnoppg);
        asnoppg.bdMapList = new AsnOPPGBDMapList();

        // Both NE IDs are checked first because they are the first values unboxed below, and
        // indexNEID is also taken from the work NE.
        if (teoppg.getWorkUnitNEID() == null || teoppg.getPctUnitNEID() == null) {
            logger.error("TEOppgCreateServiceHandle convertTEWDMPortProtectionGroup2AsnOPPG erro! ErroCode:" + teoppg);
            return null;
        }

        // Work unit entry: the port ID carries WDM_PORT_DOMAIN_TAG, and a null or -1 path ID
        // becomes DEFAULT_PATHID, so path -1 is sent as 1. pgUnit 2 matches the work-unit number
        // used by processUnitForLog and by the pathNum of channel-state replies.
        AsnOPPGBDMap workbd = new AsnOPPGBDMap();
        //board-bdtype
        workbd.bdType = BigInteger.valueOf(teoppg.getWorkUnitBDType().intValue());
        //board-neid
        workbd.neID = BigInteger.valueOf(teoppg.getWorkUnitNEID().intValue());
        //board-slotid
        workbd.slotID = BigInteger.valueOf(teoppg.getWorkUnitSlotID().intValue());
        //board-portid
        workbd.portID = BigInteger.valueOf(teoppg.getWorkUnitPortID().intValue() + WDM_PORT_DOMAIN_TAG);
        //board-pathType
        workbd.pathID = BigInteger.valueOf((teoppg.getWorkUnitPathID() == null
                || teoppg.getWorkUnitPathID().intValue() == -1) ? DEFAULT_PATHID : teoppg.getWorkUnitPathID().intValue());
        //board-pgUnit
        workbd.pgUnit = BigInteger.valueOf(2);
        asnoppg.bdMapList.add(workbd);

        // Protection unit entry, built the same way as the work entry but with pgUnit 1, the
        // number that channel-state replies use in pathNum for protection.
        AsnOPPGBDMap pctbd = new AsnOPPGBDMap();
        //board-bdtype
        pctbd.bdType = BigInteger.valueOf(teoppg.getPctUnitBDType().intValue());
        //board-neid
        pctbd.neID = BigInteger.valueOf(teoppg.getPctUnitNEID().intValue());
        //board-slotid
        pctbd.slotID = BigInteger.valueOf(teoppg.getPctUnitSlotID().intValue());
        //board-portid
        pctbd.portID = BigInteger.valueOf(teoppg.getPctUnitPortID().intValue() + WDM_PORT_DOMAIN_TAG);
        //board-pathType
        pctbd.pathID = BigInteger.valueOf((teoppg.getPctUnitPathID() == null
                || teoppg.getPctUnitPathID().intValue() == -1) ? DEFAULT_PATHID : teoppg.getPctUnitPathID().intValue());
        //board-pgUnit
        pctbd.pgUnit = BigInteger.valueOf(1);
        asnoppg.bdMapList.add(pctbd);

        AsnOPPGBDMap controlOrDetectbd = new AsnOPPGBDMap();
        // A control NE ID of -2 marks a group with no control unit, so the map then has only two
        // entries. For -1, convertCtrlNeid2Flayer keeps -1 and slot and port are sent as 0,
        // without the port offset. Any other NE ID is sent with its real slot and offset port. The
        // pgUnit is 4 when pgType is 1 and 3 otherwise.
        if (teoppg.getCtrlUnitNEID().intValue() != -2) {
            //board-bdtype
            controlOrDetectbd.bdType = BigInteger.valueOf(teoppg.getCtrlUnitBDType().intValue());
            //board-neid
            controlOrDetectbd.neID = BigInteger.valueOf(convertCtrlNeid2Flayer(teoppg));
            //board-slotid
            controlOrDetectbd.slotID = BigInteger.valueOf(
                    teoppg.getCtrlUnitNEID().equals(-1) ? 0 : teoppg.getCtrlUnitSlotID().intValue());
            //board-portid
            controlOrDetectbd.portID = BigInteger.valueOf(
                    teoppg.getCtrlUnitNEID().equals(-1) ? 0 : teoppg.getCtrlUnitPortID().intValue() + WDM_PORT_DOMAIN_TAG);
            //board-pathType
            controlOrDetectbd.pathID = BigInteger
                    .valueOf((teoppg.getCtrlUnitPathID() == null || teoppg.getCtrlUnitPathID().equals(-1))
                            ? DEFAULT_PATHID : teoppg.getCtrlUnitPathID().intValue());
            //board-pgUnit
            if (teoppg.getPgType().intValue() == 1) {
                controlOrDetectbd.pgUnit = BigInteger.valueOf(4);
            } else {
                controlOrDetectbd.pgUnit = BigInteger.valueOf(3);
            }
            asnoppg.bdMapList.add(controlOrDetectbd);
        }

        //Index-Information-indexPGID
        asnoppg.indexPGID = BigInteger.valueOf(teoppg.getIndexPGID().intValue());
        //Index-Information-indexNEID
        asnoppg.indexNEID = BigInteger.valueOf(teoppg.getWorkUnitNEID().intValue());

        //OppgBasic-Group-Name
        asnoppg.groupName = new String(teoppg.getPgName() == null ? "" : teoppg.getPgName()).getBytes();
        //OppgBasic-Group-Type
        asnoppg.pgType = BigInteger.valueOf(teoppg.getPgType().intValue());
        //OppgBasic-DelayTime_CentiSecond
        asnoppg.workUnitDelayTime = BigInteger.valueOf(teoppg.getWorkUnitDelayTime().intValue());
        //OppgBasic-DelayTime_CentiSecond
        asnoppg.protectUnitDelayTime = BigInteger.valueOf(teoppg.getPctUnitDelayTime().intValue());
        //OppgBasic-DelayTime_CentiSecond
        asnoppg.detectUnitDelayTime = BigInteger
                .valueOf(teoppg.getCtrlUnitDelayTime() == null ? 0 : teoppg.getCtrlUnitDelayTime().intValue());
        //OppgBasic-Group-OperType
        asnoppg.restoreMode = BigInteger.valueOf(teoppg.getRestoreMode() == null ? 0 : teoppg.getRestoreMode().intValue());
        //OppgBasic-WTRTime_Minute
        asnoppg.wtrTime = BigInteger.valueOf(teoppg.getWtrTime() == null ? 0 : teoppg.getWtrTime().intValue());
        //OppgBasic-SDFlag
        asnoppg.sdFlag = BigInteger.valueOf(teoppg.getSdFlag() == null ? 0 : teoppg.getSdFlag().intValue());
        //OppgBasic-WorkingPath
        asnoppg.workingPath = BigInteger.valueOf(OPPG_WORKING_PATH_UNKNOWN);
        //OppgBasic-SwitchState
        asnoppg.switchState = BigInteger.valueOf(255);

        // With a spec, the channel states and SD/SF condition lists come from it. workingPath and
        // switchState keep their defaults (0xAA and 255) when currentUnit or switchRequest is -1.
        // Without a spec, both unit states become 255 and the condition lists are not assigned
        // here.
        if (teoppg.getSpec() != null) {
            TEAttrsSpec spec = teoppg.getSpec();
            //OppgBasic-UnitState
            asnoppg.workUnitState = BigInteger.valueOf(spec.getWorkChannelState());
            //OppgBasic-UnitState
            asnoppg.protectUnitState = BigInteger.valueOf(spec.getPctChannelState());
            //OppgBasic-Group-SdCondition
            asnoppg.sdEventList = getSDCondition(teoppg);
            //OppgBasic-Group-SfCondition
            asnoppg.sfEventList = getSFCondition(teoppg);
            if (spec.getCurrentUnit() != -1) {
                asnoppg.workingPath = BigInteger.valueOf(spec.getCurrentUnit());
            }
            // The raw switch request is translated using the current unit; for example, request 14
            // with current unit 1 gives switchState 2, and with unit 0 gives 3.
            if (spec.getSwitchRequest() != -1) {
                asnoppg.switchState = BigInteger
                        .valueOf(convertSwitchStatus(spec.getSwitchRequest(), spec.getCurrentUnit()));
            }
        } else {
            asnoppg.workUnitState = BigInteger.valueOf(255);
            asnoppg.protectUnitState = BigInteger.valueOf(255);
        }
        // A null switch-detect time is sent as 0xffff (65535), not as 0.
        asnoppg.confirmTime = teoppg.getSwitchDetectTime() == null ? BigInteger.valueOf(0xffff)
                : BigInteger.valueOf(teoppg.getSwitchDetectTime().intValue());
        //OppgBasic-UnitState
        asnoppg.workUnitState = asnoppg.workUnitState.intValue() == -1 ? BigInteger.valueOf(255)
                : asnoppg.workUnitState;
        //OppgBasic-UnitState
        asnoppg.protectUnitState = asnoppg.protectUnitState.intValue() == -1
                ? BigInteger.valueOf(255) : asnoppg.protectUnitState;

        // The remaining fields get fixed values: pgState 0, ffpstate 255, empty modify-attribute
        // and error lists, and no remark.
        asnoppg.pgState = BigInteger.valueOf(0);
        asnoppg.ffpstate = BigInteger.valueOf(255);
        asnoppg.modifyAttrs = new AsnOPPGSeqOf();
        asnoppg.strremark = null;
        asnoppg.errorList = new AsnOPPGErrorList();
        // An isosn flag that is null or -1 is sent as 0.
        asnoppg.isosnpg = BigInteger.valueOf((teoppg.getIsosnflag() == null || teoppg.getIsosnflag().intValue() == -1) ? 0
                : teoppg.getIsosnflag().intValue());
        // The name and description are encoded with the platform default charset through
        // String.getBytes(); a null description becomes an empty array.
        asnoppg.pgDesc = teoppg.getPgDescription() == null ? "".getBytes()
                : new String(teoppg.getPgDescription()).getBytes();
        // switchMode maps null or -1 to 255. switchEnd and switchAttr below are both taken from
        // getSwitchAttr with the same rule.
        asnoppg.switchMode = BigInteger
                .valueOf((teoppg.getSwitchMode() == null || teoppg.getSwitchMode().intValue() == -1) ? 255
                        : teoppg.getSwitchMode().intValue());
        asnoppg.switchEnd = BigInteger
                .valueOf((teoppg.getSwitchAttr() == null || teoppg.getSwitchAttr().intValue() == -1) ? 255
                        : teoppg.getSwitchAttr().intValue());
        asnoppg.switchAttr = BigInteger
                .valueOf((teoppg.getSwitchAttr() == null || teoppg.getSwitchAttr().intValue() == -1) ? 255
                        : teoppg.getSwitchAttr().intValue());
        return asnoppg;
    }

    /**
     * Maps a device switch request to the switch-state code used in the ASN group. Requests 14 and
     * 7 depend on the current unit: 7 with unit 0 gives 4 and with any other unit gives 5.
     * Unlisted requests, such as 255, pass through unchanged.
     */
    private static int convertSwitchStatus(int status, int currentWorkingUnit) {
        switch (status) {
            case 0:
                return 0;
            case 15:
                return 1;
            case 14:
                return 1 == currentWorkingUnit ? 2 : 3;
            case 7:
                return 0 == currentWorkingUnit ? 4 : 5;
            case 5:
                return 6;
            case 4:
                return 7;
            case 9:
                return 11;
            case 12:
                return 12;
            default:
                return status;
        }
    }

    public static void doSave(TEWDMPortProtectionGroup oppg) {
        List<TEWDMPortProtectionGroup> toSavedOppg = new ArrayList<TEWDMPortProtectionGroup>();

        toSavedOppg.add(oppg);
        // The group is wrapped in a one-element list because the store accepts lists; the same
        // list object is later attached to the event.
        Result<?> result = TEOTNPortProtectionMo.getInstance().addOppgList(toSavedOppg);
        if (result.isSucess()) {
            // On success the same event, carrying the list under key pgObj, is sent synchronously
            // and then asynchronously, so listeners on both paths receive it. On failure no event
            // is sent and the error is only logged.
            MapEvent afterCreateEvent = new MapEvent("com.huawei.weblct.otn_service.AFTER_CREATE_PG_EVENT");
            afterCreateEvent.setObject("pgObj", toSavedOppg);
            TEOtnServiceCenter.getNemgrEventService().sendSyncEvent(afterCreateEvent);
            TEOtnServiceCenter.getNemgrEventService().sendAsyncEvent(afterCreateEvent);
        } else {
            logger.error("TEOppgCreateServiceHandle doSave erro! ErroCode:" + result.getErrcode());
        }
    }

    /**
     * isPartial chooses between the partial and the full replace of the NE's groups in the store.
     * Failures are only logged and the method returns nothing, so callers cannot see a failed
     * save.
     */
    public static void doSave(int neid, List<TEWDMPortProtectionGroup> toSavedOppg, boolean isPartial) {
        Result<?> result = Result.SUCESS();
        if (isPartial) {
            result = TEOTNPortProtectionMo.getInstance().replaceOppgListToDBPartial(neid, toSavedOppg);
        } else {
            result = TEOTNPortProtectionMo.getInstance().replaceOppgListToDB(neid, toSavedOppg);
        }
        if (result.isFailed()) {
            logger.error("TEOppgCreateServiceHandle doSave erro! ErroCode:" + result.getErrcode());
        }
    }

    /**
     * Returns the control NE ID with both -1 and -2 mapped to -1, and passes any other ID through.
     * Its only caller here reaches it only when the ID is not -2; a null ID throws on unboxing.
     */
    private static int convertCtrlNeid2Flayer(TEWDMPortProtectionGroup oppg) {
        int neid = oppg.getCtrlUnitNEID();
        if (oppg.getCtrlUnitNEID().intValue() == -1) {
            neid = -1;
        } else if (oppg.getCtrlUnitNEID().intValue() == -2) {
            neid = -1;
        } 
        return neid;
    }

    /**
     * Deletes the group on its device NE by indexPGID with the delete-pair command. A non-zero
     * return code is only logged, so the caller does not learn whether the rollback worked.
     */
    public static void doRollback(TEWDMPortProtectionGroup oppg) {
        Operation operation = TECreateObjectFactory.getOperation(oppg.getDevID(), "NSCMD_PPS_DELETE_PROTPAIR");
        Input input = operation.getInput();
        input.setPartValue("neId", String.valueOf(oppg.getDevID()));
        input.setPartValue("groupId", String.valueOf(oppg.getIndexPGID()));

        List<Operation> opList = new ArrayList<Operation>();
        opList.add(operation);
        // retCode reflects the send as a whole; the per-output fault code of the delete is not
        // read.
        int result = TENECommMgr.getInstance().sendCommand(oppg.getDevID(), opList, TIME_OUT, false).retCode;
        if (0 != result) {
            logger.error("TEOppgCreateServiceHandle doRollback erro! ErroCode:" + result);
        }
    }

    /**
     * Writes one operation-log record for a protection-group command. The log result is 0 for
     * errCode 0 and 2 otherwise. The stored error code is always 0, and errCode survives only as
     * resource text in errInfo. Any exception while building or writing the record is caught and
     * logged, so logging never fails the calling operation.
     */
    public static void writeOppgLog(int neID, int cmdID, int userID, String ipAddress, TEWDMPortProtectionGroup oppg,
            int errCode) {
        try {
            TENE neObj = TENEListMgr.getInstance().getNE(neID);
            String operObject = "";
            // Falls back to the numeric NE ID as the operation object when the NE is not in the
            // list.
            if (null == neObj) {
                operObject = String.valueOf(neID);
            } else {
                operObject = neObj.getNEName();
            }

            TELogInfo log = new TELogInfo();
            if (errCode == 0) {
                log.setResult(0);
            } else {
                log.setResult(2);
            }
            log.setErrCode(0);
            log.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errCode));
            log.setCmdID(cmdID);
            log.setLocation(ipAddress);
            log.setUserID(userID);
            log.setUserName(TESysManagerBean.getInstance().getSysUser());
            // The command name and the description both come from the language resource file
            // chosen by getResFilePath.
            log.setOperateName(getCmdNameForLog(neID, cmdID));
            log.setOperateObject(operObject);
            log.setOperateDesc(getOppgDetailForLog(neID, oppg));
            TELogMgr.writeLog(log);
        } catch (Exception e) {
            logger.error("Writer Log Fault:\n", e);
        }

    }

    /**
     * Builds the relative path of the language resource file; for example, with language en and
     * separator /, it gives ngwdm/res/portprotection/portprotectionres_en.ini. Both log-text
     * methods take their strings from this file.
     */
    protected static String getResFilePath() {
        String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
        String filename = "portprotection" + File.separator + "portprotectionres_" + LANGUAGE + ".ini";
        String PACKAGE_PATH = "ngwdm" + File.separator + "res" + File.separator + filename;
        return PACKAGE_PATH;
    }

    /**
     * Looks up the key "cmd" followed by the command ID; for example, cmdID 7 reads the key cmd7.
     */
    public static String getCmdNameForLog(int neid, int cmdID) {
        TEResourceUtil res = TEGetFilePath.getResource(neid, getResFilePath());
        return res.getString("cmd" + cmdID);
    }

    /**
     * Packs NE, slot and port into the keys neid, slotid and portid, passes the map to
     * TEOppgUtil.getTTPFromTransNe and returns its result unchanged. The anonymous HashMap
     * subclass adds only a serialVersionUID.
     */
    private static Result<Map<String, String>> getTTPMapFromTrans(int neid, int slotid, int portid) {
        Map<String, Integer> tppObjs = new HashMap<String, Integer>() {

            private static final long serialVersionUID = 6865374364917728532L;
        };
        tppObjs.put("neid", neid);
        tppObjs.put("slotid", slotid);
        tppObjs.put("portid", portid);
        Result<Map<String, String>> result = TEOppgUtil.getTTPFromTransNe(tppObjs);

        return result;

    }

    /**
     * Appends one unit's label and location to strBuf: unitType 2 is the work unit, 1 the
     * protection unit, and 3 or 4 the control unit. The location is NE name, shelf, slot with
     * board name, and port; it is resolved locally for V8 NEs and through getTTPMapFromTrans
     * otherwise. Work and protection units also get their delay time. Any other unitType leaves
     * neId at 0, so the method returns without appending anything.
     */
    private static void processUnitForLog(int unitType, StringBuilder strBuf, TEResourceUtil res,
            TEWDMPortProtectionGroup oppg) {
        String neName = "", subrackName = "", boardName = "", portName = "";

        int neId = 0, slotId = 0, bdType = 0, portId = 0;
        if (unitType == 2) {
            strBuf.append(res.getString("working_unit"));
            neId = oppg.getWorkUnitNEID();
            slotId = oppg.getWorkUnitSlotID();
            bdType = oppg.getWorkUnitBDType();
            portId = oppg.getWorkUnitPortID();
        } else if (unitType == 1) {
            strBuf.append(res.getString("protection_unit"));
            neId = oppg.getPctUnitNEID();
            slotId = oppg.getPctUnitSlotID();
            bdType = oppg.getPctUnitBDType();
            portId = oppg.getPctUnitPortID();
        } else if (unitType == 3 || unitType == 4) {
            // 控制和检测单元
            Integer neID = oppg.getCtrlUnitNEID();
            strBuf.append(res.getString("control_unit_working_path"));
            // A control NE ID of null or -2 means there is no control unit, so NULL is written
            // after the label and nothing else.
            if (neID == null || neID == -2) {
                strBuf.append("NULL");
                return;
            }
            if (String.valueOf(oppg.getCtrlUnitNEID()).equals("4294967295")
                    && oppg.getCtrlUnitNEID().intValue() == -1) {
                strBuf.append(otherDevice);
                return;
            } else {
                neId = oppg.getCtrlUnitNEID();
                slotId = oppg.getCtrlUnitSlotID();
                bdType = oppg.getCtrlUnitBDType();
                portId = oppg.getCtrlUnitPortID();
            }
        }

        // Only the label is written when the NE ID is 0, for example a work NE ID of 0.
        if (neId == 0) {
            logger.error("get nename failed, processUnitForLog", neId);
            return;
        }

        // The V8 check decides where names come from, and later also how the port is printed.
        boolean isV8 = isV8Ne(neId);
        if (!isV8) {
            Result<Map<String, String>> resultFromTrans = getTTPMapFromTrans(neId, slotId, portId);
            
            // On a lookup error the names stay empty strings, so the line is still printed with
            // empty name fields.
            if (resultFromTrans.getErrcode() == 0) {
                neName = resultFromTrans.getResultObj().get("nename");
                subrackName = resultFromTrans.getResultObj().get("subrackname");
                boardName = resultFromTrans.getResultObj().get("boardname");
                portName = resultFromTrans.getResultObj().get("portname");
            } else {
                logger.error("get nename failed, neid:{}, error:{}", neId, resultFromTrans.getErrcode());
            }
        } else {
            //V8获取网元,板卡信息
            neName = TEOppgUtil.getNeNameFromV8(neId);
            subrackName = TEBoardUtil.getSubrackNameFromSlot(neId, slotId);
            boardName = mgr.getBoardTypeName(neId, bdType);
            portName = mgr.getPortName(neId, slotId, bdType, portId);
        }
        
        // TEBoardUtil derives the shelf and slot numbers from the combined slot value, giving text
        // of the form <ne>-Shelf<shelf>(<subrack>)-<slot>(<board>)-.
        strBuf.append(neName).append("-Shelf")
                .append(String.valueOf(TEBoardUtil.getSubrackIDFromSlot(neId, slotId))).append("(")
                .append(subrackName).append(")").append("-")
                .append(String.valueOf(TEBoardUtil.getSlotIDFromSlot(neId, slotId))).append("(").append(boardName)
                .append(")-");
        // V8 NEs show only the port name. Other NEs show the numeric port ID with the name in
        // brackets, for example 2(portName).
        if (isV8)
            //V8只显示端口名字.
            strBuf.append(portName);
        else
            strBuf.append(String.valueOf(portId)).append("(").append(portName).append(")");

        //工作单元和保护单元还需要输出delayTime信息
        if (unitType == 2 || unitType == 1) {
            // The delay time is divided by 10 for display, so a stored 25 prints as 2.5 followed
            // by the time-unit text. A null delay prints the label only.
            Integer delaytime = null;
            if (unitType == 2) {
                strBuf.append(res.getString("working_unit_delaytime"));
                delaytime = oppg.getWorkUnitDelayTime();
            } else if (unitType == 1) {
                strBuf.append(res.getString("protection_unit_delaytime"));
                delaytime = oppg.getPctUnitDelayTime();
            }
            if (delaytime != null) {
                strBuf.append(String.valueOf(delaytime.intValue() / 10.0f)).append(res.getString("time_unit"));
            }
        }
    }

    /**
     * Appends the SD trigger flag, the switch detect time and the switch type. A flag of 1 prints
     * enabled; any other value, including the 255 default from fillDefaultOppg, prints disabled.
     * The detect time comes from the spec's confirm switch time (0 without a spec) and is printed
     * raw in units of 10 ms.
     */
    private static void processAttrsForLog(StringBuilder strBuf, TEResourceUtil res, int neid,
            TEWDMPortProtectionGroup oppg) {
        //sd trigger falg
        Integer sdFlag = oppg.getSdFlag();
        if (sdFlag != null) {
            strBuf.append(res.getString("sd_trigger_flag"));
            if (sdFlag.intValue() == 1) {
                strBuf.append(res.getString("enabled"));
            } else {
                strBuf.append(res.getString("disabled"));
            }
        }
        Integer switchDectTime = oppg.getSpec() == null ? 0 : oppg.getSpec().getConfirmSwitchTime();
        strBuf.append(res.getString("switchDectTime")).append(switchDectTime).append("(")
                .append(res.getString("time_unit_10ms")).append(")");
        // For pgType 3 the mode labels are swapped: mode 0 prints APS_MODE_1 and any other mode
        // prints APS_MODE_0. Other types print APS_MODE_0 for mode 0. pgType must be non-null
        // here.
        Integer switchType = oppg.getSwitchMode();
        if (switchType != null) {
            strBuf.append(res.getString("switchType"));
            String switchTypeStr = String.valueOf(switchType);
            if (oppg.getPgType().intValue() == 3) {// client type
                if ("0".equals(switchTypeStr)) {
                    strBuf.append(res.getString("APS_MODE_1"));
                } else {
                    strBuf.append(res.getString("APS_MODE_0"));
                }
            } else {
                if ("0".equals(switchTypeStr)) {
                    strBuf.append(res.getString("APS_MODE_0"));
                } else {
                    strBuf.append(res.getString("APS_MODE_1"));
                }
            }
        }
    }

    /**
     * Builds the full operation description in a fixed order: NE name, PG ID, name, protection
     * type, revertive mode, then the work, protection and control units, then the other
     * attributes. A null group gives an empty string. The NE must be known to mgr, because the
     * result of getNE is used without a check.
     */
    public static String getOppgDetailForLog(int neid, TEWDMPortProtectionGroup oppg) {
        if (oppg == null) {
            return "";
        }

        // otherDevice must be set before the processUnitForLog calls below, which read it for the
        // control unit.
        otherDevice = TEGetFilePath.getResource(neid, getResFilePath()).getString("otherdevice");

        TEResourceUtil res = TEGetFilePath.getResource(neid, getResFilePath());
        String neName = mgr.getNE(neid).getNEName();
        StringBuilder strBuf = new StringBuilder();

        strBuf.append(res.getString("ne_name")).append(neName).append(res.getString("pg_id"))
                .append(String.valueOf(oppg.getIndexPGID())).append(res.getString("protection_group_name")).append("-")
                .append(oppg.getPgName() == null ? "" : oppg.getPgName()).append(res.getString("protection_type"));
        // 保护类型信息
        int protectionType = oppg.getPgType();
        // Types 4, 1, 3, 8 and 129 each append one label, and 129 also appends the protocol-type
        // text. Any other type appends nothing after the protection-type label.
        if (4 == protectionType) {
            strBuf.append(res.getString("line_protection"));
        }
        if (1 == protectionType) {
            strBuf.append(res.getString("board_protection"));
        }
        if (3 == protectionType) {
            strBuf.append(res.getString("client_protection"));
        }
        if (8 == protectionType) {
            strBuf.append(res.getString("line_protection_plus"));
        }
        if (129 == protectionType) {
            strBuf.append(res.getString("board_protection"));
            strBuf.append(res.getString("protocolType"));
            strBuf.append(res.getString("protocolType_1"));
        }

        // 恢复模式信息
        Integer wtrTime = oppg.getWtrTime();
        // The WTR time is printed only for restore mode 1; other restore modes print
        // non-revertive, and a null restore mode skips the whole section.
        Integer restoreMode = oppg.getRestoreMode();
        if (restoreMode != null) {
            strBuf.append(res.getString("revertive_mode"));
            if (1 == restoreMode.intValue()) {
                strBuf.append(res.getString("revertive"));
                strBuf.append(res.getString("wtr_time")).append(String.valueOf(wtrTime)).append(res.getString("time_unit"));
            } else {
                strBuf.append(res.getString("non_revertive"));
            }
        }
        // 工作/保护/控制单元信息
        processUnitForLog(2, strBuf, res, oppg);
        // The unit order is fixed as work (2), protection (1) and control (3); type 4 is never
        // passed here.
        processUnitForLog(1, strBuf, res, oppg);
        processUnitForLog(3, strBuf, res, oppg);
        // 其它属性信息
        processAttrsForLog(strBuf, res, neid, oppg);

        return strBuf.toString();
    }

    /**
     * Delegates unchanged to TEExcMgrUtil.
     */
    public static String getTtpStringSingleLine(int neid, int slot, int port, int path) {

        return TEExcMgrUtil.getTtpStringSingleLine(neid, slot, port, path);
    }

    /**
     * Queries one group's confirm switch time. The Result error code is the send return code,
     * replaced by the first output's fault code when that code is not "0". On success the value is
     * returned and also stored in the group's spec, which is created if absent, so the caller's
     * object is changed.
     */
    public static Result<Integer> getSwitchDetectTime(TEWDMPortProtectionGroup oppg) {
        Result<Integer> result = new Result<Integer>();
        ArrayList<Operation> attrList = createOpListGetSwitchDetectTime(oppg);
        int neid = oppg.getDevID();

        OperationResult opResult = TENECommMgr.getInstance().sendCommand(neid, attrList, TIME_OUT, false);
        result.setErrcode(opResult.retCode);
        if (opResult.retCode == 0) {
            Output filterOutput = attrList.get(0).getOutput(0);
            // The fault code is a string: "0" means the device accepted the query, and any other
            // value must parse as an int.
            if (!filterOutput.getFault(0).getCode().equals("0")) {
                result.setErrcode(Integer.parseInt(filterOutput.getFault(0).getCode()));
            } else {
                Integer switchDectTime = Integer
                        .parseInt(filterOutput.getPartValue("switchDectTime"));
                result.setResultObj(switchDectTime);
                if (oppg.getSpec() == null) {
                    oppg.setSpec(new TEAttrsSpec());
                }
                oppg.getSpec().setConfirmSwitchTime(switchDectTime);
            }
        }
        return result;
    }

    /**
     * Builds a one-operation list for the group's device NE and PG ID. Callers read the reply from
     * the same Operation object after sending it.
     */
    protected static ArrayList<Operation> createOpListGetSwitchDetectTime(TEWDMPortProtectionGroup oppg) {
        int neid = oppg.getDevID();
        ArrayList<Operation> operationList = new ArrayList<Operation>();
        Operation operation = TECreateObjectFactory.getOperation(neid,
                "NSCMD_PPS_GET_CONFIRMTIME");

        Input input = operation.getInput();
        // neid
        Part part = input.getPart("neId");
        part.setValue(String.valueOf(neid));
        // group id
        part = input.getPart("groupId");
        part.setValue(String.valueOf(oppg.getIndexPGID()));
        operationList.add(operation);
        return operationList;
    }

    /**
     * Same send-and-parse pattern as getSwitchDetectTime, reading SDEnable into both the result
     * and the group's sdFlag.
     */
    public static Result<Integer> getSDFlag(TEWDMPortProtectionGroup oppg) {
        Result<Integer> result = new Result<Integer>();
        ArrayList<Operation> attrList = createOpListGetSDFlag(oppg);
        int neid = oppg.getDevID();

        OperationResult opResult = TENECommMgr.getInstance().sendCommand(neid, attrList, TIME_OUT, false);
        result.setErrcode(opResult.retCode);
        if (opResult.retCode == 0) {
            Output filterOutput = attrList.get(0).getOutput(0);
            if (!filterOutput.getFault(0).getCode().equals("0")) {
                result.setErrcode(Integer.parseInt(filterOutput.getFault(0).getCode()));
            } else {
                Integer sdflag = Integer.parseInt(filterOutput.getPartValue("SDEnable"));
                result.setResultObj(sdflag);
                oppg.setSdFlag(sdflag);
            }
        }
        return result;
    }

    protected static ArrayList<Operation> createOpListGetSDFlag(TEWDMPortProtectionGroup oppg) {
        int neid = oppg.getDevID();
        ArrayList<Operation> operationList = new ArrayList<Operation>();
        Operation operation = TECreateObjectFactory.getOperation(neid,
                "NSCMD_PPS_GET_SDFLAG");

        Input input = operation.getInput();
        // neid
        Part part = input.getPart("neId");
        part.setValue(String.valueOf(neid));
        // group id
        part = input.getPart("groupId");
        part.setValue(String.valueOf(oppg.getIndexPGID()));
        operationList.add(operation);
        return operationList;
    }

    /**
     * Refreshes the current unit and switch request in the group's spec;
     * convertTEWDMPortProtectionGroup2AsnOPPG later turns these into workingPath and switchState.
     * On a fault, the switch request becomes 255 and the error code is the fault code. Whenever
     * the send itself succeeds, the spec is attached and the group is returned as the result
     * object.
     */
    public static Result<TEWDMPortProtectionGroup> getSwitchState(TEWDMPortProtectionGroup oppg) {
        Result<TEWDMPortProtectionGroup> result = new Result<TEWDMPortProtectionGroup>();
        ArrayList<Operation> attrList = createOpListGetSwitchState(oppg);
        int neid = oppg.getDevID();

        OperationResult opResult = TENECommMgr.getInstance().sendCommand(neid, attrList, TIME_OUT, false);
        result.setErrcode(opResult.retCode);
        if (opResult.retCode == 0) {
            TEAttrsSpec spec = oppg.getSpec();
            if (spec == null)
                spec = new TEAttrsSpec();

            Output output = attrList.get(0).getOutput(0);
            if (!output.getFault(0).getCode().equals("0")) {
                result.setErrcode(Integer.parseInt(output.getFault(0).getCode()));
                spec.setSwitchRequest(255);
            } else {
                // Each part is parsed only when its value is present, so a missing value keeps
                // what the spec held before.
                if (null != output.getPart("currentWorkingPath").getValue()) {
                    int currentWorkingPath = Integer
                            .parseInt(output.getPartValue("currentWorkingPath"));
                    spec.setCurrentUnit(currentWorkingPath);
                }
                if (null != output.getPart("switchingRequest").getValue()) {
                    int switchingRequest = Integer
                            .parseInt(output.getPartValue("switchingRequest"));
                    spec.setSwitchRequest(switchingRequest);
                }
            }
            oppg.setSpec(spec);
            result.setResultObj(oppg);
        }
        return result;
    }

    /**
     * Integrated groups (isosn flag 1) use the ITGPPS variant of the query; a null flag or any
     * other value uses the plain PPS query.
     */
    protected static ArrayList<Operation> createOpListGetSwitchState(TEWDMPortProtectionGroup oppg) {
        int neid = oppg.getDevID();
        ArrayList<Operation> operationList = new ArrayList<Operation>();
        Operation operation = null;

        if (oppg.getIsosnflag() != null && oppg.getIsosnflag().equals(1)) {
            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ITGPPS_GET_PATH_SWSTATE");
        } else {
            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_GET_PATH_SWSTATE");

        }

        Input input = operation.getInput();
        // neid
        Part part = input.getPart("neId");
        part.setValue(String.valueOf(neid));
        // group id
        part = input.getPart("groupId");
        part.setValue(String.valueOf(oppg.getIndexPGID()));
        operationList.add(operation);
        return operationList;
    }

    /**
     * Fills the work and protection channel states of the group's spec by querying the NE or NEs
     * that hold each unit. Which NEs are asked depends on whether the units share an NE, which of
     * them is neid, and which are V8.
     */
    public static Result<TEWDMPortProtectionGroup> getChannelState(int neid, TEWDMPortProtectionGroup oppg) {
        Result<TEWDMPortProtectionGroup> result = new Result<TEWDMPortProtectionGroup>();

        int workUnitNEID = oppg.getWorkUnitNEID();
        int pctUnitNEID = oppg.getPctUnitNEID();
        int pgId = oppg.getIndexPGID();

        // When work and protection are on the same NE, one query goes to neid. Each reply row
        // carries pathNum 2 for work or 1 for protection, and its status is used only when that
        // unit's NE is neid. A faulted row sets both channel states to 255.
        if (workUnitNEID == pctUnitNEID) {
            ArrayList<Operation> attrList = createOpListGetChannelState(neid, pgId);
            OperationResult opResult = TENECommMgr.getInstance().sendCommand(neid, attrList, TIME_OUT, false);

            result.setErrcode(opResult.retCode);
            if (opResult.retCode == 0) {
                TEAttrsSpec spec = oppg.getSpec();
                if (spec == null)
                    spec = new TEAttrsSpec();

                for (int i = 0; i < attrList.get(0).getOutputCount(); i++) {
                    Output filterOutput = attrList.get(0).getOutput(i);
                    if (!filterOutput.getFault(0).getCode().equals("0")) {
                        result.setErrcode(Integer.parseInt(filterOutput.getFault(0).getCode()));
                        spec.setWorkChannelState(255);
                        spec.setPctChannelState(255);
                    } else {
                        int unit = Integer
                                .parseInt(filterOutput.getPart("pathNum").getValue());
                        int currentPathStatus = Integer.parseInt(
                                filterOutput.getPart("currentPathStatus").getValue());
                        if (unit == 2) {
                            if (oppg.getWorkUnitNEID().intValue() == neid) {
                                spec.setWorkChannelState(currentPathStatus);
                            }
                        } else if (unit == 1){
                            if (oppg.getPctUnitNEID().intValue() == neid) {
                                spec.setPctChannelState(currentPathStatus);
                            }
                        }
                    }
                }
                oppg.setSpec(spec);
                result.setResultObj(oppg);
            }
        } else {
            // 跨平台的
            if (((workUnitNEID != neid) && TEOppgUtil.isV8Ne(workUnitNEID))
                    || ((pctUnitNEID != neid) && TEOppgUtil.isV8Ne(pctUnitNEID))) {
                // Reached when the work or the protection NE is a V8 NE other than neid: both
                // units are queried on their own NEs through getChannelStateForVRP.
                getChannelStateForVRP(oppg, result, workUnitNEID, pctUnitNEID, pgId);
            } else if (workUnitNEID == neid && TEOppgUtil.isV8Ne(workUnitNEID) && pctUnitNEID != neid
                    && !TEOppgUtil.isV8Ne(pctUnitNEID)) {
                // getChannelStateForUSP creates the spec when it is not yet set before writing
                // into it.
                getChannelStateForUSP(pctUnitNEID, oppg, false);
                // Runs after getChannelStateForUSP, so it writes the work state into the spec that
                // already holds the protection state and delay time read from the other NE.
                getChannelStateForWork(oppg, result, workUnitNEID, pgId);
            } else if (pctUnitNEID == neid && TEOppgUtil.isV8Ne(pctUnitNEID) && workUnitNEID != neid
                    && !TEOppgUtil.isV8Ne(workUnitNEID)) {
                // Mirror case: neid is the V8 protection NE and the work NE is non-V8. The work
                // state and delay time come from the ASN query, then the protection state comes
                // from the local query.
                getChannelStateForUSP(workUnitNEID, oppg, true);
                getChannelStateForProt(oppg, result, pctUnitNEID, pgId);
            }
        }

        // When no branch matches, for example when neither unit is on neid, the result is returned
        // without sending any command and without a result object.
        return result;
    }

    /**
     * Reads the group from a non-V8 NE through TEOppgUtil.queryAsnOPPGFromTrans and copies one
     * side into the group: flag true copies the work channel state and work delay time, false the
     * protection ones. With several entries, the last non-null one in map iteration order wins.
     * Query failures are dropped silently, and errorCodeMap is not read afterwards.
     */
    private static void getChannelStateForUSP(int unitNEID, TEWDMPortProtectionGroup oppg, boolean flag) {
        Result<Map<TEWDMPortProtectionGroup, AsnOPPG>> resultObjList = new Result<Map<TEWDMPortProtectionGroup, AsnOPPG>>();
        Map<String, Integer> errorCodeMap = new HashMap<String, Integer>();
        resultObjList = TEOppgUtil.queryAsnOPPGFromTrans(unitNEID, oppg, errorCodeMap);
        if (resultObjList.isSucess() && resultObjList.getResultObj() != null) {
            for (TEWDMPortProtectionGroup mo : resultObjList.getResultObj().keySet()) {
                AsnOPPG asnoppg = resultObjList.getResultObj().get(mo);
                if (asnoppg != null) {
                    if (oppg.getSpec() == null) {
                        oppg.setSpec(new TEAttrsSpec());
                    }
                    if (flag) {
                        oppg.getSpec().setWorkChannelState(asnoppg.workUnitState.intValue());
                        oppg.setWorkUnitDelayTime(asnoppg.workUnitDelayTime.intValue());
                    } else {
                        oppg.getSpec().setPctChannelState(asnoppg.protectUnitState.intValue());
                        oppg.setPctUnitDelayTime(asnoppg.protectUnitDelayTime.intValue());
                    }

                }
            }
        }
    }

    /**
     * Queries the work NE and the protection NE separately with the same PG ID. The error code
     * starts as the protection send code and is overwritten by any faulted row from either reply,
     * with later rows winning. Work rows are used only for pathNum 2 and protection rows only for
     * pathNum 1. The spec and result object are set even when both sends fail.
     */
    private static void getChannelStateForVRP(TEWDMPortProtectionGroup oppg,
            Result<TEWDMPortProtectionGroup> result, int workUnitNEID, int pctUnitNEID, int pgId) {
        ArrayList<Operation> workAttrList = createOpListGetChannelState(workUnitNEID, pgId);
        ArrayList<Operation> pctAttrList = createOpListGetChannelState(pctUnitNEID, pgId);
        OperationResult workOpResult = TENECommMgr.getInstance().sendCommand(workUnitNEID, workAttrList, TIME_OUT, false);
        OperationResult pctOpResult = TENECommMgr.getInstance().sendCommand(pctUnitNEID, pctAttrList, TIME_OUT, false);

        TEAttrsSpec spec = oppg.getSpec();
        if (spec == null) spec = new TEAttrsSpec();
        result.setErrcode(pctOpResult.retCode);
        // work
        if (workOpResult.retCode == 0) {
            for (int i = 0; i < workAttrList.get(0).getOutputCount(); i++) {
                Output filterOutput = workAttrList.get(0).getOutput(i);
                if (!filterOutput.getFault(0).getCode().equals("0")) {
                    result.setErrcode(Integer.parseInt(filterOutput.getFault(0).getCode()));
                    spec.setWorkChannelState(255);
                } else {
                    int unit = Integer
                            .parseInt(filterOutput.getPart("pathNum").getValue());
                    int currentPathStatus = Integer.parseInt(
                            filterOutput.getPart("currentPathStatus").getValue());
                    if (unit == 2) {
                        spec.setWorkChannelState(currentPathStatus);
                    }
                }
            }
        }
        // pct
        if (pctOpResult.retCode == 0) {
            for (int i = 0; i < pctAttrList.get(0).getOutputCount(); i++) {
                Output filterOutput = pctAttrList.get(0).getOutput(i);
                if (!filterOutput.getFault(0).getCode().equals("0")) {
                    result.setErrcode(Integer.parseInt(filterOutput.getFault(0).getCode()));
                    spec.setPctChannelState(255);
                } else {
                    int unit = Integer
                            .parseInt(filterOutput.getPart("pathNum").getValue());
                    int currentPathStatus = Integer.parseInt(
                            filterOutput.getPart("currentPathStatus").getValue());
                    if (unit == 1) {
                        spec.setPctChannelState(currentPathStatus);
                    }
                }
            }
        }

        oppg.setSpec(spec);
        result.setResultObj(oppg);
    }

    /**
     * Work-only variant: the error code follows the send, the spec is changed only after a
     * successful send, and only pathNum 2 rows set the work channel state; a faulted row sets it
     * to 255.
     */
    private static void getChannelStateForWork(TEWDMPortProtectionGroup oppg,
            Result<TEWDMPortProtectionGroup> result, int workUnitNEID, int pgId) {
        ArrayList<Operation> workAttrList = createOpListGetChannelState(workUnitNEID, pgId);
        OperationResult workOpResult = TENECommMgr.getInstance().sendCommand(workUnitNEID, workAttrList, TIME_OUT, false);

        result.setErrcode(workOpResult.retCode);
        if (workOpResult.retCode == 0) {
            TEAttrsSpec spec = oppg.getSpec();
            if (spec == null)
                spec = new TEAttrsSpec();

            for (int i = 0; i < workAttrList.get(0).getOutputCount(); i++) {
                Output filterOutput = workAttrList.get(0).getOutput(i);
                if (!filterOutput.getFault(0).getCode().equals("0")) {
                    result.setErrcode(Integer.parseInt(filterOutput.getFault(0).getCode()));
                    spec.setWorkChannelState(255);
                } else {
                    int unit = Integer
                            .parseInt(filterOutput.getPart("pathNum").getValue());
                    int currentPathStatus = Integer.parseInt(
                            filterOutput.getPart("currentPathStatus").getValue());
                    if (unit == 2) {
                        spec.setWorkChannelState(currentPathStatus);
                    }
                }
            }
            oppg.setSpec(spec);
            result.setResultObj(oppg);
        }
    }

    /**
     * Protection-only counterpart of getChannelStateForWork: only pathNum 1 rows set the
     * protection channel state, and a faulted row sets it to 255.
     */
    private static void getChannelStateForProt(TEWDMPortProtectionGroup oppg,
            Result<TEWDMPortProtectionGroup> result, int pctUnitNEID, int pgId) {
        ArrayList<Operation> pctAttrList = createOpListGetChannelState(pctUnitNEID, pgId);
        OperationResult pctOpResult = TENECommMgr.getInstance().sendCommand(pctUnitNEID, pctAttrList, TIME_OUT, false);

        result.setErrcode(pctOpResult.retCode);
        if (pctOpResult.retCode == 0) {
            TEAttrsSpec spec = oppg.getSpec();
            if (spec == null)
                spec = new TEAttrsSpec();
            for (int i = 0; i < pctAttrList.get(0).getOutputCount(); i++) {
                Output filterOutput = pctAttrList.get(0).getOutput(i);
                if (!filterOutput.getFault(0).getCode().equals("0")) {
                    result.setErrcode(Integer.parseInt(filterOutput.getFault(0).getCode()));
                    spec.setPctChannelState(255);
                } else {
                    int unit = Integer
                            .parseInt(filterOutput.getPart("pathNum").getValue());
                    int currentPathStatus = Integer.parseInt(
                            filterOutput.getPart("currentPathStatus").getValue());
                    if (unit == 1) {
                        spec.setPctChannelState(currentPathStatus);
                    }
                }
            }
            oppg.setSpec(spec);
            result.setResultObj(oppg);
        }
    }

    /**
     * Takes the NE and PG ID directly, unlike the other builders, so the same group can be queried
     * on either unit's NE.
     */
    protected static ArrayList<Operation> createOpListGetChannelState(int neId, int pgId) {
        ArrayList<Operation> operationList = new ArrayList<Operation>();
        Operation operation = TECreateObjectFactory.getOperation(neId,
                "NSCMD_PPS_GET_PATH_CHNSTATE");

        Input input = operation.getInput();
        // neid
        Part part = input.getPart("neId");
        part.setValue(String.valueOf(neId));
        // group id
        part = input.getPart("groupId");
        part.setValue(String.valueOf(pgId));
        operationList.add(operation);
        return operationList;
    }

    /**
     * Static table from ATTR_TYPE_* to the batch query command name. It is filled once by the
     * static block below at class load and only read afterwards.
     */
    private static Map<Integer, String> qxmapForBatch = new HashMap<Integer, String>();
    static {
        qxmapForBatch.put(ATTR_TYPE_SDFLAG, "NSCMD_PPS_GET_SDFLAG");
        qxmapForBatch.put(ATTR_TYPE_SWITCHDETECTTIME, "NSCMD_PPS_GET_CONFIRMTIME");
        qxmapForBatch.put(ATTR_TYPE_ITGOPPG, "NSCMD_ITGPPS_GET_PROTPAIR");
        qxmapForBatch.put(ATTR_TYPE_SWITCHMODE, "NSCMD_PPS_GET_ANTILOCK");
        qxmapForBatch.put(ATTR_TYPE_SDCOND, "NSCMD_PPS_GET_SDEVENT");
        qxmapForBatch.put(ATTR_TYPE_SFCOND, "NSCMD_PPS_GET_SFEVENT");
    }

    /**
     * Each batch wrapper only fixes the attribute type passed to batchGetAttr.
     */
    public static Result<List<TEWDMPortProtectionGroup>> batchGetSDFlag(int neid,
            List<TEWDMPortProtectionGroup> oppgList) {
        return batchGetAttr(neid, ATTR_TYPE_SDFLAG, oppgList);
    }

    public static Result<List<TEWDMPortProtectionGroup>> batchGetSwitchDetectTime(int neid,
            List<TEWDMPortProtectionGroup> oppgList) {
        return batchGetAttr(neid, ATTR_TYPE_SWITCHDETECTTIME, oppgList);
    }

    /**
     * Sets isosn flag 1 on every group that the pair-query reply names (see handleResponse).
     */
    public static Result<List<TEWDMPortProtectionGroup>> batchGetIsOsn(int neid,
            List<TEWDMPortProtectionGroup> oppgList) {
        return batchGetAttr(neid, ATTR_TYPE_ITGOPPG, oppgList);
    }

    /**
     * Only groups of pgType 3 take the switch mode from the reply.
     */
    public static Result<List<TEWDMPortProtectionGroup>> batchGetSwitchMode(int neid,
            List<TEWDMPortProtectionGroup> oppgList) {
        return batchGetAttr(neid, ATTR_TYPE_SWITCHMODE, oppgList);
    }

    public static Result<List<TEWDMPortProtectionGroup>> batchGetSFCond(int neid,
            List<TEWDMPortProtectionGroup> oppgList) {
        return batchGetAttr(neid, ATTR_TYPE_SFCOND, oppgList);
    }

    public static Result<List<TEWDMPortProtectionGroup>> batchGetSDCond(int neid,
            List<TEWDMPortProtectionGroup> oppgList) {
        return batchGetAttr(neid, ATTR_TYPE_SDCOND, oppgList);
    }

    /**
     * Sends a switch command translated by createOpListGetSwitchCmd. When the send succeeds, the
     * error code becomes the first output's fault code parsed as an int, so "0" means success; a
     * failed send keeps its return code.
     */
    public static Result<Integer> doSwitchOPPGToV8(int neid, TEWDMPortProtectionGroup oppg, int switchCmd) {
        Result<Integer> result = new Result<Integer>();
        ArrayList<Operation> attrList = createOpListGetSwitchCmd(neid, oppg, switchCmd);

        OperationResult opResult = TENECommMgr.getInstance().sendCommand(neid, attrList, TIME_OUT, false);
        result.setErrcode(opResult.retCode);
        if (opResult.retCode == 0) {
            Output filterOutput = attrList.get(0).getOutput(0);
            result.setErrcode(Integer.parseInt(filterOutput.getFault(0).getCode()));

        }
        return result;
    }

    /**
     * Translates the interface command into a device switch command and direction: 0 gives (16,
     * 1), 1 gives (15, 1), 2 gives (14, 1), 3 gives (14, 0), 4 gives (7, 1) and 5 gives (7, 0).
     * Any other value sends (0, 0). The codes 14 and 7 are the requests that convertSwitchStatus
     * maps back to states 2/3 and 4/5.
     */
    protected static ArrayList<Operation> createOpListGetSwitchCmd(int neid, TEWDMPortProtectionGroup oppg,
            int f_interfaceCmd) {
        int switchCmd = 0, direction = 0;
        switch (f_interfaceCmd) {
            case 0:
                switchCmd = 16;
                direction = 1;
                break;
            case 1:
                switchCmd = 15;
                direction = 1;
                break;
            case 2:
                switchCmd = 14;
                direction = 1;
                break;
            case 3:
                switchCmd = 14;
                direction = 0;
                break;
            case 4:
                switchCmd = 7;
                direction = 1;
                break;
            case 5:
                switchCmd = 7;
                direction = 0;
                break;
            default:
                break;
        }

        ArrayList<Operation> operationList = new ArrayList<Operation>();
        Operation operation = TECreateObjectFactory.getOperation(neid,
                "NSCMD_PPS_START_EXTCMD");

        Input input = operation.getInput();
        // neid
        Part part = input.getPart("neId");
        part.setValue(String.valueOf(neid));
        // group id
        part = input.getPart("groupId");
        part.setValue(String.valueOf(oppg.getIndexPGID()));

        // The device command and direction are sent in place of the interface command value
        // received.
        part = input.getPart("switchCommand");
        part.setValue(String.valueOf(switchCmd));
        part = input.getPart("direction");
        part.setValue(String.valueOf(direction));

        operationList.add(operation);
        return operationList;
    }

    /**
     * Replaces null fields with defaults in place and returns the same object: name empty, APS
     * unit fields -1, sdFlag 255, and the other numeric fields 0. A control NE ID of -2 also
     * resets the control board type, path, slot and port to -1. The control NE ID itself is
     * unboxed without a check, so it must be set.
     */
    public static TEWDMPortProtectionGroup fillDefaultOppg(TEWDMPortProtectionGroup oppg) {
        if (oppg.getPgName() == null) {
            oppg.setPgName("");
        }
        if (oppg.getApsUnitNEID() == null) {
            oppg.setApsUnitNEID(-1);
        }
        if (oppg.getApsUnitSlotID() == null) {
            oppg.setApsUnitSlotID(-1);
        }
        if (oppg.getApsUnitPortID() == null) {
            oppg.setApsUnitPortID(-1);
        }
        if (oppg.getApsUnitPathID() == null) {
            oppg.setApsUnitPathID(-1);
        }
        if (oppg.getApsUnitBDType() == null) {
            oppg.setApsUnitBDType(-1);
        }
        if (oppg.getIsMdsPlanning() == null) {
            oppg.setIsMdsPlanning(0);
        }

        if (oppg.getSwitchMode() == null) {
            oppg.setSwitchMode(0);
        }
        if (oppg.getSwitchAttr() == null) {
            oppg.setSwitchAttr(0);
        }
        if (oppg.getCtrlUnitDelayTime() == null) {
            oppg.setCtrlUnitDelayTime(0);
        }
        if (oppg.getCtrlUnitNEID() == -2) {
            oppg.setCtrlUnitBDType(-1);
            oppg.setCtrlUnitPathID(-1);
            oppg.setCtrlUnitSlotID(-1);
            oppg.setCtrlUnitPortID(-1);
        }

        if (oppg.getRestoreMode() == null) {
            oppg.setRestoreMode(0);
        }
        if (oppg.getWtrTime() == null) {
            oppg.setWtrTime(0);
        }
        // sdFlag 255 is passed unchanged by convertTEWDMPortProtectionGroup2AsnOPPG, and
        // processAttrsForLog prints it as disabled.
        if (oppg.getSdFlag() == null) {
            oppg.setSdFlag(255);
        }
        if (oppg.getIsosnflag() == null) {
            oppg.setIsosnflag(0);
        }
        if (oppg.getIsMdsPlanning() == null) {
            oppg.setIsMdsPlanning(0);
        }
        if (oppg.getSwitchAttr() == null) {
            oppg.setSwitchAttr(0);
        }
        if (oppg.getSwitchMode() == null) {
            oppg.setSwitchMode(0);
        }
        if (oppg.getSwitchDetectTime() == null) {
            oppg.setSwitchDetectTime(0);
        }
        return oppg;
    }

    /**
     * Reads one attribute for all groups on an NE with a single query, then applies each reply row
     * to the matching group by PG ID. A null or empty list returns Result.SUCESS() without sending
     * anything.
     */
    public static Result<List<TEWDMPortProtectionGroup>> batchGetAttr(int neid, int attrType,
            List<TEWDMPortProtectionGroup> oppgList) {
        if (null == oppgList || oppgList.isEmpty()) {
            return Result.SUCESS();
        }
        Result<List<TEWDMPortProtectionGroup>> result = new Result<List<TEWDMPortProtectionGroup>>();
        ArrayList<Operation> attrList = createOpListBatchGetAttr(neid, attrType);
        OperationResult opResult = TENECommMgr.getInstance().sendCommand(neid, attrList, TIME_OUT, false);
        result.setErrcode(opResult.retCode);
        if (opResult.retCode == 0) {
            // Groups are keyed by indexPGID, so two groups with the same ID collapse into one, and
            // the later one is kept.
            Map<Integer, TEWDMPortProtectionGroup> pgmap = new HashMap<Integer, TEWDMPortProtectionGroup>();
            for (TEWDMPortProtectionGroup oppg : oppgList) {
                pgmap.put(oppg.getIndexPGID(), oppg);
            }
            for (int i = 0; i < attrList.get(0).getOutputCount(); i++) {
                Output filterOutput = attrList.get(0).getOutput(i);
                // The error code is sticky: once a row faults, every later row is handled with
                // that code. For most attribute types this resets all groups to defaults instead
                // of applying the row.
                if (!filterOutput.getFault(0).getCode().equals("0")) {
                    result.setErrcode(Integer.parseInt(filterOutput.getFault(0).getCode()));
                }
                pgmap = handleResponse(result.getErrcode(), attrType, filterOutput, pgmap);
            }
            // The caller's list is cleared and refilled from the map, so it changes in place,
            // loses duplicates and takes HashMap order rather than input order. When the send
            // fails, the list is left as passed.
            oppgList.clear();
            oppgList.addAll(pgmap.values());
            result.setResultObj(oppgList);
        }
        return result;
    }

    /**
     * Applies one reply row of the given attribute type to the group whose PG ID the row names;
     * rows for IDs not in the map are ignored. A non-zero errorcode replaces per-row handling with
     * a reset of all groups (sdFlag 0, detect time 0, isosn flag 0 or switch mode 0), while SD/SF
     * conditions are left as they were. Returns the same map.
     */
    protected static Map<Integer, TEWDMPortProtectionGroup> handleResponse(int errorcode, int attrType,
            Output filterOutput, Map<Integer, TEWDMPortProtectionGroup> pgmap) {
        Integer pgId = null;
        switch (attrType) {
            case ATTR_TYPE_SDFLAG:
                if (errorcode != 0) {
                    for (TEWDMPortProtectionGroup oppg : pgmap.values()) {
                        oppg.setSdFlag(0);
                    }
                    break;
                }
                // For example, a row with groupId 3 and SDEnable 1 sets sdFlag 1 on group 3.
                Integer sdflag = Integer.parseInt(filterOutput.getPartValue("SDEnable"));

                pgId = Integer.parseInt(filterOutput.getPartValue("groupId"));
                TEWDMPortProtectionGroup oppg = pgmap.get(pgId);
                if (oppg != null) {
                    oppg.setSdFlag(sdflag);
                }
                break;
            case ATTR_TYPE_SWITCHDETECTTIME:
                if (errorcode != 0) {
                    for (TEWDMPortProtectionGroup oppg1 : pgmap.values()) {
                        if (oppg1.getSpec() == null) {
                            oppg1.setSpec(new TEAttrsSpec());
                        }
                        oppg1.getSpec().setConfirmSwitchTime(0);
                        oppg1.setSwitchDetectTime(0);
                    }
                    break;
                }
                Integer switchDectTime = Integer
                        .parseInt(filterOutput.getPartValue("switchDectTime"));
                pgId = Integer.parseInt(filterOutput.getPartValue("groupId"));
                TEWDMPortProtectionGroup oppg1 = pgmap.get(pgId);
                if (oppg1 != null) {
                    if (oppg1.getSpec() == null) {
                        oppg1.setSpec(new TEAttrsSpec());
                    }
                    oppg1.getSpec().setConfirmSwitchTime(switchDectTime);
                    // The detect time is stored both in the spec, where processAttrsForLog reads
                    // it, and on the group, where convertTEWDMPortProtectionGroup2AsnOPPG reads
                    // it.
                    oppg1.setSwitchDetectTime(switchDectTime);
                }
                break;
            case ATTR_TYPE_ITGOPPG:
                if (errorcode != 0) {
                    for (TEWDMPortProtectionGroup oppg11 : pgmap.values()) {
                        oppg11.setIsosnflag(0);
                    }
                    break;
                }
                // Only the row's group ID is read: the presence of a row sets isosn flag 1, and
                // groups with no row keep their earlier flag.
                pgId = Integer.parseInt(filterOutput.getPartValue("groupId"));
                TEWDMPortProtectionGroup oppg2 = pgmap.get(pgId);
                if (oppg2 != null) {
                    oppg2.setIsosnflag(1);
                }
                break;
            case ATTR_TYPE_SWITCHMODE:
                if (errorcode != 0) {
                    for (TEWDMPortProtectionGroup oppg11 : pgmap.values()) {
                        oppg11.setSwitchMode(0);
                    }
                    break;
                }
                // The mode is parsed for every row but stored only on groups of pgType 3.
                Integer switchMode = Integer
                        .parseInt(filterOutput.getPartValue("v8switchMode"));

                pgId = Integer.parseInt(filterOutput.getPartValue("groupId"));
                TEWDMPortProtectionGroup oppg3 = pgmap.get(pgId);
                if (oppg3 != null && oppg3.getPgType().intValue() == 3) {
                    oppg3.setSwitchMode(switchMode);
                }
                break;
            // SD and SF rows share this branch; handleSDSFCond picks the SD or SF fields by
            // attrType and adds one alarm per row.
            case ATTR_TYPE_SDCOND:
            case ATTR_TYPE_SFCOND:
                if (errorcode != 0) {
                    break;
                }
                pgId = Integer.parseInt(filterOutput.getPartValue("groupId"));
                oppg = pgmap.get(pgId);
                if (oppg != null) {
                    if (oppg.getSpec() == null) {
                        oppg.setSpec(new TEAttrsSpec());
                    }
                    handleSDSFCond(oppg.getSpec(), filterOutput, attrType);
                }
                break;
            default:
                logger.error("input attrType{} error", attrType);
        }
        return pgmap;
    }

    /**
     * Adds one row's alarm to the spec's enable or disable set. The existing arrays are loaded
     * into hash sets; the row's alarm ID goes to the disable set for flag 0 or the enable set for
     * flag 1, and other flags add nothing. Both arrays are then written back. The sets drop
     * duplicates, so repeated rows keep an alarm once, and array order is not kept. Entries are
     * only ever added across rows, never removed.
     */
    protected static void handleSDSFCond(TEAttrsSpec spec, Output output, int attrType) {
        Set<String> enableList = new HashSet<String>();
        Set<String> disableList = new HashSet<String>();
        int almID, enableFlag;
        if (attrType == ATTR_TYPE_SDCOND) {
            String[] enaSd = spec.getEnableSdCond();
            if (enaSd != null) {
                for (String en : enaSd) {
                    enableList.add(en);
                }
            }
            String[] disSd = spec.getDisableSdCond();
            if (disSd != null) {
                for (String di : disSd) {
                    disableList.add(di);
                }
            }
            // Both the alarm ID and the event flag must be present; otherwise the row only
            // rewrites the existing sets.
            if (null != output.getPart("sdAlarmId").getValue()
                    && null != output.getPart("isSDEvent").getValue()) {
                almID = Integer.parseInt(output.getPartValue("sdAlarmId"));
                enableFlag = Integer.parseInt(output.getPartValue("isSDEvent"));
                if (enableFlag == 0) {
                    disableList.add(String.valueOf(almID));
                }
                if (enableFlag == 1) {
                    enableList.add(String.valueOf(almID));
                }
            }
            spec.setEnableSdCond(enableList.toArray(new String[0]));
            spec.setDisableSdCond(disableList.toArray(new String[0]));
        } else if (attrType == ATTR_TYPE_SFCOND) {
            String[] enaSf = spec.getEnableSfCond();
            if (enaSf != null) {
                for (String en : enaSf) {
                    enableList.add(en);
                }
            }
            String[] disSf = spec.getDisableSfCond();
            if (disSf != null) {
                for (String di : disSf) {
                    disableList.add(di);
                }
            }
            if (null != output.getPart("sfAlarmId").getValue()
                    && null != output.getPart("isSFEvent").getValue()) {
                almID = Integer.parseInt(output.getPartValue("sfAlarmId"));
                enableFlag = Integer.parseInt(output.getPartValue("isSFEvent"));
                if (enableFlag == 0) {
                    disableList.add(String.valueOf(almID));
                }
                if (enableFlag == 1) {
                    enableList.add(String.valueOf(almID));
                }
            }
            spec.setEnableSfCond(enableList.toArray(new String[0]));
            spec.setDisableSfCond(disableList.toArray(new String[0]));
        }

    }

    /**
     * create before send cmd to usp for batch query
     */
    protected static ArrayList<Operation> createOpListBatchGetAttr(int neid, int attrType) {
        ArrayList<Operation> operationList = new ArrayList<Operation>();
        // An attribute type with no command name makes this return null rather than an empty list.
        if (qxmapForBatch.get(attrType) == null || qxmapForBatch.get(attrType).equals("")) {
            logger.error("input attrType{} error", attrType);
            return null;
        }
        Operation operation = TECreateObjectFactory.getOperation(neid, qxmapForBatch.get(attrType));
        Input input = operation.getInput();
        // neid
        Part part = input.getPart("neId");
        part.setValue(String.valueOf(neid));
        // group id
        part = input.getPart("groupId");
        // Group ID 0 is sent instead of a real PG ID; the replies are matched to groups by their
        // groupId part in handleResponse.
        part.setValue("0");
        operationList.add(operation);
        return operationList;
    }

}
