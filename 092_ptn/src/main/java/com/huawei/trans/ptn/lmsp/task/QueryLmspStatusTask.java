/*
 * Answers an LMSP status query. For each protection group in the request, it looks up the stored
 * group MO and its port MOs, attaches the ports and the entry's serial number to the group, and
 * encodes the groups it finds into state records on the response. An entry whose group or ports
 * are missing becomes an error entry instead, and the overall result code depends on how many
 * entries failed. executeTask wraps the lookup so that a VMFException is logged and written into
 * the response result instead of being thrown.
 */
package com.huawei.trans.ptn.lmsp.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_nml_protect.QAsnLMSPBaseInfo;
import com.huawei.network.qasn.m_q_nml_protect.QAsnLMSPBaseInfoList;
import com.huawei.network.qasn.m_q_nml_protect.QAsnLMSPState;
import com.huawei.network.qasn.m_q_nml_protect.QAsnQueryLMSPStatusReq;
import com.huawei.network.qasn.m_q_nml_protect.QAsnQueryLMSPStatusRsp;
import com.huawei.trans.ptn.lmsp.common.LmspUtil;
import com.huawei.trans.ptn.lmsp.translation.asn.AsnPTNLmspQAsnLMSPStateTranslator;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.ptnlmsp.model.LmspGroup;
import com.huawei.vmf.adapter.fservice.ptnlmsp.model.LmspPort;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * LMSP状态查询
 */
public class QueryLmspStatusTask extends AbstractQTask<QAsnQueryLMSPStatusReq, QAsnQueryLMSPStatusRsp>
{
	/**
	 * Created lazily by getContext and then reused for every later encode on this task instance.
	 */
	private IAsnTranslationContext asnTranslationContext;
	/**
	 * devId and groupId are overwritten with each request entry's NE ID and group number during
	 * the loop, so after a query they hold the last entry's values.
	 */
	private int devId = 0;//设备ID
	private int groupId = 0;//保护组ID
	
	/**
	 * A VMFException from the lookup or the encoding is logged and added to the response result.
	 * Error entries already added to the response stay there.
	 */
	@Override
	protected void executeTask(QAsnQueryLMSPStatusReq qTaskReq, QAsnQueryLMSPStatusRsp qTaskRsp, Task asnTask)
	{		
		try {
            queryLmspStatusFromMO(qTaskReq, qTaskRsp);
        } catch (VMFException e) {
        	 getLogger().error("QueryLmspStatusTask query failed! ", e);          
             AsnTranslatorUtil.addRspResultError(qTaskRsp.result, e);
        }	 
	}	
		
	/**
	 * Synchronized so that concurrent callers share one context. The context is set to the GET
	 * operation type and given a fresh transaction Context.
	 */
	private synchronized IAsnTranslationContext getContext() {
	        if (null != asnTranslationContext) {
	            return asnTranslationContext;
	        }
	        asnTranslationContext = new AsnTranslationContext();
	        asnTranslationContext.setOperType(EOperationType.GET);
	        asnTranslationContext.setTransactionContext(new Context());
	        return asnTranslationContext;
	    } 
	
	 /**
     * 
     * @param qTaskReq   查询请求
     * @param qTaskRsp   查询应答
     * @throws VMFException  异常
     */
    void queryLmspStatusFromMO(QAsnQueryLMSPStatusReq qTaskReq, QAsnQueryLMSPStatusRsp qTaskRsp) throws VMFException {
        
        // A null request is answered as success, with no states and no error list.
        if(qTaskReq==null)
        {
        	  qTaskRsp.result.result= 0;  //正确
        	  return;
        }
        QAsnLMSPBaseInfoList lmspBaseInfoList =qTaskReq.pgInfoList; //保护组列表       
        QAsnLMSPBaseInfo lmspInfo =null;  
        Collection<LmspGroup> mos = new ArrayList<LmspGroup>();
        // 将保护组对象对应的Mo与其对应的链路保护组对象的链路保护端口对象一一对应上
        Collection<LmspPort> moLmspPort = null; 
         LmspGroup lmspGroup =null;
        int errNum = 0 ;//异常个数,
        
        AsnPTNLmspQAsnLMSPStateTranslator lmspStateTrans= new AsnPTNLmspQAsnLMSPStateTranslator();//转换器
        Iterator<QAsnLMSPBaseInfo> iter = lmspBaseInfoList.iterator();
        while (iter.hasNext()) {
        	 lmspInfo = iter.next();      
             devId = lmspInfo.neID;
             groupId = lmspInfo.pgNO;
             // Both the group MO and its port MOs must be found. The ports are looked up by NE ID
             // and group number only.
             lmspGroup = LmspUtil.getLmspMoByKey(lmspInfo,LmspGroup.class);
             moLmspPort = LmspUtil.getLmspPortMoByPartKey(devId, groupId);
             if (null == lmspGroup || null == moLmspPort) {
                  errNum++;
                 QAsnErrInfo errInfo = new QAsnErrInfo();
                 errInfo.objID.add(devId);
                 // Each error entry carries only the NE ID as its object ID. It uses the same
                 // fixed code whether the group or the ports are missing.
                 errInfo.errCode = 1107499886;
                 if (null == qTaskRsp.result.errList)
                 {
                	 qTaskRsp.result.errList = new QAsnErrInfoList();
                 }
                 qTaskRsp.result.errList.add(errInfo);
                 
            } else 
            {
                 lmspGroup.setLmspPort(moLmspPort);
                 lmspGroup.setSerialNo(lmspInfo.serialNo.intValue());  
                 mos.add(lmspGroup);
            }
        }
        
        // This check runs before the zero-error case, so an empty request list (0 entries, 0
        // errors) also gets this code rather than 0. Example: 3 entries with 1 missing give
        // 1107499879, and 3 entries with none missing give 0.
        if(lmspBaseInfoList.size() == errNum)
        {
        	 qTaskRsp.result.result = 1107499878;
        }
        else if (errNum == 0)
        {
        	 qTaskRsp.result.result = 0;
        }
        else
        {
        	qTaskRsp.result.result = 1107499879; 
        }
        
        //组ASN对象
        Collection<QAsnLMSPState> asns = lmspStateTrans.encode(mos, getContext());
        // Only the groups that were found are encoded, and their states are appended to whatever
        // statelist already holds.
        qTaskRsp.statelist.addAll(asns);  
    }
}
