/*
 * Answers a request for device IDs with one pair of devID and physical ID for each NE found. The
 * result is marked successful before the query, so an empty or null lookup still reports success
 * with an empty list.
 */
package com.huawei.trans.devadp.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.trans.asn.base.data.configuration.AsnDevIDPhyIDPair;
import com.huawei.trans.asn.base.data.configuration.AsnGetPhyIDByDevIDReq;
import com.huawei.trans.asn.base.data.configuration.AsnGetPhyIDByDevIDRsp;
import com.huawei.trans.devadp.util.TEDaoUtility;
import com.huawei.trans.devadp.util.TEUtility;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;

import java.math.BigInteger;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * Gets the physical ID based on the device ID of an NE.
 * 
 */
public class GetPhyIDByDevIDTask extends
        AbstractQTask<AsnGetPhyIDByDevIDReq, AsnGetPhyIDByDevIDRsp> {
    
    private static final Logger loggger = LoggerFactory.getLogger(GetPhyIDByDevIDTask.class);

    @Override
    protected void executeTask(AsnGetPhyIDByDevIDReq req, AsnGetPhyIDByDevIDRsp rsp, Task task) {
        initRspResult(rsp);
        List<Integer> neIDList = TEUtility.convertNEIDList(req.devIDList);
        Collection<DevSysInfo> neMos = TEDaoUtility.doQueryNEsInfo(neIDList);

        // Logs the requested IDs and returns with success still set and no pairs.
        if (null == neMos || neMos.isEmpty()) {
            loggger.error("neMO list is empty,neIDList:{}", neIDList);
            return;
        }
        
        encode(rsp, neMos);
    }
    
    private void initRspResult(AsnGetPhyIDByDevIDRsp rsp) {
        rsp.result.isSuccess = true;
    }
    
    /**
     * Builds one pair per NE, in the collection's iteration order. Both IDs are unboxed into
     * BigInteger values.
     */
    private void encode(AsnGetPhyIDByDevIDRsp rsp,Collection<DevSysInfo> neMos){
        for(DevSysInfo neInfo : neMos){
            AsnDevIDPhyIDPair idPair = new AsnDevIDPhyIDPair();
            idPair.devID = BigInteger.valueOf(neInfo.getDevID());
            idPair.phyID = BigInteger.valueOf(neInfo.getDevPhyID());
            rsp.devIDphyIDList.add(idPair);
        }
    }

}
