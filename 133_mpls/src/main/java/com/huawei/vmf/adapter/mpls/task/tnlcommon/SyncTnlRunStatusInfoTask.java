/*
 * Gathers the down run state of four object kinds on the requested devices (RSVP-TE tunnels, SR-TE
 * tunnels, bridge domains and EVPN EVPL bindings) and appends one status entry per object to
 * rsp.lstStatusInfo in that order. Each query passes a condition object holding the down state,
 * together with the name of the field to match. The result code is set to 0 first; a VMFException
 * from any query stops the remaining ones and replaces the code, while entries already appended
 * stay in the reply.
 */
package com.huawei.vmf.adapter.mpls.task.tnlcommon;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnNeIDAndVrID;
import com.huawei.network.qasn.m_q_ipbase.QAsnRunStatusInfo;
import com.huawei.network.qasn.m_q_ipbase.QAsnSyncRunStatusInfoReq;
import com.huawei.network.qasn.m_q_ipbase.QAsnSyncRunStatusInfoRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.fservice.evc.fdn.BdFdnParser;
import com.huawei.vmf.adapter.fservice.evc.model.Bd;
import com.huawei.vmf.adapter.fservice.evpl.fdn.EvplFdnParser;
import com.huawei.vmf.adapter.fservice.evpl.model.Evpl;
import com.huawei.vmf.adapter.fservice.evpn.model.EvpnEvplBinding;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnel;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnRsvpTeRunStatusInfoTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnSrTeRunStatusInfoTranslator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.springframework.util.CollectionUtils;

/**
 * <DT><STRONG>功能描述:同步隧道、BD和EVPL的Down运行状态</STRONG></DT>
 */
public class SyncTnlRunStatusInfoTask extends AbstractQTask<QAsnSyncRunStatusInfoReq, QAsnSyncRunStatusInfoRsp>
{
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected void executeTask(QAsnSyncRunStatusInfoReq req, QAsnSyncRunStatusInfoRsp rsp, Task task)
    {
        // With no devices the method returns early and leaves the result code unchanged.
        if (CollectionUtils.isEmpty(req.lstNeID))
        {
            getLogger().error("lstNeID is empty.");
            return;
        }
        // Only the NE ID of each entry is kept; the VR ID is not used, so a device listed twice
        // with different VR IDs appears twice.
        List<Integer> devIdList = new ArrayList<Integer>(req.lstNeID.size());
        for (Object neIDAndVrIDObj : req.lstNeID)
        {
            // Each element is cast to QAsnNeIDAndVrID; a null element would fail on the field
            // access that follows.
            QAsnNeIDAndVrID neIDAndVrID = (QAsnNeIDAndVrID)neIDAndVrIDObj;
            devIdList.add(neIDAndVrID.iNeID);
        }
        try
        {
            // Set before the queries so the reply shows success unless an exception replaces the
            // code.
            rsp.oResult.result = 0;
            queryRsvpTeTunnelStatusDown(devIdList, rsp);
            querySrTeTunnelStatusDown(devIdList, rsp);
            queryBdStatusDown(devIdList, rsp);
            querEvplStatusDown(devIdList, rsp);
        }
        catch (VMFException e)
        {
            rsp.oResult.result = e.getErrorCode();
            getLogger().error("QueryTunnelTask query failed", e);
        }
    }
    
    /**
     * Condition-based query: the field name list says which property of the condition object to
     * match, here the operational status set to DOWN.
     */
    private void queryRsvpTeTunnelStatusDown(List<Integer> devIdList, QAsnSyncRunStatusInfoRsp rsp) throws VMFException
    {
        MplsDao dao = MplsDao.newInstance();
        // If no DAO is available this kind is skipped with only a log line, and the result code
        // stays 0.
        if (null == dao)
        {
            getLogger().error("dao is null.");
            return;
        }
        List<RsvpTeTunnel> conditions = new ArrayList<RsvpTeTunnel>();
        // 查询Down状态
        RsvpTeTunnel rsvpTeTunnel = new RsvpTeTunnel();
        rsvpTeTunnel.setOperStatus(RsvpTeTunnel.OPER_STATUS_ENUM.DOWN);
        conditions.add(rsvpTeTunnel);
        
        String[] fieldNames = {"operStatus"};
        Collection<RsvpTeTunnel> rsvpTeTunnels = dao.queryByNeID(RsvpTeTunnel.class, devIdList, fieldNames, conditions, false);
        QAsnRsvpTeRunStatusInfoTranslator rsvpTetranslator = new QAsnRsvpTeRunStatusInfoTranslator();
        if (!CollectionUtils.isEmpty(rsvpTeTunnels))
        {
            // The translator builds the status entries from the tunnels, using a new translation
            // context each time.
            Collection<QAsnRunStatusInfo> statusInfoList = rsvpTetranslator.encode(rsvpTeTunnels, new AsnTranslationContext());
            rsp.lstStatusInfo.addAll(statusInfoList);
        }
    }
    
    /**
     * Same as the RSVP-TE query, applied to SR-TE tunnels with their own DOWN value and
     * translator.
     */
    private void querySrTeTunnelStatusDown(List<Integer> devIdList, QAsnSyncRunStatusInfoRsp rsp) throws VMFException
    {
        MplsDao dao = MplsDao.newInstance();
        if (null == dao)
        {
            getLogger().error("dao is null.");
            return;
        }
        List<SrTeTunnel> conditions = new ArrayList<SrTeTunnel>();
        // 查询Down状态
        SrTeTunnel srTeTunnel = new SrTeTunnel();
        srTeTunnel.setOperStatus(SrTeTunnel.OPER_STATUS_ENUM.DOWN);
        conditions.add(srTeTunnel);
        
        String[] fieldNames = {"operStatus"};
        Collection<SrTeTunnel> srTeTunnels = dao.queryByNeID(SrTeTunnel.class, devIdList, fieldNames, conditions, false);
        QAsnSrTeRunStatusInfoTranslator srTetranslator = new QAsnSrTeRunStatusInfoTranslator();
        if (!CollectionUtils.isEmpty(srTeTunnels))
        {
            Collection<QAsnRunStatusInfo> statusInfoList = srTetranslator.encode(srTeTunnels, new AsnTranslationContext());
            rsp.lstStatusInfo.addAll(statusInfoList);
        }
    }
    
    /**
     * Uses the default DAO; each down bridge domain becomes an entry keyed by its unique resource
     * ID, with the operational status copied as the run state.
     */
    private void queryBdStatusDown(List<Integer> devIdList, QAsnSyncRunStatusInfoRsp rsp) throws VMFException
    {
        List<Bd> conditions = new ArrayList<Bd>();
        Bd condition = new Bd();
        condition.setOperStatus(Bd.OPER_STATUS_ENUM.DOWN);
        conditions.add(condition);
        String[] fieldNames = {"operStatus"};
        Collection<Bd> bds = DaoFactory.getInstance().getDefaultDao(null).queryByNeID(Bd.class, devIdList, fieldNames,
                conditions, false);
        if (CollectionUtils.isEmpty(bds))
        {
            return;
        }
        BdFdnParser funParser = new BdFdnParser();
        for (Bd mo : bds)
        {
            if (null == mo)
            {
                continue;
            }
            QAsnRunStatusInfo asn = new QAsnRunStatusInfo();
            asn.oStatusKey = funParser.getUniResID(mo);
            asn.iRunStatus = mo.getOperStatus();
            rsp.lstStatusInfo.add(asn);
        }
    }
    
    /**
     * Matches EVPN EVPL bindings on evplState DOWN; the binding's state is reported, but the key
     * is built from a separate Evpl object.
     */
    private void querEvplStatusDown(List<Integer> devIdList, QAsnSyncRunStatusInfoRsp rsp) throws VMFException
    {
        List<EvpnEvplBinding> conditions = new ArrayList<EvpnEvplBinding>();
        EvpnEvplBinding condition = new EvpnEvplBinding();
        condition.setEvplState(EvpnEvplBinding.EVPL_STATE_ENUM.DOWN);
        conditions.add(condition);
        String[] fieldNames = {"evplState"};
        Collection<EvpnEvplBinding> evplBindings = DaoFactory.getInstance().getDefaultDao(null)
                .queryByNeID(EvpnEvplBinding.class, devIdList, fieldNames, conditions, false);
        if (CollectionUtils.isEmpty(evplBindings))
        {
            return;
        }
        EvplFdnParser fdnParser = new EvplFdnParser();
        for (EvpnEvplBinding mo : evplBindings)
        {
            if (null == mo)
            {
                continue;
            }
            // The Evpl is made only to compute the key, from the binding's device, VR and EVPL ID.
            Evpl evpl = new Evpl();
            evpl.setDevID(mo.getDevID());
            evpl.setVrID(mo.getVrID());
            evpl.setEvplId(mo.getEvplId());
            // The mode is set to MPLS for every entry before its key is built, so all keys are
            // produced in MPLS mode.
            evpl.setEvplMode(Evpl.EVPL_MODE_ENUM.MPLS_MODE);
            
            QAsnRunStatusInfo asn = new QAsnRunStatusInfo();
            asn.oStatusKey = fdnParser.getUniResID(evpl);
            asn.iRunStatus = mo.getEvplState();
            rsp.lstStatusInfo.add(asn);
        }
    }
}
