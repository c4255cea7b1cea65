/*
 * Post-processes the replies of a CES service query before passing them to the parent's
 * handleMessage. The list must hold three operations in a fixed order: the service query, the VUNI
 * query and the VNNI query. Service names are cleaned and the ID cache refreshed. VUNI records are
 * paired into source and sink and given board, port, channel and time-slot text. VNNI records
 * carried on a PW get the PW ID and the type and IDs of its tunnels from extra queries to the same
 * NE, and all outputs are changed in place by renaming parts and appending new ones.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.cesmgr;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.convertor.TETimeSlotConvertUtil;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import gnu.trove.list.array.TLongArrayList;

import java.util.ArrayList;

/**
 * Each handler edits the Output objects of the passed operations in place, so the list handed to
 * super.handleMessage carries the renamed and added parts.
 */
public class TEQueryCesBean extends TECommonWriteLogBean {
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        Operation oper = (Operation) operationList.get(0);
        // Only the first output's fault is checked; a zero code is taken to mean every output of
        // the service query is usable.
        int errCode = Integer.valueOf(oper.getOutput(0).getFault(0).getCode());
        Part partparam = null;
        // The name cleanup and cache refresh run only on success, while the VUNI and VNNI handlers
        // below run either way, each checking its own fault.
        if (0 == errCode) {
            Output output = null;
            int m = oper.getOutputCount();
            for (int i = 0; i < m; i++) {
                output = oper.getOutput(i);
                partparam = output.getPart("servicename");
                partparam.setValue(IOStreamConvertor.replaceSpecialStr(partparam.getValue()).trim());
            }
            // Refresh the cache of IDs after the query is successful
            TECesUtil.refreshCESIDCache(neid, "serviceid", oper);
        }
        
        // Process CES VUNI information
        handleVUNI((Operation) operationList.get(1));
        // Process CES VNNI information
        handleVNNI((Operation) operationList.get(2));
        // Called last so the parent works on the outputs after all renaming and part additions are
        // done.
        super.handleMessage(neid,operationList,subfunc);
    }
    
    /**
     * The same CES index appears in more than one record; the first record seen for an index is
     * labeled the source end and any later one the sink.
     */
    private void handleVUNI(Operation oper) {
        Output outputparam = null;
        int errCode = Integer.valueOf(oper.getOutput(0).getFault(0).getCode());
        if (0 == errCode) {
            TLongArrayList cesIndexList = new TLongArrayList();
            int m = oper.getOutputCount();
            for (int i = 0; i < m; i++) {
                // There are two records for each index
                outputparam = oper.getOutput(i);
                long cesIndex = Long.valueOf(outputparam.getPartValue("cesindex"));
                // contains is a linear scan over the indexes seen so far, and a third record with
                // the same index would also be treated as sink.
                if (!cesIndexList.contains(cesIndex)) {
                    convertOutput("src", outputparam); // src
                    cesIndexList.add(cesIndex);
                }
                else {
                    convertOutput("snk", outputparam); // snk
                }
            }
        }
    }
    
    /**
     * Prefixes each per-end part with srcSnk, so slotid becomes srcslotid or snkslotid, and
     * appends board and port names from the configuration data.
     */
    private void convertOutput(String srcSnk, Output outputval) {
        // Look up the board and port names for the slot and port
        int slotId = Integer.valueOf(outputval.getPartValue("slotid"));
        // Slot and port must be read before their parts are renamed below, because getPartValue
        // looks them up by the unprefixed name.
        int portId = Integer.valueOf(outputval.getPartValue("port"));
        TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();
        int boardType = cfgDataMgr.getBoardType(neid, slotId); // Board Type
        String boardName = cfgDataMgr.getBoardTypeName(neid, boardType); // Board name
        String portName = cfgDataMgr.getPortNameForPTN(neid, slotId, boardType, portId); // Port name
        
        // Add the board type and port name
        addPart(outputval, srcSnk + "boardname", boardName);
        addPart(outputval, srcSnk + "portname", portName);
        
        // Get Slot information
        Part part = outputval.getPart("slotid"); // Slot information
        part.setName(srcSnk + part.getName());
        
        // Get Port information
        part = outputval.getPart("port"); // Port information
        part.setName(srcSnk + part.getName());
        
        // Channel information: the low channel value is prefixed with its level
        part = outputval.getPart("highchannel"); // High order
        part.setName(srcSnk + part.getName());
        part = outputval.getPart("lowchannel"); // Low order
        part.setName(srcSnk + part.getName());
        String level = outputval.getPartValue("lowlevel");
        // With lowlevel 2 and lowchannel 5, the value becomes 2-5.
        part.setValue(level + "-" + part.getValue());
        // The level part gets no src or snk prefix, so each end's output carries its own
        // unprefixed level.
        addPart(outputval, "level", level);
        // Time slot information
        String timeSlotStr = "-";
        // A count of zero keeps the dash; the count only gates decoding, and the loop then walks
        // the whole byte value.
        int timeSlotNum = Integer.valueOf(outputval.getPartValue("vunitimenum"));
        part = outputval.getPart("vunitimes");
        if (0 < timeSlotNum) {
            int timeSlot = -1;
            int nCount = 4; // The length of a byte that stores an index
            // getBytes uses the platform default charset, and each 4-byte group is read as one
            // slot index.
            byte[] bValue = part.getValue().getBytes();
            ArrayList<Integer> timeSlotList = new ArrayList<Integer>(bValue.length / nCount);
            int nParaSize = bValue.length;
            // Trailing bytes fewer than four are skipped, so a 10-byte value yields two slots.
            for (int nPos = 0; nPos + nCount <= nParaSize && nParaSize > 0; nPos += nCount) {
                timeSlot = IOStreamConvertor.readPositiveInt(bValue, nPos);
                timeSlotList.add(TETimeSlotConvertUtil.convertSlotMode(timeSlot));
            }
            timeSlotStr = TEStringUtils.parseIntegerList(timeSlotList);
        }
        // The vunitimes part is reused as srctimeslot or snktimeslot rather than a new part being
        // added.
        part.setName(srcSnk + "timeslot");
        part.setValue(timeSlotStr);
    }
    
    private void addPart(Output output, String partName, String partValue) {
        Part newPart = new Part();
        newPart.setName(partName);
        newPart.setValue(partValue);
        output.addPart(newPart);
    }

    /**
     * Only outputs with loadtype 1, the PW-carried case, are enriched; other outputs pass through
     * unchanged.
     */
    private void handleVNNI(Operation operation) {
        int errCode = Integer.valueOf(operation.getOutput(0).getFault(0).getCode());
        if (0 == errCode) {
            Output output = null;
            int loadType = -1;
            int m = operation.getOutputCount();
            for (int i = 0; i < m; i++) {
                output = operation.getOutput(i);
                loadType = Integer.valueOf(output.getPartValue("loadtype"));
                if (1 == loadType) {
                    // CES information for PW load.
                    long index = Long.valueOf(output.getPartValue("index")); // The value of PW Index
                    queryPWInfo(output, index);
                }
            }
        }
    }
    
    /**
     * Each call sends its own query on a private list, so every PW row costs one PW query plus at
     * most one tunnel batch.
     */
    protected void queryPWInfo(Output output, long index) {
        // The VNNI index stays as the PW ID, with empty tunnel type and IDs, when the PW query or
        // its fault check fails.
        long pwId = index;
        String tunnelTypeStr = "";
        String tunnelIdStr = "";
        // To query pw information.
        ArrayList operList = new ArrayList();
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_GET_PW");
        // index is the VNNI index.
        oper.getInput().setPartValue("pwIndex", String.valueOf(index));
        operList.add(oper);
        int erroCode = sendMessage(neid, operList);
        if (0 == erroCode) {
            oper = (Operation) operList.get(0);
            Output tmpOutput = oper.getOutput(0);
            erroCode = Integer.valueOf(tmpOutput.getFault(0).getCode());
            if (0 == erroCode) {
                pwId = Long.valueOf(tmpOutput.getPartValue("pwID"));
                // Query tunnel information for PW
                TLongArrayList tunnelList = new TLongArrayList();
                int tunnelCount = Integer.valueOf(tmpOutput.getPartValue("tunnelCount"));
                String tunnelIndexList = tmpOutput.getPartValue("tunnelIndexList");
                
                // tunnelIndexList is read as text with eight hex digits per tunnel, so tunnelCount
                // 2 with 0000000A00000014 gives 10 and 20.
                for (int i = 0; i < tunnelCount; i++) {
                    // Each tunnel index takes 8 hex characters
                    String tunnelIndex = tunnelIndexList.substring(8 * i, 8 * i + 8);
                    if (null != tunnelIndex && !tunnelIndex.equals(""))
                        tunnelList.add(Long.valueOf(tunnelIndex, 16));                    
                }
                
                String[] strArrs = queryTunnelInfo(tunnelList);
                tunnelTypeStr = strArrs[0];
                tunnelIdStr = strArrs[1];
            }
        }
        // The index part is renamed to pwIndex and the new parts are appended whether or not the
        // PW query succeeded.
        Part part = output.getPart("index");
        part.setName("pwIndex");
        part.setValue(String.valueOf(index));
        // Add dynamically new parameters
        addPart(output, "pwID", String.valueOf(pwId));
        addPart(output, "tunneltype", tunnelTypeStr);
        addPart(output, "tunnelid", tunnelIdStr);
    }
    
    /**
     * The tunnel type is not known, so each index is queried as an MPLS, IP and GRE tunnel in one
     * batch, and only queries whose fault code is zero contribute.
     */
    private String[] queryTunnelInfo(TLongArrayList tunnelList) {
        ArrayList operationList = new ArrayList();
        Operation oper1 = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_MPLS_GET_TUNNEL");
        Input input1 = oper1.getInput();
        Operation oper2 = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_IP_TNL_GET_TUNNEL");
        Input input2 = oper2.getInput();
        Operation oper3 = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GRE_TNL_GET_TUNNEL");
        Input input3 = oper3.getInput();
        String tunnelIndex = null;
        int m = tunnelList.size();
        // The input is set before each clone, so each queued operation is built with that tunnel's
        // index.
        for (int i = 0; i < m; i++) {
            tunnelIndex = String.valueOf(tunnelList.get(i));
            input1.setPartValue("tunnelindex", tunnelIndex);
            operationList.add(oper1.clone());
            input2.setPartValue("tunnelindex", tunnelIndex);
            operationList.add(oper2.clone());
            input3.setPartValue("tunnelindex", tunnelIndex);
            operationList.add(oper3.clone());
        }
        
        // According to the query instruction name, analysis of this tunnel type 
        int tunnelType = -1; // Stays -1 when no tunnel is found
        // With no tunnels, no message is sent and the result is -1 with an empty ID string.
        StringBuilder sb = new StringBuilder();
        if (operationList.size() > 0) {
            Operation oper = null;
            int errCode = sendMessage(neid, operationList);
            if (0 == errCode) {
                int n = operationList.size();
                for (int j = 0; j < n; j++) {
                    oper = (Operation) operationList.get(j);
                    errCode = Integer.valueOf(oper.getOutput(0).getFault(0).getCode());
                    if (0 == errCode) {
                        // When several queries succeed, the type of the last one wins while every
                        // tunnelid is kept, so IDs 7 and 9 give 7,9.
                        tunnelType = getTunnelType(oper); // Returns the type of tunnel.
                        sb.append(oper.getOutput(0).getPartValue("tunnelid"));
                        sb.append(',');
                    }
                }
            }
        }
        String string = sb.toString();
        // Drops the comma left after the last appended ID.
        string = string.endsWith(",")?string.substring(0, string.length() - 1):string;
        return new String[] {String.valueOf(tunnelType), string};
    }

    /**
     * Maps the answering query to a type code: 3 for an IP tunnel, 4 for a GRE tunnel, and 1 for
     * MPLS or any other name.
     */
    private int getTunnelType(Operation operation) {
        int tunnelType = 1;
        String operName = operation.getName();
        if ("NSCMD_CFG_IP_TNL_GET_TUNNEL".equals(operName)) {
            tunnelType = 3;
        }
        else if ("NSCMD_CFG_GRE_TNL_GET_TUNNEL".equals(operName)) {
            tunnelType = 4;
        }
        return tunnelType;
    }
}
