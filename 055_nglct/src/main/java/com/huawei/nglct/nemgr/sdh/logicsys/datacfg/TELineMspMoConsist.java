/*
 * Checks whether the LMS records stored for the temporary NE match those stored for the old NE.
 * consistVerify loads both lists, rejects a count mismatch, sorts both by LineMsp ID and compares
 * them pair by pair. isSameLineMsp compares the scalar fields, owner and user label. It then calls
 * compareLineMspBoardMap, which checks the work and protection board maps the same way after
 * sorting by map type. It returns 0 on a full match and TE_ERR_LOGICSYSRELA_NOT_SAME at the first
 * difference.
 */
package com.huawei.nglct.nemgr.sdh.logicsys.datacfg;

import com.huawei.nglct.cbb.datamanage.integration.handler.TECIConsistVerifyHandler;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECfgItem;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgNEInfo;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgUploadPara;
import com.huawei.nglct.nemgr.sdh.logicsys.mooperation.TELineMspMoOperationUtil;
import com.huawei.nglct.po.embeddednemgrmo.ptn.linemsp.TELineMspBoardMapMOPO;
import com.huawei.nglct.po.embeddednemgrmo.ptn.linemsp.TELineMspMOPO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TELineMspMoConsist implements TECIConsistVerifyHandler
{
    private static final int TE_ERR_LOGICSYSRELA_NOT_SAME = 0x41012487;

    /**
     * The recover mode under which the WRT time is also compared.
     */
    private static final int RECOVER_MODE = 1;

    public int consistVerify(TEDataCfgUploadPara pPara)
    {
        TEDataCfgNEInfo tmpNEInfo = pPara.getTmpNEInfo();
        List<Object> tmpLMSList = TELineMspMoOperationUtil.getLMSPDBData(tmpNEInfo.getNeID()).getData();

        TEDataCfgNEInfo oldNEInfo = pPara.getOldNEInfo();
        List<Object> oldLMSList = TELineMspMoOperationUtil.getLMSPDBData(oldNEInfo.getNeID()).getData();

        TELineMspComparator compatator = new TELineMspComparator();
        // Sizes are checked first so that the indexed loop never reads past the shorter list.
        if (tmpLMSList.size() != oldLMSList.size())
        {
            return TE_ERR_LOGICSYSRELA_NOT_SAME;
        }
        // Sorting makes the pairing independent of load order, so IDs [3,1] and [1,3] both become
        // [1,3]. Records sharing an ID keep their input order, because Collections.sort is stable.
        Collections.sort(tmpLMSList, compatator);
        Collections.sort(oldLMSList, compatator);
        int len = tmpLMSList.size();
        for (int i = 0; i < len; i++)
        {
            if (!isSameLineMsp((TELineMspMOPO)tmpLMSList.get(i), (TELineMspMOPO)oldLMSList.get(i)))
            {
                return TE_ERR_LOGICSYSRELA_NOT_SAME;
            }
        }
        return 0;
    }

    private boolean isSameLineMsp(TELineMspMOPO tmpLMS, TELineMspMOPO oldLMS)
    {
        if (tmpLMS.getLineMspID() != oldLMS.getLineMspID())
        {
            return false;
        }
        if (tmpLMS.getProtectType() != oldLMS.getProtectType())
        {
            return false;
        }
        if (tmpLMS.getSwitchMode() != oldLMS.getSwitchMode())
        {
            return false;
        }
        if (tmpLMS.getRecoverMode() != oldLMS.getRecoverMode())
        {
            return false;
        }
        // Recover modes are already known to be equal here. If both are 1, WRT times 5 and 6 count
        // as different; for any other mode the times are ignored.
        if (tmpLMS.getRecoverMode() == RECOVER_MODE && tmpLMS.getWRTTime() != oldLMS.getWRTTime())
        {
            return false;
        }
        if (tmpLMS.getSdflag() != oldLMS.getSdflag())
        {
            return false;
        }
        if (tmpLMS.getProtocolType() != oldLMS.getProtocolType())
        {
            return false;
        }

        if (tmpLMS.getSDSFPriSwitchFlag() != oldLMS.getSDSFPriSwitchFlag())
        {
            return false;
        }

        if (tmpLMS.getSwitchModeIndication() != oldLMS.getSwitchModeIndication())
        {
            return false;
        }
        if (tmpLMS.getActivationStatus() != oldLMS.getActivationStatus())
        {
            return false;
        }
        if (tmpLMS.getPSNID() != oldLMS.getPSNID())
        {
            return false;
        }
        // tmpLMS must have a non-null owner and user label, because equals is called on them; a
        // null value on the old side compares as unequal.
        if (!tmpLMS.getOwner().equals(oldLMS.getOwner()))
        {
            return false;
        }
        if (!tmpLMS.getUserLabel().equals(oldLMS.getUserLabel()))
        {
            return false;
        }
        if (!compareLineMspBoardMap(tmpLMS, oldLMS))
        {
            return false;
        }
        return true;
    }

    private boolean compareLineMspBoardMap(TELineMspMOPO tmpLMS, TELineMspMOPO oldLMS)
    {
        // Copies are sorted so that the lists held by the MO objects keep their order.
        List<TELineMspBoardMapMOPO> tmpWorkBoardMapList =
            new ArrayList<TELineMspBoardMapMOPO>(tmpLMS.getWorkBoardMapList());
        List<TELineMspBoardMapMOPO> tmpProtectBoardMapList =
            new ArrayList<TELineMspBoardMapMOPO>(tmpLMS.getProtectBoardMapList());
        List<TELineMspBoardMapMOPO> oldWorkBoardMapList =
            new ArrayList<TELineMspBoardMapMOPO>(oldLMS.getWorkBoardMapList());
        List<TELineMspBoardMapMOPO> oldProtectBoardMapList =
            new ArrayList<TELineMspBoardMapMOPO>(oldLMS.getProtectBoardMapList());

        TEBoardMapComparator compatator = new TEBoardMapComparator();
        // The work and protection counts must both match before sorting, so that the index loops
        // stay in range.
        if (tmpWorkBoardMapList.size() != oldWorkBoardMapList.size()
            || tmpProtectBoardMapList.size() != oldProtectBoardMapList.size())
        {
            return false;
        }
        Collections.sort(tmpWorkBoardMapList, compatator);
        Collections.sort(tmpProtectBoardMapList, compatator);
        Collections.sort(oldWorkBoardMapList, compatator);
        Collections.sort(oldProtectBoardMapList, compatator);

        int len = tmpWorkBoardMapList.size();
        for (int i = 0; i < len; i++)
        {
            if (!isSameLineMspBoardMap(tmpWorkBoardMapList.get(i), oldWorkBoardMapList.get(i)))
            {
                return false;
            }
        }
        len = tmpProtectBoardMapList.size();
        for (int i = 0; i < len; i++)
        {
            if (!isSameLineMspBoardMap(tmpProtectBoardMapList.get(i), oldProtectBoardMapList.get(i)))
            {
                return false;
            }
        }
        return true;
    }

    /**
     * Used for both the work and protection lists. It compares the map type and the west-side CP
     * type, slot, subslot and port only.
     */
    private boolean isSameLineMspBoardMap(TELineMspBoardMapMOPO tmpWorkBoardMap, TELineMspBoardMapMOPO oldWorkBoardMap)
    {
        if (tmpWorkBoardMap.getBoardMapType() != oldWorkBoardMap.getBoardMapType())
        {
            return false;
        }
        if (tmpWorkBoardMap.getWestCPType() != oldWorkBoardMap.getWestCPType())
        {
            return false;
        }
        if (tmpWorkBoardMap.getWestSlotID() != oldWorkBoardMap.getWestSlotID())
        {
            return false;
        }
        if (tmpWorkBoardMap.getWestSubSlotID() != oldWorkBoardMap.getWestSubSlotID())
        {
            return false;
        }
        if (tmpWorkBoardMap.getWestPortID() != oldWorkBoardMap.getWestPortID())
        {
            return false;
        }

        return true;
    }

    /**
     * These accessors return fixed defaults: ID 0 and a null name and operation interface.
     */
    public int getItemID()
    {
        return 0;
    }

    public String getItemName()
    {
        return null;
    }

    public TECfgItem getOperIF(int OperType)
    {
        return null;
    }

}
