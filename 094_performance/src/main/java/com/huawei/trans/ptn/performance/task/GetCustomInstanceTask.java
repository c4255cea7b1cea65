/*
 * Reads the thresholds set on custom instances for each monitored object in a request. Each object
 * is expanded into PMS instances, and one single-instance PmsTask is built for every pair of task
 * name and instance. Each PmsTask is handed to PerformanceTask.getThrehold together with a shared
 * list. resolveResult then turns that list into one threshold group per monitored object and
 * appends it to the response.
 */
package com.huawei.trans.ptn.performance.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_performance.QAsnExPfmBsObjForThr;
import com.huawei.network.qasn.m_q_performance.QAsnExPfmBsObjForThrList;
import com.huawei.network.qasn.m_q_performance.QAsnExPfmBsThreshold;
import com.huawei.network.qasn.m_q_performance.QAsnExPfmGetBsThresholdReq;
import com.huawei.network.qasn.m_q_performance.QAsnExPfmGetBsThresholdRsp;
import com.huawei.network.qasn.m_q_performance.QAsnExPfmMonObj;
import com.huawei.trans.ptn.performance.common.PerformanceConstData;
import com.huawei.trans.ptn.performance.common.PerformanceTask;
import com.huawei.trans.ptn.performance.common.PmsInstance;
import com.huawei.trans.ptn.performance.common.ThresholdService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.ptnperformance.model.PmsTask;
import com.huawei.vmf.adapter.fservice.ptnperformance.model.TaskCustomizeInstance;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GetCustomInstanceTask extends 
                        AbstractQTask<QAsnExPfmGetBsThresholdReq, QAsnExPfmGetBsThresholdRsp>{


    @Override
    protected void executeTask(QAsnExPfmGetBsThresholdReq asnReq,
                               QAsnExPfmGetBsThresholdRsp asnRsp, Task task) {
        for (Object o : asnReq.monList) {
            QAsnExPfmMonObj asnMonObj = (QAsnExPfmMonObj) o;
            // Entries without a resource ID are skipped and produce no group in the response.
            if(asnMonObj.monObj == null){
                continue;
            }

            int iDevId = asnMonObj.monObj.neID;
            //构造PmsTask对象
            List<PmsInstance> inss = ThresholdService.getPmsInstance(asnMonObj.monObj);
            // Only these two task names are queried; the 24-hour name is matched again in
            // resolveResult to pick the threshold field.
            List<String> tasklst = new ArrayList<String>();
            tasklst.add("sdh_15minute_default");
            tasklst.add("sdh_24hour_default");

            List<PmsTask> pmsTasks = new ArrayList<PmsTask>();
            // One query per task and instance: an object that expands to 3 instances makes 2 × 3 =
            // 6 getThrehold calls, all feeding the same pmsTasks list.
            for(String taskName : tasklst) {
                for(PmsInstance ins : inss) {
                    PmsTask moTask = new PmsTask();
                    moTask.setDevID(iDevId);
                    moTask.setTaskName(taskName);

                    TaskCustomizeInstance taskCustomizeInstance = new TaskCustomizeInstance();
                    taskCustomizeInstance.setDevID(iDevId);
                    taskCustomizeInstance.setTaskName(taskName);
                    taskCustomizeInstance.setInstanceTypeName(ins.getInstanceTypeName());
                    taskCustomizeInstance.setInstanceName(ins.getInstanceName());

                    List<TaskCustomizeInstance> taskCustomizeInstances = new ArrayList<TaskCustomizeInstance>();
                    taskCustomizeInstances.add(taskCustomizeInstance);

                    moTask.addTaskCustomizeInstance(taskCustomizeInstances);

                    // pmsTasks is created anew for each monitored object, so groups for different
                    // objects never mix.
                    new PerformanceTask().getThrehold(moTask, pmsTasks);
                }
            }
            resolveResult(pmsTasks, asnRsp.objThList, asnMonObj.monObj);
        }
    }

    private void resolveResult(List<PmsTask> pmsTaskLst, QAsnExPfmBsObjForThrList objThLst,QAsnUniResID monObj){
        QAsnExPfmBsObjForThr asnThrObj = new QAsnExPfmBsObjForThr();
        asnThrObj.monObj.monObj = new QAsnUniResID();
        asnThrObj.monObj.monObj = monObj;

        // Each custom instance becomes one threshold entry; the indicator name is checked first
        // and the task name second to choose the field.
        for(PmsTask pmsTask :pmsTaskLst){
            for(TaskCustomizeInstance customInstance:pmsTask.getTaskCustomizeInstance()){

                QAsnExPfmBsThreshold asnBsThresholdObj = new QAsnExPfmBsThreshold();

                asnBsThresholdObj.evtID = PerformanceConstData.getIndiId(
                        customInstance.getIndicatorName(),
                        customInstance.getInstanceTypeName());
                // Entries without an indicator name add nothing to the list.
                if(customInstance.getIndicatorName() == null){
                    continue;
                }

                // Any indicator whose lower-cased name contains cses takes this branch under both
                // task names, so a 15-minute CSES threshold lands in thrCSES, not in the 15-minute
                // fields.
                if(customInstance.getIndicatorName().toLowerCase(Locale.ENGLISH).contains("cses")){
                    asnBsThresholdObj.thrCSES = String.valueOf(customInstance.getHighTrValue()).getBytes();
                    asnThrObj.thrList.add(asnBsThresholdObj);
                    continue;
                }

                if(pmsTask.getTaskName().equals("sdh_24hour_default")){
                    asnBsThresholdObj.thr24h = String.valueOf(customInstance.getHighTrValue()).getBytes();
                    asnThrObj.thrList.add(asnBsThresholdObj);
                    continue;
                }
                // Only 15-minute entries reach here: getHighTrValue fills thr15mLow and
                // getHighClearValue fills thr15mHigh, each as the default-charset bytes of its
                // decimal text.
                asnBsThresholdObj.thr15mLow = String.valueOf(customInstance.getHighTrValue()).getBytes();
                asnBsThresholdObj.thr15mHigh = String.valueOf(customInstance.getHighClearValue()).getBytes();
                asnThrObj.thrList.add(asnBsThresholdObj);
            }
        }
        // The group is added even when no entry survived, so each non-null monitored object yields
        // exactly one group.
        objThLst.add(asnThrObj);
    }

}
