/*
 * Checks that two network elements hold the same line MSP protection groups: the tmp NE and the
 * old NE named in an upload parameter. consistVerify loads each side's groups with the non-locking
 * query and rejects a count mismatch. It then sorts both lists with the same comparator, so groups
 * line up by position, and compares each pair. isSameLineMsp checks the scalar settings in a fixed
 * order and then hands off to compareLineMspBoardMap, which sorts and compares the pair's work and
 * protect board maps. The first difference ends the check with one shared error code, and full
 * agreement returns 0.
 */
package com.huawei.nglct.nemgr.ptn.logicsys.datacfg;

import com.huawei.nglct.cbb.datamanage.integration.handler.TECIConsistVerifyHandler;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECfgItem;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgNEInfo;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgUploadPara;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nemgr.ptn.logicsys.mooperation.TELineMspMoOperationUtil;
import com.huawei.nglct.po.embeddednemgrmo.ptn.linemsp.TELineMspBoardMapMOPO;
import com.huawei.nglct.po.embeddednemgrmo.ptn.linemsp.TELineMspMOPO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stateless consistency handler; each call to consistVerify queries fresh data and keeps nothing
 * between calls.
 */
public class TELineMspMoConsist implements TECIConsistVerifyHandler {

    /**
     * Single code returned for every kind of mismatch, whether group count, a group field or a
     * board map; the log line written just before the return tells which one it was.
     */
    private static final int TE_ERR_SYN_CHECKLMSP_LOGICSYS_NOT_SAME = 1090615161;
    /**
     * Recover mode value for which the WRT time is also compared.
     */
    private static final int RECOVER_MODE = 1;

    @Override
    public int consistVerify(TEDataCfgUploadPara pPara) {

        // 获取tmp数据
        TEDataCfgNEInfo tmpNEInfo = pPara.getTmpNEInfo();
        // Queries without taking a lock; the getData list is read as line MSP records and is
        // sorted in place below.
        List<Object> tmpLMSList = TELineMspMoOperationUtil.getLMSPDBData_NonLock(tmpNEInfo.getNeID()).getData();

        // 获取db数据
        TEDataCfgNEInfo oldNEInfo = pPara.getOldNEInfo();
        List<Object> oldLMSList = TELineMspMoOperationUtil.getLMSPDBData_NonLock(oldNEInfo.getNeID()).getData();

        // One comparator instance serves both sorts, so equal keys land in the same positions on
        // each side.
        TELineMspComparator compatator = new TELineMspComparator();

        // Counts are checked before sorting; for example, 3 groups on the tmp NE and 2 on the old
        // NE log both sizes and return the error code at once, without comparing any field.
        if (tmpLMSList.size() != oldLMSList.size()) {
            TELogFactory.getNormalLogger().error(
                "TELineMspMoConsist tmpNEInfo.getNeID() = " + tmpNEInfo.getNeID() + ";tmpLMSList.size() = "
                    + tmpLMSList.size() + ";oldNEInfo.getNeID() = " + oldNEInfo.getNeID() + "; oldLMSList.size() = "
                    + oldLMSList.size());

            return TE_ERR_SYN_CHECKLMSP_LOGICSYS_NOT_SAME;
        }

        // Pairwise comparison by index only works once both lists are in the same comparator
        // order; unsorted, identical sets stored in a different order would be reported as
        // different.
        Collections.sort(tmpLMSList, compatator);
        Collections.sort(oldLMSList, compatator);
        int len = tmpLMSList.size();
        for (int i = 0; i < len; i++) {
            // Elements are cast to TELineMspMOPO, so each list must contain only such records; the
            // loop stops at the first differing pair.
            if (!isSameLineMsp((TELineMspMOPO) tmpLMSList.get(i), (TELineMspMOPO) oldLMSList.get(i))) {
                return TE_ERR_SYN_CHECKLMSP_LOGICSYS_NOT_SAME;
            }
        }

        return 0;
    }

    /**
     * Compares one tmp group against the old group at the same sorted position; each check logs
     * the two differing values and returns false, so only the first difference found is reported.
     */
    private boolean isSameLineMsp(TELineMspMOPO tmpLMS, TELineMspMOPO oldLMS) {
        if (tmpLMS.getLineMspID() != oldLMS.getLineMspID()) {
            TELogFactory.getNormalLogger().error(
                "TELineMspMoConsist tmpLMS.getLineMspID() = " + tmpLMS.getLineMspID() + ";oldLMS.getLineMspID() = "
                    + oldLMS.getLineMspID());
            return false;
        }

        if (tmpLMS.getProtectType() != oldLMS.getProtectType()) {
            TELogFactory.getNormalLogger().error(
                "TELineMspMoConsist tmpLMS.getProtectType() = " + tmpLMS.getProtectType()
                    + ";oldLMS.getProtectType() = " + oldLMS.getProtectType());
            return false;
        }

        if (tmpLMS.getSwitchMode() != oldLMS.getSwitchMode()) {
            TELogFactory.getNormalLogger().error(
                "TELineMspMoConsist tmpLMS.getSwitchMode() = " + tmpLMS.getSwitchMode() + ";oldLMS.getSwitchMode() = "
                    + oldLMS.getSwitchMode());
            return false;
        }

        if (tmpLMS.getRecoverMode() != oldLMS.getRecoverMode()) {
            TELogFactory.getNormalLogger().error(
                "TELineMspMoConsist tmpLMS.getRecoverMode() = " + tmpLMS.getRecoverMode()
                    + ";oldLMS.getRecoverMode() = " + oldLMS.getRecoverMode());
            return false;
        }

        // The WRT time counts only when the tmp group's recover mode equals RECOVER_MODE, and the
        // previous check has already made both recover modes equal. With any other recover mode,
        // two groups whose WRT times differ still pass.
        if (tmpLMS.getRecoverMode() == RECOVER_MODE && tmpLMS.getWRTTime() != oldLMS.getWRTTime()) {
            TELogFactory.getNormalLogger().error(
                "TELineMspMoConsist tmpLMS.getWRTTime() = " + tmpLMS.getWRTTime() + ";oldLMS.getWRTTime() = "
                    + oldLMS.getWRTTime());
            return false;
        }

        if (tmpLMS.getSdflag() != oldLMS.getSdflag()) {
            TELogFactory.getNormalLogger().error(
                "TELineMspMoConsist tmpLMS.getSdflag() = " + tmpLMS.getSdflag() + ";oldLMS.getSdflag() = "
                    + oldLMS.getSdflag());
            return false;
        }

        if (tmpLMS.getProtocolType() != oldLMS.getProtocolType()) {
            TELogFactory.getNormalLogger().error(
                "TELineMspMoConsist tmpLMS.getProtocolType() = " + tmpLMS.getProtocolType()
                    + ";oldLMS.getProtocolType() = " + oldLMS.getProtocolType());
            return false;
        }

        if (tmpLMS.getSDSFPriSwitchFlag() != oldLMS.getSDSFPriSwitchFlag()) {
            TELogFactory.getNormalLogger().error(
                "TELineMspMoConsist tmpLMS.getSDSFPriSwitchFlag() = " + tmpLMS.getSDSFPriSwitchFlag()
                    + ";oldLMS.getSDSFPriSwitchFlag() = " + oldLMS.getSDSFPriSwitchFlag());
            return false;
        }

        if (tmpLMS.getSwitchModeIndication() != oldLMS.getSwitchModeIndication()) {
            TELogFactory.getNormalLogger().error(
                "TELineMspMoConsist tmpLMS.getSwitchModeIndication() = " + tmpLMS.getSwitchModeIndication()
                    + ";oldLMS.getSwitchModeIndication() = " + oldLMS.getSwitchModeIndication());
            return false;
        }

        if (tmpLMS.getActivationStatus() != oldLMS.getActivationStatus()) {
            TELogFactory.getNormalLogger().error(
                "TELineMspMoConsist tmpLMS.getActivationStatus() = " + tmpLMS.getActivationStatus()
                    + ";oldLMS.getActivationStatus() = " + oldLMS.getActivationStatus());
            return false;
        }

        if (tmpLMS.getPSNID() != oldLMS.getPSNID()) {
            TELogFactory.getNormalLogger().error(
                "TELineMspMoConsist tmpLMS.getPSNID() = " + tmpLMS.getPSNID() + ";oldLMS.getPSNID() = "
                    + oldLMS.getPSNID());
            return false;
        }

        // Owner and user label are compared with equals called on the tmp value, unlike the fields
        // above, which use !=.
        if (!tmpLMS.getOwner().equals(oldLMS.getOwner())) {
            TELogFactory.getNormalLogger().error(
                "TELineMspMoConsist tmpLMS.getOwner() = " + tmpLMS.getOwner() + ";oldLMS.getOwner() = "
                    + oldLMS.getOwner());
            return false;
        }

        if (!tmpLMS.getUserLabel().equals(oldLMS.getUserLabel())) {
            TELogFactory.getNormalLogger().error(
                "TELineMspMoConsist tmpLMS.getUserLabel() = " + tmpLMS.getUserLabel() + ";oldLMS.getUserLabel() = "
                    + oldLMS.getUserLabel());
            return false;
        }

        // Board maps are compared last, after all scalar settings agree; their mismatches are not
        // logged field by field, only with this one line.
        if (!compareLineMspBoardMap(tmpLMS, oldLMS)) {
            TELogFactory.getNormalLogger().error("TELineMspMoConsist compareLineMspBoardMap");
            return false;
        }

        return true;
    }

    /**
     * Copies each of the four board map lists into a new ArrayList, so the sorts below reorder
     * only the copies and leave the groups' own lists in their stored order.
     */
    private boolean compareLineMspBoardMap(TELineMspMOPO tmpLMS, TELineMspMOPO oldLMS) {
        List<TELineMspBoardMapMOPO> tmpWorkBoardMapList = new ArrayList<TELineMspBoardMapMOPO>(
            tmpLMS.getWorkBoardMapList());
        List<TELineMspBoardMapMOPO> tmpProtectBoardMapList = new ArrayList<TELineMspBoardMapMOPO>(
            tmpLMS.getProtectBoardMapList());
        List<TELineMspBoardMapMOPO> oldWorkBoardMapList = new ArrayList<TELineMspBoardMapMOPO>(
            oldLMS.getWorkBoardMapList());
        List<TELineMspBoardMapMOPO> oldProtectBoardMapList = new ArrayList<TELineMspBoardMapMOPO>(
            oldLMS.getProtectBoardMapList());
        TEBoardMapComparator compatator = new TEBoardMapComparator();

        // The work lists and the protect lists must each match in size; a difference in either
        // returns false before any sorting.
        if (tmpWorkBoardMapList.size() != oldWorkBoardMapList.size()
            || tmpProtectBoardMapList.size() != oldProtectBoardMapList.size()) {
            return false;
        }

        Collections.sort(tmpWorkBoardMapList, compatator);
        Collections.sort(tmpProtectBoardMapList, compatator);
        Collections.sort(oldWorkBoardMapList, compatator);
        Collections.sort(oldProtectBoardMapList, compatator);
        // The work lists are walked first, and a mismatch there returns false without looking at
        // the protect lists.
        int len = tmpWorkBoardMapList.size();
        for (int i = 0; i < len; i++) {
            if (!isSameLineMspBoardMap(tmpWorkBoardMapList.get(i), oldWorkBoardMapList.get(i))) {
                return false;
            }
        }

        // Protect maps go through the same field comparison as work maps, despite the parameter
        // names of isSameLineMspBoardMap.
        int len1 = tmpProtectBoardMapList.size();
        for (int i = 0; i < len1; i++) {
            if (!isSameLineMspBoardMap(tmpProtectBoardMapList.get(i), oldProtectBoardMapList.get(i))) {
                return false;
            }
        }

        return true;
    }

    /**
     * Two board maps match when the board map type and the west CP type, slot, sub-slot and port
     * are all equal; no other fields are examined.
     */
    private boolean isSameLineMspBoardMap(TELineMspBoardMapMOPO tmpWorkBoardMap,
        TELineMspBoardMapMOPO oldWorkBoardMap) {
        if (tmpWorkBoardMap.getBoardMapType() != oldWorkBoardMap.getBoardMapType()) {
            return false;
        }

        if (tmpWorkBoardMap.getWestCPType() != oldWorkBoardMap.getWestCPType()) {
            return false;
        }

        if (tmpWorkBoardMap.getWestSlotID() != oldWorkBoardMap.getWestSlotID()) {
            return false;
        }

        if (tmpWorkBoardMap.getWestSubSlotID() != oldWorkBoardMap.getWestSubSlotID()) {
            return false;
        }

        if (tmpWorkBoardMap.getWestPortID() != oldWorkBoardMap.getWestPortID()) {
            return false;
        }
        return true;
    }

    /**
     * The three members below return fixed values: item ID 0, no item name, and no operation
     * interface for any operation type.
     */
    @Override
    public int getItemID() {
        return 0;
    }

    @Override
    public String getItemName() {
        return null;
    }

    @Override
    public TECfgItem getOperIF(int OperType) {
        return null;
    }

}
