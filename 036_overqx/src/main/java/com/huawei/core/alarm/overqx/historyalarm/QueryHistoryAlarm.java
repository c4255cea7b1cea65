/*
 * Fetches the cleared times of one NE's history alarms through a single batched poll. Each alarm
 * sequence number becomes a HistoryAlarm query on one shared context. DefaultMOService then polls,
 * and the results it fills into the context are turned into a map from sequence number to cleared
 * time.
 */
package com.huawei.core.alarm.overqx.historyalarm;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.fm.model.HistoryAlarm;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Collection;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QueryHistoryAlarm
{
    private static final Logger logger = LoggerFactory.getLogger(QueryHistoryAlarm.class);

    /**
     * 查询历史告警的清除时间.
     * @param iNEID 网元标识
     * @param historyAlarmDevSns 告警序号
     * @return 告警序号到清除时间的映射
     */
    public static Map<Integer, String> queryHistoryAlarms(int iNEID, Collection<Integer> historyAlarmDevSns)
    {
        //创建轮询服务
        IMOService pollService = new DefaultMOService();
        // One context bound to the NE collects all queries, so the loop below builds one batched
        // request rather than one poll per alarm.
        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(iNEID);
        for (Integer devSn : historyAlarmDevSns)
        {
            HistoryAlarm mo = new HistoryAlarm();
            mo.setAlarmSequence(devSn);
            mo.setClearedTime("");
            queryContext.addQueryAttributes(FeatureName.FM, mo, null);
        }
        //发轮询查询请求并接收应答响应,PS:响应结果会填充到queryContext中
        pollService.addQueryJob(queryContext);
        // A failed poll is only logged. The method still returns whatever results the context
        // holds, so callers cannot tell a failure from missing results.
        try
        {
            pollService.poll();
        }
        catch (VMFException e)
        {
            logger.error("query historyAlarm clearTime error.");
        }
        // Results are keyed by alarm sequence. When two results share a sequence, the merge
        // function keeps the first one's cleared time.
        return queryContext.getQueryResult(HistoryAlarm.class).stream()
                .collect(Collectors.toMap(HistoryAlarm::getAlarmSequence, HistoryAlarm::getClearedTime, (k1, k2) -> k1));
    }
}
