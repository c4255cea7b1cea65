package com.huawei.nglct.nemgr.necommon.necommunication;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

/**
 * Runs two route queries and merges the routes of the second into the first, so that a single
 * combined list is converted.
 */
public class TEQueryIPV6RouteBean extends TENEExplorerBean {

    public static final String STATIC_ROUTE_TYPE = "2";

    public static final String GRE_LANROUTE_FLAG = "65282";

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        try {
            this.neid = neid;
            subfunc = subFunc;
            this.inputData = inputData;
            operationList = getOperation(neid, subFunc, inputData, memeryData);
            outputData = new Datainterface();
            int result = sendMessage(neid);
            if (result == 0) {
                // Requires at least two operations; with fewer, the exception path sets error
                // message 2.
                Operation operation1 = (Operation) operationList.get(0); 
                Operation operation2 = (Operation) operationList.get(1);
                Output[] outputs1 = operation1.getOutput();
                Output[] outputs2 = operation2.getOutput();
                int srclength = operation1.getOutputCount();
                int count = operation2.getOutputCount();
                // isToJoin is never reset inside the loop, so after the first output with a fault
                // no later output of the second query is merged.
                boolean isToJoin = true;
                boolean isToAdd = true;
                for (int i = 0; i < count; i++) {
                    Fault[] fault = outputs2[i].getFault();
                    Part[] part2 = outputs2[i].getPart();
                    // The parts are read by position: 1 is destination, 2 is mask, 4 is gateway,
                    // and the first query is assumed to use the same layout.
                    String destip2 = part2[1].getValue();
                    String gateway2 = part2[4].getValue();
                    String mask2 = part2[2].getValue();
                    for (int j = 0; j < fault.length; j++) {
                        if (Integer.parseInt(fault[j].getCode()) != 0) {
                            isToJoin = false;
                            break;
                        }
                    }
                    if (isToJoin) {
                        for (int j = 0; j < srclength; j++) {
                            // skip routes of the second query already present in the first
                            Part[] part1 = outputs1[j].getPart();
                            String destip1 = part1[1].getValue();
                            String mask1 = part1[2].getValue();
                            String gateway1 = part1[4].getValue();
                            // First-query routes with a missing field never count as a match, so
                            // they cannot block an add.
                            if(null == destip1 || null == mask1 || null == gateway1) {
                            	continue;
                            }
                            if(destip1.equals(destip2) && mask1.equals(mask2) && gateway1.equals(gateway2)) {
                            	isToAdd = false;
                            	break;
                            }else {
                            	isToAdd =true;
                            }
                        }
                        // A route is added only if no first-query route matches on destination,
                        // mask and gateway together.
                        if(isToAdd) {
                        	operation1.addOutput(outputs2[i]);
                        }
                    }
                }
                // The second operation is removed after merging, so handleMessage sees only the
                // combined list.
                operationList.remove(1);
                handleMessage(neid, operationList, subFunc);
            } else {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }
            if (isNeedOperationlog()) {
                writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
            }
        } catch (Exception e) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
        }
        return outputData;
    }

    @Override
    public ArrayList<Integer> getFilterErrorCodeList() {
        ArrayList<Integer> array = new ArrayList<Integer>();
        array.add(39129);
        return array;
    }


    @Override
    public boolean isNeedOperationlog() {
        return true;
    }

}
