/*
 * Answers a CP extended info query: it decodes the requested CP indexes under the request's
 * attribute template, queries boards and subcards by their full index, and pairs each found card
 * with its RU module record before encoding. Indexes with slot 0 also trigger extra lookups that
 * ignore the slot, namely boards by device and chassis, and subcards by entPosition "0/subSlot" or
 * as cfModule cards by subSlotID. Found cards are collected in a HashSet, so cards that are equal
 * under their equals method are kept once. Subcards matched by the slot-less lookups are
 * reinserted with slotID 0. Each of the three private query helpers returns an empty list for
 * empty input or a failed query.
 */
package com.huawei.vmf.adapter.inventory.task.qtask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnCPIndex;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnCPExInfo;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnQueryCPExInfoReq;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnQueryCPExInfoRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.inventory.model.RuModuleInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Card;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCard;
import com.huawei.vmf.adapter.inventory.task.AbstractQQueryMoTypeWithRuModuleTask;
import com.huawei.vmf.adapter.inventory.translation.asn.QAsnCPExInfoTranslator;
import com.huawei.vmf.adapter.inventory.translation.asn.QAsnCPIndexTranslator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.quarania.fstru.FStruct;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QQueryCPExInfoTask extends AbstractQQueryMoTypeWithRuModuleTask<QAsnQueryCPExInfoReq, QAsnQueryCPExInfoRsp, Card>
{
	private static final Logger logger = LoggerFactory.getLogger(QQueryCPExInfoTask.class);

    QQueryCPExInfoTask()
    {
        super(new QAsnCPExInfoTranslator());
    }

	protected Class<? extends FStruct> getQueryAsnType()
    {
        return QAsnCPExInfo.class;
    }

    @Override
    protected void handleErrorResult(VMFException e, QAsnQueryCPExInfoRsp rsp)
    {
        // Delegates to the base-class overload, which works on the response's result field.
        handleErrorResult(e, rsp.result);
    }

    @Override
    protected void initRspResult(QAsnQueryCPExInfoRsp rsp)
    {
        initRspResult(rsp.result);
    }

	@Override
	protected Collection<?> queryMoInfo(QAsnQueryCPExInfoReq req, QAsnQueryCPExInfoRsp rsp, Task task ) throws VMFException
	{
        List<Card> moIndexs = new ArrayList<>();
        IAsnTranslator<QAsnCPIndex, List<Card>> asnCPIndexTranslator = new QAsnCPIndexTranslator();
        IAsnTranslationContext context = new AsnTranslationContext();
        // The same context goes to both decode and encode, so this template governs both steps.
        context.setTemplate(req.attrTemplate);
        for (Object asn : req.cpIndexList)
        {
            asnCPIndexTranslator.decode((QAsnCPIndex) asn, moIndexs, context);
        }
        List<Card> boardIndexs = new ArrayList<>();
        List<Card> subCardIndexs = new ArrayList<>();
		List<Board> boardIndexsWithSlotIDEqualsZero = new ArrayList<>();
		List<SubCard> subCardIndexsWithSlotIDEqualsZero = new ArrayList<>();
		// Keys of the form devID_chassisID_entPosition for the entPosition probes, used later to
		// decide which found subcards get slotID 0.
		Set<String> subCardWithSlotIDEqualsZeroIndexs = new HashSet<>();
		List<SubCard> cfCardIndexsWithSlotIDEqualsZero = new ArrayList<>();
		// Keys of the form devID_chassisID_entityClass_subSlotID for the cfModule probes.
		Set<String> cfCardWithSlotIDEqualsZeroIndexs = new HashSet<>();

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
			//槽位号为0时，另按不含槽位号的字段补充查询
			if(null != moIndex.getSlotID() && 0 == moIndex.getSlotID())
			{
				if (moIndex instanceof Board)
				{
					// The board index itself serves as the probe, because the board lookup reads
					// only devID and chassisID.
					boardIndexsWithSlotIDEqualsZero.add((Board) moIndex);
				}
				else
				{
					SubCard subcard = new SubCard();
					subcard.setDevID(moIndex.getDevID());
					subcard.setChassisID(moIndex.getChassisID());
					// For example, device 7, chassis 1, subSlotID 2 gives entPosition "0/2" and
					// the key "7_1_0/2".
					subcard.setEntPosition("0/" + ((SubCard) moIndex).getSubSlotID());

					subCardIndexsWithSlotIDEqualsZero.add(subcard);
					subCardWithSlotIDEqualsZeroIndexs.add(subcard.getDevID() + "_" + subcard.getChassisID() + "_" + subcard.getEntPosition());

					// A second probe for the same index that looks for a cfModule subcard by
					// subSlotID instead of entPosition.
					SubCard cfcard = new SubCard();
					cfcard.setDevID(moIndex.getDevID());
					cfcard.setChassisID(moIndex.getChassisID());
					cfcard.setSubSlotID(((SubCard) moIndex).getSubSlotID());
					cfcard.setEntityClass("cfModule");
					cfCardIndexsWithSlotIDEqualsZero.add(cfcard);
					cfCardWithSlotIDEqualsZeroIndexs.add(cfcard.getDevID() + "_" + cfcard.getChassisID()
							+ "_" + cfcard.getEntityClass() + "_" + cfcard.getSubSlotID());

				}
			}
        }
		// A set, so a card found both by its full index and by a slot-less lookup is counted once.
		Set<Card> mos = new HashSet<>();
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
		// Every board of the requested device and chassis matches here, whatever its slot.
		Collection<Board> boardsWithZero = queryBoardInfoWithoutSlotID(boardIndexsWithSlotIDEqualsZero);
		if (null != boardsWithZero)
		{
			mos.addAll(boardsWithZero);
		}
		Collection<SubCard> subCardsWithZero= querySubCardsInfoWithoutSlotID(subCardIndexsWithSlotIDEqualsZero);
		if (null != subCardsWithZero)
		{
			// HashSet.add keeps an existing equal element, so the equal cards are removed first
			// and the updated objects are added back in their place.
			mos.removeAll(subCardsWithZero);
			for (SubCard subcard : subCardsWithZero)
			{
				String index = subcard.getDevID() + "_" + subcard.getChassisID() + "_" + subcard.getEntPosition();
				// Only subcards whose key came from a requested slot-0 index get slotID 0; other
				// matches are added unchanged.
				if(subCardWithSlotIDEqualsZeroIndexs.contains(index)){
					subcard.setSlotID(0);
				}
			}
			mos.addAll(subCardsWithZero);
		}
		Collection<SubCard> cfCardsWithZero = querycfCardsInfoWithoutSlotID(cfCardIndexsWithSlotIDEqualsZero);
		if(null != cfCardsWithZero)
		{
			for(SubCard subcard: cfCardsWithZero){
				String index = subcard.getDevID() + "_" + subcard.getChassisID() + "_" + subcard.getEntPosition();
				// A cfModule card already covered by an entPosition key is left as it is;
				// otherwise it gets slotID 0 if its cfModule key was requested.
				if(!subCardWithSlotIDEqualsZeroIndexs.contains(index)){
					logger.info("the subcard with slot id not contain:" + index);
					String indexMywithCfcard = subcard.getDevID() + "_" + subcard.getChassisID() + "_" + subcard.getEntityClass() + "_" + subcard.getSubSlotID();
					if(cfCardWithSlotIDEqualsZeroIndexs.contains(indexMywithCfcard)){
						logger.info("the subcard with slot id contain:" + indexMywithCfcard);
						// The card is removed before setSlotID changes it, so the removal is done
						// on the object's state before the change.
						mos.remove(subcard);
						subcard.setSlotID(0);
						mos.add(subcard);
					}
				}
			}
		}

		// One RuModuleInfo key per found card, built from devID and entIndex; the set drops
		// duplicate keys.
		Set<RuModuleInfo> ruModules = new HashSet<>();
		for (Card moType : mos)
		{
			RuModuleInfo module = new RuModuleInfo();
			module.setDevID(moType.getDevID());
			module.setPhyIndex(moType.getEntIndex());
			ruModules.add(module);
		}

		IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
		Collection<RuModuleInfo> ruModuleInfos = dao.queryByKeyNoCheck(RuModuleInfo.class, ruModules, false);
		// genPairs joins each card with the RU module records fetched for these keys, and the
		// pairs are then encoded.
		return encode(genPairs(mos, ruModuleInfos), context);
	}

	private  Collection<SubCard> querycfCardsInfoWithoutSlotID(List<SubCard> subCards) {
		// Empty input returns at once and does not touch the database.
		if (CollectionUtils.isEmpty(subCards))
		{
			return Collections.emptyList();
		}
		IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
		Collection<SubCard> subCardsList = null;
		try
		{
			// Matches on devID, chassisID, entityClass and subSlotID, so the probes' entityClass
			// "cfModule" limits the results to those cards.
			subCardsList = dao
					.queryByFields(SubCard.class, new String[] {"devID", "chassisID", "entityClass", "subSlotID"},
							subCards, false);
		}
		catch (VMFException e)
		{
			logger.error("query DB failed. Error message : ", e);
			// A database failure is logged and turned into an empty result, so the main query goes
			// on without these cards.
			return new ArrayList<>();
		}
		logger.info("cfCardsList size : " + subCardsList.size() );
		return subCardsList;
	}

	@Override
	protected void setQueryResults(Collection<?> queryAsns, QAsnQueryCPExInfoRsp rsp)
	{
		rsp.cpExInfoList.addAll(queryAsns);
	}
	private Collection<Board> queryBoardInfoWithoutSlotID(Collection<Board> boards){
		if (CollectionUtils.isEmpty(boards))
		{
			return Collections.emptyList();
		}
		IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
		Collection<Board> boardsList = null;
		try
		{
			// Matches on devID and chassisID only, which is what makes this a slot-less lookup.
			boardsList = dao
					.queryByFields(Board.class, new String[] {"devID", "chassisID"},
							boards, false);
		}
		catch (VMFException e)
		{
			logger.error("query DB failed. Error message : ", e);
			return new ArrayList<>();
		}
		logger.info("boardsList size : " + boardsList.size() );
		return boardsList;

	}
	private Collection<SubCard> querySubCardsInfoWithoutSlotID(Collection<SubCard> subCards){
		if (CollectionUtils.isEmpty(subCards))
		{
			return Collections.emptyList();
		}
		IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
		Collection<SubCard> subCardsList = null;
		try
		{
			// Matches on devID, chassisID and entPosition, the "0/subSlot" value built in
			// queryMoInfo.
			subCardsList = dao
					.queryByFields(SubCard.class, new String[] {"devID", "chassisID", "entPosition"},
							subCards, false);
		}
		catch (VMFException e)
		{
			logger.error("query DB failed. Error message : ", e);
			return new ArrayList<>();
		}
		logger.info("subCardsList size : " + subCardsList.size() );
		return subCardsList;
	}

}
