/*
 * Prepares the protection step form for one NE. Each board on the NE that the configuration
 * manager classes as an IF board becomes a "slot-boardTypeName-1" label. These labels are split
 * into working-board and protection-board choices. When protection info is cached for the NE, its
 * mode and both boards are reused. Otherwise the mode defaults to "2", the first label becomes the
 * working board, and the first label on a different slot becomes the protection board. The mode,
 * wboard and pboard parameters go into a single row of a fresh Datainterface.
 */
package com.huawei.nglct.nemgr.rtn.fastconfig;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TENEListMgrIF;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class TERTNConfigureProtectionPreBean extends TENEExplorerBean {

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress) {
        this.outputData = new Datainterface();
        BussinessParams bussinessPara = new BussinessParams();
        this.outputData.setBussinessParams(bussinessPara);
        RowParams rowparams = new RowParams();

        TERTNFastConfigureSingletonBean cfgBean = TERTNFastConfigureSingletonBean
                .getInstance();
        TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr
                .getInstance();
        List boardList = new ArrayList();
        TENEListMgrIF neListMgr = TENEListMgr.getInstance();
        TENE ne = neListMgr.getNE(neid);
        TEBoard board;
        // 获取该网元上所有的IF板卡
        Vector vBoardList = ne.getBoardList();
        for (int i = 0; i < vBoardList.size(); i++) {
            board = (TEBoard) vBoardList.get(i);
            // 判断板卡类型
            if (cfgDataMgr.isIFboard(board.getBoardType())) {
                boardList.add(board);
            }
        }

        // 构造工作板卡列表和保护板卡列表选项
        int slotId;
        String boardTypeName;
        // The port number is fixed at 1, so each IF board yields exactly one label whatever ports
        // it has.
        int portId = 1;
        ArrayList slot_port_list = new ArrayList();
        for (int i = 0, mn = boardList.size(); i < mn; i++) {
            board = (TEBoard) boardList.get(i);
            slotId = board.getSlotID();
            boardTypeName = board.getBoardTypeName();
            String slot_port = slotId + "-" + boardTypeName + "-"
                                + portId;
            slot_port_list.add(slot_port);
        }

        // Both parameters start with an empty value; the branches below set the values and fill
        // the options.
        Param wparam = new Param(
                "wboard", "");
        Param pparam = new Param(
                "pboard", "");

        // 查找缓存中的该网元的保护信息,存在则取缓存中的保护模式参数与之工作板卡与保护板卡,
        // 不存在,则给出缺省的操作页面参数
        TERTNProtectionInfoBean protectionInfo = cfgBean
                .getProtectionInfo(neid);
        // Cached branch: the mode and the two board values come straight from the stored
        // protection bean.
        if (null != protectionInfo) {
            int mode = protectionInfo.getProtectionMode();
            Param mparam = new Param(
                    "mode", String
                            .valueOf(mode));
            rowparams.addParam(mparam);

            String wBoard = protectionInfo.getWorkBoard();
            wparam.setValue(wBoard);
            String pBoard = protectionInfo.getProtectionBoard();
            pparam.setValue(pBoard);

            // 与保护板卡不相等的放入工作板卡列表,与工作板卡不相等的放入保护板卡列表选项
            for (int k = 0, mn = slot_port_list.size(); k < mn; k++) {
                // 设置工作板卡列表和保护板卡列表选项
                String slotPort = (String) slot_port_list.get(k);
                // Matching is case-insensitive, and each list leaves out its own current value.
                // With labels A, B, C, working board A and protection board B, the working options
                // are B and C and the protection options are A and C.
                if (slotPort.equalsIgnoreCase(wBoard)) {
                    Option option = new Option(slotPort);
                    pparam.addOption(option);
                    continue;
                } else if (slotPort.equalsIgnoreCase(pBoard)) {
                    Option option = new Option(slotPort);
                    wparam.addOption(option);
                    continue;
                }
                // The same Option instance goes into both lists for labels that match neither
                // chosen board.
                Option option = new Option(slotPort);
                wparam.addOption(option);
                pparam.addOption(option);
            }
        } else {
            // 如果缓存中没有该网元的保护信息,则给出缺省值,以第一个板卡为工作板卡,
            // 第一个与其槽号不同的板卡为保护板卡,其余板卡既做工作板卡选项又做保护板卡选项
            Param mparam = new Param(
                    "mode", "2");
            rowparams.addParam(mparam);

            String wBoard = "";
            String wSlotId;
            String slotId_1;
            for (int i = 0, mm = slot_port_list.size(); i < mm; i++) {
                String slotPort = (String) slot_port_list.get(i);
                // The first label is the working value and is also offered as a protection option.
                if (0 == i) {
                    wBoard = slotPort;
                    wparam.setValue(slotPort);

                    Option option = new Option(slotPort);
                    pparam.addOption(option);
                } else {
                    // Slots are compared as the trimmed text before the first hyphen of each
                    // label.
                    wSlotId = wBoard.substring(0, wBoard.indexOf("-"))
                            .trim();
                    slotId_1 = slotPort.substring(0, slotPort.indexOf("-"))
                            .trim();
                    // "".endsWith(v) holds only while v is empty, so only the first label on a
                    // slot different from the working board becomes the protection value. With
                    // "3-a-1", "3-b-1", "4-c-1", the third becomes the protection board and
                    // appears only as a working option. If all labels share one slot, pboard stays
                    // empty.
                    if (!slotId_1.equals(wSlotId)
                            && "".endsWith(pparam.getValue())) {
                        pparam.setValue(slotPort);

                        Option option = new Option(slotPort);
                        wparam.addOption(option);
                        continue;
                    }

                    Option option = new Option(slotPort);
                    wparam.addOption(option);
                    pparam.addOption(option);
                }
            }
        }

        // wboard and pboard are added after the mode parameter, so the row order is mode, wboard,
        // pboard.
        rowparams.addParam(wparam);
        rowparams.addParam(pparam);

        this.outputData.getBussinessParams().addRowParams(rowparams);
        return this.outputData;
    }
}
