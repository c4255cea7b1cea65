/*
 * Prepares switch-state replies for conversion. handleMessage passes each operation whose first
 * output has fault 0 to handleLMSSWState, then converts the whole list into outputData.
 * handleLMSSWState renames and cleans each output, then folds all of them into the first output.
 */
package com.huawei.nglct.nemgr.ptn.logicsys;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

/**
 * Line MSP Query Switch Status
 */
public class TEMCQuerySWStatus extends TENEExplorerBean {

    private static final int LOCAL_INDICATION = 1;

    private static final int END_INDICATION = 2;

    private static final int PROTECT_UNIT_INDEX = 1;

    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        Operation tmpOper = null;
        for (int i = operationList.size() - 1; i >= 0; i--) {
            tmpOper = (Operation) operationList.get(i);
            String errorCode= tmpOper.getOutput(0).getFault(0).getCode();
            if (0 ==Integer.parseInt(errorCode)) {
                handleLMSSWState(tmpOper);
            }
        }
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
    }
    
    /**
     * Prefixes the part names with P or W, clears invalid end indications and
     * merges the parts of all outputs into the first output.
     * @param swstaOper switch state operation
     */
    private void handleLMSSWState(Operation swstaOper) {
        
        Output output =null;
        int endIndication = 0;
        int len = swstaOper.getOutputCount();
        for(int i=0; i<len;i++){
            output = swstaOper.getOutput(i);
            if (0 ==Integer.parseInt(output.getFault(0).getCode())) { 
                String str = "P";
                // Renaming starts at part 1, so the part that chose the prefix is renamed too.
                // Value "0" gives P; any other value gives W.
                if(!output.getPart(PROTECT_UNIT_INDEX).getValue().equals("0")){
                     str = "W";
                }
                int size = output.getPartCount();
                for(int j=1; j<size; j++){
                    Part part = output.getPart(j);
                    part.setName(str+part.getName());
                }
                // Renaming changes only names, so part 5 still holds the end indication. A value
                // other than 1 or 2, such as "0", becomes an empty string.
                endIndication = Integer.parseInt(output.getPart(5).getValue());
                if ((LOCAL_INDICATION != endIndication) && (END_INDICATION != endIndication)) {
                    output.getPart(5).setValue("");
                }
            }
        }
        Output firstOutput = swstaOper.getOutput(0);
        Output otherOutput = null;
        // Outputs are merged from last to first and removed from the end, so the lower indexes
        // stay valid. This includes outputs with a non-zero fault. Example: outputs A, B and C
        // leave only A, followed by C's parts from index 1 and then B's.
        for(int i=swstaOper.getOutputCount()-1;i>0;i--) {
            otherOutput = swstaOper.getOutput(i);
            int partSize = otherOutput.getPartCount();
            for(int j=1;j<partSize;j++) {
                firstOutput.addPart(otherOutput.getPart(j));
            }
            swstaOper.removeOutput(i);
        }
    }
}
