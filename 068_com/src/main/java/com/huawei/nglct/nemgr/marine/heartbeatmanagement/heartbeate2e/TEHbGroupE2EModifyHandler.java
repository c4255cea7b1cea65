/*
 * Applies a request that changes a marine heartbeat group by sending device commands to the
 * group's master network element and to its branch elements, then reports one overall result and a
 * per-element error list. handleRequest stores the request's user and four branch lists in fields,
 * refuses the request when the plan is in a periodic state, and otherwise runs five steps in a
 * fixed order: master base info, branch base info, branch deletion, branch addition and branch
 * readdressing. Each step builds one-row Datainterface parameter sets and sends them through a
 * business bean. handleErrorCode and setErrorCode turn each failed reply into entries in
 * errorDetialList. The step results are summed, so any non-zero step fails the response, and
 * getErrDetail copies the collected entries into it.
 */
package com.huawei.nglct.nemgr.marine.heartbeatmanagement.heartbeate2e;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nemgr.marine.common.TEMarineUtil;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineBranchStation;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineBranchStationList;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineHbGroup;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineModifyHbGroupReq;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineModifyHbGroupRsp;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnDetailErr;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnDetailErrList;
import com.huawei.nglct.nemgr.marine.heartbeatmanagement.util.TEMarineHbE2EUtil;
import com.huawei.nglct.nemgr.marine.slmnewlinemgr.linee2e.TEMarineLineError;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.FStruct;

/**
 * Holds per-request state in fields, so the step methods read the user and lists that
 * handleRequest stored rather than taking them from the request; errorDetialList is never cleared,
 * so it gathers errors from every call made on the same instance.
 */
public class TEHbGroupE2EModifyHandler {
    // CHECK_STYLE:OFF
    private int userId;

    /**
     * Branches to attach: each first gets a heartbeat line created on itself, and only those that
     * succeed are then added to the master.
     */
    private AsnMarineBranchStationList addBranchStationList;

    /**
     * Branches to detach: each is first removed on the master, and only the branches the master
     * accepted have their line deleted.
     */
    private AsnMarineBranchStationList delBranchStationList;

    /**
     * Branches whose address changes; both the branch base-info step and the modify step iterate
     * it in full.
     */
    private AsnMarineBranchStationList modifyBranchList;

    /**
     * Used only as a lookup of old branch addresses by neId in getDeleteSuccessNum; no command is
     * sent for these branches themselves.
     */
    private AsnMarineBranchStationList remainBranchList;

    /**
     * Holds TEMarineLineError entries appended by setErrorCode, in the order failures occur across
     * the five steps; getErrDetail reads it back in that order.
     */
    private final List errorDetialList = new ArrayList();

    // CHECK_STYLE:ON
    public int handleRequest(FStruct req, FStruct rsp, TaskMgr tm, TETaskInfo info) {
        // The casts throw ClassCastException if other struct types are passed, so this handler
        // serves only the modify-group request and response pair.
        AsnMarineModifyHbGroupReq cReq = (AsnMarineModifyHbGroupReq) req;
        AsnMarineModifyHbGroupRsp cRsp = (AsnMarineModifyHbGroupRsp) rsp;
        // This check runs before any field is set or any command is sent, so a refused request
        // changes nothing on the devices; it returns 2, while a request that was processed returns
        // 0 whether or not it succeeded.
        if (TEMarineHbE2EUtil.queryPlanPeriodicState(cReq.heartBeatGroup.planId.intValue())) {
            cRsp.result.isSuccess = false;
            cRsp.result.setRetCode(1090615652);
            return 2;
        }

        // Every bean call passes this user as a string, for example 7 becomes "7".
        userId = cReq.userId.intValue();

        // These fields must be set before any step runs, because the step methods read the lists
        // from the fields and not from cReq.
        addBranchStationList = cReq.addBranchStationList;
        delBranchStationList = cReq.delBranchStationList;
        modifyBranchList = cReq.modifyBranchList;
        remainBranchList = cReq.remainBranchList;

        // 发送命令
        int err = 0;

        // 1、修改主节点基础信息
        err += modifyMasterBaseInfo (cReq,info);

        // 2、修改分支节点基础信息
        err += modifyBranchBaseInfo (cReq,info);

        // 3、删除数据
        err += (delBranchStationList.size() > 0) ? sendDeleteCommand(cReq,info):0;

        // 4、添加数据
        err += (addBranchStationList.size() > 0) ? sendAddCommand(cReq,info):0;

        // 5、修改数据
        err += (modifyBranchList.size() > 0) ?sendModifyCommand (cReq,info):0;

        // The branch steps return 0 for full success, 1 for partial success and 2 for total
        // failure, but modifyMasterBaseInfo returns the device's raw code; for example, step
        // results 0, 1, 0, 2 and 0 sum to 3, which gives retCode 1. Steps three to five add 0 when
        // their list is empty.
        if (err == 0) {
            cRsp.result.isSuccess = true;
            cRsp.result.retCode = BigInteger.valueOf(0);
        } else {
            cRsp.result.isSuccess = false;
            cRsp.result.retCode = BigInteger.valueOf(1);
        }
        // The detail list is attached on success as well; it stays empty only if no failure was
        // recorded, and setErrorCode drops failures whose NE id is not in the NE list.
        cRsp.detailRet = getErrDetail();
        return 0;
    }

    // CHECK_STYLE:OFF
    private int sendDeleteCommand(AsnMarineModifyHbGroupReq cReq,TETaskInfo info) {
        AsnMarineHbGroup asnHeartBeatGroup = cReq.heartBeatGroup;
        int masterNeId = asnHeartBeatGroup.neId.intValue();
        // The group id is used as the line id in every command this handler sends.
        int lineId = asnHeartBeatGroup.groupId.intValue();

        Datainterface allData = null;
        int sfid = 2182372;
        // The master's sub-function is looked up once and reused for each branch's master-side
        // command.
        SubFunc masterSubFunc = TEMarineUtil.getSubFunc(masterNeId, sfid);
        // 用来保存成功移除主节点心跳机制的分支节点，为后面移除心跳线做准备
        AsnMarineBranchStationList delDeviceList = new AsnMarineBranchStationList();
        int err = 0;
        for (AsnMarineBranchStation asnBranchStation : delBranchStationList) {
            allData = deleteMasterDevice(cReq,asnBranchStation,masterSubFunc,info);
            // The reply's top-level code is parsed as a decimal int; "0" means success, and any
            // other value is recorded against the master NE by handleErrorCode.
            err = Integer.parseInt(allData.getErrorMessage().getErrorcode());
            if (0 != err) {
                handleErrorCode(masterNeId, lineId, allData);
                continue;
            }
            delDeviceList.add(asnBranchStation);
        }

        // 如果移除分支节点心跳机制都失败，直接置错，不修改心跳线
        if (delDeviceList.size() == 0) {
            return 2;
        }
        
        int delBranchNum = 0;
        // The second phase iterates only the branches the master accepted, and its failures are
        // recorded against the branch NE. For example, with 3 requested, 2 passing phase one and 1
        // of those failing here, delBranchNum is 1, which is not 3, so the result is 1.
        for (Object obj : delDeviceList) {
            AsnMarineBranchStation asnBranchStation = (AsnMarineBranchStation) obj;
            int branchNeId = asnBranchStation.neId.intValue();
            allData = deleteBranchLine(branchNeId,lineId,info);
            err = Integer.parseInt(allData.getErrorMessage().getErrorcode());
            if (0 != err) {
                handleErrorCode(branchNeId, lineId, allData);
                continue;
            }
            delBranchNum++;
        }
        // The result is measured against the request list, so a branch that failed in either
        // phase makes the result 1.
        if (delBranchNum == delBranchStationList.size()) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Builds one row naming the line, the master NE and both addresses, and sends it to the master
     * through ModifyHbLineDeviceBean. The master address is taken from cReq.oldMasterAddress, not
     * from heartBeatGroup.address, which modifyMasterBaseInfo has already sent to the master
     * earlier in handleRequest.
     */
    private Datainterface deleteMasterDevice(AsnMarineModifyHbGroupReq cReq,AsnMarineBranchStation asnBranchStation, SubFunc masterSubFunc,
        TETaskInfo info) {
        AsnMarineHbGroup asnHeartBeatGroup = cReq.heartBeatGroup;
        int lineId = asnHeartBeatGroup.groupId.intValue();

        Datainterface din = new Datainterface();
        BussinessParams bParam = new BussinessParams();
        din.setBussinessParams(bParam);
        RowParams deviceRp = new RowParams();
        bParam.addRowParams(deviceRp);
        Param param = null;
        param = new Param("lineId", String.valueOf(lineId));
        deviceRp.addParam(param);
        int masterNeId = asnHeartBeatGroup.neId.intValue();
        param = new Param("neId", String.valueOf(masterNeId));
        deviceRp.addParam(param);
        // Addresses arrive as bytes decoded with the platform default charset, then are parsed and
        // printed again, so leading zeros drop ("007" becomes "7"); a non-numeric address throws
        // NumberFormatException, which nothing in this class catches.
        String oldMasterAddress = new String(cReq.oldMasterAddress);
        int oldMasterAddressNum = Integer.parseInt(oldMasterAddress);
        param = new Param("masterAddress", String.valueOf(oldMasterAddressNum));
        deviceRp.addParam(param);
        String branchAddress = new String(asnBranchStation.address);
        int branchAddressNum = Integer.parseInt(branchAddress);
        param = new Param("branchAddress", String.valueOf(branchAddressNum));
        deviceRp.addParam(param);
        // 在主节点上删除移除的分支节点
        ModifyHbLineDeviceBean bean = new ModifyHbLineDeviceBean();
        return bean.performBussinessProcess(masterNeId, masterSubFunc, din, null, String.valueOf(userId),
            TopoUtility.ipToString(info.getMsgHead().senderProcIP));
    }

    /**
     * Sends a row holding only the line and the branch NE to the branch itself, under the branch's
     * own sub-function 2182374. The bean class is chosen at run time from the sub-function's class
     * mapping, falling back to TENEExplorerBean when there is no sub-function or no mapping.
     */
    private Datainterface deleteBranchLine(int branchNeId,int lineId, TETaskInfo info) {
        Datainterface din = new Datainterface();
        BussinessParams bParam = new BussinessParams();
        din.setBussinessParams(bParam);
        RowParams rp = new RowParams();
        bParam.addRowParams(rp);
        Param param = null;
        param = new Param("lineId", String.valueOf(lineId));
        rp.addParam(param);
        param = new Param("neId", String.valueOf(branchNeId));
        rp.addParam(param);
        //发送移除分支节点心跳线命令
        Datainterface allData = null;
        int sfid = 2182374;
        SubFunc subFunc = TEMarineUtil.getSubFunc(branchNeId, sfid);
        // Only deleteBranchLine and addBranchLine make this call; they are the two commands sent
        // with the branch's own sub-function, while the other branch commands use the master's.
        TEHandleSbiInfo.getInstance().handleSBIConnectOnInter(branchNeId);
        String classMapping = null;
        if (subFunc != null) {
            classMapping = subFunc.getClassMapping();
        }
        TENEMgrInterface neMgrBean = null;
        try {
            // newInstance needs an accessible no-argument constructor, and each call creates a
            // fresh bean.
            if (classMapping == null) {
                neMgrBean = (TENEMgrInterface) (Class.forName("com.huawei.nglct.explorer.TENEExplorerBean")).newInstance();
            } else {
                neMgrBean = (TENEMgrInterface) (Class.forName(classMapping)).newInstance();
            }
        } catch (ClassNotFoundException e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
        } catch (InstantiationException e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
        } catch (IllegalAccessException e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
        }
        // If reflection failed, the error has been logged and allData is still null; that null is
        // what this method returns.
        if (neMgrBean != null) {
            allData = neMgrBean.performBussinessProcess(branchNeId, subFunc, din, null, String.valueOf(userId),
                TopoUtility.ipToString(info.getMsgHead().senderProcIP));
        }
        return allData;
    }

    /**
     * Runs the delete flow in reverse: it first creates a line on each branch, then adds the
     * branches that succeeded to the master. It returns 2 when no line is created. Otherwise it
     * compares against successBranchList rather than the request list; for example, with 3
     * requested, 1 line failing and 2 added on the master, it returns 0 while one error entry is
     * still recorded.
     */
    private int sendAddCommand(AsnMarineModifyHbGroupReq cReq,TETaskInfo info) {
        int err;
        // 给分支节点添加心跳线
        AsnMarineHbGroup asnHeartBeatGroup = cReq.heartBeatGroup;
        int lineId = asnHeartBeatGroup.groupId.intValue();

        Datainterface allData;
        // 用来保存成功创建心跳线的支路节点，为后面添加到心跳机制上做准备
        AsnMarineBranchStationList successBranchList = new AsnMarineBranchStationList();
        for (AsnMarineBranchStation marineBranchStation : addBranchStationList) {
            allData = addBranchLine(asnHeartBeatGroup,marineBranchStation,info);
            err = Integer.parseInt(allData.getErrorMessage().getErrorcode());
            int branchNeId = marineBranchStation.neId.intValue();
            if (0 != err) {
                // Line-creation failures are recorded against the branch NE; failures in the
                // second phase are recorded against the master NE.
                handleErrorCode(branchNeId, lineId, allData);
                continue;
            }
            successBranchList.add(marineBranchStation);
        }
        
        // 如果分支节点创建心跳线都失败，直接置错，不修改心跳机制
        if (successBranchList.size() == 0) {
            return 2;
        }
        
        // 将成功创建心跳线的分支节点添加到主节点心跳机制上
        int sfid = 2182372;
        int masterNeId = asnHeartBeatGroup.neId.intValue();
        // The master's sub-function is looked up once for the second phase and passed into each
        // addBranchDevice call.
        SubFunc subFunc = TEMarineUtil.getSubFunc(masterNeId, sfid);
        int addDeviceNum = 0;
        for (AsnMarineBranchStation asnMarineBranchStation : successBranchList) {
            allData = addBranchDevice(asnMarineBranchStation,lineId,masterNeId,subFunc,info);
            
            err = Integer.parseInt(allData.getErrorMessage().getErrorcode());            
            if (0 != err) {
                handleErrorCode(masterNeId, lineId, allData);
                continue;
            }
            addDeviceNum++;
        }
        
        if (addDeviceNum == successBranchList.size()) {
            return 0;
        } else {
            return 1;
        }
    }
    
    /**
     * Builds the full line-creation row for one branch and sends it to that branch through
     * CreateHbGroupBean with the branch's sub-function 2182371. The row carries the plan id, the
     * slot numbers, mode 1, the branch remarks and both addresses. neId is the id from the
     * request, while masterNeId and branchNeId hold what TEConfigurationDataMgr.getNEID returns
     * for the master and branch ids.
     */
    private Datainterface addBranchLine(AsnMarineHbGroup asnHeartBeatGroup,AsnMarineBranchStation asnBranchStation,
        TETaskInfo info) {
        Datainterface din = new Datainterface();
        BussinessParams bParam = new BussinessParams();
        din.setBussinessParams(bParam);
        RowParams rp = new RowParams();
        bParam.addRowParams(rp);
        Param param = null;
        param = new Param("planId", String.valueOf(asnHeartBeatGroup.planId.intValue()));
        rp.addParam(param);
        param = new Param("lineId", String.valueOf(asnHeartBeatGroup.groupId.intValue()));
        rp.addParam(param);
        int branchNeId = asnBranchStation.neId.intValue();
        param = new Param("neId", String.valueOf(branchNeId));
        rp.addParam(param);
        param = new Param("iiuSlot", String.valueOf(asnBranchStation.iiuSlot.intValue()));
        rp.addParam(param);
        param = new Param("imuSlot", String.valueOf(asnBranchStation.imuSlot.intValue()));
        rp.addParam(param);
        param = new Param("modeId", String.valueOf(1));
        rp.addParam(param);
        // Remarks are passed as decoded text without parsing, so an empty byte array gives an
        // empty remarksInfo.
        param = new Param("remarksInfo", new String(asnBranchStation.remarks));
        rp.addParam(param);
        String masterAddress = new String(asnHeartBeatGroup.address);
        param = new Param("masterAddress", String.valueOf(Integer.parseInt(masterAddress)));
        rp.addParam(param);
        int masterPhyNeId = TEConfigurationDataMgr.getInstance().getNEID(asnHeartBeatGroup.neId.intValue());
        param = new Param("masterNeId", String.valueOf(masterPhyNeId));
        rp.addParam(param);
        String branchAddress = new String(asnBranchStation.address);
        param = new Param("branchAddress", String.valueOf(Integer.parseInt(branchAddress)));
        rp.addParam(param);
        int branchPhyNeId = TEConfigurationDataMgr.getInstance().getNEID(branchNeId);
        param = new Param("branchNeId", String.valueOf(branchPhyNeId));
        rp.addParam(param);
        int sfid = 2182371;
        SubFunc subFunc = TEMarineUtil.getSubFunc(branchNeId, sfid);
        TEHandleSbiInfo.getInstance().handleSBIConnectOnInter(branchNeId);
        CreateHbGroupBean bean = new CreateHbGroupBean();
        return bean.performBussinessProcess(branchNeId, subFunc, din, null, String.valueOf(userId),
            TopoUtility.ipToString(info.getMsgHead().senderProcIP));
    }
    
    /**
     * Asks the master to include one branch, using the line, the master NE, the branch address and
     * the getNEID value of the branch, through ModifyHbLineDeviceBean with the sub-function
     * supplied by sendAddCommand. Unlike deleteMasterDevice, it sends no masterAddress.
     */
    private Datainterface addBranchDevice(AsnMarineBranchStation asnBranchStation,int lineId,int masterNeId,
        SubFunc subFunc,TETaskInfo info) {
        Datainterface din = new Datainterface();
        BussinessParams bParam = new BussinessParams();
        din.setBussinessParams(bParam);
        RowParams deviceRp = new RowParams();
        bParam.addRowParams(deviceRp);
        Param param = null;
        param = new Param("lineId", String.valueOf(lineId));
        deviceRp.addParam(param);
        param = new Param("neId", String.valueOf(masterNeId));
        deviceRp.addParam(param);
        String branchAddress = new String(asnBranchStation.address);
        int branchAddressNum = Integer.parseInt(branchAddress);
        param = new Param("branchAddress", String.valueOf(branchAddressNum));
        deviceRp.addParam(param);
        int branchPhyNeId = TEConfigurationDataMgr.getInstance().getNEID(asnBranchStation.neId.intValue());
        param = new Param("branchNeId", String.valueOf(branchPhyNeId));
        deviceRp.addParam(param);
        // 在主节点上添加分支节点
        ModifyHbLineDeviceBean bean = new ModifyHbLineDeviceBean();
        return bean.performBussinessProcess(masterNeId, subFunc, din, null, String.valueOf(userId),
            TopoUtility.ipToString(info.getMsgHead().senderProcIP));
    }
    
    /**
     * Readdresses each branch in modifyBranchList. getDeleteSuccessNum first runs steps one and
     * two for every branch, removing the old address from the master and then from the branch.
     * This loop then runs steps three and four, adding the new address on the branch and then on
     * the master. Steps three and four run for every branch even when its removal failed; step
     * four is skipped only when step three fails for the same branch.
     */
    private int sendModifyCommand(AsnMarineModifyHbGroupReq cReq,TETaskInfo info) {
        //成功删除数据的记录
        Datainterface allData = null;
        int deleteSuccessNum = getDeleteSuccessNum(cReq,info);
        int err1;
        int branchNeId;
        int err2;
        int addSuccessNum = 0;
        for (AsnMarineBranchStation asnMarineBranchStation : modifyBranchList) {
            //第三步，在分支节点上添加心跳线
            allData = addBranchModifyDevice(cReq,asnMarineBranchStation,info);
            err1 = Integer.parseInt(allData.getErrorMessage().getErrorcode());
            branchNeId = asnMarineBranchStation.neId.intValue();
            if (err1 != 0) {
                handleErrorCode(branchNeId, cReq.heartBeatGroup.groupId.intValue(), allData);
                continue;
            }
            
            //第四步，在主节点上添加分支节点
            allData = addMasterDevice(cReq,asnMarineBranchStation,info);
            err2 = Integer.parseInt(allData.getErrorMessage().getErrorcode());
            if (0 != err2) {
                handleErrorCode(cReq.heartBeatGroup.neId.intValue(),
                    cReq.heartBeatGroup.groupId.intValue(), allData);
                continue;
            }
            addSuccessNum++;
        }
        
        // This method is only called with a non-empty list, so the cases stay distinct; with 2
        // branches, 2 removals and 2 additions give 0, 0 and 0 give 2, and 2 removals with 1
        // addition give 1.
        if ( (deleteSuccessNum == modifyBranchList.size())
            && (addSuccessNum == modifyBranchList.size())) {
            return 0;
        } else if ((deleteSuccessNum == 0) && (addSuccessNum == 0)) {
            return 2;
        } else {
            return 1;
        }
    }

    /**
     * Counts the branches that passed both removal steps. A branch whose first step fails is not
     * sent the second, and that failure is recorded against the master NE; a failure in the second
     * step is recorded against the branch.
     */
    private int getDeleteSuccessNum(AsnMarineModifyHbGroupReq cReq,TETaskInfo info) {
        Datainterface allData;
        int deleteSuccessNum = 0;
        int branchNeId;
        int err2;
        for (AsnMarineBranchStation asnMarineBranchStation : modifyBranchList) {
            //老的分支节点地址
            int oldBranchAddressNum = 0;
            // The old address is found by matching neId in remainBranchList. When several entries
            // match, the last one wins, and when none match the address stays 0, so "0" is sent as
            // branchAddress.
            for (AsnMarineBranchStation marineBranchStation : remainBranchList) {
                if (marineBranchStation.neId.intValue() == asnMarineBranchStation.neId.intValue()) {
                    String oldBranchAddress = new String(marineBranchStation.address);
                    oldBranchAddressNum = Integer.parseInt(oldBranchAddress);
                }
            }

            //第一步，把这条分支从主节点的心跳机制中删除
            allData = modifyMasterDevice(cReq,oldBranchAddressNum,info);
            int err1;
            err1 = Integer.parseInt(allData.getErrorMessage().getErrorcode());
            if (0 != err1) {
                handleErrorCode(cReq.heartBeatGroup.neId.intValue(),
                    cReq.heartBeatGroup.groupId.intValue(), allData);
                continue;
            }
            
            //第二步，把这条分支的心跳线删除
            branchNeId = asnMarineBranchStation.neId.intValue();
            allData = modifyBranchDevice(cReq,branchNeId,oldBranchAddressNum,info);
            err2 = Integer.parseInt(allData.getErrorMessage().getErrorcode());
            if (err2 != 0) {
                handleErrorCode(branchNeId, cReq.heartBeatGroup.groupId.intValue(), allData);
                continue;
            }
            
            deleteSuccessNum++;
        }
        return deleteSuccessNum;
    }

    /**
     * Sends the master the line, the master NE, the master address and the old branch address
     * through ModifyHbLineDeviceBean with sub-function 2182372. The master address comes from
     * heartBeatGroup.address, not from cReq.oldMasterAddress as in deleteMasterDevice.
     */
    private Datainterface modifyMasterDevice(AsnMarineModifyHbGroupReq cReq,int oldBranchAddressNum,TETaskInfo info) {
        //第一步，把这条分支从主节点的心跳机制中删除
        
        AsnMarineHbGroup asnHeartBeatGroup = cReq.heartBeatGroup;
        Datainterface allData;
        Datainterface din;
        BussinessParams bParam;
        RowParams deviceRp;
        Param param;
        din = new Datainterface();
        bParam = new BussinessParams();
        din.setBussinessParams(bParam);
        deviceRp = new RowParams();
        bParam.addRowParams(deviceRp);
        param = null;
        int lineId = asnHeartBeatGroup.groupId.intValue();
        param = new Param("lineId", String.valueOf(lineId));
        deviceRp.addParam(param);
        int masterNeId = asnHeartBeatGroup.neId.intValue();
        param = new Param("neId", String.valueOf(masterNeId));
        deviceRp.addParam(param);
        String oldMasterAddress = new String(cReq.heartBeatGroup.address);
        int oldMasterAddressNum = Integer.parseInt(oldMasterAddress);
        param = new Param("masterAddress", String.valueOf(oldMasterAddressNum));
        deviceRp.addParam(param);
        param = new Param("branchAddress", String.valueOf(oldBranchAddressNum));
        deviceRp.addParam(param);

        int sfid = 2182372;
        SubFunc subFunc = TEMarineUtil.getSubFunc(masterNeId, sfid);
        // 在主节点上删除移除的分支节点
        ModifyHbLineDeviceBean bean = new ModifyHbLineDeviceBean();
        allData = bean.performBussinessProcess(masterNeId, subFunc, din, null,
            String.valueOf(userId), TopoUtility.ipToString(info.getMsgHead().senderProcIP));
        return allData;
    }
    
    /**
     * Sends the master the same row shape as addBranchDevice, with the branch's new address and
     * the getNEID value of the branch NE, but looks up the master's sub-function itself instead of
     * receiving it.
     */
    private Datainterface addMasterDevice(AsnMarineModifyHbGroupReq cReq, AsnMarineBranchStation asnBranchStation,
        TETaskInfo info) {
        Datainterface allData;
        //第四步，在主节点上添加分支节点
        AsnMarineHbGroup asnHeartBeatGroup = cReq.heartBeatGroup;
        int lineId = asnHeartBeatGroup.groupId.intValue();
        Datainterface  din = new Datainterface();
        BussinessParams bParam = new BussinessParams();
        din.setBussinessParams(bParam);
        RowParams deviceRp = new RowParams();
        bParam.addRowParams(deviceRp);
        Param param = null;
        param = new Param("lineId", String.valueOf(lineId));
        deviceRp.addParam(param);
        int masterNeId = asnHeartBeatGroup.neId.intValue();
        param = new Param("neId", String.valueOf(masterNeId));
        deviceRp.addParam(param);
        String modifyBranchAddress = new String(asnBranchStation.address);
        int modifyBranchAddressNum = Integer.parseInt(modifyBranchAddress);
        param = new Param("branchAddress", String.valueOf(modifyBranchAddressNum));
        deviceRp.addParam(param);
        int branchNeId = asnBranchStation.neId.intValue();
        int branchPhyNeId = TEConfigurationDataMgr.getInstance().getNEID(branchNeId);
        param = new Param("branchNeId", String.valueOf(branchPhyNeId));
        deviceRp.addParam(param);
        int sfid = 2182372;
        SubFunc subFunc = TEMarineUtil.getSubFunc(masterNeId, sfid);
        ModifyHbLineDeviceBean bean = new ModifyHbLineDeviceBean();
        allData = bean.performBussinessProcess(masterNeId, subFunc, din, null,
            String.valueOf(userId), TopoUtility.ipToString(info.getMsgHead().senderProcIP));
        return allData;
    }

    /**
     * Builds the same four-parameter row as modifyMasterDevice, with the branch NE as neId, and
     * sends it to the branch NE using the sub-function looked up for the master NE.
     */
    private Datainterface modifyBranchDevice(AsnMarineModifyHbGroupReq cReq,int branchNeId,
        int oldBranchAddressNum,TETaskInfo info) {
        //第二步，把这条分支的心跳线删除
        AsnMarineHbGroup asnHeartBeatGroup = cReq.heartBeatGroup;
        int lineId = asnHeartBeatGroup.groupId.intValue();
        Datainterface din = new Datainterface();
        BussinessParams bParam = new BussinessParams();
        din.setBussinessParams(bParam);
        RowParams deviceRp = new RowParams();
        bParam.addRowParams(deviceRp);
        Param param = null;
        param = new Param("lineId", String.valueOf(lineId));
        deviceRp.addParam(param);
        param = new Param("neId", String.valueOf(branchNeId));
        deviceRp.addParam(param);
        String oldMasterAddress = new String(cReq.heartBeatGroup.address);
        int oldMasterAddressNum = Integer.parseInt(oldMasterAddress);
        param = new Param("masterAddress", String.valueOf(oldMasterAddressNum));
        deviceRp.addParam(param);
        param = new Param("branchAddress", String.valueOf(oldBranchAddressNum));
        deviceRp.addParam(param);

        int sfid = 2182372;
        int masterNeId = asnHeartBeatGroup.neId.intValue();
        SubFunc subFunc = TEMarineUtil.getSubFunc(masterNeId, sfid);
        ModifyHbLineDeviceBean bean = new ModifyHbLineDeviceBean();
        return bean.performBussinessProcess(branchNeId, subFunc, din, null,
            String.valueOf(userId), TopoUtility.ipToString(info.getMsgHead().senderProcIP));
    }

    /**
     * Builds the same row shape as addMasterDevice, with the branch NE as neId, and sends it to
     * the branch through ModifyHbLineDeviceBean with the master's sub-function 2182372, not
     * through the CreateHbGroupBean path used by addBranchLine.
     */
    private Datainterface addBranchModifyDevice(AsnMarineModifyHbGroupReq cReq,
        AsnMarineBranchStation asnBranchStation, TETaskInfo info) {
        //第三步，在分支节点上添加心跳线
        AsnMarineHbGroup asnHeartBeatGroup = cReq.heartBeatGroup;
        int lineId = asnHeartBeatGroup.groupId.intValue();
        Datainterface din = new Datainterface();
        BussinessParams bParam = new BussinessParams();
        din.setBussinessParams(bParam);
        RowParams deviceRp = new RowParams();
        bParam.addRowParams(deviceRp);
        Param param = null;
        param = new Param("lineId", String.valueOf(lineId));
        deviceRp.addParam(param);
        int branchNeId = asnBranchStation.neId.intValue();
        param = new Param("neId", String.valueOf(branchNeId));
        deviceRp.addParam(param);
        String modifyBranchAddress = new String(asnBranchStation.address);
        int modifyBranchAddressNum = Integer.parseInt(modifyBranchAddress);
        param = new Param("branchAddress", String.valueOf(modifyBranchAddressNum));
        deviceRp.addParam(param);
        int branchPhyNeId = TEConfigurationDataMgr.getInstance().getNEID(branchNeId);
        param = new Param("branchNeId", String.valueOf(branchPhyNeId));
        deviceRp.addParam(param);

        int sfid = 2182372;
        int masterNeId = asnHeartBeatGroup.neId.intValue();
        SubFunc subFunc = TEMarineUtil.getSubFunc(masterNeId, sfid);
        ModifyHbLineDeviceBean bean = new ModifyHbLineDeviceBean();
        return bean.performBussinessProcess(branchNeId, subFunc, din, null,
            String.valueOf(userId), TopoUtility.ipToString(info.getMsgHead().senderProcIP));
    }

    /**
     * Sends the master's own settings (slots, mode, address, getNEID value and remarks) through
     * ModifyBaseInfoBean. It returns the parsed device code itself rather than a 0/1/2 status, so
     * a code such as 5 adds 5 to the sum in handleRequest.
     */
    private int modifyMasterBaseInfo(AsnMarineModifyHbGroupReq cReq,TETaskInfo info) {
        // 修改主节点的基础信息
        AsnMarineHbGroup asnHeartBeatGroup = cReq.heartBeatGroup;
        Datainterface din = new Datainterface();
        BussinessParams bParam = new BussinessParams();
        din.setBussinessParams(bParam);
        RowParams deviceRp = new RowParams();
        bParam.addRowParams(deviceRp);
        Param param = null;

        int lineId = asnHeartBeatGroup.groupId.intValue();
        param = new Param("lineId", String.valueOf(lineId));
        deviceRp.addParam(param);
        int masterNeId = asnHeartBeatGroup.neId.intValue();
        param = new Param("neId", String.valueOf(masterNeId));
        deviceRp.addParam(param);

        int iiuSlot = asnHeartBeatGroup.iiuSlot.intValue();
        param = new Param("iiuSlot", String.valueOf(iiuSlot));
        deviceRp.addParam(param);
        int imuSlot = asnHeartBeatGroup.imuSlot.intValue();
        param = new Param("imuSlot", String.valueOf(imuSlot));
        deviceRp.addParam(param);

        // The master row sends mode 0, while the branch rows built by addBranchLine and
        // sendBranchBaseInfoCommand send 1.
        param = new Param("modeId", String.valueOf(0));
        deviceRp.addParam(param);
        String masterAddress = new String(asnHeartBeatGroup.address);
        int masterAddressNum = Integer.parseInt(masterAddress);
        param = new Param("masterAddress", String.valueOf(masterAddressNum));
        deviceRp.addParam(param);
        int masterPhyNeId = TEConfigurationDataMgr.getInstance().getNEID(masterNeId);
        param = new Param("masterNeId", String.valueOf(masterPhyNeId));
        deviceRp.addParam(param);
        String remarks = new String(asnHeartBeatGroup.remarks);
        param = new Param("remarksInfo", remarks);
        deviceRp.addParam(param);

        int sfid = 2182372;

        SubFunc subFunc = TEMarineUtil.getSubFunc(masterNeId, sfid);
        ModifyBaseInfoBean bean = new ModifyBaseInfoBean();
        Datainterface allData = bean.performBussinessProcess(masterNeId, subFunc, din, null,
            String.valueOf(userId), TopoUtility.ipToString(info.getMsgHead().senderProcIP));
        int err = Integer.parseInt(allData.getErrorMessage().getErrorcode());
        if (err != 0) {
            handleErrorCode(masterNeId, lineId, allData);
        }
        return err;
    }

    /**
     * Updates base info only for the branches in modifyBranchList, not for remaining or added
     * ones. With an empty list, successNum 0 equals size 0, so the first test returns 0 before the
     * total-failure test is reached; with 3 branches and 1 success it returns 1.
     */
    private int modifyBranchBaseInfo(AsnMarineModifyHbGroupReq cReq,TETaskInfo info) {
        //成功修改数据的记录
        int successNum = 0;
        
        AsnMarineHbGroup asnHeartBeatGroup = cReq.heartBeatGroup;
        int lineId = asnHeartBeatGroup.groupId.intValue();
        int masterNeId = asnHeartBeatGroup.neId.intValue();

        Datainterface allData = null;
        int sfid = 2182372;

        // The master's sub-function is looked up once and used for every branch command in the
        // loop.
        SubFunc subFunc = TEMarineUtil.getSubFunc(masterNeId, sfid);
        for (AsnMarineBranchStation asnMarineBranchStation : modifyBranchList) {
            allData = sendBranchBaseInfoCommand(cReq,subFunc,asnMarineBranchStation,info);
            int err = Integer.parseInt(allData.getErrorMessage().getErrorcode());
            int branchNeId = asnMarineBranchStation.neId.intValue();
            if (err != 0) {
                handleErrorCode(branchNeId, lineId, allData);
                continue;
            }
            successNum++;
        }
        
        if (successNum == modifyBranchList.size()) {
            return 0;
        } else if (successNum == 0) {
            return 2;
        } else {
            return 1;
        }
    }

    /**
     * Builds one branch's base-info row, which pairs the branch's slots and remarks with the
     * master's address and getNEID value, and sends it to the branch NE through ModifyBaseInfoBean
     * with the caller's sub-function.
     */
    private Datainterface sendBranchBaseInfoCommand(AsnMarineModifyHbGroupReq cReq,SubFunc subFunc,AsnMarineBranchStation asnBranchStation,
        TETaskInfo info) {
        AsnMarineHbGroup asnHeartBeatGroup = cReq.heartBeatGroup;
        int lineId = asnHeartBeatGroup.groupId.intValue();
        Datainterface din = new Datainterface();
        BussinessParams bParam = new BussinessParams();
        din.setBussinessParams(bParam);
        RowParams deviceRp = new RowParams();
        bParam.addRowParams(deviceRp);
        Param param = null;
        param = new Param("lineId", String.valueOf(lineId));
        deviceRp.addParam(param);
        int branchNeId = asnBranchStation.neId.intValue();
        param = new Param("neId", String.valueOf(branchNeId));
        deviceRp.addParam(param);

        param = new Param("iiuSlot", String.valueOf(asnBranchStation.iiuSlot.intValue()));
        deviceRp.addParam(param);
        param = new Param("imuSlot", String.valueOf(asnBranchStation.imuSlot.intValue()));
        deviceRp.addParam(param);
        param = new Param("modeId", String.valueOf(1));
        deviceRp.addParam(param);
        String masterAddress = new String(asnHeartBeatGroup.address);
        int masterAddressNum = Integer.parseInt(masterAddress);
        param = new Param("masterAddress", String.valueOf(masterAddressNum));
        deviceRp.addParam(param);
        int masterNeId = asnHeartBeatGroup.neId.intValue();
        int masterPhyNeId = TEConfigurationDataMgr.getInstance().getNEID(masterNeId);
        param = new Param("masterNeId", String.valueOf(masterPhyNeId));
        deviceRp.addParam(param);
        String remarks = new String(asnBranchStation.remarks);
        param = new Param("remarksInfo", remarks);
        deviceRp.addParam(param);
        ModifyBaseInfoBean bean = new ModifyBaseInfoBean();
        Datainterface allData = bean.performBussinessProcess(branchNeId, subFunc, din, null,
            String.valueOf(userId), TopoUtility.ipToString(info.getMsgHead().senderProcIP));
        return allData;
    }

    // CHECK_STYLE:OFF
    private void handleErrorCode(int neId, int lineId, Datainterface allData) {
    // CHECK_STYLE:ON
        if ((allData.getBussinessParams() != null)
            && (allData.getBussinessParams().getRowParamsCount() > 0)) {
            // When the reply has rows, each row error with a non-empty code becomes its own entry
            // and the top-level code is ignored, so a reply with rows but no row errors adds
            // nothing. One failed command can therefore add zero, one or many entries, all under
            // the same neId and lineId.
            for (int j = 0; j < allData.getBussinessParams().getRowParamsCount();
                j++) {
                RowParams vRowParams = allData.getBussinessParams().getRowParams(j);
                for (int k = 0; k < vRowParams.getRowErrorsCount(); k++) {
                    RowErrors vRowError = vRowParams.getRowErrors(k);
                    ErrorMessage errorMessage = vRowError.getErrorMessage();
                    if ((null != errorMessage.getErrorcode())
                        && !"".equals(errorMessage.getErrorcode())) {
                        setErrorCode(neId, lineId, Integer
                            .parseInt(errorMessage.getErrorcode()));
                    }
                }
            }
        } else {
            // Without rows, the reply-wide code is recorded as a single entry.
            setErrorCode(neId, lineId, Integer.parseInt(allData.
                getErrorMessage().getErrorcode()));
        }
    }

    private void setErrorCode(int neID, int lineID, int err) {
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        if (null != ne) {
            TEMarineLineError errInfo = new TEMarineLineError();
            errInfo.setCmdID(2182374);
            errInfo.setErrObject(neID + "-" + lineID);
            errInfo.setErrValue(err);
            errorDetialList.add(errInfo);
        }
    }

    /**
     * Converts the collected entries in order, marking each as failed, with its device code as
     * retCode and the object string encoded as UTF-8 bytes.
     */
    private AsnDetailErrList getErrDetail() {
        AsnDetailErrList asnErrList = new AsnDetailErrList();
        AsnDetailErr asnErr = null;
        for (Object item : errorDetialList) {
            TEMarineLineError errObj = (TEMarineLineError) item;
            asnErr = new AsnDetailErr();
            asnErr.cmdID = BigInteger.valueOf(errObj.getCmdID());
            asnErr.object = errObj.getErrObject().getBytes(StandardCharsets.UTF_8);
            asnErr.result.isSuccess = false;
            asnErr.result.retCode = BigInteger.valueOf(errObj.getErrValue());
            asnErrList.add(asnErr);
        }
        return asnErrList;
    }
}
