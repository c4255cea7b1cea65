/*
 * Queries the static unicast tunnels on an NE and fills in extra data on each result row before it
 * is returned. handleMessage takes the APS group reply out of the operation list and lets the
 * parent turn the remaining replies into outputData rows. It then runs three steps in a fixed
 * order. getApsForTunnel fills apsid and deletes rows that have no tunnel ID.
 * calcTunnelRemainderBw fills every row through getAllTunnels, then sends PW and PW QoS queries to
 * add up the CIR each tunnel carries. queryLogicPortName then fetches the names of the logical
 * ports found along the way. Row positions recorded in getAllTunnels are used later to update
 * rows, so no row may be removed after it runs. Each follow-up query reuses the inherited
 * operationList after clearing it.
 */
package com.huawei.nglct.nemgr.ip.ptn.mpls;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEBatchSendMessageBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 查询静态Tunnel
 */
public class TEQueryStaticUnicastTunnel extends TECommonWriteLogBean {
    /**
     * Returned by getTimeOut. The batched path in sendMessage sets its own timeout of 80 instead.
     */
    private static final int QUERY_TIME_OUT = 30;

    /**
     * Slot value (65535) that getAllTunnels treats specially: such rows get a blank board name and
     * slot text, and their port is added to logicPortSet.
     */
    private static final long INVALID_SLOT = 0xFFFFL;

    // 无效带宽
    private static final long INVALID_BANDWIDTH = 0xffffffffL;

    /**
     * Filled by getAllTunnels with the ports of rows whose slot is INVALID_SLOT, and read by
     * queryLogicPortName. Being a set, it keeps each port once, so each port is queried once.
     */
    private TIntHashSet logicPortSet = new TIntHashSet();

    private TEConfigurationDataMgr cfgMgr = TEConfigurationDataMgr.getInstance();

    /**
     * Refreshed at the start of each handleMessage and read when getAllTunnels fills the pir
     * column.
     */
    private boolean isSupportPirEdit = false;

    @Override
    public int getTimeOut() {
        return QUERY_TIME_OUT;
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        isSupportPirEdit = TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_CFG_TUNNEL",
                "TE_ATTR_SUPPORT_TUNNEL_PIR_EDIT");

        Operation oper = null;
        Iterator iterator = operationList.iterator();
        // Every APS group operation is taken out of the list, and the last one found is kept. The
        // parent's handling therefore never sees it, and it is processed separately once the
        // tunnel rows exist.
        while (iterator.hasNext()) {
            Operation tmpOper = (Operation) iterator.next();
            if ("NSCMD_PTN_GET_APSPG".equals(tmpOper.getName())) {
                oper = tmpOper;
                iterator.remove();
            }
        }

        // The parent fills outputData from the remaining tunnel replies, and all the steps below
        // work on those rows.
        super.handleMessage(neid, operationList, subfunc);

        // The order matters. Rows without a tunnel ID are deleted first, so the row positions
        // stored by getAllTunnels stay valid. Logical ports are only known once
        // calcTunnelRemainderBw has run getAllTunnels.
        getApsForTunnel(oper);
        calcTunnelRemainderBw();
        queryLogicPortName();
    }

    /**
     * Builds a map from apsid to the four tunnel indexes of that APS group. It then walks the rows
     * from last to first, setting apsid on each tunnel found in a group and removing rows whose
     * tunnelid is blank. Rows that carry errors are left untouched.
     */
    private void getApsForTunnel(Operation oper) {
        Map<String, List<String>> apsMap = new HashMap<String, List<String>>();
        List<String> indexList = null;
        Output output = null;

        // Only the first output's fault is checked. If that code is non-zero the map stays empty
        // and no apsid is set, but rows with a blank tunnelid are still removed.
        int errCode = Integer.valueOf(oper.getOutput(0).getFault(0).getCode());
        if (0 == errCode) {
            int m = oper.getOutputCount();
            for (int i = 0; i < m; i++) {
                indexList = new ArrayList<String>();
                output = oper.getOutput(i);
                indexList.add(output.getPartValue("woutindex"));
                indexList.add(output.getPartValue("winindex"));
                indexList.add(output.getPartValue("poutindex"));
                indexList.add(output.getPartValue("pinindex"));

                // A repeated apsid replaces the list of the earlier group.
                apsMap.put(output.getPartValue("apsid"), indexList);
            }
        }

        Map.Entry<String, List<String>> entry = null;
        Iterator<Map.Entry<String, List<String>>> iter = null;
        RowParams rowParams = null;
        RowParams[] rowParamses = outputData.getBussinessParams().getRowParams();
        // Walking backwards lets removeRowParams(j) delete a row without shifting the positions
        // still to be visited.
        for (int j = rowParamses.length - 1; j >= 0; j--) {
            rowParams = rowParamses[j];
            if (rowParams.getRowErrorsCount() > 0) {
                continue;
            }

            if (!"".equals(rowParams.getParam("tunnelid").getValue().trim())) {
                iter = apsMap.entrySet().iterator();
                while (iter.hasNext()) {
                    entry = iter.next();
                    // The tunnelindex string is compared with the four stored strings. The map is
                    // a HashMap, so when a tunnel is in several groups, which apsid wins is not
                    // fixed.
                    if (entry.getValue().contains(rowParams.getParam("tunnelindex").getValue())) {
                        rowParams.getParam("apsid").setValue(entry.getKey());
                        break;
                    }
                }
            } else {
                outputData.getBussinessParams().removeRowParams(j);
            }
        }
    }

    /**
     * Fills in port names, board names, default bandwidth values and QoS placeholders on each
     * error-free row. It returns a map from tunnel index to the row's position in outputData. Rows
     * with errors keep their position but get no entry, and a repeated tunnel index keeps the
     * later row.
     */
    private TLongIntHashMap getAllTunnels() {
        int slotId = -1;
        int boardType = -1;
        String boardName = "";
        int portId = -1;
        RowParams rowParams = null;
        // tunnelIndex，index
        TLongIntHashMap indexMap = new TLongIntHashMap();

        RowParams[] rowParamses = outputData.getBussinessParams().getRowParams();
        int m = rowParamses.length;
        for (int i = 0; i < m; i++) {
            rowParams = rowParamses[i];
            if (rowParams.getRowErrorsCount() > 0) {
                continue;
            }

            slotId = Integer.valueOf(rowParams.getParam("inslotid").getValue());
            boardType = cfgMgr.getBoardType(neid, slotId);
            boardName = cfgMgr.getBoardTypeName(neid, boardType);
            portId = Integer.valueOf(rowParams.getParam("inport").getValue());
            rowParams.addParam("inportname", cfgMgr.getPortNameForPTN(neid, slotId, boardType, portId));
            // slotId is an int, so it is widened for the comparison with the long INVALID_SLOT,
            // and a slot value of 65535 takes this branch.
            if (INVALID_SLOT == slotId) {
                logicPortSet.add(portId);
                boardName = "";
                rowParams.getParam("inslotid").setValue("");
            }
            rowParams.addParam("inboardname", boardName);
            // For ports in the ML-PPP and Virtual Ethernet ranges, this writes the numeric slot
            // back into the slot text, even after it was blanked above, and replaces the board
            // name. setPortName later relies on that restored 65535 to find logical-port rows.
            judgeSpecialPortAndRefact(rowParams, slotId, portId, "in");

            slotId = Integer.valueOf(rowParams.getParam("outslotid").getValue());
            boardType = cfgMgr.getBoardType(neid, slotId);
            boardName = cfgMgr.getBoardTypeName(neid, boardType);
            portId = Integer.valueOf(rowParams.getParam("outport").getValue());
            rowParams.addParam("outportname", cfgMgr.getPortNameForPTN(neid, slotId, boardType, portId));
            if (INVALID_SLOT == slotId) {
                logicPortSet.add(portId);
                boardName = "";
                rowParams.getParam("outslotid").setValue("");
            }
            rowParams.addParam("outboardname", boardName);
            judgeSpecialPortAndRefact(rowParams, slotId, portId, "out");
            // The defaults assume no bandwidth is used: remaining equals the full bandwidth and
            // used is 0. calcTunnelRemainderBw overwrites both only for tunnels that carry PWs.
            rowParams.getParam("bandwidthremain").setValue(rowParams.getParam("bandwidth").getValue());
            // 不支持PIR编辑时PIR显示为"-"
            if (!isSupportPirEdit) {
                rowParams.addParam(new Param("pir", "-"));
            } else {
                rowParams.addParam(new Param("pir", rowParams.getParam("pir").getValue()));
            }
            rowParams.addParam(new Param("cbs", "-"));
            rowParams.addParam(new Param("pbs", "-"));
            rowParams.addParam(new Param("mtu", "-"));
            rowParams.getParam("bandwidthused").setValue("0");
            // The stored value is the position i in the rows array, which calcTunnelRemainderBw
            // later passes to getRowParams.
            indexMap.put(Long.valueOf(rowParams.getParam("tunnelindex").getValue()), i);
        }

        return indexMap;
    }

    /**
     * More than 50 operations (for example 51) go through the batch sender, which ignores the
     * timeout argument and uses its own. Fifty or fewer go through the parent with the given
     * timeout.
     */
    @Override
    public int sendMessage(int neid, ArrayList operationList, int timeout) {
        if (operationList.size() > 50) {
            TENEBatchSendMessageBean batcher = new TENEBatchSendMessageBean();
            batcher.setTimeout(80);
            return batcher.sendMessageBatch(neid, operationList, 200);
        } else {
            return super.sendMessage(neid, operationList, timeout);
        }
    }

    /**
     * get used tunnels of pw
     *
     * @return map<pwIndex, tunnel rows>
     */
    private TLongObjectHashMap<TIntHashSet> getPWUsedTunnel() {
        TLongObjectHashMap<TIntHashSet> pwIndexMap = new TLongObjectHashMap<TIntHashSet>();

        // The rows are filled in here as a side effect. With no error-free tunnel rows, no PW
        // query is sent and an empty map is returned.
        TLongIntHashMap indexMap = getAllTunnels();
        if (indexMap.size() <= 0) {
            return pwIndexMap;
        }

        operationList.clear();
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_GET_PW");
        Input input = oper.getInput();
        // A single PW query is sent with pwIndex 0, and each output it returns is read as one PW
        // with its own pwIndex.
        input.setPartValue("pwIndex", "0");
        operationList.add(oper);

        int errCode = sendMessage(neid);
        if (0 == errCode) {
            errCode = Integer.valueOf(oper.getOutput(0).getFault(0).getCode());
            if (0 == errCode) {
                long pwIndex = 0;
                long tunnelIndex = 0;
                int tunnelCount = 0;
                Output output = null;
                int m = oper.getOutputCount();
                for (int i = 0; i < m; i++) {
                    output = oper.getOutput(i);
                    pwIndex = Long.valueOf(output.getPartValue("pwIndex"));
                    tunnelCount = Integer.valueOf(output.getPartValue("tunnelCount"));

                    // tunnelIndexList is a packed run of 8-byte values, one per tunnel, and only
                    // the first tunnelCount entries are read. With tunnelCount 3, reads start at
                    // offsets 0, 8 and 16, and the loop stops at 24.
                    byte[] bValue = output.getPartValue("tunnelIndexList").getBytes();
                    int nPos = 0;
                    int nCount = 8;
                    int nParaSize = tunnelCount * nCount;
                    while (nPos + nCount <= nParaSize) {
                        tunnelIndex = IOStreamConvertor.readPositiveLong(bValue, nPos);
                        // Tunnels not among the current rows are ignored. The set keeps one entry
                        // per row even if a PW lists the same tunnel twice.
                        if (indexMap.containsKey(tunnelIndex)) {
                            // Keyed by PW, so several PWs using one tunnel each keep its row.
                            if (!pwIndexMap.containsKey(pwIndex)) {
                                pwIndexMap.put(pwIndex, new TIntHashSet());
                            }
                            pwIndexMap.get(pwIndex).add(indexMap.get(tunnelIndex));
                        }
                        nPos = nPos + nCount;
                    }
                }
            }
        }

        return pwIndexMap;
    }

    /**
     * countTunnelUsedBw
     *
     * @return map<Index, cir>
     */
    private TIntLongHashMap countTunnelUsedBw() {
        // tunnel的index，pw的cir
        TIntLongHashMap cirMap = new TIntLongHashMap();
        // pw index，tunnel rows
        TLongObjectHashMap<TIntHashSet> pwIndexMap = getPWUsedTunnel();
        if (pwIndexMap.size() <= 0) {
            return cirMap;
        }

        // One QoS query is queued per PW, all with direction 1. The shared input is changed for
        // each PW and then cloned, so each queued operation keeps its own pwIndex.
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_GET_PW_QOSINFO");
        Input input = oper.getInput();
        input.setPartValue("direction", "1");
        operationList.clear();
        TLongIterator iter = pwIndexMap.keySet().iterator();
        while (iter.hasNext()) {
            input.setPartValue("pwIndex", String.valueOf(iter.next()));
            operationList.add(oper.clone());
        }

        int errCode = sendMessage(neid);
        if (0 == errCode) {
            int m = operationList.size();
            for (int i = 0; i < m; i++) {
                oper = (Operation) operationList.get(i);
                errCode = Integer.valueOf(oper.getOutput(0).getFault(0).getCode());
                if (0 != errCode) {
                    continue;
                }

                long pwIndex = 0;
                long cir = 0;
                Output output = oper.getOutput(0);
                pwIndex = Long.valueOf(output.getPartValue("pwIndex"));
                cir = Long.valueOf(output.getPartValue("cir"));
                // An invalid CIR adds no used bandwidth to the sum.
                cir = INVALID_BANDWIDTH == cir ? 0L : cir;

                // Replies are matched back to the tunnels by pwIndex, since the reply order is not
                // relied upon; each tunnel sums the CIR of all its PWs.
                TIntHashSet rows = pwIndexMap.get(pwIndex);
                if (null == rows) {
                    continue;
                }
                TIntIterator rowIter = rows.iterator();
                while (rowIter.hasNext()) {
                    // adjustOrPutValue adds cir to a row already in the map, or stores cir for a
                    // new row. A tunnel row used by two PWs with CIR 1000 and 500 ends at 1500,
                    // and a PW reporting INVALID_BANDWIDTH adds 0.
                    cirMap.adjustOrPutValue(rowIter.next(), cir, cir);
                }
            }
        }

        return cirMap;
    }

    // 计算tunnel剩余可用带宽
    private void calcTunnelRemainderBw() {
        int index = -1;
        long bandwidth = 0;
        RowParams rowParams = null;
        BussinessParams bussinessParams = outputData.getBussinessParams();

        TIntLongIterator iter = countTunnelUsedBw().iterator();
        while (iter.hasNext()) {
            iter.advance();
            index = iter.key();
            // 无效带宽按已用0处理
            long usedbw = INVALID_BANDWIDTH == iter.value() ? 0L : iter.value();

            // index is the row position from getAllTunnels, so rows must not have been removed or
            // reordered since then.
            rowParams = bussinessParams.getRowParams(index);
            bandwidth = Long.valueOf(rowParams.getParam("bandwidth").getValue());
            // Remaining bandwidth is clamped at 0. For example, bandwidth 1000 with 1500 used
            // stores remain 0 and used 1500.
            rowParams.getParam("bandwidthremain").setValue(String.valueOf(bandwidth > usedbw ? bandwidth - usedbw : 0));
            rowParams.getParam("bandwidthused").setValue(String.valueOf(usedbw));
        }
    }

    /**
     * Sends one port-name query per port in logicPortSet, all with slotid 65535, and writes each
     * successful reply's name into the port name columns of matching rows. An empty set sends
     * nothing.
     */
    private void queryLogicPortName() {
        Operation tempOper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_PORT_GET_NAME");
        Input input = tempOper.getInput();
        input.setPartValue("slotid", String.valueOf(INVALID_SLOT));

        operationList.clear();
        TIntIterator iter = logicPortSet.iterator();
        while (iter.hasNext()) {
            input.setPartValue("port", String.valueOf(iter.next()));
            // Cloning after each setPartValue keeps each queued operation's own port.
            operationList.add(tempOper.clone());
        }

        if (operationList.size() > 0) {
            int errCode = sendMessage(neid);
            if (0 == errCode) {
                Output output = null;
                RowParams[] rowParams = outputData.getBussinessParams().getRowParams();
                int m = operationList.size();
                for (int i = 0; i < m; i++) {
                    tempOper = (Operation) operationList.get(i);
                    output = tempOper.getOutput(0);
                    errCode = Integer.valueOf(output.getFault(0).getCode());
                    if (0 != errCode) {
                        continue;
                    }

                    // Every row is offered each reply, and setPortName decides by slot and port
                    // whether that row takes the name.
                    int n = rowParams.length;
                    for (int j = 0; j < n; j++) {
                        setPortName(rowParams[j], output.getPartValue("port"),
                                IOStreamConvertor.replaceSpecialStr(output.getPartValue("PTNIF_PORT_ATTR_PORTNAME")));
                    }
                }
            }
        }
    }

    /**
     * A side of the row (in or out) takes the new name only when its slot text is exactly 65535
     * and its port text equals the reply's port. Because getAllTunnels blanks the slot for invalid
     * slots, only ports restored by judgeSpecialPortAndRefact still match.
     */
    private void setPortName(RowParams params, String port, String name) {
        String portName = null;
        Param param = null;
        if ((String.valueOf(INVALID_SLOT).equals(params.getParam("inslotid").getValue())) && (params.getParam("inport").getValue().equals(port))) {
            param = params.getParam("inportname");
            portName = param.getValue();
            // Keeps the old text up to and including the first '-', then appends the new name and
            // ')'. So "A-B" with name N gives "A-N)", and a value with no '-' gives just "N)".
            portName = portName.substring(0, portName.indexOf('-') + 1) + name + ")";
            param.setValue(portName);
        }

        if ((String.valueOf(INVALID_SLOT).equals(params.getParam("outslotid").getValue())) && (params.getParam("outport").getValue().equals(port))) {
            param = params.getParam("outportname");
            portName = param.getValue();
            portName = portName.substring(0, portName.indexOf('-') + 1) + name + ")";
            param.setValue(portName);
        }

    }

    /**
     * For ports in 4096–6144 or 10240–12288 (bounds included), writes the numeric slot into the
     * prefix's slot column and names the board ML-PPP or Virtual Ethernet respectively. Other
     * ports are left as they are, and missing columns are skipped.
     */
    private void judgeSpecialPortAndRefact(RowParams row, int slotid, int port, String prefix) {
        if (((10 * 1024 <= port) && (12 * 1024 >= port)) || ((4 * 1024 <= port) && (6 * 1024 >= port))) {
            String bdSlot = prefix + "slotid";
            String bdName = prefix + "boardname";
            Param param = row.getParam(bdSlot);
            if (param != null) {
                param.setValue(String.valueOf(slotid));
            }
            param = row.getParam(bdName);
            if (param != null) {
                if ((4 * 1024 <= port) && (6 * 1024 >= port)) {
                    param.setValue("ML-PPP");
                } else {
                    param.setValue("Virtual Ethernet");
                }
            }
        }
    }

    @Override
    public ArrayList getFilterErrorCodeList() {
        ArrayList list = new ArrayList();
        // 需要过滤的错误码
        list.add(Integer.valueOf(0x9751));
        list.add(Integer.valueOf(0x9706));
        list.add(Integer.valueOf(0x940A));
        return list;
    }
}
