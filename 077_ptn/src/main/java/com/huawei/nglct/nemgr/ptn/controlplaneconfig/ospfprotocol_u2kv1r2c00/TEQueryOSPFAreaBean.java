/*
 * Handles OSPF area query replies by overwriting every authcode value with "*". It then passes the
 * same operations to the inherited handleMessage, so the values it builds from are already masked.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.ospfprotocol_u2kv1r2c00;

import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 * Bean class for querying OSPF area.
 * 
 */
public class TEQueryOSPFAreaBean extends TENEExplorerBean {
	/**
	 * use * replacing authcode value
	 */
	public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc){
		int size = operationList.size();
        for (int i = 0; i < size; i++) {
            Operation opertion = (Operation) operationList.get(i);
            // Only NSCMD_OSPF_GET_AREAINFO operations are masked; every other operation in the
            // list passes through unchanged.
            if ("NSCMD_OSPF_GET_AREAINFO".equals(opertion.getName())) {
                Output[] outputArr = opertion.getOutput();
                int len = outputArr.length;
                for (int j = 0; j < len; j++) {
                    Output output = outputArr[j];                   
                    // Each output of the operation has its authcode replaced by the single
                    // character "*", whatever its length.
                    Definitions.getParam(output.getPart(), "authcode").setValue("*");
                }
            }
        }
  
		// Runs after masking, so the base handling works on the altered outputs.
		super.handleMessage(neid, operationList, subfunc);
	}

}
