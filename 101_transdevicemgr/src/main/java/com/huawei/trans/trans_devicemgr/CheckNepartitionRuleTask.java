/*
 * Answers a partition-rule check by returning error code zero and the ID of every NE currently
 * held in the device cache.
 */
package com.huawei.trans.trans_devicemgr;

import com.huawei.commextend.frameutil.asn.QAsnCheckPartitionRuleReq;
import com.huawei.commextend.frameutil.asn.QAsnCheckPartitionRuleRsp;
import com.huawei.commextend.frameutil.asn.QAsnNEIDList;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CheckNepartitionRuleTask {
    private static final Logger LOGGER = LoggerFactory.getLogger(CheckNepartitionRuleTask.class);

    public void execute(QAsnCheckPartitionRuleReq req, QAsnCheckPartitionRuleRsp rsp, Task task)
    {
        // If either argument is null, the method only logs and returns, and the response is left
        // unchanged.
        if (req == null || rsp == null) {
            LOGGER.error("responce is null in CheckNepartitionRuleTask.");
            return;
        }
        rsp.errCode = BigInteger.ZERO;
        // A new list is assigned on each call, so no IDs carry over from earlier calls; with an
        // empty cache the list stays empty.
        rsp.disobeyNeList = new QAsnNEIDList();
        TEDeviceCache cache = TEDeviceCache.getInstance();
        Iterator<Map.Entry<Integer, DevSysInfo>> it = cache.deviceDataIterator();
        while (it.hasNext()) {
            Map.Entry<Integer, DevSysInfo> entry = it.next();
            // Cache keys are Integer NE IDs, which are widened to BigInteger for the response
            // list.
            rsp.disobeyNeList.add(BigInteger.valueOf(entry.getKey()));
        }

    }
}
