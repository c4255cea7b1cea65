/*
 * Resets current performance data on NEs. Request entries are grouped by NE ID and translated into
 * reset actions under a fixed task name. Entries whose event ID is not a known SDH event go to
 * unknownList instead. One action job per NE is added, and all jobs run in a single execute. The
 * response echoes the request with result 0 only when there were no errors and no unknown entries.
 * Otherwise the failed entries are appended and a non-zero result is set.
 */
package com.huawei.trans.ptn.vmtperformance.impl.task.cursdhper;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.trans.fasn.asn_perform.ems_service_perform.AsnServicePfmRstCur;
import com.huawei.trans.fasn.asn_perform.ems_service_perform.AsnServicePfmRstCurList;
import com.huawei.trans.fasn.asn_perform.ems_service_perform.AsnServicePfmRstCurReq;
import com.huawei.trans.fasn.asn_perform.ems_service_perform.AsnServicePfmRstCurRsp;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.IndicatorData;
import com.huawei.trans.ptn.vmtperformance.impl.indicator.IndicatorParser;
import com.huawei.trans.ptn.vmtperformance.model.ResetCurData;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.schema.ActionSchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 重置当前性能数据流程类
 *
 */
public class ResetAsonPmCurData extends AbstractQTask<AsnServicePfmRstCurReq, AsnServicePfmRstCurRsp>{
    private static final Logger logger = LoggerFactory.getLogger(ResetAsonPmCurData.class);
    /**
     * Set as the task name on every reset action.
     */
    String taskName = "sdh_24hour_default";
    /**
     * Entries skipped because their event ID is not a known SDH event; reported as failed.
     */
    private List<AsnServicePfmRstCur> unknownList = new ArrayList<AsnServicePfmRstCur>();
    @Override
    protected void executeTask(AsnServicePfmRstCurReq req, AsnServicePfmRstCurRsp rsp, Task task)
    {
        AsnServicePfmRstCurList molist = req.rstCurList;
        // Entries keep their request order within each NE's list.
        Map<Integer,List<AsnServicePfmRstCur>> neMap = new HashMap<Integer,List<AsnServicePfmRstCur>>();
        for (Object objID : molist) {
            AsnServicePfmRstCur monObj = (AsnServicePfmRstCur)objID;
            int neid = monObj.objID.neID.intValue();
            if (neMap.containsKey(neid)) {
                neMap.get(neid).add(monObj);
            } else {
                List<AsnServicePfmRstCur> monObjList = new ArrayList<AsnServicePfmRstCur>();
                monObjList.add(monObj);
                neMap.put(neid, monObjList);
            }
        }
        IMOService moSrv = new DefaultMOService();
        prepareMoService(neMap,moSrv);
        //执行Action操作
        try {
            logger.info("moSrv execute begin...");
            moSrv.execute();
            logger.info("moSrv execute end...");
        } catch (VMFException e) {
            logger.error(e.getErrorMessage(),e);
            logger.error("execute error ... ");
            // With no collected error infos the whole request fails.
            if (moSrv.getAllErrorInfos().isEmpty()) {
                rsp.result = BigInteger.valueOf(-1);
                return;
            }
        }
        constuctRst(req,rsp,moSrv);
    }

    /**
     * On failure rsp.result starts at -1, and each error entry overwrites it with its own code.
     * The final value is therefore the last error iterated, or -1 when only unknown events failed.
     * Unknown entries are appended with result -1.
     */
    private void constuctRst(AsnServicePfmRstCurReq req,AsnServicePfmRstCurRsp rsp,IMOService moSrv) {
        if (0 == moSrv.getAllErrorInfos().size() && unknownList.isEmpty()) {
            rsp.result = BigInteger.ZERO;
            rsp.rstCurList = req.rstCurList;
        } else {
            rsp.result = BigInteger.valueOf(-1);
            for (Map.Entry<VmfMO, ErrorInfo> entry : moSrv.getAllErrorInfos().entrySet()) {
                processCurrentData(entry,rsp);
            }
            for (AsnServicePfmRstCur id : unknownList) {
                id.objID.result = BigInteger.valueOf(-1);
                rsp.rstCurList.add(id);
            }
        }
    }

    /**
     * Rebuilds a failed entry from the action's MO. The NE ID and instance name come from the MO,
     * the location IDs are zero, and the result is the error code. eventID is set only when an
     * indicator matches the instance type and indicator name.
     */
    private void processCurrentData(Map.Entry<VmfMO, ErrorInfo> entry,AsnServicePfmRstCurRsp rsp) {
        ResetCurData data = (ResetCurData)entry.getKey();
        ErrorInfo errInfo = entry.getValue();
        AsnServicePfmRstCur objID = new AsnServicePfmRstCur();
        objID.objID.neID = BigInteger.valueOf(data.getDevID().intValue());
        objID.objID.orienPara = data.getInstanceName().getBytes();
        objID.objID.pathID = BigInteger.ZERO;
        objID.objID.portID = BigInteger.ZERO;
        objID.objID.slotID = BigInteger.ZERO;
        objID.objID.processID = BigInteger.ZERO;
        objID.objID.result = BigInteger.valueOf(errInfo.getErrorCode());
        String insType = data.getInstanceTypeName();
        String idiName = data.getIndicatorName();
        IndicatorData indi = IndicatorParser.getIndicatorDataByName(insType, idiName);
        if(indi != null)
        {
            objID.eventID = BigInteger.valueOf(indi.getRealIndicatorID().intValue());
        }

        rsp.rstCurList.add(objID);
        rsp.result = BigInteger.valueOf(errInfo.getErrorCode());
    }

    /**
     * One action context per NE. Entries that translate to null are left out, and an NE whose
     * entries all fail still gets an empty action job.
     */
    private void prepareMoService(Map<Integer,List<AsnServicePfmRstCur>> neMap,IMOService moSrv) {
        for (Integer neid : neMap.keySet()) {
            //创建操作请求
            ActionSchemaTranslatorContext actionContext = new ActionSchemaTranslatorContext(neid);
            List<ResetCurData> mos = new ArrayList<ResetCurData>(neMap.get(neid).size());
            for (AsnServicePfmRstCur id : neMap.get(neid)) {
                ResetCurData mo = translateToMo(id);
                if (mo != null) {
                    mos.add(mo);
                }
            }
            for (ResetCurData mo : mos) {
                actionContext.addAction(FeatureName.PM, mo);
            }
            moSrv.addActionJob(actionContext);
        }
    }

    /**
     * The instance name is built from orienPara bytes in the default charset. The instance type
     * and indicator name both come from the SDH event found for eventID, which is looked up again
     * for each field.
     */
    private ResetCurData translateToMo(AsnServicePfmRstCur id) {
        ResetCurData mo = new ResetCurData();
        mo.setInstanceName(new String(id.objID.orienPara));
        // An event ID that is not a known SDH event is logged, and the entry is skipped and
        // reported as failed.
        if (IndicatorParser.getSdhEventByID(id.eventID.intValue()) == null) {
            logger.error("unknown sdh event id: " + id.eventID);
            unknownList.add(id);
            return null;
        }
        mo.setInstanceTypeName(IndicatorParser.getSdhEventByID(id.eventID.intValue()).getSupportObjectInfo());
        String indicatorName = IndicatorParser.getSdhEventByID(id.eventID.intValue()).getInidcatorshortenedName();
        mo.setIndicatorName(indicatorName);
        mo.setDevID(id.objID.neID.intValue());
        mo.setTaskName(taskName);
        return mo;
    }
}
