/*
 * Answers, for each id in req.shelfList and in the same order, whether an operation named
 * NSCMD_FIBERMGR_ADD_EX can be obtained for that element, adding one AsnAttrSupport per id; the
 * overall result is always success.
 */
package com.huawei.trans.adapter.inventory.impl.fiber;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_ne.AsnAttrSupport;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_ne.AsnCheckNESupportCSFiberReq;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_ne.AsnCheckNESupportCSFiberRsp;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;

import java.math.BigInteger;

public class TEGetSupportCSFiberTask extends AbstractQTask<AsnCheckNESupportCSFiberReq,AsnCheckNESupportCSFiberRsp> 
{

    @Override
    protected void executeTask(AsnCheckNESupportCSFiberReq req, AsnCheckNESupportCSFiberRsp rsp, Task task)
    {
        rsp.result.isSuccess=true;
        int size=req.shelfList.size();
        for(int i=0;i<size;i++)
        {
            AsnAttrSupport attrSup = new AsnAttrSupport();
            // Each list entry is cast to BigInteger, so an entry of any other type fails here with
            // a ClassCastException.
            attrSup.neID=(BigInteger)req.shelfList.get(i);
            attrSup.attrSupport=isSupporFiber(attrSup.neID.intValue());
            rsp.attrsupport.add(attrSup);
        }
    }
    
    private boolean isSupporFiber(int neID)
    {
        // Support is true exactly when the factory returns a non-null operation for this element
        // and command name.
        Operation oper = TECreateObjectFactory.getOperation(neID, "NSCMD_FIBERMGR_ADD_EX");
        if(oper!=null)
        {
            return true;
        }
        return false;
    }
    
}
