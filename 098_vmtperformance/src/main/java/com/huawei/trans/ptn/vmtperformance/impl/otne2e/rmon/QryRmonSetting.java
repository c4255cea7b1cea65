/*
 * Reads the RMON event settings of SDH path objects from the device and returns them grouped by
 * event. prepareReq turns each requested object into four PfmInstanceInfo queries, one per
 * monitoring task, and stores them in mos. executeTask sends them as one PM query and polls it.
 * constructNode then merges the returned instances into one AsnPtnRMONEventSetting per event ID,
 * sorted by that ID. The devID field is written by prepareReq and read by executeTask, so
 * prepareReq must run first.
 */
package com.huawei.trans.ptn.vmtperformance.impl.otne2e.rmon;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.trans.fasn.asn_common.ems_common.AsnMonObjectID;
import com.huawei.trans.fasn.asn_perform.ems_ptn_perform.AsnPtnRMONEventSetting;
import com.huawei.trans.fasn.asn_perform.ems_ptn_perform.AsnPtnRMONEventSettingList;
import com.huawei.trans.fasn.asn_perform.ems_ptn_perform.AsnQueryPtnRMONObjEventtSettingReq;
import com.huawei.trans.fasn.asn_perform.ems_ptn_perform.AsnQueryPtnRMONObjEventtSettingRsp;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.PerformanceConst;
import com.huawei.trans.ptn.vmtperformance.impl.common.BoardUtil;
import com.huawei.trans.ptn.vmtperformance.impl.convert.asnconvert.CommonUtil;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.IndicatorData;
import com.huawei.trans.ptn.vmtperformance.impl.indicator.IndicatorParser;
import com.huawei.trans.ptn.vmtperformance.impl.instance.InstancePara;
import com.huawei.trans.ptn.vmtperformance.impl.manager.InsManager;
import com.huawei.trans.ptn.vmtperformance.model.PfmInstanceInfo;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.qat.common.log.RunLogger;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.slf4j.Logger;

public class QryRmonSetting extends AbstractQTask<AsnQueryPtnRMONObjEventtSettingReq, AsnQueryPtnRMONObjEventtSettingRsp> {

    /**
     * Filled by prepareReq and never cleared here, so an instance that is run more than once keeps
     * the entries of earlier requests.
     */
    List<PfmInstanceInfo> mos = new ArrayList<PfmInstanceInfo>();
    private static final Logger logger = RunLogger.getRunLogger();

    /**
     * NE ID of the last object handled. It is used both to build the query context and to look up
     * its result, so all objects of a request share one context.
     */
    private int devID;

    @Override
    protected void executeTask(AsnQueryPtnRMONObjEventtSettingReq request,
            AsnQueryPtnRMONObjEventtSettingRsp response, Task task) {

        // Must come before the context is built, because the constructor on the next lines reads
        // the devID set here.
        prepareReq(request);
        IMOService queryService = new DefaultMOService();
        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(devID);

        // Every query object goes into the same context. devID ends as the NE of the last entry,
        // which is the same NE that prepareReq left, so the lookup after polling finds this
        // context.
        for (PfmInstanceInfo mo : mos) {
            devID = mo.getDevID();
            queryContext.addQueryAttributes(FeatureName.PM, mo, null);
        }
        queryService.addQueryJob(queryContext);

        try {
            queryService.poll();
        }
        catch (VMFException e) {
            // A polling failure clears isSuccess but leaves retCode unset.
            logger.error(e.toString());
            response.result.isSuccess = false;
            return;
        }
        
        // Any per-object error fails the whole request. retCode is overwritten on each entry, so
        // it keeps the code of the last entry the map yields.
        if (0 != queryService.getAllErrorInfos().size()) {
            response.result.isSuccess = false;
            for (Map.Entry<VmfMO, ErrorInfo> entry : queryService.getAllErrorInfos().entrySet()) {
                ErrorInfo errInfo = entry.getValue();
                response.result.retCode = (BigInteger.valueOf(errInfo.getErrorCode()));
            }
            return;
        }

        List<PfmInstanceInfo> listTempResult = new ArrayList<PfmInstanceInfo>();
        listTempResult.addAll(queryService.getQueryContext(devID).getQueryResult(PfmInstanceInfo.class));
        constructNode(listTempResult, response.objEvtSettings);
        response.result.isSuccess = true;

        // The request objects are echoed back and each is marked successful, whether or not it
        // produced a setting.
        response.objs = request.objs;
        int size = response.objs.size();
        for (int i = 0; i < size; i++) {
            ((AsnMonObjectID) response.objs.get(i)).result.isSuccess = true;
        }
    }

    /**
     * Merges instances by real indicator ID. The first instance of an event creates its setting,
     * and later instances of that event update the same object. Each task fills only its own
     * mon/rpt pair. The threshold fields are rewritten by every instance.
     */
    private void constructNode(List<PfmInstanceInfo> listTempResult, AsnPtnRMONEventSettingList objThList) {

        AsnPtnRMONEventSetting asnBsThreshold;
        Map<Integer, AsnPtnRMONEventSetting> rMap = new HashMap<Integer, AsnPtnRMONEventSetting>();
        for (PfmInstanceInfo info : listTempResult) {
            String insType = info.getInstanceTypeName();
            String idiName = info.getIndicatorName();
            asnBsThreshold = new AsnPtnRMONEventSetting();
            IndicatorData indi = IndicatorParser.getIndicatorDataByName(insType, idiName);
            // Instances whose type and indicator name are unknown to IndicatorParser add nothing.
            if (indi == null) {
                continue;
            }
            int eventID = indi.getRealIndicatorID();
            asnBsThreshold.eventID = BigInteger.valueOf(eventID);
            // Event ID 0 is skipped. The setting just created for it is dropped without being
            // stored.
            if (eventID == 0) {
                continue;
            }

            if (!rMap.containsKey(eventID)) {
                rMap.put(eventID, asnBsThreshold);
            }
            else {
                asnBsThreshold = rMap.get(eventID);
            }

            // 判断任务名
            if (info.getTaskName().equals("mon_30second_default")) {
                // A second instance of the same event for this task finds mon30s already set and
                // replaces it with 2 instead of converting its own state. For example, two
                // 30-second instances of event 5 give mon30s = 2.
                if (asnBsThreshold.mon30s != null) {
                    asnBsThreshold.mon30s = BigInteger.valueOf(2);
                }
                else {
                    //根据具体实例Schema转换返回值，考虑有两笔实例的情况
                    asnBsThreshold.mon30s = BigInteger.valueOf(PerformanceConst.getNmsStatus(info.getMonitorState()));
                    // The report field is set to a fixed 255 only when the first instance of the
                    // event for this task is seen.
                    asnBsThreshold.rpt30s = BigInteger.valueOf(255);
                }
            }

            if (info.getTaskName().equals("mon_30minute_default")) {
                if (asnBsThreshold.mon30m != null) {
                    asnBsThreshold.mon30m = BigInteger.valueOf(2);
                }
                else {
                    //根据具体实例Schema转换返回值，考虑有两笔实例的情况
                    asnBsThreshold.mon30m = BigInteger.valueOf(PerformanceConst.getNmsStatus(info.getMonitorState()));
                    asnBsThreshold.rpt30m = BigInteger.valueOf(255);
                }
            }

            if (info.getTaskName().equals("mon_modifiablecycle_first")) {
                // rptPrd1 is set together with monPrd1 in the else branch, so testing it detects
                // an earlier instance of the event for this task.
                if (asnBsThreshold.rptPrd1 != null) {
                    asnBsThreshold.monPrd1 = BigInteger.valueOf(2);
                }
                else {
                    //根据具体实例Schema转换返回值，考虑有两笔实例的情况
                    asnBsThreshold.monPrd1 = BigInteger.valueOf(PerformanceConst.getNmsStatus(info.getMonitorState()));
                    asnBsThreshold.rptPrd1 = BigInteger.valueOf(255);
                }
            }

            if (info.getTaskName().equals("mon_modifiablecycle_second")) {
                if (asnBsThreshold.rptPrd2 != null) {
                    asnBsThreshold.monPrd2 = BigInteger.valueOf(2);
                }
                else {
                    // Like the other three tasks, the state is converted from the instance's
                    // monitor state.
                    asnBsThreshold.monPrd2 = BigInteger.valueOf(PerformanceConst.getNmsStatus(info.getMonitorState()));
                    asnBsThreshold.rptPrd2 = BigInteger.valueOf(255);
                }
            }

            // These fields are overwritten by each instance of the event, so the last instance in
            // result order wins. getBytes uses the platform default charset.
            asnBsThreshold.thrType = BigInteger.valueOf(PerformanceConst.getNmsShold(info.getDetectMode()));
            asnBsThreshold.lowThr = info.getHighClearValue().getBytes();
            asnBsThreshold.highThr = info.getHighTrValue().getBytes();
            asnBsThreshold.thrUnit = indi.getIndicatorUnitName().getBytes();
        }
        // The TreeMap orders settings by ascending event ID. For example, events 12, 3 and 7 are
        // appended as 3, 7, 12.
        Map<Integer, AsnPtnRMONEventSetting> sortedMap = new TreeMap<>(rMap);
        objThList.addAll(sortedMap.values());
    }

    private void prepareReq(AsnQueryPtnRMONObjEventtSettingReq req) {

        // Tasks form the outer loop, so mos is grouped by task. Two request objects give eight
        // entries: the four tasks, each for both objects.
        List<String> tasks = new ArrayList<String>();
        tasks.add("mon_30second_default");
        tasks.add("mon_30minute_default");
        tasks.add("mon_modifiablecycle_first");
        tasks.add("mon_modifiablecycle_second");

        for (String taskName : tasks) {
            int size = req.objs.size();
            for (int i = 0; i < size; i++) {
                AsnMonObjectID objID = (AsnMonObjectID) req.objs.get(i);
                InstancePara para = new InstancePara();
                devID = objID.neID.intValue();
                para.neID = objID.neID.intValue();
                // Subrack 0 and subcard 255 are fixed for every object.
                para.subrackID = 0;
                para.subcardID = 255;
                para.slotID = objID.slotID.intValue();
                // lgcObjID must hold at least two BigInteger values. The first goes through
                // BoardUtil.getSlotNo to give the port. The second is the NM path ID, which is
                // also converted to the NE path ID.
                para.portID = BoardUtil.getSlotNo(((BigInteger) objID.lgcObjID.get(0)).intValue());
                para.nmPathID = ((BigInteger) objID.lgcObjID.get(1)).intValue();
                para.nePathID = CommonUtil.nmToNePathID(para.nmPathID);

                String instanceTypeName = "rmonsdh_path";
                // All four task entries of one object share this encoded instance name and differ
                // only in task name and period.
                String instanceName = InsManager.encode("rmonsdh_path", para);

                PfmInstanceInfo mo = new PfmInstanceInfo();
                mo.setDevID(objID.neID.intValue());
                mo.setInstanceTypeName(instanceTypeName);
                mo.setInstanceName(instanceName);
                mo.setTaskName(taskName);
                // Period values per task are 30, 1800, 900 and 86400. The last value also applies
                // to any name not matched earlier, though only the four listed names reach here.
                if (taskName.equals("mon_30second_default")) {
                    mo.setPeriod(30);
                }
                else if (taskName.equals("mon_30minute_default")) {
                    mo.setPeriod(1800);
                }
                else if (taskName.equals("mon_modifiablecycle_first")) {
                    mo.setPeriod(900);
                }
                else {
                    mo.setPeriod(86400);//mon_modifiablecycle_second
                }
                mos.add(mo);
            }
        }
    }
}
