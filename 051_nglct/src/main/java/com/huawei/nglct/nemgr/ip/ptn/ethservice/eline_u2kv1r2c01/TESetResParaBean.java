/*
 * Converts the submitted input into device operations, then filters and rewrites that list before
 * returning it. Work-mode and port-enable commands are dropped when their value is empty, "-" or
 * "undefined". The tag list of the VUNI tag command is passed through a shared conversion helper.
 * Any exception is logged and the method returns null.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.eline_u2kv1r2c01;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class TESetResParaBean
extends TENEExplorerBean {
	
    @SuppressWarnings({ "rawtypes", "unchecked" })
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
        try {
            ArrayList<Operation> operationList = TEDataConverter.convertToOperation(subFunc, inputData, neid);
            // The loop runs from the end so that remove(i) only shifts elements that have already
            // been checked.
            for (int i = operationList.size() - 1; i >= 0; i--) {
                if (operationList.get(i).getName().equals("NSCMD_PTNETY_SET_WORKMODE_EX")) {
                    String workmode = operationList.get(i).getInput().getPartValue("workMode");
                    if ("undefined".equalsIgnoreCase(workmode) || "-".equals(workmode) || "".equals(workmode)) {
                        operationList.remove(i);
                        // Element i is gone at this point. Without continue, the checks below
                        // would read the element shifted into slot i, or go out of bounds when i
                        // was the last index.
                        continue;
                    }
                }
                
                if (operationList.get(i).getName().equals("NSCMD_SERVICE_SET_ETHVUNITAG")) {
					String tempString = operationList.get(i).getInput().getPartValue("tagID");
					
					operationList
							.get(i)
							.getInput()
							.setPartValue(
									"tagID",
									com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.TEEthUtil.convertVuniTagList(tempString
											.trim()));
				}
                if (operationList.get(i).getName().equals("NSCMD_PTNETH_SET_ENABLE_EX")) {
                    String portEnable = operationList.get(i).getInput().getPartValue("portEnable");
                    if ("undefined".equalsIgnoreCase(portEnable) || "-".equals(portEnable) || "".equals(portEnable)) {
                        operationList.remove(i);
                    }
                }
            }
            return operationList;
        }
        catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            // A failure returns null rather than a partly filtered list.
            return null;
        }
    }

}
