/*
 * Pushes one heartbeat line's modulation depth, modulation frequency and group id to the master
 * network element and then to each branch network element, then rewrites the stored heartbeat
 * group. For each element, handleRequest builds a one-row Datainterface, finds the element's
 * plugin SubFunc, opens the SBI link and runs the plugin through a bean loaded by class name.
 * Error details build up in errorDetialList across all elements. Codes 1, 2 and 1090650126 are
 * only recorded, so the loop goes on. Any other nonzero code stops the loop at once with retCode 2
 * and leaves the database alone. Only when every element passes does handleAfterDeliver mark
 * success and replace the stored group.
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
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineBranchStation;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineBranchStationList;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineHbGroup;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineSetHbLineParaReq;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineSetHbLineParaRsp;
import com.huawei.nglct.nemgr.marine.heartbeatmanagement.heartbeatdataoperation.TEHbDataBaseOperService;
import com.huawei.nglct.nemgr.marine.heartbeatmanagement.heartbeatdataoperation.TEHbDataOperationInterface;
import com.huawei.nglct.nemgr.marine.heartbeatmanagement.util.TEMarineHbE2EUtil;
import com.huawei.nglct.nemgr.marine.slmnewlinemgr.linee2e.TEMarineLineError;
import com.huawei.nglct.nemgr.marine.slmnewlinemgr.linee2e.TEMarineLinePubFun;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEHeartBeatGroupPO;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;

import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.FStruct;

/**
 * 
 *  e2e设置心跳线路配置信息
 *
 */
public class TEHbLineParaE2ESetHandler
{
    /**
     * 配置信息修改时的错误信息封装
     */
    protected List<TEMarineLineError> errorDetialList = new ArrayList<TEMarineLineError>();
    
    /**
     * 方法描述：e2e设置心跳线路配置信息接口服务处理入口
     * 
     * @param req 请求命令
     * @param rsp 响应命令
     * @param tm 任务管理对象
     * @param info 任务相关对象
     * @return int 0
     */
    public int handleRequest(FStruct req, FStruct rsp, TaskMgr tm, TETaskInfo info)
    {
        AsnMarineSetHbLineParaReq cReq = (AsnMarineSetHbLineParaReq)req;
        AsnMarineSetHbLineParaRsp cRsp = (AsnMarineSetHbLineParaRsp)rsp;
        int userId = cReq.userId.intValue();
        AsnMarineHbGroup asnHeartBeatGroup = cReq.heartBeatGroup;
        
        // These three values are read once from the group and sent unchanged to every element in
        // the loop below.
        int depth = asnHeartBeatGroup.modulationDepth.intValue();
        int freq = asnHeartBeatGroup.modulationFrequency.intValue();
        int groupId = asnHeartBeatGroup.groupId.intValue();
        // 同一组内的设备，获取到设备的下发的参数都是一样的
        // 获取请求消息中所有的neid
        List<Integer> neIdList = new ArrayList<Integer>();
        int masterNeId = asnHeartBeatGroup.neId.intValue();
        
        // The master goes in first, so it is configured before any branch. A hard failure on a
        // later element therefore leaves the earlier ones already changed. Example: the master
        // returns 0 and the first branch returns 5, so retCode becomes 2 and no branch after it
        // gets the request.
        neIdList.add(masterNeId);

        // 获取从节点id
        AsnMarineBranchStationList asnBranchStationList = asnHeartBeatGroup.branchStationList;
        for (Object obj : asnBranchStationList)
        {
            AsnMarineBranchStation asnBranchStation = (AsnMarineBranchStation)obj;
            int branchNeId = asnBranchStation.neId.intValue();
            
            neIdList.add(branchNeId);
        }

        // Each element gets a fresh Datainterface holding exactly one RowParams, so parameters
        // from one element never carry over to the next.
        for (int neId : neIdList)
        {
            // 组装消息体对象
            Datainterface din = new Datainterface();
            BussinessParams bus = new BussinessParams();
            din.setBussinessParams(bus);
            RowParams rp = new RowParams();
            bus.addRowParams(rp);
            constructRowParas(depth, freq, groupId, neId, rp);
            
            // 调用各类型设备的接口插件，得到返回参数
            Datainterface allData = null;

            // When no SubFunc is found for this element, the plugin is not called, err stays 0 and
            // the element counts as a success.
            SubFunc subFunc = getSubFunc(neId);
            
            // sbi上链
            TEHandleSbiInfo.getInstance().handleSBIConnectOnInter(neId);
            
            // 得到错误码，0为成功
            int err = 0;
            if (subFunc != null)
            {
                // The numeric userId is passed on as the user name string, and the sender's IP
                // comes from the task message header.
                allData = processBeanBussiness(neId, subFunc, din, String.valueOf(userId), TopoUtility.ipToString(info.getMsgHead().senderProcIP));
                
                // 获取errorcode
                err = Integer.parseInt(allData.getErrorMessage().getErrorcode());
            }
            // 非成功
            if (0 != err)
            {
                // 收集错误码
                int errCode = getErrorDetial(neId, allData, err);
                
                // 错误码非0，设置 错误码
                if (0 != errCode)
                {
                    // Reached only for codes that getErrorDetial does not absorb. A single entry
                    // is recorded with the element id as the error object.
                    setErrorDetail(neId, errCode);
                    
                    // 修改结果为false
                    cRsp.result.isSuccess = false;
                    
                    cRsp.result.setRetCode(2);
                    // The return value stays 0 on failure too; the outcome is carried in
                    // cRsp.result.
                    return 0;
                }
            }
        }
        
        // 下发成功后处理
        handleAfterDeliver(cRsp, asnHeartBeatGroup, masterNeId);
        
        return 0;
    }
    
    /**
     * 获取线路心跳操作的插件func
     * @param neId
     * @return
     */
    private SubFunc getSubFunc(int neId)
    {
        // This matches cmdCode 2182393, under which TEHbMgrTask routes this set request.
        int sfid = 2182393;
        // 获取操作类型对应的插件func
        return TEMarineUtil.getSubFunc(neId, sfid);
    }
    
    /**
     * 下发配置后的处理
     * @param cRsp
     * @param asnHeartBeatGroup
     * @param masterNeId
     */
    private void handleAfterDeliver(AsnMarineSetHbLineParaRsp cRsp, AsnMarineHbGroup asnHeartBeatGroup, int masterNeId)
    {
        // 修改结果为true
        cRsp.result.isSuccess = true;
        
        // retCode 0 here pairs with the 2 used on a hard failure in handleRequest.
        cRsp.result.setRetCode(0);
        
        // 将asn转换为心跳功能模型类
        TEHeartBeatGroupPO heartBeatGroupPO = getNewHeartBeatGroup(asnHeartBeatGroup);
        
        /**
         * 更新数据库
         */
        TEHbDataOperationInterface dataBaseService = new TEHbDataBaseOperService();
        
        // 删除旧的心跳实例
        int planId = heartBeatGroupPO.getPlanId();
        // The delete is keyed by the master element, the plan id and the group id taken from the
        // converted PO. Running it before the create replaces the stored group instead of adding a
        // second one.
        List<Integer> groupIdList = new ArrayList<Integer>();
        groupIdList.add(heartBeatGroupPO.getGroupId());
        dataBaseService.deleteHeartBeatGroup(new int[]{masterNeId}, planId, groupIdList);
        
        // 保存新的心跳组信息
        dataBaseService.createHeartBeatGroupInfo(new int[]{heartBeatGroupPO.getNeId()}, heartBeatGroupPO);
    }
    
    /**
     * 构造rowParams消息体
     * @param depth
     * @param freq
     * @param groupId
     * @param neId
     * @param rp
     */
    private void constructRowParas(int depth, int freq, int groupId, int neId, RowParams rp)
    {
        // Every value is sent as a string, and the group id goes under the name lineId.
        Param param = new Param("neId", String.valueOf(neId));
        rp.addParam(param);
        param = new Param("lineId", String.valueOf(groupId));
        rp.addParam(param);
        param = new Param("modulationFrequency", String.valueOf(freq));
        rp.addParam(param);
        param = new Param("modulationDepth", String.valueOf(depth));
        rp.addParam(param);
    }
    
    /**
     * 方法描述： 调用插件.
     * 
     * @param neid
     *            网元id
     * @param subFunc
     *            特性subfunc
     * @param inputData
     *            入参
     * @param nmUser
     *            用户名
     * @param ipAddress
     *            Ip地址
     * @return 出参
     */
    private static Datainterface processBeanBussiness(int neid, SubFunc subFunc, Datainterface inputData, String nmUser, String ipAddress)
    {
        Datainterface allData = null;

        // With no class mapping, the default TENEExplorerBean handles the call; otherwise the
        // named class is created by reflection through its no-argument constructor.
        String classMapping = subFunc.getClassMapping();

        TENEMgrInterface neMgrBean = null;
        if (classMapping == null)
        {
            neMgrBean = new TENEExplorerBean();
        }
        else
        {
            try
            {
                neMgrBean = (TENEMgrInterface)Class.forName(classMapping).newInstance();
            }
            catch (InstantiationException | IllegalAccessException | ClassNotFoundException e)
            {
                // If the class cannot be created, only the exception text is logged and the method
                // returns null.
                TELogFactory.getNormalLogger().error(e.toString());
            }
        }

        if (null != neMgrBean)
        {
            allData = neMgrBean.performBussinessProcess(neid, subFunc, inputData, null, nmUser, ipAddress);
        }
        return allData;
    }
    
    /**
     * 将请求消息转换为功能模型类
     * @param asnHeartBeatGroup
     * @return
     */
    private TEHeartBeatGroupPO getNewHeartBeatGroup(AsnMarineHbGroup asnHeartBeatGroup)
    {
        return TEMarineHbE2EUtil.convertAsn1ToHeartBeatGroupPO(asnHeartBeatGroup);
    }
    
    /**
     * 获取错误详细信息
     * @param neId 网元id
     * @param allData 插件返回数据
     * @param err 错误码
     * @return
     */
    protected int getErrorDetial(int neId, Datainterface allData, int err)
    {// 错误码为1、2或1090650126时收集错误详情并返回0，其它错误返回错误码
        // For these three codes, the details come from TEMarineLinePubFun and 0 is returned, so
        // the caller treats the element as passed. Example: err 2 records details and the loop
        // goes on, while err 7 is returned as is and ends the request.
        if (2 == err || 1 == err || 1090650126 == err)
        {
            List<TEMarineLineError> errorDetailList = TEMarineLinePubFun.setOPErrorCode(neId, allData, err, false);
            errorDetialList.addAll(errorDetailList);
            return 0;
        }
        return err;
    }
    
    /**
     * 设置错误详情
     * @param err 错误信息
     * @param neId 网元id
     */
    protected void setErrorDetail(int neId, int err)
    {
        // The command id is 0 and the error value is the raw code from the plugin.
        TEMarineLineError errInfo = new TEMarineLineError();
        
        // 指令id置0
        errInfo.setCmdID(0);
        
        errInfo.setErrObject(String.valueOf(neId));
        
        errInfo.setErrValue(err);
        
        errorDetialList.add(errInfo);
    }
}
