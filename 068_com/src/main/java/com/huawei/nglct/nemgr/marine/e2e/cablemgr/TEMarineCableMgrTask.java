/*
 * Cable task entry points plus static helpers for converting cables and managing their repeaters.
 * Four annotated commands each create a new per-request handler, and two binding-line commands
 * call static methods of TEMarineCableBindLineHandler. poCable2AsnCable and asnCable2POCable
 * convert a cable between its persistence object and its ASN.1 structure, encoding strings as
 * bytes in the platform default charset. asnCable2POCable also calls addRptData, so the returned
 * cable gets rptNum newly generated repeaters. addRptData and delRptData change a cable's repeater
 * set in place and collect the affected repeaters in a caller-supplied change set.
 */
package com.huawei.nglct.nemgr.marine.e2e.cablemgr;

import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.core.taskmgr.TETaskDes;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnBindMarineLineReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnBindMarineLineRsp;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnCreateMarineCableReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnCreateMarineCableRsp;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnDelMarineCableReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnDelMarineCableRsp;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnGetMarineCableBindLineInfoReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnGetMarineCableBindLineInfoRsp;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnGetMarineCableReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnGetMarineCableRsp;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineCable;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnModifyMarineCableReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnModifyMarineCableRsp;
import com.huawei.nglct.nemgr.marine.e2e.repeatermgr.TEMarineRepeaterPubFunMgr;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineCablePO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRepeaterPO;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 描述：光缆任务<br> 
 */

public class TEMarineCableMgrTask
{
    /**
     * Written into the VDrop field of every repeater that addRptData creates.
     */
    private static final int DEFAULTVDROP = 15;
    
    /**
     * 
     * 描述：查询光缆
     * @param req
     *            查询光缆消息体
     * @param rsp
     *            查询光缆回应消息体
     * @param tm
     *            任务管理器
     * @param info
     *            任务信息
     * @return 操作结果的错误码
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 2179334, detailMsgFlag = 1)
    public int onGetMarineCable(AsnGetMarineCableReq req, AsnGetMarineCableRsp rsp, TaskMgr tm, TETaskInfo info)
    {
        // A fresh handler per request means no handler state carries over between commands.
        return new TEMarineGetCableHandler().handleRequest(req, rsp, tm, info);
    }
    
    /**
     * 
     * 描述：创建光缆一步完成
     * @param req
     *            创建光缆请求消息体
     * @param rsp
     *            创建光缆回应消息体
     * @param tm
     *            任务管理器
     * @param info
     *            任务信息
     * @return 操作结果的错误码
     * 
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 2179335, detailMsgFlag = 1)
    public int onCreateMarineCable(AsnCreateMarineCableReq req, AsnCreateMarineCableRsp rsp, TaskMgr tm, TETaskInfo info)
    {
        return new TEMarineCreateCableHandler().handleRequest(req, rsp, tm, info);
    }
    
    /**
     * 
     * 描述：修改光缆一步完成
     * @param req
     *            修改光缆请求消息体
     * @param rsp
     *            修改光缆回应消息体
     * @param tm
     *            任务管理器
     * @param info
     *            任务信息
     * @return 操作结果的错误码
     * 
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 2179336, detailMsgFlag = 1)
    public int onModifyMarineCable(AsnModifyMarineCableReq req, AsnModifyMarineCableRsp rsp, TaskMgr tm, TETaskInfo info)
    {
        return new TEMarineModifyCableHandler().handleRequest(req, rsp, tm, info);
    }
    
    /**
     * 
     * 描述：删除光缆
     * @param req
     *            删除光缆请求消息体
     * @param rsp
     *            删除光缆回应消息体
     * @param tm
     *            任务管理器
     * @param info
     *            任务信息
     * @return 操作结果的错误码
     * 
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 2179337, detailMsgFlag = 1)
    public int onDelMarineCable(AsnDelMarineCableReq req, AsnDelMarineCableRsp rsp, TaskMgr tm, TETaskInfo info)
    {
        return new TEMarineDelCableHandler().handleRequest(req, rsp, tm, info);
    }
    
    /**
     * 描述：将光缆数据实体转变为对应的asn1结构对象
     * @param cablePO 光缆数据实体对象
     * @return asn对象
     * 
     */
    public static AsnMarineCable poCable2AsnCable(TEMarineCablePO cablePO)
    {
        
        // Numeric fields are widened to BigInteger, and text fields become bytes through
        // String.getBytes in the default charset.
        AsnMarineCable asnCable = new AsnMarineCable();
        
        asnCable.cableID = BigInteger.valueOf(cablePO.getCableID());
        asnCable.srcType = BigInteger.valueOf(cablePO.getSrcType());
        asnCable.srcStationID = BigInteger.valueOf(cablePO.getSrcStationID());
        asnCable.srcStationName = cablePO.getSrcStationName().getBytes();
        
        asnCable.srcNodeName = cablePO.getSrcNodeName().getBytes();
        
        String srcBUPortName = cablePO.getSrcBuPortName();
        // A missing source port name is sent as an empty byte array rather than null.
        if (null == srcBUPortName)
        {
            srcBUPortName = "";
        }
        asnCable.srcBuPortName = srcBUPortName.getBytes();
        asnCable.sinkType = BigInteger.valueOf(cablePO.getSinkType());
        asnCable.sinkStationID = BigInteger.valueOf(cablePO.getSinkStationID());
        asnCable.sinkStationName = cablePO.getSinkStationName().getBytes();
        
        asnCable.sinkNodeName = cablePO.getSinkNodeName().getBytes();
        
        String sinkBUPortName = cablePO.getSinkBuPortName();
        if (null == sinkBUPortName)
        {
            sinkBUPortName = "";
        }
        asnCable.sinkBuPortName = sinkBUPortName.getBytes();
        
        asnCable.cableName = cablePO.getCableName().getBytes();
        
        asnCable.rptNum = BigInteger.valueOf(cablePO.getRptNum());
        
        asnCable.faultType = BigInteger.valueOf(cablePO.getFaultType());
        
        // memo 备注
        asnCable.cableMemo = cablePO.getCableMemo().getBytes();
        
        // 光缆长度
        asnCable.cableLen = BigInteger.valueOf(cablePO.CableLen);
        // 缆芯电阻
        asnCable.cableResistance = BigInteger.valueOf(cablePO.CableResistance);
        // 20度缆芯电阻
        asnCable.cable20Resistance = BigInteger.valueOf(cablePO.getCable20Resistance());
        // 当前温度
        asnCable.curtemperature = BigInteger.valueOf(cablePO.getCurTemperature());
        
        return asnCable;
    }
    
    /**
     * 
     * 描述：将asn1结构对象转变为光缆数据实体，用于入库
     * @param asnCable asn对象
     * @return 光缆数据实体对象
     * 
     */
    public static TEMarineCablePO asnCable2POCable(AsnMarineCable asnCable)
    {
        // BigInteger.intValue keeps only the low 32 bits, so a value outside int range comes back
        // changed; new String decodes with the default charset, matching getBytes in
        // poCable2AsnCable.
        TEMarineCablePO cablePO = new TEMarineCablePO();
        
        cablePO.setCableID(asnCable.cableID.intValue());
        cablePO.setSrcType(asnCable.srcType.intValue());
        cablePO.setSrcStationID(asnCable.srcStationID.intValue());
        cablePO.setSrcStationName(new String(asnCable.srcStationName));
        cablePO.setSrcNodeName(new String(asnCable.srcNodeName));
        cablePO.setSrcBuPortName(new String(asnCable.srcBuPortName));
        cablePO.setSinkType(asnCable.sinkType.intValue());
        cablePO.setSinkStationID(asnCable.sinkStationID.intValue());
        cablePO.setSinkStationName(new String(asnCable.sinkStationName));
        cablePO.setSinkNodeName(new String(asnCable.sinkNodeName));
        cablePO.setSinkBuPortName(new String(asnCable.sinkBuPortName));
        cablePO.setCableName(new String(asnCable.cableName));
        cablePO.setRptNum(asnCable.rptNum.intValue());
        cablePO.setFaultType(asnCable.faultType.intValue());
        cablePO.setCableLen(asnCable.cableLen.intValue());
        cablePO.setCableResistance(asnCable.cableResistance.intValue());
        cablePO.setCable20Resistance(asnCable.cable20Resistance.intValue());
        cablePO.setCurTemperature(asnCable.curtemperature.intValue());
        // 备注
        cablePO.setCableMemo(new String(asnCable.cableMemo));
        // 中继器设置
        Set<TEMarineRepeaterPO> rptChgList = new HashSet<TEMarineRepeaterPO>();
        
        // Adds rptNum new repeaters to the new PO's repeater set; the change set is local and
        // discarded after the call.
        TEMarineCableMgrTask.addRptData(cablePO, rptChgList, cablePO.getRptNum());
        return cablePO;
    }
    
    /**
     * 
     * 描述：增加光缆中继器
     * @param cablePO
     *            光缆数据实体对象
     * @param rptChgList
     *            增加光缆中继器ID数据实体列表
     * @param rptNum
     *            增加光缆中继器个数
     * 
     */
    public static void addRptData(TEMarineCablePO cablePO, Set<TEMarineRepeaterPO> rptChgList, int rptNum)
    {
        final String REPEATER_STR = "-Repeater";
        // A zero count returns at once, without touching the cable or the change set.
        if (rptNum == 0)
        {
            return;
        }
        // The cable's own set is changed in place, so the caller's PO sees the new repeaters even
        // before setRPTList.
        Set<TEMarineRepeaterPO> rptList = cablePO.getRPTList();
        
        String cableName = cablePO.getCableName();
        
        TEMarineRepeaterPubFunMgr.NextRepeaterID nextRptID = null;
        // The same holder is passed back into every getNextRepeaterID call, and the ID just
        // assigned is stored in it before the next call.
        nextRptID = new TEMarineRepeaterPubFunMgr.NextRepeaterID();
        
        final int len = rptList.size();
        // Runs exactly rptNum times, and i itself is unused; for example, 3 existing repeaters and
        // rptNum 2 give i = 3, 4. A negative rptNum runs no iterations.
        for (int i = len; i < len + rptNum; i++)
        {
            TEMarineRepeaterPO rptPO = new TEMarineRepeaterPO();
            
            nextRptID = TEMarineRepeaterPubFunMgr.getNextRepeaterID(nextRptID);
            String rptName = cableName + REPEATER_STR;
            // The name is worked out against the current set, which already holds the repeaters
            // added in earlier iterations.
            rptName = TEMarineRepeaterPubFunMgr.getRepeaterName(rptName, rptList);
            
            // 创建时间
            final long creatTime = System.currentTimeMillis() / 1000L;
            
            rptPO.setRptID(nextRptID.getRepeaterID());
            nextRptID.setRepeaterIDList(nextRptID.getRepeaterID());
            rptPO.setName(rptName);
            rptPO.setVDrop(DEFAULTVDROP);
            rptPO.setRemark("");
            // Creation time is whole seconds since the epoch.
            rptPO.setCreatTime(creatTime);
            rptList.add(rptPO);
            // Each new repeater goes into both the cable's set and the change set.
            rptChgList.add(rptPO);
        }
        cablePO.setRPTList(rptList);
    }
    
    /**
     * 
     * 描述：删除光缆中继器
     * @param cablePO
     *            光缆数据实体对象
     * @param rptChgList
     *            删除光缆中继器ID数据实体列表
     * @param rptNum
     *            删除光缆中继器个数
     * 
     */
    public static void delRptData(TEMarineCablePO cablePO, Set<TEMarineRepeaterPO> rptChgList, int rptNum)
    {
        if (rptNum == 0)
        {
            return;
        }
        Set<TEMarineRepeaterPO> rptPOSet = cablePO.getRPTList();
        // The set is copied into a list so it can be sorted by TEMarineRepeaterPO's natural order
        // and trimmed from the end.
        List<TEMarineRepeaterPO> rptPOList = new ArrayList<TEMarineRepeaterPO>(rptPOSet.size());
        
        for (TEMarineRepeaterPO tmpRptPO : rptPOSet)
        {
            rptPOList.add(tmpRptPO);
        }
        Collections.sort(rptPOList);
        final int len = rptPOList.size();
        // When more repeaters are asked for than exist, nothing is removed and the change set is
        // left as it was; for example, 2 repeaters and rptNum 3 return here.
        if (rptNum > len)
        {
            return;
        }
        // Removing from the end keeps the earlier indices valid; with len 5 and rptNum 2, indexes
        // 4 and 3 are removed, which are the last two in sorted order.
        for (int i = len - 1; i >= len - rptNum; i--)
        {
            rptChgList.add(rptPOList.get(i));
            rptPOList.remove(i);
        }
        // The original set is cleared and refilled in place with the repeaters that remain.
        rptPOSet.clear();
        for (TEMarineRepeaterPO rptPOTmp : rptPOList)
        {
            rptPOSet.add(rptPOTmp);
        }
        cablePO.setRPTList(rptPOSet);
    }
    
    /**
     * 
     * 描述：获取光缆绑定支路信息
     * @param req
     *            获取光缆绑定支路信息请求消息体
     * @param rsp
     *            获取光缆绑定支路信息回应消息体
     * @param tm
     *            任务管理器
     * @return 操作结果的错误码
     * 
     */
    @TaskDes(taskmgrID = 1, cmdCode = 2179485)
    public int onGetMarineCableBindLineInfo(AsnGetMarineCableBindLineInfoReq req, AsnGetMarineCableBindLineInfoRsp rsp, TaskMgr tm)
    {
        // Unlike the four commands above, the two binding-line commands take no TETaskInfo and
        // call static handler methods.
        return TEMarineCableBindLineHandler.getBondLineInfo(req, rsp, tm);
    }
    
    /**
     * 
     * 描述：光缆绑定支路操作
     * @param req
     *            光缆绑定支路操作请求消息体
     * @param rsp
     *            光缆绑定支路操作回应消息体
     * @param tm
     *            任务管理器
     * @return 操作结果的错误码
     * 
     */
    @TaskDes(taskmgrID = 1, cmdCode = 2179486)
    public int onBindMarineCableLineAction(AsnBindMarineLineReq req, AsnBindMarineLineRsp rsp, TaskMgr tm)
    {
        return TEMarineCableBindLineHandler.doBindAction(req, rsp, tm);
    }
}
