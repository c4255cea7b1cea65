/*
 * Offers three performance queries built on PMService and PerformanceTask. The two current-data
 * queries follow one fixed order: set the mode, init tasks from the filter, start them, bind
 * instances, sleep for the service's wait time, read data into the caller's record list, unbind,
 * then deploy. The temperature query may create a backend task, waits a fixed ten seconds, and
 * reads one temperature indicator. It deletes a task only if it created that task itself, and
 * returns -1 when no value comes back.
 */
package com.huawei.trans.ptn.performance.service;

import com.huawei.network.qasn.m_q_performance_pms.QAsnPMFilterList;
import com.huawei.network.qasn.m_q_performance_pms.QAsnPMRecordList;
import com.huawei.trans.ptn.performance.common.PMService;
import com.huawei.trans.ptn.performance.common.PerformanceConstData;
import com.huawei.trans.ptn.performance.common.PerformanceTask;
import com.huawei.vmf.adapter.fservice.ptnperformance.model.PmsCurrentPMData;
import com.huawei.vmf.adapter.fservice.ptnperformance.service.IPMService;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PerformanceService implements IPMService {

    private final static Logger logger = LoggerFactory.getLogger(PerformanceService.class);

    /**
     * 查询当前性能数据
     * @param queryMode          查询模式
     * @param filterList         查询过滤器
     * @param recordList         数据列表
     */
    public void queryCurrentPerformace(int queryMode, QAsnPMFilterList filterList,
        QAsnPMRecordList recordList) {
        PMService perform = new PMService();
        perform.setQueryMode(queryMode);
        perform.initTask(filterList);
        perform.startTask();
        perform.bidingInstance();
        try {
            // An interrupt is only logged; the read then runs without the full wait.
            Thread.sleep(perform.getWaitTime());
        } catch (InterruptedException e) {
            logger.error(e.getMessage(),this.getClass());
        }
        perform.queryCurrentData(recordList);
        perform.unBidingInstance();
        perform.deployTask();
    }

    
    public void queryCurrentPMByType(List<String> typeList, QAsnPMFilterList filterList,
        QAsnPMRecordList recordList) {
        PMService p = new PMService();
        p.setTypes(typeList);
        // Same sequence as queryCurrentPerformace, but the mode is fixed at 1 and the instance
        // types are set from typeList first.
        p.setQueryMode(1);
        p.initTask(filterList);
        p.startTask();
        p.bidingInstance();
        try {
            Thread.sleep(p.getWaitTime());
        } catch (InterruptedException e) {
            logger.error(e.getMessage(),this.getClass());
        }
        p.queryCurrentData(recordList);
        p.unBidingInstance();
        p.deployTask();
    }

    /**
     * 查询网元环境温度当前值<br>
     * 1.按需创建任务<br>
     * 2.等待数据<br>
     * 3.查询数据<br>
     * 4.删除新建的任务
     * @param iEmsDevID        网元ID
     * @param queryPeriod      查询周期
     * @param needCreateTask   是否创建任务
     * @return 温度值，失败返回-1
     */
    public int queryNEEnvTemper(int iEmsDevID, String queryPeriod, boolean needCreateTask) {
        String taskName = (String) PerformanceConstData.periodToTask.get(queryPeriod);

        PerformanceTask performancTask = new PerformanceTask(iEmsDevID, taskName);
        // Set only when this call created the task successfully, so a task that already existed is
        // never deleted here.
        boolean delFlag = false;
        //创建后端任务
        if (needCreateTask) {
            boolean createResult = performancTask.createTask();
            if (createResult) {
                delFlag = true;
            }
        }
        try {
            //暂停等待订阅返回数据
            Thread.sleep(10000);
        }
        catch (InterruptedException e) {
            logger.error(e.getMessage(), this.getClass());
        }

        //查询环境温度当前值
        PMService pms = new PMService();
        // Asks for one indicator, envtmpcur, on instance chassis-1 of type env-temperature, under
        // the task chosen by queryPeriod.
        PmsCurrentPMData moData = new PmsCurrentPMData();
        moData.setTaskName(taskName);
        moData.setInstanceTypeName("env-temperature");
        moData.setInstanceName("chassis-1");
        moData.setIndicatorName("envtmpcur");
        List<PmsCurrentPMData> moList = new ArrayList<PmsCurrentPMData>();
        moList.add(moData);
        List<PmsCurrentPMData> results = new ArrayList<PmsCurrentPMData>();
        pms.queryCurrentPMByMo(iEmsDevID, moList, results);

        //删除后端任务
        if (delFlag) {
            performancTask.deleteTask();
        }

        if (results.isEmpty()) {
            return -1;
        }

        PmsCurrentPMData pmData = results.get(0);

        if (pmData.getDataValue() == null) {
            return -1;
        }

        // The value goes through its string form, so a value of 42 becomes "42" and then 42; text
        // that is not a whole number makes Integer.parseInt throw NumberFormatException.
        return Integer.parseInt(String.valueOf(pmData.getDataValue()));
    }
}
