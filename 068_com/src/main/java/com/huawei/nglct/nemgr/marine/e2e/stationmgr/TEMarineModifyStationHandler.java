/*
 * Applies an edited marine station. handleRequest converts the request's station, with its shelf,
 * CTB and PSU lists, into a TEMarineStationPO and writes it with a DAO update. Before the update,
 * modifyNEConnetion compares the stored shelf set with the new one and deletes the electrical
 * cables of PFE NEs taken off the station; it reads the old record, so it runs before update is
 * called. Every exit writes one operation-log entry, with an operation name and detail text from a
 * language-specific ini resource. A successful update also sends a modify notice carrying the
 * request's station.
 */
package com.huawei.nglct.nemgr.marine.e2e.stationmgr;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineCTB;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineCTBList;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarinePSU;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarinePSUList;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineStation;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineStationNE;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineStationNEList;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnModifyMarineStationReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnModifyMarineStationRsp;
import com.huawei.nglct.nemgr.marine.e2e.stnelecable.TEMarineStnEleCblDBOper;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogInfo;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogMgrUtil;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineCTBPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarinePowerSupplyUnitPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineStationNEPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineStationPO;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public class TEMarineModifyStationHandler
{
    private static Logger normalLogger = TELogFactory.getNormalLogger();
    
    /**
     * Command ID stamped on the operation-log entry this handler writes.
     */
    private static int TECMDCODE_MODIFY_MARINE_STATION = 0x2140F1;
    
    /**
     * 处理修改船舶信息请求
     * @param req  修改船舶信息的消息体
     * @param rsp  修改船舶信息的应答消息体
     * @param tm   TaskMgr
     * @param info 任务信息，用于获取发送方IP
     * @return 0：成功， 2：数据库操作异常
     */
    public int handleRequest(FStruct req, FStruct rsp, TaskMgr tm, TETaskInfo info)
    {
        // The casts below require req and rsp to be the modify-station request and response types;
        // anything else throws ClassCastException.
        normalLogger.info(TEAsn1Util.getAsn1String(req));
        
        AsnModifyMarineStationReq cReq = (AsnModifyMarineStationReq)req;
        AsnModifyMarineStationRsp cRsp = (AsnModifyMarineStationRsp)rsp;
        
        //StringBuffer存储配置文件路径
        StringBuffer filePath = new StringBuffer();
        // Builds the relative path marine, separator, the profile path, stationmgr, separator,
        // then stationmgr_ followed by the system language and .ini, so the log texts follow the
        // current language setting.
        filePath.append("marine").append(File.separator)
            .append(TEPathManager.RESOURCE_PROFILE_PATH).append("stationmgr")
            .append(File.separator).append("stationmgr_")
            .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        
        //根据配置文件路径打开文件获取信息
        TEResourceUtil res = TEGetFilePath.getResource(0, filePath);
        
        // The log entry is filled in before the DB work, so each exit path only sets the error
        // code and result before writing it; the list holds this one entry.
        ArrayList<TEMarineLogInfo> marineLogInfoList = new ArrayList<TEMarineLogInfo>();
        TEMarineLogInfo marineLogInfo = new TEMarineLogInfo();
        marineLogInfo.setCmdID(TECMDCODE_MODIFY_MARINE_STATION);
        marineLogInfo.setOperateName(res.getString("slm_modify_station1"));
        marineLogInfo.setOperateDesc(getDetailStr(cReq, res));
        marineLogInfo.setOperateObject(new String(cReq.station.name));
        // The sender's IP from the task message head is recorded, together with the user ID, in
        // the operation log.
        String ipAddress = TopoUtility.ipToString(info.getMsgHead().senderProcIP);
        
        int userID = cReq.userID.intValue();
        
        // The PO is built from the request alone; no field of the stored record is carried into
        // it.
        TEMarineStationPO stationPO = new TEMarineStationPO();
        
        stationPO.setStationID(cReq.station.stationID.intValue());
        stationPO.setName(new String(cReq.station.name));
        stationPO.setMemo(new String(cReq.station.memo));
        stationPO.setPosX(cReq.station.posX.intValue());
        stationPO.setPosY(cReq.station.posY.intValue());
        
        AsnMarineStationNEList stationNEList = cReq.station.shelfList;
        AsnMarineStationNE asnNEInfo = null;
        TEMarineStationNEPO neInfo = null;
        int size = stationNEList.size();
        
        // Each shelf entry becomes a TEMarineStationNEPO holding an NE ID and a position. intValue
        // narrows each BigInteger and keeps only the low 32 bits of larger numbers.
        for (int i = 0; i < size; i++)
        {
            neInfo = new TEMarineStationNEPO();
            asnNEInfo = (AsnMarineStationNE)stationNEList.get(i);
            neInfo.neID = asnNEInfo.neID.intValue();
            neInfo.PosX = asnNEInfo.posX.intValue();
            neInfo.PosY = asnNEInfo.posY.intValue();
            
            stationPO.getShelfList().add(neInfo);
        }
        
        // Must run before the update, because it reads the still-stored shelf set to find which
        // PFE NEs were removed.
        modifyNEConnetion(stationPO.getStationID(), stationPO.getShelfList());
        
        AsnMarineCTBList ctbInfoList = cReq.station.ctbList;
        AsnMarineCTB asnCTBInfo = null;
        TEMarineCTBPO ctbInfo = null;
        int ctbSize = ctbInfoList.size();
        
        // Each CTB keeps the station ID given in its own entry, not the station's ID.
        for (int i = 0; i < ctbSize; i++)
        {
            ctbInfo = new TEMarineCTBPO();
            asnCTBInfo = (AsnMarineCTB)ctbInfoList.get(i);
            ctbInfo.Name = new String(asnCTBInfo.name);
            ctbInfo.Memo = new String(asnCTBInfo.memo);
            ctbInfo.StationID = asnCTBInfo.stnID.intValue();
            ctbInfo.PosX = asnCTBInfo.posX.intValue();
            ctbInfo.PosY = asnCTBInfo.posY.intValue();
            
            stationPO.getCTBList().add(ctbInfo);
        }
        
        AsnMarinePSUList psuInfoList = cReq.station.psuList;
        AsnMarinePSU asnPSUInfo = null;
        TEMarinePowerSupplyUnitPO psuInfo = null;
        int psuSize = psuInfoList.size();
        
        // Each PSU likewise stores its own entry's station ID. The get-station handler returns the
        // owning station's ID for PSUs instead.
        for (int i = 0; i < psuSize; i++)
        {
            psuInfo = new TEMarinePowerSupplyUnitPO();
            asnPSUInfo = (AsnMarinePSU)psuInfoList.get(i);
            psuInfo.Name = new String(asnPSUInfo.name);
            psuInfo.Voltage = asnPSUInfo.voltage.intValue();
            psuInfo.Current = asnPSUInfo.current.intValue();
            psuInfo.Memo = new String(asnPSUInfo.memo);
            psuInfo.StationID = asnPSUInfo.stnID.intValue();
            psuInfo.PosX = asnPSUInfo.posX.intValue();
            psuInfo.PosY = asnPSUInfo.posY.intValue();
            
            stationPO.getPSUList().add(psuInfo);
        }
        
        TEDaoOperationResult dbResult = null;
        
        try
        {
            // A DAO exception, a null result and a non-zero result each mark the response as
            // failed; only the first two return 2.
            dbResult = TECommonDaoService.update(stationPO);
        }
        catch(Exception e)
        {
            // Reports the DB error code, records result 2 in the operation log and returns 2
            // without logging the response.
            normalLogger.error(e.toString());
            
            //直接返回异常
            cRsp.result.isSuccess = false;
            cRsp.result.setRetCode(1092743443);
            
            //记录日志
            marineLogInfo.setErrCode(1092743443);
            marineLogInfo.setResult(2);
            marineLogInfoList.add(marineLogInfo);
            TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
            
            return 2;
        }
        
        // Handled exactly like the exception path above.
        if (null == dbResult)
        {
            normalLogger.error("The dbResult is null!");
            
            //直接返回异常
            cRsp.result.isSuccess = false;
            cRsp.result.setRetCode(1092743443);
            
            //记录日志
            marineLogInfo.setErrCode(1092743443);
            marineLogInfo.setResult(2);
            marineLogInfoList.add(marineLogInfo);
            TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
            
            return 2;
        }
        
        int retCode = dbResult.getResult();
        
        // Only a zero result sends the modify notice, and the notice carries the request's ASN
        // station rather than the PO that was written.
        if (0 == retCode)
        {
            //发送数据到前台
            TEMarineStationNoticeMgr.sendModifyStationNtfToC(cReq.station);
            
            //响应前台数据
            cRsp.result.isSuccess = true;
            cRsp.result.setRetCode(retCode);
            
            //记录日志
            marineLogInfo.setErrCode(retCode);
            marineLogInfo.setResult(0);
            marineLogInfoList.add(marineLogInfo);
            TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
        }
        else
        {
            // A non-zero DAO code is echoed into both the response and the operation log with
            // result 2, yet the method returns 0 as on success.
            cRsp.result.isSuccess = false;
            cRsp.result.setRetCode(retCode);
            
            //记录日志
            marineLogInfo.setErrCode(retCode);
            marineLogInfo.setResult(2);
            marineLogInfoList.add(marineLogInfo);
            TEMarineLogMgrUtil.writeLog(userID, ipAddress, marineLogInfoList);
        }
        
        normalLogger.info(TEAsn1Util.getAsn1String(rsp));
        
        return 0;
    }
    
    /**
     * Builds the operation-log detail text: station name and memo, then one entry for each shelf
     * NE known to the NE list manager, then one for each CTB; PSUs are left out. For a station A
     * with memo m, one known NE named N1 and one CTB named C1, the result is
     * nameLabel:A,memoLabel:m;neLabel:N1;ctbLabel:C1; with each label read from the resource.
     */
    public String getDetailStr(AsnModifyMarineStationReq req, TEResourceUtil res)
    {
        StringBuffer bf = new StringBuffer("");
        AsnMarineStation station = req.station;
        
        bf.append(res.getString("station_name_str")).append(':');
        bf.append(new String(station.name)).append(',');
        bf.append(res.getString("station_memo_str")).append(':');
        bf.append(new String(station.memo)).append(';');
        
        AsnMarineStationNEList neList = station.shelfList;
        AsnMarineCTBList ctbList = station.ctbList;
        //NE名称
        AsnMarineStationNE stationNe = null;
        int len = neList.size();
        for (int i = 0; i < len; ++i)
        {
            stationNe = (AsnMarineStationNE)neList.get(i);
            
            // Shelf NEs missing from the NE list are skipped without notice, so the detail can
            // name fewer NEs than the request holds.
            TENE ne = TENEListMgr.getInstance().getNE(stationNe.neID.intValue());
            if (null != ne)
            {
                bf.append(res.getString("ne_name_str")).append(':');
                bf.append(ne.getNEName()).append(';');
            }
        }
        
        //CTB名称
        AsnMarineCTB ctb = null;
        int len1 = ctbList.size();
        for (int i = 0; i < len1; ++i)
        {
            ctb = (AsnMarineCTB)ctbList.get(i);
            bf.append(res.getString("ctb_name_str")).append(':');
            bf.append(new String(ctb.name)).append(';');
        }
        return bf.toString();
    }
    
    /**
     * Deletes cables only when at least one removed PFE is found. A null set, meaning no stored
     * shelves, or an empty one does nothing.
     */
    private void modifyNEConnetion(int stationID, Set<TEMarineStationNEPO> shelfSet)
    {
        //查询旧的 shelfList 信息
        Set<TEMarineStationNEPO> oldShelfSet = getOldShelfSet(stationID);
        
        //创建需要删除的 PFE NEID 数据 set
        Set<Integer> delPFESet = getDelPFESet(oldShelfSet, shelfSet);
        
        //删除线缆信息
        if((null != delPFESet) && (false == delPFESet.isEmpty()))
        {
            TEMarineStnEleCblDBOper.getInstance().delECableByPFENEIDSet(delPFESet, true, stationID);
        }
    }
    
    /**
     * 封装获取需要删除的 PFE NEID 集合
     *@param  oldStnNESet  旧的PFE列表
     *@param  newStnNESet  新的PFE列表
     *@return 需要删除的 PFE NE ID
     */
    private Set<Integer> getDelPFESet(Set<TEMarineStationNEPO> oldStnNESet, Set<TEMarineStationNEPO> newStnNESet)
    {
        // With no stored shelves nothing can have been removed, so null is returned and the caller
        // skips deletion.
        if((null == oldStnNESet) || (true == oldStnNESet.isEmpty()))
        {
            return null;
        }
        
        Set<Integer> delPFEIDSet = new HashSet<Integer>();
        
        for (TEMarineStationNEPO stnNE : oldStnNESet)
        {
            // A null new set counts every old shelf as removed. Membership uses the new set's
            // contains, so whether a shelf counts as kept depends on how TEMarineStationNEPO
            // defines equality.
            if((null != newStnNESet) && 
                (true == newStnNESet.contains(stnNE)))
            {
                continue;
            }
            
            int stnNEID = (int)stnNE.getNeID();
            
            // Old shelves whose NE is no longer in the NE list cannot be typed and are left out.
            // Example: old shelves 1, 2, 3 and new shelf 1, with NE 2 of type 72 and NE 3 of
            // another type, gives {2}.
            TENE ne = TENEListMgr.getInstance().getNE( stnNEID);
            if(null != ne)
            {
                //72 为 PFE 网元类型
                if (72 == ne.getNEType())
                {
                    delPFEIDSet.add(stnNEID);
                }
            }
        }

        return delPFEIDSet;
    }
    
    /**
     * 封装获取旧的 shelf 信息
     *@param stnID  站点ID
     *@return 返回旧的 shelf 信息，否则返回空
     */
    private Set<TEMarineStationNEPO> getOldShelfSet(int stnID)
    {
        // Queries by StationID; an exception is logged and then treated the same as finding no
        // record.
        TEDaoOperationResult dbResult = null;
        try
        {
            List<TEDaoNameValuePair> criteria = new ArrayList<TEDaoNameValuePair>();
            TEDaoNameValuePair nvp = new TEDaoNameValuePair("StationID", String.valueOf(stnID));
            criteria.add(nvp);
            
            dbResult = TECommonDaoService.findByID(TEMarineStationPO.class, criteria);
        }
        catch(Exception e)
        {
            normalLogger.error("get old station info fail!", e);
        }
        
        // Requires a zero result and at least one row, and returns only the first row's shelf set;
        // otherwise null.
        if((null != dbResult) && (0 == dbResult.getResult()) && (false == dbResult.getData().isEmpty()))
        {
            TEMarineStationPO oldStation = (TEMarineStationPO)dbResult.getData().get(0);
            
            return oldStation.ShelfList;
        }

        return null;
    }
    
}
