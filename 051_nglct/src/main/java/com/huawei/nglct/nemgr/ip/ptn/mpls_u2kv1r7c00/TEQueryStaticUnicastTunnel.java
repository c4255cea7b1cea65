/*
 * Adds an "oamType" column to each row of the parent's static unicast tunnel query result. Before
 * the parent runs, handleMessage scans the operation list for two OAM query operations and records
 * the indexes from their successful outputs in two instance lists. It then removes those
 * operations, so the parent handles only the remaining ones. Once the parent has filled
 * outputData, each row's tunnelindex is looked up in the lists to choose its OAM type. Nothing in
 * this class clears the lists, so entries stay for the life of the instance.
 */
package com.huawei.nglct.nemgr.ip.ptn.mpls_u2kv1r7c00;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TEQueryStaticUnicastTunnel extends com.huawei.nglct.nemgr.ip.ptn.mpls.TEQueryStaticUnicastTunnel {

    /**
     * Holds the tunnelindex values of successful outputs from NSCMD_GET_ETHN_TUNNEL_OAMCFGINFO,
     * which addOAMType compares against each row's tunnelindex.
     */
    List<String> mplsOAMTunnelList = new ArrayList<String>();

    /**
     * Holds the megindex values of successful outputs from NSCMD_MPLSTP_OAM_GET_MEG_TUNEL; a row
     * is matched when its tunnelindex equals one of these strings.
     */
    List<String> mplsTPOAMTunnelList = new ArrayList<String>();

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        // Order matters here: the lists must be filled and the OAM operations removed before super
        // runs, and addOAMType must come after it because it reads the outputData the parent
        // fills.
        fillOAMList(operationList);
        super.handleMessage(neid, operationList, subfunc);
        addOAMType();
    }

    // Collects the tunnels with OAM configured and removes the OAM operations before the parent handles the rest
    private void fillOAMList(List<Operation> opers) {
        // An explicit Iterator lets iter.remove drop matching operations during the walk without a
        // ConcurrentModificationException.
        Iterator<Operation> iter = opers.iterator();
        while (iter.hasNext()) {
            Operation oper = iter.next();
            if ("NSCMD_GET_ETHN_TUNNEL_OAMCFGINFO".equals(oper.getName())) {
                int len = oper.getOutputCount();
                for (int i = 0; i < len; i++) {
                    Output output = oper.getOutput(i);
                    // Only outputs whose first fault code equals "0" contribute an index; outputs
                    // with any other code are ignored.
                    if (output.getFault(0).getCode().equals(String.valueOf(0))) {
                        mplsOAMTunnelList.add(output.getPartValue("tunnelindex"));
                    }
                }
                // The operation is removed whether or not any of its outputs succeeded.
                iter.remove();
            } else if ("NSCMD_MPLSTP_OAM_GET_MEG_TUNEL".equals(oper.getName())) {
                int len = oper.getOutputCount();
                for (int i = 0; i < len; i++) {
                    Output output = oper.getOutput(i);
                    if (output.getFault(0).getCode().equals(String.valueOf(0))) {
                        mplsTPOAMTunnelList.add(output.getPartValue("megindex"));
                    }
                }
                iter.remove();
            }

        }
    }

    private void addOAMType() {
        BussinessParams bus = outputData.getBussinessParams();
        int len = bus.getRowParamsCount();
        for (int i = 0; i < len; i++) {
            RowParams row = bus.getRowParams(i);
            Param tennelIndexParam = row.getParam("tunnelindex");
            // Rows with no tunnelindex or an empty one get no oamType column at all.
            if (tennelIndexParam == null || "".equals(tennelIndexParam.getValue())) {
                continue;
            }
            Param tempParam = new Param();
            tempParam.setName("oamType");
            // MPLS OAM takes precedence: an index present in both lists is labelled "MPLS
            // OAM(Y.1711)". For example, "5" found only in mplsTPOAMTunnelList gives "MPLS-TP
            // OAM(Y.1731)", and an index found in neither list gives "-".
            if (mplsOAMTunnelList.contains(tennelIndexParam.getValue())) {
                tempParam.setValue("MPLS OAM(Y.1711)");
            } else if (mplsTPOAMTunnelList.contains(tennelIndexParam.getValue())) {
                tempParam.setValue("MPLS-TP OAM(Y.1731)");
            } else {
                tempParam.setValue("-");
            }
            row.addParam(tempParam);
        }
    }
}
