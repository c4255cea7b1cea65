/*
 * Runs every query MO for a device as one batched PM query and collects the results of the
 * configured result class.
 */
package com.huawei.trans.ptn.vmtperformance.impl.task.common.action;

import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 通用查询
 */
public class ComQuery<queryMo extends VmfMO, rstMO extends VmfMO> extends AbstractExcutor<queryMo, rstMO> {
    public ComQuery(Class<rstMO> rstClass) {
        super(rstClass);
    }

    private static final Logger logger = LoggerFactory.getLogger(ComQuery.class);

    /**
     * All MOs go into a single context and one poll. Rows are appended and the per-MO error map is
     * returned only when poll succeeds. On VMFException the error is logged, nothing is appended
     * and null is returned, so callers must handle null.
     */
    @Override
    public Map<queryMo, ErrorInfo> excute(final int iDevID, final List<queryMo> historyMo,
            final List<rstMO> listTempResult) {

        IMOService queryService = new DefaultMOService();

        Map<queryMo, ErrorInfo> errinfos = null;
        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(iDevID);

        for (queryMo moData : historyMo) {
            queryContext.addQueryAttributes(FeatureName.PM, moData, null);
        }
        queryService.addQueryJob(queryContext);
        try {
            queryService.poll();
            listTempResult.addAll(queryContext.getQueryResult(getRstClass()));
            // The service returns its error map with a wider key type; the double cast through a
            // wildcard lets it be treated as keyed by queryMo.
            errinfos = (Map<queryMo, ErrorInfo>) (Map<?, ErrorInfo>) queryService.getAllErrorInfos();
        } catch (VMFException e) {
            logger.error(e.toString());
        }
        return errinfos;
    }

}
