/*
 * Splits each input row into one output row per switch-condition flag it carries. A row can carry
 * up to four flags for one port. Each output row holds the slot, subboard, port, a numeric alarm
 * ID and the flag value. The expanded rows then go to the inherited write-and-log flow.
 * getDetailStr turns one expanded row into log text, using board and subrack names looked up for
 * the NE. The expanded input is kept in a field, so each call replaces the last one.
 */
package com.huawei.nglct.nemgr.device.wdm.ne_67.clock;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;

public class TESetClockSwitchConBean extends TENEClockWriteLogBean {
    /**
     * Holds the expanded rows given to the base class. It is replaced on every
     * performBussinessProcess call.
     */
    private Datainterface newinput = null;
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
        newinput = new Datainterface();
        newinput.setBussinessParams(new BussinessParams());
        RowParams[] rowParamsArr = inputData.getBussinessParams().getRowParams();
        int len = rowParamsArr.length;
        Param slotid = null;
        Param subslotid = null;
        Param portid = null;
        RowParams rowpara = null;
        int boardType = 0;
        
        // A row with all four flags becomes four rows, in this order: b2excswitch, msaisswitch,
        // pmaisswitch, pmdgeswitch. A row with no flags adds nothing.
        for (int i = 0; i < len; i++) {
            slotid = rowParamsArr[i].getParam("slotno");
            subslotid = rowParamsArr[i].getParam("subboardno");
            portid = rowParamsArr[i].getParam("port");
            // Every row must have boardType, even one with no flags. Below, the only test on it is
            // whether it equals 2446.
            boardType = Integer.parseInt(rowParamsArr[i].getParam("boardType").getValue());
            if (null != rowParamsArr[i].getParam("b2excswitch")) {
                rowpara = new RowParams();
                // The same slot, subboard and port Param objects are added to every row built from
                // this input row.
                rowpara.addParam(slotid);
                rowpara.addParam(subslotid);
                rowpara.addParam(portid);
                rowpara.addParam("alarmid", "35");
                rowpara.addParam("isswitch", rowParamsArr[i].getParam("b2excswitch")
                        .getValue());
                newinput.getBussinessParams().addRowParams(rowpara);
            }
            if (null != rowParamsArr[i].getParam("msaisswitch")) {
                rowpara = new RowParams();
                rowpara.addParam(slotid);
                rowpara.addParam(subslotid);
                rowpara.addParam(portid);
                rowpara.addParam("alarmid", "33");
                rowpara.addParam("isswitch", rowParamsArr[i].getParam("msaisswitch")
                        .getValue());
                newinput.getBussinessParams().addRowParams(rowpara);
            }
            if (null != rowParamsArr[i].getParam("pmaisswitch")) {
                rowpara = new RowParams();
                rowpara.addParam(slotid);
                rowpara.addParam(subslotid);
                rowpara.addParam(portid);
                // Board type 2446 uses alarm 12340 for this flag. Every other type uses 12350, the
                // value pmdgeswitch also uses off 2446.
                if (boardType == 2446) {
                    rowpara.addParam("alarmid", "12340");
                }
                else {
                    rowpara.addParam("alarmid", "12350");
                }
                rowpara.addParam("isswitch",
                        rowParamsArr[i].getParam("pmaisswitch").getValue());
                newinput.getBussinessParams().addRowParams(rowpara);
            }
            if (null != rowParamsArr[i].getParam("pmdgeswitch")) {
                rowpara = new RowParams();
                rowpara.addParam(slotid);
                rowpara.addParam(subslotid);
                rowpara.addParam(portid);
                // On 2446 this flag maps to 12315. Elsewhere it maps to 12350, so on those boards
                // both PM flags give rows with the same alarm ID.
                if (boardType == 2446) {
                    rowpara.addParam("alarmid", "12315");
                }
                else {
                    rowpara.addParam("alarmid", "12350");
                }
                rowpara.addParam("isswitch",
                        rowParamsArr[i].getParam("pmdgeswitch").getValue());
                newinput.getBussinessParams().addRowParams(rowpara);
            }
        }
        // Only the expanded rows are passed to the base class, not the original input.
        return super.performBussinessProcess(neid, subFunc, newinput, memeryData, user,
                ipAddress);
    }
    
    public String getDetailStr(RowParams rowparams) {
        StringBuilder sb = new StringBuilder();
        // The parsed slot number drives the board-type lookup and both subrack helpers, all using
        // the inherited neid.
        int slotId = Integer.parseInt(rowparams.getParam("slotno").getValue());
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        String boardName = mgr.getBoardTypeName(neid, mgr.getBoardType(neid, slotId));
        String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotId);
        
        // With subrack S, slot 5, board B and port 1, the text starts "S-5-B-1". With no subrack
        // name it starts "5-B-1".
        if (!subrackName.equals("")) {
            sb.append(subrackName).append("-");
        }
        sb.append(TEBoardUtil.getSlotIDFromSlot(neid, slotId));
        sb.append("-").append(boardName);
        sb.append("-").append(rowparams.getParam("port").getValue());
        sb.append(": ").append(resourceUtil.getString("clockswitchcondition"));
        // Alarm ID and switch value become resource keys: alarmid 35 and isswitch 1 look up
        // alarmid_35 and isswitch_1.
        sb.append(": ").append(resourceUtil
                .getString("alarmid_" + rowparams.getParam("alarmid").getValue()));
        sb.append("=").append(resourceUtil
                .getString("isswitch_" + rowparams.getParam("isswitch").getValue()));
        return sb.toString();
    }
}
