/*
 * Applies per-NE alarm inverse settings. For each entry with an NE/slot ID, an inverse mode
 * updates the NE's AlarmGobalParams through MergeService, and a port list is passed to
 * QAsnSetAlmInverseTask.setAlmInverse for that NE and slot. Entries without an NE/slot ID are
 * skipped, and the response carries the last non-zero code from any entry.
 */
package com.huawei.trans.ptn.vmtperformance.impl.task.alarm;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.asnalarmnetinterface.AsnNEInverseStru;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnSetNEAlmInverseReq;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnSetNEAlmInverseRsp;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.trans.ptn.vmtperformance.netconf.service.MergeService;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.fm.model.AlarmGobalParams;

import org.slf4j.LoggerFactory;

/**
 *
 * 告警恢复与屏蔽
 *
 */
public class QAsnSetNEAlmInverseTask
        extends AbstractQTask<QAsnSetNEAlmInverseReq, QAsnSetNEAlmInverseRsp>
{

    @Override
	protected void executeTask( QAsnSetNEAlmInverseReq req, QAsnSetNEAlmInverseRsp rsp, Task task )
	{
		if( null == req || null == rsp )
		{
	         return;
		}

         LoggerFactory.getLogger(QAsnSetNEAlmInverseTask.class).info("QAsnSetNEAlmInverseReq = {}", req.toString());
         rsp.result = new QAsnSingleReturn();
         // Success is the default; either a VMFException or a non-zero code below turns it off.
         rsp.result.isSuccess = true;

         int result = 0;
	     try
	     {
	         for( Object asn : req.neInverseList )
	         {
	             AsnNEInverseStru oInverseStru = (AsnNEInverseStru) asn;
	             // Without an NE/slot ID neither part of the entry can be addressed, so the whole
	             // entry is ignored.
	             if(null == oInverseStru.neSlotId)
	             {
	                 continue;
	             }

	             if(null != oInverseStru.eInverseMode)
	             {
	                 int ret = setNEAlmInverse( oInverseStru.neSlotId.neID, oInverseStru.eInverseMode.intValue() );
	                 // A later non-zero code replaces an earlier one, and zero never clears a
	                 // recorded failure.
	                 result = ret != 0 ? ret : result;
	             }

	             if(null != oInverseStru.portinverseList)
	             {
	                 // The mode and the port list of one entry are independent, and both are
	                 // applied when both are present.
	                 int ret = QAsnSetAlmInverseTask.setAlmInverse(oInverseStru.neSlotId.neID, oInverseStru.neSlotId.slotID ,oInverseStru.portinverseList);
	                 result = ret != 0 ? ret : result;
	             }
	         }
	     }
	     catch( VMFException e )
	     {
	         // A VMFException stops the remaining entries and marks the response failed; a
	         // non-zero code returned by an earlier entry then overwrites this retCode.
	         rsp.result.isSuccess = false;
	         rsp.result.retCode = e.getErrorCode();
	         this.getLogger().error("set NEAlmInverse failed!", e );
        }

	     if (0 != result)
	     {
	         rsp.result.isSuccess = false;
	         rsp.result.retCode = result;
	     }
	     LoggerFactory.getLogger( QAsnSetNEAlmInverseTask.class ).info("QAsnSetNEAlmInverseRsp = {}", rsp.toString());
     }

    private int setNEAlmInverse( int neid , int eInverseMode) throws VMFException
    {
        // Builds a modify of only the inverseMode property of the NE's AlarmGobalParams and
        // returns the per-object error code from the context, 0 on success.
        Context context = new Context();
        IMOChangeRecord<AlarmGobalParams> recorder = context.addChangeRecord(AlarmGobalParams.class);
        AlarmGobalParams monTimeMo = new AlarmGobalParams();
        monTimeMo.setDevID(neid);
        // Request values map 0 to FORBID_REVERSE, 1 to MANUAL_RESUME and 2 to AUTO_RESUME; any
        // other value leaves the mode unset, but the modify is still sent.
        if (0 == eInverseMode)
        {
            monTimeMo.setInverseMode(AlarmGobalParams.INVERSE_MODE_ENUM.FORBID_REVERSE);
        }
        else if (1 == eInverseMode )
        {
            monTimeMo.setInverseMode(AlarmGobalParams.INVERSE_MODE_ENUM.MANUAL_RESUME);
        }
        else if (2 == eInverseMode )
        {
            monTimeMo.setInverseMode(AlarmGobalParams.INVERSE_MODE_ENUM.AUTO_RESUME);
        }
        LoggerFactory.getLogger("eInverseMode = " + monTimeMo.getInverseMode());
        recorder.addModify(monTimeMo, new PropertyChangeItem("inverseMode"));
        MergeService<AlarmGobalParams> service = new MergeService<AlarmGobalParams>(AlarmGobalParams.class);
        service.modify(context);

        int err = context.getMoErrorCode(monTimeMo);
        return err;
    }

}
