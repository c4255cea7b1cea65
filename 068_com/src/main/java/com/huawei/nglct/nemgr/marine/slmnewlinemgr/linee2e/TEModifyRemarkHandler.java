/*
 * Applies one remark to a batch of lines, each given by source NE, sink NE and line ID.
 * handleRequest checks each line with TEMarineLinePubFun.checkLineIsIdle. For an idle line it
 * calls modifyRemarkInfo for the source NE and, when there is one, the sink NE. modifyRemarkInfo
 * sends the remark through the NE's sub-function bean and, on success, calls updateRemarkStruct to
 * write it into the stored SLM line record. Errors collect in allErrorDetialList, an instance
 * field that is never cleared, so one handler instance serves one request; the response carries
 * those details and one overall code for full success, partial failure or total failure.
 */
package com.huawei.nglct.nemgr.marine.slmnewlinemgr.linee2e;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnModifyRemarkReq;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnModifyRemarkRsp;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnNeLineStr;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnNeLineStrList;
import com.huawei.nglct.nemgr.marine.common.TESLMLineUtil;
import com.huawei.nglct.po.embeddednemgrmo.marine.TESLMLinePO;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

/**
 * Line remark modify handler.
 */
public class TEModifyRemarkHandler {

    /**
     * Normal operation log file.
     */
    private static Logger normalLogger = TELogFactory.getNormalLogger();

    /**
     * Error list .
     */
    private List<TEMarineLineError> errorDetialList = new ArrayList<TEMarineLineError>();

    /**
     * All error list .
     */
    private List<TEMarineLineError> allErrorDetialList = new ArrayList<TEMarineLineError>();

    /**
     * Task info.
     */
    private TETaskInfo info = null;

    /**
     * User ID.
     */
    private String userID;

    /**
     * Handle request.
     * @param req    Request struct.
     * @param rsp    Response struct.
     * @param tm     Task manager.
     * @param info   Task info.
     * @return int
     */
    public int handleRequest(FStruct req, FStruct rsp, TaskMgr tm, TETaskInfo info) {
        // Stored so modifyRemarkInfo can read the sender's process IP from the message head.
        this.info = info;
        AsnModifyRemarkReq cReq = (AsnModifyRemarkReq)req;
        AsnModifyRemarkRsp cRsp = (AsnModifyRemarkRsp)rsp;
        this.userID = String.valueOf(cReq.userID);
        String remark = new String(cReq.remark);
        AsnNeLineStrList neLineList = cReq.neLineList;
        AsnNeLineStr neLineStr = null;
        int len = neLineList.size();
        int failedLines = 0;
        for (int i = 0; i < len; i++) {
            neLineStr = (AsnNeLineStr)neLineList.get(i);
            // The error count is taken before this line so the line counts as failed only once,
            // even when both the source and the sink NE add an error.
            int errCountBefore = this.allErrorDetialList.size();
            int srcNeID = neLineStr.srcNeID.intValue();
            int snkNeID = neLineStr.snkNeID.intValue();
            int lineID = neLineStr.lineID.intValue();

            // A status of 0 means the line is idle and may be edited; -1 and every other value
            // reject the line without calling any NE.
            int idleStatus = TEMarineLinePubFun.checkLineIsIdle(srcNeID, snkNeID, lineID);
            if (0 == idleStatus) {
                modifyRemarkInfo(srcNeID, lineID, remark);
                // A sink NE ID of -1 or 0 means the line has no sink end, so only the source NE is
                // changed.
                if (-1 != snkNeID && 0 != snkNeID) {
                    modifyRemarkInfo(snkNeID, lineID, remark);
                }
            } else if (-1 == idleStatus) {
                TEMarineLineError errInfo = TEMarineLinePubFun.setErrorDetial(String.valueOf(srcNeID)
                        + lineID, 1090615104);
                this.allErrorDetialList.add(errInfo);
            } else {
                TEMarineLineError errInfo = TEMarineLinePubFun.setErrorDetial(String.valueOf(srcNeID)
                        + lineID, idleStatus);
                this.allErrorDetialList.add(errInfo);
            }
            if (this.allErrorDetialList.size() > errCountBefore) {
                failedLines++;
            }
        }
        // The details are filled and the response is logged here, before isSuccess and retCode are
        // set below.
        cRsp.detailRet = TEMarineLineError.getDetailErrInfo(allErrorDetialList);
        normalLogger.info(TEAsn1Util.getAsn1String(rsp));
        // Example with 3 lines: no errors gives retCode 0; 1 or 2 failed lines give 1090650126;
        // all 3 failed give 1107329312. An empty request list has len 0 and no errors, so it
        // yields success.
        if (allErrorDetialList.isEmpty()) {
            cRsp.result.isSuccess = true;
            cRsp.result.retCode = BigInteger.valueOf(0);
        } else if (failedLines < len) {
            cRsp.result.isSuccess = false;
            cRsp.result.retCode = BigInteger.valueOf(1090650126L);
        } else {
            cRsp.result.isSuccess = false;
            cRsp.result.retCode = BigInteger.valueOf(1107329312L);
        }

        // Returns 0 in every case; the outcome is only in rsp.
        return 0;
    }

    /**
     * Modify the remark of a line on one NE.
     * @param neid   Neid.
     * @param lineID LineID.
     * @param remark New Remark.
     */
    private void modifyRemarkInfo(int neid, int lineID, String remark) {
        // Cleared on each call so that the addAll at the end appends only this NE's errors to
        // allErrorDetialList.
        this.errorDetialList.clear();
        Datainterface din = new Datainterface();
        BussinessParams bus = new BussinessParams();
        din.setBussinessParams(bus);
        Param p = null;
        RowParams rp = null;
        // One row carries the NE ID, line ID and new remark as named parameters for the business
        // process.
        rp = new RowParams();
        bus.addRowParams(rp);
        p = new Param("neid", String.valueOf(neid));
        rp.addParam(p);
        p = new Param("lineID", String.valueOf(lineID));
        rp.addParam(p);
        p = new Param("lineRemark", remark);
        rp.addParam(p);

        //get the log string
        StringBuffer strFilePath =
                new StringBuffer("marine").append(File.separator)
                        .append(TEPathManager.RESOURCE_PROFILE_PATH).append("slmlinemgr_u2kv1r3c00")
                        .append(File.separator).append("slmlinemgr_")
                        .append(TESysManagerBean.getInstance().getlanguage())
                        .append(".ini");
        // Stays empty when the NE is not in the NE list, so the log text and error key then hold
        // no name.
        String neName = "";
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        if (null != ne) {
            neName = ne.getNEName();
        }
        // The operation log text uses localized labels from the language-specific ini file, e.g.
        // NE label and name, line ID label and ID, remark label and remark, each pair followed by
        // "; ".
        TEResourceUtil res = TEGetFilePath.getResource(neid, strFilePath);
        StringBuilder sbDetailStr =
                new StringBuilder().append(res.getString("NE")).append(neName).append("; ")
                        .append(res.getString("LINE_ID")).append(lineID).append("; ")
                        .append(res.getString("REMARK")).append(remark).append("; ");
        p = new Param("LogDesc", sbDetailStr.toString());
        rp.addParam(p);

        Datainterface allData = null;
        // Sub-function ID of the remark modification
        int sfid = 2179484;
        SubFunc subFunc = null;
        try {
            subFunc = TECreateObjectFactory.getSubFunc(neid, sfid);
        } catch (Exception e1) {
            normalLogger.error(e1.toString());
        }
        // Without a sub-function here, or without a bean below, the method returns before any NE
        // call and adds no error entry.
        if (null == subFunc) {
            return;
        }
        String classMapping = subFunc.getClassMapping();
        TENEMgrInterface neMgrBean = null;
        try {
            // With no class mapping the explorer bean is used; otherwise the mapped class is
            // loaded by reflection and must implement TENEMgrInterface.
            if (null == classMapping) {
                neMgrBean = (TENEMgrInterface)Class.forName("com.huawei.nglct.explorer.TENEExplorerBean")
                        .newInstance();
            } else {
                neMgrBean = (TENEMgrInterface)Class.forName(classMapping).newInstance();
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
        }
        if (null == neMgrBean) {
            return;
        }
        // The sender IP from the stored task info is passed along with the user ID for the NE
        // operation.
        allData =
                neMgrBean.performBussinessProcess(neid, subFunc, din, null, this.userID, TopoUtility
                        .ipToString(this.info.getMsgHead().senderProcIP));
        // The error code is a decimal string; 0 means the NE accepted the remark, and a
        // non-numeric code makes parseInt throw.
        int err = Integer.parseInt(allData.getErrorMessage().getErrorcode());
        if (0 != err) {
            // This key joins the NE name and line ID with a dash, unlike the NE ID key used in
            // handleRequest.
            TEMarineLineError errInfo = TEMarineLinePubFun.setErrorDetial(neName + "-" + lineID, err);
            this.errorDetialList.add(errInfo);
        } else {
            // The stored line record changes only after the NE reports success.
            updateRemarkStruct(neid, lineID, remark);
        }
        this.allErrorDetialList.addAll(this.errorDetialList);
        return;
    }

    /**
     * modify remark in SLM lineStruct.
     * @param neID neID.
     * @param lineID lineID.
     * @param remark remark.
     */
    private void updateRemarkStruct(int neID, int lineID, String remark) {
        TEDaoOperationResult dbResult = null;
        TESLMLinePO tmpPO = null;
        try {
            // Fetches the records for this line ID and takes the first whose LineID matches; if
            // none matches, nothing is written.
            List<Object> data = TESLMLineUtil.getSLMLinePOData(lineID);
            boolean found = false;
            for (Object obj : data) {
                tmpPO = (TESLMLinePO)obj;
                if (lineID == tmpPO.LineID) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                return;
            }
            tmpPO.setRemark(remark);
            // The record is written for the given NE; a nonzero result or an exception is only
            // logged and never reaches the error lists, so the response still counts the line as
            // changed.
            dbResult = TECommonDaoService.update(new int[] {neID}, tmpPO);
            if (0 != dbResult.getResult()) {
                normalLogger.error("Updata eqptPO failed!");
            }
        } catch (Exception e) {
            normalLogger.error(e.toString());
        }
    }

}
