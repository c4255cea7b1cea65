/*
 * Deletes native Ethernet line services. decode turns each requested service FDN into its
 * local-CCC VPWS instances and queues deletes for them, for their Ethernet sub-interface
 * interfaces and sub-interface records, and for their QoS VUNI records in the transaction change
 * record. It also links these objects to each other as key-ref MOs. After the transaction, encode
 * reads the overall result; on failure it follows those links per service to sort the requested
 * keys into failed and succeeded ones. Succeeded keys are announced through a reliable event.
 * decode must run before encode on the same instance, because encode reads the request and the two
 * FDN maps that decode fills.
 */
package com.huawei.trans.nativeeth.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_op.QAsnDeleteNativeEthSrvReq;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_op.QAsnDeleteNativeEthSrvRpt;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_op.QAsnDeleteNativeEthSrvRsp;
import com.huawei.trans.nativeeth.fdn.TENativeEthSrvFdnParser;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MessageSessionFactory;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.ptnqos.model.SvrQosVuni;
import com.huawei.vmf.adapter.fservice.pwe3.model.L2vpnAc;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsInstance;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.quarania.fstru.FStruct;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEDelNativeElineSrvTask
    extends AbstractConfigQTask<QAsnDeleteNativeEthSrvReq, QAsnDeleteNativeEthSrvRsp>
{
    
    private static final Logger LOGGER = LoggerFactory.getLogger(TEDelNativeElineSrvTask.class);
    
    /**
     * One shared DAO on the VMF database serves every query in this task.
     */
    private static final IDao DAO = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null);
    
    /**
     * 保存FDN与业务键ASN之间的映射关系，以便在encode时找出删除失败的业务键。
     */
    private Map<String, QAsnUniResID> fdn2SrvKeyAsn_map = new HashMap<String, QAsnUniResID>();
    
    /**
     * Holds one instance per service FDN: if the query returns several, the last one in iteration
     * order wins. Services whose query found nothing get no entry here.
     */
    private Map<String, VpwsInstance> fdn2VpwsInstance_map = new HashMap<String, VpwsInstance>();
    
    /**
     * Kept so encode can report the requested keys; on partial failure encode removes failed keys
     * from this request's list in place.
     */
    private QAsnDeleteNativeEthSrvReq req = null;
    
    /**
     * Event ID used for both the full-success and partial-success reports.
     */
    private static final int Q_DELETE_NATIVE_ETH_RELIABLEEVENT = 11536206;
    
    public TEDelNativeElineSrvTask()
    {
        super(EOperationType.DELETE);
        // Registers the composite service that carries the VpwsInstance deletes queued during
        // decode.
        addMoCompositeService(VpwsInstance.class, new DefaultCompositeService(VpwsInstance.class));
    }
    
    @Override
    protected void decode(QAsnDeleteNativeEthSrvReq req, Task task,
        IAsnTranslationContext asnTranslatorContext)
        throws VMFException
    {
        LOGGER.info("[TEDelNativeElineSrvTask]enter deocde method.");
        this.req = req;
        // Each key is handled on its own; a repeated FDN overwrites its map entry but still
        // triggers a second lookup.
        for (Object obj : req.srvKeyList)
        {
            LOGGER.info("[TEDelNativeElineSrvTask]start one deocde.");
            QAsnUniResID nativeEthSrvRes = (QAsnUniResID)obj;
            String srvFdn = StringUtil.globalString(nativeEthSrvRes.strFDN);
            this.fdn2SrvKeyAsn_map.put(srvFdn, nativeEthSrvRes);
            getAllRelatedMos(srvFdn, asnTranslatorContext);
            LOGGER.info("[TEDelNativeElineSrvTask]end one deocde.");
        }
        LOGGER.info("[TEDelNativeElineSrvTask]out deocde method.");
    }

    private void getAllRelatedMos(String srvFdn, IAsnTranslationContext context)
    {
        LOGGER.info("[TEDelNativeElineSrvTask]enter getAllRelatedMos method.");  
        TENativeEthSrvFdnParser fdnParser = new TENativeEthSrvFdnParser();
        // The parser builds a key object from the FDN, and forcing the local-CCC type limits the
        // query to that kind of VPWS instance.
        VpwsInstance vpwsInsKey = fdnParser.getIndexMo(srvFdn);
        vpwsInsKey.setInstanceType(VpwsInstance.INSTANCE_TYPE_ENUM.VPWS_LOCALCCC);
        try{
            Collection<VpwsInstance> vpwsInss = DAO.queryByKey(VpwsInstance.class,
                Arrays.asList(vpwsInsKey), true);
            if(CollectionUtils.isEmpty(vpwsInss))
            {
                LOGGER.warn("[TEDelNativeElineSrvTask]no vpwsinstance!");
                return;
            }
            LOGGER.info("[TEDelNativeElineSrvTask]query all vpwsinstances. size is "+vpwsInss.size());
            // Instances are queued for deletion before their interfaces and QoS objects are looked
            // up, so a later failure still leaves these deletes queued.
            context.getTransactionContext().addChangeRecord(VpwsInstance.class).addDelete(vpwsInss);
            for(VpwsInstance vpwsIns : vpwsInss)
            {
                LOGGER.info("[TEDelNativeElineSrvTask]start query ref mo for "+vpwsIns);
                fdn2VpwsInstance_map.put(srvFdn, vpwsIns);
                Collection<L2vpnAc> l2vpnAcs = vpwsIns.getL2vpnAcs();
                if(CollectionUtils.isEmpty(l2vpnAcs))
                {
                    LOGGER.warn("[TEDelNativeElineSrvTask]no l2vpnac in this vpwsinstance!");
                    continue;
                }
                // Besides returning the interfaces, this call also queues deletes for the
                // sub-interface ones.
                List<Interface> ifObjs = getBundIfObjs(l2vpnAcs, context);
                if(CollectionUtils.isEmpty(ifObjs))
                {
                    LOGGER.warn("[TEDelNativeElineSrvTask]no l2vpnac in this vpwsinstance!");
                    continue;
                }
                LOGGER.info("[TEDelNativeElineSrvTask]query interface mo. size is "+ifObjs.size());
                // Links the interfaces to the instance so that hasFailed can reach their results
                // after the transaction.
                vpwsIns.addKeyRefMos(ifObjs);
                LOGGER.info("[TEDelNativeElineSrvTask]add interface to keyref.");
                addSubIfMo(ifObjs,context);
                // QoS records are gathered only for instances that have at least one bound
                // interface.
                addQosVuniMo(vpwsIns,context);
            }
        }catch(Exception e)
        {
            // Any exception is logged and swallowed, so decode moves on to the next service with
            // whatever was queued so far.
            LOGGER.error("[TEGetNativeElineSrvInfoTask]get vpwsinstatnce failed!", e);
        }
        LOGGER.info("[TEDelNativeElineSrvTask]out getAllRelatedMos method.");  
    }

    private List<Interface> getBundIfObjs(Collection<L2vpnAc> l2vpnAcs, IAsnTranslationContext asnTranslatorContext)
    {
        List<Interface> ifObjs = new ArrayList<Interface>();    
        
        try
        {
            // Each key is built from an AC's device ID, VR ID and interface name, giving one key
            // per AC.
            List<Interface> ifKeys = new ArrayList<Interface>(l2vpnAcs.size());
            for(L2vpnAc l2vpnAc : l2vpnAcs)
            {
                String ifName = l2vpnAc.getInterfaceName();
                Interface ifKey = new Interface();
                ifKey.setDevID(l2vpnAc.getDevID());
                ifKey.setVrID(l2vpnAc.getVrID());          
                ifKey.setIfName(ifName);
                ifKeys.add(ifKey);
            }
            Collection<Interface> ifMos = DAO.queryByKey(Interface.class, ifKeys, false);
            // Every interface found is returned, but only the sub-interface type is queued for
            // deletion below.
            ifObjs.addAll(ifMos);
            if(!CollectionUtils.isEmpty(ifMos))
            {
                for(Interface ifMo : ifMos)
                {
                    // 65559 表示以太子接口类型
                    if(ifMo.getiQIfType().intValue()==65559)
                    {
                        asnTranslatorContext.getTransactionContext().addChangeRecord(Interface.class).addDelete(ifMo);
                    }else
                    {
                        LOGGER.info("[TEDelNativeElineSrvTask]this not eth subif ,so don't be deleted! "+ifMo);
                    }
                    
                }
            }else
            {
                LOGGER.warn("[TEDelNativeElineSrvTask]no interface mo on this l2vpn ac!");
            }
        }catch(Exception e)
        {
            LOGGER.error("[TEDelNativeElineSrvTask]get interface mo by l2vpn ac falied!",e);
        }
        // If the query throws, nothing was added yet, so an empty list is returned and the caller
        // skips this instance.
        return ifObjs;
    }

    private void addSubIfMo(List<Interface> ifMos, IAsnTranslationContext asnTranslatorContext)
    {
        try{
            for(Interface ifMo : ifMos)
            {
                // Uses the same type test as getBundIfObjs, so sub-interface records are looked up
                // only for interfaces that are being deleted.
                if(ifMo.getiQIfType().intValue()!=65559)
                {
                    LOGGER.info("[TEDelNativeElineSrvTask]it is not ethsubif, so don't continue! "+ifMo);
                    continue;
                }
                EthSubIf subIfKey = new EthSubIf();
                subIfKey.setDevID(ifMo.getDevID());
                subIfKey.setVrID(ifMo.getVrID());
                subIfKey.setIfName(ifMo.getIfName());
                Collection<EthSubIf> subIfMos = DAO.queryByKey(EthSubIf.class,
                    Arrays.asList(subIfKey), true);
                if(CollectionUtils.isEmpty(subIfMos))
                {
                    LOGGER.warn("[TEDelNativeElineSrvTask]query ethsubif is null! " + ifMo);
                    continue;
                }
                LOGGER.info("[TEDelNativeElineSrvTask]query ethsubif mo. size is "+subIfMos.size());
                // Sub-interfaces hang off their interface, so hasFailed checks them while walking
                // the interfaces.
                ifMo.addKeyRefMos(subIfMos);
                asnTranslatorContext.getTransactionContext().addChangeRecord(EthSubIf.class).addDelete(subIfMos);
            }
        }catch(Exception e)
        {
            // One failing query ends the loop, and later interfaces in the list get no
            // sub-interface lookup.
            LOGGER.error("[TEDelNativeElineSrvTask]query ethsubif failed! ",e);
        }       
    }

    private void addQosVuniMo(VpwsInstance vpwsIns, IAsnTranslationContext asnTranslatorContext)
    {
        try{
            Collection<L2vpnAc> l2vpnAcs= vpwsIns.getL2vpnAcs();
            for(L2vpnAc l2vpnAc : l2vpnAcs)
            {
                SvrQosVuni qosVuniCondition = new SvrQosVuni();
                qosVuniCondition.setDevID(l2vpnAc.getDevID());
                qosVuniCondition.setIfName(l2vpnAc.getInterfaceName());
                qosVuniCondition.setServiceType(SvrQosVuni.SERVICE_TYPE_ENUM.VPWS_LOCALCCC);
                // Matching uses only device ID, interface name and the local-CCC service type; the
                // AC's VR ID is not part of the condition.
                Collection<SvrQosVuni> qosVuniMos = DAO.queryByFields(SvrQosVuni.class, 
                    new String[]{"devID","ifName","serviceType"}, Arrays.asList(qosVuniCondition), true);
                if(CollectionUtils.isEmpty(qosVuniMos))
                {
                    LOGGER.warn("[TEDelNativeElineSrvTask]there is no svrqosvuni! for "+ l2vpnAc);
                    continue;
                }
                LOGGER.info("[TEDelNativeElineSrvTask]query SvrQosVuni mo. size is "+qosVuniMos.size());
                // QoS records are linked to the instance, not to the interface.
                vpwsIns.addKeyRefMos(qosVuniMos);
                asnTranslatorContext.getTransactionContext().addChangeRecord(SvrQosVuni.class).addDelete(qosVuniMos);    
            }
            
        }catch(Exception e)
        {
            LOGGER.error("[TEDelNativeElineSrvTask]query svrqosvuni faild!",e);
        }
        
    }

    @Override
    protected void encode(QAsnDeleteNativeEthSrvRsp rsp, IAsnTranslationContext asnTranslatorContext)
        throws VMFException
    {
        LOGGER.info("[TEDelNativeElineSrvTask]enter encode method.");
        // Any failed MO in the transaction makes the whole response nonzero; 0 means every queued
        // delete succeeded.
        rsp.result.result =
            asnTranslatorContext.getTransactionContext().getOperResult().hasFailed() ? 1107329312
                : 0;
        
        if (rsp.result.result == 0)
        {
            QAsnDeleteNativeEthSrvRpt rpt = new QAsnDeleteNativeEthSrvRpt();
            // On full success the original key list is reported unchanged.
            rpt.srvKeyList = req.srvKeyList;
            sendReliableEvent(rpt, Q_DELETE_NATIVE_ETH_RELIABLEEVENT);
            return;
        }
        
        // Cleared first so the list holds only keys that hasFailed reports for this request.
        rsp.failedSrvKeyList.clear();
        Set<Map.Entry<String, QAsnUniResID>> svrFdns = fdn2SrvKeyAsn_map.entrySet();
        for (Map.Entry<String, QAsnUniResID> svrFdn : svrFdns)
        {
            QAsnUniResID resID = svrFdn.getValue();
            if (!hasFailed(svrFdn.getKey(), asnTranslatorContext))
            {
                continue;
            }
            rsp.failedSrvKeyList.add(resID);
        }
        
        // Drops each failed key from the request list, leaving the succeeded ones. For keys A, B
        // and C where only B failed, failedSrvKeyList is [B] and the event below reports [A, C].
        Iterator<QAsnUniResID> iter = req.srvKeyList.iterator();
        QAsnUniResID serviceKey = null;
        QAsnUniResID failedSrvKey = null;
        while (iter.hasNext())
        {
            serviceKey = iter.next();
            for (Object obj : rsp.failedSrvKeyList)
            {
                failedSrvKey = (QAsnUniResID)obj;
                if (failedSrvKey.strFDN == serviceKey.strFDN)
                {
                    iter.remove();
                    break;
                }
            }
        }
        
        // 剩余的即为删除成功的业务键
        QAsnUniResIDList succeedReqKey = new QAsnUniResIDList();
        iter = req.srvKeyList.iterator();
        while (iter.hasNext())
        {
            QAsnUniResID succKey = iter.next();
            succeedReqKey.add(succKey);
        }
        // No event is sent when every requested key failed.
        if (!succeedReqKey.isEmpty())
        {
            QAsnDeleteNativeEthSrvRpt rpt = new QAsnDeleteNativeEthSrvRpt();
            rpt.srvKeyList = succeedReqKey;
            sendReliableEvent(rpt, Q_DELETE_NATIVE_ETH_RELIABLEEVENT);
        }
        LOGGER.info("[TEDelNativeElineSrvTask]out encode method.");
    }
    
    /**
     * A service counts as failed if its VPWS instance, any bound interface, any sub-interface
     * referenced by such an interface, or any QoS object referenced by the instance has a nonzero
     * error code. A null error or error code 0 counts as success.
     */
    private boolean hasFailed(String svrFdn, IAsnTranslationContext asnTranslatorContext)
    {
        // The result of each linked MO is read from the transaction context's operation result.
        Context context = asnTranslatorContext.getTransactionContext();
        VpwsInstance vpwsIns = fdn2VpwsInstance_map.get(svrFdn);
        if (vpwsIns == null)
        {
            // A service with no VPWS instance found during decode counts as not failed.
            return false;
        }
        ErrorInfo error = context.getOperResult().getMoOperResult(vpwsIns);
        if (error != null && error.getErrorCode() != 0)
        {
            return true;
        }
        
        List<Interface> ifMos = vpwsIns.getKeyRefMos(Interface.class);
        for (Interface ifMo: ifMos)
        {
            error = context.getOperResult().getMoOperResult(ifMo);
            if (error != null && error.getErrorCode() != 0)
            {
                return true;
            }
            List<EthSubIf> subIfs = ifMo.getKeyRefMos(EthSubIf.class);
            for (EthSubIf subIf:subIfs)
            {
                error = context.getOperResult().getMoOperResult(subIf);
                if (error != null && error.getErrorCode() != 0)
                {
                    return true;
                }
            }
            
            // This runs once per interface; decode links QoS records only when interfaces exist,
            // so an instance with QoS links always reaches this loop.
            List<SvrQosVuni> qosVunis = vpwsIns.getKeyRefMos(SvrQosVuni.class);
            for (SvrQosVuni qosVuni:qosVunis)
            {
                error = context.getOperResult().getMoOperResult(qosVuni);
                if (error != null && error.getErrorCode() != 0)
                {
                    return true;
                }
            }
        }
        
        return false;
    }
    
    @Override
    protected Integer getAsnBestEffort(QAsnDeleteNativeEthSrvReq req)
    {
        // Returns 1 for every request, whatever its content.
        return 1;
    }
    
    @Override
    protected byte[] getAsnTaskFlag(QAsnDeleteNativeEthSrvReq req)
    {
        // No task flag is supplied for any request.
        return null;
    }
    
    @Override
    protected void processError(Exception ex, QAsnDeleteNativeEthSrvRsp rsp)
    {
        // Replaces any result set earlier with a fresh one, so only the error code below is
        // reported.
        rsp.result = new QAsnErrInfoReturn();
        if (ex instanceof VMFException)
        {
            // A VMFException passes on its own error code; any other exception gets the fixed code
            // in the else branch.
            rsp.result.result = ((VMFException)ex).getErrorCode();
        }
        else
        {
            rsp.result.result = 1107498880;
        }
        LOGGER.error("[TEDelNativeElineSrvTask]delete native eth failed!" , ex);
    }
    
    /**
     * Send failures are logged and not rethrown, so encode completes even if the event is not
     * delivered.
     */
    private void sendReliableEvent(FStruct rpt, int eventID)
    {
        IMessageSession session = MessageSessionFactory.getSession();
        try
        {
            session.sendReliableEvent(eventID, rpt);
            LOGGER.info("sendReliableEvent:"
                + AsnUtil.toString(rpt, AsnUtil.getAsnPrintTruncateSize()));
        }
        catch (VMFException e)
        {
            LOGGER.error("eventID=" + eventID, e);
        }
    }
}
