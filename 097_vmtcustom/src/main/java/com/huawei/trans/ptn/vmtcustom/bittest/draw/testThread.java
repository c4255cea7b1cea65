/*
 * Thread that feeds generated results into the cached test entry keyed by five zero IDs. If that
 * entry exists and its state is 1, it calls refreshdata until index reaches 100, pausing two
 * seconds between calls, with time 2i+1 and error count 3i+2.
 */
package com.huawei.trans.ptn.vmtcustom.bittest.draw;

import com.huawei.trans.ptn.vmtcustom.bittest.utils.TEBitTestUtility;

public class testThread extends Thread {

    private int index = 0;

    @Override
    public void run() {

        TEBitTestCache testcache = TEBitTestCache.getInstance();
        String hashvalue = TEBitTestUtility.getHashValue(0, 0, 0, 0, 0);

        long errnum = 0;

        TEBitTestData testdata = testcache.getCache(hashvalue);
        if (testdata == null) {
            return;
        }

        if (testdata.getTeststate() != 1) {
            return;
        }

        if (errnum <= 0) {
            errnum = 0;
        }
        // index is a field, so a second run on the same object continues from where the last one
        // stopped; e.g. i=2 sends (5, 8). An interrupt is swallowed and the loop keeps going.
        while (index < 100) {
            testdata.refreshdata(index * 2 + 1, index * 3 + 2);
            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {

            }
            index = index + 1;
        }
    }
}
