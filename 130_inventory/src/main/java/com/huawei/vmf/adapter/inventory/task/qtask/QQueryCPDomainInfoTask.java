/*
 * Answers a CP domain info query by turning each requested CP index into Card entities, looking up
 * the matching boards and subcards, and encoding them as QAsnCPDomainInfo structures. Indexes with
 * slot 0 and a port name are first resolved through one batched Port lookup, which writes the
 * port's slot and chassis back into the request index before it is decoded. Decoded cards are then
 * split: cards flagged to query all chassis are fetched by device ID, and the rest by their full
 * index through the base class's queryMoInfosNoCheck. The result code is set to 0 both at init and
 * on error, and setQueryResults appends the encoded list to the response.
 */
package com.huawei.vmf.adapter.inventory.task.qtask;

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
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCard;
import com.huawei.vmf.adapter.inventory.translation.asn.QAsnCPDomainInfoTranslator;
import com.huawei.vmf.adapter.inventory.translation.asn.QAsnCPIndexTranslator;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import net.quarania.fstru.FStruct;

public class QQueryCPDomainInfoTask extends AbstractQQuerySingleMoTypeTask<QAsnGetCPDomainInfoReq, QAsnGetCPDomainInfoRsp, Card>
{
    QQueryCPDomainInfoTask()
    {
        super(new QAsnCPDomainInfoTranslator());
    }

	/**
	 * The struct class the base class uses as the type of the encoded query results.
	 */
	protected Class<? extends FStruct> getQueryAsnType()
    {
        return QAsnCPDomainInfo.class;
    }

    @Override
    protected void handleErrorResult(VMFException e, QAsnGetCPDomainInfoRsp rsp)
    {
        rsp.result = 0;
    }

    @Override
    protected void initRspResult(QAsnGetCPDomainInfoRsp rsp)
    {
        rsp.result = 0;
    }

	@Override
	protected Collection<?> queryMoInfo(QAsnGetCPDomainInfoReq req, QAsnGetCPDomainInfoRsp rsp, Task task ) throws VMFException
	{
        // The translator's decode appends into this shared list, so it accumulates the cards for
        // every CP index in request order.
        List<Card> moIndexs = new ArrayList<>();
        IAsnTranslator<QAsnCPIndex, List<Card>> asnCPIndexTranslator = new QAsnCPIndexTranslator();
        IAsnTranslationContext context = new AsnTranslationContext();
        // Port templates carrying only name and devID, used as the keys of the single batched port
        // query below.
        List<Port> queryCondition = new ArrayList<Port>();
        for (Object asn : req.cpIndexList)
        {
            if(((QAsnCPIndex) asn).slotID == 0 && ((QAsnCPIndex) asn).strPortName != null)   //根据端口名称&设备名称进行查询&设置schelfid 和 slotid
            {
                Port port = new Port();
                // The port name bytes are decoded as UTF-8 here and again in the second loop, so
                // both sides of the match use the same string form.
                port.setName(new String(((QAsnCPIndex) asn).strPortName, StandardCharsets.UTF_8));
                port.setDevID(((QAsnCPIndex) asn).neID);
                queryCondition.add(port);
            }
        }
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        // One database query for all port-named indexes, matched on name plus devID, instead of
        // one query per index.
        Collection<Port> portQueryResult = dao.queryByFields(Port.class, new String[]{"name", "devID"}, queryCondition,
                false);
        // The second pass fills slotID and shelfID into the request's own QAsnCPIndex objects
        // before decode reads them; an index with no matching port keeps slotID 0.
        for (Object asn : req.cpIndexList)
        {
            if(((QAsnCPIndex) asn).slotID == 0 && ((QAsnCPIndex) asn).strPortName != null)   //根据端口名称&设备名称进行查询&设置schelfid 和 slotid
            {
                String portName = new String(((QAsnCPIndex) asn).strPortName, StandardCharsets.UTF_8);
                Integer devID = ((QAsnCPIndex) asn).neID;
                // findAny picks one matching port if several share device and name; for example
                // neID 5 with a port at slot 3, chassis 1 sets slotID 3 and shelfID 1.
                portQueryResult.stream().filter(port -> Objects.equals(devID, port.getDevID()) && Objects.equals(port.getName(), portName))
                        .findAny()
                        .ifPresent(port -> {
                            ((QAsnCPIndex) asn).slotID = port.getSlotID();
                            ((QAsnCPIndex) asn).shelfID = port.getChassisID();
                        });
            }
            asnCPIndexTranslator.decode((QAsnCPIndex) asn, moIndexs, context);
        }
        List<Card> boardIndexs = new ArrayList<>();
        List<Card> subCardIndexs = new ArrayList<>();

		List<Integer> boardIndexByids = new ArrayList<>();
		List<Integer> subCardIndexByids = new ArrayList<>();

        // Boards and subcards go to separate lists because each list is queried for one entity
        // type; cards flagged isQueryAllChassisID contribute only their devID, for the
        // whole-device queries further down.
        for (Card moIndex : moIndexs)
        {
            if (moIndex instanceof Board)
            {
				if(moIndex.isQueryAllChassisID()){
					boardIndexByids.add(moIndex.getDevID());
				}else{
					boardIndexs.add(moIndex);
				}
            }
            else
            {
				if(moIndex.isQueryAllChassisID()){
					subCardIndexByids.add(moIndex.getDevID());
                }else{
					subCardIndexs.add(moIndex);
				}
            }
        }
        Collection<Card> mos = new ArrayList<>();
        // A null result from queryMoInfosNoCheck is skipped, so a missing type adds nothing rather
        // than failing the merge.
        Collection<Card> boards = queryMoInfosNoCheck(boardIndexs);
        if (null != boards)
        {
            mos.addAll(boards);
        }

        Collection<Card> subCards = queryMoInfosNoCheck(subCardIndexs);
        if (null != subCards)
        {
            mos.addAll(subCards);
        }

		// Whole-device lookups by NE ID; their results are added without a null check, unlike the
		// index queries above.
		Collection<Board> boardByIDs = dao.queryByNeID(Board.class,boardIndexByids,false);
		Collection<SubCard> subCardByIDs = dao.queryByNeID(SubCard.class,subCardIndexByids,false);

		mos.addAll(boardByIDs);
		mos.addAll(subCardByIDs);

		// The same context that was used for decoding is passed to encode.
		return encode(mos, context);
	}

    @Override
    protected void setQueryResults(Collection<?> queryAsns, QAsnGetCPDomainInfoRsp rsp)
    {
        // Appends to the response list rather than replacing its contents.
        rsp.cpDomainInfoList.addAll(queryAsns);
    }
}
