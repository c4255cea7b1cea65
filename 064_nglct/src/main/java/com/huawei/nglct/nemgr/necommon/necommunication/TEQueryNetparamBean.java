/*
 * Runs an NE parameter query through the base explorer flow, but tags the reply with the NE name
 * before handling it. performBussinessProcess resets the inherited neid, subfunc and outputData,
 * then builds and sends the operations. On success it adds neName parts to the first operation's
 * outputs before handleMessage reads them, and a non-zero result becomes an error message. Because
 * isNeedOperationlog returns true, every attempt that does not throw is written to the operation
 * log.
 */
package com.huawei.nglct.nemgr.necommon.necommunication;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

public class TEQueryNetparamBean extends TENEExplorerBean {
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData,
            String user,String ipAddress) {
        this.neid = neid; 
        subfunc = subFunc;
        outputData = new Datainterface();
        try {
            operationList = this.getOperation(neid, subFunc, inputData, memeryData);
            int result = sendMessage(neid);
            if (result == 0) {
                // Only the first operation is tagged. One neName part is added per fault whose
                // code is "0", so an output with two such faults gets two parts. The parts must be
                // in place before handleMessage runs.
                Operation operation = (Operation) operationList.get(0);
                Output[] outputs = operation.getOutput();
                int count = operation.getOutputCount();
                for(int i=0;i<count;i++){
                    int len = outputs[i].getFaultCount();
                    for(int j=0;j<len;j++){
                        if(outputs[i].getFault(j).getCode().equals("0")){
                            TENE neObj = TENEListMgr.getInstance().getNE(neid);
                            Part part = new Part();
                            part.setName("neName");
                            part.setValue(neObj.getNEName());
                            outputs[i].addPart(part);                      
                        }
                    }
                }
                handleMessage(neid, operationList, subFunc);
            } else {
                outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(result));
            }
            if (isNeedOperationlog()) {
                this.writeLog(neid, subFunc, inputData, user,ipAddress, outputData);
            }
        } catch (Exception e) {
            // Any exception maps to error code 2 and skips the operation log.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
            TELogFactory.getNormalLogger().error("TEQueryNetparamBean.performBussinessProcess fail!", e);
        }
        return outputData;
    }
    
    @Override
    public boolean isNeedOperationlog(){
        return true;
    }
}
