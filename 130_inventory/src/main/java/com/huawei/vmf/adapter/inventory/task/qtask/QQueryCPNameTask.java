/*
 * Answers a name request by decoding each entry of cpInfoList into index objects, keeping only the
 * Board indexes, fetching them with the base class queryMoInfosNoCheck, and encoding the matches
 * as QAsnCPName entries. The response's errInfo.result is set to 0 on init and on error. When
 * results are set, errInfo is replaced by a new record with result 0 and an empty error list.
 */
package com.huawei.vmf.adapter.inventory.task.qtask;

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
 * Queries the names of boards.
 *
 */
public class QQueryCPNameTask extends AbstractQQuerySingleMoTypeTask<QAsnGetCPNameReq, QAsnGetCPNameRsp, Card>
{
    /**
     * Package-private, so only code in this package can create the task.
     */
    QQueryCPNameTask()
    {
        super(new QAsnCPNameTranslator());
    }

    protected Class<? extends FStruct> getQueryAsnType()
    {
        return QAsnCPName.class;
    }

    @Override
    protected void handleErrorResult(VMFException e, QAsnGetCPNameRsp rsp)
    {
        // The exception is not consulted here, and errInfo.result is set to 0 just as
        // initRspResult does.
        rsp.errInfo.result = 0;
    }

    @Override
    protected void initRspResult(QAsnGetCPNameRsp rsp)
    {
        rsp.errInfo.result = 0;
    }

    @Override
    protected Collection<?> queryMoInfo(QAsnGetCPNameReq req, QAsnGetCPNameRsp rsp, Task task) throws VMFException
    {
        List<Card> moIndexs = new ArrayList<Card>();

        IAsnTranslator<QAsnCPIndex, List<Card>> asnCPIndexTranslator = new QAsnCPIndexTranslator();
        // No attribute template is set on this context, unlike the other query tasks.
        IAsnTranslationContext context = new AsnTranslationContext();
        for (Object asn : req.cpInfoList)
        {
            asnCPIndexTranslator.decode((QAsnCPIndex) asn, moIndexs, context);
        }

        List<Card> boardIndexs = new ArrayList<Card>();
        for (Card moIndex : moIndexs)
        {
            // Subcard and any other non-Board indexes are dropped, so only board names are
            // returned.
            if (moIndex instanceof Board)
            {
                boardIndexs.add(moIndex);
            }
        }

        Collection<Card> mos = new ArrayList<Card>();
        Collection<Card> boards = queryMoInfosNoCheck(boardIndexs);
        // A null result from the base query leaves mos empty, and the encode still runs.
        if (null != boards)
        {
            mos.addAll(boards);
        }

        return encode(mos, context);
    }

    @Override
    protected void setQueryResults(Collection<?> queryAsns, QAsnGetCPNameRsp rsp)
    {
        rsp.cpNameList.addAll(queryAsns);
        // The previous errInfo object is replaced, not updated.
        QAsnErrInfoReturn singleReturn = new QAsnErrInfoReturn();
        singleReturn.result = 0;
        singleReturn.errList = new QAsnErrInfoList();
        rsp.errInfo = singleReturn;
    }
}
