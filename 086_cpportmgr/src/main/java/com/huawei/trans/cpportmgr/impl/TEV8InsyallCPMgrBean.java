/*
 * Works out which circuit-pack types may be installed in an NE's slots, for every slot or for one.
 * For each slot it gets the subrack's NE type and shelf type from TEV8GetSubrackBean and maps the
 * NE type to a device type. It then asks the equipment description for installable packs, giving
 * that slot and the NE host version as an integer. The int keys of the answer become the list of
 * accepted types.
 */
package com.huawei.trans.cpportmgr.impl;

import com.huawei.nglct.bscfg.equipment.TEEquipmentDescription;
import com.huawei.nglct.bscfg.installcp.TECPOccupySlot;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.nglct.util.string.TEConvertUtil;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Slot;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import gnu.trove.map.hash.TIntObjectHashMap;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEV8InsyallCPMgrBean {

    private static volatile TEV8InsyallCPMgrBean uniqueInstance = null;
    private final Logger logger = LoggerFactory.getLogger(TEV8InsyallCPMgrBean.class);

    private TEV8InsyallCPMgrBean()
    {
    }

    /**
     * Double-checked lazy singleton: the volatile field plus the second null check inside the lock
     * give one instance across threads.
     */
    public static TEV8InsyallCPMgrBean getInstance()
    {
        if (null == uniqueInstance) {
            synchronized (TEV8InsyallCPMgrBean.class) {
                if (null == uniqueInstance) {
                    uniqueInstance = new TEV8InsyallCPMgrBean();
                }
            }
        }
        return uniqueInstance;
    }

    /**
     * 获取组网可插单板类型
     */
    public Map<Slot, List<Integer>> getInstallCPTypeForNe(int neId)
    {
        Map<Slot, List<Integer>> installCPMap = new HashMap<>();
        TENE ne = TENEListMgr.getInstance().getNE(neId);
        int neVersion = TEConvertUtil.convertVerStrToInt(ne.getHostVersion());
        // One subrack snapshot is built per call and reused for every slot, so subracks are read
        // once rather than per slot.
        TEV8GetSubrackBean subrackTypeMgr = new TEV8GetSubrackBean(neId);
        Collection<Slot> slotList = getNESlotList(neId);
        // getNESlotList gives null when the DAO query fails; the method then logs and returns an
        // empty map.
        if (slotList != null)
        {
            for (Slot slot : slotList)
            {
                Integer devType = subrackTypeMgr.getSubrackNeType(slot.getChassisID());
                Integer shelfType = subrackTypeMgr.getShelfType(slot.getChassisID());
                // Slots in a chassis the snapshot lacks are logged and left out, so the map can
                // have fewer entries than the NE has slots.
                if (devType == null || shelfType == null)
                {
                    logger.error("Failed to get subrack type for " + slot.toString());
                    continue;
                }
                // The subrack's NE type is mapped to a device type, because the equipment lookup
                // takes the device type, shelf type, slot ID and NE version.
                int netype = TEGetNEDomainVersion.getInstance().getDevType(devType);
                TIntObjectHashMap<TECPOccupySlot> occupyCps =
                    TEEquipmentDescription.getInstance().getInstallCPsBySlot(netype, shelfType,
                        slot.getSlotID(), neVersion);
                List<Integer> ocpList = getAcceptCPTypeList(occupyCps);
                installCPMap.put(slot, ocpList);
                logger.debug("Get install cp for " + slot.toString() +" "+ ocpList.toString());
            }
        }
        else
        {
            logger.error("Failed to get board list for:"+neId);
        }
        return installCPMap;
    }

    /**
     * 获取所选槽位可插单板类型
     */
    public List<Integer> getInstallCPTypeForSlot(Slot slot)
    {
        List<Integer> installCPList = new ArrayList<>();
        TEV8GetSubrackBean subrackTypeMgr = new TEV8GetSubrackBean(slot.getDevID());
        Integer devType = subrackTypeMgr.getSubrackNeType(slot.getChassisID());
        Integer shelfType = subrackTypeMgr.getShelfType(slot.getChassisID());
        TENE ne = TENEListMgr.getInstance().getNE(slot.getDevID());
        int neVersion = TEConvertUtil.convertVerStrToInt(ne.getHostVersion());
        // An unknown chassis gives an empty list, not null.
        if (devType == null || shelfType == null)
        {
            logger.error("Failed to get subrack type for " + slot.toString());
            return installCPList;
        }

        int netype = TEGetNEDomainVersion.getInstance().getDevType(devType);
        TIntObjectHashMap<TECPOccupySlot> occupyCps =
            TEEquipmentDescription.getInstance().getInstallCPsBySlot(netype, shelfType, slot.getSlotID(),
                neVersion);
        installCPList = getAcceptCPTypeList(occupyCps);
        logger.debug("Get install cp for " + slot.toString() +" "+ installCPList.toString());
        return installCPList;
    }

    /**
     * 获取NE槽位网元列表
     * @param neId 网元ID
     * @return 槽位列表
     */
    private Collection<Slot> getNESlotList(int neId)
    {
        Collection<Slot> slotList = null;
        // Uses the default VMF DAO with a null context and returns null when the query throws, a
        // case getInstallCPTypeForNe checks for.
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try
        {
            slotList = dao.queryByNeID(Slot.class, Arrays.asList(neId), false);
        }
        catch (VMFException e)
        {
            String errInfo = "query slot mo info error.";
            logger.error(errInfo, e);
        }
        return slotList;
    }

    /**
     * 获取兼容单板器件的最小模型单板类型列表
     * @param occupyCps 兼容单板器件列表
     * @return 最小模型单板类型列表
     */
    private List<Integer> getAcceptCPTypeList(TIntObjectHashMap<TECPOccupySlot> occupyCps)
    {
        // Only the map's int keys are used, listed in the Trove map's iteration order without
        // sorting; the list is presized to the map size.
        List<Integer> acceptCPTypeList = new ArrayList<>(occupyCps.size());
        occupyCps.forEachKey(key -> acceptCPTypeList.add(key));
        return acceptCPTypeList;
    }
}
