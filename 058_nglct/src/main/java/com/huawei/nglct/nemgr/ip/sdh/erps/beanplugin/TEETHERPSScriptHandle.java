/*
 * Exports the ETH ERPS records of one network element as script commands, and accepts script
 * imports without checking them. doExport walks the NE's board list and reads each slot's records
 * through TEETHERPSBeanPluginUtil.findNEERpsFromDB. For each valid record it builds a command with
 * a fixed parameter set and writes it via TEScriptOperationMgr, stopping at the first write that
 * fails.
 */
package com.huawei.nglct.nemgr.ip.sdh.erps.beanplugin;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.script.TEScriptCmd;
import com.huawei.nglct.cbb.script.TEScriptHandler;
import com.huawei.nglct.cbb.script.TEScriptOperationMgr;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.po.embeddednemgrmo.TEETHERPSMOPO;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class TEETHERPSScriptHandle implements TEScriptHandler {
    /***************************************************************************
     *  功能：导出数据事件响应
     *  参数：neID   - 网元ID
     *       item - 导出命令码
     **************************************************************************/
    public int doExport(int neID, int item) {
        // result starts at 0, so a missing NE or board list is logged and reported as success with
        // nothing written.
        int result = 0;
        // 1、获取网元
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        if (ne == null) {
            String tipStr = "TEELPSScriptHandler NE is Not Exist!";
            tipStr = tipStr + String.format("[neID:%d]", neID);
            TELogFactory.getE2ELogger().info(tipStr);
            return result;
        }
        // 2、获取单板列表
        Vector boardList = ne.getBoardList();
        if (boardList == null) {
            String tipStr = "TEELPSScriptHandler boardList is null!";
            tipStr = tipStr + String.format("[neID:%d]", neID);
            TELogFactory.getE2ELogger().info(tipStr);
            return result;
        }
        // 3、遍历单板列表
        int iLength = boardList.size();
        // Boards are visited in board-list order, and each slot costs one database query. Commands
        // come out grouped by slot in that order.
        for (int i = 0; i < iLength; i++) {
            TEBoard board = (TEBoard) boardList.get(i);
            int slotid = board.getSlotID();
            List<TEETHERPSMOPO> allDataList = queryERPSDataFromDB(neID, slotid);
            // 遍历该单板上的ERPS数据，跳过无效的erpsid
            if (!allDataList.isEmpty()) {
                for (TEETHERPSMOPO erpsData : allDataList) {
                    // Records with erpsid -1 are skipped and never exported.
                    if (erpsData.getErpsID() == -1) {
                        continue;
                    }
                    TEScriptCmd cmd = createScriptCmd(erpsData, item);
                    // 写入命令行字符串
                    result = TEScriptOperationMgr.getInstance().writeCommand(neID, item, cmd);
                    if (0 != result) {
                        // 写入字符串失败，直接返回，不再后续处理
                        return result;
                    }
                }
            }
        }
        // At this point the result is 0, either from the last successful write or because no
        // command was written.
        return result;
    }

    /**
     * Every command carries the same thirteen parameters in a fixed order, keyed by name. Only
     * "mac" passes true as the third flag.
     */
    private TEScriptCmd createScriptCmd(TEETHERPSMOPO erpsData, int item) {
        TEScriptCmd tmpCmd = new TEScriptCmd();
        tmpCmd.setCmdCode(item);

        tmpCmd.addPara("board", erpsData.getSlotID(), false, false);
        tmpCmd.addPara("erpsid", erpsData.getErpsID(), false, false);
        tmpCmd.addPara("eastport", erpsData.getEastPortID(), false, false);
        tmpCmd.addPara("westport", erpsData.getWestPortID(), false, false);
        tmpCmd.addPara("rplport", erpsData.getRplPortID(), false, false);
        tmpCmd.addPara("rprowner", erpsData.getIsRplOwner(), false, false);
        tmpCmd.addPara("ctrlvlan", erpsData.getCtrlVlan(), false, false);
        tmpCmd.addPara("mac", erpsData.getDesMacAddr(), true, false);
        tmpCmd.addPara("holdofftime", erpsData.getHoldOffTime(), false, false);
        tmpCmd.addPara("wtrtime", erpsData.getWtrTime(), false, false);
        tmpCmd.addPara("guardtime", erpsData.getGuardTime(), false, false);
        tmpCmd.addPara("mel", erpsData.getEntityLevel(), false, false);
        tmpCmd.addPara("interval", erpsData.getPktTrsInterval(), false, false);
        return tmpCmd;
    }

    private List<TEETHERPSMOPO> queryERPSDataFromDB(int neID, int slotID) {
        // 用于接收查询结果
        List<TEETHERPSMOPO> tempList = new ArrayList<TEETHERPSMOPO>();
        // 按网元及槽位从数据库查询
        TEDaoOperationResult dbResult = TEETHERPSBeanPluginUtil.findNEERpsFromDB(neID, slotID);
        // Records are copied only when the DAO result exists and its code is 0. A null result or a
        // failing one yields an empty list, so that slot is silently skipped. Each element is cast
        // to TEETHERPSMOPO.
        if ((dbResult != null) && (dbResult.getResult() == 0)) {
            List<Object> dbDataList = dbResult.getData();
            int size = dbDataList.size();
            for (int i = 0; i < size; i++) {
                TEETHERPSMOPO dataMO = (TEETHERPSMOPO) dbDataList.get(i);
                tempList.add(dataMO);
            }
        }
        return tempList;
    }

    /**************************************************************************
     *  功能：导入命令参数校验
     *  参数：neID - 网元ID，item - 命令码，contents - 导入命令列表
     **************************************************************************/
    public int doImport(int neID, int item, List<TEScriptCmd> contents) {
        // 不做校验，直接返回成功
        return 0;
    }
}
