package com.huawei.nglct.nemgr.ip.ptn.ethservice.cesmgr;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import gnu.trove.iterator.TIntIterator;
import gnu.trove.iterator.TIntLongIterator;
import gnu.trove.iterator.TLongIterator;
import gnu.trove.map.hash.TIntLongHashMap;
import gnu.trove.map.hash.TLongIntHashMap;
import gnu.trove.map.hash.TLongObjectHashMap;
import gnu.trove.set.hash.TIntHashSet;

/**
* Query the remaining bandwidth of the P2P tunnel
*/
public abstract class TEGetP2PTunnel4PWSuperBean extends TENEExplorerBean {
    /**
    * 存放逻辑端口槽位为65535的端口号
    */
    protected TIntHashSet logicPortSet = new TIntHashSet();

    /**
     * Tunnel index to table row number; getPWUsedTunnel maps each PW to the rows this map
     * returns, so the values must be valid row indexes of outputData.
     */
    protected abstract TLongIntHashMap getAllTunnels();

    /**
    * The P2P tunnels used by the PWs are queried and a mapping between the PW index and the tunnel rows is established.
    * @return mapping of PW index to the rows of the tunnels it uses
    */
    protected TLongObjectHashMap<TIntHashSet> getPWUsedTunnel() {
        TLongObjectHashMap<TIntHashSet> pwIndexMap = new TLongObjectHashMap<TIntHashSet>(); // PW ID and tunnel rows mapping
        TLongIntHashMap idxMap = getAllTunnels();
        // With no candidate tunnels nothing is sent to the NE and an empty map is returned.
        if (idxMap.size() > 0) {
            // query pw and tunnel
            operationList.clear();
            Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_GET_PW");
            Input input = oper.getInput();
            // pwIndex 0 asks for every PW in one operation; each Output then holds one PW.
            input.setPartValue("pwIndex", "0");
            operationList.add(oper);
            int erroCode = sendMessage(neid);
            if (0 == erroCode) {
                // The fault code is read from the first output only, so a failure there drops all
                // rows.
                erroCode = Integer.valueOf(oper.getOutput(0).getFault(0).getCode());
                if (0 == erroCode) {
                    long pwIndex = 0L; // Return to pw's ID.
                    long tunnelIndex = 0L; // Tunnel ID
                    int tunnelCount = 0;
                    Output opt = null;
                    int m = oper.getOutputCount();
                    for (int i = 0; i < m; i++) {
                        opt = oper.getOutput(i);
                        pwIndex = Long.valueOf(opt.getPartValue("pwIndex"));
                        tunnelCount = Integer.valueOf(opt.getPartValue("tunnelCount"));
                        byte[] bValue = opt.getPartValue("tunnelIndexList").getBytes();
                        int nCount = 8; // The length of a byte that stores an index
                        // tunnelCount drives the loop, not the byte length; e.g. 3 tunnels give 24
                        // bytes read at offsets 0, 8 and 16.
                        int nParaSize = tunnelCount * nCount; // A list of index fields contains multiple indexes.
                        for (int nPos = 0; nPos + nCount <= nParaSize; nPos += nCount) {
                            tunnelIndex = IOStreamConvertor.readPositiveLong(bValue, nPos);
                            if (idxMap.containsKey(tunnelIndex)) {
                                // Keyed by PW, so several PWs sharing a tunnel each keep its row.
                                if (!pwIndexMap.containsKey(pwIndex)) {
                                    pwIndexMap.put(pwIndex, new TIntHashSet());
                                }
                                pwIndexMap.get(pwIndex).add(idxMap.get(tunnelIndex));
                            }
                        }
                    }
                }
            }
        }
        return pwIndexMap;
    }

    /**
    * Calculate the bandwidth used by each tunnel from the CIR of the PWs carried on it.
    * @return Bandwidth usage of each tunnel
    */
    protected TIntLongHashMap countTunnelUsedBw() {
        TIntLongHashMap cirMap = new TIntLongHashMap(); // pw Bandwidth
        TLongObjectHashMap<TIntHashSet> pwIndexMap = getPWUsedTunnel(); // PW ID and tunnel rows mapping
        if (pwIndexMap.size() > 0) {
            // query the QoS of each PW
            Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_GET_PW_QOSINFO");
            Input input = operation.getInput();
            // Direction is set once on the template input before cloning, so every per-PW clone
            // carries it.
            input.setPartValue("direction", "1");
            operationList.clear();
            TLongIterator iterator = pwIndexMap.keySet().iterator();
            while (iterator.hasNext()) {
                // The shared input is changed and then cloned; the clone taken each time keeps
                // that PW's index.
                input.setPartValue("pwIndex", String.valueOf(iterator.next()));
                operationList.add(operation.clone());
            }
            int errCode = sendMessage(neid);
            if (0 == errCode) {
                int m = operationList.size();
                long pwIndex = 0L;
                long cir = 0L;
                for (int i = 0; i < m; i++) {
                    operation = (Operation) operationList.get(i);
                    // Each PW's fault is checked on its own, so a failed PW only adds no CIR to its
                    // tunnels.
                    errCode = Integer.valueOf(operation.getOutput(0).getFault(0).getCode());
                    if (0 == errCode) {
                        Output output = operation.getOutput(0);
                        pwIndex = Long.valueOf(output.getPartValue("pwIndex"));
                        cir = Long.valueOf(output.getPartValue("cir"));
                        // A CIR of 4294967295 adds no used bandwidth to the sum.
                        cir = (4294967295L == cir ? 0L : cir);
                        // The PW's CIR is added to each tunnel row it uses, so a tunnel's used
                        // bandwidth is the sum over all its PWs.
                        TIntHashSet rows = pwIndexMap.get(pwIndex);
                        if (null != rows) {
                            TIntIterator rowIter = rows.iterator();
                            while (rowIter.hasNext()) {
                                cirMap.adjustOrPutValue(rowIter.next(), cir, cir);
                            }
                        }
                    }
                }
            }
        }
        return cirMap;
    }

    /**
    * Calculate the remaining bandwidth of each tunnel
    */
    protected void calcTunnelRemainderBw() {
        int index = -1;
        long bandwidth = 0L;
        RowParams rowParams = null;
        BussinessParams bParams = outputData.getBussinessParams();
        
        // Tunnel bandwidth for each PW
        TIntLongHashMap cirMap = countTunnelUsedBw();
        TIntLongIterator iter = cirMap.iterator();
        while (iter.hasNext()) {
            iter.advance();
            index = iter.key();
            // A CIR of 4294967295 (all ones in 32 bits) is counted as no bandwidth used.
            long usedbw = (4294967295L == iter.value() ? 0 : iter.value());
            rowParams = bParams.getRowParams(index);
            bandwidth = Long.valueOf(rowParams.getParam("bandwidth").getValue());
            // Remaining bandwidth never goes below zero: bandwidth 100 with 150 used gives 0, not
            // -50.
            rowParams.getParam("bandwidthremain").setValue(String.valueOf(
                bandwidth > usedbw ? (bandwidth - usedbw) : 0L));
        }
    }
    
    /**
     * Fills in names for ports collected in logicPortSet, whose slot id is 65535.
     */
    protected void queryLogicPortName() {
            // query port Name for logic port
        Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_PORT_GET_NAME");
        Input input = operation.getInput();
        input.setPartValue("slotid", String.valueOf(65535L));
        operationList.clear();
        
        //Build the port instructions for the logical port
        TIntIterator iter = logicPortSet.iterator();
        while(iter.hasNext()) {
            input.setPartValue("port", String.valueOf(iter.next()));
            operationList.add(operation.clone());
        }
        
        
        // Without logical ports no message is sent and the rows keep their current names.
        if (operationList.size() > 0) {
            int erroCode = sendMessage(neid);
            if (0 == erroCode) {
                Output output = null;
                RowParams[] params = outputData.getBussinessParams().getRowParams();
                int m = operationList.size();
                for (int i = 0; i < m; i++) {
                    operation = (Operation) operationList.get(i);
                    output = operation.getOutput(0);
                    erroCode = Integer.valueOf(output.getFault(0).getCode());
                    if (0 == erroCode) {
                        int n = params.length;
                        // Every row is offered each returned name; setPortName only changes rows
                        // whose port matches.
                        for (int j = 0; j < n; j++) {
                            setPortName(params[j], output.getPartValue("port"), IOStreamConvertor.replaceSpecialStr(output.
                                getPartValue("PTNIF_PORT_ATTR_PORTNAME")));
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Only rows whose slot value is empty and whose port equals the given port are renamed, for
     * the in and out sides separately.
     */
    protected void setPortName(RowParams rParams, String port, String name) {
        String portNameStr = null;
        Param param = null;
        if (null != rParams.getParam("inslotid") && null != rParams.getParam("inport") 
                && "".equals(rParams.getParam("inslotid").getValue())
                && rParams.getParam("inport").getValue().equals(port)) {
            param = rParams.getParam("inportname");
            portNameStr = param.getValue();
            // Keeps the text up to and including the first '-', then adds the name and ')'; with
            // "A-old)" and name "p1" the result is "A-p1)". Without a '-' the whole value is
            // replaced by name plus ')'.
            portNameStr = portNameStr.substring(0, portNameStr.indexOf('-') + 1) + name + ")";
            param.setValue(portNameStr);
        }
        if (null != rParams.getParam("outslotid") && null != rParams.getParam("outport") 
                && "".equals(rParams.getParam("outslotid").getValue())
                && rParams.getParam("outport").getValue().equals(port)) {
            param = rParams.getParam("outportname");
            portNameStr = param.getValue();
            portNameStr = portNameStr.substring(0, portNameStr.indexOf('-') + 1) + name + ")";
            param.setValue(portNameStr);
        }
    }

    @Override
    public boolean isNeedOperationlog() {
        return false;
    }

}
