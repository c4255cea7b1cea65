/*
 * Reports which RMON events a network element supports. Through a DefaultMOService it queries the
 * PM feature for PfmIndicator records of instance type "rmonsdh_path" on the requested NE. Each
 * returned indicator name is then mapped to its real indicator ID via IndicatorParser, and those
 * IDs are returned. A poll exception or any collected error info ends the task with a failed
 * result and no event list.
 */
package com.huawei.trans.ptn.vmtperformance.impl.otne2e.rmon;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.trans.fasn.asn_perform.ems_ptn_perform.AsnGetPtnRMONSupEventReq;
import com.huawei.trans.fasn.asn_perform.ems_ptn_perform.AsnGetPtnRMONSupEventRsp;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.IndicatorData;
import com.huawei.trans.ptn.vmtperformance.impl.indicator.IndicatorParser;
import com.huawei.trans.ptn.vmtperformance.model.PfmIndicator;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.qat.common.log.RunLogger;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;

public class GetPfmEvent extends AbstractQTask<AsnGetPtnRMONSupEventReq, AsnGetPtnRMONSupEventRsp> {
    private static final Logger logger = RunLogger.getRunLogger();

    @Override
    protected void executeTask(AsnGetPtnRMONSupEventReq req, AsnGetPtnRMONSupEventRsp rsp, Task task) {

        int neid = req.moID.neID.intValue();

        PfmIndicator mo = new PfmIndicator();
        mo.setDevID(neid);
        // The query template carries only the NE and the instance type, so every indicator of that
        // type on the NE is requested.
        mo.setInstanceTypeName("rmonsdh_path");

        IMOService queryService = new DefaultMOService();
        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(neid);
        // The context must be registered as a job before poll runs it. Results are later read back
        // from the service by the same NE ID.
        queryContext.addQueryAttributes(FeatureName.PM, mo, null);

        queryService.addQueryJob(queryContext);

        try {
            // A poll exception is logged and reported to the client as a failure; otherwise failure
            // is judged from the collected error infos.
            queryService.poll();
        } catch (VMFException e) {
            logger.error(e.toString());
            // Only the exception's message becomes the reason, and retCode is left as it was.
            rsp.result.isSuccess = false;
            if (e.getMessage() != null)
            {
                rsp.result.reason = e.getMessage().getBytes();
            }
            return;
        }

        if (0 != queryService.getAllErrorInfos().size()) {
            // 有异常，返回给客户端
            rsp.result.isSuccess = false;
            // With several errors, each entry overwrites retCode and reason. The response
            // therefore keeps the last entry's code and, where that entry has one, its message.
            for (Map.Entry<VmfMO, ErrorInfo> entry :queryService.getAllErrorInfos().entrySet())
            {
                ErrorInfo errInfo = entry.getValue();
                rsp.result.retCode = BigInteger.valueOf(errInfo.getErrorCode());
                if (errInfo.getErrorMessage() != null)
                {
                    rsp.result.reason = errInfo.getErrorMessage().getBytes();
                }
            }
            return;
        }

        List<PfmIndicator> listTempResult = new ArrayList<PfmIndicator>();
        listTempResult.addAll(queryService.getQueryContext(neid).getQueryResult(PfmIndicator.class));

        // A fresh AsnSingleReturn replaces the result before success is flagged, so no earlier
        // field value carries over.
        rsp.result = new AsnSingleReturn();
        rsp.result.isSuccess = true;
        for (PfmIndicator indicator : listTempResult) {
            IndicatorData indi = IndicatorParser.getIndicatorDataByName(indicator.getInstanceTypeName(),
                    indicator.getIndicatorName());
            // Indicators with no parser entry are dropped without any error being reported.
            if (indi != null) {
                rsp.evtIDList.add(indi.getRealIndicatorID().intValue());
            }
        }

    }
}
