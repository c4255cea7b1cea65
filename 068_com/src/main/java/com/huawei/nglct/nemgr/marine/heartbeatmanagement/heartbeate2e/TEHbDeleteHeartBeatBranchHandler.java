/*
 * Handles a modify-heartbeat-group request that removes branch stations. It first refuses the
 * request when the line-state query returns the requested plan id, or when the plan's periodic
 * state is reported as true. For each station it first modifies the master's line device with the
 * old master address and the branch address, then deletes the line on the branch NE. A master
 * failure ends the loop, while a branch failure is recorded and the loop continues. Only when no
 * error was recorded is the group row replaced in the database; otherwise the response carries
 * retCode 1 or 2 and the error details. The error list, counter and flag are never reset, so they
 * accumulate across calls on one instance.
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
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNEIDList;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineBranchStation;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineBranchStationList;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineHbGroup;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineModifyHbGroupReq;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineModifyHbGroupRsp;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnDetailErr;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnDetailErrList;
import com.huawei.nglct.nemgr.marine.heartbeatmanagement.heartbeatdataoperation.TEHbDataBaseOperService;
import com.huawei.nglct.nemgr.marine.heartbeatmanagement.heartbeatdataoperation.TEHbDataOperationInterface;
import com.huawei.nglct.nemgr.marine.heartbeatmanagement.util.TEMarineHbE2EUtil;
import com.huawei.nglct.nemgr.marine.ocae.ocaelinee2e.TEMarineOcaeLinePubFun;
import com.huawei.nglct.nemgr.marine.slmnewlinemgr.linee2e.TEMarineLineError;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEHeartBeatGroupPO;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.FStruct;

import gnu.trove.list.array.TIntArrayList;

/**
 * 修改心跳配置中删除分支站点的处理类
 */
public class TEHbDeleteHeartBeatBranchHandler {
    // 定义一个任务的整体信息
    private TETaskInfo info;

    /**
     * Taken from each request and passed as a string to both device calls.
     */
    private int userId;

    /**
     * Filled by setErrorCode and turned into the response detail list by getErrDetail.
     */
    private final List<TEMarineLineError> errorDetialList;

    /**
     * Counts only branch deletes that returned 0, and is used to tell a partial failure from a
     * full one.
     */
    private int successNum;

    /**
     * Set by a master failure or any nonzero branch result. It can be true while errorDetialList
     * is empty, and it still blocks the database update.
     */
    private boolean deleteFailed;

    public TEHbDeleteHeartBeatBranchHandler() {
        errorDetialList = new ArrayList<>();
    }

    /**
     * 心跳修改心跳配置删除分支站点
     *
     * @param req  请求消息
     * @param rsp  响应消息
     * @param tm   Taskmanager 对象
     * @param info 任务的整体信息
     * @return int 错误码
     */
    public int handleRequest(FStruct req, FStruct rsp, TaskMgr tm, TETaskInfo info) {
        AsnMarineModifyHbGroupReq cReq = (AsnMarineModifyHbGroupReq) req;
        AsnMarineModifyHbGroupRsp cRsp = (AsnMarineModifyHbGroupRsp) rsp;
        this.info = info;
        userId = cReq.userId.intValue();

        TIntArrayList slm1630P16List = TEMarineOcaeLinePubFun.getSLM1630P16List();
        AsnNEIDList asnNEIDList = new AsnNEIDList();
        asnNEIDList.addAll(slm1630P16List);
        // If the value returned for the listed NEs equals the requested plan id, the request is
        // refused with return value 2 before any device is touched.
        if (TEMarineHbE2EUtil.qurreyHbLineState(asnNEIDList) == cReq.heartBeatGroup.planId.intValue()) {
            cRsp.result.isSuccess = false;
            cRsp.result.setRetCode(1090615653);
            return 2;
        }
        // The request is likewise refused with return value 2 when the plan id query returns true.
        if (TEMarineHbE2EUtil.queryPlanPeriodicState(cReq.heartBeatGroup.planId.intValue())) {
            cRsp.result.isSuccess = false;
            cRsp.result.setRetCode(1090615652);
            return 2;
        }
        // 获取心跳组列表信息
        AsnMarineHbGroup asnHeartBeatGroup = cReq.heartBeatGroup;
        // 获取删除的分支站点列表信息
        AsnMarineBranchStationList delBranchStationList = cReq.delBranchStationList;
        // 获取心跳组Id
        int lineId = asnHeartBeatGroup.groupId.intValue();
        // 获取主站NEID
        int masterNeId = asnHeartBeatGroup.neId.intValue();
        // String 类型
        String oldMasterAddress = new String(cReq.oldMasterAddress);
        // int 类型
        int oldMasterAddressNum = Integer.parseInt(oldMasterAddress);

        // 删除分支站点
        deleteBranchList(delBranchStationList, lineId, masterNeId, oldMasterAddressNum);

        // 如果errorDetialList结果集有数据，表示配置失败的情况
        if (errorDetialList.isEmpty() && !deleteFailed) {
            // 获取新的心跳组
            TEHeartBeatGroupPO heartBeatGroupPO = getNewHeartBeatGroup(asnHeartBeatGroup);
            TEHbDataOperationInterface dataBaseService = new TEHbDataBaseOperService();
            int planId = heartBeatGroupPO.getPlanId();
            // 先删除再添加，实现跟新功能
            List<Integer> groupIdList = new ArrayList<>();
            groupIdList.add(heartBeatGroupPO.getGroupId());
            // The delete uses the request's masterNeId, while the create uses the neId of the
            // converted record; both come from the same group.
            dataBaseService.deleteHeartBeatGroup(new int[] {masterNeId}, planId, groupIdList);
            dataBaseService.createHeartBeatGroupInfo(new int[] {heartBeatGroupPO.getNeId()}, heartBeatGroupPO);
            cRsp.result.isSuccess = true;
            cRsp.result.retCode = BigInteger.valueOf(0);

        } else {
            // Example with three stations: if the masters succeed and only the second branch
            // fails, successNum is 2 and retCode is 1. If the first master fails, successNum is 0
            // and retCode is 2.
            if (successNum > 0 && successNum < delBranchStationList.size()) {
                cRsp.result.isSuccess = false;
                cRsp.detailRet = getErrDetail();
                cRsp.result.retCode = BigInteger.valueOf(1L);
            } else {
                cRsp.result.isSuccess = false;
                cRsp.detailRet = getErrDetail();
                cRsp.result.retCode = BigInteger.valueOf(2L);
            }
        }
        // Returns 0 once the early checks pass, even when retCode reports a failure; only those
        // early refusals return 2.
        return 0;
    }

    /**
     * 遍历分支站点列表删除分支站点
     *
     * @param delBranchStationList 删除分支站点列表
     * @param lineId               心跳组id
     * @param masterNeId           主站NEID
     * @param oldMasterAddressNum  原来的地址
     */
    private void deleteBranchList(AsnMarineBranchStationList delBranchStationList, int lineId, int masterNeId,
                                  int oldMasterAddressNum) {
        int result;
        int neId;
        // 遍历需要删除的列表信息
        for (Object obj : delBranchStationList) {
            // Each station is handled in order, master side first, then branch side.
            AsnMarineBranchStation asnBranchStation = (AsnMarineBranchStation) obj;
            // String 类型
            String branchAddress = new String(asnBranchStation.address);
            // int 类型
            int branchAddressNum = Integer.parseInt(branchAddress);
            // 先删除主站上的数据
            result = deleteMaster(masterNeId, lineId, oldMasterAddressNum, branchAddressNum);
            if (result != 0) {
                // 设置错误信息
                setErrorCode(masterNeId, lineId, result);
                deleteFailed = true;
                // Stations after the failing one are left untouched on both master and branch;
                // earlier stations keep their changes.
                break;
            }
            // 删除分支站点
            neId = asnBranchStation.neId.intValue();
            // A nonzero result marks the request as failed; failures still let the loop continue.
            if (deleteBranch(neId, lineId) != 0) {
                deleteFailed = true;
            }
        }
    }

    /**
     * 删除Master站点
     *
     * @param masterNeId          Master站的neId
     * @param lineId              心跳组ID
     * @param oldMasterAddressNum 原来的地址
     * @param branchAddressNum    地址
     * @return 上报正确或者错误码
     */
    private int deleteMaster(int masterNeId, int lineId, int oldMasterAddressNum, int branchAddressNum) {
        Datainterface din = new Datainterface();
        // 初始化业务参数
        BussinessParams bParam = new BussinessParams();
        din.setBussinessParams(bParam);
        // One row carries all four parameters: lineId, neId, masterAddress and branchAddress.
        RowParams deviceRp = new RowParams();
        bParam.addRowParams(deviceRp);
        // 定义Param参数变量
        Param param;
        // lineId参数
        param = new Param("lineId", String.valueOf(lineId));
        deviceRp.addParam(param);
        // neId参数
        param = new Param("neId", String.valueOf(masterNeId));
        deviceRp.addParam(param);
        // masterAddress参数
        param = new Param("masterAddress", String.valueOf(oldMasterAddressNum));
        deviceRp.addParam(param);
        // branchAddress参数
        param = new Param("branchAddress", String.valueOf(branchAddressNum));
        deviceRp.addParam(param);

        // 修改主站心跳线路设备(定义命令ID)
        int sfid = 2182528;
        SubFunc subFunc = TEMarineUtil.getSubFunc(masterNeId, sfid);
        // A missing sub-function returns 2 without a row error; the caller then records 2 as the
        // overall error.
        if (subFunc == null) {
            TELogFactory.getNormalLogger().error("subFunc is null!");
            return 2;
        }
        ModifyHbLineDeviceBean bean = new ModifyHbLineDeviceBean();
        Datainterface allData = bean.performBussinessProcess(masterNeId, subFunc, din,
                null, String.valueOf(userId), TopoUtility.ipToString(info.getMsgHead().senderProcIP));

        // 错误码为0为成功，否则读取失败的原因
        int err = Integer.parseInt(allData.getErrorMessage().getErrorcode());
        // Row errors are read only on failure, and rows with a null or empty code are skipped.
        if (0 != err && null != allData.getBussinessParams() && allData.getBussinessParams().getRowParamsCount() > 0) {
            for (int i1 = 0; i1 < allData.getBussinessParams().getRowParamsCount(); i1++) {
                RowParams vRowParams = allData.getBussinessParams().getRowParams(i1);
                for (int j1 = 0; j1 < vRowParams.getRowErrorsCount(); j1++) {
                    RowErrors vRowError = vRowParams.getRowErrors(j1);
                    ErrorMessage errorMessage = vRowError.getErrorMessage();
                    if (errorMessage.getErrorcode() != null && !"".equals(errorMessage.getErrorcode())) {
                        setErrorCode(masterNeId, lineId, Integer.parseInt(errorMessage.getErrorcode()));
                    }
                }
            }
        }
        // Returns the overall code, not the per-row codes.
        return err;
    }

    /**
     * 删除分支站点
     *
     * @param neId   neId
     * @param lineId 心跳组id
     * @return 错误码
     */
    private int deleteBranch(int neId, int lineId) {
        int err = 0;
        // A zero neId means there is no branch NE. It returns 0 without counting toward
        // successNum, so a partial-failure check sees one fewer success.
        if (neId == 0) {
            return err;
        }

        Datainterface din = new Datainterface();
        // 设置参数
        setParam(neId, lineId, din);

        // 删除分支站点(定义命令ID)
        int sfid = 2182374;
        // 获取子功能
        SubFunc subFunc = TEMarineUtil.getSubFunc(neId, sfid);
        String classMapping = null;
        if (subFunc != null) {
            classMapping = subFunc.getClassMapping();
        }
        TENEMgrInterface neMgrBean = null;
        try {
            // With no class mapping, including when subFunc is null, the NE bean is created by
            // reflection from a fixed class name.
            if (classMapping == null) {
                neMgrBean = (TENEMgrInterface) Class.forName("com.huawei.nglct.explorer.TENEExplorerBean")
                        .newInstance();
            } else {
                neMgrBean = (TENEMgrInterface) Class.forName(classMapping).newInstance();
            }
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            // After a reflection failure neMgrBean stays null and err stays 0, so the station
            // counts as neither failed nor successful.
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
        }
        if (neMgrBean != null) {
            // subFunc may be null here on the fallback path.
            Datainterface allData = neMgrBean.performBussinessProcess(neId, subFunc, din, null, String.valueOf(userId),
                    TopoUtility.ipToString(info.getMsgHead().senderProcIP));

            // 错误码为0为成功，否则读取失败的原因
            err = Integer.parseInt(allData.getErrorMessage().getErrorcode());
            if (0 != err) {
                if (null != allData.getBussinessParams() && allData.getBussinessParams().getRowParamsCount() > 0) {
                    for (int i = 0; i < allData.getBussinessParams().getRowParamsCount(); i++) {
                        RowParams vRowParams = allData.getBussinessParams().getRowParams(i);
                        for (int j = 0; j < vRowParams.getRowErrorsCount(); j++) {
                            RowErrors vRowError = vRowParams.getRowErrors(j);
                            ErrorMessage errorMessage = vRowError.getErrorMessage();
                            if (null != errorMessage.getErrorcode() && !"".equals(errorMessage.getErrorcode())) {
                                setErrorCode(neId, lineId, Integer.parseInt(errorMessage.getErrorcode()));
                            }
                        }
                    }
                }
            } else {
                // Only a zero overall code counts as a successful branch delete.
                successNum++;
            }
        }
        return err;
    }

    /**
     * 参数设置
     *
     * @param neId   neId
     * @param lineId 心跳组id
     * @param din    Din
     */
    private void setParam(int neId, int lineId, Datainterface din) {
        // 初始化业务参数
        BussinessParams bParam = new BussinessParams();
        din.setBussinessParams(bParam);
        // 初始化一行业务参数
        RowParams rp = new RowParams();
        bParam.addRowParams(rp);
        // 定义Param参数变量
        Param param;
        // lineId参数
        param = new Param("lineId", String.valueOf(lineId));
        rp.addParam(param);
        // neId参数
        param = new Param("neId", String.valueOf(neId));
        rp.addParam(param);
    }

    /**
     * 获取新的心跳组
     *
     * @param heartBeatGroup heartBeatGroup
     * @return TEHeartBeatGroupPO
     */
    private TEHeartBeatGroupPO getNewHeartBeatGroup(AsnMarineHbGroup heartBeatGroup) {

        // 转换ASN1对象成为心跳组对象
        return TEMarineHbE2EUtil.convertAsn1ToHeartBeatGroupPO(heartBeatGroup);
    }

    /**
     * 设置错误信息
     *
     * @param neID   网元ID
     * @param lineID 组ID
     * @param err    错误码
     */
    private void setErrorCode(int neID, int lineID, int err) {
        // 保存错误码
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        // Errors for an NE missing from the NE list are dropped, so a failure can end with no
        // detail entry.
        if (null != ne) {
            TEMarineLineError errInfo = new TEMarineLineError();
            errInfo.setCmdID(2182374);
            errInfo.setErrObject(neID + "-" + lineID);
            errInfo.setErrValue(err);
            errorDetialList.add(errInfo);
        }
    }

    /**
     * 获取详细错误码
     *
     * @return AsnDetailErrList
     */
    private AsnDetailErrList getErrDetail() {
        // create return value
        AsnDetailErrList asnErrList = new AsnDetailErrList();

        AsnDetailErr asnErr = null;

        for (TEMarineLineError errObj : errorDetialList) {
            // A fresh entry per recorded error, so the detail list has one item per error in the
            // order recorded.
            asnErr = new AsnDetailErr();
            asnErr.cmdID = BigInteger.valueOf(errObj.getCmdID());
            // The "neId-lineId" text is sent as UTF-8 bytes.
            asnErr.object = errObj.getErrObject().getBytes(StandardCharsets.UTF_8);
            asnErr.result.isSuccess = false;
            asnErr.result.retCode = BigInteger.valueOf(errObj.getErrValue());
            asnErrList.add(asnErr);
        }
        return asnErrList;
    }
}
