/*
 * Keeps one in-memory map from port name to TEBitTestData, shared through a lazily created
 * singleton. The first getInstance call also registers a TEIFTestNoticeHandler with TENECommMgr
 * for the NSEVT_PTN_CFG_IF_BIT_TEST notification, using an Operation loaded from the descriptor
 * file. Map reads and writes are synchronized on the instance.
 */
package com.huawei.nglct.nemgr.ip.ptn.bittest;

import com.huawei.core.util.string.StringUtil;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.HashMap;

public class TEBitTestCache
{
	
	/**
	 * Descriptor file for the notification Operation; only registerListener reads it.
	 */
	private String QX_DES_PATH = "nemgr" + File.separator + "device" + File.separator + "rtn"
            + File.separator + "ne_76" + File.separator + StringUtil.concatStringWithDot("5", "76", "01", "10")
            + File.separator + "conf" + File.separator + "qxdescrib.xml";
	
	/*
	 * 存放所有端口的测试数据 map<端口名,TEBitTestData>，只保存在内存中
	 */
	private HashMap<String,TEBitTestData> bitTestCahce = new HashMap<String,TEBitTestData>();
	
	private static TEBitTestCache instance = null;

	/**
	 * Private, so the only instance comes from getInstance.
	 */
	private TEBitTestCache(){}
	
	public synchronized TEBitTestData getCahce(String key)
	{
		
		return bitTestCahce.get(key);
		
	}
	
	public synchronized void addCahce(String key,TEBitTestData testdata)
	{
		
		// A second add with the same key replaces the earlier data.
		bitTestCahce.put(key, testdata);		
		
	}

	/**
	 * Synchronized on the class so that the instance, and its single listener registration, are
	 * created once.
	 */
	public static synchronized TEBitTestCache getInstance()
	{
		
		if(instance == null)
		{
			
			instance = new TEBitTestCache();
			
			instance.registerListener();
			
		}
		
		return instance;
		
	}
	
	
	public void registerListener()
	{
		
		TEIFTestNoticeHandler ifNotice = new TEIFTestNoticeHandler();
		
        try
        {
            Operation oper =
                TECreateObjectFactory.getOperation(QX_DES_PATH,
                    "NSEVT_PTN_CFG_IF_BIT_TEST");
            // The Operation is cloned before it is registered. If this fails, the exception is
            // logged and the cache is still returned, without a listener.
            TENECommMgr.getInstance().registerListener((Operation) oper.clone(),
                ifNotice);
        }
        catch(Exception e)
        {
            
            TELogFactory.getNormalLogger().error("TEBitTestCache registerListener error",e);
            
        }
		
		
	}
	
	
	

	

}
