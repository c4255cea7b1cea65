/*
 * Answers a request for NE time-synchronization info. For each requested NE it polls the device's
 * current time and daylight-saving settings through an IMOService and encodes one time result per
 * NE into the response, alongside the auto-sync schedule. executeTask decodes the NE IDs, then
 * queries them either in one go or in batches of at most ten. queryDateTimeInfo registers the
 * jobs, polls, gathers per-device results through getQueryResult and writes them with encode, or
 * with encodeError when the poll throws. Each batch overwrites rsp.result.result but appends to
 * rsp.neTimeList, so the batched path combines the batch codes into one overall code afterwards.
 */
package com.huawei.trans.inv_qlayer.handler;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnGetNESyncInfoReq;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnGetNESyncInfoRsp;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnNETimeResultList;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.inv_qlayer.common.TMQAsnHelper;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.OperResult;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.tm.model.AutoSyncProperty;
import com.huawei.vmf.adapter.fservice.tm.model.DateTimeInfo;
import com.huawei.vmf.adapter.fservice.tm.model.DstInfo;
import com.huawei.vmf.adapter.fservice.tm.model.TimeLocalizationInfo;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;

public class TEGetNESyncInfoHandler extends TEAbstractTaskHandler<QAsnGetNESyncInfoReq, QAsnGetNESyncInfoRsp>
{
    /**
     * Largest number of devices registered for one poll.
     */
    private static final int PER_DEV_SIZE = 10;

    /**
     * Shared by all instances and threads. It is not used; the batched path works out its overall
     * result from each batch's result within one request.
     */
    private static int globalFailedNum = 0;

    /**
     * Only curTime is requested from the date/time feature.
     */
    private static final List<String> DATETIMEINFO_QUERY_ATTR_NAMES = CommonUtil
            .genList(new String[]
            {
                "curTime"
            });

    /**
     * Daylight-saving attributes requested per device; only the first DstInfo returned reaches the
     * response.
     */
    private static final List<String> DSTINFO_QUERY_ATTR_NAMES = CommonUtil
            .genList(new String[]
            {
                "dstName",
                "endDay",
                "endMonth",
                "endTime",
                "endWeekDay",
                "endWeekNum",
                "endYear",
                "enable",
                "offset",
                "startDay",
                "startMonth",
                "startTime",
                "startWeekDay",
                "startWeekNum",
                "startYear",
                "type"
            });

    /**
     * Period sent when no auto-sync property with a non-negative next sync time is available.
     */
    private static final int DEFAULT_AUTO_SYNC_PERIOD = 1;

    public TEGetNESyncInfoHandler(int cmdcode)
    {
        super(cmdcode);
    }

    @Override
    protected Result<?> executeTask(QAsnGetNESyncInfoReq req, QAsnGetNESyncInfoRsp rsp, Task task)
    {
        // Runs before the empty check, so even a request with no NEs gets a zero result and the
        // auto-sync fields.
        initRsp(rsp);
        // 解析请求参数
        Set<Integer> devIds = decode(req);
        if (CollectionUtils.isEmpty(devIds))
        {
            getLogger().info("devIds is empty.");
            return Result.SUCESS();
        }
        // One service instance serves every batch of this request.
        IMOService pollService = new DefaultMOService();

        // 将请求拆分，每个查询最多查10个dev的两张表。
        // 遍历按批次进行查询,并对结果进行封装，存至rsp对象中
        // 如果传入的待查询的devIds的个数小于每次查询的基线，可以直接查询
        if (devIds.size() <= PER_DEV_SIZE)
        {
            // Exactly ten devices still take this single-batch path.
            queryDateTimeInfo(pollService, devIds, rsp);
        }
        // 待查询的devIds的个数大于每次查询的基线，需要对devIds进行拆分，分批次查询
        else
        {
            // 将devIds转list,以方便处理
            List<Integer> devList = new ArrayList<Integer>(devIds);
            int devListSize = devList.size();

            // 分批次查询，查询结果放至rsp中
            boolean anyFailed = false;
            boolean allFailed = true;
            int i = 0;
            // Stops while a full batch plus at least one more device remain, which leaves 1 to 10
            // devices for the tail batch. Example: 25 devices give batches 0-9 and 10-19 from the
            // loop and 20-24 after it, while 20 devices give 0-9 and then 10-19.
            for (i = 0; i < devListSize - PER_DEV_SIZE; i += PER_DEV_SIZE)
            {
                List<Integer> subDevList = devList.subList(i, i + PER_DEV_SIZE);
                // Batch membership follows request order because devList comes from the
                // LinkedHashSet; copying into a HashSet only affects the order within a batch.
                Set<Integer> subDevSet = new HashSet<Integer>(subDevList);
                queryDateTimeInfo(pollService, subDevSet, rsp);
                // Read right after each batch because the next batch overwrites rsp.result.result.
                // A batch counts toward allFailed only when its code is non-zero and not
                // 1107499879, the code encode sets for a partial failure. A poll exception's code
                // therefore counts as a full failure.
                anyFailed |= 0 != rsp.result.result;
                allFailed &= 0 != rsp.result.result && 1107499879 != rsp.result.result;
            }
            Set<Integer> lastSubDevSet = new HashSet<Integer>(devList.subList(i, devListSize));
            queryDateTimeInfo(pollService, lastSubDevSet, rsp);
            anyFailed |= 0 != rsp.result.result;
            // Example with three batches coded 0, 1107499878 and 0: anyFailed is true and
            // allFailed is false, so the overall code becomes 1107499879.
            allFailed &= 0 != rsp.result.result && 1107499879 != rsp.result.result;

            // 根据各批次结果计算整体错误码
            if (!anyFailed)
            {
                rsp.result.result = 0;
            }
            else if (allFailed)
            {
                rsp.result.result = 1107499878;
            }
            else
            {
                rsp.result.result = 1107499879;
            }
        }
        return new Result<>(rsp.result.result);
    }

    /**
     * Registers one job per device asking for both features, then polls once for the whole set.
     * When poll throws, every device in the set is reported with the exception's code and message,
     * and no per-device results are read.
     */
    private void queryDateTimeInfo(IMOService pollService, Set<Integer> devIds, QAsnGetNESyncInfoRsp rsp)
    {
        // 通过IMOServide接口查询时间同步模板和夏令时信息，并将结果封装至rsp中返回
        // 遍历待插入pollService的元素
        for (Integer devId : devIds)
        {
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(devId);
            DateTimeInfo dtInfo = new DateTimeInfo();
            dtInfo.setDevID(devId);
            DstInfo dstInfo = new DstInfo();
            dstInfo.setDevID(devId);
            queryContext.addQueryAttributes(dtInfo.getFeatureName(), dtInfo, DATETIMEINFO_QUERY_ATTR_NAMES);
            queryContext.addQueryAttributes(dstInfo.getFeatureName(), dstInfo, DSTINFO_QUERY_ATTR_NAMES);
            // pollService对象中插入待查询对象
            pollService.addQueryJob(queryContext);
        }
        // 根据pollService对象中待查询对象，进行查询，并获取查询结果
        try
        {
            pollService.poll();
            getLogger().info("queryDateTimeInfo dev Info:" + devIds);
        }
        catch (VMFException e)
        {
            getLogger().error("poll error. devIds=" + devIds, e);
            encodeError(e, devIds, rsp);
            return;
        }
        // 通过pollService的结果获取查询结果
        OperResult<TimeLocalizationInfo> queryResult = getQueryResult(devIds, pollService);
        encode(devIds, queryResult, rsp);
    }

    /**
     * Keeps the first appearance of each NE ID in request order, drops repeats and skips null
     * entries; every other entry must be an Integer.
     */
    private Set<Integer> decode(QAsnGetNESyncInfoReq req)
    {
        Set<Integer> devIds = new LinkedHashSet<Integer>();
        for (Object o : req.neIdList)
        {
            if (null == o)
            {
                getLogger().warn("neid is null.");
                continue;
            }
            devIds.add((Integer) o);
        }
        return devIds;
    }

    /**
     * Appends the encoded per-device results, then sets the batch code from how many entries carry
     * a non-zero error code. The code is 0 when none do, 1107499878 when that count equals the
     * number of devices asked for, and 1107499879 otherwise. Example: four devices with one
     * failure give 1107499879.
     */
    private void encode(Set<Integer> devIds, OperResult<TimeLocalizationInfo> queryResult, QAsnGetNESyncInfoRsp rsp)
    {
        if (null == rsp.neTimeList)
        {
            rsp.neTimeList = new QAsnNETimeResultList();
        }
        rsp.neTimeList.addAll(TMQAsnHelper.encodeQAsnNETimeResult(queryResult));
        int failedNum = 0;
        Map<TimeLocalizationInfo, ErrorInfo> operResults = queryResult.getOperResults();
        for (Map.Entry<TimeLocalizationInfo, ErrorInfo> operResultEntry : operResults.entrySet())
        {
            ErrorInfo errorInfo = operResultEntry.getValue();
            if (0 != errorInfo.getErrorCode())
            {
                failedNum++;
            }
        }

        // 根据查询结果计算本次查询的错误码
        if (0 == failedNum)
        {
            rsp.result.result = 0;
        }
        else if (failedNum == devIds.size())
        {
            rsp.result.result = 1107499878;
        }
        else
        {
            rsp.result.result = 1107499879;
        }
    }

    /**
     * Converts the next sync time, taken as epoch milliseconds, into calendar fields in the
     * default time zone. Calendar.MONTH counts from zero, hence the +1. Without a usable property
     * the time fields are left as they were and the period stays at the default.
     */
    private void encodeAutoSyncTime(QAsnGetNESyncInfoRsp rsp)
    {
        rsp.autoSyncPeriod = BigInteger.valueOf(DEFAULT_AUTO_SYNC_PERIOD);
        AutoSyncProperty autoTime = TMQAsnHelper.getAutoSyncProperty();
        if (null != autoTime && null != autoTime.getNextSyncTime() && autoTime.getNextSyncTime() >= 0)
        {
            Date date = new Date();
            date.setTime(autoTime.getNextSyncTime());
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            rsp.autoSyncTime.sYear = cal.get(Calendar.YEAR);
            rsp.autoSyncTime.cMonth = cal.get(Calendar.MONTH) + 1;
            rsp.autoSyncTime.cDay = cal.get(Calendar.DAY_OF_MONTH);
            rsp.autoSyncTime.cHour = cal.get(Calendar.HOUR_OF_DAY);
            rsp.autoSyncTime.cMinute = cal.get(Calendar.MINUTE);
            rsp.autoSyncTime.cSecond = cal.get(Calendar.SECOND);
            rsp.autoSyncPeriod = BigInteger.valueOf(autoTime.getSyncPeriod().intValue());
        }
    }

    /**
     * Overwrites the batch code with the exception's error code and adds one failed result per
     * device, all sharing that code and message.
     */
    private void encodeError(VMFException e, Set<Integer> devIds, QAsnGetNESyncInfoRsp rsp)
    {
        int errorCode = e.getErrorCode();
        String errorMessage = e.getErrorMessage();
        rsp.result.result = errorCode;
        OperResult<TimeLocalizationInfo> queryResult = new OperResult<TimeLocalizationInfo>();
        for (Integer devId : devIds)
        {
            TimeLocalizationInfo tlInfo = new TimeLocalizationInfo();
            tlInfo.setDevID(devId);
            queryResult.addOperResult(tlInfo, new ErrorInfo(errorCode, errorMessage));
        }
        if (null == rsp.neTimeList)
        {
            rsp.neTimeList = new QAsnNETimeResultList();
        }
        rsp.neTimeList.addAll(TMQAsnHelper.encodeQAsnNETimeResult(queryResult));
    }

    /**
     * Builds one TimeLocalizationInfo per device, looking up the poll error with a new
     * DateTimeInfo that carries only the device ID. A device with a non-zero error is recorded
     * with that error and no data. A device with no DateTimeInfo or no DstInfo in its query
     * context is recorded with 1107498880 and no data. Otherwise the first result of each kind is
     * attached along with the zero-code error.
     */
    private OperResult<TimeLocalizationInfo> getQueryResult(Set<Integer> devIds, IMOService pollService)
    {
        OperResult<TimeLocalizationInfo> queryResult = new OperResult<TimeLocalizationInfo>();
        for (Integer devId : devIds)
        {
            TimeLocalizationInfo tlInfo = new TimeLocalizationInfo();
            tlInfo.setDevID(devId);
            DateTimeInfo queryDtInfo = new DateTimeInfo();
            queryDtInfo.setDevID(devId);
            ErrorInfo errorInfo = pollService.getErrorInfo(queryDtInfo);
            if (0 != errorInfo.getErrorCode())
            {
                getLogger().error("query error. devId={}", devId);
                queryResult.addOperResult(tlInfo, errorInfo);
                continue;
            }
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(devId);
            Collection<DateTimeInfo> dtInfos = queryContext.getQueryResult(DateTimeInfo.class);
            Collection<DstInfo> dstInfos = queryContext.getQueryResult(DstInfo.class);
            if (CollectionUtils.isEmpty(dtInfos) || CollectionUtils.isEmpty(dstInfos))
            {
                getLogger().error("DateTimeInfo or DstInfo is empty. devId={}, dtInfos={}, dstInfos={}", devId,
                        dtInfos, dstInfos);
                queryResult.addOperResult(tlInfo, new ErrorInfo(1107498880));
                continue;
            }
            tlInfo.setDateTimeInfo(dtInfos.iterator().next());
            tlInfo.setDstInfo(dstInfos.iterator().next());
            queryResult.addOperResult(tlInfo, errorInfo);
        }
        return queryResult;
    }

    /**
     * Resets the overall result and error list, then fills the auto-sync fields, which no later
     * step in this handler changes.
     */
    private void initRsp(QAsnGetNESyncInfoRsp rsp)
    {
        // 初始化rsp
        rsp.result.result = 0;
        rsp.result.errList = new QAsnErrInfoList();
        // 对返回的时间相关信息数据进行赋值
        encodeAutoSyncTime(rsp);
    }
}
