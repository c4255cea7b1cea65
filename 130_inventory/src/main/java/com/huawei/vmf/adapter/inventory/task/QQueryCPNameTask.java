/*
 * Answers a card-name query: entries of the request's cpInfoList are decoded into Card indexes,
 * only Board indexes are kept and looked up through the base class's queryMoInfosNoCheck, and the
 * results are encoded into QAsnCPName structures by the translator passed to the base class. Both
 * the error hook and the init hook set errInfo.result to 0, and setQueryResults installs a fresh
 * errInfo with result 0 and an empty error list.
 */
package com.huawei.vmf.adapter.inventory.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnCPIndex;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_inventory_cp.QAsnCPName;
import com.huawei.network.qasn.m_q_inventory_cp.QAsnGetCPNameReq;
import com.huawei.network.qasn.m_q_inventory_cp.QAsnGetCPNameRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.task.AbstractQQuerySingleMoTypeTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Card;
import com.huawei.vmf.adapter.inventory.translation.asn.QAsnCPIndexTranslator;
import com.huawei.vmf.adapter.inventory.translation.asn.QAsnCPNameTranslator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.quarania.fstru.FStruct;

/**
 * 
 * The NbiGetCPName query task, query MO from VMF and translate to ASN as rsp
 *
 */
public class QQueryCPNameTask extends AbstractQQuerySingleMoTypeTask<QAsnGetCPNameReq, QAsnGetCPNameRsp, Card>
{
    
    /**
     * Constructor
     */
    QQueryCPNameTask()
    {
        super(new QAsnCPNameTranslator());
    }
    
    protected Class<? extends FStruct> getQueryAsnType() {
        return QAsnCPName.class;
    }
    @Override
    protected void handleErrorResult(VMFException e, QAsnGetCPNameRsp rsp)
    {
        // The exception is not recorded, and result stays 0 here just as it does in initRspResult.
        rsp.errInfo.result = 0;
    }
    
    @Override
    protected void initRspResult(QAsnGetCPNameRsp rsp)
    {
        rsp.errInfo.result = 0;
    }

    @Override
    protected Collection<?> queryMoInfo(QAsnGetCPNameReq req, QAsnGetCPNameRsp rsp,Task task)
        throws VMFException
    {
        List<Card> moIndexs = new ArrayList<Card>();
        IAsnTranslator<QAsnCPIndex, List<Card>> asnCPIndexTranslator = new QAsnCPIndexTranslator();
        IAsnTranslationContext context = new AsnTranslationContext();
        // Indexes are read from req.cpInfoList and the context carries no attribute template, so
        // req must be non-null here.
        for(Object asn:req.cpInfoList)
        {
            asnCPIndexTranslator.decode((QAsnCPIndex)asn, moIndexs, context);
        }
        
        List<Card> boardIndexs = new ArrayList<Card>();
        for(Card moIndex:moIndexs)
        {
            // Sub-card and any other non-Board indexes are dropped, so only boards get names in
            // the reply.
            if(moIndex instanceof Board)
            {
                boardIndexs.add(moIndex);
            }
        }
        
        Collection<Card> mos = new ArrayList<Card>();
        Collection<Card> boards = queryMoInfosNoCheck(boardIndexs);
        if(null != boards)
        {
            mos.addAll(boards);
        }
        
        return encode(mos, context);
    }
    
    @Override
    protected void setQueryResults(Collection<?> queryAsns, QAsnGetCPNameRsp rsp)
    {
        rsp.cpNameList.addAll(queryAsns);

        //errInfo must be present, with result=0
        QAsnErrInfoReturn singleReturn = new QAsnErrInfoReturn();
        // The new errInfo replaces whatever the hooks set, so every reply that passes through here
        // carries result 0 and an empty errList.
        singleReturn.result = 0;
        singleReturn.errList = new QAsnErrInfoList();
        rsp.errInfo = singleReturn;
    }
}
