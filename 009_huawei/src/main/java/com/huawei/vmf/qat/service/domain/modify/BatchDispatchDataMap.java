/*
 * Tracks the progress and cancellation of batch dispatches, one entry per session ID. Each entry
 * holds every MO taken from the session's request messages and the MOs reported as executed so
 * far. Progress is the executed share of all MOs, in whole percent. A session must first be
 * registered with addBatchDispatchData; for an unknown session the other calls log and then return
 * 0, false or nothing. Every public method synchronizes on this instance, and that lock also
 * guards the nested entries these methods touch.
 */
package com.huawei.vmf.qat.service.domain.modify;

import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.RequestMessage;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BatchDispatchDataMap
{
	protected static final Logger logger = LoggerFactory.getLogger(BatchDispatchDataMap.class);
    private Hashtable<String, BatchDispatchInfo> dataMap = new Hashtable<String, BatchDispatchInfo>();
    

    /**
     * The first call for a session creates its entry. Later calls for the same session add the new
     * messages' MOs to those already held, so the total keeps growing. requestMessages must be
     * non-null, because its size is logged before anything else.
     */
    public synchronized void addBatchDispatchData(String sessionID, List<RequestMessage> requestMessages)
    {
    	logger.info("addBatchDispatchData requestMessages size is {} ", requestMessages.size());
        BatchDispatchInfo data = dataMap.get(sessionID);
        if (null != data)
        {
            data.setRequestMessage(requestMessages);
        }
        else
        {
            data = new BatchDispatchInfo(requestMessages);
            dataMap.put(sessionID, data);
        }
    }
    
    /**
     * After removal, getExecutePercent returns 0 and isCancelDispatch returns false for this
     * session.
     */
    public synchronized void deleteBatchDispatchData(String sessionID)
    {
        dataMap.remove(sessionID);
    }
    
    /**
     * 获取执行总进度
     */
    public synchronized int getExecutePercent(String sessionID)
    {
        BatchDispatchInfo data = dataMap.get(sessionID);
        if (data == null)
        {
            return 0;
        }
        return data.getPercent();
    }
    
    /**
     * 是否已取消下发
     */
    public synchronized boolean isCancelDispatch(String sessionID)
    {
        BatchDispatchInfo data = dataMap.get(sessionID);
        if (null == data)
        {
        	logger.info("isCancelDispatch: data is null. ");
            return false;
        }
        
        logger.info("isCancelDispatch: isCancel ={}", Boolean.valueOf(data.isCancel));
        return data.isCancel;
    }
    
    /**
     * MOs reported for a session that is not registered are only logged and dropped, so this must
     * be called after addBatchDispatchData.
     */
    public synchronized void recordExecutedMO(String sessionID, List<LightMO> executedMOList)
    {
        BatchDispatchInfo data = dataMap.get(sessionID);
        if (null == data)
        {
        	logger.error("data is null. ");
            return;
        }
        data.recordExecutedMO(executedMOList);
    }
    
    /**
     * The flag is stored only for a registered session and is read back by isCancelDispatch. For
     * an unknown session the call does nothing.
     */
    public synchronized void setCancelDispatch(String sessionID, boolean isCancel)
    {
        BatchDispatchInfo data = dataMap.get(sessionID);
        if (null == data)
        {
        	logger.info("setCancelDispatch: Session is not exist!");
            return;
        }
        logger.info("setCancelDispatch: isCancel ={}", Boolean.valueOf(isCancel));
        data.isCancel = isCancel;
    }
    
    /**
     * This entry is reached only through the outer synchronized methods, which read and write
     * isCancel directly.
     */
    private static class BatchDispatchInfo
    {
        
        private static final int PERCENT_100 = 100;
        
        private List<LightMO> allMOList = new ArrayList<LightMO>();
        
        private List<LightMO> executedMOList = new ArrayList<LightMO>();
        
        private boolean isCancel = false;
        
        private List<RequestMessage> requestMessageList = null;
        
        private BatchDispatchInfo(List<RequestMessage> requestMessageList)
        {
            if (null == requestMessageList)
            {
                return;
            }
            this.requestMessageList = requestMessageList;
            // 将所有请求消息中的MO存入运行缓存中
            for (RequestMessage requestMessage : requestMessageList)
            {
                this.allMOList.addAll(requestMessage.getMos());
            }
        }
        
        private int getPercent()
        {
            if (allMOList == null)
            {
                allMOList = new ArrayList<LightMO>();
            }

            // If no MOs are cached, the list is rebuilt from the stored request messages before
            // the share is computed.
            if (allMOList.size() == 0)
            {
                for (RequestMessage requestMessage : requestMessageList)
                {
                    allMOList.addAll(requestMessage.getMos());
                }
            }
            
            if (allMOList.size() == 0)
            {
                return PERCENT_100;
            }
            
            // Integer division rounds down. For example, 3 executed out of 8 gives 300 / 8 = 37,
            // and 8 out of 8 gives 100.
            int percent = executedMOList.size() * PERCENT_100 / allMOList.size();
            // Reaching 100 empties the executed list but keeps allMOList. The next call therefore
            // returns 0 until more executions are recorded.
            if(percent == PERCENT_100)
            {
                executedMOList.clear();
            }
            return percent;
        }
        
        /**
         * Entries are appended without checking for duplicates, and each one counts toward the
         * executed share.
         */
        private void recordExecutedMO(List<LightMO> executedMOList)
        {
            this.executedMOList.addAll(executedMOList);
        }
        
        /**
         * Adds to allMOList without clearing it, so MOs from earlier message lists stay in the
         * total.
         */
        private void setRequestMessage(List<RequestMessage> requestMessageList)
        {
            if (null == requestMessageList)
            {
                return;
            }
            
            this.requestMessageList = requestMessageList;
            /*
             * 将所有请求消息中的MO存入运行缓存中
             * */
            for (RequestMessage requestMessage : requestMessageList)
            {
                this.allMOList.addAll(requestMessage.getMos());
            }
        }
    }
    
}
