/*
 * Builds the list of resources a user can pick from when creating an OWSP protection group on one
 * NE, all as rows of a single output. The first row holds the NE id and name. Board rows follow:
 * boards of two fixed type codes, plus every board whose type is flagged as supporting OWSP
 * protection, minus any whose slot is already used by a protection group. Channel rows come last:
 * for each protection channel, the free sub-channels (all available minus those already used) each
 * become one row with west and east port text. Any exception is logged and null is returned
 * instead of partial output.
 */
package com.huawei.nglct.nemgr.ngwdm.owsp;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class TEOWSPGetCreateResBean extends TENEExplorerBean {


    /**
     * 1、查询除通道介质类型外已用盘片 2、查询指定NE下所有未被占用盘片 3、查询NE下所有可用通道资源 4、查询所有已用通道资源
     * 5、所有可用通道资源剔除已用通道资源，即为可用OWSP通道资源
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        try {
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            outputData = new Datainterface();
            outputData.setBussinessParams(new BussinessParams());

            // Returns a List that is then grown in place with the second type code's boards and
            // the capability-flagged boards.
            List boardList = TEConfigurationDataMgr.getInstance().getBoardList(neid, 943);
            boardList.addAll(TEConfigurationDataMgr.getInstance().getBoardList(neid, 1207));
            List<TEBoard> neBoardList = TEConfigurationDataMgr.getInstance().getBoardList(neid);
            // Scans every board on the NE, so a board of any type qualifies if its type carries
            // the OWSP protection attribute.
            for (TEBoard temp : neBoardList) {
                if (TESpecialAttrMgr.getInstance().isCPSupportByType(temp.getBoardType(), "TE_FUNC_CFG_OWSP",
                        "OTN_ATTR_SUPPORT_OWSP_PROTECTION")) {
                    boardList.add(temp);
                }
            }
            // Used boards are keyed by slot ID as a String, so the check below must compare
            // String.valueOf(slotID), not the int.
            HashSet usedBDSet = TEOWSPData.getInstance().getAllUsedBD();
            RowParams rowParams = new RowParams();
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            // This header row is always added before any board or channel rows, so readers of the
            // output must treat row 0 as NE info.
            rowParams.addParam("neid", String.valueOf(neid));
            rowParams.addParam("nename", neObj.getNEName());
            outputData.getBussinessParams().addRowParams(rowParams);
            // Sorts with the boards' natural ordering so the rows come out in a stable order.
            Collections.sort(boardList);
            // 盘片必须未被使用
            for (int i = 0, size = boardList.size(); i < size; i++) {
                TEBoard aBoard = (TEBoard) boardList.get(i);
                int slotID = aBoard.getSlotID();
                if (usedBDSet.contains(String.valueOf(slotID))) {
                    continue;
                }
                rowParams = new RowParams();
                String boardName = aBoard.getBoardName();
                rowParams.addParam("slotid", String.valueOf(slotID));
                rowParams.addParam("boardname", boardName);
                // subrack
                String subrack = TEBoardUtil.getSubrackNameFromSlot(neid, slotID);
                // Rows for boards with no subrack name simply lack the "subrack" parameter, rather
                // than holding an empty one.
                if (!subrack.equals("")) {
                    rowParams.addParam("subrack", subrack);
                }
                outputData.getBussinessParams().addRowParams(rowParams);
            }

            HashMap allSubChanMap = TEProChannelData.getInstance().getAllAvailableSubChan();
            // Used sub-channels are keyed by the same channel ID as the available map, so the same
            // sort key indexes both maps.
            HashMap usedSubChanMap = TEOWSPData.getInstance().getUsedChannel();
            ArrayList sortKeyList = TEProChannelData.getInstance().getSortKeyList(allSubChanMap);
            for (int i = 0, size = sortKeyList.size(); i < size; i++) {
                HashSet singelSubChanSet = (HashSet) allSubChanMap.get(sortKeyList.get(i));
                // 剔除该通道资源下的已占用子通道
                HashSet singelUsedSubChanSet = (HashSet) usedSubChanMap.get(sortKeyList.get(i));
                if (null != singelUsedSubChanSet) {
                    // removeAll works on the set taken from the available map itself, so that
                    // map's entry shrinks too; for example available {1,2,3,4} with used {2}
                    // leaves {1,3,4}, giving three rows.
                    singelSubChanSet.removeAll(singelUsedSubChanSet);
                }
                TEProChannelInstance aTEProChannelInstance = TEProChannelData.getInstance().getChannelByID(
                        (String) sortKeyList.get(i));
                String wSlotID = aTEProChannelInstance.getWSlotID();
                String eSlotID = aTEProChannelInstance.getESlotID();
                String wPortID = aTEProChannelInstance.getWPortID();
                String ePortID = aTEProChannelInstance.getEPortID();
                // Sub-channel IDs come back as Integer values in sorted order, one output row
                // each; an emptied set adds no rows for that channel.
                ArrayList sortList = TEProChannelData.getInstance().getSortSet(singelSubChanSet);
                for (int j = 0, len = sortList.size(); j < len; j++) {
                    rowParams = new RowParams();
                    rowParams.addParam("channelid", aTEProChannelInstance.getProChannelID());
                    rowParams.addParam("westportinfo",
                            TEOWSPCommon.getPortInfo(neid, wSlotID, wPortID));
                    rowParams.addParam("eastportinfo",
                            TEOWSPCommon.getPortInfo(neid, eSlotID, ePortID));
                    rowParams.addParam("subchannelid", String.valueOf((Integer) sortList.get(j)));

                    // The subrack is taken from the west slot only, so it is assumed to be the
                    // same for both ends of the channel.
                    String subrack = TEBoardUtil.getSubrackNameFromSlot(neid, Integer.parseInt(wSlotID));
                    if (!subrack.equals("")) {
                        rowParams.addParam("subrack", subrack);
                    }
                    outputData.getBussinessParams().addRowParams(rowParams);
                }
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        return outputData;
    }

}
