/*
 * Sets the DC connection mode on a list of network elements. A fresh Context gets one DCUser
 * modify record per request entry, each carrying the NE ID and mode and naming only the "connMode"
 * attribute. A single merge call then applies all of them. The response gets result code 0 on
 * success, or the exception's error code if the merge fails.
 */
package com.huawei.trans.security.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnDCConnMode;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnSecurityChangeDCConnModeReq;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnSecurityChangeDCUserRsp;
import com.huawei.trans.security.common.TENEUserCommonUtil;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.aaa.model.DCUser;

import java.util.Arrays;

/**
 * 修改连接模式.
 * 
 */
public class ChangeDCConnModeTask extends AbstractQTask<AsnSecurityChangeDCConnModeReq, AsnSecurityChangeDCUserRsp>
{

    /* （非 Javadoc）
     * @see com.huawei.vmf.adapter.framework.task.AbstractQTask#executeTask(com.huawei.commextend.quab.asn.QAsnMessage, com.huawei.commextend.quab.asn.QAsnMessage, com.huawei.commextend.taskmgr.Task)
     */
    @Override
    protected void executeTask(AsnSecurityChangeDCConnModeReq aReq, AsnSecurityChangeDCUserRsp aRsp, Task task)
    {
        setConnMode(aReq,aRsp);
    }
    
	private void setConnMode(AsnSecurityChangeDCConnModeReq aReq,AsnSecurityChangeDCUserRsp aRsp) {
		// 创建Context
		Context ctx  = new Context();

		// 创建变化记录
		IMOChangeRecord<DCUser> userRecord = ctx.addChangeRecord(DCUser.class);

		AsnDCConnMode dcConMode = null;
		DCUser mo = null;
		// One DCUser is created per entry, so two entries for the same NE produce two modify
		// records.
		int size = aReq.connModeList.size();
		for (int i=0; i<size; i++) {
			dcConMode = (AsnDCConnMode)aReq.connModeList.get(i);
			mo = new DCUser();
			mo.setDevID(dcConMode.neID);
			mo.setConnMode(dcConMode.connMode);
			userRecord.addModify(mo, Arrays.asList(new String[]{"connMode"}));
		}
		
		// All entries share one merge, so a failure yields one result for the whole list and no
		// result per NE.
		try {
			// 事务执行
			DaoFactory.getInstance().getDefaultVmfDao(ctx).merge(DCUser.class, true);
		} catch(VMFException e) {
			this.getLogger().error("error message->Fail to update DCUser mo",e);
			aRsp.result = TENEUserCommonUtil.getAsnRet(e.getErrorCode());
			return;
		}
		
		aRsp.result = TENEUserCommonUtil.getAsnRet(0);
	}
    
}
