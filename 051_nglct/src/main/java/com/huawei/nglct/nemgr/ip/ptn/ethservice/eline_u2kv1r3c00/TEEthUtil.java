/*
 * Builds batches of follow-up queries for the ports or PWs referenced by an already executed VUNI
 * or VNNI list query. createQueryPortAttrsOpers reads each successful output, works out a slot,
 * subslot and port or a PW index, and groups the port or PW attribute queries together with a
 * default VLAN query into a TEBatchOperations keyed "slot:subslot:port". createQueryPortAttrsOper
 * fills the address parts of one operation template. queryPortInfo and queryPWInfo supply the
 * fixed sets of port and PW queries. Operations are only built here and none are sent.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.eline_u2kv1r3c00;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.TEBatchOperations;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.List;

public class TEEthUtil {
    /**
     * The private constructor keeps this a static-only helper.
     */
    private TEEthUtil()
    {
    }

    /**
     * oper must already hold device outputs. Outputs whose first fault code is not "0" are
     * skipped, and so are non-VUNI outputs without carrierType. Any other output yields exactly
     * one batch.
     */
    public static List<TEBatchOperations> createQueryPortAttrsOpers(int neID, Operation oper, boolean isVUni)
    {
        List<TEBatchOperations> batches = new ArrayList<TEBatchOperations>();
        int count = oper.getOutputCount();
        StringBuilder strBuilder = new StringBuilder();
        // These values are reset for each output, so a PW row uses slot and subslot "0".
        String slot = "0";
        String subSlot = "0";
        String portID = "0";
        for (int i = 0; i < count; i++)
        {
            List<Operation> operations = new ArrayList<Operation>();
            Output out = oper.getOutput(i);
            slot = "0";
            subSlot = "0";
            portID = "0";
            // This assumes every output has at least one fault entry.
            if (!out.getFault(0).getCode().equals("0"))
            {
                continue;
            }
            if (isVUni)
            {
                slot = out.getPart("slotid").getValue();
                subSlot = out.getPart("subslotid").getValue();
                portID = out.getPart("portid").getValue();
                operations.addAll(queryPortInfo(neID, slot, subSlot, portID));
            }
            else
            {
                // 查询关联的对象类型，是网口还是pw
                Part part = out.getPart("carrierType");
                if (null == part)
                {
                    continue;
                }
                // A non-numeric carrierType throws NumberFormatException out to the caller.
                int carryType = Integer.parseInt(part.getValue());
                // Carrier types other than 3 or 1 get no attribute queries but still get a default
                // VLAN query and a batch keyed "0:0:0".
                if (3 == carryType)
                {
                    // 网口
                    slot = out.getPart("carrierID1").getValue();
                    subSlot = out.getPart("carrierID2").getValue();
                    portID = out.getPart("carrierID3").getValue();
                    operations.addAll(queryPortInfo(neID, slot, subSlot, portID));
                }
                else if (1 == carryType)
                {
                    // PW
                    portID = out.getPart("carrierID3").getValue();
                    // For a PW, carrierID3 is used as the pwIndex for the PW queries.
                    operations.addAll(queryPWInfo(portID, neID));
                }
            }
            // Added for every kept output, so for a PW it is built from slot and subslot "0" with
            // the PW index as the port.
            operations.add(createQueryPortAttrsOper(neID, "NSCMD_PTNETH_GET_DEFVLANID_EX", slot, subSlot, portID));
            // The builder is reused, so it is cleared here; otherwise each key would contain the
            // previous outputs' keys.
            strBuilder.setLength(0);
            strBuilder.append(slot);
            strBuilder.append(":");
            strBuilder.append(subSlot);
            strBuilder.append(":");
            strBuilder.append(portID);
            batches.add(new TEBatchOperations(false, operations, strBuilder.toString()));
        }
        return batches;
    }

    /**
     * Fetches the template for qxID and sets slotid, subslotid, and portid, falling back to port
     * when the template has no portid part. A template lacking slotid, subslotid, or both port
     * parts throws NullPointerException.
     */
    public static Operation createQueryPortAttrsOper(int neID, String qxID, String slot, String subSlot, String port)
    {
        Operation oper = TECreateObjectFactory.getOperation(neID, qxID);
        Input input = oper.getInput();
        Part part = input.getPart("slotid");
        part.setValue(slot);
        part = input.getPart("subslotid");
        part.setValue(subSlot);
        part = input.getPart("portid");
        if (null == part)
        {
            part = input.getPart("port");
        }
        part.setValue(port);
        return oper;
    }

    /**
     * Returns four port queries in a fixed order: enable, work mode, encapsulation type and tag.
     */
    private static List<Operation> queryPortInfo(int neid, String slot, String subSlot, String portID)
    {
        ArrayList<Operation> operList = new ArrayList<Operation>();
        operList.add(createQueryPortAttrsOper(neid, "NSCMD_PTNETH_GET_ENABLE_EX", slot, subSlot, portID));
        operList.add(createQueryPortAttrsOper(neid, "NSCMD_PTNETY_GET_WORKMODE_EX", slot, subSlot, portID));
        operList.add(createQueryPortAttrsOper(neid, "NSCMD_L2PORTBASE_GET_ENCAPTYPE_EX", slot, subSlot, portID));
        operList.add(createQueryPortAttrsOper(neid, "NSCMD_PTNETH_GET_TAG_EX", slot, subSlot, portID));
        return operList;
    }

  
    /**
     * The index comes before the NE id here, unlike the other helpers. A null or empty index
     * returns an empty list; otherwise ten queries are returned, each cloned from its template
     * before pwIndex is set on it.
     */
    public static List<Operation> queryPWInfo(String pwIndex,int neid)
    {
        ArrayList<Operation> operList = new ArrayList<Operation>();
        if (null == pwIndex || "".equals(pwIndex))
        {
            return operList;
        }
        Operation oper = (Operation) TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_GET_PW").clone();
        oper.getInput().setPartValue("pwIndex", pwIndex);
        operList.add(oper);

        oper = (Operation) TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_GET_CW").clone();
        oper.getInput().setPartValue("pwIndex", pwIndex);
        operList.add(oper);

        oper = (Operation) TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_GET_VCCV").clone();
        oper.getInput().setPartValue("pwIndex", pwIndex);
        operList.add(oper);

        oper = (Operation) TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_GET_STATE").clone();
        oper.getInput().setPartValue("pwIndex", pwIndex);
        operList.add(oper);

        oper = (Operation) TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_GET_ENABLE").clone();
        oper.getInput().setPartValue("pwIndex", pwIndex);
        operList.add(oper);

        oper = (Operation) TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_GET_ETH_TPID").clone();
        oper.getInput().setPartValue("pwIndex", pwIndex);
        operList.add(oper);

        oper = (Operation) TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_GET_ETH_REQVLAN").clone();
        oper.getInput().setPartValue("pwIndex", pwIndex);
        operList.add(oper);

        oper = (Operation) TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_GET_EGRESS_TNL").clone();
        oper.getInput().setPartValue("pwIndex", pwIndex);
        operList.add(oper);

        oper = (Operation) TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_PWOAM_GET_ENABLE").clone();
        oper.getInput().setPartValue("pwIndex", pwIndex);
        operList.add(oper);

        oper = (Operation) TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_PWOAM_GET_OAMATTR").clone();
        oper.getInput().setPartValue("pwIndex", pwIndex);
        operList.add(oper);

        return operList;
    }

}
