/*
 * Resolves one-IDs to names and caches each resolved TEOneInfo in a ConcurrentHashMap behind a
 * lazily created singleton. On a cache miss, getOneNameByID sends a synchronous request for that
 * single ID over a message session. It stores the reply's name only when the send returns 0, the
 * result block is absent or zero, and exactly one attribute entry comes back. deleteOne evicts an
 * entry so the next lookup queries again.
 */
package com.huawei.trans.basemoadapter.oneif;

import com.huawei.network.qasn.m_q_inv_inventory_one.QAsnGetONEAttribReq;
import com.huawei.network.qasn.m_q_inv_inventory_one.QAsnGetONEAttribRsp;
import com.huawei.network.qasn.m_q_inv_inventory_one.QAsnONEInfo;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEOneInfoCache
{
	private Map<Integer,TEOneInfo> cache = new ConcurrentHashMap<Integer,TEOneInfo>();

	public static final int TE_Q_CMD_GETONEATTRIB = 0x28004A;
	public static final int NEMGR_EmlPubSvr_PROC_ID = 178;

	private final Logger logger = LoggerFactory.getLogger(TEOneInfoCache.class);
    
	private static volatile TEOneInfoCache uniqueInstance = null;
    private TEOneInfoCache()
    {
    }
    
    /**
     * Double-checked locking on the volatile field, so concurrent first callers share one
     * instance.
     */
    public static TEOneInfoCache getInstance()
    {

    	if (null == uniqueInstance) 
    	{  
    		synchronized (TEOneInfoCache.class) 
    		{  
    			if (null == uniqueInstance) 
    			{  
    				uniqueInstance = new TEOneInfoCache();  
    			}  
    		}
    	}
        return uniqueInstance;  
    }

    public String getOneNameByID(int oneID)
    {    	    	
		String strOneName = null;
    	{
    		// 0 and -1 count as no ID: null is returned with no lookup or request.
    		if(0==oneID || -1==oneID)
    		{
    			return strOneName;
    		}   		
	    	if(cache.containsKey(oneID))
	    	{
	    		strOneName = cache.get(oneID).getOneName();
	    		return strOneName;
	    	}
	    	else
	    	{	
				QAsnGetONEAttribReq req = new QAsnGetONEAttribReq();
				QAsnGetONEAttribRsp rsp = new QAsnGetONEAttribRsp();
		        req.userID = 0;
		        // The request carries only this ID, and the reply is used below only if it holds
		        // exactly one entry.
		        req.oneList.add( oneID);
		        req.attrTemplate = null;


		        int ret = 0;
		        IMessageSession session = new MdpSessionImpl();
		        // Synchronous call: rsp is filled in place, and any non-zero return is logged and
		        // gives null, with nothing cached.
		        ret = session.sendSyncMessage((char) NEMGR_EmlPubSvr_PROC_ID , (byte)0 , TE_Q_CMD_GETONEATTRIB , req, rsp);
		        if(ret != 0)
		        {
		        	logger.error("TEOneInfoCache,QAsnGetONEAttribReq from Eml_pubSvr failed:"+ret);
		            return null;
		        }
		        // A missing result block counts as success, the same as result code 0. Any other
		        // code falls through and returns null uncached.
		        if(rsp.result == null || rsp.result.result == 0)
		        {
					if(rsp.oneAttribList.size() == 1)
					{
		            	QAsnONEInfo qoneinfo = (QAsnONEInfo) rsp.oneAttribList.get(0);
		            	strOneName = new String(qoneinfo.name);	
		            			            	
		            	TEOneInfo oneinfo = new TEOneInfo();
		            	oneinfo.setoneID(oneID);
		            	oneinfo.setoneName(strOneName);

		        		// Only a successful single-entry reply is cached, so a failed ID is
		        		// queried again on the next call.
		        		cache.put(oneID,oneinfo); 
					}
		        }
	    	}

    	}
    	return strOneName;	    	    	
    }
    
    
    /**
     * Evicting forces the next getOneNameByID for this ID to send a request again. An ID that is
     * not cached is left alone.
     */
    public void deleteOne(int oneID)
    {    	 	
    	if(cache.containsKey(oneID))
    	{
    		cache.remove(oneID);
    	} 
    }
}
