/*
 * Answers a query for the optical module (SFP) information of ports, given a list of card-position
 * indexes. queryMoInfo sorts each index into one of four buckets by which of chassis, slot and
 * subslot are set, and loads matching Port records from the DAO with a different field set per
 * bucket. It then loads an RuModuleInfo for each port by device ID and entity position, and
 * encodes each port with its module into a QAsnPortSFPInfo keyed by that port. setQueryResults
 * then appends each encoded entry to the response card whose index owns the port. The
 * isQueryBySLotIDEqualsZero flag is set while indexes are decoded and read while cards are
 * matched, so decoding must run before results are set.
 */
package com.huawei.vmf.adapter.inventory.task.qtask;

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
import com.huawei.vmf.adapter.inventory.task.AbstractQQueryMoTypeWithRuModuleTask;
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
 * 查询单框内一个或多个单盘/子卡/端口的光模块信息
 * Port--->RuModuleInfo
 */
public class QQuerySfpInfoListInCardTask extends
        AbstractQQueryMoTypeWithRuModuleTask<QAsnQueryCPExInfoReq, QAsnQueryCPExInfoRsp, Port>
{
    /** 查询索引中存在slotID为0的端口时置位，匹配父卡时按槽位0匹配 */
    private boolean isQueryBySLotIDEqualsZero = false;
    
    /**
     * Hands the base class a QAsnPortSFPInfoTranslator, the translator that encode later obtains
     * through getAsnTranslator.
     */
    protected QQuerySfpInfoListInCardTask()
    {
        super(new QAsnPortSFPInfoTranslator());
    }
    
    /**
     * Turns each (port, module) pair into its own query structure filled by the translator. The
     * Port is kept as the pair key so that setQueryResults can find the owning card. A null or
     * empty input returns an empty list without calling the translator.
     */
    @Override
    protected Collection<?> encode(List<Pair<Port, RuModuleInfo>> moPairs, IAsnTranslationContext context)
            throws VMFException
    {
        if (CollectionUtils.isEmpty(moPairs))
        {
            return Collections.emptyList();
        }
        
        List<Pair<Port, FStruct>> destAsns = new ArrayList<Pair<Port, FStruct>>(moPairs.size());
        for (Pair<Port, RuModuleInfo> moPair : moPairs)
        {
            // A new instance is needed per pair because each structure is later appended to a
            // card's list; reusing one object would make every entry the same object.
            FStruct asn = createQueryAsnTypeInstance();
            ((IAsnTranslator) this.getAsnTranslator()).encode(moPair, asn, context);
            destAsns.add(new Pair<Port, FStruct>(moPair.getKey(), asn));
        }
        return destAsns;
    }
    
    /**
     * Names QAsnPortSFPInfo as the structure type; setQueryResults casts every encoded value back
     * to this class, so the two must agree.
     */
    protected Class<? extends FStruct> getQueryAsnType()
    {
        return QAsnPortSFPInfo.class;
    }
    
    /**
     * This response keeps its status in its result field, so both error handling and
     * initialisation below pass rsp.result to the base overloads.
     */
    @Override
    protected void handleErrorResult(VMFException e, QAsnQueryCPExInfoRsp rsp)
    {
        this.handleErrorResult(e, rsp.result);
    }
    
    @Override
    protected void initRspResult(QAsnQueryCPExInfoRsp rsp)
    {
        this.initRspResult(rsp.result);
    }
    
    /**
     * Works in four steps: decode indexes into buckets, load ports per bucket, load each port's RU
     * module, then encode the pairs. Ports from all buckets land in one HashSet, so a port matched
     * by two indexes is encoded once, as far as Port's equals and hashCode treat them as equal.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected Collection<?> queryMoInfo(QAsnQueryCPExInfoReq req, QAsnQueryCPExInfoRsp rsp, Task task)
            throws VMFException
    {
        List<Port> moIndexs = new ArrayList<Port>(); // 按{devID,chassisID,slotID}查询的端口索引
        List<Port> portIndexsWithSlotIDZero =  new ArrayList<Port>();     // slotID为0的端口索引
        List<Port> subCardPortIndexs =  new ArrayList<Port>(); // 子卡上的端口索引
        List<Port> moAllPort = new ArrayList<Port>();          // 查询设备下所有端口的索引
        IAsnTranslationContext context = null;
        
        // The four lists are filled as outputs; the returned context carries the request's
        // attribute template on into encode.
        context = decodeCpIndexList(req,  portIndexsWithSlotIDZero, 
                subCardPortIndexs, moAllPort,  moIndexs);
        
        // 端口索引
        Set<Port> mos = new HashSet<Port>();
        // One DAO instance serves the port queries and the module query below.
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        
        // 特殊处理索引中slotID为0的端口
        handlePortIndexsWithSlotIDZero( mos,  portIndexsWithSlotIDZero,dao);
        
        // 按板卡查询端口
        if (!CollectionUtils.isEmpty(moIndexs))
        {
            // An index with no subslot asks for a whole board, so subSlotID is left out of the
            // match fields and any port whose device, chassis and slot match is returned, whatever
            // its subslot.
            String[] fieldNames = new String[] { "devID", "chassisID", "slotID" };
            Collection<Port> resIfms = dao.queryByFields(Port.class, fieldNames, moIndexs, false);
            if (!CollectionUtils.isEmpty(resIfms))
            {
                mos.addAll(resIfms);
            }           
        }
        // 其他端口索引，即子卡上的端口
        if (!CollectionUtils.isEmpty(subCardPortIndexs))
        {
            // Subcard indexes add subSlotID, narrowing the match to the ports of that one subcard.
            String[] fieldNames = new String[] { "devID", "chassisID", "slotID", "subSlotID" };
            Collection<Port> resIfms = dao.queryByFields(Port.class, fieldNames, subCardPortIndexs, false);
            if (!CollectionUtils.isEmpty(resIfms))
            {
                mos.addAll(resIfms);
            }
        }
        if (!CollectionUtils.isEmpty(moAllPort))
        {
            // An index with no chassis, slot or subslot matches on devID alone, that is, every
            // port of the device.
            String[] fieldNames = new String[] { "devID" };
            Collection<Port> resIfms = dao.queryByFields(Port.class, fieldNames, moAllPort, false);
            if (!CollectionUtils.isEmpty(resIfms))
            {
                mos.addAll(resIfms);
            }
        }
       
        // 查询端口对应的RU模块信息
        Set<RuModuleInfo> ruModules = new HashSet<RuModuleInfo>();
        for(Port moType : mos)
        {
            // Each probe module carries only devID and the port's entPosition as its position;
            // these are the only fields set for the lookup below.
            RuModuleInfo module = new RuModuleInfo();
            module.setDevID(moType.getDevID());
            module.setPosition(moType.getEntPosition());
            ruModules.add(module);
        }

        // queryByKeyNoCheck loads the stored modules for the probes, genPairs builds the (port,
        // module) pairs from both collections, and encode turns them into SFP structures using the
        // decoded context.
        Collection<RuModuleInfo> ruModuleInfos = dao.queryByKeyNoCheck(RuModuleInfo.class, ruModules, false);
        return encode(genPairs(mos, ruModuleInfos), context);
    }
    
    // 按devID/chassisID/subSlotID查询端口，只保留位置为空或以0/开头的端口
    private void handlePortIndexsWithSlotIDZero(Collection<Port> mos, List<Port> portIndexsWithSlotIDZero,IDao dao) throws VMFException
    {
        if (!CollectionUtils.isEmpty(portIndexsWithSlotIDZero))
        {
            // Example: index {dev 5, chassis 1, slot 0, subslot 2} is looked up without slotID, so
            // ports on subslot 2 of any slot in chassis 1 come back. A port at position "0/2/1" is
            // kept, one at "3/2/1" is removed, and one with no position is kept.
            String[] fieldNames = new String[] { "devID", "chassisID","subSlotID"  };
            Collection<Port> resIfms = dao.queryByFields(Port.class, fieldNames, portIndexsWithSlotIDZero, false);
            resIfms.removeIf(mo -> mo.getEntPosition() != null && !mo.getEntPosition().startsWith("0/"));
            if (!CollectionUtils.isEmpty(resIfms))
            {
                mos.addAll(resIfms);
            }
        }
    }

    

    /**
     * Each request index is decoded into a throwaway Port and routed to exactly one list. The
     * order of the checks matters, because the slot-zero test is only reached when subSlotID is
     * set.
     */
    private IAsnTranslationContext decodeCpIndexList(QAsnQueryCPExInfoReq req, 
            List<Port> portIndexsWithSlotIDZero, List<Port> subCardPortIndexs,
            List<Port> moAllPort, List<Port> moIndexs) throws VMFException
    {
        IAsnTranslationContext context = new AsnTranslationContext();
        context.setTemplate(req.attrTemplate);// 设置查询属性模板
        IAsnTranslator<QAsnCPIndex, Port> qAsnCPIndexTranslator = new QAsnCPIndex2PortTranslator();
        
        for (Object asn : req.cpIndexList)
        {
            Port tmpPort = new Port();
            qAsnCPIndexTranslator.decode((QAsnCPIndex) asn, tmpPort, context);
            
            // 分类索引
            
            if (null == tmpPort.getChassisID() && null == tmpPort.getSlotID() && null == tmpPort.getSubSlotID())
            {
                // 机框、槽位、子槽均为空：查询设备下所有端口
                moAllPort.add(tmpPort);
            }
            // 子槽为空：查询板卡上的所有端口
            else if (null == tmpPort.getSubSlotID())
            {
                // Reached when subSlotID is null but chassis or slot is set.
                moIndexs.add(tmpPort);
            }
            else if (null != tmpPort.getSubSlotID()
                    && null != tmpPort.getSlotID()
                     // 子槽不为空但槽位为0
                    && 0 == tmpPort.getSlotID())
           
            {
                // Setting the flag lets getCard fall back to slot-0 matching for ports from this
                // bucket, whose own stored slotID may differ from 0.
                isQueryBySLotIDEqualsZero = true;
                portIndexsWithSlotIDZero.add(tmpPort);
            }
            else
            {
                // The remaining cases have subSlotID set and slotID either nonzero or null, e.g.
                // {dev 5, chassis 1, slot 3, subslot 1}.
                subCardPortIndexs.add(tmpPort);
            }
        }
        return context;
    }

    /**
     * For each encoded (port, SFP info) pair, appends the info to the sfpInfoList of the card that
     * getCard finds, creating the list on first use. A pair with no owning card in the response is
     * dropped.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void setQueryResults(Collection<?> queryAsns, QAsnQueryCPExInfoRsp rsp)
    {
        for (Object queryAsn : queryAsns)
        {
            // 在rsp的卡列表中查找端口所属的卡，并把查询出的光模块信息加进去
            QAsnCPExInfo cpExInfo = getCard((Pair<Port, QAsnPortSFPInfo>) queryAsn, rsp);
            if (null == cpExInfo)
            {
                // A port whose card is not in the response loses its SFP entry; getCard has
                // already logged it.
                continue;
            }
            if (null == cpExInfo.sfpInfoList)
            {
                cpExInfo.sfpInfoList = new QAsnPortSFPInfoList();
            }
            // The value is the SFP structure built by encode; the Port key was needed only to find
            // the card.
            cpExInfo.sfpInfoList.add(((Pair<Port, QAsnPortSFPInfo>) queryAsn).getValue());
        }
    }
    
    // 在接口返回结果中查找指定port所属的卡，
    // 端口在子卡上时返回子卡的QAsnCPExInfo
    private QAsnCPExInfo getCard(Pair<Port, QAsnPortSFPInfo> portInfo, QAsnQueryCPExInfoRsp rsp)
    {
        // A null pair, or a null or empty card list, returns null at once, and setQueryResults
        // skips that entry.
        if (null == portInfo || CollectionUtils.isEmpty(rsp.cpExInfoList))
        {
            return null;
        }

        // First pass is an exact match on device, chassis, slot and subslot; the first matching
        // card in list order wins.
        for (Object cpExInfo : rsp.cpExInfoList)
        {
            if (null == cpExInfo)
            {
                            continue;
            }
                
            if (this.isParentCard(portInfo.getKey(),  ((QAsnCPExInfo) cpExInfo).cpIndex ))
            {
                return (QAsnCPExInfo) cpExInfo;
            }
        }
        // 索引中slotID为0时按槽位0匹配
        if(isQueryBySLotIDEqualsZero)
        {
            // This second pass runs only when some index had slot 0 with a subslot. It ignores the
            // port's slotID and accepts a card whose slot is 0, so a port found by the slot-zero
            // query but stored with, say, slot 4 still lands on the slot-0 card with the same
            // device, chassis and subslot.
            for (Object cpExInfo : rsp.cpExInfoList)
            {
                if (null != cpExInfo
                        && this.isParentCardQueryBySlotIDZero(portInfo.getKey(), ((QAsnCPExInfo) cpExInfo).cpIndex))
                {
                   return (QAsnCPExInfo) cpExInfo;
                }
            }
        }
        // Neither pass matched, so the caller receives null and drops the entry.
        getLogger().info("Can't find parent Board/SubCard. portInfo=" + portInfo);
        return null;
    }
    
    //判断端口的父对象是否是指定的cardIndex：没有子卡按板卡匹配，有子卡按子卡匹配
    private boolean isParentCard(Port portIndex, QAsnCPIndex cardIndex)
    {
        // Subslots match when they are equal, or when both sides count as having no subcard,
        // meaning null or negative. For example, port subslot null and card subslot -1 match,
        // while port subslot null and card subslot 0 do not.
        return Objects.equals(portIndex.getDevID(), cardIndex.neID)                 // 网元ID
                && Objects.equals(portIndex.getChassisID(), cardIndex.shelfID)      // 机框
                && Objects.equals(portIndex.getSlotID(), cardIndex.slotID)          // 槽位号
                && (Objects.equals(portIndex.getSubSlotID(), cardIndex.subSlotID)  // 子槽号
                // 没有子卡时，subSlotID为空或小于0
                    || ((null == portIndex.getSubSlotID() || portIndex.getSubSlotID() < 0)
                            && (null == cardIndex.subSlotID || cardIndex.subSlotID < 0)));
    }
    
    /**
     * Same test as isParentCard, except the slot check is replaced by requiring the card's slotID
     * to be 0, whatever the port's own slotID.
     */
    private boolean isParentCardQueryBySlotIDZero(Port portIndex, QAsnCPIndex cardIndex)
    {
        return Objects.equals(portIndex.getDevID(), cardIndex.neID)                 // 网元ID
                && Objects.equals(portIndex.getChassisID(), cardIndex.shelfID)      // 机框
                && 0 == cardIndex.slotID   // 槽位号
                && (Objects.equals(portIndex.getSubSlotID(), cardIndex.subSlotID)  // 子槽号
                        // 没有子卡时，subSlotID为空或小于0
                        || ((null == portIndex.getSubSlotID() || portIndex.getSubSlotID() < 0)
                                && (null == cardIndex.subSlotID || cardIndex.subSlotID < 0)));
    }

}
