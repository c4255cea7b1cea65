package com.huawei.vmf.adapter.mpls.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_ip_resourcemgr_op.QAsnAskTunnelLabelReq;
import com.huawei.network.qasn.m_q_ip_resourcemgr_op.QAsnAskTunnelLabelRsp;
import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingAPSInfo;
import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingAPSInfoList;
import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingInfo;
import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingInfoList;
import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingOAMInfo;
import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingOAMInfoList;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnAddSPRingPathReq;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnAddSPRingPathRsp;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnCreateSPRingReq;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnCreateSPRingRsp;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnModifySPRingAPSReq;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnModifySPRingAPSRsp;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnModifySPRingOAMReq;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnModifySPRingOAMRsp;
import com.huawei.network.qasn.m_q_ip_tnl_policy.QAsnCheckTnlPolicyNameReq;
import com.huawei.network.qasn.m_q_ip_tnl_policy.QAsnCheckTnlPolicyNameRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnAutoFRRReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnAutoFRRRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnBulkCreateExPathReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnBulkCreateExPathRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnClearOAMInfoReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnClearOAMInfoRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnConfigOAMInfoReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnConfigOAMInfoRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateExPathReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateExPathRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateProtectionGroupReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateProtectionGroupRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateRsvpTnlReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateRsvpTnlRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateSRTETnlReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateSRTETnlRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateStaticTnlReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateStaticTnlRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateUltimateSRTETnlReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateUltimateSRTETnlRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnDeleteUltimateSRTETnlReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnDeleteUltimateSRTETnlRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnModifyUltimateSRTETnlReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnModifyUltimateSRTETnlRsp;
import com.huawei.vmf.adapter.common.exception.TrackerWrapper;
import com.huawei.vmf.adapter.common.fdn.service.MplsRingUniResIDParser;
import com.huawei.vmf.adapter.extendpoint.mpls.task.ITnlPGTaskFactoryExtPoint;
import com.huawei.vmf.adapter.framework.task.IQTask;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;
import com.huawei.vmf.adapter.mpls.task.dynamictnl.CreateRsvpTnlTask;
import com.huawei.vmf.adapter.mpls.task.dynamictnl.CreateSrTeTnlTask;
import com.huawei.vmf.adapter.mpls.task.dynamictnl.CreateUltimateSrteTnlTask;
import com.huawei.vmf.adapter.mpls.task.dynamictnl.DeleteUltimateSrteTnlTask;
import com.huawei.vmf.adapter.mpls.task.dynamictnl.ModifyUltimateSrteTnlTask;
import com.huawei.vmf.adapter.mpls.task.expath.BulkCreateExPathTask;
import com.huawei.vmf.adapter.mpls.task.expath.CreateExPathTask;
import com.huawei.vmf.adapter.mpls.task.oam.ClearOAMInfoTask;
import com.huawei.vmf.adapter.mpls.task.oam.ConfigOAMInfoTask;
import com.huawei.vmf.adapter.mpls.task.oam.PtnClearOamInfoTask;
import com.huawei.vmf.adapter.mpls.task.ring.AddSPRingPathTask;
import com.huawei.vmf.adapter.mpls.task.ring.CreateSPRingTask;
import com.huawei.vmf.adapter.mpls.task.statictnl.AutoFRRTask;
import com.huawei.vmf.adapter.mpls.task.statictnl.CheckTnlPolicyNameTask;
import com.huawei.vmf.adapter.mpls.task.statictnl.CreateStaticLspTask;
import com.huawei.vmf.adapter.mpls.task.tnlgroup.CreateProtectionGroupTask;
import com.huawei.vmf.adapter.mpls.task.tnllabel.AskTunnelLabelTask;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.nio.charset.StandardCharsets;
import java.util.Iterator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class MplsTask {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    @TaskDes(taskmgrID = 5, cmdCode = 11536577, cmdForServer = 1)
    public void addSPRingPath(QAsnAddSPRingPathReq req, QAsnAddSPRingPathRsp rsp, Task task) {
        // Each handler follows one pattern: begin the tracker, run the task, then end the tracker
        // with the result code the task wrote into rsp. There is no finally block, so if execute
        // throws, taskEndCallBack is never reached for that task.
        TrackerWrapper.getInstance().taskBeginCallBack();
        AddSPRingPathTask configTask = new AddSPRingPathTask();
        configTask.execute(req, rsp, task);
        // The result field's path differs per response type (result.result, result.retCode,
        // oResult.result, reslut.result, oReturn.result). Keep the exact field when copying this
        // pattern.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }

    @TaskDes(taskmgrID = 5, cmdCode = 11536058, cmdForServer = 1)
    public void askTunnelLabel(QAsnAskTunnelLabelReq req, QAsnAskTunnelLabelRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        new AskTunnelLabelTask().execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.retCode);
    }

    @TaskDes(taskmgrID = 5, cmdCode = 11536002, cmdForServer = 1)
    public void autoFRR(QAsnAutoFRRReq req, QAsnAutoFRRRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        new AutoFRRTask().execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    @TaskDes(taskmgrID = 5, cmdCode = 11536530, cmdForServer = 1)
    public void bulkCreateExPath(QAsnBulkCreateExPathReq req, QAsnBulkCreateExPathRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        new BulkCreateExPathTask().execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    @TaskDes(taskmgrID = 5, cmdCode = 11537063, cmdForServer = 1)
    public void checkTnlPolicyName(QAsnCheckTnlPolicyNameReq req, QAsnCheckTnlPolicyNameRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        CheckTnlPolicyNameTask configTask = new CheckTnlPolicyNameTask();
        configTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.reslut.result);
    }

    @TaskDes(taskmgrID = 5, cmdCode = 11536019, cmdForServer = 1)
    public void clearOAMInfoTask(QAsnClearOAMInfoReq req, QAsnClearOAMInfoRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();

        // When MplsUtil reports an extension point, the PTN variant clears OAM instead of the
        // default task. Only one of the two ever runs.
        if (MplsUtil.hasExtendPoint()) {
            logger.info("it is Ptn device.");
            new PtnClearOamInfoTask().execute(req, rsp, task);
        } else {
            logger.info("it is not Ptn device.");
            new ClearOAMInfoTask().execute(req, rsp, task);
        }
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    @TaskDes(taskmgrID = 5, cmdCode = 11536014, cmdForServer = 1)
    public void configOamInfo(QAsnConfigOAMInfoReq req, QAsnConfigOAMInfoRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        new ConfigOAMInfoTask().execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    @TaskDes(taskmgrID = 5, cmdCode = 11535991, cmdForServer = 1)
    public void createExPath(QAsnCreateExPathReq req, QAsnCreateExPathRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        new CreateExPathTask().execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    @TaskDes(taskmgrID = 5, cmdCode = 11535996,
            cmdForServer = 1)
    public void createProtectionGroup(QAsnCreateProtectionGroupReq req, QAsnCreateProtectionGroupRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        // An ITnlPGTaskFactoryExtPoint registered with ExtendPointServiceMgr takes over protection
        // group creation. Only when none is registered does the built-in CreateProtectionGroupTask
        // run.
        ITnlPGTaskFactoryExtPoint factory = (ITnlPGTaskFactoryExtPoint) ExtendPointServiceMgr.getInstance()
        		.getExtendPoitService(ITnlPGTaskFactoryExtPoint.class);
        
        IQTask tamsTask;
        if (null != factory) {
			logger.info("factory is not null.");
			// The factory's product is cast to IQTask, so a factory returning another type fails
			// here with ClassCastException.
			tamsTask = (IQTask) factory.create(ITnlPGTaskFactoryExtPoint.TnlPGTask.CREATE);
			tamsTask.execute(req, rsp, task);
		} else {
			logger.info("factory is null.");
			new CreateProtectionGroupTask().execute(req, rsp, task);
		}
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oReturn.result);
    }

    @TaskDes(taskmgrID = 5, cmdCode = 11535982, cmdForServer = 1)
    public void createStaticLsp(QAsnCreateStaticTnlReq req, QAsnCreateStaticTnlRsp rsp, Task task) {
        // Unlike the other handlers, this one makes no tracker begin or end calls around the task.
        new CreateStaticLspTask().execute(req, rsp, task);
    }

    @TaskDes(taskmgrID = 5, cmdCode = 11535984, cmdForServer = 1)
    public void createRsvpTnl(QAsnCreateRsvpTnlReq req, QAsnCreateRsvpTnlRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        new CreateRsvpTnlTask().execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    @TaskDes(taskmgrID = 5, cmdCode = 11545724, cmdForServer = 1)
    public void createSrTnl(QAsnCreateSRTETnlReq req, QAsnCreateSRTETnlRsp rsp, Task task) {
        TrackerWrapper.getInstance().taskBeginCallBack();
        new CreateSrTeTnlTask().execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    @TaskDes(taskmgrID = 5, cmdCode = 11546064,
            cmdForServer = 1)
    public void createUltimateSrteTnl(QAsnCreateUltimateSRTETnlReq req, QAsnCreateUltimateSRTETnlRsp rsp, Task task) {
        logger.warn("req is : {}", req.toString());
        TrackerWrapper.getInstance().taskBeginCallBack();
        new CreateUltimateSrteTnlTask().execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    @TaskDes(taskmgrID = 5, cmdCode = 11546065,
            cmdForServer = 1)
    public void modifyUltimateSrteTnl(QAsnModifyUltimateSRTETnlReq req, QAsnModifyUltimateSRTETnlRsp rsp, Task task) {
        logger.warn("req is : {}", req.toString());
        TrackerWrapper.getInstance().taskBeginCallBack();
        new ModifyUltimateSrteTnlTask().execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    @TaskDes(taskmgrID = 5, cmdCode = 11546066,
            cmdForServer = 1)
    public void deleteUltimateSrteTnl(QAsnDeleteUltimateSRTETnlReq req, QAsnDeleteUltimateSRTETnlRsp rsp, Task task) {
        logger.warn("req is : {}", req.toString());
        TrackerWrapper.getInstance().taskBeginCallBack();
        new DeleteUltimateSrteTnlTask().execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }

    @TaskDes(taskmgrID = 5, cmdCode = 11536583, cmdForServer = 1)
    public void createSPRing(QAsnCreateSPRingReq req, QAsnCreateSPRingRsp rsp, Task task) {
        // Creating a ring runs in order: ring configuration, then OAM, then APS. Errors from OAM
        // and APS are merged into this rsp, not reported separately.
        TrackerWrapper.getInstance().taskBeginCallBack();
        /* 第1步保存创建环中ModifySPRingOAMTask的入参对象 */
        QAsnModifySPRingOAMReq modifyOamReq = getModifyRingOAMReq(req);
        /* 第2步保存创建环中ModifySPRingAPSTask的入参对象 */
        QAsnModifySPRingAPSReq modifyApsReq = getModifyRingApsReq(req);
        /* 第3步配置环信息 */
        CreateSPRingTask configTask = new CreateSPRingTask();
        configTask.execute(req, rsp, task);
        // If ring creation fails, the OAM and APS steps are skipped entirely and the ring task's
        // own code is reported.
        if (rsp.result.result != 0) {
            TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
            return;
        }
        /* 第4步配置OAM */
        QAsnModifySPRingOAMRsp spRingOAMRsp = new QAsnModifySPRingOAMRsp();
        // The task argument is null here, so the OAM step runs outside the task manager's Task for
        // this request.
        modifyRingOAMForCreateRing(modifyOamReq, spRingOAMRsp, null);
        // Any exception while merging the OAM result is only logged. The ring result stays as it
        // was and the APS step still runs.
        try {
            /* 第5步处理配置OAM失败的场景，将结果封装到CreateSPRing的Rsp内 */
            transOAMRsp(spRingOAMRsp, rsp);
        } catch (Exception e) {
            logger.error("transOAMRsp failed! exception is {}", e);
        }
        /* 第6步配置APS */
        QAsnModifySPRingAPSRsp spRingAPSRsp = new QAsnModifySPRingAPSRsp();
        // APS is only sent when there is at least one entry. Otherwise spRingAPSRsp stays as newly
        // constructed and is still passed to transAPSRsp.
        if (!CollectionUtils.isEmpty(modifyApsReq.modifyAPSList)) {
            modifySPRingAPS(modifyApsReq, spRingAPSRsp, null);
        }
        // As with OAM, a merge exception here is logged and does not change the reported result.
        try {
            /* 第7步处理配置APS失败的场景，将结果封装到CreateSPRing的Rsp内 */
            transAPSRsp(spRingAPSRsp, rsp);
        } catch (Exception e) {
            logger.error("transAPSRsp failed! exception is {}", e);
        }
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);

    }

    // 将创建环过程中配置OAM失败的原因保存到CreateSPRingRsp中
    private void transOAMRsp(QAsnModifySPRingOAMRsp spRingOAMRsp, QAsnCreateSPRingRsp rsp) {
        /* 第一步判断Rsp的result是不是错误 */
        if (rsp.result.result != 0) {
            // This guard means the first error wins. Once the ring step or the OAM step has set a
            // non-zero code, a later APS failure is not merged.
            return;
        }
        if (spRingOAMRsp.result.result != 0) {
            /* 第二步保存NE给设备侧的错误码 */
            rsp.result = spRingOAMRsp.result;
            /* 第三步设置Adapter侧的错误码 */
            rsp.result.result = 1107499879;
            QAsnSPRingInfoList ringList = rsp.ringList;
            QAsnSPRingOAMInfoList oamInfoList = spRingOAMRsp.modifyOAMList;
            /*
             * 第四步双重循环遍历rsp.ringList和spRingOAMRsp.modifyOAMList获得创建环的结果.
             */

            for (QAsnSPRingInfo ringInfoTemp : ringList) {
                for (QAsnSPRingOAMInfo oamInfoTemp : oamInfoList) {
                    // A new parser is made per entry. The ring id comes from the FDN bytes decoded
                    // as UTF-8, while the NE id is read directly from sprFDN.neID.
                    MplsRingUniResIDParser par = new MplsRingUniResIDParser();
                    par.deserialize(new String(oamInfoTemp.sprFDN.strFDN, StandardCharsets.UTF_8));
                    int oamRingID = par.getRingId();
                    // An entry with no poResult gets one with errCode 0 and is not matched on this
                    // pass. Because it is no longer null, later ring iterations treat it as a
                    // success and skip it.
                    if (oamInfoTemp.poResult == null) {
                        oamInfoTemp.poResult = new QAsnErrInfo();
                        oamInfoTemp.poResult.errCode = 0;
                    } else if (oamInfoTemp.sprFDN.neID == ringInfoTemp.ringBaseInfo.sprFDN.neID
                            && oamRingID == ringInfoTemp.ringBaseInfo.ringID && oamInfoTemp.poResult.errCode != 0) {
                        // The ring shares the entry's QAsnErrInfo object rather than a copy.
                        ringInfoTemp.poResult = oamInfoTemp.poResult;
                    } else {
                        logger.debug("transOAMRsp oamInfoTemp is {}.", oamInfoTemp.toString());
                    }
                }
            }
        }
    }

    // 将创建环过程中配置APS失败的原因保存到CreateSPRingRsp中
    private void transAPSRsp(QAsnModifySPRingAPSRsp spRingAPSRsp, QAsnCreateSPRingRsp rsp) {
        // 判断Rsp的result是不是错误
        if (rsp.result.result != 0) {
            // Returns without change if the ring or OAM step already set a non-zero code, so APS
            // errors never overwrite an earlier failure.
            return;
        }
        if (spRingAPSRsp.result.result != 0) {
            // 第二步保存NE给设备侧的错误码
            rsp.result = spRingAPSRsp.result;
            // 第三步设置Adapter侧的错误码
            rsp.result.result = 1107499879;
            QAsnSPRingInfoList ringList = rsp.ringList;
            QAsnSPRingAPSInfoList apsList = spRingAPSRsp.modifyAPSList;
            // Matching mirrors transOAMRsp: by NE id and the ring id parsed from the FDN. Entries
            // with a null poResult get errCode 0 and are then never copied to a ring.
            for (QAsnSPRingInfo ringInfoTemp : ringList) {
                for (QAsnSPRingAPSInfo apsInfoTemp : apsList) {
                    MplsRingUniResIDParser par = new MplsRingUniResIDParser();
                    par.deserialize(new String(apsInfoTemp.sprFDN.strFDN, StandardCharsets.UTF_8));
                    int apsRingID = par.getRingId();
                    if (apsInfoTemp.poResult == null) {
                        apsInfoTemp.poResult = new QAsnErrInfo();
                        apsInfoTemp.poResult.errCode = 0;
                    } else if (apsInfoTemp.sprFDN.neID == ringInfoTemp.ringBaseInfo.sprFDN.neID
                            && apsRingID == ringInfoTemp.ringBaseInfo.ringID && apsInfoTemp.poResult.errCode != 0) {
                        ringInfoTemp.poResult = apsInfoTemp.poResult;
                    }
                }
            }
        }
    }

}
