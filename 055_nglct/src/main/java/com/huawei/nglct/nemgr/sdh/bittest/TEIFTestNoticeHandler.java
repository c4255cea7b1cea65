/*
 * Applies a pushed bit test notice to the cached test data of one port. Each output in the
 * operation carries slotid, portid, testtime and errnum, which are parsed in turn. The port key is
 * then built with TEBitTestUtility.getPortName, and when cached data exists it is refreshed with
 * the test time and error count.
 */
package com.huawei.nglct.nemgr.sdh.bittest;

import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.math.BigInteger;

/**
 * 处理比特误码测试的主动上报通知，刷新对应端口的测试数据。
 * 
 */
public class TEIFTestNoticeHandler implements NoticeHandler
{
    
    public void handleNotice(int cmdkey, int neID, Operation operation)
    {
        String slotid = "";
        String portid = "";
        
        int testtime = 0; // 主动上报的测试时间
        long errnum = 0L; // 主动上报的误码数
        Output[] outputArr = operation.getOutput();
        int len = outputArr.length;
        // Each pass overwrites the four values, so only the last output is applied; with no
        // outputs, slotid stays empty and parseInt below throws NumberFormatException.
        for (int i = 0; i < len; i++)
        {
            Part p = outputArr[i].getPart("slotid");
            slotid = p.getValue();
            
            p = outputArr[i].getPart("portid");
            portid = p.getValue();
            p = outputArr[i].getPart("testtime");
            // testtime must be a decimal int, or NumberFormatException is thrown.
            testtime = new Integer(p.getValue()).intValue();
            
            p = outputArr[i].getPart("errnum");
            // Parsed as BigInteger so that values beyond int range are accepted; kept as long so
            // that 0xFFFFFFFF reaches the test data as the invalid count marker.
            errnum = new BigInteger(p.getValue()).longValue();
            
        }
        // 取出测试数据类
        TEBitTestCache testcache = TEBitTestCache.getInstance();
        String hashvalue =
            TEBitTestUtility.getPortName(neID, Integer.parseInt(slotid), Integer.parseInt(portid));
        TEBitTestData testdata = testcache.getCahce(hashvalue);
        
        if (testdata == null)
        {
            // Notices for ports with no cached test data are dropped without any change.
            return;
        }
        
        // 误码数不大于0时按0处理
        if (errnum <= 0)
        {
            // Negative counts become zero before refreshdata; 0xFFFFFFFF is positive as a long and
            // passes through unchanged.
            errnum = 0;
        }
        testdata.refreshdata(testtime, errnum);
        
    }
    
}
