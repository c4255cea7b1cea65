/*
 * Builds and sends member-change reports for CPOS trunk member interfaces. handleChanges clears
 * the per-trunk map and then walks the created and deleted members from the change record. It
 * groups them by a "devID-vrID-ifName" key, so that each key gets one QAsnPortMemberChgRpt holding
 * one member entry per changed member. It then sends every report as a reliable event. The base
 * class hooks getChangeRecords and getResultAsn return null, because this class does all building
 * and sending itself. The NE ID list is rebuilt on each call from the devices of the changed
 * members.
 */
package com.huawei.vmf.adapter.ifm.listener.notify;

import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortMemberInfo;
import com.huawei.network.qasn.m_q_inventory_interface_op.QAsnPortMemberChgRpt;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MessageSessionFactory;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.ifm.fdn.CposMemberIfFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.fdn.CposTrunkIfFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.cpostrunk.CposTrunkIf;
import com.huawei.vmf.adapter.fservice.ifm.model.cpostrunk.CposTrunkMemberIf;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.ifm.business.translation.trunk.QAsnPortMemberInfoTranslator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.quarania.fstru.FStruct;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 功能描述: rpt CPOS TrunkMember Model
 * 
 */
public class QAsnCposTrunkMemberRptNotify extends AbstractQAsnRptNotify
{
    /**
     * Produces the unique resource ID placed in each member entry.
     */
    private final CposMemberIfFdnParser trunkMemberIfFdnParser = new CposMemberIfFdnParser();
    
    /**
     * Produces the unique resource ID of the trunk, which becomes the report's portIndex.
     */
    private final CposTrunkIfFdnParser trunkIfFdnParser = new CposTrunkIfFdnParser();
    
    /**
     * 要求同一个trunk口下的成员接口信息放置到同一个rpt中。map的key=“devID - vrID - ifName”
     */
    private final Map<String, QAsnPortMemberChgRpt> trunkMap = new HashMap<String, QAsnPortMemberChgRpt>();

    /**
     * 增加成员的操作位
     */
    private static final int ADD_MEMBER = 15;
    
    /**
     * 删除成员的操作位
     */
    private static final int DEL_MEMBER = 0;
    
    public QAsnCposTrunkMemberRptNotify()
    {
        // No filter is passed, and the event number and the reliable flag are handed to the base
        // class as given.
        super(CposTrunkMemberIf.class, new QAsnPortMemberChgRpt(), 
            new QAsnPortMemberInfoTranslator(), null,
            65736, true);
    }
    
    /**
     * @throws VMFException 
     * @param context 变更上下文
     */
    @Override
    public void handleChanges(Context context) throws VMFException
    {
        logger.info("begin QAsnCposTrunkMemberRptNotify handleChanges()");
        //1、构造出QAsnPortMemberChgRpt对象
        trunkMap.clear();
        // The map is cleared first, so reports built in an earlier call on the same instance are
        // not sent again.
        buildMemberInfo(context);
        
        //2、轮询发送rpt，从已构建的QAsnPortMemberChgRpt中获取rpt,每个trunk对应一条rpt
        for (Map.Entry<String, QAsnPortMemberChgRpt> entry : trunkMap.entrySet())
        {
            // A session is fetched for each report. A failed send is logged and the loop moves on
            // to the next trunk.
            IMessageSession session = MessageSessionFactory.getSession();
            try
            {
                // Every report goes to the full neids list collected from all changed members, not
                // just to the devices of its own trunk.
                session.sendReliableEvent(eventId, entry.getValue(), neids);
            }
            catch (VMFException e)
            {
                logger.error("sendReliableEvent error. rpt= {}", entry.getValue(), e);
            }
            // This line also runs after a failed send, so it only records that a send was
            // attempted.
            logger.info("sendReliableEvent:{}", entry.getValue().getClass().getName());
        }
        
    }

    /**
     * Returns null. This class's handleChanges does its own record handling and never calls this
     * method.
     */
    @Override
    protected  Collection<VmfMO> getChangeRecords(Context context)
        throws VMFException
    {
        //本方法内无需处理changeRecord，changeRecord在handleChanges()方法内处理。
        return null;
    }
    
    /**
     * Returns null. The reports are held in trunkMap instead of a single result structure.
     */
    @Override
    protected FStruct getResultAsn()
    {
        //本方法内无需处理resultAsn，resultAsn在handleChanges()方法内处理。
        return null;
    }
    
    /**
     * 1、设置要发送rpt消息的neid
     * 2、调用setMemberInfoList组织rpt数据
     * 
     * @param context 变更上下文
     */
    @SuppressWarnings("unchecked")
    protected void buildMemberInfo(Context context)
    {
        // The record type comes from getClazz(), which is the member interface class given to the
        // constructor.
        IMOChangeRecord<VmfMO> moChangeRecord = context.getChangeRecord(getClazz());
        // The NE id list is reset here and filled with the devices of the members in
        // setMemberInfoList.
        neids = new ArrayList<>();
        
        // Added members are processed before deleted ones, so for a given trunk key the added
        // entries come first in its member list.
        Collection<VmfMO> addMemberIfs = moChangeRecord.getCreates();
        if (!CollectionUtils.isEmpty(addMemberIfs))
        {
            setMemberInfoList(addMemberIfs, ADD_MEMBER);
        }

        Collection<VmfMO> delMemberIfs = moChangeRecord.getDeletes();
        if (!CollectionUtils.isEmpty(delMemberIfs))
        {
            setMemberInfoList(delMemberIfs, DEL_MEMBER);
        }
    }
    
    
    /**
     * 逐个成员逐个加入到对应的rpt中，每个trunk要发一条rpt。
     * 
     * @param memberIfs memberIfs
     * @param oper 15：add member； 0： del member
     */
    private void setMemberInfoList(Collection<VmfMO> memberIfs, int oper)
    {
        // Each element is cast to CposTrunkMemberIf, so the record must hold only that type or a
        // ClassCastException is thrown.
        for (Iterator<VmfMO> it = memberIfs.iterator(); it.hasNext();)
        {
            
            CposTrunkMemberIf memberIf = (CposTrunkMemberIf)it.next();
            // 变化成员按trunk接口归到同一个rpt里面
            String ifmUniqueId = setTrunkKey(memberIf);
            // A device ID is added only once, however many members it has.
            if (!neids.contains(memberIf.getDevID()))
            {
                neids.add(memberIf.getDevID());
            }
            // The first member seen for a key creates the report and sets its portIndex. Later
            // members with the same key only append entries, so a report can mix add (15) and
            // delete (0) entries.
            if (!trunkMap.containsKey(ifmUniqueId))
            {
                QAsnPortMemberChgRpt rpt = new QAsnPortMemberChgRpt();
                QAsnPortMemberInfo memberInfo = new QAsnPortMemberInfo();
                memberInfo.operBit = oper;
                memberInfo.memberPortIndex = trunkMemberIfFdnParser.getUniResID(memberIf);
                
                // The trunk object exists only to produce the resource ID and is not kept.
                CposTrunkIf trunkIf = setTrunkByMember(memberIf);
                rpt.portIndex = trunkIfFdnParser.getUniResID(trunkIf);
                rpt.memberInfoList.add(memberInfo);
                
                trunkMap.put(ifmUniqueId, rpt);
            }
            else
            {
                // Adds this member's entry to the report already stored under the same key.
                QAsnPortMemberInfo memberInfo = new QAsnPortMemberInfo();
                memberInfo.operBit = oper;
                memberInfo.memberPortIndex = trunkMemberIfFdnParser.getUniResID(memberIf);
                
                QAsnPortMemberChgRpt rpt = trunkMap.get(ifmUniqueId);
                rpt.memberInfoList.add(memberInfo);
                trunkMap.put(ifmUniqueId, rpt);
            }
        }
    }
    
    /**
     * 获取父接口作为trunkMap的key
     * 
     * @param memberIf memberIf
     * @return 接口名
     */
    private String setTrunkKey(CposTrunkMemberIf memberIf)
    {
        StringBuilder sb = new StringBuilder();
        int devID = memberIf.getDevID();
        int vrID = memberIf.getVrID();
        String ifName = memberIf.getIfName();
        // Example: devID 3, vrID 0 and ifName "Trunk1" give the key "3-0-Trunk1". The ifName used
        // here is the member's own.
        sb = sb.append(devID).append("-").append(vrID).append("-").append(ifName);
        return sb.toString();
    }
    
    /**
     * 根据成员口获取trunk口信息
     * 
     * @param memberIf memberIf
     * @return trunkif
     */
    private CposTrunkIf setTrunkByMember(CposTrunkMemberIf memberIf)
    {
        // The trunk is built from the member's devID, vrID and ifName, so it lines up with the map
        // key.
        CposTrunkIf trunkif = new CposTrunkIf();
        trunkif.setDevID(memberIf.getDevID());
        trunkif.setVrID(memberIf.getVrID());
        trunkif.setIfName(memberIf.getIfName());
        return trunkif;
    }
    
}
