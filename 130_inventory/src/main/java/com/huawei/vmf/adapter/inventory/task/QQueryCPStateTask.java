/*
 * Answers a card-state query: cpIndexList entries are decoded into Card indexes with a context
 * that carries the request's attribute template, the indexes are split into Board and non-Board
 * lists, and each list is looked up through the base class's queryMoInfosNoCheck. The combined
 * results are encoded into QAsnCPState structures. Errors and initial status go to rsp.result
 * through the base-class overloads, and the encoded states are appended to cpStateList.
 */
package com.huawei.vmf.adapter.inventory.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnCPIndex;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnCPState;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnGetCPStateReq;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnGetCPStateRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.task.AbstractQQuerySingleMoTypeTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Card;
import com.huawei.vmf.adapter.inventory.translation.asn.QAsnCPIndexTranslator;
import com.huawei.vmf.adapter.inventory.translation.asn.QAsnCPStateTranslator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.quarania.fstru.FStruct;

/**
 * 
 * The NbiGetCPState query task, query MO from VMF and translate to ASN as rsp
 *
 */
public class QQueryCPStateTask extends AbstractQQuerySingleMoTypeTask<QAsnGetCPStateReq, QAsnGetCPStateRsp, Card>
{
    
    /**
     * Constructor
     */
    QQueryCPStateTask()
    {
        super(new QAsnCPStateTranslator());
    }
    
    protected Class<? extends FStruct> getQueryAsnType() {
        return QAsnCPState.class;
    }
    @Override
    protected void handleErrorResult(VMFException e, QAsnGetCPStateRsp rsp)
    {
        // Failure status is recorded in rsp.result through the base-class overload that takes that
        // field.
        handleErrorResult(e, rsp.result);
    }
    
    @Override
    protected void initRspResult(QAsnGetCPStateRsp rsp)
    {
        initRspResult(rsp.result);
    }

    @Override
    protected Collection<?> queryMoInfo(QAsnGetCPStateReq req, QAsnGetCPStateRsp rsp,Task task) 
        throws VMFException 
    {
        List<Card> moIndexs = new ArrayList<Card>();
        IAsnTranslator<QAsnCPIndex, List<Card>> asnCPIndexTranslator = new QAsnCPIndexTranslator();
        IAsnTranslationContext context = new AsnTranslationContext();
        // The template is set before decoding, so both the index translator and the later encode
        // call, which share this context, can see it.
        context.setTemplate(req.attrTemplate);
        
        for(Object asn:req.cpIndexList)
        {
            asnCPIndexTranslator.decode((QAsnCPIndex)asn, moIndexs, context);
        }
        
        List<Card> boardIndexs = new ArrayList<Card>();
        List<Card> subCardIndexs = new ArrayList<Card>();
        for(Card moIndex:moIndexs)
        {
            // Any index that is not a Board goes to the second list, not only SubCard; the info
            // task, by contrast, tests for SubCard explicitly.
            if(moIndex instanceof Board)
            {
                boardIndexs.add(moIndex);
            }
            else
            {
                subCardIndexs.add(moIndex);
            }
        }
        
        Collection<Card> mos = new ArrayList<Card>();
        // Boards and other cards are queried separately, with boards placed first in the reply; an
        // empty index list is passed to the base helper as is.
        Collection<Card> boards = queryMoInfosNoCheck(boardIndexs);
        if(null != boards)
        {
            mos.addAll(boards);
        }
        Collection<Card> subCards = queryMoInfosNoCheck(subCardIndexs);
        if(null != subCards)
        {
            mos.addAll(subCards);
        }
        
        return encode(mos, context);
    }
    
    @Override
    protected void setQueryResults(Collection<?> queryAsns, QAsnGetCPStateRsp rsp)
    {
        // Appends to the existing cpStateList rather than replacing it.
        rsp.cpStateList.addAll(queryAsns);
    }
}
