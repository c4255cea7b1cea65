/*
 * Answers a card state request by decoding each index in cpIndexList with the request's attribute
 * template, then splitting the decoded indexes into Board and non-Board groups. Each group is
 * fetched separately through the base class queryMoInfosNoCheck. Board results are placed before
 * the rest, and all of them are encoded as QAsnCPState entries and appended to cpStateList. Unlike
 * the card detail query, no slot is rewritten and no result is filtered.
 */
package com.huawei.vmf.adapter.inventory.task.qtask;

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

public class QQueryCPStateTask extends AbstractQQuerySingleMoTypeTask<QAsnGetCPStateReq, QAsnGetCPStateRsp, Card>
{

    QQueryCPStateTask()
    {
        super(new QAsnCPStateTranslator());
    }

    protected Class<? extends FStruct> getQueryAsnType()
    {
        return QAsnCPState.class;
    }

    @Override
    protected void handleErrorResult(VMFException e, QAsnGetCPStateRsp rsp)
    {
        // Both overrides pass the response's result field to the base class overloads of the same
        // name.
        handleErrorResult(e, rsp.result);
    }

    @Override
    protected void initRspResult(QAsnGetCPStateRsp rsp)
    {
        initRspResult(rsp.result);
    }

    @Override
    protected Collection<?> queryMoInfo(QAsnGetCPStateReq req, QAsnGetCPStateRsp rsp, Task task) throws VMFException
    {
        List<Card> moIndexs = new ArrayList<Card>();

        IAsnTranslator<QAsnCPIndex, List<Card>> asnCPIndexTranslator = new QAsnCPIndexTranslator();
        IAsnTranslationContext context = new AsnTranslationContext();
        context.setTemplate(req.attrTemplate);

        for(Object asn : req.cpIndexList)
        {
            asnCPIndexTranslator.decode((QAsnCPIndex)asn, moIndexs, context);
        }

        List<Card> boardIndexs = new ArrayList<Card>();
        List<Card> subCardIndexs = new ArrayList<Card>();
        for(Card moIndex : moIndexs)
        {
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
        // Boards are queried and added first, so they come before subcards in the encoded output.
        Collection<Card> boards = queryMoInfosNoCheck(boardIndexs);
        // A null group result is skipped, so one empty lookup does not stop the other.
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
        // Appends to cpStateList, so entries already in the response are kept.
        rsp.cpStateList.addAll(queryAsns);        
    }
}
