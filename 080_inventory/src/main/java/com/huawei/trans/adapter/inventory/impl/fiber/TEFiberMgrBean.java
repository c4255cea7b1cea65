/*
 * Queries, creates and deletes fibers on the management side through synchronous message sessions,
 * and answers whether an element, board or port still has fibers. getFiberInfoForNE is the single
 * query path: the three has-fiber checks scan its list, and getFibersFromNM decodes it into source
 * and sink port pairs. Creation and deletion share sendCreateOrDelFiberOnNM, which encodes each
 * pair with TEFiberQAsnTranslator and varies only in command code and log label. The bean is a
 * lazily created singleton with no mutable state besides the instance itself, and each call opens
 * its own session.
 */
package com.huawei.trans.adapter.inventory.impl.fiber;

import com.huawei.core.util.asn.AsnUtil;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_inventory_fiber.QAsnCreateFibersReq;
import com.huawei.network.qasn.m_q_inventory_fiber.QAsnFiberInfo;
import com.huawei.network.qasn.m_q_inventory_fiber.QAsnFiberInfoList;
import com.huawei.network.qasn.m_q_inventory_fiber.QAsnGetFiberLinkInfoRsp;
import com.huawei.network.qasn.m_q_inventory_fiber.QAsnQueryFiberForNEReq;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.trans.adapter.inventory.TEServiceCenter;
import com.huawei.trans.adapter.inventory.translation.asn.QAsnPortIndexForTETranslator;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.common.utilty.Pair;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.ObjectUtils;

/**
 * <p>Title: TEFiberMgrBean.java </p>
 * <p>Description: 光纤管理接口：查询、创建、删除网管侧光纤</p>
 */
public class TEFiberMgrBean
{
    private final Logger logger = LoggerFactory.getLogger(TEFiberMgrBean.class);
    
    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully
     * constructed instance.
     */
    private volatile static TEFiberMgrBean uniqueInstance = null;
    
    /**
     * Written into every create or delete request as req.operateOn.
     */
    private static final int OPERATE_ON_NM = 1;
    
    private TEFiberMgrBean()
    {
    }
    
    public static TEFiberMgrBean getInstance()
    {
        // The unlocked first check skips synchronization once the instance exists; the second
        // check inside the lock stops two threads that both saw null from building two instances.
        if (null == uniqueInstance)
        {
            synchronized (TEFiberMgrBean.class)
            {
                if (null == uniqueInstance)
                {
                    uniqueInstance = new TEFiberMgrBean();
                }
            }
        }
        return uniqueInstance;
    }
    
    
    /**
     * 获取指定网元id的所有光纤信息
     * @param neid
     * @return
     */
    public Result<QAsnFiberInfoList> getFiberInfoForNE(int neid)
    {
        int ret = 0;
        Result<QAsnFiberInfoList> result = Result.SUCESS();
        QAsnQueryFiberForNEReq queryFiberReq = new QAsnQueryFiberForNEReq();
        QAsnGetFiberLinkInfoRsp queryFiberRsp = new QAsnGetFiberLinkInfoRsp();
        // The request carries a single element id, so the response lists that element's fibers.
        queryFiberReq.neIDList.add(neid);
        logger.info(queryFiberReq.getClass().getName()+ "=" + AsnUtil.toString(queryFiberReq,AsnUtil.getRequestAsnPrintTruncateSize()));
        
        IMessageSession session = new MdpSessionImpl();
        // 光纤查询消息
        ret = session.sendSyncMessage('\u0bcf', (byte)0, 2621525, queryFiberReq, queryFiberRsp);
        // On a send failure the result holds the session's return code and no list, so callers
        // must check success before reading the result object.
        if (ret != 0)
        {
            logger.info("checkFiber ---- send sync message error");
            result.setErrcode(ret);
            return result;
        }
        
        logger.info(queryFiberRsp.getClass().getName()+ "=" + AsnUtil.toString(queryFiberRsp,AsnUtil.getRequestAsnPrintTruncateSize()));
        // The list may be empty; isNEHaveFiber treats a successful empty list as no fibers.
        result.setResultObj(queryFiberRsp.fiberInfoList);
        return result;
    }
    
    /**
     * 判断网元上是否存在光纤
     * @param neid
     * @return
     */
    public int isNEHaveFiber(int neid)
    {
        Result<QAsnFiberInfoList> result = getFiberInfoForNE(neid);
        // A failed query and an empty list both reach the else branch, so the caller gets the
        // query's error code, or for an empty list the code of a success result.
        if(result.isSucess()&&result.getResultObj()!=null&&!result.getResultObj().isEmpty())
        {
            // 存在光纤
            return 1090593545;
        }
        else
        {
            return  result.getErrcode();
        }
    }
    
    /**
     * 判断单板上是否存在光纤
     * @param teboard
     * @return
     */
    public int isBoardHaveFiber(TETransBoard teboard)
    {
        Result<QAsnFiberInfoList> result = getFiberInfoForNE(teboard.getNeid());
        // A fiber counts if either of its ends lies on the board's slot; the scan stops at the
        // first match.
        if(result.isSucess()&&result.getResultObj()!=null)
        {
            QAsnFiberInfoList fiberList = result.getResultObj();
            int size=fiberList.size();
            for(int i=0;i<size;i++)
            {
                QAsnFiberInfo fiberInfo = (QAsnFiberInfo)fiberList.get(i);
                if(isFiberOnSlot(fiberInfo.srcPort,teboard)||isFiberOnSlot(fiberInfo.snkPort,teboard))
                {
                    return 1090593545;
                }
            }
        }
        // Reached on a failed query or when no fiber touches the board; the code returned is then
        // the query result's.
        return  result.getErrcode();
    }
    
    /**
     * 判断端口上是否存在光纤
     * @param teport
     * @return
     */
    public int isPortHaveFiber(TETransPort teport)
    {
        // The port's device id serves as the element id for the query.
        Result<QAsnFiberInfoList> result = getFiberInfoForNE(teport.getDevID());
        if(result.isSucess()&&result.getResultObj()!=null)
        {
            QAsnFiberInfoList fiberList = result.getResultObj();
            int size=fiberList.size();
            for(int i=0;i<size;i++)
            {
                QAsnFiberInfo fiberInfo = (QAsnFiberInfo)fiberList.get(i);
                if(isFiberOnSlot(fiberInfo.srcPort,teport)||isFiberOnSlot(fiberInfo.snkPort,teport))
                {
                    return 1090593545;
                }
            }
        }
        return  result.getErrcode();
    }
    
    /**
     * 判断该端口是否位于这个单板的槽位上
     * @param portIndex
     * @param teboard
     * @return
     */
    private boolean isFiberOnSlot(QAsnPortIndex portIndex,TETransBoard teboard)
    {
        // A port whose element is absent from the element list never matches, even when its ids
        // agree.
        if(TEServiceCenter.getTENEListIF().getNE(portIndex.neID)!=null)
        {
            // A null shelfID matches any subrack on the board.
            return portIndex.neID==teboard.getDevID() && (portIndex.shelfID == null || portIndex.shelfID.equals(teboard.getSubrackid())) && portIndex.slotID==teboard.getSlotid();
        }
        return false;
    }
    
    private boolean isFiberOnSlot(QAsnPortIndex portIndex,TETransPort teport)
    {
        if(TEServiceCenter.getTENEListIF().getNE(portIndex.neID)!=null)
        {
            if(portIndex.neID == teport.getDevID()){
                // portIndex.portID goes through getPortRelativeID before it is compared with the
                // port's own id.
                int portID = TEConfigurationDataMgr.getPortRelativeID(portIndex.portID);
                // A null shelfID or subSlotID in the index acts as a wildcard: an index with both
                // null, slot 3 and converted port 1 matches a port on that element at slot 3, port
                // 1, whatever its subrack and subslot.
                if(portIndex.shelfID == null){              
                    if(portIndex.subSlotID == null){
                        return false || portIndex.slotID == teport.getSlotid() && portID == teport.getPortid();
                    }else{
                        return false || portIndex.slotID == teport.getSlotid() && ObjectUtils.nullSafeEquals(portIndex.subSlotID, teport.getSubSlotid()) && portID == teport.getPortid();
                    }
                }else{
                    if(portIndex.subSlotID == null){
                        return false || ObjectUtils.nullSafeEquals(portIndex.shelfID, teport.getSubrackid()) && portIndex.slotID == teport.getSlotid() && portID == teport.getPortid();
                    }else{
                        return false || ObjectUtils.nullSafeEquals(portIndex.shelfID, teport.getSubrackid()) && portIndex.slotID == teport.getSlotid() && ObjectUtils.nullSafeEquals(portIndex.subSlotID, teport.getSubSlotid()) && portID == teport.getPortid();
                    }
                }
            }else{
                return false;
            }
        }
        return false;
    }
    
    /**
     * 查询指定网元的光纤，并转换为源、宿端口对
     * 
     * @param neID
     * @return
     */
    public Result<List<Pair<TETransPort, TETransPort>>> getFibersFromNM(int neID)
    {
        Result<QAsnFiberInfoList> result = getFiberInfoForNE(neID);
        // A failed query comes back as a result carrying only its error code.
        if(result.isFailed())
        {
            return new Result<List<Pair<TETransPort, TETransPort>>>(result.getErrcode());
        }

        List<Pair<TETransPort, TETransPort>> fiberList = new ArrayList<Pair<TETransPort, TETransPort>>();
        if(result.getResultObj()!=null)
        {
            int size = result.getResultObj().size();
            for (int i = 0; i < size; i++)
            {
                QAsnFiberInfo fiberInfo = (QAsnFiberInfo)result.getResultObj().get(i);
                // A fresh translator is built for each fiber and used here only for decoding.
                QAsnPortIndexForTETranslator translator = new QAsnPortIndexForTETranslator();
                TETransPort srcport;
                TETransPort snkport;
                try
                {
                    srcport = translator.decode(fiberInfo.srcPort, null);
                    // A decoded subslot of 0 is stored as 0xFF on each end; any other subslot is
                    // kept.
                    if (srcport.getSubSlotid() == 0){
                        srcport.setSubSlotid(0xFF);
                    }
                    snkport = translator.decode(fiberInfo.snkPort, null);
                    if (snkport.getSubSlotid() == 0){
                        snkport.setSubSlotid(0xFF);
                    }
                }
                catch (VMFException e)
                {
                    logger.error("Failed get one fiber from ne.", e);
                    continue;
                }

                Pair<TETransPort, TETransPort> pair = new Pair<TETransPort, TETransPort>(srcport,snkport);
                fiberList.add(pair);
            }
        }
        return Result.SUCESS(fiberList);
    }

    /**
     * Uses the same path as createFibersFromNM; only the command code and log label differ.
     */
    public Result<Integer> deleteFibersFromNM(int neID, Collection<Pair<TETransPort, TETransPort>> fiberList)
    {
        // 通过网管删除光纤的命令码
        return sendCreateOrDelFiberOnNM(neID, fiberList, 2621584, "delete fiber");
    }

    /**
     * 通过网管创建光纤
     * 
     * @param neID
     * @param fiberList
     * @return
     */
    public Result<Integer> createFibersFromNM(int neID, Collection<Pair<TETransPort, TETransPort>> fiberList)
    {
        // 通过网管创建光纤的命令码
        return sendCreateOrDelFiberOnNM(neID, fiberList, 2621583, "create fiber");
    }

    private Result<Integer> sendCreateOrDelFiberOnNM(int neID, Collection<Pair<TETransPort, TETransPort>> fiberList,
            int cmdCode, String operType)
    {
        QAsnCreateFibersReq req = new QAsnCreateFibersReq();
        QAsnErrInfoReturn rsp = new QAsnErrInfoReturn();
        // Defaults are set first so every field not assigned below still carries a value.
        AsnUtil.setDefaultAsnValue(req);
        // The user id comes from the calling thread's task context, so this must run on a thread
        // that carries one.
        req.userId = TaskContext.getUserID();
        req.operateOn = OPERATE_ON_NM;
        


        // phyID is incremented as the argument is built, before encode runs, so a pair that fails
        // to encode still uses up a number; with three pairs where the second fails, the request
        // holds IDs 1 and 3.
        int phyID = 1;
        for (Pair<TETransPort, TETransPort> fiber : fiberList)
        {
            try
            {
                req.fiberInfoList.add(TEFiberQAsnTranslator.getInstance().encode(fiber, phyID++, neID));
            }
            catch (VMFException e)
            {
               logger.error("",e);
            }
        }

        logger.info(operType + "=" + AsnUtil.toString(req, AsnUtil.getRequestAsnPrintTruncateSize()));
        int timeout = 1000;
        logger.info("fiber timeout " + timeout);
        IMessageSession session = new MdpSessionImpl();
        // The call waits up to this timeout; success is decided by the return code alone, and the
        // response body is only logged.
        int ret = session.sendSyncMessage('\u0bcf', (byte)0, cmdCode, req, rsp,
                timeout);
        if (ret == 0)
        {
            logger.info(rsp.getClass().getName()+ "=" + AsnUtil.toString(rsp,AsnUtil.getRequestAsnPrintTruncateSize()));
            return Result.SUCESS();
        }
        else
        {
            logger.info("Send " + operType + " to U2000_FIBER_PROC failed:" + ret);
            return new Result<Integer>(ret);
        }
    }
}
