/*
 * Builds an SNCP protection-group report for each network element by querying the device through
 * two subfunctions, one for the SNCP configuration rows and one for the protection-group status
 * rows. execute sets the requesting user in TaskContext, runs querySNCP and then querySNCPStatus,
 * and indexes the status rows by group number. It then hands each configuration row, along with
 * that index, to SNCPRecordTranslator. Paired reports go to rspAsn.wxcpRptList and per-group
 * errors go to rspAsn.resultList, both under one lock shared by all execute calls on this
 * instance.
 */
package com.huawei.nglct.nemgr.otn.flayer.report.sncp;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ngwdm.exc.TESNCQueryStatusBean;
import com.huawei.nglct.nemgr.otn.service.exc.impl.TESncpQueryMgr;
import com.huawei.trans.common.taskmgr.AbstractParallelProcessor;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_pgreport.AsnGetWDMWXCPPgRptReq;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_pgreport.AsnGetWDMWXCPPgRptRsp;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_pgreport.AsnWdmWXCPPgRpt;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_pgreport.AsnWdmWXCPRptErr;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class QuerySNCPReportTask extends AbstractParallelProcessor<AsnGetWDMWXCPPgRptReq, AsnGetWDMWXCPPgRptRsp, Task> {
    private static final int TECMDCODE_WDM_SNCP = 2105998;

    private static final int TE_CFG_GET_WDMEWXC_SNCP_STATUS = 2105858;

    /**
     * Guards both response lists so that adds from different execute calls on this instance do not
     * overlap.
     */
    private Lock lock = new ReentrantLock();

    public QuerySNCPReportTask() {
        super(2172827);
    }

    @Override
    protected List<Integer> getOperNEs(AsnGetWDMWXCPPgRptReq req) {
        return convertNEIDList(req.neIDList);
    }

    @Override
    protected int getMissionID(AsnGetWDMWXCPPgRptReq req) {
        return req.missionID.intValue();
    }

    @Override
    protected void execute(int neID, AsnGetWDMWXCPPgRptReq reqAsn, AsnGetWDMWXCPPgRptRsp rspAsn) {
        // Must run first, because both query helpers read the user ID back through
        // TaskContext.getUserID and pass it on to the query managers.
        TaskContext.setUserID(reqAsn.userID.intValue());
        //查询SNCP
        updateProgress("", 10, 10, 0);
        Datainterface outputData = querySNCP(neID);
        //查询SNCP状态
        Datainterface output = querySNCPStatus(neID);
        //转换所有保护组的状态，放入集合
        Map<Integer, RowParams> pgStatusMap = buildPgStatusMap(output);
        //翻译SNC协议和SNC状态并封装响应数据
        encodeRsp(neID, outputData, pgStatusMap, rspAsn);
        updateProgress("", 100, 20, 0);
    }

    @Override
    protected void afterExecute(AsnGetWDMWXCPPgRptReq req, AsnGetWDMWXCPPgRptRsp rsp, Task task) {
        rsp.result.isSuccess = true;
        // Set unconditionally, so element-level failures show up only as resultList entries or log
        // lines.
        rsp.result.retCode = BigInteger.valueOf(0);
        super.afterExecute(req, rsp, task);
    }

    /*
     * 查询SNCP
     */
    private Datainterface querySNCP(int neID) {
        // Returns null both when the factory throws and when it finds no subfunction, and
        // encodeRsp then adds nothing for this element.
        SubFunc subFunc = null;
        try {
            subFunc = TECreateObjectFactory.getSubFunc(neID, TECMDCODE_WDM_SNCP);
        }
        catch (Exception e) {
            getLogger().info("Don't found subfunction(sfid = " + TECMDCODE_WDM_SNCP + ") description in Functions description file!");
            return null;
        }

        if (null == subFunc) {
            getLogger().info("Don't found subfunction(sfid = " + TECMDCODE_WDM_SNCP + ") description in Functions description file!");
            return null;
        }

        Datainterface inputData = new Datainterface();
        BussinessParams bussinessParams = new BussinessParams();
        RowParams rowparams = new RowParams();
        rowparams.addParam("neId", String.valueOf(neID));
        // The device query is a single row holding neId and pgno 0.
        rowparams.addParam("pgno", "0");
        bussinessParams.addRowParams(rowparams);
        inputData.setBussinessParams(bussinessParams);
        updateProgress("", 20, 10, 0);
        
        // Each returned row carries a pgno parameter, which SNCPRecordTranslator reads to fetch
        // that group's cross-connections.
        Datainterface outputData = new TESncpQueryMgr().performBussinessProcess(neID, subFunc, inputData, null,
            String.valueOf(TaskContext.getUserID()), getClientIP());
        updateProgress("", 60, 40, 0);
        return outputData;
    }

    /*
     * 查询SNCP状态
     */
    private Datainterface querySNCPStatus(int neID) {
        SubFunc subFunc = null;
        try {
            // A null return here is tolerated, because buildPgStatusMap turns it into an empty map
            // instead of failing the element.
            subFunc = TECreateObjectFactory.getSubFunc(neID, TE_CFG_GET_WDMEWXC_SNCP_STATUS);
        } catch (Exception e) {
            getLogger().info("Don't found subfunction(sfid = " + TE_CFG_GET_WDMEWXC_SNCP_STATUS + ") description in Functions description file!");
            return null;
        }

        if (null == subFunc) {
            getLogger().info("Don't found subfunction(sfid = " + TE_CFG_GET_WDMEWXC_SNCP_STATUS + ") description in Functions description file!");
            return null;
        }
        Datainterface inputData = new Datainterface();
        BussinessParams bussinessParams = new BussinessParams();
        RowParams rowparams = new RowParams();
        rowparams.addParam("neId", String.valueOf(neID));
        rowparams.addParam("pgno", "0");
        rowparams.addParam("itgpgno", "0");
        bussinessParams.addRowParams(rowparams);
        inputData.setBussinessParams(bussinessParams);

        Datainterface outputData = new TESNCQueryStatusBean().performBussinessProcess(neID, subFunc, inputData, null,
            String.valueOf(TaskContext.getUserID()), getClientIP());
        updateProgress("", 80, 20, 0);
        return outputData;
    }

    /*
     * 封装响应数据
     */
    private void encodeRsp(int neID, Datainterface outputData, Map<Integer, RowParams> pgStatusMap,
            AsnGetWDMWXCPPgRptRsp rspAsn) {
        // Nothing is reported for this element when the SNCP query could not find its subfunction.
        if (null == outputData) {
            return;
        }
        AsnWdmWXCPPgRpt asnXCUnit = null;
        AsnWdmWXCPRptErr asnErrUnit = null;
        // Each configuration row is translated on its own, and one row may add a report, an error,
        // or both.
        for (RowParams rowParam : outputData.getBussinessParams().getRowParams()) {
            asnXCUnit = new AsnWdmWXCPPgRpt();
            asnErrUnit = SNCPRecordTranslator.encode(neID, rowParam, pgStatusMap, asnXCUnit);
            // neID is only filled when the translator encoded a work/protect pair, so a failed or
            // unpaired row adds no report entry.
            if (null != asnXCUnit.neID) {
                lock.lock();
                try {
                    rspAsn.wxcpRptList.add(asnXCUnit);
                } finally {
                    lock.unlock();
                }
            }
            // An error entry is added even when a report was also added for the same row, for
            // example when the pair encoded but the row it ends on carries a nonzero error code.
            if (null != asnErrUnit) {
                lock.lock();
                try {
                    rspAsn.resultList.add(asnErrUnit);
                } finally {
                    lock.unlock();
                }
            }
        }

    }

    /*
     * 构造所有保护组状态的缓存集合
     */
    private Map<Integer, RowParams> buildPgStatusMap(Datainterface outputData) {
        Map<Integer, RowParams> pgStatusMap = new HashMap<Integer, RowParams>();
        if (null == outputData) {
            return pgStatusMap;
        }
        Param param = null;
        int pgNo = 0;
        for (RowParams rowParam : outputData.getBussinessParams().getRowParams()) {
            // Null or parameter-less rows are skipped. Other rows are keyed by pgno, and a later
            // row with the same pgno replaces the earlier one.
            if (null == rowParam || 0 == rowParam.getParamCount()) {
                continue;
            }
            param = rowParam.getParam("pgno");
            // Integer.valueOf throws NumberFormatException on a non-numeric pgno, which aborts the
            // whole execute call for this element.
            pgNo = Integer.valueOf(param.getValue());
            pgStatusMap.put(pgNo, rowParam);
        }
        return pgStatusMap;
    }
}
