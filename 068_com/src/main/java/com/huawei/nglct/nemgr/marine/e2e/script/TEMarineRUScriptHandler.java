/*
 * Converts RU records between the database and script commands, in both directions. doExport loads
 * every RU through TERUDataBaseOperService and writes one TEScriptCmd per RU: scalar values become
 * their own parameters, and each child collection is flattened into one string, with "&" after
 * each record and "_" between fields. doImport reads commands back into TEMarineRUPO objects,
 * passes each flattened string to the matching get*Info parser, stores each new RU and notifies
 * topology. Parsing goes by field position and drops any record whose field count differs, so each
 * add*Info writer and its get*Info parser must keep the same fields in the same order.
 */
package com.huawei.nglct.nemgr.marine.e2e.script;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.script.TEScriptCmd;
import com.huawei.nglct.cbb.script.TEScriptHandler;
import com.huawei.nglct.cbb.script.TEScriptOperationMgr;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.marine.rumanagement.rudataoperation.TERUDataBaseOperService;
import com.huawei.nglct.nemgr.marine.rumanagement.util.TEMarineRUUtil;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUBandWithPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUBondLinePO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUChannelAttenuationPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUDTPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUInternalStatusPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUWSSBackupPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUWavePlanIDPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUWavePlanPO;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;

/**
 * Script handler for RU data. The script framework supplies the neID and item arguments; doExport
 * uses both, and doImport does not use them.
 */
public class TEMarineRUScriptHandler implements TEScriptHandler {
    private static final Logger LOGGER = TELogFactory.getNormalLogger();

    /**
     * Parameter keys shared by doExport and doImport. Renaming a key on one side only means import
     * no longer finds the value, and that field is left unset with an error logged.
     */
    private static final String RUNAME = "ruName";
    private static final String RUTYPE = "ruType";
    private static final String RUADDRESS = "ruAddress";
    private static final String RUPRESSURE = "ruPressure";
    private static final String PRIMARYLINE = "primaryLine";
    private static final String POSX = "posX";
    private static final String POSY = "posY";
    private static final String FPNAME = "fpName";
    private static final String RUVERSION = "ruVersion";
    private static final String RUREMARKS = "ruRemarks";
    /**
     * SEPARATE_TAG ends each record in a flattened child collection, and TAG_STRING2 separates the
     * fields inside a record. A text field that itself contains either character changes the split
     * result, so that record fails the count check on import.
     */
    private static final String SEPARATE_TAG = "&";
    private static final String TAG_STRING2 = "_";

    private static final String BONDLINE = "bondLine";
    private static final String BONDDT = "bondDT";
    private static final String BONDWAVEPLAN = "bondWaveplan";
    private static final String BONDCHANNELATTENU = "bondChannelattenu";
    private static final String BONDBANDWITH = "bondBandwith";
    private static final String BONDWSSBACKUP = "bondwssbackup";
    private static final String BONDINTERNALSTATUS = "bondInternalStatus";
    private static final String BONDWAVEPLANID = "bondWaveplanid";
    /**
     * Positions in the array made by splitting one record on TAG_STRING2. They follow the append
     * order used in the matching add*Info method.
     */
    private static final int INDEX_ZERO = 0;
    private static final int INDEX_ONE = 1;
    private static final int INDEX_TWO = 2;
    private static final int INDEX_THREE = 3;
    private static final int INDEX_FOUR = 4;
    private static final int INDEX_FIVE = 5;

    /**
     * Exact number of fields each record type must have after splitting. Each value equals the
     * number of values the matching add*Info method appends; for example, addBondLineInfo writes
     * six values and BONDLINE_ATTR_LENGTH is 6. String.split drops trailing empty strings, so a
     * record whose last text field is empty comes out short and is skipped.
     */
    private static final int BONDLINE_ATTR_LENGTH = 6;
    private static final int BONDDT_ATTR_LENGTH = 2;
    private static final int BONDWAVEPLAN_ATTR_LENGTH = 6;
    private static final int BONDCHANNELATTENU_ATTR_LENGTH = 4;
    private static final int BONDBANDWITH_ATTR_LENGTH = 3;
    private static final int BONDWSSBACKUP_ATTR_LENGTH = 2;
    private static final int BONDINTERNALSTATUS_ATTR_LENGTH = 5;
    private static final int BONDWAVEPLANID_ATTR_LENGTH = 3;

    /**
     * Builds one RU per command and creates it unless an equal RU is already stored. The return
     * value is overwritten at each step: 0 for an empty list, otherwise the query result, then the
     * result of the last createRUInfo call. The neID and item arguments are not read.
     */
    public int doImport(int neID, int item, List<TEScriptCmd> list) {
        LOGGER.warn("TEMarineRUScriptHandler.doImport():: star!");
        int result = 0;

        // An empty or null command list returns 0 before touching the database.
        if (CollectionUtils.isEmpty(list)) {
            LOGGER.error("TEMarineRUScriptHandler.doImport():: contents is empty, exit!");
            return result;
        }

        List<TEMarineRUPO> existRuList = new ArrayList<>();
        TERUDataBaseOperService dataBaseService = new TERUDataBaseOperService();

        // If the query throws, existRuList stays empty and result stays 0, so no command is
        // skipped as a duplicate.
        try {
            result = dataBaseService.queryAllRUInfo(existRuList);
        } catch (Exception e) {
            LOGGER.error("TEMarineRUScriptHandler.doImport():: find RU exception!");
        }

        // Reused for every key; it is cleared before each getPara call so that get(0) cannot
        // return a value left from a previous key.
        List<String> paraValue = new ArrayList<>();
        for (TEScriptCmd cmd : list) {
            paraValue.clear();
            TEMarineRUPO ru = new TEMarineRUPO();

            // A missing name is only logged. The RU continues with its name unset and is still
            // checked for duplicates and created.
            cmd.getPara(RUNAME, paraValue, false);
            if (!paraValue.isEmpty()) {
                ru.setRuName(paraValue.get(0));
            } else {
                LOGGER.error("TEMarineRUScriptHandler.doImport():: ruName is empty!");
            }
            // Only the name is set at this point, so the duplicate check compares an RU holding
            // just that name against the stored RUs, using TEMarineRUPO equality.
            if (existRuList.contains(ru)) {
                continue;
            }
            paraValue.clear();
            cmd.getPara(RUTYPE, paraValue, false);
            if (!paraValue.isEmpty()) {
                // Numeric parameters must hold a decimal int. Integer.parseInt throws
                // NumberFormatException otherwise, and because this is outside any try, the
                // exception ends the whole import loop.
                ru.setType(Integer.parseInt(paraValue.get(0)));
            } else {
                LOGGER.error("TEMarineRUScriptHandler.doImport():: ruType is empty!");
            }
            paraValue.clear();
            cmd.getPara(RUADDRESS, paraValue, false);
            if (!paraValue.isEmpty()) {
                ru.setMacAddr(paraValue.get(0));
            } else {
                LOGGER.error("TEMarineRUScriptHandler.doImport():: ruMacAddress is empty!");
            }
            paraValue.clear();
            cmd.getPara(RUPRESSURE, paraValue, false);
            if (!paraValue.isEmpty()) {
                ru.setPressure(Integer.parseInt(paraValue.get(0)));
            } else {
                LOGGER.error("TEMarineRUScriptHandler.doImport():: ruPressure is empty!");
            }
            paraValue.clear();
            cmd.getPara(PRIMARYLINE, paraValue, false);
            if (!paraValue.isEmpty()) {
                ru.setPrimaryLine(Integer.parseInt(paraValue.get(0)));
            } else {
                LOGGER.error("TEMarineRUScriptHandler.doImport():: ruPrimaryLine is empty!");
            }
            paraValue.clear();
            cmd.getPara(FPNAME, paraValue, false);
            if (!paraValue.isEmpty()) {
                ru.setFpName(paraValue.get(0));
            } else {
                LOGGER.error("TEMarineRUScriptHandler.doImport():: ruFpName is empty!");
            }
            paraValue.clear();
            cmd.getPara(RUVERSION, paraValue, false);
            if (!paraValue.isEmpty()) {
                ru.setRuVersion(paraValue.get(0));
            } else {
                LOGGER.error("TEMarineRUScriptHandler.doImport():: ruVersion is empty!");
            }
            paraValue.clear();
            cmd.getPara(RUREMARKS, paraValue, false);
            if (!paraValue.isEmpty()) {
                ru.setRemarks(paraValue.get(0));
            } else {
                LOGGER.error("TEMarineRUScriptHandler.doImport():: ruRemarks is empty!");
            }
            paraValue.clear();
            cmd.getPara(POSX, paraValue, false);
            if (!paraValue.isEmpty()) {
                ru.setPosX(Integer.parseInt(paraValue.get(0)));
            } else {
                LOGGER.error("TEMarineRUScriptHandler.doImport():: ruPosX is empty!");
            }
            paraValue.clear();
            cmd.getPara(POSY, paraValue, false);
            if (!paraValue.isEmpty()) {
                ru.setPosY(Integer.parseInt(paraValue.get(0)));
            } else {
                LOGGER.error("TEMarineRUScriptHandler.doImport():: ruPosY is empty!");
            }
            // Each flattened collection goes through its parser. If the parameter is absent, the
            // RU keeps whatever default set TEMarineRUPO has, while an empty string gives an empty
            // set.
            paraValue.clear();
            cmd.getPara(BONDLINE, paraValue, false);
            if (!paraValue.isEmpty()) {
                Set<TEMarineRUBondLinePO> bondLineList = getBondLineInfo(paraValue.get(0));
                ru.setBondLineList(bondLineList);
            } else {
                LOGGER.error("TEMarineRUScriptHandler.doImport():: bondLine is empty!");
            }
            paraValue.clear();
            cmd.getPara(BONDDT, paraValue, false);
            if (!paraValue.isEmpty()) {
                Set<TEMarineRUDTPO> bondDTList = getBondDTInfo(paraValue.get(0));
                ru.setBondDTList(bondDTList);
            } else {
                LOGGER.error("TEMarineRUScriptHandler.doImport():: bondDT is empty!");
            }
            paraValue.clear();
            cmd.getPara(BONDWAVEPLAN, paraValue, false);
            if (!paraValue.isEmpty()) {
                Set<TEMarineRUWavePlanPO> wavePlanList = getBondWavePlanInfo(paraValue.get(0));
                ru.setWavePlanList(wavePlanList);
            } else {
                LOGGER.error("TEMarineRUScriptHandler.doImport():: wavePlan is empty!");
            }
            paraValue.clear();
            cmd.getPara(BONDCHANNELATTENU, paraValue, false);
            if (!paraValue.isEmpty()) {
                Set<TEMarineRUChannelAttenuationPO> channelAttenuList = getBondChannelAttenuInfo(paraValue.get(0));
                ru.setChannelAttenuList(channelAttenuList);
            } else {
                LOGGER.error("TEMarineRUScriptHandler.doImport():: channelAttenu is empty!");
            }
            paraValue.clear();
            cmd.getPara(BONDBANDWITH, paraValue, false);
            if (!paraValue.isEmpty()) {
                Set<TEMarineRUBandWithPO> bandWithList = getBondBandWithInfo(paraValue.get(0));
                ru.setBandWithList(bandWithList);
            } else {
                LOGGER.error("TEMarineRUScriptHandler.doImport():: bandWith is empty!");
            }
            paraValue.clear();
            cmd.getPara(BONDWSSBACKUP, paraValue, false);
            if (!paraValue.isEmpty()) {
                Set<TEMarineRUWSSBackupPO> wssBackupList = getBondWssBackupInfo(paraValue.get(0));
                ru.setWSSBackupList(wssBackupList);
            } else {
                LOGGER.error("TEMarineRUScriptHandler.doImport():: wssBackup is empty!");
            }
            paraValue.clear();
            cmd.getPara(BONDINTERNALSTATUS, paraValue, false);
            if (!paraValue.isEmpty()) {
                Set<TEMarineRUInternalStatusPO> internalStatusList = getBondInternalStatusInfo(paraValue.get(0));
                ru.setInternalStatusList(internalStatusList);
            } else {
                LOGGER.error("TEMarineRUScriptHandler.doImport():: internalStatus is empty!");
            }
            paraValue.clear();
            cmd.getPara(BONDWAVEPLANID, paraValue, false);
            if (!paraValue.isEmpty()) {
                Set<TEMarineRUWavePlanIDPO> wavePlanIDList = getBondWavePlanIdInfo(paraValue.get(0));
                ru.setWavePlanIDList(wavePlanIDList);
            } else {
                LOGGER.error("TEMarineRUScriptHandler.doImport():: wavePlanID is empty!");
            }
            // Only the create call is serialized, across all handler instances, through the class
            // lock. The existence query earlier is not inside this lock.
            try {
                synchronized (TEMarineRUScriptHandler.class) {
                    result = dataBaseService.createRUInfo(ru);
                }
                // Topology is notified only when createRUInfo returns 0, so a failed create sends
                // nothing.
                if (0 == result) {
                    TEMarineRUUtil.sendMessageToTopo(ru);
                }
            } catch (Exception e) {
                LOGGER.error("TEMarineRUScriptHandler.doExport():: create RU exception!");
            }
        }

        // Reflects only the last step run. Earlier failed creates are not reported if a later one
        // succeeds.
        return result;
    }

    /**
     * Parses records of lineId_trunk_branch, all three as ints. For example, "3_10_20&" splits on
     * "&" into ["3_10_20"], then on "_" into three values, giving lineId 3, trunk 10 and branch
     * 20. Any record without exactly three fields is ignored.
     */
    private Set<TEMarineRUWavePlanIDPO> getBondWavePlanIdInfo(String bondWavePlanIdInfo) {
        Set<TEMarineRUWavePlanIDPO> teMarineRUWavePlanIDPOSet = new HashSet<>();
        if (StringUtils.isEmpty(bondWavePlanIdInfo)) {
            LOGGER.warn("TEMarineRUScriptHandler.doExport():: wssBackup is empty!");
            return teMarineRUWavePlanIDPOSet;
        }
        // The trailing "&" written on export yields no empty last element, because split drops
        // trailing empty strings. Empty items between two adjacent "&" are skipped just below.
        String[] infos = bondWavePlanIdInfo.split(SEPARATE_TAG);
        for (String info : infos) {
            if (info == null || "".equals(info)) {
                continue;
            }
            String[] ruAttr = info.split(TAG_STRING2);
            if (ruAttr.length != BONDWAVEPLANID_ATTR_LENGTH) {
                continue;
            }
            TEMarineRUWavePlanIDPO wavePlanIDPO = new TEMarineRUWavePlanIDPO();

            // Only the three expected positions are read, and each must parse as an int or
            // NumberFormatException is thrown to doImport.
            wavePlanIDPO.setLineId(Integer.parseInt(ruAttr[INDEX_ZERO]));
            wavePlanIDPO.setTrunkWPValue(Integer.parseInt(ruAttr[INDEX_ONE]));
            wavePlanIDPO.setBranchWPValue(Integer.parseInt(ruAttr[INDEX_TWO]));

            teMarineRUWavePlanIDPOSet.add(wavePlanIDPO);
        }

        return teMarineRUWavePlanIDPOSet;
    }

    /**
     * Parses records of lineId_outputName_currentValue_baseLineValue_unit. Only lineId is
     * converted to int, and the other four stay strings. For example, "1_out_5_4_dB" gives lineId
     * 1 and four text values, while "1_out_5_4_" splits into four values and is dropped.
     */
    private Set<TEMarineRUInternalStatusPO> getBondInternalStatusInfo(String bondInternalStatus) {
        Set<TEMarineRUInternalStatusPO> teMarineRUInternalStatusPOSet = new HashSet<>();
        // Has the same effect as the StringUtils.isEmpty check the other parsers use: null or ""
        // gives an empty set.
        if (bondInternalStatus == null || "".equals(bondInternalStatus)) {
            return teMarineRUInternalStatusPOSet;
        }
        String[] infos = bondInternalStatus.split(SEPARATE_TAG);
        for (String info : infos) {
            if (info == null || "".equals(info)) {
                continue;
            }
            String[] ruAttr = info.split(TAG_STRING2);
            if (ruAttr.length != BONDINTERNALSTATUS_ATTR_LENGTH) {
                continue;
            }
            TEMarineRUInternalStatusPO internalStatusPO = new TEMarineRUInternalStatusPO();

            internalStatusPO.setLineId(Integer.parseInt(ruAttr[INDEX_ZERO]));
            internalStatusPO.setOutputName(ruAttr[INDEX_ONE]);
            internalStatusPO.setCurrentValue(ruAttr[INDEX_TWO]);
            internalStatusPO.setBaseLineValue(ruAttr[INDEX_THREE]);
            internalStatusPO.setUnit(ruAttr[INDEX_FOUR]);

            // Records that are equal by the PO's equality collapse into one HashSet entry, and
            // their original order is not kept.
            teMarineRUInternalStatusPOSet.add(internalStatusPO);
        }

        return teMarineRUInternalStatusPOSet;
    }

    /**
     * Parses records of lineId_currentStatus as two ints. For example, "2_1&5_0&" gives two
     * entries: (2,1) and (5,0).
     */
    private Set<TEMarineRUWSSBackupPO> getBondWssBackupInfo(String bondWssBackupInfo) {
        Set<TEMarineRUWSSBackupPO> teMarineRUWSSBackupPOSet = new HashSet<>();
        if (StringUtils.isEmpty(bondWssBackupInfo)) {
            return teMarineRUWSSBackupPOSet;
        }
        String[] infos = bondWssBackupInfo.split(SEPARATE_TAG);
        for (String info : infos) {
            if (info == null || "".equals(info)) {
                continue;
            }
            String[] ruAttr = info.split(TAG_STRING2);
            // Records with one field or more than two fields are skipped silently, with nothing
            // logged.
            if (ruAttr.length != BONDWSSBACKUP_ATTR_LENGTH) {
                continue;
            }

            TEMarineRUWSSBackupPO wssBackupPO = new TEMarineRUWSSBackupPO();

            wssBackupPO.setLineId(Integer.parseInt(ruAttr[INDEX_ZERO]));
            wssBackupPO.setCurrentStatus(Integer.parseInt(ruAttr[INDEX_ONE]));

            teMarineRUWSSBackupPOSet.add(wssBackupPO);
        }

        return teMarineRUWSSBackupPOSet;
    }

    /**
     * Parses records of lineId_waveChannelNum_addOrDrop, all three as ints. For example, "4_12_1&"
     * gives lineId 4, channel 12 and addOrDrop 1.
     */
    private Set<TEMarineRUBandWithPO> getBondBandWithInfo(String bondBandWithInfo) {
        Set<TEMarineRUBandWithPO> teMarineRUBandWithPOSet = new HashSet<>();
        if (StringUtils.isEmpty(bondBandWithInfo)) {
            return teMarineRUBandWithPOSet;
        }
        String[] infos = bondBandWithInfo.split(SEPARATE_TAG);
        for (String info : infos) {
            if (info == null || "".equals(info)) {
                continue;
            }
            String[] ruAttr = info.split(TAG_STRING2);
            if (ruAttr.length != BONDBANDWITH_ATTR_LENGTH) {
                continue;
            }
            TEMarineRUBandWithPO bandWithPO = new TEMarineRUBandWithPO();

            bandWithPO.setLineId(Integer.parseInt(ruAttr[INDEX_ZERO]));
            bandWithPO.setWaveChannelNum(Integer.parseInt(ruAttr[INDEX_ONE]));
            bandWithPO.setAddOrDrop(Integer.parseInt(ruAttr[INDEX_TWO]));

            teMarineRUBandWithPOSet.add(bandWithPO);
        }

        return teMarineRUBandWithPOSet;
    }

    /**
     * Parses records of lineId_outputName_waveChannelNum_attenRate. Positions 0 and 2 are ints,
     * and positions 1 and 3 stay strings. For example, "1_o1_7_3.5" gives lineId 1, output o1,
     * channel 7 and rate "3.5".
     */
    private Set<TEMarineRUChannelAttenuationPO> getBondChannelAttenuInfo(String bondChannelAttenuInfo) {
        Set<TEMarineRUChannelAttenuationPO> teMarineRUChannelAttenuationPOSet = new HashSet<>();
        if (StringUtils.isEmpty(bondChannelAttenuInfo)) {
            return teMarineRUChannelAttenuationPOSet;
        }
        String[] infos = bondChannelAttenuInfo.split(SEPARATE_TAG);
        for (String info : infos) {
            if (info == null || "".equals(info)) {
                continue;
            }
            String[] ruAttr = info.split(TAG_STRING2);
            if (ruAttr.length != BONDCHANNELATTENU_ATTR_LENGTH) {
                continue;
            }
            TEMarineRUChannelAttenuationPO channelAttenuationPO = new TEMarineRUChannelAttenuationPO();

            // The output name sits between two numeric fields, so a name containing "_" moves the
            // channel number into the wrong position and also changes the field count.
            channelAttenuationPO.setLineId(Integer.parseInt(ruAttr[INDEX_ZERO]));
            channelAttenuationPO.setOutputName(ruAttr[INDEX_ONE]);
            channelAttenuationPO.setWaveChannelNum(Integer.parseInt(ruAttr[INDEX_TWO]));
            channelAttenuationPO.setAttenRate(ruAttr[INDEX_THREE]);

            teMarineRUChannelAttenuationPOSet.add(channelAttenuationPO);
        }
        return teMarineRUChannelAttenuationPOSet;
    }

    /**
     * Parses six-field records of
     * lineId_bandWidthParm_waveChannelNum_bandWidth_centerFreq_wavePlanName. The first three are
     * ints and the last three stay strings, matching the order addWavePlanInfo writes.
     */
    private Set<TEMarineRUWavePlanPO> getBondWavePlanInfo(String bondWavePlanInfo) {
        Set<TEMarineRUWavePlanPO> ruWavePlanPOSet = new HashSet<>();
        if (StringUtils.isEmpty(bondWavePlanInfo)) {
            return ruWavePlanPOSet;
        }
        String[] infos = bondWavePlanInfo.split(SEPARATE_TAG);
        for (String info : infos) {
            if (info == null || "".equals(info)) {
                continue;
            }
            String[] ruAttr = info.split(TAG_STRING2);
            if (ruAttr.length != BONDWAVEPLAN_ATTR_LENGTH) {
                continue;
            }
            TEMarineRUWavePlanPO wavePlanPO = new TEMarineRUWavePlanPO();

            wavePlanPO.setLineId(Integer.parseInt(ruAttr[INDEX_ZERO]));
            wavePlanPO.setBandWidthParm(Integer.parseInt(ruAttr[INDEX_ONE]));
            wavePlanPO.setWaveChannelNum(Integer.parseInt(ruAttr[INDEX_TWO]));
            // Text fields are stored as written. A null exported through StringBuilder appears
            // here as the literal text "null".
            wavePlanPO.setBandWidth(ruAttr[INDEX_THREE]);
            wavePlanPO.setCenterFreq(ruAttr[INDEX_FOUR]);
            wavePlanPO.setWavePlanName(ruAttr[INDEX_FIVE]);

            ruWavePlanPOSet.add(wavePlanPO);
        }

        return ruWavePlanPOSet;
    }

    /**
     * Parses records of lineId_currentStatus as two ints, the same layout as the WSS backup
     * records but stored as TEMarineRUDTPO.
     */
    private Set<TEMarineRUDTPO> getBondDTInfo(String bondDTInfo) {
        Set<TEMarineRUDTPO> teMarineRUDTPOSet = new HashSet<>();
        if (StringUtils.isEmpty(bondDTInfo)) {
            return teMarineRUDTPOSet;
        }
        String[] infos = bondDTInfo.split(SEPARATE_TAG);
        for (String info : infos) {
            if (info == null || "".equals(info)) {
                continue;
            }
            String[] ruAttr = info.split(TAG_STRING2);
            if (ruAttr.length != BONDDT_ATTR_LENGTH) {
                continue;
            }
            TEMarineRUDTPO ruDtPO = new TEMarineRUDTPO();

            ruDtPO.setLineId(Integer.parseInt(ruAttr[INDEX_ZERO]));
            ruDtPO.setCurrentStatus(Integer.parseInt(ruAttr[INDEX_ONE]));

            teMarineRUDTPOSet.add(ruDtPO);
        }
        return teMarineRUDTPOSet;
    }

    /**
     * Parses six-int records of lineId_controlPart_srcNeID_snkNeID_commandCode_activateStatus. For
     * example, "1_0_100_200_7_1&" gives lineId 1, controlPart 0, source 100, sink 200, command 7
     * and status 1.
     */
    private Set<TEMarineRUBondLinePO> getBondLineInfo(String bondLineInfo) {
        Set<TEMarineRUBondLinePO> teMarineRUBondLinePOSet = new HashSet<>();
        if (StringUtils.isEmpty(bondLineInfo)) {
            return teMarineRUBondLinePOSet;
        }

        String[] infos = bondLineInfo.split(SEPARATE_TAG);
        for (String info : infos) {
            if (info == null || "".equals(info)) {
                continue;
            }
            String[] ruAttr = info.split(TAG_STRING2);
            // A record with five or seven fields is skipped as a whole; no partially filled PO is
            // added.
            if (ruAttr.length != BONDLINE_ATTR_LENGTH) {
                continue;
            }

            TEMarineRUBondLinePO ruBondLinePO = new TEMarineRUBondLinePO();

            ruBondLinePO.setLineId(Integer.parseInt(ruAttr[INDEX_ZERO]));
            ruBondLinePO.setControlPart(Integer.parseInt(ruAttr[INDEX_ONE]));
            ruBondLinePO.setSrcNeID(Integer.parseInt(ruAttr[INDEX_TWO]));
            ruBondLinePO.setSnkNeID(Integer.parseInt(ruAttr[INDEX_THREE]));
            ruBondLinePO.setCommandCode(Integer.parseInt(ruAttr[INDEX_FOUR]));
            ruBondLinePO.setActivateStatus(Integer.parseInt(ruAttr[INDEX_FIVE]));

            teMarineRUBondLinePOSet.add(ruBondLinePO);
        }

        return teMarineRUBondLinePOSet;
    }

    /**
     * Writes one script command per stored RU, all with command code item. It returns 0 when the
     * NE is not added, when it is null, when there are no RUs or when the query throws, and it
     * returns the query result when that is non-zero.
     */
    public int doExport(int neID, int item) {

        LOGGER.warn("TEMarineRUScriptHandler.doExport():: star!");

        int result = 0;
        // The NE must both be registered as added and be found by getNE; failing either returns 0.
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        if (!TENEListMgr.getInstance().isAddedNE(neID) || ne == null) {
            LOGGER.error("TEMarineRUScriptHandler.doExport():: ne is null, exit!");
            return result;
        }

        int neType = ne.getNEType();
        if (!TEMarineScriptUtil.isMarineDevice(neType)) {
            LOGGER.error("TEMarineRUScriptHandler.doExport():: is not marine ne, exit!");
            // Non-marine NE types stop the export with this fixed code instead of 0.
            return 0x41017004;
        }

        List<TEMarineRUPO> ruList = new ArrayList<>();
        TERUDataBaseOperService dataBaseService = new TERUDataBaseOperService();

        // An exception from the query leaves ruList empty and result at 0, so the next check
        // returns 0 with nothing written.
        try {
            result = dataBaseService.queryAllRUInfo(ruList);
        } catch (Exception e) {
            LOGGER.error("TEMarineRUScriptHandler.doExport():: find RU exception!");
        }

        if (ruList.isEmpty() || result != 0) {
            LOGGER.error("TEMarineRUScriptHandler.doExport():: ruList is empty, exit!");
            return result;
        }

        for (TEMarineRUPO ru : ruList) {
            TEScriptCmd cmd = new TEScriptCmd();
            cmd.setCmdCode(item);

            // Text values are added with both flags true and numeric values with both flags false.
            // Keep the same pattern when adding a new field.
            cmd.addPara(RUNAME, ru.getRuName(), true, true);
            cmd.addPara(RUTYPE, ru.getType(), false, false);
            cmd.addPara(RUADDRESS, ru.getMacAddr(), true, true);
            cmd.addPara(RUPRESSURE, ru.getPressure(), false, false);
            cmd.addPara(PRIMARYLINE, ru.getPrimaryLine(), false, false);
            cmd.addPara(FPNAME, ru.getFpName(), true, true);
            cmd.addPara(RUVERSION, ru.getRuVersion(), true, true);
            cmd.addPara(RUREMARKS, ru.getRemarks(), true, true);
            cmd.addPara(POSX, ru.getPosX(), false, false);
            cmd.addPara(POSY, ru.getPosY(), false, false);

            // Each collection is written under its own key by the matching add method, in the same
            // key set that doImport reads back.
            Set<TEMarineRUBondLinePO> bondLineList = ru.getBondLineList();
            addBondLineInfo(bondLineList, cmd);
            Set<TEMarineRUDTPO> bondDTList = ru.getBondDTList();
            addBondDTInfo(bondDTList, cmd);
            Set<TEMarineRUWavePlanPO> wavePlanList = ru.getWavePlanList();
            addWavePlanInfo(wavePlanList, cmd);
            Set<TEMarineRUChannelAttenuationPO> channelAttenuList = ru.getChannelAttenuList();
            addChannelAttenuInfo(channelAttenuList, cmd);
            Set<TEMarineRUBandWithPO> bandWithList = ru.getBandWithList();
            addBandWithInfo(bandWithList, cmd);
            Set<TEMarineRUWSSBackupPO> wssBackupList = ru.getWSSBackupList();
            addWssBackupInfo(wssBackupList, cmd);
            Set<TEMarineRUInternalStatusPO> internalStatusList = ru.getInternalStatusList();
            addInternalStatusInfo(internalStatusList, cmd);
            Set<TEMarineRUWavePlanIDPO> wavePlanIDList = ru.getWavePlanIDList();
            addWavePlanIDInfo(wavePlanIDList, cmd);
            // Each RU's command is written as soon as it is built, so output produced before an
            // exception in a later iteration has already been emitted.
            TEScriptOperationMgr.getInstance().writeCommand(neID, item, cmd);
        }
        // Only reached when the query returned 0, so a completed export returns 0.
        return result;
    }

    /**
     * Writes lineId_trunk_branch& for each entry, which is the layout getBondWavePlanIdInfo
     * expects. An empty set writes "", which the parser turns back into an empty set.
     */
    private void addWavePlanIDInfo(Set<TEMarineRUWavePlanIDPO> wavePlanIDList, TEScriptCmd cmd) {
        StringBuilder builder = new StringBuilder();
        for (TEMarineRUWavePlanIDPO wavePlanIDPO : wavePlanIDList) {
            builder.append(wavePlanIDPO.getLineId()).append(TAG_STRING2).append(wavePlanIDPO.getTrunkWPValue())
                    .append(TAG_STRING2).append(wavePlanIDPO.getBranchWPValue()).append(SEPARATE_TAG);
        }

        cmd.addPara(BONDWAVEPLANID, builder.toString(), true, true);
    }

    /**
     * Writes five fields per record in the order lineId, outputName, currentValue, baseLineValue,
     * unit. This must stay in step with the index constants used by getBondInternalStatusInfo.
     */
    private void addInternalStatusInfo(Set<TEMarineRUInternalStatusPO> internalStatusList, TEScriptCmd cmd) {
        StringBuilder builder = new StringBuilder();
        for (TEMarineRUInternalStatusPO internalStatusPO : internalStatusList) {
            builder.append(internalStatusPO.getLineId()).append(TAG_STRING2).append(internalStatusPO.getOutputName())
                    .append(TAG_STRING2).append(internalStatusPO.getCurrentValue()).append(TAG_STRING2)
                    .append(internalStatusPO.getBaseLineValue()).append(TAG_STRING2).append(internalStatusPO.getUnit())
                    .append(SEPARATE_TAG);
        }

        cmd.addPara(BONDINTERNALSTATUS, builder.toString(), true, true);
    }

    /**
     * Writes lineId_currentStatus& for each entry. For example, entries (2,1) and (5,0) give
     * "2_1&5_0&", in the order HashSet iteration returns them.
     */
    private void addWssBackupInfo(Set<TEMarineRUWSSBackupPO> wssBackupList, TEScriptCmd cmd) {
        StringBuilder builder = new StringBuilder();
        for (TEMarineRUWSSBackupPO wSSBackupPO : wssBackupList) {
            builder.append(wSSBackupPO.getLineId()).append(TAG_STRING2).append(wSSBackupPO.getCurrentStatus())
                    .append(SEPARATE_TAG);
        }

        cmd.addPara(BONDWSSBACKUP, builder.toString(), true, true);
    }

    /**
     * Writes lineId_waveChannelNum_addOrDrop& per entry, which gives three fields to match
     * BONDBANDWITH_ATTR_LENGTH.
     */
    private void addBandWithInfo(Set<TEMarineRUBandWithPO> bandWithList, TEScriptCmd cmd) {

        StringBuilder builder = new StringBuilder();
        for (TEMarineRUBandWithPO bandWithPO : bandWithList) {
            builder.append(bandWithPO.getLineId()).append(TAG_STRING2).append(bandWithPO.getWaveChannelNum())
                    .append(TAG_STRING2).append(bandWithPO.getAddOrDrop()).append(SEPARATE_TAG);
        }

        cmd.addPara(BONDBANDWITH, builder.toString(), true, true);
    }

    /**
     * Writes four fields per record, with text in positions 1 and 3. Those text values are not
     * escaped, so they must not contain "_" or "&" if the record is to survive import.
     */
    private void addChannelAttenuInfo(Set<TEMarineRUChannelAttenuationPO> channelAttenuList, TEScriptCmd cmd) {
        StringBuilder builder = new StringBuilder();
        for (TEMarineRUChannelAttenuationPO channelAttenuationPO : channelAttenuList) {
            builder.append(channelAttenuationPO.getLineId()).append(TAG_STRING2)
                    .append(channelAttenuationPO.getOutputName()).append(TAG_STRING2)
                    .append(channelAttenuationPO.getWaveChannelNum()).append(TAG_STRING2)
                    .append(channelAttenuationPO.getAttenRate()).append(SEPARATE_TAG);
        }

        cmd.addPara(BONDCHANNELATTENU, builder.toString(), true, true);
    }

    /**
     * Writes the six wave-plan fields in the order getBondWavePlanInfo reads them. Changing the
     * order here without changing the parser swaps values between fields on import.
     */
    private void addWavePlanInfo(Set<TEMarineRUWavePlanPO> wavePlanList, TEScriptCmd cmd) {
        StringBuilder builder = new StringBuilder();
        for (TEMarineRUWavePlanPO tEMarineRUWavePlanPO : wavePlanList) {
            builder.append(tEMarineRUWavePlanPO.getLineId()).append(TAG_STRING2)
                    .append(tEMarineRUWavePlanPO.getBandWidthParm()).append(TAG_STRING2)
                    .append(tEMarineRUWavePlanPO.getWaveChannelNum()).append(TAG_STRING2)
                    .append(tEMarineRUWavePlanPO.getBandWidth()).append(TAG_STRING2)
                    .append(tEMarineRUWavePlanPO.getCenterFreq()).append(TAG_STRING2)
                    .append(tEMarineRUWavePlanPO.getWavePlanName()).append(SEPARATE_TAG);
        }

        cmd.addPara(BONDWAVEPLAN, builder.toString(), true, true);
    }

    /**
     * Writes lineId_currentStatus& per DT entry. Every record, including the last, ends with the
     * record separator.
     */
    private void addBondDTInfo(Set<TEMarineRUDTPO> bondDTList, TEScriptCmd cmd) {
        StringBuilder builder = new StringBuilder();
        for (TEMarineRUDTPO tEMarineRUDTPO : bondDTList) {
            builder.append(tEMarineRUDTPO.getLineId()).append(TAG_STRING2).append(tEMarineRUDTPO.getCurrentStatus())
                    .append(SEPARATE_TAG);
        }

        cmd.addPara(BONDDT, builder.toString(), true, true);
    }

    /**
     * Writes six numeric fields per bond line, ending each record with "&". For example, one line
     * (1,0,100,200,7,1) becomes "1_0_100_200_7_1&".
     */
    private void addBondLineInfo(Set<TEMarineRUBondLinePO> bondLineList, TEScriptCmd cmd) {
        StringBuilder builder = new StringBuilder();
        for (TEMarineRUBondLinePO ruBondLinePO : bondLineList) {
            builder.append(ruBondLinePO.getLineId()).append(TAG_STRING2).append(ruBondLinePO.getControlPart())
                    .append(TAG_STRING2).append(ruBondLinePO.getSrcNeID()).append(TAG_STRING2)
                    .append(ruBondLinePO.getSnkNeID()).append(TAG_STRING2).append(ruBondLinePO.getCommandCode())
                    .append(TAG_STRING2).append(ruBondLinePO.getActivateStatus()).append(SEPARATE_TAG);
        }

        cmd.addPara(BONDLINE, builder.toString(), true, true);
    }
}
