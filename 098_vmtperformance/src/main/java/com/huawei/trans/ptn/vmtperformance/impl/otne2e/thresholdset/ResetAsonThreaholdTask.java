/*
 * Builds the threshold-reset request for ASON performance objects: the inherited executeTask runs
 * this prepareReq and then sends the collected tasks to the devices. Entries are grouped by
 * network element ID into one "sdh_24hour_default" StatisticsTask per device. Each entry becomes
 * one custom instance whose high threshold is set to the fixed value 1, whatever value the request
 * carries.
 */
package com.huawei.trans.ptn.vmtperformance.impl.otne2e.thresholdset;

import com.huawei.network.qasn.qnmlasoncommon.QAsnAsonPfmProcessServiceReq;
import com.huawei.network.qasn.qnmlasoncommon.QAsnAsonPfmServiceData;
import com.huawei.network.qasn.qnmlasoncommon.QAsnAsonPfmServiceDataList;
import com.huawei.trans.ptn.vmtperformance.impl.indicator.IndicatorParser;
import com.huawei.trans.ptn.vmtperformance.model.StatisticsTask;
import com.huawei.trans.ptn.vmtperformance.model.TaskCustomizeInstance;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <br>
 * [功能简述] Reset ASON服务-阈值提供服务.<br>
 */

public class ResetAsonThreaholdTask extends SetAsonPerformanceTask
{

    /**
     * {@inheritDoc}
     */
    @Override
    public void prepareReq(QAsnAsonPfmProcessServiceReq req)
    {
        QAsnAsonPfmServiceDataList molist = req.pfmServiceDataList;
        Map<Integer, StatisticsTask> map = new HashMap<Integer, StatisticsTask>();
        // Each list element is cast to QAsnAsonPfmServiceData, so any other element type fails
        // with ClassCastException before anything is sent.
        for (Object objID : molist)
        {
            QAsnAsonPfmServiceData pfmObj = (QAsnAsonPfmServiceData) objID;
            StatisticsTask mo;
            // The map keeps one task per neID, so entries for devices 5, 5 and 7 yield two tasks,
            // and the task for 5 holds two instances.
            if (!map.containsKey(pfmObj.objID.neID))
            {
                mo = new StatisticsTask();
                mo.setTaskName("sdh_24hour_default");
                mo.setDevID(pfmObj.objID.neID);
                map.put(pfmObj.objID.neID, mo);
            }
            else
            {
                mo = map.get(pfmObj.objID.neID);
            }

            TaskCustomizeInstance taskCustomizeInstance = new TaskCustomizeInstance();
            taskCustomizeInstance.setDevID(pfmObj.objID.neID);

            // ObjTypeID为195对应的字符串转换
            if (pfmObj.objAttr.pfmObjTypeID == 195)
            {
                taskCustomizeInstance.setInstanceTypeName("sdh_tel");
            }
            else
            {
                taskCustomizeInstance.setInstanceTypeName("ason_service");
            }
            // The instance name is decoded from the request's byte array using the platform
            // default charset.
            taskCustomizeInstance.setInstanceName(new String(pfmObj.objAttr.pfmstrOrienPara));
            // The event ID is looked up through IndicatorParser, and the lookup result is used
            // directly for the short indicator name.
            String indicatorName =
                IndicatorParser.getSdhEventByID(pfmObj.objAttr.pfmEventID).getInidcatorshortenedName();
            taskCustomizeInstance.setIndicatorName(indicatorName);

            // 设置默认门限值
            long threahold_default = 1L;
            // Unlike the base prepareReq, no monitor state is set here; getPropertyNames later
            // decides which properties are sent.
            taskCustomizeInstance.setHighTrValue(threahold_default);

            List<TaskCustomizeInstance> taskCustomizeInstances = new ArrayList<TaskCustomizeInstance>();
            taskCustomizeInstances.add(taskCustomizeInstance);

            mo.addTaskCustomizeInstance(taskCustomizeInstances);
        }
        // The tasks are appended to the inherited mos list, which sendConfig iterates after this
        // method returns.
        mos.addAll(map.values());
    }

}
