/*
 * Builds batches of device query operations for Ethernet service ports from the outputs of a given
 * operation. createQueryPortAttrsOpers walks each output and, for each successful one, picks
 * either a port location or a PW index. It then gathers port-attribute queries through
 * queryPortInfo, VLAN-filter queries through queryVlanFilterInfo, or PW queries through
 * queryPWInfo, and ends every batch with a default-VLAN query. Each batch is labelled with its
 * slot:subslot:port string, and every operation comes from a TECreateObjectFactory template for
 * the given network element ID, filled by part name.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.elan_u2kv1r8c00;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.TEBatchOperations;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.List;

public class TEEthUtil {
    private TEEthUtil() {
    }

    /**
     * Returns one batch per output whose first fault code is "0". Outputs with another code, or
     * non-VUNI outputs lacking carrierType, add nothing, so the result can be shorter than the
     * output count and is empty when no output qualifies.
     */
    public static List<TEBatchOperations> createQueryPortAttrsOpers(int neID, Operation oper, boolean isVUni) {
        List<TEBatchOperations> batches = new ArrayList<TEBatchOperations>();
        int count = oper.getOutputCount();
        // Reused for every batch label and cleared with setLength(0) before each use.
        StringBuilder strBuilder = new StringBuilder();
        // These values are reset to "0" for each output, so an output that sets none of them
        // uses "0".
        String slot = "0";
        String subSlot = "0";
        String portID = "0";
        String serviceIndex = "0";
        String vuniID = "0";
        for (int i = 0; i < count; i++) {
            List<Operation> operations = new ArrayList<Operation>();
            Output out = oper.getOutput(i);
            slot = "0";
            subSlot = "0";
            portID = "0";
            if (out.getFault(0).getCode().equals("0")) {
                // VUNI outputs always get the four port queries plus a VLAN-filter query; the
                // VLAN-filter query is left out when serviceIndex or vuniID is null or empty.
                if (isVUni) {
                    slot = out.getPart("slotid").getValue();
                    subSlot = out.getPart("subslotid").getValue();
                    portID = out.getPart("portid").getValue();
                    operations.addAll(queryPortInfo(neID, slot, subSlot, portID));
                    serviceIndex = out.getPart("serviceIndex").getValue();
                    vuniID = out.getPart("vuniID").getValue();
                    operations.addAll(queryVlanFilterInfo(neID, serviceIndex, vuniID));
                } else {
                    Part part = out.getPart("carrierType");
                    if (null == part) {
                        continue;
                    }
                    // A non-numeric carrierType makes parseInt throw NumberFormatException, which
                    // leaves this method without returning any batches.
                    int carryType = Integer.parseInt(part.getValue());
                    // Carrier type 3 reads the port location from carrierID1..3; type 1 treats
                    // carrierID3 as a PW index. Any other type still gets the default VLAN query
                    // below with "0" values.
                    if (3 == carryType) {
                        slot = out.getPart("carrierID1").getValue();
                        subSlot = out.getPart("carrierID2").getValue();
                        portID = out.getPart("carrierID3").getValue();
                        operations.addAll(queryPortInfo(neID, slot, subSlot, portID));
                    } else if (1 == carryType) {
                        portID = out.getPart("carrierID3").getValue();
                        // Here portID holds the PW index, so the batch label below reads
                        // "0:0:<pwIndex>".
                        operations.addAll(queryPWInfo(portID, neID));
                    }
                }
                // Added last, so each batch ends with the default-VLAN query; for a type-1 output
                // it is sent with slot and subslot "0" and the PW index as the port.
                operations.add(createQueryPortAttrsOper(neID, "NSCMD_PTNETH_GET_DEFVLANID_EX", slot, subSlot, portID));
                strBuilder.setLength(0);
                // Label example: slot "1", subSlot "0" and port "3" give "1:0:3".
                strBuilder.append(slot).append(":").append(subSlot).append(":").append(portID);
                batches.add(new TEBatchOperations(false, operations, strBuilder.toString()));
            }
        }
        return batches;
    }


    /**
     * Fills the factory operation for qxID with slot, subslot and port. The port goes into the
     * "portid" part, or into "port" when the template has no "portid" part. The slot and subslot
     * parts must exist, and so must one of the two port parts, or setValue is called on null and
     * throws NullPointerException.
     */
    public static Operation createQueryPortAttrsOper(int neID, String qxID, String slot, String subSlot, String port) {
        Operation oper = TECreateObjectFactory.getOperation(neID, qxID);
        Input input = oper.getInput();
        Part part = input.getPart("slotid");
        part.setValue(slot);
        part = input.getPart("subslotid");
        part.setValue(subSlot);
        part = input.getPart("portid");
        if(null == part) {
            part = input.getPart("port");
        }
        part.setValue(port);
        return oper;
    }
    
    /**
     * Returns an empty list when either key is null or empty; otherwise it returns one VLAN-filter
     * query filled on a clone of the factory operation.
     */
    private static List<Operation> queryVlanFilterInfo(int neid,String serviceIndex,String vuniID){
    	ArrayList<Operation> operList = new ArrayList<Operation>();
        if(null == serviceIndex || "".equals(serviceIndex) || null == vuniID || "".equals(vuniID)){
            return operList;
        }
        Operation oper = (Operation)TECreateObjectFactory.getOperation(neid,"NSCMD_SERVICE_GET_VLANFILTER").clone();
        oper.getInput().setPartValue("serviceIndex",serviceIndex);
        oper.getInput().setPartValue("vuniID",vuniID);
        operList.add(oper);
        return operList;
    }
    
    /**
     * Always returns the four port queries in this order: enable, work mode, encapsulation type,
     * tag.
     */
    private static List<Operation> queryPortInfo(int neid,String slot,String subSlot,String portID){
    	ArrayList<Operation> operList = new ArrayList<Operation>();
    	operList.add(createQueryPortAttrsOper(neid,"NSCMD_PTNETH_GET_ENABLE_EX",slot,subSlot,portID));
        operList.add(createQueryPortAttrsOper(neid,"NSCMD_PTNETY_GET_WORKMODE_EX",slot,subSlot,portID));
        operList.add(createQueryPortAttrsOper(neid,"NSCMD_L2PORTBASE_GET_ENCAPTYPE_EX",slot,subSlot,portID));
        operList.add(createQueryPortAttrsOper(neid,"NSCMD_PTNETH_GET_TAG_EX",slot,subSlot,portID));   	
    	return operList;
    }
    
    /**
     * Returns an empty list for a null or empty PW index. Otherwise it returns ten queries, each a
     * filled clone, in this order: PW, control word, VCCV, state, enable, Ethernet TPID, requested
     * VLAN, egress tunnel, PW OAM enable, PW OAM attributes.
     */
    public static List<Operation> queryPWInfo(String pwIndex,int neid) {
        ArrayList<Operation> operList = new ArrayList<Operation>();
        if(null == pwIndex || "".equals(pwIndex))
        {
            return operList;
        }
        Operation oper = (Operation)TECreateObjectFactory.getOperation(neid,"NSCMD_PTN_MPLS_PW_GET_PW").clone();
        oper.getInput().setPartValue("pwIndex",pwIndex);
        operList.add(oper);
        
        oper = (Operation)TECreateObjectFactory.getOperation(neid,"NSCMD_PTN_MPLS_PW_GET_CW").clone();
        oper.getInput().setPartValue("pwIndex",pwIndex);
        operList.add(oper);
        oper = (Operation)TECreateObjectFactory.getOperation(neid,"NSCMD_PTN_MPLS_PW_GET_VCCV").clone();
        oper.getInput().setPartValue("pwIndex",pwIndex);
        operList.add(oper);
        oper = (Operation)TECreateObjectFactory.getOperation(neid,"NSCMD_PTN_MPLS_PW_GET_STATE").clone();
        oper.getInput().setPartValue("pwIndex",pwIndex);
        operList.add(oper);

        oper = (Operation)TECreateObjectFactory.getOperation(neid,"NSCMD_PTN_MPLS_PW_GET_ENABLE").clone();
        oper.getInput().setPartValue("pwIndex",pwIndex);
        operList.add(oper);

        oper = (Operation)TECreateObjectFactory.getOperation(neid,"NSCMD_PTN_MPLS_PW_GET_ETH_TPID").clone();
        oper.getInput().setPartValue("pwIndex",pwIndex);
        operList.add(oper);

        oper = (Operation)TECreateObjectFactory.getOperation(neid,"NSCMD_PTN_MPLS_PW_GET_ETH_REQVLAN").clone();
        oper.getInput().setPartValue("pwIndex",pwIndex);
        operList.add(oper);

        oper = (Operation)TECreateObjectFactory.getOperation(neid,"NSCMD_PTN_MPLS_PW_GET_EGRESS_TNL").clone();
        oper.getInput().setPartValue("pwIndex",pwIndex);
        operList.add(oper);
        
        oper = (Operation)TECreateObjectFactory.getOperation(neid,"NSCMD_ETHN_PWOAM_GET_ENABLE").clone();
        oper.getInput().setPartValue("pwIndex",pwIndex);
        operList.add(oper);
        
        oper = (Operation)TECreateObjectFactory.getOperation(neid,"NSCMD_ETHN_PWOAM_GET_OAMATTR").clone();
        oper.getInput().setPartValue("pwIndex",pwIndex);
        operList.add(oper);
        return operList;
    }
}
