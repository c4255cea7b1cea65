/*
 * Reads and writes optical power values and thresholds for ports on network elements, answering
 * ASN power requests with one AsnStdPowNew entry per port index in rsp.stdPowerList.
 * Network-management-side queries build attribute keys and call TEGetOpticalPowerImpl. NE-side
 * queries call TEQueryOpticalPowerImpl, either port by port (falling back to the
 * network-management read when the NE read returns null) or one board-level request per slot. Sets
 * read the current values first, then send a filtered parameter row through TESetOpticalPowerImpl.
 * Each entry method stores missionID, registers cancellation and reports progress from 10. A
 * network element whose only requested slot is 0 is widened to every board that supports optical
 * power.
 */
package com.huawei.nglct.nemgr.otn.flayer.opticalpower;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.operateterminalip.GetTerminalIP;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.nemgr.otn.service.opticalpower.TEV8OpticalPowerUtil;
import com.huawei.nglct.nemgr.servicemgr.TEOtnFlayerServiceCenter;
import com.huawei.nglct.security.TESecurityVerifyNCEUtil;
import com.huawei.nglct.security.TESecurityVerifyUtil;
import com.huawei.trans.asn.config.powermanage.AsnPowerPortIndex;
import com.huawei.trans.asn.config.powermanage.AsnPowerPortIndexList;
import com.huawei.trans.asn.config.powermanage.AsnPowerPortInfo;
import com.huawei.trans.asn.config.powermanage.AsnSetStdPowNewRsp;
import com.huawei.trans.asn.config.powermanage.AsnSetStdPowReq;
import com.huawei.trans.asn.config.powermanage.AsnStdPowNew;
import com.huawei.trans.asn.config.powermanage.AsnStdPowNewList;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.common.opticalpower.NEOpticalPowerIF;
import com.huawei.trans.common.progressmgr.TETaskProgressMgr;
import com.huawei.trans.gnlcfg.fservice.model.TEGenKey;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.fservice.inventory.model.OpticalInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;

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
 * Entry methods overwrite the instance fields missionID, task, userId, ipAddr and setNeId, so what
 * a later call sees is whatever the last entry method stored.
 */
public class QueryPowerMgrV8Trans extends NEOpticalPowerIF{
    
    private static final Logger logger = LoggerFactory.getLogger(QueryPowerMgrV8Trans.class);
    
    /**
     * Set from req.missionID at the start of each entry method; it keys the TETaskProgressMgr
     * lookup used for cancellation and progress reports.
     */
    private int missionID;
    
    /**
     * Filled only by doSetPower, from the terminal IP of its task. Every set call passes it to
     * TESetOpticalPowerImpl.processPortPower, so the OpticalInfo set overloads use whatever value
     * was stored last, or null if doSetPower never ran on this instance.
     */
    private String ipAddr;
    
    /**
     * Stored from req.userID by doSetPower. The set calls send it as a decimal string; it is
     * separate from the token user ID used for the rights check.
     */
    private int userId;
    
    /**
     * Static, so every instance shares one set. Each constructor clears it and refills the same 34
     * attribute IDs. It supplies the "attrid" params of every NE-side query row and is the
     * attribute filter passed to getGenKeyList.
     */
    private static Set<String> setAttrID = new HashSet<String>();
    
    //需要返回所有板子的数据
    private Set<Integer> setNeId = null;
    
    private Task task;
    
    /**
     * Clearing before refilling keeps the shared set at exactly the 34 IDs from initAttrIDList,
     * however many instances are built.
     */
    public QueryPowerMgrV8Trans()
    {
        setAttrID.clear();
        initAttrIDList();
    }
    /**
     * Network-management-side query, one port index at a time. The in-port and out-port reads are
     * merged into one AsnStdPowNew per index. A failure on one index is logged and that index gets
     * no entry; the loop carries on with the next index.
     */
    public void doNmSideQuery(AsnSetStdPowReq req, AsnSetStdPowNewRsp rsp,Task task,
            HashMap<Integer,AsnSingleReturn> errorList)
    {
        
        // Must be set before getTaskProgressMgr, which looks the progress manager up by this
        // mission ID.
        missionID = req.missionID.intValue();
        TETaskProgressMgr progressMgr = TETaskProgressMgr.getTaskProgressMgr(missionID, task);
        progressMgr.registerProgressCancel(task, missionID);//注册取消任务
        //解析portlist的对象
        int recordcount = 0;
        // Used only as the progress divisor; with an empty port list the loop never runs, so the
        // division never happens.
        recordcount = req.portList.size();
        progressMgr.sendProgress(null, 10, 0, 0);
        float iprogress = 0;
        
        for (Object obj : req.portList)
        {
            AsnPowerPortIndex portIndex = (AsnPowerPortIndex)obj;
            try
            {
                Datainterface Output = null;
                // A fiberId of 65535 marks an index with no link. The direction then passed to
                // convertOutPut2PowerAsn is 0xFFFF for both sides, instead of 1 for the in port
                // and 2 for the out port.
                boolean isLink = (portIndex.fiberId!=65535);
                AsnStdPowNew stdpower = new AsnStdPowNew();
                // Defaults are filled in before any field is assigned. Success is assumed and
                // stays true unless a later step overwrites it.
                TEOpticalPowerUtil.initPowerData(stdpower);
                stdpower.fiberId = portIndex.fiberId;
                stdpower.totalErrCode.isSuccess = true;
                
                if (portIndex.inPortInfo != null)
                {
                    // A neID of 0 means this side carries no port, so no query is made for it.
                    if (0 != portIndex.inPortInfo.neID)
                    {
                        Output = queryNmSinglePortPower(portIndex.inPortInfo);
                        if (Output != null)
                        {
                            // Writes the in-port results into stdpower with direction 1 on a link.
                            // The out-port block below writes into the same object with direction
                            // 2.
                            TEOpticalPowerUtil.convertOutPut2PowerAsn(portIndex.inPortInfo, isLink?1: 0xFFFF, Output, stdpower);
                        }
                    }
                }
                //处理完入板后，处理出版
                if (portIndex.outPortInfo != null)
                {
                    if (0 != portIndex.outPortInfo.neID)
                    {
                        // Output is reused, so a null here only skips the out-port conversion; the
                        // in-port values already in stdpower stay.
                        Output = queryNmSinglePortPower(portIndex.outPortInfo);
                        if (Output != null)
                        {
                            TEOpticalPowerUtil.convertOutPut2PowerAsn(portIndex.outPortInfo, isLink?2: 0xFFFF, Output, stdpower);
                        }
                    }
                }
                
                // Added even when both reads returned null; the entry then carries only the
                // initialised defaults and the fiberId.
                rsp.stdPowerList.add(stdpower);
                
                //上报进度
                float icurprogress = iprogress / recordcount * 80 + 10;
                // The formula maps the ratio iprogress/recordcount onto the 10 to 90 band; for
                // example, a ratio of 0.5 gives 0.5*80+10 = 50.
                progressMgr.sendProgress(null, (int)icurprogress, 0, 0);
                
            }
            catch (Exception e)
            {
                //单个请求本身异常，对应的端口不增加，只打印异常信息
                logger.error("query port power failed,fiberid = " + portIndex.fiberId);
            }
        }
        // 90 is the top of the band used inside the loop.
        progressMgr.sendProgress(null, 90, 0, 0);
    }
    
    /**
     * Batch network-management query. Ports are grouped by (neid, slot) into mapPort, and a
     * network element asked only for slot 0 is widened to all supported boards. One getGenKeyList
     * and performBussinessProcess call is made per slot group, and its rows are converted into
     * rsp. Entries arrive in HashMap iteration order, then reBuildRspdata adjusts the port fields
     * for some board types.
     */
    public void doNmSideBatchQuery(AsnSetStdPowReq req, AsnSetStdPowNewRsp rsp,Task task,
            HashMap<Integer,AsnSingleReturn> errorList)
    {
        
        missionID = req.missionID.intValue();
        TETaskProgressMgr progressMgr = TETaskProgressMgr.getTaskProgressMgr(missionID, task);
        progressMgr.registerProgressCancel(task, missionID);//注册取消任务
        
        // Outer key is SlotKey, whose equals compares only neid and slotid, so ports of the same
        // slot share one inner map. The inner map is keyed by port ID.
        Map<SlotKey,Map<Integer,TEOTNPathObj>> mapPort = new HashMap<SlotKey, Map<Integer,TEOTNPathObj>>();
        //遍历端口列表
        Map<Integer,Set<Integer>> mapNeSlot = new HashMap<Integer,Set<Integer>>();
        
        
        for (Object obj : req.portList)
        {
             AsnPowerPortIndex portIndex = (AsnPowerPortIndex)obj;
             //分解端口列表为NE-槽位-端口MAP
             convertAsnPortInfo(portIndex, mapPort,mapNeSlot);
        }
        
        /* 网元只有槽位0时，替换为网元下所有支持光功率的单板 */
        for(Map.Entry<Integer,Set<Integer>> entry :mapNeSlot.entrySet())
        {
            Set<Integer> setSlot = entry.getValue();
            // Example: ports that all name NE 5, slot 0 give mapNeSlot 5 -> {0}, so NE 5 is
            // widened. If NE 5 had slots {0, 3}, no widening happens and slot 0 is queried as
            // given.
            if(1 == setSlot.size() && setSlot.iterator().next() == 0)
            {
                // A fresh key with neid and slotid 0 equals the key convertPortToMap inserted,
                // because SlotKey equality uses only those fields.
                SlotKey key = new SlotKey();  
                key.neid = entry.getKey();
                key.slotid = 0;
                
                // The slot-0 group is dropped before rebuilding. If slot 0 is itself a supported
                // board, it comes back holding only the port-0 entry.
                mapPort.remove(key);
                // 重组端口数据
                rebuildNePortMapElement(key.neid, mapPort);
            }
        }
        
        progressMgr.sendProgress(null, 10, 0, 0);
        // Counts slot groups after widening. When it is zero, the method returns with rsp
        // untouched: no entries and no result fields set here.
        int iTotalCount = mapPort.size();
        if(0 == iTotalCount)
        {
            logger.info("QueryPowerMgrV8Trans doNmSideBatchQuery: slotdata is empty!");
            return;
        }
        for (Map.Entry<SlotKey,Map<Integer,TEOTNPathObj>> entry :mapPort.entrySet())
        {
            List<TEGenKey> attrGenKeyList = new ArrayList<TEGenKey>();
            Map<Integer,TEOTNPathObj> mapPortObj = entry.getValue();
            int neid = entry.getKey().neid;
            List<TEGenKey> attrGenKeyTemp = null;
            int islotid = entry.getKey().slotid;
            // Passes true as the last argument here, while queryNmSinglePortPower passes false for
            // single ports. The shared setAttrID supplies the attributes asked for.
            attrGenKeyTemp = TEGetOpticalPowerImpl.getInstance().getGenKeyList(neid, islotid, mapPortObj,setAttrID,true);
            attrGenKeyList.addAll(attrGenKeyTemp);
            Datainterface output = TEGetOpticalPowerImpl.getInstance().performBussinessProcess(attrGenKeyList);
            // A slot whose output has no business params is logged and skipped; the other slots
            // still go on.
            if(null == output.getBussinessParams())
            {
                logger.info("QueryPowerMgrV8Trans doNmSideBatchQuery: output is null!");
                continue;
            }
            // Appends the converted rows to rsp.stdPowerList, matching them against the original
            // req.portList.
            TEOpticalPowerUtil.convertOutPutToAsn(output,req.portList, rsp.stdPowerList,true);
        }
        
        // Must run after every slot has been converted, because it rewrites the entries already in
        // the list.
        reBuildRspdata(rsp.stdPowerList);
        
        return;
    }
    
    /**
     * 把U1NP800、U1NP800S、U1NP800E、U1NP800SE、X1NP800、X1NP800S、X1NP800E、
     * X1NP800SE、S3NP800S 、S3NP800SE 板子代理返回的portid字段改为pathid值
     * @param powerList
     */
    private void reBuildRspdata(AsnStdPowNewList powerList)
    {
        for (Object obj : powerList)
        {
            AsnStdPowNew StdPow = (AsnStdPowNew)obj;
            int devID = StdPow.inPortInfo.neID;
            int slotID = StdPow.inPortInfo.slotID;
            TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(devID,slotID);
            int boardtype = 0;
            if(null != board)
            {
                boardtype = board.getBoardType();
            }
            
            // Exact integer matches against ten board type codes; any other type, including 0,
            // keeps its port fields.
            if (boardtype == 3738 || boardtype == 3740
                    || boardtype == 3749 || boardtype == 3751
                    || boardtype == 3739 || boardtype == 3750
                    || boardtype == 3741 || boardtype == 3752
                    || boardtype == 4748
                    || boardtype == 4749)
            {
                // The copy must come before portID is overwritten, or pathID would receive 1.
                StdPow.inPortInfo.pathID = StdPow.inPortInfo.portID;
                StdPow.inPortInfo.portID = 1;
                // getBytes uses the platform default charset. The literal is plain ASCII, so it
                // gives the same bytes under common charsets.
                StdPow.inPortInfo.poPortName = "(IN1/OUT1)".getBytes();
            }
       }
    }
    
    /**
     * Always takes the port-by-port path. Unlike doNeSideBatchQuery, it does not put the request's
     * user ID into TaskContext first.
     */
    public void doNeSideQuery(AsnSetStdPowReq req, AsnSetStdPowNewRsp rsp,Task task)
    {
        logger.info("enter QueryPowerMgrV8Trans doNeSideQuery:");
        doBatchQueryByPort(req, rsp, task);
        logger.info("leave QueryPowerMgrV8Trans doNeSideQuery:");
    }
    
    /**
     * Puts the request's user ID into TaskContext before dispatching. isQueryPowerByBoard then
     * chooses between one request per slot and one query per port.
     */
    public void doNeSideBatchQuery(AsnSetStdPowReq req, AsnSetStdPowNewRsp rsp,Task task)
    {
        logger.info("enter QueryPowerMgrV8Trans doNeSideBatchQuery:");
        
        // Set before either branch runs, so the NE calls made below run under this user ID.
        TaskContext.setUserID(req.userID.intValue());

        if(true == TEOpticalPowerUtil.isQueryPowerByBoard(req.portList))
        {
            doBatchQueryByBoard(req, rsp, task);
        }
        else
        {
            doBatchQueryByPort(req, rsp, task);
        }
    }
     
     /**
      * 端口列表查询
      * @param req
      * @param rsp
      * @param task
      */
     public void doBatchQueryByPort(AsnSetStdPowReq req, AsnSetStdPowNewRsp rsp,Task task)
     {
         
         missionID = req.missionID.intValue();
         // Stored on the instance; no other method shown reads it.
         this.task = task;
         //解析portlist的对象
         int recordcount = 0;
         recordcount = req.portList.size();
         TETaskProgressMgr tETaskProgressMgr = TETaskProgressMgr.getTaskProgressMgr(missionID, task);
         tETaskProgressMgr.registerProgressCancel(task, missionID);//注册取消任务
         
         tETaskProgressMgr.sendProgress(null, 10, 0, 0);
         
         float iprogress = 0;
         
         // List.contains is a linear scan, so the duplicate check grows with the number of
         // distinct in ports seen.
         List<String> isHaved = new ArrayList<String>();
         for (int index = 0; index < recordcount; index++) 
         {
             AsnPowerPortIndex fiberIndex  = (AsnPowerPortIndex)req.portList.get(index);
             
             AsnStdPowNew stdpower = new AsnStdPowNew();
             TEOpticalPowerUtil.initPowerData(stdpower);
             stdpower.fiberId = fiberIndex.fiberId;
             stdpower.totalErrCode.isSuccess = true;
            
             if (fiberIndex.inPortInfo != null)
             {
                 if (0 != fiberIndex.inPortInfo.neID)
                 {
                     // Example key "5-3-1" for NE 5, slot 3, port 1. pathID is not part of the
                     // key, so two paths on the same port count as one.
                     String temp = fiberIndex.inPortInfo.neID + "-" +fiberIndex.inPortInfo.slotID + "-"+fiberIndex.inPortInfo.portID;
                     
                     if (isHaved.contains(temp))
                     {
                         // The skip comes before the entry is added and before the progress
                         // report, so the response holds fewer entries than the request.
                         continue;
                     }
                     
                     // Recorded before the query runs, so a port whose query later fails is still
                     // treated as seen.
                     isHaved.add(temp);
                 }
             }
             // No try/catch surrounds this call, so an exception ends the whole method and leaves
             // the ports after it unanswered; doNmSideQuery and doSetPower catch per index
             // instead.
             doQueryNePowerByPort(fiberIndex, stdpower);
             
             rsp.stdPowerList.add(stdpower);
             
             //上报进度
             float icurprogress = iprogress / recordcount * 80 + 10;
             tETaskProgressMgr.sendProgress(null, (int)icurprogress, 0, 0);
             
         }
     }
     
     /**
      * Indexes entries by their out port's path key, then gives each entry whose in port has the
      * same key the six input-power fields of that out-port entry. Example: if entry A's out port
      * and entry B's in port are both "NE=5,FR=0,Slot=3,Port=1,pathID=0", B takes A's stdInPow,
      * inPow, min/max input power and min/max working power.
      */
     private void reFillInpowToRsp(AsnSetStdPowNewRsp rsp)
     {
         
         HashMap<String,AsnStdPowNew> stdPowMap = new HashMap<String, AsnStdPowNew>();
         
         AsnStdPowNewList stdPowList = rsp.stdPowerList;
         
         int size = stdPowList.size();
         for (int index = 0; index<size; index++)
         {
             AsnStdPowNew asnStd = (AsnStdPowNew)stdPowList.get(index);
             // The map holds objects made with the AsnStdPowNew copy constructor rather than the
             // list entries themselves, which are the objects written to in the second pass.
             AsnStdPowNew newAsnStd = new AsnStdPowNew(asnStd);
             AsnPowerPortInfo portInfo = newAsnStd.outPortInfo;
             if (null != portInfo)
             {
                 String pathKey = getPathKey(portInfo);
                 // When two entries share an out-port key, the later one replaces the earlier in
                 // the map.
                 stdPowMap.put(pathKey, newAsnStd);
             }
         }
         
         int size1 = stdPowList.size();
         for (int index = 0; index<size1; index++)
         {
             AsnStdPowNew asnStd = (AsnStdPowNew)stdPowList.get(index);
             AsnPowerPortInfo portInfo = asnStd.inPortInfo;
             if (null != portInfo)
             {
                 String pathKey = getPathKey(portInfo);
                 AsnStdPowNew asnStdNormal = stdPowMap.get(pathKey);
                 // Entries with no matching out port keep their own input-power fields.
                 if (null != asnStdNormal)
                 {
                     asnStd.stdInPow = asnStdNormal.stdInPow;
                     asnStd.inPow = asnStdNormal.inPow;
                     asnStd.minInPow = asnStdNormal.minInPow;
                     asnStd.maxInPow = asnStdNormal.maxInPow;
                     asnStd.minWorkPow = asnStdNormal.minWorkPow;
                     asnStd.maxWorkPow = asnStdNormal.maxWorkPow;    
                 }
             }
         }
     }
     
     /**
      * Builds a text key from neID, a fixed frame value of 0, slotID, portID and pathID, for
      * example "NE=5,FR=0,Slot=3,Port=1,pathID=2". Port infos that agree on all four fields give
      * equal keys.
      */
     private String getPathKey(AsnPowerPortInfo portInfo)
     {
         StringBuilder sb = new StringBuilder();
         sb.append("NE=");
         sb.append(portInfo.neID);
         sb.append(",FR=");
         sb.append(0);
         sb.append(",Slot=");
         sb.append(portInfo.slotID);
         sb.append(",Port=");
         sb.append(portInfo.portID);
         sb.append(",pathID=");
         sb.append(portInfo.pathID);
         return sb.toString();
     }
     
     /**
      * Sets power per port index. Each index is checked for rights first; a denied index gets an
      * entry with the failure code and nothing is sent for it. The overall rsp.result is set to
      * success before the loop and is not changed afterwards, so each index reports its own
      * outcome in totalErrCode.
      */
     public void doSetPower(AsnSetStdPowReq req, AsnSetStdPowNewRsp rsp,Task task)
     {
         
         // Logs the request text cut to the length AsnUtil.getAsnPrintTruncateSize returns.
         logger.info(req.getClass().getName() + "=" + AsnUtil.toString(req, AsnUtil.getAsnPrintTruncateSize()));
         missionID = req.missionID.intValue();
         this.task = task;
         // userId and ipAddr must be stored before the loop, because setSinglePortPower reads them
         // through getUserID and getIpAddr.
         setUserID(req.userID.intValue());
         setIpAddr(GetTerminalIP.getOperatorTerminalIP(task));
         //解析portlist的对象
         int recordcount = 0;
         recordcount = req.portList.size();
         TETaskProgressMgr tETaskProgressMgr = TETaskProgressMgr.getTaskProgressMgr(missionID, task);
         tETaskProgressMgr.registerProgressCancel(task, missionID);//注册取消任务
         
         
         tETaskProgressMgr.sendProgress(null, 10, 0, 0);
         
         float iprogress = 0;
         
         rsp.result.isSuccess = true;
         rsp.result.retCode = BigInteger.valueOf(0);
         
         // The rights check uses the user ID taken from the task's token, not req.userID.
         int iUserID = TESecurityVerifyUtil.getUserIDFromToken(task);
         
         for (Object obj : req.portList)
         {
             AsnPowerPortIndex portIndex = (AsnPowerPortIndex)obj;
             try
             {
                 AsnStdPowNew stdpower = new AsnStdPowNew();
                 TEOpticalPowerUtil.initPowerData(stdpower);
                 stdpower.fiberId = portIndex.fiberId;
                 stdpower.totalErrCode.isSuccess = true;
                
                 AsnSingleReturn result = new AsnSingleReturn();
                 // Every NE ID returned by getNEID is checked in one call, so a single denied
                 // network element fails the whole index.
                 Set<Integer> neIDList = new HashSet<Integer>(portIndex.getNEID());
                 
                 //对设备进行权限校验
                 if(!TESecurityVerifyNCEUtil.checkRight(neIDList, iUserID, task.getMsg().mheader.getTokenString(), 2105605, result))
                 {
                     // The failure code comes from the AsnSingleReturn that checkRight filled. The
                     // continue skips the set call and the progress report.
                     stdpower.totalErrCode.isSuccess = false;
                     stdpower.totalErrCode.retCode = result.retCode;
                     rsp.stdPowerList.add(stdpower);
                     continue;
                 }

                 // Writes the per-port results that the set returned into stdpower.
                 doSetNePowerByPort(portIndex, stdpower);
                 
                 rsp.stdPowerList.add(stdpower);
                 
                 //上报进度
                 float icurprogress = iprogress / recordcount * 80 + 10;
                 tETaskProgressMgr.sendProgress(null, (int)icurprogress, 0, 0);
                 
             }
             catch (Exception e)
             {
                 //单个请求本身异常，对应的端口不增加，只打印异常信息
                 logger.error("set port power failed,fiberid = " + portIndex.fiberId);
             }
         }
         
         // Logs the response, cut in the same way as the request.
         logger.info(rsp.getClass().getName() + "=" + AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize()));
         
     }
     
     /**
      * NE-side query by board. Requested slots are collected per network element, one board-level
      * row is built per slot, and all rows go through one TEQueryOpticalPowerImpl.process call. A
      * non-zero result fails the whole response with that code and adds no entries. On success
      * every output is converted. Entries for slots that timed out, as listed by process, are
      * added after reBuildRspdata.
      */
     public void doBatchQueryByBoard(AsnSetStdPowReq req, AsnSetStdPowNewRsp rsp,Task task)
     {
         logger.info("enter QueryPowerMgrV8Trans doBatchQueryByBoard:");
         int result = 0;
         missionID = req.missionID.intValue();
         this.task = task;
         TETaskProgressMgr tETaskProgressMgr = TETaskProgressMgr.getTaskProgressMgr(missionID, task);
         tETaskProgressMgr.registerProgressCancel(task, missionID);//注册取消任务
         
         tETaskProgressMgr.sendProgress(null, 10, 0, 0);
         
         //组装查询条件
         Map<Integer,Set<Integer>> mapNeSlots = new HashMap<Integer,Set<Integer>>();//按网元分类的槽位列表
         // Must run before the output loop, because it also rebuilds setNeId, which that loop
         // reads.
         constructSlotInputMap(req.portList, mapNeSlots);
         
         
         Map<Integer,Set<Datainterface>> mapInputData = null;
         // Builds one board-level Datainterface per (neid, slot) pair, grouped by network element.
         mapInputData = constructInputData(mapNeSlots);
         
         Map<Integer,Set<Datainterface>> mapNeOutPut = new  HashMap<Integer,Set<Datainterface>>();
         ArrayList<AsnStdPowNew> neSlotTiemOutList = new ArrayList<AsnStdPowNew>();
         // process fills mapNeOutPut with the outputs per network element and neSlotTiemOutList
         // with entries for slots that timed out; 0 means success.
         result = TEQueryOpticalPowerImpl.getInstance().process(mapInputData, mapNeOutPut, missionID, task,neSlotTiemOutList);
         if(0 == result)
         {
             logger.info("QueryPowerMgrV8Trans doNeSideBatchQuery TEQueryOpticalPowerImpl.getInstance().process success");
             rsp.result.isSuccess = true;
             rsp.result.retCode = BigInteger.valueOf(0);
         }
         else
         {
             logger.error("QueryPowerMgrV8Trans doNeSideBatchQuery TEQueryOpticalPowerImpl.getInstance().process failed!");
             rsp.result.isSuccess = false;
             // The error code process returned is passed on as the response retCode.
             rsp.result.retCode = BigInteger.valueOf(result);
             logger.info("leave QueryPowerMgrV8Trans doNeSideBatchQuery:");
             return;
         }
        
         
         boolean bNeedNeAllSlotData  = false;
         for(Map.Entry<Integer,Set<Datainterface>> entry :mapNeOutPut.entrySet())
         {
             int iNeid = entry.getKey();
             bNeedNeAllSlotData  = false;
             // Network elements that were widened from slot 0 convert with the all-slot flag true;
             // all others use false.
             if(setNeId.contains(iNeid))
             {
                 bNeedNeAllSlotData = true;
             }
             
             Set<Datainterface> setOutput = entry.getValue();
             for(Object obj : setOutput)
             {
                 Datainterface outputdata = (Datainterface)obj;
                 // Skips outputs that carry only an error message. An output with neither params
                 // nor a message still goes on; reBuildOutputData returns it unchanged.
                 if(null == outputdata.getBussinessParams() && null != outputdata.getErrorMessage())
                 {
                     continue;
                 }
                 // The port values are rewritten before conversion, so convertOutPutToAsn reads
                 // path names as ports on the listed boards.
                 reBuildOutputData(outputdata);
                 TEOpticalPowerUtil.convertOutPutToAsn(outputdata, req.portList, rsp.stdPowerList,bNeedNeAllSlotData);
             }
         }
         
         // Runs before the timeout entries are added, so those entries keep the port fields
         // process gave them.
         reBuildRspdata(rsp.stdPowerList);
         //填入错误信息
         if(neSlotTiemOutList.size() > 0)
         {
             // Timeout entries go at the end of the list, after every converted entry.
             for(AsnStdPowNew errorObj : neSlotTiemOutList)
             {
                 rsp.stdPowerList.add(errorObj);
             }
         }

         logger.info("leave QueryPowerMgrV8Trans doNeSideBatchQuery:");
         return;
     }
     
     /**
      * For each row whose "boardname" is one of ten exact names and that has a "pathname" param,
      * the "port" value is replaced by the pathname value. The row objects are changed in place,
      * and the same object is returned. Rows with no params are skipped. A null output, null
      * params or an empty row list returns early.
      */
     private Datainterface reBuildOutputData(Datainterface outputData)
     {
         if(null == outputData)
         {
             return outputData;
         }
         
         if (null == outputData.getBussinessParams())
         {
             return outputData;
         }
         
         if(0 == outputData.getBussinessParams().getRowParamList().size())
         {
             return outputData;
         }
         
         List<RowParams> rowParamsList = outputData.getBussinessParams().getRowParamList();
        
         for (RowParams rowparams : rowParamsList)
         {
             if (0 == rowparams.getParamCount())
             {
                 continue;
             }
             // Case-sensitive equals against ten board names; this is the name-based side of the
             // same board list that reBuildRspdata matches by type code.
             boolean flag = rowparams.getParam("boardname").getValue().equals("U1NP800")
                     || rowparams.getParam("boardname").getValue().equals("U1NP800S")
                     || rowparams.getParam("boardname").getValue().equals("U1NP800E")
                     || rowparams.getParam("boardname").getValue().equals("U1NP800SE")
                     || rowparams.getParam("boardname").getValue().equals("X1NP800")
                     || rowparams.getParam("boardname").getValue().equals("X1NP800S")
                     || rowparams.getParam("boardname").getValue().equals("X1NP800E")
                     || rowparams.getParam("boardname").getValue().equals("X1NP800SE")
                     || rowparams.getParam("boardname").getValue().equals("S3NP800S")
                     || rowparams.getParam("boardname").getValue().equals("S3NP800SE");
             
             if (flag && (rowparams.getParam("pathname") != null))
             {
                 // Only the "port" param changes; "pathname" keeps its value.
                 rowparams.getParam("port").setValue(rowparams.getParam("pathname").getValue());
             }        
         }
         
         return outputData;
     }
  
     
    /**
     * For each present side with a non-zero neID, reads the port from the network element first
     * and uses the network-management read only when that returns null. Both sides write into the
     * same stdpower, with directions as in doNmSideQuery.
     */
    public void doQueryNePowerByPort(AsnPowerPortIndex portIndex, AsnStdPowNew stdpower)
    {
        Datainterface Output = null;
        boolean isLink = (portIndex.fiberId != 65535);

        if (portIndex.inPortInfo != null)
        {
            if (0 != portIndex.inPortInfo.neID)
            {
                Output = querySinglePortPower(portIndex.inPortInfo);
                if (Output == null)
                {
                    // The fallback runs only on a null result; a non-null result that holds errors
                    // is converted as it is.
                    Output = queryNmSinglePortPower(portIndex.inPortInfo);
                }
                if (Output != null)
                {
                    TEOpticalPowerUtil.convertOutPut2PowerAsn(portIndex.inPortInfo, isLink?1: 0xFFFF, Output,
                            stdpower);
                }
            }

        }
        // 处理完入板后，处理出版
        if (portIndex.outPortInfo != null)
        {
            if (0 != portIndex.outPortInfo.neID)
            {
                Output = querySinglePortPower(portIndex.outPortInfo);
                if (Output == null)
                {
                    Output = queryNmSinglePortPower(portIndex.outPortInfo);
                }
                if (Output != null)
                {
                    TEOpticalPowerUtil.convertOutPut2PowerAsn(portIndex.outPortInfo, isLink?2: 0xFFFF, Output,
                            stdpower);
                }
            }
        }

    }
    
    /**
     * For each present side with a non-zero neID, sends a set for that port and converts whatever
     * comes back into stdpower. A null result leaves stdpower with its earlier values for that
     * side.
     */
    public void doSetNePowerByPort(AsnPowerPortIndex portIndex, AsnStdPowNew stdpower)
    {
        Datainterface Output = null;
        boolean isLink = (portIndex.fiberId != 65535);

        if (portIndex.inPortInfo != null)
        {
            if (0 != portIndex.inPortInfo.neID)
            {
                Output = setSinglePortPower(portIndex, portIndex.inPortInfo);
                if (Output != null)
                {
                    TEOpticalPowerUtil.convertOutPut2PowerAsn(portIndex.inPortInfo, isLink?1: 0xFFFF, Output,
                            stdpower);
                }
            }

        }
        //处理完入板后，处理出版
        if (portIndex.outPortInfo != null)
        {
            if (0 != portIndex.outPortInfo.neID)
            {
                Output = setSinglePortPower(portIndex, portIndex.outPortInfo);
                if (Output != null)
                {
                    TEOpticalPowerUtil.convertOutPut2PowerAsn(portIndex.outPortInfo, isLink?2: 0xFFFF, Output,
                            stdpower);
                }
            }
        }
    }
    
    /**
     * Wraps the single port in a one-entry map with convertPortToPortMap, builds keys for it with
     * the shared attribute set, and runs them through performBussinessProcess. It is used as the
     * fallback read for NE queries and as the read-before-write in setSinglePortPower.
     */
    protected Datainterface queryNmSinglePortPower(AsnPowerPortInfo portpowerInfo)
    {
        logger.info("enter queryNmSinglePortPower: neid = " + portpowerInfo.neID + ", slotid ="+portpowerInfo.slotID);
        Datainterface outputData = null;
        
        int neid = portpowerInfo.neID;
        int slotid = portpowerInfo.slotID;
        
        //填充端口信息
        Map<Integer,TEOTNPathObj> portMap= new HashMap<Integer,TEOTNPathObj>();
        TEOpticalPowerUtil.convertPortToPortMap(portpowerInfo,portMap);
        
        List<TEGenKey> attrGenKeyTemp = null;
        // Passes false as the last argument, unlike the batch path, which passes true.
        attrGenKeyTemp = TEGetOpticalPowerImpl.getInstance().getGenKeyList(neid, slotid, portMap,setAttrID,false);
        outputData = TEGetOpticalPowerImpl.getInstance().performBussinessProcess(attrGenKeyTemp);
        
        return outputData;
    }
    
    /**
     * 获取网元槽位号
     * @param neid
     * @param mapNeSlots
     */
    private void getNeSlotIDList(int neid, Map<Integer,Set<Integer>> mapNeSlots)
    {
        List<TETransBoard> boardList= null;
        //获取网元下所有单板的槽位列表，获取失败则直接返回
        Result<List<TETransBoard>> resultBd = TEOtnFlayerServiceCenter.getTEMOService().getBoardByNe(neid);
        if(resultBd.isFailed())
        {
            logger.info("get boardlist failed, neid="+neid);
            return;
        }
        else
        {
            boardList = resultBd.getResultObj();
        }
        for (Object slotobj : boardList)
        {
            TETransBoard board = (TETransBoard)slotobj;
            int slotid = board.getSlotid();
            
            // The set for neid is created on the first board, then reused for the rest of that
            // element's boards.
            if(mapNeSlots.containsKey(neid))
            {
                mapNeSlots.get(neid).add(slotid);
            }
            else
            {
                Set<Integer> slotSet = new HashSet<Integer>();
                slotSet.add(slotid);
                mapNeSlots.put(neid, slotSet);
            }
        }
    }
    
    /**
     * Adds 34 attribute IDs. The set is a HashSet, so addPowerAttrID walks them in hash order, not
     * the order written here.
     */
    private void initAttrIDList()
    {
        setAttrID.add("W32PORT_ATTR_INPUTPOWER");
        setAttrID.add("W32PORT_ATTR_STDINPOW");
        setAttrID.add("W32PORT_ATTR_STDINPOWTIME");
        setAttrID.add("W32PORT_ATTR_INPOWSTATE");
        setAttrID.add("W32PORT_ATTR_MINWORKPOW");
        setAttrID.add("W32PORT_ATTR_MAXWORKPOW");
        setAttrID.add("W32PORT_ATTR_MININPOW");
        setAttrID.add("W32PORT_ATTR_MININPOWLOW");
        setAttrID.add("W32PORT_ATTR_MININPOWHIGH");
        setAttrID.add("W32PORT_ATTR_MAXINPOW");
        setAttrID.add("W32PORT_ATTR_MAXINPOWLOW");
        setAttrID.add("W32PORT_ATTR_MAXINPOWHIGH");
        setAttrID.add("W32PORT_ATTR_CFPMININPOW");
        setAttrID.add("W32PORT_ATTR_CFPMININPOWLOW");
        setAttrID.add("W32PORT_ATTR_CFPMININPOWHIGH");
        setAttrID.add("W32PORT_ATTR_CFPMAXINPOW");
        setAttrID.add("W32PORT_ATTR_CFPMAXINPOWLOW");
        setAttrID.add("W32PORT_ATTR_CFPMAXINPOWHIGH");
        setAttrID.add("W32PORT_ATTR_CFPMAXOUTPOW");
        setAttrID.add("W32PORT_ATTR_CFPMINOUTPOW");
        setAttrID.add("W32PORT_ATTR_VALLEY_INPOWER_CUR");
        setAttrID.add("W32PORT_ATTR_PEAK_INPOWER_CUR");
        setAttrID.add("W32PORT_ATTR_PUMP_OPMAX");
        setAttrID.add("W32PORT_ATTR_PUMP_OPMIN");
        setAttrID.add("W32PORT_ATTR_OUTPUTPOWER");
        setAttrID.add("W32PORT_ATTR_STDOUTPOW");
        setAttrID.add("W32PORT_ATTR_STDOUTPOWTIME");
        setAttrID.add("W32PORT_ATTR_OUTPOWERSTATE");
        setAttrID.add("W32PORT_ATTR_MAXOUTPOW");
        setAttrID.add("W32PORT_ATTR_MINOUTPOW");
        setAttrID.add("W32PORT_ATTR_MAXINPOW_DEFAULT");  
        setAttrID.add("W32PORT_ATTR_MININPOW_DEFAULT");  
        setAttrID.add("W32PORT_ATTR_CFPMAXINPOW_DEFAULT");  
        setAttrID.add("W32PORT_ATTR_CFPMININPOW_DEFAULT");  
        
        
    }
    
    /**
     * Adds one "attrid" param per ID in setAttrID, so a row carries 34 params that all have the
     * same name.
     */
    public void addPowerAttrID(RowParams rowparams)
    {
        for (Object obj : setAttrID)
        {
            String powerAttrID = (String)obj;
            Param param = new Param("attrid", powerAttrID);
            rowparams.addParam(param);
        }
    }
    
    //输入端口号
    public Datainterface createDataInterface(int neid, int slotid, int portid)
    {
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);
        
        RowParams rowparams = new RowParams();
        Param param = new Param("neid", String.valueOf(neid));
        rowparams.addParam(param);
        
        param = new Param("slotid", String.valueOf(slotid));
        rowparams.addParam(param);
        
        param = new Param("port", String.valueOf(portid));
        rowparams.addParam(param);
        
        param = new Param("srcObjType", "ID_OBJECT_TYPE_NE_BOARD_PORT");
        rowparams.addParam(param);
        
        addPowerAttrID(rowparams);
        
        bussiness.addRowParams(rowparams);
        
        return inputData;
    }
    
    //不输入端口号,按单板查询
    public Datainterface createDataInterface(int neid, int slotid)
    {
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);
        
        RowParams rowparams = new RowParams();
        Param param = new Param("neid", String.valueOf(neid));
        rowparams.addParam(param);
        
        param = new Param("slotid", String.valueOf(slotid));
        rowparams.addParam(param);
        
        param = new Param("srcObjType", "ID_OBJECT_TYPE_NE_BOARD");
        rowparams.addParam(param);
        
        addPowerAttrID(rowparams);
        
        bussiness.addRowParams(rowparams);
        
        return inputData;
    }
    
    /**
     * Builds the set row for one side of a port index. The port ID is masked to its low 8 bits
     * (0x103 gives 3), and path 0 is sent as 1. Current values from nmData are rebased onto this
     * port before addSetPowerPara adds the set values. Params that do not apply to this side or
     * board are then removed.
     */
    public Datainterface createDataInterface(AsnPowerPortIndex portindex,AsnPowerPortInfo powerport, Datainterface nmData)
    {
        int neid = powerport.neID;
        int slotid = powerport.slotID;
        int portid = powerport.portID&0xFF;
        int pathid = powerport.pathID;
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);
        
        RowParams rowparams = new RowParams();
        Param param = new Param("neid", String.valueOf(neid));
        rowparams.addParam(param);
        
        
        param = new Param("slotid", String.valueOf(slotid));
        rowparams.addParam(param);
        
        param = new Param("port", String.valueOf(portid));
        rowparams.addParam(param);
        
        // Path 0 is sent as 1; any other path ID is sent unchanged.
        if (pathid == 0)
            param = new Param("path", String.valueOf(1));
        else
            param = new Param("path", String.valueOf(pathid));
        rowparams.addParam(param);
        
        param = new Param("srcObjType", "ID_OBJECT_TYPE_NE_BOARD_PORT");
        rowparams.addParam(param);
        Map<String,AsnStdPowNew> mapPower = new HashMap<String,AsnStdPowNew>();
        // With no network-management data, mapPower stays empty and nothing is rebased.
        if(null != nmData)
        {
            TEOpticalPowerUtil.convertFromOutputToAsnPower(nmData,mapPower);
            TEOpticalPowerUtil.rebaseAsnPowerPortInfo(portindex, powerport, mapPower);
        }
        // The values to set come from the whole port index, so both sides start with the same
        // parameter set before the removals below.
        TEOpticalPowerUtil.addSetPowerPara(portindex, rowparams);
        
        //设置入端口且存在出端口时，不下发标准输出功率
        if(isSameAsnPowerPort(portindex.inPortInfo, powerport)&& rowparams.getParam("W32PORT_ATTR_STDOUTPOW") != null)
        {
            // When the target is the in port and the index also has an out port, the standard
            // output power is dropped from this row. An index with only an in port keeps it.
            if(null != portindex.outPortInfo)
            {
                rowparams.removeParam(rowparams.getParam("W32PORT_ATTR_STDOUTPOW"));
            }
        }
        
        //设置出端口时，不下发输入侧的参数
        if(isSameAsnPowerPort(portindex.outPortInfo, powerport))
        {
            // When the target is the out port, the standard input power and both working-power
            // limits are dropped. If the in and out ports compare equal, both this rule and the
            // in-port rule apply.
            if( rowparams.getParam("W32PORT_ATTR_STDINPOW") != null)
            {
                rowparams.removeParam(rowparams.getParam("W32PORT_ATTR_STDINPOW"));
            }
            
            if( rowparams.getParam("W32PORT_ATTR_MINWORKPOW") != null)
            {
                rowparams.removeParam(rowparams.getParam("W32PORT_ATTR_MINWORKPOW"));
            }
            
            if( rowparams.getParam("W32PORT_ATTR_MAXWORKPOW") != null)
            {
                rowparams.removeParam(rowparams.getParam("W32PORT_ATTR_MAXWORKPOW"));
            }
        }
        
        //单板不支持对应的输入功率设置时，不下发对应的门限参数
        if(false == TEV8OpticalPowerUtil.isSupOpticalPowerSet(powerport.neID, powerport.slotID, "Inpow"))
        {
            // The min and max input thresholds are dropped when the board does not report support
            // for "Inpow" setting.
            if( rowparams.getParam("W32PORT_ATTR_MININPOW") != null)
            {
                rowparams.removeParam(rowparams.getParam("W32PORT_ATTR_MININPOW"));
            }
            
            if( rowparams.getParam("W32PORT_ATTR_MAXINPOW") != null)
            {
                rowparams.removeParam(rowparams.getParam("W32PORT_ATTR_MAXINPOW"));
            }
        }
        
        // The same check for the CFP input thresholds, using the "CFPInpow" support key.
        if(false == TEV8OpticalPowerUtil.isSupOpticalPowerSet(powerport.neID, powerport.slotID, "CFPInpow"))
        {
            if( rowparams.getParam("W32PORT_ATTR_CFPMININPOW") != null)
            {
                rowparams.removeParam(rowparams.getParam("W32PORT_ATTR_CFPMININPOW"));
            }
            
            if( rowparams.getParam("W32PORT_ATTR_CFPMAXINPOW") != null)
            {
                rowparams.removeParam(rowparams.getParam("W32PORT_ATTR_CFPMAXINPOW"));
            }
        }
        
        // The row is added only after all removals, so the set request sends just the remaining
        // params.
        bussiness.addRowParams(rowparams);
        
        return inputData;
    }
    
    /**
     * Returns false if either side is null. Otherwise it compares neID, slotID and portID only, so
     * ports that differ only in pathID count as the same, for example path 1 and path 2 on NE 5,
     * slot 3, port 1.
     */
    private boolean isSameAsnPowerPort(AsnPowerPortInfo portSource,AsnPowerPortInfo portDest)
    {
        if(null == portSource || null == portDest)
        {
            return false;
        }
        
        boolean isSameNe = (portSource.neID == portDest.neID);
        boolean isSameSlot = (portSource.slotID == portDest.slotID);
        boolean isSameport = (portSource.portID == portDest.portID);
        return (isSameNe && isSameSlot && isSameport);
    }
    
    /**
     * 重组NE端口数据
     * @param neid
     * @param mapPort
     */
    private void rebuildNePortMapElement(int neid, Map<SlotKey, Map<Integer, TEOTNPathObj>> mapPort)
    {
        // The supported-slot set comes from TEOpticalPowerUtil; an empty set adds nothing, so a
        // widened network element that has no supported board ends up with no slot groups.
        Set<Integer> allSupportBoard = TEOpticalPowerUtil.getSupportOpticalPowerBoardList(neid);
        
        for(int slotID : allSupportBoard)
        {
            SlotKey key = new SlotKey();
            TEOTNPathObj portInfo = new TEOTNPathObj();
            portInfo.setDevID(neid);
            portInfo.setSlotID(slotID);
            portInfo.setPortID(0);
            portInfo.setPathID(0);
            
            key.neid = neid;
            key.slotid = slotID;
            
            if(mapPort.containsKey(key))
            {
                mapPort.get(key).put(0, portInfo);
            }
            else
            {
                Map<Integer,TEOTNPathObj> mapPortObj = new HashMap<Integer,TEOTNPathObj>();
                mapPortObj.put(0, portInfo);
                mapPort.put(key, mapPortObj);
            }
        }
    }
    
    /**
     * 重组NE槽位数据
     * @param neid
     * @param mapNeSlot
     */
    public void rebuildNeSlotMapElement(int neid, Map<Integer,Set<Integer>> mapNeSlot)
    {
        Set<Integer> allSupportBoard = TEOpticalPowerUtil.getSupportOpticalPowerBoardList(neid);
        if(mapNeSlot.containsKey(neid))
        {
            mapNeSlot.get(neid).addAll(allSupportBoard);
        }
        else
        {
            mapNeSlot.put(neid, allSupportBoard);
        }
    }
    
    /**
     * 构造查询的输入条件
     */
    public void constructSlotInputMap(AsnPowerPortIndexList portList,Map<Integer,Set<Integer>> mapNeSlots)
    {
         //遍历list添加查询条件，过滤重复槽位
         for (Object obj : portList)
         {
             AsnPowerPortIndex portIndex = (AsnPowerPortIndex)obj;
             
             if (portIndex.inPortInfo != null)
             {
                 int slotid = 0;
                 if (0 != portIndex.inPortInfo.neID)
                 {
                     int neid = portIndex.inPortInfo.neID;
                     slotid = portIndex.inPortInfo.slotID;
                     if(mapNeSlots.containsKey(neid))
                     {
                         mapNeSlots.get(neid).add(slotid);
                     }
                     else
                     {
                         Set<Integer> slotSet = new HashSet<Integer>();
                         slotSet.add(slotid);
                         mapNeSlots.put(neid, slotSet);
                     }
                 }
             }
             //处理完入板后，处理出版
             if (portIndex.outPortInfo != null)
             {
                 int outportSlotid = 0;
                 if (0 != portIndex.outPortInfo.neID)
                 {
                     int neid = portIndex.outPortInfo.neID;
                     outportSlotid = portIndex.outPortInfo.slotID;
                     if(mapNeSlots.containsKey(neid))
                     {
                         mapNeSlots.get(neid).add(outportSlotid);
                     }
                     else
                     {
                         Set<Integer> slotSet = new HashSet<Integer>();
                         slotSet.add(outportSlotid);
                         mapNeSlots.put(neid, slotSet);
                     }
                 }
             }

         }
             
         /* 网元只有槽位0时，替换为网元下所有支持光功率的单板 */
         Map<Integer,Set<Integer>> mapTempNeSlots = new HashMap<Integer,Set<Integer>>();
         // Rebuilt on every call, so it reflects only the current request's widened network
         // elements.
         setNeId = new HashSet<Integer>();
         // The loop walks a copy because it removes from and adds to mapNeSlots; changing a
         // HashMap while iterating over it would throw ConcurrentModificationException.
         mapTempNeSlots.putAll(mapNeSlots);
         for(Map.Entry<Integer,Set<Integer>> entry :mapTempNeSlots.entrySet())
         {
             Set<Integer> setSlot = entry.getValue();
             int neid = entry.getKey();
             
             // Example: NE 7 asked only for slot 0 is widened; NE 7 asked for slots {0, 2} is
             // queried for those two slots only.
             if(1 == setSlot.size() && setSlot.iterator().next() == 0)
             {
                 setNeId.add(neid);
                 // Removed first, so rebuildNeSlotMapElement takes its "absent" branch and stores
                 // the supported set in place of {0}.
                 mapNeSlots.remove(neid);
                 // 重组槽位数据
                 rebuildNeSlotMapElement(neid, mapNeSlots);
             }
          }
    }
    
    //构造入参
    public Map<Integer,Set<Datainterface>> constructInputData(Map<Integer,Set<Integer>> mapNeSlots)
    {
        Map<Integer,Set<Datainterface>> mapInputData = new HashMap<Integer,Set<Datainterface>>();
        Datainterface inputData = null;
        
        for (Map.Entry<Integer,Set<Integer>> entry :mapNeSlots.entrySet())
        {
            int neid = entry.getKey();
            Set<Integer> setslot = entry.getValue();
            for(Integer slotid : setslot)
            {
                inputData = createDataInterface(neid, slotid);
                if(mapInputData.containsKey(neid))
                {
                    mapInputData.get(neid).add(inputData);
                }
                else
                {
                    Set<Datainterface> setInputData = new HashSet<Datainterface>();
                    setInputData.add(inputData);
                    mapInputData.put(neid, setInputData);
                }
            }
        }
        
        return mapInputData;
    }
    
    /**
     * Adds the in port and then the out port to the maps. An in port with neID 0 logs an error and
     * returns at once, so that index's out port is not added either. Null sides are skipped.
     */
    public void convertAsnPortInfo(AsnPowerPortIndex portIndex,Map<SlotKey,Map<Integer,TEOTNPathObj>> mapPort,Map<Integer,Set<Integer>> mapSlot)
    {
        if(portIndex.inPortInfo != null)
        {
            if(0 == portIndex.inPortInfo.neID)
            {
                logger.error("portindex error: neid is 0!");
                return;
            }

             convertPortToMap(portIndex.inPortInfo,mapPort,mapSlot);
             
        }
        
        if (portIndex.outPortInfo != null)
        {
            if(0 == portIndex.outPortInfo.neID)
            {
                logger.error("portindex error: neid is 0!");
                return;
            }

             convertPortToMap(portIndex.outPortInfo,mapPort,mapSlot);
        }
    }
    
    //转换端口Map信息
    public void convertPortToMap(AsnPowerPortInfo port,Map<SlotKey,Map<Integer,TEOTNPathObj>> mapPort,Map<Integer,Set<Integer>> mapSlot)
    {
        SlotKey key = new SlotKey();
        int portid = 0xFFFF&port.portID;
        TEOTNPathObj portInfo = new TEOTNPathObj();
        portInfo.setDevID(port.neID);
        portInfo.setSlotID(port.slotID);
        portInfo.setPortID(portid);
        portInfo.setPathID(port.pathID);
        
        key.neid = port.neID;
        key.slotid = port.slotID;
        
        if(mapPort.containsKey(key))
        {
            mapPort.get(key).put(portid, portInfo);
        }
        else
        {
            Map<Integer,TEOTNPathObj> mapPortObj = new HashMap<Integer,TEOTNPathObj>();
            mapPortObj.put(portid, portInfo);
            mapPort.put(key, mapPortObj);
        }
        
        // Also records the slot per network element, which the slot-0 widening check reads.
        if(mapSlot.containsKey(key.neid))
        {
            mapSlot.get(key.neid).add(key.slotid);
        }
        else
        {
            Set<Integer> setSlot = new HashSet<Integer>();
            setSlot.add(key.slotid);
            mapSlot.put(key.neid, setSlot);
        }
       
    }
    
    /**
     * Masks the port ID to its low 8 bits, builds a single-port query row and sends it to the
     * network element. A null result is logged and returned, which makes doQueryNePowerByPort try
     * the network-management read.
     */
    protected Datainterface querySinglePortPower(AsnPowerPortInfo powerport)
    {
        Datainterface output = null;
        int neid = powerport.neID;
        int slotid = powerport.slotID;
        //先查询传入的port对象
        int portid = powerport.portID&0xFF;
        //创建查询入参
        Datainterface inputData = createDataInterface(neid, slotid, portid);
        logger.info("querySinglePortPower: TEQueryOpticalPowerImpl.getInstance().processPortPower: neid = " + neid +"slotid = " + slotid);
        output = TEQueryOpticalPowerImpl.getInstance().processPortPower(neid, inputData);
        if(null == output)
        {
            logger.error("output is null, neid = " + neid +"slotid = " + slotid);
        }
        return output;
    }
    
    /**
     * Reads the port's current network-management data first, so createDataInterface can rebase it
     * before adding the values to set. The set is sent with the userId and ipAddr that doSetPower
     * stored. A null result is logged and returned.
     */
    protected Datainterface setSinglePortPower(AsnPowerPortIndex portindex, AsnPowerPortInfo powerport)
    {
        Datainterface output = null;
        int neid = powerport.neID;
        int slotid = powerport.slotID;
        //创建查询入参
        Datainterface nmData = null;
        nmData = queryNmSinglePortPower(powerport);
        
        Datainterface inputData = null; 
        inputData = createDataInterface(portindex,powerport, nmData);
        
        logger.info("querySinglePortPower: TEQueryOpticalPowerImpl.getInstance().processPortPower: neid = " + neid +"slotid = " + slotid);
        output = TESetOpticalPowerImpl.getInstance().processPortPower(neid, inputData, String.valueOf(getUserID()), getIpAddr());
        if(null == output)
        {
            logger.error("output is null, neid = " + neid +"slotid = " + slotid);
        }
        return output;
    }
    
    /**
     * Keeps the first index for each distinct in port (neid, slot, port, path) and drops later
     * repeats. Indices without an in port are left out of the result altogether. Unlike the text
     * key in doBatchQueryByPort, this key includes the path ID.
     */
    private List<AsnPowerPortIndex> filterReqPortList(AsnSetStdPowReq req)
    {
        List<AsnPowerPortIndex> reqPorts = new ArrayList<AsnPowerPortIndex>();
        AsnPowerPortIndex reqPort = null;
        PortIndex portIndex = null;
        Map<PortIndex,Boolean> portIndexMap = new HashMap<PortIndex,Boolean>();
        //按入端口过滤重复的请求
        for (Object obj : req.portList)
        {
            reqPort = (AsnPowerPortIndex)obj;
            if (null != reqPort.inPortInfo)
            {
                portIndex = new PortIndex();
                portIndex.m_neID = reqPort.inPortInfo.neID;
                portIndex.m_slotID = reqPort.inPortInfo.slotID;
                portIndex.m_portID = reqPort.inPortInfo.portID;
                portIndex.m_pathID = reqPort.inPortInfo.pathID;
                if (!portIndexMap.containsKey(portIndex))
                {
                    portIndexMap.put(portIndex, true);
                    reqPorts.add(reqPort);
                }
            }
        }
        return reqPorts;
    }
    
    /**
     * Map key made of neid, slot, port and path. hashCode and equals also include the enclosing
     * instance, so keys built by different outer objects never compare equal.
     */
    public class PortIndex
    {
        int m_neID;
        int m_slotID;
        int m_portID;
        int m_pathID;
        
        @Override
        public int hashCode()
        {
            final int prime = 31;
            int result = 1;
            // Mixes in the enclosing object's hash before the four fields, matching the
            // outer-instance check in equals.
            result = prime * result + getOuter().hashCode();
            result = prime * result + m_neID;
            result = prime * result + m_pathID;
            result = prime * result + m_portID;
            result = prime * result + m_slotID;
            return result;
        }
        @Override
        public boolean equals(Object obj)
        {
            if (this == obj)
                return true;
            if (obj == null)
                return false;
            // Exact class comparison, so only PortIndex instances themselves can compare equal.
            if (getClass() != obj.getClass())
                return false;
            PortIndex other = (PortIndex)obj;
            if (!getOuter().equals(other.getOuter()))
                return false;
            if (m_neID != other.m_neID)
                return false;
            if (m_pathID != other.m_pathID)
                return false;
            if (m_portID != other.m_portID)
                return false;
            if (m_slotID != other.m_slotID)
                return false;
            return true;
        }
        
        private QueryPowerMgrV8Trans getOuter()
        {
            return QueryPowerMgrV8Trans.this;
        }
    }
    
    /**
     * HashMap key for (neid, slot) groups. Example hash: neid 5, slot 3 gives 31*5+3 = 158. Unlike
     * PortIndex, equality ignores the enclosing instance. The fields must not change once a key is
     * in a map, or lookups will miss it.
     */
    public class SlotKey
    {
        int neid;
        int slotid;
        
        @Override
        public int hashCode()
        {
            return 31 * neid + slotid;
        }
        @Override
        public boolean equals(Object obj)
        {
            if (this == obj)
                return true;
            if (!(obj instanceof SlotKey))
                return false;
            SlotKey other = (SlotKey)obj;
            return neid == other.neid && slotid == other.slotid;
        }
    }
    
    public void setUserID(int userid)
    {
       this.userId = userid;
    }
    
    public int getUserID()
    {
       return this.userId;
    }
    
    /**
     * Queries one port on the network element using the Port's parent relative position as the
     * port ID, sent without masking. The rows are converted into a new OpticalInfo whose subslot
     * is 255. A null output is logged and leaves the info holding only the IDs; row errors go to
     * errorList as "code,errorcode" strings.
     */
    public OpticalInfo doOpticalInfoQuery(Port port, ArrayList<String> errorList) 
    {
        Datainterface output = null;
        int neid = (int)port.getDevID();
        int slotid = (int)port.getSlotID();
        int portid = port.getParentRelPosition().intValue();
        //创建查询入参
        Datainterface inputData = createDataInterface(neid, slotid, portid);
        logger.info("doOpticalInfoQuery: TEQueryOpticalPowerImpl.getInstance().doOpticalInfoQuery: neid = " + neid +"slotid = " + slotid);
        output = TEQueryOpticalPowerImpl.getInstance().processPortPower(neid, inputData);
        if(null == output)
        {
            logger.error("output is null, neid = " + neid +"slotid = " + slotid);
        }
        OpticalInfo info = new OpticalInfo();
        info.setDevID(neid);
        info.setSlotID(slotid);
        info.setParentRelPosition(portid);
        info.setSubSlotID(255);
        
        converToOpticalInfo(output,info,errorList);
        
        return info;
    }
    
    /**
     * Returns the text after the last '/': "1-2/3/IN" gives "IN", and a name without '/' is
     * returned whole. "/" alone splits into an empty array and gives "".
     */
    private String convertToPortId(String portName)
    {
        String[] portSplitList =  portName.split("\\/");
        int splitSize = portSplitList.length;
        
        if(splitSize > 0)
        {
             return portSplitList[splitSize-1];
        }
        
        return "";
    }
    
    /**
     * Sends a set built from the OpticalInfo and throws a plain Exception as soon as any returned
     * row carries errors. It uses the userId and ipAddr fields as they were last set.
     */
    public void doSetNePowerByPort(OpticalInfo opticalInfo) throws Exception
    {
        Datainterface output = null;
        int neid =  opticalInfo.getDevID();
        int slotid = opticalInfo.getSlotID();
        
        //创建设置入参 
        Datainterface inputData = createDataInterface(opticalInfo);
        
        logger.info("querySinglePortPower: TEQueryOpticalPowerImpl.getInstance().processPortPower: neid = " + neid +"slotid = " + slotid);
        output = TESetOpticalPowerImpl.getInstance().processPortPower(neid, inputData, String.valueOf(getUserID()), getIpAddr());
        if(null == output)
        {
            logger.error("output is null, neid = " + neid +"slotid = " + slotid);
        }
        
        RowParams[] rowParms = output.getBussinessParams().getRowParams();
        int icount = rowParms.length;
        for(int i = 0;i<icount;i++)
        {
            RowParams rowparam = rowParms[i];
            RowErrors[] errors = rowparam.getRowErrors();
            if(errors.length != 0)
            {
                throw new Exception();
            }
        }
    }
    
    
    
    /**
     * Same set as the throwing overload, but it collects each row error into errorList through
     * convertOutputToErr instead of throwing, and then goes on with the other rows.
     */
    public void doSetNePowerByPort(OpticalInfo opticalInfo,ArrayList<String> errorList) 
    {
        Datainterface output = null;
        int neid =  opticalInfo.getDevID();
        int slotid = opticalInfo.getSlotID();
        
        //创建设置入参 
        Datainterface inputData = createDataInterface(opticalInfo);
        
        logger.debug("doSetNePowerByPort: TEQueryOpticalPowerImpl.getInstance().processPortPower: neid = " + neid +"slotid = " + slotid);
        output = TESetOpticalPowerImpl.getInstance().processPortPower(neid, inputData, String.valueOf(getUserID()), getIpAddr());
        if(null == output)
        {
            logger.error("output is null, neid = " + neid +"slotid = " + slotid);
        }
        
        RowParams[] rowParms = output.getBussinessParams().getRowParams();
        int icount = rowParms.length;
        for(int i = 0;i<icount;i++)
        {
            RowParams rowparam = rowParms[i];
            RowErrors[] errors = rowparam.getRowErrors();
            if(errors.length != 0)
            {
                 int number = errors.length;
                 for( int k=0; k<number; k++)
                 {
                     RowErrors rowErr = errors[k];     
                     convertOutputToErr(rowErr,errorList);                                                           
                 }
            }
        }
    }

    
    /**
     * Rows without errors are copied into opticalInfo by attribute ID; each row with errors adds
     * its errors to errorList. A null output or null params leaves both unchanged.
     */
    private void converToOpticalInfo(Datainterface outputData,OpticalInfo opticalInfo,ArrayList<String> errorList)
    {
        if(null == outputData)
        {
            return;
        }
        
        if(null == outputData.getBussinessParams())
        {
            return;
        }
        
        RowParams[] rowParms = outputData.getBussinessParams().getRowParams();
        int icount = rowParms.length;
        for(int i = 0;i<icount;i++)
        {
            RowParams rowparam = rowParms[i];
            RowErrors[] errors = rowparam.getRowErrors();
            if(errors.length == 0)
            {
                TEOpticalPowerUtil.convertAttrId2OpticalObj(rowparam, opticalInfo);
            }
            else
            {
                int number = errors.length;
                for( int k=0; k<number; k++)
                {
                    RowErrors rowErr = errors[k];     
                    convertOutputToErr(rowErr,errorList);                                                           
                }
            }
        }
    }
    
    /**
     * Builds the set row for an OpticalInfo. The port is masked to its low 8 bits, the path is
     * always 1, and the set values come from addSetPowerPara. No params are removed here, unlike
     * the port-index builder.
     */
    private Datainterface createDataInterface(OpticalInfo opticalInfo)
    {
        int neid = opticalInfo.getDevID();
        int slotid = opticalInfo.getSlotID();
        int portid = ((int)(opticalInfo.getParentRelPosition()))&0xFF;
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);
        
        RowParams rowparams = new RowParams();
        Param param = new Param("neid", String.valueOf(neid));
        rowparams.addParam(param);
        
        param = new Param("slotid", String.valueOf(slotid));
        rowparams.addParam(param);
        
        param = new Param("port", String.valueOf(portid));
        rowparams.addParam(param);
        
        param = new Param("path", String.valueOf(1));
        rowparams.addParam(param);

        param = new Param("srcObjType", "ID_OBJECT_TYPE_NE_BOARD_PORT");
        rowparams.addParam(param);
        
        TEOpticalPowerUtil.addSetPowerPara(opticalInfo, rowparams);
        
        bussiness.addRowParams(rowparams);
        
        return inputData;
    }
    
    /**
     * Queries one port and fills an AsnStdPowNew keyed by its in-port fields. Only rows whose
     * "port" value equals the requested port are applied, and row errors go to errorList.
     */
    public AsnStdPowNew doOpticalAsnQuery(Port port, ArrayList<String> errorList) 
    {
        Datainterface output = null;
        int neid = (int)port.getDevID();
        int slotid = (int)port.getSlotID();
        int portid = (int)port.getParentRelPosition();
        
        Datainterface inputData = createDataInterface(neid, slotid, portid);
        logger.info("doOpticalInfoQuery: TEQueryOpticalPowerImpl.getInstance().doOpticalInfoQuery: neid = " + neid +"slotid = " + slotid);
        output = TEQueryOpticalPowerImpl.getInstance().processPortPower(neid, inputData);
        if(null == output)
        {
            logger.error("output is null, neid = " + neid +"slotid = " + slotid);
        }
        
        AsnStdPowNew info = new AsnStdPowNew();
        info.inPortInfo.neID = (int)neid;
        info.inPortInfo.slotID = slotid;
        info.inPortInfo.portID = portid;

        converToOpticalAsn(output,info,errorList);
        return info;
    }
    
    
    /**
     * For error-free rows that carry a "port" param, the value is parsed as a decimal integer and
     * must equal info.inPortInfo.portID before the row is applied. Rows with errors add to
     * errorList whatever their port.
     */
    private void converToOpticalAsn(Datainterface outputData,AsnStdPowNew info,ArrayList<String> errorList)
    {
        if(null == outputData)
        {
            return;
        }
        
        if(null == outputData.getBussinessParams())
        {
            return;
        }
        
        RowParams[] rowParms = outputData.getBussinessParams().getRowParams();
        int icount = rowParms.length;
        for(int i = 0;i<icount;i++)
        {
            RowParams rowparam = rowParms[i];
            RowErrors[] errors = rowparam.getRowErrors();
            if(errors.length == 0)
            {
                if(rowparam.getParam("port") != null)
                {
                    Param param = rowparam.getParam("port");
                    String paravalue = param.getValue();
                    int portId = Integer.valueOf(paravalue);
                    // Example: a request for port 2 applies a row with port "2" and ignores rows
                    // with port "1" or "3".
                    if(portId == info.inPortInfo.portID)
                    {
                        TEOpticalPowerUtil.convertAttrId2AsnObj(rowparam, info);
                    }
                }
            }
            else
            {
                int number = errors.length;
                for(int k=0; k<number; k++)
                {
                    RowErrors rowErr = errors[k];     
                    convertOutputToErr(rowErr,errorList);                                                           
                }
            }
        }
    }
    
    /**
     * For each param named in an error row, a known attribute ID adds "prefix,errorcode" to
     * errorList, for example "270420,<code>" for W32PORT_ATTR_MAXINPOW. Unknown names add nothing.
     * The input-power check is a separate if, but because each name matches at most one branch,
     * each param adds at most one string.
     */
    private void convertOutputToErr(RowErrors rowErr,ArrayList<String> errorList)
    {
        int iRowCount = rowErr.getParamCount();
        for(int j=0;j<iRowCount;j++)
        {
            Param param = rowErr.getParam(j);
            String parakey = param.getName();
            
            if(parakey.equals("W32PORT_ATTR_INPUTPOWER"))
            {
                String errorString = "270425,"+ rowErr.getErrorMessage().getErrorcode();
                errorList.add(errorString);
            }
            
            if(parakey.equals("W32PORT_ATTR_MININPOW"))
            {
                String errorString = "270421,"+ rowErr.getErrorMessage().getErrorcode();
                errorList.add(errorString);
            }
            else if(parakey.equals("W32PORT_ATTR_MININPOWLOW"))
            {
                String errorString = "272396,"+ rowErr.getErrorMessage().getErrorcode();
                errorList.add(errorString);
            }
            else if(parakey.equals("W32PORT_ATTR_MININPOWHIGH"))
            {
                String errorString = "272395,"+ rowErr.getErrorMessage().getErrorcode();
                errorList.add(errorString);
            }
            else if(parakey.equals("W32PORT_ATTR_MAXINPOW"))
            {
                String errorString = "270420,"+ rowErr.getErrorMessage().getErrorcode();
                errorList.add(errorString);
            }
            else if(parakey.equals("W32PORT_ATTR_MAXINPOWLOW"))
            {
                String errorString = "272394,"+ rowErr.getErrorMessage().getErrorcode();
                errorList.add(errorString);
            }
            else if(parakey.equals("W32PORT_ATTR_MAXINPOWHIGH"))
            {
                String errorString = "272393,"+ rowErr.getErrorMessage().getErrorcode();
                errorList.add(errorString);
            }
            else if(parakey.equals("W32PORT_ATTR_CFPMININPOW"))
            {
                String errorString = "272281,"+ rowErr.getErrorMessage().getErrorcode();
                errorList.add(errorString);
            }
            else if(parakey.equals("W32PORT_ATTR_CFPMININPOWLOW"))
            {
                String errorString = "272285,"+ rowErr.getErrorMessage().getErrorcode();
                errorList.add(errorString);
            }
            else if(parakey.equals("W32PORT_ATTR_CFPMININPOWHIGH"))
            {
                String errorString = "272284,"+ rowErr.getErrorMessage().getErrorcode();
                errorList.add(errorString);
            }
            else if(parakey.equals("W32PORT_ATTR_CFPMAXINPOW"))
            {
                String errorString = "272280,"+ rowErr.getErrorMessage().getErrorcode();
                errorList.add(errorString);
            }
            else if(parakey.equals("W32PORT_ATTR_CFPMAXINPOWLOW"))
            {
                String errorString = "272283,"+ rowErr.getErrorMessage().getErrorcode();
                errorList.add(errorString);
            }
            else if(parakey.equals("W32PORT_ATTR_CFPMAXINPOWHIGH"))
            {
                String errorString = "272282,"+ rowErr.getErrorMessage().getErrorcode();
                errorList.add(errorString);
            }
            else if(parakey.equals("W32PORT_ATTR_PUMP_OPMAX"))
            {
                String errorString = "270566,"+ rowErr.getErrorMessage().getErrorcode();
                errorList.add(errorString);
            }
            else if(parakey.equals("W32PORT_ATTR_PUMP_OPMIN"))
            {
                String errorString = "270567,"+ rowErr.getErrorMessage().getErrorcode();
                errorList.add(errorString);
            }
            else if(parakey.equals("W32PORT_ATTR_OUTPUTPOWER"))
            {
                String errorString = "270426,"+ rowErr.getErrorMessage().getErrorcode();
                errorList.add(errorString);
            }
            else if(parakey.equals("W32PORT_ATTR_MAXOUTPOW"))
            {
                String errorString = "272278,"+ rowErr.getErrorMessage().getErrorcode();
                errorList.add(errorString);
            }
            else if(parakey.equals("W32PORT_ATTR_MINOUTPOW"))
            {
                String errorString = "272279,"+ rowErr.getErrorMessage().getErrorcode();
                errorList.add(errorString);
            }
        }
    }
    public String getIpAddr()
    {
        return ipAddr;
    }
    public void setIpAddr(String ipAddr)
    {
        this.ipAddr = ipAddr;
    }

}
