/*
 * Applies a pushed bit-test notice to a running test: only command key 0x40D7 is handled, its
 * slot, port, test time and error count are parsed, and the cached data for that port is refreshed
 * only when an entry exists and its test state is 1.
 */
package com.huawei.nglct.nemgr.ip.ptn.bittest;

import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

public class TEIFTestNoticeHandler implements NoticeHandler
{

    @Override
    public void handleNotice(int cmdkey, int neID, Operation operation)
    {
        if (cmdkey != 0x40D7)
        {
            return;
        }

        String slotid = "";
        String portid = "";
        int testtime = 0;

        long errnum = 0;

        Output[] outputArr = operation.getOutput();
        int len = outputArr.length;
        // With several outputs the values of the last one win.
        for (int i = 0; i < len; i++)
        {
            Part p = outputArr[i].getPart("slotid");
            slotid = p.getValue();
            p = outputArr[i].getPart("portid");
            portid = p.getValue();
            p = outputArr[i].getPart("testtime");
            testtime = Integer.parseInt(p.getValue());
            p = outputArr[i].getPart("errnum");
            errnum = Long.parseLong(p.getValue());
        }

        TEBitTestCache testcache = TEBitTestCache.getInstance();
        String portName = TEBitTestUtility.getPortName(neID, Integer.parseInt(slotid), Integer.parseInt(portid));
        TEBitTestData testdata = testcache.getCahce(portName);
        if (testdata == null)
        {
            return;
        }
        if (testdata.getTeststate() != 1)
        {
            return;
        }

        // Negative counts are stored as 0 before refreshdata adds the sample.
        if (errnum <= 0)
        {
            errnum = 0;
        }
        testdata.refreshdata(testtime, errnum);
    }

}
