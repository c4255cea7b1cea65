/*
 * Builds the request that sets ASON performance thresholds to values taken from the request. The
 * inherited executeTask runs this prepareReq and then sends the result. Entries are grouped by
 * network element ID into one "sdh_24hour_default" StatisticsTask per device. Each entry becomes
 * one custom instance, and its high threshold is parsed from the entry's highPfmValue text.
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
 * 
 * Set Ason服务-阈值提供服务.<br>
 * 
 * 
 */

public class SetAsonThreaholdTask extends SetAsonPerformanceTask
{

    /**
     * 
     * {@inheritDoc}
     *
     */
    @Override
    public void prepareReq(QAsnAsonPfmProcessServiceReq req)
    {
        QAsnAsonPfmServiceDataList molist = req.pfmServiceDataList;
        Map<Integer, StatisticsTask> map = new HashMap<Integer, StatisticsTask>();
        for (Object objID : molist)
        {
            QAsnAsonPfmServiceData pfmObj = (QAsnAsonPfmServiceData) objID;
            StatisticsTask mo;
            // With one task per neID, entries for devices 3, 4 and 3 give two tasks, and device
            // 3's task holds two instances.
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
            // The instance name is decoded from the request's byte array with the platform default
            // charset.
            taskCustomizeInstance.setInstanceName(new String(pfmObj.objAttr.pfmstrOrienPara));
            String indicatorName =
                IndicatorParser.getSdhEventByID(pfmObj.objAttr.pfmEventID).getInidcatorshortenedName();
            taskCustomizeInstance.setIndicatorName(indicatorName);
            // The threshold text must be a plain whole number. For example, "12.5", an empty array
            // or non-digit text throws NumberFormatException, and that exception propagates before
            // sendConfig runs.
            long Threahold_value = Long.parseLong(new String(pfmObj.pfmPara.highPfmValue));

            // No monitor state is set, so getPropertyNames lists highTrValue but not a monitor
            // state that is still null.
            taskCustomizeInstance.setHighTrValue(Threahold_value);

            List<TaskCustomizeInstance> taskCustomizeInstances = new ArrayList<TaskCustomizeInstance>();
            taskCustomizeInstances.add(taskCustomizeInstance);

            mo.addTaskCustomizeInstance(taskCustomizeInstances);
        }
        // The tasks are added to mos only after every entry has parsed, so a parse failure leaves
        // mos unchanged.
        mos.addAll(map.values());
    }

}
