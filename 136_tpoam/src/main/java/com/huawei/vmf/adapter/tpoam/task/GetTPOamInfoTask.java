/*
 * Looks up the OAM record for each service key in the request through TpoamDao and adds each
 * record it finds to the response list, tagged with the key it was found by. Keys without a
 * resource key are skipped, and a lookup that throws or returns null adds nothing. Before a record
 * is added, IP-based MEGs get an empty name and a null name is replaced by an empty array.
 */
package com.huawei.vmf.adapter.tpoam.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamInfo;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamResKey;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnGetTPOamInfoReq;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnGetTPOamInfoRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.tpoam.model.Meg;
import com.huawei.vmf.adapter.tpoam.dao.TpoamDao;

import java.nio.charset.StandardCharsets;

import org.springframework.util.CollectionUtils;

public class GetTPOamInfoTask extends AbstractQTask<QAsnGetTPOamInfoReq, QAsnGetTPOamInfoRsp>
{
    @Override
    protected void executeTask(QAsnGetTPOamInfoReq req, QAsnGetTPOamInfoRsp rsp, Task task)
    {
    	// A null or empty key list returns with the response untouched.
    	if(CollectionUtils.isEmpty(req.lstServiceKey))
    	{
    		getLogger().info("GetTPOamInfoTask executeTask() req.lstServiceKey is empty."); //空实体消息进入处理方法
    		return;
    	}
    	
        for (Object key : req.lstServiceKey)
        {
        	QAsnTPOamInfo oamInfo = null;
        	QAsnTPOamResKey resKey = (QAsnTPOamResKey) key;
        	// A key without a resource key is skipped silently, with no error recorded for it.
        	if(null == resKey.oResKey)
        	{
        		continue;
        	}
        	
        	try
        	{
        		oamInfo = TpoamDao.newInstance().queryTPOamInfo(false, resKey.oResKey);
        	}
        	catch(VMFException ex)
        	{
                getLogger().error("QAsnGetTPOamInfoReq executeTask error.", ex);
                // The error code is stored, oamInfo stays null, and the loop moves on to the next
                // key.
                rsp.oResult.result = ex.getErrorCode();
        	}
        	
            if(null != oamInfo)
            {
            	// Replacing oKey with the request key makes the response echo the caller's key,
            	// and the FDN log below reads that request key.
            	oamInfo.oKey = resKey;
            	
            	//如果实体属于ip 类型的meg name 不需要返回。
            	if(null != oamInfo.oMeg.poMegType && (Meg.MEG_MODE_ENUM.IPBASE.intValue() == oamInfo.oMeg.poMegType.intValue()))
            	{
            		oamInfo.oMeg.oIndex.strMegName = "".getBytes(StandardCharsets.UTF_8);
            	}

            	if(null == oamInfo.oMeg.oIndex.strMegName)
            	{
            		oamInfo.oMeg.oIndex.strMegName = "".getBytes(StandardCharsets.UTF_8); //把路由oam名字指定为""
            	}
            	if(null != oamInfo.oKey.oResKey.strFDN)
            	{
            		getLogger().info("router oam strFDN info:", new String(oamInfo.oKey.oResKey.strFDN, StandardCharsets.UTF_8));
            	}
            	else
            	{
            		getLogger().info("router oam strFDN info:fdn is null");
            	}
            	rsp.lstTPOamInfo.add(oamInfo);                
            }
        }
        rsp.oResult.result = 0;
    }

}
