/*
 * Answers explorer requests for the resources offered when building serial interfaces on a network
 * element: candidate member ports, free channels and timeslots on a serial port, and ports with a
 * specified IP address. performBussinessProcess reads restype from the first input row and runs
 * one collector. Each collector reads board and port data from the configuration manager and often
 * queues cloned device query operations and sends them. It then turns the results into option
 * strings added as rows of outputData. The used and unused lists are scratch state shared between
 * a collector and its helpers, and the collectors clear them at the end of each request so the
 * next call on the same instance starts empty.
 */
package com.huawei.nglct.nemgr.ip.ptn.serialinterface;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.circuitpack.TEPortProperty;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.string.TEConvertUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgAttribute;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import gnu.trove.list.array.TIntArrayList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

public class TEGetSerialInterfaceRes extends TENEExplorerBean {
    /**
     * Boards mapped to their port attribute lists, filled only by getPortResForSerial; as a
     * TreeMap it iterates in TEBoard's own ordering, so rows come out board by board in that
     * order.
     */
    Map<TEBoard, ArrayList> availablePorts = new TreeMap<TEBoard, ArrayList>();

    private TEConfigurationDataMgr cfgMgr = TEConfigurationDataMgr.getInstance();

    /**
     * Keys of the form "slot-port" already turned into options; shared by getSDHPorts and
     * getPDHPorts so that a port found by both passes is offered once.
     */
    private List<String> usedPorts = new ArrayList<String>();

    /**
     * Member port option strings for restype 1, sorted and written out by
     * getPortResForCreateSerial.
     */
    private List<String> unusedPorts = new ArrayList<String>();

    /**
     * Channel ids the device reports as in use for the requested slot; the list is not keyed by
     * port.
     */
    private List<Integer> usedChannels = new ArrayList<Integer>();

    /**
     * Channel option strings for restype 2 or 5 when lowpath is -1.
     */
    private List<String> unusedChannels = new ArrayList<String>();

    /**
     * Low channel id mapped to the timeslot ids reported in use on it.
     */
    private Map<Integer, List<Integer>> usedChannelTimeslots = new TreeMap<Integer, List<Integer>>();

    /**
     * Timeslot option strings; at most 63 channels times 31 timeslots, that is 1953, per request.
     */
    private List<String> unusedChannelTimeslots = new ArrayList<String>();

    /**
     * 根据资源类型执行业务逻辑处理
     * 
     * @param neid int
     * @param subfunc 点击父节点函数序数
     * @param indata 输入的数据
     * @param statemem 驻留内存中的数据
     * @return Datainterface 抽象数据格式
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subfunc, Datainterface indata, Datainterface statemem,
            String strUser, String ip) {
        // A fresh Datainterface per call, so rows from an earlier request never reach this one;
        // the error message is preset from code 0 and nothing below changes it.
        outputData = new Datainterface();
        this.neid = neid;
        BussinessParams bussinessParams = new BussinessParams();
        outputData.setBussinessParams(bussinessParams);
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));

        int reType = 0;
        RowParams inputRowParams = indata.getBussinessParams().getRowParams(0);
        // Parsed with Integer.valueOf, so a non-numeric restype throws NumberFormatException
        // before any collector runs.
        reType = Integer.valueOf(inputRowParams.getParam("restype").getValue()).intValue();
        // Values 3 and 4 share one path; a value outside 0 to 5 returns outputData with no rows.
        switch (reType) {
            case 0:
                getPortResForSerial();
                break;
            case 1:
                getPortResForCreateSerial();
                break;
            case 2:
                getPortChannelResForCreateSerial(inputRowParams);
                break;
            case 3:
            case 4:
                getIPPortList();
                break;
            case 5:
                getAllTimeSlotResForCreateCes(inputRowParams);
                break;
            default:
                break;
        }
        return outputData;
    }

    protected void getPortResForSerial() {

        // Collects every port carrying the serial attribute, writes one row per port, then empties
        // the map, so it only serves this call.
        availablePorts.putAll(getPortsByPortType(neid, "SERIALPORT_ATTR_SERIALATTRIBUTES"));
        filterAvailablePortsForSerial();
        availablePorts.clear();
        availablePorts = null;
    }

    /**
     * Writes the fields slotid, boardname, port, portname and path for each port attribute, in
     * board order and then list order within a board.
     */
    private void filterAvailablePortsForSerial() {
        TEBoard board = null;
        int slotid = 0;
        int boardType = 0;
        int portid = 0;
        int path = 0;
        RowParams rowParams = null;
        ArrayList portlist = null;
        Map.Entry<TEBoard, ArrayList> entry = null;
        Iterator<Map.Entry<TEBoard, ArrayList>> iter = null;
        int i = 0;
        int m = 0;

        iter = availablePorts.entrySet().iterator();
        while (iter.hasNext()) {
            entry = iter.next();
            board = entry.getKey();
            portlist = entry.getValue();
            m = portlist.size();

            for (i = 0; i < m; i++) {
                slotid = Integer.valueOf(board.getSlotID()).intValue();
                boardType = cfgMgr.getBoardType(this.neid, slotid);
                // Port and path come back as strings and are parsed with Integer.valueOf, so a
                // non-numeric value throws NumberFormatException.
                portid = Integer.valueOf(((TEGenCfgPortAttribute) portlist.get(i)).getPort()).intValue();
                path = Integer.valueOf(((TEGenCfgPortAttribute) portlist.get(i)).getPath()).intValue();

                rowParams = new RowParams();
                rowParams.addParam("slotid", String.valueOf(slotid));
                rowParams.addParam("boardname", cfgMgr.getBoardTypeName(this.neid, boardType));
                rowParams.addParam("port", String.valueOf(portid));
                rowParams.addParam("portname", cfgMgr.getPortName(this.neid, slotid, boardType, portid));
                rowParams.addParam("path", String.valueOf(path));
                this.outputData.getBussinessParams().addRowParams(rowParams);
            }
        }
    }

    /**
     * 按单板查询各端口的VC12业务模式
     * 
     * @param availablePorts Map<TEBoard,TIntArrayList>
     * @return Map<Integer,Hashtable<Integer,Integer>> 槽位 -> (端口 -> 业务模式)
     */
    private Map<Integer, Hashtable<Integer, Integer>> getPortMode(Map<TEBoard, TIntArrayList> availablePorts) {
        // Gathers one slot id per board so that one mode query can be sent per slot.
        List<Integer> slotIDList = new ArrayList<Integer>(availablePorts.size());
        Iterator<Map.Entry<TEBoard, TIntArrayList>> iter = availablePorts.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<TEBoard, TIntArrayList> entry = iter.next();
            TEBoard board = entry.getKey();
            slotIDList.add(board.getSlotID());
        }

        Map<Integer, Hashtable<Integer, Integer>> portModeMap = new Hashtable<Integer, Hashtable<Integer, Integer>>();

        ArrayList operList = new ArrayList();
        Operation oper = null;
        Input input = null;
        for (int i = 0; i < slotIDList.size(); i++) {
            // If the factory returns null for any slot, the method returns the map while it is
            // still empty, and nothing is sent.
            oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_VC12SRVMODE");

            if (oper == null) {
                return portModeMap;
            }

            input = oper.getInput();
            // Subslot "255" and port "0" are sent with every query; only the slot differs.
            input.setPartValue("slotid", String.valueOf(slotIDList.get(i)));
            input.setPartValue("subslotid", "255");
            input.setPartValue("port", "0");
            // The same operation is reused, and its input is reset before each clone is queued so
            // every queued entry carries its own slot.
            operList.add(oper.clone());
        }

        if (operList.size() > 0) {
            // All slot queries go in one batch with the timeout argument 60; nothing is sent when
            // no board was passed in.
            TENECommMgr.getInstance().sendCommand(neid, operList, 60);
        }

        for (int j = 0; j < operList.size(); j++) {
            Operation tmpOper = (Operation) operList.get(j);
            Output[] outputArr = tmpOper.getOutput();
            int len = outputArr.length;
            for (int i = 0; i < len; i++) {
                Output output = outputArr[i];
                // Only outputs whose first fault code is 0 are read, and a slot may return one
                // output per port. Example: outputs (slot 5, port 1, mode 2) and (slot 5, port 3,
                // mode 1) give {5: {1: 2, 3: 1}}. A repeated port overwrites the earlier mode.
                if (Integer.valueOf(output.getFault(0).getCode()).intValue() == 0) {
                    String slotId = output.getPartValue("slotid");
                    String port = output.getPartValue("port");
                    String srvMode = output.getPartValue("srvmode");
                    if (portModeMap.get(Integer.valueOf(slotId)) != null) {
                        portModeMap.get(Integer.valueOf(slotId)).put(Integer.valueOf(port), Integer.valueOf(srvMode));
                    } else {
                        Hashtable<Integer, Integer> portMode = new Hashtable<Integer, Integer>();
                        portMode.put(Integer.valueOf(port), Integer.valueOf(srvMode));
                        portModeMap.put(Integer.valueOf(slotId), portMode);
                    }
                }
            }
        }
        return portModeMap;
    }

    protected void getPortResForCreateSerial() {

        // SDH ports are collected before PDH ports, and both passes share usedPorts, so a slot and
        // port pair already taken by the first pass is skipped by the second.
        getSDHPorts();
        getPDHPorts();

        // Ordered by SortComparator before the options are written.
        Collections.sort(unusedPorts, new SortComparator());

        // No row is added when no port was found; otherwise one row holds a single
        // memberinterfaces param with an empty value and one option per port.
        if (!unusedPorts.isEmpty()) {
            RowParams rowParams = new RowParams();
            Param param = new Param("memberinterfaces", "");

            int m = unusedPorts.size();
            int i = 0;
            for (i = 0; i < m; i++) {
                param.addOption(new Option(unusedPorts.get(i)));
            }
            rowParams.addParam(param);
            this.outputData.getBussinessParams().addRowParams(rowParams);
        }
        // Cleared so that a later request on this instance starts from empty lists.
        usedPorts.clear();
        unusedPorts.clear();
    }

    private void getSDHPorts() {

        int slotid = 0;
        int boardType = 0;
        int portid = 0;

        TEBoard board = null;
        TIntArrayList portlist = null;
        Map.Entry<TEBoard, TIntArrayList> entry = null;
        Iterator<Map.Entry<TEBoard, TIntArrayList>> iter = null;

        // Ports of type 1798 per board; getPortMode then queries modes only for those boards'
        // slots.
        Map<TEBoard, TIntArrayList> portListByPortType = getPortsByPortType(neid, 1798);

        // The result is a HashMap, so boards are visited in no defined order, which is why the
        // caller sorts the options.
        Map<Integer, Hashtable<Integer, Integer>> portModeMap = getPortMode(portListByPortType);
        int m = 0;
        int i = 0;

        iter = portListByPortType.entrySet().iterator();
        while (iter.hasNext()) {
            entry = iter.next();
            board = entry.getKey();
            portlist = entry.getValue();

            m = portlist.size();
            for (i = 0; i < m; i++) {
                slotid = board.getSlotID();
                boardType = cfgMgr.getBoardType(this.neid, slotid);
                portid = portlist.get(i);
                // The "slot-port" key keeps a port from being listed twice.
                if (!usedPorts.contains(slotid + "-" + portid)) {
                    usedPorts.add(slotid + "-" + portid);

                    // Example: slot 3, port 2, with a reported mode of 2 gives
                    // "3-<board>-<port>#2#1798#2".
                    String portInfo = slotid + "-" + cfgMgr.getBoardTypeName(this.neid, boardType) + "-"
                            + cfgMgr.getPortNameForPTN(this.neid, slotid, boardType, portid) + "#" + portid + "#"
                            + 1798;
                    // The mode suffix defaults to "#1" when the mode map has no entry for the slot
                    // or port, including when the query failed or was never sent.
                    if (portModeMap.get(slotid) != null && portModeMap.get(slotid).get(portid) != null) {
                        portInfo += "#" + portModeMap.get(slotid).get(portid);
                    } else {
                        portInfo += "#1";
                    }
                    unusedPorts.add(portInfo);
                }
            }
        }
    }

    /**
     * PDH ports of type 1797 are offered only when their level-mode query reports
     * PTNIF_PORT_ATTR_MODE as 1.
     */
    private void getPDHPorts() {
        TEBoard board = null;
        TIntArrayList portlist = null;
        Map.Entry<TEBoard, TIntArrayList> entry = null;
        Iterator<Map.Entry<TEBoard, TIntArrayList>> portIter = null;
        int slotid = 0;
        int boardType = 0;
        int portid = 0;
        // Reset so that it holds only the level-mode queries queued below, which are read back
        // after sendMessage.
        operationList = new ArrayList();

        Operation levelModeOper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTNETY_GET_LEVELMODE");
        Input levelModeInput = levelModeOper.getInput();

        portIter = getPortsByPortType(neid, 1797).entrySet().iterator();
        while (portIter.hasNext()) {
            entry = portIter.next();
            board = entry.getKey();
            portlist = entry.getValue();

            int m = portlist.size();
            for (int i = 0; i < m; i++) {
                // The template input is reset for each slot and port pair, and a clone is queued
                // for every one.
                levelModeInput.setPartValue("slotid", String.valueOf(board.getSlotID()));
                levelModeInput.setPartValue("port", String.valueOf(portlist.get(i)));
                operationList.add(levelModeOper.clone());
            }
        }

        if (operationList.size() > 0) {

            int result = 0;
            int n = 0;
            int j = 0;
            Operation oper = null;
            Output output = null;

            // Replies are read only when sendMessage returns 0; otherwise no PDH port is added.
            result = sendMessage(this.neid);

            if (0 == result) {
                n = operationList.size();

                for (j = 0; j < n; j++) {
                    oper = (Operation) operationList.get(j);
                    // Only the first output of each query is examined.
                    output = oper.getOutput(0);

                    if (0 == Integer.valueOf(output.getFault(0).getCode()).intValue()) {
                        if (1 == Integer.valueOf(output.getPartValue("PTNIF_PORT_ATTR_MODE")).intValue()) {
                            slotid = Integer.valueOf(output.getPartValue("slotid")).intValue();
                            boardType = cfgMgr.getBoardType(this.neid, slotid);
                            portid = Integer.valueOf(output.getPartValue("port")).intValue();

                            if (!usedPorts.contains(slotid + "-" + portid)) {
                                usedPorts.add(slotid + "-" + portid);
                                // The mode suffix is always "#0" here, unlike the SDH entries.
                                unusedPorts.add(slotid + "-" + cfgMgr.getBoardTypeName(this.neid, boardType) + "-"
                                        + cfgMgr.getPortNameForPTN(this.neid, slotid, boardType, portid) + "#" + portid
                                        + "#" + 1797 + "#0");
                            }
                        }
                    }
                }
            }
        }
    }

    protected void getPortChannelResForCreateSerial(RowParams inputRowParams) {
        // slotid, port and lowpath must all be numeric, or Integer.valueOf throws
        // NumberFormatException.
        int slotid = Integer.valueOf(inputRowParams.getParam("slotid").getValue()).intValue();
        int portid = Integer.valueOf(inputRowParams.getParam("port").getValue()).intValue();
        int lowpath = Integer.valueOf(inputRowParams.getParam("lowpath").getValue()).intValue();
        int boardType = cfgMgr.getBoardType(this.neid, slotid);

        // 本机CES通道
        if (-1 == lowpath) {
            // A lowpath of -1 lists free channels of the serial port; any other value takes the
            // timeslot branch below.
            getSerialPorts(slotid, portid);
            Collections.sort(unusedChannels, new SortComparator());

            // Becomes the param value, naming the requested port as "slot-board-portname".
            String lowchannel = slotid + "-" + cfgMgr.getBoardTypeName(this.neid, boardType) + "-"
                    + cfgMgr.getPortNameForPTN(this.neid, slotid, boardType, portid);

            RowParams rowParams = new RowParams();
            Param param = new Param("memberinterfaces", lowchannel);
            // Unlike the timeslot branch, this row is added even when no channel is free, and then
            // it carries only the lowchannel value.
            if (!unusedChannels.isEmpty()) {
                int m = unusedChannels.size();
                int i = 0;
                for (i = 0; i < m; i++) {
                    param.addOption(new Option(unusedChannels.get(i)));
                }
            }
            rowParams.addParam(param);
            this.outputData.getBussinessParams().addRowParams(rowParams);
            usedChannels.clear();
            unusedChannels.clear();
            // 本机CES时隙
        } else {
            getSerialvc12Ports(slotid, portid);
            // In the timeslot branch, no row is added when no timeslot is free.
            if (!unusedChannelTimeslots.isEmpty()) {
                RowParams rowParams = new RowParams();
                Param param = new Param("memberinterfaces", "");

                int m = unusedChannelTimeslots.size();
                int i = 0;
                for (i = 0; i < m; i++) {
                    param.addOption(new Option(unusedChannelTimeslots.get(i)));
                }
                rowParams.addParam(param);
                this.outputData.getBussinessParams().addRowParams(rowParams);
            }
            // Cleared after each request so the used timeslots of one port never filter another.
            usedChannelTimeslots.clear();
            unusedChannelTimeslots.clear();
        }
    }

    protected void getAllTimeSlotResForCreateCes(RowParams inputRowParams) {
        // Same output shape as restype 2, but the helpers here send no query, so every channel or
        // timeslot is listed whether it is in use or not.
        int slotid = Integer.valueOf(inputRowParams.getParam("slotid").getValue()).intValue();
        int portid = Integer.valueOf(inputRowParams.getParam("port").getValue()).intValue();
        int lowpath = Integer.valueOf(inputRowParams.getParam("lowpath").getValue()).intValue();
        int boardType = cfgMgr.getBoardType(this.neid, slotid);

        // 本机CES通道
        if (-1 == lowpath) {
            // Fills unusedChannels with all 31 channels of the port, or of every port on the slot
            // when port is -1.
            getAllPortTimeSlots(slotid, portid);
            Collections.sort(unusedChannels, new SortComparator());

            String lowchannel = slotid + "-" + cfgMgr.getBoardTypeName(this.neid, boardType) + "-"
                    + cfgMgr.getPortNameForPTN(this.neid, slotid, boardType, portid);

            RowParams rowParams = new RowParams();
            Param param = new Param("memberinterfaces", lowchannel);
            if (!unusedChannels.isEmpty()) {
                int m = unusedChannels.size();
                int i = 0;
                for (i = 0; i < m; i++) {
                    param.addOption(new Option(unusedChannels.get(i)));
                }
            }
            rowParams.addParam(param);
            this.outputData.getBussinessParams().addRowParams(rowParams);
            usedChannels.clear();
            unusedChannels.clear();
            // 本机CES时隙
        } else {
            // Fills unusedChannelTimeslots with every timeslot of every channel of the port.
            getAllvc12Ports(slotid, portid);
            if (!unusedChannelTimeslots.isEmpty()) {
                RowParams rowParams = new RowParams();
                Param param = new Param("memberinterfaces", "");

                int m = unusedChannelTimeslots.size();
                int i = 0;
                for (i = 0; i < m; i++) {
                    param.addOption(new Option(unusedChannelTimeslots.get(i)));
                }
                rowParams.addParam(param);
                this.outputData.getBussinessParams().addRowParams(rowParams);
            }
            usedChannelTimeslots.clear();
            unusedChannelTimeslots.clear();
        }
    }

    /**
     * Sends one serial port query for the slot and collects the channels in use on the requested
     * port, or on any port of the slot when portid is -1. It then offers each channel id from 1 to
     * 31 that is not in use.
     */
    private void getSerialPorts(int slotid, int portid) {
        int n = 0;
        int j = 0;

        int slotId = -1;
        int portId = -1;
        int outNum = 0;
        int outindex = 0;
        int result = 0;
        int boardType = cfgMgr.getBoardType(this.neid, slotid);
        List<Integer> pathList = null;

        operationList = new ArrayList();
        Output[] outputArrs = null;
        Output portOutput = null;
        /** 获取所有串口端口 */
        Operation serialOper = TECreateObjectFactory.getOperation(this.neid, "NSCMD_ETHN_PORT_GET_SERIALPORT");
        Input input = serialOper.getInput();
        input.setPartValue("slotid", String.valueOf(slotid));
        // Only one operation is queued, so the loop below reads only index 0.
        operationList.add(serialOper.clone());

        if (operationList.size() > 0) {
            result = sendMessage(this.neid);
            if (0 == result) {
                n = operationList.size();

                for (j = 0; j < n; j += 2) {
                    serialOper = (Operation) operationList.get(j);
                    outputArrs = serialOper.getOutput();

                    outNum = outputArrs.length;
                    for (outindex = 0; outindex < outNum; outindex++) {
                        portOutput = outputArrs[outindex];

                        // Outputs with a nonzero fault code are skipped.
                        if (0 == Integer.valueOf(portOutput.getFault(0).getCode()).intValue()) {
                            slotId = Integer.valueOf(portOutput.getPartValue("slotid")).intValue();
                            portId = Integer.valueOf(portOutput.getPartValue("phyportid")).intValue();

                            // 已占用
                            if (slotid == slotId && (portid == portId || portid == -1)) {
                                // phypathlist is decoded by usedChannels into hex channel ids.
                                pathList = usedChannels(portOutput.getPartValue("phypathlist"));
                                usedChannels.addAll(pathList);
                            } else {
                                // Outputs from another slot or port are skipped, and the scan goes
                                // on with the next output.
                                continue;
                            }
                        }
                    }
                }
            }

            // Reached even when sendMessage fails; usedChannels is then empty, and all 31 channels
            // of each port are offered.
            int pid = 1;
            int portnum = 1;
            int channelid = 1;
            // 选择所有端口的inter-channel
            if (portid == -1) {
                // Port ids run from 1 to the size of the slot's serial port list, not from the
                // list's contents. Because usedChannels is not keyed by port, a channel in use on
                // any port of the slot is left out for every port.
                portnum = getSerialPortsBySlot(neid, slotid).size();
                for (pid = 1; pid <= portnum; pid++) {
                    for (channelid = 1; channelid <= 31; channelid++) {
                        if (!usedChannels.contains(channelid)) {
                            unusedChannels.add(slotid + "-" + cfgMgr.getBoardTypeName(this.neid, boardType) + "-"
                                    + cfgMgr.getPortNameForPTN(this.neid, slotid, boardType, pid) + "#" + pid + "#"
                                    + channelid);
                        }
                    }
                }
            } else {
                // Example: if channels 3 and 7 are in use on port 2, the 29 other channels are
                // offered, such as "<slot>-<board>-<port>#2#1".
                for (channelid = 1; channelid <= 31; channelid++) {
                    if (!usedChannels.contains(channelid)) {
                        unusedChannels.add(slotid + "-" + cfgMgr.getBoardTypeName(this.neid, boardType) + "-"
                                + cfgMgr.getPortNameForPTN(this.neid, slotid, boardType, portid) + "#" + portid + "#"
                                + channelid);
                    }
                }
            }
        }
    }

    /**
     * Builds the same channel options as getSerialPorts, with no device query, so every channel
     * from 1 to 31 is offered.
     */
    private void getAllPortTimeSlots(int slotid, int portid) {
        int boardType = cfgMgr.getBoardType(this.neid, slotid);
        int pid = 1;
        int portnum = 1;
        int channelid = 1;
        // 选择所有端口的inter-channel
        if (portid == -1) {
            // Port ids run from 1 to the slot's serial port count, and the caller sorts the
            // options afterward.
            portnum = getSerialPortsBySlot(neid, slotid).size();
            for (pid = 1; pid <= portnum; pid++) {
                for (channelid = 1; channelid <= 31; channelid++) {

                    unusedChannels.add(slotid + "-" + cfgMgr.getBoardTypeName(this.neid, boardType) + "-"
                            + cfgMgr.getPortNameForPTN(this.neid, slotid, boardType, pid) + "#" + pid + "#" + channelid);
                }
            }
        } else {
            for (channelid = 1; channelid <= 31; channelid++) {

                unusedChannels.add(slotid + "-" + cfgMgr.getBoardTypeName(this.neid, boardType) + "-"
                        + cfgMgr.getPortNameForPTN(this.neid, slotid, boardType, portid) + "#" + portid + "#"
                        + channelid);
            }
        }
    }

    private void getAllvc12Ports(int slotid, int portid) {
        int boardType = cfgMgr.getBoardType(this.neid, slotid);
        // Offers all 63 channels times 31 timeslots, each as "slot-board-port-VC4:1-VC12:c#c#t"
        // with c the channel and t the timeslot.
        for (int channelid = 1; channelid <= 63; channelid++) {
            for (int timeslotid = 1; timeslotid <= 31; timeslotid++) {
                unusedChannelTimeslots.add(slotid + "-" + cfgMgr.getBoardTypeName(this.neid, boardType) + "-"
                        + cfgMgr.getPortNameForPTN(this.neid, slotid, boardType, portid) + "-VC4:1-VC12:" + channelid
                        + "#" + channelid + "#" + timeslotid);
            }
        }
    }

    /**
     * Sends one VC12 query for the slot and records the timeslots in use per low channel for the
     * requested port. It then offers every timeslot not recorded.
     */
    private void getSerialvc12Ports(int slotid, int portid) {
        int n = 0;
        int j = 0;
        int slotId = -1;
        int portId = -1;
        int lowChannel = -1;
        int outNum = 0;
        int outindex = 0;
        int result = 0;
        int boardType = cfgMgr.getBoardType(this.neid, slotid);
        List<Integer> pathList = null;
        List<Integer> lowchannelidList = null;

        Output output = null;
        Output[] outputs = null;

        operationList = new ArrayList();
        Operation oper = TECreateObjectFactory.getOperation(this.neid, "NSCMD_ETHN_PORT_GET_SERIALPORT_VC12");
        Input input = oper.getInput();
        input.setPartValue("slotid", String.valueOf(slotid));
        // A single operation is queued, so the loop below reads only index 0.
        operationList.add(oper.clone());
        if (operationList.size() > 0) {
            result = sendMessage(this.neid);
            if (0 == result) {
                n = operationList.size();
                for (j = 0; j < n; j += 2) {
                    oper = (Operation) operationList.get(j);
                    outputs = oper.getOutput();

                    outNum = outputs.length;
                    for (outindex = 0; outindex < outNum; outindex++) {
                        output = outputs[outindex];

                        if (0 == Integer.valueOf(output.getFault(0).getCode()).intValue()) {
                            slotId = Integer.valueOf(output.getPartValue("slotid")).intValue();
                            portId = Integer.valueOf(output.getPartValue("phyportid")).intValue();
                            // Here phypathlist is parsed as one hex number naming the low channel;
                            // for example "0A" gives 10.
                            lowChannel = Integer.valueOf(output.getPartValue("phypathlist"), 16).intValue();

                            // 已使用
                            if (slotid == slotId && portid == portId) {
                                // ktimeslot is decoded by usedChannels into hex timeslot ids.
                                pathList = usedChannels(output.getPartValue("ktimeslot"));
                                // One entry per low channel; a later output for the same channel
                                // replaces the earlier list.
                                usedChannelTimeslots.put(lowChannel, pathList);
                            }
                        }
                    }
                }
            }
            // Runs even when sendMessage fails, offering all 1953 timeslots. Example: if channel 4
            // has [1, 2] in use, timeslots 3 to 31 of channel 4 are offered, and every timeslot of
            // a channel with no entry is offered.
            for (int channelid = 1; channelid <= 63; channelid++) {
                lowchannelidList = usedChannelTimeslots.get(channelid);
                for (int timeslotid = 1; timeslotid <= 31; timeslotid++) {
                    if (null == lowchannelidList || (!lowchannelidList.contains(timeslotid))) {

                        unusedChannelTimeslots.add(slotid + "-" + cfgMgr.getBoardTypeName(this.neid, boardType) + "-"
                                + cfgMgr.getPortNameForPTN(this.neid, slotid, boardType, portid) + "-VC4:1-VC12:"
                                + channelid + "#" + channelid + "#" + timeslotid);
                    }
                }
            }
        }
    }

    /**
     * 通过属性过滤可用端口的函数，可重写，以达到各业务高级对话框对端口的过滤要求
     * 
     * @param neid
     * @param networkAttr
     * @return Map<TEBoard,ArrayList>
     */
    protected Map<TEBoard, ArrayList<TEGenCfgPortAttribute>> getPortsByPortType(int neid, String networkAttr) {
        Map<TEBoard, ArrayList<TEGenCfgPortAttribute>> availablePorts = null;

        // Returned as given by TEGenCfgModel, with no further filtering here.
        availablePorts = TEGenCfgModel.getAllSupportPortListInNE(neid, networkAttr);

        return availablePorts;
    }

    /**
     * 根据串口属性获得单板上的所有串口端口
     * 
     * @param neid NE ID
     * @param slotid 槽位号
     * @return 串口端口list，无配置模型或串口属性时为null
     */
    protected static ArrayList getSerialPortsBySlot(int neid, int slotid) {
        // The board type of the slot selects the generic config model that holds the serial port
        // attribute.
        int boardType = TEConfigurationDataMgr.getInstance().getBoard(neid, slotid).getBoardType();

        TEGenCfgModel genCfgModel = TEGenCfgDataMgr.getInstance().getGenCfgMode(boardType);
        if (null != genCfgModel) {
            TEGenCfgAttribute cfgAttribute = genCfgModel.getAttrFromId("SERIALPORT_ATTR_SERIALATTRIBUTES");
            if (null != cfgAttribute) {
                return cfgAttribute.getPortList();
            }
        }
        return null;
    }

    /**
     * 按端口类型获取网元中支持串口的单板上的端口号
     * 
     * @param neid
     * @param portType
     * @return Map<TEBoard,TIntArrayList>
     */
    private Map<TEBoard, TIntArrayList> getPortsByPortType(int neid, int portType) {
        // Builds a map of board to port numbers of the given type, taken from the board's port
        // property list.
        Map<TEBoard, TIntArrayList> ports = new HashMap<TEBoard, TIntArrayList>();
        int i = 0;
        int j = 0;
        int portId = 0;
        TIntArrayList portList1 = null;
        TEBoard board = null;
        TEPortProperty portProperty = null;
        List portPropertyList = null;
        // Iterates over a cloned board list from the NE.
        Vector boardVec = cfgMgr.getNE(neid).getClonedBoardList();

        int m = boardVec.size();
        for (i = 0; i < m; i++) {
            portList1 = new TIntArrayList();
            board = ((TEBoard) boardVec.get(i));

            // Boards flagged as not supporting serial ports are left out entirely.
            if (TESpecialAttrMgr.getInstance().isCPNotSupport(neid, board.getSlotID(),
                    "TE_FUNC_PTN_CFG_SERIAL", "NOTSUPPORT_ETH_SERIALPORT")) {
                continue;
            }

            portPropertyList = this.cfgMgr.getBoardPortPropertyList(neid, board.getBoardType());
            int n = portPropertyList.size();
            for (j = 0; j < n; j++) {
                portProperty = (TEPortProperty) portPropertyList.get(j);
                portId = portProperty.getPortNo();

                if (portProperty.getPortType() == portType) {
                    // A port number that appears in several properties is kept once per board.
                    if (!portList1.contains(portId)) {
                        portList1.add(portId);
                    }
                }
            }
            // Only boards with at least one matching port are added, and each is keyed by a clone
            // of the board.
            if (portList1.size() > 0) {
                ports.put((TEBoard) board.clone(), portList1);
            }
        }
        return ports;
    }

    private void getIPPortList() {
        TEBoard board = null;
        operationList = new ArrayList();
        // Queues an IP parameter query and a port name query per board, then one more of each for
        // slot 65535, and sends them in one batch.
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_PORT_L3_GET_IPPARA_EX");
        Input input = oper.getInput();
        /** 获取网元上的所有端口名称 */
        Operation operName = TECreateObjectFactory.getOperation(this.neid, "NSCMD_PTN_PORT_GET_NAME");
        Input inputName = oper.getInput();
        Vector bdVec = cfgMgr.getNE(this.neid).getClonedBoardList();
        int m = bdVec.size();
        for (int i = 0; i < m; i++) {
            board = ((TEBoard) bdVec.get(i));
            // The IP query input is reset for each board before a clone is queued, always with
            // port "0".
            input.setPartValue("slotid", String.valueOf(board.getSlotID()));
            input.setPartValue("port", "0");
            operationList.add(oper.clone());
            inputName.setPartValue("slotid", String.valueOf(board.getSlotID()));
            inputName.setPartValue("port", "0");
            operationList.add(operName.clone());
        }
        /** 查询槽位65535的IP（IP + Mask） */
        input.setPartValue("slotid", String.valueOf(65535));
        input.setPartValue("port", "0");
        operationList.add(oper.clone());
        if (board != null) {
            inputName.setPartValue("slotid", String.valueOf(board.getSlotID()));
        }
        inputName.setPartValue("port", "0");
        operationList.add(operName.clone());

        // Options are built only when sendMessage returns 0.
        int result = sendMessage(this.neid);

        if (0 == result) {
            RowParams rowParams = new RowParams();
            Param param = new Param("borrowedports", "");
            rowParams.addParam(param);

            handleIPPortAttr(param);
            // The row is added only if at least one port qualifies.
            if (param.getOptionCount() > 0) {
                this.outputData.getBussinessParams().addRowParams(rowParams);
            }
        }
    }

    /**
     * 解析得到指定了有效IP和掩码的端口，组装成选项字符串
     * 
     * @param param Param
     */
    private void handleIPPortAttr(Param param) {
        // Reads every queued operation and adds an option for each output whose port has a
        // specified address.
        int errCode = 0;
        int slotId = 0;
        int portId = 0;
        int boardType = 0;
        String resName = null;
        String portName = null;
        Operation oper = null;
        Output output = null;
        int n = operationList.size();
        for (int j = 0; j < n; j++) {
            oper = (Operation) operationList.get(j);
            // The first output's fault code decides whether any output of that operation is read.
            errCode = Integer.valueOf(oper.getOutput(0).getFault(0).getCode()).intValue();
            if (0 == errCode) {
                int mn = oper.getOutputCount();
                for (int k = 0; k < mn; k++) {
                    output = oper.getOutput(k);
                    slotId = Integer.valueOf(output.getPartValue("slotid")).intValue();
                    portId = Integer.valueOf(output.getPartValue("port")).intValue();
                    // A port qualifies only when ATTR_ETHOVERPTN_MAC_SPECIFYIPADDRESS is 1 and
                    // neither the address nor the mask part equals 4294967295.
                    if (1 == Integer.valueOf(output.getPartValue("ATTR_ETHOVERPTN_MAC_SPECIFYIPADDRESS")).intValue()) {
                        if (4294967295L != Long.valueOf(output.getPartValue("ATTR_ETHOVERPTN_MAC_IPADDRESS"))
                                .longValue()
                                && 4294967295L != Long.valueOf(
                                        output.getPartValue("ATTR_ETHOVERPTN_MAC_IPMARSK")).longValue()) {
                            boardType = cfgMgr.getBoardType(this.neid, slotId);
                            portName = cfgMgr.getPortNameForPTN(this.neid, slotId, boardType, portId);
                            resName = slotId + "-" + cfgMgr.getBoardTypeName(this.neid, boardType) + "-" + portName;
                            // Example: slot 4, port 1 gives "4-<board>-<portname>#1".
                            param.addOption(new Option(resName + "#" + portId));
                        }
                    }
                }
            }
        }
    }

    private List<Integer> usedChannels(String protoChannels) {
        // Decodes a channel or timeslot string into integer ids; a null or empty input gives an
        // empty list.
        List<Integer> channelid = new ArrayList<Integer>(0);

        if (null == protoChannels || "".equals(protoChannels)) {
            return channelid;
        }

        String[] pathlist = null;
        int num = 0;
        int i = 0;

        // If TEConvertUtil.strToMAC returns an empty string, the whole input is parsed as one hex
        // value; otherwise the converted text is split on "-" and each piece is parsed as hex.
        String convertStr = TEConvertUtil.strToMAC(protoChannels);

        if (convertStr.isEmpty()) {
            pathlist = new String[] { protoChannels };
        } else {
            pathlist = convertStr.split("-");
        }

        num = pathlist.length;
        for (i = 0; i < num; i++) {
            // Example: a converted string "0A-1F" gives [10, 31]; a piece that is not hex throws
            // NumberFormatException.
            channelid.add(Integer.valueOf(pathlist[i], 16).intValue());
        }
        return channelid;
    }
}
