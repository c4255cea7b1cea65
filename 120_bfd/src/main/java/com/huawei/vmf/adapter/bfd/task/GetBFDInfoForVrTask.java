/*
 * Answers a request for BFD details of sessions identified by VR keys. Each key's FDN is parsed
 * into a device ID and session name. The devices are then polled for the current session state,
 * which is written to the database. After that, the matching BfdCfgSession rows are read back.
 * Each session is translated into a QAsnBfdInfo, and any session whose local ID comes out as -1
 * gets its discriminators filled from the BfdAllSession table. The response is marked successful
 * only after every session has translated; a translation exception marks it failed with an error
 * code and reason.
 */
package com.huawei.vmf.adapter.bfd.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdInfo;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdKeyForVr;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdKeyForVrList;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnGetBFDInfoForVrReq;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnGetBFDInfoForVrRsp;
import com.huawei.vmf.adapter.bfd.translation.asn.QAsnBfdInfoTranslator;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.service.BfdKeyParser;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.bfd.model.BfdAllSession;
import com.huawei.vmf.adapter.fservice.bfd.model.BfdCfgSession;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

public class GetBFDInfoForVrTask extends AbstractQTask<QAsnGetBFDInfoForVrReq ,QAsnGetBFDInfoForVrRsp>
{
    /**
     * Turns the key list into device/session probes, refreshes their state from the devices, then
     * queries BfdCfgSession by devID and sessName. Returns null for an empty key list or a failed
     * query.
     */
    private Collection<BfdCfgSession> queryBfdInfo(QAsnBfdKeyForVrList lstVrKey)
    {
        if(CollectionUtils.isEmpty(lstVrKey))
        {
            return null;
        }
        
        Collection<BfdCfgSession> bfdSessions = new HashSet<BfdCfgSession>();
        for(Object obj : lstVrKey)
        {
            QAsnBfdKeyForVr bfdVrKey = (QAsnBfdKeyForVr)obj;
            // Keys whose FDN is blank are skipped, as are FDNs from which the parser yields no BFD
            // name.
            String strfdn = StringUtil.globalString(bfdVrKey.poBfdKey.strFDN);
            if(StringUtils.hasText(strfdn))
            {
                BfdCfgSession bfdSession = new BfdCfgSession();
                BfdKeyParser parser = new BfdKeyParser();
                parser.deserialize(strfdn);
                
                if(null == parser.getBfdName())
                {
                    continue;
                }
                
                // The device ID comes from the key itself, not from the FDN; only the session name
                // is taken from the parsed FDN.
                bfdSession.setDevID(bfdVrKey.poBfdKey.neID);
                bfdSession.setSessName(parser.getBfdName());
                bfdSessions.add(bfdSession);
            }
        }
        
        // The polled state is written to the database before the read below, so the returned rows
        // carry the freshly polled sessState.
        queryBfdCfgSessionFromDev(bfdSessions);
        String[] fieldNames = new String[] {"devID","sessName"};
        
        try
        {
            // Each probe object supplies the devID and sessName values to match, so only sessions
            // named by the request's keys are returned.
            return DaoFactory.getInstance().getDefaultVmfDao(null).queryByFields(BfdCfgSession.class,fieldNames,bfdSessions,false);
        }
        catch (VMFException e)
        {
            getLogger().error("GetBfdInfoByKeyTask.queryBfdInfoByKey(),query BfdCfgSession failed",e);
        }
        return null;
    }
    
    @Override
    protected void executeTask(QAsnGetBFDInfoForVrReq req,QAsnGetBFDInfoForVrRsp rsp, Task oTask)
    {
        try
        {
            // A null key list returns without touching the response, so oResult.isSuccess is not
            // set by this task.
            if(null == req.lstBfdVrKey)
            {
                getLogger().error("req.lstBfdVrKey(QAsnGetBFDInfoForVrReq) is null");
                return;
            }
            
            Collection<BfdCfgSession> bfdSessions = queryBfdInfo(req.lstBfdVrKey);
            // A null result, from a failed query or no keys, returns the same way as an empty one,
            // leaving the response result unset.
            if(CollectionUtils.isEmpty(bfdSessions))
            {
                getLogger().error("bfdSessions is null");
                return;
            }
            
            for(BfdCfgSession bfdSession : bfdSessions)
            {
                // A new translator and context are created for each session, so no translation
                // state carries over between sessions.
                QAsnBfdInfoTranslator bfdInfoTranslator = new QAsnBfdInfoTranslator();
                IAsnTranslationContext context = new AsnTranslationContext();
                QAsnBfdInfo bfdInfo = new QAsnBfdInfo();
                bfdInfo.poOperResult = new QAsnSingleReturn();
                
                bfdInfoTranslator.encode(bfdSession, bfdInfo, context);
                // Runs after encode because it checks the iLocalID that encode produced.
                fillSelfNegotiationBfdInfo(bfdInfo);
                bfdInfo.poOperResult.isSuccess = true;
                rsp.lstBfdInfo.add(bfdInfo);
            }
            // Reached only when every session translated without an exception.
            rsp.oResult.isSuccess = true;
        }
        catch (VMFException e)
        {
            // The exception ends the loop. Entries already added to lstBfdInfo stay in the
            // response, which is still marked failed.
            rsp.oResult.isSuccess = false;
            rsp.oResult.retCode = 1107499878;
            rsp.oResult.reason = StringUtil.globalByte(e.getErrorMessage());
            getLogger().error("GetBFDInfoForVrTask, mo(BfdCfgSession) translate to asn(QAsnBfdInfo) failed");
        }
    }
    
    /**
     * Acts only when the encoded local ID is -1. It takes the first BfdAllSession matching the
     * device and session name, and copies each discriminator that is non-null and not -1. For
     * example, LocalDiscr 16 and RemoteDiscr -1 set iLocalID to 16 and leave the remote fields as
     * encoded.
     */
    private void fillSelfNegotiationBfdInfo(QAsnBfdInfo bfdInfo)
    {
        if(-1 != bfdInfo.iLocalID)
        {
            return;
        }
        
        Collection<BfdAllSession> bfdAllSessions = queryBfdAllSessionInfo(bfdInfo);
        if(CollectionUtils.isEmpty(bfdAllSessions))
        {
            return;
        }
        BfdAllSession bfdAllSession = bfdAllSessions.iterator().next();
        if(bfdAllSession == null)
        {
            return;
        }
        
        if(null != bfdAllSession.getLocalDiscr() && -1L != bfdAllSession.getLocalDiscr().longValue())
        {
            // The long discriminator is narrowed to int with intValue.
            bfdInfo.iLocalID = bfdAllSession.getLocalDiscr().intValue();
            getLogger().error("GetBFDInfoForVrTask.executeTask(), LocalID："+bfdAllSession.getLocalDiscr().intValue()+" sessionname："+bfdAllSession.getSessName());
        }

        if(null != bfdAllSession.getRemoteDiscr() && -1L != bfdAllSession.getRemoteDiscr().longValue())
        {
            bfdInfo.iRemoteID = bfdAllSession.getRemoteDiscr().intValue();
            // The remote ID is also stored as the byte form of its decimal text, so 200 becomes
            // "200".
            bfdInfo.postrRemoteID = StringUtil.globalByte(String.valueOf(bfdAllSession.getRemoteDiscr()));
            getLogger().error("GetBFDInfoForVrTask.executeTask(), RemoteID："+bfdAllSession.getRemoteDiscr()+" sessionname："+bfdAllSession.getSessName());
        }
    }

    /**
     * Matches on the device ID and name taken from the encoded info. A query failure is logged and
     * returns null, which the caller treats as having no data.
     */
    private Collection<BfdAllSession> queryBfdAllSessionInfo(QAsnBfdInfo bfdDetailInfo)
    {
        try
        {
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            List<BfdAllSession> conditions = new ArrayList<BfdAllSession>();
            BfdAllSession bfdCfgSe = new BfdAllSession();
            bfdCfgSe.setDevID(bfdDetailInfo.neID);
            bfdCfgSe.setSessName(AsnUtil.strValue(bfdDetailInfo.strName));
            conditions.add(bfdCfgSe);
            String[] fieldNames = { "devID", "sessName" };
            return dao.queryByFields(BfdAllSession.class, fieldNames, conditions, true);
        }
        catch (VMFException e)
        {
            getLogger().error("query BfdAllSession by devID failed",e);
            return null;
        }
    }
    
    /**
     * Groups the sessions by device ID into one query context per device, so each device is polled
     * once for the sessState of all its sessions. The polled sessions are then recorded as
     * sessState modifications and merged into the VMF database. For example, sessions on devices
     * 3, 3 and 7 produce two query jobs.
     */
    private void queryBfdCfgSessionFromDev(Collection<BfdCfgSession> bfdCfgSessions)
    {
        if(CollectionUtils.isEmpty(bfdCfgSessions))
        {
            return;
        }
        Map<Integer, QuerySchemaTranslatorContext> map = new HashMap<Integer, QuerySchemaTranslatorContext>(
                bfdCfgSessions.size());
        IMOService pollService = new DefaultMOService();
        for (BfdCfgSession bfdCfgSession : bfdCfgSessions)
        {
            int devId = bfdCfgSession.getDevID();
            QuerySchemaTranslatorContext queryContext = map.get(devId);
            // The first session seen for a device creates and registers its context; later
            // sessions on that device only add attributes to it.
            if (queryContext == null)
            {
                queryContext = new QuerySchemaTranslatorContext(devId);
                map.put(devId, queryContext);
                pollService.addQueryJob(queryContext);
            }
            queryContext
                    .addQueryAttributes(FeatureName.BFD,
                            bfdCfgSession,
                            Arrays.asList("sessState"));
        }
        
        try
        {
            // Polling runs after all jobs are registered, because the results are read per device
            // only afterwards.
            pollService.poll();
            Context ctx = new Context();
            IMOChangeRecord<BfdCfgSession> record = ctx
                    .addDBChangeRecord(BfdCfgSession.class);
            // Each device's results are read through the poll service by the same device ID used
            // as the map key.
            for (Integer id : map.keySet())
            {
                Collection<BfdCfgSession> query = pollService
                        .getQueryContext(id).getQueryResult(BfdCfgSession.class);
                for (BfdCfgSession session : query)
                {
                    record.addModify(session,
                            Arrays.asList("sessState"));
                }
            }
            // A failure here or in the poll is only logged, so the caller continues and reads
            // whatever state the database already holds.
            DaoFactory
                    .getInstance()
                    .getDefaultDao(DaoFactory.VMF_DB, ctx)
                    .merge(false, new Class<?>[] { BfdCfgSession.class });
        }
        catch (VMFException e)
        {
            getLogger().error("queryBfdCfgSessionFromDev:", e);
        }
    }
    
}
