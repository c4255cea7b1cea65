/*
 * Counts the radio (IF) boards on an NE and returns the totals as a single output row, without
 * sending any commands. It walks the NE's board list from the configuration data manager and
 * counts each board whose type is an IF board. Among those, it also counts the boards whose slot
 * supports the W32PORT_ATTR_XPICENABLED attribute. The bean reports that no operation log is
 * needed.
 */
package com.huawei.nglct.nemgr.rtn.if1plus1;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;

import java.util.Vector;

/**
 * 统计射频单板数量
 *
 */
public class TEGETIFboard extends TENEExplorerBean {

    /**
     * 此方法的作用，是允许开发人员自己处理业务逻辑
     * @param neid NE标识
     * @param subFunc 子任务类型
     * @param inputData 输入数据
     * @param memeryData 保留参数
     * @param user 用户名
     * @param ipAddress 终端地址
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        this.outputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        RowParams rowparam = new RowParams();
        int ifbdNum = 0, ifxbdNum = 0;
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        Vector boardList = mgr.getNE(neid).getBoardList();
        for (int i = 0, len = boardList.size(); i < len; ++i) {
            TEBoard board = (TEBoard) boardList.get(i);
            // A board is counted in ifxbdNum only if it already passed the IF check, so ifxbdNum
            // never exceeds ifbdNum. For example, 4 IF boards of which 1 supports the attribute
            // give 4 and 1.
            if (mgr.isIFboard(board.getBoardType())) {
                ++ifbdNum;
                if (TEGenCfgDataMgr.getInstance().isSupportAttr(neid, board.getSlotID(), "W32PORT_ATTR_XPICENABLED")) {
                    ++ifxbdNum;
                }
            }
        }
        // Both counts are sent as decimal strings; an NE with no boards gives 0 and 0.
        rowparam.addParam("ifbdnum", ifbdNum + "");
        rowparam.addParam("ifxbdnum", ifxbdNum + "");
        bussiness.addRowParams(rowparam);
        this.outputData.setBussinessParams(bussiness);
        return this.outputData;
    }

    /**
     * 获取当前子任务是否需要记录操作日志
     */
    @Override
    public boolean isNeedOperationlog() {
        // No operation log entry is written for this count query.
        return false;
    }
}
