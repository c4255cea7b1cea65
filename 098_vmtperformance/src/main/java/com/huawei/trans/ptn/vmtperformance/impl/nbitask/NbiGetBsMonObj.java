/*
 * Answers a request for the monitoring state of performance objects, reporting whether 15-minute
 * and 24-hour monitoring are enabled for each object. Each requested object becomes an
 * InstancePara, which ThresholdMoTranslator expands into PfmInstanceInfo entries. Each entry is
 * queued once per task name in tasks and read from the device through one DefaultMOService query
 * per instance. Results are folded per instance into one state entry appended to rsp.objList,
 * while any query error replaces rsp.result with a failure. The object keeps state across calls in
 * neid and insTypeList.
 */
package com.huawei.trans.ptn.vmtperformance.impl.nbitask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_performance.QAsnExDetailFailedInfo;
import com.huawei.network.qasn.m_q_performance.QAsnExDetailFailedInfoList;
import com.huawei.network.qasn.m_q_performance.QAsnExFailedInfo;
import com.huawei.network.qasn.m_q_performance.QAsnExPfmGetBsMonObjReq;
import com.huawei.network.qasn.m_q_performance.QAsnExPfmGetBsMonObjRsp;
import com.huawei.network.qasn.m_q_performance.QAsnExPfmMonObj;
import com.huawei.network.qasn.m_q_performance.QAsnExPfmMonObjList;
import com.huawei.network.qasn.m_q_performance.QAsnExPfmMonObjState;
import com.huawei.network.qasn.m_q_performance.QAsnExPfmMonObjStateList;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.PerformanceConst;
import com.huawei.trans.ptn.vmtperformance.impl.convert.InstanceConvert;
import com.huawei.trans.ptn.vmtperformance.impl.convert.asnconvert.AsnExPfmMonObjConvert;
import com.huawei.trans.ptn.vmtperformance.impl.instance.InstancePara;
import com.huawei.trans.ptn.vmtperformance.impl.otne2e.thresholdset.ThresholdMoTranslator;
import com.huawei.trans.ptn.vmtperformance.model.PfmInstanceInfo;
import com.huawei.trans.ptn.vmtperformance.model.ThresholdRuleDic;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NbiGetBsMonObj {
    private static final Logger LGGER = LoggerFactory.getLogger(NbiGetBsMonObj.class);

    private Map<String, ThresholdRuleDic> nodeMap = new HashMap<>();
    private List<String> insTypeList = new ArrayList<>();
    /**
     * Order matters: the 15-minute copies are built before the 24-hour copies, and constructNode
     * matches results against these exact names.
     */
    final List<String> tasks = Arrays.asList("sdh_15minute_default", "sdh_24hour_default");
    /**
     * Overwritten with each instance's NE ID before its query, so after executeBizTask it holds
     * the last instance's NE.
     */
    int neid = 0;

    public void execute(QAsnExPfmGetBsMonObjReq req, QAsnExPfmGetBsMonObjRsp rsp, Task task) {
        QAsnExPfmMonObjList molist = req.objList;
        // Replaces any objList already on rsp, so states only come from this call's instances.
        // Each request element is cast to QAsnExPfmMonObj.
        rsp.objList = new QAsnExPfmMonObjStateList();
        List<InstancePara> insObjs = new ArrayList<>(molist.size());
        for (Object objID : molist) {
            insObjs.add(AsnExPfmMonObjConvert.encode((QAsnExPfmMonObj) objID));
        }
        executeBizTask(insObjs, rsp);
    }

    /** 查询业务流程处理. */
    public void executeBizTask(List<InstancePara> insObjs, QAsnExPfmGetBsMonObjRsp rsp) {
        for (InstancePara insObj : insObjs) {
            neid = insObj.neID;
            List<PfmInstanceInfo> mos = new ArrayList<>();
            if (insObj.isNbiNeQuery()) {
                // An NE-level request sets a success result before the query runs, unless an
                // earlier instance failed; executeMosTask may later replace it.
                if (rsp.result.result == -1) {
                    rsp.result.result = 0;
                }
            } else if (insObj.isNbiSlotQuery()) {
                // Sets portID to -1 on the InstancePara held in the caller's list before
                // translation, so the change stays visible after the call.
                insObj.portID = -1;
            }
            mos.addAll(ThresholdMoTranslator.encode(insObj));
            // An instance that translates to no entries is skipped without a query and adds
            // nothing to the response.
            if (mos.isEmpty()) {
                continue;
            }
            List<PfmInstanceInfo> finalMos = new ArrayList<>();
            // 拷贝一份
            for (String taskName : tasks) {
                // Each pass re-tags the same mo objects and adds a new PfmInstanceInfo built from
                // each one. With three translated entries, finalMos ends with six: three for the
                // 15-minute task, then three for the 24-hour task. Indicator name and monitor
                // state are set empty before the read.
                for (PfmInstanceInfo mo : mos) {
                    // insTypeList grows over the object's lifetime and keeps one entry per
                    // instance type name.
                    if (!insTypeList.contains(mo.getInstanceTypeName())) {
                        insTypeList.add(mo.getInstanceTypeName());
                    }
                    mo.setTaskName(taskName);
                    mo.setPeriod(PerformanceConst.getPeriodByTaskName(taskName));
                    mo.setInstanceInfoType("monitorstate");
                    mo.setIndicatorName("");
                    mo.setMonitorState("");
                    PfmInstanceInfo tempmo = new PfmInstanceInfo(mo);
                    finalMos.add(tempmo);
                }
            }
            executeMosTask(neid, finalMos, rsp);
        }
    }

    /** mo层面查询处理. */
    public void executeMosTask(int neId, List<PfmInstanceInfo> mos, QAsnExPfmGetBsMonObjRsp rsp) {

        // A fresh service and context are made per call. All entries for this NE go into one query
        // job, read by a single poll.
        IMOService queryService = new DefaultMOService();
        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(neId);

        for (PfmInstanceInfo mo : mos) {
            queryContext.addQueryAttributes(FeatureName.PM, mo, null);
        }
        queryService.addQueryJob(queryContext);
        try {
            // A VMFException from poll is only logged; the code below still checks the collected
            // error infos and results.
            queryService.poll();
        } catch (VMFException e) {
            LGGER.info("NbiGetBsMonObj:" + e.toString());
        }
        // Any error for any entry turns the whole response into a failure. rsp.result is replaced,
        // which drops earlier success details, and the early return adds no states for this
        // instance. States already in rsp.objList stay. re.result ends as the error code of the
        // last map entry visited.
        if (0 != queryService.getAllErrorInfos().size()) {
            QAsnExFailedInfo re = new QAsnExFailedInfo();
            for (Map.Entry<VmfMO, ErrorInfo> entry : queryService.getAllErrorInfos().entrySet()) {
                PfmInstanceInfo data = (PfmInstanceInfo) entry.getKey();
                ErrorInfo errInfo = entry.getValue();
                QAsnExDetailFailedInfo detail = new QAsnExDetailFailedInfo();
                detail.monObj = ThresholdMoTranslator.decode(neId, data);
                detail.errCode = errInfo.getErrorCode();
                DevSysInfo devInfo = TEDeviceCache.getInstance().getDevice(neId);
                // objName carries the device name as bytes in the platform default charset.
                detail.objName = devInfo.getDevName().getBytes();
                re.errorDetailList.add(detail);
                re.result = errInfo.getErrorCode();
            }
            rsp.result = re;
            return;
        } else {
            List<PfmInstanceInfo> listTempResult = new ArrayList<>();
            listTempResult.addAll(queryService.getQueryContext(neId).getQueryResult(PfmInstanceInfo.class));

            QAsnExPfmMonObjStateList thrObj = new QAsnExPfmMonObjStateList();
            QAsnExDetailFailedInfoList failedInfo = new QAsnExDetailFailedInfoList();
            constructNode(listTempResult, thrObj, failedInfo);
            rsp.objList.addAll(thrObj);
            // -1 is the default of a result no instance has set yet; an earlier failure is kept.
            if (rsp.result.result == 0 || rsp.result.result == -1) {
                rsp.result.result = 0;
                rsp.result.errorDetailList = failedInfo;
            }
        }
    }

    /** 解析查询结果. */
    private void constructNode(List<PfmInstanceInfo> listTempResult, QAsnExPfmMonObjStateList objThList,
        QAsnExDetailFailedInfoList failedInfo) {
        // Results are merged per InstancePara key, so merging depends on how InstancePara
        // compares. Two results that compare equal share one MonStatus.
        HashMap<InstancePara, MonStatus> mapInstances = new HashMap<>();
        for (PfmInstanceInfo info : listTempResult) {
            InstancePara paraInfo = InstanceConvert.decode(info);
            if (mapInstances.containsKey(paraInfo)) {
                if (info.getTaskName().equals("sdh_15minute_default")) {
                    if (mapInstances.get(paraInfo).monitor15min == null) {
                        mapInstances.get(paraInfo).monitor15min = info.getMonitorState();
                    } else {
                        // A later result that differs from the state already stored for that
                        // period marks it Unsame. For example, 15-minute results Enable then
                        // Disable give Unsame, which ConvertStringValue reports as 2.
                        if (!mapInstances.get(paraInfo).monitor15min.equals(info.getMonitorState())) {
                            mapInstances.get(paraInfo).monitor15min = "Unsame";
                        }
                    }
                } else if (info.getTaskName().equals("sdh_24hour_default")) {
                    if (mapInstances.get(paraInfo).monitor24h == null) {
                        mapInstances.get(paraInfo).monitor24h = info.getMonitorState();
                    } else {
                        if (!mapInstances.get(paraInfo).monitor24h.equals(info.getMonitorState())) {
                            mapInstances.get(paraInfo).monitor24h = "Unsame";
                        }

                    }
                }
            } else {
                MonStatus st = new MonStatus();
                // The first result for an instance fills the 15-minute slot only for
                // sdh_15minute_default; any other task name fills the 24-hour slot.
                if (info.getTaskName().equals("sdh_15minute_default")) {
                    st.monitor15min = info.getMonitorState();
                } else {
                    st.monitor24h = info.getMonitorState();
                }
                mapInstances.put(paraInfo, st);
            }
        }
        // One state entry is produced per distinct instance, with opType and both report flags
        // fixed at 1. Each also gets a detail entry with error code 0, which executeMosTask passes
        // on as the error detail list.
        for (Map.Entry<InstancePara, MonStatus> info : mapInstances.entrySet()) {
            QAsnExPfmMonObj obj = AsnExPfmMonObjConvert.decode(info.getKey());
            QAsnExPfmMonObjState state = new QAsnExPfmMonObjState();
            state.filter.monObjList.add(obj);
            state.filter.neID = obj.neID;
            state.monitor15m = ConvertStringValue(info.getValue().monitor15min);
            state.monitor24h = ConvertStringValue(info.getValue().monitor24h);
            state.opType = 1;
            state.rpt15m = 1;
            state.rpt24h = 1;
            objThList.add(state);
            QAsnExDetailFailedInfo errInfo = new QAsnExDetailFailedInfo();
            errInfo.errCode = 0;
            errInfo.objName = obj.toString().getBytes();
            errInfo.monObj = obj;
            failedInfo.add(errInfo);
        }
    }

    /** 字符转integer. */
    private Integer ConvertStringValue(String state) {
        // Enable maps to 1 and Disable to 0. Null (no result for that period) and Unsame both map
        // to 2.
        if ("Enable".equals(state)) {
            return 1;
        } else if ("Disable".equals(state)) {
            return 0;
        } else {
            return 2;
        }
    }

    /** 监控状态暂存类. */
    class MonStatus {
        /**
         * Null until a 15-minute result arrives for the instance; Unsame when its results
         * disagree.
         */
        public String monitor15min;
        public String monitor24h;
    }

}
