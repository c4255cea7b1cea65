/*
 * Queries LAN routes with two operations and merges them into one result. performBussinessProcess
 * sends both, adds a domain part to every route of the second operation, and appends its
 * fault-free routes to the first operation unless the first already holds a route with the same
 * destination, mask and gateway. The second operation is then removed so handleMessage converts
 * only the merged first one, and an operation log is written after every query that doesn't throw.
 */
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
import java.util.Arrays;

public class TEQueryLanRouteBean extends TENEExplorerBean {

    public static final String STATIC_ROUTE_TYPE = "2";

    /**
     * A second-query route whose fourth part holds this value has it rewritten to DOMIAN_DCN.
     */
    public static final String GRE_LANROUTE_FLAG = "65282";

    /**
     * Written both as that replacement and as the value of the added domain part.
     */
    public static final String DOMIAN_DCN = "2";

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
                Operation operation1 = (Operation) operationList.get(0); 
                // Needs at least two operations; fewer throws and is caught below.
                Operation operation2 = (Operation) operationList.get(1);
                Output[] outputs1 = operation1.getOutput();
                Output[] outputs2 = operation2.getOutput();
                int srclength = operation1.getOutputCount();
                int count = operation2.getOutputCount();
                boolean isToJoin = true;
                boolean isToAdd = true;
                for (int i = 0; i < count; i++) {
                    isToJoin = true;
                    Fault[] fault = outputs2[i].getFault();
                    Part[] part2 = outputs2[i].getPart();
                    // Second-query parts are destination, gateway, mask, then the fourth value;
                    // each output needs at least four parts.
                    String destip2 = part2[0].getValue();
                    String gateway2 = part2[1].getValue();
                    String mask2 = part2[2].getValue();
                    String outputBd = part2[3].getValue();
                    if(null != outputBd && outputBd.equals(GRE_LANROUTE_FLAG)) {
                        part2[3].setValue(DOMIAN_DCN);
                    }
                    Part part = new Part();
                    // Arrays.copyOf returns a new array one longer, so it must be stored back with
                    // setPart; this runs before the fault check, so faulted outputs get the domain
                    // part too.
                    part2 = Arrays.copyOf(part2, part2.length + 1);
                    part.setName("domain");
                    part.setValue(DOMIAN_DCN);
                    part2[part2.length - 1] = part;
                    outputs2[i].setPart(part2);
                    for (int j = 0; j < fault.length; j++) {
                        // A non-numeric fault code makes parseInt throw, ending the whole query in
                        // the catch below.
                        if (Integer.parseInt(fault[j].getCode()) != 0) {
                            isToJoin = false;
                            break;
                        }
                    }
                    // isToJoin is reset for each output, so only faulted outputs of the second
                    // query are left out of the merge.
                    if (isToJoin) {
                        // srclength was read before the loop, so only the first query's original
                        // rows are compared, not rows appended here.
                        for (int j = 0; j < srclength; j++) {
                            // skip routes of the second query already present in the first
                            Part[] part1 = outputs1[j].getPart();
                            // First-query parts differ in order: destination 0, mask 1, gateway 3,
                            // so a row matches when its parts 0, 1, 3 equal the second row's parts
                            // 0, 2, 1 as exact strings.
                            String destip1 = part1[0].getValue();
                            String mask1 = part1[1].getValue();
                            String gateway1 = part1[3].getValue();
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
                        if(isToAdd) {
                        	operation1.addOutput(outputs2[i]);
                        }
                    }
                }
                // Dropping the second operation leaves handleMessage only the merged first
                // operation.
                operationList.remove(1);
                handleMessage(neid, operationList, subFunc);
            } else {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }
            if (isNeedOperationlog()) {
                writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
            }
        } catch (Exception e) {
            // Any exception leaves the error text for code 2 on outputData, which is still
            // returned.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
        }
        return outputData;
    }

    @Override
    public ArrayList<Integer> getFilterErrorCodeList() {
        // Built fresh on each call, so callers may change the list.
        ArrayList<Integer> array = new ArrayList<Integer>();
        array.add(39129);
        array.add(38949);
        return array;
    }


    @Override
    public boolean isNeedOperationlog() {
        // Always true, so performBussinessProcess writes a log after every query that doesn't
        // throw.
        return true;
    }

}
