/*
 * Handles one command that fetches element function attributes. It delegates the whole request to
 * a new QueryDevSupportAttrTask and logs before and after the call.
 */
package com.huawei.trans.devadp.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.trans.asn.common.loosecouple.AsnDynGetFuncAttrReq;
import com.huawei.trans.asn.common.loosecouple.AsnDynGetFuncAttrRsp;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 网元属性处理类
 *
 */
public class TEDevSupportAttrTask 
{
	/** 
	 * 日志处理对象
	 */	
	private static Logger logger = LoggerFactory
            .getLogger(TEDevSupportAttrTask.class);
	
    public TEDevSupportAttrTask() 
    {

    }
    /**
     * 
     * 网元属性内容获取
     */
    @TaskDes(cmdCode = 2180356,
    		taskmgrID = 5)
    public void getFuncAttr(AsnDynGetFuncAttrReq asnReq, 
    		AsnDynGetFuncAttrRsp asnRsp,
    		Task task) 
    {
    	logger.info("recive AsnDynGetFuncAttrReq request,the cmdcode is 2180356");
    	QueryDevSupportAttrTask queryTask = 
    			new QueryDevSupportAttrTask();
    	queryTask.execute(asnReq, asnRsp, task);
    	// Logged only when execute returns without throwing.
    	logger.info("end of the request of AsnDynGetFuncAttrReq");
    }
}
