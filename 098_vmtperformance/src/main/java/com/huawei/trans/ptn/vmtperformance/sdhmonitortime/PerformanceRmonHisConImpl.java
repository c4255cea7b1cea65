/*
 * Handles a request to set RMON history control groups on one network element and answers with
 * those groups as read back afterwards. executeTask first deploys the requested settings through
 * decodeForTask and then queries each requested group through decodeForQry. Finally endcodeRsp
 * writes the deploy result code and the queried groups into the response. Both decode methods map
 * the request's numeric object codes 1 to 4 to task-name strings and status codes 0 and 1 to
 * start-type strings. endcodeRsp maps these strings back to numbers. The value -1 means "not set"
 * in requests and "no mapping" in responses.
 */
package com.huawei.trans.ptn.vmtperformance.sdhmonitortime;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.nglct.nemgr.q_interface.performance.QAsnPfmRmonHisCtlGroup;
import com.huawei.nglct.nemgr.q_interface.performance.QAsnPfmRmonHisCtlGroupList;
import com.huawei.nglct.nemgr.q_interface.performance.QAsnPfmSetRmonHisCtlGroupReq;
import com.huawei.nglct.nemgr.q_interface.performance.QAsnPfmSetRmonHisCtlGroupRsp;
import com.huawei.trans.ptn.vmtperformance.model.StatisticsTask;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <code>PerformanceRmonHisConImpl</code>下发历史任务实现类.
 *
 */
public class PerformanceRmonHisConImpl extends
        AbstractQTask<QAsnPfmSetRmonHisCtlGroupReq, QAsnPfmSetRmonHisCtlGroupRsp> {
    /**
     * The four task-name strings pair with the object codes 1 to 4 below; any other code yields no
     * task name.
     */
    private static final String MON_30SECOND_DEFAULT = "mon_30second_default";

    private static final String MON_30MINUTE_DEFAULT = "mon_30minute_default";

    private static final String MON_MODIFIABLECYCLE_FIRST = "mon_modifiablecycle_first";

    private static final String MON_MODIFIABLECYCLE_SECOND = "mon_modifiablecycle_second";

    private static final int MON_30SECOND_DEFAULT_RSP = 1;

    private static final int MON_30MINUTE_DEFAULT_RSP = 2;

    private static final int MON_MODIFIABLECYCLE_FIRST_RSP = 3;

    private static final int MON_MODIFIABLECYCLE_SECOND_RSP = 4;

    /**
     * These start-type strings pair with status 1 (startNow) and status 0 (stop).
     */
    private static final String ENABLE = "startNow";

    private static final String DISABLE = "stop";

    private static final int ENABLE_RSP = 1;

    private static final int DISABLE_RSP = 0;

    /**
     * Marks a request field as not set, so it is not deployed, and a response field that has no
     * value.
     */
    private static final int INVALID_COUNT = -1;

    /**
     * A device error code of 14 is reported to the caller as 46585; other device codes pass
     * through unchanged.
     */
    private static final int DEV_ERROR_CODE = 14;

    private static final int NSERR_PM_REGNUM_ERR = 46585;

    private static final Logger LOGGER = LoggerFactory.getLogger(PerformanceRmonHisConImpl.class);

    @Override
    public void executeTask(QAsnPfmSetRmonHisCtlGroupReq req, QAsnPfmSetRmonHisCtlGroupRsp rsp, Task task) {
        int neID = req.neID;
        QAsnPfmRmonHisCtlGroupList RmonList = req.rmonHisCtlGroup;
        // Deploying comes before querying, so the response shows the values after the change.
        int ret = decodeForTask(neID, RmonList);
        List<StatisticsTask> reasultQry = decodeForQry(neID, RmonList);
        // 将结果解析到CORBA对象中。
        endcodeRsp(neID, ret, reasultQry, RmonList, rsp);
    }

    /**
     * QUERY任务调用的数据模型类。
     * 
     * @param neID 网元ID
     * @param RmonList SDH参数相关的value对象列表
     * @return stmo list 解析完成SDH参数数据模型的list
     */
    private List<StatisticsTask> decodeForQry(int neID, QAsnPfmRmonHisCtlGroupList RmonList) {
        List<StatisticsTask> listTempResult = new ArrayList<StatisticsTask>();
        // One query runs per requested group, and the results of all queries are joined into a
        // single list.
        for (Object objInst : RmonList) {
            QAsnPfmRmonHisCtlGroup rGroup = (QAsnPfmRmonHisCtlGroup) objInst;
            StatisticsTask stmo = new StatisticsTask(); 
            String taskName = null;
           
           
            // An object code outside 1 to 4 leaves the task name unset on the query template.
            switch (rGroup.object) {
            case MON_30SECOND_DEFAULT_RSP:
                taskName = MON_30SECOND_DEFAULT;
                break;
            case MON_30MINUTE_DEFAULT_RSP:
                taskName = MON_30MINUTE_DEFAULT;
                break;
            case MON_MODIFIABLECYCLE_FIRST_RSP:
                taskName = MON_MODIFIABLECYCLE_FIRST;
                break;
            case MON_MODIFIABLECYCLE_SECOND_RSP:
                taskName = MON_MODIFIABLECYCLE_SECOND;
                break;
            default:
                break;
            }
            stmo.setDevID(neID);
            if (taskName != null) {
                stmo.setTaskName(taskName);
            }
            // A fresh service and query context for each group keeps each poll limited to this
            // group's query.
            IMOService queryService = new DefaultMOService();
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(neID);
            queryContext.addQueryAttributes(FeatureName.PM, stmo, null);
            queryService.addQueryJob(queryContext);
            // A failed poll is only logged; the result is still read from the service's query
            // context below.
            try {
                queryService.poll();
            } catch (VMFException e) {
                LOGGER.error(e.toString());
                LOGGER.error("PerformanceRmonHisConImpl Query error");

            }
            listTempResult.addAll(queryService.getQueryContext(neID).getQueryResult(StatisticsTask.class));
        }
        return listTempResult;
    }

    /**
     * 将数据模型解析到输出rsp中。
     * 
     * @param neID 网元ID
     * @param ret 下发处理返回的结果码
     * @param reasultQry 返回的数据模型list
     * @param rsp 接口返回的CORBA对象
     * @param RmonList 下发请求中传入的value对象
     */
    public void endcodeRsp(int neID, int ret, List<StatisticsTask> reasultQry, QAsnPfmRmonHisCtlGroupList RmonList,
        QAsnPfmSetRmonHisCtlGroupRsp rsp) {

        // The deploy result code is set before any groups are added, whatever the query returned.
        rsp.result.result = ret;
        rsp.neID = neID;
        for (StatisticsTask StatisticsObj : reasultQry) {
            QAsnPfmRmonHisCtlGroup rmonHisCtlGroup = new QAsnPfmRmonHisCtlGroup();
            // The 30-second and 30-minute default groups report period -1, while the modifiable
            // cycles report the queried period. An unknown name gets object -1 but keeps its
            // queried period.
            if (StatisticsObj.getTaskName().equals(MON_30SECOND_DEFAULT)) {
                rmonHisCtlGroup.object = MON_30SECOND_DEFAULT_RSP;
                rmonHisCtlGroup.period = INVALID_COUNT;
            } else if (StatisticsObj.getTaskName().equals(MON_30MINUTE_DEFAULT)) {
                rmonHisCtlGroup.object = MON_30MINUTE_DEFAULT_RSP;
                rmonHisCtlGroup.period = INVALID_COUNT;
            } else if (StatisticsObj.getTaskName().equals(MON_MODIFIABLECYCLE_FIRST)) {
                rmonHisCtlGroup.object = MON_MODIFIABLECYCLE_FIRST_RSP;
                rmonHisCtlGroup.period = StatisticsObj.getTaskPeriod();
            } else if (StatisticsObj.getTaskName().equals(MON_MODIFIABLECYCLE_SECOND)) {
                rmonHisCtlGroup.object = MON_MODIFIABLECYCLE_SECOND_RSP;
                rmonHisCtlGroup.period = StatisticsObj.getTaskPeriod();
            } else {
                rmonHisCtlGroup.object = INVALID_COUNT;
                rmonHisCtlGroup.period = StatisticsObj.getTaskPeriod();
            }
            // startNow maps to 1 and stop maps to 0; any other start type is reported as -1.
            if (StatisticsObj.getStartType().equals(ENABLE)) {
                rmonHisCtlGroup.status = ENABLE_RSP;
            } else if (StatisticsObj.getStartType().equals(DISABLE)) {
                rmonHisCtlGroup.status = DISABLE_RSP;
            } else {
                rmonHisCtlGroup.status = INVALID_COUNT;
            }
            rmonHisCtlGroup.registerCount = StatisticsObj.getDataMaxCaches();
            // The monitor start time is always reported as -1, and registerCount is taken from
            // dataMaxCaches.
            rmonHisCtlGroup.monitorStartTime = INVALID_COUNT;
            rsp.rmonHisCtlGroup.add(rmonHisCtlGroup);
        }

    }

    /**
     * 接收下发请求消息，使nglct的数据模型与corba对象的数据模型相匹配，便于后续下发。
     * 
     * @param neID 网元ID
     * @param RmonList 下发请求中传入的value对象
     * @return 下发结果码
     */
    protected int decodeForTask(int neID, QAsnPfmRmonHisCtlGroupList RmonList) {
        // 0 is the success code; a null list returns it without deploying anything.
        int result = 0;
        // One deploy service collects a nesting context for every group, and all of them are
        // deployed together after the loop.
        IMOService deployservice = new DefaultMOService();
        if (RmonList == null) {
            return result;
        }
        for (Object objInst : RmonList) {
            QAsnPfmRmonHisCtlGroup rGroup = (QAsnPfmRmonHisCtlGroup) objInst;
            StatisticsTask stmo = new StatisticsTask();
           
            String taskName = null;
            String startType = null;
            stmo.setDevID(neID);

            switch (rGroup.object) {
            case MON_30SECOND_DEFAULT_RSP:
                taskName = MON_30SECOND_DEFAULT;
                break;
            case MON_30MINUTE_DEFAULT_RSP:
                taskName = MON_30MINUTE_DEFAULT;
                break;
            case MON_MODIFIABLECYCLE_FIRST_RSP:
                taskName = MON_MODIFIABLECYCLE_FIRST;
                break;
            case MON_MODIFIABLECYCLE_SECOND_RSP:
                taskName = MON_MODIFIABLECYCLE_SECOND;
                break;
            default:
                break;
            }
            // A status other than 0 or 1 leaves the start type unset, and the status check below
            // then skips it.
            switch (rGroup.status) {
            case DISABLE_RSP:
                startType = DISABLE;
                break;
            case ENABLE_RSP:
                startType = ENABLE;
                break;
            default:
                break;
            }

            if (taskName != null) {
                stmo.setTaskName(taskName);
            }
            if (startType != null) {
                stmo.setStartType(startType);

            }
            // Period and register count are copied even when they are -1; only the checks below
            // decide what gets deployed.
            stmo.setTaskPeriod(rGroup.period);
            stmo.setDataMaxCaches(rGroup.registerCount);

            // Each group gets its own context for this element, marked as a MODIFY of
            // StatisticsTask in the PM feature.
            NestingContext context = new NestingContext(neID, false);
            context.addProperty(EOperationType.class.getName(), EOperationType.MODIFY);
            IMOChangeRecord<StatisticsTask> recorder = context.addChangeRecord(StatisticsTask.class);
          
            // Only fields whose request value is not -1 are recorded. For example, period 15,
            // registerCount -1 and status 1 record taskPeriod and startType but not dataMaxCaches.
            if (rGroup.period != INVALID_COUNT) {// 仅对该参数进行了赋值,则下发其单个值
                recorder.addModify(stmo, new PropertyChangeItem("taskPeriod", stmo.getTaskPeriod(), null));
            }

            if (rGroup.registerCount != INVALID_COUNT) {
                recorder.addModify(stmo, new PropertyChangeItem("dataMaxCaches", stmo.getDataMaxCaches(),
                    null));
            }
            if (rGroup.status != INVALID_COUNT && stmo.getStartType() != null) {
                // The start type is recorded as the bytes of its string in the platform default
                // charset.
                recorder.addModify(stmo, new PropertyChangeItem("startType", stmo.getStartType().getBytes(),
                    null));
            }
            context.addFeatureMoType(FeatureName.PM, StatisticsTask.class);
            deployservice.addDeployJob(context);

        }
        // A deploy exception is logged and marks the result as failed; any collected error infos
        // then set the result code.
        try {
            // A deploy exception is logged and sets the result to -1; any collected error infos
            // can then overwrite it.
            deployservice.deploy();
        } catch (VMFException e) {
            LOGGER.error(e.toString());
            LOGGER.error("PerformanceRmonHisConImpl modify error");
            result = INVALID_COUNT;

        }
        // 将下发错误信息转换为返回码。
        if (0 != deployservice.getAllErrorInfos().size() && null != deployservice.getAllErrorInfos()) {
            // Every entry overwrites the result, so the last entry in the map's iteration order
            // decides the code. For example, a code of 14 gives 46585, while a code of 7 gives 7.
            for (Map.Entry<VmfMO, ErrorInfo> entry : deployservice.getAllErrorInfos().entrySet()) {
                ErrorInfo errInfo = entry.getValue();
                // 设备返回的错误码，转换为统一的错误码
                if (errInfo.getErrorCode() == DEV_ERROR_CODE) {
                    result = NSERR_PM_REGNUM_ERR;
                } else {
                    // 默认使用设备的错误码
                    result = errInfo.getErrorCode();
                }
            }
        }
        // The method returns 0 when nothing failed, -1 when deploy threw and no error infos were
        // collected, and otherwise the code mapped from the last error info.
        return result;
    }
}
