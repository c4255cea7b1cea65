/*
 * Creates a PW and then an APS protection group from the first input row, and deletes the PW again
 * if the group cannot be created. The PW index is found by querying every PW on the NE and mapping
 * the row's workPWID to its pwIndex. The inherited fields neid, subfunc, inputData and outputData
 * carry state between the methods, so they are set before getPWMap runs. A non-zero result code
 * becomes the returned error message, an exception returns null, and success writes the operation
 * log and returns this NE's code-0 message.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.eline_u2kv1r3c00;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TEAddAPSBean extends TECommonWriteLogBean {

    @SuppressWarnings("rawtypes")
	@Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress) {
        try {
		            // These assignments must come first because getPWMap reads neid and subfunc.
		            this.neid = neid;
		            this.subfunc = subFunc;
		            this.inputData = inputData;
		            outputData = new Datainterface();
		            List<RowParams> pwRowList = new ArrayList<RowParams>();
		            List<String> pwIndexList = new ArrayList<String>();
		            RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
		
		            // Only row 0 is used. An empty row array throws here and ends in the catch,
		            // which returns null.
		            pwRowList.add(rowParams[0]);
		            String serviceID = rowParams[0].getParam("serviceid").getValue();
		            String workPWID = rowParams[0].getParam("workPWID").getValue();
		            // If workPWID is not among the queried PWs, get returns null and that null is
		            // what goes into the list.
		            pwIndexList.add(getPWMap().get(workPWID));
		            
		            int retCode = TEEAggrUtil.createPW(neid, pwRowList, pwIndexList);
		            if (0 != retCode) {
		                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(retCode));
		                return outputData;
		            }
		
		            int groupCode = TEEAggrUtil.createAPSProtectGroup(rowParams[0], neid, pwIndexList, rowParams[0], serviceID, null, subfunc);
		            if (0 != groupCode) {
		                // Removes the PW created above, so a failed group does not leave the new
		                // PW on the NE.
		                com.huawei.nglct.nemgr.ip.ptn.ethservice.eaggr.TEEAggrUtil.batchDelPW(neid, pwIndexList);
		                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(groupCode));
		                return outputData;
		            }
					writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
		
	            } catch (Exception e) {
	            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
	            return null;
	        	}
		// Reached only when both creations returned 0.
		setNeIdParams(); 
        outputData.setErrorMessage(new ErrorMessage());
        
        // This replaces the message set just above, so the NE-specific code-0 message is what gets
        // returned.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        
        return outputData;
    }
    
       @SuppressWarnings({ "rawtypes", "unchecked" })
       private Map<String, String> getPWMap() {
        // Sends one PW list query with the value 20 and the current subfunc. A non-zero return
        // code yields an empty map, so every lookup then gives null.
        Map<String, String> pwMap = new HashMap<String, String>();
        Operation pwOper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_GET_PW");
        ArrayList operList = new ArrayList();
        operList.add(pwOper);
        
        int retCode = TECommuNEMgr.getInstance().sendCommand(neid, operList, 20, subfunc).retCode;
        if (retCode == 0) {
            int iLength = pwOper.getOutputCount();
            for (int i = 0; i < iLength; i++)
            {
                	String pwID = pwOper.getOutput(i).getPartValue("pwID");
                    String pwIndex = pwOper.getOutput(i).getPartValue("pwIndex");
                    // If a pwID appears twice, the later output's pwIndex is the one kept.
                    pwMap.put(pwID, pwIndex);
                
            }
        }
        return pwMap;
    }

}
