/*
 * Cleans up station-view data after a network element is removed. doAfterNEDeleteHandle looks up
 * the element, removes it from the first stored station whose shelf set holds it, and writes that
 * station back. It then notifies clients of the deletion. For PFE device types it also deletes an
 * in-station electrical cable that touches the element and notifies clients of that as well. The
 * element must still be listed in TENEListMgr when the hook runs, because its type and name are
 * read from there. Board deletion needs no cleanup.
 */
package com.huawei.nglct.nemgr.marine.e2e.stationviewmgr;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.handler.TENEHandlerInf;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnAddDelStnEleCableMessageNtfToC;
import com.huawei.nglct.nemgr.marine.e2e.stnelecable.TEMarineStnEleCblDBOper;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineStationNEPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineStationPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineStnEleCablePO;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.nglct.util.device.ne.TENETypeUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * <删除网元后继续处理业务>
 * 
 */
public class TEMarineNEDeleteHandler implements TENEHandlerInf
{
    public TEMarineNEDeleteHandler()
    {
    }
    
    /**
     * 删除单板后的处理
     * @param neID 网元ID
     * @param slotID 槽位ID
     * @param boardType 单板类型
     * @return boolean true:成功 false:失败
     */
    @Override
    public boolean doAfterBoardDeleteHandle(int neID, int slotID, int boardType)
    {
        // Board deletion triggers no station-view cleanup here, and success is reported
        // unconditionally.
        return true;
    }
    
    /**
     * 删除网元后的处理
     * @param neID 网元ID
     * @return boolean true:成功 false:失败
     */
    @Override
    public boolean doAfterNEDeleteHandle(int neID)
    {
        /* 获取网元的基本信息 */
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        // The element's type and name are needed for the client notice. Without the record the
        // hook fails before touching the database.
        if (null == ne)
        {
            return false;
        }
        /* 更新基站数据 */
        updateStationPOData(neID);
        /* 获取参数，通知客户端删除网元信息 */
        int neType = TEGetNEDomainVersion.getInstance().getDevType(ne.getNEType());
        String neName = ne.getNEName();
        // Clients receive the device-level type derived through TEGetNEDomainVersion, not the raw
        // NE type, together with the element name.
        TEMarineStnViewNoticeMgr.sendNEDelNoticeToClient(neID, neType, neName);
        /* PFE设备需删除与该网元相关的站内电缆 */
        if (TENETypeUtil.isPFEDeviceType(ne.getNEType()))
        {
            // Cable cleanup is limited to PFE device types. For other types the handler returns
            // right after the notice.
            delStnECable(neID);
        }
        return true;
    }
    
    /**
     * 更新基站数据
     * @param neID 网元ID
     * @return boolean true:成功 false:失败
     */
    private boolean updateStationPOData(int neID)
    {
        // delMarineNEPO has already removed the element from this station's in-memory shelf set,
        // and the update persists that change. A null means no station held the element or the
        // lookup failed, so nothing is written.
        TEMarineStationPO stationPO = delMarineNEPO(neID);
        TEDaoOperationResult dbResult = null;
        if (null == stationPO)
        {
            return false;
        }
        try
        {
            dbResult = TECommonDaoService.update(stationPO);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("TEMarineNEDeleteHandler.updateStationPOData() fail!",
                e);
            return false;
        }
        if (null == dbResult)
        {
            return false;
        }
        // Success requires a DAO result code of 0.
        return (0 == dbResult.getResult());
    }
    
    /**
     * 删除网元数据
     * @param neID 网元ID
     * @return TEMarineStationPO 基站PO
     */
    private TEMarineStationPO delMarineNEPO(int neID)
    {
        // Scans the stored stations in DAO order. It returns the first one whose shelf set
        // contained the element, after removing the element there, and later stations are not
        // examined.
        TEMarineStationPO tmpPO = null;
        TEDaoOperationResult dbResult = null;
        try
        {
            dbResult = TECommonDaoService.findAll(TEMarineStationPO.class);
            List<Object> data = dbResult.getData();
            Iterator iterator = data.iterator();
            while (iterator.hasNext())
            {
                Object obj = iterator.next();
                tmpPO = (TEMarineStationPO) obj;
                Set<TEMarineStationNEPO> ShelfList = tmpPO.ShelfList;
                // A station with no shelves cannot hold the element, so it is skipped.
                if ((null == ShelfList) || ShelfList.isEmpty())
                {
                    continue;
                }
                
                if (delNEData(neID, ShelfList))
                {
                    return tmpPO;
                }
            }
        }
        catch (Exception e)
        {
            // Any failure while loading or scanning is logged and reported as null, which the
            // caller treats as nothing to update.
            TELogFactory.getNormalLogger().error("TEMarineNEDeleteHandler.delMarineNEPO() fail!",
                e);
        }
        return null;
    }
    
    /**
     * 删除网元数据
     * @param neID 网元ID
     * @param ShelfList Shelf列表
     * @return boolean true:成功 false:失败
     */
    private boolean delNEData(int neID, Set<TEMarineStationNEPO> ShelfList)
    {
        /* 从列表中删除当前网元数据 */
        for (TEMarineStationNEPO stnNEPO : ShelfList)
        {
            // The shelf entry's element ID is cast to int before it is compared with the requested
            // ID.
            int tmpNEID = (int) stnNEPO.neID;
            if (neID == tmpNEID)
            {
                // Returning straight after the removal means the for-each never continues over the
                // set it just changed. The result is true when the set actually dropped the entry.
                return ShelfList.remove(stnNEPO);
            }
        }
        return false;
    }
    
    /**
     * 删除网元后，删除与该网元相关的站内电缆
     * @param neID - 网元ID
     */
    private void delStnECable(int neID)
    {
        TEMarineStnEleCblDBOper stnECableDBOper = TEMarineStnEleCblDBOper.getInstance();
        List<TEMarineStnEleCablePO> stnECableList = new ArrayList<>();
        
        /*获取站内电缆列表*/
        int retCode = stnECableDBOper.getAllStnEleCbls(stnECableList);
        // Cleanup runs only when the cable table was read with code 0 and holds at least one
        // cable. Otherwise nothing is deleted or announced.
        if ((0 == retCode) && !stnECableList.isEmpty())
        {
            /* 检查之前是否存在该网元的线路 */
            for (TEMarineStnEleCablePO eCable : stnECableList)
            {
                // A cable is related to the element when the element sits at either its source or
                // its destination end.
                if ((eCable.getSrcNEID() == neID) || (eCable.getDstNEID() == neID))
                {
                    /* 删除网元时候，将表里面相应的线路数据删除 */
                    stnECableDBOper.deleteStnEleCable(eCable.getEleCableID());
                    // Clients are told after the row delete, using the cable ID and the station it
                    // belongs to.
                    sendDelECableMsgToClient(eCable.getEleCableID(), eCable.getStationID());
                    
                    break;
                }
            }
        }
    }

    /**
     * Builds the add/delete cable notice with its IDs widened to BigInteger for the ASN.1 fields,
     * then pushes it to clients as an event.
     */
    private void sendDelECableMsgToClient(int eCableID, int stationID)
    {
        AsnAddDelStnEleCableMessageNtfToC msg = new AsnAddDelStnEleCableMessageNtfToC();
        // The delete path sends operation type 0.
        msg.operType = BigInteger.valueOf(0L);
        msg.stationID = BigInteger.valueOf(stationID);
        msg.eleCableID = BigInteger.valueOf(eCableID);
        TEASN1CommMgr.sendEventClient(msg, 2180479);
    }
}
