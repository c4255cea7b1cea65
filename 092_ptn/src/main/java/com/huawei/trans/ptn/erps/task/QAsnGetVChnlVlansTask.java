/*
 * Answers a query for the virtual channel VLAN information of a list of ERPS rings. Each requested
 * index becomes an Erps key with the device ID and the ring ID parsed from the FDN, all keys are
 * resolved together through ErpsUtil.queryErpsMoInfosNoCheck, and the results are encoded into the
 * response. A VMFException is turned into a response error by AsnTranslatorUtil, and the response
 * is then not logged.
 */
package com.huawei.trans.ptn.erps.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSIndex;
import com.huawei.network.qasn.m_q_nml_erps.QAsnErpsVlans;
import com.huawei.network.qasn.m_q_nml_erps.QAsnGetVChnlVlansReq;
import com.huawei.network.qasn.m_q_nml_erps.QAsnGetVChnlVlansRsp;
import com.huawei.trans.ptn.erps.common.ErpsUniResIDParser;
import com.huawei.trans.ptn.erps.common.ErpsUtil;
import com.huawei.trans.ptn.erps.translation.asn.AsnErpsVlansTranslator;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.erps.model.Erps;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.slf4j.LoggerFactory;

/**
 * 获取ERPS VLAN信息
 * 
 */
public class QAsnGetVChnlVlansTask extends AbstractQTask<QAsnGetVChnlVlansReq, QAsnGetVChnlVlansRsp>
{
    // lazily created, shared translation context
    private IAsnTranslationContext asnTranslationContext;

    public QAsnGetVChnlVlansTask()
    {

    }

    @Override
    protected void executeTask(QAsnGetVChnlVlansReq req, QAsnGetVChnlVlansRsp rsp, Task task)
    {
        LoggerFactory.getLogger(QAsnGetVChnlVlansReq.class).info("QAsnGetVChnlVlansReq = {}", req.toString());
        try
        {
            getVChnlVlansFromMO(req, rsp);      
        }
        catch (VMFException e)
        {
            getLogger().error("getVChnlVlansTask query failed! ", e);
            AsnTranslatorUtil.addRspResultError(rsp.result, e);
            return;
        }
        LoggerFactory.getLogger(QAsnGetVChnlVlansRsp.class).info("QAsnGetVChnlVlansRsp = {}", rsp.toString());
    }

    /**
     * Package-private, so code in the same package can fill a response directly without going
     * through executeTask.
     */
    void getVChnlVlansFromMO(QAsnGetVChnlVlansReq req, QAsnGetVChnlVlansRsp rsp) throws VMFException
    {
        // The list is cleared and the result set to success before the input check, so a null
        // request or an empty key list returns an empty successful response.
        rsp.erpsVlanInfo.clear();
        rsp.result.result = 0;
        if (null== req || req.erpsKeyList.isEmpty()) 
        {           
            return;
        }
        AsnErpsVlansTranslator erpsTrans = new AsnErpsVlansTranslator();
        List<Erps> moIndexes = new ArrayList<Erps>(req.erpsKeyList.size());
        Iterator<QAsnERPSIndex> erpsIndex = req.erpsKeyList.iterator();
        while (erpsIndex.hasNext())
        {
            QAsnERPSIndex erpstmp = erpsIndex.next();
            Erps erps = new Erps();
            erps.setDevID(erpstmp.neID);
            ErpsUniResIDParser parser = new ErpsUniResIDParser();
            // The FDN bytes become a String with the platform default charset before
            // ErpsUniResIDParser parses out the ring ID.
            parser.deserialize(new String(erpstmp.erpsKey.strFDN));
            erps.setRingID(parser.getRingId());
            moIndexes.add(erps);
        }
        // All keys are queried in one call, and the encoded entries follow the order of the
        // returned collection.
        Collection<Erps> mos = ErpsUtil.queryErpsMoInfosNoCheck(moIndexes);
        Collection<QAsnErpsVlans> asns = erpsTrans.encode(mos, getContext());
        rsp.erpsVlanInfo.addAll(asns);
    }
    
    /**
     * Synchronized so that concurrent first calls build only one context; after that the same
     * instance is always returned.
     */
    private synchronized IAsnTranslationContext getContext()
    {
        if (null != asnTranslationContext)
        {
            return asnTranslationContext;
        }
        asnTranslationContext = new AsnTranslationContext();
        asnTranslationContext.setOperType(EOperationType.GET);
        asnTranslationContext.setTransactionContext(new Context());
        
        return asnTranslationContext;
    }
}
