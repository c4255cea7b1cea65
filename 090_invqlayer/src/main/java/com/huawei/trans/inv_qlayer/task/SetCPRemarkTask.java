/*
 * Sets the memo text on boards identified by NE and slot, then reports, logs and broadcasts the
 * change. executeTask looks up each board, updates its memo and registers the modification in one
 * change context. It then merges all registered changes through a DAO bound to that context and
 * publishes them. Per-entry success results are built only when no error occurred. The operation
 * log describes the last entry handled. On the EM side, a CP info change report listing every
 * requested slot goes out as a reliable event to the affected NEs.
 */
package com.huawei.trans.inv_qlayer.task;

import com.huawei.commextend.frameutil.CommonUtil;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.network.qasn.m_q_inventory_cp.QAsnCPInfo;
import com.huawei.network.qasn.m_q_inventory_cp.QAsnCPInfoChgRpt;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnCPRemarkInfo;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnNESlotWithResult;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnSetCPRemarkReq;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnSetCPRemarkRsp;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.inv_qlayer.servicemgr.TEServiceCenter;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.common.utilty.WriteLog;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 设置单板备注
 */
public class SetCPRemarkTask extends TEAbstractTaskHandler<AsnSetCPRemarkReq, AsnSetCPRemarkRsp>

{
    private static final Logger LOGGER = LoggerFactory.getLogger(SetCPRemarkTask.class);
    
    /**
     * Event code passed to sendReliableEvent for the CP info change report.
     */
    private static final int TE_RELIEVENT_CP_UPGRADE_INV = 3826;
    
    public SetCPRemarkTask()
    {
        super(2107444);
    }
    
    @Override
    protected Result<ErrorInfo> executeTask(AsnSetCPRemarkReq req, AsnSetCPRemarkRsp rsp,
        Task task)
    {
        // The requesting user is stored in the thread-local task context before any lookup or DAO
        // work runs.
        TaskContext.setUserID(req.userID);
        int devID = 0;
        int slotID = 0;

        Board mo = null;
        AsnCPRemarkInfo asnRemarkInfo = null;
        ErrorInfo error = new ErrorInfo();
        Context ctx = new Context();
        // The change record and the DAO share this context, so the modifications registered in the
        // loop are what merge writes and what notifyChanges publishes.
        IMOChangeRecord<Board> record = ctx.addChangeRecord(Board.class);
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
        //日志
        String oldRemark = " ";
        // Both start as a single space so the log line has text even when no board matched.
        String newRemark = " ";
        int size = req.remarkList.size();
        for (int i = 0; i < size; i++)
        {
            asnRemarkInfo = (AsnCPRemarkInfo) req.remarkList.get(i);
            devID = asnRemarkInfo.objList.neID;
            slotID = asnRemarkInfo.objList.slotID;
            try
            {
                // A failed query stops the loop at that entry; boards already modified stay in the
                // record and are still merged below.
                mo = queryBoardByDevIDAndSlotID(devID, slotID);
            }
            catch (VMFException e)
            {
                error.setErrorCode(e.getErrorCode());
                error.setErrorMessage(e.getErrorMessage());
                break;
            }
            // A board that is not found is skipped without an error, and its entry is still
            // reported as successful if the merge succeeds.
            if (mo != null)
            {
                oldRemark = mo.getMemo();
                newRemark = new String(asnRemarkInfo.remark); 
                mo.setMemo(new String(asnRemarkInfo.remark));
                record.addModify(mo, Arrays.asList("memo"));
            }
           
            
        }
        try
        {
            dao.merge(Board.class, false);
        }
        catch (VMFException e)
        {

            error.setErrorCode(e.getErrorCode());
            error.setErrorMessage(e.getErrorMessage());
        }
        // Changes are published whether or not merge succeeded.
        MOChangePublisher.getInstance().notifyChanges(ctx);

        AsnNESlotWithResult asnResult = null;
        // On error, cpRetList stays empty and only the overall result carries the code.
        if (0 == error.getErrorCode())
        {
            int size1 = req.remarkList.size();
            for (int i = 0; i < size1; i++)
            {
                asnRemarkInfo = (AsnCPRemarkInfo) req.remarkList.get(i);
                devID = asnRemarkInfo.objList.neID;
                slotID = asnRemarkInfo.objList.slotID;

                asnResult = new AsnNESlotWithResult();
                asnResult.cp.neID = devID;
                asnResult.cp.slotID = slotID;
                asnResult.result.isSuccess = true;
                asnResult.result.retCode = BigInteger.valueOf(0);

                rsp.cpRetList.add(asnResult);
            }
        }

        initRsp(rsp, error.getErrorCode());
        Result<ErrorInfo> result = Result.SUCESS();
        result.setErrcode(error.getErrorCode());
        result.setResultObj(error);
        StringBuilder sb = new StringBuilder();
        if (null != error.getErrorMessage() && !"".equals(error.getErrorMessage()))

        {
            sb.append(error.getErrorMessage());
        }
        // devID and slotID still hold the last entry the first loop reached (the failing one if
        // the loop broke), so the log names only that board. oldRemark and newRemark likewise come
        // from the last board found.
        sb.append(TEConfigurationDataMgr.getInstance().getNE(devID).getNEName()).append('-').append(TEBoardUtil.getSubrackNameFromSlot(devID, slotID)).append('-').append(slotID).append('-').append(TEConfigurationDataMgr.getInstance().getBoardName(devID, slotID));
        // A null memo is written to the log as a single space.
        if(oldRemark == null)
        {
            oldRemark = " ";
        }
        sb.append(WriteLog.getString("Remark")+oldRemark+"  ," + WriteLog.getString("to")+newRemark);
        addOperLogParam(sb.toString());
        super.makeLog(result,task.getMsg().mheader,TEServiceCenter.getTENEListIF().getNE(devID).getName());
        // The CP change report is sent only when this node runs on the EM side.
        if (CommonUtil.isNodeInEMSide())
        {
            List<Integer> neIDS = new ArrayList<Integer>();
            QAsnCPInfoChgRpt cpInfoChg = new QAsnCPInfoChgRpt();
            int size1 = req.remarkList.size();
            for (int i = 0; i < size1; i++)
            {
                asnRemarkInfo = (AsnCPRemarkInfo) req.remarkList.get(i);
                devID = asnRemarkInfo.objList.neID;
                slotID = asnRemarkInfo.objList.slotID;
                // neIDS keeps each NE once, however many of its slots appear in the request.
                if(!neIDS.contains(devID)){
                    neIDS.add(devID);
                }
                QAsnCPInfo cpInfo = new QAsnCPInfo();
                cpInfo.name = new byte[0];
                cpInfo.cpIndex.neID = devID;
                // The ASN slot ID packs the shelf into the upper 16 bits and the slot into the
                // lower 16. For example, 0x00020007 gives shelf 2 and slot 7.
                cpInfo.cpIndex.shelfID = getShelfIDFromAsn(slotID);
                cpInfo.cpIndex.slotID = getSlotIDFromAsn(slotID);
                cpInfoChg.cpInfoList.add(cpInfo);
            }
            try
            {
                new MdpSessionImpl().sendReliableEvent(TE_RELIEVENT_CP_UPGRADE_INV, cpInfoChg, neIDS);
            }
            catch (VMFException e)
            {
                // A send failure is only logged; the returned result is not changed.
                LOGGER.error("send sendReliableEvent failed , the Exception is:" + e);
            }
        }
        return result;
    }
    /**
     * 根据devID和slotID在数据库中查找Board对象
     * 
     * 
     * @return
     */
    public Board getBoardByDevIDAndSlotID(int neid,int slotid)
    {
        // A query exception is logged and turned into null, the same value returned when no board
        // matches.
        try
        {
            return queryBoardByDevIDAndSlotID(neid, slotid);
        }
        catch (VMFException e)
        {
            LOGGER.error("get Board mo failed! Exception Occurs! devID is :"+ neid +";slot id is:"+ slotid
                + "errorCode is:" + e.getErrorCode());
        }
        return null;
    }

    /**
     * Queries boards whose devID and slotID equal the given values, using a DAO with no change
     * context. It returns the first element of the result collection, or null when the result is
     * null or empty.
     */
    private Board queryBoardByDevIDAndSlotID(int neid, int slotid) throws VMFException
    {
        //构造查询条件
        Board boardCond = new Board();
        boardCond.setDevID(neid);
        boardCond.setSlotID(slotid);
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Collection<Board> boardMos = dao.queryByFields(Board.class, new String[] {"devID","slotID"},
                Arrays.asList(boardCond), false);
        if(boardMos != null && !boardMos.isEmpty())
        {
            return boardMos.iterator().next();
        }
        return null;
    }
    private void initRsp(AsnSetCPRemarkRsp rsp, int errorCode)
    {
        rsp.result.isSuccess = (0 == errorCode ? true : false);
        rsp.result.retCode = BigInteger.valueOf(errorCode);
    }
    
    /**
     * The mask keeps the sign bit, so an ID with its top bit set gives a negative shelf. For
     * example, 0x80010002 gives 0x80010000 >> 16, which is -32767.
     */
    public int getShelfIDFromAsn(int asnSlotID)
    {
        int mask = 0xffff0000;
        return (asnSlotID & mask) >> 16;
    }
    
    private int getSlotIDFromAsn(int asnSlotID)
    {
        int mask = 0xffff;
        return asnSlotID & mask;
    }
    

    
}
