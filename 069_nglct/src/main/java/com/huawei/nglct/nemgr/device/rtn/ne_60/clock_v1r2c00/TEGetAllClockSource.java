/*
 * Lists the clock sources that can still be added. performBussinessProcess builds candidate ids
 * from the boards present on the NE, drops those already given in the input rows, and returns one
 * row per remaining id with its id and name. The candidate list lives in a field that getClocklist
 * fills and filterClock trims in place, so the two must run in that order within a single call. No
 * operation log is written.
 */
package com.huawei.nglct.nemgr.device.rtn.ne_60.clock_v1r2c00;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.sdh.clock.TEClockUtility;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class TEGetAllClockSource extends TENEExplorerBean {
    private List<Integer> clockidlist = new ArrayList<Integer>();

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        // getClocklist reads the neid field, so it must be set first.
        this.neid = neid;
        clockidlist = getClocklist();
        filterClock(inputData);
        outputData = new Datainterface();
        BussinessParams bussinessParam = new BussinessParams();
        int len = clockidlist.size();
        for (int i = 0; i < len; i++) {
            RowParams rowparam = new RowParams();
            int clockid = clockidlist.get(i).intValue();
            rowparam.addParam("clockid", clockid + "");
            // Names come from TEClockUtility, not from TEClockUtils in this package.
            rowparam.addParam("clockname", TEClockUtility.getClockSourceName(neid, clockid));
            bussinessParam.addRowParams(rowparam);
        }
        outputData.setBussinessParams(bussinessParam);
        return outputData;
    }

    private List<Integer> getClocklist() {
        ArrayList<Integer> clockidlist = new ArrayList<Integer>();
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        Vector<TEBoard> boardList = ne.getClonedBoardList();
        TEBoard board = null;
        int slotId = 0;
        int clockid = 0;
        int len1 = boardList.size();
        for (int i = 0; i < len1; i++) {
            board = boardList.get(i);
            slotId = board.getSlotID();
            if (slotId == TEClockUtils.CLOCK_SOURCE_NONE_SLOT) {

                // Ids pack the slot into the high byte and the port into the low byte: slot 8
                // yields 0x801 (2049).
                clockid = (slotId << 8) + 1;
                clockidlist.add(clockid);
            } else if (slotId == TEClockUtils.CLOCK_SOURCE_ETH_SLOT) {
                // Slot 5 yields two ids, 0x503 (1283) and 0x504 (1284), in that order.
                clockid = (slotId << 8) + 3;
                clockidlist.add(clockid);
                clockid = (slotId << 8) + 4;
                clockidlist.add(clockid);
            }
        }
        return clockidlist;
    }

    /**
     * Each input row must carry a numeric clockid. For each one, the first matching candidate is
     * removed and the search stops, so an input of 1283 against [1283, 1284, 2049] leaves [1284,
     * 2049].
     */
    private void filterClock(Datainterface inputData) {
        RowParams[] rowparams = inputData.getBussinessParams().getRowParams();
        int len = rowparams.length;
        for (int i = 0; i < len; i++) {
            Param param = rowparams[i].getParam("clockid");
            int hasclocid = Integer.parseInt(param.getValue());
            // The size is read again for each input row because earlier removals shrink the list.
            int lens = clockidlist.size();
            for (int j = 0; j < lens; j++) {
                int newclock = clockidlist.get(j).intValue();
                if (newclock == hasclocid) {
                    clockidlist.remove(j);
                    break;
                }
            }
        }
    }

    @Override
    public boolean isNeedOperationlog() {
        return false;
    }

}
