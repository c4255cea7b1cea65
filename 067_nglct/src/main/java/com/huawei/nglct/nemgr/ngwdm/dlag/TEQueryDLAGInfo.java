/*
 * Reformats DLAG info answers in place before the superclass handles them. For each successful
 * output of every non-null operation, it rewrites the two device ID parts with
 * TEDLAGUtil.getMACforFormat and adds name parts beside the mainBoard, slaveBoard and slotHere
 * parts. The original parts stay, and super.handleMessage at the end sees the enriched outputs.
 */
package com.huawei.nglct.nemgr.ngwdm.dlag;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

public class TEQueryDLAGInfo extends TECommonWriteLogBean {
    /**
     * Configuration manager singleton used for the slotHere board-name lookup.
     */
    private TEConfigurationDataMgr configMgr = TEConfigurationDataMgr.getInstance();

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc,
                              ArrayList filterErrorCodeList) {
        Operation operation = null;
        String subrack = "";
        int slotid = 0;
        for (int i = 0, m = operationList.size(); i < m; i++) {
            operation = (Operation) operationList.get(i);

            if (null != operation) {
                Output[] outputes = operation.getOutput();
                // Only outputs whose first fault code is "0" are changed; failed outputs pass
                // through untouched.
                for (Output output : outputes) {
                    // 过滤错误码

                    if (output.getFault(0).getCode().equals("0")) {
                        //将上报的MAC转换为正确形式
                        if (output.getPart("deviceidHere") != null) {
                            // Each device ID part is reformatted only if it is present.
                            output.setPartValue("deviceidHere", TEDLAGUtil.getMACforFormat(output
                                .getPartValue("deviceidHere")));
                        }
                        if (output.getPart("deviceidThere") != null) {
                            output.setPartValue("deviceidThere", TEDLAGUtil
                                .getMACforFormat(output.getPartValue("deviceidThere")));
                        }
                        Part mainboardPart = output.getPart("mainBoard");
                        if (mainboardPart != null) {
                            // A new mainBoardName part is added and the raw mainBoard number is
                            // kept, so both are available downstream.
                            Part mainboardNamePart = new Part();
                            mainboardNamePart.setName("mainBoardName");
                            mainboardNamePart.setValue(TEConfigurationDataMgr.getInstance()
                                .getBoard(neid, Integer.valueOf(mainboardPart.getValue()))
                                .getBoardName());
                            output.addPart(mainboardNamePart);
                        }

                        Part slaveboardPart = output.getPart("slaveBoard");
                        if (slaveboardPart != null) {
                            Part slaveboardNamePart = new Part();
                            slaveboardNamePart.setName("slaveBoardName");
                            slaveboardNamePart.setValue(TEConfigurationDataMgr.getInstance()
                                .getBoard(neid, Integer.valueOf(slaveboardPart.getValue()))
                                .getBoardName());
                            output.addPart(slaveboardNamePart);
                        }

                        Part slotHerePart = output.getPart("slotHere");

                        if (slotHerePart != null) {

                            // slotHere must be numeric, since Integer.parseInt throws on any other
                            // text.
                            slotid = Integer.parseInt(slotHerePart.getValue());

                            subrack = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);

                            // For example, slot label L and board name N give "L-N", which becomes
                            // "S-L-N" when subrack S is non-empty. This is the same form
                            // TEQueryDLAG uses for mainBoard.
                            String boardName = TEBoardUtil.getSlotIDFromSlot(neid, slotid) + "-"
                                + configMgr.getBoard(neid, slotid).getBoardName();

                            if (!subrack.equals("")) {
                                boardName = subrack + "-" + boardName;
                            }

                            Part slotHereNamePart = new Part();
                            slotHereNamePart.setName("slotHereName");
                            slotHereNamePart.setValue(boardName);
                            output.addPart(slotHereNamePart);
                        }

                    }
                }
            }
        }
        // Runs after all outputs are enriched, so the superclass sees the added parts.
        super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
    }

}
