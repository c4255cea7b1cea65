/*
 * Handles a request to move a list of LSP and PW resources onto the 1731 OAM standard, and fills a
 * response with one result per handled resource plus an overall code. executeTask checks each
 * resource's TP OAM through ITpoamService. It switches unconfigured LSPs one by one with
 * MplsUtil.switchLSP and collects unconfigured PWs for a single batched switchPw call after the
 * loop. After a successful switch, the old OAM rows are removed from the database (tunnel rows for
 * LSPs, VPWS and VPLS LDP PW rows for PWs), and for LSPs the static tunnel's OAM type is
 * rewritten. The resource IDs gathered in tpoamResList go to initSwtichTPOamInfo at the end, and
 * database cleanup failures are only logged, never changing a reported result.
 */
package com.huawei.vmf.adapter.mpls.task.oam;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamResKey;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamResKeyResult;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamResKeyResultList;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnSwitchServiceOAMStandardReq;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnSwitchServiceOAMStandardRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.mpls.fdn.StaticTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsOamPw;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsOamTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsOamTunnelExt;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsPw;
import com.huawei.vmf.adapter.fservice.pwe3.service.IPwe3Service;
import com.huawei.vmf.adapter.fservice.tpoam.service.ITpoamService;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsLdpPw;
import com.huawei.vmf.adapter.fservice.vpls.service.IVplsService;
import com.huawei.vmf.adapter.mpls.Activator;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import org.springframework.util.CollectionUtils;

/**
 * 切换服务OAM到标准化Task实现类
 */
public class SwitchServiceOAMStandardTask
    extends AbstractQTask<QAsnSwitchServiceOAMStandardReq, QAsnSwitchServiceOAMStandardRsp>
{
    /**
     * OAM_STANDARD_1731
     */
    private int OAM_STANDARD_1731 = 2;
    
    /**
     * SERVICE_TYPE_PW
     */
    private int SERVICE_TYPE_PW = 1;
    
    /**
     * SERVICE_TYPE_LSP
     */
    private int SERVICE_TYPE_LSP = 2;
    
    private static final int SERVICE_TYPE = 4;
    
    /**
     * 静态隧道的OAM类型：Y1731
     */
    public static final int STATIC_OAM_TYPE_Y1731 = 1;
    
    /**
     * 将请求中的LSP/PW切换为1731标准OAM，并填写每个资源的切换结果
     */
    @Override
    protected void executeTask(QAsnSwitchServiceOAMStandardReq req, QAsnSwitchServiceOAMStandardRsp rsp, Task task)
    {
        // hasFailOAM records whether any resource failed. The overall code starts at 0 and is
        // replaced only at the end or by an exception from initSwtichTPOamInfo.
        boolean hasFailOAM = false;
        rsp.result = new QAsnErrInfoReturn();
        rsp.result.result = 0;
        rsp.svcResKeyList = new QAsnTPOamResKeyResultList();
        // tpoamResList collects the resource IDs later passed to initSwtichTPOamInfo: each
        // attempted LSP whatever its outcome, and each PW that switched successfully.
        QAsnUniResIDList tpoamResList = new QAsnUniResIDList();
        
        // Only a requested standard equal to OAM_STANDARD_1731 (2) is processed; any other value
        // makes every resource fail in the else branch.
        if(req.oamStandard == OAM_STANDARD_1731)
        {
            getLogger().info("oamStandard is OAM_STANDARD_1731.");
            ITpoamService tpOamService = Activator.getService(ITpoamService.class);
            
            //存放PW
            Collection<QAsnTPOamResKey> qAsnPwResKeys = new ArrayList<QAsnTPOamResKey>();
            // Results are appended in processing order: query failures and LSP results as the loop
            // meets them, then all PW results after the loop. Example: keys [PW a, LSP b, LSP c
            // whose TP OAM already exists] yield results [b, a] and nothing for c.
            int size = req.svcResKeyList.size();
            for(int i = 0; i < size; i++)
            {
                boolean isConfigTpoam;
                QAsnTPOamResKey resKey = (QAsnTPOamResKey)req.svcResKeyList.get(i);
                
                // A non-null queryPOAM result means the resource already has TP OAM, so it is
                // skipped with no entry in the response. The same happens to any resource whose
                // service type is neither PW (1) nor LSP (2).
                try
                {
                    //查询到了说明已配置Y1731
                    isConfigTpoam = (null != tpOamService.queryPOAM(resKey.oResKey)) ? true : false;
                }
                catch (VMFException e)
                {
                    // A failed query gives a failure entry with the exception's code but no reason
                    // text, and the loop moves on to the next resource.
                    getLogger().error("query TP OAM failed, the res == " + new String(resKey.oResKey.strFDN, StandardCharsets.UTF_8));
                    QAsnTPOamResKeyResult result = new QAsnTPOamResKeyResult();
                    result.oamResKey = resKey;
                    result.result.isSuccess = false;
                    result.result.retCode = e.getErrorCode();
                    rsp.svcResKeyList.add(result);
                    hasFailOAM = true;
                    continue;
                }
                // LSPs are switched at once, one call per resource, while PWs are deferred to
                // switchPw.
                if(SERVICE_TYPE_LSP == resKey.iSeviceType && !isConfigTpoam)
                {
                    //切换TP OAM Type
                    ErrorInfo errorInfo = MplsUtil.switchLSP(resKey);
                    //设置更新tp oam的资源
                    tpoamResList.add(resKey.oResKey);
                    QAsnTPOamResKeyResult result = new QAsnTPOamResKeyResult();
                    result.oamResKey = resKey;
                    // Only LSP failures carry the error message as reason bytes; PW failures
                    // report just the code.
                    if(!isSuccess(errorInfo))
                    {
                        result.result.isSuccess = false;
                        result.result.retCode = errorInfo.getErrorCode();
                        result.result.reason = AsnUtil.getBytes(errorInfo.getErrorMessage());
                        hasFailOAM = true;
                    }
                    else
                    {
                        // Cleanup runs only after a successful switch: first the old tunnel OAM
                        // rows are removed, then the static tunnel's OAM type is set to
                        // STATIC_OAM_TYPE_Y1731. Each step logs its own errors.
                        result.result.isSuccess = true;
                        result.result.retCode = 0;
                        //如果切换成功，需要删除tunnel Oam数据
                        deleteTunnelOam(resKey); 
                        //如果切换成功，需要更新 StaticTunnelTable.OAM_TYPE=1
                        updateStaticTunnelTPOamType(resKey);
                    }
                    rsp.svcResKeyList.add(result);
                }
                else if(SERVICE_TYPE_PW == resKey.iSeviceType && !isConfigTpoam)
                {
                    qAsnPwResKeys.add(resKey);
                }
            }
            // switchPw is called even when no PW was collected, and it returns true if any PW
            // failed.
            boolean pwFail = switchPw(qAsnPwResKeys, rsp, tpoamResList);
            if(pwFail)
            {
                hasFailOAM = true;
            }
            // All gathered resources go in one call. On failure the method returns at once with
            // the exception's code as the overall result, so the fixed failure code at the end is
            // not applied, though the per-resource results already added remain.
            if(!CollectionUtils.isEmpty(tpoamResList))
            {
                // 设置更新tp oam的资源
                ITpoamService tpService = Activator.getService(ITpoamService.class);
                try
                {
                    tpService.initSwtichTPOamInfo(tpoamResList);
                }
                catch (VMFException e)
                {
                    rsp.result.result = e.getErrorCode();
                    getLogger().error("the class of SwitchServiceOAMStandardTask initSwtichTPOamInfo failed!");
                    return;
                }
            }
        }
        else
        {
            getLogger().info("oamStandard is not OAM_STANDARD_1731.");
            // With any other standard nothing is switched: every requested resource is reported as
            // failed with the same fixed code.
            int size = req.svcResKeyList.size();
            for(int i = 0; i < size; i++)
            {
                QAsnTPOamResKey resKey = (QAsnTPOamResKey)req.svcResKeyList.get(i);
                QAsnTPOamResKeyResult result = new QAsnTPOamResKeyResult();
                result.oamResKey = resKey;
                result.result.isSuccess = false;
                result.result.retCode = 1107497888;
                rsp.svcResKeyList.add(result);
                hasFailOAM = true;
            }
        }
        
        // Any single failure replaces the overall code with a fixed failure code, while successful
        // entries in the list stay marked as successful.
        if(hasFailOAM)
        {
            rsp.result.result = 1107499878;
        }
    }

    
    /**
     * 切换pw
     * 
     * @return 是否存在切换失败的pw
     */
    private boolean switchPw(Collection<QAsnTPOamResKey> qAsnPwResKeys, QAsnSwitchServiceOAMStandardRsp rsp,
        QAsnUniResIDList tpoamResList)
    {
        // hasErr becomes true once any PW fails and is returned so executeTask can mark the whole
        // response.
        boolean hasErr = false;
        try
        {
            //转换标准化OAM 1731；
            Map<QAsnTPOamResKey, ErrorInfo> resErrorMap = MplsUtil.switchPWOamConfig(qAsnPwResKeys);
            // The batch is switched by one MplsUtil.switchPWOamConfig call. A key with a non-null
            // entry in the returned map failed; any other key counts as switched.
            Collection<QAsnTPOamResKey> resKeySuccessList = new ArrayList<QAsnTPOamResKey>();
            for(QAsnTPOamResKey resKey : qAsnPwResKeys)
            {
                QAsnTPOamResKeyResult result = new QAsnTPOamResKeyResult();
                result.oamResKey = resKey;
                
                if(resErrorMap.get(resKey) != null)
                {
                    result.result.isSuccess = false;
                    result.result.retCode = resErrorMap.get(resKey).getErrorCode();
                    hasErr = true;
                }
                else
                {
                    result.result.isSuccess = true;
                    result.result.retCode = 0;
                    // Only successful keys go to resKeySuccessList for OAM row deletion and to
                    // tpoamResList for the later initSwtichTPOamInfo call.
                    resKeySuccessList.add(resKey);
                    //设置更新tp oam的资源
                    tpoamResList.add(resKey.oResKey);
                }
                rsp.svcResKeyList.add(result);
            }
            
            //如果切换成功，需要删除pw Oam数据
            deletePwOam(resKeySuccessList);
        }
        catch(VMFException ex)
        {
            // If the batch call throws, every PW in the batch is reported as failed with the
            // exception's code, and no PW OAM rows are deleted.
            for(QAsnTPOamResKey resKey : qAsnPwResKeys)
            {
                QAsnTPOamResKeyResult result = new QAsnTPOamResKeyResult();
                result.oamResKey = resKey;
                result.result.isSuccess = false;
                result.result.retCode = ex.getErrorCode();
                rsp.svcResKeyList.add(result);
                hasErr = true;
            }
        }
        
       return hasErr;
    }


    /**
     * 如果切换pw成功，需要删除pw oam
     */
    private void deletePwOam(Collection<QAsnTPOamResKey> resKeySuccessList)
    {
        // Each successful key's FDN is turned into a string and looked up as a VPWS PW. PWs
        // without a PW ID are skipped, since the VC ID key field comes from it.
        IPwe3Service pwe3Service = Activator.getService(IPwe3Service.class);
        //解析PW 路径
        Collection<String> pwFdns = new ArrayList<String>(resKeySuccessList.size());
        for(QAsnTPOamResKey resKey : resKeySuccessList)
        {
            pwFdns.add(AsnUtil.strValue(resKey.oResKey.strFDN));
        }
        try
        {
            //根据FDN查询VPWS FDN
            Collection<VpwsPw>  pws = pwe3Service.getVpwsPws(pwFdns);
            Collection<MplsOamPw>   pwMos = new ArrayList<MplsOamPw>();
            for(VpwsPw pw:pws)
            {
                if(pw.getPwId() == null)
                {
                    continue;
                }
                // The key combines device, FDN, peer IP, VC ID, VR and VC type. The VC ID is the
                // PW ID converted through its string form, so a PW ID of 100 becomes 100L.
                MplsOamPw pwMo = new MplsOamPw();
                pwMo.setDevID(pw.getDevID());
                pwMo.setFdn(pw.getFdn());
                pwMo.setPeerIp(pw.getPeerIp());
                pwMo.setVcId(Long.parseLong(String.valueOf(pw.getPwId())));
                pwMo.setVrID(pw.getVrID());
                pwMo.setVcType(pw.getPwType());
                pwMos.add(pwMo);
            }
            // Only rows that queryByKey finds in the VMF database are deleted, through a change
            // record merged by MplsDao; when none are found, nothing is written.
            Collection<MplsOamPw> dbPwMos = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null).queryByKey(MplsOamPw.class, pwMos, false);
            
            if(!CollectionUtils.isEmpty(dbPwMos))
            {
                Context ctx = new Context();
                IMOChangeRecord<MplsOamPw> record = ctx.addChangeRecord(MplsOamPw.class);
                record.addDelete(dbPwMos);
                MplsDao.newInstance(ctx).merge(MplsOamPw.class, false);
            }
        }
        catch(VMFException e)
        {
            // Failures are logged and swallowed, so the switch result already reported stays
            // unchanged.
            getLogger().error("after switch to 1731 then delete pwOam failed!", e);
        }
        
        //删除LDP PW
        deleteVplsLdpPwOam(resKeySuccessList);
    }
    
    /**
     * 如果 LDP PW 切换pw成功，需要删除LDP PW oam数据
     * 
     */
    private void deleteVplsLdpPwOam(Collection<QAsnTPOamResKey> resKeySuccessList)
    {
        IVplsService vplsService = Activator.getService(IVplsService.class);
        //解析PW 路径
        Collection<String> pwFdns = new ArrayList<String>(resKeySuccessList.size());
        for(QAsnTPOamResKey resKey : resKeySuccessList)
        {
            pwFdns.add(AsnUtil.strValue(resKey.oResKey.strFDN));
        }
        try
        {
            //根据FDN查询VPLS LDP PW
            Collection<VplsLdpPw>  pws = vplsService.queryVplsLdpPwByFdn(pwFdns).values();
            // Only the values of the map returned by queryVplsLdpPwByFdn are used, and PWs without
            // a negotiation PW ID are skipped.
            Collection<MplsOamPw>   pwMos = new ArrayList<MplsOamPw>();
            for(VplsLdpPw pw:pws)
            {
                if(pw.getNegotiationPwId() == null)
                {
                    continue;
                }
                MplsOamPw pwMo = new MplsOamPw();
                pwMo.setDevID(pw.getDevID());
                pwMo.setFdn(pw.getFdn());
                pwMo.setPeerIp(pw.getPeerIp());
                // Here the VC ID comes from the negotiation PW ID and the VC type from the
                // encapsulation type, unlike the VPWS key.
                pwMo.setVcId(Long.parseLong(String.valueOf(pw.getNegotiationPwId())));
                pwMo.setVrID(pw.getVrID());
                pwMo.setVcType(pw.getEncapsulateType());
                pwMos.add(pwMo);
            }
            // Unlike deletePwOam, an empty key list returns early, so no database query is made.
            if(CollectionUtils.isEmpty(pwMos))
            {
                getLogger().info("The function of deleteVplsLdpPwOam does not find VplsLdpPw,so no need delete vpls ldp pw oam.");
                return;
            }
            
            Collection<MplsOamPw> dbPwMos = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null).queryByKey(MplsOamPw.class, pwMos, false);
            if(!CollectionUtils.isEmpty(dbPwMos))
            {
                Context ctx = new Context();
                IMOChangeRecord<MplsOamPw> record = ctx.addChangeRecord(MplsOamPw.class);
                record.addDelete(dbPwMos);
                MplsDao.newInstance(ctx).merge(MplsOamPw.class, false);
            }
        }
        catch(VMFException e)
        {
            // Errors are logged only; the PW stays reported as successfully switched.
            getLogger().error("after switch to 1731 then delete pwOam failed!", e);
        }
    }

    /**
     * 
     * deleteTunnelOam:删除隧道OAM数据值
     */
    private void deleteTunnelOam(QAsnTPOamResKey resKey)
    {
        // Only LSP keys are handled. StaticTunnelFdnParser parses the FDN into the static tunnel
        // whose device, FDN and name form the MplsOamTunnel key.
        if(SERVICE_TYPE_LSP == resKey.iSeviceType)
        {
            StaticTunnelFdnParser lspfdnParser =new StaticTunnelFdnParser();
            StaticTunnel staticTunnel =(StaticTunnel) lspfdnParser.getIndexMo(resKey.oResKey);
            MplsOamTunnel tunnelMo = new MplsOamTunnel();
            tunnelMo.setDevID(staticTunnel.getDevID());
            tunnelMo.setFdn(staticTunnel.getFdn());
            tunnelMo.setTunnelName(staticTunnel.getTunnelName());
            Collection<MplsOamTunnel> tunnelMos = new ArrayList<MplsOamTunnel>();
            tunnelMos.add(tunnelMo);
            try
            {
                // Existing tunnel OAM rows are deleted. A failure here is logged, and the
                // extension cleanup below still runs.
                Collection<MplsOamTunnel> dbTunnelMos = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null).queryByKey(MplsOamTunnel.class, tunnelMos, false);
                if(!CollectionUtils.isEmpty(dbTunnelMos))
                {
                    Context ctx = new Context();
                    IMOChangeRecord<MplsOamTunnel> record = ctx.addChangeRecord(MplsOamTunnel.class);
                    record.addDelete(dbTunnelMos);
                    MplsDao.newInstance(ctx).merge(MplsOamTunnel.class, false);                        
                }
            }catch(VMFException e)
            {
                getLogger().error("after switch to 1731 then delete tunnel Oam failed!", e);
            }
            
            //设置为不支持的值
            MplsOamTunnelExt tunnelExtMo = new MplsOamTunnelExt();
            tunnelExtMo.setDevID(staticTunnel.getDevID());
            tunnelExtMo.setFdn(staticTunnel.getFdn());
            tunnelExtMo.setTunnelName(staticTunnel.getTunnelName());
            tunnelExtMo.setTunnelId(0);
            tunnelExtMo.setIngressLsrId("0.0.0.0");
            // MplsUtil.getTunnelOamServiceType receives the tunnel and each key before the query,
            // so whatever it sets on the key takes part in the lookup.
            MplsUtil.getTunnelOamServiceType(staticTunnel,tunnelExtMo);

            //取实际值
            MplsOamTunnelExt  tunnelExtMo1= new MplsOamTunnelExt();
            tunnelExtMo1.setDevID(staticTunnel.getDevID());
            tunnelExtMo1.setFdn(staticTunnel.getFdn());
            tunnelExtMo1.setTunnelName(staticTunnel.getTunnelName());
            tunnelExtMo1.setTunnelId(staticTunnel.getTunnelId());
            tunnelExtMo1.setIngressLsrId(staticTunnel.getIngressLsrId());
            MplsUtil.getTunnelOamServiceType(staticTunnel,tunnelExtMo1);
            
            Collection<MplsOamTunnelExt> tunnelExtMos = new ArrayList<MplsOamTunnelExt>();
            tunnelExtMos.add(tunnelExtMo);
            tunnelExtMos.add(tunnelExtMo1);
            try
            {
                // Both keys are looked up in one query, and every row found is deleted in one
                // merge; errors are logged only.
                Collection<MplsOamTunnelExt> dbTunnelMos = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null).queryByKey(MplsOamTunnelExt.class, tunnelExtMos, false);
                if(!CollectionUtils.isEmpty(dbTunnelMos))
                {
                    Context ctx = new Context();
                    IMOChangeRecord<MplsOamTunnelExt> record = ctx.addChangeRecord(MplsOamTunnelExt.class);
                    record.addDelete(dbTunnelMos);
                    MplsDao.newInstance(ctx).merge(MplsOamTunnelExt.class, false); 
                }
            }
            catch(VMFException e)
            {
                getLogger().error("after switch to 1731 then delete tunnel Oam failed!", e);
            } 
        }      
    } 
    
    /**
     * 如果切换成功，需要更新 StaticTunnelTable.OAM_TYPE= STATIC_OAM_TYPE_Y1731
     *
     */
    private void updateStaticTunnelTPOamType(QAsnTPOamResKey resKey)
    {
        // The tunnel is rebuilt from the FDN again rather than passed in, and its OAM type is set
        // to STATIC_OAM_TYPE_Y1731 (1) before the change is recorded.
        StaticTunnelFdnParser lspfdnParser = new StaticTunnelFdnParser();
        StaticTunnel staticTunnel = (StaticTunnel)lspfdnParser.getIndexMo(resKey.oResKey);
        staticTunnel.setOamType(STATIC_OAM_TYPE_Y1731);
        
        try
        {
            Context context = new Context();
            MplsDao dao = MplsDao.newInstance(context);
            IMOChangeRecord<StaticTunnel> recorder =
                context.addDBChangeRecord(StaticTunnel.class);
            // The modify entry names the oamType property with the new value and null as the
            // second value. The merge then writes it through MplsDao for this context.
            recorder.addModify(staticTunnel,
                new PropertyChangeItem("oamType",
                    staticTunnel.getOamType(),
                    null));
            dao.merge(StaticTunnel.class, false);
        }
        catch (VMFException e)
        {
            // A failed update is logged only; the LSP stays reported as successfully switched.
            getLogger().error("SwitchServiceOAMStandardTask: after switch to 1731 then update StaticTunnel.OAM_TYPE failed!", e);
        }
    }
}
