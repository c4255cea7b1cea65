/*
 * Runs an Ethernet-service request in three steps: it builds batches of operations from the input
 * for the sub-function code, sends them to the element one batch at a time, and turns the results
 * into output. The first batch whose result has a non-zero retCode stops the run, and only that
 * batch's error message is returned.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.eaggr;

import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.TEBatchOperations;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.TEEthOperationFactory;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.TEEthOperationXMLFactory;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.TEOutputProducer;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;

import java.util.ArrayList;
import java.util.List;

public class TEEthBusinessProcessor implements TENEMgrInterface {

    public boolean isNeedOperationlog() {
        return false;
    }

	@Override
	public Datainterface performBussinessProcess(int neID, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
        TEEthOperationFactory factory = new TEEthOperationXMLFactory(neID, inputData);
        List<TEBatchOperations> batches = factory.createOperations(subFunc.getCode());
        Datainterface outputData = new Datainterface();
        if (null != batches) {
            int size = batches.size();
            for (int i = 0; i < size; i++) {
                TEBatchOperations batch = batches.get(i);
                // Once set, transaction support stays on for the later batches, since nothing here
                // resets it.
                if(batch.needTrans){
                    subFunc.setTransSupport(true);
                }
                OperationResult result = TECommuNEMgr.getInstance().sendCommand(neID, (ArrayList)batch.operations, 50, subFunc);
                // A null result is not treated as a failure.
                if (null != result && result.retCode != 0) {
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result.retCode));
                    return outputData;
                }
            }
        }

        // This also runs when batches is null; the result processor receives it as it is.
        TEOutputProducer op = factory.createQxResultProcessor(subFunc.getCode());
		return (Datainterface)op.produceOutput(neID, batches);
	}

}
