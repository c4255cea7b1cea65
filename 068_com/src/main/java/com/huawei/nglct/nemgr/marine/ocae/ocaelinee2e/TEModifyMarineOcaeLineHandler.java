/*
 * Modifies an ocean-cable line that runs between a source NE and a sink NE. It first checks that
 * the line is idle, then loads the stored line records for both NEs. Slot, equipment and remark
 * changes are each sent to the device through a business bean, and only the changes the device
 * accepts are copied into the loaded records. At the end both records are written back. The loaded
 * records, the error list, the task info and the user ID are instance state filled during one
 * handleRequest call, and this class never resets them. Per-item device failures are gathered into
 * one list and reported together in the response.
 */
package com.huawei.nglct.nemgr.marine.ocae.ocaelinee2e;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.marineocaeline.AsnMarineOcaeLineStruct;
import com.huawei.nglct.nemgr.f_interface.marineocaeline.AsnModifyMarineOcaeLineReq;
import com.huawei.nglct.nemgr.f_interface.marineocaeline.AsnModifyMarineOcaeLineRsp;
import com.huawei.nglct.nemgr.f_interface.marineocaeline.AsnOcaeEqptStructList;
import com.huawei.nglct.nemgr.marine.ocae.ModifyOcaeLineBean;
import com.huawei.nglct.nemgr.marine.ocae.ModifyOcaeRemarkBean;
import com.huawei.nglct.nemgr.marine.slmnewlinemgr.linee2e.TEMarineLineError;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEOCAELineDevicePO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEOCAELinePO;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

/**
 * 海洋光缆修改线路
 */
public class TEModifyMarineOcaeLineHandler
{
    private static Logger normalLogger = TELogFactory.getNormalLogger();
    /**
     * Holds one entry per failed device operation or equipment update. Once handleRequest
     * finishes, a non-empty list makes the response carry retCode 1 with the detail text.
     */
    private List<TEMarineLineError> errorDetialList = new ArrayList<TEMarineLineError> (); 
    /**
     * Holds the source NE's record whose LineID matches the request. It stays null if no record
     * matches or the lookup throws, and then slot, equipment and remark changes are not stored for
     * the source end.
     */
    private TEOCAELinePO srcMarineLinePO = null;
    
    /**
     * Holds the sink NE's matching record. It is only looked up when the sink NE ID is non-zero.
     */
    private TEOCAELinePO snkMarineLinePO = null;
    
    /**
     * Holds every line record read for the source NE (and, below, for the sink NE). These lists
     * are filled by gerMarineOcaeLinePO.
     */
    private List<TEOCAELinePO> srcLinePOList = new ArrayList<TEOCAELinePO>();
    private List<TEOCAELinePO> snkLinePOList = new ArrayList<TEOCAELinePO>();
    
    /**
     * Keeps the task info so that each device call can pass the sender IP taken from the message
     * header.
     */
    private TETaskInfo info = null;
    
    /**
     * Holds the request's user ID as a decimal string. It is passed to every bean call.
     */
    private String userID;
    
    /**
     * Always returns 0, and the outcome is written into rsp. req and rsp are cast to the modify
     * request and response types, so any other type throws ClassCastException.
     */
    public int handleRequest(FStruct req, FStruct rsp, TaskMgr tm, TETaskInfo info)
    {
        this.info = info;
        normalLogger.info(TEAsn1Util.getAsn1String(req));
        AsnModifyMarineOcaeLineReq cReq = (AsnModifyMarineOcaeLineReq)req;
        AsnModifyMarineOcaeLineRsp cRsp = (AsnModifyMarineOcaeLineRsp)rsp;
        this.userID = String.valueOf(cReq.userID); 
        
        AsnMarineOcaeLineStruct asnSrcLine = cReq.srcLineStr;
        AsnMarineOcaeLineStruct asnSnkLine = cReq.snkLineStr;
        int srcNeID = asnSrcLine.neID.intValue(); 
        int snkNeID = asnSnkLine.neID.intValue();
        // The line ID is taken from the source struct only, and the same ID is used for both ends.
        int lineID = asnSrcLine.lineID.intValue();
        // Both remarks are built from bytes using the platform default charset. They are compared
        // later to decide whether a remark change is sent at all.
        String remark =  new String(cReq.remark);
        String newRemark =  new String(cReq.newRemark);
        
        // An idle status of 0 lets the modification go ahead. A status of -1 is reported with the
        // fixed code 1090615104. Any other value is copied into retCode as it is.
        int idleStatus = TEMarineOcaeLinePubFun.checkLineIsIdle(srcNeID, snkNeID, lineID);
        if (idleStatus == 0) 
        {
            // This must run before the modify steps, because those steps write into the records it
            // loads.
            this.gerMarineOcaeLinePO(srcNeID,snkNeID,lineID);
            // An OPU1 slot of -1 on an end skips the slot change for that end. The direction
            // argument is 1 for the source end and 0 for the sink end.
            if(cReq.srcLineStr.opu1SlotID.intValue()!=-1){
                this.modifyMarineOcaeLine(asnSrcLine,1); 
            }
            if(cReq.snkLineStr.opu1SlotID.intValue()!=-1){
                this.modifyMarineOcaeLine(asnSnkLine,0);
            }
            // Equipment changes are applied only to the source record's device set.
            this.modifyEqptInfo(cReq);
            // The remark is sent to each NE separately. A sink NE ID of 0 makes the second call
            // return at once.
            this.modifyRemark(srcNeID, lineID,remark,newRemark,1);
            this.modifyRemark(snkNeID, lineID,remark,newRemark,0);
            // The records are written back even when some steps failed. Only fields changed by
            // accepted device calls differ from the stored values.
            this.saveMarineOcaeLinePO(srcNeID,snkNeID);
            normalLogger.info(TEAsn1Util.getAsn1String(rsp));
            
            // isSuccess stays true whenever the line was idle. For example, if the slot change
            // succeeds but the sink remark fails, the response has isSuccess true, retCode 1 and
            // detailRet built from the error list.
            cRsp.result.isSuccess = true;
            if (errorDetialList.isEmpty())
            {
                cRsp.result.retCode = BigInteger.valueOf(0l) ; 
            }
            else
            {
                cRsp.detailRet = TEMarineLineError.getDetailErrInfo(errorDetialList);
                cRsp.result.retCode = BigInteger.valueOf(1l); 
            }
        }
        else if (idleStatus == -1) 
        {
            cRsp.result.isSuccess = false;
            cRsp.result.retCode = BigInteger.valueOf(1090615104l);
            
        }
        else
        {
            cRsp.result.isSuccess = false;
            cRsp.result.retCode = BigInteger.valueOf(idleStatus);
        }
        return 0;
    }
    
    
    /**
     * gerMarineOcaeLinePO
     * @param srcNeID
     * @param snkNeID
     * @param lineID
     */
    private void gerMarineOcaeLinePO(int srcNeID, int snkNeID, int lineID)
    {
        // Reads all line records of each NE and keeps the one whose LineID matches. If several
        // match, the last one read wins. An exception is only logged, which can leave the sink
        // side unloaded.
        TEDaoOperationResult dbResult = null;
        TEOCAELinePO tmpPO = null;
        try
        {
                dbResult = TECommonDaoService.findAll(new int[] {srcNeID}, TEOCAELinePO.class);
                List<Object> data = dbResult.getData();
                for (Object obj : data)
                {
                    tmpPO = (TEOCAELinePO)obj;
                    srcLinePOList.add(tmpPO);
                    if (lineID == tmpPO.LineID) 
                    {
                        srcMarineLinePO = tmpPO;
                    }
                }
            // A sink NE ID of 0 means there is no sink end, so snkMarineLinePO stays null.
            if (snkNeID != 0) 
            {
                dbResult = TECommonDaoService.findAll(new int[] {snkNeID}, TEOCAELinePO.class);
                data = dbResult.getData();
                for (Object obj : data)
                {
                    tmpPO = (TEOCAELinePO)obj;
                    snkLinePOList.add(tmpPO);
                    if (lineID == tmpPO.LineID) 
                    {
                        snkMarineLinePO = tmpPO;
                    }
                }
            }
        }
        catch (Exception e)
        {
            normalLogger.error(e.toString());
        } 
    }
    
    /**
     * 保存光缆
     */
    private void saveMarineOcaeLinePO(int srcNeID, int snkNeID)
    {
        // Updates each non-null record in its own NE's store. A non-zero DAO result or an
        // exception is only logged and does not change the response.
        TEDaoOperationResult dbResult = null;
        try
        {
            if (srcMarineLinePO != null) 
            {
                dbResult = TECommonDaoService.update(new int[]{srcNeID}, srcMarineLinePO);
                if (dbResult.getResult() != 0)
                {
                    normalLogger.error("Save OCAELinePO failed!");
                }
            }
            if (snkMarineLinePO != null) 
            {
                dbResult = TECommonDaoService.update(new int[]{snkNeID}, snkMarineLinePO);
                if (dbResult.getResult() != 0)
                {
                    normalLogger.error("Save OCAELinePO failed!");
                }
            }  
        }
        catch (Exception e)
        {
            normalLogger.error(e.toString());
        } 
    }
    /**
     * 修改光缆中槽位信息
     * @param asnLineStr
     * @param direction   1：表示源端，0：表示宿端
     * @return
     */
    private int modifyMarineOcaeLine(AsnMarineOcaeLineStruct asnLineStr, int direction)
    {
        // Returns 0 without adding an error when the struct is null or no SubFunc can be obtained.
        // Returns the device error code after recording it. The record is updated only when the
        // device reports 0.
        if(asnLineStr == null){
            return 0;
        }
        int neID = asnLineStr.neID.intValue();
        int lineID = asnLineStr.lineID.intValue();
        
        
        Datainterface din = new Datainterface();
        BussinessParams bus = new BussinessParams();
        din.setBussinessParams(bus);
        Param p = null;
        RowParams rp = new RowParams();//包括slot信息
        bus.addRowParams(rp);
        p = new Param("neid", String.valueOf(neID));
        rp.addParam(p);
        p = new Param("lineID", String.valueOf(lineID));
        rp.addParam(p);
        // Each slot ID is passed as the decimal string of its BigInteger value.
        p = new Param("opu1Slot", String.valueOf(asnLineStr.opu1SlotID));
        rp.addParam(p);
        p = new Param("opu2Slot", String.valueOf(asnLineStr.opu2SlotID));
        rp.addParam(p);
        p = new Param("wssSlot", String.valueOf(asnLineStr.wssSlotID));
        rp.addParam(p);
        Datainterface allData;
        
        // The remark change uses the same sub-function ID.
        int sfid = 2182358;
        SubFunc subFunc = null;
        try
        {
            subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
        }
        catch (Exception e)
        {
            normalLogger.error(e.toString());
        }
        if(subFunc==null){
            return 0;
        }
        
        ModifyOcaeLineBean bean = new ModifyOcaeLineBean();
        allData = bean.performBussinessProcess(neID, subFunc, din, null,this.userID,TopoUtility.ipToString(info.getMsgHead().senderProcIP));
        

        
        // The bean's error code is parsed as an int. A non-numeric code would throw
        // NumberFormatException out of this method.
        int err = Integer.parseInt(allData.getErrorMessage().getErrorcode());
        if (err != 0)
        {
            TEMarineLineError errInfo = TEMarineOcaeLinePubFun.setErrorDetial(neID+"-" + lineID, err);
            errorDetialList.add(errInfo);
            return err;
        }
        // 单独处理业务成功的情况下，保存DB
        this.updateMarineOcaeLine(asnLineStr,direction);
        return 0;
    }
    
    /**
     * 修改了数据库的值，再保存
     * @param asnLineStr
     * @param direction
     */
    private void updateMarineOcaeLine(AsnMarineOcaeLineStruct asnLineStr, int direction)
    {
        // direction 1 writes the source record and any other value writes the sink record. When
        // direction is 1 and the source record is null, nothing is changed.
        if (direction == 1 && (srcMarineLinePO != null)) 
        {
            srcMarineLinePO.setOPU1Slot(asnLineStr.opu1SlotID.intValue());
            srcMarineLinePO.setOPU2Slot(asnLineStr.opu2SlotID.intValue());
            srcMarineLinePO.setWSSSlot(asnLineStr.wssSlotID.intValue());
        }
        else if (direction != 1)
        {
            if (snkMarineLinePO != null) 
            {
                snkMarineLinePO.setOPU1Slot(asnLineStr.opu1SlotID.intValue());
                snkMarineLinePO.setOPU2Slot(asnLineStr.opu2SlotID.intValue());
                snkMarineLinePO.setWSSSlot(asnLineStr.wssSlotID.intValue());
            }
            
        }
    }
    
    /**
     * 修改设备信息
     * @param cReq
     */
    private void modifyEqptInfo(AsnModifyMarineOcaeLineReq cReq)
    {
    	// Returns without changes when the request has no source struct, or when the equipment
    	// list is empty and the equipment count is unchanged. For example, eqptNum 2, newEqptNum 2
    	// and an empty list return early, while newEqptNum 3 with an empty list still goes on to
    	// the update.
    	AsnMarineOcaeLineStruct srcLine = cReq.srcLineStr;
    	AsnMarineOcaeLineStruct snkLine = cReq.snkLineStr;
        if(srcLine ==null){
            return;
        }
        AsnOcaeEqptStructList asnEqptList = cReq.eqptStrLst;
        int srcNeId = srcLine.neID.intValue();
        int snkNeId = snkLine.neID.intValue();
        int lineId = srcLine.lineID.intValue();
        int eqptNum = cReq.eqptNum.intValue();
        int newEqptNum = cReq.newEqptNum.intValue();
        if (asnEqptList.isEmpty() && (eqptNum == newEqptNum))
        {
            return;
        }
        
        this.updataEqptPO(newEqptNum,asnEqptList,1);
    }
    
    /**
     * updataEqptPO
     * @param newEqptNum
     * @param asnEqptList
     * @param direction
     */
    private void updataEqptPO(int newEqptNum, AsnOcaeEqptStructList asnEqptList, int direction)
    {
        // Works on the device set of the source record only. TEMarineOcaeLinePubFun.updateEqptList
        // receives the shared error list, so equipment failures are reported in the same response.
        Set<TEOCAELineDevicePO> eqptPOSet = null;
        if (srcMarineLinePO != null) 
        {
            eqptPOSet = srcMarineLinePO.getDeviceList();
        }
        if (eqptPOSet != null) 
        {
            TEMarineOcaeLinePubFun.updateEqptList(newEqptNum,asnEqptList,eqptPOSet,direction,errorDetialList);
        }
    }
    
    /**
     * modifyRemark
     * @param newRemark
     */
    private void modifyRemark(int neID, int lineID,String remark,String newRemark  , int direction )
    {
        // Skips NE ID 0 and an unchanged remark. If the device rejects the new remark, an error
        // entry is added. Otherwise the new remark is stored on the record for the given
        // direction.
        if(neID ==0){
            return;
        }
        
        if(remark.equals(newRemark)){
            return;
        }
        Datainterface din = new Datainterface();
        BussinessParams bus = new BussinessParams();
                    din.setBussinessParams(bus);
                   
                    RowParams rowParam1 = new RowParams();
                    bus.addRowParams(rowParam1);
                    
                    Param p = null;
                    p = new Param("neid", String.valueOf(neID));
                    rowParam1.addParam(p);
                    
                    p = new Param("lineID", String.valueOf(lineID));
                    rowParam1.addParam(p);
                    
                    p = new Param("lineRemark", String.valueOf(newRemark));
                    rowParam1.addParam(p);

                    Datainterface allData = null;

                    // This sub-function ID is the same one used for the slot change. If getSubFunc
                    // throws, the exception is only logged.
                    int sfid = 2182358;
                    SubFunc subFunc = null;
                    try
                    {
                        subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
                    }
                    catch (Exception e)
                    {
                        normalLogger.error(e.toString());
                    }
        
        
        ModifyOcaeRemarkBean bean = new ModifyOcaeRemarkBean();
        allData = bean.performBussinessProcess(neID, subFunc, din, null,this.userID, TopoUtility.ipToString(info.getMsgHead().senderProcIP));
        // 处理业务结果失败的
        int err = Integer.parseInt(allData.getErrorMessage().getErrorcode());
        
        if (err != 0)
        {
            TEMarineLineError errInfo = TEMarineOcaeLinePubFun.setErrorDetial(neID +"-"+ lineID, err);
            errorDetialList.add(errInfo);
        }
        else{
            // 单独处理业务成功的情况下，保存DB
            this.updataLineRemark(newRemark, direction);
        }
    }
    
    /**
     * updataLineRemark
     * @param newRemark
     * @param direction
     */
    private void updataLineRemark(String newRemark, int direction)
    {
        // direction 1 sets the remark on the source record, and other values go to the else branch
        // for the sink record.
        if (direction == 1 && (srcMarineLinePO != null)) 
        {
            srcMarineLinePO.setRemark(newRemark);
        }
        else
        {
            if (snkMarineLinePO != null) 
            {
                snkMarineLinePO.setRemark(newRemark);
            }
            
        }
    }
       
    /**
     * 获取错误信息
     * @param neid
     * @param allData
     * @param err
     * @return
     */
    private int getErrorDetial(int neid, Datainterface allData, int err)
    {
        // Returns 0 when err is 1 and 2 for any other value; for example, err 5 gives 2. Either
        // way it appends the per-row errors from setOPErrorCode to the shared error list.
        int errCode = 0;
        if (1 == err)
        {
            errCode = 0;
        }
        else
        {
            errCode = 2;
        }
        
        List<TEMarineLineError> errorDetailList = TEMarineOcaeLinePubFun.setOPErrorCode(neid, allData, err, true);
        errorDetialList.addAll(errorDetailList);
        
        return errCode;
    }
    
       
    

}
