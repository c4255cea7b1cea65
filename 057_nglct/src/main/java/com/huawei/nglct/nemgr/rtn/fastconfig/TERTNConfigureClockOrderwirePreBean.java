/*
 * Builds one parameter row of clock-source and orderwire data for the fast-configuration screen.
 * Board lists for two fixed board types decide whether clock and orderwire entries appear at all.
 * Cached clock and orderwire choices from the shared singleton are then added on top.
 */
package com.huawei.nglct.nemgr.rtn.fastconfig;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.sdh.clock.TEClockUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * <br>类描述: 获取时钟源<br>
 */
public class TERTNConfigureClockOrderwirePreBean extends TENEExplorerBean {

    /*
     * 查询快速配置所需的时钟源、公务初始化数据，封装为outputData返回至操作界面。
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String username, String ipaddr) {
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        RowParams rowparams = new RowParams();// 参数列表

        // 查询时钟
        TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();
        // The clock parameters appear only when the list for board type 1025 is non-empty;
        // otherwise the row carries no pxcflag, slots or clock entries.
        List pxcBoardList = cfgDataMgr.getBoardList(neid, 1025);
        if ((null != pxcBoardList) && (pxcBoardList.size() > 0)) {
            StringBuffer slots = new StringBuffer();
            int size = pxcBoardList.size();
            for (int i = 0; i < size; i++) {
                TEBoard board = (TEBoard)pxcBoardList.get(i);
                slots.append(board.getSlotID());
                slots.append("-");
            }
            // The trailing '-' left by the loop is dropped; for example, slots 7 and 8 give "7-8".
            slots.setLength(slots.length() - 1);

            // 存在PXC时钟板卡
            Param param = new Param("pxcflag", "1");
            rowparams.addParam(param);

            // 所有时钟板卡的槽位号
            param = new Param("pxcSlots", slots.toString());
            rowparams.addParam(param);

            ArrayList list = TEClockUtility.getClocklist(neid);
            // 时钟源数量
            param = new Param("clocknum", list.size() + "");
            rowparams.addParam(param);
            int m = list.size();
            for (int i = 0; i < m; i++) {
                int clockid = (Integer) list.get(i);
                String clockname = TEClockUtility.getClockSourceName(neid, clockid);
                param = new Param("clockid" + i, clockid + "");
                rowparams.addParam(param);
                param = new Param("clockname" + i, clockname);
                rowparams.addParam(param);
            }
        }
        // 查询公务
        List eowBoardList = cfgDataMgr.getBoardList(neid, 1024);
        // Only the flag is sent for orderwire; when the list for type 1024 is null or empty,
        // eowflag is left out entirely.
        if ((null != eowBoardList) && (eowBoardList.size() > 0)) {
            Param param = new Param("eowflag", "1");
            rowparams.addParam(param);

        }

        // 从缓冲区获取时钟源、公务通道的配置信息
        TERTNFastConfigureSingletonBean cfgBean = TERTNFastConfigureSingletonBean.getInstance();
        String[] clockorderwire = cfgBean.getClockOrderWireInfo(neid);
        // A non-empty cached array is expected to hold at least four entries, in this order: clock
        // level 1, clock level 2, orderwire, available port.
        if (clockorderwire.length > 0) {
            Param param = new Param("clocklevel1", clockorderwire[0]);
            rowparams.addParam(param);

            param = new Param("clocklevel2", clockorderwire[1]);
            rowparams.addParam(param);

            param = new Param("orderwire", clockorderwire[2]);
            rowparams.addParam(param);

            param = new Param("availablePort", clockorderwire[3]);
            rowparams.addParam(param);
        }
        outputData.getBussinessParams().addRowParams(rowparams);
        return outputData;
    }
}
