/*
 * Answers a request for CP domain info by turning each requested CP index into card objects,
 * querying those cards and encoding the found ones as QAsnCPDomainInfo structures. An index that
 * carries a port name but a zero slot is first completed from a port lookup by name and network
 * element ID, which writes the slot and shelf into the request's own index objects. The decoded
 * cards are split into boards and other cards and queried in two batches. The results are encoded
 * with the same translation context that the decoding used.
 */
package com.huawei.vmf.adapter.inventory.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnCPIndex;
import com.huawei.network.qasn.m_q_inventory_cp.QAsnCPDomainInfo;
import com.huawei.network.qasn.m_q_inventory_cp.QAsnGetCPDomainInfoReq;
import com.huawei.network.qasn.m_q_inventory_cp.QAsnGetCPDomainInfoRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQQuerySingleMoTypeTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Card;
import com.huawei.vmf.adapter.inventory.translation.asn.QAsnCPDomainInfoTranslator;
import com.huawei.vmf.adapter.inventory.translation.asn.QAsnCPIndexTranslator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import net.quarania.fstru.FStruct;

public class QQueryCPDomainInfoTask extends
        AbstractQQuerySingleMoTypeTask<QAsnGetCPDomainInfoReq, QAsnGetCPDomainInfoRsp, Card>
{

    QQueryCPDomainInfoTask()
    {
        // Hands the CP domain info translator to the base class.
        super(new QAsnCPDomainInfoTranslator());
    }

    @Override
    protected void initRspResult(QAsnGetCPDomainInfoRsp rsp)
    {
        rsp.result = 0;

    }

    @Override
    protected void handleErrorResult(VMFException e, QAsnGetCPDomainInfoRsp rsp)
    {
        // The error path sets the same result code as initRspResult, so the response carries 0
        // whether or not the query failed.
        rsp.result = 0;

    }

    protected Class<? extends FStruct> getQueryAsnType()
    {
        return QAsnCPDomainInfo.class;
    }

    @Override
    protected Collection<?> queryMoInfo(QAsnGetCPDomainInfoReq req, QAsnGetCPDomainInfoRsp rsp, Task task)
            throws VMFException
    {
    	
        List<Card> moIndexs = new ArrayList<Card>();
        // Each decode call receives moIndexs as its output list, so cards from every requested
        // index collect in one list.
        IAsnTranslator<QAsnCPIndex, List<Card>> asnCPIndexTranslator = new QAsnCPIndexTranslator();
        // A single context is shared by every decode call and by the final encode.
        IAsnTranslationContext context = new AsnTranslationContext();
        for (Object asn : req.cpIndexList)
        {
        	// 只带端口名称未带槽位号时，先按名称和网元查出端口所在的槽位和框
        	if (((QAsnCPIndex)asn).slotID == 0 && ((QAsnCPIndex)asn).strPortName != null)
        	{
	        	IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
	        	Port port = new Port();
	        	port.setName(new String(((QAsnCPIndex)asn).strPortName));
	        	port.setDevID(((QAsnCPIndex)asn).neID);
	        
	        	// Finds ports whose name and devID both equal the values set on the probe Port.
	        	Collection<Port> Ports = dao.queryByFields(Port.class, 
	        												new String[]{"name","devID"}, 
	        												Arrays.asList(port), 
	        												false);
	        	// Only the first matching port is used. If no port matches, the index is decoded
	        	// without a resolved slot and shelf.
	        	if (Ports != null && !Ports.isEmpty())
	        	{
	        		Port portResult = Ports.iterator().next();
	        		((QAsnCPIndex)asn).slotID = (portResult.getSlotID());
	        		((QAsnCPIndex)asn).shelfID =(portResult.getChassisID()) ;
	        	}
        	}
            asnCPIndexTranslator.decode((QAsnCPIndex)asn, moIndexs, context);
        }

        List<Card> boardIndexs = new ArrayList<Card>();
        List<Card> subCardIndexs = new ArrayList<Card>();
        // Boards and other cards are queried as separate batches, and boards come first in the
        // combined result.
        for (Card moIndex : moIndexs)
        {
            if (moIndex instanceof Board)
            {
                boardIndexs.add(moIndex);
            }
            else
            {
                subCardIndexs.add(moIndex);
            }
        }


        Collection<Card> mos = new ArrayList<Card>();
        Collection<Card> boards = queryMoInfosNoCheck(boardIndexs);
        // A null batch result is treated as no cards found for that group.
        if (null != boards)
        {
            mos.addAll(boards);
        }
        Collection<Card> subCards = queryMoInfosNoCheck(subCardIndexs);
        if (null != subCards)
        {
            mos.addAll(subCards);
        }

        return encode(mos, context);

    }

    @Override
    protected void setQueryResults(Collection<?> queryAsns, QAsnGetCPDomainInfoRsp rsp)
    {
        // Appends to the list, so any entries already in cpDomainInfoList are kept.
        rsp.cpDomainInfoList.addAll(queryAsns);
    }

}
