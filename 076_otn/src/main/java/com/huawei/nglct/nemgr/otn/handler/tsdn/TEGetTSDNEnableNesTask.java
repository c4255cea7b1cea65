/*
 * Answers a request with the IDs of network elements whose TSDN switch reads "1". executeTask
 * prepares the response, walks every NE known to the service center and asks getNETsdnEnable about
 * each one. getNETsdnEnable sends a single operation to that NE and scans the reply. NEs are
 * queried one after another, so the sweep costs one command round trip per NE.
 */
package com.huawei.nglct.nemgr.otn.handler.tsdn;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.asnutil.AsnNEIDList;
import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nemgr.otn.TEOtnQLayerServiceCenter;
import com.huawei.trans.asn.ne.AsnGetTSDNNeReq;
import com.huawei.trans.asn.ne.AsnGetTSDNNeRsp;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Get TSDN enable NEs
 */
public class TEGetTSDNEnableNesTask  extends TEAbstractTaskHandler<AsnGetTSDNNeReq, AsnGetTSDNNeRsp>{

    public TEGetTSDNEnableNesTask(int cmdcode) {
        super(cmdcode);
    }

    @Override
    protected Result<?> executeTask(AsnGetTSDNNeReq req, AsnGetTSDNNeRsp rsp, Task task) {
        TELogFactory.getNormalLogger().info("start to TEGetTSDNEnableNesTask" + req.toString());
        // Either response member may arrive null; creating them here keeps the later writes to
        // errorCode and neList from failing, while an existing neList is kept.
        if(null == rsp.errorCode) {
            rsp.errorCode = new AsnSingleReturn();
        }
        if(null == rsp.neList) {
            rsp.neList = new AsnNEIDList();
        }
        // Success is set before the sweep and never changed, so an NE whose query fails is simply
        // left out of neList.
        rsp.errorCode.isSuccess = true;
        rsp.errorCode.retCode = BigInteger.ZERO;

        for(TETransNE ne : TEOtnQLayerServiceCenter.getTENEListIF().getAllNE().values()) {
            int neid = ne.getNEID();
            // A failed or unsupported query yields false, so such an NE is treated like a disabled
            // one.
            if(getNETsdnEnable(neid)){
                rsp.neList.add(BigInteger.valueOf(neid));
            }
        }
        TELogFactory.getNormalLogger().info("end to TEGetTSDNEnableNesTask" + rsp.toString());
        return Result.SUCESS();
    }
    
    /**
     * query the ne's TSDN switch
     * @param neid neid
     * @return boolean TSDN enabled or not,true yes false no
     */
    private boolean getNETsdnEnable(int neid) {
        
        // sendCommand takes a list, and the reply is read back from this same Operation object at
        // index 0.
        List<Operation> operationList = new ArrayList<Operation>();
        Operation oper = 
                TECreateObjectFactory.getOperation(neid, "NSCMD_TSDN_ADAPT_GET_TSDN_SWITCH");
        // No operation could be built for this command name on this NE, so it counts as not
        // enabled.
        if(null == oper) {
            TELogFactory.getNormalLogger().info("supported funid operation is null. Neid:" + neid);
            return false;
        }
        operationList.add(oper);
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operationList, 20);
        // Any nonzero return code skips the parsing and falls through to false.
        if(0 == result.retCode) {
            
            Output output = null;
            Operation operation = operationList.get(0);
            int jsize = operation.getOutputCount();
            for(int i = 0; i < jsize; i++) {
                output = operation.getOutput(i);
                // Only outputs whose first fault code is "0" are examined; for example, a first
                // part value of "1" returns true, while "0" moves on to the next output.
                if(null != output && "0".equals(output.getFault()[0].getCode())) {
                    Part[] partArr = output.getPart();
                    if(partArr.length >= 1) { 
                        TELogFactory.getNormalLogger().info("RETURN qx NAME:" + partArr[0].getName() + " VALUE:" + partArr[0].getValue());
                        String enable = partArr[0].getValue();
                        if(enable.equals("1")) {
                           return true;
                        }
                    }
                }
            }
        }
        
        return false;
    }
    
}
