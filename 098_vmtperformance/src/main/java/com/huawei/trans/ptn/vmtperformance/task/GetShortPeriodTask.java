/*
 * Starts a short-period performance monitoring mission for one request. executeTask first fills
 * instanceBingMap from the request, keeping only OTU path instances (types otu1_path to otu4_path)
 * and grouping them by device ID and then by monitored-object key. For each device it then deploys
 * three PM changes in order through the VMF service layer. First it sets the statistics task to
 * start immediately, then it binds the instances whose name contains "port=1,", then it enables
 * the fec_bef_corer_float indicator on them. It then hands the same map to ShortPeriodMgr, which
 * polls on a timer. Last, it fills the response with the mission ID, the period, success and a
 * start time.
 */
package com.huawei.trans.ptn.vmtperformance.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.trans.fasn.asn_common.ems_common.AsnfbKey;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPerfObj;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmGetShortPeriodPerfReq;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmGetShortPeriodPerfRsp;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.trans.ptn.vmtperformance.impl.convert.InstanceConvert;
import com.huawei.trans.ptn.vmtperformance.impl.convert.InstanceExpand;
import com.huawei.trans.ptn.vmtperformance.impl.convert.asnconvert.AsnfbKeyConvert;
import com.huawei.trans.ptn.vmtperformance.impl.instance.InstancePara;
import com.huawei.trans.ptn.vmtperformance.model.PerformData;
import com.huawei.trans.ptn.vmtperformance.model.PfmCurrentData;
import com.huawei.trans.ptn.vmtperformance.model.StatisticsTask;
import com.huawei.trans.ptn.vmtperformance.model.TaskCustomizeInstance;
import com.huawei.vmf.adapter.fservice.ptnperformance.model.TaskInstance;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.qat.common.log.RunLogger;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.slf4j.Logger;

/**
 * The instanceBingMap field is cleared and rebuilt at the start of each executeTask call, and the
 * map object itself is what the timer task is given.
 */
public class GetShortPeriodTask extends
        AbstractQTask<AsnPfmGetShortPeriodPerfReq, AsnPfmGetShortPeriodPerfRsp> {

    // 运行日志对象
    private static final Logger logger = RunLogger.getRunLogger();
    /**
     * Name of the statistics task that all three deployments modify. ShortPeriodMgr queries
     * history under the literal sdh_short_default, so the two values must stay equal.
     */
    private static String taskName = "sdh_short_default";

    // deviceid list
    final Map<Integer, Map<AsnfbKey, List<PerformData>>> instanceBingMap = new HashMap<Integer, Map<AsnfbKey, List<PerformData>>>();

    /**
     * For each request object, the device ID is the neID of its monitored-object key. The key is
     * encoded into an InstancePara and expanded into concrete parameters, and each of those is
     * encoded into PerformData instances. An instance is kept only if its type name, lowercased
     * with the English locale so the check does not depend on the JVM locale, is one of the four
     * OTU path types.
     */
    private void initQueryConditionFromDev(AsnPfmGetShortPeriodPerfReq req) {
        for (Object obj : req.perfObjList) {
            AsnPerfObj perfObj = (AsnPerfObj) obj;
            // intValue keeps only the low 32 bits of the BigInteger neID.
            int devID = perfObj.monObjID.neID.intValue();
            List<String> objTypeList = new ArrayList<String>();
            objTypeList.add("otu1_path");
            objTypeList.add("otu2_path");
            objTypeList.add("otu3_path");
            objTypeList.add("otu4_path");

            InstancePara para = AsnfbKeyConvert.encode(perfObj.monObjID);
            // Every object is expanded with port, NE path and NM path fixed at 1 and mode SDH,
            // overwriting whatever encode put in those fields.
            para.portID = 1;
            para.nePathID = 1;
            para.nmPathID = 1;
            para.mode = "SDH";
            List<InstancePara> objs = new ArrayList<InstancePara>();
            InstanceExpand.expandInsPara(para, objs);
            List<PerformData> instances = new ArrayList<PerformData>();
            for (InstancePara tmpobj : objs) {
                List<PerformData> tmpinstances = InstanceConvert.encode(tmpobj);
                for (PerformData data : tmpinstances) {
                    if (objTypeList.contains(data.getInstanceTypeName()
                            .toLowerCase(Locale.ENGLISH))) {
                        instances.add(data);
                    }
                }
            }

            // Grouping has two levels: device ID, then monitored-object key. A key repeated on the
            // same device appends to the list stored first, so duplicated request entries yield
            // duplicated instances.
            if (!instanceBingMap.containsKey(devID)) {
                Map<AsnfbKey, List<PerformData>> taskMap = new HashMap<AsnfbKey, List<PerformData>>();
                taskMap.put(perfObj.monObjID, instances);
                instanceBingMap.put(devID, taskMap);
            } else {
                if (instanceBingMap.get(devID).containsKey(perfObj.monObjID)) {
                    instanceBingMap.get(devID).get(perfObj.monObjID)
                            .addAll(instances);
                } else {
                    Map<AsnfbKey, List<PerformData>> taskMap = instanceBingMap
                            .get(devID);
                    taskMap.put(perfObj.monObjID, instances);
                }
            }
        }
    }

    /**
     * Deploys one MODIFY transaction for device neid. It records a task-name change on the
     * statistics task and a create for each of its TaskInstance entries, which binds those
     * observation instances to the task. Deployment errors are only logged, and null is returned
     * on success and failure alike.
     */
    public QAsnErrInfoReturn bindEvent(int neid, StatisticsTask mo) {

        // 2、构造一个事务上下文
        NestingContext context = new NestingContext(neid, false);
        context.addProperty(EOperationType.class.getName(),
                EOperationType.MODIFY);

        // 该创建的要创建，该删除的要删除
        IMOChangeRecord<StatisticsTask> recorder = context
                .addChangeRecord(StatisticsTask.class);
        IMOChangeRecord<TaskInstance> taskinsrecorder = context
                .addChangeRecord(TaskInstance.class);
        // getBytes encodes the task name with the platform default charset.
        recorder.addModify(mo, new PropertyChangeItem("taskName", mo
                .getTaskName().getBytes(), null));

        // 需要填充这个观测实例
        for (TaskInstance tt : mo.getTaskInstances()) {
            taskinsrecorder.addCreate(tt);
        }

        // 3、下发
        IMOService deployservice = new DefaultMOService();
        // 3.1添加下发任务：
        context.addFeatureMoType(FeatureName.PM, StatisticsTask.class);
        deployservice.addDeployJob(context);

        // 4、轮询结果
        try {
            // deploy runs the job queued on this service; a VMFException from it is logged and not
            // rethrown.
            deployservice.deploy();
        } catch (VMFException e) {
            logger.error(e.toString());
        }
        return null;
    }

    /**
     * Deploys one MODIFY transaction that records the task name and the customize-instance list on
     * the statistics task. It also records a monitorState change for each TaskCustomizeInstance,
     * which carries the indicator set on that entry. As in bindEvent, errors are logged and null
     * is returned.
     */
    public QAsnErrInfoReturn enableIndicator(int neid, StatisticsTask mo) {

        // 2、构造一个事务上下文
        NestingContext context = new NestingContext(neid, false);
        context.addProperty(EOperationType.class.getName(),
                EOperationType.MODIFY);

        // 该创建的要创建，该删除的要删除
        IMOChangeRecord<StatisticsTask> recorder = context
                .addChangeRecord(StatisticsTask.class);
        IMOChangeRecord<TaskCustomizeInstance> taskinsrecorder = context
                .addChangeRecord(TaskCustomizeInstance.class);
        recorder.addModify(mo, new PropertyChangeItem("taskName", mo
                .getTaskName().getBytes(), null));
        // The whole list is sent as the bytes of its toString text, so the content depends on the
        // list and element toString methods.
        recorder.addModify(mo, new PropertyChangeItem("taskCustomizeInstance",
                mo.getTaskCustomizeInstance().toString().getBytes(), null));
        for (TaskCustomizeInstance tt : mo.getTaskCustomizeInstance()) {
            taskinsrecorder.addModify(tt, new PropertyChangeItem(
                    "monitorState", tt.getMonitorState().getBytes(), null));
        }

        // 3、下发
        IMOService deployservice = new DefaultMOService();
        // 3.1添加下发任务：
        context.addFeatureMoType(FeatureName.PM, StatisticsTask.class);
        deployservice.addDeployJob(context);

        // 4、轮询结果
        try {
            deployservice.deploy();
        } catch (VMFException e) {
            logger.error(e.toString());
        }
        return null;

    }

    /**
     * Deploys a single MODIFY change of the statistics task's startType. executeTask calls it with
     * startNow before it binds instances.
     */
    public QAsnErrInfoReturn modifyStartMode(int devID, StatisticsTask mo) {
        // 2、构造一个事务上下文
        NestingContext context = new NestingContext(devID, false);
        context.addProperty(EOperationType.class.getName(),
                EOperationType.MODIFY);

        // 该创建的要创建，该删除的要删除
        IMOChangeRecord<StatisticsTask> recorder = context
                .addChangeRecord(StatisticsTask.class);
        recorder.addModify(mo, new PropertyChangeItem("startType", mo
                .getStartType().getBytes(), null));

        // 3、下发
        IMOService deployservice = new DefaultMOService();
        // 3.1添加下发任务：
        context.addFeatureMoType(FeatureName.PM, StatisticsTask.class);
        deployservice.addDeployJob(context);

        // 4、轮询结果
        try {
            deployservice.deploy();
        } catch (VMFException e) {
            logger.error(e.toString());
        }
        return null;
    }

    /**
     * Queues one PM attribute query covering every entry of mos on device iDevID, polls it, and
     * appends whatever results the context holds to listTempResult. A poll failure is logged and
     * the append still runs, so the caller can get fewer or no results without any error.
     */
    public void queryCurrentPMByMo(int iDevID, List<PfmCurrentData> mos,
            List<PfmCurrentData> listTempResult) {
        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(
                iDevID);
        IMOService queryService = new DefaultMOService();

        // 3.1 添加PM当前数据查询作业
        for (PfmCurrentData moData : mos) {
            queryContext.addQueryAttributes(FeatureName.PM, moData, null);
        }
        queryService.addQueryJob(queryContext);

        try {
            queryService.poll();
        } catch (VMFException e) {
            logger.error("getOp queryService.poll() failed",
                    e.getErrorMessage());
        }

        // 3.3 获取查询结果
        listTempResult
                .addAll(queryContext.getQueryResult(PfmCurrentData.class));
    }

    @Override
    protected void executeTask(AsnPfmGetShortPeriodPerfReq req,
            AsnPfmGetShortPeriodPerfRsp rsp, Task task) {
        // The field is shared across calls, so it is emptied before the request is parsed;
        // otherwise instances from the previous request would be deployed again.
        instanceBingMap.clear();
        initQueryConditionFromDev(req);

        for (Integer devID : instanceBingMap.keySet()) {
            // The initial capacity is the number of keys on the device; the lists grow as needed,
            // since each key can hold several instances.
            List<TaskInstance> lstTaskIns = new ArrayList<TaskInstance>(
                    instanceBingMap.get(devID).entrySet().size());

            List<TaskCustomizeInstance> lstCusIns = new ArrayList<TaskCustomizeInstance>(
                    instanceBingMap.get(devID).entrySet().size());

            for (Map.Entry<AsnfbKey, List<PerformData>> taskEntry : instanceBingMap
                    .get(devID).entrySet()) {
                List<PerformData> instances = taskEntry.getValue();

                for (PerformData ins : instances) {
                    // 指定指标下发
                    if (ins.getInstanceName().indexOf("port=1,") < 0) {
                        continue;
                    }
                    // 默认观测实例
                    TaskInstance tt = new TaskInstance();
                    tt.setDevID(devID);
                    tt.setInstanceTypeName(ins.getInstanceTypeName());
                    tt.setInstanceName(ins.getInstanceName());
                    lstTaskIns.add(tt);

                    TaskCustomizeInstance tci = new TaskCustomizeInstance();
                    tci.setDevID(devID);
                    tci.setInstanceName(ins.getInstanceName());
                    tci.setInstanceTypeName(ins.getInstanceTypeName());
                    // Each deployed instance gets the fec_bef_corer_float indicator enabled; the
                    // timer later queries history under this same indicator name.
                    tci.setIndicatorName("fec_bef_corer_float");
                    tci.setMonitorState("Enable");
                    lstCusIns.add(tci);
                }
            }
            // 修改启动方式
            StatisticsTask mode = new StatisticsTask();
            mode.setDevID(devID);
            mode.setTaskName(taskName);
            mode.setStartType("startNow");
            // Per device the order is start mode first, then instance binding, then indicator
            // enable. The indicator entries name the same instances that bindEvent binds just
            // before.
            this.modifyStartMode(devID, mode);

            // 绑定观测任务
            StatisticsTask st = new StatisticsTask();
            st.setDevID(devID);
            st.setTaskName(taskName);
            st.setTaskInstances(lstTaskIns);
            this.bindEvent(devID, st);

            StatisticsTask enIndicator = new StatisticsTask();
            enIndicator.setDevID(devID);
            enIndicator.setTaskName(taskName);
            enIndicator.setTaskCustomizeInstance(lstCusIns);
            this.enableIndicator(devID, enIndicator);
        }

        // The request period is treated as seconds, rounded down to a multiple of 5, converted to
        // milliseconds and floored at 5000. For example, 12 gives 12/5=2 and 2*5*1000=10000 ms,
        // while 3 gives 0 and 7 gives 5000, both ending at 5000.
        int timePeriod = req.period.intValue();
        timePeriod = timePeriod / 5;
        timePeriod = timePeriod * 5 * 1000;
        if (timePeriod <= 5000) {
            timePeriod = 5000;
        }
        // start task
        ShortPeriodMgr.getInstance().startMonitor(req.missionID,
                instanceBingMap, timePeriod, task);

        // The response echoes the request's period unchanged, not the rounded millisecond interval
        // the timer was started with.
        rsp.missionID = req.missionID;
        rsp.period = req.period;

        AsnSingleReturn result = new AsnSingleReturn();
        result.isSuccess = true;
        rsp.result = result;

        rsp.userID = BigInteger.ZERO;
        // 获取当前时间作为启动时间
        Calendar cal = Calendar.getInstance();
        // Subtracting the zone and DST offsets shifts the instant so that the calendar fields read
        // as UTC. For example, at UTC+8 a local time of 20:00:00 reads as 12:00:00.
        int zoneOffset = cal.get(Calendar.ZONE_OFFSET);
        int dstOffset = cal.get(Calendar.DST_OFFSET);
        cal.add(Calendar.MILLISECOND, -(zoneOffset + dstOffset));
        rsp.beginTime.year = BigInteger.valueOf(cal.get(Calendar.YEAR));
        // Calendar.MONTH is zero-based, hence the +1.
        rsp.beginTime.month = BigInteger.valueOf(cal.get(Calendar.MONTH) + 1);
        rsp.beginTime.day = BigInteger.valueOf(cal.get(Calendar.DATE));
        rsp.beginTime.hour = BigInteger.valueOf(cal.get(Calendar.HOUR_OF_DAY));
        rsp.beginTime.minute = BigInteger.valueOf(cal.get(Calendar.MINUTE));
        rsp.beginTime.second = BigInteger.valueOf(cal.get(Calendar.SECOND));
    }
}
