/*
 * Builds the list of boards and sub-boards on one network element that can take a PTN port policy,
 * for display as rows with a single "board" parameter. Each board in the element's board list is
 * tested, and every sub-board under it is tested too, whether or not the parent board passes.
 * `isPortPolicySuppBoard` accepts a board type if it is in a fixed list, or if any of its port
 * properties has one of the accepted port types.
 */
package com.huawei.nglct.nemgr.ip.ptn.policy.portpolicy;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TESubBoard;
import com.huawei.nglct.nelist.model.circuitpack.TEPortProperty;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * PTN配置管理-IP业务管理-策略配置，物理端口列表下获得支持unipolicy功能的单板列表
 *
 */
public class TEQueryLogicalBoardBean extends TENEExplorerBean {
    /**
     * TN81POD41子卡的单板类型
     */
    private static final int BDTYPE_TN81POD41 = 1134;

    /**
     * 支持转发服务点的单板
     */
    private static final List<Integer> SUPPURT_ACTPOINT_BDS;
    static {
        // Types in this list are accepted without checking their ports.
        SUPPURT_ACTPOINT_BDS = new ArrayList<Integer>();
        SUPPURT_ACTPOINT_BDS.add(1404);
        SUPPURT_ACTPOINT_BDS.add(1413);
        SUPPURT_ACTPOINT_BDS.add(1414);
        SUPPURT_ACTPOINT_BDS.add(1415);
        SUPPURT_ACTPOINT_BDS.add(1416);
        SUPPURT_ACTPOINT_BDS.add(2082);
        SUPPURT_ACTPOINT_BDS.add(2083);
        SUPPURT_ACTPOINT_BDS.add(1607);
        SUPPURT_ACTPOINT_BDS.add(2418);
        SUPPURT_ACTPOINT_BDS.add(2417);
    }

    /**
     * PTN配置管理-IP业务管理-策略配置，物理端口列表下获得支持unipolicy功能的单板列表
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData,
            String user, String ipAddress) {
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        outputData = new Datainterface();
        TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();

        // 获取逻辑业务板列表
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        // The NE comes from `TENEListMgr` without a null check, so an unknown `neid` throws here.
        Vector<TEBoard> logBoardList = neObj.getBoardList();

        // 构造返回参数
        outputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        int len = logBoardList.size();
        for (int i = 0; i < len; i++) {
            TEBoard board = logBoardList.get(i);
            int boardType = board.getBoardType();
            int boardSlot = board.getSlotID();
            String boardName = cfgDataMgr.getBoardTypeName(neid, boardType);

            if (isPortPolicySuppBoard(neid, boardType)) {
                RowParams row = new RowParams();
                // Entries are written as "slot-name", so a supported board in slot 3 gives "3-"
                // followed by its type name.
                row.addParam("board", boardSlot + "-" + boardName);
                bussiness.addRowParams(row);
            }

            // 构造支持对应的子单板
            List<TESubBoard> subBoardList = board.getSubBoardList();
            int size = subBoardList.size();
            for (int j = 0; j < size; j++) {
                TESubBoard subBoard = subBoardList.get(j);
                // The sub-board's display name comes from its own type, but the support test below
                // uses the type looked up by slot and sub-slot.
                String subBoardName = cfgDataMgr.getBoardTypeName(neid, subBoard.getSubBoardType());
                int subBoardId = subBoard.getSubSlotID();
                int subBType = TEConfigurationDataMgr.getInstance().getSubboardType(neid, boardSlot, subBoardId);
                if (isPortPolicySuppBoard(neid, subBType)) {
                    RowParams row = new RowParams();
                    // The sub-board entry extends the parent's text: slot, board name, sub-slot
                    // and sub-board name, joined by hyphens.
                    row.addParam("board", boardSlot + "-" + boardName + "-" + subBoardId + "-" + subBoardName);
                    bussiness.addRowParams(row);
                }
            }
        }

        outputData.setBussinessParams(bussiness);
        // The message for code 0 is always set, whether or not any rows were added.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        return outputData;
    }

    /**
     * 判断单板板类型是否支持PTN IP业务管理下的policy功能
     */
    public boolean isPortPolicySuppBoard(int neid, int boardType) {
        TEConfigurationDataMgr instance = TEConfigurationDataMgr.getInstance();

        boolean ret = false;
        // The `int` is autoboxed to `Integer` for `contains`, so matching is by value.
        if (SUPPURT_ACTPOINT_BDS.contains(boardType)) {
            // 支持转发服务点的单板直接支持
            ret = true;
        } else {
            // 其他单板按端口类型判断
            List<TEPortProperty> list = instance.getPortPropertyList(boardType);
            int size = list.size();
            for (int i = 0; i < size; i++) {
                int portType = list.get(i).getPortType();
                if (portType == 1799 || portType == 1802
                        || portType == 1025) {
                    ret = true;
                    break;
                } else if (portType == 1798 && boardType == BDTYPE_TN81POD41) {
                    // TN81POD41子卡的1798类型端口也支持
                    ret = true;
                    break;
                }
            }
        }
        return ret;
    }

}
