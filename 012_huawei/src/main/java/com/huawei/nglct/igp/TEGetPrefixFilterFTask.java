/*
 * Answers a prefix-filter request from the database. The constructor copies the request's NE IDs
 * into the inherited neIDs collection, decode queries every PrefixFilter of those NEs, and encode
 * converts them into the response list. decode and encode share data only through the Context: the
 * records are keyed by PrefixFilter's class name and a query exception by this class's name.
 * encode therefore needs decode to have run on the same Context. writeLog then writes one
 * operation-log entry per NE.
 */
package com.huawei.nglct.igp;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.nglct.adapter.common.TETransAbstractQueryFTask;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp.AsnGetPrefixFilterReq;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp.AsnGetPrefixFilterRsp;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp.AsnPrefixFilter;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp.AsnPrefixFilterList;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.route.model.PrefixFilter;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

public class TEGetPrefixFilterFTask extends TETransAbstractQueryFTask<AsnGetPrefixFilterReq, AsnGetPrefixFilterRsp> {

    public TEGetPrefixFilterFTask(AsnGetPrefixFilterReq req) {
        // Each entry is cast to BigInteger and narrowed with intValue, so only its low 32 bits are
        // kept.
        for (Object neID : req.neIDList) {
            int tempID = ((BigInteger)neID).intValue();
            neIDs.add(tempID);
        }
    }

    @Override
    protected int getMissionID(AsnGetPrefixFilterReq req) {
        return req.missionID;
    }

    @Override
    protected void decode(AsnGetPrefixFilterReq req, Task task, Context context) {

        try {
            // Any exception is logged and kept in the context, so encode reports the failure.
            Collection<PrefixFilter> prefixFilters = getDao().queryByNeID(PrefixFilter.class, neIDs, false);

            // The collection is stored even when it is null or empty; encode then still reports
            // success and encodePrefixFilter only logs a warning.
            context.addProperty(PrefixFilter.class.getName(), prefixFilters);
        } catch (Exception e) {
            getLogger().error("[TEGetPrefixFilterFTask]query PrefixFilter from db occurs error!", e);
            context.addProperty(TEGetPrefixFilterFTask.class.getName(), e);
        }

        // Progress is sent whether or not the query failed. The second argument rises from 40 here
        // to 80 in encode and 90 in writeLog.
        getProgressBar().sendProgress(null, 40, 0, 0);
    }

    @Override
    protected void encode(AsnGetPrefixFilterRsp rsp, Task task, Context context) {
        // The records are read before the error check and go unused when a query error is present.
        Collection<PrefixFilter> prefixFilters = (Collection<PrefixFilter>) context.getProperty(PrefixFilter.class
                .getName());

        Exception queryError = (Exception) context.getProperty(TEGetPrefixFilterFTask.class.getName());
        // A stored exception takes priority over any records. Progress 80 is still sent before
        // returning, so both paths advance the bar the same way.
        if (null != queryError) {
            processError(queryError, rsp);
            getProgressBar().sendProgress(null, 80, 0, 0);
            return;
        }

        // 业务成功
        rsp.result.isSuccess = true;
        // On success retCode is set explicitly to 0, which writeLog later narrows and stores as
        // the error code.
        rsp.result.retCode = BigInteger.valueOf(0);

        encodePrefixFilter(rsp.prefixFilter, prefixFilters);
        getProgressBar().sendProgress(null, 80, 0, 0);
    }

    /**
     * Converts each PrefixFilter into an AsnPrefixFilter and sends null counts as 0; for example,
     * permitCnt 5 with no denyCnt becomes permitCnt 5 and denyCnt 0. The name is dereferenced
     * without a null check and encoded with the platform default charset.
     */
    private void encodePrefixFilter(AsnPrefixFilterList prefixFilterList, Collection<PrefixFilter> prefixFilters) {
        if (CollectionUtils.isEmpty(prefixFilters)) {
            getLogger().warn("[TEGetPrefixFilterFTask]no prefixFilter fund!");
            return;
        }

        for (PrefixFilter prefixFilter : prefixFilters) {
            AsnPrefixFilter asnPrefixFilter = new AsnPrefixFilter();
            asnPrefixFilter.name = prefixFilter.getName().getBytes();
            if (null != prefixFilter.getPermitCnt()) {
                asnPrefixFilter.permitCnt = BigInteger.valueOf(prefixFilter.getPermitCnt());
            } else {
                asnPrefixFilter.permitCnt = BigInteger.valueOf(0);
            }

            if (null != prefixFilter.getDenyCnt()) {
                asnPrefixFilter.denyCnt = BigInteger.valueOf(prefixFilter.getDenyCnt());
            } else {
                asnPrefixFilter.denyCnt = BigInteger.valueOf(0);
            }
            prefixFilterList.add(asnPrefixFilter);
        }
    }

    @Override
    protected void writeLog(AsnGetPrefixFilterReq req, AsnGetPrefixFilterRsp rsp, Task task, Context context) {
        // Builds one log entry per NE, all carrying the same overall outcome: result 0 on success,
        // or the fixed value 1090605056 otherwise. Each entry also gets retCode as its error code
        // and the matching error-resource text.
        ArrayList<TELogInfo> logInfos = new ArrayList<TELogInfo>(neIDs.size());
        for (Integer neID : neIDs) {
            TELogInfo logInfo = newLogInfo(neID, task);
            logInfo.setOperateDesc(logInfo.getOperateName());
            if (rsp.result.isSuccess) {
                logInfo.setResult(0);
            } else {
                logInfo.setResult(1090605056);
            }
            // Casting longValue to int keeps only the low 32 bits of retCode, which processError
            // or encode has always set by this point.
            logInfo.setErrCode((int) rsp.result.retCode.longValue());
            logInfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(logInfo.getErrCode()));

            logInfos.add(logInfo);
        }

        // The list is empty only when the request carried no NE IDs, and in that case nothing is
        // written to the operation log.
        if (!CollectionUtils.isEmpty(logInfos)) {
            TELogMgr.writeLog(logInfos);
        } else {
            getLogger().info("[TEGetPrefixFilterFTask]do not need writing log.");
        }
        getProgressBar().sendProgress(null, 90, 0, 0);
    }

    @Override
    protected void processError(Exception ex, AsnGetPrefixFilterRsp rsp) {
        // Marks the result failed and takes retCode from the error code of a VMFException; any
        // other exception, which decode's catch-all can store, gets the fixed code 1107498880.
        rsp.result.isSuccess = false;
        if (ex instanceof VMFException) {
            rsp.result.retCode = BigInteger.valueOf(((VMFException) ex).getErrorCode());
        } else {
            rsp.result.retCode = BigInteger.valueOf(1107498880L);
        }
        getLogger().error("[TEGetPrefixFilterFTask]get igp info failed!", ex);
    }

}
