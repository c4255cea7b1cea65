/*
 * Answers a fiber-sync support query by adding one AsnAttrSupport entry for each ID in the
 * request's shelfList. An entry's flag is true only when TECreateObjectFactory returns an
 * Operation for that ID and TEQueryFiberOneNeTask's NSCMD_FIBERMGR_GET_EX command. The response is
 * always marked successful, so an unsupported ID shows up only as a false flag.
 */
package com.huawei.trans.adapter.inventory.impl.fiber;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_ne.AsnAttrSupport;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_ne.AsnCheckNESupportFiberSyncReq;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_ne.AsnCheckNESupportFiberSyncRsp;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;

import java.math.BigInteger;

public class TEGetSupportFiberSyncTask extends
        AbstractQTask<AsnCheckNESupportFiberSyncReq, AsnCheckNESupportFiberSyncRsp> {




    @Override
    protected void executeTask(AsnCheckNESupportFiberSyncReq req,
                               AsnCheckNESupportFiberSyncRsp rsp, Task task) {

        rsp.result.isSuccess = true;
        int size = req.shelfList.size();
        for(int i = 0; i < size; i ++){
            AsnAttrSupport attrSup = new AsnAttrSupport();
            attrSup.neID = req.shelfList.get(i);
            // intValue() keeps only the low 32 bits of the BigInteger.
            attrSup.attrSupport = isSupporFiber(attrSup.neID.intValue());
            rsp.attrsupport.add(attrSup);
        }

        return;
    }

    private boolean isSupporFiber(int neID){

        Operation oper = TECreateObjectFactory.getOperation(neID, TEQueryFiberOneNeTask.NSCMD_FIBERMGR_GET_EX);
        if (null == oper){
            return false;
        }
        return true;
    }
}
