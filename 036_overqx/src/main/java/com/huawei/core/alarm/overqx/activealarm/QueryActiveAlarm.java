/*
 * Reads the uncleared alarms of one network element by putting two FM query templates on one
 * schema query context: one for independent alarms and one for root-cause alarms. A single
 * DefaultMOService poll runs the query. Results are read back from the context as ActiveAlarm
 * objects. The error info recorded for each template decides the code in the returned Result.
 */
package com.huawei.core.alarm.overqx.activealarm;

import com.huawei.core.alarm.overqx.activealarm.mo.ActiveAlarm;
import com.huawei.core.util.errorcode.Result;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QueryActiveAlarm {

    private static final Logger logger = LoggerFactory.getLogger(QueryActiveAlarm.class);

    public static Result<Collection<ActiveAlarm>> queryCurrentAlarm(int NEID) {
        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(NEID);
        ActiveAlarm mo = new ActiveAlarm();
        mo.setRootKindFlag("Independent");
        queryContext.addQueryAttributes(FeatureName.FM, mo, null);

        ActiveAlarm moroot = new ActiveAlarm();
        moroot.setRootKindFlag("RootCause");
        queryContext.addQueryAttributes(FeatureName.FM, moroot, null);

        IMOService pollService = new DefaultMOService();
        // The context is queued as a job before poll(), which runs it.
        pollService.addQueryJob(queryContext);
        try {
            pollService.poll();
        } catch (VMFException e) {
            logger.error("query uncleared alarms failed");
            // A failed poll returns only the exception's error code, with no alarm collection.
            return new Result<Collection<ActiveAlarm>>(e.getErrorCode());
        }

        // get retStructs from the queryContext
        Collection<ActiveAlarm> retStructs = queryContext.getQueryResult(ActiveAlarm.class);
        // The independent template is checked first, and the root-cause one only if that
        // succeeded. The returned code is therefore either the first failure found or the
        // root-cause result. Alarms are returned even when that code reports failure.
        ErrorInfo erInfo = pollService.getErrorInfo(mo);
        if (!AsnTranslatorUtil.isSuccess(erInfo)) {
            logger.error("return error!" + erInfo.toString());
        } else {
            erInfo = pollService.getErrorInfo(moroot);
            if (!AsnTranslatorUtil.isSuccess(erInfo)) {
                logger.error("return error!" + erInfo.toString());
            }
        }
        return new Result<Collection<ActiveAlarm>>(erInfo.getErrorCode(), retStructs);
    }
}
