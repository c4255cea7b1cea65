/*
 * Applies one PW OAM change for a VPLS PW as a create, modify or delete, with the operation type
 * chosen once while the task is constructed. decode may register a copy of the PW carrying the
 * requested deploy status for the deploy-state check. It then translates the entry into an
 * MplsOamPw, moves it from the modify list to the create or delete list when needed, and records
 * the PW itself as modified. The nested composite service, registered for MplsOamPw, turns
 * deploy-status conflicts into per-object results when the task flag equals E2E_FLAG. encode
 * reports and returns early on a PW-level result of 1107499878; otherwise it reports the MplsOamPw
 * results, labelling each error with a device name and PW identifiers.
 */
package com.huawei.vmf.adapter.mpls.task.oam;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnPwOamAttr;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnPwe3ModifyPwOam;
import com.huawei.network.qasn.m_q_ip_pwe3_op.QAsnModifyPwOamReq;
import com.huawei.network.qasn.m_q_ip_pwe3_op.QAsnModifyPwOamRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.extendpoint.mpls.task.IConfigOamPwInfoForModifyTaskExtPoint;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractSingleMoConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsOamPw;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsLdpPw;
import com.huawei.vmf.adapter.mpls.Activator;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnPwOamAttrTranslator;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;

/**
 * OAM本端配置
 */
public class ConfigOamVplsPwInfoForModifyTask
    extends
    AbstractSingleMoConfigQTask<QAsnModifyPwOamReq, QAsnModifyPwOamRsp, QAsnPwOamAttr, QAsnPwOamAttr, MplsOamPw>
{
    /** PW业务 **/
    private static final String E2E_FLAG = "NMLIP_PW";

    /**
     * Passed to the translator that decode creates.
     */
    private String fdn;
    
    /**
     * The single entry this task applies; decode reads it rather than the request.
     */
    private QAsnPwe3ModifyPwOam qasnPwOAMInfo;
    
    /**
     * The PW that decode records as modified and clones for the deploy-state check.
     */
    private VplsLdpPw pw;
    
    /**
     * 构造函数
     */
    protected ConfigOamVplsPwInfoForModifyTask(QAsnPwe3ModifyPwOam asnPwOAMInfo, String fdn, boolean bExistFlag, VplsLdpPw pw)
    {
        // The operation type is computed before any field is set, which is why getOperType is
        // static and works only from its arguments.
        super(MplsOamPw.class,
                getOperType(asnPwOAMInfo, bExistFlag),
                new QAsnPwOamAttrTranslator(fdn),
                new QAsnPwOamAttrTranslator(fdn));
        
        qasnPwOAMInfo = asnPwOAMInfo;
        this.fdn = fdn;
        
        this.pw = pw;
        
        // Registers the nested composite service for this task's MplsOamPw objects.
        addMoCompositeService(MplsOamPw.class, new MplsOamPwCompositeService());
        
    }

    /**
     * When an extension-point service is registered, it alone decides the type and the request is
     * not consulted. Otherwise oamState 0 gives DELETE, and for any other state bExistFlag true
     * gives MODIFY and false gives CREATE. Example: oamState 1 with bExistFlag false gives CREATE.
     */
    private static EOperationType getOperType(QAsnPwe3ModifyPwOam qasnPwOAMInfo, boolean bExistFlag)
    {
        IConfigOamPwInfoForModifyTaskExtPoint extPoint = (IConfigOamPwInfoForModifyTaskExtPoint)ExtendPointServiceMgr.getInstance()
                .getExtendPoitService(IConfigOamPwInfoForModifyTaskExtPoint.class);
        
        if (null != extPoint)
        {
            return extPoint.getOperType();
        }
        
        // 老实现逻辑
        if (qasnPwOAMInfo.newPwOamAttr.oamState == 0)
        {
            return EOperationType.DELETE;
        }
        return (bExistFlag != true) ? EOperationType.CREATE
                : EOperationType.MODIFY;
    }

    /**
     * decode
     */
    @Override
    protected void decode(QAsnModifyPwOamReq req, Task task, IAsnTranslationContext context)
    {
        // 判断部署状态不一样的情况
        if (qasnPwOAMInfo.poDeployStatus != null)
        {
            // The clone carries the requested status, so pw itself keeps its current deploy
            // status.
            VplsLdpPw vpwsPwCopy = (VplsLdpPw)pw.clone();
            vpwsPwCopy.setDeployStatus(qasnPwOAMInfo.poDeployStatus);
            
            // Hands the clone to the transaction context as a deployable object for the
            // deploy-state check.
            context.getTransactionContext().addDeployMo2Check(Arrays.asList(vpwsPwCopy));
        }
        
        MplsOamPw mo = new MplsOamPw();
        QAsnPwOamAttrTranslator translator = new QAsnPwOamAttrTranslator(fdn);
        try
        {
            //oam本端不在此处修改
            translator.decode(qasnPwOAMInfo.newPwOamAttr, mo, context);
            
            // For CREATE, cancelModify runs before addCreate so that mo ends up only in the create
            // list of the MplsOamPw change record.
            if (context.getOperType().equals(EOperationType.CREATE))
            {
                IMOChangeRecord<MplsOamPw> recorder = context.getTransactionContext()
                        .getChangeRecord(MplsOamPw.class);
                recorder.cancelModify(mo);
                recorder.addCreate(mo);
            }
            
            // For DELETE, the same cancel-then-add order leaves mo only in the delete list.
            if (context.getOperType().equals(EOperationType.DELETE))
            {
                IMOChangeRecord<MplsOamPw> recorder = context.getTransactionContext()
                        .getChangeRecord(MplsOamPw.class);
                recorder.cancelModify(mo);
                recorder.addDelete(mo);
            }
            
            //pw 修改的时候,不修改pw的部署状态,只有入库的时候才修改
            context.getTransactionContext().addChangeRecord(VplsLdpPw.class)
                    .addModify(pw,
                            Arrays.asList(VplsLdpPw.class.getName()));
           
        }
        catch (VMFException e)
        {
            // Only a message is logged, without the exception, and the PW modify record at the end
            // of the try is skipped in this case.
            getLogger().error("ConfigOamVplsPwInfoForModifyTask decode error.");
        }
            
            
        
        
    }

    /**
     * encode
     */
    @Override
    protected void encode(QAsnModifyPwOamRsp rsp,
            IAsnTranslationContext asnTranslatorContext)
    {
        // getMoClazz is the MplsOamPw class that the constructor gave to the superclass.
        Context context = asnTranslatorContext.getTransactionContext();
        IMOChangeRecord<MplsOamPw> tunnelChangeRecord = context.getChangeRecord(this.getMoClazz());
        OperResult operResult = context.getOperResult();
        Set<MplsOamPw> pws = tunnelChangeRecord.getAllChanges();
        
        // 和设备交互的结果（成功、失败、延时确认）
        Set<VplsLdpPw> vplspws = context.getChangeRecord(VplsLdpPw.class).getAllChanges();
        // The PW-level results are worked out first because they decide whether the OAM results
        // are reported at all.
        QAsnErrInfoReturn resultvplspw = AsnTranslatorUtil.getMosQAsnErrInfoReturn(vplspws, operResult);

        if (null == rsp.result)
        {
            rsp.result = new QAsnErrInfoReturn();
        }
        
        //部署状态不一致 检查，只能返回一个，目前先返回
        if (null != resultvplspw.errList && resultvplspw.result == 1107499878)
        {
            if (null == rsp.result.errList)
            {
                rsp.result.errList = new QAsnErrInfoList();
            }
            // Only the first PW in the set supplies the label, and an empty set leaves it empty.
            // Example: negotiation PW id 100 gives "PWID:100".
            String strPwId = "";
            for (Object pw : vplspws)
            {
                VplsLdpPw vplspw = (VplsLdpPw)pw;
                strPwId = "PWID:" + vplspw.getNegotiationPwId().toString();
                break;
            }
            
            // Each error's objName becomes the device name plus the label, for example
            // "NE1,PWID:100", with the first element of objID taken as the device id. When the
            // name lookup fails, that error keeps its previous objName.
            for (Object err : resultvplspw.errList)
            {
                QAsnErrInfo errInfo = (QAsnErrInfo)err;
                String devName;
                try
                {
                    devName = Activator.getDeviceService().getDevNameByID((Integer)errInfo.objID.firstElement());
                    errInfo.objName = AsnUtil.getBytes(devName + "," + strPwId);
                }
                catch (VMFException e)
                {
                    getLogger().error("ConfigOamVplsPwInfoForModifyTask encode getDevNameByID error.");
                    continue;
                }
            }
            
            // The existing status is replaced only when it is 0 or -1, the same rule used for the
            // OAM results below.
            if (0 == rsp.result.result || -1 == rsp.result.result)
            {
                rsp.result.result = resultvplspw.result;
            }
            rsp.result.errList.addAll(resultvplspw.errList);
            // Returning here leaves every MplsOamPw result out of the response.
            return; //部署状态不一致=1107,其他错误=0，冲突时返回
        }

        // Otherwise the MplsOamPw results are merged, and errors are appended only when this
        // result is nonzero.
        QAsnErrInfoReturn result = AsnTranslatorUtil.getMosQAsnErrInfoReturn(pws, operResult);
        if (0 == rsp.result.result || -1 == rsp.result.result)
        {
            rsp.result.result = result.result;
        }

        if (0 != result.result)
        {
            if (null == rsp.result.errList)
            {
                rsp.result.errList = new QAsnErrInfoList();
            }
            
            String peerAndPwId = "";
            for (Object pw : pws)
            {
                MplsOamPw pwoam = (MplsOamPw)pw;
                peerAndPwId = "PeerIP:" + pwoam.getPeerIp() + ",PWID:" + pwoam.getVcId().toString();
                break;
            }
            for (Object err : result.errList)
            {
                QAsnErrInfo errInfo = (QAsnErrInfo)err;
                String devName;
                try
                {
                    // Same device-name lookup and labelling as the PW branch; on failure the error
                    // keeps its earlier objName.
                    devName = Activator.getDeviceService().getDevNameByID((Integer)errInfo.objID.firstElement());
                    errInfo.objName = AsnUtil.getBytes(devName + "," + peerAndPwId);
                }
                catch (VMFException e)
                {
                    getLogger().error("ConfigOamVplsPwInfoForModifyTask encode getDevNameByID error.");
                    continue;
                }
            }
            rsp.result.errList.addAll(result.errList);
        }
    }

    @Override
    protected Integer getAsnBestEffort(QAsnModifyPwOamReq req)
    {
        // Always 1, asking for best-effort handling.
        return 1;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnModifyPwOamReq req)
    {
        return req.poTaskFlag;
    }

    @Override
    protected Collection<QAsnPwOamAttr> getDecodeAsns(QAsnModifyPwOamReq req)
    {
        return null;
    }

    @Override
    protected void setEncodeAsns(Collection<QAsnPwOamAttr> encodeAsns,
            QAsnModifyPwOamRsp rsp,
            IAsnTranslationContext context)
    {
    }

    
    /**
     * Extends the default composite service for MplsOamPw with this task's description, conflict
     * flags and handling of deploy-status results.
     */
    private static class MplsOamPwCompositeService extends DefaultCompositeService<MplsOamPw>
    {
        public MplsOamPwCompositeService()
        {
            super(MplsOamPw.class);
        }

        protected String getOperDescription()
        {
            return "ConfigOamVplsPwInfoForModifyTask";
        }
        

        /**
         * 是否全同步冲突
         */
        protected boolean isConflictWithFullSync()
        {
            return true;
        }
        
        protected boolean isNeedVerifyMoDeployStatusConflict(Context context)
        {
            // Deploy-status verification applies only when the context's task flag equals
            // E2E_FLAG, so that flag must be non-null here.
            return context.getTaskFlag().equals(E2E_FLAG);
        }

        protected void handleDeployMoStateResult(Collection<DeployableMO> deployStatusConflictMos,
                List<MplsOamPw> unhandleMos,
                Context context)
        {
            // With a null or empty conflict collection, nothing is marked and every unhandled
            // object keeps the result it already had.
            if (CollectionUtils.isEmpty(deployStatusConflictMos))
            {
                return;
            }
            
            // 设置部署状态不一致错误
            context.addMoOperResults(deployStatusConflictMos,
                    1107431531);
            
            // Conflicting objects are keyed by themselves, so the lookup below matches unhandled
            // OAM objects through their equals and hashCode.
            Map<DeployableMO, DeployableMO> deployMoMap = new HashMap<>();
            for (DeployableMO deployMO : deployStatusConflictMos)
            {
                deployMoMap.put(deployMO, deployMO);
            }
            
            // Each unhandled OAM object gets exactly one of the two codes: 1107499884 when it is
            // not among the conflicting objects, and the mismatch code 1107431531 when it is.
            for (MplsOamPw vplspwoam : unhandleMos)
            {
                if (deployMoMap.get(vplspwoam) == null)
                {
                    //对面不存在pw到本地设备,对面没有这个oam对象
                    context.addMoOperResult(vplspwoam,
                            1107499884);
                    
                    continue;
                }
                
                // 当前对象在部署状态冲突错误中，则不需要延迟确认
                context.addMoOperResult(vplspwoam,
                        1107431531);
            }
        }
        
    }
}
