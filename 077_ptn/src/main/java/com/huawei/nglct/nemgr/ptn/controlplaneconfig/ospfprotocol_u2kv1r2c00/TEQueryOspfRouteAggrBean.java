/*
 * Looks up the OSPF instance ID on a network element, then runs the configured query with that ID
 * and returns the reply. performBussinessProcess first loads the element's protocol definitions
 * into a field, because getOspfID builds its instance query from them. It then replaces the
 * caller's business rows with one row built from the found ID and hands the request to the
 * inherited operation-building, sending and reply-handling steps. When no instance ID is found, it
 * returns an error result at once.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.ospfprotocol_u2kv1r2c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEQueryOspfRouteAggrBean extends TENEExplorerBean {
    /**
     * Set by performBussinessProcess before getOspfID reads it; stays null if parsing the
     * description file throws, since that exception is only logged.
     */
    private Definitions definitions = null;
    /**
     * An output row is taken only when its vpnID parses to this value; 0xFFFFFFFF needs a long
     * literal because it is larger than Integer.MAX_VALUE.
     */
    private static final long PUBLIC_PROTOCOL_ID = 0XFFFFFFFFL;

    public Datainterface performBussinessProcess(final int neid,
        final SubFunc subFunc, final Datainterface inputData,
        final Datainterface memeryData, final String user, final String ipAddress) {
        // Both fields are set first because getOspfID, the inherited send calls and writeLog read
        // these fields, not the parameters.
        this.neid = neid;
        this.subfunc = subFunc;

        try {
            definitions = TECreateObjectFactory.parseQxDesFile(neid);
        }
        catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
        }

        final String ospfID = getOspfID();

        // An empty ID covers two cases: the instance query failed, or no reply row had clean
        // faults and the matching vpnID. Both give error message 0.
        if ("".equals(ospfID)) {
            outputData = new Datainterface();
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            if (isNeedOperationlog())
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            return outputData;
        }

        // Every incoming row is dropped, so the operations are built from the single synthesized
        // row alone.
        inputData.getBussinessParams().clearRowParams();

        final RowParams onerow = new RowParams();
        onerow.addParam("neid", new Integer(neid).toString());
        onerow.addParam("ospfID", ospfID);
        // Slot, subslot and port are fixed at "0", so the query is not tied to any port.
        onerow.addParam("slotid", "0");
        onerow.addParam("subslotid", "0");
        onerow.addParam("port", "0");
        inputData.getBussinessParams().addRowParams(onerow);

        operationList = getOperation(neid, subFunc, inputData, memeryData);

        if ((null == operationList) || (operationList.size() == 0)) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return outputData;
        }

        // A return code of 0 means success and lets handleMessage fill outputData; any other code
        // becomes the error message.
        int resullt = sendMessage(neid);

        if (resullt == 0) {
            handleMessage(neid, operationList, subFunc);
        }
        else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(resullt));
        }
        if (isNeedOperationlog()) {
            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        }
        return outputData;

    }

    /**
     * Sends NSCMD_PTN_OSPF_GET_OSPFINSTANCE with ospfID "0" and scans the reply rows in order,
     * returning the protocolID of the first usable row. Returns "" when sending fails or no row
     * qualifies.
     */
    private String getOspfID() {
        String ospfID = "";
        ArrayList<Operation> ospfIDList = new ArrayList<Operation>();
        Operation opera = definitions.getOperation("NSCMD_PTN_OSPF_GET_OSPFINSTANCE");
        Input input = opera.getInput();
        input.setPartValue("ospfID", "0");
        ospfIDList.add(opera);

        // The reply is read back from the same Operation object that was put in the list, so the
        // list and opera must stay the same instance.
        int result = sendMessage(neid, ospfIDList);
        if (result != 0) {
            return "";
        }
        Operation tmpOper = ospfIDList.get(0);
        Output[] outputArra = tmpOper.getOutput();
        int len = outputArra.length;
        for (int i = 0; i < len; i++) {
            boolean emptyflag = false;
            Output output = outputArra[i];
            Fault[] faultArr = output.getFault();
            int len2 = faultArr.length;
            // A row is rejected as soon as any fault has a null or non-zero code. A row with no
            // faults at all passes, because emptyflag stays false.
            for (int j = 0; j < len2; j++) {
                emptyflag = false;
                Fault fault = faultArr[j];
                String code = fault.getCode();
                if ((null == code) || (Integer.parseInt(code) != 0)) {
                    emptyflag = true;
                    break;
                }
            }
            if (!emptyflag) {
                // For example, a row with clean faults, vpnID "4294967295" and protocolID "1"
                // gives "1", and the scan stops there.
                long vpnId = Long.parseLong(output.getPartValue("vpnID"));
                if (vpnId == TEQueryOspfRouteAggrBean.PUBLIC_PROTOCOL_ID) {
                    ospfID = output.getPartValue("protocolID");
                    break;
                }
            }
        }
        return ospfID;
    }
}
