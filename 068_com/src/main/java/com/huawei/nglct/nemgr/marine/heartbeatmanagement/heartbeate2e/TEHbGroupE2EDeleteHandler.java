/*
 * Deletes a heartbeat group on network elements and reports the outcome in the response. There are
 * two paths: a single discrete line on one element, or a master line followed by lines on each
 * branch station. handleRequest picks the path from the discrete group's groupId. Both paths send
 * the same sub-function command through a TENEMgrInterface bean created by reflection. Failures
 * seen by deleteHBLine are added to errorDetialList through handleErrorCode and setErrorCode, and
 * getErrDetail turns them into response detail entries. The database record is removed only when
 * the master deletion and every branch deletion succeed, or when no branches are listed.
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
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineBranchStation;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineBranchStationList;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineDeleteHbGroupReq;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineDeleteHbGroupRsp;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineDiscreteHbGroup;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineHbGroup;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnDetailErr;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnDetailErrList;
import com.huawei.nglct.nemgr.marine.heartbeatmanagement.heartbeatdataoperation.TEHbDataBaseOperService;
import com.huawei.nglct.nemgr.marine.heartbeatmanagement.heartbeatdataoperation.TEHbDataOperationInterface;
import com.huawei.nglct.nemgr.marine.heartbeatmanagement.util.TEMarineHbE2EUtil;
import com.huawei.nglct.nemgr.marine.slmnewlinemgr.linee2e.TEMarineLineError;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEHeartBeatGroupPO;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.FStruct;

/**
 * Handles deletion of heartbeat groups.
 */
public class TEHbGroupE2EDeleteHandler {
    
    /**
     * Filled only by setErrorCode and read by getErrDetail. Nothing in this class clears it, so
     * getErrDetail reports every entry added on this instance so far.
     */
    private final List<TEMarineLineError> errorDetialList = new ArrayList<TEMarineLineError>();
    
    /**
     * The result is written into rsp. The return value is 0 on every path except the periodic-plan
     * rejection, which returns 2.
     */
    public int handleRequest(FStruct req, FStruct rsp, TaskMgr tm, TETaskInfo info) {
        AsnMarineDeleteHbGroupReq cReq = (AsnMarineDeleteHbGroupReq)req;
        AsnMarineDeleteHbGroupRsp cRsp = (AsnMarineDeleteHbGroupRsp)rsp;
        int userId = cReq.userId.intValue();
        AsnMarineDiscreteHbGroup asnDiscreteHeartBeatGroup = cReq.discreteHeartBeatGroup;
        // A non-zero discrete groupId selects the single-line path, and heartBeatGroup is never
        // read on that path. Zero falls through to the master/branch path.
        if (asnDiscreteHeartBeatGroup.groupId.intValue() != 0) {
            int lineId = asnDiscreteHeartBeatGroup.groupId.intValue();
            int neId = asnDiscreteHeartBeatGroup.neId.intValue();
            // The same sub-function id is used by deleteHBLine, and setErrorCode uses it as the
            // command id of recorded errors.
            int sfid = 2182374;
            // sendCommand records nothing in errorDetialList, so this path leaves detailRet unset
            // whatever the outcome.
            int errCode = sendCommand(lineId, neId, sfid, userId, info);
            if (errCode == 0) {
                cRsp.result.isSuccess = true;
                cRsp.result.setRetCode(0);
            } else {
                cRsp.result.isSuccess = false;
                // Any non-zero code from the element becomes ret code 2 here.
                cRsp.result.setRetCode(2);
            }
            return 0;
        }
        
        AsnMarineHbGroup asnHeartBeatGroup = cReq.heartBeatGroup;
        int planId = asnHeartBeatGroup.planId.intValue();
        // This check runs before any command is sent, so a plan in periodic state leaves every
        // line and the database record untouched.
        if (TEMarineHbE2EUtil.queryPlanPeriodicState(planId)) {
            cRsp.result.isSuccess = false;
            cRsp.result.setRetCode(1090615652);
            return 2;
        }
        
        int groupId = asnHeartBeatGroup.groupId.intValue();
        
        // The group id is sent as the lineId parameter. If the master deletion fails, no branch is
        // tried and the database record is kept.
        int errorMaster = deleteHBLine(userId, asnHeartBeatGroup.neId.intValue(), groupId, info);
        if (errorMaster != 0) {
            cRsp.result.isSuccess = false;
            cRsp.result.setRetCode(2);
            cRsp.detailRet = getErrDetail();
            return 0;
        }
        // deleteBranchHbLine returns 0 when it has already filled the response with a failure. It
        // returns -1 when every branch succeeded or the list is empty, and only then does
        // processing continue.
        int retCode = deleteBranchHbLine(asnHeartBeatGroup, userId, info, cRsp, groupId);
        if (retCode == 0) {
            return 0;
        }
        cRsp.result.isSuccess = true;
        cRsp.result.setRetCode(0);
        cRsp.detailRet = getErrDetail();
        
        // The converted PO is used here only to supply the element id for the database delete.
        TEHeartBeatGroupPO heartBeatGroupPO = getDelHeartBeatGroup(asnHeartBeatGroup);
        TEHbDataOperationInterface dataBaseService = new TEHbDataBaseOperService();
        List<Integer> groupIdList = new ArrayList<Integer>();
        groupIdList.add(Integer.valueOf(groupId));
        // Removes just this one group id under planId for that element.
        dataBaseService.deleteHeartBeatGroup(new int[] {heartBeatGroupPO.getNeId()}, planId, groupIdList);
        return 0;
    }
    
    /**
     * Builds one parameter row holding lineId and neId, resolves the sub-function for the element,
     * instantiates the mapped bean and returns the parsed error code. If no bean can be
     * instantiated, the method returns 0 without sending anything.
     */
    private int sendCommand(int lineId, int neId, int sfid, int userId, TETaskInfo info) {
        Datainterface din = new Datainterface();
        BussinessParams bParam = new BussinessParams();
        din.setBussinessParams(bParam);
        RowParams rp = new RowParams();
        bParam.addRowParams(rp);
        Param param = new Param("lineId", String.valueOf(lineId));
        rp.addParam(param);
        param = new Param("neId", String.valueOf(neId));
        rp.addParam(param);
        Datainterface allData = null;
        // subFunc may be null; it is still passed unchanged to performBussinessProcess below.
        SubFunc subFunc = TEMarineUtil.getSubFunc(neId, sfid);
        String classMapping = null;
        if (subFunc != null) {
            classMapping = subFunc.getClassMapping();
        }
        TENEMgrInterface neMgrBean = null;
        try {
            if (classMapping == null) {
                // With no class mapping, the default explorer bean class handles the command.
                neMgrBean = (TENEMgrInterface) Class.forName("com.huawei.nglct.explorer.TENEExplorerBean").newInstance();
            } else {
                neMgrBean = (TENEMgrInterface) Class.forName(classMapping).newInstance();
            }
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
        }
        int errCode = 0;
        if (neMgrBean != null) {
            allData = neMgrBean.performBussinessProcess(neId, subFunc, din, null, String.valueOf(userId),
                TopoUtility.ipToString(info.getMsgHead().senderProcIP));
            // The error code string is parsed as a decimal int. A non-numeric value throws
            // NumberFormatException out of the handler.
            errCode = Integer.parseInt(allData.getErrorMessage().getErrorcode());
        }
        return errCode;
    }

    /**
     * Every branch is tried even after a failure, and successes are counted. Example: with 3
     * branches and 1 success the response gets ret code 1 (partial). With 0 successes it gets ret
     * code 2.
     */
    private int deleteBranchHbLine(AsnMarineHbGroup asnHeartBeatGroup, int userId, TETaskInfo info,
        AsnMarineDeleteHbGroupRsp cRsp, int groupId) {
        AsnMarineBranchStationList asnBranchStationList = asnHeartBeatGroup.branchStationList;
        int successDelBranchNum = 0;
        for (Object obj : asnBranchStationList) {
            AsnMarineBranchStation asnMarineBranchStation = (AsnMarineBranchStation)obj;
            int neId = asnMarineBranchStation.neId.intValue();
            int errorBranch = deleteHBLine(userId, neId, groupId, info);
            if (errorBranch == 0) {
                successDelBranchNum++;
            }
        }
        // An empty branch list skips both checks and returns -1, so the group counts as fully
        // deleted.
        if (asnBranchStationList.size() != 0) {
            if (successDelBranchNum == 0) {
                cRsp.result.isSuccess = false;
                cRsp.result.setRetCode(2);
                cRsp.detailRet = getErrDetail();
                return 0;
            }
            if (successDelBranchNum < asnBranchStationList.size()) {
                cRsp.result.isSuccess = false;
                cRsp.result.setRetCode(1);
                cRsp.detailRet = getErrDetail();
                return 0;
            }
        }
        return -1;
    }

    /**
     * Gets the delete heart beat group.
     *
     * @param asnHeartBeatGroup the asn heart beat group
     * @return the delete heart beat group
     */
    private TEHeartBeatGroupPO getDelHeartBeatGroup(AsnMarineHbGroup asnHeartBeatGroup) {
        return TEMarineHbE2EUtil.convertAsn1ToHeartBeatGroupPO(asnHeartBeatGroup);
    }

    /**
     * Delete HB line.
     *
     * @param userId the user id
     * @param neId the ne id
     * @param lineId the line id
     * @param info the info
     * @return the error code
     */
    private int deleteHBLine(int userId, int neId, int lineId, TETaskInfo info) {
        // Works like sendCommand, with two differences: it calls the SBI connection handler first,
        // and it records any non-zero result into errorDetialList.
        Datainterface din = new Datainterface();
        BussinessParams bParam = new BussinessParams();
        din.setBussinessParams(bParam);
        RowParams rp = new RowParams();
        bParam.addRowParams(rp);
        Param param = null;
        param = new Param("lineId", String.valueOf(lineId));
        rp.addParam(param);
        param = new Param("neId", String.valueOf(neId));
        rp.addParam(param);
        Datainterface allData = null;
        int sfid = 2182374;
        SubFunc subFunc = TEMarineUtil.getSubFunc(neId, sfid);
        // Called for the element before the bean is resolved and the command is sent.
        TEHandleSbiInfo.getInstance().handleSBIConnectOnInter(neId);
        String classMapping = null;
        if (subFunc != null) {
            classMapping = subFunc.getClassMapping();
        }
        TENEMgrInterface neMgrBean = null;
        try {
            if (classMapping == null) {
                neMgrBean = (TENEMgrInterface) Class.forName("com.huawei.nglct.explorer.TENEExplorerBean").newInstance();
            } else {
                neMgrBean = (TENEMgrInterface) Class.forName(classMapping).newInstance();
            }
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
        }

        int errCode = 0;
        if (neMgrBean != null) {
            allData = neMgrBean.performBussinessProcess(neId, subFunc, din, null, String.valueOf(userId),
                TopoUtility.ipToString(info.getMsgHead().senderProcIP));
            errCode = Integer.parseInt(allData.getErrorMessage().getErrorcode());
        }
        // allData is non-null here, because errCode can only be non-zero after the bean returned a
        // reply.
        if (errCode != 0) {
            handleErrorCode(neId, lineId, allData);
        }
        return errCode;
    }

    /**
     * Handle error code.
     *
     * @param neId the ne id
     * @param lineId the line id
     * @param allData the all data
     */
    private void handleErrorCode(int neId, int lineId, Datainterface allData) {
        // If the reply has no parameter rows, the top-level code is recorded once. Otherwise every
        // row error with a non-empty code is recorded, so one reply can add several entries.
        if (allData.getBussinessParams() == null
            || allData.getBussinessParams().getRowParamsCount() <= 0) {
            setErrorCode(neId, lineId, Integer.parseInt(allData.getErrorMessage().getErrorcode()));
        } else {
            for (int j = 0; j < allData.getBussinessParams().getRowParamsCount(); j++) {
                RowParams vRowParams = allData.getBussinessParams().getRowParams(j);
                for (int k = 0; k < vRowParams.getRowErrorsCount(); k++) {
                    RowErrors vRowError = vRowParams.getRowErrors(k);
                    ErrorMessage errorMessage = vRowError.getErrorMessage();
                    if (null != errorMessage.getErrorcode() && !"".equals(errorMessage.getErrorcode())) {
                        setErrorCode(neId, lineId, Integer.parseInt(errorMessage.getErrorcode()));
                    }
                }
            }
        }
    }
    
    private void setErrorCode(int neID, int lineID, int err) {
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        if (null != ne) {
            TEMarineLineError errInfo = new TEMarineLineError();
            int commandId = 2182374;
            errInfo.setCmdID(commandId);
            errInfo.setErrObject(neID + "-" + lineID);
            errInfo.setErrValue(err);
            errorDetialList.add(errInfo);
        }
    }
    
    /**
     * Builds the error detail list from the collected errors.
     *
     * @return error detail
     */
    private AsnDetailErrList getErrDetail() {
        // Each collected error becomes a failed AsnDetailErr carrying its command id, the UTF-8
        // bytes of its object text and its error value. With no errors, the list is empty.
        AsnDetailErrList asnErrList = new AsnDetailErrList();
        AsnDetailErr asnErr = null;
        for (TEMarineLineError errObj : errorDetialList) {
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
