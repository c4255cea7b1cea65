/*
 * Adds readable source and sink path names to the reply of an orderwire F1 data query before it is
 * converted for display. handleMessage edits each successful output of the received operations in
 * place, appending srcpathdisplay and sinkpathdisplay parts built as shelf-slot-board-port-1. It
 * then converts the same operation list into the inherited outputData. No pairing or filtering of
 * directions is done, and outputs with a non-zero fault are passed through unchanged.
 * getFilterErrorCodeList supplies 38662 as the filter code.
 */
package com.huawei.nglct.nemgr.ngwdm.orderwire_v1r2c01;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

/**
 * 查询<br>
 */
public class TEGetMarineF1DataBean extends TENEExplorerBean
{


    /**
     * Each output is handled on its own; only its first fault's code decides whether it gets
     * display names, and a parse failure skips just that output.
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {
        Operation tmpOper = null;
        int code = -1;
        for (int i = 0, len = operationList.size(); i < len; i++) {
            tmpOper = (Operation) operationList.get(i);
            Output output = null;
            for (int index = 0, indexLen = tmpOper.getOutputCount(); index < indexLen; index++) {
                output = tmpOper.getOutput(index);
                code = Integer.parseInt(output.getFault(0).getCode());
                if (0 == code) {
                    int iSrcSlotID = 0;
                    int iSrcPortID = 0;
                    // A missing part or a non-numeric slot or port is logged, and the output is
                    // skipped with no display part added.
                    try {
                        // src slot
                        String srcSlot = output.getPart("srcslot").getValue();
                        iSrcSlotID = Integer.parseInt(srcSlot);
                        // 端口编号
                        String srcPort = output.getPartValue("srcportid");
                        iSrcPortID = Integer.parseInt(srcPort);
                    } catch (Exception exception) {
                        TELogFactory.getNormalLogger().error("TEGetMarineF1DataBean handleMessage fail!");
                        continue;
                    }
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
                    // Hyphen-joined shelf, slot remainder modulo 65536 (logical slot 65539 shows
                    // as 3), board and port names, with path suffix 1.
                    srcPathDiaplayName.append(srcShelfName).append("-").append(srcShowSlotID).append("-").append(srcBoardName).append("-").append(srcPortName).append("-1");
                    // Part源通名
                    Part part = new Part();
                    part.setName("srcpathdisplay");
                    part.setValue(srcPathDiaplayName.toString());
                    // The source name is attached before the sink is parsed, so an output whose
                    // sink values fail to parse keeps srcpathdisplay but gets no sinkpathdisplay.
                    output.addPart(part);
                    int iSinkSlotID = 0;
                    int iSinkPortID = 0;
                    try {
                        // sink slot
                        String sinkSlot = output.getPart("sinkslot").getValue();
                        iSinkSlotID = Integer.parseInt(sinkSlot);
                        // 端口编号
                        String sinkPort = output.getPartValue("sinkportid");
                        iSinkPortID = Integer.parseInt(sinkPort);
                    } catch (Exception exception) {
                        TELogFactory.getNormalLogger().error("TEGetMarineF1DataBean handleMessage fail!");
                        continue;
                    }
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
                    // Built like the source name, from the sink slot and port.
                    sinkPathDiaplayName.append(sinkShelfName).append("-").append(sinkShowSlotID).append("-").append(sinkBoardName).append("-").append(sinkPortName).append("-1");
                    // Part宿通名
                    part = new Part();
                    part.setName("sinkpathdisplay");
                    part.setValue(sinkPathDiaplayName.toString());
                    output.addPart(part);
                }
            }
        }
        // The received operation list, now carrying the added parts, is what gets converted;
        // outputs skipped above still reach the converter without display names.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
    }

    @Override
    public ArrayList getFilterErrorCodeList() {
        ArrayList errorCodeList = new ArrayList(1);
        // Same filter code as the E1 cross-connection query bean.
        errorCodeList.add(Integer.valueOf(38662));
        return errorCodeList;
    }
}
