/*
 * Collects the resources a remote test can use into a single output row of three strings. It scans
 * the element's boards for type 1405 and for boards that TEConfigurationDataMgr.isIFboard accepts.
 * It also reads every fault-free output of the operations passed in as a protection group. The
 * result replaces the business params of the inherited outputData.
 */
package com.huawei.nglct.nemgr.rtn.maintenance;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;

/**
 * get available resources for remote test
 *
 */
public class TEGetResForMultiTest extends TENEExplorerBean {

    @Override
    public boolean isNeedOperationlog() {
        return false;
    }

    @Override
    public void handleMessage(final int neidInput, final ArrayList operationList, SubFunc subfunc) {
        TENE ne = TENEListMgr.getInstance().getNE(neidInput);

        List<TEBoard> bds = ne.getBoardList();

        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        TEBoard bd = null;
        // Board lists use "slot-name;" entries; group entries are "groupId,slot-name,slot-name;".
        // The trailing separator is trimmed at the end.
        StringBuilder odus = new StringBuilder("");
        StringBuilder ifs = new StringBuilder("");
        StringBuilder pgs = new StringBuilder("");

        int len = bds.size();
        // handle board list
        for (int i = 0; i < len; i++) {
            bd = bds.get(i);
            if (bd.getBoardType() == 1405) {
                odus.append(bd.getSlotID()).append("-").append(bd.getBoardName()).append(";");
            }
            // Independent of the 1405 check, so a board meeting both conditions appears in both
            // lists.
            if (mgr.isIFboard(bd.getBoardType())) {
                ifs.append(bd.getSlotID()).append("-" + bd.getBoardName()).append(";");
            }
        }

        Operation oper = null;
        Output out = null;
        // handle protect list
        int len1 = operationList.size();
        for (int i = 0; i < len1; i++) {
            oper = (Operation) operationList.get(i);
            int jlen = oper.getOutputCount();
            for (int j = 0; j < jlen; j++) {
                out = oper.getOutput(j);

                // Outputs whose first fault code is not "0" are left out of the group list.
                if (out.getFault()[0].getCode().equals(String.valueOf(0))) {
                    // Example: group 2, working slot 3 named A, protection slot 5 named B appends
                    // "2,3-A,5-B;".
                    pgs.append(out.getPartValue("groupId")).append(",");
                    // A non-numeric slot makes Integer.valueOf throw and ends the handling before
                    // any output is set.
                    int slotid = Integer.valueOf(out.getPartValue("workingSlotId"));
                    pgs.append(slotid).append("-").append(mgr.getBoard(neidInput, slotid).getBoardName()).append(",");
                    slotid = Integer.valueOf(out.getPartValue("protectionSlotId"));
                    pgs.append(slotid).append("-").append(mgr.getBoard(neidInput, slotid).getBoardName()).append(";");
                }
            }
        }

        BussinessParams bus = new BussinessParams();
        // A new params object replaces any earlier content, so the output carries only this one
        // row.
        outputData.setBussinessParams(bus);
        RowParams row = new RowParams();
        Param param = new Param();
        param.setName("odus");
        // Drops the final ';'. For example, "3-A;5-B;" becomes "3-A;5-B", and an empty builder
        // gives "".
        param.setValue(odus.length() > 1 ? odus.substring(0, odus.length() - 1) : "");
        row.addParam(param);

        param = new Param();
        param.setName("ifs");
        param.setValue(ifs.length() > 1 ? ifs.substring(0, ifs.length() - 1) : "");
        row.addParam(param);

        param = new Param();
        param.setName("pgs");
        param.setValue(pgs.length() > 1 ? pgs.substring(0, pgs.length() - 1) : "");
        row.addParam(param);

        bus.addRowParams(row);
    }
}
