/*
 * Fills in readable board and port names on the replies of a unit query on this network element,
 * then converts the operations into `outputData`. No operation log is requested.
 */
package com.huawei.nglct.nemgr.marine.linemonitor;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

public class TEGetSLMUnit extends TENEExplorerBean {
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        Operation tmpOper = null;
        int len = operationList.size();
        for (int i = 0; i < len; i++) {
            tmpOper = (Operation) operationList.get(i);
            handleOper(tmpOper);
        }
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
    }
    
    /**
     * For each output whose first fault code is 0, the slot and port IDs are read and
     * `lmuBoardName` and `lmuPortName` parts are appended. The lookups use the `neid` field, not a
     * parameter. The board at that slot and its port must exist, because both lookups are
     * dereferenced without a null check. A non-numeric code, slot or port makes `parseInt` throw.
     */
    public void handleOper(Operation oper) {
        Output output = null;
        Part tmpPart = null;
        int errorCode = 0;
        int len = oper.getOutputCount();
        for (int i = 0; i < len; i++) {
            output = oper.getOutput(i);
            
            errorCode = Integer.parseInt(output.getFault(0).getCode());
            if (0 == errorCode) {
                int lmuNeId = neid;
                // 获取槽位号
                int lmuSlotId = Integer.parseInt(output.getPart("lmuSlotId").getValue());
                // 获取端口号
                int lmuPortId = Integer.parseInt(output.getPart("lmuPortId").getValue());
                
                // 获取板卡名称
                tmpPart = new Part();
                tmpPart.setName("lmuBoardName");
                tmpPart.setValue(TEConfigurationDataMgr.getInstance().getBoard(lmuNeId, lmuSlotId).getBoardName());
                output.addPart(tmpPart);
                
                // 获取端口名称
                tmpPart = new Part();
                tmpPart.setName("lmuPortName");
                tmpPart.setValue(TEConfigurationDataMgr.getInstance().getBoard(lmuNeId, lmuSlotId).getPort(lmuPortId)
                        .getPortName());
                output.addPart(tmpPart);
            }
        }
        
    }

    /**
     * Always answers false, so this query never reports that an operation log is needed.
     */
    @Override
    public boolean isNeedOperationlog() {
        return false;
    }
}
