/*
 * Starts, restarts or stops periodic RMON statistics on one SDH path object. prepareReq builds one
 * PfmCurrentData per requested event ID that has a known indicator and stores them in mos.
 * executeTask branches on the command code: it stops the statistics task, or it starts it (after
 * first resetting current data on command 2102156). On a successful start it replies at once and
 * schedules a repeating StatiscGroupTask over mos. Every device change goes through a
 * DefaultMOService job, and error codes come from its error-info map.
 */
package com.huawei.trans.ptn.vmtperformance.impl.otne2e.rmon;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.trans.common.progressmgr.TETaskProgressMgr;
import com.huawei.trans.fasn.asn_perform.ems_ptn_perform.AsnStartPtnRMONMonReq;
import com.huawei.trans.fasn.asn_perform.ems_ptn_perform.AsnStartPtnRMONMonRsp;
import com.huawei.trans.ptn.vmtperformance.impl.common.BoardUtil;
import com.huawei.trans.ptn.vmtperformance.impl.convert.asnconvert.CommonUtil;
import com.huawei.trans.ptn.vmtperformance.impl.indicator.IndicatorParser;
import com.huawei.trans.ptn.vmtperformance.impl.instance.InstancePara;
import com.huawei.trans.ptn.vmtperformance.impl.manager.InsManager;
import com.huawei.trans.ptn.vmtperformance.model.PfmCurrentData;
import com.huawei.trans.ptn.vmtperformance.model.ResetCurData;
import com.huawei.trans.ptn.vmtperformance.model.StatisticsTask;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.framework.translation.schema.ActionSchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.qat.common.log.RunLogger;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import org.slf4j.Logger;

public class QryStatistic extends AbstractQTask<AsnStartPtnRMONMonReq, AsnStartPtnRMONMonRsp> {

    private static final Logger logger = RunLogger.getRunLogger();
    /**
     * Shared by resetCurrentTask and the scheduled StatiscGroupTask. Entries are added per request
     * and never removed here.
     */
    List<PfmCurrentData> mos = new ArrayList<PfmCurrentData>();

    @Override
    protected void executeTask(AsnStartPtnRMONMonReq request, AsnStartPtnRMONMonRsp response, Task task) {
        int errCode = 0;
        int misID = request.missionID.intValue();
        int period = request.period.intValue();
        TETaskProgressMgr progressMgr = TETaskProgressMgr.getTaskProgressMgr(misID, task);

        prepareReq(request);

        int devID = request.moID.neID.intValue();
        String taskName = "mon_stat_default";
        //go off
        if (task.getMsg().getCmdCode() == 2102157) {
            // Stop path: only the task's start type is changed to "stop". The result goes into the
            // response object, and no timer is created.
            errCode = modifyStartMode(devID, taskName, "stop");
            response.result.isSuccess = errCode == 0;
            if (errCode != 0) {
                response.result.retCode = BigInteger.valueOf(errCode);
            }
            return;
        }

        if (task.getMsg().getCmdCode() == 2102156) {
            // The reset's returned error code is ignored, so the start below runs even if the
            // reset failed.
            resetCurrentTask(devID, taskName);
        }

        //start statistics task
        String moniStatus = "startNow";
        errCode = modifyStartMode(devID, taskName, moniStatus);

        // The reply is sent directly through the message proxy before any sampling begins.
        SendStartMonRsp(errCode, task);

        if (errCode == 0) {//alread send response
            Timer timer = new Timer(true);
            // Daemon timer: the first run is immediate, then it repeats every period seconds. For
            // example, period 15 gives 15000 ms. Multiplying by 1000L keeps the product in long
            // range.
            timer.schedule(new StatiscGroupTask(request, mos, task), 0L, period * 1000L);
        }
        else {
            // On a failed start, the mission's cancel registration and progress manager are
            // released, since no timer will use them.
            progressMgr.unregisterProgressCancel(task, misID);
            TETaskProgressMgr.clearTaskProgressMgr(misID);
        }
    }

    /**
     * Queues one ResetCurData action per entry in mos, all in a single action context for devID,
     * and runs them together. Returns 0 when the service records no error.
     */
    public int resetCurrentTask(int devID, String taskName) {
        int errCode = 0;
        IMOService moSrv = new DefaultMOService();
        ActionSchemaTranslatorContext actionContext = new ActionSchemaTranslatorContext(devID);
        for (PfmCurrentData mo : mos) {
            ResetCurData resetMo = new ResetCurData();
            resetMo.setDevID(mo.getDevID());
            resetMo.setTaskName(taskName);
            resetMo.setInstanceTypeName(mo.getInstanceTypeName());
            resetMo.setInstanceName(mo.getInstanceName());
            actionContext.addAction(FeatureName.PM, resetMo);

            moSrv.addActionJob(actionContext);
        }
        try {
            logger.info("moSrv execute begin...");
            moSrv.execute();
            logger.info("moSrv execute end...");
        }
        catch (VMFException e) {
            logger.error(e.getErrorMessage(), e);
            logger.error("execute error ... ");
        }
        if (0 != moSrv.getAllErrorInfos().size()) {
            Iterator<Map.Entry<VmfMO, ErrorInfo>> iterator = moSrv.getAllErrorInfos().entrySet().iterator();
            // Only the first entry the map yields supplies the code.
            if (iterator.hasNext()) {
                Map.Entry<VmfMO, ErrorInfo> entry = iterator.next();
                ErrorInfo errInfo = entry.getValue();
                errCode = errInfo.getErrorCode();
            }
        }
        return errCode;
    }

    private void prepareReq(AsnStartPtnRMONMonReq req) {
        InstancePara para = new InstancePara();
        para.neID = req.moID.neID.intValue();
        para.subrackID = 0;
        para.subcardID = 255;
        para.slotID = req.moID.slotID.intValue();
        // lgcObjID needs at least two BigInteger values: the first gives the port via getSlotNo,
        // the second the NM path ID.
        para.portID = BoardUtil.getSlotNo(((BigInteger) req.moID.lgcObjID.get(0)).intValue());
        para.nmPathID = ((BigInteger) req.moID.lgcObjID.get(1)).intValue();
        para.nePathID = CommonUtil.nmToNePathID(para.nmPathID);

        String instanceTypeName = "rmonsdh_path";
        String instanceName = InsManager.encode("rmonsdh_path", para);
        // All entries share one instance name. Each evtIDList element must be an Integer, and IDs
        // with no indicator name add no entry.
        for (int i = 0, size = req.evtIDList.size(); i < size; i++) {
            PfmCurrentData mo = new PfmCurrentData();
            mo.setDevID(req.moID.neID.intValue());
            mo.setInstanceTypeName(instanceTypeName);
            mo.setInstanceName(instanceName);
            int indicatorID = (Integer) req.evtIDList.get(i);
            String indicatorName = IndicatorParser.getIndicatorsByTypeAndID(instanceTypeName, indicatorID);
            if (null == indicatorName || indicatorName.isEmpty()) {
                continue;//useless to deploy because of no indicator
            }
            mo.setIndicatorName(indicatorName);
            mos.add(mo);
        }
    }

    /**
     * Builds a fresh response from the request's message header and sends it immediately. The
     * method's own response object is not used.
     */
    public void SendStartMonRsp(int errCode, Task task) {
        MSGHead head = MSGHeadBuilder.convertToResoponseMSGHead(task.getMsg().mheader);
        AsnStartPtnRMONMonRsp rsp = new AsnStartPtnRMONMonRsp();
        if (errCode == 0) {
            rsp.result.isSuccess = true;
        }
        else {
            rsp.result.isSuccess = false;
            rsp.result.retCode = BigInteger.valueOf(errCode);
        }
        MsgProxy.getProxyService(ProcessInfoHelper.getRuntimeProcessInfo()).sendResponseMessage(head, rsp);
    }

    /**
     * Deploys a MODIFY of the startType property of the named StatisticsTask on devID. Returns 0
     * unless the deploy service records an error.
     */
    public int modifyStartMode(int devID, String taskName, String moniStatus) {
        int Result = 0;

        StatisticsTask mode = new StatisticsTask();
        mode.setDevID(devID);
        mode.setTaskName(taskName);
        mode.setStartType(moniStatus);

        NestingContext context = new NestingContext(devID, false);
        context.addProperty(EOperationType.class.getName(), EOperationType.MODIFY);
        IMOChangeRecord<StatisticsTask> recorder = context.addChangeRecord(StatisticsTask.class);
        // The change item carries the new start type as bytes with a null old value.
        recorder.addModify(mode, new PropertyChangeItem<byte[]>("startType", mode.getStartType().getBytes(), null));

        IMOService deployservice = new DefaultMOService();
        context.addFeatureMoType(FeatureName.PM, StatisticsTask.class);
        deployservice.addDeployJob(context);
        try {
            deployservice.deploy();
        }
        catch (VMFException e) {
            // A deploy exception is only logged. If it leaves no error info, the method still
            // returns 0.
            logger.error(e.toString());
        }
        if (0 != deployservice.getAllErrorInfos().size()) {
            // Each entry overwrites Result, so the last code the map yields is returned.
            for (Map.Entry<VmfMO, ErrorInfo> entry : deployservice.getAllErrorInfos().entrySet()) {
                ErrorInfo errInfo = entry.getValue();
                Result = errInfo.getErrorCode();
            }

        }
        return Result;
    }
}
