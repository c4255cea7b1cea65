/*
 * Narrows the rows to clear before handing them to the parent's getOperation. It sends
 * NSCMD_PER_GET_CURDATA_NEW with fixed input values through sendMessage and collects the objpara
 * of each fault-free output into a set. It then removes, in place, every input row whose objpara
 * is absent or not in that set, so the parent builds operations only for reported objects. If the
 * factory returns no operation, the input reaches the parent unfiltered.
 */
package com.huawei.nglct.nemgr.rtn.maintenance;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class TEClearFECPerformance extends TENEExplorerBean {
    @Override
    public boolean isNeedOperationlog() {
        return false;
    }
    @Override
    public ArrayList getOperation(final int neidInput, SubFunc subfunc, Datainterface input, Datainterface memory) {
        // Holds objpara values the element reported without fault; a set, so duplicates collapse.
        Set<String> fecSet = new HashSet<String>();
        Operation operation = TECreateObjectFactory.getOperation(neidInput, "NSCMD_PER_GET_CURDATA_NEW");
        if (operation != null) {
            Input in = operation.getInput();
            //peid
            in.getPart("peid").setValue("136");
            //period
            in.getPart("period").setValue("1");
            //reserve
            in.getPart("reserve").setValue("255");
            //obj_type
            in.getPart("objtype").setValue("110");
            //paralen
            in.getPart("paralen").setValue("0");
            in.getPart("objpara").setValue("");

            ArrayList<Operation> operations = new ArrayList<Operation>();
            operations.add(operation);
            int result = sendMessage(neidInput, operations);

            Output out;
            // A nonzero result leaves the set empty, so the loop below removes every input row.
            if (result == 0) {
                int size = operation.getOutputCount();
                for (int row = 0; row < size; row++) {
                    Operation oper = operations.get(0);
                    out = oper.getOutput(row);
                    if ("0".equals(out.getFault(0).getCode())) {
                        fecSet.add(out.getPartValue("objpara"));
                    }
                }
            }
            BussinessParams businessparams = input.getBussinessParams();
            RowParams rowparams = null;
            // Walks backwards so that removing row i does not shift the rows still to be checked.
            for (int i = businessparams.getRowParamsCount() - 1; i >= 0; i--) {
                rowparams = businessparams.getRowParams(i);
                Param objpara = rowparams.getParam("objpara");
                // Rows with no objpara parameter are removed too.
                if (objpara == null || !fecSet.contains(objpara.getValue())) {
                    businessparams.removeRowParams(i);
                }
            }
        }
        // Reached on both paths, so the parent always runs, with the filtered input when the query
        // was built.
        return super.getOperation(neidInput, subfunc, input, memory);
    }
}
