/*
 * Answers a card-level extended-info query by finding the ports on each requested board or
 * sub-card, loading the optical module record for each port, and attaching the resulting SFP
 * records to the matching card entry in the response. queryMoInfo decodes the request's card
 * indexes into Port keys and queries ports by board or by sub-card. It then loads the modules
 * keyed by device ID and entity index and pairs them with the ports through the inherited
 * genPairs. encode turns each pair into a QAsnPortSFPInfo that keeps its Port as key.
 * setQueryResults later uses that key with getCard and isParentCard to find the parent card among
 * the entries already in rsp.cpExInfoList; records with no parent card are logged and dropped.
 */
package com.huawei.vmf.adapter.inventory.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnCPIndex;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnCPExInfo;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnPortSFPInfo;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnPortSFPInfoList;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnQueryCPExInfoReq;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnQueryCPExInfoRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.RuModuleInfo;
import com.huawei.vmf.adapter.inventory.translation.asn.QAsnCPIndex2PortTranslator;
import com.huawei.vmf.adapter.inventory.translation.asn.QAsnPortSFPInfoTranslator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import net.quarania.fstru.FStruct;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 根据子卡/单板查询端口光模块信息
 *
 */
public class QQuerySfpInfoListInCardTask extends
        AbstractQQueryMoTypeWithRuModuleTask<QAsnQueryCPExInfoReq, QAsnQueryCPExInfoRsp, Port>
{

    /**
     * 构造函数
     */
    protected QQuerySfpInfoListInCardTask()
    {
        // The SFP translator becomes the inherited ASN translator, which encode uses to turn each
        // port and module pair into one SFP record.
        super(new QAsnPortSFPInfoTranslator());
    }
    
    @Override
    protected Collection<?> encode(List<Pair<Port, RuModuleInfo>> moPairs, IAsnTranslationContext context)
            throws VMFException
    {
        // A null or empty pair list returns an immutable empty list, so no ASN objects are created
        // and setQueryResults has nothing to attach.
        if (CollectionUtils.isEmpty(moPairs))
        {
            return Collections.emptyList();
        }
        // Each record is kept paired with its Port, because setQueryResults needs the port's
        // device, shelf, slot and sub-slot to find the card it belongs to.
        List<Pair<Port, FStruct>> destAsns = new ArrayList<>(moPairs.size());
        for (Pair<Port, RuModuleInfo> moPair : moPairs)
        {
            // A new ASN object is created for every pair, so each port gets its own record.
            FStruct asn = createQueryAsnTypeInstance();
            ((IAsnTranslator) getAsnTranslator()).encode(moPair, asn, context);
            destAsns.add(new Pair<Port, FStruct>(moPair.getKey(), asn));
        }
        return destAsns;
    }
    
    
    /**
     * Gives the ASN type that encode creates for each port; setQueryResults casts the pair values
     * to QAsnPortSFPInfo, so the two must agree.
     */
    protected Class<? extends FStruct> getQueryAsnType()
    {
        return QAsnPortSFPInfo.class;
    }
    
    @Override
    protected void handleErrorResult(VMFException e, QAsnQueryCPExInfoRsp rsp)
    {
        // Error status is written into the response's result field, which this response type nests
        // rather than being the response itself.
        handleErrorResult(e, rsp.result);
    }
    
    @Override
    protected void initRspResult(QAsnQueryCPExInfoRsp rsp)
    {
        // The response's result field is initialised through the inherited overload that takes the
        // nested result.
        initRspResult(rsp.result);
    }

    @Override
    protected Collection<?> queryMoInfo(QAsnQueryCPExInfoReq req, QAsnQueryCPExInfoRsp rsp, Task task)
        throws VMFException
    {
        // Indexes without a sub-slot are board-level and are queried on device, chassis and slot.
        // Indexes with a sub-slot are also matched on that sub-slot.
        List<Port> moIndexs = new ArrayList<>();
        List<Port> subCardPortIndexs = new ArrayList<>();
        IAsnTranslationContext context = new AsnTranslationContext();
        context.setTemplate(req.attrTemplate);
        IAsnTranslator<QAsnCPIndex, Port> qAsnCPIndexTranslator = new QAsnCPIndex2PortTranslator();
        for (Object asn : req.cpIndexList)
        {
            Port tmpPort = new Port();
            qAsnCPIndexTranslator.decode((QAsnCPIndex) asn, tmpPort, context);
            // For example, an index with neID 5, shelf 1, slot 3 and no sub-slot goes to moIndexs.
            // It then matches every port in slot 3, whatever sub-slot the port sits on.
            if (null == tmpPort.getSubSlotID())
            {
                moIndexs.add(tmpPort);
            }
            else
            {
                subCardPortIndexs.add(tmpPort);
            }
        }
        
        Collection<Port> mos = new ArrayList<>();
        // The same DAO serves both port queries and the module lookup below.
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        if (!CollectionUtils.isEmpty(moIndexs))
        {
            String[] fieldNames = {"devID", "chassisID", "slotID"};
            Collection<Port> resIfms = dao.queryByFields(Port.class, fieldNames, moIndexs, false);
            if (!CollectionUtils.isEmpty(resIfms))
            {
                mos.addAll(resIfms);
            }
        }
        if (!CollectionUtils.isEmpty(subCardPortIndexs))
        {
            String[] fieldNames =
                {"devID", "chassisID", "slotID",
                "subSlotID"};
            Collection<Port> resIfms = dao.queryByFields(Port.class, fieldNames, subCardPortIndexs, false);
            if (!CollectionUtils.isEmpty(resIfms))
            {
                mos.addAll(resIfms);
            }
        }
        
        // Each module key uses the port's device ID and its entity index as the physical index,
        // which identifies the module fitted in that port.
        Set<RuModuleInfo> ruModules = new HashSet<>();
        for (Port moType : mos)
        {
            RuModuleInfo module = new RuModuleInfo();
            module.setDevID(moType.getDevID());
            module.setPhyIndex(moType.getEntIndex());
            ruModules.add(module);
        }
        // The request's context, which carries its attribute template, is reused so that encode
        // translates the pairs with the same template the indexes were decoded with.
        Collection<RuModuleInfo> ruModuleInfos = dao.queryByKeyNoCheck(RuModuleInfo.class, ruModules, false);
        return encode(genPairs(mos, ruModuleInfos), context);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void setQueryResults(Collection<?> queryAsns, QAsnQueryCPExInfoRsp rsp)
    {  
        // Each element is a Pair<Port, QAsnPortSFPInfo> produced by encode. Pairs whose port
        // matches no card in the response are skipped.
        for (Object queryAsn: queryAsns)
        {
            QAsnCPExInfo cpExInfo = getCard((Pair<Port, QAsnPortSFPInfo>) queryAsn, rsp);
            if (null == cpExInfo)
            {
                continue;
            }
            // The list is created only when the first record for a card arrives. Cards that match
            // no port keep whatever sfpInfoList they already had.
            if (null == cpExInfo.sfpInfoList)
            {
                cpExInfo.sfpInfoList = new QAsnPortSFPInfoList();
            }
            cpExInfo.sfpInfoList.add(((Pair<Port, QAsnPortSFPInfo>) queryAsn).getValue());
        }
    }
    
    private QAsnCPExInfo getCard(Pair<Port, QAsnPortSFPInfo> portInfo, QAsnQueryCPExInfoRsp rsp)
    {
        // A null pair or an empty card list yields null, and the caller skips the record.
        // Otherwise the first card that passes isParentCard is returned.
        if (null == portInfo || CollectionUtils.isEmpty(rsp.cpExInfoList))
        {
            return null;
        }
        for (Object cpExInfo : rsp.cpExInfoList)
        {
            if (null == cpExInfo)
            {
                continue;
            }
            if (isParentCard(portInfo.getKey(), ((QAsnCPExInfo)cpExInfo).cpIndex))
            {
                return (QAsnCPExInfo)cpExInfo;
            }
        }
        getLogger().info("Can't find parent Board/SubCard. portInfo=" + portInfo);
        return null;
    }
    
    /**
     * A card is the parent when device, shelf and slot are equal and the sub-slots are equal or
     * both count as absent (null or negative). For example, a port with sub-slot null matches a
     * card with sub-slot -1. A port with sub-slot 2 does not match a card with sub-slot null, so
     * it attaches only to a card entry carrying sub-slot 2.
     */
    private boolean isParentCard(Port portIndex, QAsnCPIndex cardIndex)
    {
        return Objects.equals(portIndex.getDevID(), cardIndex.neID)
                && Objects.equals(portIndex.getChassisID(), cardIndex.shelfID)
                && Objects.equals(portIndex.getSlotID(), cardIndex.slotID)
                && (Objects.equals(portIndex.getSubSlotID(), cardIndex.subSlotID)
                || ((null == portIndex.getSubSlotID() || portIndex.getSubSlotID() < 0)
                && (null == cardIndex.subSlotID || cardIndex.subSlotID < 0)));
    }
}
