/*
 * Turns a request that ties ports to IS-IS instances into IS-IS circuit changes, then reports the
 * outcome. decode resolves each port index to an interface and builds one IsCircuit per IS-IS
 * entry under it. It groups the circuits into IsSite objects keyed by VR, device and instance ID,
 * and records each new site as a modification of its circuit list. Whether a circuit is added or
 * deleted comes from its entry's operation mask. encode reads the transaction's overall result and
 * the recorded IsSite changes to fill the response code and the per-object error list.
 */
package com.huawei.vmf.adapter.route.task.modify;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnCtpIsisRouteInfo;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnISISRouteInfo;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnISISRouteInfoList;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnSetCtpIsisRouteInfoReq;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnSetCtpIsisRouteInfoRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsCircuit;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsSite;
import com.huawei.vmf.common.util.JsonUtil;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class SetMtnToIsisTask
    extends AbstractConfigQTask<QAsnSetCtpIsisRouteInfoReq, QAsnSetCtpIsisRouteInfoRsp>
{
    
    private static final Logger LOGGER = LoggerFactory.getLogger(SetMtnToIsisTask.class);
    
    /**
     * Mask values given to AsnTranslatorUtil.setAddOrDeleted as the add and delete codes that each
     * entry's poOperMask is matched against.
     */
    private static final int ADD = 1;
    
    private static final int DEL = 2;
    
    public SetMtnToIsisTask()
    {
        // Changes are recorded against IsSite, not IsCircuit, so the composite service is
        // registered for the site class.
        super(EOperationType.MODIFY);
        addMoCompositeService(IsSite.class, new DefaultCompositeService(IsSite.class));
    }
    
    @Override
    protected void decode(QAsnSetCtpIsisRouteInfoReq iqasnObject, Task task,
        IAsnTranslationContext asnTranslatorContext)
        throws VMFException
    {
        if (CollectionUtils.isEmpty(iqasnObject.lstCtpIsisRouteInfo))
        {
            getLogger().error("addMtnToIsisTask lstCtpIsisRouteInfo is empty.");
            return;
        }
        
        // One map for the whole request, so circuits of the same IsSite share one change record.
        Map<IsSite, IsSite> sites = new HashMap<>();
        for (Object asnObejct : iqasnObject.lstCtpIsisRouteInfo)
        {
            // Entries of any other type are skipped without a log, both here and in the inner
            // loop.
            if (asnObejct instanceof QAsnCtpIsisRouteInfo)
            {
                QAsnCtpIsisRouteInfo asn = (QAsnCtpIsisRouteInfo)asnObejct;
                InterfaceFdnParser parser = new InterfaceFdnParser();
                Interface ifm = parser.getIndexMo(asn.portIndex);
                QAsnISISRouteInfoList lstIsIsRouteInfo = asn.lstIsIsRouteInfo;
                for (Object object : lstIsIsRouteInfo)
                {
                    if (object instanceof QAsnISISRouteInfo)
                    {
                        QAsnISISRouteInfo isisRouteInfo = (QAsnISISRouteInfo)object;
                        IsCircuit mo = new IsCircuit();
                        // The instance comes from the IS-IS entry, but device, VR and interface
                        // name come from the port's interface, so several instances on one port
                        // give several circuits on the same interface.
                        mo.setInstanceId(isisRouteInfo.iISISID.longValue());
                        mo.setIfName(ifm.getIfName());
                        mo.setDevID(ifm.getDevID());
                        mo.setVrID(ifm.getVrID());
                        // ctp口暂时认定为传递ipv4
                        mo.setIpv4Enable(true);
                        LOGGER.warn("mo is : {}", JsonUtil.toJson(mo));
                        
                        // Grouping does not depend on the mask, so one site's list can hold
                        // circuits that are later marked as added and others marked as deleted.
                        setTopObject(asnTranslatorContext, sites, mo);
                        LOGGER.warn("sites is : {}", JsonUtil.toJson(sites));
                        
                        AsnTranslatorUtil.setAddOrDeleted(mo, ADD, DEL, isisRouteInfo.poOperMask, asnTranslatorContext);
                    }
                }
            }
        }
        
    }
    
    @Override
    protected void encode(QAsnSetCtpIsisRouteInfoRsp asnObject, IAsnTranslationContext asnTranslatorContext)
        throws VMFException
    {
        // 成功失败判断
        OperResult operResult = asnTranslatorContext.getTransactionContext().getOperResult();
        // The code is set before the early return below, so the response always carries one. Any
        // failure in the transaction gives the single nonzero code; there is no partial-success
        // value here.
        asnObject.result.result = operResult.hasFailed() ? 1107499878 : 0;
        
        IMOChangeRecord<IsSite> isisChangeRecord =
            asnTranslatorContext.getTransactionContext().getChangeRecord(IsSite.class);
        
        Set<IsSite> sites = isisChangeRecord.getAllChanges();
        if (CollectionUtils.isEmpty(sites))
        {
            LOGGER.error("SetCtpIsisRouteInfoTask isCircuits is empty");
            return;
        }
        
        // The sites are widened into a VmfMO set for the helper, which builds the error list from
        // the operation result; LinkedHashSet keeps the record's iteration order.
        Set<VmfMO> mos = new LinkedHashSet<>();
        mos.addAll(sites);
        QAsnErrInfoReturn oResult = AsnTranslatorUtil.getMosQAsnErrInfoReturn(mos, operResult);
        asnObject.result.errList = oResult.errList;
        
    }
    
    /**
     * Puts a circuit under its IsSite and creates the site on first use. The probe carries only
     * VR, device and instance ID, so circuits share a site when IsSite equality matches on those
     * fields. For example, circuits from two ports, each with VR 0, device 5 and instance 100, end
     * up in one site with one change entry.
     */
    private void setTopObject(IAsnTranslationContext asnTranslatorContext, Map<IsSite, IsSite> sites, IsCircuit mo)
    {
        IsSite site = new IsSite();
        site.setVrID(mo.getVrID());
        site.setDevID(mo.getDevID());
        site.setInstanceId(mo.getInstanceId());
        
        IsSite existSite = sites.get(site);
        if (existSite != null)
        {
            // The site is already registered, so the circuit is appended without adding a second
            // change entry.
            existSite.getIsCircuits().add(mo);
        }
        else
        {
            List<IsCircuit> circuits = new LinkedList<>();
            circuits.add(mo);
            site.addIsCircuits(circuits);
            // The site is both key and value, so a later equal probe returns this same instance,
            // and its list is extended.
            sites.put(site, site);
            
            IMOChangeRecord<IsSite> issiteRecord =
                asnTranslatorContext.getTransactionContext().addChangeRecord(IsSite.class);
            // One modify entry per site, on the isCircuits property, covers every circuit appended
            // to that site afterwards.
            issiteRecord.addModify(site, new PropertyChangeItem("isCircuits"));
        }
        
    }
    
    @Override
    protected Integer getAsnBestEffort(QAsnSetCtpIsisRouteInfoReq asnObject)
    {
        return 0;
    }
    
    @Override
    protected byte[] getAsnTaskFlag(QAsnSetCtpIsisRouteInfoReq asnObject)
    {
        return new byte[0];
    }
    
}
