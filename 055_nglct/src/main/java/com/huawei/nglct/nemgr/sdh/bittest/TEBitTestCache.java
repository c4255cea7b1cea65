/*
 * Keeps a process-wide map from a port key to its TEBitTestData, and updates those entries from NE
 * notices. Building the single instance reads the Operation list from the description file at
 * QX_DES_PATH. It then registers a TENormalTestNoticeHandler for each operation with TENECommMgr.
 * When a notice arrives, the handler reads slot, port, path, elapsed time and error count from the
 * operation's outputs and rebuilds the key with TEBitTestUtility.getPortName. It refreshes only an
 * entry that was earlier stored with addCahce and whose test is still running. Map access is
 * synchronized on the cache instance, but the TEBitTestData objects it hands out are not.
 */
package com.huawei.nglct.nemgr.sdh.bittest;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.HashMap;

/**
 * 误码检测缓存，注册通知监听方法
 */
public class TEBitTestCache
{
    /**
     * Relative path of the XML that TECreateObjectFactory.getOperations reads to list the
     * operations to listen to; File.separator gives the platform's separator.
     */
    private String QX_DES_PATH = "nemgr" + File.separator + "sdh" + File.separator + "conf" + File.separator + "bittest"
            + File.separator + "bittestqxdescrib.xml";

    /**
     * key由neid、slotid、portid和pathid生成，value是误码检测数据
     */
    private HashMap bitTestCahce = new HashMap();
    
    /**
     * Created eagerly when the class is loaded, so the constructor and its listener registration
     * run on first use of the class.
     */
    private static TEBitTestCache instance = new TEBitTestCache();
    
    /**
     * Private, so instances come only from the static field or getInstance; construction registers
     * the handler before the cache is reachable.
     */
    private TEBitTestCache()
    {
        registerListener();
    }
    
    
    /**
     * Returns null when no entry exists for the key, and the notice handler uses that to ignore
     * ports with no stored test.
     */
    public synchronized TEBitTestData getCahce(String key)
    {
        return (TEBitTestData) bitTestCahce.get(key);
    }
    
    /**
     * Replaces any earlier entry under the same key, so a port maps to at most one TEBitTestData.
     */
    public synchronized void addCahce(String key, TEBitTestData testdata)
    {
        bitTestCahce.put(key, testdata);
    }
    
    public synchronized boolean containKey(String key)
    {
        return bitTestCahce.containsKey(key);
    }
    
    /**
     * Synchronized on the class object, not on the instance, so it does not share a lock with the
     * map accessors.
     */
    public synchronized static TEBitTestCache getInstance()
    {
        if (instance == null)
        {
            instance = new TEBitTestCache();
            instance.registerListener();
        }
        return instance;
    }
    
    /**
     * One handler object is shared by every registered operation; an empty operation array
     * registers nothing.
     */
    public final void registerListener()
    {
        
        NoticeHandler normalNotice = new TENormalTestNoticeHandler();
        Operation[] operations = TECreateObjectFactory.getOperations(QX_DES_PATH);
        
        int operationCount = operations.length;
        for (int i = 0; i < operationCount; ++i)
        {
            TENECommMgr.getInstance().registerListener(operations[i], normalNotice);
        }
        
    }
    
    /**
     * Static, so it holds no cache reference and looks the cache up through getInstance on each
     * notice.
     */
    static class TENormalTestNoticeHandler implements NoticeHandler
    {
        public void handleNotice(int cmdkey, int neID, Operation operation)
        {
            String slotid = "";
            String portid = "";
            int pathid = -1;
            int testtime = 0;
            long errnum = 0L;
            Output[] outputArr = operation.getOutput();
            int len = outputArr.length;
            Part p;
            // Each output overwrites the values read from the one before, so only the last output
            // sets the key and counts; with no outputs slotid stays empty and Integer.parseInt
            // below throws NumberFormatException.
            for (int i = 0; i < len; ++i)
            {
                p = outputArr[i].getPart("slotid");
                slotid = p.getValue();
                p = outputArr[i].getPart("portid");
                portid = p.getValue();
                // pathid falls back to the channelno part when pathid is absent or has no value;
                // if neither has a value, pathid stays -1.
                p = outputArr[i].getPart("pathid");
                if ((p == null) || (p.getValue() == null))
                {
                    p = outputArr[i].getPart("channelno");
                    if ((p != null) && (p.getValue() != null))
                    {
                        pathid = Integer.parseInt(p.getValue());
                    }
                }
                else
                {
                    pathid = Integer.parseInt(p.getValue());
                }

                p = outputArr[i].getPart("testtime");
                testtime = new Integer(p.getValue()).intValue();
                p = outputArr[i].getPart("errnum");
                errnum = Long.parseLong(p.getValue());
            }
            
            TEBitTestCache testcache = TEBitTestCache.getInstance();
            // Builds the lookup key from NE id, slot, port and path, which must match the key used
            // when the entry was stored.
            String hashvalue = TEBitTestUtility.getPortName(neID, Integer.parseInt(slotid), Integer.parseInt(portid),
                    pathid);
            TEBitTestData testdata = (TEBitTestData) testcache.getCahce(hashvalue);
            
            if (testdata == null)
            {
                return;
            }
            
            // Notices for a stopped test are dropped, so reporting ends once refreshdata has
            // marked the test stopped.
            if (testdata.getTeststate() != TEBitTestConstant.TESTSTATENORMAL)
            {
                return;
            }
            
            // Negative counts become 0 here; counts at or above Invalidnum pass through and are
            // zeroed only in TEBitTestData's sums.
            if (errnum <= 0)
            {
                errnum = 0;
            }
            testdata.refreshdata(testtime, errnum);
        }
    }
}
