/*
 * Lists the clock sources that can still be chosen for the subrack holding a given control board.
 * performBussinessProcess takes the slot from the first input row's slotid param and walks every
 * board of the NE in that same subrack. For boards with one of four accepted type codes,
 * addclockid builds one id per port. filterClock then drops ids already listed in the input rows,
 * and each remaining id becomes an output row with its id and a name from TEClockUtility. The ids
 * collect in the clockidlist field these methods share, so the order of the calls matters.
 */
package com.huawei.nglct.nemgr.ngwdm.clock_v2r7c02;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;

import java.util.ArrayList;
import java.util.Vector;

public class TEGetAllClockSource extends TENEExplorerBean {
    /**
     * 所有可用的时钟源的数组列表对象
     */
    private ArrayList clockidlist = new ArrayList();

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        this.neid = neid;
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        // 获取网元单板信息
        Vector boardList = neObj.getBoardList();
        // 得到主控板槽位号
        int sccid = Integer.parseInt(inputData.getBussinessParams().getRowParams(0)
                .getParam("slotid").getValue());
        // Boards are matched by subrack, not by slot, so every qualifying board sharing the
        // control board's subrack contributes.
        int shelfid = TEBoardUtil.getSubrackIDFromSlot(neid, sccid);
        int len = boardList.size();
        for (int i = 0; i < len; i++) {
            TEBoard teBoard = (TEBoard) boardList.get(i);
            int boardid = teBoard.getSlotID();
            int boardshelf = TEBoardUtil.getSubrackIDFromSlot(neid, boardid);
            if (boardshelf == shelfid) {
                int type = teBoard.getBoardType();
                // Only these four board type codes supply clock sources, and other boards in the
                // subrack are skipped.
                if (type == 961 || type == 960 || type == 1262 || type == 1275) {
                    addclockid(teBoard);
                }
            }
        }
        // Filtering runs after all ids are collected, so an id named in the input is removed
        // whichever board produced it.
        filterClock(inputData);
        outputData = new Datainterface();
        BussinessParams bussinessParam = new BussinessParams();
        // 创建一个Rowparams类
        int len1 = clockidlist.size();
        for (int i = 0; i < len1; i++) {
            RowParams row = new RowParams();
            String clockid = String.valueOf(clockidlist.get(i));
            row.addParam("clockid", clockid + "");
            // 通过neid和clockid得到clockname
            row.addParam("clockname", TEClockUtility.getClockSourceName(neid, clockid));
            bussinessParam.addRowParams(row);
        }
        outputData.setBussinessParams(bussinessParam);
        return outputData;
    }

    /**
     * 过滤已经存在的时钟源
     * 
     * @param inputData
     *            输入数据
     */
    private void filterClock(Datainterface inputData)
    {
        RowParams[] rowparams = inputData.getBussinessParams().getRowParams();
        int len = rowparams.length;
        for (int i = 0; i < len; i++) {
            Param param = rowparams[i].getParam("clockid");
            // Rows without a clockid param are skipped.
            if (param == null) {
                continue;
            }
            String hasclocid = param.getValue();
            int lens = clockidlist.size();
            for (int j = 0; j < lens; j++) {
                String newclock = String.valueOf(clockidlist.get(j));
                // The match ignores case because Integer.toHexString gives lowercase port digits
                // while incoming ids may use uppercase. Only the first match is removed per input
                // row, and the break also ends the loop before the shortened list is indexed with
                // the old length.
                if (newclock.equalsIgnoreCase(hasclocid)) {
                    clockidlist.remove(j);
                    break;
                }
            }
        }
    }

    /**
     * 将时钟源添加到时钟源列表
     * 
     * @param board
     *            单板信息实例
     */
    private void addclockid(TEBoard board)
    {
        // 获得board的类型
        int boardtype = board.getBoardType();
        // 获得插槽号(网管)
        int slotid = board.getSlotID();
        // 将槽位号从网管格式转为网元格式
        String slotneid = TEClockUtility.convertNMToNEHexString(slotid);
        // 获得该单板可用的端口号
        ArrayList portnolist = TEConfigurationDataMgr.getInstance()
                .getBoardPortList(neid, boardtype);
        int len = portnolist.size();
        for (int i = 0; i < len; i++) {
            int portid = ((Integer) portnolist.get(i)).intValue();
            // Ports below 16 give one hex digit and are padded to two, while ports from 256 up
            // would give three digits and a longer id.
            String sportid = Integer.toHexString(portid);
            // 处理端口格式 例如：01
            if (sportid.length() == 1) {
                sportid = "0" + sportid;
            }
            // With slot prefix P, port 10 gives the id P + "FF0a" and port 255 gives P + "FFff".
            String clockid = slotneid + "FF" + sportid;
            clockidlist.add(clockid);
        }
    }
}
