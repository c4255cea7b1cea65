/*
 * Modifies native Ethernet E-Line services as one configuration task over three object types: VPWS
 * instances, QoS VUNIs and Ethernet sub-interfaces. executeTask copies the requested services into
 * the response before handing over to the base task. decode turns each ASN service into a
 * VpwsInstance and keeps the request. encode reads the transaction context's operation results and
 * modified QoS records to set an error code on every service and on each of its UNI and NNI ports.
 * When the whole operation succeeds, the filled service list is also sent out as a reliable event.
 */
package com.huawei.trans.nativeeth.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_model.QAsnNativeEthSrv;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_model.QAsnNativeEthSrvPort;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_op.QAsnModifyNativeEthSrvReq;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_op.QAsnModifyNativeEthSrvRpt;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_op.QAsnModifyNativeEthSrvRsp;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.trans.nativeeth.fdn.TENativeEthSrvFdnParser;
import com.huawei.trans.nativeeth.translation.asn.TEQAsnNativeEthSrvTranslator;
import com.huawei.trans.nativeeth.util.TENativeEthUtil;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MessageSessionFactory;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.ptnqos.model.SvrQosVuni;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsInstance;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * modify eline service task
 * 
 */
public class TEModifyNativeElineSrvTask
    extends
    AbstractConfigQTask<QAsnModifyNativeEthSrvReq, QAsnModifyNativeEthSrvRsp>
{
    /**
     * Used by decode to map each ASN service of the request onto a VpwsInstance.
     */
    private TEQAsnNativeEthSrvTranslator srvTranslator =
        new TEQAsnNativeEthSrvTranslator();
    
    private static final Logger LOGGER = LoggerFactory
        .getLogger(TEModifyNativeElineSrvTask.class);
    
    /**
     * Event ID passed to sendReliableEvent once a modify finishes with overall result 0.
     */
    private static final int Q_MODIFY_NATIVE_ETH_RELIABLEEVENT = 11536207;
    
    /**
     * modify original request body
     */
    private QAsnModifyNativeEthSrvReq req = null;
    
    
    /**
     * constructor
     */
    public TEModifyNativeElineSrvTask()
    {
        super(EOperationType.MODIFY); 
        // VPWS instances and QoS VUNIs use the default composite service, while Ethernet
        // sub-interfaces use the local one that checks deploy status.
        addMoCompositeService(VpwsInstance.class, new DefaultCompositeService<VpwsInstance>(VpwsInstance.class));
        addMoCompositeService(SvrQosVuni.class, new DefaultCompositeService<SvrQosVuni>(SvrQosVuni.class));
        addMoCompositeService(EthSubIf.class, new TEModifyEthSubIfCService(EthSubIf.class));
    }
    
    /**
     * Composite service for EthSubIf whose isConfigDev answers from the transaction context or,
     * failing that, from the stored deploy flag of the interface with the same name.
     */
    private class TEModifyEthSubIfCService extends DefaultCompositeService<EthSubIf> 
    {
        //Explicit constructor
        public TEModifyEthSubIfCService(Class<EthSubIf> moClazz)
        {
            super(moClazz);
        }

        protected <T extends VmfMO> boolean isConfigDev(T mo, EOperationType operType, Context context)
        {
            boolean isDeployed = false;
            // A value already set under MODIFY_ETHSUBIF_DEPLOYSTATUS in the context wins and skips
            // the database lookup; it must be a Boolean, since this cast sits outside the try
            // block.
            if (context.getProperty("MODIFY_ETHSUBIF_DEPLOYSTATUS") != null)
            {
                isDeployed = (Boolean) context.getProperty("MODIFY_ETHSUBIF_DEPLOYSTATUS");
                return isDeployed;
            }
            try
            {
                EthSubIf subIf = (EthSubIf) mo;
                IDao dao = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null);
                // Builds a key-only Interface from the sub-interface's device ID, VR ID and
                // interface name, which the DAO then uses to find the matching record.
                Interface ifMoKey = new Interface();
                ifMoKey.setDevID(subIf.getDevID());
                ifMoKey.setVrID(subIf.getVrID());
                ifMoKey.setIfName(subIf.getIfName());
                List<Interface> ifMoKeys = new ArrayList<Interface>();
                ifMoKeys.add(ifMoKey);
                Collection<Interface> ifMos = dao.queryByKey(Interface.class, ifMoKeys, false);
                // Only the first returned interface is read; an empty result makes next() throw
                // NoSuchElementException, which the catch below turns into not deployed, just as
                // it does for any DAO failure.
                Interface ifMo = ifMos.iterator().next();
                isDeployed = ifMo.isDeployed();
            }
            catch (Exception e)
            {
                LOGGER.error("[TEModifyNativeElineSrvTask]get deploy status failed!", e);
                isDeployed = false;
            }
            return isDeployed;
        }
    }
    
    /* (non-Javadoc)
     * @see com.huawei.vmf.adapter.framework.task.AbstractQTask#
     * executeTask(java.lang.Object, java.lang.Object, com.huawei.commextend.taskmgr.Task)
     */
    @Override
    protected void executeTask(QAsnModifyNativeEthSrvReq req,
        QAsnModifyNativeEthSrvRsp rsp, Task task)
    {
        // The response list is refilled with the request's own service objects, so the per-service
        // and per-port results that encode writes land on objects shared with req.srvList.
        rsp.srvList.clear();
        rsp.srvList.addAll(req.srvList);
        super.executeTask(req, rsp, task);
    }
    
    /* (non-Javadoc)
     * @see com.huawei.vmf.adapter.framework.task.AbstractConfigQTask#
     * decode(java.lang.Object, com.huawei.commextend.taskmgr.Task, 
     * com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext)
     */
    @Override
    protected void decode(QAsnModifyNativeEthSrvReq req, Task task,
        IAsnTranslationContext asnTranslatorContext)
        throws VMFException
    {
        LOGGER.info("[TEModifyNativeElineSrvTask]enter decode method.");
        // Kept for encode, which copies its task flag into the reliable event, so encode needs
        // decode to have run on this instance first.
        this.req = req;
        for (Object obj : req.srvList)
        {
            QAsnNativeEthSrv srvObj = (QAsnNativeEthSrv)obj;
            VpwsInstance instance = (VpwsInstance)srvTranslator.decode(srvObj, asnTranslatorContext);
            // Each decoded instance is stored in the translation context under its toString()
            // text, pointing back to the ASN service it came from.
            asnTranslatorContext.addProperty(instance.toString(), srvObj);
        }
        LOGGER.info("[TEModifyNativeElineSrvTask]out decode method.");
    }
    
    
    /* (non-Javadoc)
     * @see com.huawei.vmf.adapter.framework.task.AbstractConfigQTask#
     * encode(java.lang.Object, com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext)
     */
    @Override
    protected void encode(QAsnModifyNativeEthSrvRsp rsp, IAsnTranslationContext asnTranslatorContext)
        throws VMFException
    {
        Context cxt = asnTranslatorContext.getTransactionContext();
        // Only modified QoS VUNI records are collected; both the service and port error lookups
        // scan this collection.
        IMOChangeRecord<SvrQosVuni> recorders = cxt.getChangeRecord(SvrQosVuni.class);
        Collection<SvrQosVuni> crts = recorders.getModifies();
        // The overall result is 0 unless the transaction reports a failure, which gives a fixed
        // error code; per-service codes are filled in below either way.
        rsp.result.result = 
            cxt.getOperResult().hasFailed() ? 1107329312 : 0;
        
        if (rsp.srvList != null)
        {
            for (Object srvObj : rsp.srvList)
            {
                QAsnNativeEthSrv srvAsn = (QAsnNativeEthSrv)srvObj;
                
                //get eline service info from the service key
                TENativeEthSrvFdnParser srvFdn = new TENativeEthSrvFdnParser();
                // The VPWS key is rebuilt from the service key and set to the local CCC type
                // before it is used to look up its operation result.
                VpwsInstance vpwsIns = (VpwsInstance)srvFdn.getIndexMo(srvAsn.srvKey);
                vpwsIns.setInstanceType(VpwsInstance.INSTANCE_TYPE_ENUM.VPWS_LOCALCCC);
                String neName = TENEListMgr.getInstance().getNE(vpwsIns.getDevID()).getNEName();
                srvAsn.poResult = new QAsnErrInfo();
                srvAsn.poResult.objName = StringUtil.globalByte(neName);
                ErrorInfo error = getSrvErrorCode(vpwsIns, crts, cxt);
                srvAsn.poResult.errCode = error.getErrorCode();
                // A description is sent only for a nonzero code; successful services carry just
                // the NE name and code 0.
                if(error.getErrorCode() != 0)
                {
                    srvAsn.poResult.strOperDesc =
                        StringUtil.globalByte(error.getErrorMessage());
                }
                // UNI and NNI ports get the same per-port handling, and null or empty lists are
                // skipped by CollectionUtils.isEmpty.
                if(!CollectionUtils.isEmpty(srvAsn.uniList))
                {
                    for (Object obj : srvAsn.uniList)
                    {
                        encodePortRsp(vpwsIns, cxt, obj, crts);
                    }
                }
                if(!CollectionUtils.isEmpty(srvAsn.nniList))
                {
                    for (Object obj : srvAsn.nniList)
                    {
                        encodePortRsp(vpwsIns, cxt, obj, crts);
                    }
                }
            }
        }
        
        // The report shares the response's list object, so the event carries the per-service and
        // per-port results written above.
        if (rsp.result != null && rsp.result.result == 0 && CollectionUtils.isNotEmpty(rsp.srvList))
    	{
            //send reliable event
    	    QAsnModifyNativeEthSrvRpt rpt = new QAsnModifyNativeEthSrvRpt();
            rpt.srvList = rsp.srvList;
            rpt.poTaskFlag = req.poTaskFlag;
            sendReliableEvent(rpt, Q_MODIFY_NATIVE_ETH_RELIABLEEVENT);
    	}
    }
    
    /**
     * Starts the port at code 0 and takes the code of any modified QoS VUNI on the same device ID
     * and interface name whose code is nonzero; the loop never stops early, so the last match
     * wins, e.g. matches with codes 5 then 7 give 7, and a null interface pair leaves 0.
     */
    private void encodePortRsp(VpwsInstance vpwsInsKey, Context cxt,            Object obj, Collection<SvrQosVuni> vuniQoss)
    {
        QAsnNativeEthSrvPort portAsn = (QAsnNativeEthSrvPort)obj;
        Pair<Interface, EthSubIf> ifMoPair = TENativeEthUtil.getIfMoByUniAsn(vpwsInsKey, portAsn);
        QAsnErrInfo portError = new QAsnErrInfo();
        portError.errCode = 0;
        
        for(SvrQosVuni qosVuni : vuniQoss)
        {
            if(null != ifMoPair && qosVuni.getDevID().intValue() == ifMoPair.getKey().getDevID().intValue()
                && qosVuni.getIfName().equals(ifMoPair.getKey().getIfName())
                && cxt.getMoErrorCode(qosVuni) != 0)
            {
                portError.errCode = cxt.getMoErrorCode(qosVuni);
            }
        }
        // The object name comes from the port's CTP key, whether or not an error was found.
        portError.objName = StringUtil.globalByte(TENativeEthUtil.getObjName(portAsn.ctpKey));
        portAsn.poResult = portError;
    }
    
    /**
     * Returns the VPWS instance's own nonzero result first, else the first modified QoS VUNI whose
     * service name equals the instance name and whose result is nonzero, else a new ErrorInfo with
     * code 0; a null or zero result at either stage just moves on.
     */
    private ErrorInfo getSrvErrorCode(VpwsInstance vpwsMo, Collection<SvrQosVuni> vuniQoss, Context cxt)
    {
        ErrorInfo error = cxt.getOperResult().getMoOperResult(vpwsMo);
        if(error != null)
        {
            if(error.getErrorCode() != 0)
            {
                return error;
            }
        }
        
        for(SvrQosVuni vuniQos : vuniQoss)
        {
            error = cxt.getOperResult().getMoOperResult(vuniQos);
            if(error != null && vuniQos.getServiceName().equals(vpwsMo.getInstanceName()))
            {
                if(error.getErrorCode() != 0)
                {
                    return error;
                }
            }
        }
        return new ErrorInfo(0);
    }
    
    @Override
    protected Integer getAsnBestEffort(QAsnModifyNativeEthSrvReq req)
    {
        return 1;
    }
    
    @Override
    protected byte[] getAsnTaskFlag(QAsnModifyNativeEthSrvReq req)
    {
        // The request's task flag is returned unchanged; encode also copies it into the reliable
        // event.
        return req.poTaskFlag;
    }
    
    /* (non-Javadoc)
     * @see com.huawei.vmf.adapter.framework.task.AbstractQTask#
     * processError(java.lang.Exception, java.lang.Object)
     */
    @Override
    protected void processError(Exception ex, QAsnModifyNativeEthSrvRsp rsp)
    {
        // A new result object replaces whatever encode may have set; VMFException codes pass
        // through, and any other exception gets a fixed fallback code.
        rsp.result = new QAsnErrInfoReturn();
        if(ex instanceof VMFException)
        {
            rsp.result.result = ((VMFException)ex).getErrorCode();
        }
        else
        {
            rsp.result.result = 1107498880;
        }
        LOGGER.error("[TEModifyNativeElineSrvTask]modify native eth failed!", ex);
    }
    
    //reliable event
    private void sendReliableEvent(FStruct rpt, int eventID)
    {
        // Send failures are only logged, so encode finishes normally even when the event is not
        // delivered; on success the report is logged, truncated to AsnUtil's print size.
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
