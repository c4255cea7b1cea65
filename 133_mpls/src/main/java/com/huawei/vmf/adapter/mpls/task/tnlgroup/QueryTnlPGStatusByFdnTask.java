/*
 * Queries the status of tunnel protection groups named by unique resource IDs, on top of the
 * generic query-by-FDN task with the group FDN parser and status translator. The inherited
 * encoding runs first. If the status list is still empty afterwards, the groups held per device
 * are encoded one by one, and each status gets the error reported for its element in the operation
 * result, or a success entry when none was reported. Encoding a group also merges recorded group
 * changes through the data store, and queues as creates those member tunnels not yet stored under
 * their device, VRF and working-tunnel name.
 */
package com.huawei.vmf.adapter.mpls.task.tnlgroup;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelPGStatus;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelPGStatusList;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryTnlPGStatusReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryTnlPGStatusRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.task.DefaultQueryByFDNTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.fdn.PtnTunnelGroupFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.PtnTunnelGroup;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.PtnTunnelGroupTunnel;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnTunnelPGStatusTranslator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import net.quarania.fstru.FStruct;

import org.springframework.util.CollectionUtils;

class QueryTnlPGStatusByFdnTask extends DefaultQueryByFDNTask<QAsnQueryTnlPGStatusReq, QAsnQueryTnlPGStatusRsp, PtnTunnelGroup>
{

    public QueryTnlPGStatusByFdnTask(Collection<QAsnUniResID> fdns,
            QAsnTunnelPGStatusList lstProtectGroupStatus, QAsnErrInfoReturn operResult)
    {
        super(fdns, (IFdnParser) new PtnTunnelGroupFdnParser(), null,
                new QAsnTunnelPGStatusTranslator(), 
                lstProtectGroupStatus, operResult, false, true);
    }
    
    @Override
    protected void encodeRspQueryDatas(QAsnQueryTnlPGStatusReq req,
            QAsnQueryTnlPGStatusRsp rsp, Collection<PtnTunnelGroup> mos)
    {
        // A failure in the base encoding is only logged, so the fallback below can still produce
        // statuses.
        try
        {
            super.encodeRspQueryDatas(req, rsp, mos);
        } catch (VMFException e)
        {
            this.getLogger().error("QueryTnlPGStatusByFdnTask encodeRspQueryDatas failed" + e);
        }
        // The fallback runs only when the base pass added nothing; it re-encodes each group from
        // the map returned by getQueryConditionFromDev, keyed by device ID.
        if (CollectionUtils.isEmpty(rsp.lstProtectGroupStatus))
        {
            Map<Integer, Collection<PtnTunnelGroup>> tnlPGMap = getQueryConditionFromDev();
            // Built once before the loop, so every group on the same device receives the same
            // return object.
            Map<Integer, QAsnSingleReturn> neErrorMap = getNeErrorMap();
            for (Map.Entry<Integer, Collection<PtnTunnelGroup>> devMoEntry : tnlPGMap.entrySet())
            {
                Integer devId = devMoEntry.getKey();
                Collection<PtnTunnelGroup> tempmos = devMoEntry.getValue();
                for (PtnTunnelGroup mo : tempmos)
                {
                    try
                    {
                        QAsnTunnelPGStatus asnQueryTnlStatus = 
                                (QAsnTunnelPGStatus) encodeMO(req, rsp, mo);
                        // For example, an error list naming device 12 with code 5 marks every
                        // group of device 12 as failed with code 5, while each group of device 14
                        // gets a fresh success entry.
                        asnQueryTnlStatus.poOperResult = getErrorByNEID(devId, neErrorMap);
                        rsp.lstProtectGroupStatus.add(asnQueryTnlStatus);
                    } catch (VMFException e)
                    {
                        // A group that fails to encode is logged and skipped, and the remaining
                        // groups are still added.
                        this.getLogger().error("QueryTnlPGStatusByFdnTask encodeMO failed"+ e);
                    }
                }
            }
        }
    }

    /**
     * Maps the operation result's error list by device ID, which comes from the first object ID of
     * each error; success is set only for error code 0, and a later error for the same device
     * replaces an earlier one. A null error list gives an empty map. An error with no object ID
     * makes the method return null, and getErrorByNEID then reports success for every device.
     */
    private Map<Integer, QAsnSingleReturn> getNeErrorMap()
    {
        Map<Integer, QAsnSingleReturn> neErrorMap = new HashMap<Integer, QAsnSingleReturn>();
        QAsnErrInfoReturn errRet = (QAsnErrInfoReturn)getRspOperResult();
        QAsnErrInfo err = null;
        QAsnSingleReturn singleRet = null;
        int devID = -1;
        if (null != errRet.errList)
        {
            int size = errRet.errList.size();
            for (int i = 0; i < size; i++)
            {
                err = (QAsnErrInfo) errRet.errList.get(i);
                singleRet = new QAsnSingleReturn();
                singleRet.retCode = err.errCode;
                singleRet.isSuccess = (0 == err.errCode);
                // The reason keeps its default when the error has no description.
                if(null != err.strOperDesc)
                {
                    singleRet.reason = err.strOperDesc;
                }
                if(err.objID.size() < 1)
                {
                    getLogger().error("QueryTnlPGStatusByFdnTask getNeErrorMap failed.");
                    return null;
                }
                devID = (Integer) err.objID.get(0);
                neErrorMap.put(devID, singleRet);
            }
        }
        return neErrorMap;
    }

    /**
     * The map may be null when getNeErrorMap stopped early, so both the null check and the
     * missing-entry check lead to the success return below.
     */
    private QAsnSingleReturn getErrorByNEID(int devID, Map<Integer, QAsnSingleReturn> neErrorMap)
    {
        if(null != neErrorMap && null != neErrorMap.get(devID))
        {
            return neErrorMap.get(devID);
        }
      //若无错误上报，认为成功
        QAsnSingleReturn ret = new QAsnSingleReturn();
        ret.retCode = 0;
        ret.isSuccess = true;
        return ret;
    }

    /**
     * Translates one group into its status structure. A fresh translation context carries a
     * transaction context that collects the changes the translator records, which are then merged.
     * The translated structure is returned whether or not the group has member tunnels.
     */
    @Override
    protected FStruct encodeMO(QAsnQueryTnlPGStatusReq req, QAsnQueryTnlPGStatusRsp rsp, VmfMO mo)
            throws VMFException
    {
        QAsnTunnelPGStatusTranslator myTranslator = new QAsnTunnelPGStatusTranslator();
        PtnTunnelGroup pgMO = (PtnTunnelGroup) mo;
        FStruct asn = null;
        AsnTranslationContext context = new AsnTranslationContext();
        Context cxt = new Context();
        context.setTransactionContext(cxt);
        asn = myTranslator.encode(pgMO, context);
        // PGMO和Tunnel需要分别持久化
        DaoFactory.getInstance().getDefaultVmfDao(cxt).merge(PtnTunnelGroup.class, true);

        // Without member tunnels, only the group merge above is done.
        Collection<PtnTunnelGroupTunnel> tunnels = pgMO.getPtnTunnelGroupTunnels();
        if (CollectionUtils.isEmpty(tunnels))
        {
            return asn;
        }
        
        // A separate context collects creates for tunnels absent from the store, so the tunnel
        // merge below uses either this context or the translator's one, never both.
        Context newCxt = new Context();
        IMOChangeRecord<PtnTunnelGroupTunnel> newTunnelRecord = newCxt
                .addChangeRecord(PtnTunnelGroupTunnel.class);
        boolean isAddTunnl = false;
        for (PtnTunnelGroupTunnel tunnel : tunnels)
        {
            Collection<PtnTunnelGroupTunnel> conditions = new ArrayList<PtnTunnelGroupTunnel>();
            conditions.add(tunnel);
            // A tunnel counts as already stored when a record matches it on device ID, VRF ID and
            // working-tunnel name; this costs one query per tunnel.
            String[] fieldNames = { "devID", "vrID", "workTnlName" };
            Collection<PtnTunnelGroupTunnel> tunnelMos = MplsDao.newInstance().queryByFields(
                    PtnTunnelGroupTunnel.class, fieldNames, conditions, false);
            if (CollectionUtils.isEmpty(tunnelMos))
            {
                newTunnelRecord.addCreate(tunnel);
                isAddTunnl = true;
            }
        }
        // If even one tunnel was new, only the new-tunnel context is merged, and tunnel changes
        // recorded in the translator's context are not merged here.
        if (isAddTunnl)
        {
            DaoFactory.getInstance().getDefaultVmfDao(newCxt).merge(PtnTunnelGroupTunnel.class, true);
        }
        else
        {
            DaoFactory.getInstance().getDefaultVmfDao(cxt).merge(PtnTunnelGroupTunnel.class, true);
        }
        return asn;
    }
}
