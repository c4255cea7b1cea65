/*
 * Adds derived params to a LAG group row by querying the NE. queryCapacityAllPort sums the
 * per-port capacity of the main port and each listed slave port. It then stores the total as a
 * "capacity" param, or "-" when the total is not positive. queryCapacity works out one port's
 * capacity from three operations sent together: the capacity table, the channel bandwidth, and the
 * ACM mode. queryEplaWtrState adds the group's "wtrenable" and "wtrtime" params, with "-" as the
 * fallback value.
 */
package com.huawei.nglct.nemgr.rtn.pla;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.rtn.interfreinterface.TEIfCfgDataMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TEQueryInterfreCapacity extends TENEExplorerBean {

    /**
     * Each slave entry in slaveslotids is 8 characters wide; chars 0-3 hold the slot in hex and
     * chars 6-7 the port in hex.
     */
    private static final int SLAVE_INFO_LENGTH = 8;

    /**
     * Every path that adds a capacity param adds exactly one; when slaveportnum is absent or
     * empty, no capacity param is added at all.
     */
    public void queryCapacityAllPort(int neid, RowParams row) {
        try {
            // Group types "5" and "6" get "-" right away and skip every NE query.
            if (row.getParam("ggrouptype") != null //$NON-NLS-1$
                && ((row.getParam("ggrouptype").getValue().equals("5")) //$NON-NLS-1$
                    || row.getParam("ggrouptype").getValue().equals("6"))) { //$NON-NLS-1$
                Param portpar = new Param();
                portpar.setName("capacity"); //$NON-NLS-1$
                portpar.setValue("-"); //$NON-NLS-1$
                row.addParam(portpar);
                return;
            }
            int capacity = 0;
            // queryCapacity returns -1 on failure, so a failed port lowers the sum; this can push
            // the total to 0 or below, which is then shown as "-".
            capacity += queryCapacity(neid, row.getParam("mainslotid").getValue(), row.getParam("mainportid") //$NON-NLS-1$ 
                .getValue());
            Param slaveportnumPar = row.getParam("slaveportnum"); //$NON-NLS-1$
            if (slaveportnumPar != null && !slaveportnumPar.getValue().isEmpty()) {
                Param slavesloidsPar = row.getParam("slaveslotids"); //$NON-NLS-1$
                String slavesloidsvar = slavesloidsPar.getValue();
                int slaveportnums = Integer.parseInt(slaveportnumPar.getValue());
                int nbneportnum = 0;
                Param nbneportPar = row.getParam("nbneportnum"); //$NON-NLS-1$
                if (nbneportPar != null && !nbneportPar.getValue().isEmpty()) {
                    nbneportnum = Integer.parseInt(nbneportPar.getValue());
                }
                // Neighbour ports are excluded by reading only the first slaveportnum minus
                // nbneportnum entries. For example, 3 slave ports with 1 neighbour port reads
                // chars 0-7 and 8-15.
                slaveportnums = slaveportnums - nbneportnum;
                for (int j = 1; j <= slaveportnums; j++) {
                    String eatchRowDate = slavesloidsvar.substring((j - 1) * SLAVE_INFO_LENGTH, j * SLAVE_INFO_LENGTH);
                    // Slot and port are hex text, so an entry "000A0003" gives slot 10 and port 3,
                    // which are passed on in decimal.
                    int slavesloid = Integer.parseInt(convertSlaveSlot(eatchRowDate), 16);
                    int slaveport = Integer.parseInt(convertSlavePort(eatchRowDate), 16);
                    capacity += queryCapacity(neid, String.valueOf(slavesloid), String.valueOf(slaveport));
                }
                Param portpar = new Param();
                portpar.setName("capacity"); //$NON-NLS-1$
                if (capacity > 0) {
                    portpar.setValue(String.valueOf(capacity));
                } else {
                    portpar.setValue("-"); //$NON-NLS-1$
                }
                row.addParam(portpar);
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("queryCapacityAllPort Exception"); //$NON-NLS-1$
            Param portpar = new Param();
            portpar.setName("capacity"); //$NON-NLS-1$
            portpar.setValue("-"); //$NON-NLS-1$
            row.addParam(portpar);
        }
    }

    /**
     * Returns the capacity of the port's current mode, 0 when the capacity table has no entry for
     * the port's bandwidth, and -1 when the send fails, the chosen mode value is null, or any step
     * throws.
     */
    public int queryCapacity(int neid, String slotid, String portid) {
        try {
            Operation queryCapcacityOper = TECreateObjectFactory.getOperation(neid,
                "NSCMD_CFG_GET_ACM_ALLCAPACITY"); // 查询业务容量
            Operation queryBANDWIDTHOper = TECreateObjectFactory.getOperation(neid,
                "NSCMD_PTN_CFG_GET_IF_CHANNELSPACE");
            Operation queryMODEOper = TECreateObjectFactory.getOperation(neid,
                "NSCMD_PTN_CFG_GET_ACM_PARAM");

            Input queryCapcacityInput = queryCapcacityOper.getInput();
            Input queryBANDWIDTHinput = queryBANDWIDTHOper.getInput();
            Input queryMODEinput = queryMODEOper.getInput();

            queryCapcacityInput.setPartValue("slotid", slotid); //$NON-NLS-1$
            queryCapcacityInput.setPartValue("port", portid); //$NON-NLS-1$
            queryBANDWIDTHinput.setPartValue("slotid", slotid); //$NON-NLS-1$
            queryBANDWIDTHinput.setPartValue("port", portid); //$NON-NLS-1$
            queryMODEinput.setPartValue("slotid", slotid); //$NON-NLS-1$
            queryMODEinput.setPartValue("port", portid); //$NON-NLS-1$

            ArrayList<Operation> queryCapacityOperationList = new ArrayList<Operation>();

            queryCapacityOperationList.add(queryCapcacityOper);
            queryCapacityOperationList.add(queryBANDWIDTHOper);
            queryCapacityOperationList.add(queryMODEOper);

            // All three operations go out in one sendMessage call, and their outputs are read only
            // when it returns 0.
            int retCode = sendMessage(neid, queryCapacityOperationList);
            if (retCode != 0) {
                TELogFactory.getNormalLogger().error("query Interfre By Index fail! " + retCode); //$NON-NLS-1$ 
                return -1;
            }
            int count = queryCapcacityOper.getOutputCount();
            Map<String, String> capMap = new HashMap<String, String>();
            for (int i = 0; i < count; i++) {
                String cap = queryCapcacityOper.getOutput(i).getPart("capacity").getValue(); //$NON-NLS-1$
                if (cap != null) {
                    // Each capacity output is a "key:value" string keyed by the trimmed key;
                    // outputs without a colon are skipped, and a repeated key keeps the last
                    // value.
                    String[] ss = cap.split(":"); //$NON-NLS-1$
                    if (ss.length > 1) {
                        ss[0] = ss[0].trim();
                        capMap.put(ss[0], ss[1]);
                    }
                }

            }

            String capacity = "";
            String bandWidth = queryBANDWIDTHOper.getOutput(0).getPart("W32PORT_ATTR_CHANNELSPACE").getValue(); //$NON-NLS-1$
            String tempbandWidthValue = TEIfCfgDataMgr.getInstance().getBandWidthScriptDescrip(bandWidth);
            // The channel bandwidth value is turned into its script description, which is the key
            // used to pick this port's capacity string.
            capacity = capMap.get(tempbandWidthValue);
            if (null == capacity) {
                return 0;
            }
            // The capacity string lists modes separated by "%", and each mode holds
            // comma-separated fields; field 1 is the mode name and field 2 its capacity text.
            // Entries with fewer than 3 fields are only logged.
            String[] modeStrs = capacity.split("%"); //$NON-NLS-1$

            Map<String, String> mMap = new HashMap<String, String>();
            for (String string : modeStrs) {
                String[] mds = string.split(","); //$NON-NLS-1$
                if (mds.length >= 3) {
                    mMap.put(mds[1], mds[2]);
                } else {
                    TELogFactory.getNormalLogger().error("mode of string in modeStrs is wrong: " + string); //$NON-NLS-1$

                }
            }
            Output output = queryMODEOper.getOutput(0);
            String enable = output.getPart("W32PORT_ATTR_ACMENABLESTATUS").getValue(); //$NON-NLS-1$
            String peakmod = output.getPart("W32PORT_ATTR_ALLCALMODE").getValue(); //$NON-NLS-1$
            String manualmod = output.getPart("W32PORT_ATTR_MANUALMODE").getValue(); //$NON-NLS-1$

            // With ACM enabled (value "1") the ALLCALMODE value decides the mode; otherwise the
            // manual mode does.
            String res = "1".equals(enable) ? peakmod : manualmod; //$NON-NLS-1$
            if (null == res) {
                return -1;
            }
            // The mode description is upper-cased before lookup, so the mode names in the capacity
            // string must be upper case to match.
            String tempModeValue = TEIfCfgDataMgr.getInstance().getModeScriptDescrip(res);
            tempModeValue = tempModeValue.toUpperCase();
            String capvalue = mMap.get(tempModeValue);
            capvalue = capvalue.trim();
            // The last character of the capacity text is dropped before parsing, so "120M" gives
            // 120; a mode missing from mMap throws and ends in the catch, which returns -1.
            int cpt = Integer.valueOf(capvalue.substring(0, capvalue.length() - 1));

            return cpt;
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("queryCapacity error", e); //$NON-NLS-1$
            return -1;
        }
    }

    /**
     * Sends one query for the row's ggroupid; when the send fails, no params are added, and when
     * it throws, both params are added as "-".
     */
    public void queryEplaWtrState(int neid, RowParams row) {
        try {
            String groupid = row.getParam("ggroupid").getValue(); //$NON-NLS-1$
            ArrayList<Operation> operations = new ArrayList<Operation>();
            Operation operation = TECreateObjectFactory.getOperation(neid,
                "NSCMD_CFG_GET_EPLA_WTRTIME_EX");
            Input input = operation.getInput();
            input.getPart("ggroupid").setValue(groupid); //$NON-NLS-1$
            operations.add(operation);

            int result = sendMessage(neid, operations);
            if (result == 0) {
                // The list holds only the one operation, so the loop adds wtrenable and wtrtime
                // once, using "-" for any null part value.
                for (int i = 0; i < operations.size(); i++) {
                    Operation oper = operations.get(i);
                    Output out = oper.getOutput(0);
                    String wtrenable = out.getPartValue("wtrenable"); //$NON-NLS-1$
                    Param wtrEplaState = new Param();
                    wtrEplaState.setName("wtrenable"); //$NON-NLS-1$
                    if (null != wtrenable) {
                        wtrEplaState.setValue(wtrenable);
                    } else {
                        wtrEplaState.setValue("-"); //$NON-NLS-1$
                    }
                    row.addParam(wtrEplaState);
                    String wtrtime = out.getPartValue("wtrtime"); //$NON-NLS-1$
                    Param wtrtimeParam = new Param();
                    wtrtimeParam.setName("wtrtime"); //$NON-NLS-1$
                    if (null != wtrtime) {
                        wtrtimeParam.setValue(wtrtime);
                    } else {
                        wtrtimeParam.setValue("-"); //$NON-NLS-1$
                    }
                    row.addParam(wtrtimeParam);
                }
            }
        } catch (Exception e) {
            row.addParam(new Param("wtrenable", "-")); //$NON-NLS-1$ //$NON-NLS-2$
            row.addParam(new Param("wtrtime", "-")); //$NON-NLS-1$ //$NON-NLS-2$
        }
    }

    /**
     * Returns the 4-character hex slot field at the start of a slave entry.
     */
    private String convertSlaveSlot(String arr) {
        String slaveslot = arr.substring(0, 4);
        return slaveslot;
    }

    /**
     * Returns the 2-character hex port field at chars 6-7; chars 4-5 of the entry are not read.
     */
    private String convertSlavePort(String arr) {
        String slaveslot = arr.substring(6, 8);
        return slaveslot;
    }
}
