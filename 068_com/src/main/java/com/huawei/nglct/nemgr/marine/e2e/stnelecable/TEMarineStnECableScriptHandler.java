/*
 * Exports station electric cables to script commands and imports them back as new cables. Export
 * writes one command per stored cable whose station can still be found. Import builds a PO from
 * each command, gives it a newly calculated ID, and runs checkECable: endpoint checks against the
 * station, then name/ID duplicate and endpoint-reuse checks. It then creates the cable. The
 * eCableList field caches existing cables for ID allocation, and each created cable is appended to
 * it, so later IDs in the same import avoid earlier ones.
 */
package com.huawei.nglct.nemgr.marine.e2e.stnelecable;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.script.TEScriptCmd;
import com.huawei.nglct.cbb.script.TEScriptHandler;
import com.huawei.nglct.cbb.script.TEScriptOperationMgr;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.marine.e2e.script.TEMarineScriptUtil;
import com.huawei.nglct.nemgr.marine.e2ecommon.TEMarineStationGetter;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineStationPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineStnEleCablePO;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.slf4j.Logger;

/**
 * 站点电缆脚本处理类
 * 
 * 
 */
public class TEMarineStnECableScriptHandler implements TEScriptHandler
{
    /**
     * These four error codes are returned by the import checks: station not found, source endpoint
     * missing, destination endpoint missing, and duplicate ID or name.
     */
    private static final int TE_ERR_MARINE_STATION_NOT_EXIST = 1090615308;
    
    private static final int TE_ERR_MARINE_STNECABLESRC_NOT_EXIST = 1090615309;
    
    private static final int TE_ERR_MARINE_STNECABLEDST_NOT_EXIST = 1090615310;

    private static final int TE_ERR_MARINE_SAME_STNECABLE_EXIST = 1090615311;
    
    /** 站点电缆ID */
    private static final String ELECABLEID = "elecableid";

    /** 站点名称 */
    private static final String STATIONNAME = "stationname";

    /** 站点电缆名称 */
    private static final String ELECABLENAME = "elecablename";

    /** 站点电缆描述 */
    private static final String ELECABLEMEMO = "elecablememo";

    /** 源OneID */
    private static final String SRCONEID = "srconeid";

    /** 源网元ID */
    private static final String SRCNEID = "srcneid";

    /** 源网元名称 */
    private static final String SRCNENAME = "srcnename";

    /** 目的OneID */
    private static final String DSTONEID = "dstoneid";

    /** 目的网元ID */
    private static final String DSTNEID = "dstneid";

    /** 目的网元名称 */
    private static final String DSTNENAME = "dstnename";

    /** 长度 */
    private static final String LENGTH = "length";

    /** 电阻值 */
    private static final String RESISTANCE = "resistance";

    /** 建设单位 */
    private static final String BUILDPERSON = "buildperson";

    private static final Logger normalLogger = TELogFactory.getNormalLogger();
    
    /**
     * ID-allocation cache owned by this handler instance; filled from the database on first need
     * and extended by doImport after each successful create.
     */
    private List<TEMarineStnEleCablePO> eCableList = new ArrayList<TEMarineStnEleCablePO>();

    /**
     * @param neID NE ID
     * @param item CMD ID
     * @return 0 successful operation
     */
    @Override
    public int doExport(int neID, int item)
    {
        normalLogger.debug("Export station elec cable is start!");

        // check NE
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        // An NE that is unknown or not in the added state is skipped with 0, so export does not
        // fail for it.
        if (!TENEListMgr.getInstance().isAddedNE(neID) || null == ne)
        {
            normalLogger.debug("the ne is not exist or the status of ne is not added!");
            return 0;
        }

        // check ne type
        int nePhyType = ne.getNEType();
        if (!TEMarineScriptUtil.isMarineDevice(nePhyType))
        {
            normalLogger.debug("The ne is not a type of marine ne!");
            // A non-marine NE gets a non-zero code and nothing is written.
            return 1090613252;
        }

        // get all stn eleCable
        List<TEMarineStnEleCablePO> stnECableList = new ArrayList<TEMarineStnEleCablePO>();
        int retCode;
        retCode = TEMarineStnEleCblDBOper.getInstance()
                .getAllStnEleCbls(stnECableList);
        // An empty table returns the DB code, which is 0 when the read itself succeeded, so "no
        // cables" counts as success.
        if (stnECableList.isEmpty() || 0 != retCode)
        {
            normalLogger.debug("Getting stnEleCable fail or the stnEleCableList is empty!");
            return retCode;
        }

        // write script 
        TEMarineStationGetter stnGetter = new TEMarineStationGetter();
        for (TEMarineStnEleCablePO stnECable : stnECableList)
        {
            TEScriptCmd cmd = new TEScriptCmd();
            cmd.setCmdCode(item);
            cmd.addPara(ELECABLEID, stnECable.getEleCableID(), false, true);

            TEMarineStationPO tmpStn = stnGetter
                    .getStationByID(stnECable.getStationID());
            // A cable whose station no longer resolves is dropped; its partly built command is
            // never written.
            if (null == tmpStn)
            {
                continue;
            }
            cmd.addPara(STATIONNAME, tmpStn.getName(), true, true);

            cmd.addPara(ELECABLENAME, stnECable.getEleCableName(), true, true);
            cmd.addPara(ELECABLEMEMO, stnECable.getEleCableMemo(), true, true);
            cmd.addPara(SRCONEID, stnECable.getSrcOneID(), false, true);
            cmd.addPara(SRCNEID, (int) stnECable.getSrcNEID(), false, true);
            cmd.addPara(SRCNENAME, stnECable.getSrcNEName(), true, true);
            cmd.addPara(DSTONEID, stnECable.getDstOneID(), false, true);
            cmd.addPara(DSTNEID, (int) stnECable.getDstNEID(), false, true);
            cmd.addPara(DSTNENAME, stnECable.getDstNEName(), true, true);
            cmd.addPara(LENGTH, stnECable.getLength(), false, true);
            cmd.addPara(RESISTANCE, stnECable.getResistance(), false, true);
            cmd.addPara(BUILDPERSON, stnECable.getBuildPerson(), true, true);
            
            // Writing stops at the first failed command, and that code is returned; cables after
            // it are not exported.
            retCode = TEScriptOperationMgr.getInstance().writeCommand(neID, item, cmd);
            if (0 != retCode)
            {
                break;
            }
        }

        normalLogger.debug("Export station elec cable is end! retCode is "
                + retCode);
        return retCode;
    }

    /**
     * Doimport.
     * @param neID NE ID
     * @param item CMD ID
     * @param contents List<TEScriptCmd>
     * @return 0 successful operation
     */
    @Override
    public int doImport(int neID, int item, List<TEScriptCmd> contents)
    {
        TELogFactory.getNormalLogger()
                .debug("TEMarineStnECableScriptHandler.doImport() start!");

        // Null or empty input is a no-op that reports success.
        if (null == contents || contents.isEmpty())
        {
            TELogFactory.getNormalLogger()
                    .debug("TEMarineStnECableScriptHandler.doImport() is end! Because contents is null or empty!");
            return 0;
        }

        int retCode = 0;
        TEMarineStationGetter stnGetter = new TEMarineStationGetter();

        List<String> tl = new ArrayList<String>();
        for (TEScriptCmd cmd : contents)
        {
            tl.clear();
            TEMarineStnEleCablePO eCable = new TEMarineStnEleCablePO();
            // The exported ID is read but not used; a new ID is assigned so imported cables cannot
            // collide with existing IDs.
            cmd.getPara(ELECABLEID, tl, false);
            // 脚本中的ID不使用，重新分配电缆ID
            eCable.setEleCableID(calcECableID());

            tl.clear();
            cmd.getPara(STATIONNAME, tl, false);
            // Station names are the link between export and import, since export writes the name
            // rather than the station ID.
            String stnName = tl.get(0);
            // 根据站点名称获取站点对象

            TEMarineStationPO tmpStn = stnGetter.getStationByName(stnName);
            // A missing station aborts the whole import; commands already processed keep their
            // created cables.
            if (null == tmpStn)
            {
                retCode = TE_ERR_MARINE_STATION_NOT_EXIST;
                break;
            }
            eCable.setStationID(tmpStn.getStationID());

            tl.clear();
            cmd.getPara(ELECABLENAME, tl, false);
            eCable.setEleCableName(tl.get(0));

            tl.clear();
            cmd.getPara(ELECABLEMEMO, tl, false);
            eCable.setEleCableMemo(tl.get(0));

            tl.clear();
            cmd.getPara(SRCONEID, tl, false);
            eCable.setSrcOneID(Integer.valueOf(tl.get(0)));

            tl.clear();
            cmd.getPara(SRCNEID, tl, false);
            eCable.setSrcNEID(Integer.valueOf(tl.get(0)));

            tl.clear();
            cmd.getPara(SRCNENAME, tl, false);
            eCable.setSrcNEName(tl.get(0));

            tl.clear();
            cmd.getPara(DSTONEID, tl, false);
            eCable.setDstOneID(Integer.valueOf(tl.get(0)));

            tl.clear();
            cmd.getPara(DSTNEID, tl, false);
            eCable.setDstNEID(Integer.valueOf(tl.get(0)));

            tl.clear();
            cmd.getPara(DSTNENAME, tl, false);
            eCable.setDstNEName(tl.get(0));

            tl.clear();
            cmd.getPara(LENGTH, tl, false);
            eCable.setLength(tl.get(0));

            tl.clear();
            cmd.getPara(RESISTANCE, tl, false);
            eCable.setResistance(tl.get(0));

            tl.clear();
            cmd.getPara(BUILDPERSON, tl, false);
            eCable.setBuildPerson(tl.get(0));

            // 检查站点电缆
            retCode = this.checkECable(eCable, tmpStn);
            // A check failure stops the loop, and the check's code becomes the import result.
            if (0 != retCode)
            {
                break;
            }
            retCode = TEMarineStnEleCblDBOper.getInstance().createStnEleCable(eCable);
            // A failed create does not stop the loop, so the returned code reflects the last
            // command processed when no check breaks it.
            if (0 == retCode)
            {
                eCableList.add(eCable);
                //向客户端发送站点电缆改变消息
                TEMarineStnEleCblDBOper.getInstance().sendMessageToClient(eCable);
            }
        }

        TELogFactory.getNormalLogger()
                .debug("TEMarineStnECableScriptHandler.doImport() end! retCode is "
                        + retCode);
        return retCode;
    }
    
    /**
     * 检查站点电缆
     * @param stnECable 站点电缆
     * @param stn 站点
     * @return 0 success
     *         *** faile
     */
    private int checkECable(TEMarineStnEleCablePO stnECable,
            TEMarineStationPO stn)
    {
        // 检查站点相关信息
        int retCode = this.checkStationInfo(stnECable, stn);
        // Cable duplicates and endpoint reuse are checked only after both endpoints are confirmed
        // in the station.
        if (0 == retCode)
        {
            retCode = this.checkECableInfo(stnECable);
        }
        return retCode; 
    }

    /**
     * 检查站点的相关信息
     * @param stnECable 站点电缆
     * @param station 站点信息
     */
    private int checkStationInfo(TEMarineStnEleCablePO stnECable,
            TEMarineStationPO station)
    {
        TEMarineStationGetter stnGetter = new TEMarineStationGetter();
        String srcNEName = stnECable.getSrcNEName();
        int srcID = (int) stnECable.getSrcNEID();
        boolean isSrcExist;
        int retCode = 0;
        // Source NE ID 0 marks an endpoint that is a CTB inside the station, matched by name; any
        // other ID is re-resolved from the NE name.
        if (0 == srcID)// ID为0表示源端为站内CTB
        {
            if (!(isSrcExist = stnGetter.isSTNContainCTB(station, srcNEName)))// 站点中是否包含源CTB
            {
                retCode = TE_ERR_MARINE_STNECABLESRC_NOT_EXIST;
            }
        }
        else
        {
            TENE ne = TENEListMgr.getInstance().getNEByNEName(srcNEName);
            if (null == ne)
            {
                retCode = TE_ERR_MARINE_STNECABLESRC_NOT_EXIST;
                isSrcExist = false;
            }
            else
            {
                // The NE ID from the script is replaced by the ID of the NE currently holding that
                // name, so later checks and the stored cable use the live ID.
                srcID = ne.getNEID();
                stnECable.setSrcNEID(srcID);// 根据neName获取NeID
                isSrcExist = stnGetter.isStnContainNe(station,
                        srcID);// 站中是否包含源网元
                if(!isSrcExist)
                {
                    retCode = TE_ERR_MARINE_STNECABLESRC_NOT_EXIST;
                }
            }
        }
        // 源端存在时检查目的端
        if (isSrcExist)
        {

            // The destination is checked only when the source exists, so a source failure keeps
            // the source error code.
            String dstNEName = stnECable.getDstNEName();
            boolean isDstExist = true;
            int dstID = (int) stnECable.getDstNEID();
            // Uses the same rule as the source: 0 means a CTB in the station, otherwise look up
            // the NE by name and overwrite its ID.
            if (0 == dstID)
            {
                if (!(isDstExist = stnGetter.isSTNContainCTB(station,
                        dstNEName)))
                {
                    retCode = TE_ERR_MARINE_STNECABLEDST_NOT_EXIST;
                }
            }
            else
            {
                TENE ne = TENEListMgr.getInstance().getNEByNEName(dstNEName);
                if (null == ne)
                {
                    retCode = TE_ERR_MARINE_STNECABLEDST_NOT_EXIST;
                    isDstExist = false;
                }
                else
                {
                    dstID = ne.getNEID();
                    stnECable.setDstNEID(dstID);// 根据neName获取NeID
                    isDstExist = stnGetter.isStnContainNe(station, dstID);// 站中是否包含目的网元
                    if(!isDstExist)
                    {
                        retCode = TE_ERR_MARINE_STNECABLEDST_NOT_EXIST;
                    }
                }
            }
        }
        // Returns 0 only when both endpoints were found in the given station.
        return retCode;
    }

    /**
     * 检查站点电缆的相关信息
     * @param stnECable 电缆
     */
    private int checkECableInfo(TEMarineStnEleCablePO stnECable)
    {
        
        // Reads all cables fresh from the database, separate from the allocation cache field; a
        // failed read returns its own code.
        List<TEMarineStnEleCablePO> eCableList = new ArrayList<TEMarineStnEleCablePO>();
        int retCode = TEMarineStnEleCblDBOper.getInstance()
                .getAllStnEleCbls(eCableList);
        if (0 == retCode)
        { 
            // A cable with the same ID or the same name counts as a duplicate.
            boolean isExist = this.isECableIsExist(eCableList, stnECable);
            if(isExist)
            {
                retCode = TE_ERR_MARINE_SAME_STNECABLE_EXIST;
            }
        }
        // The endpoint-reuse check runs only when the read succeeded and no duplicate was found.
        if(0 == retCode)
        {
            boolean isUsed =  this.isUsedInfo(stnECable,eCableList);
            if(isUsed)
            {
                retCode = TEMarineStnEleCableConstants.NSERR_STNELECABLE_RES_USED;
            }
        }
        return retCode;
    }
     
    /**
     * 是否已经存在的站点电缆
     * @param eCableLst 站点电缆
     * @param eCable 站点电缆
     */
    private boolean isECableIsExist(List<TEMarineStnEleCablePO> eCableLst,
            TEMarineStnEleCablePO eCable)
    {
        // An empty list means there is nothing to clash with.
        if(eCableLst.isEmpty())
        {
            return false;
        }
        
        for(TEMarineStnEleCablePO aECable:eCableLst)
        {
            // Either match is enough; names are compared with equals, so case and spaces must
            // match exactly.
            if(aECable.getEleCableID() == eCable.getEleCableID()
                    ||aECable.getEleCableName().equals(eCable.getEleCableName()))
            {
                return true;
            }
        }
        
        return false;
    }
    
    /**
     * Returns true when any endpoint of the new cable, as an ID plus name pair, already appears as
     * the source or destination of an existing cable.
     */
    private boolean isUsedInfo(TEMarineStnEleCablePO newCable,
            List<TEMarineStnEleCablePO> eCableList)
    {
        
        if(eCableList.isEmpty())
        {
            return false;
        }
        for(TEMarineStnEleCablePO cable:eCableList)
        {
            // All four source/destination pairings are tested, so one endpoint cannot be used by
            // two cables in either direction.
            if((cable.getSrcNEID() == newCable.getSrcNEID()
                    &&cable.getSrcNEName().equals(newCable.getSrcNEName()))
                    || (cable.getDstNEID() == newCable.getSrcNEID() 
                    && cable.getDstNEName().equals(newCable.getSrcNEName()))
                    || (cable.getSrcNEID() == newCable.getDstNEID() 
                    && cable.getSrcNEName().equals(newCable.getDstNEName()))
                    || (cable.getDstNEID() == newCable.getDstNEID() 
                    && cable.getDstNEName().equals(newCable.getDstNEName())))
            {
                return true;
            }
        }
        return false;
    }
    /**
     * 计算电缆ID
     * @return ID 
     */
    private int calcECableID()
    {
        // IDs start at 1; the lowest free ID above a gap is returned, otherwise one past the
        // highest.
        final int START_ECABLE_ID = 1;
        // 从数据库中查找记录，获取ID
        if (eCableList.isEmpty())
        {
            // A failed or empty read leaves the list empty, so the database is read again on the
            // next call.
            TEMarineStnEleCblDBOper.getInstance().getAllStnEleCbls(eCableList);
        }
        // The gap search needs ascending IDs, but the list is read in the PO's descending order
        // and created cables are appended at its end.
        eCableList.sort(Comparator.comparingInt(TEMarineStnEleCablePO::getEleCableID));
        // With no cables known, the first ID is 1.
        if (eCableList.isEmpty())
        {
            return START_ECABLE_ID;
        }
        else if (1 == eCableList.size())
        {
            // With one cable the choice is binary: ID 1 gives 2, and any other ID such as 5 gives
            // 1.
            int cableID = eCableList.get(0).getEleCableID();
            if (START_ECABLE_ID == cableID)
            {
                return cableID + 1;
            }
            else
            {
                return START_ECABLE_ID;
            }
        }
        else
        {
            // Walks the sorted IDs looking for the first gap: [1,2,4] gives 3 when 4 follows 2.
            TEMarineStnEleCablePO preCable = null;
            int eCblLen = eCableList.size();
            TEMarineStnEleCablePO cable = null;
            for (int i = 0; i < eCblLen; i++)
            {
                cable = eCableList.get(i);
                if (null == preCable)
                {
                    preCable = cable;
                }
                else
                {
                    int diff = cable.getEleCableID()
                            - preCable.getEleCableID();
                    // A difference of 1 or less (consecutive or equal IDs) is not a gap, so the
                    // walk moves on.
                    if (diff > 1)
                    {
                        return preCable.getEleCableID() + 1;
                    }
                    else
                    {
                        preCable = cable;
                    }
                }
            }
            // With no gap, the last ID plus one is returned: [1,2,3] gives 4 and [3,4] gives 5.
            if (null != preCable)
            {
                return preCable.getEleCableID() + 1;
            }
            else
            {
                return START_ECABLE_ID; 
            }
        }
    }
}
