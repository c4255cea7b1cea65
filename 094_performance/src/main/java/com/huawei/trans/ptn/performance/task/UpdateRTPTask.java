/*
 * Handles an update-RTP request by resetting the current performance data of the resources it
 * names. The RTP task name is read from the request's extension parameters. Each resource is then
 * resolved into performance instances, grouped by device and task name in instanceBingMap. One
 * reset action per instance is queued per device, and all jobs run through a single MO service.
 * Any failure, from an exception or from the service's per-object errors, is copied into the
 * response error code and message. The maps are instance state filled by initTask and
 * getDetailInfo before executeTask reads them.
 */
package com.huawei.trans.ptn.performance.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_pms_rtp.QAsnCollectionResIndiInfo;
import com.huawei.network.qasn.m_q_pms_rtp.QAsnCollectionResIndiList;
import com.huawei.network.qasn.m_q_pms_rtp.QAsnUpdateRTPReq;
import com.huawei.network.qasn.m_q_pms_rtp.QAsnUpdateRTPRsp;
import com.huawei.network.qasn.q_pms_base.QAsnExtParam;
import com.huawei.network.qasn.q_pms_base.QAsnExtParamList;
import com.huawei.trans.ptn.performance.common.PMService;
import com.huawei.trans.ptn.performance.common.PmsInstance;
import com.huawei.trans.ptn.performance.util.GetPmsResInfobyFdnUtil;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.schema.ActionSchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.ptnperformance.model.PmsInstanceResData;
import com.huawei.vmf.adapter.fservice.ptnperformance.model.ResetCurData;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Per-request task: the maps below accumulate across the resources of one request.
 */
public class UpdateRTPTask extends AbstractQTask<QAsnUpdateRTPReq, QAsnUpdateRTPRsp> {

    private static final Logger logger = LoggerFactory.getLogger(UpdateRTPTask.class);

    // < deviceID, < collecttask,List<inst> > >
    final Map<Integer, Map<String, List<PmsInstance>>> instanceBingMap = new HashMap<Integer, Map<String, List<PmsInstance>>>();

    /**
     * Task names seen for each device ID; the set keeps a repeated name only once.
     */
    final Map<Integer, Set<String>> taskNameMap = new HashMap<Integer, Set<String>>();
    // < inst , fdn >
    Map<PmsInstance, QAsnUniResID> instanceFDN = new HashMap<PmsInstance, QAsnUniResID>();

    /**
     * Main and sub type that mark a resource as an L2VUNI; getDetailInfo uses them to accept or
     * reject matches depending on the MOC.
     */
    private static final int MAINTYPE_L2VUNI = 16;
    private static final int SUBTYPE_L2VUNI = 0;

    /**
     * Returns early with a success code when the resource list or task name is missing. Otherwise
     * it sends one action job per device and overwrites the success code on any failure.
     */
    @Override
    protected void executeTask(QAsnUpdateRTPReq params, QAsnUpdateRTPRsp result, Task t) {
        logger.info("update RTP----begin");
        logger.debug("QAsnUpdateRTPReq:{}",
                new Object[] { AsnUtil.toString(params, AsnUtil.getRequestAsnPrintTruncateSize()) });

        result.sessionID = params.sessionID;
        // Starts at success; the last error seen wins, and per-object errors read after execute()
        // override an error set by an exception.
        result.errorResponse.errorCode = BigInteger.valueOf(0);

        if (null == params.oAsnResIndiInfo) {
            logger.error("req.oAsnResIndiInfo is null ...  ");
            return;
        }

        IMOService moSrv = new DefaultMOService();

        String taskName = getTaskName(params.extAttrList);
        if (null == taskName) {
            logger.error("get taskName from req fail ...  ");
            return;
        }
        // Must run before the loop, since it creates the per-device task lists that the loop
        // reads.
        initTask(params.oAsnResIndiInfo, taskName);
        for (Map.Entry<Integer, Map<String, List<PmsInstance>>> entry : instanceBingMap.entrySet()) {

            Integer neId = entry.getKey();
            ActionSchemaTranslatorContext actionContext = new ActionSchemaTranslatorContext(neId);
            Map<String, List<PmsInstance>> taskMap = instanceBingMap.get(neId);

            // The list exists even for devices whose resources could not be resolved, because
            // getDetailInfo creates it first. Such a device still adds a job, but with no reset
            // actions.
            List<PmsInstance> lstPmsInstance = taskMap.get(taskName);
            for (PmsInstance pmsIns : lstPmsInstance) {
                ResetCurData resetData = new ResetCurData();
                resetData.setDevID(neId);
                resetData.setTaskName(taskName);
                resetData.setInstanceName(pmsIns.getInstanceName());
                resetData.setInstanceTypeName(pmsIns.getInstanceTypeName());
                actionContext.addAction(FeatureName.PM, resetData);
            }
            moSrv.addActionJob(actionContext);
        }
        try {
            logger.info("moSrv execute begin...");
            moSrv.execute();
            logger.info("moSrv execute end...");
        } catch (VMFException e) {
            logger.error(e.getErrorMessage(), e);
            logger.error("execute error ... ");
            result.errorResponse.errorCode = BigInteger.valueOf(e.getErrorCode());
            if (null != e.getErrorMessage()) {
                result.errorResponse.errMsg = e.getErrorMessage().getBytes();
            }
        }
        // Each non-null error entry overwrites the code and message in turn, so with several
        // failed objects the response reports only the one iterated last.
        if ((null == moSrv.getAllErrorInfos()) || (0 == moSrv.getAllErrorInfos().size())) {
            return;
        } else {
            for (Map.Entry<VmfMO, ErrorInfo> entry : moSrv.getAllErrorInfos().entrySet()) {
                if ((null == entry) || (null == entry.getValue())) {
                    continue;
                }

                ErrorInfo errInfo = entry.getValue();
                result.errorResponse.errorCode = BigInteger.valueOf(errInfo.getErrorCode());
                if (null != errInfo.getErrorMessage()) {
                    result.errorResponse.errMsg = errInfo.getErrorMessage().getBytes();
                }

            }
        }
    }

    /**
     * Returns the value of the first parameter named exactly RTP_TASK_NAME, decoding the bytes
     * with the platform charset, or null if none matches.
     */
    private String getTaskName(QAsnExtParamList extAttrList) {
        for (Object o : extAttrList) {
            QAsnExtParam param = (QAsnExtParam) o;
            if (new String(param.paramName).equals("RTP_TASK_NAME")) {
                return new String(param.paramValue);
            }
        }
        return null;
    }

    /**
     * For each resource: records the task name under its device, then resolves the resource into
     * instances.
     */
    private void initTask(QAsnCollectionResIndiList infoList, String taskName) {
        for (Object o : infoList) {
            QAsnCollectionResIndiInfo oResInfo = (QAsnCollectionResIndiInfo) o;
            int iDevID = oResInfo.resourceInfo.neID;

            if (taskNameMap.keySet().contains(iDevID)) {
                taskNameMap.get(iDevID).add(taskName);
            } else {
                Set<String> taskNameSet = new HashSet<String>();
                taskNameSet.add(taskName);
                taskNameMap.put(iDevID, taskNameSet);
            }

            getDetailInfo(oResInfo, iDevID, taskName);
        }
    }

    private void getDetailInfo(QAsnCollectionResIndiInfo oResInfo, int iDevID, String taskName) {

        // Wall-clock start time used only for the cost log at the end.
        double startTime = System.currentTimeMillis();

        // Creates the device map and the empty list for this task before the lookup, so later
        // steps can add to it without null checks.
        if (!instanceBingMap.keySet().contains(iDevID)) {
            Map<String, List<PmsInstance>> newTask = new HashMap<String, List<PmsInstance>>();
            newTask.put(taskName, new ArrayList<PmsInstance>());
            instanceBingMap.put(iDevID, newTask);
        } else if (!instanceBingMap.get(iDevID).keySet().contains(taskName)) {
            instanceBingMap.get(iDevID).put(taskName, new ArrayList<PmsInstance>());
        }

        QAsnUniResID res = oResInfo.resourceInfo.resID;

        // Task names containing "sdh" in any case select SDH instance types, all others RMON:
        // "SDH_15min" gives SDH, "eth_rtp" gives RMON. Locale.ENGLISH keeps the lowercasing
        // independent of the default locale.
        String taskType = (taskName.toLowerCase(Locale.ENGLISH).contains("sdh")) ? "SDH" : "RMON";
        List<PmsInstanceResData> resList = new ArrayList<PmsInstanceResData>();

        String strFdn = new String(res.strFDN);
        String moc = new String(res.strMOC);
        // VC4 and VC12 FDNs are cut at ",CHANNELSET" so the lookup uses the part before it:
        // "A=1,CHANNELSET=2" becomes "A=1". An FDN that starts with the marker is left unchanged
        // because index must be positive.
        if (moc.equals("VC4") || moc.equals("VC12")) {
            int index = strFdn.indexOf(",CHANNELSET");
            if (index > 0) {
                strFdn = strFdn.substring(0, index);
            }
        }
        // resList holds just this one lookup result, so the loop below picks it or nothing.
        PmsInstanceResData insResData1 = GetPmsResInfobyFdnUtil.getResInfoByFdn(strFdn, iDevID);
        resList.add(insResData1);

        PmsInstanceResData insResData = null;

        for (PmsInstanceResData resData : resList) {
            // A result matches if its ID equals the FDN as is, or with "FR=1," removed:
            // "NE=5,FR=1,S=2" matches ID "NE=5,S=2".
            if (!(strFdn.equals(resData.getResID()) || strFdn.replace("FR=1,", "").equals(resData.getResID()))) {
                continue;
            } else {
                // AP accepts only an L2VUNI result, PP and LP accept only a non-L2VUNI result, and
                // any other MOC takes the first match.
                if (moc.equals("AP")) {
                    if (!((resData.getMainType() == MAINTYPE_L2VUNI) && (resData.getSubType() == SUBTYPE_L2VUNI))) {
                        continue;
                    }
                    insResData = resData;
                } else if (moc.equals("PP") || moc.equals("LP")) {
                    if (((resData.getMainType() == MAINTYPE_L2VUNI) && (resData.getSubType() == SUBTYPE_L2VUNI))) {
                        continue;
                    } else {
                        insResData = resData;
                    }
                } else {
                    insResData = resData;
                }
                break;
            }

        }

        // An unresolved resource adds no instances, but its empty task list stays in
        // instanceBingMap.
        if (insResData == null) {
            logger.error("res not found, fdn = " + strFdn, this.getClass());
            return;
        }

        // The instance name is the resource's mib_index extended attribute, shared by every
        // instance created below.
        String strInstanceName = (String) insResData.getExtendAtrributer().get("mib_index");
        // One instance per type name returned for the resource's main and sub type and the task
        // type. A null or empty list adds nothing; each instance also records its resource ID in
        // instanceFDN.
        List<String> insTypeNameList = PMService
                .getInstancTypeNameByMSType(insResData.getMainType(), insResData.getSubType(), taskType);
        if ((null != insTypeNameList) && !insTypeNameList.isEmpty()) {
            for (String instanceType : insTypeNameList) {

                PmsInstance instance = new PmsInstance(iDevID, instanceType, strInstanceName);
                instanceBingMap.get(iDevID).get(taskName).add(instance);
                instanceFDN.put(instance, res);
            }
        }

        // Millisecond difference divided by 1000, so the log shows seconds, for example 2500 ms as
        // 2.5.
        double endTime = System.currentTimeMillis();
        logger.info("[getDetailInfo]deviD: {},total cost time:,{}s", new Object[] { iDevID, ((endTime - startTime)
                / 1000) });
    }

}
