/*
 * Post-processes the reply to an E1 cross-connection query so that only bidirectional connections
 * are shown, once per pair. handleMessage reads every output whose first fault code is 0, turns
 * its source and sink slot and port into display names of the form shelf-slot-board-port-1, and
 * collects them as maps. It then keeps one map for each pair whose source and sink names mirror
 * each other. It writes those maps into the NSCMD_CFG_GET_E1XC_EX operation parsed from the NE's
 * definition file and converts that operation into the inherited outputData. When no pair is found
 * the first output's fault is set to 38662, the same code getFilterErrorCodeList returns.
 */
package com.huawei.nglct.nemgr.ngwdm.orderwire_v1r2c01;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 查询<br>
 */
public class TEGetMarineE1XCBean extends TENEExplorerBean
{
    /**
     * Each kept output becomes one map with keys srcpathdisplay, srcslot, srcportid and srcpathid
     * plus their sink counterparts. Outputs with a non-zero fault code are dropped, and a
     * non-numeric slot or port value in this first loop is not caught here.
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {
        ArrayList<HashMap<String, String>> allE1Data = new ArrayList<HashMap<String, String>>();
        ArrayList<HashMap<String, String>> bidirData = new ArrayList<HashMap<String, String>>();
        HashMap<String, String> mapTemp = null;
        Operation tmpOper = null;
        int code = -1;
        for (int i = 0, len = operationList.size(); i < len; i++) {
            tmpOper = (Operation) operationList.get(i);
            Output output = null;
            for (int index = 0, indexLen = tmpOper.getOutputCount(); index < indexLen; index++) {
                output = tmpOper.getOutput(index);
                // Only the first fault of each output decides whether it is used.
                code = Integer.parseInt(output.getFault(0).getCode());
                if (0 == code) {
                    mapTemp = new HashMap<String, String>();
                    // src
                    // slot
                    String srcSlot = output.getPart("srcslot").getValue();
                    int iSrcSlotID = Integer.parseInt(srcSlot);
                    // 端口编号
                    String srcPort = output.getPartValue("srcportid");
                    int iSrcPortID = Integer.parseInt(srcPort);
                    // 获取源单板类型
                    int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, iSrcSlotID);
                    // 获取源单板名称
                    String srcBoardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);
                    // 获取源端口名称
                    String srcPortName = TEConfigurationDataMgr.getInstance().getPortName(neid, iSrcSlotID, boardtype, iSrcPortID);
                    // 获取机框名称
                    String srcShelfName = TEBoardUtil.getSubrackNameFromSlot(neid, iSrcSlotID);
                    // 通过逻辑槽位号求中槽位号
                    int srcShowSlotID = iSrcSlotID % 65536;
                    // 源通道名称
                    StringBuilder srcPathDiaplayName = new StringBuilder();
                    // Shelf name, slot remainder modulo 65536 (logical slot 65539 gives 3, a slot
                    // below 65536 is unchanged), board name and port name are joined by hyphens
                    // with a fixed suffix 1; this string is the key used to match reverse
                    // directions below.
                    srcPathDiaplayName.append(srcShelfName).append("-").append(srcShowSlotID).append("-").append(srcBoardName).append("-").append(srcPortName).append("-1");
                    // Part源通名
                    Part part = new Part();
                    part.setName("srcpathdisplay");
                    part.setValue(srcPathDiaplayName.toString());
                    mapTemp.put("srcpathdisplay", srcPathDiaplayName.toString());
                    mapTemp.put("srcslot", srcSlot);
                    mapTemp.put("srcportid", srcPort);
                    // Path id is fixed to "1", matching the -1 suffix of the display name.
                    mapTemp.put("srcpathid", "1");

                    String sinkSlot = output.getPart("sinkslot").getValue();
                    int iSinkSlotID = Integer.parseInt(sinkSlot);
                    // 端口编号
                    String sinkPort = output.getPartValue("sinkportid");
                    int iSinkPortID = Integer.parseInt(sinkPort);
                    // 获取宿单板类型
                    boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, iSinkSlotID);
                    // 获取宿单板名称
                    String sinkBoardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);
                    // 获取宿端口名称
                    String sinkPortName = TEConfigurationDataMgr.getInstance().getPortName(neid, iSinkSlotID, boardtype, iSinkPortID);
                    // 获取机框名称
                    String sinkShelfName = TEBoardUtil.getSubrackNameFromSlot(neid, iSinkSlotID);
                    // 通过逻辑槽位号求中槽位号
                    int sinkShowSlotID = iSinkSlotID % 65536;
                    // 宿通道名称
                    StringBuilder sinkPathDiaplayName = new StringBuilder();
                    // Built the same way as the source name, so a reverse connection produces
                    // exactly the swapped pair of strings.
                    sinkPathDiaplayName.append(sinkShelfName).append("-").append(sinkShowSlotID).append("-").append(sinkBoardName).append("-").append(sinkPortName).append("-1");
                    // Part宿通名
                    part = new Part();
                    part.setName("sinkpathdisplay");
                    part.setValue(sinkPathDiaplayName.toString());
                    mapTemp.put("sinkpathdisplay", sinkPathDiaplayName.toString());
                    mapTemp.put("sinkslot", sinkSlot);
                    mapTemp.put("sinkportid", sinkPort);
                    mapTemp.put("sinkpathid", "1");

                    // Maps are collected in reply order, and that order decides which direction of
                    // a pair is kept.
                    allE1Data.add(mapTemp);
                }
            }
        }
        // 双向E1数据收集
        ArrayList<HashMap<String, String>> tempData = new ArrayList<HashMap<String, String>>();
        String srcpathdisplay1;
        String sinkpathdisplay1;
        // Pairing pass: for each map, the first map in the list whose source equals this sink and
        // whose sink equals this source is its reverse. The partner is noted in tempData, and the
        // current map is kept only if it was not already noted as a partner. Example: A (X to Y)
        // then B (Y to X): A finds B, notes B and keeps A; B finds A and notes A, but B is already
        // noted, so B is dropped. A one-way connection finds no partner and is dropped.
        for (HashMap<String, String> map1 : allE1Data) {
            srcpathdisplay1 = map1.get("srcpathdisplay");
            sinkpathdisplay1 = map1.get("sinkpathdisplay");
            for (HashMap<String, String> map2 : allE1Data) {
                String srcpathdisplay2 = map2.get("srcpathdisplay");
                String sinkpathdisplay2 = map2.get("sinkpathdisplay");
                if (srcpathdisplay1.equals(sinkpathdisplay2) && sinkpathdisplay1.equals(srcpathdisplay2)) {
                    tempData.add(map2);
                    // contains uses HashMap.equals, so a map whose content equals a noted partner
                    // also counts as noted.
                    if (!tempData.contains(map1)) {
                        bidirData.add(map1);
                    }
                    break;
                }
            }
        }
        ArrayList<Operation> operationRetList = new ArrayList<Operation>();
        try {
            // The kept maps are returned in the shape of this template operation rather than in
            // the raw reply operations.
            Definitions definitions = TECreateObjectFactory.parseQxDesFile(neid);
            Operation operation = definitions.getOperation("NSCMD_CFG_GET_E1XC_EX");
            Input input = operation.getInput();
            input.setPartValue("srcslot", "0");
            input.setPartValue("sinkslot", "0");
            int index = 0;
            for (HashMap<String, String> map : bidirData) {
                Output output = null;
                // Outputs already in the template are filled in by position; once index reaches
                // their count, a new Output is created and appended below.
                if (operation.getOutputCount() > index) {
                    output = operation.getOutput(index);
                } else {
                    output = new Output();
                }
                // Part源通名
                Part part = new Part();
                part.setName("srcpathdisplay");
                part.setValue(map.get("srcpathdisplay"));
                output.addPart(part);
                // Part宿通名
                part = new Part();
                part.setName("sinkpathdisplay");
                part.setValue(map.get("sinkpathdisplay"));
                output.addPart(part);
                // src slot
                part = new Part();
                part.setName("srcslot");
                part.setValue(map.get("srcslot"));
                output.addPart(part);
                // src port
                part = new Part();
                part.setName("srcportid");
                part.setValue(map.get("srcportid"));
                output.addPart(part);
                // src path
                part = new Part();
                part.setName("srcpathid");
                part.setValue(map.get("srcpathid"));
                output.addPart(part);
                // sink slot
                part = new Part();
                part.setName("sinkslot");
                part.setValue(map.get("sinkslot"));
                output.addPart(part);
                // sink port
                part = new Part();
                part.setName("sinkportid");
                part.setValue(map.get("sinkportid"));
                output.addPart(part);
                // sink path
                part = new Part();
                part.setName("sinkpathid");
                part.setValue(map.get("sinkpathid"));
                output.addPart(part);
                // 方向
                part = new Part();
                part.setName("dir");
                // Direction is always "0" for every kept pair.
                part.setValue(String.valueOf(0));
                output.addPart(part);
                // A newly created output gets a fault with code 0, reusing its first fault if it
                // has one. For a reused template output, code 0 is written on the template's first
                // output instead.
                if (operation.getOutputCount() <= index) {
                    operation.addOutput(output);
                    Fault vFault = null;
                    if (output.getFaultCount() > 0) {
                        vFault = output.getFault(0);
                    } else {
                        vFault = new Fault();
                        output.addFault(vFault);
                    }
                    vFault.setCode("0");
                } else {
                    Fault vFault = operation.getOutput(0).getFault(0);
                    vFault.setCode("0");
                }
                index++;
            }
            // With no pair kept, no output was filled, and the template's first output is marked
            // with 38662.
            if (bidirData.isEmpty()) {
                Fault vFault = operation.getOutput(0).getFault(0);
                vFault.setCode("38662");
            }
            operationRetList.add(operation);
        } catch (Exception e) {
            // The add to operationRetList is the last step of the try, so any failure while
            // loading or filling the template leaves the list empty for the converter.
            TELogFactory.getNormalLogger().error("Query E1 data fail!", e);
        }
        // Runs on both the success and the failure path and replaces outputData.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationRetList, filterErrorCodeList);
    }

    @Override
    public ArrayList getFilterErrorCodeList() {
        ArrayList errorCodeList = new ArrayList(1);
        // 38662 is the code written above when no bidirectional pair exists.
        errorCodeList.add(Integer.valueOf(38662));
        return errorCodeList;
    }
}
