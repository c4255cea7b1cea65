/*
 * Refreshes the run status of the MEGs listed in the request and returns them. SyncTpoamDev first
 * synchronises status into the request's own list. Each entry that has a key, a MEG and a MEG
 * index is then written back to the database if it has a run status, and is added to the response
 * either way. The overall result is 0 when no error entries were collected and the failure code
 * otherwise.
 */
package com.huawei.vmf.adapter.tpoam.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamInfo;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamInfoList;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnGetTPOamStatusReq;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnGetTPOamStatusRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.tpoam.dao.TpoamDao;
import com.huawei.vmf.adapter.tpoam.sync.SyncTpoamDev;
import com.huawei.vmf.adapter.tpoam.util.TPOamUtil;

import org.springframework.util.CollectionUtils;

public class GetTPOamStatusTask extends
        AbstractQTask<QAsnGetTPOamStatusReq, QAsnGetTPOamStatusRsp>
{

    @Override
    protected void executeTask(QAsnGetTPOamStatusReq req,
            QAsnGetTPOamStatusRsp rsp, Task task)
    {
    	// A null or empty list returns with the response untouched.
    	if(CollectionUtils.isEmpty(req.lstTPOamInfo))
    	{
    		getLogger().info("GetTPOamStatusTask executeTask() req.lstTPOamInfo is empty."); //空实体消息进入处理方法
    		return;
    	}
    	
    	QAsnTPOamInfo oamInfo = null;
    	// This is an alias, not a copy: the sync updates the request's objects, and those same
    	// objects are placed in the response.
    	QAsnTPOamInfoList oamInfoList = req.lstTPOamInfo;
        try
        {
        	// The device status is synchronised into oamInfoList first; if that fails, nothing is
        	// returned and the result carries the failure code.
        	SyncTpoamDev.newInstance().syncMeStatus(oamInfoList);
        	
        }
        catch(VMFException ex)
        {
        	getLogger().error("GetTPOamStatusTask syncMeStatus() error," + ex);
        	rsp.result.result = 1107499878;
        	return;
        }
        
        // Each element must be a QAsnTPOamInfo; any other type throws ClassCastException.
        for(Object obj : oamInfoList)
        {
        	oamInfo = (QAsnTPOamInfo)obj;
            ErrorInfo error = new ErrorInfo();
            // Entries missing the key, the MEG or the MEG index are left out of the response and
            // get no error entry.
            if(null != oamInfo.oKey && null != oamInfo.oMeg && null != oamInfo.oMeg.oIndex)
            {
            	//运行状态不为空时，更新数据库中的MEG状态
            	if(null != oamInfo.oMeg.poIRunStatus)
            	{
            		// The database is updated only when the synced run status is non-null; entries
            		// without one are still returned.
            		TpoamDao.newInstance().updateMeStatus(oamInfo.oKey.iSeviceType, oamInfo.oMeg);
            	}
            	
            	//添加需要录入返回
            	rsp.lstTPOamInfo.add(oamInfo);

            	//填充错误信息
            	if(!AsnTranslatorUtil.isSuccess(error))
            	{
                    // The entry's ID is the MEG index's device ID, while its name is the device
                    // name looked up from the resource key's neID.
                    this.addErrInfo(rsp.result, 1107499878, oamInfo.oMeg.oIndex.neID,
                            TPOamUtil.getDevNameByID(oamInfo.oKey.oResKey.neID), error.getErrorCode(), error.getErrorMessage());
            	}
            	
            }
        }
        
        //填充返回值
        if(CollectionUtils.isEmpty(rsp.result.errList))
        {
        	// The overall result is 0 only when errList is null or empty.
        	rsp.result.result = 0;
        }
        else
        {
        	rsp.result.result = 1107499878;
        }
    }
}
