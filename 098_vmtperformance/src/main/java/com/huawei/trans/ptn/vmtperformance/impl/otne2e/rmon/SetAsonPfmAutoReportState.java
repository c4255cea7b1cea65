/*
 * Converts an ASON performance request into per-NE statistics-task updates that set the automatic
 * reporting state of each listed service. Entries are grouped by NE ID into one StatisticsTask
 * named "sdh_24hour_default". Each entry adds a TaskCustomizeInstance that names its instance
 * type, instance, indicator and detect mode. The resulting tasks are appended to the inherited mos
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

public class SetAsonPfmAutoReportState extends SetAsonPerformanceTask {
    @Override
    public void prepareReq(QAsnAsonPfmProcessServiceReq req) {
        QAsnAsonPfmServiceDataList molist = req.pfmServiceDataList;
        HashMap<Integer, StatisticsTask> map = new HashMap<Integer, StatisticsTask>();
        for (Object objID : molist) {
            QAsnAsonPfmServiceData pfmObj = (QAsnAsonPfmServiceData)objID;
            StatisticsTask mo;
            // The first entry for an NE creates its task, and later entries for that NE add to the
            // same task.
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
            if (pfmObj.objAttr.pfmObjTypeID == 195) {//专线业务
                instanceTypeName = "sdh_tel";
            }
            else {
                instanceTypeName = "ason_service";
            }

            TaskCustomizeInstance taskCustomizeInstance = new TaskCustomizeInstance();
            taskCustomizeInstance.setDevID(pfmObj.objID.neID);

            taskCustomizeInstance.setInstanceTypeName(instanceTypeName);
            // The instance name is decoded from the raw bytes using the platform default charset.
            taskCustomizeInstance.setInstanceName(new String(pfmObj.objAttr.pfmstrOrienPara));

            // The SDH event ID must resolve in IndicatorParser, because the shortened name is read
            // from the result without a check.
            String indicatorName = IndicatorParser.getSdhEventByID(pfmObj.objAttr.pfmEventID).
                    getInidcatorshortenedName();

            taskCustomizeInstance.setIndicatorName(indicatorName);

            String AutoRptState = "";
            // Only the value 1 selects getNeShold(3). Every other value, including 0, selects
            // getNeShold(5). The chosen string is stored as the detect mode.
            if (pfmObj.pfmPara.pfmAutoRptState == 1) {
                AutoRptState = PerformanceConst.getNeShold(3);//定时上报
            }
            else {
                AutoRptState = PerformanceConst.getNeShold(5);//不上报
            }

            taskCustomizeInstance.setDetectMode(AutoRptState);
            List<TaskCustomizeInstance> taskCustomizeInstances = new ArrayList<TaskCustomizeInstance>();
            taskCustomizeInstances.add(taskCustomizeInstance);
            mo.addTaskCustomizeInstance(taskCustomizeInstances);
        }
        // One task per NE is added, in HashMap order rather than request order.
        mos.addAll(map.values());
    }
}
