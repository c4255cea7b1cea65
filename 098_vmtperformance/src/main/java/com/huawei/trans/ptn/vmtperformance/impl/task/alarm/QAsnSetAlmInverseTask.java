/*
 * Restores or masks alarms on ports by creating or deleting AlarmInverseStruct records through
 * MergeService. executeTask takes the ports from the request list or, when the request's portID is
 * 0, from every port of the slot that TEQueryAlmInversePortBySlot returns. It calls setAlmInverse
 * once per port, so each failure is counted on its own. setAlmInverse turns each port ID into an
 * interface name with getPortPosition and leaves the last create error message in the static
 * errReason, which executeTask reads right after each call. The response is marked failed with one
 * code when every port failed and another when only some did.
 */
package com.huawei.trans.ptn.vmtperformance.impl.task.alarm;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.alarm.overqx.buffer.almbuffer.MultiShelfSlotUtil;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnPortInverse;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnPortInverseSeqOf;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnSetAlmInverseReq;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnSetAlmInverseRsp;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.ptn.vmtperformance.netconf.service.MergeService;
import com.huawei.trans.ptn.vmtperformance.service.TEServiceCenter;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.fm.model.AlarmInverseStruct;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *
 * 告警恢复与屏蔽
 *
 */
public class QAsnSetAlmInverseTask
        extends AbstractQTask<QAsnSetAlmInverseReq, QAsnSetAlmInverseRsp>
{
    private static int ONE_ELEMENT=1;					
    /**
     * Shift used by getSubSlotID to bring the top byte of a port identifier down to the low byte.
     */
    private static final int SHIFT_DIGIT_SIX = 24;	
    private static final int LOW_DIGIT = 0x000000FF;		// 获取十六进制数据中低8位
    /**
     * Shared by all calls: setAlmInverse writes it when a create fails, and executeTask appends it
     * to the reason right after that call returns, so the text comes from the most recent failed
     * create.
     */
    private static String errReason ="";   //槽位恢复屏蔽错误时的错误描述
	public static final Logger logger = LoggerFactory.getLogger(QAsnSetAlmInverseTask.class);

    @Override
	protected void executeTask( QAsnSetAlmInverseReq req, QAsnSetAlmInverseRsp rsp, Task task )
	{
		if( null == req || null == rsp )
		{
             return;
		}

         LoggerFactory.getLogger(QAsnSetAlmInverseReq.class).info("QAsnSetNEAlmInverseReq = {}", req.toString());
         // The response starts as success and is switched to failure below only when at least one
         // port operation returned a non-zero code.
         rsp.result = new QAsnSingleReturn();
         rsp.result.isSuccess = true;

        int result = 0;
        int failOperNum = 0;
        int operNum = 0;
        String reason = "";

        //槽位恢复屏蔽
        if ( 0 == req.ttpID.portID )
        {
            // portID 0 addresses the whole slot: only the first request entry's inverse value is
            // read, and it is applied to every port the slot query returns.
            StringBuffer buf = new StringBuffer();

            int inverse = ((QAsnPortInverse) req.almInvList.get(0)).inverse;
            QAsnPortInverseSeqOf portInverseSeqOf = getAlmInvListBySlotID(req.ttpID.neID,req.ttpID.slotID,inverse);
            for (int i=0;i<portInverseSeqOf.size();i++)
            {
                QAsnPortInverseSeqOf tmpPortInverseSeqOf = new QAsnPortInverseSeqOf();
                tmpPortInverseSeqOf.add(portInverseSeqOf.get(i));
                // Each port goes through setAlmInverse alone, in a one-element list, so its error
                // code and errReason can be tied to that port.
                result = setAlmInverse(req.ttpID.neID,req.ttpID.slotID,tmpPortInverseSeqOf);
                if (0 != result)
                {
                    failOperNum++;

                    QAsnPortInverse portInverse = (QAsnPortInverse) portInverseSeqOf.get(i);
                    // Reason entries take the form portID:message followed by a comma, e.g.
                    // 3:msg,7:msg, for failed ports 3 and 7.
                    buf.append(String.valueOf(portInverse.portID) + ":" + errReason + ",");
                }
            }
            reason = buf.toString();
            // Counted from the slot's port list, so a slot with no ports gives operNum 0,
            // failOperNum 0 and a successful response.
            operNum = portInverseSeqOf.size();
        }
        //层网管恢复屏蔽
        else
        {
            StringBuffer buf = new StringBuffer();

            // Otherwise each entry of the request is applied on its own, in request order.
            for (int i = 0; i < req.almInvList.size(); i++)
            {
                QAsnPortInverseSeqOf tmpPortInverseSeqOf = new QAsnPortInverseSeqOf();
                tmpPortInverseSeqOf.add(req.almInvList.get(i));
                result = setAlmInverse(req.ttpID.neID,req.ttpID.slotID,tmpPortInverseSeqOf);
                if (0 != result)
                {
                    failOperNum++;

                    QAsnPortInverse portInverse = (QAsnPortInverse) req.almInvList.get(i);
                    buf.append(String.valueOf(portInverse.portID) + ":" + errReason + ",");
                  }
            }
            reason = buf.toString();
            operNum = req.almInvList.size();
        }
        // Per-port codes are replaced by an overall code: e.g. 2 failures out of 2 give the first
        // code, and 1 failure out of 3 gives the second.
        if (0 == failOperNum)
        {
            result = 0;
        }
        else if(failOperNum == operNum)
        {
            result = 1107499878;
        }
        else
        {
            result = 1107499879;
        }

        if (0 != result)
        {
            rsp.result.isSuccess = false;
            rsp.result.retCode = result;
            // A failure means at least one entry was appended, so the buffer ends with a comma;
            // dropping the last character removes it before the text is encoded with the platform
            // default charset.
            rsp.result.reason = reason.substring(0, reason.length() - 1).getBytes();
        }
        LoggerFactory.getLogger( QAsnSetNEAlmInverseTask.class ).info("QAsnSetAlmInverseRsp = {}", rsp.toString());

        return;

	 }
    /**
     * 根据网元ID，槽位ID获取槽位下所有的端口信息
     * @param neid     [IN]网元NEID
     * @param slotid 槽位ID
     * @param inverse 告警屏蔽或恢复
     * @return 槽位下所有端口的告警屏蔽列表
     */
    private QAsnPortInverseSeqOf getAlmInvListBySlotID(int neid,int slotid,int inverse){
        // Builds one QAsnPortInverse per port of the slot, all carrying the same inverse value; an
        // empty query result yields an empty list.
        QAsnPortInverseSeqOf allPortInverseSeqOf = new QAsnPortInverseSeqOf();

        List<Map<String,String>> attrsMap = TEQueryAlmInversePortBySlot.getPortPosition(neid,slotid);

        if (attrsMap.isEmpty())
        {
            return allPortInverseSeqOf;
        }
        else
        {
            for (Map<String,String> res : attrsMap)
            {
                String tempPortPosition = res.get("portPosition");
                // The port ID is parsed from the last segment of the position string; a position
                // that cannot be parsed gives a null ID, and that port is logged and skipped
                // rather than sent.
                Integer tempPortID = TEQueryAlmInversePortBySlot.getPortInfoFromPosition(tempPortPosition).get("portID");
                if (null == tempPortID)
                {
                    logger.error("get portid failed. portPosition = {}", tempPortPosition);
                    continue;
                }
                else
                {
                    QAsnPortInverse portInverse = new QAsnPortInverse();
                    portInverse.portID = tempPortID;
                    portInverse.inverse = inverse;

                    allPortInverseSeqOf.add(portInverse);
                }
            }
        }

        return allPortInverseSeqOf;
    }

    public static int setAlmInverse( int neid, int soltid, QAsnPortInverseSeqOf portInverseSeqOf )
    {
        // Splits the entries by inverse value: 1 means create an AlarmInverseStruct, and any other
        // value means delete it. Creates and deletes use separate contexts, so each MergeService
        // call gets its own change record and per-object error codes.
        int result = 0;
        Context createcontext = new Context();
        IMOChangeRecord<AlarmInverseStruct> createrecorder = createcontext.addChangeRecord(AlarmInverseStruct.class);
        Context deletecontext = new Context();
        IMOChangeRecord<AlarmInverseStruct> deleterecorder = deletecontext.addChangeRecord(AlarmInverseStruct.class);

        Collection<AlarmInverseStruct> addmos = new ArrayList<>();
        Collection<AlarmInverseStruct> delmos = new ArrayList<>();

        for (Object asn : portInverseSeqOf)
        {
            QAsnPortInverse oportInv = (QAsnPortInverse)asn;

            AlarmInverseStruct monTimeMo = new AlarmInverseStruct();
            monTimeMo.setDevID(neid);
            // Device ID plus interface name identify the record; getPortPosition returns an empty
            // name when both lookups fail, and that empty name is still used.
            monTimeMo.setPortPosition(getPortPosition(neid, soltid, oportInv.portID));

            if (1 == oportInv.inverse)
            {
                addmos.add(monTimeMo);
            }
            else
            {
                delmos.add(monTimeMo);
            }
        }

        if (!addmos.isEmpty())
        {
            createrecorder.addCreate(addmos);
        }
        if(!delmos.isEmpty())
        {
            deleterecorder.addDelete(delmos);
        }

        MergeService<AlarmInverseStruct> service = new MergeService<>(AlarmInverseStruct.class);
        // Creates are submitted before deletes.
        service.create(createcontext);
        service.delete(deletecontext);
        // The result is the error code of the last failing object, with creates checked first and
        // then deletes; e.g. a create failing with 5 and a delete failing with 7 returns 7.
        // errReason is taken only from create failures.
        for(AlarmInverseStruct mo : addmos)
        {
            int err = createcontext.getMoErrorCode(mo);
            if (0 !=err) errReason = createcontext.getOperResult().getMoOperResult(mo).getErrorMessage();
            result = err !=0 ? err : result;
        }
        for(AlarmInverseStruct mo : delmos)
        {
            int err = deletecontext.getMoErrorCode(mo);
            result = err !=0 ? err : result;
        }

        return result;
    }


    /**
     * 根据网元ID,槽位索引,端口索引获取端口位置编号
     * @param iDevID     [IN]网元ID
     * @param iSlotID 槽位索引
     *  @param iPortID 端口索引
     * @return String 端口位置编号
     */
    public static String getPortPosition(int iDevID, int iSlotID, int iPortID)
    {

        // Resolves the port to its interface name in two steps. getPortByNO finds the port entity
        // from NE, shelf, slot and port number, with shelf and slot split out of iSlotID by
        // MultiShelfSlotUtil; getInterface then maps the entity position to an interface. The
        // first try passes 255 in the fourth index field.
        String portPosition = "";
        TETransPort portIdx = new TETransPort(iDevID,MultiShelfSlotUtil.getShelfID(iSlotID),MultiShelfSlotUtil.getSlotID(iSlotID),255,iPortID);
        Result<TETransPort> result =  TEServiceCenter.getTEMOService().getPortByNO(portIdx);
        if (result.isSucess())
        {
           Result<Interface> resultInterface = TEServiceCenter.getTEMOService().getInterface(iDevID, result.getResultObj().getEntPosition());
           if (resultInterface.isSucess()){
               portPosition = resultInterface.getResultObj().getIfName();
           }
           else {
               logger.error("get ifName error" + resultInterface.getErrcode());
           }
        }
        else{
            logger.error("get port error" + result.getErrcode());
        }

        // If the first try yielded no name, the same lookup is repeated with 0 in that field; if
        // it also fails, the empty string is returned.
        if (portPosition.equals(""))
        {
            TETransPort portIdx1 = new TETransPort(iDevID, MultiShelfSlotUtil.getShelfID(iSlotID),
                    MultiShelfSlotUtil.getSlotID(iSlotID), 0, iPortID);
            Result<TETransPort> result1 = TEServiceCenter.getTEMOService()
                    .getPortByNO(portIdx1);
            if (result1.isSucess())
            {
                Result<Interface> resultInterface = TEServiceCenter.getTEMOService()
                        .getInterface(iDevID, result1.getResultObj().getEntPosition());
                if (resultInterface.isSucess())
                {
                    portPosition = resultInterface.getResultObj().getIfName();
                }
                else
                {
                    logger.error("get ifName error" + resultInterface.getErrcode());
                }
            }
            else
            {
                logger.error("get port error" + result1.getErrcode());
            }
        }

        return portPosition;
    }

    /**
     * 获取槽位ID
     * @param iSlotID     [IN]槽位标识
     *  @return  槽位ID
     */
    public static int getSlotID(int iSlotID)
    {
        // Keeps the low 8 bits, e.g. 0x0305 gives 5.
        return iSlotID  & LOW_DIGIT;
    }


    /**
     * 获取子卡槽位ID
     * @param iPortID     [IN]端口标识
     *  @return  子卡槽位编号
     */
    public static int getSubSlotID(int iPortID)
    {
        // Shift binds tighter than &, so this is (iPortID >> 24) & 0xFF, the top byte: e.g.
        // 0x02000010 gives 2.
        return iPortID >> SHIFT_DIGIT_SIX & LOW_DIGIT;
    }
}
