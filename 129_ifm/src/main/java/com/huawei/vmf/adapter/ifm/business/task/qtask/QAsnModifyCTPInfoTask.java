/*
 * Handles a request to modify CTP (SAP) data by turning SAPs into Interface changes and reporting
 * per-CTP failures. preDecode stores transaction properties, including the request's task flag as
 * a string. decode translates each SAP, lets IInterfaceService.processSAP fill the transaction's
 * change records, and then adjusts those records. Interfaces whose referenced object classes
 * changed are marked as modified, and modifies on objects that are also being created are
 * cancelled. service runs the base processing and then polls the devices of newly created IPv6
 * addresses. New addresses are saved through a separate context. encode reads the Interface change
 * record that decode filled in the shared transaction context and builds the failed-CTP list and
 * overall result.
 */
package com.huawei.vmf.adapter.ifm.business.task.qtask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;
import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnModifyCTPInfoReq;
import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnModifyCTPInfoRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv6Address;
import com.huawei.vmf.adapter.fservice.ifm.service.IInterfaceService;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.ifm.Activator;
import com.huawei.vmf.adapter.ifm.service.localservice.QAsnTranslator;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * QASN修改接口需求。
 * 
 */
public class QAsnModifyCTPInfoTask
    extends
    AbstractConfigQTask<QAsnModifyCTPInfoReq, QAsnModifyCTPInfoRsp>
{
    /**
     * Shared by decode (SAP to Interface) and encode (Interface to SAP), so both directions use
     * the same mapping.
     */
    private IAsnTranslator<QAsnSAP, Interface> tanslator;
    
    /**
     * Replaced by the request's flag at the end of a decode that does not throw.
     */
    private byte[] poTaskFlg = "".getBytes(StandardCharsets.UTF_8);
    
    private static final String IS_U2020 = "isU2020";
    
    private Logger logger;
    
    public QAsnModifyCTPInfoTask()
    {
        // Fixes the operation type as MODIFY for the base config task.
        super(EOperationType.MODIFY);
        logger = LoggerFactory.getLogger(QAsnModifyCTPInfoTask.class);
        tanslator = new QAsnTranslator();
        // Registers a composite service for Interface, the only MO type this task decodes
        // directly.
        this.addMoCompositeService(Interface.class, new DefaultCompositeService(Interface.class));
    }
    
    @Override
    protected void preDecode(QAsnModifyCTPInfoReq req, Task task,
        IAsnTranslationContext context)
    {
        // Marks the transaction for later steps that read this property.
        context.getTransactionContext().addProperty("autoAssignIpTask", Boolean.TRUE);
        if (null != req && null != req.poTaskFlg)
        {
            // The flag bytes are decoded as UTF-8 text.
            context.getTransactionContext().addProperty(IS_U2020,
                new String(req.poTaskFlg, StandardCharsets.UTF_8));
        }
        else
        {
            // The property is set even without a flag, so readers always find the key present.
            context.getTransactionContext().addProperty(IS_U2020, "");
        }
    }
    
    @Override
    protected void decode(QAsnModifyCTPInfoReq req, Task task,
        IAsnTranslationContext asnTranslatorContext)
    {
        try
        {
            List<Interface> interfaces = new ArrayList<Interface>();
            for (Object object : req.olstCtpInfo)
            {
                QAsnSAP sap = (QAsnSAP)object;
                // SAPs that translate to null are dropped silently. If none remain, decode returns
                // before any service call.
                Interface ifn = tanslator.decode(sap, asnTranslatorContext);
                if (null != ifn)
                {
                    interfaces.add(ifn);
                }
            }
            
            if (CollectionUtils.isEmpty(interfaces))
            {
                return;
            }
            
            IInterfaceService interfaceService =
                Activator.getService(IInterfaceService.class);
            // processSAP fills the transaction's change records. Everything after this reads and
            // adjusts those records.
            interfaceService.processSAP(interfaces, asnTranslatorContext);
            
            Context context = asnTranslatorContext.getTransactionContext();
            IMOChangeRecord<Interface> record =
                context.getChangeRecord(Interface.class);
            // This check looks at Interface modifications per interface. The marking runs only for
            // interfaces that are not already modified.
            Set<Interface> modifiedIfs = record.getModifies();
            {// 接口本身无修改时，若其引用对象有变化，则将接口记为修改
                for (Interface ifinfo : interfaces)
                {
                    // Interfaces already recorded as modified are skipped, so each one is added at
                    // most once.
                    if (!CollectionUtils.isEmpty(modifiedIfs) && modifiedIfs.contains(ifinfo))
                    {
                        continue;
                    }
                    for (Map.Entry<Class<? extends VmfMO>, List<? extends VmfMO>> entry :
                        ifinfo.getKeyRefMos().entrySet())
                    {
                        IMOChangeRecord<? extends VmfMO> changeRecord =
                            context.getChangeRecord(entry.getKey());
                        // Any change of that class in the transaction is enough. This counts
                        // creates, modifies and the like from getAllChanges, not only changes to
                        // this interface's own referenced objects.
                        Set<? extends VmfMO> mos = changeRecord.getAllChanges();
                        if (CollectionUtils.isEmpty(mos))
                        {
                            continue;
                        }
                        else
                        {
                            // The interface is recorded as modified with an empty attribute list.
                            // The break stops once one changed class is found.
                            record.addModify(ifinfo, new ArrayList<>());
                            break;
                        }
                    }
                }
            }
            // 同时在创建和修改中的对象，取消其修改
            Map<Class<?>, IMOChangeRecord<?>> allChanges = context.getAllChanges();
            for (Map.Entry<Class<?>, IMOChangeRecord<?>> entry : allChanges.entrySet())
            {
                IMOChangeRecord<?> changeRecord = entry.getValue();
                
                Set<?> creates = changeRecord.getCreates();
                // An object that is both created and modified ends up as a create only. Example: a
                // record with creates {A} and modifies {A, B} keeps modify B and cancels A.
                Set<?> modifies = changeRecord.getModifies();
                
                if (CollectionUtils.isEmpty(modifies))
                {
                    continue;
                }
                
                // Matches are gathered first and cancelled afterwards, so cancelModify is not
                // called while the modify set is being iterated.
                ArrayList<Object> tmpLst = new ArrayList<Object>();
                
                for (Object modifMo : modifies)
                {
                    if (creates.contains(modifMo))
                    {
                        tmpLst.add(modifMo);
                    }
                    else
                    {
                        continue;
                    }
                }
                
                for (Object obj : tmpLst)
                {
                    ((IMOChangeRecord)changeRecord).cancelModify(obj);
                }
            }
            // Reached only when the translation and service calls above did not throw. On a
            // VMFException the error is only logged, and the field keeps its earlier value.
            poTaskFlg = req.poTaskFlg;
        }
        catch (VMFException e)
        {
            this.getLogger().error("QAsnCreateCTPInfoReq decode failed.", e);
        }
    }
    
    @Override
    protected void encode(QAsnModifyCTPInfoRsp rsp,
        IAsnTranslationContext asnTranslatorContext)
    {
        try
        {
            // Stays 0 if the transaction recorded no Interface changes. In that case
            // polstFailedCtp is not assigned.
            rsp.result.result = 0;
            
            Context context = asnTranslatorContext.getTransactionContext();
            OperResult operResult = context.getOperResult();
            Set<Interface> interfaces =
                context.getChangeRecord(Interface.class).getAllChanges();
            QAsnUniResIDList failedCtps = new QAsnUniResIDList();
            
            for (Interface inf : interfaces)
            {
                QAsnSAP sap =
                    (QAsnSAP)tanslator.encode(inf, asnTranslatorContext);
                ErrorInfo errorInfo =
                    AsnTranslatorUtil.getMoWithRefOperResult(inf, operResult);
                
                // 获取对应Sap的返回结果
                if (!AsnTranslatorUtil.isSuccess(errorInfo))
                {
                    // Failed CTPs are reported by the ctpKey of the SAP re-encoded from the
                    // interface.
                    failedCtps.add(sap.ctpKey);
                }
                
                rsp.polstFailedCtp = failedCtps;
                
                QAsnErrInfoReturn oResult =
                    AsnTranslatorUtil.getMosQAsnErrInfoReturn(interfaces, operResult);
                rsp.result = oResult;
                // 成功的情况下，重新加载终结点数据
                if (0 == oResult.result)
                {
                    IInterfaceService interfaceService =
                        Activator.getService(IInterfaceService.class);
                    interfaceService.reloadTerminationData(asnTranslatorContext);
                }
            }
        }
        
        catch (VMFException e)
        {
            this.getLogger().error("QAsnCreateCTPInfoReq encode failed.", e);
        }
    }
    
    @Override
    protected  Integer getAsnBestEffort(QAsnModifyCTPInfoReq req)
    {
        // The same value is returned for every request.
        return 1;
    }
    
    @Override
    protected byte[] getAsnTaskFlag(QAsnModifyCTPInfoReq req)
    {
        // The raw request bytes are passed on, not the string form stored in preDecode.
        return req.poTaskFlg;
    }
    
    @Override
    protected void service(IAsnTranslationContext asnTranslatorContext)
    {
        // Base processing runs first. handleLinkages then reads the Ipv6Address change record the
        // transaction holds at that point.
        super.service(asnTranslatorContext);
        
        try
        {
            handleLinkages(asnTranslatorContext);
        }
        catch (VMFException e)
        {
            // A linkage failure is only logged, without the exception. It does not change the
            // task's result.
            this.getLogger().error("QAsnModifyCTPInfoTask: handle linkages error.");
        }
        
    }
    
    private void handleLinkages(IAsnTranslationContext asnTranslatorContext)
        throws VMFException
    {
        IMOChangeRecord<Ipv6Address> ipV6 =
            asnTranslatorContext.getTransactionContext().getChangeRecord(
                Ipv6Address.class);
        
        if (null == ipV6)
        {
            return;
        }
        
        // Only newly created IPv6 addresses cause polling. Modified or deleted ones are ignored.
        Set<Ipv6Address> ipv6Creates = ipV6.getCreates();
        if (CollectionUtils.isEmpty(ipv6Creates))
        {
            return;
        }
        
        IMOService pollService = new DefaultMOService();
        // The set removes duplicate devices, so each device's query context is read once after
        // polling. A job is still queued for every created address.
        Set<Integer> devIds = new HashSet<Integer>();
        for (Ipv6Address ipv6create : ipv6Creates)
        {
            if (null == ipv6create)
            {
                continue;
            }
            
            devIds.add(ipv6create.getDevID());
            // The probe names the owning interface by device, VR and name. The IFM query for it is
            // expected to return that device's IPv6 addresses.
            Interface inf = new Interface();
            inf.setDevID(ipv6create.getDevID());
            inf.setVrID(ipv6create.getVrID());
            inf.setIfName(ipv6create.getIfName());
            
            QuerySchemaTranslatorContext queryContext =
                new QuerySchemaTranslatorContext(ipv6create.getDevID());
            queryContext.addQueryAttributes(FeatureName.IFM,
                inf, null);
            pollService.addQueryJob(queryContext);
        }
        
        // poll runs every queued job before results are read per device.
        pollService.poll();
        // A new context, separate from the request's transaction, collects the addresses to save.
        // The DAO is obtained for that context.
        Context ctx = new Context();
        IMOChangeRecord<Ipv6Address> ipv6Rec = ctx.addChangeRecord(Ipv6Address.class);
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
        for (Integer devId : devIds)
        {
            QuerySchemaTranslatorContext context =
                pollService.getQueryContext(devId);
            if (null != context)
            {
                Collection<Ipv6Address> ipv6s =
                    context.getQueryResult(Ipv6Address.class);
                
                for (Ipv6Address ipv6 : ipv6s)
                {
                    // Addresses already stored under the same key are skipped. Only unknown ones
                    // are added as creates and merged.
                    if (CollectionUtils.isEmpty(dao.queryByKey(Ipv6Address.class,
                        Arrays.asList(ipv6), false)))
                    {
                        ipv6Rec.addCreate(ipv6);
                        dao.merge(Ipv6Address.class, false);
                    }
                }
            }
        }
    }
}
