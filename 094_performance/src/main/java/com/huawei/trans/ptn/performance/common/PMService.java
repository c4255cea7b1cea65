/*
 * Turns performance-query filters into monitoring tasks and bound instances on each device, then
 * runs them through their life: create tasks, bind instances, query current or history data,
 * unbind instances and delete tasks. The init calls fill three maps that every later step reads:
 * taskNameMap (device to task names), instanceBingMap (device to task to instances, built by
 * getMonObject) and instanceFDN (instance to the resource ID it was resolved from). The code
 * relies on this order: setQueryMode and setTypes, then an init call, startTask, bidingInstance,
 * queryCurrentData or queryHistoryData, and last unBidingInstance and deployTask. Task creation,
 * binding and current-data queries are spread over a thread pool created for that call, and each
 * future is joined before the method returns; history queries run one after another. Results are
 * encoded into QAsnPMRecord lists, and resources that cannot be resolved are reported in the
 * caller's failed list.
 */
package com.huawei.trans.ptn.performance.common;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_performance_pms.QAsnPMDataRecord;
import com.huawei.network.qasn.m_q_performance_pms.QAsnPMFilter;
import com.huawei.network.qasn.m_q_performance_pms.QAsnPMFilterList;
import com.huawei.network.qasn.m_q_performance_pms.QAsnPMMonObj;
import com.huawei.network.qasn.m_q_performance_pms.QAsnPMMonObjList;
import com.huawei.network.qasn.m_q_performance_pms.QAsnPMRecord;
import com.huawei.network.qasn.m_q_performance_pms.QAsnPMRecordList;
import com.huawei.trans.ptn.performance.service.GetPmsResouceInfoMgr;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.FDNUtil;
import com.huawei.vmf.adapter.framework.schedule.VMFSchedulerFactory;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.ptnperformance.model.PmsCurrentPMData;
import com.huawei.vmf.adapter.fservice.ptnperformance.model.PmsHistoryPMData;
import com.huawei.vmf.adapter.fservice.ptnperformance.model.PmsHistoryPMMethodMO;
import com.huawei.vmf.adapter.fservice.ptnperformance.model.PmsInstanceResData;
import com.huawei.vmf.adapter.fservice.ptnperformance.model.PmsTask;
import com.huawei.vmf.adapter.fservice.ptnperformance.model.TaskInstance;
import com.huawei.vmf.adapter.fservice.ptnperformance.service.IFGetPmsResouceInfo;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.nio.charset.Charset;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PMService {

    /**
     * Values stored in expandFlag to pick which sub-resource types expandSubObject collects;
     * expandFlag starts at 0, which matches neither value and selects the typeList branch.
     */
    private static int SDHIF = 1;
    private static int RMONIF = 2;
    /**
     * This main/sub type pair separates AP resources from PP and LP ones in getMonObject: an AP
     * matches only a resource with this pair, while a PP or LP matches only a resource without it.
     */
    private static final int MAINTYPE_L2VUNI = 16;
    private static final int SUBTYPE_L2VUNI = 0;
    private static final String UTF_8 = "UTF-8";

    private static final Logger logger = LoggerFactory.getLogger(PMService.class);

    /**
     * Filled by startTask with each device/task pair the device reported as created; deployTask
     * walks it to delete those tasks, and nothing clears it.
     */
    List<TaskMapping> tasks = new ArrayList<TaskMapping>();

    /**
     * Device ID to task name to instances. getMonObject creates a slot for each device/task pair
     * it is called with, even if no instance resolves, so binding, querying and getWaitTime can
     * see an empty list.
     */
    final Map<Integer, Map<String, List<PmsInstance>>> instanceBingMap =
            new HashMap<Integer, Map<String, List<PmsInstance>>>();

    /**
     * Links each instance to the resource ID it was resolved from, which may be an expanded child
     * rather than the requested object; it fills moObj in every output record. One resource can
     * map to several instances, one per instance type.
     */
    Map<PmsInstance, QAsnUniResID> instanceFDN = new HashMap<PmsInstance, QAsnUniResID>();
    /**
     * Device ID to the task names it needs; the Set drops repeats, so startTask creates each
     * device/task pair once.
     */
    final Map<Integer, Set<String>> taskNameMap = new HashMap<Integer, Set<String>>();
    /**
     * A value of 1 or 3 makes getMonObject expand PP, NE and CP objects into their sub-resources;
     * it must be set before any init call because getMonObject reads it there.
     */
    private int queryMode;

    private int expandFlag = 0;

    /**
     * Indicator IDs whose type is RMON, gathered by iniTaskByIndiIDIist; expandIndiID turns each
     * RMON current-data request into one request per listed indicator. The list keeps growing
     * across calls.
     */
    private final List<Integer> rmonIndis = new ArrayList<Integer>();

    /**
     * Indicator IDs whose type is SDH, used by expandIndiID the same way for tasks whose name
     * contains "sdh".
     */
    private final List<Integer> sdhIndis = new ArrayList<Integer>();

    /**
     * Instance type names added by setTypes; only when expandFlag is 0 do they choose the types
     * expandSubObject collects.
     */
    List<String> typeList = new ArrayList<String>();

    /**
     * Serialises the provider loop in getMonObject among threads that share this object.
     */
    private Object lock = new Object();

    /**
     * Maps each filter's first period to a task name and resolves its monitored objects under that
     * task. An empty period list keeps "mon_stat_default"; a history query with period "NA" uses
     * "mon_modifiablecycle_first"; any other period goes through periodToTask. A period with no
     * task skips the whole filter, so its objects are neither registered nor put in failedList.
     */
    public void initTask(QAsnPMFilterList filterList, QAsnPMFilterList failedList, boolean isHistory) {
        for (Object o : filterList) {
            QAsnPMFilter oFilter = (QAsnPMFilter) o;
            int iDevID = oFilter.neID;
            String strPeriod = "mon_stat_default";
            if ((oFilter.periodList == null) || (oFilter.periodList.isEmpty())) {
                // nothing todo

            } else {
                // Only the first period counts, and its bytes are decoded with the platform
                // default charset.
                strPeriod = new String((byte[]) (byte[]) oFilter.periodList.get(0));
                String taskName = null;
                if (isHistory && strPeriod.equals("NA")) {
                    taskName = "mon_modifiablecycle_first";
                } else {
                    taskName = PerformanceConstData.periodToTask.get(strPeriod);
                }
                if (taskName == null) {
                    logger.error("taskName == null, strPeriod = "
                            + strPeriod);
                    continue;
                } else {
                    strPeriod = taskName;
                }
            }
            // 初始化
            if (taskNameMap.keySet().contains(iDevID)) {
                taskNameMap.get(iDevID).add(strPeriod);
            } else {
                Set<String> taskNameSet = new HashSet<String>();
                taskNameSet.add(strPeriod);
                taskNameMap.put(iDevID, taskNameSet);
            }
            // Instances go into instanceBingMap under the resolved task name, and unresolved
            // objects go into failedList.
            getMonObject(oFilter.monObj, iDevID, strPeriod, failedList);
        }

    }

    /**
     * Current-data form whose failed objects are collected in a local list and then discarded.
     */
    public void initTask(QAsnPMFilterList filterList) {
        QAsnPMFilterList failedList = new QAsnPMFilterList();
        initTask(filterList, failedList, false);
    }

    /**
     * Current-data form that keeps failures in the caller's list.
     */
    public void initTask(QAsnPMFilterList filterList, QAsnPMFilterList failedList) {
        initTask(filterList, failedList, false);
    }

    /**
     * Sorts the requested indicator IDs into the SDH and RMON lists, then registers the whole
     * device under "sdh_15minute_default", "mon_stat_default" or both, depending on which lists
     * are non-empty. An ID whose type is neither SDH nor RMON is ignored.
     */
    public void iniTaskByIndiIDIist(int iDevID, List<Integer> indiIDs, QAsnPMFilterList failedList) {

        for (int indiId : indiIDs) {
            if (PerformanceConstData.idToType.get(indiId).equals("SDH")) {
                sdhIndis.add(indiId);
            }
            if (PerformanceConstData.idToType.get(indiId).equals("RMON")) {
                rmonIndis.add(indiId);
            }
        }
        // sdh 与 rmon 需分别查询
        QAsnPMMonObjList objList = new QAsnPMMonObjList();
        QAsnUniResID res = new QAsnUniResID();
        res.neID = iDevID;
        res.strMOC = "NE".getBytes();
        res.strFDN = ("NE=" + iDevID).getBytes();
        QAsnPMMonObj pmMonObje = new QAsnPMMonObj();
        pmMonObje.monObj = res;

        objList.add(pmMonObje);

        // expandFlag is set before getMonObject because expandSubObject reads it during expansion.
        // When both lists are non-empty, the SDH pass runs with SDHIF and the RMON pass with
        // RMONIF, and the field is left at RMONIF.
        if (!sdhIndis.isEmpty()) {
            expandFlag = SDHIF;
            // sdh
            String taskName = "sdh_15minute_default";
            // 初始化
            if (taskNameMap.keySet().contains(iDevID)) {
                taskNameMap.get(iDevID).add("sdh_15minute_default");
            } else {
                Set<String> taskNameSet = new HashSet<String>();
                taskNameSet.add("sdh_15minute_default");
                taskNameMap.put(iDevID, taskNameSet);
            }
            taskNameMap.get(iDevID).add("sdh_15minute_default");
            getMonObject(objList, iDevID, taskName, failedList);
        }
        // Same steps as the SDH pass, using the RMON task and its expansion types.
        if (!rmonIndis.isEmpty()) {
            expandFlag = RMONIF;
            String taskName = "mon_stat_default";

            if (taskNameMap.keySet().contains(iDevID)) {
                taskNameMap.get(iDevID).add("mon_stat_default");
            } else {
                Set<String> taskNameSet = new HashSet<String>();
                taskNameSet.add("mon_stat_default");
                taskNameMap.put(iDevID, taskNameSet);
            }
            taskNameMap.get(iDevID).add("mon_stat_default");
            taskNameMap.get(iDevID).add("mon_stat_default");
            getMonObject(objList, iDevID, taskName, failedList);
        }

    }

    /**
     * Key that groups history samples by their time window; equal keys always share startTime, so
     * hashing on startTime alone is consistent with equals.
     */
    private static class StartEndTime {
        public int startTime;
        public int endTime;

        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (obj == null)
                return false;
            if (getClass() != obj.getClass())
                return false;
            StartEndTime other = (StartEndTime) obj;
            return (this.startTime == other.startTime) && (this.endTime == other.endTime);
        }

        @Override
        public int hashCode() {
            return startTime;
        }

        public StartEndTime(int startTime, int endTime) {
            this.startTime = startTime;
            this.endTime = endTime;
        }
    }

    /**
     * Submits one creation job per device/task pair, then joins every future in order. Only pairs
     * the device reports as created are kept in tasks. A job that throws returns null from
     * getOutput and is dropped. The pool is shut down only after every future is joined. The
     * logged cost is in seconds: 2500 ms becomes 2.5.
     */
    public void startTask() {
        double startTime = System.currentTimeMillis();
        List<Future<PerformanceTask>> outputs = new ArrayList<Future<PerformanceTask>>();
        PMThreadPoolMgr pmThreadPoolMgr = new PMThreadPoolMgr();
        for (Entry<Integer, Set<String>> entry : taskNameMap.entrySet()) {
            int iDevID = entry.getKey();
            for (String taskName : entry.getValue()) {
                PerformanceTask performancTask = new PerformanceTask(iDevID, taskName);
                Future<PerformanceTask> output =
                        pmThreadPoolMgr.submitTask(new CreatePerfTaskAction(performancTask));
                if (null != output) {
                    outputs.add(output);
                }
            }
        }
        for (Future<PerformanceTask> output : outputs) {
            PerformanceTask result = pmThreadPoolMgr.getOutput(output);
            if (null != result && result.isHasCreateTask()) {
                TaskMapping taskMapping = new TaskMapping(result.getiDevID(), result.getTaskName());
                this.tasks.add(taskMapping);
            }
        }
        pmThreadPoolMgr.shutdownThreadPool();
        double endTime = System.currentTimeMillis();
        logger.info("[CreatePerfTask]total cost time:{}s",
                (double) (endTime - startTime) / 1000L);
    }

    /**
     * Deletes each task that startTask recorded. A failed delete is logged and the loop moves on,
     * and tasks keeps its entries afterwards.
     */
    public void deployTask() {

        for (TaskMapping taskMapping : this.tasks) {
            PerformanceTask performancTask =
                    new PerformanceTask(taskMapping.getiDevID(), taskMapping.getStrTaskName());
            if (!performancTask.deleteTask()) {
                String errorMsg =
                        "delete task failed, devId = " + taskMapping.getiDevID() + " taskName = "
                                + taskMapping.getStrTaskName();
                logger.error(errorMsg, this.getClass().getName());
            }
        }
    }

    /**
     * Binds each instance whose type is not a default monitor type through its own asynchronous
     * job, then marks the instances whose bind succeeded with needToDelete. Instances of default
     * types are never bound or marked, so unBidingInstance leaves them alone.
     */
    public void bidingInstance() {
        double startTime = System.currentTimeMillis();
        PMThreadPoolMgr pmThreadPoolMgr = new PMThreadPoolMgr();
        Map<PmsInstance, Future<PerformanceTask>> results = new ConcurrentHashMap<PmsInstance, Future<PerformanceTask>>();
        for (Entry<Integer, Map<String, List<PmsInstance>>> entry : this.instanceBingMap.entrySet()) {

            int iDevID = entry.getKey();

            for (Entry<String, List<PmsInstance>> taskEntry : entry.getValue().entrySet()) {

                String taskName = taskEntry.getKey();
               
                List<PmsInstance> insList = taskEntry.getValue();

                for (PmsInstance ins : insList) {

                    if (!PerformanceConstData.isDefaultMonitorType(ins.getInstanceTypeName())) {
                        // each asynchronous bind gets its own task object
                        PmsTask taskMo = new PmsTask();
                        taskMo.setDevID(iDevID);
                        taskMo.setTaskName(taskName);
                        TaskInstance taskInstance = new TaskInstance();
                        taskInstance.setDevID(iDevID);
                        taskInstance.setTaskName(taskName);
                        taskInstance.setInstanceName(ins.getInstanceName());
                        taskInstance.setInstanceTypeName(ins.getInstanceTypeName());
                        List<TaskInstance> taskInstances = new ArrayList<TaskInstance>();
                        taskInstances.add(taskInstance);
                        taskMo.setTaskInstances(taskInstances);
                        // Created without device or task; the bind data travels in taskMo.
                        PerformanceTask pfTask = new PerformanceTask();
                        Future<PerformanceTask> output =
                                pmThreadPoolMgr.submitTask(new BindPerfInstanceAction(pfTask, taskMo));
                        if (null != output) {
                            results.put(ins, output);
                        }
                    }
                }
            }
        }

        // Joining blocks until each bind finishes; a bind that throws or reports false leaves its
        // instance unmarked.
        for (Entry<PmsInstance, Future<PerformanceTask>> entry : results.entrySet()) {
            PmsInstance ins = entry.getKey();
            Future<PerformanceTask> output = entry.getValue();
            PerformanceTask  result =pmThreadPoolMgr.getOutput(output);
            if (null != result && result.isHasBindedInstance()) {
                ins.setNeedToDelete(true);
            }
        }
        pmThreadPoolMgr.shutdownThreadPool();
        double endTime = System.currentTimeMillis();
        logger.info("[BindPerfInstance_BindPerfInstanceAction]total cost time:{}s",
                (double) (endTime - startTime) / 1000L);
    }

    /**
     * Unbinds, one at a time on the calling thread, every instance that bidingInstance marked. One
     * PmsTask per device/task pair is reused, and its instance list is replaced before each call,
     * so every unbind carries a single instance. Return values are ignored.
     */
    public void unBidingInstance() {

        for (Entry<Integer, Map<String, List<PmsInstance>>> entry : this.instanceBingMap.entrySet()) {

            int iDevID = entry.getKey();

            for (Entry<String, List<PmsInstance>> taskEntry : entry.getValue().entrySet()) {

                String taskName = taskEntry.getKey();
                
                
                List<PmsInstance> insList = taskEntry.getValue();

                PmsTask taskMo = new PmsTask();
                taskMo.setDevID(iDevID);
                taskMo.setTaskName(taskName);
                for (PmsInstance ins : insList) {
                    if (ins.isNeedToDelete()) {

                        TaskInstance taskInstance = new TaskInstance();
                        taskInstance.setDevID(iDevID);
                        taskInstance.setTaskName(taskName);
                        taskInstance.setInstanceName(ins.getInstanceName());
                        taskInstance.setInstanceTypeName(ins.getInstanceTypeName());
                        List<TaskInstance> taskInstances = new ArrayList<TaskInstance>();
                        taskInstances.add(taskInstance);
                        taskMo.setTaskInstances(taskInstances);
                        PerformanceTask pfTask = new PerformanceTask();
                        pfTask.unBingInstance(taskMo);
                    }
                }
            }
        }
    }

    /**
     * For each device/task pair, builds one request per instance, expands it per indicator and
     * submits it as a separate query job. It then merges each job's results into recordList in
     * submission order. A pair whose job threw is left out of recordList.
     */
    public void queryCurrentData(QAsnPMRecordList recordList) {

        double startTime = System.currentTimeMillis();
        PMThreadPoolMgr pmThreadPoolMgr = new PMThreadPoolMgr();
        List<Future<PMCurrentDataContext>> results = new ArrayList<Future<PMCurrentDataContext>>();
        for (Entry<Integer, Map<String, List<PmsInstance>>> entry : this.instanceBingMap.entrySet()) {

            int iDevID = entry.getKey();

            for (Entry<String, List<PmsInstance>> taskEntry : entry.getValue().entrySet()) {

                String taskName = taskEntry.getKey();
            
                List<PmsInstance> insList = taskEntry.getValue();

                List<PmsCurrentPMData> lstCurrentData = new ArrayList<PmsCurrentPMData>(insList.size());
                for (PmsInstance ins : insList) {
                    QAsnPMRecord record = new QAsnPMRecord();
                    record.period = PerformanceConstData.getPeriod(taskName).getBytes();
                    record.moObj.monObj = instanceFDN.get(ins);
                    PmsCurrentPMData moData = new PmsCurrentPMData();
                    moData.setTaskName(taskName);
                    moData.setInstanceTypeName(ins.getInstanceTypeName());
                    moData.setInstanceName(ins.getInstanceName());
                    moData.setDevID(iDevID);
                    lstCurrentData.add(moData);
                }
                // May replace the list with per-indicator copies or drop instances that support
                // none of the indicators; see expandIndiID.
                lstCurrentData = this.expandIndiID(taskName, lstCurrentData);
                List<PmsCurrentPMData> listTempResult = new ArrayList<PmsCurrentPMData>();
                // The context carries the request list into the worker and the filled result list
                // back, together with the instances needed to match results.
                PMCurrentDataContext condition = new PMCurrentDataContext();
                condition.setDevID(iDevID);
                condition.setTaskName(taskName);
                condition.setInsList(insList);
                condition.setLstCurrentData(lstCurrentData);
                condition.setListTempResult(listTempResult);
                Future<PMCurrentDataContext> output =
                        pmThreadPoolMgr.submitTask(new QueryCurrentPMAction(condition));
                results.add(output);
            }
        }
        for (Future<PMCurrentDataContext> output : results) {
            PMCurrentDataContext context = pmThreadPoolMgr.getOutput(output);
            if (null != context) {
                processCurrentPMResult(context.getInsList(), context.getListTempResult(), recordList,
                        context.getTaskName());
            }
        }
        pmThreadPoolMgr.shutdownThreadPool();
        double endTime = System.currentTimeMillis();
        logger.info("[QueryPerfCurrentData]total cost time:{}s",
                (double) (endTime - startTime) / 1000L);
    }

    /**
     * Chooses the SDH list when the task name contains "sdh" in any case, otherwise the RMON list.
     * An empty list returns the input unchanged, with no indicator names. Otherwise it emits one
     * copy per indicator and supporting instance, ordered by indicator and then instance. With
     * indicators 11 and 12, instance X supporting both and Y supporting only 11, the result is
     * X/11, Y/11, X/12.
     */
    private List<PmsCurrentPMData> expandIndiID(String taskName,
            List<PmsCurrentPMData> lstCurrentData) {
        // 塞入indicatorName 展开为多个
        List<PmsCurrentPMData> newList = new ArrayList<PmsCurrentPMData>();
        if (taskName.toLowerCase(Locale.ENGLISH).contains("sdh")) {
            if (this.sdhIndis.isEmpty()) {
                return lstCurrentData;
            }
            for (int indiId : this.sdhIndis) {

                for (PmsCurrentPMData oPMData : lstCurrentData) {
                    String instanceTypeName = oPMData.getInstanceTypeName();
                    if (PerformanceConstData.indiIdOfMaps.get(instanceTypeName).contains(indiId)) {
                        String indiName = PerformanceConstData.getIndiName(indiId);
                        PmsCurrentPMData newData = new PmsCurrentPMData();
                        newData.setDevID(oPMData.getDevID());
                        newData.setTaskName(oPMData.getTaskName());
                        newData.setInstanceTypeName(oPMData.getInstanceTypeName());
                        newData.setInstanceName(oPMData.getInstanceName());
                        newData.setIndicatorName(indiName);
                        newList.add(newData);
                    }
                }
            }
            return newList;
        } else {
            if (this.rmonIndis.isEmpty()) {
                return lstCurrentData;
            }
            for (int indiId : this.rmonIndis) {

                for (PmsCurrentPMData oPMData : lstCurrentData) {
                    String instanceTypeName = oPMData.getInstanceTypeName();
                    if (PerformanceConstData.indiIdOfMaps.get(instanceTypeName).contains(indiId)) {
                        String indiName = PerformanceConstData.getIndiName(indiId);
                        PmsCurrentPMData newData = new PmsCurrentPMData();
                        newData.setDevID(oPMData.getDevID());
                        newData.setTaskName(oPMData.getTaskName());
                        newData.setInstanceTypeName(oPMData.getInstanceTypeName());
                        newData.setInstanceName(oPMData.getInstanceName());
                        newData.setIndicatorName(indiName);
                        newList.add(newData);
                    }
                }
            }
            return newList;
        }

    }

    /**
     * Builds one record per instance, even when no result matches it, and then fills it from
     * results with the same instance name and type. A result whose indicator cannot be mapped (ID
     * -1) is skipped.
     */
    private void processCurrentPMResult(List<PmsInstance> insList,
            List<PmsCurrentPMData> listTempResult, QAsnPMRecordList recordList, String taskName) {
        for (PmsInstance ins : insList) {
            QAsnPMRecord record = new QAsnPMRecord();
            record.period = PerformanceConstData.getPeriod(taskName).getBytes();
            record.moObj.monObj = instanceFDN.get(ins);
            for (PmsCurrentPMData oPMData : listTempResult) {
                if (ins.getInstanceName().equals(oPMData.getInstanceName())
                        && ins.getInstanceTypeName().equals(oPMData.getInstanceTypeName())) {
                    QAsnPMDataRecord oDataRecord = new QAsnPMDataRecord();
                    // encode record
                    oDataRecord.indicatorID =
                            PerformanceConstData.getIndiId(oPMData.getIndicatorName(),
                                    oPMData.getInstanceTypeName());
                    if (-1 == oDataRecord.indicatorID) {
                        final String error =
                                "Invalid indicatorID, IndicatorName = "
                                        + oPMData.getIndicatorName() + ", InstanceName = "
                                        + oPMData.getInstanceName();
                        logger.error(error, this.getClass().getName());
                        continue;
                    }
                    // 根据类型来看是否需要转换
                    try {
                        // The value is the parsed long times the indicator's scale factor,
                        // formatted to two decimals: "150" with factor 0.01 gives "1.50".
                        oDataRecord.value =
                                String.format(
                                        "%.2f",
                                        Long.parseLong(oPMData.getDataValue())
                                                * PerformanceConstData.getValueTimes(
                                                        oPMData.getIndicatorName(),
                                                        oPMData.getInstanceTypeName())).getBytes();
                    } catch (NumberFormatException e) {
                        // A value that is not a valid long, or is null, is encoded as zero times
                        // the factor, normally "0.00", so the indicator still appears.
                        oDataRecord.value =
                                String.format(
                                        "%.2f",
                                        0d * PerformanceConstData.getValueTimes(
                                        oPMData.getIndicatorName(),
                                        oPMData.getInstanceTypeName())).getBytes();

                    }

                    record.recordList.add(oDataRecord);
                    // A flag other than "VALID" is only logged; the value has already been added
                    // to the record.
                    if (!oPMData.getDataValidFlag().equals("VALID")) {
                        final String error =
                                "DataValidFlag is " + oPMData.getDataValidFlag()
                                        + "IndicatorName = " + oPMData.getIndicatorName()
                                        + "InstanceName = " + oPMData.getInstanceName();
                        logger.error(error, this.getClass().getName());
                    }
                    // The record takes its start time from the first matched result while
                    // startTime is still -1; because getIntTime returns -1 on a parse failure, a
                    // later result can still set it.
                    if (record.startTime == -1) {
                        record.startTime = getIntTime(oPMData.getStartTime());
                    }

                }
            }
            // Added even when recordList is empty, so every bound instance appears in the output.
            recordList.add(record);
        }
    }

    /*
     * 性能历史数据接口 该接口不考虑展开逻辑
     */
    public void queryHistoryData(int startTime, int endTime, QAsnPMRecordList recordList,
            QAsnPMFilterList failedList) {
        // Both bounds are epoch seconds and are formatted once for all queries. Each instance is
        // queried on its own, synchronously, through the "filterByTime2" method. A failure adds
        // one failed filter for that instance and skips it; otherwise its samples become one
        // record per time window.
        String strStartTime = getStringTime(startTime);
        String strEndTime = getStringTime(endTime);

        for (Entry<Integer, Map<String, List<PmsInstance>>> entry : this.instanceBingMap.entrySet()) {

            int iDevID = entry.getKey();

            for (Entry<String, List<PmsInstance>> taskEntry : entry.getValue().entrySet()) {

                String taskName = taskEntry.getKey();
               
                List<PmsInstance> insList = taskEntry.getValue();

                for (PmsInstance ins : insList) {

                    PmsHistoryPMMethodMO historyMo = new PmsHistoryPMMethodMO();
                    historyMo.setDevID(iDevID);
                    historyMo.setTaskName(taskName);
                    historyMo.setMethodName("filterByTime2");
                    historyMo.setInstanceName(ins.getInstanceName());
                    historyMo.setInstanceTypeName(ins.getInstanceTypeName());

                    historyMo.setStartTime(strStartTime);
                    historyMo.setEndTime(strEndTime);
                    List<PmsHistoryPMData> listTempResult = new ArrayList<PmsHistoryPMData>();
                    ErrorInfo error = this.queryHistoryPMByMo(iDevID, historyMo, listTempResult);

                    QAsnUniResID resID = this.instanceFDN.get(ins);
                    byte[] period =
                            PerformanceConstData.getPeriod(taskName).getBytes(
                                    Charset.forName(UTF_8));

                    // A null ErrorInfo or code 0 counts as success.
                    if (null != error && error.getErrorCode() != 0) {
                        QAsnPMFilter failed = new QAsnPMFilter();
                        failed.neID = iDevID;
                        failed.result = new QAsnSingleReturn();
                        failed.result.retCode = error.getErrorCode();
                        failed.result.reason = error.getErrorMessage().getBytes(Charset.forName(UTF_8));
                        QAsnPMMonObj obj = new QAsnPMMonObj();
                        obj.monObj = resID;
                        failed.monObj.add(obj);
                        failedList.add(failed);
                        continue;
                    }
                    // The record order within an instance follows resolveHistoryResult, not time.
                    Collection<QAsnPMRecord> records = resolveHistoryResult(period, resID, listTempResult);
                    for (QAsnPMRecord record : records) {
                        recordList.add(record);
                    }
                }
            }

        }
    }

    /**
     * Creates the device/task slot first, so the task stays visible even if nothing resolves. It
     * then gathers the requested resource IDs, expands them if queryMode asks, loads every
     * resource of the device from all registered providers, and matches each request by FDN. Each
     * match adds one instance per mapped instance type, and each miss goes into a shared failed
     * entry.
     */
    public void getMonObject(QAsnPMMonObjList monObj, int iDevID, String taskName,
            QAsnPMFilterList failedList) {
        // 初始化
        if (!this.instanceBingMap.keySet().contains(iDevID)) {
            Map<String, List<PmsInstance>> newTask = new HashMap<String, List<PmsInstance>>();
            newTask.put(taskName, new ArrayList<PmsInstance>());
            this.instanceBingMap.put(iDevID, newTask);
        } else if (!this.instanceBingMap.get(iDevID).keySet().contains(taskName)) {
            this.instanceBingMap.get(iDevID).put(taskName, new ArrayList<PmsInstance>());
        }

        List<QAsnUniResID> lstRes = new ArrayList<QAsnUniResID>(monObj.size());
        for (Object o : monObj) {
            QAsnPMMonObj asnMonObj = (QAsnPMMonObj) o;

            lstRes.add(asnMonObj.monObj);
        }

        // Expansion appends sub-resources after each PP, NE or CP container; other modes use the
        // objects exactly as requested.
        if ((this.queryMode == 1) || (this.queryMode == 3)) {
            // 展开PP、NE、CP
            lstRes = this.expandRes(lstRes);
        }

        String taskType;
        // Decides which instance-type mapping applies; any task name without "sdh" in any case
        // counts as RMON.
        if (taskName.toLowerCase(Locale.ENGLISH).contains("sdh")) {
            taskType = "SDH";
        } else {
            taskType = "RMON";
        }

        List<IFGetPmsResouceInfo> resIFList = GetPmsResouceInfoMgr.getPmsResourceInfos();
        List<PmsInstanceResData> resList = new ArrayList<PmsInstanceResData>();
        if (resIFList != null) {
            // Providers are called one after another under the lock. One that throws is logged and
            // skipped, so its resources simply cannot match.
            synchronized (this.lock) {
                for (IFGetPmsResouceInfo ifInfo : resIFList) {
                    try {
                        List<PmsInstanceResData> temp = new ArrayList<PmsInstanceResData>();
                        ifInfo.getPmsResouceInfoList(iDevID, temp);
                        resList.addAll(temp);
                    } catch (Exception e) {
                        logger.error(e.getMessage(), this.getClass());
                    }
                }
            }
        } else {
            logger.error("GetPmsResouceInfoMgr.getPmsResourceInfos() returns null", this.getClass());
        }

        List<QAsnPMMonObj> notFoundList = new LinkedList<QAsnPMMonObj>();
        for (QAsnUniResID res : lstRes) {
            // FDN and MOC bytes are decoded with the platform default charset.
            String strFdn = new String(res.strFDN);

            String moc = new String(res.strMOC);
            // A VC4 or VC12 FDN is cut at ",CHANNELSET", so "X,CHANNELSET=2,VC4=1" is looked up as
            // "X"; a match found at position 0 leaves the FDN unchanged.
            if (moc.equals("VC4") || moc.equals("VC12")) {
                int index = strFdn.indexOf(",CHANNELSET");
                if (index > 0) {
                    strFdn = strFdn.substring(0, index);
                }
            }

            PmsInstanceResData insResData = null;
            // The first resource that passes both the FDN and the type check wins. The FDN matches
            // exactly or with every "FR=1," removed, so "NE=7,FR=1,S=3" also matches a stored
            // "NE=7,S=3".
            for (PmsInstanceResData resData : resList) {
                if (strFdn.equals(resData.getResID()) || strFdn.replace("FR=1,", "").equals(resData.getResID())) {
                    if (moc.equals("AP")) {
                        if (resData.getMainType() == MAINTYPE_L2VUNI && resData.getSubType() == SUBTYPE_L2VUNI) {
                            insResData = resData;
                            break;
                        }
                    } else if (moc.equals("PP") || moc.equals("LP")) {
                        if (!(resData.getMainType() == MAINTYPE_L2VUNI && resData.getSubType() == SUBTYPE_L2VUNI)) {
                            insResData = resData;
                            break;
                        }
                    } else {
                        insResData = resData;
                        break;
                    }
                }
            }

            // The instance name comes from the "mib_index" extended attribute. A resource whose
            // main/sub type has no instance types for this task type adds nothing and is not
            // reported as failed.
            if (insResData != null) {
                String strInstanceName =
                        (String) (insResData.getExtendAtrributer().get("mib_index"));
                List<String> insTypeNameList =
                        getInstancTypeNameByMSType(insResData.getMainType(),
                                insResData.getSubType(), taskType);
                if (null != insTypeNameList && !insTypeNameList.isEmpty()) {
                    for (String instanceType : insTypeNameList) {
                        PmsInstance instance = new PmsInstance(iDevID, instanceType, strInstanceName);
                        this.instanceBingMap.get(iDevID).get(taskName).add(instance);
                        this.instanceFDN.put(instance, res);
                    }
                }
            }else {
                // Unmatched resources are collected so they can be reported together after the
                // loop.
                logger.error("res not found, fdn = " + strFdn, this.getClass());
                QAsnPMMonObj obj = new QAsnPMMonObj();
                obj.monObj = res;
                notFoundList.add(obj);
            }
        }
        // All unmatched resources of this call share one failed filter with a fixed return code
        // and reason.
        if (!notFoundList.isEmpty()) {
            QAsnPMFilter failed = new QAsnPMFilter();
            failed.neID = iDevID;
            failed.result = new QAsnSingleReturn();
            failed.result.retCode = 1107499886;
            failed.result.reason = "res not found".getBytes();
            for (QAsnPMMonObj obj : notFoundList) {
                failed.monObj.add(obj);
            }
            failedList.add(failed);
        }
    }

    /**
     * Keeps every input in order and appends the sub-resources of each PP, NE or CP right after
     * it. If a container and one of its descendants are both requested, the resources below both
     * are appended once for each.
     */
    private List<QAsnUniResID> expandRes(List<QAsnUniResID> lstRes) {
        List<QAsnUniResID> lstResultRes = new ArrayList<QAsnUniResID>(lstRes.size());
        for (QAsnUniResID res : lstRes) {
            lstResultRes.add(res);
            String strMoc = new String(res.strMOC);
            String strFDN = new String(res.strFDN);
            if (("PP".equals(strMoc)) || ("NE".equals(strMoc)) || ("CP".equals(strMoc))) {
                this.expandSubObject(res.neID, strFDN, lstResultRes);
            }
        }
        return lstResultRes;
    }

    /**
     * Adds to lstRes every resource of the chosen types whose FDN contains strFdn followed by ",",
     * case-insensitive and with or without "FR=1,". The container itself is skipped so it is not
     * listed twice.
     */
    private void expandSubObject(int iDevID, String strFdn, List<QAsnUniResID> lstRes) {
        // SDHIF selects three types and RMONIF one. With a flag of 0, typeList chooses the types,
        // and an empty typeList gives a fixed set of seven.
        List<MSType> expandType = new ArrayList<MSType>();
        if (PMService.SDHIF == this.expandFlag) {
            // sdh
            expandType.add(new MSType(6, 10006));
            expandType.add(new MSType(7, 15));
            expandType.add(new MSType(7, 16));

        } else if (PMService.RMONIF == this.expandFlag) {
            expandType.add(new MSType(6, 10002));
        } else {
            if (this.typeList.isEmpty()) {
                expandType.add(new MSType(9, 99));
                expandType.add(new MSType(6, 10006));
                expandType.add(new MSType(6, 10002));
                expandType.add(new MSType(7, 15));
                expandType.add(new MSType(7, 16));
                expandType.add(new MSType(7, 17));
                expandType.add(new MSType(7, 9));
            } else {
                // Names with no main/sub type are skipped, so a typeList with no known names
                // expands to nothing.
                for (String type : this.typeList) {

                    MSType msType = getMSType(type);
                    if(msType==null){
                        continue;
                    }
                    expandType.add(msType);
                }
            }

        }

        for (MSType type : expandType) {
            IFGetPmsResouceInfo getIf =
                    GetPmsResouceInfoMgr.getPmsResouceInfo(type.getiMainType(), type.getiSubType());
            // A type with no registered provider contributes no resources.
            if (null == getIf) {
                continue;
            }

            List<PmsInstanceResData> resList = new ArrayList<PmsInstanceResData>();
            getIf.getPmsResouceInfoList(iDevID, resList);

            for (PmsInstanceResData pmsResData : resList) {
                String strTempFDN = pmsResData.getResID();
                String strFDNWithOutFr = strTempFDN.replace("FR=1,", "");
                QAsnUniResID res = new QAsnUniResID();
                res.strFDN = strTempFDN.getBytes();
                // The MOC of each child is taken from its own FDN, so a later expandRes or
                // getMonObject check sees its real type.
                String moType = FDNUtil.getFdnType(strTempFDN);
                res.strMOC = moType.getBytes();
                res.neID = iDevID;
                if (strTempFDN.equals(strFdn) || strFDNWithOutFr.equals(strFdn.replace("FR=1,", ""))) {
                    continue;
                }
                // The trailing comma ties the match to a whole FDN component: container "NE=7"
                // matches "NE=7,S=3" but not "NE=70,S=1". Because this is a substring test, the
                // container may appear anywhere in the child's FDN.
                if (strTempFDN.toLowerCase(Locale.ENGLISH).contains((strFdn + ",").toLowerCase(Locale.ENGLISH))
                        || strFDNWithOutFr.toLowerCase(Locale.ENGLISH).contains(
                                (strFdn.replace("FR=1,", "") + ",").toLowerCase(Locale.ENGLISH))) {
                    lstRes.add(res);
                }
                
            }
        }
    }

    /**
     * Linear search that returns the first key, in the map's iteration order, whose instance-type
     * list holds the name, or null if none does.
     */
    private MSType getMSType(String type) {
        for (Entry<MSType, List<String>> entry : PerformanceConstData.msTypeToInstanceTypeName
                .entrySet()) {
            if (entry.getValue().contains(type)) {
                return entry.getKey();
            }
        }
        return null;
    }

    /**
     * The key includes the task type, so one resource type can map to different instance types for
     * SDH and RMON tasks; getMonObject treats a null or empty result as no instances.
     */
    public static List<String> getInstancTypeNameByMSType(int iMainType, int iSubType, String taskType) {
        return PerformanceConstData.msTypeToInstanceTypeName.get(new MSType(iMainType, iSubType, taskType));
    }

    /**
     * Puts every request into one query context for the device and polls it once. A poll failure
     * is only logged, and whatever results the context holds are still appended. On the pool
     * threads each job writes only to its own result list.
     */
    public void queryCurrentPMByMo(int iDevID, List<PmsCurrentPMData> mos,
            List<PmsCurrentPMData> listTempResult) {
        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(iDevID);
        IMOService queryService = new DefaultMOService();
        for (PmsCurrentPMData moData : mos) {
            queryContext.addQueryAttributes(FeatureName.PM, moData, null);
        }
        queryService.addQueryJob(queryContext);

        try {
            queryService.poll();

        } catch (VMFException e) {
            logger.error("getOp queryService.poll() failed", e.getErrorMessage());

        }
        listTempResult.addAll(queryContext.getQueryResult(PmsCurrentPMData.class));
    }

    /**
     * Groups samples by their start/end window and builds one record per window that holds all of
     * that window's values. Record order follows HashMap iteration, not time. Samples whose times
     * fail to parse get -1 and fall into a shared window.
     */
    private Collection<QAsnPMRecord> resolveHistoryResult(byte[] period, QAsnUniResID resID,
            List<PmsHistoryPMData> listTempResult) {
        Collection<QAsnPMRecord> records = new LinkedList<QAsnPMRecord>();
        Map<StartEndTime, List<QAsnPMDataRecord>> pmDataMap =
                new HashMap<StartEndTime, List<QAsnPMDataRecord>>();
        for (PmsHistoryPMData oPMData : listTempResult) {
            
            int startTime = getIntTime(oPMData.getStartTime());
            int endTime = getIntTime(oPMData.getEndTime());
            StartEndTime key = new StartEndTime(startTime, endTime);
            List<QAsnPMDataRecord> pmList = pmDataMap.get(key);
            if (pmList == null) {
                pmList = new LinkedList<QAsnPMDataRecord>();
                pmDataMap.put(key, pmList);
            }
            pmList.add(encodePmsHistoryPMData(oPMData));
        }
        for (Map.Entry<StartEndTime,List<QAsnPMDataRecord>> entry : pmDataMap.entrySet()) {
            QAsnPMRecord record = new QAsnPMRecord();
            record.period = period;
            record.moObj.monObj = resID;
            record.startTime = entry.getKey().startTime;
            record.endTime = entry.getKey().endTime;
            for (QAsnPMDataRecord dr : entry.getValue()) {
                record.recordList.add(dr);

            }
            records.add(record);
        }
        return records;
    }

    /**
     * Unlike current data, a sample whose indicator cannot be mapped is kept with ID -1, and the
     * value is its string form without scaling.
     */
    private QAsnPMDataRecord encodePmsHistoryPMData(PmsHistoryPMData oPMData) {
        QAsnPMDataRecord oDataRecord = new QAsnPMDataRecord();
        // encode record
        oDataRecord.indicatorID =
                PerformanceConstData.getIndiId(oPMData.getIndicatorName(),
                        oPMData.getInstanceTypeName());
        if (-1 == oDataRecord.indicatorID) {
            final String error =
                    "Invalid indicatorID, IndicatorName = " + oPMData.getIndicatorName()
                            + ", InstanceName = " + oPMData.getInstanceName();
            logger.error(error, this.getClass().getName());
        }
        oDataRecord.value = String.valueOf(oPMData.getDataValue()).getBytes();
        if (!oPMData.getDataValidFlag().equals("VALID")) {
            final String error =
                    "DataValidFlag is " + oPMData.getDataValidFlag() + "IndicatorName = "
                            + oPMData.getIndicatorName() + "InstanceName = "
                            + oPMData.getInstanceName();
            logger.error(error, this.getClass().getName());
        }
        return oDataRecord;
    }

    /**
     * Runs the history request as a METHOD operation with a 240-second timeout. After a successful
     * poll it returns the service's error info for the request, which may be null. If polling
     * throws, it returns a fresh ErrorInfo holding the exception's code and message. Results are
     * appended in both cases.
     */
    private ErrorInfo queryHistoryPMByMo(int iDevID, PmsHistoryPMMethodMO historyMo,
            List<PmsHistoryPMData> listTempResult) {
        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(iDevID);
        IMOService queryService = new DefaultMOService(240, TimeUnit.SECONDS);
        ErrorInfo errorInfo = new ErrorInfo();
        queryContext.addQueryAttributes(FeatureName.PM, historyMo, null);
        queryContext.setOperationType(EOperationType.METHOD);
        queryService.addQueryJob(queryContext);
        try {
            queryService.poll();
            errorInfo = queryService.getErrorInfo(historyMo);
            if (errorInfo != null && errorInfo.getErrorCode() != 0) {
                logger.error("queryHistoryPMByMo failed: " + errorInfo.toString());
            }
        } catch (VMFException e) {
            logger.error("getOp queryService.poll() failed", e.getErrorMessage());
            errorInfo.setErrorCode(e.getErrorCode());
            errorInfo.setErrorMessage(e.getErrorMessage());
        }
        listTempResult.addAll(queryContext.getQueryResult(PmsHistoryPMData.class));
        return errorInfo;
    }

    /**
     * Turns epoch seconds into local time in the default time zone, with "T" between date and
     * time. The month has no zero padding but the day does. The value arrives as a long, so
     * multiplying by 1000 cannot overflow.
     */
    private static String getStringTime(long longValue) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(longValue * 1000L);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-dd HH:mm:ss");
        String dateString = sdf.format(calendar.getTime());
        dateString = dateString.replace(' ', 'T');
        return dateString;
    }

    /*
     * 串格式为 yyyy-M-ddTHH:mm:ss
     */
    private int getIntTime(String startTime) {
        // Reverses getStringTime in the default time zone. Milliseconds are dropped by the integer
        // division. A string that does not parse is logged and returns -1, which callers treat as
        // no start time.
        startTime = startTime.replace('T', ' ');
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-dd HH:mm:ss");
            Date d = sdf.parse(startTime);

            return (int) (d.getTime() / 1000L);
        } catch (ParseException e) {
            logger.error(e.getMessage(), this.getClass().getName());
            return -1;
        }

    }

    /**
     * Appends rather than replaces, so repeated calls add up. It must run before an init call to
     * affect expansion.
     */
    public void setTypes(List<String> typeList) {
        this.typeList.addAll(typeList);
    }

    /**
     * Returns 10500 as soon as any task name neither ends with "mon_stat_default" nor starts with
     * "sdh", otherwise 1500, including when nothing is registered. Tasks {"sdh_15minute_default",
     * "mon_stat_default"} give 1500; adding "mon_modifiablecycle_first" gives 10500.
     */
    public int getWaitTime() {
        for (Entry<Integer, Map<String, List<PmsInstance>>> entry : this.instanceBingMap.entrySet()) {

            for (Entry<String, List<PmsInstance>> taskEntry : entry.getValue().entrySet()) {

                String taskName = taskEntry.getKey();
                if (taskName.endsWith("mon_stat_default") || taskName.startsWith("sdh")) {
                    continue;
                } else {
                    return 10500;
                }
            }
        }
        return 1500;
    }

    /**
     * Returns the live map, so changes made through it affect every later step.
     */
    public Map<Integer, Map<String, List<PmsInstance>>> getInstanceBingMap() {
        return instanceBingMap;
    }

    /**
     * Read only by getMonObject, so it must be set before the init calls.
     */
    public void setQueryMode(int queryMode) {
        this.queryMode = queryMode;
    }

    /**
     * Creates one task on a pool thread and stores the outcome on the task object, so startTask
     * reads both the pair and the flag from one future. An exception from createTask reaches
     * startTask as a null from getOutput.
     */
    class CreatePerfTaskAction implements Callable<PerformanceTask> {
        private PerformanceTask perfTask;

        @Override
        public PerformanceTask call() throws Exception {
            double startTime = System.currentTimeMillis();
            boolean hasCreateTask = perfTask.createTask();
            double endTime = System.currentTimeMillis();
            logger.info(
                    "[CreatePerfTask_CreatePerfTaskAction]devID:{},taskName:{},hasCreateTask:{}, cost time:{}s",
                    this.perfTask.getiDevID(), this.perfTask.getTaskName(), hasCreateTask,
                    (double) (endTime - startTime) / 1000L);
            this.perfTask.setHasCreateTask(hasCreateTask);
            return perfTask;
        }

        public CreatePerfTaskAction(PerformanceTask perfTask) {
            this.perfTask = perfTask;
        }
    }

    /**
     * Binds the single instance in taskMo on a pool thread and stores the outcome as
     * hasBindedInstance, which bidingInstance checks before marking the instance.
     */
    class BindPerfInstanceAction implements Callable<PerformanceTask> {
        private PerformanceTask perfTask;

        private PmsTask taskMo;

        @Override
        public PerformanceTask call() throws Exception {
            double startTime = System.currentTimeMillis();
            boolean hasBindedInstance = perfTask.bingInstance(taskMo);
            double endTime = System.currentTimeMillis();
            logger.info(
                    "[BindPerfInstance_BindPerfInstanceAction]devID:{},taskName:{},hasCreateTask:{}, cost time:{}s",
                    this.perfTask.getiDevID(), this.perfTask.getTaskName(), hasBindedInstance,
                    (double) (endTime - startTime) / 1000L);
            this.perfTask.setHasBindedInstance(hasBindedInstance);
            return perfTask;
        }

        public BindPerfInstanceAction(PerformanceTask perfTask, PmsTask taskMo) {
            this.perfTask = perfTask;
            this.taskMo = taskMo;
        }
    }

    /**
     * Runs queryCurrentPMByMo for one device/task pair and returns the same context, so the caller
     * gets the instances, request and filled results together.
     */
    class QueryCurrentPMAction implements Callable<PMCurrentDataContext> {
        private PMCurrentDataContext pmCurrentDataModel;

        @Override
        public PMCurrentDataContext call() throws Exception {
            queryCurrentPMByMo(pmCurrentDataModel.getDevID(),
                    pmCurrentDataModel.getLstCurrentData(), pmCurrentDataModel.getListTempResult());
            return pmCurrentDataModel;
        }

        public QueryCurrentPMAction(PMCurrentDataContext pmCurrentDataModel) {
            this.pmCurrentDataModel = pmCurrentDataModel;
        }
    }

    /**
     * Each manager creates its own pool from the scheduler factory, so each fan-out method gets a
     * fresh pool and shuts it down when done. getOutput blocks until the job ends and returns
     * null, after logging, if the job threw or the wait was interrupted. No task may be submitted
     * after shutdownThreadPool, because the pool field is then null.
     */
    class PMThreadPoolMgr {
        private ExecutorService taskExecuteThreadPool;

        public PMThreadPoolMgr() {
            initTheadPool();
        }

        public <T> Future<T> submitTask(Callable<T> task) {
            return taskExecuteThreadPool.submit(task);
        }

        public <T> T getOutput(Future<T> output) {
            try {
                return output.get();
            } catch (InterruptedException e) {
                logger.error("[PMThreadPoolMgr]executeTask failed!", e);
            } catch (ExecutionException e) {
                logger.error("[PMThreadPoolMgr]executeTask failed!", e);
            }
            return null;

        }

        private void initTheadPool() {
            this.taskExecuteThreadPool =
                    VMFSchedulerFactory.createExecutorService(PMService.class, 10, 20);
        }

        /**
         * shutdown lets jobs already submitted finish. Clearing the field makes a second call do
         * nothing.
         */
        public void shutdownThreadPool() {
            if (null != this.taskExecuteThreadPool) {
                this.taskExecuteThreadPool.shutdown();
                this.taskExecuteThreadPool = null;
            }
        }
    }

    /**
     * Holds one device/task pair's instances, expanded requests and result list, so one future
     * carries all of them between the submitting loop and processCurrentPMResult.
     */
    class PMCurrentDataContext {
        private int devID;

        private String taskName;

        private List<PmsInstance> insList;

        private List<PmsCurrentPMData> lstCurrentData;

        private List<PmsCurrentPMData> listTempResult;

        public int getDevID() {
            return devID;
        }

        public String getTaskName() {
            return taskName;
        }

        public List<PmsInstance> getInsList() {
            return insList;
        }

        public List<PmsCurrentPMData> getLstCurrentData() {
            return lstCurrentData;
        }

        public List<PmsCurrentPMData> getListTempResult() {
            return listTempResult;
        }

        public void setDevID(int devID) {
            this.devID = devID;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public void setInsList(List<PmsInstance> insList) {
            this.insList = insList;
        }

        public void setLstCurrentData(List<PmsCurrentPMData> lstCurrentData) {
            this.lstCurrentData = lstCurrentData;
        }

        public void setListTempResult(List<PmsCurrentPMData> listTempResult) {
            this.listTempResult = listTempResult;
        }

    }

}
