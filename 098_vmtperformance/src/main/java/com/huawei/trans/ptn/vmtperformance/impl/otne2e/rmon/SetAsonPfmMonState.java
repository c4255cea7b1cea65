/*
 * Converts an ASON performance request into per-NE statistics-task updates that set the monitoring
 * state of each listed service. Entries are grouped by NE ID into one StatisticsTask named
 * "sdh_24hour_default". Each entry adds a TaskCustomizeInstance holding its instance type,
 * instance, indicator and monitor state. The resulting tasks are appended to the inherited mos
 * list.
 */
package com.huawei.trans.ptn.vmtperformance.impl.otne2e.rmon;

import com.huawei.network.qasn.qnmlasoncommon.QAsnAsonPfmProcessServiceReq;
import com.huawei.network.qasn.qnmlasoncommon.QAsnAsonPfmServiceData;
import com.huawei.network.qasn.qnmlasoncommon.QAsnAsonPfmServiceDataList;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.PerformanceConst;
import com.huawei.trans.ptn.vmtperformance.impl.indicator.IndicatorParser;
import com.huawei.trans.ptn.vmtperformance.impl.otne2e.thresholdset.SetAsonPerformanceTask;
import com.huawei.trans.ptn.vmtperformance.model.StatisticsTask;
import com.huawei.trans.ptn.vmtperformance.model.TaskCustomizeInstance;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SetAsonPfmMonState  extends SetAsonPerformanceTask {
    @Override
    public void prepareReq(QAsnAsonPfmProcessServiceReq req) {
        QAsnAsonPfmServiceDataList molist = req.pfmServiceDataList;
        HashMap<Integer, StatisticsTask> map = new HashMap<Integer, StatisticsTask>();
        for (Object objID : molist) {
            QAsnAsonPfmServiceData pfmObj = (QAsnAsonPfmServiceData)objID;
            StatisticsTask mo;
            // Entries for an NE already seen are added to the same task instead of creating
            // another one.
            if (!map.containsKey(pfmObj.objID.neID)) {
                mo = new StatisticsTask();
                mo.setTaskName("sdh_24hour_default");
                mo.setDevID(pfmObj.objID.neID);
                map.put(pfmObj.objID.neID, mo);
            }
            else {
                mo = map.get(pfmObj.objID.neID);
            }

            String instanceTypeName;
            // Type ID 195 maps to "sdh_tel", and every other ID maps to "ason_service".
            if (pfmObj.objAttr.pfmObjTypeID == 195) {
                instanceTypeName = "sdh_tel";//专线业务
            }
            else{
                instanceTypeName = "ason_service";
            }

            TaskCustomizeInstance taskCustomizeInstance = new TaskCustomizeInstance();
            taskCustomizeInstance.setDevID(pfmObj.objID.neID);

            taskCustomizeInstance.setInstanceTypeName(instanceTypeName);
            // The instance name is decoded from the raw bytes using the platform default charset.
            taskCustomizeInstance.setInstanceName(new String(pfmObj.objAttr.pfmstrOrienPara));

            String indicatorName = IndicatorParser.getSdhEventByID(pfmObj.objAttr.pfmEventID).
                    getInidcatorshortenedName();

            taskCustomizeInstance.setIndicatorName(indicatorName);

            String monitorState;
            // The request's numeric monitor state is converted to the NE-side string by
            // PerformanceConst.getNeStatus.
            monitorState = PerformanceConst.getNeStatus(pfmObj.pfmPara.pfmMonState);

            taskCustomizeInstance.setMonitorState(monitorState);
            List<TaskCustomizeInstance> taskCustomizeInstances = new ArrayList<TaskCustomizeInstance>();
            taskCustomizeInstances.add(taskCustomizeInstance);
            mo.addTaskCustomizeInstance(taskCustomizeInstances);
        }
        // One task per NE is added, in HashMap order rather than request order.
        mos.addAll(map.values());
    }
}
