/*
 * Creates a heartbeat group end to end. It first rejects the request if the group's plan is
 * running periodically. It then creates the heartbeat line on the master station, then on each
 * branch station in list order, and stores the group in the database only when every station call
 * succeeds. Each station call builds a Datainterface with a main parameter row plus device rows
 * and sends it through a CreateHbGroupBean for that NE. Errors from failed calls collect in the
 * instance's error lists and are copied into the response after each call. If a branch fails, a
 * separate sub-function deletes the lines already created on the master and on earlier branches
 * before the method returns.
 */
package com.huawei.nglct.nemgr.marine.heartbeatmanagement.heartbeate2e;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nemgr.marine.common.TEMarineUtil;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineBranchStation;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineBranchStationList;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineCreateHbGroupReq;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineCreateHbGroupRsp;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineHbGroup;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnDetailErr;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnDetailErrList;
import com.huawei.nglct.nemgr.marine.heartbeatmanagement.heartbeatdataoperation.TEHbDataBaseOperService;
import com.huawei.nglct.nemgr.marine.heartbeatmanagement.heartbeatdataoperation.TEHbDataOperationInterface;
import com.huawei.nglct.nemgr.marine.heartbeatmanagement.util.TEMarineHbE2EUtil;
import com.huawei.nglct.nemgr.marine.slmnewlinemgr.linee2e.TEMarineLineError;
import com.huawei.nglct.nemgr.marine.slmnewlinemgr.linee2e.TEMarineLinePubFun;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEHeartBeatGroupPO;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.FStruct;

/**
 *  
 * 创建心跳组请求处理类
 * 
 */
public class TEHbGroupE2ECreateHandler {
    /** 
     * 主站创建心跳组请求错误消息列表 
     */
    private final List<TEMarineLineError> errorDetialListMaster = new ArrayList<TEMarineLineError> ();

    /** 
     * 分站创建心跳组请求错误消息列表 
     */
    private final List<TEMarineLineError> errorDetialListBranch = new ArrayList<TEMarineLineError> ();
    
    /** 
     * 当前步骤中已经执行成功的站点的网元Id 
     */
    private final List<Integer> currentSuccessNeIdList = new ArrayList<Integer> ();
    
    /** 
     * <默认构造函数>
     * 
     */
    public TEHbGroupE2ECreateHandler () {
        super();
    }
    
    /** 
     * 处理创建心跳组请求
     * 
     * @param req 接口类中请求的输入参数类型
     * @param rsp 接口类中响应的输出参数类型
     * @param tm 任务调度信息
     * @param info 任务信息
     * @return 任务处理结果
     */
    public int handleRequest (final FStruct req, final FStruct rsp, final TaskMgr tm, final TETaskInfo info) {
        // The caller must pass the create-group request and response types; any other FStruct
        // makes these casts throw ClassCastException.
        AsnMarineCreateHbGroupReq cReq = (AsnMarineCreateHbGroupReq)req;
        AsnMarineCreateHbGroupRsp cRsp = (AsnMarineCreateHbGroupRsp)rsp;
        
        /*
         * 本组心跳采用的计划正在周期执行
         */
        boolean isRunning = TEMarineHbE2EUtil.queryPlanPeriodicState(cReq.heartBeatGroup.planId.intValue());
        
        // A group whose plan is running periodically is rejected before any station is touched, so
        // nothing needs to be undone. This path returns 2, every later path returns 0, and
        // detailRet is left unset here.
        if (isRunning) {
            cRsp.result.isSuccess = false;
            cRsp.result.setRetCode(1090615652);
            
            return 2;
        }
        
        /* 创建主站心跳链路 */
        int errorMaster = createMasterHbLine(cReq, info);
        // The error details are copied into the response before the result check, so a master
        // failure still carries its detail entries.
        cRsp.detailRet = errDetailToAsnRsp();
        
        // Only the master has been attempted at this point, so a failure returns without deleting
        // anything. The task result is 0, and the failure is signalled through isSuccess false and
        // retCode 2.
        if (0 != errorMaster) {
            cRsp.result.isSuccess = false;
            cRsp.result.setRetCode(2);
            
            return 0;
        }
        
        /* 创建分站心跳链路 */        
        AsnMarineHbGroup asnHeartBeatGroup = cReq.heartBeatGroup;
        AsnMarineBranchStationList asnBranchStationList = asnHeartBeatGroup.branchStationList;
        
        /* 记录已经执行成功的主站链路 */
        currentSuccessNeIdList.add(asnHeartBeatGroup.neId.intValue());
        int errorBranch = 0;
        
        // Branches are created one at a time in list order, and the loop stops at the first
        // failure. An NE id is recorded only after its call succeeds, so rollback never targets
        // the branch that failed. With master 10 and branches 11, 12 and 13, a failure on 12
        // deletes the lines on 10 and 11, and 13 is never called.
        for (Object obj : asnBranchStationList) {
            AsnMarineBranchStation asnMarineBranchStation = (AsnMarineBranchStation)obj;
            
            /* 创建分站链路 */
            errorBranch = createBranchHbLine(cReq, asnMarineBranchStation, info);
            
            cRsp.detailRet = null;
            // Rebuilt after every branch call from both error lists, so the response holds every
            // error gathered so far, not only the latest one.
            cRsp.detailRet = errDetailToAsnRsp();
            
            if (errorBranch != 0) {
                /* 删除已经创建成功的心跳链路 */
                for (int neId : currentSuccessNeIdList) {
                    // Delete results are not inspected; the response reports only the create
                    // failure.
                    deleteHBLine(cReq.userId.intValue(), neId, asnHeartBeatGroup.groupId.intValue(), info);
                }
                cRsp.result.isSuccess = false;
                cRsp.result.setRetCode(2);
                
                return 0;
            }
            
            /* 记录已经执行成功的分站链路 */
            currentSuccessNeIdList.add(asnMarineBranchStation.neId.intValue());
        }
        
        /* 设置创建心跳组成功 */
        cRsp.result.isSuccess = true;
        
        // Reached only when the master call and every branch call returned 0. The group is written
        // to the database only here, so nothing is persisted for a partial creation.
        if (errorDetialListMaster.isEmpty() && errorDetialListBranch.isEmpty()) {
            cRsp.result.setRetCode(0);
            cRsp.result.isSuccess = true;
            cRsp.result.setRetCode(0);
            
            TEHeartBeatGroupPO heartBeatGroupPO = getNewHeartBeatGroup(asnHeartBeatGroup);
            
            TEHbDataOperationInterface dataBaseService = new TEHbDataBaseOperService();
            // The group is stored under its master NE id only, passed as a one-element array.
            dataBaseService.createHeartBeatGroupInfo(new int[] {heartBeatGroupPO.getNeId()}, heartBeatGroupPO);
        }
        else
        {
            cRsp.result.setRetCode(2);
        }
        
        // The task itself is reported as handled; the creation outcome is carried in cRsp.result.
        return 0;
    }
    
    /** 
     * 通过Asn类型的心跳组获取心跳组PO
     * 
     * @param asnHeartBeatGroup Asn类型的心跳组
     * @return 心跳组PO
     */
    private TEHeartBeatGroupPO getNewHeartBeatGroup (AsnMarineHbGroup asnHeartBeatGroup) {
        return TEMarineHbE2EUtil.convertAsn1ToHeartBeatGroupPO(asnHeartBeatGroup);
    }    
    
    /** 
     * 创建主站心跳链路
     * 
     * @param cReq 创建心跳组请求
     * @param info 任务信息
     * @return TFC处理结果
     */
    private int createMasterHbLine (final AsnMarineCreateHbGroupReq cReq, TETaskInfo info) {
        AsnMarineHbGroup asnHeartBeatGroup = cReq.heartBeatGroup;
        Datainterface din = new Datainterface();
        BussinessParams bParam = new BussinessParams();
        din.setBussinessParams(bParam);
        RowParams rp = new RowParams();
        bParam.addRowParams(rp);
        // modeId 0 marks the master. setMasterParam also appends one device row per branch to
        // bParam, so the master request lists every branch at once.
        setMasterParam(rp, 0, asnHeartBeatGroup, bParam);
        
        Datainterface allData = null;
        // Branch creation uses the same sub-function id; deletion uses a different one.
        int sfid = 2182371;
        int neId = asnHeartBeatGroup.neId.intValue();
        
        SubFunc subFunc = TEMarineUtil.getSubFunc(neId, sfid);
        // The SBI connection handling for this NE is invoked before the business call is sent.
        TEHandleSbiInfo.getInstance().handleSBIConnectOnInter(neId);
        CreateHbGroupBean bean = new CreateHbGroupBean();
        int userId = cReq.userId.intValue();
        // The user id is passed as a string, together with the sender IP taken from the task's
        // message header.
        allData = bean.performBussinessProcess(neId, subFunc, din, null,
            String.valueOf(userId), TopoUtility.ipToString(info.getMsgHead().senderProcIP));
        
        // 执行失败，则写入错误信息
        int err = Integer.parseInt(allData.getErrorMessage().getErrorcode());
        if (0 != err)
        {
            setErrorDetial(neId, allData, err, 0);
        }
        // The same code is parsed again and returned, so the caller sees the raw NE error code
        // rather than a fixed value.
        return Integer.parseInt(allData.getErrorMessage().getErrorcode());
    }
    
    /** 
     * 创建分站心跳链路
     * 
     * @param cReq 创建心跳组请求
     * @param asnMarineBranchStation 分站心跳链路
     * @param info 任务信息
     * @return TFC处理结果
     */
    private int createBranchHbLine (final AsnMarineCreateHbGroupReq cReq,
        final AsnMarineBranchStation asnMarineBranchStation, TETaskInfo info)
    {
        AsnMarineHbGroup asnHeartBeatGroup = cReq.heartBeatGroup;
        Datainterface din = new Datainterface();
        BussinessParams bParam = new BussinessParams();
        din.setBussinessParams(bParam);
        RowParams rp = new RowParams();
        bParam.addRowParams(rp);
        // modeId 1 marks a branch; each branch gets its own request that carries only its own
        // device row.
        setBranchParam(rp, 1, asnHeartBeatGroup, asnMarineBranchStation, bParam);
        
        Datainterface allData = null;
        int sfid = 2182371;
        int neId = asnMarineBranchStation.neId.intValue();
        
        SubFunc subFunc = TEMarineUtil.getSubFunc(neId, sfid);
        TEHandleSbiInfo.getInstance().handleSBIConnectOnInter(neId);
        CreateHbGroupBean bean = new CreateHbGroupBean();
        int userId = cReq.userId.intValue();
        allData = bean.performBussinessProcess(neId, subFunc,
            din, null, String.valueOf(userId),
            TopoUtility.ipToString(info.getMsgHead().senderProcIP));
        
        // 执行失败，则写入错误信息
        int err = Integer.parseInt(allData.getErrorMessage().getErrorcode());
        if (0 != err)
        {
            setErrorDetial(neId, allData, err, 0);
        }
        return Integer.parseInt(allData.getErrorMessage().getErrorcode());
    }
    
    /** 
     * 设置主站创建心跳链路参数
     * 
     * @param rp 存放参数信息容器
     * @param modeId 主/分站标识
     * @param asnHeartBeatGroup Asn类型的心跳链路
     * @param bParam 存放ASN信息列表的容器
     */
    private void setMasterParam (final RowParams rp, final int modeId,
        AsnMarineHbGroup asnHeartBeatGroup, final BussinessParams bParam) {
    	// Fills the main row from the group fields. The group's neId goes out twice: once as the
    	// index neId, and once converted by getNEID as masterNeId.
    	Param param;
        /* 心跳计划标识 */
        int planId = asnHeartBeatGroup.planId.intValue();
        param = new Param("planId", String.valueOf(planId));
        rp.addParam(param);
        
        /* 心跳链路标识 */
        int lineId = asnHeartBeatGroup.groupId.intValue();
        param = new Param("lineId", String.valueOf(lineId));
        rp.addParam(param);
        
        /* 网元索引 */
        int neId = asnHeartBeatGroup.neId.intValue();
        param = new Param("neId", String.valueOf(neId));
        rp.addParam(param);
        
        /* IMU槽位 */
        int imuSlot = asnHeartBeatGroup.imuSlot.intValue();
        param = new Param("imuSlot", String.valueOf(imuSlot));
        rp.addParam(param);
        
        /* IIU槽位 */
        int iiuSlot = asnHeartBeatGroup.iiuSlot.intValue();
        param = new Param("iiuSlot", String.valueOf(iiuSlot));
        rp.addParam(param);
        
        /* 链路角色（主/分站） */
        param = new Param("modeId", String.valueOf(modeId));
        rp.addParam(param);
        
        /* 主站地址 */
        String masterAddress = new String(asnHeartBeatGroup.address);
        param = new Param("masterAddress", masterAddress);
        rp.addParam(param);
        
        /* 主站设备的物理网元ID */
        int masterNeId = asnHeartBeatGroup.neId.intValue();
        int masterPhyNeId = TEConfigurationDataMgr.getInstance().getNEID(masterNeId);
        param = new Param("masterNeId", String.valueOf(masterPhyNeId));
        rp.addParam(param);
        
        /* 主站备注信息 */
        String remarks = new String(asnHeartBeatGroup.remarks);
        param = new Param("remarksInfo", remarks);
        rp.addParam(param);
        
        /* 分站设备 */
        AsnMarineBranchStationList asnBranchStationList = asnHeartBeatGroup.branchStationList;
        
        // One device row per branch follows the main row in bParam, and each repeats lineId. Two
        // branches give three rows in total; an empty branch list sends only the main row.
        for (Object obj : asnBranchStationList) {
            RowParams deviceRp = new RowParams();
            bParam.addRowParams(deviceRp);
            
            /* 心跳链路标识 */
            param = new Param("lineId", String.valueOf(lineId));
            deviceRp.addParam(param);
            
            AsnMarineBranchStation asnBranchStation = (AsnMarineBranchStation)obj;
            
            /* 分站地址 */
            String branchAddress = new String(asnBranchStation.address);
            param = new Param("branchAddress", branchAddress);
            deviceRp.addParam(param);
            
            /* 分站设备的物理网元ID */
            int branchPhyNeId = TEConfigurationDataMgr.getInstance().getNEID(asnBranchStation.neId.intValue());
            param = new Param("branchNeId", String.valueOf(branchPhyNeId));
            deviceRp.addParam(param);
        }
    }
    
    /** 
     * 设置分站创建心跳链路参数
     * 
     * @param rp 存放参数信息容器
     * @param modeId 主/分站标识
     * @param asnHeartBeatGroup Asn类型的心跳链路
     * @param asnMarineBranchStation 分站心跳链路
     * @param bParam 存放ASN信息列表的容器
     */
    private void setBranchParam (final RowParams rp, final int modeId,
        AsnMarineHbGroup asnHeartBeatGroup, final AsnMarineBranchStation asnMarineBranchStation,
        final BussinessParams bParam) {
    	// The row mixes two sources: plan id, line id, master address and master NE id come from
    	// the group, while neId, slots, remarks and branch address come from this branch.
    	Param param;
        /* 心跳计划标识 */
        int planId = asnHeartBeatGroup.planId.intValue();
        param = new Param("planId", String.valueOf(planId));
        rp.addParam(param);
        
        /* 心跳链路标识 */
        int lineId = asnHeartBeatGroup.groupId.intValue();
        param = new Param("lineId", String.valueOf(lineId));
        rp.addParam(param);
        
        /* 网元索引 */
        int neId = asnMarineBranchStation.neId.intValue();
        param = new Param("neId", String.valueOf(neId));
        rp.addParam(param);
        
        /* IMU槽位 */
        int imuSlot = asnMarineBranchStation.imuSlot.intValue();
        param = new Param("imuSlot", String.valueOf(imuSlot));
        rp.addParam(param);
        
        /* IIU槽位 */
        int iiuSlot = asnMarineBranchStation.iiuSlot.intValue();
        param = new Param("iiuSlot", String.valueOf(iiuSlot));
        rp.addParam(param);
        
        /* 链路角色（主/分站） */
        param = new Param("modeId", String.valueOf(modeId));
        rp.addParam(param);
        
        /* 主站地址 */
        String masterAddress = new String(asnHeartBeatGroup.address);
        param = new Param("masterAddress", masterAddress);
        rp.addParam(param);
        
        /* 主站设备的物理网元ID */
        int masterNeId = asnHeartBeatGroup.neId.intValue();
        int masterPhyNeId = TEConfigurationDataMgr.getInstance().getNEID(masterNeId);
        param = new Param("masterNeId", String.valueOf(masterPhyNeId));
        rp.addParam(param);
        
        /* 分站备注信息 */
        String remarks = new String(asnMarineBranchStation.remarks);
        param = new Param("remarksInfo", remarks);
        rp.addParam(param);
        
        /* 设置添加设备参数链表 */
        RowParams deviceRp = new RowParams();
        // Exactly one device row is added, describing this branch alone, so a branch request
        // always has two rows.
        bParam.addRowParams(deviceRp);
        
        /* 心跳链路标识 */
        param = new Param("lineId", String.valueOf(lineId));
        deviceRp.addParam(param);
            
        /* 分站地址 */
        String branchAddress = new String(asnMarineBranchStation.address);
        param = new Param("branchAddress", branchAddress);
        deviceRp.addParam(param);
            
        /* 分站设备的物理网元ID */
        int branchPhyNeId = TEConfigurationDataMgr.getInstance().getNEID(asnMarineBranchStation.neId.intValue());
        param = new Param("branchNeId", String.valueOf(branchPhyNeId));
        deviceRp.addParam(param);
    }
    
    /** 
     * 删除链路
     * 
     * @param neId 网元Id
     * @param lineId 线路Id
     * @param userId 用户Id
     * @param info 任务信息
     */
    private void deleteHBLine(final int userId, final int neId, final int lineId, TETaskInfo info) {
        // The delete request carries a single row holding only lineId and neId.
        Datainterface din = new Datainterface();
        BussinessParams bParam = new BussinessParams();
        din.setBussinessParams(bParam);
        RowParams rp = new RowParams();
        bParam.addRowParams(rp);
        Param param = null;
        
        /* 心跳链路标识 */
        param = new Param("lineId", String.valueOf(lineId));
        rp.addParam(param);
        
        /* 网元索引 */
        param = new Param("neId", String.valueOf(neId));
        rp.addParam(param);
        
        // Deletion uses its own sub-function id, distinct from the one used for creation.
        int sfid = 2182374;
        SubFunc subFunc = TEMarineUtil.getSubFunc(neId, sfid);
        TEHandleSbiInfo.getInstance().handleSBIConnectOnInter(neId);
        String classMapping = null;
        
        // Without a sub-function or a class mapping, the fixed default bean class below is loaded
        // instead.
        if (null != subFunc) {
            classMapping = subFunc.getClassMapping();
        }
        
        TENEMgrInterface neMgrBean = null;
        try {
            if (null == classMapping) {
                neMgrBean = (TENEMgrInterface)Class.forName("com.huawei.nglct.explorer.TENEExplorerBean").newInstance();
            }
            else {
                neMgrBean = (TENEMgrInterface)Class.forName(classMapping).newInstance();
            }
        }
        catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            // Reflection failures are only logged; neMgrBean stays null and the delete is skipped
            // without any signal to the caller.
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
        }
        
        if (neMgrBean != null) {
            // The returned Datainterface is discarded, so the caller learns nothing about the
            // delete outcome.
            neMgrBean.performBussinessProcess(neId, subFunc, din, null, String.valueOf(userId),
                TopoUtility.ipToString(info.getMsgHead().senderProcIP));
        }
    }
    
    /** 
     * 设置Tfc返回值所对应的错误码
     * 
     * @param neid 网元Id
     * @param allData tfc返回的输出参数
     * @param err 错误码
     * @param modeId 主/分站标识
     */
    private void setErrorDetial(final int neid, final Datainterface allData, final int err, final int modeId)
    {
        // Converts the NE reply into line error objects. modeId picks the list: 0 goes to the
        // master list, any other value to the branch list.
        List<TEMarineLineError> errorDetailList = TEMarineLinePubFun.setOPErrorCode(neid, allData, err, true);
        
        if (0 == modeId) {
            errorDetialListMaster.addAll(errorDetailList);
        }
        else {
            errorDetialListBranch.addAll(errorDetailList);
        }
    }

    /** 
     * 把错误详细信息转为ASN列表
     * 
     * @return  错误详细信息的ASN列表
     */
    private AsnDetailErrList errDetailToAsnRsp() {
        /* 定义存放错误详细信息的ASN列表 */
        AsnDetailErrList asnErrDetailList = new AsnDetailErrList();
        // Each call builds a fresh list with master entries first, then branch entries. Every
        // entry is marked failed and carries its command id, its error value and its error object
        // encoded as UTF-8.
        AsnDetailErr asnErrDetail = null;
        
        /* 主站错误详细信息 */
        for (TEMarineLineError errObj : errorDetialListMaster)
        {
            asnErrDetail = new AsnDetailErr();
            asnErrDetail.cmdID = BigInteger.valueOf(errObj.getCmdID());
            asnErrDetail.object = errObj.getErrObject().getBytes(StandardCharsets.UTF_8);
            asnErrDetail.result.isSuccess = false;
            asnErrDetail.result.retCode = BigInteger.valueOf(errObj.getErrValue());
            asnErrDetailList.add(asnErrDetail);
        }
        
        /* 分站错误详细信息 */
        for (TEMarineLineError errObj : errorDetialListBranch)
        {
            asnErrDetail = new AsnDetailErr();
            asnErrDetail.cmdID = BigInteger.valueOf(errObj.getCmdID());
            asnErrDetail.object = errObj.getErrObject().getBytes(StandardCharsets.UTF_8);
            asnErrDetail.result.isSuccess = false;
            asnErrDetail.result.retCode = BigInteger.valueOf(errObj.getErrValue());
            asnErrDetailList.add(asnErrDetail);
        }
        
        return asnErrDetailList;
    }
    
}
