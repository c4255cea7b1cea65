/*
 * Registers sub-card types for compatibility: it builds a prefixed type ID from a wrapped
 * SubCardType and checks such IDs against BoardTypeCache. A new type is saved by caching it,
 * announcing it to inventory over a message session and writing it through the default DAO.
 * getNewType reads the instance passed to the constructor, while isNewType and saveNewType work
 * only on their arguments.
 */
package com.huawei.vmf.adapter.inventory.compatibility;

import com.huawei.network.qasn.m_q_inventory_slot.QAsnBoardRecord;
import com.huawei.network.qasn.m_q_inventory_slot.QAsnSubBoardDataReq;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCardType;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 子卡类型兼容信息管理类
 */
public class SubCardTypeMgr
{
    public static final int SUBSLOT_MAIN_TYPE = 5;
    
    /*上报新增子卡消息*/
    public static final int QCMD_INV_SUBBOARD_INSERT = 11536237;
    
    protected static final Logger logger = LoggerFactory.getLogger(SubCardTypeMgr.class);
    
    /**
     * Source type for getNewType; set once by the constructor and not changed anywhere in this
     * class.
     */
    private SubCardType subCardType;
    
    /**
     * Forms the lookup ID by appending the decimal type ID to the text prefix and parsing the
     * resulting string back to an int, the same derivation getNewType uses.
     */
    public static boolean isNewType(int typeID)
    {
        int subTypeID = Integer.parseInt("500000000"+typeID);
        return BoardTypeCache.containsType(subTypeID);
    }

    /**
     * Returns a new SubCardType that has the prefixed ID and the wrapped type's name; the wrapped
     * instance itself is not modified.
     */
    public SubCardType getNewType()
    {
        int subTypeID = Integer.parseInt("500000000"+subCardType.getSubCardTypeID());
        return new SubCardType(subTypeID, subCardType.getSubCardTypeName());
    }

    /**
     * The cache insert and the inventory message run first, so a DB failure afterwards is only
     * logged and leaves both in place; the VMFException is not rethrown.
     */
    public void saveNewType(SubCardType subCardType)
    {
        SubCardTypeCache.insert(subCardType);
        
        sendMsgToInvForAddResSub(subCardType.getSubCardTypeID(),subCardType.getTypeName());
        
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try
        {
            ctx.addChangeRecord(SubCardType.class).addCreate(subCardType);
            dao.merge(SubCardType.class, false);
        }
        catch (VMFException e)
        {
           logger.error("insert boardType to db error!",e);
        }
    }
    
    /**
     * 向库存发送新增子卡消息
     * 
     * @param iSubType 子卡类型ID
     * @param strCardName 子卡名称
     */
    private void sendMsgToInvForAddResSub(int iSubType, String strCardName)
    {
        QAsnSubBoardDataReq asnSubBoardReq = new QAsnSubBoardDataReq();
        QAsnBoardRecord oBoardRecord = new QAsnBoardRecord();
        oBoardRecord.iBoardID = BigInteger.valueOf(iSubType);
        // The card name must be non-null, since getBytes is called on it; it is sent UTF-8 encoded
        // as both the short and the full board name.
        oBoardRecord.strBoardName = strCardName.getBytes(StandardCharsets.UTF_8);
        oBoardRecord.strFullName = strCardName.getBytes(StandardCharsets.UTF_8);
        oBoardRecord.strDataOwner = "IP".getBytes(StandardCharsets.UTF_8);
        asnSubBoardReq.recordList.add(oBoardRecord);
        IMessageSession session = new MdpSessionImpl();
        int result = session.sendAyncMessage('\u0bcf', (byte) 0x00, QCMD_INV_SUBBOARD_INSERT,
            asnSubBoardReq);
        // A non-zero send result is only logged; there is no retry, and no error reaches
        // saveNewType.
        if (0 != result)
        {
            logger.error("sendMsgToInvForAddResSub: SendNotifyMsg failed. iRec = {}", result);
        }
    }

    public SubCardTypeMgr(SubCardType subCardType)
    {
        this.subCardType = subCardType;
    }
}
