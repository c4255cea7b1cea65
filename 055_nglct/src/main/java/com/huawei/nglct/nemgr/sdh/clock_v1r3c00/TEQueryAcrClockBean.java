/*
 * Builds and post-processes the queries that read, for every slot returned by getAcrClockSlot, the
 * configured clock source, the real clock source and the ACR status. getOperation produces a flat
 * list of cloned operations, three per slot. handleMessage adds a "cesname" or "realCesname" part
 * to each source and real-source output, filling it from the inherited cesIndexIdName map, and
 * then hands the enriched list to the parent handler. getFilterErrorCodeList gives the one fault
 * code that is filtered.
 */
package com.huawei.nglct.nemgr.sdh.clock_v1r3c00;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import gnu.trove.list.array.TIntArrayList;

import java.util.ArrayList;

public class TEQueryAcrClockBean extends com.huawei.nglct.nemgr.sdh.clock.TEQueryAcrClockBean
{
    @Override
    public ArrayList getOperation(int neid, SubFunc subfunc,
        Datainterface inDataInterface, Datainterface memeryData)
    {
        // Slot ids come from the inherited getAcrClockSlot; an empty result gives an empty
        // operation list, so no command is built.
        TIntArrayList slotes = getAcrClockSlot(neid);
        Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_CESTOP_SRC");
        Operation realSrcOperation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_CESTOP_REAL_SRC");
        Operation operation_status = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_CESTOP_ACRSTATUS");
        ArrayList operationList = new ArrayList();
        int m = slotes.size();
        // The three template operations are reused for every slot, and a clone of each is added
        // right after its slotid is set; for slots [3, 5] the list holds six entries: SRC,
        // REAL_SRC and ACRSTATUS for slot 3, then the same three for slot 5.
        for (int i = 0; i < m; i++)
        {
            operation.getInput().setPartValue("slotid", String.valueOf(slotes.get(i)));
            realSrcOperation.getInput().setPartValue("slotid", String.valueOf(slotes.get(i)));
            operation_status.getInput().setPartValue("slotid", String.valueOf(slotes.get(i)));
            operationList.add(operation.clone());
            operationList.add(realSrcOperation.clone());
            operationList.add(operation_status.clone());
        }
        return operationList;
    }
    
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        Operation tmpOper = null;
        Output tmpOut = null;
        // Both name parts start as "/", so an output whose index is unknown, or whose fault code
        // is not zero, still carries the part with that placeholder.
        Part cesidname = new Part();
        cesidname.setName("cesname");
        cesidname.setType("string");
        cesidname.setValue("/");
        Part realCesidname = new Part();
        realCesidname.setName("realCesname");
        realCesidname.setType("string");
        realCesidname.setValue("/");
        String cesindex = "";
        int m = operationList.size();
        for (int i = 0; i < m; i++)
        {
            tmpOper = (Operation) operationList.get(i);
            // Only the two source queries are enriched; ACRSTATUS outputs pass through unchanged
            // to the parent handler.
            if (tmpOper.getName().equals("NSCMD_CFG_GET_CESTOP_SRC"))
            {
                int n = tmpOper.getOutputCount();
                for (int j = 0; j < n; j++)
                {
                    tmpOut = tmpOper.getOutput(j);
                    tmpOut.addPart((Part) cesidname.clone());
                    // Only the first fault of each output is checked; a code other than "0" leaves
                    // the name at "/".
                    if (tmpOut.getFault(0).getCode().equals(String.valueOf(0)))
                    {
                        cesindex = tmpOut.getPartValue("cesindex");
                        if (cesIndexIdName.containsKey(cesindex))
                        {
                            tmpOut.setPartValue("cesname", (String) cesIndexIdName.get(cesindex));
                        }
                    }
                }
            }
            else if (tmpOper.getName().equals("NSCMD_CFG_GET_CESTOP_REAL_SRC"))
            {
                int n = tmpOper.getOutputCount();
                for (int j = 0; j < n; j++)
                {
                    tmpOut = tmpOper.getOutput(j);
                    tmpOut.addPart((Part) realCesidname.clone());
                    if (tmpOut.getFault(0).getCode().equals(String.valueOf(0)))
                    {
                        // The real-source reply carries its index in "pwindex" rather than
                        // "cesindex", but it is looked up in the same index-to-name map.
                        cesindex = tmpOut.getPartValue("pwindex");
                        if (cesIndexIdName.containsKey(cesindex))
                        {
                            tmpOut.setPartValue("realCesname", (String) cesIndexIdName.get(cesindex));
                        }
                    }
                }
            }
            
        }
        // The parent handler runs last, so it sees the added name parts on every source output.
        super.handleMessage(neid, operationList, subfunc);
    }
    
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // A fresh single-entry list is built on each call.
        ArrayList errList = new ArrayList();
        errList.add(Integer.valueOf(43351));
        return errList;
    }
}
