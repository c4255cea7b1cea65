/*
 * Changes the span list of one line on its source NE and, when there is one, its sink NE.
 * handleRequest checks that the line is idle, then calls modifySpanInfo once per direction.
 * modifySpanInfo builds one parameter row per span, sends the rows through a ModifySpanBean and,
 * if the NE succeeds, calls updateSpanStruct to apply the spans to the stored SLM line record. The
 * sink end numbers spans in reverse, and getModifyID converts them. The fields info, userID and
 * errorDetialList are set in handleRequest and read by modifySpanInfo, so handleRequest must run
 * first.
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
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnModifySpanReq;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnModifySpanRsp;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnSpanStruct;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnSpanStructList;
import com.huawei.nglct.nemgr.marine.common.TESLMLineUtil;
import com.huawei.nglct.nemgr.marine.slmnewlinemgr.ModifySpanBean;
import com.huawei.nglct.po.embeddednemgrmo.marine.TESLMLinePO;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

/**
 * Line span modify handler.
 */
public class TEModifySpanHandler {

    /**
     * Normal operation log file.
     */
    private static Logger normalLogger = TELogFactory.getNormalLogger();

    /**
     * Error list .
     */
    private List<TEMarineLineError> errorDetialList = new ArrayList<TEMarineLineError>();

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
        // Stored for modifySpanInfo, which reads the sender IP from it.
        this.info = info;
        normalLogger.info(TEAsn1Util.getAsn1String(req));
        AsnModifySpanReq cReq = (AsnModifySpanReq)req;
        AsnModifySpanRsp cRsp = (AsnModifySpanRsp)rsp;
        this.userID = String.valueOf(cReq.userID);
        int srcErrCode = 0;
        int snkErrCode = 0;
        int srcNeID = cReq.neLine.srcNeID.intValue();
        int snkNeID = cReq.neLine.snkNeID.intValue();
        int lineID = cReq.neLine.lineID.intValue();

        // Only an idle status of 0 allows the spans to change; -1 maps to a fixed code, and any
        // other status becomes the retCode itself.
        int idleStatus = TEMarineLinePubFun.checkLineIsIdle(srcNeID, snkNeID, lineID);
        if (0 == idleStatus) {
            // direction 1 is the source NE, 0 the sink NE
            srcErrCode = modifySpanInfo(cReq, 1);
            // A sink NE ID of -1 or 0 means there is no sink end, and snkErrCode then stays 0.
            if (-1 != cReq.neLine.snkNeID.intValue() && 0 != cReq.neLine.snkNeID.intValue()) {
                snkErrCode = modifySpanInfo(cReq, 0);
            }
            // modifySpanInfo clears errorDetialList at its start, so here the list holds entries
            // only from the last direction handled: the sink if it was called, else the source.
            cRsp.detailRet = TEMarineLineError.getDetailErrInfo(this.errorDetialList);
            // Example: source 0 and sink 5 give retCode 1; both nonzero give 2; both 0 with
            // span-list entries recorded give 1. Without a sink end, a source failure alone gives
            // 1, never 2.
            if (0 == srcErrCode && 0 == snkErrCode
                    && this.errorDetialList.isEmpty()) {
                cRsp.result.isSuccess = true;
                cRsp.result.retCode = BigInteger.valueOf(0);
            } else if (0 != srcErrCode && 0 != snkErrCode) {
                cRsp.result.isSuccess = false;
                cRsp.result.retCode = BigInteger.valueOf(2);
            } else {
                cRsp.result.isSuccess = false;
                cRsp.result.retCode = BigInteger.valueOf(1);
            }
        } else if (-1 == idleStatus) {
            cRsp.result.isSuccess = false;
            cRsp.result.retCode = BigInteger.valueOf(1090615104L);
        } else {
            cRsp.result.isSuccess = false;
            cRsp.result.retCode = BigInteger.valueOf(idleStatus);
        }
        // Returns 0 in every case; the outcome is only in rsp.
        return 0;
    }

    /**
     * modify spanlist.
     * @param cReq        Request struct.
     * @param direction   Direction.
     * @return int
     */
    private int modifySpanInfo(AsnModifySpanReq cReq, int direction) {
        // Cleared so that entries from the other direction do not carry over.
        this.errorDetialList.clear();
        int errCode = 0;
        int neID;
        if (1 == direction) {
            neID = cReq.neLine.srcNeID.intValue();
        } else {
            neID = cReq.neLine.snkNeID.intValue();
        }
        // An NE ID of 0 or -1 means that end is absent, and it is counted as success.
        if (0 == neID || -1 == neID) {
            return 0;
        }

        int lineID = cReq.neLine.lineID.intValue();
        int spanNum = cReq.spanNum.intValue();
        AsnSpanStructList asnSpanList = cReq.spanStrLst;
        Datainterface din = new Datainterface();
        BussinessParams bus = new BussinessParams();
        din.setBussinessParams(bus);
        Param p = null;
        AsnSpanStruct asnSpan = null;
        RowParams rpSpan = null;
        int len = asnSpanList.size();
        // Each span becomes one row holding NE, line, span number, fiber type, refractive index,
        // fiber length and attenuation coefficient, with numbers passed as their toString text.
        for (int i = 0; i < len; i++) {
            asnSpan = (AsnSpanStruct)asnSpanList.get(i);
            rpSpan = new RowParams();
            bus.addRowParams(rpSpan);
            p = new Param("neid", String.valueOf(neID));
            rpSpan.addParam(p);
            p = new Param("lineID", String.valueOf(lineID));
            rpSpan.addParam(p);
            // Converts the request's span number into this NE's own numbering; see getModifyID.
            int spanID = getModifyID(asnSpan.spanID.intValue(), spanNum, direction);
            p = new Param("spanNo", String.valueOf(spanID));
            rpSpan.addParam(p);
            p = new Param("fiberType", new String(asnSpan.fiberType));
            rpSpan.addParam(p);
            p = new Param("refractiveRate", asnSpan.refractiveIndex.toString());
            rpSpan.addParam(p);
            p = new Param("fiberLength", asnSpan.fiberLenth.toString());
            rpSpan.addParam(p);
            p = new Param("attenuation", asnSpan.atteCoefficient.toString());
            rpSpan.addParam(p);
        }
        Datainterface allData = null;
        // Sub-function ID of the span modification
        int sfid = 2179385;
        SubFunc subFunc = null;
        try {
            subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
        } catch (Exception e1) {
            normalLogger.error(e1.toString());
        }
        // Returns 2 when no sub-function exists or the bean returns no data, before the stored
        // record is touched.
        if (null == subFunc) {
            return 2;
        }
        // The span bean is fixed here; the sub-function's class mapping is not consulted.
        TENEMgrInterface neMgrBean = new ModifySpanBean();
        allData =
                neMgrBean.performBussinessProcess(neID, subFunc, din, null, this.userID, TopoUtility
                        .ipToString(this.info.getMsgHead().senderProcIP));
        if (allData == null) {
            return 2;
        }
        // A nonzero NE error code is returned as it is and skips the stored record update.
        int err = Integer.parseInt(allData.getErrorMessage().getErrorcode());
        // Only the last span's ID goes into the key, and the entry built here is not added to the
        // list. With an empty span list asnSpan is null, so no key is set, but the NE error is
        // still returned.
        if (0 != err) {
            if (null != asnSpan) {
                TEMarineLinePubFun.setErrorDetial(String.valueOf(neID) + lineID + asnSpan.spanID.intValue(), err);
            }
            return err;
        }
        // Results of the stored record update go into errorDetialList rather than the return
        // value, so errCode is still 0 here.
        updateSpanStruct(cReq, direction, this.errorDetialList);
        return errCode;
    }

    /**
     * modify spanlist in SLM lineStruct.
     * @param cReq             Request struct.
     * @param direction        Direction.
     * @param errorDetialList  error list.
     */
    public static void updateSpanStruct(AsnModifySpanReq cReq, int direction, List<TEMarineLineError> errorDetialList) {
        // Picks the NE by direction as modifySpanInfo does, but without the 0 or -1 check, so
        // callers must pass an end that exists.
        int neID;
        if (1 == direction) {
            neID = cReq.neLine.srcNeID.intValue();
        } else {
            neID = cReq.neLine.snkNeID.intValue();
        }
        int lineID = cReq.neLine.lineID.intValue();
        int spanNum = cReq.spanNum.intValue();
        AsnSpanStructList asnSpanList = cReq.spanStrLst;

        TEDaoOperationResult dbResult = null;
        TESLMLinePO tmpPO = null;
        try {
            // Finds the first stored record whose LineID matches; with no match the method returns
            // and nothing is updated.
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
            // updateSpanList gets the span count and direction to map the request spans onto the
            // stored list, and it is handed the error list.
            TEMarineLinePubFun.updateSpanList(spanNum, asnSpanList, tmpPO.getSpanList(), direction, errorDetialList);
            // A failed write or an exception is only logged; the caller's return value does not
            // change.
            dbResult = TECommonDaoService.update(new int[] {neID}, tmpPO);
            if (0 != dbResult.getResult()) {
                normalLogger.error("Updata spanPO failed!");
            }
        } catch (Exception e) {
            normalLogger.error(e.toString());
        }
    }

    /**
     * get spanID.
     * @param asnID    SpanID.
     * @param num      spanNum.
     * @param direction Direction.
     * @return modifyID
     */
    private int getModifyID(int asnID, int num, int direction) {
        // Direction 1 keeps the number. The sink end counts from the other end, e.g. with 5 spans,
        // span 2 gives 5 - 2 + 1 = 4, so span 1 becomes 5 and span 5 becomes 1.
        if (1 == direction) {
            return asnID;
        } else {
            return (num - asnID + 1);
        }
    }

}
