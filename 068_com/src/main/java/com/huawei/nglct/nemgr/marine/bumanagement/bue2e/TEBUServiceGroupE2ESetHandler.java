/*
 * Applies BU service-group null-mapping settings to the NEs named in the request and reports
 * per-row errors and an overall result. handleRequest first checks that the named BU exists and
 * has service groups, then convertAsn1ToParam groups the request rows into one BussinessParams per
 * NE in neIDBussiness. Each NE's rows go through processBeanBussiness to an NE management bean
 * chosen by the command's SubFunc, and the row errors it returns become detail errors. The totals
 * then pick one of four result codes, and every exit path writes an operation log that getLogInfo
 * builds from the final response.
 */
package com.huawei.nglct.nemgr.marine.bumanagement.bue2e;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineBUServiceGroup;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnSetBUServiceGroupReq;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnSetBUServiceGroupRsp;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnDetailErr;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnDetailErrList;
import com.huawei.nglct.nemgr.marine.bumanagement.budataoperation.TEBUDataOperationInterface;
import com.huawei.nglct.nemgr.marine.bumanagement.util.TEMarineBUE2EUtil;
import com.huawei.nglct.nemgr.marine.bumanagement.util.TEMarineBUUtil;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogInfo;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogMgrUtil;
import com.huawei.nglct.nemgr.marine.exception.TEMarineOperateException;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineBUPO;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.quarania.fstru.FStruct;

public class TEBUServiceGroupE2ESetHandler {
    /**
     * Key:neid value:bussiness.
     */
    HashMap<String, BussinessParams> neIDBussiness = new HashMap<String, BussinessParams>();
    /**
     * Command code used both to look up the SubFunc that picks the processing bean and as the
     * cmdID of every detail error.
     */
    private static int TECMDCODE_SET_BUSERVICEGROUP = 2181053;

    
	/**
	 * Looks up the BU by name. A non-zero query code is rethrown as the exception's error code, no
	 * match throws with a fixed code, and if several match, the first is returned.
	 */
	private TEMarineBUPO queryExsitedBU(final String buName) throws TEMarineOperateException
	{
		List<TEMarineBUPO> buList = new ArrayList<TEMarineBUPO>();
		TEBUDataOperationInterface dbService = TEMarineBUUtil.getBUDataOperationHandler();
		int resultCode = dbService.queryBUInfoByName(buName, buList);
		if (resultCode != 0)
		{
			TELogFactory.getNormalLogger().warn("[BU Service Group]: {} Fail to query BU. ", resultCode);
			throw new TEMarineOperateException(resultCode);
		}
		
		if (buList.isEmpty())
		{
			TELogFactory.getNormalLogger().warn("[BU Service Group]: {} {} BU doesn't exist.", 1090615228, buName);
			throw new TEMarineOperateException(1090615228);
		}
		
		return buList.get(0);
	}

    /**
     * @param req
     *            request
     * @param rsp
     *            resonse
     * @param tm
     *            task manager
     * @param info
     *            task detial info
     * @return op result
     */
    public int handleRequest(final FStruct req, final FStruct rsp, final TaskMgr tm, final TETaskInfo info) {
        TELogFactory.getNormalLogger().info("TEBUServiceGroupE2ESetHandler begin !");
        AsnSetBUServiceGroupReq request = (AsnSetBUServiceGroupReq)req;
        AsnSetBUServiceGroupRsp response = (AsnSetBUServiceGroupRsp)rsp;
        TEMarineBUPO marineBU = null;
        try 
        {
        	marineBU = queryExsitedBU(new String(request.buName));	
        } 
        catch (TEMarineOperateException e) 
        {
        	// Each early exit still sets the response result before getLogInfo, because the log
        	// entry copies its result and error code from the response.
        	int errCode = e.getErrorCode();
        	response.result.isSuccess = false;
        	response.result.retCode = BigInteger.valueOf(errCode);
        	List<TEMarineLogInfo> logInfoList = getLogInfo(request, response, info);
        	writeLog(request.userID.intValue(), TopoUtility.ipToString(info.getMsgHead().senderProcIP), logInfoList);
			return 0;
		}

        // A BU with an empty service-group list is rejected before any NE is touched, so
        // neIDBussiness stays empty on this path.
        if (marineBU.getServiceGroupList().isEmpty()) {
            response.result.isSuccess = false;
            response.result.retCode = BigInteger.valueOf(1090615372L);
            List<TEMarineLogInfo> logInfoList = getLogInfo(request, response, info);
            writeLog(request.userID.intValue(), TopoUtility.ipToString(info.getMsgHead().senderProcIP), logInfoList);
            return 0;
        }
        convertAsn1ToParam(request);
        int neNotExist = 0;
        int totalError = 0;
        AsnDetailErrList detailRet = new AsnDetailErrList();
        // Each NE is handled on its own; an exception for one NE is logged and all of its rows
        // are counted as errors.
        for (String neIDStr : neIDBussiness.keySet()) {
            // Snapshot of the error total before this NE. The catch block uses it to count all of
            // this NE's rows as failed without double counting errors already added for it.
            int errorsBeforeNE = totalError;
            Datainterface din = new Datainterface();
            din.setBussinessParams(neIDBussiness.get(neIDStr));
            Datainterface allData = null;
            SubFunc subFunc = null;
            try {
                int neID = Integer.parseInt(neIDStr);
                TENE ne = TENEListMgr.getInstance().getNE(neID);
                // An unknown NE adds one detail error for the whole NE rather than one per row,
                // and its rows are not added to totalError.
                if (null == ne) {
                    neNotExist++;
                    AsnDetailErr asnErr = new AsnDetailErr();
                    asnErr.cmdID = BigInteger.valueOf(TECMDCODE_SET_BUSERVICEGROUP);
                    asnErr.object =
                        TEMarineBUE2EUtil.getBUE2EUtilInstance().getLogRes().getString("theThirdDevice").getBytes();
                    asnErr.result.isSuccess = false;
                    asnErr.result.retCode = BigInteger.valueOf(1090596385L);
                    detailRet.add(asnErr);
                    continue;
                }
                subFunc = TECreateObjectFactory.getSubFunc(neID, TECMDCODE_SET_BUSERVICEGROUP);
                TEHandleSbiInfo.getInstance().handleSBIConnectOnInter(neID);
                allData =
                    processBeanBussiness(neID, subFunc, din, String.valueOf(request.userID),
                        TopoUtility.ipToString(info.getMsgHead().senderProcIP));
                // If processBeanBussiness returned null, or the code is not numeric, this line
                // throws, and the catch block then counts all of this NE's rows as errors.
                int err = Integer.parseInt(allData.getErrorMessage().getErrorcode());
                TELogFactory.getNormalLogger().info("TEBUServiceGroupE2ESetHandler SET_BUSERVICEGROUP result is -> " +
                    err);
                // Row errors are read from every row that reports errors.
                if (0 != err && null != allData.getBussinessParams()
                    && 0 != allData.getBussinessParams().getRowParamsCount()) {
                    RowParams[] rowparams = allData.getBussinessParams().getRowParams();
                    for (RowParams param : rowparams) {
                        RowErrors[] errors = param.getRowErrors();
                        for (RowErrors error : errors) {
                            // Each RowErrors entry counts once, so totalError counts error entries
                            // rather than distinct rows.
                            totalError++;
                            int slotid = Integer.parseInt(error.getParam("slotid").getValue());
                            int port = Integer.parseInt(error.getParam("port").getValue());
                            int path = Integer.parseInt(error.getParam("path").getValue());
                            AsnDetailErr asnErr = new AsnDetailErr();
                            asnErr.cmdID = BigInteger.valueOf(TECMDCODE_SET_BUSERVICEGROUP);
                            // The detail error's object is the NE name and the BU name joined by a
                            // hyphen; for example, NE "A" and BU "B" give "A-B".
                            asnErr.object = (ne.getNEName() + "-" + new String(request.buName)).getBytes();
                            asnErr.result.isSuccess = false;
                            asnErr.result.retCode =
                                BigInteger.valueOf(Integer.valueOf(error.getErrorMessage().getErrorcode()));
                            detailRet.add(asnErr);
                        }
                    }
                }
                TELogFactory.getNormalLogger().info("TEBUServiceGroupE2ESetHandler end !");
            } catch (Exception e1) {
                TELogFactory.getNormalLogger().error("TEBUServiceGroupE2ESetHandler fail!", e1);
                // This replaces the total rather than adding to it. Example: with 2 errors before
                // this NE, 1 already counted for it and 3 rows in it, totalError becomes 2 + 3 =
                // 5.
                totalError = errorsBeforeNE + neIDBussiness.get(neIDStr).getRowParamsCount();
            }
        }
        response.detailRet = detailRet;
        // With no request rows the map is empty, so 0 equals 0 and the NE-not-exist code is
        // reported; otherwise every NE must be missing for this branch.
        if (neNotExist == neIDBussiness.keySet().size()) {
            response.result.isSuccess = false;
            response.result.setRetCode(1090596385);
            TELogFactory.getNormalLogger().info("TEBUServiceGroupE2ESetHandler TEErrorCode.NE_NOT_EXIST!");
        } else if (totalError == request.serviceGroupList.size()) {
            response.result.isSuccess = false;
            response.result.setRetCode(1090650122);
            TELogFactory.getNormalLogger().info("TEBUServiceGroupE2ESetHandler TEErrorCode.TE_ERR_OPEARATOR_FAILED!");
        } else if (totalError > 0) {
            response.result.isSuccess = false;
            response.result.setRetCode(1090650126);
            TELogFactory.getNormalLogger().info("TEBUServiceGroupE2ESetHandler TEErrorCode.TE_ERR_OPEARATOR_PART_SUCCESS!");
        } else {
            response.result.isSuccess = true;
            response.result.setRetCode(0);
            TELogFactory.getNormalLogger().info("TEBUServiceGroupE2ESetHandler TEErrorCode.OPERATION_SUCCESS!");
        }
        // Logged only after the final result is set, since the log entry reads it.
        List<TEMarineLogInfo> logInfoList = getLogInfo(request, response, info);
        writeLog(request.userID.intValue(), TopoUtility.ipToString(info.getMsgHead().senderProcIP), logInfoList);
        return 0;
    }

    /**
     * Picks the bean: with no class mapping it uses TENEExplorerBean, otherwise it creates the
     * named class by reflection. A failed reflective creation is logged, and null is returned
     * because performBussinessProcess is never reached.
     */
    private static Datainterface processBeanBussiness(final int neid, final SubFunc subFunc,
        final Datainterface inputData, final String nmUser, final String ipAddress) {
        Datainterface allData = null;
        String classMapping = subFunc.getClassMapping();

        TENEMgrInterface neMgrBean = null;
        if (classMapping == null) {
            neMgrBean = new TENEExplorerBean();
        } else {
            try {
                neMgrBean = (TENEMgrInterface)(TENEMgrInterface)Class.forName(classMapping).newInstance();
            } catch (Exception e) {
                TELogFactory.getNormalLogger().error(e.toString());
            }
        }

        if (null != neMgrBean) {
            allData = neMgrBean.performBussinessProcess(neid, subFunc, inputData, null, nmUser, ipAddress);
        }

        return allData;
    }

    /**
     * Each request row becomes one RowParams under its NE's BussinessParams. neid, slotid, port
     * and path are marked unmodified so they identify the row, and only the null-mapping flag is
     * marked modified, carrying the value to set.
     */
    private void convertAsn1ToParam(final AsnSetBUServiceGroupReq req) {
        int len = req.serviceGroupList.size();
        for (int i = 0; i < len; i++) {
            AsnMarineBUServiceGroup asnServiceGroup = (AsnMarineBUServiceGroup)req.serviceGroupList.get(i);
            int neid = asnServiceGroup.neID.intValue();
            BussinessParams bussiness = neIDBussiness.get(String.valueOf(neid));
            if (bussiness == null) {
                bussiness = new BussinessParams();
                neIDBussiness.put(String.valueOf(neid), bussiness);
            }
            RowParams rowParams = new RowParams();
            Param param = new Param("isLogFlag", "0");
            param.setModifyFlag(false);
            rowParams.addParam(param);
            rowParams = new RowParams();
            param = new Param("neid", String.valueOf(neid));
            param.setModifyFlag(false);
            rowParams.addParam(param);
            param = new Param("slotid", asnServiceGroup.slotId.toString());
            param.setModifyFlag(false);
            rowParams.addParam(param);
            param = new Param("port", asnServiceGroup.portId.toString());
            param.setModifyFlag(false);
            rowParams.addParam(param);
            TEOTNModelDataMgr otnModelInstance = TEOTNModelDataMgr.getInstance();
            
            // The board type comes from configuration data for the row's NE and slot and is needed
            // to ask whether the port uses simple mode.
            int boardType = TEConfigurationDataMgr.getInstance().getBoardType(asnServiceGroup.neID.intValue(), asnServiceGroup.slotId.intValue());
            int path = asnServiceGroup.pathId.intValue();
            // simple-mode ports address their paths with an offset
            if (otnModelInstance.isSupportSimpleModePort(boardType, asnServiceGroup.portId.intValue()))
            {
            	// Example: path 3 on a simple-mode port is sent as 65536 + 3 = 65539; other ports
            	// send 3 unchanged.
            	path = 65536 + path;
            }
            
            param = new Param("path", String.valueOf(path));
            param.setModifyFlag(false);
            rowParams.addParam(param);
            param =
                new Param("W32PORT_ATTR_OTNNULL_FALG", asnServiceGroup.nullMappingStatus.toString());
            param.setModifyFlag(true);
            rowParams.addParam(param);
            bussiness.addRowParams(rowParams);
        }
    }

    /**
     * Builds a single log entry. Result and error code are both taken from rsp.result.retCode, so
     * the response result must be set before this call, and the error text is looked up from that
     * same code.
     */
    private List<TEMarineLogInfo> getLogInfo(final AsnSetBUServiceGroupReq req, final AsnSetBUServiceGroupRsp rsp,
        final TETaskInfo info) {
        TEResourceUtil res = TEMarineBUE2EUtil.getBUE2EUtilInstance().getLogRes();
        List<TEMarineLogInfo> logInfoList = new ArrayList<TEMarineLogInfo>();
        String buName = new String(req.buName);
        TEMarineLogInfo logInfo = new TEMarineLogInfo();
        logInfo.setCmdID(info.getMsgHead().cmdCode);
        logInfo.setOperateName(res.getString("buServiceGroup"));
        logInfo.setOperateObject(buName);
        int ret = rsp.result.retCode.intValue();
        logInfo.setResult(ret);
        logInfo.setOperateDesc(getErrDetail(req));
        logInfo.setErrCode(ret);
        logInfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(ret));
        logInfoList.add(logInfo);
        return logInfoList;
    }

    /**
     * Describes the request as the BU name label and name, followed by one segment per service
     * group in request order.
     */
    private String getErrDetail(final AsnSetBUServiceGroupReq req) {
        TEResourceUtil res = TEMarineBUE2EUtil.getBUE2EUtilInstance().getLogRes();
        StringBuilder logDetailSB = new StringBuilder(res.getString("BU_NAME"));
        logDetailSB.append(":").append(new String(req.buName)).append("; ");
        int len = req.serviceGroupList.size();
        for (int i = 0; i < len; i++) {
            AsnMarineBUServiceGroup serviceGroup = (AsnMarineBUServiceGroup)req.serviceGroupList.get(i);
            logDetailSB.append(getServiceGroupStr(serviceGroup));
        }
        return logDetailSB.toString();
    }

    private String getServiceGroupStr(final AsnMarineBUServiceGroup serviceGroup) {
        TEResourceUtil res = TEMarineBUE2EUtil.getBUE2EUtilInstance().getLogRes();
        StringBuilder serviceGroupStr = new StringBuilder(res.getString("GroupID"));
        // The group label is looked up by key suffix; for example, groupId 2 reads the resource
        // "GroupID_2".
        serviceGroupStr.append(res.getString("GroupID" + "_" + serviceGroup.groupId.intValue())).append(',');
        serviceGroupStr.append(res.getString("PathName"))
            .append(
                TEMarineBUE2EUtil.getBUE2EUtilInstance().getPathName(
                    TENECommMgr.getInstance().getLogicNEID(serviceGroup.neID.intValue()),
                    serviceGroup.slotId.intValue(), serviceGroup.portId.intValue(), serviceGroup.pathId.intValue()))
            .append(",");
        serviceGroupStr.append(res.getString("nullmapping"));
        // The null-mapping label is looked up the same way; for example, status 1 reads
        // "nullmapping_1".
        serviceGroupStr.append(res.getString("nullmapping" + "_" + serviceGroup.nullMappingStatus.intValue()));
        serviceGroupStr.append(';');
        return serviceGroupStr.toString();
    }

    /**
     * Hands the entries, together with the user id and sender IP, to the shared marine log
     * utility.
     */
    private void writeLog(final int userID, final String ipAddress, final List<TEMarineLogInfo> logInfoList) {
        TEMarineLogMgrUtil.writeLog(userID, ipAddress, logInfoList);
    }
}
